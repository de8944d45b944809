package ru.calvotor.darkstore.featuresupply.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featuresupply.presentation.adapter.SupplyPackageAmountFragmentAdapter;

import v3.b_2;

import w3.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupplyPackageAmountFragment_MembersInjector implements b_2<SupplyPackageAmountFragment> {
  private final a_2<AppMediator> appMediatorProvider;

  private final a_2<ImageLoader> imageLoaderProvider;

  private final a_2<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final a_2<SupplyPackageAmountFragmentAdapter> fragmentAdapterProvider;

  public SupplyPackageAmountFragment_MembersInjector(a_2<AppMediator> appMediatorProvider,
      a_2<ImageLoader> imageLoaderProvider,
      a_2<ViewModelProvider.Factory> viewModelFactoryProvider,
      a_2<SupplyPackageAmountFragmentAdapter> fragmentAdapterProvider) {
    this.appMediatorProvider = appMediatorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  public static b_2<SupplyPackageAmountFragment> create(
      a_2<AppMediator> appMediatorProvider, a_2<ImageLoader> imageLoaderProvider,
      a_2<ViewModelProvider.Factory> viewModelFactoryProvider,
      a_2<SupplyPackageAmountFragmentAdapter> fragmentAdapterProvider) {
    return new SupplyPackageAmountFragment_MembersInjector(appMediatorProvider, imageLoaderProvider, viewModelFactoryProvider, fragmentAdapterProvider);
  }

  @Override
  public void injectMembers(SupplyPackageAmountFragment instance) {
    injectAppMediator(instance, appMediatorProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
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

  // The adapter is the same type that SupplyPackageProductNotAvailableFragment receives.
  public static void injectFragmentAdapter(SupplyPackageAmountFragment instance,
      SupplyPackageAmountFragmentAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }
}
