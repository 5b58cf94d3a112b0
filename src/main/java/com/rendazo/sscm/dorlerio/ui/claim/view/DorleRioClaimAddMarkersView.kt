/*
 * Shows a panel for dropping markers on the claim map. show posts bindData, which slides the panel
 * in over outAnimateView, fades in and bounces the needle, fits the camera to bounds stored on the
 * map view's tag, and fills the horizontal list from JSON. Tapping a list item maps the screen
 * point under the needle to a LatLng, checks it against polygons stored on the map tag, and adds a
 * marker tagged with that item. Revoke removes the newest marker. Confirm turns every marker into
 * a parent id plus "lng,lat" pair for the controller, and hiding removes all markers and calls
 * hideListener.
 */
package com.rendazo.sscm.dorlerio.ui.claim.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ui.JsonHelper
import app.ext.ErrorReporter
import app.ext.dpToPx
import app.res2.LayoutIds
import app.res2.ViewIds
import app.obmeno.binding.MarkerPanelBinding
import com.blankj.utilcode.util.ImageUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.rendazo.android.common.utils.ToastUtils2
import com.rendazo.sscm.dorlerio.data.CMKeyValueData
import com.rendazo.sscm.dorlerio.data.ShopAreaCommonData
import com.rendazo.sscm.dorlerio.ui.claim.ClaimMapOverlays
import com.rendazo.sscm.dorlerio.ui.claim.adapter.DorleRioClaimAddMarkerAdapter
import com.rendazo.sscm.dorlerio.ui.claim.controller.AddMarkersController
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds
import com.tencent.tencentmap.mapsdk.maps.model.Marker
import com.tencent.tencentmap.mapsdk.maps.model.Polygon
import listeners.OnItemClickListener2
import listeners.ViewClickListener

class DorleRioClaimAddMarkersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DorleRioClaimBaseView(context, attrs, defStyleAttr), ViewClickListener {
    /**
     * Filled only by bindData through addData, which appends to any items already present.
     */
    private var adapter = DorleRioClaimAddMarkerAdapter()
    /**
     * mapId and modelType are saved by bindData so that onConfirm can pass them to the controller.
     */
    private var mapId: Long? = null
    private var modelType: Int? = null
    var hideListener: (() -> Unit)? = null
    var addMarkersSuccessListener: (() -> Unit)? = null
    /**
     * The view pushed off to the left when the panel shows, and slid back into place when it
     * hides.
     */
    private var outAnimateView: View? = null

    /**
     * Inflated with no parent, then attached as this FrameLayout's child in init.
     */
    private val binding = MarkerPanelBinding
        .bind(
            LayoutInflater.from(context).inflate(
                LayoutIds.ugcm_layout_claim_add_marker,
                null
            )
        )

    init {
        binding.apply {
            // All three buttons route to onViewClick, which dispatches on the view id.
            ivBack.setOnClickListener(this@DorleRioClaimAddMarkersView)
            ivRevoke.setOnClickListener(this@DorleRioClaimAddMarkersView)
            ivConfirm.setOnClickListener(this@DorleRioClaimAddMarkersView)
            rvMarkers.adapter = adapter.apply {
                setOnItemClickListener(OnItemClickListener2 { _, _, position ->
                    val item = adapter.getItem(position)
                    onMarkerItemClick(position, item)
                })
            }
            // Horizontal list; item clicks arrive with a layout position, which onMarkerItemClick
            // also uses to find the row's icon.
            rvMarkers.layoutManager =
                LinearLayoutManager(context.applicationContext, LinearLayoutManager.HORIZONTAL, false)
        }
        addView(binding.root)
    }

    /**
     * Markers are kept in the order they were added, so onRevoke removes the newest one and
     * onConfirm submits them in placement order.
     */
    private val markers = ArrayList<Marker>()

    fun show(mapId: Long?, drawMarkPointResp: ShopAreaCommonData?, outAnimateView: View?) {
        // Defers bindData to a later main-thread message, so sizes read during the animations,
        // such as ivNeedle.height, come from a finished layout.
        post {
            bindData(mapId, drawMarkPointResp, outAnimateView)
        }
    }

    private fun bindData(
        mapId: Long?,
        drawMarkPointResp: ShopAreaCommonData?,
        outAnimateView: View?
    ) {
        try {
            this.mapId = mapId
            modelType = drawMarkPointResp?.modelType
            this.outAnimateView = outAnimateView
            showWithAnimate(binding.root, outAnimateView)
            // The 300ms delay matches the panel's 300ms slide-in, so the needle fades in after the
            // panel arrives and then starts bouncing.
            binding.ivNeedle.animate()
                .alpha(1F)
                .setDuration(200)
                .setStartDelay(300)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        runNeedleAnimation()
                    }
                }).start()
            // apply is inline, so the return below exits bindData itself: with no LatLngBounds
            // tag, the list is not filled either.
            mapView?.apply {
                val latLngBounds = getTag(ViewIds.ugcm_tag_map_latlngbounds) as? LatLngBounds?
                    ?: return
                // The camera gets three 10dp paddings and one of 190dp.
                map.animateCamera(
                    CameraUpdateFactory.newLatLngBoundsRect(
                        latLngBounds,
                        10.dpToPx(),
                        10.dpToPx(),
                        10.dpToPx(),
                        190.dpToPx()
                    )
                )
            }
            // Only the first field's dictValue is read, as a JSON list of CMKeyValueData.
            if (drawMarkPointResp != null && drawMarkPointResp.fields?.isNotEmpty() == true) {
                val json = drawMarkPointResp.fields?.firstOrNull()?.dictValue ?: ""
                val type = object : TypeToken<MutableList<CMKeyValueData>>() {}.type
                val data = JsonHelper.fromJsonType<MutableList<CMKeyValueData>>(json, type)
                adapter.addData(data)
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("bindData error", e))
        }
    }

    /**
     * Lifts the needle by its own height and drops it back; for a 48px needle, it rises 48px over
     * 500ms, then falls over 300ms.
     */
    private fun runNeedleAnimation() {
        try {
            // 第一个动画：向上移动
            val upAnimator = ObjectAnimator.ofFloat(
                binding.ivNeedle,
                "translationY",
                0F,
                -binding.ivNeedle.height.toFloat()
            )
            upAnimator.interpolator = DecelerateInterpolator()
            upAnimator.duration = 500

            // 第二个动画：向下回弹
            val downAnimator = ObjectAnimator.ofFloat(
                binding.ivNeedle,
                "translationY",
                -binding.ivNeedle.height.toFloat(),
                0F
            )
            downAnimator.interpolator = AccelerateDecelerateInterpolator()
            downAnimator.duration = 300

            // 使用 AnimatorSet 来按顺序播放动画
            val animatorSet = AnimatorSet()
            // after() makes downAnimator start only when upAnimator ends.
            animatorSet.play(downAnimator).after(upAnimator) // 先向上再向下
            animatorSet.start()
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("runNeedleAnimation error", e))
        }
    }

    /**
     * Always reports the back press as handled after hiding the panel.
     */
    override fun handleBackPress(): Boolean {
        // 处理返回按键的逻辑
        onHideCurrentPage()
        return true
    }

    /**
     * Markers are removed from the map before the list is cleared. hideWithAnimate slides
     * outAnimateView back in and this panel out. The needle alpha is reset so the next show fades
     * it in again. hideListener fires right away, not when the slide ends.
     */
    private fun onHideCurrentPage() {
        try {
            markers.forEach {
                it.remove()
            }
            markers.clear()
            hideWithAnimate(outAnimateView, binding.root)
            binding.ivNeedle.alpha = 0F
            hideListener?.invoke()
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onHideCurrentPage error", e))
        }
    }

    /**
     * Hides first, which also clears the markers, then notifies addMarkersSuccessListener.
     */
    fun finishWithSuccess() {
        onHideCurrentPage()
        addMarkersSuccessListener?.invoke()
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            ViewIds.iv_back -> onHideCurrentPage()
            ViewIds.iv_revoke -> onRevoke()
            ViewIds.iv_confirm -> onConfirm()
        }
    }

    private fun onRevoke() {
        try {
            if (markers.isEmpty()) {
                ToastUtils2.show("无法撤销")
                return
            }
            // Takes the newest marker off both the list and the map.
            markers.removeLast().remove()
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onRevoke error"))
        }
    }

    /**
     * With no markers, shows a toast and submits nothing.
     */
    private fun onConfirm() {
        if (markers.isEmpty()) {
            ToastUtils2.show("暂不支持保存，请添加定点")
            return
        }
        try {
            val data = ArrayList<CMKeyValueData>()
            markers.forEach {
                // The tag is the list item set in onMarkerItemClick. Its value becomes the parent
                // id, and the position is written longitude first, for example "116.39,39.9", or
                // null when the marker has no position.
                val parentId = (it.tag as CMKeyValueData).value
                val latLng = it.position?.let { latLng ->
                    "${latLng.longitude},${latLng.latitude}"
                }
                data.add(CMKeyValueData(parentId, latLng))
            }
            mController.submitMarkers(mapId, modelType, data)
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onConfirm error", e))
        }
    }

    /**
     * Created on the first confirm, with this view passed in.
     */
    private val mController by lazy {
        AddMarkersController(
            this
        )
    }

    private fun onMarkerItemClick(position: Int, item: CMKeyValueData) {
        try {
            // x is half the panel width and y is the needle's bottom edge (ivNeedle.top is
            // relative to its parent). For example, a 1080px width and a needle at top 400 with
            // height 80 give point (540, 480).
            val ratio = binding.root.measuredWidth / 2
            val heightRatio = binding.ivNeedle.top + binding.ivNeedle.measuredHeight
            mapView?.apply {
                val latLng = map.projection.fromScreenLocation(Point(ratio, heightRatio))
                // With no polygon list on the map tag, shows a toast and returns from
                // onMarkerItemClick.
                val polygons =
                    getTag(ViewIds.ugcm_tag_map_polygons) as? List<Polygon>
                        ?: return ToastUtils2.show("数据异常，请重新定点")
                var inPolygon = false
                // The point is accepted if any polygon contains it.
                polygons.forEach {
                    if (it.contains(latLng)) {
                        inPolygon = true
                    }
                }
                if (!inPolygon) {
                    ToastUtils2.show("抱歉，您无法在区域范围外绘制")
                    return@apply
                }
                // A holder exists only for a row that is currently laid out; otherwise no marker
                // is added and no message is shown.
                val holder =
                    binding.rvMarkers.findViewHolderForLayoutPosition(position) as? BaseViewHolder
                        ?: return@apply
                val iconView = holder.getView<ImageView>(ViewIds.iv_image)
                // The marker icon is a bitmap of the clicked row's image.
                val bitmap = ImageUtils.drawable2Bitmap(iconView.drawable)
                val options = ClaimMapOverlays.createBitmapMarker(
                    this@DorleRioClaimAddMarkersView.context as Activity,
                    bitmap,
                    latLng
                )
                val marker = map.addMarker(options)
                // The tag lets onConfirm recover the item's value for each marker.
                marker.tag = item
                marker.setInfoWindowEnable(false)
                markers.add(marker)
            }
        } catch (e: Throwable) {
            ErrorReporter.report(Throwable("onMarkerItemClick error", e))
        }
    }
}
