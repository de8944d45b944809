/*
 * Builds EditRollCageContainerInfoUseCase objects from a repository, an error interceptor and
 * analytics. The constructor stores the three holders, get() resolves each of them once per call
 * and passes the results to newInstance, and newInstance calls the use case constructor, so every
 * get() produces a fresh use case.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository;

import javax.inject.Provider;

public final class EditRollCageContainerInfoUseCase_Factory implements Factory<EditRollCageContainerInfoUseCase> {
  /**
   * Holders are kept unresolved; each get() call asks every one of them again rather than reusing
   * an earlier result.
   */
  private final Provider<SupplyRollCageRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public EditRollCageContainerInfoUseCase_Factory(
      Provider<SupplyRollCageRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public EditRollCageContainerInfoUseCase get() {
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static EditRollCageContainerInfoUseCase_Factory create(
      Provider<SupplyRollCageRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    // create() simply forwards to the constructor, keeping the same argument order.
    return new EditRollCageContainerInfoUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static EditRollCageContainerInfoUseCase newInstance(SupplyRollCageRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new EditRollCageContainerInfoUseCase(repository, errorInterceptor, analytics);
  }
}
