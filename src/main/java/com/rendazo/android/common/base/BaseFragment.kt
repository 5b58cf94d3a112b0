/*
 * Base fragment that builds its view, drives setup and reports page visibility. onCreateView first
 * tries the subclass's createView through a BackgroundLibrary inflater and falls back to
 * getLayoutId. onViewCreated then runs initData before initView. Visibility is merged from two
 * sources: the lifecycle (onResume/onPause) and hide/show (onHiddenChanged). onFragmentResume and
 * onFragmentPause fire for either source. onFragmentResume records a tracking point. A
 * LoadingDialog reference backs the toast helpers.
 */
package com.rendazo.android.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ext.ErrorReporter
import com.noober.background.BackgroundLibrary
import com.rendazo.android.common.data.AppBottomTabConfigData
import com.rendazo.android.common.data.LinkTrackData
import com.rendazo.android.common.data.PageTrackPoint
import com.rendazo.android.common.manager.tracking.CommonPageTracker
import com.rendazo.android.common.utils.LogUtils
import dialog.LoadingDialog

abstract class BaseFragment : Fragment() {
    /**
     * Stored for subclasses; nothing in this class reads it.
     */
    var bottomTabConfig: AppBottomTabConfigData? = null
    /**
     * Holds only the latest dialog built by showToast, so dismissToast can close it.
     */
    private var toastDialog: LoadingDialog? = null
    /**
     * Only stored and returned here; defaults to "black".
     */
    private var statusBarMode = "black"

    abstract fun initData(savedInstanceState: Bundle?)
    abstract fun initView()
    abstract fun getLayoutId(): Int
    abstract fun onBackPressed(): Boolean

    /**
     * Any exception from createView or the injection is reported and becomes null, which makes
     * onCreateView use the layout id instead.
     */
    private fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        try {
            val layoutInflaterProxy = BackgroundLibrary.inject(context)
            return createView(layoutInflaterProxy, container, savedInstanceState)
        } catch (ex: Throwable) {
            ErrorReporter.report(Throwable("onCallCreateViewBinding error", ex))
        }
        return null
    }

    /**
     * Returning null, the default, makes onCreateView inflate getLayoutId().
     */
    open fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflateView(inflater, container, savedInstanceState)
        if (view == null) {
            return inflater.inflate(getLayoutId(), container, false)
        } else {
            return view
        }
    }

    private fun onFragmentResumeInternal() {

    }

    private fun onFragmentPauseInternal() {

    }

    open fun onFragmentPause() {
    }

    open fun onFragmentVisible() {
    }


    open fun onFragmentResume() {
        // The page id is looked up by the concrete subclass name, so each subclass is tracked
        // separately.
        val pageId = CommonPageTracker.getPageId(this::class.java.name)
        val point = PageTrackPoint(pageId, null, null, System.currentTimeMillis())
        val arguments = arguments
        // The track source is read once and then removed from arguments; later resumes of the same
        // fragment report a null source.
        if (arguments != null && arguments.containsKey("key_track_data")) {
            point.source = arguments.getParcelable<LinkTrackData>("key_track_data")
            arguments.remove("key_track_data")
        }
        // Writes the page id into the host activity's intent; nothing happens when the fragment is
        // detached (activity is null).
        activity?.intent?.putExtra("page_id", point.pageId)
        CommonPageTracker.trackPoint(point)
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding or showing the fragment, for example by a tab switch, counts as a pause or resume
        // even though the lifecycle does not change.
        if (hidden) {
            LogUtils.log("Fragment ${this::class.java.name} onFragmentPause ")
            onFragmentPauseInternal()
            onFragmentPause()
        } else {
            LogUtils.log("Fragment ${this::class.java.name} onFragmentResume ")
            onFragmentResumeInternal()
            onFragmentResume()
        }
    }

    override fun onPause() {
        // Skipped while hidden, so a hidden fragment does not report a second pause on top of the
        // one sent when it was hidden.
        if (!this.isHidden) {
            LogUtils.log("Fragment ${this::class.java.name} onFragmentPause ")
            onFragmentPauseInternal()
            onFragmentPause()
        }
        super.onPause()
    }

    override fun onResume() {

        // A fragment resumed while hidden does not fire onFragmentResume; it fires later in
        // onHiddenChanged when shown. The hook runs before super.onResume.
        if (!this.isHidden) {
            LogUtils.log("Fragment ${this::class.java.name} onFragmentResume ")
            onFragmentResumeInternal()
            onFragmentResume()
        }

        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtils.log("Fragment ${this::class.java.name} onViewCreated")
        // initData runs before initView, so view setup can rely on data prepared there; both run
        // after the view exists.
        initData(savedInstanceState)
        initView()
    }

    fun setStatusBarMode(data: String) {
        this.statusBarMode = data
    }

    fun getStatusBarMode(): String {
        return statusBarMode
    }

    fun showToast(textId: Int) {
        showToast(getString(textId))
    }

    /**
     * Each call dismisses any dialog still shown, then builds a new one and keeps its reference.
     * Errors are ignored.
     */
    fun showToast(text: String) {
        try {
            toastDialog?.dismiss()
            toastDialog = LoadingDialog.Builder(requireActivity())
                .setMessage(text)
                .setCancelable(false)
                .build()
            if (toastDialog != null) {
                toastDialog!!.show()
            }
        } catch (ex: Throwable) {
        }
    }

    /**
     * The reference is kept after dismissing; exceptions are swallowed.
     */
    fun dismissToast() {
        try {
            if (toastDialog != null) {
                toastDialog!!.dismiss()
            }
        } catch (ex: Throwable) {
        }
    }
}
