/*
 * Supplies DialogItemAdapter to the Dagger graph; each get call builds a new adapter with the
 * ImageLoader that the provider yields at that moment.
 */
package app.obvorio.coreui.presentation.adapter;

import app.obvorio.coreui.interfaces.ImageLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialogItemAdapter_Factory implements Factory<DialogItemAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public DialogItemAdapter_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public DialogItemAdapter get() {
    return new DialogItemAdapter(imageLoaderProvider.get());
  }

  /**
   * Returns a new factory on every call; nothing is cached here.
   */
  public static Factory<DialogItemAdapter> create(Provider<ImageLoader> imageLoaderProvider) {
    return new DialogItemAdapter_Factory(imageLoaderProvider);
  }
}
