/*
 * Binds the field_temperature_category_quentity layout: a ConstraintLayout root with a divider
 * view, a header and a quantity text view. inflate builds the tree and hands the root to bind.
 * bind finds the three children by id in order and either returns an instance holding all of them
 * or throws with the name of the first one missing.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

public final class FieldTemperatureCategoryQuentityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so any view type under this id is accepted for the divider.
   */
  @NonNull
  public final View attributeDivider;

  @NonNull
  public final HiveAppTextView attributeHeader;

  @NonNull
  public final HiveAppTextView attributeQuantity;

  private FieldTemperatureCategoryQuentityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View attributeDivider, @NonNull HiveAppTextView attributeHeader,
      @NonNull HiveAppTextView attributeQuantity) {
    this.rootView = rootView;
    this.attributeDivider = attributeDivider;
    this.attributeHeader = attributeHeader;
    this.attributeQuantity = attributeQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldTemperatureCategoryQuentityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and its root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldTemperatureCategoryQuentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.field_temperature_category_quentity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldTemperatureCategoryQuentityBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Order here decides the error: a layout lacking attributeDivider fails on it even if
      // attributeHeader and attributeQuantity are missing too.
      id = R.id.attributeDivider;
      View attributeDivider = ViewBindings.findChildViewById(rootView, id);
      if (attributeDivider == null) {
        break missingId;
      }

      id = R.id.attributeHeader;
      HiveAppTextView attributeHeader = ViewBindings.findChildViewById(rootView, id);
      if (attributeHeader == null) {
        break missingId;
      }

      id = R.id.attributeQuantity;
      HiveAppTextView attributeQuantity = ViewBindings.findChildViewById(rootView, id);
      if (attributeQuantity == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws after all three lookups
      // succeed.
      return new FieldTemperatureCategoryQuentityBinding((ConstraintLayout) rootView,
          attributeDivider, attributeHeader, attributeQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
