/*
 * Wraps the field_temp_mode_item layout, whose root is itself a ComposeView, so bind needs no
 * child lookup and both getRoot and tempModeItem return the same view.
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

public final class FieldTempModeItemBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView tempModeItem;

  private FieldTempModeItemBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView tempModeItem) {
    this.rootView = rootView;
    this.tempModeItem = tempModeItem;
  }

  @NonNull
  @Override
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldTempModeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldTempModeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.field_temp_mode_item, parent, false);
    // As in the other bindings, a null parent with attachToParent true throws NullPointerException
    // on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldTempModeItemBinding bind(@NonNull View rootView) {
    // No missing-id path exists here; the only checks are this null test and the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast and stored twice, so tempModeItem and rootView are one object; a root of
    // another type throws ClassCastException.
    ComposeView tempModeItem = (ComposeView) rootView;

    return new FieldTempModeItemBinding((ComposeView) rootView, tempModeItem);
  }
}
