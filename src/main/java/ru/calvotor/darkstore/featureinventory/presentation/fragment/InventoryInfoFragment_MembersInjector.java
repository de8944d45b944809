/*
 * Sets the two injected fields of an already created InventoryInfoFragment: the
 * ViewModelProvider.Factory it uses for view models and its InventoryInfoAdapter. injectMembers
 * asks each stored provider for a value at the moment of injection. It then hands that value to
 * the matching static setter, which assigns the fragment field directly.
 */
package ru.calvotor.darkstore.featureinventory.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.featureinventory.presentation.adapter.InventoryInfoAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InventoryInfoFragment_MembersInjector implements MembersInjector<InventoryInfoFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<InventoryInfoAdapter> fragmentAdapterProvider;

  public InventoryInfoFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InventoryInfoAdapter> fragmentAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  @Override
  public void injectMembers(InventoryInfoFragment instance) {
    // A null instance fails with NullPointerException on this first assignment, after the
    // view-model factory provider has already been called.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentAdapter(instance, fragmentAdapterProvider.get());
  }

  public static MembersInjector<InventoryInfoFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<InventoryInfoAdapter> fragmentAdapterProvider) {
    return new InventoryInfoFragment_MembersInjector(viewModelFactoryProvider, fragmentAdapterProvider);
  }

  public static void injectViewModelFactory(InventoryInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Writes the field directly, so that field must not be private in the fragment.
   */
  public static void injectFragmentAdapter(InventoryInfoFragment instance,
      InventoryInfoAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }
}
