/*
 * Fills the presenter and analytics fields of an already built PackageUnpackFragment from two
 * Dagger providers. The constructor or create only stores the providers. injectMembers then asks
 * each provider for a value and passes it to the matching static setter, presenter before
 * analytics.
 */
package app.obvorio.featureorder.presentation.fragment;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.featureorder.presentation.presenter.PackageUnpackFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackageUnpackFragment_MembersInjector implements MembersInjector<PackageUnpackFragment> {
  private final Provider<PackageUnpackFragmentPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public PackageUnpackFragment_MembersInjector(Provider<PackageUnpackFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Has the same effect as the constructor, but the result is returned as the MembersInjector
   * interface.
   */
  public static MembersInjector<PackageUnpackFragment> create(
      Provider<PackageUnpackFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new PackageUnpackFragment_MembersInjector(presenterProvider, analyticsProvider);
}

  @Override
  public void injectMembers(PackageUnpackFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(PackageUnpackFragment instance,
      PackageUnpackFragmentPresenter presenter) {
    // The field is written directly with no null check, so it must be reachable from this package,
    // and a null from the provider is stored as is.
    instance.presenter = presenter;
  }

  public static void injectAnalytics(PackageUnpackFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
