/*
 * Binds the second-pass tab page: a FrameLayout root with an empty-list label and a RecyclerView.
 * inflate builds the tree and hands it to bind. bind checks labelEmptyList, then recyclerView, and
 * returns a holder of final references or throws naming the first id it could not find.
 */
package ru.calvotor.darkstore.feature_nightly_inventory.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;
import ru.calvotor.darkstore.feature_nightly_inventory.R;

public final class FragmentNightlyInventorySecondPassTabContentBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HiveAppTextView labelEmptyList;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, after both children were found.
   */
  private FragmentNightlyInventorySecondPassTabContentBinding(@NonNull FrameLayout rootView,
      @NonNull HiveAppTextView labelEmptyList, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.labelEmptyList = labelEmptyList;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNightlyInventorySecondPassTabContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNightlyInventorySecondPassTabContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but not attached; addView below attaches on
    // request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_nightly_inventory_second_pass_tab_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNightlyInventorySecondPassTabContentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Setting id before each lookup keeps the missing view's id in place after a break; a page
    // lacking labelEmptyList reports that id even if recyclerView is also gone.
    missingId: {
      id = R.id.labelEmptyList;
      HiveAppTextView labelEmptyList = (HiveAppTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelEmptyList == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting here means a non-FrameLayout root throws ClassCastException, not the missing-view
      // NullPointerException.
      return new FragmentNightlyInventorySecondPassTabContentBinding((FrameLayout) rootView,
          labelEmptyList, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
