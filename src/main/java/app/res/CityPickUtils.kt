package app.res

import com.rendazo.sscm.sku.data.Item
import org.json.JSONArray
import org.json.JSONObject

/**
 * Turns picked items (industries, brands) into the JSON array a request body carries: one object per item with its
 * code and name, in list order. Written from its caller, CommunitySearchStateViewModel.initialize.
 */
object CityPickUtils {

    @JvmStatic
    fun toJsonArray(items: List<Item>): JSONArray {
        return JSONArray().apply {
            items.forEach { item ->
                put(JSONObject().apply {
                    put("code", item.code)
                    put("name", item.name)
                })
            }
        }
    }
}
