/*
 * Assigns the analytics and image loader fields of an existing DeliveryCashPaymentFragment.
 * injectMembers resolves both providers on each call and passes the values to static helpers that
 * write the fields directly, so those helpers can also be used alone. create() wraps the two
 * providers in a new injector.
 */
package app.obvorio.featureorder.presentation.fragment;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.coreui.interfaces.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryCashPaymentFragment_MembersInjector implements MembersInjector<DeliveryCashPaymentFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public DeliveryCashPaymentFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.analyticsProvider = analyticsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<DeliveryCashPaymentFragment> create(
      Provider<Analytics> analyticsProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new DeliveryCashPaymentFragment_MembersInjector(analyticsProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(DeliveryCashPaymentFragment instance) {
    // Providers are resolved at injection time, not when the injector is built.
    injectAnalytics(instance, analyticsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectAnalytics(DeliveryCashPaymentFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectImageLoader(DeliveryCashPaymentFragment instance,
      ImageLoader imageLoader) {
    // Direct write; the target field must not be private, and null is accepted as is.
    instance.imageLoader = imageLoader;
  }
}
