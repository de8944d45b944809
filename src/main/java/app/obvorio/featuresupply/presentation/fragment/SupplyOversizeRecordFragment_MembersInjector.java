/*
 * Fills the presenter and ImageLoader fields of a SupplyOversizeRecordFragment from two Providers
 * held since construction. The constructor and create are equivalent ways to build the injector.
 * injectMembers pulls one value from each provider and routes them through the static setters,
 * which write the fields directly.
 */
package app.obvorio.featuresupply.presentation.fragment;

import app.obvorio.coreui.interfaces.ImageLoader;
import app.obvorio.featuresupply.presentation.presenter.SupplyOversizeFragmentPresenter;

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
    // The presenter is fetched and set before the image loader is requested, so a failing image
    // loader provider leaves the fragment with a presenter but no loader.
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
