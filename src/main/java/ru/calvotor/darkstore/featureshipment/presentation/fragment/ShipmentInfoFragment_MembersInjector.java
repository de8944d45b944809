/*
 * Fills the two injected fields of a ShipmentInfoFragment. The typed injectMembers reads the
 * view-model factory and then the info adapter from the providers fixed at construction. It writes
 * each value straight into the fragment through a static setter. The fragment needs this to run
 * before it reads either field. The static setters also let a caller assign a value directly,
 * without the providers.
 */
package ru.calvotor.darkstore.featureshipment.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.featureshipment.presentation.adapter.ShipmentInfoAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShipmentInfoFragment_MembersInjector implements MembersInjector {
  private final Provider viewModelFactoryProvider;

  private final Provider fragmentAdapterProvider;

  public ShipmentInfoFragment_MembersInjector(Provider viewModelFactoryProvider,
      Provider fragmentAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Untyped entry point of MembersInjector; an instance that is not a ShipmentInfoFragment
    // throws ClassCastException, and no field is set.
    injectMembers((ShipmentInfoFragment) instance);
  }

  public void injectMembers(ShipmentInfoFragment instance) {
    // The providers are queried on every injection, so two fragments share a factory or adapter
    // only if the provider returns the same object.
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    injectFragmentAdapter(instance, (ShipmentInfoAdapter) fragmentAdapterProvider.get());
  }

  public static MembersInjector create(Provider viewModelFactoryProvider,
      Provider fragmentAdapterProvider) {
    return new ShipmentInfoFragment_MembersInjector(viewModelFactoryProvider, fragmentAdapterProvider);
  }

  public static void injectViewModelFactory(ShipmentInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentAdapter(ShipmentInfoFragment instance,
      ShipmentInfoAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }
}
