/*
 * Builds EditDocumentNumberUseCase objects from a repository, an error interceptor and analytics.
 * The constructor keeps the three holders, and get() resolves them in repository, interceptor,
 * analytics order before handing them to newInstance, which calls the use case constructor, so no
 * use case is shared between calls.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository;

import javax.inject.Provider;

public final class EditDocumentNumberUseCase_Factory implements Factory<EditDocumentNumberUseCase> {
  /**
   * None of the holders is called until get(), so creating the factory has no side effects on the
   * graph.
   */
  private final Provider<SupplyRollCageRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public EditDocumentNumberUseCase_Factory(Provider<SupplyRollCageRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public EditDocumentNumberUseCase get() {
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static EditDocumentNumberUseCase_Factory create(
      Provider<SupplyRollCageRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider, Provider<Analytics> analyticsProvider) {
    // Argument order matches the constructor and newInstance.
    return new EditDocumentNumberUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static EditDocumentNumberUseCase newInstance(SupplyRollCageRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new EditDocumentNumberUseCase(repository, errorInterceptor, analytics);
  }
}
