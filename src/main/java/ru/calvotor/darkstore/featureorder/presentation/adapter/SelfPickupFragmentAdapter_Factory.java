package ru.calvotor.darkstore.featureorder.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import w3.a_2;

/**
 * Constructs a new SelfPickupFragmentAdapter on every get() call from imageLoaderProvider.
 */
public final class SelfPickupFragmentAdapter_Factory implements Factory<SelfPickupFragmentAdapter> {
  private final a_2 imageLoaderProvider;

  public SelfPickupFragmentAdapter_Factory(a_2 imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public SelfPickupFragmentAdapter get() {
    // A get() result that is not an ImageLoader makes this cast throw ClassCastException.
    return newInstance((ImageLoader) imageLoaderProvider.get());
  }

  public static SelfPickupFragmentAdapter_Factory create(
      a_2 imageLoaderProvider) {
    return new SelfPickupFragmentAdapter_Factory(imageLoaderProvider);
  }

  public static SelfPickupFragmentAdapter newInstance(ImageLoader imageLoader) {
    return new SelfPickupFragmentAdapter(imageLoader);
  }
}
