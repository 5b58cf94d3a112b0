/*
 * Lets the user view and edit profile fields and replace the avatar. A fixed list of five rows is
 * built once and filled from UserManager.userLiveData whenever it emits. Tapping a row does one of
 * three things: it shows the avatar dialog, starts EditUserNameActivity with a field type, or
 * opens a web page. The avatar path runs through the dialog button, a permission check or request,
 * an album pick or camera shot, an ObsUploader upload and EditUserInfoViewModel.updateUserAvatar.
 * The avatarResult observer then reports the outcome and redraws row 0.
 */
package com.rendazo.sscm.ui.me

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ThreadUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.rendazo.android.common.base.BaseViewBindingActivity
import com.rendazo.android.common.utils.LogUtils
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.android.common.utils.ps.PSExt
import com.rendazo.sscm.AppHelper as MainNavigator
import com.rendazo.sscm.R
import com.rendazo.sscm.data.User
import com.rendazo.sscm.databinding.ActivityEditUserinfoBinding
import app.binding.DialogTextBinding
import com.rendazo.sscm.help.DialogHelper
import com.rendazo.sscm.manager.user.UserManager
import com.rendazo.sscm.ui.adapter.EditUserInfoAdapter
import com.rendazo.sscm.uploader.FileUploadException
import com.rendazo.sscm.uploader.data.ObsFilePath
import com.rendazo.sscm.uploader.obs.ObsUploader
import listeners.ClickFilter
import listeners.ViewClickListener
import app.common.ui.PermissionHelper
import app.ext.ErrorReporter
import upload.FileUploadCallback

class EditUserInfoActivity : BaseViewBindingActivity<ActivityEditUserinfoBinding>(), ViewClickListener {
    /**
     * Built lazily with the row layout. After init calls setNewInstance, the adapter's data holds
     * the same Item objects as mEdits, so writing mEdits[0].value in the avatar observer changes
     * the row the adapter draws.
     */
    private val mEditUserInfoAdapter: EditUserInfoAdapter by lazy {
        EditUserInfoAdapter(R.layout.item_edit_user_info)
    }
    /**
     * Rows in display order carry types 0, 1, 4, 3, 2, so position and type differ. Clicks
     * therefore dispatch on item.type, and only index 0 (the avatar, type 0) is addressed by
     * position.
     */
    val mEdits: MutableList<EditUserInfoAdapter.Item> by lazy { generateData() }
    /**
     * Bottom dialog offering album, camera or cancel. It is built on first access and then reused
     * for every show and dismiss.
     */
    val mEditDialog: Dialog by lazy { getEditDialog() }
    private lateinit var mEditUserInfoViewModel: EditUserInfoViewModel

    override fun getLayoutId(): Int = R.layout.activity_edit_userinfo
    override fun getViewBinding(): (LayoutInflater) -> ActivityEditUserinfoBinding = ActivityEditUserinfoBinding::inflate
    override fun fitsSystemWindows(): Boolean = true

    override fun init() {
        super.init()
        mBinding.titleBar.setBackAction(this).setTitle(getString(R.string.user_edit_title))

        mEditUserInfoAdapter.setNewInstance(mEdits)
        // Vertical layout manager with vertical scrolling turned off for this list.
        mBinding.recyclerView.layoutManager = object : LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        mBinding.recyclerView.adapter = mEditUserInfoAdapter
        // Fast clicks are filtered per row, keyed by position, so a repeated tap on one row is
        // dropped while other rows stay clickable.
        mEditUserInfoAdapter.setOnItemClickListener { adapter, _, position ->
            if (ClickFilter.isFastClick("EditUserItem$position")) {
                return@setOnItemClickListener
            }
            val item = adapter.getItem(position) as EditUserInfoAdapter.Item
            when (item.type) {
                0 -> {
                    mEditDialog.show()
                }
                1 -> {
                    // The nickname row casts its current value to String. Rows 3 and 4 pass an
                    // empty string when their value is null. All three open the same editor and
                    // differ only in the type extra.
                    val name = item.value as String
                    val intent = Intent(this, EditUserNameActivity::class.java)
                    intent.putExtra("name", name)
                    intent.putExtra("type", "nick_name")
                    startActivity(intent)
                }
                2 -> {
                    // Type 2 opens a relative web page path through the app's navigator instead of
                    // a native editor.
                    MainNavigator.openWebPage(this, "h5/#/information/improve")
                }
                3 -> {
                    val name = item.value ?: ""
                    val intent = Intent(this, EditUserNameActivity::class.java)
                    intent.putExtra("name", name)
                    intent.putExtra("type", "real_name")
                    startActivity(intent)
                }
                4 -> {
                    val name = item.value ?: ""
                    val intent = Intent(this, EditUserNameActivity::class.java)
                    intent.putExtra("name", name)
                    intent.putExtra("type", "personal_profile")
                    startActivity(intent)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        super.initData()
        mEditUserInfoViewModel = EditUserInfoViewModel()
        // Each emission with a non-null user rewrites every row's value by reading that row's User
        // property; for example, the type 1 row reads User::username. A null user leaves the rows
        // unchanged. Because all rows may change at once, one full dataset notify follows.
        UserManager.userLiveData.observe(this) { user ->
            user ?: return@observe

            // The phone is read from the LiveData's current value rather than from the user
            // argument.
            mBinding.emptyText.text = UserManager.userLiveData.value?.phone
            mEditUserInfoAdapter.data.forEach {
                it.value = it.propertyType.get(user) as String?
            }
            mEditUserInfoAdapter.notifyDataSetChanged()
        }

        // Result of the avatar update started after a successful upload. Code 0 means success; any
        // other code shows the returned message.
        mEditUserInfoViewModel.avatarResult.observe(this) { result ->
            dismissLoading()
            if (result.code == 0) {
                ToastUtils2.showSuccess(getString(R.string.change_success))
                // The avatar row takes the avatar now held by UserManager, not the uploaded URL.
                mEdits[0].value = UserManager.userLiveData.value?.avatar
                mEditUserInfoAdapter.notifyItemChanged(0)
            } else {
                ToastUtils2.showText(result.msg)
            }
        }
    }

    /**
     * Reloads the user each time the screen returns to the foreground; any new user data emitted
     * reaches the rows through the userLiveData observer.
     */
    override fun onResume() {
        super.onResume()
        UserManager.refreshUserInfo(this)
    }

    /**
     * Each Item holds a type, a label, an initial value and the User property it mirrors. The
     * avatar starts as the placeholder "nothing" and the others as empty strings. The type 2 row
     * has a literal label and a description resource as its first value, which the first user
     * emission overwrites with industryName, null included.
     */
    private fun generateData(): MutableList<EditUserInfoAdapter.Item> {
        return mutableListOf(
            EditUserInfoAdapter.Item(
                0,
                getString(R.string.avatar),
                "nothing",
                User::avatar
            ),
            EditUserInfoAdapter.Item(
                1,
                getString(R.string.nick_name),
                "",
                User::username
            ),
            EditUserInfoAdapter.Item(
                4,
                getString(R.string.introduction),
                "",
                User::introduction
            ),
            EditUserInfoAdapter.Item(
                3,
                getString(R.string.real_name),
                "",
                User::realName
            ),
            EditUserInfoAdapter.Item(
                2,
                "更多资料",
                getString(R.string.user_edit_supplement_desc),
                User::industryName
            ),
        )
    }

    /**
     * Only forwards to the base class.
     */
    override fun onClick(view: View) {
        super.onClick(view)
    }

    /**
     * Handles the three dialog buttons. Both picker buttons dismiss the dialog right after
     * starting the picker or the permission request, whatever the permission outcome.
     */
    override fun onViewClick(v: View) {
        when (v.id) {
            // 相册
            R.id.tv_first -> {
                if (PermissionHelper.hasStoragePermission(this)) {
                    openAlbum()
                } else {
                    // Local flag shared by the result callback and the delayed check. It is set
                    // before onAlbumPermissionResult runs, so the check sees it once any result
                    // has arrived. The request asks for both write and read storage, and
                    // isAllGranted needs both.
                    var resolved = false
                    PermissionUtils.permission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                    ).callback { isAllGranted, granted, deniedForever, denied ->
                        resolved = true
                        onAlbumPermissionResult(
                            isAllGranted,
                            granted,
                            deniedForever,
                            denied
                        )
                    }.request()

                    // The permission cover appears 500 ms after the request starts, unless the
                    // result has already arrived; the permission result callback removes it.
                    ThreadUtils.runOnUiThreadDelayed({
                        if (!resolved) openAlbumPermissionSettings()
                    }, 500)
                }

                mEditDialog.dismiss()
            }
            R.id.tv_second -> {
                if (PermissionHelper.hasCameraPermission(this)) {
                    openCamera()
                } else {
                    // Same request-then-delayed-cover pattern as the album branch, here for the
                    // single camera permission and with cover type 1 instead of 2.
                    var resolved = false
                    PermissionUtils.permission(
                        Manifest.permission.CAMERA
                    ).callback { isAllGranted, granted, deniedForever, denied ->
                        resolved = true
                        onCameraPermissionResult(
                            isAllGranted,
                            granted,
                            deniedForever,
                            denied
                        )
                    }.request()

                    ThreadUtils.runOnUiThreadDelayed({
                        if (!resolved) openCameraPermissionSettings()
                    }, 500)
                }

                mEditDialog.dismiss()
            }
            R.id.tv_cancel -> {
                mEditDialog.dismiss()
            }
        }
    }

    /**
     * Single-image album pick. Only the first result's realPath is uploaded, and an empty result
     * does nothing. Any exception thrown while starting the upload is reported with an "openAlbum
     * onResult error" label instead of propagating. Cancel does nothing.
     */
    private fun openAlbum() {
        PSExt.openAlbum(this, maxSelectNum = 1, call = object :
            OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>) {
                runCatching {
                    if (result.isNotEmpty()) {
                        uploadAvatar(result[0].realPath)
                    }
                }.onFailure {
                    ErrorReporter.report(Throwable("openAlbum onResult error", it))
                }
            }

            override fun onCancel() {
            }
        })
    }

    private fun openCamera() {
        // Takes one photo in portrait orientation and hands it to the same upload path as the
        // album, with the same first-item rule and error reporting.
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    runCatching {
                        if (result.isNotEmpty()) {
                            uploadAvatar(result[0].realPath)
                        }
                    }.onFailure {
                        ErrorReporter.report(Throwable("openCamera onResult error", it))
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * 相机权限申请
     */
    private fun onCameraPermissionResult(
        isAllGranted: Boolean,
        granted: List<String>,
        deniedForever: List<String>,
        denied: List<String>
    ) {
        // If granted, the camera opens straight away; otherwise a denial toast is posted 50 ms
        // later. In both cases the cover is removed and the outcome is saved under key 1, together
        // with whether any permission was denied forever. The granted and denied lists are not
        // read.
        if (isAllGranted) {
            openCamera()
        } else {
            ThreadUtils.runOnUiThreadDelayed({
                showPermissionDeniedToast()
            }, 50)
        }
        PermissionHelper.removePermissionCover(
            this
        )
        // Key 1 matches the cover type used by openCameraPermissionSettings; the album path uses 2
        // for both.
        PermissionHelper.saveRequestFlag(
            1,
            isAllGranted,
            deniedForever.isNotEmpty()
        )
    }

    /**
     * 相机权限拒绝提示
     */
    private fun showPermissionDeniedToast() {
        ToastUtils2.showTextRes(R.string.permission_denied)
    }

    /**
     * 相机权限去开启权限蒙层
     */
    private fun openCameraPermissionSettings() {
        PermissionHelper.showPermissionCover(
            this,
            1
        )
    }

    /**
     * 相册权限申请
     */
    private fun onAlbumPermissionResult(
        isAllGranted: Boolean,
        granted: List<String>,
        deniedForever: List<String>,
        denied: List<String>
    ) {
        // Album counterpart: when every storage permission is granted the album opens, otherwise
        // an album-specific toast follows 50 ms later. Either way the cover is removed and the
        // result is saved under key 2.
        if (isAllGranted) {
            openAlbum()
        } else {
            ThreadUtils.runOnUiThreadDelayed({
                showAlbumDeniedToast()
            }, 50)
        }
        PermissionHelper.removePermissionCover(
            this
        )
        PermissionHelper.saveRequestFlag(
            2,
            isAllGranted,
            deniedForever.isNotEmpty()
        )
    }

    /**
     * 相册权限拒绝提示
     */
    private fun showAlbumDeniedToast() {
        ToastUtils2.showTextRes(R.string.permission_album_denied)
    }

    /**
     * 相册权限去开启权限蒙层
     */
    private fun openAlbumPermissionSettings() {
        PermissionHelper.showPermissionCover(
            this,
            2
        )
    }

    /**
     * Inflates the dialog content and sets this activity as the listener for the three buttons
     * whose ids onViewClick switches on. The view is then wrapped as a bottom dialog.
     */
    fun getEditDialog(): Dialog {
        val view = DialogTextBinding.inflate(layoutInflater)
        view.tvFirst.setOnClickListener(this)
        view.tvSecond.setOnClickListener(this)
        view.tvCancel.setOnClickListener(this)
        return DialogHelper.wrapAsBottomDialog(
            this,
            view.root
        )
    }

    /**
     * Uploads the chosen image through ObsUploader with the current time in milliseconds as a
     * string and the avatar path type. On success the returned URL goes to
     * mEditUserInfoViewModel.updateUserAvatar, and the avatarResult observer ends the loading
     * state. On failure the loading state ends here and an upload error toast is shown.
     */
    private fun uploadAvatar(path: String) {
        LogUtils.log("uploadAvatar with path=$path")

        ObsUploader.uploadFile(path, object : FileUploadCallback() {
            override fun onUploadSuccess(filePath: String, url: String) {
                LogUtils.log("onUploadSuccess with filePath=$filePath, url=$url")
                mEditUserInfoViewModel.updateUserAvatar(url)
            }

            // Progress is only logged; nothing on screen shows it.
            override fun onUploadProgress(currentSize: Long, totalSize: Long) {
                LogUtils.log("onUploadProgress with currentSize=$currentSize, totalSize=$totalSize")
            }

            override fun onUploadFailed(exception: FileUploadException) {
                dismissLoading()
                ToastUtils2.showTextRes(R.string.upload_error)
            }
        }, this, System.currentTimeMillis().toString(), ObsFilePath.TYPE_AVATAR.value
        )
    }

}
