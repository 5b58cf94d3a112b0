/*
 * Uploads local files to Alibaba OSS object storage and reports start, progress, success and
 * failure to an UploadListener on the main thread. One shared OSS client is built lazily from the
 * key id, secret, endpoint and bucket info returned by the app's policy request. That build runs
 * either from initialize or from the first upload that finds no client. An upload can be tied to a
 * caller task id, so a later upload with the same id cancels the earlier one. It can also be tied
 * to a LifecycleOwner, whose ON_DESTROY cancels its unfinished tasks.
 */
package com.rendazo.sscm.uploader

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.rendazo.android.common.utils.LogUtils as Logger
import com.rendazo.android.common.utils.MainThreadUtils as MainThreadRunner
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.uploader.data.OssInfo
import com.rendazo.sscm.uploader.http.Http
import app.ext.ErrorReporter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@SuppressLint("StaticFieldLeak")
@Suppress("UNCHECKED_CAST")
object FileUploader {
    /**
     * Guards the build of ossInfo and ossClient, so setups racing from initialize and uploadFile
     * create at most one client.
     */
    private val lock = Object()

    /**
     * Both stay null until a policy response carries a non-empty key id and secret; ossInfo then
     * supplies the bucket, dir and host for every upload.
     */
    @Volatile private var ossInfo: OssInfo? = null
    @Volatile private var ossClient: OSSClient? = null

    /**
     * Upload requests are built and lifecycle lists are changed on this main-thread scope, while
     * setup work is moved to Dispatchers.Default.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Maps a caller task id to its latest task, so cancelTaskById can stop a replaced or unwanted
     * upload.
     */
    private val taskMap = ConcurrentHashMap<String,OSSAsyncTask<PutObjectResult>>()

    /**
     * Holds the tasks for each LifecycleOwner. An entry gets one InnerLifecycleObserver when it is
     * created and is removed on ON_DESTROY.
     */
    private val lifecycleTasks = ConcurrentHashMap<LifecycleOwner, MutableList<OSSAsyncTask<PutObjectResult>>>()

    private val initialized = AtomicBoolean(false)

    /**
     * Only the first call has effect: it sets the OSS log switch and starts client setup in the
     * background. Later calls do nothing, whatever enableLog they pass. The flag is set inside the
     * lock, so two racing calls cannot both launch setup.
     */
    fun initialize(enableLog: Boolean) {
        synchronized(this) {
            if (!initialized.get()) {
                if (enableLog) {
                    OSSLog.enableLog()
                } else {
                    OSSLog.disableLog()
                }
                scope.launch(Dispatchers.Default) {
                    onRequestOSSInfoAndInitOss()
                }
                initialized.set(true)
            }
        }
    }

    /**
     * Fetches the policy and builds the client once. The first check skips the request when a
     * client exists, and the second check under the lock drops the result if another caller built
     * one meanwhile. With null data or an empty key or secret, nothing is stored and the client
     * stays null.
     */
    private suspend fun onRequestOSSInfoAndInitOss() {
        try {
            if (ossClient != null) return
            val result = RetrofitUtil.requestForBaseResponse {
                Http.appService.policy()
            }
            Logger.log("FileUploader onRequestOSSInfoAndInitOss thread=${Thread.currentThread()} result=$result")
            val realResult = result.data
            if (realResult != null) {
                synchronized(lock) {
                    // return@synchronized leaves only the locked block, not the function.
                    if (ossClient != null) return@synchronized
                    if (!realResult.ossAccessKeySecret.isNullOrEmpty() && !realResult.accessKeyId.isNullOrEmpty()) {
                        ossInfo = realResult
                        val credentialProvider =
                            OSSPlainTextAKSKCredentialProvider(realResult.accessKeyId, realResult.ossAccessKeySecret)
                        val conf = ClientConfiguration().also {
                            // 20 * 1000 = 20000 ms for the connect and socket timeouts, with up to
                            // 10 parallel requests and 2 retries.
                            it.connectionTimeout = 20 * 1000
                            it.socketTimeout = 20 * 1000
                            it.maxConcurrentRequest = 10
                            it.maxErrorRetry = 2
                        }
                        ossClient = OSSClient(
                            Utils.getApp(),
                            realResult.endpoint,
                            credentialProvider,
                            conf
                        )
                    }
                }
            }
        } catch (t: Throwable) {
            // A setup error clears both fields unless another setup already built a client, so
            // the next upload requests the OSS info again.
            synchronized(lock) {
                if (ossClient == null) {
                    ossInfo = null
                }
            }
            // Errors are reported and not thrown; callers only see them as a null client.
            ErrorReporter.report(Throwable("oss init failed", t))
        }
    }

    /**
     * Runs setup on Default if no client exists, then builds and starts the put on the main
     * thread. Failures before the put starts come back through onFailure. The task id and
     * lifecycle owner are optional links used for cancelling.
     */
    fun uploadFile(
        filePath: String,
        uploadListener: UploadListener,
        source: LifecycleOwner? = null,
        taskId: String? = null,
        dir: String? = null
    ) {
        scope.launch {
            try {
                withContext(Dispatchers.Default) {
                    if (ossClient == null) {
                        onRequestOSSInfoAndInitOss()
                    }
                }
                withContext(Dispatchers.Main) {
                    // Setup failed or gave no usable keys, so the listener gets onFailure without
                    // onStart.
                    if (ossClient == null) {
                        uploadListener.onFailure(FileUploadException("request oss info failed"))
                        return@withContext
                    }
                    val extension = FileUtils.getFileExtension(filePath)
                    // The name is the MD5 string of the identity hash of the File object from
                    // getFileByPath, not of the file contents, followed by the path's extension.
                    val objectName =
                        "${
                            EncryptUtils.encryptMD5ToString(
                                System.identityHashCode(FileUtils.getFileByPath(filePath)).toString().toByteArray()
                            )
                        }.${extension}"
                    // dir becomes a segment with a leading slash: "img" and "/img" both give
                    // "/img", and null or empty adds nothing. For example, ossInfo.dir "up", dir
                    // "img" and name "ab.jpg" give the key "up/img/ab.jpg".
                    val objectKey = if (dir.isNullOrEmpty()) {
                        ""
                    } else {
                        if (dir.startsWith("/")) {
                            dir
                        } else {
                            "/$dir"
                        }
                    }
                    val put = PutObjectRequest(
                        ossInfo?.bucketName,
                        ossInfo?.dir + objectKey + "/" + objectName,
                        filePath
                    )
                    put.setProgressCallback(ProgressCallback(uploadListener))
                    uploadListener.onStart()
                    val callback = CompletedCallback(taskId, filePath, uploadListener)
                    val task = ossClient?.asyncPutObject(
                        put,
                        callback
                    )
                    if (task == null) {
                        uploadListener.onFailure(FileUploadException("request invalid"))
                        return@withContext
                    }
                    callback.task = task
                    // Cancelling first means a repeated id stops the earlier upload before the map
                    // points at the new task.
                    if (taskId != null) {
                        cancelTaskById(taskId)
                        taskMap[taskId] = task
                    }
                    if (source == null) {
                        // 生命周期静默不主动取消任务
                        return@withContext
                    }
                    // The observer is added only when the owner has no list yet, so each owner
                    // gets one observer until ON_DESTROY removes its entry.
                    var tasks = lifecycleTasks[source]
                    if (tasks == null) {
                        tasks = mutableListOf()
                        source.lifecycle.addObserver(InnerLifecycleObserver())
                        lifecycleTasks[source] = tasks
                    }
                    tasks.add(task)

                }
            } catch (t: Throwable) {
                // Posted to the main thread because the failing step may have run on Default.
                MainThreadRunner.runOnMainThread {
                    uploadListener.onFailure(FileUploadException("upload file failed"))
                }
                ErrorReporter.report(Throwable("upload file failed", t))
            }
        }
    }

    /**
     * Shares the object monitor with initialize. A task is cancelled only if it is neither
     * cancelled nor completed, but the id is removed in every case. An unknown id does nothing.
     */
    @Synchronized
    fun cancelTaskById(taskId: String) {
        try {
            Logger.log("FileUploader cancelTaskById before mTaskMap=$taskMap")
            val task = taskMap[taskId]
            if (task != null) {
                if (!task.isCanceled && !task.isCompleted) {
                    task.cancel()
                }
                taskMap.remove(taskId)
            }
        } catch (t: Throwable) {
            ErrorReporter.report(Throwable("cancelTaskById error", t))
        }
        Logger.log("FileUploader cancelTaskById end mTaskMap=$taskMap")
    }

    /**
     * ProgressCallback and CompletedCallback deliver these calls on the main thread; uploadFile
     * calls them directly from its main-thread block.
     */
    interface UploadListener {
        fun onStart()

        fun onProgress(currentSize: Long, totalSize: Long)

        fun onSuccess(
            @Suppress("UNUSED_PARAMETER") filePath: String,
            @Suppress("UNUSED_PARAMETER") url: String?
        )

        fun onFailure(
            @Suppress("UNUSED_PARAMETER") throwable: FileUploadException
        )
    }

    /**
     * Leaves onSuccess and onFailure for subclasses to implement.
     */
    abstract class UploadListenerAdapter : UploadListener {
        override fun onStart() {}

        override fun onProgress(currentSize: Long, totalSize: Long) {}
    }

    /**
     * uploadFile registers one of these per owner. On ON_DESTROY it cancels the owner's unfinished
     * tasks, each inside its own try so one failure does not stop the rest. It then removes the
     * owner's list from lifecycleTasks.
     */
    class InnerLifecycleObserver: LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                    try {
                        Logger.log("FileUploader source ON_DESTROY")
                        val tasks = lifecycleTasks[source]
                        if (tasks != null) {
                            tasks.forEach { task ->
                                if (!task.isCompleted && !task.isCanceled) {
                                    try {
                                        // 生命周期结束前 task 没完成就取消
                                        Logger.log("FileUploader source ON_DESTROY cancel task=$task")
                                        task.cancel()
                                    } catch (t: Throwable) {
                                        ErrorReporter.report(Throwable("FileUploader source ON_DESTROY task cancel error", t))
                                    }
                                }
                            }
                            tasks.clear()
                            lifecycleTasks.remove(source)
                        }
                    } catch (t: Throwable) {
                        ErrorReporter.report(Throwable("FileUploader source ON_DESTROY handle error", t))
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Handles completion for one put. The task field is assigned after asyncPutObject returns and
     * is volatile because the OSS callback thread reads it.
     */
    class CompletedCallback(
        private val taskId: String?,
        private val filePath: String,
        private val uploadListener: UploadListener
    ) : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
        @Volatile var task: OSSAsyncTask<PutObjectResult>? = null

        override fun onFailure(
            request: PutObjectRequest?,
            clientException: ClientException?,
            serviceException: ServiceException?
        ) {
            if (taskId != null) {
                // A finished task leaves the id map, unless the id already belongs to a newer
                // task.
                task?.let { taskMap.remove(taskId, it) }
            }
            val ex: FileUploadException
            when {
                clientException != null -> {
                    // A cancelled upload, whether from cancelTaskById or ON_DESTROY, ends
                    // silently: the listener gets no onFailure.
                    if (clientException.isCanceledException()) {
                        Logger.log("FileUploader onFailure XX clientException.isCanceledException")
                        return
                    }
                    ex = FileUploadException(clientException)
                }
                serviceException != null -> {
                    ex = FileUploadException(serviceException)
                }
                else -> {
                    ex = FileUploadException("unknown error")
                }
            }
            MainThreadRunner.runOnMainThread {
                uploadListener.onFailure(ex)
            }
        }

        /**
         * The URL is host, "/" and the object key; for example, host "h" and key "up/img/ab.jpg"
         * give "h/up/img/ab.jpg".
         */
        override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
            Logger.log("onSuccess with thread=${Thread.currentThread()}")
            if (taskId != null) {
                task?.let { taskMap.remove(taskId, it) }
            }
            MainThreadRunner.runOnMainThread {
                uploadListener.onSuccess(filePath, "${ossInfo?.host}/${request?.objectKey}")
            }
        }

    }

    /**
     * Forwards each currentSize and totalSize pair to the listener, posted to the main thread.
     */
    class ProgressCallback(
        private val uploadListener: UploadListener
    ) : OSSProgressCallback<PutObjectRequest> {
        override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
            Logger.log("onProgress with thread=${Thread.currentThread()}")
            MainThreadRunner.runOnMainThread {
                uploadListener.onProgress(
                    currentSize,
                    totalSize
                )
            }
        }
    }

}
