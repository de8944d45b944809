package ru.calvotor.darkstore.featuresupplydefects.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import v3.MembersInjector;

import w3.DateFormatProvider;

/**
 * Fills the imageLoader and viewModelFactory fields of a SupplyDefectsProductRootFragment. Both
 * values come from the two providers given at construction.
 */
public final class SupplyDefectsProductRootFragment_MembersInjector implements MembersInjector {
  private final DateFormatProvider imageLoaderProvider;

  private final DateFormatProvider viewModelFactoryProvider;

  public SupplyDefectsProductRootFragment_MembersInjector(DateFormatProvider imageLoaderProvider,
      DateFormatProvider viewModelFactoryProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector create(
      DateFormatProvider imageLoaderProvider, DateFormatProvider viewModelFactoryProvider) {
    return new SupplyDefectsProductRootFragment_MembersInjector(imageLoaderProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast is unchecked. Passing any other type throws ClassCastException.
    injectMembers((SupplyDefectsProductRootFragment) instance);
  }

  /**
   * get() is called on each provider on every injection, so a fragment receives whatever the
   * providers return at that moment. The image loader is assigned first.
   */
  public void injectMembers(SupplyDefectsProductRootFragment instance) {
    injectImageLoader(instance, (ImageLoader) imageLoaderProvider.get());
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
  }

  public static void injectImageLoader(SupplyDefectsProductRootFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectViewModelFactory(SupplyDefectsProductRootFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
