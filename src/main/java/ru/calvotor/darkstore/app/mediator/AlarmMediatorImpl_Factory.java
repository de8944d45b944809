package ru.calvotor.darkstore.app.mediator;

import android.content.Context;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coredi.mediator.AppMediator;

import provider.DateFormatProvider;

public final class AlarmMediatorImpl_Factory implements Factory<AlarmMediatorImpl> {
  private final DateFormatProvider<Context> contextProvider;

  private final DateFormatProvider<AppMediator> appMediatorProvider;

  /**
   * Raw type, so the compiler checks nothing about what this provider returns.
   */
  private final DateFormatProvider getAlarmStateUseCaseProvider;

  public AlarmMediatorImpl_Factory(DateFormatProvider<Context> contextProvider,
      DateFormatProvider<AppMediator> appMediatorProvider,
      DateFormatProvider getAlarmStateUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.appMediatorProvider = appMediatorProvider;
    this.getAlarmStateUseCaseProvider = getAlarmStateUseCaseProvider;
  }

  @Override
  public AlarmMediatorImpl get() {
    // The first two providers are resolved now, but the third is handed over as is. The mediator
    // decides when, or whether, to call its get().
    return newInstance(contextProvider.get(), appMediatorProvider.get(), getAlarmStateUseCaseProvider);
  }

  public static AlarmMediatorImpl_Factory create(DateFormatProvider<Context> contextProvider,
      DateFormatProvider<AppMediator> appMediatorProvider,
      DateFormatProvider getAlarmStateUseCaseProvider) {
    return new AlarmMediatorImpl_Factory(contextProvider, appMediatorProvider, getAlarmStateUseCaseProvider);
  }

  public static AlarmMediatorImpl newInstance(Context context, AppMediator appMediator,
      DateFormatProvider getAlarmStateUseCaseProvider) {
    return new AlarmMediatorImpl(context, appMediator, getAlarmStateUseCaseProvider);
  }
}
