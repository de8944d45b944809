/*
 * Wraps the fragment_product_root layout: a CoordinatorLayout root with an app bar, bottom button,
 * fragment container, product wizard view and toolbar header. The inflate overloads build this
 * tree and route its root into bind. bind resolves the five children one after another. It builds
 * the binding only when every lookup succeeds and otherwise throws with the resource name of the
 * first one that failed.
 */
package ru.calvotor.darkstore.feature_supply_defects.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

import ru.calvotor.darkstore.coreui.view.HiveActionButtonView;
import ru.calvotor.darkstore.coreui.view.HiveProductWizardView;
import ru.calvotor.darkstore.coreui.view.HiveToolbarView;
import ru.calvotor.darkstore.feature_supply_defects.R;

public final class FragmentProductRootBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final HiveActionButtonView bottomButton;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final HiveProductWizardView productWizard;

  @NonNull
  public final HiveToolbarView toolbarHeader;

  private FragmentProductRootBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar,
      @NonNull HiveActionButtonView bottomButton,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull HiveProductWizardView productWizard,
      @NonNull HiveToolbarView toolbarHeader) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomButton = bottomButton;
    this.fragmentContainerView = fragmentContainerView;
    this.productWizard = productWizard;
    this.toolbarHeader = toolbarHeader;
  }

  /**
   * The covariant return gives callers the CoordinatorLayout type directly instead of the plain
   * View that ViewBinding declares.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below so that bind always sees the layout root.
    // Callers passing attachToParent true must also pass a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_product_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductRootBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, and a null result breaks straight to the error path,
    // so later views are not searched. Worked case: appbar, bottomButton and fragmentContainerView
    // resolve and productWizard does not; id is then R.id.productWizard, toolbarHeader is skipped,
    // and the message ends in id/productWizard.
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

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.productWizard;
      HiveProductWizardView productWizard = ViewBindings.findChildViewById(rootView, id);
      if (productWizard == null) {
        break missingId;
      }

      id = R.id.toolbarHeader;
      HiveToolbarView toolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHeader == null) {
        break missingId;
      }

      // Only reached after all five lookups returned non-null, which is why every field can be
      // declared @NonNull. The cast still needs a CoordinatorLayout root.
      return new FragmentProductRootBinding((CoordinatorLayout) rootView, appbar, bottomButton, fragmentContainerView, productWizard, toolbarHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
