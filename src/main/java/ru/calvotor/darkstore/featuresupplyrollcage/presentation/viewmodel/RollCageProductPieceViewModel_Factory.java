/*
 * Creates RollCageProductPieceViewModel instances. The get-task and accept-product use cases are
 * forwarded as raw providers for the view model to resolve later. The RollCageDataState provider
 * is resolved in get, once per view model, so each instance holds the data state value returned at
 * its creation.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featuresupplyrollcage.domain.datastate.RollCageDataState;

import javax.inject.Provider;

public final class RollCageProductPieceViewModel_Factory implements Factory<RollCageProductPieceViewModel> {
  private final Provider getTaskUseCaseProvider;

  private final Provider acceptProductUseCaseProvider;

  private final Provider<RollCageDataState> dataStateProvider;

  public RollCageProductPieceViewModel_Factory(Provider getTaskUseCaseProvider,
      Provider acceptProductUseCaseProvider,
      Provider<RollCageDataState> dataStateProvider) {
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
    this.acceptProductUseCaseProvider = acceptProductUseCaseProvider;
    this.dataStateProvider = dataStateProvider;
  }

  @Override
  public RollCageProductPieceViewModel get() {
    // Only dataStateProvider is asked for a value here. The two use-case providers reach the view
    // model untouched.
    return newInstance(getTaskUseCaseProvider, acceptProductUseCaseProvider, dataStateProvider.get());
  }

  public static RollCageProductPieceViewModel_Factory create(
      Provider getTaskUseCaseProvider,
      Provider acceptProductUseCaseProvider,
      Provider<RollCageDataState> dataStateProvider) {
    return new RollCageProductPieceViewModel_Factory(getTaskUseCaseProvider, acceptProductUseCaseProvider, dataStateProvider);
  }

  public static RollCageProductPieceViewModel newInstance(Provider getTaskUseCaseProvider,
      Provider acceptProductUseCaseProvider, RollCageDataState dataState) {
    // newInstance takes a resolved RollCageDataState, so callers that already hold one can build
    // the view model without this factory's provider.
    return new RollCageProductPieceViewModel(getTaskUseCaseProvider, acceptProductUseCaseProvider, dataState);
  }
}
