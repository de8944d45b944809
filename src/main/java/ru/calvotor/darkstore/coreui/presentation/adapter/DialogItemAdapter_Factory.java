/*
 * Creates DialogItemAdapter objects, each built around an ImageLoader. get fetches a loader from
 * the stored provider, create wraps a provider, and newInstance takes a loader directly.
 */
package ru.calvotor.darkstore.coreui.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

public final class DialogItemAdapter_Factory implements Factory<DialogItemAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public DialogItemAdapter_Factory(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public DialogItemAdapter get() {
    // Every call returns a new adapter, so separate callers do not share one instance.
    return new DialogItemAdapter(imageLoaderProvider.get());
  }

  public static DialogItemAdapter_Factory create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new DialogItemAdapter_Factory(imageLoaderProvider);
  }

  public static DialogItemAdapter newInstance(ImageLoader imageLoader) {
    return new DialogItemAdapter(imageLoader);
  }
}
