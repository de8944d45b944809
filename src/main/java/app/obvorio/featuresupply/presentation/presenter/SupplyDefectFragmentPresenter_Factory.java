/*
 * Builds SupplyDefectFragmentPresenter objects from two Providers, one for a
 * SupplyTaskFragmentAdapter and one for an ImageLoader. get asks each provider for a value and
 * passes both to the presenter's constructor in that order. create is a static shortcut for the
 * constructor.
 */
package app.obvorio.featuresupply.presentation.presenter;

import app.obvorio.coreui.interfaces.ImageLoader;
import app.obvorio.featuresupply.presentation.adapter.SupplyTaskFragmentAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplyDefectFragmentPresenter_Factory implements Factory<SupplyDefectFragmentPresenter> {
  private final Provider<SupplyTaskFragmentAdapter> fragmentAdapterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public SupplyDefectFragmentPresenter_Factory(
      Provider<SupplyTaskFragmentAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public SupplyDefectFragmentPresenter get() {
    // Arguments are fetched left to right, adapter first, and a fresh presenter is built on every
    // call to get.
    return new SupplyDefectFragmentPresenter(fragmentAdapterProvider.get(), imageLoaderProvider.get());
  }

  public static Factory<SupplyDefectFragmentPresenter> create(
      Provider<SupplyTaskFragmentAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new SupplyDefectFragmentPresenter_Factory(fragmentAdapterProvider, imageLoaderProvider);
  }
}
