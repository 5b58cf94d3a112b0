/*
 * A LinearLayout of TabView children that picks the selected tab itself rather than through the
 * tabs' own clicks. setItem adds the tabs unclickable with equal weights, so touches reach this
 * layout; onTouchEvent keeps a copy of the last lift event, and performClick hit-tests visible
 * children against it. selectTab then checks the hit tab, unchecks the rest and notifies the
 * listener, while setSelection does the same by child index with selectedByUser false.
 */
package com.rendazo.android.common.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.ext.ErrorReporter;
import app.ext.ViewIds;

public class NormalTabLayout extends LinearLayout {

    private float tabCount = 0;
    private OnTabClickListener tabClickListener;
    private View selectedView;
    List<? extends TabView> tabs;
    /**
     * Owned copy of the latest ACTION_UP; the previous copy is recycled before each replacement.
     */
    private MotionEvent lastUpEvent;
    private int tabViewHeight;

    public abstract static class TabView extends FrameLayout {

        public TabView(Context context) {
            super(context);
        }

        public TabView(Context context, AttributeSet attributeSet) {
            super(context,attributeSet);
        }

        public TabView(Context context, AttributeSet attributeSet,int i) {
            super(context, attributeSet, i);
        }

        public abstract void setChecked(boolean checked);

    }

    public NormalTabLayout(Context context) {
        this(context, null);
    }

    public NormalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        enableTabs();
    }

    /**
     * Hit rects and the event share this layout's coordinates; GONE tabs are neither selected nor
     * unselected, a miss changes nothing, and if rects overlap the last matching child wins.
     */
    private void selectTouchedTab() {
        if (lastUpEvent != null) {
            View selectedTab = null;
            List<View> unSelectedTabs = new ArrayList<>();
            int tabsCount = getChildCount();
            for (int i = 0; i < tabsCount; i++) {
                View currentTab = getChildAt(i);
                if (currentTab.getVisibility() == View.GONE) {
                    continue;
                }
                Rect touchibleRect = new Rect();
                currentTab.getHitRect(touchibleRect);
                if (touchibleRect.contains((int) lastUpEvent.getX(), (int) lastUpEvent.getY())) {
                    selectedTab = currentTab;
                } else {
                    unSelectedTabs.add(currentTab);
                }
            }
            if (selectedTab != null) {
                selectTab(selectedTab, unSelectedTabs);
            }
        }
    }

    private void enableTabs() {
        setEnabled(true);
        setClickable(true);
    }

    /**
     * A tap on the current tab only reports reselection. A tab tagged true for skip-status-handle
     * is reported as selected but keeps every checked state and selectedView unchanged. Indexes
     * come from tabs, so a child not in that list reports -1.
     */
    private void selectTab(View selectedTab, List<View> unSelectedTabs) {

        if (selectedView != null && selectedView.equals(selectedTab)) {
            if (tabClickListener != null) {
                tabClickListener.onTabReselected(selectedTab,tabs.indexOf(selectedTab));
            }
        } else {
            Object skipStatusHandle = selectedTab.getTag(ViewIds.view_tag_skip_status_handle);
            if (skipStatusHandle != null) {
                if (skipStatusHandle instanceof Boolean) {
                    if ((Boolean) skipStatusHandle) {
                        if (tabClickListener != null) {
                            tabClickListener.onTabSelected(selectedTab, tabs.indexOf(selectedTab),true);
                        }
                        return;
                    }
                }
            }
            selectedView = selectedTab;
            if(selectedTab instanceof TabView){
                ((TabView)selectedTab).setChecked(true);
            }
            // Other tabs are always unchecked; the listener is told only when one is set.
            if (tabClickListener != null) {
                tabClickListener.onTabSelected(selectedTab, tabs.indexOf(selectedTab),true);
            }
            for (View tab : unSelectedTabs) {
                if(tab instanceof TabView)
                    ((TabView) tab).setChecked(false);
                if (tabClickListener != null)
                    tabClickListener.onTabUnselected(tab);
            }
        }
    }

    /**
     * An out-of-range index makes List.get throw.
     */
    public TabView getTab(int index) {
        if (tabs == null || tabs.isEmpty()) {
            return null;
        }
        return tabs.get(index);
    }

    /**
     * Returns 0 when nothing is selected, and -1 if the selected view is not in tabs.
     */
    public int getSelectionPosition(){
        if(selectedView!=null){
            return tabs.indexOf(selectedView);
        }
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (lastUpEvent != null) {
                lastUpEvent.recycle();
            }
            lastUpEvent = MotionEvent.obtain(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        selectTouchedTab();
        return super.performClick();
    }

    public void setItem(List<? extends TabView> ts){
        if(ts==null || ts.isEmpty()){
            return;
        }
        // A null or empty list leaves the previous tabs; otherwise weightSum equals the count, and
        // width 0 with weight 1 splits the width evenly, e.g. four tabs get a quarter each.
        this.tabs= ts;
        tabCount = ts.size();
        setWeightSum(tabCount);
        for(TabView t:ts){
            try {
                // Detached first because addView throws for a view that already has a parent; a
                // failure is reported and the loop continues with the next tab.
                if(t.getParent()!=null)
                    ((ViewGroup)t.getParent()).removeView(t);
                t.setClickable(false);
                addView(t);
                LinearLayout.LayoutParams lp = ((LinearLayout.LayoutParams) t.getLayoutParams());
                lp.height= tabViewHeight;
                lp.width = 0;
                lp.weight = 1;

            } catch (Throwable e) {
                ErrorReporter.report( new Throwable("setItem error",e));
            }
        }
    }


    public void setSelection(int position){
        // Uses child index, not tabs index; an out-of-range position gives null and skips the
        // listener. The listener fires before checked states change, and the loop stops at the
        // first child that is not a TabView.
        selectedView = getChildAt(position);
        //切换tab项时回调tabClickListener
        if(tabClickListener !=null && selectedView!=null)
            tabClickListener.onTabSelected(selectedView, position, false);
        for(int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if(view instanceof NormalTabLayout.TabView){
                if(i == position){
                    ((NormalTabLayout.TabView)view).setChecked(true);
                }else{
                    ((NormalTabLayout.TabView)view).setChecked(false);
                }
            }else{
                return;
            }
        }
    }

    public interface OnTabClickListener {

        void onTabSelected(View view, int index, boolean selectedByUser);

        void onTabReselected(View view, int index);

        void onTabUnselected(View view);
    }

    public void setTabClickListener(OnTabClickListener tc){
        this.tabClickListener = tc;
    }

    public void setTabViewHeight(int h){
        this.tabViewHeight = h;
    }
}
