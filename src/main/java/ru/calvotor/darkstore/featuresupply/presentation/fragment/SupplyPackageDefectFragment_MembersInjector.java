package ru.calvotor.darkstore.featuresupply.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.featuresupply.presentation.adapter.SupplyPackageDefectAdapter;

import v3.b_2;

import w3.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupplyPackageDefectFragment_MembersInjector implements b_2<SupplyPackageDefectFragment> {
  private final a_2<AppMediator> appMediatorProvider;

  private final a_2<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final a_2<SupplyPackageDefectAdapter> fragmentAdapterProvider;

  public SupplyPackageDefectFragment_MembersInjector(a_2<AppMediator> appMediatorProvider,
      a_2<ViewModelProvider.Factory> viewModelFactoryProvider,
      a_2<SupplyPackageDefectAdapter> fragmentAdapterProvider) {
    this.appMediatorProvider = appMediatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  public static b_2<SupplyPackageDefectFragment> create(
      a_2<AppMediator> appMediatorProvider,
      a_2<ViewModelProvider.Factory> viewModelFactoryProvider,
      a_2<SupplyPackageDefectAdapter> fragmentAdapterProvider) {
    return new SupplyPackageDefectFragment_MembersInjector(appMediatorProvider, viewModelFactoryProvider, fragmentAdapterProvider);
  }

  @Override
  public void injectMembers(SupplyPackageDefectFragment instance) {
    injectAppMediator(instance, appMediatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentAdapter(instance, fragmentAdapterProvider.get());
  }

  public static void injectAppMediator(SupplyPackageDefectFragment instance,
      AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectViewModelFactory(SupplyPackageDefectFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentAdapter(SupplyPackageDefectFragment instance,
      SupplyPackageDefectAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }
}
