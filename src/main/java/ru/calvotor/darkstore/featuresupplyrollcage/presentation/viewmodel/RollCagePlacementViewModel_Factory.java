/*
 * Creates RollCagePlacementViewModel instances from seven providers. Four of them, for get, start
 * and finish task and barcode lookup, are raw providers forwarded unresolved, so the view model
 * calls get() on them when it needs a use case. The roll cage state, user shift and account
 * providers are typed and resolved inside get. Each new view model therefore gets the
 * RollCageDataState, IUserShift and IAccount values those providers return at creation time.
 * create and the constructor take the seven providers in one fixed order that matches the view
 * model constructor.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.common.interfaces.account.IUserShift;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.datastate.RollCageDataState;

import javax.inject.Provider;

public final class RollCagePlacementViewModel_Factory implements Factory<RollCagePlacementViewModel> {
  private final Provider getTaskUseCaseProvider;

  private final Provider startTaskUseCaseProvider;

  private final Provider finishTaskUseCaseProvider;

  private final Provider<RollCageDataState> rollCageStateProvider;

  private final Provider findBarcodeUseCaseProvider;

  private final Provider<IUserShift> userShiftProvider;

  private final Provider<IAccount> accountProvider;

  public RollCagePlacementViewModel_Factory(Provider getTaskUseCaseProvider,
      Provider startTaskUseCaseProvider,
      Provider finishTaskUseCaseProvider,
      Provider<RollCageDataState> rollCageStateProvider,
      Provider findBarcodeUseCaseProvider,
      Provider<IUserShift> userShiftProvider, Provider<IAccount> accountProvider) {
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
    this.startTaskUseCaseProvider = startTaskUseCaseProvider;
    this.finishTaskUseCaseProvider = finishTaskUseCaseProvider;
    this.rollCageStateProvider = rollCageStateProvider;
    this.findBarcodeUseCaseProvider = findBarcodeUseCaseProvider;
    this.userShiftProvider = userShiftProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public RollCagePlacementViewModel get() {
    // Resolution happens in argument order: roll cage state, then user shift, then account, one
    // get() each. The four use-case providers are interleaved with them and passed through without
    // being touched.
    return newInstance(getTaskUseCaseProvider, startTaskUseCaseProvider, finishTaskUseCaseProvider, rollCageStateProvider.get(), findBarcodeUseCaseProvider, userShiftProvider.get(), accountProvider.get());
  }

  public static RollCagePlacementViewModel_Factory create(
      Provider getTaskUseCaseProvider,
      Provider startTaskUseCaseProvider,
      Provider finishTaskUseCaseProvider,
      Provider<RollCageDataState> rollCageStateProvider,
      Provider findBarcodeUseCaseProvider,
      Provider<IUserShift> userShiftProvider, Provider<IAccount> accountProvider) {
    return new RollCagePlacementViewModel_Factory(getTaskUseCaseProvider, startTaskUseCaseProvider, finishTaskUseCaseProvider, rollCageStateProvider, findBarcodeUseCaseProvider, userShiftProvider, accountProvider);
  }

  public static RollCagePlacementViewModel newInstance(Provider getTaskUseCaseProvider,
      Provider startTaskUseCaseProvider, Provider finishTaskUseCaseProvider,
      RollCageDataState rollCageState, Provider findBarcodeUseCaseProvider,
      IUserShift userShift, IAccount account) {
    // The three leading raw Provider parameters share a type, so only their position separates get
    // task from start and finish task.
    return new RollCagePlacementViewModel(getTaskUseCaseProvider, startTaskUseCaseProvider, finishTaskUseCaseProvider, rollCageState, findBarcodeUseCaseProvider, userShift, account);
  }
}
