/*
 * Sets the two injectable fields of a SupplyDefectsInfoFragment for Dagger. injectMembers takes a
 * ViewModelProvider.Factory and a SupplyDefectsInfoAdapter from the held providers and assigns
 * them directly to the fragment's fields. The static inject methods each set one field and can be
 * used on their own.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.SupplyDefectsInfoAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplyDefectsInfoFragment_MembersInjector implements MembersInjector<SupplyDefectsInfoFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SupplyDefectsInfoAdapter> fragmentAdapterProvider;

  public SupplyDefectsInfoFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SupplyDefectsInfoAdapter> fragmentAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  /**
   * Same as calling the constructor; every call returns a new injector.
   */
  public static MembersInjector<SupplyDefectsInfoFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SupplyDefectsInfoAdapter> fragmentAdapterProvider) {
    return new SupplyDefectsInfoFragment_MembersInjector(viewModelFactoryProvider, fragmentAdapterProvider);
  }

  @Override
  public void injectMembers(SupplyDefectsInfoFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentAdapter(instance, fragmentAdapterProvider.get());
  }

  public static void injectViewModelFactory(SupplyDefectsInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentAdapter(SupplyDefectsInfoFragment instance,
      SupplyDefectsInfoAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }
}
