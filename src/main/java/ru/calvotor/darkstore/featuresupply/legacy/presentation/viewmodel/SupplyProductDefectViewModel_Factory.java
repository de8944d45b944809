/*
 * Builds a SupplyProductDefectViewModel from five stored providers and, unlike its sibling
 * factories, resolves none of them: get passes all five, including
 * analyticEventsProcessorProvider, to newInstance, which only calls the view model constructor. No
 * provider's get is called anywhere in this class, so building a view model here never triggers
 * any provider. Each get still returns a new view model.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplyProductDefectViewModel_Factory implements Factory<SupplyProductDefectViewModel> {
  private final Provider postProductDefectDraftPieceUseCaseProvider;

  private final Provider postProductDefectDraftWeightUseCaseProvider;

  private final Provider deleteSupplyProductDefectUseCaseProvider;

  private final Provider getProductByIdUseCaseProvider;

  private final Provider analyticEventsProcessorProvider;

  /**
   * Stored with no null check; since nothing is dereferenced, a null provider reaches the view
   * model as null instead of failing here.
   */
  public SupplyProductDefectViewModel_Factory(
      Provider postProductDefectDraftPieceUseCaseProvider,
      Provider postProductDefectDraftWeightUseCaseProvider,
      Provider deleteSupplyProductDefectUseCaseProvider,
      Provider getProductByIdUseCaseProvider,
      Provider analyticEventsProcessorProvider) {
    this.postProductDefectDraftPieceUseCaseProvider = postProductDefectDraftPieceUseCaseProvider;
    this.postProductDefectDraftWeightUseCaseProvider = postProductDefectDraftWeightUseCaseProvider;
    this.deleteSupplyProductDefectUseCaseProvider = deleteSupplyProductDefectUseCaseProvider;
    this.getProductByIdUseCaseProvider = getProductByIdUseCaseProvider;
    this.analyticEventsProcessorProvider = analyticEventsProcessorProvider;
  }

  @Override
  public SupplyProductDefectViewModel get() {
    // All dependencies are handed over as providers.
    return newInstance(postProductDefectDraftPieceUseCaseProvider, postProductDefectDraftWeightUseCaseProvider, deleteSupplyProductDefectUseCaseProvider, getProductByIdUseCaseProvider, analyticEventsProcessorProvider);
  }

  /**
   * create, the constructor and newInstance share one five-parameter order of raw Provider values,
   * so swapped arguments, such as the piece and weight draft providers, compile without complaint.
   */
  public static SupplyProductDefectViewModel_Factory create(
      Provider postProductDefectDraftPieceUseCaseProvider,
      Provider postProductDefectDraftWeightUseCaseProvider,
      Provider deleteSupplyProductDefectUseCaseProvider,
      Provider getProductByIdUseCaseProvider,
      Provider analyticEventsProcessorProvider) {
    return new SupplyProductDefectViewModel_Factory(postProductDefectDraftPieceUseCaseProvider, postProductDefectDraftWeightUseCaseProvider, deleteSupplyProductDefectUseCaseProvider, getProductByIdUseCaseProvider, analyticEventsProcessorProvider);
  }

  /**
   * Same signature as create; the only difference is that it returns the view model directly
   * instead of a factory.
   */
  public static SupplyProductDefectViewModel newInstance(
      Provider postProductDefectDraftPieceUseCaseProvider,
      Provider postProductDefectDraftWeightUseCaseProvider,
      Provider deleteSupplyProductDefectUseCaseProvider,
      Provider getProductByIdUseCaseProvider, Provider analyticEventsProcessorProvider) {
    return new SupplyProductDefectViewModel(postProductDefectDraftPieceUseCaseProvider, postProductDefectDraftWeightUseCaseProvider, deleteSupplyProductDefectUseCaseProvider, getProductByIdUseCaseProvider, analyticEventsProcessorProvider);
  }
}
