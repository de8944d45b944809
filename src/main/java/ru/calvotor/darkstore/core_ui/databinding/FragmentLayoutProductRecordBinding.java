/*
 * Binds fragment_layout_product_record, exposing its app bar, bottom button, product wizard, list
 * and toolbar as typed fields alongside the root. inflate builds the tree and delegates to bind,
 * which checks five children by id and takes the sixth field, coordinator, from the root itself.
 * If any child is missing, binding stops with a NullPointerException naming the first absent id.
 */
package ru.calvotor.darkstore.core_ui.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ru.calvotor.darkstore.core_ui.R;
import ru.calvotor.darkstore.coreui.view.HiveActionButtonView;
import ru.calvotor.darkstore.coreui.view.HiveProductWizardView;
import ru.calvotor.darkstore.coreui.view.HiveToolbarView;

/**
 * ViewBinding for fragment_layout_product_record. coordinator is the root view itself, so getRoot()
 * and coordinator return the same object.
 */
public final class FragmentLayoutProductRecordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final HiveActionButtonView bottomButton;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final HiveProductWizardView productWizard;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HiveToolbarView toolbarHeader;

  private FragmentLayoutProductRecordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull HiveActionButtonView bottomButton,
      @NonNull CoordinatorLayout coordinator, @NonNull HiveProductWizardView productWizard,
      @NonNull RecyclerView recyclerView, @NonNull HiveToolbarView toolbarHeader) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomButton = bottomButton;
    this.coordinator = coordinator;
    this.productWizard = productWizard;
    this.recyclerView = recyclerView;
    this.toolbarHeader = toolbarHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutProductRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached root built without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutProductRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation, rather than through the inflater, keeps root pointing at the
    // CoordinatorLayout, because inflating with attach set to true would return the parent
    // instead.
    View root = inflater.inflate(R.layout.fragment_layout_product_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutProductRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottomButton;
      HiveActionButtonView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      // No id check is needed here. The cast sits between lookups, so if appbar or bottomButton is
      // missing the NullPointerException comes first. Only after both are found does a root of
      // another type fail here with a ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.productWizard;
      HiveProductWizardView productWizard = ViewBindings.findChildViewById(rootView, id);
      if (productWizard == null) {
        break missingId;
      }

      // FragmentLayoutInfoBinding and FragmentLayoutDiscrepancyBinding use the same id name, but
      // the lookup runs within this rootView, so each binding finds the list inside its own tree.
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

      // The root is cast a second time for the rootView argument, so both constructor arguments
      // are the same reference.
      return new FragmentLayoutProductRecordBinding((CoordinatorLayout) rootView, appbar,
          bottomButton, coordinator, productWizard, recyclerView, toolbarHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
