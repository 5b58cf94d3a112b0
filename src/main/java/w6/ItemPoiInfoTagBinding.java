/*
 * Wraps the item_poi_info_tag layout, whose root is itself a TextView, so there are no child
 * lookups. inflate hands the root straight to bind, which only checks it and casts it.
 */
package w6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.rendazo.sscm.R;

/**
 * Binding for one tag of a POI info card (MapPoiInfoCardListAdapter): the root is the tag's text.
 */
public final class ItemPoiInfoTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemPoiInfoTagBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPoiInfoTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPoiInfoTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_poi_info_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPoiInfoTagBinding bind(@NonNull View rootView) {
    // A null root fails at once with a NullPointerException naming rootView. A root that is not a
    // TextView makes the cast below throw ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemPoiInfoTagBinding((TextView) rootView);
  }
}
