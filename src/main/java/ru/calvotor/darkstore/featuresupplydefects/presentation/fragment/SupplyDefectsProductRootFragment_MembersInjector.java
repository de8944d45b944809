/*
 * Fills the image loader and view-model factory fields of a SupplyDefectsProductRootFragment from
 * two providers. A caller builds the injector with create and then calls injectMembers, which
 * resolves both providers and passes the values to the static setters. The setters can also be
 * called directly with values the caller already holds.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplyDefectsProductRootFragment_MembersInjector implements MembersInjector {
  private final Provider imageLoaderProvider;

  private final Provider viewModelFactoryProvider;

  public SupplyDefectsProductRootFragment_MembersInjector(Provider imageLoaderProvider,
      Provider viewModelFactoryProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector create(
      Provider imageLoaderProvider, Provider viewModelFactoryProvider) {
    return new SupplyDefectsProductRootFragment_MembersInjector(imageLoaderProvider, viewModelFactoryProvider);
  }

  /**
   * Entry point for Dagger's untyped MembersInjector; the cast means any object that is not a
   * SupplyDefectsProductRootFragment throws ClassCastException before any field is set.
   */
  @Override
  public void injectMembers(Object instance) {
    injectMembers((SupplyDefectsProductRootFragment) instance);
  }

  /**
   * Resolves the image loader first, then the factory, once per call; a provider yielding the
   * wrong type fails at its cast.
   */
  public void injectMembers(SupplyDefectsProductRootFragment instance) {
    injectImageLoader(instance, (ImageLoader) imageLoaderProvider.get());
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
  }

  /**
   * Plain field assignment with no null check, so the fragment field must be visible from this
   * package.
   */
  public static void injectImageLoader(SupplyDefectsProductRootFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectViewModelFactory(SupplyDefectsProductRootFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
