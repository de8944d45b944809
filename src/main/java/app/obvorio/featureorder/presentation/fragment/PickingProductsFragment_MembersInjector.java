/*
 * Injects the presenter and analytics into an existing PickingProductsFragment. Two Dagger
 * providers are stored at construction, and injectMembers resolves both and assigns them through
 * the static setters. Field injection therefore happens only when injectMembers or a setter is
 * called, not when the injector is built.
 */
package app.obvorio.featureorder.presentation.fragment;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.featureorder.presentation.presenter.PickingProductsFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickingProductsFragment_MembersInjector implements MembersInjector<PickingProductsFragment> {
  /**
   * Supplies the presenter, and get is called on it once per injectMembers call.
   */
  private final Provider<PickingProductsFragmentPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public PickingProductsFragment_MembersInjector(
      Provider<PickingProductsFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PickingProductsFragment> create(
      Provider<PickingProductsFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new PickingProductsFragment_MembersInjector(presenterProvider, analyticsProvider);
}

  @Override
  public void injectMembers(PickingProductsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(PickingProductsFragment instance,
      PickingProductsFragmentPresenter presenter) {
    // Assigns the field directly with no check, so the field must be non-private and visible
    // within this package.
    instance.presenter = presenter;
  }

  public static void injectAnalytics(PickingProductsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
