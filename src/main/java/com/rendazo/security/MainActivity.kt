/*
 * Activity that shows activity_main and acts as the click listener for tv_start.
 */
package com.rendazo.security

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.rendazo.android.common.utils.CoroutineScopes
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity(),
    View.OnClickListener {
    private val statusLiveData = MutableLiveData<Any?>()
    override fun onClick(v: View?) {
        CoroutineScopes.getDefaultScope().launch {
            // 0..10 is inclusive, so each click starts 11 async children inside the launched
            // coroutine, and none of them is awaited.
            for (i in 0..10) {
                async {

                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        findViewById<TextView>(R.id.tv_start).setOnClickListener(this)
    }
}
