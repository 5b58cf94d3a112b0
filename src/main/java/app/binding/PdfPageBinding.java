/*
 * Binds a PDF page layout: a page-state view, an included title sub-layout wrapped in its own
 * binding, a PDF view and a title view. bind resolves them in a fixed order and throws an
 * exception naming the first id it cannot find. The inflate overloads build the tree and delegate
 * to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import binding.PageIncludeBinding;

import com.github.barteksc.pdfviewer.PDFView;
import com.qiyukf.unicorn.R;
import com.rendazo.android.common.view.PageStateLayout;
import com.rendazo.android.common.view.TitleView;

public final class PdfPageBinding implements ViewBinding {
   private final ConstraintLayout rootView;

   /**
    * Holds the nested binding created from the included title view, not the raw view.
    */
   public final PageIncludeBinding includedTitle;

   public final PDFView pdfView;

   public final PageStateLayout pageState;

   /**
    * Found under the id tl_title.
    */
   public final TitleView titleView;

   private PdfPageBinding(ConstraintLayout rootView, PageIncludeBinding includedTitle, PDFView pdfView,
         PageStateLayout pageState, TitleView titleView) {
      this.rootView = rootView;
      this.includedTitle = includedTitle;
      this.pdfView = pdfView;
      this.pageState = pageState;
      this.titleView = titleView;
   }

   @Override
   public ConstraintLayout getRoot() {
      return rootView;
   }

   public static PdfPageBinding bind(View rootView) {
      // The first missing view breaks out of the block with its id for the error message.
      int id;
      missingId: {
         // page_state is checked first even though it is declared third. Its absence is therefore
         // reported ahead of any other.
         id = R.id.page_state;
         PageStateLayout pageState = ViewBindings.findChildViewById(rootView, id);
         if (pageState == null) {
            break missingId;
         }

         id = R.id.included_title;
         View includedTitle = ViewBindings.findChildViewById(rootView, id);
         if (includedTitle == null) {
            break missingId;
         }
         // Created right after its container is found. Anything it throws is raised before the PDF
         // view and title view are checked.
         PageIncludeBinding binding_includedTitle = PageIncludeBinding.bind(includedTitle);

         id = R.id.pdf_view;
         PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
         if (pdfView == null) {
            break missingId;
         }

         id = R.id.tl_title;
         TitleView titleView = ViewBindings.findChildViewById(rootView, id);
         if (titleView == null) {
            break missingId;
         }

         // The root cast comes last. A non-ConstraintLayout root fails with a ClassCastException
         // only after every lookup succeeds.
         return new PdfPageBinding((ConstraintLayout) rootView, binding_includedTitle, pdfView, pageState, titleView);
      }
      // Reached only through a break, naming the id that was not found.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static PdfPageBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static PdfPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
         boolean attachToParent) {
      // Inflated against the parent for layout params, without attaching.
      View root = inflater.inflate(2131492909, parent, false);
      // The view is attached only when requested; parent must then be non-null.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
