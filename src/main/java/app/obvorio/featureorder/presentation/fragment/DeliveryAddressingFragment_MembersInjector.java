/*
 * Populates an existing DeliveryAddressingFragment with its presenter, analytics and image loader.
 * injectMembers resolves each provider in turn, presenter first, then analytics, then image
 * loader, and hands each value to a static helper that assigns the field directly. The helpers are
 * plain setters, so they can also be used singly. create() wraps the three providers in a new
 * injector. The fields have to be visible from this package for these assignments to compile.
 */
package app.obvorio.featureorder.presentation.fragment;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.coreui.interfaces.ImageLoader;
import app.obvorio.featureorder.presentation.presenter.DeliveryAddressingFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryAddressingFragment_MembersInjector implements MembersInjector<DeliveryAddressingFragment> {
  private final Provider<DeliveryAddressingFragmentPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public DeliveryAddressingFragment_MembersInjector(
      Provider<DeliveryAddressingFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider, Provider<ImageLoader> imageLoaderProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<DeliveryAddressingFragment> create(
      Provider<DeliveryAddressingFragmentPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new DeliveryAddressingFragment_MembersInjector(presenterProvider, analyticsProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(DeliveryAddressingFragment instance) {
    // Each call resolves a presenter from the provider, so reinjecting can attach a different
    // presenter instance if the provider does not reuse one.
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectPresenter(DeliveryAddressingFragment instance,
      DeliveryAddressingFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(DeliveryAddressingFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectImageLoader(DeliveryAddressingFragment instance, ImageLoader imageLoader) {
    // Plain assignment; a null loader is stored without complaint.
    instance.imageLoader = imageLoader;
  }
}
