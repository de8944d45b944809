/*
 * Gives typed access to the row_dialog_item layout, whose root view is itself a HiveAppTextView
 * with no child views to look up; both inflate overloads end in bind, which only null-checks and
 * wraps that root.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.obvorio.coreui.R;
import app.obvorio.coreui.widget.HiveAppTextView;

public final class RowDialogItemBinding implements ViewBinding {
  @NonNull
  private final HiveAppTextView rootView;

  private RowDialogItemBinding(@NonNull HiveAppTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HiveAppTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so parent still supplies layout
    // params but the inflated root, not parent, is returned; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.row_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDialogItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowDialogItemBinding((HiveAppTextView) rootView);
  }
}
