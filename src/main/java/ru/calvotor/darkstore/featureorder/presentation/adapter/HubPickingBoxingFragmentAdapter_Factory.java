/*
 * Builds HubPickingBoxingFragmentAdapter objects for Dagger: each get call asks the stored
 * provider for an ImageLoader and passes it to the adapter's constructor, so every call yields a
 * new adapter.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

public final class HubPickingBoxingFragmentAdapter_Factory implements Factory<HubPickingBoxingFragmentAdapter> {
  private final Provider imageLoaderProvider;

  public HubPickingBoxingFragmentAdapter_Factory(Provider imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public HubPickingBoxingFragmentAdapter get() {
    // The raw provider returns Object, so the cast relies on it yielding an ImageLoader.
    return newInstance((ImageLoader) imageLoaderProvider.get());
  }

  public static HubPickingBoxingFragmentAdapter_Factory create(
      Provider imageLoaderProvider) {
    return new HubPickingBoxingFragmentAdapter_Factory(imageLoaderProvider);
  }

  public static HubPickingBoxingFragmentAdapter newInstance(ImageLoader imageLoader) {
    return new HubPickingBoxingFragmentAdapter(imageLoader);
  }
}
