/*
 * Supplies a tasks-list activity with its nightly-inventory mediator and view-model factory.
 * create and the constructor only store the two providers. Nothing is fetched until injectMembers
 * runs. It then takes one value from each provider, mediator first, and writes each into the
 * activity through the static setters.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.activity;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.NightlyInventoryMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NightlyInventoryTasksListActivity_MembersInjector implements MembersInjector<NightlyInventoryTasksListActivity> {
  // Read lazily: get is called on each injectMembers call, not when the injector is built.
  private final Provider<NightlyInventoryMediator> nightlyInventoryMediatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NightlyInventoryTasksListActivity_MembersInjector(
      Provider<NightlyInventoryMediator> nightlyInventoryMediatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.nightlyInventoryMediatorProvider = nightlyInventoryMediatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<NightlyInventoryTasksListActivity> create(
      Provider<NightlyInventoryMediator> nightlyInventoryMediatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NightlyInventoryTasksListActivity_MembersInjector(nightlyInventoryMediatorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NightlyInventoryTasksListActivity instance) {
    // The mediator is assigned before the factory, so a failure in the factory provider still
    // leaves the mediator set.
    injectNightlyInventoryMediator(instance, nightlyInventoryMediatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectNightlyInventoryMediator(NightlyInventoryTasksListActivity instance,
      NightlyInventoryMediator nightlyInventoryMediator) {
    instance.nightlyInventoryMediator = nightlyInventoryMediator;
  }

  // Each call overwrites the field, so injecting twice leaves the factory from the last call.
  public static void injectViewModelFactory(NightlyInventoryTasksListActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
