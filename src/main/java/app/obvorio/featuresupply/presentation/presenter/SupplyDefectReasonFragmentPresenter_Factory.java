/*
 * Builds SupplyDefectReasonFragmentPresenter objects. The factory holds one Provider for a
 * SupplyTaskFragmentAdapter and one for an ImageLoader. Each get call draws one value from each
 * and hands them to the presenter's constructor, and create wraps the constructor for callers that
 * only have the providers.
 */
package app.obvorio.featuresupply.presentation.presenter;

import app.obvorio.coreui.interfaces.ImageLoader;
import app.obvorio.featuresupply.presentation.adapter.SupplyTaskFragmentAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplyDefectReasonFragmentPresenter_Factory implements Factory<SupplyDefectReasonFragmentPresenter> {
  private final Provider<SupplyTaskFragmentAdapter> fragmentAdapterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public SupplyDefectReasonFragmentPresenter_Factory(
      Provider<SupplyTaskFragmentAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public SupplyDefectReasonFragmentPresenter get() {
    // Nothing is cached here: two calls to get give two presenters, though they may share adapter
    // or loader instances if those providers return shared objects.
    return new SupplyDefectReasonFragmentPresenter(fragmentAdapterProvider.get(), imageLoaderProvider.get());
  }

  public static Factory<SupplyDefectReasonFragmentPresenter> create(
      Provider<SupplyTaskFragmentAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new SupplyDefectReasonFragmentPresenter_Factory(fragmentAdapterProvider, imageLoaderProvider);
  }
}
