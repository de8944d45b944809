package ru.calvotor.darkstore.featuresupplydefects.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import injection.InstanceInjector;

import provision.InstanceProvider;

/**
 * Sets only the view model factory. The provider is resolved on every injectMembers call, so
 * injecting the same fragment again replaces the field.
 */
public final class SupplyDefectsMainFragment_MembersInjector implements InstanceInjector<SupplyDefectsMainFragment> {
  private final InstanceProvider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SupplyDefectsMainFragment_MembersInjector(
      InstanceProvider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static InstanceInjector<SupplyDefectsMainFragment> create(
      InstanceProvider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SupplyDefectsMainFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SupplyDefectsMainFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SupplyDefectsMainFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
