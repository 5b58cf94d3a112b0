/*
 * Draws its drawable in one of three shapeType modes: 0 or any unknown value plain, 1 a circle, 2
 * a rounded rectangle with optional border. Attributes set the radii and stroke, and initPaints
 * then builds the per-corner radii from the top and bottom values. Circle mode makes the measured
 * size square; circle and fill-style rounded modes render the drawable into a view-sized bitmap
 * through the image matrix and paint it with a BitmapShader. Any error while drawing is reported
 * and that frame is left undrawn.
 */
package com.rendazo.android.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import app.ext.ErrorReporter;
import common.R;
import app.ext.StyleableIds;

public class RoundImageView extends AppCompatImageView {

    //类型：圆形或者圆角
    private int shapeType = 0;
    private Paint paint;
    private Path path;
    private RectF rect;
    private BitmapShader bitmapShader;

    private boolean needStroke = false;

    private float strokeWidth = 1;
    private int strokeColor;

    /**
     * Field initializers run after the superclass constructor, so resources are already available
     * here.
     */
    private final int defaultStrokeColor = getResources().getColor(R.color.lib_common_blank);

    private float[] cornerRadii = new float[8];


    /**
     * Truncated to whole pixels, e.g. 4 dp at density 2.625 is 10.5, giving 10.
     */
    private int radius = dpToPx(4);
    private int topRadius = dpToPx(4);
    private int bottomRadius = dpToPx(4);
    PorterDuffXfermode xfermode;

    /**
     * Skips initAttributes, so this form keeps 4 dp radii, no border and stroke color 0, which
     * getStrokeColor turns into the default.
     */
    public RoundImageView(Context context) {
        super(context);
        initPaints();
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
        initPaints();
    }
    private int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,getResources().getDisplayMetrics());

    }
    /**
     * The bitmap matches the view size, so its shader lines up with the view origin; a zero width
     * or height makes createBitmap throw, which onDraw's catch reports.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        int width = getWidth();
        int height = getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        final Matrix matrix = getImageMatrix();
        if (matrix != null) {
            canvas.concat(matrix);
        }
        drawable.draw(canvas);
        return bitmap;
    }

    private void initPaints() {
        rect = new RectF();
        path = new Path();
        // Path.addRoundRect reads x,y pairs clockwise from top-left, so entries 0 to 3 set both
        // top corners and 4 to 7 both bottom corners.
        for (int i = 0; i < 4; i++) {
            cornerRadii[i] = topRadius;
        }
        for (int i = 4; i < 8; i++) {
            cornerRadii[i] = bottomRadius;
        }
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setAntiAlias(true);
    }
    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.RoundImageView, defStyle,0);
        if(a.hasValue(StyleableIds.RoundImageView_sx_base_type))
            shapeType = a.getInt(StyleableIds.RoundImageView_sx_base_type, 0);

        if(a.hasValue(StyleableIds.RoundImageView_sx_base_radius)){
            radius = a.getDimensionPixelSize(StyleableIds.RoundImageView_sx_base_radius, radius);
        }
        // radius becomes the fallback for each side: radius 8 dp with only top 12 dp set gives top
        // 12 and bottom 8, which sends onDraw to the per-corner path.
        topRadius = a.hasValue(StyleableIds.RoundImageView_sx_base_top_radius)? a.getDimensionPixelSize(StyleableIds.RoundImageView_sx_base_top_radius, radius) : radius;
        bottomRadius = a.hasValue(StyleableIds.RoundImageView_sx_base_bottom_radius)? a.getDimensionPixelSize(StyleableIds.RoundImageView_sx_base_bottom_radius, radius) : radius;

        needStroke = a.hasValue(StyleableIds.RoundImageView_sx_base_needStroke)&& a.getBoolean(StyleableIds.RoundImageView_sx_base_needStroke, false);
        strokeColor = a.hasValue(StyleableIds.RoundImageView_sx_base_stroke_color)? a.getColor(StyleableIds.RoundImageView_sx_base_stroke_color, defaultStrokeColor) :defaultStrokeColor;
        strokeWidth = a.hasValue(StyleableIds.RoundImageView_sx_base_stroke_width)? a.getDimensionPixelSize(StyleableIds.RoundImageView_sx_base_stroke_width, dpToPx(1)) : dpToPx(1);

        a.recycle();
    }
    private int getStrokeColor() {
        return strokeColor == 0 ? defaultStrokeColor : strokeColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (shapeType == 1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int size = Math.min(this.getMeasuredHeight(), this.getMeasuredWidth());
            this.setMeasuredDimension(size, size);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            Drawable drawable = getDrawable();
            Matrix imageMatrix = getImageMatrix();

            if (drawable == null) {
                return;
            }

            if (drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0) {
                return;
            }

            //在没有填充且没有Matrix存在时，不处理
            if (imageMatrix == null && getPaddingTop() == 0 && getPaddingLeft() == 0) {
                drawable.draw(canvas);
                return;
            }
            int saveCount = canvas.getSaveCount();
            // saveCount is taken before this save, so the final restore also undoes the padding
            // clip and any matrix.
            canvas.save();

            if (getCropToPadding()) {
                final int scrollX = getScrollX();
                final int scrollY = getScrollY();
                canvas.clipRect(scrollX + getPaddingLeft(), scrollY + getPaddingTop(),
                        scrollX + getRight() - getLeft() - getPaddingRight(),
                        scrollY + getBottom() - getTop() - getPaddingBottom());
            }

            switch (shapeType) {
                case 0://普通
                default:
                    if (imageMatrix != null) {
                        canvas.concat(imageMatrix);
                    }
                    drawable.draw(canvas);
                    break;
                case 1://圆形
                    Bitmap bitmapCircle = drawableToBitmap(drawable);
                    bitmapShader = new BitmapShader(bitmapCircle, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                    paint.setShader(bitmapShader);
                    // Radius is half the width; onMeasure made the view square, so the circle fits
                    // both sides.
                    canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f, paint);
                    break;
                case 2://圆角
                    rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
                    Bitmap bitmapQuad = null;
                    // Border mode draws the image through super.onDraw clipped to a uniform-radius
                    // path, then outlines the shape with the stroke paint; otherwise the shader
                    // paint fills the shape with the image.
                    if (needStroke) { //边框, 切边框区域
                        paint.setStrokeWidth(strokeWidth);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setColor(getStrokeColor());
                        path.reset();
                        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
                        canvas.clipPath(path);
                        super.onDraw(canvas);
                    } else {
                        bitmapQuad = drawableToBitmap(drawable);
                        BitmapShader quadShader = new BitmapShader(bitmapQuad, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                        paint.setShader(quadShader);
                    }

                    // The layer is bounded by the padded rect and composited with the same paint
                    // on restore.
                    int sc = canvas.saveLayer(rect, paint);
                    paint.setXfermode(xfermode);
                    // Uniform radii use drawRoundRect; mixed top and bottom radii use the
                    // per-corner path.
                    if(topRadius == radius && bottomRadius == radius){
                        canvas.drawRoundRect(rect, radius, radius, paint);
                    }else {
                        path.reset();
                        path.addRoundRect(rect, cornerRadii, Path.Direction.CW);
                        canvas.drawPath(path, paint);
                    }
                    canvas.restoreToCount(sc);
                    break;
            }
            canvas.restoreToCount(saveCount);
        } catch (Throwable e) {
            ErrorReporter.report( new Throwable("RoundImageView onDraw error",e));
        }
    }
}
