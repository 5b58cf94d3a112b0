// Stand-in for Lighter (me.samlss:lighter) me.samlss.lighter.view.LighterView: not served here.
// The guide overlay: a frame laid over the page that dims it, holding the guide's views.
package me.samlss.lighter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LighterView extends FrameLayout {
    public LighterView(Context context) {
        this(context, null);
    }

    public LighterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xB3000000);
    }
}
