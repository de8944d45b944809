/*
 * Wraps the field_compose_view_item layout, whose root is a single ComposeView. bind checks it for
 * null and casts it, with no child lookups.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import ru.calvotor.darkstore.core_ui.R;

public final class FieldComposeViewItemBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  private FieldComposeViewItemBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldComposeViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldComposeViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent affects only layout params. Attaching is left to
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.field_compose_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldComposeViewItemBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message "rootView" for a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a ComposeView root; any other view type throws ClassCastException here.
    return new FieldComposeViewItemBinding((ComposeView) rootView);
  }
}
