package ru.calvotor.darkstore.featureorder.presentation.activity;


import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of an existing MarkedProductBarcodeCaptureActivity; it creates nothing and leaves other fields
 * alone. Each provider is asked again on every injectMembers call.
 */
public final class MarkedProductBarcodeCaptureActivity_MembersInjector implements MembersInjector<MarkedProductBarcodeCaptureActivity> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public MarkedProductBarcodeCaptureActivity_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<MarkedProductBarcodeCaptureActivity> create(Provider<ImageLoader> imageLoaderProvider) {
    return new MarkedProductBarcodeCaptureActivity_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(MarkedProductBarcodeCaptureActivity instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(MarkedProductBarcodeCaptureActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
