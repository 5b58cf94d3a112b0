// Stand-in for com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory of the Tencent map SDK 4.3.9.9,
// which builds its descriptors through the native engine's map context (null without one). Here a descriptor holds
// a plain bitmap source: a resource drawn on demand, an asset, a bitmap, or a view drawn into a bitmap when it is made.
package com.tencent.tencentmap.mapsdk.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(final int resId) {
        return new BitmapDescriptor(new Formator("res:" + resId) {
            @Override
            Bitmap make(Context context) {
                Drawable d = context.getResources().getDrawable(resId, context.getTheme());
                Bitmap b = Bitmap.createBitmap(Math.max(1, d.getIntrinsicWidth()), Math.max(1, d.getIntrinsicHeight()),
                        Bitmap.Config.ARGB_8888);
                d.setBounds(0, 0, b.getWidth(), b.getHeight());
                d.draw(new Canvas(b));
                return b;
            }
        });
    }

    /** An image of the app's assets (the SDK's PolylineOptions asks for its colour texture so); none there, no bitmap. */
    public static BitmapDescriptor fromAsset(final String name) {
        return new BitmapDescriptor(new Formator("asset:" + name) {
            @Override
            Bitmap make(Context context) {
                try (java.io.InputStream in = context.getAssets().open(name)) {
                    return android.graphics.BitmapFactory.decodeStream(in);
                } catch (java.io.IOException e) {
                    return null;
                }
            }
        });
    }

    public static BitmapDescriptor fromBitmap(final Bitmap bitmap) {
        if (bitmap == null) return null;
        return new BitmapDescriptor(new Formator("bitmap:" + System.identityHashCode(bitmap)) {
            @Override
            Bitmap make(Context context) {
                return bitmap;
            }
        });
    }

    /** Draws the view as it is now, measured to its wanted size, as the SDK does. */
    public static BitmapDescriptor fromView(View view) {
        if (view == null) return null;
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return fromBitmap(bitmap);
    }

    private abstract static class Formator implements BitmapDescriptor.BitmapFormator {
        private final String id;
        private Bitmap bitmap;

        Formator(String id) {
            this.id = id;
        }

        abstract Bitmap make(Context context);

        @Override
        public Bitmap getBitmap(Context context) {
            if (bitmap == null && context != null) bitmap = make(context);
            return bitmap;
        }

        @Override
        public String getBitmapId() {
            return id;
        }

        @Override
        public int getFormateType() {
            return 0;
        }

        @Override
        public void setScale(int scale) {
        }
    }
}
