/*
 * Supplies SupplyDefectsProductAttachmentsAdapter instances for Dagger. get asks the held
 * ImageLoader Provider for a value and passes it to newInstance, which calls the adapter's
 * constructor.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

public final class SupplyDefectsProductAttachmentsAdapter_Factory implements Factory<SupplyDefectsProductAttachmentsAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public SupplyDefectsProductAttachmentsAdapter_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public SupplyDefectsProductAttachmentsAdapter get() {
    // The Provider is consulted on every get and a new adapter is built each time; whether the
    // ImageLoader itself is shared depends on how that Provider is bound.
    return newInstance(imageLoaderProvider.get());
  }

  public static SupplyDefectsProductAttachmentsAdapter_Factory create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new SupplyDefectsProductAttachmentsAdapter_Factory(imageLoaderProvider);
  }

  public static SupplyDefectsProductAttachmentsAdapter newInstance(ImageLoader imageLoader) {
    return new SupplyDefectsProductAttachmentsAdapter(imageLoader);
  }
}
