/*
 * Creates EditOrderFragmentPresenter objects for injection from providers of the adapter, image
 * loader and analytics. Building the factory only stores the providers. Each get call resolves
 * them in order and calls newInstance, which constructs a new presenter with the results.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureorder.presentation.adapter.EditOrderAdapter;

import javax.inject.Provider;

public final class EditOrderFragmentPresenter_Factory implements Factory<EditOrderFragmentPresenter> {
  /**
   * Declared as a provider of EditOrderAdapter, so the compiler rejects a provider of any other
   * adapter type in this position.
   */
  private final Provider<EditOrderAdapter> fragmentAdapterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Analytics> analyticsProvider;

  public EditOrderFragmentPresenter_Factory(
      Provider<EditOrderAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Analytics> analyticsProvider) {
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public EditOrderFragmentPresenter get() {
    // Resolution runs adapter, image loader, analytics; if one fails, no presenter is built and
    // the later providers are not asked.
    return newInstance(fragmentAdapterProvider.get(), imageLoaderProvider.get(), analyticsProvider.get());
  }

  public static EditOrderFragmentPresenter_Factory create(
      Provider<EditOrderAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Analytics> analyticsProvider) {
    // Static alternative to the constructor, returning a new factory on each call.
    return new EditOrderFragmentPresenter_Factory(fragmentAdapterProvider, imageLoaderProvider, analyticsProvider);
  }

  public static EditOrderFragmentPresenter newInstance(EditOrderAdapter fragmentAdapter,
      ImageLoader imageLoader, Analytics analytics) {
    // Builds the presenter directly from values that are already resolved.
    return new EditOrderFragmentPresenter(fragmentAdapter, imageLoader, analytics);
  }
}
