/*
 * Binds the roll cage package-accept layout: a ConstraintLayout root with an action button, a
 * product wizard view, a RecyclerView and a toolbar. Both inflate overloads end in bind. bind
 * checks each child ID in order, reuses the root as the coordinator field, and builds the binding
 * only if every lookup succeeds. Otherwise it throws a NullPointerException naming the missing ID.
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
import ru.calvotor.darkstore.coreui.view.HiveRollCageProductWizardView;
import ru.calvotor.darkstore.coreui.view.HiveToolbarView;
import ru.calvotor.darkstore.feature_supply_roll_cage.R;

public final class FragmentRollCagePackageAcceptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HiveActionButtonView bottomButton;

  /**
   * Not found by ID: bind stores the root view here, so this and getRoot refer to the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout coordinator;

  @NonNull
  public final HiveRollCageProductWizardView productWizard;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HiveToolbarView toolbarHeader;

  private FragmentRollCagePackageAcceptBinding(@NonNull ConstraintLayout rootView,
      @NonNull HiveActionButtonView bottomButton, @NonNull ConstraintLayout coordinator,
      @NonNull HiveRollCageProductWizardView productWizard, @NonNull RecyclerView recyclerView,
      @NonNull HiveToolbarView toolbarHeader) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.coordinator = coordinator;
    this.productWizard = productWizard;
    this.recyclerView = recyclerView;
    this.toolbarHeader = toolbarHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRollCagePackageAcceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRollCagePackageAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root correct layout params but keeps the returned view
    // as the layout root for bind. Attaching is then done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_roll_cage_package_accept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRollCagePackageAcceptBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.bottomButton;
      HiveActionButtonView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      // This is a plain cast of the root that leaves id unchanged, so it can never be the reported
      // missing view. A root of another type throws ClassCastException instead.
      ConstraintLayout coordinator = (ConstraintLayout) rootView;

      id = R.id.productWizard;
      HiveRollCageProductWizardView productWizard = ViewBindings.findChildViewById(rootView, id);
      if (productWizard == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarHeader;
      HiveToolbarView toolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeader == null) {
        break missingId;
      }

      return new FragmentRollCagePackageAcceptBinding((ConstraintLayout) rootView, bottomButton,
          coordinator, productWizard, recyclerView, toolbarHeader);
    }
    // Only reachable through a break. If bottomButton and productWizard are found but recyclerView
    // is not, id is R.id.recyclerView and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
