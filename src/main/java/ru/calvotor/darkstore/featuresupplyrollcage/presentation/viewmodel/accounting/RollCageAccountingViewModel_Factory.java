/*
 * Builds a RollCageAccountingViewModel from six Provider handles held in final fields. The factory
 * is made once, through create or the constructor. Each get call then builds a new view model,
 * passing all six stored providers, unresolved, through newInstance. The factory keeps no other
 * state, so repeated get calls hand the same provider objects to every view model.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.accounting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RollCageAccountingViewModel_Factory implements Factory<RollCageAccountingViewModel> {
  /**
   * Each field is a raw Provider. Nothing here checks that it supplies the use case its name
   * suggests.
   */
  private final Provider getTaskUseCaseProvider;

  private final Provider startTaskUseCaseProvider;

  private final Provider editTaskUseCaseProvider;

  private final Provider finishTaskUseCaseProvider;

  private final Provider calculateAcceptedAndReturnedProvider;

  private final Provider accountProvider;

  /**
   * Stores the arguments with no null checks. A null provider is not rejected here but passed on
   * to the view model at get time.
   */
  public RollCageAccountingViewModel_Factory(
      Provider getTaskUseCaseProvider,
      Provider startTaskUseCaseProvider,
      Provider editTaskUseCaseProvider,
      Provider finishTaskUseCaseProvider,
      Provider calculateAcceptedAndReturnedProvider,
      Provider accountProvider) {
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
    this.startTaskUseCaseProvider = startTaskUseCaseProvider;
    this.editTaskUseCaseProvider = editTaskUseCaseProvider;
    this.finishTaskUseCaseProvider = finishTaskUseCaseProvider;
    this.calculateAcceptedAndReturnedProvider = calculateAcceptedAndReturnedProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public RollCageAccountingViewModel get() {
    // The order must match the constructor's parameter order. All six arguments share the type
    // Provider, so swapping two still compiles and silently wires the wrong dependency.
    return newInstance(getTaskUseCaseProvider, startTaskUseCaseProvider, editTaskUseCaseProvider, finishTaskUseCaseProvider, calculateAcceptedAndReturnedProvider, accountProvider);
  }

  /**
   * Static entry point with the same effect as the constructor. Each call yields a new factory,
   * unlike the shared static factories of the dependency-free mappers.
   */
  public static RollCageAccountingViewModel_Factory create(
      Provider getTaskUseCaseProvider,
      Provider startTaskUseCaseProvider,
      Provider editTaskUseCaseProvider,
      Provider finishTaskUseCaseProvider,
      Provider calculateAcceptedAndReturnedProvider,
      Provider accountProvider) {
    return new RollCageAccountingViewModel_Factory(getTaskUseCaseProvider, startTaskUseCaseProvider, editTaskUseCaseProvider, finishTaskUseCaseProvider, calculateAcceptedAndReturnedProvider, accountProvider);
  }

  /**
   * Takes the providers unresolved. The view model receives the Provider objects as they are.
   */
  public static RollCageAccountingViewModel newInstance(
      Provider getTaskUseCaseProvider,
      Provider startTaskUseCaseProvider,
      Provider editTaskUseCaseProvider,
      Provider finishTaskUseCaseProvider,
      Provider calculateAcceptedAndReturnedProvider, Provider accountProvider) {
    return new RollCageAccountingViewModel(getTaskUseCaseProvider, startTaskUseCaseProvider, editTaskUseCaseProvider, finishTaskUseCaseProvider, calculateAcceptedAndReturnedProvider, accountProvider);
  }
}
