/*
 * Binds the field_product_item layout: a RelativeLayout root with a chip group, amount, header and
 * label texts, an image, a divider, a content container and an included warning label. bind finds
 * each child by id in a fixed order. The warning label's view is handed to
 * FieldWarningLabelBinding.bind, which builds a separate binding for that view. The constructor
 * runs only after every lookup succeeds; the first absent id ends the search with a
 * NullPointerException naming it.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.chip.ChipGroup;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

/**
 * ViewBinding for field_product_item. isForSaleLabel is exposed as a nested FieldWarningLabelBinding
 * rather than a raw view, so its children are reached through that binding.
 */
public final class FieldProductItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * Created in bind from the child with id isForSaleLabel. What it exposes is defined by
   * FieldWarningLabelBinding, not by this class.
   */
  @NonNull
  public final FieldWarningLabelBinding isForSaleLabel;

  @NonNull
  public final HiveAppTextView productFieldAmount;

  @NonNull
  public final RelativeLayout productFieldContent;

  @NonNull
  public final View productFieldDivider;

  @NonNull
  public final HiveAppTextView productFieldHeader;

  @NonNull
  public final ImageView productFieldImage;

  @NonNull
  public final HiveAppTextView productFieldLabel;

  private FieldProductItemBinding(@NonNull RelativeLayout rootView, @NonNull ChipGroup chipGroup,
      @NonNull FieldWarningLabelBinding isForSaleLabel,
      @NonNull HiveAppTextView productFieldAmount,
      @NonNull RelativeLayout productFieldContent, @NonNull View productFieldDivider,
      @NonNull HiveAppTextView productFieldHeader, @NonNull ImageView productFieldImage,
      @NonNull HiveAppTextView productFieldLabel) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.isForSaleLabel = isForSaleLabel;
    this.productFieldAmount = productFieldAmount;
    this.productFieldContent = productFieldContent;
    this.productFieldDivider = productFieldDivider;
    this.productFieldHeader = productFieldHeader;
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
    // attachToRoot false keeps the returned view as this item's own root for bind. The parent only
    // supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.field_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldProductItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      // The included label is first found as a plain View, since only its id is needed here, and
      // then bound as its own layout.
      id = R.id.isForSaleLabel;
      View isForSaleLabel = ViewBindings.findChildViewById(rootView, id);
      if (isForSaleLabel == null) {
        break missingId;
      }
      // Anything FieldWarningLabelBinding.bind throws propagates from here. That happens before
      // productFieldAmount and the later views are searched.
      FieldWarningLabelBinding binding_isForSaleLabel = FieldWarningLabelBinding.bind(isForSaleLabel);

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

      id = R.id.productFieldHeader;
      HiveAppTextView productFieldHeader = ViewBindings.findChildViewById(rootView, id);
      if (productFieldHeader == null) {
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

      // Passes the nested binding, not the raw isForSaleLabel view, to the constructor. The root
      // cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FieldProductItemBinding((RelativeLayout) rootView, chipGroup,
          binding_isForSaleLabel, productFieldAmount, productFieldContent, productFieldDivider,
          productFieldHeader, productFieldImage, productFieldLabel);
    }
    // id still holds the failed lookup. For example, if only the divider is absent, id is
    // R.id.productFieldDivider and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
