/*
 * Binds the field_roll_cage_barcode_ttn layout, a LinearLayout root with a label, an input, a
 * text, a divider, an error text and a content container. Its fields share names with
 * FieldProductQuantityBinding but lack the image, unit and second-quantity views. bind looks up
 * six children by id, reuses the root as partQuantityLayout and then calls the private
 * constructor. inflate only produces a root and delegates to bind.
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

import ru.calvotor.darkstore.coreui.widget.HiveAppEditText;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_supply_roll_cage.R;

public final class FieldRollCageBarcodeTtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HiveAppTextView inputError;

  @NonNull
  public final View interactDivider;

  @NonNull
  public final LinearLayout partQuantityContent;

  @NonNull
  public final HiveAppEditText partQuantityInput;

  /**
   * Not a separate child: bind stores the root here, so this field and getRoot() return the same
   * view.
   */
  @NonNull
  public final LinearLayout partQuantityLayout;

  @NonNull
  public final HiveAppTextView partQuantityText;

  @NonNull
  public final HiveAppTextView quantityLabel;

  private FieldRollCageBarcodeTtnBinding(@NonNull LinearLayout rootView,
      @NonNull HiveAppTextView inputError, @NonNull View interactDivider,
      @NonNull LinearLayout partQuantityContent, @NonNull HiveAppEditText partQuantityInput,
      @NonNull LinearLayout partQuantityLayout, @NonNull HiveAppTextView partQuantityText,
      @NonNull HiveAppTextView quantityLabel) {
    this.rootView = rootView;
    this.inputError = inputError;
    this.interactDivider = interactDivider;
    this.partQuantityContent = partQuantityContent;
    this.partQuantityInput = partQuantityInput;
    this.partQuantityLayout = partQuantityLayout;
    this.partQuantityText = partQuantityText;
    this.quantityLabel = quantityLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldRollCageBarcodeTtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldRollCageBarcodeTtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; a true attachToParent with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.field_roll_cage_barcode_ttn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldRollCageBarcodeTtnBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Example: a root that lacks only quantityLabel passes the first five steps, and the exception
    // names R.id.quantityLabel, the last id assigned.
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

      id = R.id.partQuantityInput;
      HiveAppEditText partQuantityInput = ViewBindings.findChildViewById(rootView, id);
      if (partQuantityInput == null) {
        break missingId;
      }

      // The root itself is cast with no lookup. A root that is not a LinearLayout throws
      // ClassCastException here, once the first four children were found.
      LinearLayout partQuantityLayout = (LinearLayout) rootView;

      id = R.id.partQuantityText;
      HiveAppTextView partQuantityText = ViewBindings.findChildViewById(rootView, id);
      if (partQuantityText == null) {
        break missingId;
      }

      id = R.id.quantityLabel;
      HiveAppTextView quantityLabel = ViewBindings.findChildViewById(rootView, id);
      if (quantityLabel == null) {
        break missingId;
      }

      return new FieldRollCageBarcodeTtnBinding((LinearLayout) rootView, inputError, interactDivider,
          partQuantityContent, partQuantityInput, partQuantityLayout, partQuantityText,
          quantityLabel);
    }
    // The resource name is resolved through rootView's own resources, so it matches the package
    // that declared the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
