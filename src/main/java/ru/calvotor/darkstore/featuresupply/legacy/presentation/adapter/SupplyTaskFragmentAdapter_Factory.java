/*
 * Creates a SupplyTaskFragmentAdapter on every get(). It first obtains an ImageLoader from the
 * stored provider and passes it to the adapter's constructor.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

public final class SupplyTaskFragmentAdapter_Factory implements Factory<SupplyTaskFragmentAdapter> {
  private final Provider imageLoaderProvider;

  public SupplyTaskFragmentAdapter_Factory(Provider imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public SupplyTaskFragmentAdapter get() {
    // A provider returning a non-ImageLoader compiles fine, because it is untyped, and throws
    // ClassCastException at this cast.
    return newInstance((ImageLoader) imageLoaderProvider.get());
  }

  public static SupplyTaskFragmentAdapter_Factory create(Provider imageLoaderProvider) {
    return new SupplyTaskFragmentAdapter_Factory(imageLoaderProvider);
  }

  public static SupplyTaskFragmentAdapter newInstance(ImageLoader imageLoader) {
    return new SupplyTaskFragmentAdapter(imageLoader);
  }
}
