/*
 * Passes each Glide request's failure and success callbacks, with all their arguments, to
 * GlideMonitor, then lets Glide carry on as usual.
 */
package com.rendazo.android.common.glide

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import monitor.GlideMonitor
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener : RequestListener<Any> {

    override fun onLoadFailed(
        exception: GlideException?,
        model: Any?,
        target: Target<Any>,
        isFirstResource: Boolean
    ): Boolean {
        GlideMonitor.onLoadFailed(exception, model, target, isFirstResource)
        // Returning false leaves the failure unhandled, so Glide still runs the target's own error
        // handling.
        return false
    }

    override fun onResourceReady(
        resource: Any,
        model: Any,
        target: Target<Any>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        GlideMonitor.onResourceReady(resource, model, target, dataSource, isFirstResource)
        // False lets Glide still deliver the resource to the target.
        return false
    }

}
