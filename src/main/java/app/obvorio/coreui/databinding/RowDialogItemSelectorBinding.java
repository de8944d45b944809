/*
 * Binds the row_dialog_item_selector layout: a RelativeLayout root holding a divider view and a
 * HiveAppTextView. inflate builds the view tree and hands it to bind, which looks up each required
 * child by id, stops at the first one absent and throws naming it, or otherwise returns a binding
 * holding the root and both children.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.R;
import app.obvorio.coreui.widget.HiveAppTextView;

public final class RowDialogItemSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View fieldDivider;

  @NonNull
  public final HiveAppTextView fieldText;

  private RowDialogItemSelectorBinding(@NonNull RelativeLayout rootView, @NonNull View fieldDivider,
      @NonNull HiveAppTextView fieldText) {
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
    // Inflating with attachToParent false and then calling addView returns the row root rather
    // than parent; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_dialog_item_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDialogItemSelectorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Leaving this labeled block by break means a lookup came back null; reaching the return means
    // both views were found.
    missingId: {
      id = R.id.fieldDivider;
      View fieldDivider = ViewBindings.findChildViewById(rootView, id);
      if (fieldDivider == null) {
        break missingId;
      }

      id = R.id.fieldText;
      HiveAppTextView fieldText = ViewBindings.findChildViewById(rootView, id);
      if (fieldText == null) {
        break missingId;
      }

      return new RowDialogItemSelectorBinding((RelativeLayout) rootView, fieldDivider, fieldText);
    }
    // Example: if fieldDivider is found but fieldText is not, id still holds R.id.fieldText here,
    // so the message carries fieldText's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
