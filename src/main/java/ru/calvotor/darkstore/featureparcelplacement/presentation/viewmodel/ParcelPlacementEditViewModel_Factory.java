/*
 * Lets Dagger build ParcelPlacementEditViewModel. get() and the static newInstance pass the stored
 * EditParcelUseCase provider straight to the constructor, and the view model calls it only when it
 * sends an edit. Every get() call returns a new view model, and create() is the static way to make
 * the factory.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.EditParcelUseCase;

public final class ParcelPlacementEditViewModel_Factory implements Factory<ParcelPlacementEditViewModel> {
  private final Provider<EditParcelUseCase> editParcelUseCaseProvider;

  public ParcelPlacementEditViewModel_Factory(Provider<EditParcelUseCase> editParcelUseCaseProvider) {
    this.editParcelUseCaseProvider = editParcelUseCaseProvider;
  }

  @Override
  public ParcelPlacementEditViewModel get() {
    return newInstance(editParcelUseCaseProvider);
  }

  public static ParcelPlacementEditViewModel_Factory create(Provider<EditParcelUseCase> editParcelUseCaseProvider) {
    return new ParcelPlacementEditViewModel_Factory(editParcelUseCaseProvider);
  }

  public static ParcelPlacementEditViewModel newInstance(Provider<EditParcelUseCase> editParcelUseCase) {
    return new ParcelPlacementEditViewModel(editParcelUseCase);
  }
}
