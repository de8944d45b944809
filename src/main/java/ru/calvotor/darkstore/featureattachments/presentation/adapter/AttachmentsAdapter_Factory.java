/*
 * Builds an AttachmentsAdapter for Dagger, giving it the ImageLoader taken from the stored
 * provider at each get() call.
 */
package ru.calvotor.darkstore.featureattachments.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

public final class AttachmentsAdapter_Factory implements Factory<AttachmentsAdapter> {
  private final Provider imageLoaderProvider;

  public AttachmentsAdapter_Factory(Provider imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public AttachmentsAdapter get() {
    // The raw provider's value is cast to ImageLoader here, so a wrong binding fails on get(), not
    // when the factory is created.
    return newInstance((ImageLoader) imageLoaderProvider.get());
  }

  public static AttachmentsAdapter_Factory create(Provider imageLoaderProvider) {
    return new AttachmentsAdapter_Factory(imageLoaderProvider);
  }

  public static AttachmentsAdapter newInstance(ImageLoader imageLoader) {
    return new AttachmentsAdapter(imageLoader);
  }
}
