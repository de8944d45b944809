/*
 * Supplies AlarmMediatorImpl objects from a context, an AppMediator and a third dependency. The
 * third dependency is forwarded as a provider instead of being resolved to a value.
 */
package ru.calvotor.darkstore.app.mediator;

import android.content.Context;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;

import javax.inject.Provider;

public final class AlarmMediatorImpl_Factory implements Factory<AlarmMediatorImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AppMediator> appMediatorProvider;

  /**
   * Raw Provider with no type argument, so no type check applies to what it yields; it is stored
   * and forwarded as the Provider object itself.
   */
  private final Provider getAlarmStateUseCaseProvider;

  public AlarmMediatorImpl_Factory(Provider<Context> contextProvider,
      Provider<AppMediator> appMediatorProvider,
      Provider getAlarmStateUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.appMediatorProvider = appMediatorProvider;
    this.getAlarmStateUseCaseProvider = getAlarmStateUseCaseProvider;
  }

  @Override
  public AlarmMediatorImpl get() {
    // Only the first two providers are resolved here. The third reaches the mediator's constructor
    // untouched, so building the mediator does not run its get.
    return newInstance(contextProvider.get(), appMediatorProvider.get(), getAlarmStateUseCaseProvider);
  }

  public static AlarmMediatorImpl_Factory create(Provider<Context> contextProvider,
      Provider<AppMediator> appMediatorProvider,
      Provider getAlarmStateUseCaseProvider) {
    return new AlarmMediatorImpl_Factory(contextProvider, appMediatorProvider, getAlarmStateUseCaseProvider);
  }

  /**
   * Takes the third dependency as a Provider rather than a value, matching what get forwards.
   */
  public static AlarmMediatorImpl newInstance(Context context, AppMediator appMediator,
      Provider getAlarmStateUseCaseProvider) {
    return new AlarmMediatorImpl(context, appMediator, getAlarmStateUseCaseProvider);
  }
}
