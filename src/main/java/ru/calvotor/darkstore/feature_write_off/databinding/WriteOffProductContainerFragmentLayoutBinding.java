/*
 * Binds the write-off product container screen: a CoordinatorLayout root with an app bar, a
 * toolbar header, a product wizard, a content frame and a bottom action button. inflate builds the
 * tree from R.layout.write_off_product_container_fragment_layout, optionally adds it to a parent,
 * and passes it to bind. bind resolves every child ID and throws NullPointerException naming the
 * first one absent. The resulting object holds fixed references to those views for as long as the
 * caller keeps it.
 */
package ru.calvotor.darkstore.feature_write_off.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.calvotor.darkstore.coreui.view.HiveActionButtonView;
import ru.calvotor.darkstore.coreui.view.HiveProductWizardView;
import ru.calvotor.darkstore.coreui.view.HiveToolbarView;
import ru.calvotor.darkstore.coreui.widget.WindowInsetsFrameLayout;
import ru.calvotor.darkstore.feature_write_off.R;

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
   * Refers to the same view as the private root; bind sets both from the one rootView.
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
    // With no parent the inflater has nothing to build layout parameters from, so the root's
    // layout attributes are not applied until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteOffProductContainerFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.write_off_product_container_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteOffProductContainerFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any missing child breaks straight to the throw below; reaching the return means all five
    // looked-up views were found.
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

      // The resource name here is content_frame, unlike the camel-case field contentFrame it
      // fills.
      id = R.id.content_frame;
      WindowInsetsFrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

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
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
