/*
 * Holds typed references to the views of the roll cage discrepancy layout: a ConstraintLayout root
 * with an action button, an empty-list view and a RecyclerView. Both inflate overloads end in
 * bind. bind looks up each required child by ID and builds the instance only when all three exist.
 * Otherwise it throws a NullPointerException naming the first ID it could not find.
 */
package ru.calvotor.darkstore.feature_supply_roll_cage.databinding;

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
import ru.calvotor.darkstore.feature_supply_roll_cage.R;

public final class FragmentRollCageDiscrepancyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HiveActionButtonView bottomButton;

  @NonNull
  public final HiveEmptyListView layoutEmptyList;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentRollCageDiscrepancyBinding(@NonNull ConstraintLayout rootView,
      @NonNull HiveActionButtonView bottomButton, @NonNull HiveEmptyListView layoutEmptyList,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.layoutEmptyList = layoutEmptyList;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRollCageDiscrepancyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRollCageDiscrepancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can take layout params from it but still
    // return the layout's own root. With true it would return parent, and bind would then search
    // the wrong view. attachToParent true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_roll_cage_discrepancy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRollCageDiscrepancyBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.bottomButton;
      HiveActionButtonView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.layout_empty_list;
      HiveEmptyListView layoutEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyList == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentRollCageDiscrepancyBinding((ConstraintLayout) rootView, bottomButton,
          layoutEmptyList, recyclerView);
    }
    // This is reached only through a break, so id holds the lookup that failed. For example, if
    // the button and empty list are found but the RecyclerView is not, the message ends in the
    // resource name of R.id.recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
