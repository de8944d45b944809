/*
 * Injects an UnpackProductsFragment's presenter and analytics, matching the types the fragment
 * declares with @Inject. Construction only stores the two providers. On injectMembers each
 * provider is read once and its value is written through the static setters, which callers holding
 * ready values can use directly.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment;


import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureorder.presentation.presenter.UnpackProductsFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of an existing UnpackProductsFragment; it creates nothing and leaves other fields
 * alone. Each provider is asked again on every injectMembers call.
 */
public final class UnpackProductsFragment_MembersInjector implements MembersInjector<UnpackProductsFragment> {
  private final Provider<UnpackProductsFragmentPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public UnpackProductsFragment_MembersInjector(Provider<UnpackProductsFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<UnpackProductsFragment> create(Provider<UnpackProductsFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new UnpackProductsFragment_MembersInjector(presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(UnpackProductsFragment instance) {
    // Order is presenter, then analytics; a throwing analytics provider leaves the presenter
    // already set.
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(UnpackProductsFragment instance, UnpackProductsFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Overwrites any analytics already set, so injecting the same fragment twice keeps the second
   * value.
   */
  public static void injectAnalytics(UnpackProductsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
