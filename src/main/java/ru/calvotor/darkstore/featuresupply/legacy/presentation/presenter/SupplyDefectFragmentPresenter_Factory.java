/*
 * Builds SupplyDefectFragmentPresenter objects for Dagger's Factory contract from two stored
 * providers, one for the task fragment adapter and one for the image loader. create wraps the
 * providers in a factory. get resolves both providers on every call and passes the results to
 * newInstance, which calls the presenter constructor. Each get call yields a fresh presenter; any
 * sharing of the adapter or loader depends on how those providers are scoped.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyTaskFragmentAdapter;

import javax.inject.Provider;

public final class SupplyDefectFragmentPresenter_Factory implements Factory<SupplyDefectFragmentPresenter> {
  private final Provider fragmentAdapterProvider;

  private final Provider imageLoaderProvider;

  public SupplyDefectFragmentPresenter_Factory(Provider fragmentAdapterProvider,
      Provider imageLoaderProvider) {
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public SupplyDefectFragmentPresenter get() {
    // Each provider result is cast to the constructor's parameter type, so a provider that yields
    // another type fails here with ClassCastException.
    return newInstance((SupplyTaskFragmentAdapter) fragmentAdapterProvider.get(),
        (ImageLoader) imageLoaderProvider.get());
  }

  public static SupplyDefectFragmentPresenter_Factory create(
      Provider fragmentAdapterProvider, Provider imageLoaderProvider) {
    return new SupplyDefectFragmentPresenter_Factory(fragmentAdapterProvider, imageLoaderProvider);
  }

  public static SupplyDefectFragmentPresenter newInstance(SupplyTaskFragmentAdapter fragmentAdapter,
      ImageLoader imageLoader) {
    return new SupplyDefectFragmentPresenter(fragmentAdapter, imageLoader);
  }
}
