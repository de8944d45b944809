/*
 * Builds UnpackingCellBindViewModel for the dependency graph from the two unpacking use cases. The
 * graph calls create once with its providers. Each get() then goes through newInstance, which
 * passes those same providers into the view model's constructor.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel;

import ru.calvotor.darkstore.featureorder.domain.usecase.unpack.PostOrderUnpickingPackageChangeCellNumberUseCase;
import ru.calvotor.darkstore.featureorder.domain.usecase.unpack.PostOrderUnpickingPackageResetUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for UnpackingCellBindViewModel. Both use cases stay Provider objects, so every
 * get() builds a new view model that obtains them when it needs them.
 */
public final class UnpackingCellBindViewModel_Factory implements Factory<UnpackingCellBindViewModel> {
  private final Provider<PostOrderUnpickingPackageChangeCellNumberUseCase> packageUnpickingChangeCellNumberUseCaseProvider;

  private final Provider<PostOrderUnpickingPackageResetUseCase> packageUnpickingResetUseCaseProvider;

  public UnpackingCellBindViewModel_Factory(
      Provider<PostOrderUnpickingPackageChangeCellNumberUseCase> packageUnpickingChangeCellNumberUseCaseProvider,
      Provider<PostOrderUnpickingPackageResetUseCase> packageUnpickingResetUseCaseProvider) {
    this.packageUnpickingChangeCellNumberUseCaseProvider = packageUnpickingChangeCellNumberUseCaseProvider;
    this.packageUnpickingResetUseCaseProvider = packageUnpickingResetUseCaseProvider;
  }

  @Override
  public UnpackingCellBindViewModel get() {
    // No provider is called here, so building a view model constructs no use case; a provider that
    // fails does so only when the view model asks it.
    return newInstance(packageUnpickingChangeCellNumberUseCaseProvider, packageUnpickingResetUseCaseProvider);
  }

  /**
   * Only stores the providers; nothing is resolved until a use case is requested.
   */
  public static UnpackingCellBindViewModel_Factory create(
      Provider<PostOrderUnpickingPackageChangeCellNumberUseCase> packageUnpickingChangeCellNumberUseCaseProvider,
      Provider<PostOrderUnpickingPackageResetUseCase> packageUnpickingResetUseCaseProvider) {
    return new UnpackingCellBindViewModel_Factory(packageUnpickingChangeCellNumberUseCaseProvider, packageUnpickingResetUseCaseProvider);
  }

  /**
   * Takes providers rather than use cases, so a caller outside the graph must wrap its own use
   * cases in a Provider.
   */
  public static UnpackingCellBindViewModel newInstance(
      Provider<PostOrderUnpickingPackageChangeCellNumberUseCase> packageUnpickingChangeCellNumberUseCase,
      Provider<PostOrderUnpickingPackageResetUseCase> packageUnpickingResetUseCase) {
    return new UnpackingCellBindViewModel(packageUnpickingChangeCellNumberUseCase, packageUnpickingResetUseCase);
  }
}
