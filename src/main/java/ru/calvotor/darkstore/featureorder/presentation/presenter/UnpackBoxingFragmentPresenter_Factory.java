/*
 * Produces UnpackBoxingFragmentPresenter instances from three providers held by the factory: an
 * UnpackBoxingFragmentAdapter, an ImageLoader and an Analytics object. Nothing is resolved when
 * the factory is made; get looks up all three and routes them through newInstance to the presenter
 * constructor.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureorder.presentation.adapter.UnpackBoxingFragmentAdapter;

import javax.inject.Provider;

public final class UnpackBoxingFragmentPresenter_Factory implements Factory<UnpackBoxingFragmentPresenter> {
  private final Provider<UnpackBoxingFragmentAdapter> fragmentAdapterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Analytics> analyticsProvider;

  public UnpackBoxingFragmentPresenter_Factory(
      Provider<UnpackBoxingFragmentAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Analytics> analyticsProvider) {
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UnpackBoxingFragmentPresenter get() {
    // Java evaluates arguments left to right, so the adapter provider is consulted first. Each
    // call returns a new presenter.
    return newInstance(fragmentAdapterProvider.get(), imageLoaderProvider.get(), analyticsProvider.get());
  }

  public static UnpackBoxingFragmentPresenter_Factory create(
      Provider<UnpackBoxingFragmentAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Analytics> analyticsProvider) {
    return new UnpackBoxingFragmentPresenter_Factory(fragmentAdapterProvider, imageLoaderProvider, analyticsProvider);
  }

  /**
   * Static path for callers that already hold the three values, so the providers are skipped. Its
   * parameter order matches the presenter constructor.
   */
  public static UnpackBoxingFragmentPresenter newInstance(UnpackBoxingFragmentAdapter fragmentAdapter,
      ImageLoader imageLoader, Analytics analytics) {
    return new UnpackBoxingFragmentPresenter(fragmentAdapter, imageLoader, analytics);
  }
}
