package ru.calvotor.darkstore.featureattachments.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import providers.DateFormatProvider;

/**
 * Creates a new AttachmentsAdapter on each get(), using the ImageLoader the provider returns at
 * that moment.
 */
public final class AttachmentsAdapter_Factory implements Factory<AttachmentsAdapter> {
  private final DateFormatProvider imageLoaderProvider;

  public AttachmentsAdapter_Factory(DateFormatProvider imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public AttachmentsAdapter get() {
    return newInstance((ImageLoader) imageLoaderProvider.get());
  }

  public static AttachmentsAdapter_Factory create(DateFormatProvider imageLoaderProvider) {
    return new AttachmentsAdapter_Factory(imageLoaderProvider);
  }

  public static AttachmentsAdapter newInstance(ImageLoader imageLoader) {
    return new AttachmentsAdapter(imageLoader);
  }
}
