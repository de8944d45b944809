/*
 * Builds RollCageDefectsEditViewModel instances for the dependency graph. get hands both stored
 * providers to newInstance without calling get() on them. The view model therefore receives the
 * providers themselves and decides when, and how often, to obtain the task and product-edit use
 * cases.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RollCageDefectsEditViewModel_Factory implements Factory<RollCageDefectsEditViewModel> {
  private final Provider getTaskUseCaseProvider;

  private final Provider editProductUseCaseProvider;

  public RollCageDefectsEditViewModel_Factory(Provider getTaskUseCaseProvider,
      Provider editProductUseCaseProvider) {
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
    this.editProductUseCaseProvider = editProductUseCaseProvider;
  }

  @Override
  public RollCageDefectsEditViewModel get() {
    return newInstance(getTaskUseCaseProvider, editProductUseCaseProvider);
  }

  public static RollCageDefectsEditViewModel_Factory create(
      Provider getTaskUseCaseProvider,
      Provider editProductUseCaseProvider) {
    return new RollCageDefectsEditViewModel_Factory(getTaskUseCaseProvider, editProductUseCaseProvider);
  }

  public static RollCageDefectsEditViewModel newInstance(Provider getTaskUseCaseProvider,
      Provider editProductUseCaseProvider) {
    // The Provider parameters are raw types, so nothing here checks what they yield. A mismatch
    // would surface only when the view model calls get() on them.
    return new RollCageDefectsEditViewModel(getTaskUseCaseProvider, editProductUseCaseProvider);
  }
}
