/*
 * Binds the field_picking_chip_input layout: a ConstraintLayout root holding a chip group and an
 * edit text. bind looks up the two children by id, reuses the root itself as editFieldLayout, and
 * then builds the binding. If either child is absent, it throws a NullPointerException naming that
 * id. The inflate overloads only create the tree and delegate to bind.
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

import com.google.android.material.chip.ChipGroup;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppEditText;

/**
 * ViewBinding for field_picking_chip_input. editFieldLayout and getRoot refer to the same view object.
 */
public final class FieldPickingChipInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ConstraintLayout editFieldLayout;

  @NonNull
  public final HiveAppEditText editFieldText;

  private FieldPickingChipInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull ConstraintLayout editFieldLayout,
      @NonNull HiveAppEditText editFieldText) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.editFieldLayout = editFieldLayout;
    this.editFieldText = editFieldText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldPickingChipInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldPickingChipInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root, which bind expects,
    // not the parent.
    View root = inflater.inflate(R.layout.field_picking_chip_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldPickingChipInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      // Taken by cast rather than by lookup, because findChildViewById does not match the root
      // view itself. This cast throws ClassCastException if the root is not a ConstraintLayout,
      // and it does so before editFieldText is searched.
      ConstraintLayout editFieldLayout = (ConstraintLayout) rootView;

      id = R.id.editFieldText;
      HiveAppEditText editFieldText = ViewBindings.findChildViewById(rootView, id);
      if (editFieldText == null) {
        break missingId;
      }

      return new FieldPickingChipInputBinding((ConstraintLayout) rootView, chipGroup,
          editFieldLayout, editFieldText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when chipGroup or editFieldText is absent. The message names whichever of the
    // two was checked and not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
