package ru.calvotor.darkstore.featuresupply.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import w3.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupplyPackageTaskAdapter_Factory implements Factory<SupplyPackageTaskAdapter> {
  private final a_2<ImageLoader> imageLoaderProvider;

  public SupplyPackageTaskAdapter_Factory(a_2<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public SupplyPackageTaskAdapter get() {
    return newInstance(imageLoaderProvider.get());
  }

  public static SupplyPackageTaskAdapter_Factory create(
      a_2<ImageLoader> imageLoaderProvider) {
    return new SupplyPackageTaskAdapter_Factory(imageLoaderProvider);
  }

  // Static so that a caller already holding an ImageLoader can build the adapter without a factory
  // instance.
  public static SupplyPackageTaskAdapter newInstance(ImageLoader imageLoader) {
    return new SupplyPackageTaskAdapter(imageLoader);
  }
}
