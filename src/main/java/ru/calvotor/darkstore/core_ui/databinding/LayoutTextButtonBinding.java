/*
 * Binds a text-button layout that pairs an ImageView with a text view inside a LinearLayout root.
 * inflate creates the tree from layout_text_button and passes it to bind. bind checks that both
 * children exist before the private constructor stores them, so the public fields of a built
 * binding are never null.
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

public final class LayoutTextButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView attributeImage;

  @NonNull
  public final HiveAppTextView attributeText;

  private LayoutTextButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView attributeImage, @NonNull HiveAppTextView attributeText) {
    this.rootView = rootView;
    this.attributeImage = attributeImage;
    this.attributeText = attributeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives correct layout params and still returns
    // this layout's root, which bind then wraps.
    View root = inflater.inflate(R.layout.layout_text_button, parent, false);
    // A null parent with this flag set throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // There are two lookups: attributeImage, then attributeText. If the image is missing, the
    // block ends with id set to R.id.attributeImage and the text view is never searched, even if
    // it is also missing.
    missingId: {
      id = R.id.attributeImage;
      ImageView attributeImage = ViewBindings.findChildViewById(rootView, id);
      if (attributeImage == null) {
        break missingId;
      }

      id = R.id.attributeText;
      HiveAppTextView attributeText = ViewBindings.findChildViewById(rootView, id);
      if (attributeText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new LayoutTextButtonBinding((LinearLayout) rootView, attributeImage, attributeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
