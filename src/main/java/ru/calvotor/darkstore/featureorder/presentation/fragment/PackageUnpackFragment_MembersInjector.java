/*
 * Sets the presenter and analytics fields of an existing PackageUnpackFragment by calling get on
 * each stored provider, presenter first, each through its own static helper.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment;


import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureorder.presentation.presenter.PackageUnpackFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of an existing PackageUnpackFragment; it creates nothing and leaves other fields
 * alone. Each provider is asked again on every injectMembers call.
 */
public final class PackageUnpackFragment_MembersInjector implements MembersInjector<PackageUnpackFragment> {
  private final Provider<PackageUnpackFragmentPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public PackageUnpackFragment_MembersInjector(Provider<PackageUnpackFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PackageUnpackFragment> create(Provider<PackageUnpackFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new PackageUnpackFragment_MembersInjector(presenterProvider, analyticsProvider);
  }

  /**
   * Both dependencies are resolved now, so the fragment holds values rather than providers. If the
   * presenter's get throws, analytics is left unset.
   */
  @Override
  public void injectMembers(PackageUnpackFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes only the presenter field and can be called without an injector instance.
   */
  public static void injectPresenter(PackageUnpackFragment instance, PackageUnpackFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(PackageUnpackFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
