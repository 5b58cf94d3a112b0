/*
 * Uploads local files to an OBS bucket with a client built from credentials fetched from the app's
 * server. The client is created lazily: either initialize or the first upload fetches the policy,
 * and later uploads reuse the client. Each upload builds a dated object key, optionally records it
 * against a task id and a lifecycle owner, then runs the blocking put on the IO dispatcher.
 * Progress and results are delivered to the caller's UploadCallback on the main thread.
 */
package com.rendazo.sscm.uploader.obs

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ext.ErrorReporter
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.obs.services.exception.ObsException
import com.obs.services.model.ProgressListener
import com.obs.services.model.ProgressStatus
import com.obs.services.model.PutObjectRequest
import com.obs.services.model.PutObjectResult
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.MainThreadUtils
import com.rendazo.sscm.network.RetrofitUtil
import com.rendazo.sscm.uploader.FileUploadException
import com.rendazo.sscm.uploader.data.ObsInfo
import com.rendazo.sscm.uploader.http.Http
import com.obs.services.ObsClient
import com.obs.services.ObsConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import upload.UploadCallback
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

object ObsUploader {

    /**
     * Stays null until a fetched policy passes validation; every other path checks it to decide
     * whether setup must run again.
     */
    private var ossClient: ObsClient? = null
    /**
     * Assigned in the same locked block that creates the client, so bucketName and dir are
     * available whenever ossClient is non-null.
     */
    private var obsInfo: ObsInfo? = null

    /**
     * Holds one list of object keys per owner; the first upload for an owner registers an
     * InnerLifecycleObserver, which drops the entry on ON_DESTROY.
     */
    private val lifecycleTasks: ConcurrentHashMap<LifecycleOwner, MutableList<String>> = ConcurrentHashMap()
    /**
     * Maps a caller-supplied task id to the object key of its latest upload; a new upload with the
     * same id replaces the old key.
     */
    private val taskObjectKeys: ConcurrentHashMap<String, String> = ConcurrentHashMap()

    /**
     * Guards client creation so that concurrent setups build at most one client.
     */
    private val lock = Any()

    /**
     * Main-dispatcher scope, so code launched here runs on the main thread unless it switches
     * context.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Set once the first setup has been launched, whether or not the fetch later succeeds;
     * uploadFile still retries while the client is null.
     */
    private val initialized = AtomicBoolean(false)


    /**
     * Receives progress from the OBS client on that client's own thread, logs it there, and
     * reposts it to the main thread; a null status is dropped.
     */
    class UploadProgressListener(private val uploadListener: UploadCallback) :
        ProgressListener {
        override fun progressChanged(status: ProgressStatus?) {
            com.blankj.utilcode.util.LogUtils.d("Obs onProgress with thread=${Thread.currentThread()} transferredBytes=${status?.transferredBytes}  totalBytes=${status?.totalBytes}")
            MainThreadUtils.runOnMainThread {
                status?.let {
                    uploadListener.onUploadProgress(status.transferredBytes, status.totalBytes)
                }
            }
        }
    }


    /**
     * Starts the policy fetch in the background at most once per process; synchronized(this) keeps
     * two callers from both launching it before the flag is set.
     */
    fun initialize(force: Boolean) {
        try {
            synchronized(this) {
                if (!initialized.get()) {
                    coroutineScope.launch(Dispatchers.Default) {
                        onRequestOBSInfoAndInitOss()
                    }
                    initialized.set(true)
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("ObsUploader initialize error",e))
        }
    }


    @Synchronized
    fun cancelTaskById(taskId: String) {
        try {
            com.blankj.utilcode.util.LogUtils.d("Obs - cancelTaskById taskId=$taskId")
            // Only removes the id's entry from taskObjectKeys.
            taskObjectKeys.remove(taskId)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("OBS cancelTaskById failed taskId=$taskId",e))
        }
    }


    fun uploadFile(
        filePath: String,
        uploadListener: UploadCallback,
        lifecycleOwner: LifecycleOwner?,
        taskId: String?,
        path: String?
    ) {
        coroutineScope.launch {
            try {
                // Setup runs off the main thread; when initialize's fetch is still running, both
                // calls may fetch, and the lock keeps the second from creating another client.
                withContext(Dispatchers.Default) {
                    if (ossClient == null) {
                        onRequestOBSInfoAndInitOss()
                    }
                }
                withContext(Dispatchers.Main) {
                    if (ossClient == null) {
                        uploadListener.onUploadFailed(FileUploadException("request oss info failed"))
                        // Leaves only this Main block; because nothing follows it in the
                        // coroutine, the upload ends here.
                        return@withContext
                    }
                    if (!FileUtils.isFileExists(filePath)) {
                        uploadListener.onUploadFailed(FileUploadException("error: uploadFile filePath file does not exist error, filePath=$filePath"))
                        return@withContext
                    }
                    val uploadFile = FileUtils.getFileByPath(filePath)
                    val uploadFileType = FileUtils.getFileExtension(filePath)
                    // Key layout is dir + path + eight-digit yyyyMMdd + "/" + MD5 hex + "." +
                    // extension. For example, dir "img/", path "avatar/" and a jpg file give
                    // "img/avatar/<yyyyMMdd>/<md5>.jpg". The MD5 input is the identity hash of the
                    // File object.
                    val objectKey = StringBuilder().apply {
                        append(obsInfo?.dir).append(path).append(SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())).append('/')
                        append(EncryptUtils.encryptMD5ToString(System.identityHashCode(uploadFile).toString().toByteArray()) + "." + uploadFileType)
                    }.toString()
                    if (taskId != null) {
                        // Clears any earlier key for this id before storing the new one.
                        cancelTaskById(taskId)
                        taskObjectKeys[taskId] = objectKey
                    }
                    lifecycleOwner?.let {
                        // Only the first upload for an owner adds an observer; later uploads
                        // append to the same list.
                        val tasksRelatedToOwner = lifecycleTasks[lifecycleOwner] ?: mutableListOf<String>().also {
                            lifecycleOwner.lifecycle.addObserver(InnerLifecycleObserver())
                            lifecycleTasks[lifecycleOwner] = it
                        }
                        tasksRelatedToOwner.add(objectKey)
                    }

                    var putObject: PutObjectResult? = null
                    // putObject blocks until the whole file is sent, so it runs on IO while the
                    // progress listener reports on the main thread.
                    withContext(Dispatchers.IO) {
                        val putObjectRequest = PutObjectRequest(obsInfo?.bucketName, objectKey, File(filePath)).apply {
                            this.objectKey = objectKey
                            progressListener = UploadProgressListener(uploadListener)
                        }

                        putObject = ossClient?.putObject(putObjectRequest)
                        withContext(Dispatchers.Main) {
                            // Only a 200 status counts as success; the callback receives the local
                            // path and the object URL returned by OBS.
                            if (putObject?.statusCode == 200) {
                                uploadListener.onUploadSuccess(filePath, putObject!!.objectUrl)
                                com.blankj.utilcode.util.LogUtils.d("Obs - objectUrl=${putObject!!.objectUrl}  objectKey=${putObject!!.objectKey}")
                            } else {
                                com.blankj.utilcode.util.LogUtils.d("Obs - error=${putObject?.statusCode}")
                            }
                        }
                    }
                }
            } catch (obsException: ObsException) {
                com.blankj.utilcode.util.LogUtils.d("Obs - e=$obsException")
                uploadListener.onUploadFailed(FileUploadException(obsException))
                ErrorReporter.report(Throwable("OBS upload file failed",obsException))
            }
        }
    }

    private suspend fun onRequestOBSInfoAndInitOss() {
        // Fast path outside the lock; the check is repeated under the lock because another
        // coroutine may have finished setup in between.
        if (ossClient != null) return
        try {
            // A failed request comes back as a result without data rather than throwing; that
            // leaves the client null, so the next upload fetches again.
            val result = RetrofitUtil.requestForBaseResponse { Http.appService.getObsPolicy() }
            LogUtils.d("FileUploader onRequestOSSInfoAndInitOss thread=${Thread.currentThread()} result=$result")
            val info = result.data
            info?.let {
                synchronized(lock) {
                    if (ossClient != null) return
                    // All five values must be non-empty; if any is missing, the client stays null
                    // and the next upload fetches again.
                    if (!info.accessKeyId.isNullOrEmpty() &&
                        !info.ossAccessKeySecret.isNullOrEmpty() &&
                        !info.bucketName.isNullOrEmpty() &&
                        !info.endpoint.isNullOrEmpty() &&
                        !info.dir.isNullOrEmpty()
                    ) {
                        obsInfo = info
                        // 15000 for both the connection and socket timeouts, with at most 10
                        // pooled connections.
                        val configuration = ObsConfiguration().apply {
                            this.setEndPoint(obsInfo?.endpoint)
                            this.setConnectionTimeout(15000)
                            this.setSocketTimeout(15000)
                            this.setMaxConnections(10)
                        }
                        ossClient = ObsClient(obsInfo?.accessKeyId,
                            obsInfo?.ossAccessKeySecret, configuration)
                    }
                }
            }
        }catch (e:Throwable){
            // The client is assigned last, so a failed setup leaves it null and a later upload
            // retries the fetch.
            ErrorReporter.report(Throwable("obs init failed",e))
        }
    }


    /**
     * One instance is created per owner; it forgets that owner's keys at destruction.
     */
    class InnerLifecycleObserver : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // Running uploads are left untouched when the owner is destroyed.
            when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                    lifecycleTasks.remove(source)
                    // Unregisters itself so the owner's lifecycle keeps no reference to this
                    // observer.
                    source.lifecycle.removeObserver(this)
                }
                else -> {}
            }
        }
    }
}
