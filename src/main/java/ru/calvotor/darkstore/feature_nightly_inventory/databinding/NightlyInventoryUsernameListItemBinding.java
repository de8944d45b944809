/*
 * Wraps the nightly_inventory_username_list_item layout, whose root is a single HiveAppTextView
 * with no children bound. inflate forwards the inflated root to bind, which only checks for null
 * and casts it, so getRoot() gives callers the text view directly.
 */
package ru.calvotor.darkstore.feature_nightly_inventory.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_nightly_inventory.R;

public final class NightlyInventoryUsernameListItemBinding implements ViewBinding {
  @NonNull
  private final HiveAppTextView rootView;

  private NightlyInventoryUsernameListItemBinding(@NonNull HiveAppTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HiveAppTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NightlyInventoryUsernameListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NightlyInventoryUsernameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nightly_inventory_username_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NightlyInventoryUsernameListItemBinding bind(@NonNull View rootView) {
    // This is the only check bind makes: no child ids are looked up, and a root of any other class
    // fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NightlyInventoryUsernameListItemBinding((HiveAppTextView) rootView);
  }
}
