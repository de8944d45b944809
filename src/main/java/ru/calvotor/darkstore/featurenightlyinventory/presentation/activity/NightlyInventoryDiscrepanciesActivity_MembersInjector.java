package ru.calvotor.darkstore.featurenightlyinventory.presentation.activity;

import androidx.lifecycle.ViewModelProvider;

import v3.b_2;

import w3.a_2;

/**
 * Writes the view model factory into a NightlyInventoryDiscrepanciesActivity field. It reads
 * viewModelFactoryProvider only when injectMembers runs, not when the injector is built.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NightlyInventoryDiscrepanciesActivity_MembersInjector implements b_2<NightlyInventoryDiscrepanciesActivity> {
  private final a_2<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NightlyInventoryDiscrepanciesActivity_MembersInjector(
      a_2<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static b_2<NightlyInventoryDiscrepanciesActivity> create(
      a_2<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NightlyInventoryDiscrepanciesActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NightlyInventoryDiscrepanciesActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Assigns the field directly with no null check, so the field must stay visible to this package.
  public static void injectViewModelFactory(NightlyInventoryDiscrepanciesActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
