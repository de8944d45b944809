/*
 * Sets the presenter and ImageLoader fields of a SupplyOversizeRecordFragment from two providers
 * kept since construction. The presenter provider yields a SupplyOversizeFragmentPresenter.
 * injectMembers asks the presenter provider first and the image loader provider second and assigns
 * each value through its static helper, which callers may also use to set one field alone.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyOversizeFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplyOversizeRecordFragment_MembersInjector implements MembersInjector<SupplyOversizeRecordFragment> {
  private final Provider<SupplyOversizeFragmentPresenter> presenterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public SupplyOversizeRecordFragment_MembersInjector(
      Provider<SupplyOversizeFragmentPresenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.presenterProvider = presenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<SupplyOversizeRecordFragment> create(
      Provider<SupplyOversizeFragmentPresenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new SupplyOversizeRecordFragment_MembersInjector(presenterProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(SupplyOversizeRecordFragment instance) {
    // If this get throws, the image loader provider is never called and imageLoader stays as it
    // was.
    injectPresenter(instance, presenterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectPresenter(SupplyOversizeRecordFragment instance,
      SupplyOversizeFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectImageLoader(SupplyOversizeRecordFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
