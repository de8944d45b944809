/*
 * Fills the view-model factory and adapter fields of an existing InventoryDiscrepancyFragment for
 * Dagger. Both providers are stored at construction and resolved only inside injectMembers, once
 * per injected fragment. Injecting the same fragment twice overwrites both fields with freshly
 * resolved values. The static methods each set one field and can be used without an injector
 * object.
 */
package ru.calvotor.darkstore.featureinventory.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.featureinventory.presentation.adapter.InventoryDiscrepancyAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InventoryDiscrepancyFragment_MembersInjector implements MembersInjector<InventoryDiscrepancyFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<InventoryDiscrepancyAdapter> fragmentAdapterProvider;

  public InventoryDiscrepancyFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InventoryDiscrepancyAdapter> fragmentAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  @Override
  public void injectMembers(InventoryDiscrepancyFragment instance) {
    // The view-model factory is resolved and assigned before the adapter. If the adapter provider
    // throws, the fragment is left with only its view-model factory set.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentAdapter(instance, fragmentAdapterProvider.get());
  }

  public static MembersInjector<InventoryDiscrepancyFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InventoryDiscrepancyAdapter> fragmentAdapterProvider) {
    return new InventoryDiscrepancyFragment_MembersInjector(viewModelFactoryProvider, fragmentAdapterProvider);
  }

  public static void injectViewModelFactory(InventoryDiscrepancyFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentAdapter(InventoryDiscrepancyFragment instance,
      InventoryDiscrepancyAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }
}
