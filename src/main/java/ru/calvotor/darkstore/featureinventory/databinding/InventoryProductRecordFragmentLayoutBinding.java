/*
 * Binds the inventory product record layout: a CoordinatorLayout root that is also exposed as
 * coordinator, with an app bar, a bottom action button, a product wizard view, a list and a
 * toolbar. bind searches the five children by id in field order, casting the root for coordinator
 * between the second and third lookups. It throws with the name of the first absent id. A full set
 * yields a binding whose fields are set once in the constructor.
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

import ru.calvotor.darkstore.coreui.view.HiveActionButtonView;
import ru.calvotor.darkstore.coreui.view.HiveProductWizardView;
import ru.calvotor.darkstore.coreui.view.HiveToolbarView;

import com.google.android.material.appbar.AppBarLayout;

import ru.calvotor.darkstore.featureinventory.R;

public final class InventoryProductRecordFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final HiveActionButtonView bottomButton;

  /**
   * Same object as rootView; the root view carries this id.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final HiveProductWizardView productWizard;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HiveToolbarView toolbarHeader;

  private InventoryProductRecordFragmentLayoutBinding(@NonNull CoordinatorLayout rootView,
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
  public static InventoryProductRecordFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryProductRecordFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand after inflation, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.inventory_product_record_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryProductRecordFragmentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search so that a break out of this block leaves it naming the
    // first missing child; success returns inside, and only failure reaches the throw.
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

      // The root has the coordinator id, so it is cast rather than searched. This step sets no id
      // and cannot break, and a root of another type fails with ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.productWizard;
      HiveProductWizardView productWizard = ViewBindings.findChildViewById(rootView, id);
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

      return new InventoryProductRecordFragmentLayoutBinding((CoordinatorLayout) rootView, appbar,
          bottomButton, coordinator, productWizard, recyclerView, toolbarHeader);
    }
    // Example: appbar and bottomButton are found and productWizard is absent. The cast has already
    // run, id is R.id.productWizard, recyclerView and toolbarHeader are never searched, and only
    // productWizard is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
