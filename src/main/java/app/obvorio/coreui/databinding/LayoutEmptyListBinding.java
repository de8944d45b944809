/*
 * Binds the empty-list placeholder layout and exposes its image and text view so callers can
 * change them without searching the view tree. Both inflate paths end in bind. bind succeeds only
 * when both children are present and otherwise throws with the name of the absent one.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;
import app.obvorio.coreui.widget.HiveAppTextView;

public final class LayoutEmptyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyListImg;

  @NonNull
  public final HiveAppTextView emptyViewText;

  private LayoutEmptyListBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyListImg,
      @NonNull HiveAppTextView emptyViewText) {
    this.rootView = rootView;
    this.emptyListImg = emptyListImg;
    this.emptyViewText = emptyViewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps addView below as the single place where the view joins
    // the parent.
    View root = inflater.inflate(R.layout.layout_empty_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is checked first, so it is the one reported when both views are absent.
      id = R.id.empty_list_img;
      ImageView emptyListImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyListImg == null) {
        break missingId;
      }

      id = R.id.emptyViewText;
      HiveAppTextView emptyViewText = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewText == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast; any other root type throws ClassCastException.
      return new LayoutEmptyListBinding((LinearLayout) rootView, emptyListImg, emptyViewText);
    }
    // Control reaches this line only through a break, with id set to the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
