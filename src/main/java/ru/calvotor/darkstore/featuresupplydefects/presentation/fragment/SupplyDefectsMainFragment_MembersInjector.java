/*
 * Sets the single injectable field of a SupplyDefectsMainFragment for Dagger. injectMembers asks
 * the held Provider for a ViewModelProvider.Factory and assigns it through injectViewModelFactory.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplyDefectsMainFragment_MembersInjector implements MembersInjector<SupplyDefectsMainFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SupplyDefectsMainFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SupplyDefectsMainFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SupplyDefectsMainFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SupplyDefectsMainFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SupplyDefectsMainFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain field write with no null check; a null argument leaves the fragment with no factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
