/*
 * Assigns an AppMediator and a ViewModelProvider.Factory into an AlarmActivity's fields after the
 * activity is constructed. injectMembers pulls one value from each provider per call.
 */
package ru.calvotor.darkstore.app.presentation.activity;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmActivity_MembersInjector implements MembersInjector<AlarmActivity> {
  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AlarmActivity_MembersInjector(Provider<AppMediator> appMediatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.appMediatorProvider = appMediatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AlarmActivity> create(
      Provider<AppMediator> appMediatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AlarmActivity_MembersInjector(appMediatorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AlarmActivity instance) {
    injectAppMediator(instance, appMediatorProvider.get());
    // The activity receives the factory, not a view model, so view models are produced from it
    // only when the activity asks for them.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static setters let other code assign one dependency without building an injector; they make no
   * null check, so a null argument is stored as is.
   */
  public static void injectAppMediator(AlarmActivity instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectViewModelFactory(AlarmActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
