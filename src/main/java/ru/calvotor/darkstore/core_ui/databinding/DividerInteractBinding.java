/*
 * Wraps the divider_interact layout, whose root view is the divider itself; bind checks for null
 * and then stores that one view under both getRoot() and interactDivider.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.calvotor.darkstore.core_ui.R;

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
    // The parent is used for layout params only. The root is attached through addView when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.divider_interact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerInteractBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView" before any field is set.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens here. interactDivider is the root itself, so getRoot() and
    // interactDivider return the same object, and changes made through one show through the other.
    View interactDivider = (View) rootView;

    return new DividerInteractBinding(rootView, interactDivider);
  }
}
