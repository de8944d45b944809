/*
 * Produces GetFreeCouriersQueueUseCase for Dagger from three injected dependencies: the employees
 * repository, an error interceptor and analytics. The factory holds only providers. get() resolves
 * each provider and passes the values to newInstance, which calls the use-case constructor. As a
 * result, every get() creates a new use case.
 */
package ru.calvotor.darkstore.featureemployees.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureemployees.domain.interfaces.EmployeesRepository;

import javax.inject.Provider;

public final class GetFreeCouriersQueueUseCase_Factory implements Factory<GetFreeCouriersQueueUseCase> {
  private final Provider<EmployeesRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public GetFreeCouriersQueueUseCase_Factory(Provider<EmployeesRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetFreeCouriersQueueUseCase get() {
    // Providers are read in a fixed order: repository, then interceptor, then analytics. If a
    // provider throws, construction stops before any later provider is asked.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static GetFreeCouriersQueueUseCase_Factory create(
      Provider<EmployeesRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new GetFreeCouriersQueueUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static GetFreeCouriersQueueUseCase newInstance(EmployeesRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new GetFreeCouriersQueueUseCase(repository, errorInterceptor, analytics);
  }
}
