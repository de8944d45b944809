/*
 * Wraps the field_two_column_text layout so callers get its root ConstraintLayout and four child
 * views as typed fields instead of looking them up by id. Either inflate overload builds the views
 * and hands the root to bind, which can also be called alone on a view inflated elsewhere. bind
 * resolves the children in a fixed order, and the first missing one aborts binding with a
 * NullPointerException that names its resource.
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
import androidx.constraintlayout.widget.Group;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

/**
 * Instances exist only through bind, so every public field holds a view that was actually found
 * under the root.
 */
public final class FieldTwoColumnTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupColumns;

  @NonNull
  public final HiveAppTextView labelColumn1;

  @NonNull
  public final HiveAppTextView labelColumn2;

  @NonNull
  public final HiveAppTextView labelHeader;

  private FieldTwoColumnTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupColumns, @NonNull HiveAppTextView labelColumn1,
      @NonNull HiveAppTextView labelColumn2, @NonNull HiveAppTextView labelHeader) {
    this.rootView = rootView;
    this.groupColumns = groupColumns;
    this.labelColumn1 = labelColumn1;
    this.labelColumn2 = labelColumn2;
    this.labelHeader = labelHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldTwoColumnTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldTwoColumnTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from it but
    // still return the inflated root rather than the parent. Attaching by hand afterwards keeps
    // that root as the view handed to bind. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.field_two_column_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldTwoColumnTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.groupColumns;
      Group groupColumns = ViewBindings.findChildViewById(rootView, id);
      if (groupColumns == null) {
        break missingId;
      }

      id = R.id.labelColumn1;
      HiveAppTextView labelColumn1 = ViewBindings.findChildViewById(rootView, id);
      if (labelColumn1 == null) {
        break missingId;
      }

      id = R.id.labelColumn2;
      HiveAppTextView labelColumn2 = ViewBindings.findChildViewById(rootView, id);
      if (labelColumn2 == null) {
        break missingId;
      }

      id = R.id.labelHeader;
      HiveAppTextView labelHeader = ViewBindings.findChildViewById(rootView, id);
      if (labelHeader == null) {
        break missingId;
      }

      return new FieldTwoColumnTextBinding((ConstraintLayout) rootView, groupColumns,
          labelColumn1, labelColumn2, labelHeader);
    }
    // If labelColumn2 and labelHeader are both absent, id still holds labelColumn2's id, so the
    // message names only that one, in the resource-name form ending in id/labelColumn2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
