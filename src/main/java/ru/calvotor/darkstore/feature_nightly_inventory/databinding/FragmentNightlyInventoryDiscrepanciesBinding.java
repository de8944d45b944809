/*
 * Binds the discrepancies screen: a ConstraintLayout root holding an action button, an empty-list
 * view and a RecyclerView. inflate loads the layout and delegates to bind. bind checks the three
 * children in that order, then either returns the filled holder or throws NullPointerException
 * naming the first absent id.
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
import ru.calvotor.darkstore.coreui.view.HiveEmptyListView;
import ru.calvotor.darkstore.feature_nightly_inventory.R;

public final class FragmentNightlyInventoryDiscrepanciesBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HiveActionButtonView btnBottomAction;

  @NonNull
  public final HiveEmptyListView layoutEmptyList;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Reached only from bind, after all three lookups succeed.
   */
  private FragmentNightlyInventoryDiscrepanciesBinding(@NonNull ConstraintLayout rootView,
      @NonNull HiveActionButtonView btnBottomAction, @NonNull HiveEmptyListView layoutEmptyList,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnBottomAction = btnBottomAction;
    this.layoutEmptyList = layoutEmptyList;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNightlyInventoryDiscrepanciesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNightlyInventoryDiscrepanciesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent only supplies layout params, and addView
    // below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_nightly_inventory_discrepancies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNightlyInventoryDiscrepanciesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // id is set before each lookup so that after a break it still names the missing view; if only
    // recyclerView is absent, the first two lookups pass and the message names recyclerView's id.
    missingId: {
      id = R.id.btnBottomAction;
      HiveActionButtonView btnBottomAction = (HiveActionButtonView) ViewBindings.findChildViewById(rootView, id);
      if (btnBottomAction == null) {
        break missingId;
      }

      id = R.id.layoutEmptyList;
      HiveEmptyListView layoutEmptyList = (HiveEmptyListView) ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyList == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast here, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      return new FragmentNightlyInventoryDiscrepanciesBinding((ConstraintLayout) rootView,
          btnBottomAction, layoutEmptyList, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
