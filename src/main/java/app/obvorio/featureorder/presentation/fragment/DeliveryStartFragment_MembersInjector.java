/*
 * Supplies a DeliveryStartFragment with its presenter, analytics and imageLoader. Three providers
 * are captured when the injector is built, directly or through create. injectMembers reads each
 * once, in the order presenter, analytics, imageLoader, and hands every value to a static setter
 * that assigns the matching fragment field. Those setters take no provider, so code that already
 * holds an object can set one field without the injector.
 */
package app.obvorio.featureorder.presentation.fragment;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.coreui.interfaces.ImageLoader;
import app.obvorio.featureorder.presentation.presenter.DeliveryStartFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryStartFragment_MembersInjector implements MembersInjector<DeliveryStartFragment> {
  private final Provider<DeliveryStartFragmentPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * No other injector in this package carries an image loader. It is read last, so a failure in an
   * earlier get() leaves imageLoader unset.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  public DeliveryStartFragment_MembersInjector(
      Provider<DeliveryStartFragmentPresenter> presenterProvider, Provider<Analytics> analyticsProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<DeliveryStartFragment> create(
      Provider<DeliveryStartFragmentPresenter> presenterProvider, Provider<Analytics> analyticsProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new DeliveryStartFragment_MembersInjector(presenterProvider, analyticsProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(DeliveryStartFragment instance) {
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
