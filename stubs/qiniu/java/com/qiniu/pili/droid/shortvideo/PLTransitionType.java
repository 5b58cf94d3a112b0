// Stand-in for Qiniu short video SDK (com.qiniu.pili.droid.shortvideo) PLTransitionType: not served here.
// Each transition plays either after the clip (LINEAR) or over the joint of two clips (PARALLEL).
package com.qiniu.pili.droid.shortvideo;

public enum PLTransitionType {
    NONE(Mode.LINEAR), FADE(Mode.PARALLEL), CIRCLE_CROP(Mode.PARALLEL), FADE_COLOR_BLACK(Mode.LINEAR),
    FADE_COLOR_WHITE(Mode.LINEAR), SLIDE_IN_FROM_LEFT(Mode.PARALLEL), SLIDE_IN_FROM_RIGHT(Mode.PARALLEL),
    SLIDE_IN_FROM_TOP(Mode.PARALLEL), SLIDE_IN_FROM_BOTTOM(Mode.PARALLEL), WIPE_FROM_LEFT(Mode.PARALLEL),
    WIPE_FROM_RIGHT(Mode.PARALLEL), WIPE_FROM_TOP(Mode.PARALLEL), WIPE_FROM_BOTTOM(Mode.PARALLEL);

    public enum Mode { LINEAR, PARALLEL }

    public final Mode mode;

    PLTransitionType(Mode mode) {
        this.mode = mode;
    }
}
