/*
 * Binds the field_picking_chip_input layout to typed final fields; its ConstraintLayout root
 * contains a ChipGroup and a HiveAppEditText. Both inflate overloads end in bind, which finds the
 * two children by ID and throws naming the first missing one.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;
import app.obvorio.coreui.widget.HiveAppEditText;

import com.google.android.material.chip.ChipGroup;

public final class FieldPickingChipInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * Holds the same object as the root, since bind assigns the root view to it without any lookup.
   */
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
    // The parent only supplies layout parameters, and the view is attached by hand so bind always
    // gets the layout root. Passing true for attachToParent with a null parent fails when adding.
    View root = inflater.inflate(R.layout.field_picking_chip_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldPickingChipInputBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the error.
    int id;
    // Only the chipGroup and editFieldText lookups can break to the error path, and id holds
    // whichever of the two was being searched when it failed.
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      // There is no lookup here because the root is this view, so editFieldLayout and getRoot
      // return the same ConstraintLayout. A root of another type fails this cast with a
      // ClassCastException before editFieldText is searched.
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
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
