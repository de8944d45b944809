/*
 * Wraps a layout whose root is a ComposeView with no XML children. The binding therefore holds
 * only the root, and bind performs no lookups.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import ru.calvotor.darkstore.core_ui.R;

public final class FieldSearchItemBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  private FieldSearchItemBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.field_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldSearchItemBinding bind(@NonNull View rootView) {
    // A cast of null succeeds, so this check is the only step that rejects a null root instead of
    // storing it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ComposeView throws ClassCastException here.
    return new FieldSearchItemBinding((ComposeView) rootView);
  }
}
