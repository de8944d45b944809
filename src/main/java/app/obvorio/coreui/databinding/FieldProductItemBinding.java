/*
 * Binds the field_product_item layout to final typed fields. Its RelativeLayout root holds a chip
 * group, amount and label texts, an image, a divider and a nested RelativeLayout. Inflation and
 * binding are split, so an existing view can be bound without inflating it again. Each inflate
 * path passes its root to bind, which resolves the six children by ID and reports the first
 * missing one by resource name.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;
import app.obvorio.coreui.widget.HiveAppTextView;

import com.google.android.material.chip.ChipGroup;

public final class FieldProductItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final HiveAppTextView productFieldAmount;

  /**
   * A separate RelativeLayout found by ID below the root, not the root itself, which stays private
   * behind getRoot.
   */
  @NonNull
  public final RelativeLayout productFieldContent;

  @NonNull
  public final View productFieldDivider;

  @NonNull
  public final ImageView productFieldImage;

  @NonNull
  public final HiveAppTextView productFieldLabel;

  /**
   * Private; bind is its only caller and passes views it has already checked for null.
   */
  private FieldProductItemBinding(@NonNull RelativeLayout rootView, @NonNull ChipGroup chipGroup,
      @NonNull HiveAppTextView productFieldAmount, @NonNull RelativeLayout productFieldContent,
      @NonNull View productFieldDivider, @NonNull ImageView productFieldImage,
      @NonNull HiveAppTextView productFieldLabel) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.productFieldAmount = productFieldAmount;
    this.productFieldContent = productFieldContent;
    this.productFieldDivider = productFieldDivider;
    this.productFieldImage = productFieldImage;
    this.productFieldLabel = productFieldLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the view afterwards, so the root handed to bind is the layout's own
    // RelativeLayout rather than the parent.
    View root = inflater.inflate(R.layout.field_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldProductItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the error.
    int id;
    // The six lookups run in field order, and the first null result breaks out with its ID in id.
    // For example, when productFieldDivider is missing, the chip group, amount and content views
    // are found first and then discarded, and the error names productFieldDivider.
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.productFieldAmount;
      HiveAppTextView productFieldAmount = ViewBindings.findChildViewById(rootView, id);
      if (productFieldAmount == null) {
        break missingId;
      }

      id = R.id.productFieldContent;
      RelativeLayout productFieldContent = ViewBindings.findChildViewById(rootView, id);
      if (productFieldContent == null) {
        break missingId;
      }

      id = R.id.productFieldDivider;
      View productFieldDivider = ViewBindings.findChildViewById(rootView, id);
      if (productFieldDivider == null) {
        break missingId;
      }

      id = R.id.productFieldImage;
      ImageView productFieldImage = ViewBindings.findChildViewById(rootView, id);
      if (productFieldImage == null) {
        break missingId;
      }

      id = R.id.productFieldLabel;
      HiveAppTextView productFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (productFieldLabel == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six children were found, and any other
      // root type fails here.
      return new FieldProductItemBinding((RelativeLayout) rootView, chipGroup, productFieldAmount,
          productFieldContent, productFieldDivider, productFieldImage, productFieldLabel);
    }
    // The message carries the full resource name of the missing ID, such as one ending in
    // id/productFieldLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
