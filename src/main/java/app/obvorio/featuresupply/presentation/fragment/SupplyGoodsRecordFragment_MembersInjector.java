/*
 * Injects a SupplyGoodsRecordFragmentPresenter and an ImageLoader into an already constructed
 * SupplyGoodsRecordFragment for Dagger. Each dependency has its own provider, resolved anew on
 * every injectMembers call and written into the fragment through a matching static setter.
 */
package app.obvorio.featuresupply.presentation.fragment;

import app.obvorio.coreui.interfaces.ImageLoader;
import app.obvorio.featuresupply.presentation.presenter.SupplyGoodsRecordFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplyGoodsRecordFragment_MembersInjector implements MembersInjector<SupplyGoodsRecordFragment> {
  private final Provider<SupplyGoodsRecordFragmentPresenter> presenterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public SupplyGoodsRecordFragment_MembersInjector(
      Provider<SupplyGoodsRecordFragmentPresenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.presenterProvider = presenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<SupplyGoodsRecordFragment> create(
      Provider<SupplyGoodsRecordFragmentPresenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new SupplyGoodsRecordFragment_MembersInjector(presenterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(SupplyGoodsRecordFragment instance) {
    // The two fields are set in this order; a failure while resolving the presenter leaves both
    // unset, and one while resolving the loader leaves only the presenter set.
    injectPresenter(instance, presenterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectPresenter(SupplyGoodsRecordFragment instance,
      SupplyGoodsRecordFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectImageLoader(SupplyGoodsRecordFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
