/*
 * Builds PickingBoxingFragmentAdapter for Dagger from a single image-loader provider: get resolves
 * the provider once per call and passes the loader to a newly created adapter.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

public final class PickingBoxingFragmentAdapter_Factory implements Factory<PickingBoxingFragmentAdapter> {
  private final Provider imageLoaderProvider;

  public PickingBoxingFragmentAdapter_Factory(
      Provider imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public PickingBoxingFragmentAdapter get() {
    // The provider is raw, so its Object result is cast; a provider yielding anything other than
    // an ImageLoader fails here with a ClassCastException.
    return newInstance((ImageLoader) imageLoaderProvider.get());
  }

  public static PickingBoxingFragmentAdapter_Factory create(
      Provider imageLoaderProvider) {
    return new PickingBoxingFragmentAdapter_Factory(imageLoaderProvider);
  }

  public static PickingBoxingFragmentAdapter newInstance(ImageLoader imageLoader) {
    return new PickingBoxingFragmentAdapter(imageLoader);
  }
}
