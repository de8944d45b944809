/*
 * Assigns the view-model factory and the app mediator onto a task activity. The providers are
 * captured at construction or through create. injectMembers fetches one value from each, the
 * factory first and then the mediator, and writes them through the static setters directly into
 * the activity's fields.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.activity;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NightlyInventoryTaskActivity_MembersInjector implements MembersInjector<NightlyInventoryTaskActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AppMediator> appMediatorProvider;

  public NightlyInventoryTaskActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppMediator> appMediatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.appMediatorProvider = appMediatorProvider;
  }

  public static MembersInjector<NightlyInventoryTaskActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AppMediator> appMediatorProvider) {
    return new NightlyInventoryTaskActivity_MembersInjector(viewModelFactoryProvider, appMediatorProvider);
  }

  @Override
  public void injectMembers(NightlyInventoryTaskActivity instance) {
    // If the factory provider throws, the mediator is never requested and its field keeps whatever
    // value it had.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAppMediator(instance, appMediatorProvider.get());
  }

  public static void injectViewModelFactory(NightlyInventoryTaskActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Writes the field without checks, so passing null leaves the activity with a null mediator.
  public static void injectAppMediator(NightlyInventoryTaskActivity instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }
}
