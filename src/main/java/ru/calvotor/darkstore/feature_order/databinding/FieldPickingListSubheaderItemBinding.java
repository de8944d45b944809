/*
 * Binds the field_picking_list_subheader_item layout, holding its ConstraintLayout root and two
 * text views. inflate produces the tree and passes its root to bind. bind checks fieldCount and
 * then fieldHeader, and throws on the first one that is absent.
 */
package ru.calvotor.darkstore.feature_order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_order.R;

public final class FieldPickingListSubheaderItemBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so any other top element in the layout fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HiveAppTextView fieldCount;

  @NonNull
  public final HiveAppTextView fieldHeader;

  private FieldPickingListSubheaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull HiveAppTextView fieldCount, @NonNull HiveAppTextView fieldHeader) {
    this.rootView = rootView;
    this.fieldCount = fieldCount;
    this.fieldHeader = fieldHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldPickingListSubheaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldPickingListSubheaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the item's own root. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.field_picking_list_subheader_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldPickingListSubheaderItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so the error below names whichever view was missing. If
    // both are absent, fieldCount is reported because it is checked first.
    missingId: {
      id = R.id.fieldCount;
      HiveAppTextView fieldCount = ViewBindings.findChildViewById(rootView, id);
      if (fieldCount == null) {
        break missingId;
      }

      id = R.id.fieldHeader;
      HiveAppTextView fieldHeader = ViewBindings.findChildViewById(rootView, id);
      if (fieldHeader == null) {
        break missingId;
      }

      return new FieldPickingListSubheaderItemBinding((ConstraintLayout) rootView, fieldCount,
          fieldHeader);
    }
    // getResourceName expands the id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
