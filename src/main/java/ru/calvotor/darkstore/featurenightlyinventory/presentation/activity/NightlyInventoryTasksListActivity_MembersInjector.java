package ru.calvotor.darkstore.featurenightlyinventory.presentation.activity;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.NightlyInventoryMediator;

import v3.b_2;

import w3.a_2;

/**
 * Sets nightlyInventoryMediator and then viewModelFactory on NightlyInventoryTasksListActivity.
 * The constructor keeps the providers and calls none of them; values are fetched only inside
 * injectMembers.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NightlyInventoryTasksListActivity_MembersInjector implements b_2<NightlyInventoryTasksListActivity> {
  private final a_2<NightlyInventoryMediator> nightlyInventoryMediatorProvider;

  private final a_2<ViewModelProvider.Factory> viewModelFactoryProvider;

  public NightlyInventoryTasksListActivity_MembersInjector(
      a_2<NightlyInventoryMediator> nightlyInventoryMediatorProvider,
      a_2<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.nightlyInventoryMediatorProvider = nightlyInventoryMediatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static b_2<NightlyInventoryTasksListActivity> create(
      a_2<NightlyInventoryMediator> nightlyInventoryMediatorProvider,
      a_2<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new NightlyInventoryTasksListActivity_MembersInjector(nightlyInventoryMediatorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(NightlyInventoryTasksListActivity instance) {
    // If nightlyInventoryMediatorProvider.get() throws, viewModelFactory is left unset.
    injectNightlyInventoryMediator(instance, nightlyInventoryMediatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Static, so the field can be assigned without building an injector. No null check is made.
  public static void injectNightlyInventoryMediator(NightlyInventoryTasksListActivity instance,
      NightlyInventoryMediator nightlyInventoryMediator) {
    instance.nightlyInventoryMediator = nightlyInventoryMediator;
  }

  public static void injectViewModelFactory(NightlyInventoryTasksListActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
