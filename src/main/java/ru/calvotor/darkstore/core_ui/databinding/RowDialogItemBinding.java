/*
 * Wraps a layout whose only view is a HiveAppTextView root with no named children. inflate creates
 * it from row_dialog_item and bind returns a binding that exposes that view through getRoot alone.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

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
    View root = inflater.inflate(R.layout.row_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDialogItemBinding bind(@NonNull View rootView) {
    // Casting null would not fail in Java, so this check keeps a null root from producing a
    // binding that returns null from getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a HiveAppTextView throws ClassCastException here.
    return new RowDialogItemBinding((HiveAppTextView) rootView);
  }
}
