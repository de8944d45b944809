/*
 * Produces SupplyTaskFragmentPresenter objects through Dagger's Factory interface from a task
 * fragment adapter provider and an image loader provider, the same dependency pair the defect and
 * defect-reason presenters take. create stores the providers. get resolves both, adapter first,
 * and passes the results to newInstance, which calls the constructor. Each get returns a separate
 * presenter.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyTaskFragmentAdapter;

import javax.inject.Provider;

public final class SupplyTaskFragmentPresenter_Factory implements Factory<SupplyTaskFragmentPresenter> {
  private final Provider fragmentAdapterProvider;

  private final Provider imageLoaderProvider;

  public SupplyTaskFragmentPresenter_Factory(Provider fragmentAdapterProvider,
      Provider imageLoaderProvider) {
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public SupplyTaskFragmentPresenter get() {
    return newInstance((SupplyTaskFragmentAdapter) fragmentAdapterProvider.get(),
        (ImageLoader) imageLoaderProvider.get());
  }

  public static SupplyTaskFragmentPresenter_Factory create(
      Provider fragmentAdapterProvider, Provider imageLoaderProvider) {
    return new SupplyTaskFragmentPresenter_Factory(fragmentAdapterProvider, imageLoaderProvider);
  }

  /**
   * Builds the presenter directly from instances already in hand, so no provider is involved.
   */
  public static SupplyTaskFragmentPresenter newInstance(SupplyTaskFragmentAdapter fragmentAdapter,
      ImageLoader imageLoader) {
    return new SupplyTaskFragmentPresenter(fragmentAdapter, imageLoader);
  }
}
