/*
 * Wraps the spinner_item layout, whose root is itself a HiveAppTextView, so this binding holds no
 * child views and getRoot returns that text view.
 */
package app.obvorio.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.obvorio.coreui.R;
import app.obvorio.coreui.widget.HiveAppTextView;

public final class SpinnerItemBinding implements ViewBinding {
  @NonNull
  private final HiveAppTextView rootView;

  private SpinnerItemBinding(@NonNull HiveAppTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HiveAppTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_item, parent, false);
    // parent must be non-null when attachToParent is true, because the view is added here rather
    // than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemBinding bind(@NonNull View rootView) {
    // Rejects null explicitly despite the @NonNull annotation; after that, the cast throws a
    // ClassCastException if the root is not a HiveAppTextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SpinnerItemBinding((HiveAppTextView) rootView);
  }
}
