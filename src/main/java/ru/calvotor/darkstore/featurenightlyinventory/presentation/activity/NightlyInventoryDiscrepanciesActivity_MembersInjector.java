/*
 * Sets the view-model factory field on a discrepancies activity through Dagger's MembersInjector
 * contract. The provider is held from construction. Each injectMembers call asks it for one
 * factory and hands that factory to the static setter, which writes it straight into the
 * activity's field.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NightlyInventoryDiscrepanciesActivity_MembersInjector implements MembersInjector<NightlyInventoryDiscrepanciesActivity> {
  // Queried once per injectMembers call; whether it yields a new or a shared factory is up to the
  // provider.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NightlyInventoryDiscrepanciesActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NightlyInventoryDiscrepanciesActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NightlyInventoryDiscrepanciesActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NightlyInventoryDiscrepanciesActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(NightlyInventoryDiscrepanciesActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
