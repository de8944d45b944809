/*
 * Builds AlarmViewModel instances for dependency injection, handing the view model the alarm-state
 * use-case Provider itself rather than a resolved use case, so the view model decides when to
 * resolve it.
 */
package ru.calvotor.darkstore.app.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlarmViewModel_Factory implements Factory<AlarmViewModel> {
  private final Provider getAlarmStateUseCaseProvider;

  public AlarmViewModel_Factory(Provider getAlarmStateUseCaseProvider) {
    this.getAlarmStateUseCaseProvider = getAlarmStateUseCaseProvider;
  }

  @Override
  public AlarmViewModel get() {
    // The provider is never called here; each call builds a new view model around the same
    // provider object.
    return newInstance(getAlarmStateUseCaseProvider);
  }

  public static AlarmViewModel_Factory create(
      Provider getAlarmStateUseCaseProvider) {
    return new AlarmViewModel_Factory(getAlarmStateUseCaseProvider);
  }

  public static AlarmViewModel newInstance(Provider getAlarmStateUseCase) {
    return new AlarmViewModel(getAlarmStateUseCase);
  }
}
