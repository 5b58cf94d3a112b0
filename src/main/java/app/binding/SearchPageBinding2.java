/*
 * Binds a search page holding two buttons, button and content containers, a search container, a
 * text input, a page-state view, three recyclers, a title view and an included sub-layout wrapped
 * in its own binding. bind resolves them in a fixed order that differs from the field order, and
 * the first id not found is the one reported in the exception. The inflate overloads build the
 * tree and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;
import com.rendazo.qmui.QMUIRoundButton;

public final class SearchPageBinding2 implements ViewBinding {
   private final ConstraintLayout rootView;

   public final QMUIRoundButton btn2;

   public final QMUIRoundButton btn3;

   /**
    * Holds the nested binding made from the included view under included_item_a.
    */
   public final RecyclerBinding3 includedItemA;

   public final LinearLayout layoutBtn;

   public final LinearLayout layoutContent;

   public final ConstraintLayout layoutSearch;

   public final PageStateLayout pageState;

   public final RecyclerView recycler;

   public final RecyclerView recyclerHistory;

   public final RecyclerView recyclerRecommend;

   /**
    * An EditText despite its name. It is found under the id tv111.
    */
   public final EditText tv111;

   /**
    * A TitleView found under the id tl_title and looked up last in bind.
    */
   public final TitleView tvSearch;

   private SearchPageBinding2(ConstraintLayout rootView, QMUIRoundButton btn2, QMUIRoundButton btn3,
         RecyclerBinding3 includedItemA, LinearLayout layoutBtn, LinearLayout layoutContent,
         ConstraintLayout layoutSearch, PageStateLayout pageState, RecyclerView recycler,
         RecyclerView recyclerHistory, RecyclerView recyclerRecommend, EditText tv111,
         TitleView tvSearch) {
      this.rootView = rootView;
      this.btn2 = btn2;
      this.btn3 = btn3;
      this.includedItemA = includedItemA;
      this.layoutBtn = layoutBtn;
      this.layoutContent = layoutContent;
      this.layoutSearch = layoutSearch;
      this.pageState = pageState;
      this.recycler = recycler;
      this.recyclerHistory = recyclerHistory;
      this.recyclerRecommend = recyclerRecommend;
      this.tv111 = tv111;
      this.tvSearch = tvSearch;
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   public static SearchPageBinding2 bind(View rootView) {
      // The first missing view breaks out of the block with its id for the error message.
      int id;
      missingId: {
         // The lookup order (buttons, containers, input, page state, included item, then recyclers
         // and title) decides which id is reported when several views are absent.
         id = R.id.btn2;
         QMUIRoundButton btn2 = ViewBindings.findChildViewById(rootView, id);
         if (btn2 == null) {
            break missingId;
         }

         id = R.id.btn3;
         QMUIRoundButton btn3 = ViewBindings.findChildViewById(rootView, id);
         if (btn3 == null) {
            break missingId;
         }

         id = R.id.layout_btn;
         LinearLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
         if (layoutBtn == null) {
            break missingId;
         }

         id = R.id.layout_search;
         ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
         if (layoutSearch == null) {
            break missingId;
         }

         id = R.id.tv111;
         EditText tv111 = ViewBindings.findChildViewById(rootView, id);
         if (tv111 == null) {
            break missingId;
         }

         id = R.id.page_state;
         PageStateLayout pageState = ViewBindings.findChildViewById(rootView, id);
         if (pageState == null) {
            break missingId;
         }

         id = R.id.included_item_a;
         View includedItemA = ViewBindings.findChildViewById(rootView, id);
         if (includedItemA == null) {
            break missingId;
         }
         // Runs before the content container and recyclers are looked up. Anything it throws is
         // raised before those checks.
         RecyclerBinding3 binding_includedItemA = RecyclerBinding3.bind(includedItemA);

         id = 2131297600;
         LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
         if (layoutContent == null) {
            break missingId;
         }

         id = 2131298134;
         RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
         if (recycler == null) {
            break missingId;
         }

         id = R.id.recycler_history;
         RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
         if (recyclerHistory == null) {
            break missingId;
         }

         id = R.id.recycler_recommend;
         RecyclerView recyclerRecommend = ViewBindings.findChildViewById(rootView, id);
         if (recyclerRecommend == null) {
            break missingId;
         }

         // The last lookup. Reaching the return means all twelve child lookups succeeded.
         id = R.id.tl_title;
         TitleView tvSearch = ViewBindings.findChildViewById(rootView, id);
         if (tvSearch == null) {
            break missingId;
         }

         // The root is cast only here. A root that is not a ConstraintLayout fails with a
         // ClassCastException after every lookup succeeds.
         return new SearchPageBinding2((ConstraintLayout) rootView, btn2, btn3,
             binding_includedItemA, layoutBtn, layoutContent, layoutSearch, pageState, recycler,
             recyclerHistory, recyclerRecommend, tv111, tvSearch);
      }
      // Reached only through a break, with id set to the failed lookup.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static SearchPageBinding2 inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static SearchPageBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      // The parent supplies layout params only; the inflater does not attach the view.
      View root = inflater.inflate(2131493199, parent, false);
      // The view is attached here only on request; a null parent would fail at addView.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
