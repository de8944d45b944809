/*
 * Fills the view-model factory and list adapter fields of a ShipmentTaskListFragment. The injector
 * keeps the two providers passed to its constructor. Each typed injectMembers call reads both
 * providers, factory first, and writes the results into the fragment through the static setters.
 * The setters can also be called on their own to assign one field directly.
 */
package ru.calvotor.darkstore.featureshipment.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.featureshipment.presentation.adapter.ShipmentTaskListFragmentAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShipmentTaskListFragment_MembersInjector implements MembersInjector {
  private final Provider viewModelFactoryProvider;

  private final Provider fragmentAdapterProvider;

  public ShipmentTaskListFragment_MembersInjector(Provider viewModelFactoryProvider,
      Provider fragmentAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Untyped entry from MembersInjector; any object that is not a ShipmentTaskListFragment throws
    // ClassCastException and nothing is injected.
    injectMembers((ShipmentTaskListFragment) instance);
  }

  public void injectMembers(ShipmentTaskListFragment instance) {
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    // A new get call is made for each fragment, so a list adapter is shared between fragments only
    // if its provider returns the same instance.
    injectFragmentAdapter(instance, (ShipmentTaskListFragmentAdapter) fragmentAdapterProvider.get());
  }

  public static MembersInjector create(Provider viewModelFactoryProvider,
      Provider fragmentAdapterProvider) {
    return new ShipmentTaskListFragment_MembersInjector(viewModelFactoryProvider, fragmentAdapterProvider);
  }

  public static void injectViewModelFactory(ShipmentTaskListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentAdapter(ShipmentTaskListFragment instance,
      ShipmentTaskListFragmentAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }
}
