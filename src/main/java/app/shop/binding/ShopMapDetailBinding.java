/*
 * Binds a detail panel layout to fields: a header container, a PieChart from the MPAndroidChart
 * library, three RecyclerViews, and a set of text and image views. inflate creates the tree
 * against an optional parent and delegates to bind. bind resolves fourteen children by ID in
 * declaration order and only then calls the private constructor, so every field of an instance is
 * non-null. The first missing child ends bind with a NullPointerException naming its resource ID.
 */
package app.shop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;

import app.res4.LayoutIds;
import app.res4.ViewIds;

/**
 * Binding for the "shop_map_detail_layout" layout.
 */
public final class ShopMapDetailBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout root;

	@NonNull
	public final AppCompatTextView agentTv;

	/**
	 * If the header_layout child is not a FrameLayout, the assignment in bind throws
	 * ClassCastException.
	 */
	@NonNull
	public final FrameLayout headerLayout;

	/**
	 * openShopRv, rentShopRv and shopStaffRv are separate lists; no adapter or layout manager is
	 * set on them here.
	 */
	@NonNull
	public final RecyclerView openShopRv;

	@NonNull
	public final AppCompatTextView openStoreTv;

	/**
	 * Found like any other child view; the binding only holds the reference and sets no data on
	 * the chart.
	 */
	@NonNull
	public final PieChart pieChartView;

	@NonNull
	public final RecyclerView rentShopRv;

	@NonNull
	public final AppCompatTextView rentShopTv;

	@NonNull
	public final RecyclerView shopStaffRv;

	@NonNull
	public final TextView tvAgentLabel;

	@NonNull
	public final AppCompatTextView tvCollapsed;

	@NonNull
	public final TextView tvRentShopNum;

	@NonNull
	public final TextView tvStoreNum;

	/**
	 * Typed AppCompatImageView, so the child under upload_shop_info_tv must be one, or bind throws
	 * ClassCastException.
	 */
	@NonNull
	public final AppCompatImageView uploadShopInfoTv;

	@NonNull
	public final AppCompatTextView viewMoreShopTv;

	private ShopMapDetailBinding(@NonNull final ConstraintLayout root,
			@NonNull final AppCompatTextView agentTv, @NonNull final FrameLayout headerLayout,
			@NonNull final RecyclerView openShopRv, @NonNull final AppCompatTextView openStoreTv,
			@NonNull final PieChart pieChartView, @NonNull final RecyclerView rentShopRv,
			@NonNull final AppCompatTextView rentShopTv, @NonNull final RecyclerView shopStaffRv,
			@NonNull final TextView tvAgentLabel, @NonNull final AppCompatTextView tvCollapsed,
			@NonNull final TextView tvRentShopNum, @NonNull final TextView tvStoreNum,
			@NonNull final AppCompatImageView uploadShopInfoTv,
			@NonNull final AppCompatTextView viewMoreShopTv) {
		this.root = root;
		this.agentTv = agentTv;
		this.headerLayout = headerLayout;
		this.openShopRv = openShopRv;
		this.openStoreTv = openStoreTv;
		this.pieChartView = pieChartView;
		this.rentShopRv = rentShopRv;
		this.rentShopTv = rentShopTv;
		this.shopStaffRv = shopStaffRv;
		this.tvAgentLabel = tvAgentLabel;
		this.tvCollapsed = tvCollapsed;
		this.tvRentShopNum = tvRentShopNum;
		this.tvStoreNum = tvStoreNum;
		this.uploadShopInfoTv = uploadShopInfoTv;
		this.viewMoreShopTv = viewMoreShopTv;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static ShopMapDetailBinding bind(@NonNull View view) {
		int id;
		// Each break leaves id at the ID that just failed, so the later lookups are skipped and
		// the message names that one.
		missingId: {
			id = ViewIds.agent_tv;
			AppCompatTextView agentTv = ViewBindings.findChildViewById(view, id);
			if (agentTv == null) {
				break missingId;
			}

			id = ViewIds.header_layout;
			FrameLayout headerLayout = ViewBindings.findChildViewById(view, id);
			if (headerLayout == null) {
				break missingId;
			}

			id = ViewIds.open_shop_rv;
			RecyclerView openShopRv = ViewBindings.findChildViewById(view, id);
			if (openShopRv == null) {
				break missingId;
			}

			id = ViewIds.open_store_tv;
			AppCompatTextView openStoreTv = ViewBindings.findChildViewById(view, id);
			if (openStoreTv == null) {
				break missingId;
			}

			id = ViewIds.pie_chart_view;
			// Goes through the same generic lookup; the result type comes from the assignment
			// target.
			PieChart pieChartView = ViewBindings.findChildViewById(view, id);
			if (pieChartView == null) {
				break missingId;
			}

			id = ViewIds.rent_shop_rv;
			RecyclerView rentShopRv = ViewBindings.findChildViewById(view, id);
			if (rentShopRv == null) {
				break missingId;
			}

			id = ViewIds.rent_shop_tv;
			AppCompatTextView rentShopTv = ViewBindings.findChildViewById(view, id);
			if (rentShopTv == null) {
				break missingId;
			}

			id = ViewIds.shop_staff_rv;
			RecyclerView shopStaffRv = ViewBindings.findChildViewById(view, id);
			if (shopStaffRv == null) {
				break missingId;
			}

			id = ViewIds.tv_agent_label;
			TextView tvAgentLabel = ViewBindings.findChildViewById(view, id);
			if (tvAgentLabel == null) {
				break missingId;
			}

			id = ViewIds.tv_collapsed;
			AppCompatTextView tvCollapsed = ViewBindings.findChildViewById(view, id);
			if (tvCollapsed == null) {
				break missingId;
			}

			id = ViewIds.tv_rent_shop_num;
			TextView tvRentShopNum = ViewBindings.findChildViewById(view, id);
			if (tvRentShopNum == null) {
				break missingId;
			}

			id = ViewIds.tv_store_num;
			TextView tvStoreNum = ViewBindings.findChildViewById(view, id);
			if (tvStoreNum == null) {
				break missingId;
			}

			id = ViewIds.upload_shop_info_tv;
			AppCompatImageView uploadShopInfoTv = ViewBindings.findChildViewById(view, id);
			if (uploadShopInfoTv == null) {
				break missingId;
			}

			id = ViewIds.view_more_shop_tv;
			AppCompatTextView viewMoreShopTv = ViewBindings.findChildViewById(view, id);
			if (viewMoreShopTv == null) {
				break missingId;
			}

			// Reached only after all fourteen lookups return non-null; the root cast needs a
			// ConstraintLayout.
			return new ShopMapDetailBinding((ConstraintLayout) view, agentTv, headerLayout, openShopRv, openStoreTv, pieChartView, rentShopRv, rentShopTv, shopStaffRv, tvAgentLabel, tvCollapsed, tvRentShopNum, tvStoreNum, uploadShopInfoTv, viewMoreShopTv);
		}
		// getResourceName throws Resources.NotFoundException if the ID does not belong to view's
		// resources, in place of the NullPointerException below.
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static ShopMapDetailBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflates detached so that bind gets the panel's own root. With attachToParent true, a
		// null parent makes addView throw NullPointerException.
		View root = inflater.inflate(LayoutIds.shop_map_detail_layout, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
}
