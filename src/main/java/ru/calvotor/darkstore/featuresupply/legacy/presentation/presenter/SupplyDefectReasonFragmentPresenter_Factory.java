/*
 * Supplies SupplyDefectReasonFragmentPresenter objects through Dagger's Factory interface, using a
 * task fragment adapter provider and an image loader provider. create only stores the two
 * providers. get asks both providers for a value and forwards the values to newInstance, which
 * calls the constructor. No presenter is cached, so every get returns a new object.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyTaskFragmentAdapter;

import javax.inject.Provider;

public final class SupplyDefectReasonFragmentPresenter_Factory implements Factory<SupplyDefectReasonFragmentPresenter> {
  private final Provider fragmentAdapterProvider;

  private final Provider imageLoaderProvider;

  public SupplyDefectReasonFragmentPresenter_Factory(Provider fragmentAdapterProvider,
      Provider imageLoaderProvider) {
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public SupplyDefectReasonFragmentPresenter get() {
    // Java evaluates the arguments left to right, so the adapter provider is always queried before
    // the image loader provider, in constructor parameter order.
    return newInstance((SupplyTaskFragmentAdapter) fragmentAdapterProvider.get(),
        (ImageLoader) imageLoaderProvider.get());
  }

  public static SupplyDefectReasonFragmentPresenter_Factory create(
      Provider fragmentAdapterProvider, Provider imageLoaderProvider) {
    return new SupplyDefectReasonFragmentPresenter_Factory(fragmentAdapterProvider, imageLoaderProvider);
  }

  public static SupplyDefectReasonFragmentPresenter newInstance(
      SupplyTaskFragmentAdapter fragmentAdapter, ImageLoader imageLoader) {
    return new SupplyDefectReasonFragmentPresenter(fragmentAdapter, imageLoader);
  }
}
