/*
 * Binds the divider_interact layout, whose root is itself the view exposed as interactDivider.
 * bind needs no id lookup: it checks the root for null and stores it in both fields.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.obvorio.coreui.R;

public final class DividerInteractBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View interactDivider;

  private DividerInteractBinding(@NonNull View rootView, @NonNull View interactDivider) {
    this.rootView = rootView;
    this.interactDivider = interactDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerInteractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerInteractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate addView.
    View root = inflater.inflate(R.layout.divider_interact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerInteractBinding bind(@NonNull View rootView) {
    // The only failure case, since nothing is searched by id; the message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the divider view, so interactDivider and getRoot return the same object.
    View interactDivider = rootView;

    return new DividerInteractBinding(rootView, interactDivider);
  }
}
