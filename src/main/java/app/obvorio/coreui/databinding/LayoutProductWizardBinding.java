/*
 * Binds the product-wizard layout, whose ConstraintLayout root also serves as productContainer and
 * holds an image and an ellipsizing text view. inflate inflates the layout detached, optionally
 * attaches it, then calls bind. bind checks the two children in order and reports the first
 * missing one by resource name.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;
import app.obvorio.coreui.view.HiveEllipsizedTextView;

public final class LayoutProductWizardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout productContainer;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final HiveEllipsizedTextView productText;

  private LayoutProductWizardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout productContainer, @NonNull ImageView productImage,
      @NonNull HiveEllipsizedTextView productText) {
    this.rootView = rootView;
    this.productContainer = productContainer;
    this.productImage = productImage;
    this.productText = productText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_product_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductWizardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The container is the root itself, so no lookup is needed and the same object is stored in
      // both rootView and productContainer. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout productContainer = (ConstraintLayout) rootView;

      id = R.id.product_image;
      // The image is checked before the text, so if both are missing the error names
      // product_image.
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_text;
      HiveEllipsizedTextView productText = ViewBindings.findChildViewById(rootView, id);
      if (productText == null) {
        break missingId;
      }

      return new LayoutProductWizardBinding((ConstraintLayout) rootView, productContainer,
          productImage, productText);
    }
    // Reached only via break, with id holding the id of the first null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
