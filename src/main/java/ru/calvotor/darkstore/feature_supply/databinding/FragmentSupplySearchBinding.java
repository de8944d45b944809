/*
 * Binds the fragment_supply_search layout: a RelativeLayout root, an app bar, a coordinator, a
 * search toolbar, a barcode hint view and a list. bind looks up five children by id in order and
 * stops at the first one absent. It then takes rootLayout from the root itself, so rootLayout and
 * getRoot return one object. inflate only builds the tree and delegates to bind, so both entry
 * points enforce the same checks.
 */
package ru.calvotor.darkstore.feature_supply.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ru.calvotor.darkstore.coreui.view.HiveSearchToolbarView;
import ru.calvotor.darkstore.feature_supply.R;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.view.SupplyBarcodeHintView;

public final class FragmentSupplySearchBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final HiveSearchToolbarView layoutActivityToolbar;

  @NonNull
  public final SupplyBarcodeHintView layoutBarcodeHint;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not looked up: it is the root view cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private FragmentSupplySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout coordinator,
      @NonNull HiveSearchToolbarView layoutActivityToolbar,
      @NonNull SupplyBarcodeHintView layoutBarcodeHint, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinator = coordinator;
    this.layoutActivityToolbar = layoutActivityToolbar;
    this.layoutBarcodeHint = layoutBarcodeHint;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupplySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupplySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root rather than the parent; a given
    // parent only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_supply_search, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupplySearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.coordinator;
      // Here the coordinator is a child found by id, while the root is a RelativeLayout.
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.layout_activity_toolbar;
      HiveSearchToolbarView layoutActivityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityToolbar == null) {
        break missingId;
      }

      id = R.id.layout_barcode_hint;
      // findChildViewById returns a value typed to the variable, so a view with this id but of
      // another class fails with ClassCastException at this assignment instead of raising the
      // missing-id error.
      SupplyBarcodeHintView layoutBarcodeHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarcodeHint == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast happens only after all lookups succeed, so a wrong root type surfaces only when
      // every child was found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new FragmentSupplySearchBinding((RelativeLayout) rootView, appbar, coordinator,
          layoutActivityToolbar, layoutBarcodeHint, recyclerView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
