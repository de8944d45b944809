/*
 * Wraps the spinner_item layout, whose root view is itself a HiveAppTextView, in a typed binding.
 * Both inflate methods build the view and end in bind, and bind can also be called on an existing
 * view, so every path goes through the same cast.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

public final class SpinnerItemBinding implements ViewBinding {
  private final HiveAppTextView rootView;

  private SpinnerItemBinding(HiveAppTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public HiveAppTextView getRoot() {
    return rootView;
  }

  public static SpinnerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SpinnerItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added only by the addView below.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SpinnerItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a HiveAppTextView, this cast throws ClassCastException.
    return new SpinnerItemBinding((HiveAppTextView) rootView);
  }
}
