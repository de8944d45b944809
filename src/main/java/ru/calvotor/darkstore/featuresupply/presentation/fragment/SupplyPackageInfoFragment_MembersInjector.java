package ru.calvotor.darkstore.featuresupply.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.featuresupply.presentation.adapter.SupplyPackageInfoAdapter;

import v3.b_2;

import w3.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupplyPackageInfoFragment_MembersInjector implements b_2<SupplyPackageInfoFragment> {
  private final a_2<AppMediator> appMediatorProvider;

  private final a_2<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final a_2<SupplyPackageInfoAdapter> fragmentAdapterProvider;

  public SupplyPackageInfoFragment_MembersInjector(a_2<AppMediator> appMediatorProvider,
      a_2<ViewModelProvider.Factory> viewModelFactoryProvider,
      a_2<SupplyPackageInfoAdapter> fragmentAdapterProvider) {
    this.appMediatorProvider = appMediatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  public static b_2<SupplyPackageInfoFragment> create(
      a_2<AppMediator> appMediatorProvider,
      a_2<ViewModelProvider.Factory> viewModelFactoryProvider,
      a_2<SupplyPackageInfoAdapter> fragmentAdapterProvider) {
    return new SupplyPackageInfoFragment_MembersInjector(appMediatorProvider, viewModelFactoryProvider, fragmentAdapterProvider);
  }

  @Override
  public void injectMembers(SupplyPackageInfoFragment instance) {
    injectAppMediator(instance, appMediatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentAdapter(instance, fragmentAdapterProvider.get());
  }

  public static void injectAppMediator(SupplyPackageInfoFragment instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectViewModelFactory(SupplyPackageInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentAdapter(SupplyPackageInfoFragment instance,
      SupplyPackageInfoAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }
}
