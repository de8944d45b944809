/*
 * Wraps the root LinearLayout of the interaction-button layout, which exposes no child views. The
 * inflate overloads inflate the layout detached, optionally add it to a parent, and hand the root
 * to bind. bind only checks the root for null and casts it.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.obvorio.coreui.R;

public final class LayoutInteractionButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutInteractionButtonBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInteractionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInteractionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters while this
    // method controls attachment itself. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_interaction_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInteractionButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutInteractionButtonBinding((LinearLayout) rootView);
  }
}
