/*
 * Wraps write_off_product_container_fragment_layout, a CoordinatorLayout root containing an
 * AppBarLayout, a HiveActionButtonView, a WindowInsetsFrameLayout, a HiveProductWizardView and a
 * HiveToolbarView. bind resolves those five children in order and stores the root a second time as
 * the coordinator field, so getRoot and coordinator return one object. The inflate overloads only
 * produce a root view and leave all lookups to bind, so every path to a binding passes the same
 * checks.
 */
package ru.calvotor.darkstore.featurewriteoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.view.HiveActionButtonView;
import app.obvorio.coreui.view.HiveProductWizardView;
import app.obvorio.coreui.view.HiveToolbarView;
import app.obvorio.coreui.widget.WindowInsetsFrameLayout;

import com.google.android.material.appbar.AppBarLayout;

import ru.calvotor.darkstore.featurewriteoff.R;

public final class WriteOffProductContainerFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final HiveActionButtonView bottomButton;

  @NonNull
  public final WindowInsetsFrameLayout contentFrame;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final HiveProductWizardView productWizard;

  @NonNull
  public final HiveToolbarView toolbarHeader;

  private WriteOffProductContainerFragmentLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull HiveActionButtonView bottomButton,
      @NonNull WindowInsetsFrameLayout contentFrame, @NonNull CoordinatorLayout coordinator,
      @NonNull HiveProductWizardView productWizard, @NonNull HiveToolbarView toolbarHeader) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomButton = bottomButton;
    this.contentFrame = contentFrame;
    this.coordinator = coordinator;
    this.productWizard = productWizard;
    this.toolbarHeader = toolbarHeader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteOffProductContainerFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteOffProductContainerFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but the root is not attached here, so inflate returns the new
    // root, which is what bind expects. Attaching on request below requires a non-null parent.
    View root = inflater.inflate(R.layout.write_off_product_container_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteOffProductContainerFragmentLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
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

      // The resource id is content_frame while the field is contentFrame, so a missing view is
      // reported under the resource name, ending in id/content_frame.
      id = R.id.content_frame;
      WindowInsetsFrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById looks only at descendants of the root, and the
      // root is the coordinator itself. This step sets no id and has no null check.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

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

      return new WriteOffProductContainerFragmentLayoutBinding((CoordinatorLayout) rootView, appbar,
          bottomButton, contentFrame, coordinator, productWizard, toolbarHeader);
    }
    // id holds the last id assigned before the break; for example, it is R.id.productWizard when
    // only the wizard view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
