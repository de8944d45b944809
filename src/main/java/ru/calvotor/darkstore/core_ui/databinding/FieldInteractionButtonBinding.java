/*
 * Wraps the field_interaction_button layout, whose root is a HiveInteractButtonView with no child
 * views bound. inflate creates it and bind only checks and casts the root, so this binding holds
 * just that single view.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView;

/**
 * The view binding for the interaction button.
 */
public final class FieldInteractionButtonBinding implements ViewBinding {
  @NonNull
  private final HiveInteractButtonView rootView;

  private FieldInteractionButtonBinding(@NonNull HiveInteractButtonView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HiveInteractButtonView getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldInteractionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldInteractionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.field_interaction_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldInteractionButtonBinding bind(@NonNull View rootView) {
    // With no children to find there is no missing-ID path. A null root is reported as a
    // NullPointerException with the message rootView, and a root of another type fails at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FieldInteractionButtonBinding((HiveInteractButtonView) rootView);
  }
}
