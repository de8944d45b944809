/*
 * Builds RollCageTaskViewModel through Dagger's Factory interface. Three use-case providers, for
 * getting the task, finding a barcode and loading a product by id, go to the view model
 * unresolved. User shift, account and data state are resolved and cast in every get call. create
 * stores six providers in a factory that builds one new view model per get. newInstance accepts
 * the three resolved objects directly.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.common.interfaces.account.IUserShift;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.datastate.RollCageDataState;

import javax.inject.Provider;

public final class RollCageTaskViewModel_Factory implements Factory<RollCageTaskViewModel> {
  private final Provider getTaskUseCaseProvider;

  private final Provider findBarcodeUseCaseProvider;

  private final Provider getProductByIdUseCaseProvider;

  private final Provider userShiftProvider;

  private final Provider accountProvider;

  private final Provider dataStateProvider;

  public RollCageTaskViewModel_Factory(Provider getTaskUseCaseProvider,
      Provider findBarcodeUseCaseProvider,
      Provider getProductByIdUseCaseProvider,
      Provider userShiftProvider, Provider accountProvider,
      Provider dataStateProvider) {
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
    this.findBarcodeUseCaseProvider = findBarcodeUseCaseProvider;
    this.getProductByIdUseCaseProvider = getProductByIdUseCaseProvider;
    this.userShiftProvider = userShiftProvider;
    this.accountProvider = accountProvider;
    this.dataStateProvider = dataStateProvider;
  }

  @Override
  public RollCageTaskViewModel get() {
    // Resolution runs left to right: shift, then account, then data state. A wrong type from any
    // of these providers surfaces as a ClassCastException before the constructor runs, and
    // providers to the right of the failing one are not called.
    return new RollCageTaskViewModel(getTaskUseCaseProvider, findBarcodeUseCaseProvider, getProductByIdUseCaseProvider, (IUserShift) userShiftProvider.get(), (IAccount) accountProvider.get(), (RollCageDataState) dataStateProvider.get());
  }

  public static RollCageTaskViewModel_Factory create(
      Provider getTaskUseCaseProvider,
      Provider findBarcodeUseCaseProvider,
      Provider getProductByIdUseCaseProvider,
      Provider userShiftProvider, Provider accountProvider,
      Provider dataStateProvider) {
    return new RollCageTaskViewModel_Factory(getTaskUseCaseProvider, findBarcodeUseCaseProvider, getProductByIdUseCaseProvider, userShiftProvider, accountProvider, dataStateProvider);
  }

  /**
   * Lets callers construct the view model without a factory, for instance with objects they built
   * themselves. They must supply the same six arguments in the same order.
   */
  public static RollCageTaskViewModel newInstance(Provider getTaskUseCase,
      Provider findBarcodeUseCase, Provider getProductByIdUseCase,
      IUserShift userShift, IAccount account, RollCageDataState dataState) {
    return new RollCageTaskViewModel(getTaskUseCase, findBarcodeUseCase, getProductByIdUseCase, userShift, account, dataState);
  }
}
