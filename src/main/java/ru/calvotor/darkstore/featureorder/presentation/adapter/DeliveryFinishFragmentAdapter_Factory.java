/*
 * Builds DeliveryFinishFragmentAdapter instances for Dagger, handing each one an ImageLoader taken
 * from the stored provider.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

public final class DeliveryFinishFragmentAdapter_Factory implements Factory<DeliveryFinishFragmentAdapter> {
  private final Provider imageLoaderProvider;

  public DeliveryFinishFragmentAdapter_Factory(Provider imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public DeliveryFinishFragmentAdapter get() {
    // Asks the provider on every call and builds a new adapter each time. A value that is not an
    // ImageLoader throws ClassCastException, while null passes through to the constructor.
    return newInstance((ImageLoader) imageLoaderProvider.get());
  }

  public static DeliveryFinishFragmentAdapter_Factory create(
      Provider imageLoaderProvider) {
    return new DeliveryFinishFragmentAdapter_Factory(imageLoaderProvider);
  }

  public static DeliveryFinishFragmentAdapter newInstance(ImageLoader imageLoader) {
    return new DeliveryFinishFragmentAdapter(imageLoader);
  }
}
