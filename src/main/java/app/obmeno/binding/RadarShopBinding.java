/*
 * Binds a layout with a ConstraintLayout root to twenty-five required child views behind the
 * AndroidX ViewBinding interface. These include a NestedScrollView, three RecyclerViews, a
 * RadarChart from the MPAndroidChart library and ten TextViews. The static bind method performs
 * twenty-five id lookups in a fixed order, each nested inside the success of the one before, so
 * the first absent view stops the search. On success it passes every view to the private
 * constructor; on failure it throws a NullPointerException naming the missing id. Callers then
 * read the public final fields directly.
 */
package app.obmeno.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.RadarChart;
import com.rendazo.sscm.dorlerio.ui.view.CircleImageView;

import app.res2.ViewIds;

public final class RadarShopBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the view passed to bind, cast to ConstraintLayout only after all
     * children are found.
     */
    private final ConstraintLayout rootView;

    /**
     * Every public field is final and set once by the private constructor, and bind never passes
     * null, so after a successful bind none of them is null.
     */
    public final CircleImageView circleImageView;
    /**
     * Looked up by cl_bottom_content, an id AddPointBinding also resolves; each lookup is confined
     * to its own root, so the two do not collide.
     */
    public final ConstraintLayout clBottomContent;
    public final ConstraintLayout clOpenShopTop;
    /**
     * Typed as FrameLayout, so the view with fl_radar must be a FrameLayout or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    public final FrameLayout flRadar;
    /**
     * llAddShop, llContainer and llTop use the AppCompat LinearLayoutCompat, so a plain
     * LinearLayout under these ids would fail the casts in bind.
     */
    public final LinearLayoutCompat llAddShop;
    public final LinearLayoutCompat llContainer;
    public final LinearLayoutCompat llTop;
    /**
     * The view under nsv_view must be an AndroidX NestedScrollView; a platform ScrollView with the
     * same id would fail the cast in bind.
     */
    public final NestedScrollView nsvView;
    /**
     * Cast to RadarChart from MPAndroidChart, so the layout must declare that class for
     * radar_chart; a plain View there fails the cast.
     */
    public final RadarChart radarChart;
    /**
     * There are three separate RecyclerView fields, one per id: rv_open_shop, rv_radar and
     * rv_recommend_shop. Each is required, so a layout that hides one must still keep that view in
     * the hierarchy.
     */
    public final RecyclerView rvOpenShop;
    public final RecyclerView rvRadar;
    public final RecyclerView rvRecommendShop;
    /**
     * tvOpenShopDesc1 and tvOpenShopDesc2 are looked up one after the other, so a layout missing
     * both reports tv_open_shop_desc1.
     */
    public final TextView tvOpenShopDesc1;
    public final TextView tvOpenShopDesc2;
    public final TextView tvOpenShopTitle;
    public final TextView tvRadarDesc;
    public final TextView tvRadarListDesc;
    public final TextView tvRadarTitle;
    public final TextView tvRadarTitleRequire;
    public final TextView tvRecommendShopTitle;
    public final TextView tvRecommendShopTitleRequire;
    public final TextView tvTitle;
    /**
     * viewGap, viewShadow and viewTrigger are typed as plain View, so any widget class carrying
     * these ids passes the cast.
     */
    public final View viewGap;
    public final View viewShadow;
    public final View viewTrigger;

    /**
     * Private, so instances exist only through bind. The argument order must match the field list,
     * because many parameters share a type and a swapped pair would still compile.
     */
    private RadarShopBinding(
            final ConstraintLayout rootView,
            final CircleImageView circleImageView,
            final ConstraintLayout clBottomContent,
            final ConstraintLayout clOpenShopTop,
            final FrameLayout flRadar,
            final LinearLayoutCompat llAddShop,
            final LinearLayoutCompat llContainer,
            final LinearLayoutCompat llTop,
            final NestedScrollView nsvView,
            final RadarChart radarChart,
            final RecyclerView rvOpenShop,
            final RecyclerView rvRadar,
            final RecyclerView rvRecommendShop,
            final TextView tvOpenShopDesc1,
            final TextView tvOpenShopDesc2,
            final TextView tvOpenShopTitle,
            final TextView tvRadarDesc,
            final TextView tvRadarListDesc,
            final TextView tvRadarTitle,
            final TextView tvRadarTitleRequire,
            final TextView tvRecommendShopTitle,
            final TextView tvRecommendShopTitleRequire,
            final TextView tvTitle,
            final View viewGap,
            final View viewShadow,
            final View viewTrigger) {
        this.rootView = rootView;
        this.circleImageView = circleImageView;
        this.clBottomContent = clBottomContent;
        this.clOpenShopTop = clOpenShopTop;
        this.flRadar = flRadar;
        this.llAddShop = llAddShop;
        this.llContainer = llContainer;
        this.llTop = llTop;
        this.nsvView = nsvView;
        this.radarChart = radarChart;
        this.rvOpenShop = rvOpenShop;
        this.rvRadar = rvRadar;
        this.rvRecommendShop = rvRecommendShop;
        this.tvOpenShopDesc1 = tvOpenShopDesc1;
        this.tvOpenShopDesc2 = tvOpenShopDesc2;
        this.tvOpenShopTitle = tvOpenShopTitle;
        this.tvRadarDesc = tvRadarDesc;
        this.tvRadarListDesc = tvRadarListDesc;
        this.tvRadarTitle = tvRadarTitle;
        this.tvRadarTitleRequire = tvRadarTitleRequire;
        this.tvRecommendShopTitle = tvRecommendShopTitle;
        this.tvRecommendShopTitleRequire = tvRecommendShopTitleRequire;
        this.tvTitle = tvTitle;
        this.viewGap = viewGap;
        this.viewShadow = viewShadow;
        this.viewTrigger = viewTrigger;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RadarShopBinding bind(@NonNull final View rootView) {
        // i is overwritten before each of the twenty-five lookups. When a lookup returns null, the
        // chain of ifs ends and i still holds that id for the message.
        int i = ViewIds.circle_image_view;
        // findChildViewById walks rootView's direct children in order and searches each subtree,
        // returning the first match or null. It never matches rootView itself. If rootView is not
        // a ViewGroup, this first lookup returns null and bind throws naming circle_image_view.
        CircleImageView circleImageView = ViewBindings.findChildViewById(rootView, i);
        if (circleImageView != null) {
            i = ViewIds.cl_bottom_content;
            ConstraintLayout clBottomContent = ViewBindings.findChildViewById(rootView, i);
            if (clBottomContent != null) {
                i = ViewIds.cl_open_shop_top;
                ConstraintLayout clOpenShopTop = ViewBindings.findChildViewById(rootView, i);
                if (clOpenShopTop != null) {
                    // When several views are missing, only the earliest in this lookup order is
                    // reported; for example, absent fl_radar and tv_title report fl_radar.
                    i = ViewIds.fl_radar;
                    FrameLayout flRadar = ViewBindings.findChildViewById(rootView, i);
                    if (flRadar != null) {
                        i = ViewIds.ll_add_shop;
                        LinearLayoutCompat llAddShop = ViewBindings.findChildViewById(rootView, i);
                        if (llAddShop != null) {
                            i = ViewIds.ll_container;
                            LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, i);
                            if (llContainer != null) {
                                i = ViewIds.ll_top;
                                LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, i);
                                if (llTop != null) {
                                    i = ViewIds.nsv_view;
                                    // If two views under the root share an id, the one in the
                                    // earliest child subtree is bound, so duplicate ids bind
                                    // whichever view appears first.
                                    NestedScrollView nsvView = ViewBindings.findChildViewById(rootView, i);
                                    if (nsvView != null) {
                                        i = ViewIds.radar_chart;
                                        // The RadarChart found here is stored as it is; bind does
                                        // not configure the chart, so setup falls to whoever holds
                                        // the binding.
                                        RadarChart radarChart = ViewBindings.findChildViewById(rootView, i);
                                        if (radarChart != null) {
                                            i = ViewIds.rv_open_shop;
                                            // bind sets no adapter or layout manager on any of the
                                            // three RecyclerViews; the caller must attach them.
                                            RecyclerView rvOpenShop = ViewBindings.findChildViewById(rootView, i);
                                            if (rvOpenShop != null) {
                                                i = ViewIds.rv_radar;
                                                RecyclerView rvRadar = ViewBindings.findChildViewById(rootView, i);
                                                if (rvRadar != null) {
                                                    i = ViewIds.rv_recommend_shop;
                                                    RecyclerView rvRecommendShop = ViewBindings.findChildViewById(rootView, i);
                                                    if (rvRecommendShop != null) {
                                                        i = ViewIds.tv_open_shop_desc1;
                                                        TextView tvOpenShopDesc1 = ViewBindings.findChildViewById(rootView, i);
                                                        if (tvOpenShopDesc1 != null) {
                                                            i = ViewIds.tv_open_shop_desc2;
                                                            TextView tvOpenShopDesc2 = ViewBindings.findChildViewById(rootView, i);
                                                            if (tvOpenShopDesc2 != null) {
                                                                i = ViewIds.tv_open_shop_title;
                                                                TextView tvOpenShopTitle = ViewBindings.findChildViewById(rootView, i);
                                                                if (tvOpenShopTitle != null) {
                                                                    // With radar_chart through tv_open_shop_title all
                                                                    // present, a missing tv_radar_desc leaves i as
                                                                    // ViewIds.tv_radar_desc, and the message names it.
                                                                    i = ViewIds.tv_radar_desc;
                                                                    TextView tvRadarDesc = ViewBindings.findChildViewById(rootView, i);
                                                                    if (tvRadarDesc != null) {
                                                                        i = ViewIds.tv_radar_list_desc;
                                                                        TextView tvRadarListDesc = ViewBindings.findChildViewById(rootView, i);
                                                                        if (tvRadarListDesc != null) {
                                                                            i = ViewIds.tv_radar_title;
                                                                            TextView tvRadarTitle = ViewBindings.findChildViewById(rootView, i);
                                                                            if (tvRadarTitle != null) {
                                                                                i = ViewIds.tv_radar_title_require;
                                                                                // The require labels are mandatory like every other
                                                                                // view here. bind has no optional lookups, so each
                                                                                // of the twenty-five ids must exist.
                                                                                TextView tvRadarTitleRequire = ViewBindings.findChildViewById(rootView, i);
                                                                                if (tvRadarTitleRequire != null) {
                                                                                    i = ViewIds.tv_recommend_shop_title;
                                                                                    TextView tvRecommendShopTitle = ViewBindings.findChildViewById(rootView, i);
                                                                                    if (tvRecommendShopTitle != null) {
                                                                                        i = ViewIds.tv_recommend_shop_title_require;
                                                                                        TextView tvRecommendShopTitleRequire = ViewBindings.findChildViewById(rootView, i);
                                                                                        if (tvRecommendShopTitleRequire != null) {
                                                                                            i = ViewIds.tv_title;
                                                                                            // tv_title is also resolved by other bindings in
                                                                                            // this package, but each lookup searches only under
                                                                                            // the root passed in, so the ids do not clash across
                                                                                            // layouts.
                                                                                            TextView tvTitle = ViewBindings.findChildViewById(rootView, i);
                                                                                            if (tvTitle != null) {
                                                                                                i = ViewIds.view_gap;
                                                                                                View viewGap = ViewBindings.findChildViewById(rootView, i);
                                                                                                if (viewGap != null) {
                                                                                                    i = ViewIds.view_shadow;
                                                                                                    View viewShadow = ViewBindings.findChildViewById(rootView, i);
                                                                                                    if (viewShadow != null) {
                                                                                                        i = ViewIds.view_trigger;
                                                                                                        // viewTrigger is the last lookup; reaching its null
                                                                                                        // check means the other twenty-four views were all
                                                                                                        // found.
                                                                                                        View viewTrigger = ViewBindings.findChildViewById(rootView, i);
                                                                                                        if (viewTrigger != null) {
                                                                                                            // rootView is cast to ConstraintLayout here, after
                                                                                                            // every lookup, so a root of another class throws
                                                                                                            // ClassCastException instead of the missing-view
                                                                                                            // exception.
                                                                                                            return new RadarShopBinding((ConstraintLayout) rootView,
                                                                                                                    circleImageView,
                                                                                                                    clBottomContent,
                                                                                                                    clOpenShopTop,
                                                                                                                    flRadar,
                                                                                                                    llAddShop, llContainer, llTop, nsvView, radarChart, rvOpenShop, rvRadar,
                                                                                                                    rvRecommendShop,
                                                                                                                    tvOpenShopDesc1,
                                                                                                                    tvOpenShopDesc2,
                                                                                                                    tvOpenShopTitle,
                                                                                                                    tvRadarDesc,
                                                                                                                    tvRadarListDesc,
                                                                                                                    tvRadarTitle,
                                                                                                                    tvRadarTitleRequire,
                                                                                                                    tvRecommendShopTitle,
                                                                                                                    tvRecommendShopTitleRequire,
                                                                                                                    tvTitle,
                                                                                                                    viewGap,
                                                                                                                    viewShadow,
                                                                                                                    viewTrigger);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a null lookup; getResourceName turns i into a package:type/entry
        // string, which is appended to the fixed message.
        String missingId = rootView.getResources().getResourceName(i);

        // bind throws rather than returning null, so a RadarShopBinding is either fully populated
        // or not created at all.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
