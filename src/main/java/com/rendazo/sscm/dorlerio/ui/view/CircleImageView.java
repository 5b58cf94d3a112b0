/*
 * Draws an image view on a filled oval background and forwards view animation start and end to an
 * optional listener. init runs from both constructors and builds that background. With
 * useOvalShape true, a plain oval ShapeDrawable plus view elevation gives the shadow. Otherwise a
 * ShadowOvalShape paints a gradient ring, padding keeps the image inside it, and onMeasure widens
 * the view by the shadow on every side. backgroundColor tracks the colour last applied to the
 * background paint.
 */
package com.rendazo.sscm.dorlerio.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.R;

public class CircleImageView extends AppCompatImageView {

    /**
     * Alpha of the shadow-layer colour, which Color.argb combines with black RGB.
     */
    private static final int KEY_SHADOW_COLOR = 0x1E;//阴影颜色的透明度

    private Animation.AnimationListener animationListener;//动画监听器
    private int shadowRadius;//阴影半径
    private int backgroundColor;//背景色

    public CircleImageView(Context context) {
        super(context);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    //是否使用椭圆形状（由 elevation 绘制阴影）
    private boolean useOvalShape() {
        return true;
    }

    private void init() {
        float density = getContext().getResources().getDisplayMetrics().density;//密度
        // These are dp values scaled to pixels and truncated: at density 2 the Y offset is (int)
        // 3.5 = 3, the radius 7 and the elevation 8.
        final int shadowYOffset = (int) (1.75f * density);//Y偏移
        final int shadowXOffset = (int) (0 * density);//X偏移
        shadowRadius = (int) (3.5f * density);//阴影半径

        ShapeDrawable circle;//根据情况选择使用Drawable类型
        //获取背景色
        TypedArray a = getContext().obtainStyledAttributes(R.styleable.SwipeRefreshLayout);
        // No AttributeSet is passed, so the value comes from the theme, falling back to 0xfffafafa
        // when unset; the TypedArray must be recycled after reading.
        backgroundColor = a.getColor(R.styleable.SwipeRefreshLayout_swipeRefreshLayoutProgressSpinnerBackgroundColor, 0xfffafafa);
        a.recycle();

        //使用椭圆形
        if (useOvalShape()) {
            circle = new ShapeDrawable(new OvalShape());
            ViewCompat.setElevation(this, 4f * density);
        } else {//使用自定义阴影形状
            OvalShape oval = new ShadowOvalShape(this, shadowRadius);
            circle = new ShapeDrawable(oval);
            setLayerType(View.LAYER_TYPE_SOFTWARE, circle.getPaint());
            circle.getPaint().setShadowLayer(shadowRadius, shadowXOffset, shadowYOffset, Color.argb(KEY_SHADOW_COLOR, 0, 0, 0));
            int padding = shadowRadius;
            //为加大阴影范围使View范围扩大加上了阴影半径的值，设置一个内边距让图像不被拉伸
            setPadding(padding, padding, padding, padding);
        }
        //设置颜色和背景
        circle.getPaint().setColor(backgroundColor);
        ViewCompat.setBackground(this, circle);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public void onAnimationEnd() {
        super.onAnimationEnd();
        // Passes the animation currently set on the view; with no listener only the superclass
        // runs.
        if (animationListener != null) animationListener.onAnimationEnd(getAnimation());
    }

    @Override
    public void onAnimationStart() {
        super.onAnimationStart();
        if (animationListener != null) animationListener.onAnimationStart(getAnimation());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: a 40 px measurement with shadowRadius 7 becomes 54 px, matching the 7 px
        // padding on each side.
        if (!useOvalShape()) {
            //因为为加大阴影范围使View范围扩大加上了阴影半径的值，这里确保未被拉伸
            setMeasuredDimension(getMeasuredWidth() + shadowRadius * 2, getMeasuredHeight() + shadowRadius * 2);
        }
    }

    /**
     * Set the listener to be notified when the animation starts and ends
     *
     * @param listener The {@link android.view.animation.Animation.AnimationListener listener}
     */
    public void setAnimationListener(Animation.AnimationListener listener) {
        this.animationListener = listener;
    }

    /**
     * Recolours the existing ShapeDrawable's paint in place, so the oval shape is kept; if the
     * background is anything else, nothing changes, not even the stored field.
     */
    @Override
    public void setBackgroundColor(int colorRes) {
        //修改背景颜色为要修改的颜色值
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(colorRes);
            backgroundColor = colorRes;
        }
    }

    /**
     * Paints a gradient disc across the whole host width, then the fill circle inset by
     * shadowRadius, so the gradient shows only as a ring of that width.
     */
    private static class ShadowOvalShape extends OvalShape {
        private CircleImageView host;//拥有者
        private Paint shadowPaint;//用于绘制阴影的画笔
        private int shadowRadius;//增加的阴影半径

        ShadowOvalShape(CircleImageView host, int shadowRadius) {
            this.host = host;
            shadowPaint = new Paint();
            this.shadowRadius = shadowRadius;
            updateShader((int) rect().width());
        }

        /**
         * The gradient is centred at half the shape width with radius shadowRadius; CLAMP keeps
         * the transparent end colour beyond that radius.
         */
        private void updateShader(int size) {
            //创建放射渐变，从圆心的半透明黑色过渡到外层的透明，形成阴影过渡效果
            shadowPaint.setShader(new RadialGradient(size / 2, size / 2, shadowRadius, new int[]{0x3D000000, 0x00000000}, null, Shader.TileMode.CLAMP));
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            // Uses the host view size, not the shape bounds: for a 54 px wide view the centre is
            // 27, the gradient circle radius is 27 and the fill radius is 27 - 7 = 20.
            int viewWidth = host.getWidth() / 2;
            int viewHeight = host.getHeight() / 2;
            //画阴影圆
            canvas.drawCircle(viewWidth, viewHeight, (float) viewWidth, shadowPaint);
            //画正常圆
            canvas.drawCircle(viewWidth, viewHeight, (float) (viewWidth - shadowRadius), paint);
        }

        @Override
        protected void onResize(float width, float height) {
            super.onResize(width, height);
            // Rebuilds the shader on each resize because the gradient centre depends on the width.
            updateShader((int) width);
        }
    }
}
