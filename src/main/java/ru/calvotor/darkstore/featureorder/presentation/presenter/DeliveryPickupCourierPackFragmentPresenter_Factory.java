/*
 * Makes DeliveryPickupCourierPackFragmentPresenter objects for injection from providers of the
 * adapter, image loader and analytics. The providers are stored when the factory is built and
 * resolved only inside get. The resolved values go to newInstance, which constructs one new
 * presenter per get call, and create offers a static way to build the factory.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryPickupCourierPackFragmentAdapter;

import javax.inject.Provider;

public final class DeliveryPickupCourierPackFragmentPresenter_Factory implements Factory<DeliveryPickupCourierPackFragmentPresenter> {
  /**
   * Stored as a provider so the adapter is looked up when a presenter is requested, not when the
   * factory is made.
   */
  private final Provider<DeliveryPickupCourierPackFragmentAdapter> fragmentAdapterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Analytics> analyticsProvider;

  public DeliveryPickupCourierPackFragmentPresenter_Factory(
      Provider<DeliveryPickupCourierPackFragmentAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Analytics> analyticsProvider) {
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DeliveryPickupCourierPackFragmentPresenter get() {
    // The adapter resolves first, then the image loader, then analytics; an exception from one
    // stops the rest and no presenter results.
    return newInstance(fragmentAdapterProvider.get(), imageLoaderProvider.get(), analyticsProvider.get());
  }

  public static DeliveryPickupCourierPackFragmentPresenter_Factory create(
      Provider<DeliveryPickupCourierPackFragmentAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Analytics> analyticsProvider) {
    // Creates a separate factory per call; the providers are shared by reference, not copied.
    return new DeliveryPickupCourierPackFragmentPresenter_Factory(fragmentAdapterProvider, imageLoaderProvider, analyticsProvider);
  }

  public static DeliveryPickupCourierPackFragmentPresenter newInstance(
      DeliveryPickupCourierPackFragmentAdapter fragmentAdapter, ImageLoader imageLoader,
      Analytics analytics) {
    // Callers holding the three resolved values can build the presenter directly through this
    // method.
    return new DeliveryPickupCourierPackFragmentPresenter(fragmentAdapter, imageLoader, analytics);
  }
}
