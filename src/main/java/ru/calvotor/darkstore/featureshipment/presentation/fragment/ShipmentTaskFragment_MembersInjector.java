package ru.calvotor.darkstore.featureshipment.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.featureshipment.presentation.adapter.ShipmentTaskAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the view-model factory and task adapter fields of a ShipmentTaskFragment. The two
 * providers are captured at construction. Each typed injectMembers call pulls one value from each,
 * factory first, and stores it through the static setters. The adapter field here is named
 * adapter, so its setter is injectAdapter.
 */
public final class ShipmentTaskFragment_MembersInjector implements MembersInjector {
  private final Provider viewModelFactoryProvider;

  private final Provider adapterProvider;

  public ShipmentTaskFragment_MembersInjector(Provider viewModelFactoryProvider,
      Provider adapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Untyped entry from MembersInjector; a non-ShipmentTaskFragment argument throws
    // ClassCastException before any provider is asked.
    injectMembers((ShipmentTaskFragment) instance);
  }

  public void injectMembers(ShipmentTaskFragment instance) {
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    // Because the cast on the raw provider value is checked at run time, a value of the wrong type
    // fails here with ClassCastException.
    injectAdapter(instance, (ShipmentTaskAdapter) adapterProvider.get());
  }

  public static MembersInjector create(Provider viewModelFactoryProvider,
      Provider adapterProvider) {
    return new ShipmentTaskFragment_MembersInjector(viewModelFactoryProvider, adapterProvider);
  }

  public static void injectViewModelFactory(ShipmentTaskFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdapter(ShipmentTaskFragment instance, ShipmentTaskAdapter adapter) {
    instance.adapter = adapter;
  }
}
