/*
 * Wraps the row_main_btn layout, whose root is a HiveFragmentButtonView with no children to look
 * up, in a ViewBinding; both inflate overloads end in bind, which checks for null and casts the
 * root.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.obvorio.coreui.R;
import app.obvorio.coreui.view.HiveFragmentButtonView;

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
    // Inflated unattached and added afterwards so the button root is returned; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.row_main_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMainBtnBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    return new RowMainBtnBinding((HiveFragmentButtonView) rootView);
  }
}
