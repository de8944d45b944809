/*
 * Builds EditRollCageProductUseCase objects from a repository, an error interceptor and analytics.
 * create() and the constructor only store the holders; get() resolves them in repository,
 * interceptor, analytics order and passes them to newInstance, which invokes the constructor, so
 * each call returns a new use case.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository;

import javax.inject.Provider;

public final class EditRollCageProductUseCase_Factory implements Factory<EditRollCageProductUseCase> {
  /**
   * These holders are not touched while the factory is built; the first lookup happens inside
   * get().
   */
  private final Provider<SupplyRollCageRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public EditRollCageProductUseCase_Factory(Provider<SupplyRollCageRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public EditRollCageProductUseCase get() {
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static EditRollCageProductUseCase_Factory create(
      Provider<SupplyRollCageRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    // create() forwards straight to the constructor with the holders in the same order.
    return new EditRollCageProductUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static EditRollCageProductUseCase newInstance(SupplyRollCageRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new EditRollCageProductUseCase(repository, errorInterceptor, analytics);
  }
}
