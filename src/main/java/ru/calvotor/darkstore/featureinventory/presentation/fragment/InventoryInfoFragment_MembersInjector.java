package ru.calvotor.darkstore.featureinventory.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.featureinventory.presentation.adapter.InventoryInfoAdapter;

import inject.MembersInjector;

import provider.DateFormatProvider;

/**
 * Same pattern as the discrepancy fragment injector, for InventoryInfoFragment and its
 * InventoryInfoAdapter.
 */
public final class InventoryInfoFragment_MembersInjector implements MembersInjector<InventoryInfoFragment> {
  private final DateFormatProvider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final DateFormatProvider<InventoryInfoAdapter> fragmentAdapterProvider;

  public InventoryInfoFragment_MembersInjector(
      DateFormatProvider<ViewModelProvider.Factory> viewModelFactoryProvider,
      DateFormatProvider<InventoryInfoAdapter> fragmentAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  @Override
  public void injectMembers(InventoryInfoFragment instance) {
    // Every injection asks the adapter provider again. Whether a re-injected fragment gets a new
    // adapter or the same one depends on that provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentAdapter(instance, fragmentAdapterProvider.get());
  }

  public static MembersInjector<InventoryInfoFragment> create(
      DateFormatProvider<ViewModelProvider.Factory> viewModelFactoryProvider,
      DateFormatProvider<InventoryInfoAdapter> fragmentAdapterProvider) {
    return new InventoryInfoFragment_MembersInjector(viewModelFactoryProvider, fragmentAdapterProvider);
  }

  public static void injectViewModelFactory(InventoryInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentAdapter(InventoryInfoFragment instance,
      InventoryInfoAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }
}
