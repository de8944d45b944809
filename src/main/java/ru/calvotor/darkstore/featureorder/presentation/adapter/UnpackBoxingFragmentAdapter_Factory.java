/*
 * Builds UnpackBoxingFragmentAdapter for Dagger: get asks the stored provider for an ImageLoader,
 * casts it from the raw Object result, and passes it to a freshly constructed adapter.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

public final class UnpackBoxingFragmentAdapter_Factory implements Factory<UnpackBoxingFragmentAdapter> {
  /**
   * Queried on every get; the factory does not keep the result, so each adapter receives whatever
   * loader the provider yields at that moment.
   */
  private final Provider imageLoaderProvider;

  public UnpackBoxingFragmentAdapter_Factory(Provider imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public UnpackBoxingFragmentAdapter get() {
    return newInstance((ImageLoader) imageLoaderProvider.get());
  }

  public static UnpackBoxingFragmentAdapter_Factory create(
      Provider imageLoaderProvider) {
    return new UnpackBoxingFragmentAdapter_Factory(imageLoaderProvider);
  }

  public static UnpackBoxingFragmentAdapter newInstance(ImageLoader imageLoader) {
    return new UnpackBoxingFragmentAdapter(imageLoader);
  }
}
