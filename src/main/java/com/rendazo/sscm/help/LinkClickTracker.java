/*
 * Records link clicks. Each tracking method uploads a click event built from the link's tracking
 * data under a page id. When adjust is true and the link is non-null, it then posts the link
 * through AppExtKt.postLinkEvent. Home clicks use Home7Fragment's page id, and other clicks use a
 * fixed id. The $default methods mirror Kotlin default-argument calls, substituting null or true
 * for the arguments flagged in mask.
 */
package com.rendazo.sscm.help;

import com.rendazo.android.common.data.LinkData;
import com.rendazo.android.common.data.LinkTrackData;
import com.rendazo.android.common.utils.LogUtils;
import com.rendazo.sscm.manager.event.ClickEventManager;
import com.rendazo.sscm.ui.home.v7.Home7Fragment;

import app.ext.AppExtKt;

public final class LinkClickTracker {
    private LinkClickTracker() {}
    public static final LinkClickTracker INSTANCE = new LinkClickTracker();

    // Default-argument variant: bits of mask mark the arguments that take their defaults
    public static void trackHomeLinkClick$default(LinkClickTracker tracker, LinkData link, String pageIdOverride, boolean adjust, int mask, Object marker) {
        // Example: mask 4 keeps link and pageIdOverride but forces adjust to true, while mask 3
        // passes null for both link and pageIdOverride.
        tracker.trackHomeLinkClick((mask & 1) != 0 ? null : link, (mask & 2) != 0 ? null : pageIdOverride, (mask & 4) != 0 ? true : adjust);
    }

    // Default-argument variant: bits of mask mark the arguments that take their defaults
    public static void uploadLinkTrack$default(LinkClickTracker tracker, String pageId, String pageIdOverride, LinkData data, int mask, Object marker) {
        // Only pageId and pageIdOverride can default to null; data has no mask bit and is always
        // passed as given.
        tracker.uploadLinkTrack((mask & 1) != 0 ? null : pageId, (mask & 2) != 0 ? null : pageIdOverride, data);
    }

    public static void trackHomeLinkClick(LinkData link, String pageIdOverride, boolean adjust) {
        uploadLinkTrack(Home7Fragment.Companion.getPageId(), pageIdOverride, link);
        if (adjust && link != null) {
            AppExtKt.postLinkEvent(link);
        }
    }

    public static void trackLinkClick(LinkData link) {
        // With no override, the upload uses the link's own id, and adjust defaults to true.
        trackLinkClick(link, null, true);
    }

    public static void trackLinkClick(LinkData link, String pageIdOverride) {
        trackLinkClick(link, pageIdOverride, true);
    }

    public static void trackLinkClick(LinkData link, String pageIdOverride, boolean adjust) {
        uploadLinkTrack("10639", pageIdOverride, link);
        if (adjust && link != null) {
            AppExtKt.postLinkEvent(link);
        }
    }

    public static void uploadLinkTrack(String pageId, String pageIdOverride, LinkData data) {
        // Logging happens before the null check, so null data is still logged.
        LogUtils.log("trackingLinkData:" + data);
        if (data != null) {
            LinkTrackData track = data.getTrackData();
            // The upload is sent only when the tracking data names a module or a button; otherwise
            // the click is only logged.
            if (track != null && (track.getModuleId() != null || track.getBtnId() != null)) {
                ClickEventManager.INSTANCE.upload(
                        pageId,
                        pageIdOverride == null ? data.getId() : pageIdOverride,
                        track.getModuleId(),
                        track.getBtnId()
                );
            }
        }
    }
}
