/*
 * Builds SelfPickupFragmentPresenter objects for Dagger from three stored providers: the fragment
 * adapter, the image loader and analytics. get resolves each provider and hands the values to
 * newInstance, which only calls the presenter constructor, and create is the static way to make
 * the factory itself.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureorder.presentation.adapter.SelfPickupFragmentAdapter;

import javax.inject.Provider;

public final class SelfPickupFragmentPresenter_Factory implements Factory<SelfPickupFragmentPresenter> {
  private final Provider<SelfPickupFragmentAdapter> fragmentAdapterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Analytics> analyticsProvider;

  public SelfPickupFragmentPresenter_Factory(Provider<SelfPickupFragmentAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Analytics> analyticsProvider) {
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SelfPickupFragmentPresenter get() {
    // Resolves the adapter, loader and analytics in that order on every call and returns a new
    // presenter. Whether two presenters share an adapter or loader depends only on how those
    // providers are scoped.
    return newInstance(fragmentAdapterProvider.get(), imageLoaderProvider.get(), analyticsProvider.get());
  }

  public static SelfPickupFragmentPresenter_Factory create(
      Provider<SelfPickupFragmentAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Analytics> analyticsProvider) {
    return new SelfPickupFragmentPresenter_Factory(fragmentAdapterProvider, imageLoaderProvider, analyticsProvider);
  }

  public static SelfPickupFragmentPresenter newInstance(SelfPickupFragmentAdapter fragmentAdapter,
      ImageLoader imageLoader, Analytics analytics) {
    return new SelfPickupFragmentPresenter(fragmentAdapter, imageLoader, analytics);
  }
}
