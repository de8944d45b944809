/*
 * Fills two fields of an existing SupplyGoodsDefectFragment for Dagger: a
 * SupplyGoodsDefectFragmentPresenter and an ImageLoader, each drawn from its own provider.
 * injectMembers resolves both and passes them to the static setters, which assign the fields
 * directly.
 */
package app.obvorio.featuresupply.presentation.fragment;

import app.obvorio.coreui.interfaces.ImageLoader;
import app.obvorio.featuresupply.presentation.presenter.SupplyGoodsDefectFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplyGoodsDefectFragment_MembersInjector implements MembersInjector<SupplyGoodsDefectFragment> {
  private final Provider<SupplyGoodsDefectFragmentPresenter> presenterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public SupplyGoodsDefectFragment_MembersInjector(
      Provider<SupplyGoodsDefectFragmentPresenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.presenterProvider = presenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<SupplyGoodsDefectFragment> create(
      Provider<SupplyGoodsDefectFragmentPresenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new SupplyGoodsDefectFragment_MembersInjector(presenterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(SupplyGoodsDefectFragment instance) {
    // The presenter is set first, then the image loader; if the presenter provider throws, the
    // image loader is never set.
    injectPresenter(instance, presenterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectPresenter(SupplyGoodsDefectFragment instance,
      SupplyGoodsDefectFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Static like injectPresenter, so the loader can be set alone without touching the presenter.
   */
  public static void injectImageLoader(SupplyGoodsDefectFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
