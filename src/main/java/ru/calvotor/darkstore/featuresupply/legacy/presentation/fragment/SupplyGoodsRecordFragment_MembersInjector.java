/*
 * Sets the presenter and ImageLoader fields of a SupplyGoodsRecordFragment from two providers held
 * by this injector. The constructor and create take the presenter provider first and the image
 * loader provider second. Each injectMembers call asks both providers for a value, presenter
 * first, and writes the values through the two static helpers, which callers may also use to set
 * one field alone.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyGoodsRecordFragmentPresenter;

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
    // The order matters only on failure: an exception from the presenter provider leaves
    // imageLoader unset.
    injectPresenter(instance, presenterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectPresenter(SupplyGoodsRecordFragment instance,
      SupplyGoodsRecordFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectImageLoader(SupplyGoodsRecordFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
