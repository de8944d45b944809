/*
 * Binds the field_product_quantity layout, a LinearLayout root holding a quantity label, a
 * part-quantity row with image, input, text and unit, a second quantity row with label, value and
 * unit, a divider and an error text. bind fills all thirteen public fields: it looks up twelve
 * children by id and reuses the root itself for partQuantityLayout. The inflate overloads only
 * create the root and then call bind. Any child id missing from the layout makes bind throw before
 * an instance exists.
 */
package ru.calvotor.darkstore.feature_supply_roll_cage.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import ru.calvotor.darkstore.coreui.widget.HiveAppEditText;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_supply_roll_cage.R;

public final class FieldProductQuantityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HiveAppTextView inputError;

  @NonNull
  public final View interactDivider;

  @NonNull
  public final LinearLayout partQuantityContent;

  @NonNull
  public final AppCompatImageView partQuantityImage;

  @NonNull
  public final HiveAppEditText partQuantityInput;

  /**
   * The same object as rootView and getRoot(): bind stores the root here instead of searching for
   * a child.
   */
  @NonNull
  public final LinearLayout partQuantityLayout;

  @NonNull
  public final HiveAppTextView partQuantityText;

  @NonNull
  public final HiveAppTextView partQuantityUnit;

  @NonNull
  public final HiveAppTextView quantityLabel;

  @NonNull
  public final LinearLayout secondQuantityContent;

  @NonNull
  public final HiveAppTextView secondQuantityLabel;

  @NonNull
  public final HiveAppTextView secondQuantityUnit;

  @NonNull
  public final HiveAppTextView secondQuantityValue;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FieldProductQuantityBinding(@NonNull LinearLayout rootView,
      @NonNull HiveAppTextView inputError, @NonNull View interactDivider,
      @NonNull LinearLayout partQuantityContent, @NonNull AppCompatImageView partQuantityImage,
      @NonNull HiveAppEditText partQuantityInput, @NonNull LinearLayout partQuantityLayout,
      @NonNull HiveAppTextView partQuantityText, @NonNull HiveAppTextView partQuantityUnit,
      @NonNull HiveAppTextView quantityLabel, @NonNull LinearLayout secondQuantityContent,
      @NonNull HiveAppTextView secondQuantityLabel, @NonNull HiveAppTextView secondQuantityUnit,
      @NonNull HiveAppTextView secondQuantityValue) {
    this.rootView = rootView;
    this.inputError = inputError;
    this.interactDivider = interactDivider;
    this.partQuantityContent = partQuantityContent;
    this.partQuantityImage = partQuantityImage;
    this.partQuantityInput = partQuantityInput;
    this.partQuantityLayout = partQuantityLayout;
    this.partQuantityText = partQuantityText;
    this.partQuantityUnit = partQuantityUnit;
    this.quantityLabel = quantityLabel;
    this.secondQuantityContent = secondQuantityContent;
    this.secondQuantityLabel = secondQuantityLabel;
    this.secondQuantityUnit = secondQuantityUnit;
    this.secondQuantityValue = secondQuantityValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldProductQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldProductQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; attaching happens in the next step so
    // that bind receives this layout's root.
    View root = inflater.inflate(R.layout.field_product_quantity, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldProductQuantityBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and the first absent child ends the sequence. Example: if
    // inputError and interactDivider are found but partQuantityContent is not, id stays
    // R.id.partQuantityContent and the exception names it.
    missingId: {
      id = R.id.inputError;
      HiveAppTextView inputError = ViewBindings.findChildViewById(rootView, id);
      if (inputError == null) {
        break missingId;
      }

      id = R.id.interactDivider;
      View interactDivider = ViewBindings.findChildViewById(rootView, id);
      if (interactDivider == null) {
        break missingId;
      }

      id = R.id.partQuantityContent;
      LinearLayout partQuantityContent = ViewBindings.findChildViewById(rootView, id);
      if (partQuantityContent == null) {
        break missingId;
      }

      id = R.id.partQuantityImage;
      AppCompatImageView partQuantityImage = ViewBindings.findChildViewById(rootView, id);
      if (partQuantityImage == null) {
        break missingId;
      }

      id = R.id.partQuantityInput;
      HiveAppEditText partQuantityInput = ViewBindings.findChildViewById(rootView, id);
      if (partQuantityInput == null) {
        break missingId;
      }

      // No lookup happens here, because the root is cast. A root that is not a LinearLayout throws
      // ClassCastException at this point, after the first five children were found. id is not
      // reassigned and still holds R.id.partQuantityInput, but this step cannot break out of the
      // block.
      LinearLayout partQuantityLayout = (LinearLayout) rootView;

      id = R.id.partQuantityText;
      HiveAppTextView partQuantityText = ViewBindings.findChildViewById(rootView, id);
      if (partQuantityText == null) {
        break missingId;
      }

      id = R.id.partQuantityUnit;
      HiveAppTextView partQuantityUnit = ViewBindings.findChildViewById(rootView, id);
      if (partQuantityUnit == null) {
        break missingId;
      }

      id = R.id.quantityLabel;
      HiveAppTextView quantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (quantityLabel == null) {
        break missingId;
      }

      id = R.id.secondQuantityContent;
      LinearLayout secondQuantityContent = ViewBindings.findChildViewById(rootView, id);
      if (secondQuantityContent == null) {
        break missingId;
      }

      id = R.id.secondQuantityLabel;
      HiveAppTextView secondQuantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondQuantityLabel == null) {
        break missingId;
      }

      id = R.id.secondQuantityUnit;
      HiveAppTextView secondQuantityUnit = ViewBindings.findChildViewById(rootView, id);
      if (secondQuantityUnit == null) {
        break missingId;
      }

      id = R.id.secondQuantityValue;
      HiveAppTextView secondQuantityValue = ViewBindings.findChildViewById(rootView, id);
      if (secondQuantityValue == null) {
        break missingId;
      }

      // The root is cast again for rootView. It is the same object already held in
      // partQuantityLayout.
      return new FieldProductQuantityBinding((LinearLayout) rootView, inputError, interactDivider,
          partQuantityContent, partQuantityImage, partQuantityInput, partQuantityLayout,
          partQuantityText, partQuantityUnit, quantityLabel, secondQuantityContent,
          secondQuantityLabel, secondQuantityUnit, secondQuantityValue);
    }
    // getResourceName turns the integer id into its package:type/entry form, which is more
    // readable in a crash log than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
