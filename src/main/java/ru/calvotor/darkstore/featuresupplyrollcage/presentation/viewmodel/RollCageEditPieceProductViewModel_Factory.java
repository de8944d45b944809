/*
 * Creates RollCageEditPieceProductViewModel instances from three use-case providers: get task,
 * edit product and unaccept product. None of them is resolved here. get and newInstance pass the
 * providers on unchanged, so the view model obtains each use case itself whenever it calls get()
 * on the matching provider.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RollCageEditPieceProductViewModel_Factory implements Factory<RollCageEditPieceProductViewModel> {
  private final Provider getTaskUseCaseProvider;

  private final Provider editProductUseCaseProvider;

  private final Provider unacceptProductUseCaseProvider;

  public RollCageEditPieceProductViewModel_Factory(Provider getTaskUseCaseProvider,
      Provider editProductUseCaseProvider,
      Provider unacceptProductUseCaseProvider) {
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
    this.editProductUseCaseProvider = editProductUseCaseProvider;
    this.unacceptProductUseCaseProvider = unacceptProductUseCaseProvider;
  }

  @Override
  public RollCageEditPieceProductViewModel get() {
    // The order get task, edit product, unaccept product must match the view model constructor.
    // All three are raw Provider, so the compiler cannot tell them apart if they are swapped.
    return newInstance(getTaskUseCaseProvider, editProductUseCaseProvider, unacceptProductUseCaseProvider);
  }

  public static RollCageEditPieceProductViewModel_Factory create(
      Provider getTaskUseCaseProvider,
      Provider editProductUseCaseProvider,
      Provider unacceptProductUseCaseProvider) {
    return new RollCageEditPieceProductViewModel_Factory(getTaskUseCaseProvider, editProductUseCaseProvider, unacceptProductUseCaseProvider);
  }

  public static RollCageEditPieceProductViewModel newInstance(Provider getTaskUseCaseProvider,
      Provider editProductUseCaseProvider, Provider unacceptProductUseCaseProvider) {
    return new RollCageEditPieceProductViewModel(getTaskUseCaseProvider, editProductUseCaseProvider, unacceptProductUseCaseProvider);
  }
}
