/*
 * Builds PickingOversizedFragmentAdapter for Dagger: the factory stores the image-loader provider,
 * and each get call takes a loader from it and constructs a separate adapter around that loader.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

public final class PickingOversizedFragmentAdapter_Factory implements Factory<PickingOversizedFragmentAdapter> {
  private final Provider imageLoaderProvider;

  public PickingOversizedFragmentAdapter_Factory(
      Provider imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public PickingOversizedFragmentAdapter get() {
    return newInstance((ImageLoader) imageLoaderProvider.get());
  }

  public static PickingOversizedFragmentAdapter_Factory create(
      Provider imageLoaderProvider) {
    return new PickingOversizedFragmentAdapter_Factory(imageLoaderProvider);
  }

  /**
   * Constructs the adapter directly from an ImageLoader already in hand, skipping the provider
   * lookup that get performs.
   */
  public static PickingOversizedFragmentAdapter newInstance(ImageLoader imageLoader) {
    return new PickingOversizedFragmentAdapter(imageLoader);
  }
}
