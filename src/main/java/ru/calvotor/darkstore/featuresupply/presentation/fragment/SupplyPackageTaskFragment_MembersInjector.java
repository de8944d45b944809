package ru.calvotor.darkstore.featuresupply.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.featuresupply.presentation.adapter.SupplyPackageTaskAdapter;

import v3.b_2;

import w3.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupplyPackageTaskFragment_MembersInjector implements b_2<SupplyPackageTaskFragment> {
  private final a_2<AppMediator> appMediatorProvider;

  private final a_2<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final a_2<SupplyPackageTaskAdapter> fragmentAdapterProvider;

  public SupplyPackageTaskFragment_MembersInjector(a_2<AppMediator> appMediatorProvider,
      a_2<ViewModelProvider.Factory> viewModelFactoryProvider,
      a_2<SupplyPackageTaskAdapter> fragmentAdapterProvider) {
    this.appMediatorProvider = appMediatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  public static b_2<SupplyPackageTaskFragment> create(
      a_2<AppMediator> appMediatorProvider,
      a_2<ViewModelProvider.Factory> viewModelFactoryProvider,
      a_2<SupplyPackageTaskAdapter> fragmentAdapterProvider) {
    return new SupplyPackageTaskFragment_MembersInjector(appMediatorProvider, viewModelFactoryProvider, fragmentAdapterProvider);
  }

  @Override
  public void injectMembers(SupplyPackageTaskFragment instance) {
    injectAppMediator(instance, appMediatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentAdapter(instance, fragmentAdapterProvider.get());
  }

  public static void injectAppMediator(SupplyPackageTaskFragment instance,
      AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectViewModelFactory(SupplyPackageTaskFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentAdapter(SupplyPackageTaskFragment instance,
      SupplyPackageTaskAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }
}
