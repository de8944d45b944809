/*
 * Binds the field_interaction_button layout, whose root is itself a HiveInteractButtonView. The
 * binding therefore has no child fields and simply returns that view from getRoot.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.obvorio.coreui.R;
import app.obvorio.coreui.view.HiveInteractButtonView;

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
    // Attaching is left to addView, so the parent only provides layout params. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.field_interaction_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldInteractionButtonBinding bind(@NonNull View rootView) {
    // No child lookups are needed, so the only check is on the root itself before it is cast to
    // HiveInteractButtonView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FieldInteractionButtonBinding((HiveInteractButtonView) rootView);
  }
}
