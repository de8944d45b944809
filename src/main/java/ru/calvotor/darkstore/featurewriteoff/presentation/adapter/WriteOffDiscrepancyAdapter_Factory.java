/*
 * Builds WriteOffDiscrepancyAdapter objects for Dagger. The factory keeps one ImageLoader provider
 * and reads it on every get() call. newInstance builds the adapter from an ImageLoader that is
 * already at hand.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

public final class WriteOffDiscrepancyAdapter_Factory implements Factory {
  private final Provider imageLoaderProvider;

  public WriteOffDiscrepancyAdapter_Factory(Provider imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static WriteOffDiscrepancyAdapter_Factory create(Provider imageLoaderProvider) {
    return new WriteOffDiscrepancyAdapter_Factory(imageLoaderProvider);
  }

  public static WriteOffDiscrepancyAdapter newInstance(ImageLoader imageLoader) {
    return new WriteOffDiscrepancyAdapter(imageLoader);
  }

  /**
   * Each call makes a new adapter, and the image loader is shared between adapters only if its
   * provider is scoped.
   */
  @Override
  public WriteOffDiscrepancyAdapter get() {
    return newInstance((ImageLoader) imageLoaderProvider.get());
  }
}
