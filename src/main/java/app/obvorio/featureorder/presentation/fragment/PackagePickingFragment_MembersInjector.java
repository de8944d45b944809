/*
 * Sets the presenter and analytics fields of a PackagePickingFragment. The two providers are
 * stored on construction, either directly or through create. Each injectMembers call reads
 * presenter then analytics and assigns them through the static helpers, which can also be used
 * alone to set a single field.
 */
package app.obvorio.featureorder.presentation.fragment;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.featureorder.presentation.presenter.PackagePickingFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PackagePickingFragment_MembersInjector implements MembersInjector<PackagePickingFragment> {
  private final Provider<PackagePickingFragmentPresenter> presenterProvider;

  /**
   * Stays unread until injectMembers runs, so a provider that cannot yet supply analytics fails
   * only at injection time.
   */
  private final Provider<Analytics> analyticsProvider;

  public PackagePickingFragment_MembersInjector(
      Provider<PackagePickingFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PackagePickingFragment> create(
      Provider<PackagePickingFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new PackagePickingFragment_MembersInjector(presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(PackagePickingFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(PackagePickingFragment instance,
      PackagePickingFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(PackagePickingFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
