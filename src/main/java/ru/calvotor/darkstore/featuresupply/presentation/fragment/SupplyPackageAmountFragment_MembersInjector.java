/*
 * Fills four fields of an already constructed SupplyPackageAmountFragment: app mediator, image
 * loader, view model factory and list adapter. injectMembers calls get on each provider once, in
 * that order, and stores each result through the matching static inject method, which is a plain
 * field write. Only providers are stored, so injecting the same fragment twice replaces every
 * field with whatever the providers return the second time. The static methods can also set one
 * field directly with a caller's value.
 */
package ru.calvotor.darkstore.featuresupply.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featuresupply.presentation.adapter.SupplyPackageAmountFragmentAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupplyPackageAmountFragment_MembersInjector implements MembersInjector<SupplyPackageAmountFragment> {
  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SupplyPackageAmountFragmentAdapter> fragmentAdapterProvider;

  // Only stores the four providers. Nothing is resolved until injectMembers runs, so the providers
  // may exist before their values can be built.
  public SupplyPackageAmountFragment_MembersInjector(Provider<AppMediator> appMediatorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SupplyPackageAmountFragmentAdapter> fragmentAdapterProvider) {
    this.appMediatorProvider = appMediatorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  public static MembersInjector<SupplyPackageAmountFragment> create(
      Provider<AppMediator> appMediatorProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SupplyPackageAmountFragmentAdapter> fragmentAdapterProvider) {
    return new SupplyPackageAmountFragment_MembersInjector(appMediatorProvider, imageLoaderProvider, viewModelFactoryProvider, fragmentAdapterProvider);
  }

  @Override
  public void injectMembers(SupplyPackageAmountFragment instance) {
    injectAppMediator(instance, appMediatorProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The adapter comes from its provider rather than being built here, so this class never
    // constructs an adapter of its own.
    injectFragmentAdapter(instance, fragmentAdapterProvider.get());
  }

  public static void injectAppMediator(SupplyPackageAmountFragment instance,
      AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectImageLoader(SupplyPackageAmountFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectViewModelFactory(SupplyPackageAmountFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentAdapter(SupplyPackageAmountFragment instance,
      SupplyPackageAmountFragmentAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }
}
