/*
 * Gives an existing InventoryTaskFragment its ViewModelProvider.Factory and InventoryTaskAdapter.
 * The two providers are kept from construction and queried inside injectMembers, one value each
 * per call. The results are written to the fragment's viewModelFactory and adapter fields through
 * static setters that can also be called alone.
 */
package ru.calvotor.darkstore.featureinventory.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.featureinventory.presentation.adapter.InventoryTaskAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InventoryTaskFragment_MembersInjector implements MembersInjector<InventoryTaskFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<InventoryTaskAdapter> adapterProvider;

  public InventoryTaskFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InventoryTaskAdapter> adapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(InventoryTaskFragment instance) {
    // Factory first, adapter second. A throw from the adapter provider leaves only the factory
    // field set.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static MembersInjector<InventoryTaskFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InventoryTaskAdapter> adapterProvider) {
    return new InventoryTaskFragment_MembersInjector(viewModelFactoryProvider, adapterProvider);
  }

  public static void injectViewModelFactory(InventoryTaskFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The field here is named adapter, not fragmentAdapter as in the other fragment injectors of
   * this package.
   */
  public static void injectAdapter(InventoryTaskFragment instance, InventoryTaskAdapter adapter) {
    instance.adapter = adapter;
  }
}
