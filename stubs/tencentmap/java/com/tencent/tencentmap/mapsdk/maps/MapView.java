// Stand-in for com.tencent.tencentmap.mapsdk.maps.MapView of the Tencent map SDK 4.3.9.9, whose static init loads
// the native engine txmapengine (an Android .so that can't load on this host). This view hands out the plain Java
// StandInTencentMap, draws a plain background with the overlays on it (no tiles), turns a tap into a marker or map
// click and a drag into a camera move, and passes the activity lifecycle on (onDestroy ends the map).
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;

import java.util.List;

public class MapView extends FrameLayout {
    private static final int BACKGROUND = Color.rgb(0xF5, 0xF3, 0xF0);
    private final StandInTencentMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float downX, downY, lastX, lastY;
    private boolean dragging;
    private int[] mapPadding = new int[4];

    public MapView(Context context) {
        this(context, null, 0);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        map = new StandInTencentMap(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
        setClickable(true);
    }

    public TencentMap getMap() {
        return map;
    }

    /** The map counts as loaded once the view is on screen (the engine's first frame). */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(map::loaded);
    }

    /** Like the engine's surface inside it, the map takes all the room it may have, also when wrap_content. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        map.changed();
    }

    /** A tap is a marker or map click; a drag moves the camera with the finger. */
    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Only one-finger taps and drags are handled here. The SDK's pinch zoom, rotation, tilt
        // and fling gestures have no effect in this stub, and scroll is the only UiSettings switch
        // that is read.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(ev.getX() - downX, ev.getY() - downY) > touchSlop) dragging = true;
                if (dragging) {
                    map.dragBy(ev.getX() - lastX, ev.getY() - lastY);
                    lastX = ev.getX();
                    lastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.dragEnded();
                } else {
                    map.tap(ev.getX(), ev.getY());
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) map.dragEnded();
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    /**
     * onStart, onResume, onPause, onRestart and onStop do nothing in this stub, while the SDK's
     * MapView passes them on to its engine to pause and resume rendering.
     */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onRestart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        map.destroy();
    }

    public void setMapPadding(int left, int top, int right, int bottom) {
        mapPadding = new int[]{left, top, right, bottom};
    }

    public int[] getMapPadding() {
        return mapPadding;
    }

    /** Plain background, then polygons, circles, lines and markers by z-index, then the my-location dot. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(BACKGROUND);
        Projection pr = map.getProjection();
        for (StandInOverlays.Overlay o : map.byZ()) {
            if (!o.visible) continue;
            if (o instanceof StandInOverlays.PolygonImpl) {
                StandInOverlays.PolygonImpl g = (StandInOverlays.PolygonImpl) o;
                Path path = path(pr, g.getPoints(), true);
                fillAndStroke(canvas, path, g.getFillColor(), g.getStrokeColor(), g.getStrokeWidth());
            } else if (o instanceof StandInOverlays.CircleImpl) {
                StandInOverlays.CircleImpl c = (StandInOverlays.CircleImpl) o;
                if (c.getCenter() == null) continue;
                Point p = pr.toScreenLocation(c.getCenter());
                float r = (float) (c.getRadius() / pr.metersPerPixel(c.getCenter().latitude));
                Path path = new Path();
                path.addCircle(p.x, p.y, r, Path.Direction.CW);
                fillAndStroke(canvas, path, c.getFillColor(), c.getStrokeColor(), c.getStrokeWidth());
            } else if (o instanceof StandInOverlays.PolylineImpl) {
                StandInOverlays.PolylineImpl l = (StandInOverlays.PolylineImpl) o;
                // Lines are drawn as plain strokes of one colour and width, and any other styling
                // in PolylineOptions is not drawn in this stub, unlike the SDK.
                fillAndStroke(canvas, path(pr, l.getPoints(), false), 0, l.options.getColor(), l.options.getWidth());
            } else if (o instanceof StandInOverlays.MarkerImpl) {
                StandInOverlays.MarkerImpl m = (StandInOverlays.MarkerImpl) o;
                if (m.getPosition() == null) continue;
                Rect r = m.screenRect();
                Bitmap b = m.bitmap();
                paint.setAlpha(Math.round(255 * m.getAlpha()));
                if (b != null) {
                    // The icon is drawn unrotated, unlike the SDK: the marker's rotation is kept
                    // but never applied when drawing.
                    canvas.drawBitmap(b, null, r, paint);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.RED);
                    canvas.drawCircle(r.exactCenterX(), r.exactCenterY(), r.width() / 4f, paint);
                }
                paint.setAlpha(255);
            }
        }
        Location me = map.getMyLocation();
        if (map.isMyLocationEnabled() && me != null) {
            Point p = pr.toScreenLocation(new LatLng(me.getLatitude(), me.getLongitude()));
            MyLocationStyle style = map.myLocationStyle();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(style != null ? style.getFillColor() : Color.argb(0x33, 0x00, 0x7A, 0xFF));
            canvas.drawCircle(p.x, p.y, me.getAccuracy() / (float) pr.metersPerPixel(me.getLatitude()), paint);
            paint.setColor(Color.rgb(0x00, 0x7A, 0xFF));
            canvas.drawCircle(p.x, p.y, 8, paint);
        }
    }

    private static Path path(Projection pr, List<LatLng> points, boolean close) {
        Path path = new Path();
        if (points == null) return path;
        for (int i = 0; i < points.size(); i++) {
            Point p = pr.toScreenLocation(points.get(i));
            if (i == 0) path.moveTo(p.x, p.y); else path.lineTo(p.x, p.y);
        }
        if (close) path.close();
        return path;
    }

    private void fillAndStroke(Canvas canvas, Path path, int fill, int stroke, float width) {
        if (Color.alpha(fill) != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fill);
            canvas.drawPath(path, paint);
        }
        if (width > 0 && Color.alpha(stroke) != 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(width);
            paint.setColor(stroke);
            canvas.drawPath(path, paint);
        }
    }
}
