/*
 * A plain video surface holder: it inflates a texture layout to fill the view and keeps a Surface
 * wrapping the TextureView's SurfaceTexture for as long as that texture exists, with no player
 * attached in this class.
 */
package com.rendazo.sscm.ui.view.video

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.widget.FrameLayout
import com.rendazo.android.common.utils.LogUtils
import app.binding.TextureBinding

class FloatVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = TextureBinding.inflate(LayoutInflater.from(context))
    /**
     * Holds the Surface for the current texture; it is null before the texture is available and
     * after it is destroyed.
     */
    private var surface:Surface ? = null


    init {
        addView(
            binding.root,
            LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            )
        )

        // The listener is registered during construction so the first onSurfaceTextureAvailable
        // call is not missed.
        initSurfaceListener()
    }


    private fun initSurfaceListener() {
        binding.surfaceView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture, width: Int, height: Int
            ) {
                LogUtils.log("onSurfaceTextureAvailable")
                // The old Surface is released before the new one is created, so at most one
                // wrapper is held at a time.
                this@FloatVideoView.surface?.release()
                this@FloatVideoView.surface = Surface(surface)
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture, width: Int, height: Int
            ) {

            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                this@FloatVideoView.surface?.release()
                this@FloatVideoView.surface = null

                // Returning true lets the TextureView release the SurfaceTexture after the wrapper
                // has been freed.
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
    }

}
