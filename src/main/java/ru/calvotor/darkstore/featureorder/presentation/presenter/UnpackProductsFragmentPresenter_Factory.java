/*
 * Supplies UnpackProductsFragmentPresenter objects for Dagger. The factory keeps providers for the
 * UnpackProductsFragmentAdapter, the image loader and analytics, and get turns them into values
 * and passes them through newInstance to the presenter constructor.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureorder.presentation.adapter.UnpackProductsFragmentAdapter;

import javax.inject.Provider;

public final class UnpackProductsFragmentPresenter_Factory implements Factory<UnpackProductsFragmentPresenter> {
  private final Provider<UnpackProductsFragmentAdapter> fragmentAdapterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Analytics> analyticsProvider;

  public UnpackProductsFragmentPresenter_Factory(
      Provider<UnpackProductsFragmentAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Analytics> analyticsProvider) {
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UnpackProductsFragmentPresenter get() {
    // No presenter is cached: each call looks up all three providers again and constructs a fresh
    // instance, so any sharing of collaborators comes from the providers themselves.
    return newInstance(fragmentAdapterProvider.get(), imageLoaderProvider.get(), analyticsProvider.get());
  }

  /**
   * Only wraps the three providers in a new factory, without calling any of them.
   */
  public static UnpackProductsFragmentPresenter_Factory create(
      Provider<UnpackProductsFragmentAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Analytics> analyticsProvider) {
    return new UnpackProductsFragmentPresenter_Factory(fragmentAdapterProvider, imageLoaderProvider, analyticsProvider);
  }

  /**
   * The argument order here, adapter then image loader then analytics, must stay aligned with the
   * presenter constructor, which this method calls directly.
   */
  public static UnpackProductsFragmentPresenter newInstance(UnpackProductsFragmentAdapter fragmentAdapter,
      ImageLoader imageLoader, Analytics analytics) {
    return new UnpackProductsFragmentPresenter(fragmentAdapter, imageLoader, analytics);
  }
}
