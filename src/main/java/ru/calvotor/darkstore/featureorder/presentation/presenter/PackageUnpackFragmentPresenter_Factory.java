/*
 * Builds PackageUnpackFragmentPresenter objects from providers of a PackageUnpackFragmentAdapter,
 * an ImageLoader and Analytics. The constructor and create keep the providers in final fields.
 * get() resolves them in adapter, loader, analytics order and passes the results to newInstance,
 * the one place here that calls the presenter constructor.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureorder.presentation.adapter.PackageUnpackFragmentAdapter;

import javax.inject.Provider;

public final class PackageUnpackFragmentPresenter_Factory implements Factory<PackageUnpackFragmentPresenter> {
  private final Provider<PackageUnpackFragmentAdapter> fragmentAdapterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Analytics> analyticsProvider;

  public PackageUnpackFragmentPresenter_Factory(
      Provider<PackageUnpackFragmentAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Analytics> analyticsProvider) {
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PackageUnpackFragmentPresenter get() {
    // A fresh presenter per call. The three provider calls happen left to right, and an exception
    // from any of them means nothing is returned.
    return newInstance(fragmentAdapterProvider.get(), imageLoaderProvider.get(), analyticsProvider.get());
  }

  public static PackageUnpackFragmentPresenter_Factory create(
      Provider<PackageUnpackFragmentAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Analytics> analyticsProvider) {
    return new PackageUnpackFragmentPresenter_Factory(fragmentAdapterProvider, imageLoaderProvider, analyticsProvider);
  }

  public static PackageUnpackFragmentPresenter newInstance(
      PackageUnpackFragmentAdapter fragmentAdapter, ImageLoader imageLoader, Analytics analytics) {
    // Needs resolved instances, so it can build the presenter without going through the providers
    // at all.
    return new PackageUnpackFragmentPresenter(fragmentAdapter, imageLoader, analytics);
  }
}
