package ru.calvotor.darkstore.featuresupply.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.featuresupply.presentation.adapter.SupplyPackageAmountFragmentAdapter;

import v3.b_2;

import w3.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupplyPackageProductNotAvailableFragment_MembersInjector implements b_2<SupplyPackageProductNotAvailableFragment> {
  private final a_2<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final a_2<SupplyPackageAmountFragmentAdapter> fragmentAdapterProvider;

  public SupplyPackageProductNotAvailableFragment_MembersInjector(
      a_2<ViewModelProvider.Factory> viewModelFactoryProvider,
      a_2<SupplyPackageAmountFragmentAdapter> fragmentAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  public static b_2<SupplyPackageProductNotAvailableFragment> create(
      a_2<ViewModelProvider.Factory> viewModelFactoryProvider,
      a_2<SupplyPackageAmountFragmentAdapter> fragmentAdapterProvider) {
    return new SupplyPackageProductNotAvailableFragment_MembersInjector(viewModelFactoryProvider, fragmentAdapterProvider);
  }

  @Override
  public void injectMembers(SupplyPackageProductNotAvailableFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentAdapter(instance, fragmentAdapterProvider.get());
  }

  public static void injectViewModelFactory(SupplyPackageProductNotAvailableFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentAdapter(SupplyPackageProductNotAvailableFragment instance,
      SupplyPackageAmountFragmentAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }
}
