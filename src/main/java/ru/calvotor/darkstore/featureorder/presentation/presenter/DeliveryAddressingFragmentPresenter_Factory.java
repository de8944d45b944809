/*
 * Gives dependency injection a way to make DeliveryAddressingFragmentPresenter objects from three
 * stored providers for the adapter, image loader and analytics. The providers are only stored at
 * construction. get resolves them and forwards the values to newInstance, which runs the presenter
 * constructor, so each get call produces a new presenter.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryAddressingFragmentAdapter;

import javax.inject.Provider;

public final class DeliveryAddressingFragmentPresenter_Factory implements Factory<DeliveryAddressingFragmentPresenter> {
  /**
   * Held as a provider so that the adapter is resolved per get call, not once when the factory is
   * built.
   */
  private final Provider<DeliveryAddressingFragmentAdapter> fragmentAdapterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Analytics> analyticsProvider;

  public DeliveryAddressingFragmentPresenter_Factory(
      Provider<DeliveryAddressingFragmentAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Analytics> analyticsProvider) {
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DeliveryAddressingFragmentPresenter get() {
    // Arguments resolve left to right: adapter, then image loader, then analytics; an exception
    // from any of them stops the call before the presenter exists.
    return newInstance(fragmentAdapterProvider.get(), imageLoaderProvider.get(), analyticsProvider.get());
  }

  public static DeliveryAddressingFragmentPresenter_Factory create(
      Provider<DeliveryAddressingFragmentAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Analytics> analyticsProvider) {
    return new DeliveryAddressingFragmentPresenter_Factory(fragmentAdapterProvider, imageLoaderProvider, analyticsProvider);
  }

  public static DeliveryAddressingFragmentPresenter newInstance(
      DeliveryAddressingFragmentAdapter fragmentAdapter, ImageLoader imageLoader,
      Analytics analytics) {
    // Static path for callers that already hold resolved values; it skips the providers entirely.
    return new DeliveryAddressingFragmentPresenter(fragmentAdapter, imageLoader, analytics);
  }
}
