package ru.calvotor.darkstore.featuresupply.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.featuresupply.presentation.adapter.SupplyPackageDiscrepancyAdapter;

import v3.b_2;

import w3.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupplyPackageDiscrepancyFragment_MembersInjector implements b_2<SupplyPackageDiscrepancyFragment> {
  private final a_2<AppMediator> appMediatorProvider;

  private final a_2<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final a_2<SupplyPackageDiscrepancyAdapter> fragmentAdapterProvider;

  public SupplyPackageDiscrepancyFragment_MembersInjector(
      a_2<AppMediator> appMediatorProvider,
      a_2<ViewModelProvider.Factory> viewModelFactoryProvider,
      a_2<SupplyPackageDiscrepancyAdapter> fragmentAdapterProvider) {
    this.appMediatorProvider = appMediatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  public static b_2<SupplyPackageDiscrepancyFragment> create(
      a_2<AppMediator> appMediatorProvider,
      a_2<ViewModelProvider.Factory> viewModelFactoryProvider,
      a_2<SupplyPackageDiscrepancyAdapter> fragmentAdapterProvider) {
    return new SupplyPackageDiscrepancyFragment_MembersInjector(appMediatorProvider, viewModelFactoryProvider, fragmentAdapterProvider);
  }

  @Override
  public void injectMembers(SupplyPackageDiscrepancyFragment instance) {
    injectAppMediator(instance, appMediatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentAdapter(instance, fragmentAdapterProvider.get());
  }

  public static void injectAppMediator(SupplyPackageDiscrepancyFragment instance,
      AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectViewModelFactory(SupplyPackageDiscrepancyFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentAdapter(SupplyPackageDiscrepancyFragment instance,
      SupplyPackageDiscrepancyAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }
}
