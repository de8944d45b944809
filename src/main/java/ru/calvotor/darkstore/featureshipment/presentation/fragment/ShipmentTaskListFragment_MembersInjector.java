package ru.calvotor.darkstore.featureshipment.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.featureshipment.presentation.adapter.ShipmentTaskListFragmentAdapter;

import v3.MembersInjector;

import w3.DateFormatProvider;

public final class ShipmentTaskListFragment_MembersInjector implements MembersInjector {
  private final DateFormatProvider viewModelFactoryProvider;

  private final DateFormatProvider fragmentAdapterProvider;

  public ShipmentTaskListFragment_MembersInjector(DateFormatProvider viewModelFactoryProvider,
      DateFormatProvider fragmentAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Casts the untyped argument; anything other than a ShipmentTaskListFragment throws
    // ClassCastException.
    injectMembers((ShipmentTaskListFragment) instance);
  }

  public void injectMembers(ShipmentTaskListFragment instance) {
    // Both providers are queried on every injection, in this order; a failed adapter cast leaves
    // viewModelFactory already set.
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    injectFragmentAdapter(instance, (ShipmentTaskListFragmentAdapter) fragmentAdapterProvider.get());
  }

  public static MembersInjector create(DateFormatProvider viewModelFactoryProvider,
      DateFormatProvider fragmentAdapterProvider) {
    return new ShipmentTaskListFragment_MembersInjector(viewModelFactoryProvider, fragmentAdapterProvider);
  }

  public static void injectViewModelFactory(ShipmentTaskListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Assigns the field as given, null included; it needs no injector instance.
   */
  public static void injectFragmentAdapter(ShipmentTaskListFragment instance,
      ShipmentTaskListFragmentAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }
}
