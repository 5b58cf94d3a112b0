/*
 * Moves itself vertically with setY between an expanded end (expandTopMargin, the smaller Y) and a
 * collapsed end (collapseTopMargin, the larger Y), acting as nested-scrolling parent for one inner
 * NestedScrollView or RecyclerView. While that inner view shows its top, onNestedPreScroll spends
 * vertical scroll dragging this layout, a nested fling snaps it with expand() or collapse(), and
 * lifting the finger schedules a snap to the nearer end. Both snaps share one ViewPropertyAnimator
 * whose listener keeps the animating flag, which blocks drags and new snaps, and records
 * expandStatus at the end. The inner view and an enclosing SmartRefreshLayout are bound only when
 * the window focus changes.
 */
package com.rendazo.android.common.view;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ext.StyleableIds;

public class NestedScrollFrameLayout extends FrameLayout implements NestedScrollingParent2 {
    private NestedScrollingParentHelper scrollingParentHelper;
    // 收缩后距离顶部的margin值
    private float collapseTopMargin = 0;
    // 展开时距离顶部的margin值
    private float expandTopMargin = 100;
    // 是否展开了
    private boolean expandStatus;

    private int scrollViewId;
    /**
     * Null until the first window focus change, so until then collapse() and expand() move without
     * resetting any inner scroll.
     */
    private View scrollView;
    //是否可以滑动
    private boolean scrollEnabled = true;
    //是否可以上下间滑动
    private boolean flingEnabled = true;
    /**
     * True while the inner view shows its top, kept by listeners from bindChildViods; it gates
     * both accepting a nested scroll and dragging, and stays true if no inner view is bound.
     */
    private boolean atTop = true;
    /**
     * Set and cleared by the animator listener; while true, onNestedPreScroll swallows all scroll
     * and collapse(), expand() and the lift snap do nothing.
     */
    private boolean animating = false;
    private int listChildId;

    private ViewPropertyAnimator animator;
    private int animationDuration = 200;

    public NestedScrollFrameLayout(Context context) {
        this(context, null);
    }

    private SmartRefreshLayout smartRefreshLayout;

    private void animateToCollapse() {
        animator.yBy(collapseTopMargin-expandTopMargin).start();
    }
    private void animateToExpand() {
        animator.yBy(-collapseTopMargin+expandTopMargin).start();
    }
    /**
     * Snaps to the nearer end: with collapsed 500 and expanded 100 the middle is 300, so Y 320
     * collapses and Y 300 expands.
     */
    private Runnable autoSwitchTask = new Runnable() {
        @Override
        public void run() {
            float middle = (collapseTopMargin + expandTopMargin) / 2;
            if (getY() > middle ) {
                collapse();
            }else{
                expand();
            }
        }
    };

    private void initAttributes(Context context, AttributeSet attrs) {
        // The one-argument constructor reaches this through the two-argument one, so every
        // constructor creates the helper and the shared animator here.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.NestedScrollFrameLayout);
        // Without this attribute the id is View.NO_ID, so findViewById yields null and no inner
        // scroll view is tracked.
        scrollViewId = typedArray.getResourceId(StyleableIds.NestedScrollFrameLayout_nfl_scroll_view_id, View.NO_ID);
        listChildId = typedArray.getResourceId(StyleableIds.NestedScrollFrameLayout_nfl_list_child_id, View.NO_ID);
        // Falls back to 0 when the attribute is absent, replacing the field's 100.
        expandTopMargin = typedArray.getDimension(StyleableIds.NestedScrollFrameLayout_nfl_top_margin,0);
        // This sets the animation duration that collapse() and expand() use.
        animationDuration = typedArray.getInt(StyleableIds.NestedScrollFrameLayout_nfl_animation_during, 200);
        typedArray.recycle();
        scrollingParentHelper = new NestedScrollingParentHelper(this);
        animator = animate().setInterpolator(new DecelerateInterpolator()).setDuration(animationDuration);
        animator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                // Expanded is recorded only when Y lands exactly on expandTopMargin; any other end
                // point counts as collapsed.
                recordExpandStatus(getY() == expandTopMargin);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Each focus change runs this again and replaces the scroll listener set before; the
     * SmartRefreshLayout is found only two levels up through a ConstraintLayout parent.
     */
    private void bindChildViews(View container) {
        scrollView = container.findViewById(scrollViewId);

        if (scrollView != null && scrollView instanceof NestedScrollView) {
            ((NestedScrollView) scrollView).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    atTop = scrollY==0;
                }
            });
        }
        if (scrollView != null && scrollView instanceof RecyclerView) {
            ((RecyclerView) scrollView).setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Uses the first attached child's top edge; with no children the previous
                    // atTop stays.
                    if(((RecyclerView) scrollView).getChildAt(0)!=null)
                        atTop = ((RecyclerView) scrollView).getChildAt(0).getTop() == 0;
                }
            });
        }
        if(getParent() instanceof ConstraintLayout){
            ConstraintLayout layout = (ConstraintLayout)getParent();
            if(layout!=null && layout.getParent() instanceof SmartRefreshLayout)
                smartRefreshLayout = (SmartRefreshLayout)layout.getParent();
        }
    }

    public boolean getExpandStatus(){ return this.expandStatus; }
    private void setExpandStatus(boolean expandStatus){
        if(expandStatus == this.expandStatus) return;
        if(expandStatus) animateToExpand();
        if(!expandStatus) animateToCollapse();
        recordExpandStatus(expandStatus);
    }
    private void recordExpandStatus(boolean expandStatus){
        this.expandStatus = expandStatus;
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        // Positive velocityY snaps to the expanded end, negative to the collapsed end; while
        // animating the fling is reported as consumed.
        if(velocityY>0)expand();
        if(velocityY<0)collapse();
        if(animating) return true;
        return super.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Lift posts a snap 100 ms later unless animating; refresh on the enclosing
        // SmartRefreshLayout is off for every action except lift and cancel, which turn it back
        // on.
        int actionMasked = ev.getAction() & MotionEvent.ACTION_MASK;
        if(actionMasked == MotionEvent.ACTION_UP){
            if(!animating) postDelayed(autoSwitchTask,100);
        }
        if (actionMasked ==  MotionEvent.ACTION_UP || actionMasked ==  MotionEvent.ACTION_CANCEL) {
            if(smartRefreshLayout!=null)
                smartRefreshLayout.setEnableRefresh(true);
        }else{
            if(smartRefreshLayout!=null)
                smartRefreshLayout.setEnableRefresh(false);
        }
        return super.dispatchTouchEvent(ev);
    }


    /////////////////////////////////////////////////// ---------- 收缩展开状态样式处理 --------- ////////////////////////////////////////////////////////////////

    public float getCollapseTopMargin() {
        return collapseTopMargin;
    }

    public float getExpandTopMargin() {
        return expandTopMargin;
    }

    public void collapse() {
        // Runs only when Y is smaller than the collapsed end; e.g. Y 100 to collapsed 500 resets
        // the inner view to its top, and a LinearLayoutManager to position 0, then animates yBy
        // 400.
        if (collapseTopMargin - getY() <= 0 || animating){
            return;
        }
        if(scrollView !=null){
            scrollView.scrollTo(0, 0);
            if(scrollView instanceof RecyclerView){
                RecyclerView recyclerView = ((RecyclerView)scrollView);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if(layoutManager!=null && layoutManager instanceof LinearLayoutManager){
                    ((LinearLayoutManager)layoutManager).scrollToPositionWithOffset(0,0);
                }
            }

        }
        animator.setDuration(animationDuration).yBy(collapseTopMargin - getY()).start();

    }
    public void expand() {
        // Runs only when Y is larger than the expanded end; e.g. Y 500 to expanded 100 animates
        // yBy -400.
        if (expandTopMargin - getY() >= 0 || animating){
            return;
        }
        if(scrollView !=null){
            scrollView.scrollTo(0, 0);
        }
        animator.setDuration(animationDuration).yBy(expandTopMargin- getY()).start();

    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }



    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        if(dy==0) return ;
        if(animating) {
           consumed[1] = dy;
            scrollingParentHelper.onStopNestedScroll(target);
            stopNestedScroll();
            return;
        };
        float currTop = getY();
        recordExpandStatus(getY() == expandTopMargin); //立即锁住
        // Upward scroll. With expanded 100 and Y 130: dy 20 consumes 20 and sets Y 110; dy 50
        // would pass 100, so it consumes 30 and pins Y at 100; at or above 100 nothing is
        // consumed.
        if(dy>0 && atTop){

            if (currTop <= expandTopMargin) {
                setY(expandTopMargin);
                return;
            }
            int offsetY = -dy;
            float nextOffset = currTop + offsetY;
            if (nextOffset >= expandTopMargin) {
                consumed[1] = dy;
                setY(nextOffset);
            }
            if(currTop-expandTopMargin < -offsetY){
                consumed[1] =(int)(currTop-expandTopMargin);
                setY(expandTopMargin);
            }
        }
        // Downward scroll; at or below the collapsed end all of dy is consumed without moving.
        // With collapsed 500: from Y 400, dy -10 consumes -10 and sets Y 410; from Y 480, dy -30
        // would pass 500, so consumed[1] becomes 20 and Y is pinned at 500.
        if(dy<0 && atTop){
            if (currTop >= collapseTopMargin) {
                consumed[1] = dy;
                return;
            }
            int offsetY = dy;
            if (currTop <= (collapseTopMargin + offsetY)) {
                consumed[1] = dy;
                setY(currTop - offsetY);
            }
            if(currTop <= collapseTopMargin && currTop - offsetY > collapseTopMargin){
                consumed[1] =(int)(collapseTopMargin-currTop);
                setY(collapseTopMargin);
            }

        }



    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL&&atTop;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes, int type) {
        super.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public void onStopNestedScroll(View target, int type) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Only while collapseTopMargin is still 0 does the current Y become the collapsed end.
        if (collapseTopMargin == 0) collapseTopMargin = getY();
        bindChildViews(this);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
    }

    public void setCollapseTopMargin(float collapseTopMargin) {
        this.collapseTopMargin = collapseTopMargin;
    }

    public void setExpandTopMargin(float expandTopMargin) {
        this.expandTopMargin = expandTopMargin;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener){
    }

    public interface OnScrollListener{

    }

    public NestedScrollFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }


    public NestedScrollFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }



}
