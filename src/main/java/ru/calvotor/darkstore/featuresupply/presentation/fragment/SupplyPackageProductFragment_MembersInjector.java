/*
 * Fills four fields of an already constructed SupplyPackageProductFragment: app mediator, list
 * adapter, image loader and view model factory. injectMembers resolves each provider once with get
 * in exactly that order, which follows the constructor's parameter order. It writes each value
 * through a static inject method that performs one plain field assignment. Only providers are
 * stored, so injecting the same fragment again requests new values and overwrites all four fields.
 * The static methods also let a caller set one field with a value of its own.
 */
package ru.calvotor.darkstore.featuresupply.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featuresupply.presentation.adapter.SupplyPackageProductFragmentAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupplyPackageProductFragment_MembersInjector implements MembersInjector<SupplyPackageProductFragment> {
  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<SupplyPackageProductFragmentAdapter> fragmentAdapterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // The parameter order here differs from the amount fragment's injector, so callers must pass the
  // adapter provider second and the image loader provider third.
  public SupplyPackageProductFragment_MembersInjector(Provider<AppMediator> appMediatorProvider,
      Provider<SupplyPackageProductFragmentAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.appMediatorProvider = appMediatorProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SupplyPackageProductFragment> create(
      Provider<AppMediator> appMediatorProvider,
      Provider<SupplyPackageProductFragmentAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SupplyPackageProductFragment_MembersInjector(appMediatorProvider, fragmentAdapterProvider, imageLoaderProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SupplyPackageProductFragment instance) {
    injectAppMediator(instance, appMediatorProvider.get());
    // The adapter comes from its provider; this class never constructs one.
    injectFragmentAdapter(instance, fragmentAdapterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAppMediator(SupplyPackageProductFragment instance,
      AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectFragmentAdapter(SupplyPackageProductFragment instance,
      SupplyPackageProductFragmentAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }

  public static void injectImageLoader(SupplyPackageProductFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectViewModelFactory(SupplyPackageProductFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The factory is stored as given, null included.
    instance.viewModelFactory = viewModelFactory;
  }
}
