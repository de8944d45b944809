package ru.calvotor.darkstore.app.presentation.activity;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;

import injector.MembersInjector;

import provider.DateFormatProvider;

/**
 * Sets the mediator and view-model factory fields on an existing AlarmActivity instance.
 */
public final class AlarmActivity_MembersInjector implements MembersInjector<AlarmActivity> {
  private final DateFormatProvider<AppMediator> appMediatorProvider;

  private final DateFormatProvider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AlarmActivity_MembersInjector(DateFormatProvider<AppMediator> appMediatorProvider,
      DateFormatProvider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.appMediatorProvider = appMediatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AlarmActivity> create(
      DateFormatProvider<AppMediator> appMediatorProvider,
      DateFormatProvider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AlarmActivity_MembersInjector(appMediatorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AlarmActivity instance) {
    injectAppMediator(instance, appMediatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAppMediator(AlarmActivity instance, AppMediator appMediator) {
    // The field must stay non-private and in this package for this direct assignment to compile.
    instance.appMediator = appMediator;
  }

  public static void injectViewModelFactory(AlarmActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
