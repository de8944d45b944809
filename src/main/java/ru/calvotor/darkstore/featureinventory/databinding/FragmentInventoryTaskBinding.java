/*
 * Binds the inventory task layout, whose CoordinatorLayout root also carries the coordinator id,
 * plus a hint text and a list. bind casts the root for both rootView and coordinator, then finds
 * hintText and recyclerView by id. It throws with the first missing id's name.
 */
package ru.calvotor.darkstore.featureinventory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.calvotor.darkstore.coreui.widget.HiveAppTextView;

import ru.calvotor.darkstore.featureinventory.R;

public final class FragmentInventoryTaskBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, exposed under the root's own layout id.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final HiveAppTextView hintText;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentInventoryTaskBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull HiveAppTextView hintText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.hintText = hintText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInventoryTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventoryTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since the root is added to it with
    // addView after inflation.
    View root = inflater.inflate(R.layout.fragment_inventory_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInventoryTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast sets no id and cannot break out of the block. A root of another type fails here
      // with ClassCastException instead of the missing-id message.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.hintText;
      HiveAppTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentInventoryTaskBinding((CoordinatorLayout) rootView, coordinator, hintText,
          recyclerView);
    }
    // Example: if hintText is missing, id is R.id.hintText at the break and recyclerView is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
