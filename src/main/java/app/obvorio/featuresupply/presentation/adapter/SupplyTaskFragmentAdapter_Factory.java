/*
 * Builds SupplyTaskFragmentAdapter objects for Dagger, each given an ImageLoader drawn from the
 * provider stored at creation.
 */
package app.obvorio.featuresupply.presentation.adapter;

import app.obvorio.coreui.interfaces.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplyTaskFragmentAdapter_Factory implements Factory<SupplyTaskFragmentAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public SupplyTaskFragmentAdapter_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public SupplyTaskFragmentAdapter get() {
    // The ImageLoader is fetched per adapter, so a provider that yields new instances gives each
    // adapter its own loader.
    return new SupplyTaskFragmentAdapter(imageLoaderProvider.get());
  }

  public static Factory<SupplyTaskFragmentAdapter> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new SupplyTaskFragmentAdapter_Factory(imageLoaderProvider);
  }
}
