/*
 * Builds a SupplyPackageDefectAdapter from an ImageLoader. get resolves the image loader provider
 * on every call and passes the result to newInstance, so each get yields a new adapter. create
 * wraps a given provider in a new factory, and newInstance builds an adapter straight from a
 * loader already in hand.
 */
package ru.calvotor.darkstore.featuresupply.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupplyPackageDefectAdapter_Factory implements Factory<SupplyPackageDefectAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public SupplyPackageDefectAdapter_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public SupplyPackageDefectAdapter get() {
    return newInstance(imageLoaderProvider.get());
  }

  public static SupplyPackageDefectAdapter_Factory create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new SupplyPackageDefectAdapter_Factory(imageLoaderProvider);
  }

  public static SupplyPackageDefectAdapter newInstance(ImageLoader imageLoader) {
    return new SupplyPackageDefectAdapter(imageLoader);
  }
}
