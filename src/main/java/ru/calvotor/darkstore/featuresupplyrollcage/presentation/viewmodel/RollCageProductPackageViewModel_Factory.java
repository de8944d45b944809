/*
 * Creates RollCageProductPackageViewModel instances from two use-case providers, get task and
 * accept product. get forwards both through newInstance without resolving them, so the view model
 * controls when each use case is obtained.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RollCageProductPackageViewModel_Factory implements Factory<RollCageProductPackageViewModel> {
  private final Provider getTaskUseCaseProvider;

  private final Provider acceptProductUseCaseProvider;

  public RollCageProductPackageViewModel_Factory(Provider getTaskUseCaseProvider,
      Provider acceptProductUseCaseProvider) {
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
    this.acceptProductUseCaseProvider = acceptProductUseCaseProvider;
  }

  @Override
  public RollCageProductPackageViewModel get() {
    return newInstance(getTaskUseCaseProvider, acceptProductUseCaseProvider);
  }

  public static RollCageProductPackageViewModel_Factory create(
      Provider getTaskUseCaseProvider,
      Provider acceptProductUseCaseProvider) {
    return new RollCageProductPackageViewModel_Factory(getTaskUseCaseProvider, acceptProductUseCaseProvider);
  }

  public static RollCageProductPackageViewModel newInstance(Provider getTaskUseCaseProvider,
      Provider acceptProductUseCaseProvider) {
    // Both parameters are raw Provider. Passing them in the wrong order would compile and show up
    // only at run time.
    return new RollCageProductPackageViewModel(getTaskUseCaseProvider, acceptProductUseCaseProvider);
  }
}
