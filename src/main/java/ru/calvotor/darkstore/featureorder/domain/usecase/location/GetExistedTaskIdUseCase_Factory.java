/*
 * Creates GetExistedTaskIdUseCase objects from providers of a task local repository, analytics and
 * an error interceptor. The providers are captured once at construction. Every get() then pulls
 * one value from each provider and hands the three values to newInstance, which calls the use case
 * constructor.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.location;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.domain.repository.TaskLocalRepository;

import javax.inject.Provider;

public final class GetExistedTaskIdUseCase_Factory implements Factory {
  private final Provider<TaskLocalRepository> repositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  public GetExistedTaskIdUseCase_Factory(
      Provider<TaskLocalRepository> repositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  @Override
  public GetExistedTaskIdUseCase get() {
    // Builds a fresh use case on every call. The providers are asked in argument order, repository
    // then analytics then error interceptor. An exception from one stops the rest and leaves no
    // use case behind.
    return newInstance(repositoryProvider.get(), analyticsProvider.get(), errorInterceptorProvider.get());
  }

  public static GetExistedTaskIdUseCase_Factory create(
      Provider<TaskLocalRepository> repositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    // Static entry point equivalent to the constructor. It queries no provider, so a bad provider
    // shows up only on the first get().
    return new GetExistedTaskIdUseCase_Factory(repositoryProvider, analyticsProvider, errorInterceptorProvider);
  }

  public static GetExistedTaskIdUseCase newInstance(TaskLocalRepository repository,
      Analytics analytics, ErrorInterceptor errorInterceptor) {
    // Lets a caller holding the three dependencies directly skip the providers and get the same
    // result as get().
    return new GetExistedTaskIdUseCase(repository, analytics, errorInterceptor);
  }
}
