// Stand-in for BackgroundLibrary (com.noober.background:core) com.noober.background.BackgroundLibrary: not served here.
// inject() hands back a LayoutInflater for the context whose factory sets the background that a view's
// bl_* attributes describe, after the context's own factory (AppCompat's) has made the view.
package com.noober.background;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

public class BackgroundLibrary {

    public static LayoutInflater inject(Context context) {
        LayoutInflater inflater = context instanceof Activity
                ? ((Activity) context).getLayoutInflater() : LayoutInflater.from(context);
        LayoutInflater.Factory2 old = inflater.getFactory2();
        if (old instanceof BackgroundFactory) {
            return inflater;
        }
        if (old == null && inflater.getFactory() == null) {
            inflater.setFactory2(new BackgroundFactory(inflater, null));
            return inflater;
        }
        // When the inflater already has another factory, this stub returns a clone that carries
        // its factory and leaves the given inflater unchanged, so only views inflated through the
        // returned inflater get backgrounds; the library instead installs its factory on that same
        // inflater.
        LayoutInflater clone = inflater.cloneInContext(context);
        clone.setFactory2(new BackgroundFactory(clone, old));
        return clone;
    }

    static final class BackgroundFactory implements LayoutInflater.Factory2 {
        private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};
        private final LayoutInflater inflater;
        private final LayoutInflater.Factory2 delegate;

        BackgroundFactory(LayoutInflater inflater, LayoutInflater.Factory2 delegate) {
            this.inflater = inflater;
            this.delegate = delegate;
        }

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            if (!BackgroundAttrs.hasAny(attrs)) {
                return null;
            }
            View view = delegate != null ? delegate.onCreateView(parent, name, context, attrs) : null;
            if (view == null) {
                view = create(name, context, attrs);
            }
            if (view != null && !name.startsWith("com.noober.background.view.")) {
                BackgroundAttrs.apply(view, attrs);
            }
            return view;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            return onCreateView(null, name, context, attrs);
        }

        private View create(String name, Context context, AttributeSet attrs) {
            LayoutInflater in = inflater.getContext() == context ? inflater : inflater.cloneInContext(context);
            try {
                if (name.indexOf('.') >= 0) {
                    return in.createView(name, null, attrs);
                }
                for (String prefix : PREFIXES) {
                    try {
                        return in.createView(name, prefix, attrs);
                    } catch (ClassNotFoundException ignored) {
                        // next prefix
                    }
                }
            } catch (Exception ignored) {
                // left to the inflater's own way of making the view
            }
            return null;
        }
    }
}
