/*
 * Builds PickupPackageUnpackFragmentPresenter objects from providers of a
 * PickupPackageUnpackFragmentAdapter, an image loader and analytics. get() resolves the three in
 * that order and hands them to newInstance. The constructor and create only keep the providers in
 * final fields for later calls.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureorder.presentation.adapter.PickupPackageUnpackFragmentAdapter;

import javax.inject.Provider;

public final class PickupPackageUnpackFragmentPresenter_Factory implements Factory<PickupPackageUnpackFragmentPresenter> {
  private final Provider<PickupPackageUnpackFragmentAdapter> fragmentAdapterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Analytics> analyticsProvider;

  public PickupPackageUnpackFragmentPresenter_Factory(
      Provider<PickupPackageUnpackFragmentAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Analytics> analyticsProvider) {
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PickupPackageUnpackFragmentPresenter get() {
    // Each call returns a new presenter. The adapter, loader and analytics are requested left to
    // right, so an exception from one stops the rest and nothing is built.
    return newInstance(fragmentAdapterProvider.get(), imageLoaderProvider.get(), analyticsProvider.get());
  }

  public static PickupPackageUnpackFragmentPresenter_Factory create(
      Provider<PickupPackageUnpackFragmentAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Analytics> analyticsProvider) {
    return new PickupPackageUnpackFragmentPresenter_Factory(fragmentAdapterProvider, imageLoaderProvider, analyticsProvider);
  }

  public static PickupPackageUnpackFragmentPresenter newInstance(
      PickupPackageUnpackFragmentAdapter fragmentAdapter, ImageLoader imageLoader,
      Analytics analytics) {
    // The only constructor call in this class. It takes ready instances, so it can be used
    // directly without providers.
    return new PickupPackageUnpackFragmentPresenter(fragmentAdapter, imageLoader, analytics);
  }
}
