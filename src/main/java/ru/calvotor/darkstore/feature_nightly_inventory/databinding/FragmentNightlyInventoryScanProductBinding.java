/*
 * Binds the scan-product screen, whose ConstraintLayout root holds a bottom action button and a
 * RecyclerView. Both inflate overloads end in bind. bind checks bottomButton, then recyclerView,
 * and either builds the holder or throws naming the first absent id.
 */
package ru.calvotor.darkstore.feature_nightly_inventory.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ru.calvotor.darkstore.coreui.view.HiveActionButtonView;
import ru.calvotor.darkstore.feature_nightly_inventory.R;

public final class FragmentNightlyInventoryScanProductBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HiveActionButtonView bottomButton;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentNightlyInventoryScanProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull HiveActionButtonView bottomButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNightlyInventoryScanProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Parentless form: no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNightlyInventoryScanProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching happens through addView, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_nightly_inventory_scan_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNightlyInventoryScanProductBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each id is stored before its lookup, so a break leaves the missing one in id; with both
    // views absent, only bottomButton is named.
    missingId: {
      id = R.id.bottomButton;
      HiveActionButtonView bottomButton = (HiveActionButtonView) ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout fails this cast with ClassCastException.
      return new FragmentNightlyInventoryScanProductBinding((ConstraintLayout) rootView,
          bottomButton, recyclerView);
    }
    // Converts the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
