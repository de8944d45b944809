package ru.calvotor.darkstore.featureorder.presentation.fragment;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureorder.presentation.presenter.PackagePickingFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets a PackagePickingFragment's presenter and analytics fields from two Dagger providers. The
 * constructor or create stores them, and injectMembers resolves each once per call and hands the
 * result to a static setter that assigns the fragment field directly.
 */
public final class PackagePickingFragment_MembersInjector implements MembersInjector<PackagePickingFragment> {
  private final Provider<PackagePickingFragmentPresenter> presenterProvider;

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
    // The presenter goes first; an exception from its provider leaves analytics unset by this
    // injector.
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
