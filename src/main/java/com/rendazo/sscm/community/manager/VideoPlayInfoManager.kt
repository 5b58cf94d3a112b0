/*
 * Reports video play information to the server and passes the returned Long to callBack on the
 * main thread.
 */
package com.rendazo.sscm.community.manager

import android.content.Context
import androidx.core.app.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.rendazo.sscm.community.data.VideoPlayUploadInfoData
import com.rendazo.sscm.community.http.Http
import com.rendazo.sscm.network.RetrofitUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object VideoPlayInfoManager {

    /**
     *  视频播放信息上传接口
     */
    fun upLoadPlayInfo(context: Context, data: VideoPlayUploadInfoData, callBack: (Long) -> Unit) {
        // Any other Context, such as an application context, makes the call do nothing, and
        // callBack never runs.
        if (context is ComponentActivity) {
            context.lifecycleScope.launch(Dispatchers.IO) {
                val result = RetrofitUtil.requestForBaseResponse {
                    val json = GsonUtils.toJson(data)
                    Http.appService.upLoadPlayInfo(json)
                }
                // Only code 0 with non-null data reaches callBack; every other outcome ends
                // silently.
                if (result.code == 0 && result.data != null) {
                    withContext(Dispatchers.Main) {
                        callBack.invoke(result.data!!)
                    }
                }
            }
        }
    }
}
