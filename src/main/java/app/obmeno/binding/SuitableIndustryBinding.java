/*
 * Binds a ConstraintLayout-rooted page with a scroll container, a radar chart, a float layout for
 * tags, several label and detail texts, and plain View instances. inflate loads
 * ugcm_fragment_suitable_industry and forwards the view to bind. bind resolves twelve children in
 * a fixed order and returns a binding once all exist. Otherwise it throws a NullPointerException
 * carrying the resource name of the first one not found. The binding sets no content, so callers
 * fill the views through the public fields.
 */
package app.obmeno.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.RadarChart;
import com.rendazo.qmui.QMUIFloatLayout;

import app.res2.LayoutIds;
import app.res2.ViewIds;

public final class SuitableIndustryBinding implements ViewBinding {
    /**
     * Only the float layout itself is bound; views placed into it at runtime are the caller's to
     * manage.
     */
    @NonNull
    public final QMUIFloatLayout qflTag;

    /**
     * rcFeature is an MPAndroidChart RadarChart. bind only locates it and leaves data sets and
     * styling to the caller.
     */
    @NonNull
    public final RadarChart rcFeature;

    /**
     * svRoot is a descendant found by id, not the root itself; getRoot returns the enclosing
     * ConstraintLayout.
     */
    @NonNull
    public final ScrollView svRoot;

    @NonNull
    public final TextView tvFeatureDetail;

    @NonNull
    public final TextView tvFeatureLabel;

    @NonNull
    public final TextView tvIndustryLabel;

    @NonNull
    public final TextView tvMainShop;

    @NonNull
    public final TextView tvMainShopDetail;

    /**
     * vFeatureLabel, vIndustryLabel, vLabel and vTopBg are held as plain View, so any View
     * subclass in the layout passes the assignment after lookup.
     */
    @NonNull
    public final View vFeatureLabel;

    @NonNull
    public final View vIndustryLabel;

    @NonNull
    public final View vLabel;

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final View vTopBg;

    private SuitableIndustryBinding(@NonNull ConstraintLayout root, @NonNull QMUIFloatLayout qflTag, @NonNull RadarChart rcFeature, @NonNull ScrollView svRoot, @NonNull TextView tvFeatureDetail, @NonNull TextView tvFeatureLabel, @NonNull TextView tvIndustryLabel, @NonNull TextView tvMainShop, @NonNull TextView tvMainShopDetail, @NonNull View vFeatureLabel, @NonNull View vIndustryLabel, @NonNull View vLabel, @NonNull View vTopBg) {
        this.root = root;
        this.qflTag = qflTag;
        this.rcFeature = rcFeature;
        this.svRoot = svRoot;
        this.tvFeatureDetail = tvFeatureDetail;
        this.tvFeatureLabel = tvFeatureLabel;
        this.tvIndustryLabel = tvIndustryLabel;
        this.tvMainShop = tvMainShop;
        this.tvMainShopDetail = tvMainShopDetail;
        this.vFeatureLabel = vFeatureLabel;
        this.vIndustryLabel = vIndustryLabel;
        this.vLabel = vLabel;
        this.vTopBg = vTopBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Uses no parent, so the inflated view gets no parent-derived layout params and is not
     * attached.
     */
    @NonNull
    public static SuitableIndustryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SuitableIndustryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.ugcm_fragment_suitable_industry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SuitableIndustryBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so the failing step's id survives to the message
        // built after the nested checks.
        int id;
        QMUIFloatLayout qflTag = ViewBindings.findChildViewById(rootView, ViewIds.qfl_tag);
        if (qflTag != null) {
            id = ViewIds.rc_feature;
            RadarChart rcFeature = ViewBindings.findChildViewById(rootView, id);
            if (rcFeature != null) {
                id = ViewIds.sv_root;
                ScrollView svRoot = ViewBindings.findChildViewById(rootView, id);
                if (svRoot != null) {
                    id = ViewIds.tv_feature_detail;
                    TextView tvFeatureDetail = ViewBindings.findChildViewById(rootView, id);
                    if (tvFeatureDetail != null) {
                        id = ViewIds.tv_feature_label;
                        TextView tvFeatureLabel = ViewBindings.findChildViewById(rootView, id);
                        if (tvFeatureLabel != null) {
                            id = ViewIds.tv_industry_label;
                            TextView tvIndustryLabel = ViewBindings.findChildViewById(rootView, id);
                            if (tvIndustryLabel != null) {
                                id = ViewIds.tv_main_shop;
                                TextView tvMainShop = ViewBindings.findChildViewById(rootView, id);
                                if (tvMainShop != null) {
                                    id = ViewIds.tv_main_shop_detail;
                                    TextView tvMainShopDetail = ViewBindings.findChildViewById(rootView, id);
                                    if (tvMainShopDetail != null) {
                                        id = ViewIds.v_feature_label;
                                        View vFeatureLabel = ViewBindings.findChildViewById(rootView, id);
                                        if (vFeatureLabel != null) {
                                            id = ViewIds.v_industry_label;
                                            View vIndustryLabel = ViewBindings.findChildViewById(rootView, id);
                                            if (vIndustryLabel != null) {
                                                id = ViewIds.v_label;
                                                View vLabel = ViewBindings.findChildViewById(rootView, id);
                                                if (vLabel != null) {
                                                    id = ViewIds.v_top_bg;
                                                    View vTopBg = ViewBindings.findChildViewById(rootView, id);
                                                    if (vTopBg != null) {
                                                        // Reached only when all twelve lookups returned
                                                        // non-null. rootView is cast to ConstraintLayout
                                                        // here, so any other root type fails with
                                                        // ClassCastException.
                                                        return new SuitableIndustryBinding((ConstraintLayout) rootView, qflTag, rcFeature, svRoot, tvFeatureDetail, tvFeatureLabel, tvIndustryLabel, tvMainShop, tvMainShopDetail, vFeatureLabel, vIndustryLabel, vLabel, vTopBg);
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
        } else {
            id = ViewIds.qfl_tag;
        }
        // For example, a layout without tv_main_shop stops at that check with id equal to
        // ViewIds.tv_main_shop. getResourceName then converts it to the package:type/entry string
        // that is appended after the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
