/*
 * Sets the presenter and analytics fields of an UnpackProductsFragment from two Dagger providers.
 * Construction only records the providers. Every injectMembers call resolves both again and passes
 * the values to the static setters, which write the fragment's fields directly.
 */
package app.obvorio.featureorder.presentation.fragment;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.featureorder.presentation.presenter.UnpackProductsFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnpackProductsFragment_MembersInjector implements MembersInjector<UnpackProductsFragment> {
  private final Provider<UnpackProductsFragmentPresenter> presenterProvider;

  /**
   * Read only inside injectMembers, while the static injectAnalytics takes its value as an
   * argument instead.
   */
  private final Provider<Analytics> analyticsProvider;

  public UnpackProductsFragment_MembersInjector(
      Provider<UnpackProductsFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<UnpackProductsFragment> create(
      Provider<UnpackProductsFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new UnpackProductsFragment_MembersInjector(presenterProvider, analyticsProvider);
}

  @Override
  public void injectMembers(UnpackProductsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(UnpackProductsFragment instance,
      UnpackProductsFragmentPresenter presenter) {
    // There is no null or prior-value check, so repeated calls simply overwrite the presenter with
    // the latest value passed in.
    instance.presenter = presenter;
  }

  public static void injectAnalytics(UnpackProductsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
