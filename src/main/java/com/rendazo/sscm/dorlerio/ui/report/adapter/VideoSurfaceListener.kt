/*
 * Connects a TextureView's surface to a shared player. A newly available surface is handed to the
 * player, and the player pauses when that surface is destroyed. Size changes and frame updates are
 * ignored.
 */
package com.rendazo.sscm.dorlerio.ui.report.adapter

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView
import app.player.SinglePlayerWrapper

class VideoSurfaceListener(private val playerManager: SinglePlayerWrapper?): TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        playerManager?.setSurface(Surface(surface))
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        playerManager?.pause()
        // Returning false tells the TextureView not to release the SurfaceTexture itself.
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
}
