/*
 * Injects two dependencies into a SupplyGoodsDefectFragment, its presenter and an ImageLoader, by
 * assigning its fields. The constructor stores both providers in the same order that create takes
 * them. injectMembers fetches and sets the presenter first and the image loader second, so if the
 * presenter provider throws, the image loader is never requested or set.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyGoodsDefectFragmentPresenter;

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
    injectPresenter(instance, presenterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectPresenter(SupplyGoodsDefectFragment instance,
      SupplyGoodsDefectFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Can be called on its own to replace only the image loader, leaving the presenter field
   * untouched.
   */
  public static void injectImageLoader(SupplyGoodsDefectFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
