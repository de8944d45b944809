package ru.calvotor.darkstore.featuresupply.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featuresupply.presentation.adapter.SupplyPackageProductFragmentAdapter;

import v3.b_2;

import w3.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupplyPackageProductFragment_MembersInjector implements b_2<SupplyPackageProductFragment> {
  private final a_2<AppMediator> appMediatorProvider;

  private final a_2<SupplyPackageProductFragmentAdapter> fragmentAdapterProvider;

  private final a_2<ImageLoader> imageLoaderProvider;

  private final a_2<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SupplyPackageProductFragment_MembersInjector(a_2<AppMediator> appMediatorProvider,
      a_2<SupplyPackageProductFragmentAdapter> fragmentAdapterProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.appMediatorProvider = appMediatorProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static b_2<SupplyPackageProductFragment> create(
      a_2<AppMediator> appMediatorProvider,
      a_2<SupplyPackageProductFragmentAdapter> fragmentAdapterProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SupplyPackageProductFragment_MembersInjector(appMediatorProvider, fragmentAdapterProvider, imageLoaderProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SupplyPackageProductFragment instance) {
    injectAppMediator(instance, appMediatorProvider.get());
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
    instance.viewModelFactory = viewModelFactory;
  }
}
