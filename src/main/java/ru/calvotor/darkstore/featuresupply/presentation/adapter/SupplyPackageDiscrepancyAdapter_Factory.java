package ru.calvotor.darkstore.featuresupply.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import w3.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupplyPackageDiscrepancyAdapter_Factory implements Factory<SupplyPackageDiscrepancyAdapter> {
  private final a_2<ImageLoader> imageLoaderProvider;

  public SupplyPackageDiscrepancyAdapter_Factory(a_2<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public SupplyPackageDiscrepancyAdapter get() {
    return newInstance(imageLoaderProvider.get());
  }

  public static SupplyPackageDiscrepancyAdapter_Factory create(
      a_2<ImageLoader> imageLoaderProvider) {
    return new SupplyPackageDiscrepancyAdapter_Factory(imageLoaderProvider);
  }

  // Static so that a caller already holding an ImageLoader can build the adapter without creating
  // a factory instance.
  public static SupplyPackageDiscrepancyAdapter newInstance(ImageLoader imageLoader) {
    return new SupplyPackageDiscrepancyAdapter(imageLoader);
  }
}
