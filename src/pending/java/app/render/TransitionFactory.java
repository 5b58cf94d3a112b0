/*
 * Maps a PLTransitionType to a new Transition configured for that type but not yet set up, or to
 * null for any type not listed. The caller owns the result. ComposeTrack calls setup before
 * drawing and release when it moves to another span, and it handles null by logging and showing
 * the first image unchanged.
 */
package app.render;

import com.qiniu.pili.droid.shortvideo.PLTransitionType;

import transition.CircleCropTransition;
import transition.FadeColorTransition;
import transition.FadeTransition;
import transition.SlideTransition;
import transition.Transition;
import transition.WipeTransition;

public abstract class TransitionFactory {

    /**
     * type must not be null, because a switch on a null enum throws NullPointerException.
     */
    public static Transition create(PLTransitionType type) {
        switch (type) {
            case FADE:
                return new FadeTransition();
            case CIRCLE_CROP:
                return new CircleCropTransition();
            case FADE_COLOR_BLACK:
            {
                FadeColorTransition fade = new FadeColorTransition();
                // Colors are RGBA in the range 0 to 1: opaque black here, opaque white in the next
                // case.
                fade.setColor(new float[]{0.0f, 0.0f, 0.0f, 1.0f});
                return fade;
            }
            case FADE_COLOR_WHITE:
            {
                FadeColorTransition fade = new FadeColorTransition();
                fade.setColor(new float[]{1.0f, 1.0f, 1.0f, 1.0f});
                return fade;
            }
            case SLIDE_IN_FROM_LEFT: {
                SlideTransition slide = new SlideTransition();
                // Slide directions are x, y pairs: left -1,0, right 1,0, top 0,1, bottom 0,-1.
                slide.setDirection(-1.0f, 0.0f);
                return slide;
            }
            case SLIDE_IN_FROM_RIGHT: {
                SlideTransition slide = new SlideTransition();
                slide.setDirection(1.0f, 0.0f);
                return slide;
            }
            case SLIDE_IN_FROM_TOP: {
                SlideTransition slide = new SlideTransition();
                slide.setDirection(0.0f, 1.0f);
                return slide;
            }
            case SLIDE_IN_FROM_BOTTOM: {
                SlideTransition slide = new SlideTransition();
                slide.setDirection(0.0f, -1.0f);
                return slide;
            }

            // The four wipe types differ only in the integer given to setDirection, 1 to 4 in the
            // order left, right, top, bottom.
            case WIPE_FROM_LEFT: {
                WipeTransition wipe = new WipeTransition();
                wipe.setDirection(1);
                return wipe;
            }
            case WIPE_FROM_RIGHT:
            {
                WipeTransition wipe = new WipeTransition();
                wipe.setDirection(2);
                return wipe;
            }
            case WIPE_FROM_TOP:
            {
                WipeTransition wipe = new WipeTransition();
                wipe.setDirection(3);
                return wipe;
            }
            case WIPE_FROM_BOTTOM:
            {
                WipeTransition wipe = new WipeTransition();
                wipe.setDirection(4);
                return wipe;
            }
            // Unlisted types end up here, and the null tells ComposeTrack to skip the transition.
            default:
                return null;

        }
    }
}
