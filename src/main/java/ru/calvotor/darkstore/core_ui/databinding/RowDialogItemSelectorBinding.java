/*
 * Binds a selector row in a dialog, with a divider view and a text view under a RelativeLayout
 * root. inflate builds it from row_dialog_item_selector and calls bind, which finds both children
 * before the private constructor stores them. If either child is missing, bind throws a
 * NullPointerException that names it.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

public final class RowDialogItemSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View fieldDivider;

  @NonNull
  public final HiveAppTextView fieldText;

  private RowDialogItemSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull View fieldDivider, @NonNull HiveAppTextView fieldText) {
    this.rootView = rootView;
    this.fieldDivider = fieldDivider;
    this.fieldText = fieldText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDialogItemSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDialogItemSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. With attachToRoot false, inflate returns the selector
    // row itself, which is what bind expects.
    View root = inflater.inflate(R.layout.row_dialog_item_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDialogItemSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The divider is checked before the text. If both are missing, only fieldDivider is reported,
    // because the block ends at the first failed lookup.
    missingId: {
      id = R.id.fieldDivider;
      // The divider is typed as a plain View, so any view type with this id passes.
      View fieldDivider = ViewBindings.findChildViewById(rootView, id);
      if (fieldDivider == null) {
        break missingId;
      }

      id = R.id.fieldText;
      HiveAppTextView fieldText = ViewBindings.findChildViewById(rootView, id);
      if (fieldText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new RowDialogItemSelectorBinding((RelativeLayout) rootView, fieldDivider, fieldText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
