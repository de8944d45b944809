/*
 * Holds the product wizard layout, whose ConstraintLayout root doubles as the product container
 * and holds a product image and a product text. Both inflate overloads build the view from the
 * layout resource and pass it to bind. bind casts the root and then looks up the two children,
 * throwing with the name of the first one absent.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.view.HiveEllipsizedTextView;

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
    // With attachToParent true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_product_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductWizardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any id is set. A root of the wrong type therefore throws
      // ClassCastException, not the missing-view exception.
      ConstraintLayout productContainer = (ConstraintLayout) rootView;

      // id is set before each lookup so a break reports the right view. If the image is found but
      // the text is not, the message names the text view's id.
      id = R.id.product_image;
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
    // This is reached only through a break, so id is always assigned by then.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
