/*
 * Wraps a layout whose root is itself a HiveFragmentButtonView and has no child views to resolve.
 * bind checks only that a view was given and casts it, so the binding is a typed holder for the
 * root.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.view.HiveFragmentButtonView;

public final class RowMainBtnBinding implements ViewBinding {
  @NonNull
  private final HiveFragmentButtonView rootView;

  private RowMainBtnBinding(@NonNull HiveFragmentButtonView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HiveFragmentButtonView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMainBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMainBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_main_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMainBtnBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException with the message
    // rootView, before the cast and the constructor are reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowMainBtnBinding((HiveFragmentButtonView) rootView);
  }
}
