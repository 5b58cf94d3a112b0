/*
 * Starts the open-city picker for a result, copying each string pair into the intent as an extra
 * and reporting any launch failure, and turns items into a JSON array.
 */
package app.res

import android.app.Activity
import android.content.Intent
import app.ext.ErrorReporter
import com.rendazo.sscm.sku.data.Item
import com.rendazo.sscm.ui.location.SelectOpenCityActivity
import org.json.JSONArray

fun Activity.goSelectOpenCity(requestCode:Int,extras:List<Pair<String,String>>?) {
    try {
        val intent = Intent(this, SelectOpenCityActivity::class.java)
        extras?.forEach {
            intent.putExtra(it.first, it.second)
        }
        startActivityForResult(
            intent,
            requestCode
        )
    } catch (e: Throwable) {
        ErrorReporter.report(
            Throwable(
                "goSelectOpenCityActivity error", e
            )
        )
    }
}
fun List<Item>.toJsonArray():JSONArray{
    return JSONArray().apply {
        this@toJsonArray.forEach {
            // Only each item's code is written, in list order.
            this.put(it.code)
        }
    }
}
