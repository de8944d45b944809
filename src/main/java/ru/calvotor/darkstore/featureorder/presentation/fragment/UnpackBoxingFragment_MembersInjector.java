/*
 * Injects an UnpackBoxingFragment's presenter and analytics fields. The constructor or create
 * stores one provider per field. injectMembers pulls a value from each provider and hands it to
 * the matching static setter. A component that already holds the values can call those setters
 * directly.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment;


import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureorder.presentation.presenter.UnpackBoxingFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of an existing UnpackBoxingFragment; it creates nothing and leaves other fields
 * alone. Each provider is asked again on every injectMembers call.
 */
public final class UnpackBoxingFragment_MembersInjector implements MembersInjector<UnpackBoxingFragment> {
  private final Provider<UnpackBoxingFragmentPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public UnpackBoxingFragment_MembersInjector(Provider<UnpackBoxingFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<UnpackBoxingFragment> create(Provider<UnpackBoxingFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new UnpackBoxingFragment_MembersInjector(presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(UnpackBoxingFragment instance) {
    // Presenter is fetched and set before analytics, so a throwing analytics provider leaves the
    // presenter set and analytics unchanged.
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Plain field write with no null check; the fragment's presenter field must be reachable from
   * this package.
   */
  public static void injectPresenter(UnpackBoxingFragment instance, UnpackBoxingFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(UnpackBoxingFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
