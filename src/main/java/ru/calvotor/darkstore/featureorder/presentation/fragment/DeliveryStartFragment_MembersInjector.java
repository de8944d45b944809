/*
 * Fills the presenter, analytics and image loader fields of a DeliveryStartFragment through
 * Dagger's MembersInjector contract. The constructor or create stores three providers without
 * resolving them. injectMembers then takes one value from each provider and passes it to the
 * matching static setter, in the order presenter, analytics, image loader. The static setters
 * assign the fragment's fields directly, so those fields must be reachable from this package.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureorder.presentation.presenter.DeliveryStartFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryStartFragment_MembersInjector implements MembersInjector<DeliveryStartFragment> {
  private final Provider<DeliveryStartFragmentPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public DeliveryStartFragment_MembersInjector(
      Provider<DeliveryStartFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<DeliveryStartFragment> create(
      Provider<DeliveryStartFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new DeliveryStartFragment_MembersInjector(presenterProvider, analyticsProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(DeliveryStartFragment instance) {
    // Each get runs at injection time, so the fragment receives whatever its provider yields at
    // that moment; if a provider throws, the fields after it stay unset by this injector.
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectPresenter(DeliveryStartFragment instance,
      DeliveryStartFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(DeliveryStartFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectImageLoader(DeliveryStartFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
