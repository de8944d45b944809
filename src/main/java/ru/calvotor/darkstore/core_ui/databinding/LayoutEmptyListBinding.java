/*
 * Binds the layout_empty_list layout: a LinearLayout root with an image and a message text.
 * Callers inflate the layout through the inflate overloads, or call bind on an existing tree,
 * which finds both children and wraps them.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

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
    // attachToRoot is false so that bind receives the inflated root and not the parent. An
    // attachToParent of true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the error can name the missing one.
    int id;
    // The image is found by the id empty_list_img, while the field is named emptyListImg. The
    // exception names the resource id, not the field. If both children are absent, the image is
    // reported.
    missingId: {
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

      // A root that is not a LinearLayout throws ClassCastException here.
      return new LayoutEmptyListBinding((LinearLayout) rootView, emptyListImg, emptyViewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
