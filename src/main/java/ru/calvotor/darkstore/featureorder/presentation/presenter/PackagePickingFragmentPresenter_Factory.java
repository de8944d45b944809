/*
 * Builds PackagePickingFragmentPresenter objects from three providers: the fragment adapter, an
 * image loader and analytics. get() resolves all three in that order and hands them to
 * newInstance, which calls the presenter constructor. create is a static alternative to the
 * constructor. The adapter comes first here, whereas the order-cancellation factory puts analytics
 * first.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureorder.presentation.adapter.PackagePickingFragmentAdapter;

import javax.inject.Provider;

public final class PackagePickingFragmentPresenter_Factory implements Factory<PackagePickingFragmentPresenter> {
  private final Provider<PackagePickingFragmentAdapter> fragmentAdapterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Analytics> analyticsProvider;

  public PackagePickingFragmentPresenter_Factory(
      Provider<PackagePickingFragmentAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Analytics> analyticsProvider) {
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PackagePickingFragmentPresenter get() {
    // Every call returns a distinct presenter. Whether presenters share the same adapter, loader
    // or analytics object depends on how those providers are bound.
    return newInstance(fragmentAdapterProvider.get(), imageLoaderProvider.get(), analyticsProvider.get());
  }

  public static PackagePickingFragmentPresenter_Factory create(
      Provider<PackagePickingFragmentAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Analytics> analyticsProvider) {
    return new PackagePickingFragmentPresenter_Factory(fragmentAdapterProvider, imageLoaderProvider, analyticsProvider);
  }

  public static PackagePickingFragmentPresenter newInstance(
      PackagePickingFragmentAdapter fragmentAdapter, ImageLoader imageLoader,
      Analytics analytics) {
    return new PackagePickingFragmentPresenter(fragmentAdapter, imageLoader, analytics);
  }
}
