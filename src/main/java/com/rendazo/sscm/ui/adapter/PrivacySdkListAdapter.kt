/*
 * Binds each third-party SDK entry to a row with its name, plus provider, purpose and data-type
 * lines built from prefixed string resources, and a privacy-policy link.
 */
package com.rendazo.sscm.ui.adapter

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rendazo.sscm.R
import com.rendazo.sscm.privacy.PrivacySdkItem

class PrivacySdkListAdapter : BaseQuickAdapter<PrivacySdkItem, BaseViewHolder>(
    R.layout.item_privacy_sdk
) {
    override fun convert(holder: BaseViewHolder, item: PrivacySdkItem) {
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_provider, context.getString(R.string.privacy_sdk_prefix_provider, item.provider))
        holder.setText(R.id.tv_purpose, context.getString(R.string.privacy_sdk_prefix_purpose, item.purpose))
        holder.setText(R.id.tv_data_type, context.getString(R.string.privacy_sdk_prefix_data_type, item.dataTypes))

        val tvUrl = holder.getView<TextView>(R.id.tv_privacy_url)
        // A blank or whitespace-only URL hides the link.
        if (item.privacyUrl.isBlank()) {
            tvUrl.visibility = View.GONE
        } else {
            tvUrl.visibility = View.VISIBLE
            // The listener is set on every bind and replaces the one left by a recycled row, so a
            // tap opens this item's URL.
            tvUrl.setOnClickListener {
                // Any throwable from parsing the URL or launching the view intent is ignored, so
                // the tap then does nothing.
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.privacyUrl)))
                } catch (_: Throwable) {
                }
            }
        }
    }
}
