package ru.calvotor.darkstore.featureorder.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;


import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of an existing PickingPackingFragment; it creates nothing and leaves other fields
 * alone. Each provider is asked again on every injectMembers call.
 */
public final class PickingPackingFragment_MembersInjector implements MembersInjector<PickingPackingFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PickingPackingFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PickingPackingFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PickingPackingFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PickingPackingFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PickingPackingFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
