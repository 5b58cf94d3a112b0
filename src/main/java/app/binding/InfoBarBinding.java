/*
 * Binds six children of a LinearLayoutCompat root: one image and five text views. Only bind
 * creates instances: it checks each id in turn and throws a NullPointerException naming the first
 * one that is absent. When all six are found, it casts the root and stores every reference in
 * final fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiyukf.unicorn.R;

/**
 * Has no inflate method, so the caller must inflate the tree elsewhere and pass its root to bind.
 */
public final class InfoBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imageView16;

  @NonNull
  public final TextView menuText;

  @NonNull
  public final TextView providerText;

  @NonNull
  public final TextView serverText;

  @NonNull
  public final TextView sqlText;

  @NonNull
  public final TextView versionText;

  private InfoBarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imageView16, @NonNull TextView menuText,
      @NonNull TextView providerText, @NonNull TextView serverText, @NonNull TextView sqlText,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.imageView16 = imageView16;
    this.menuText = menuText;
    this.providerText = providerText;
    this.serverText = serverText;
    this.sqlText = sqlText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * The root is cast to LinearLayoutCompat only after all six lookups succeed, so a root of
   * another type passes every check and then fails with ClassCastException.
   */
  @NonNull
  public static InfoBarBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run in the order of the fields, so the exception names the earliest missing id in
      // this list.
      id = R.id.imageView16;
      AppCompatImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.menu_text;
      TextView menuText = ViewBindings.findChildViewById(rootView, id);
      if (menuText == null) {
        break missingId;
      }

      id = R.id.provider_text;
      TextView providerText = ViewBindings.findChildViewById(rootView, id);
      if (providerText == null) {
        break missingId;
      }

      id = R.id.server_text;
      TextView serverText = ViewBindings.findChildViewById(rootView, id);
      if (serverText == null) {
        break missingId;
      }

      id = R.id.sql_text;
      TextView sqlText = ViewBindings.findChildViewById(rootView, id);
      if (sqlText == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      return new InfoBarBinding((LinearLayoutCompat) rootView, imageView16, menuText, providerText,
          serverText, sqlText, versionText);
    }
    // Reached only through a break, so id is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
