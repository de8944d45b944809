/*
 * Injects the product-package fragment with a mediator, an image loader, an accept adapter and a
 * view-model factory. Providers captured at construction or via create() are resolved in that
 * order by each injectMembers call. Each value goes to a static setter that writes one fragment
 * field; since the setters assign directly, those fields must not be private.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageProductAcceptAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RollCageProductPackageFragment_MembersInjector implements MembersInjector<RollCageProductPackageFragment> {
  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Typed to the accept adapter; the fragment's fragmentAdapter field must accept this type for
   * the assignment in injectFragmentAdapter to compile.
   */
  private final Provider<RollCageProductAcceptAdapter> fragmentAdapterProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Only keeps the holders; no value is built until injectMembers asks for it.
   */
  public RollCageProductPackageFragment_MembersInjector(
      Provider<AppMediator> appMediatorProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<RollCageProductAcceptAdapter> fragmentAdapterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.appMediatorProvider = appMediatorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Same as the constructor, exposed as MembersInjector.
   */
  public static MembersInjector<RollCageProductPackageFragment> create(
      Provider<AppMediator> appMediatorProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<RollCageProductAcceptAdapter> fragmentAdapterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RollCageProductPackageFragment_MembersInjector(appMediatorProvider, imageLoaderProvider, fragmentAdapterProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RollCageProductPackageFragment instance) {
    // The fragment must already exist; this fills it but does not create it. A throwing holder
    // ends the sequence with earlier fields set and later ones unassigned.
    injectAppMediator(instance, appMediatorProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectFragmentAdapter(instance, fragmentAdapterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAppMediator(RollCageProductPackageFragment instance,
      AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectImageLoader(RollCageProductPackageFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectFragmentAdapter(RollCageProductPackageFragment instance,
      RollCageProductAcceptAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }

  public static void injectViewModelFactory(RollCageProductPackageFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Stores the factory unchanged, null included; a null instance throws NullPointerException.
    instance.viewModelFactory = viewModelFactory;
  }
}
