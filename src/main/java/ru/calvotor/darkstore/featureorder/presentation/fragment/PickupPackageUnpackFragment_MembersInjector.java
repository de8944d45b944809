/*
 * Fills the presenter and analytics fields of a PickupPackageUnpackFragment. The providers are
 * captured by the constructor, which create simply calls. injectMembers resolves them presenter
 * first and writes each result through a static setter, and those setters can be used without the
 * injector. Only the two providers are held.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment;


import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureorder.presentation.presenter.PickupPackageUnpackFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of an existing PickupPackageUnpackFragment; it creates nothing and leaves other fields
 * alone. Each provider is asked again on every injectMembers call.
 */
public final class PickupPackageUnpackFragment_MembersInjector implements MembersInjector<PickupPackageUnpackFragment> {
  /**
   * First provider asked; a failure here leaves analytics untouched as well.
   */
  private final Provider<PickupPackageUnpackFragmentPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public PickupPackageUnpackFragment_MembersInjector(Provider<PickupPackageUnpackFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PickupPackageUnpackFragment> create(Provider<PickupPackageUnpackFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new PickupPackageUnpackFragment_MembersInjector(presenterProvider, analyticsProvider);
  }

  /**
   * No checks are made: a null instance throws NullPointerException, and null values are stored as
   * given.
   */
  @Override
  public void injectMembers(PickupPackageUnpackFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(PickupPackageUnpackFragment instance, PickupPackageUnpackFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(PickupPackageUnpackFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
