/*
 * Builds DeliveryConfirmationFragmentPresenter objects on demand from three providers kept by the
 * factory. Construction, whether through the constructor or create, only stores the providers.
 * Each get call resolves the adapter, image loader and analytics in that order and hands them to
 * newInstance, which invokes the presenter constructor once per call.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryConfirmationFragmentAdapter;

import javax.inject.Provider;

public final class DeliveryConfirmationFragmentPresenter_Factory implements Factory<DeliveryConfirmationFragmentPresenter> {
  /**
   * The factory owns only the provider reference; what get returns from it, shared or new, is
   * decided by the provider.
   */
  private final Provider<DeliveryConfirmationFragmentAdapter> fragmentAdapterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Analytics> analyticsProvider;

  public DeliveryConfirmationFragmentPresenter_Factory(
      Provider<DeliveryConfirmationFragmentAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Analytics> analyticsProvider) {
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DeliveryConfirmationFragmentPresenter get() {
    // If a provider returns null, that null is passed on to the presenter unchanged, because no
    // check happens between resolving and construction.
    return newInstance(fragmentAdapterProvider.get(), imageLoaderProvider.get(), analyticsProvider.get());
  }

  public static DeliveryConfirmationFragmentPresenter_Factory create(
      Provider<DeliveryConfirmationFragmentAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Analytics> analyticsProvider) {
    // Equivalent to calling the constructor; it exists as a static entry point with the same
    // parameter order.
    return new DeliveryConfirmationFragmentPresenter_Factory(fragmentAdapterProvider, imageLoaderProvider, analyticsProvider);
  }

  public static DeliveryConfirmationFragmentPresenter newInstance(
      DeliveryConfirmationFragmentAdapter fragmentAdapter, ImageLoader imageLoader,
      Analytics analytics) {
    // Parameter order matters: adapter, image loader, analytics, matching the presenter
    // constructor.
    return new DeliveryConfirmationFragmentPresenter(fragmentAdapter, imageLoader, analytics);
  }
}
