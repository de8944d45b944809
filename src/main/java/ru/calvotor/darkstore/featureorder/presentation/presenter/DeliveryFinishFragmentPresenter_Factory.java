/*
 * Produces DeliveryFinishFragmentPresenter objects for injection from three providers stored in
 * final fields. get resolves the adapter, image loader and analytics providers at call time and
 * passes the values to newInstance, which makes a new presenter. create is a static shortcut to
 * the constructor.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryFinishFragmentAdapter;

import javax.inject.Provider;

public final class DeliveryFinishFragmentPresenter_Factory implements Factory<DeliveryFinishFragmentPresenter> {
  /**
   * Final fields mean the providers cannot be swapped after construction; each get reuses these
   * same three providers.
   */
  private final Provider<DeliveryFinishFragmentAdapter> fragmentAdapterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Analytics> analyticsProvider;

  public DeliveryFinishFragmentPresenter_Factory(
      Provider<DeliveryFinishFragmentAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Analytics> analyticsProvider) {
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DeliveryFinishFragmentPresenter get() {
    // Resolution order is adapter, image loader, analytics, following Java's left-to-right
    // argument evaluation; a failure in an earlier provider means the later ones are never asked.
    return newInstance(fragmentAdapterProvider.get(), imageLoaderProvider.get(), analyticsProvider.get());
  }

  public static DeliveryFinishFragmentPresenter_Factory create(
      Provider<DeliveryFinishFragmentAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Analytics> analyticsProvider) {
    // Returns a fresh factory each time, with no check of the providers passed in.
    return new DeliveryFinishFragmentPresenter_Factory(fragmentAdapterProvider, imageLoaderProvider, analyticsProvider);
  }

  public static DeliveryFinishFragmentPresenter newInstance(
      DeliveryFinishFragmentAdapter fragmentAdapter, ImageLoader imageLoader, Analytics analytics) {
    // Usable without the injection framework when the three dependencies are already at hand.
    return new DeliveryFinishFragmentPresenter(fragmentAdapter, imageLoader, analytics);
  }
}
