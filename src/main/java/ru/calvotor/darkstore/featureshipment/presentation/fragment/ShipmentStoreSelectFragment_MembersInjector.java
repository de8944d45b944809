/*
 * Fills the view-model factory and store-select adapter fields of a ShipmentStoreSelectFragment.
 * Both providers are stored at construction. Each typed injectMembers call reads one value from
 * each provider, factory first, and assigns it through a static setter that writes the field
 * directly. Because the providers are asked on every call, the sharing of these objects between
 * fragments depends entirely on what the providers return.
 */
package ru.calvotor.darkstore.featureshipment.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.featureshipment.presentation.adapter.ShipmentStoreSelectAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShipmentStoreSelectFragment_MembersInjector implements MembersInjector {
  private final Provider viewModelFactoryProvider;

  private final Provider fragmentAdapterProvider;

  public ShipmentStoreSelectFragment_MembersInjector(Provider viewModelFactoryProvider,
      Provider fragmentAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Untyped entry from MembersInjector; anything other than a ShipmentStoreSelectFragment throws
    // ClassCastException here.
    injectMembers((ShipmentStoreSelectFragment) instance);
  }

  public void injectMembers(ShipmentStoreSelectFragment instance) {
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    // Runs only after the factory has been assigned, so if the adapter provider throws, the
    // fragment is left with a factory but no new adapter.
    injectFragmentAdapter(instance, (ShipmentStoreSelectAdapter) fragmentAdapterProvider.get());
  }

  public static MembersInjector create(Provider viewModelFactoryProvider,
      Provider fragmentAdapterProvider) {
    return new ShipmentStoreSelectFragment_MembersInjector(viewModelFactoryProvider, fragmentAdapterProvider);
  }

  public static void injectViewModelFactory(ShipmentStoreSelectFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentAdapter(ShipmentStoreSelectFragment instance,
      ShipmentStoreSelectAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }
}
