/*
 * Produces SaveTaskIdUseCase objects. It holds providers for a task local repository, analytics
 * and an error interceptor, and defers resolving them until get(). Each get() reads every provider
 * once and passes the results through newInstance to the use case constructor.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.location;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.domain.repository.TaskLocalRepository;

import javax.inject.Provider;

public final class SaveTaskIdUseCase_Factory implements Factory {
  private final Provider<TaskLocalRepository> repositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  public SaveTaskIdUseCase_Factory(Provider<TaskLocalRepository> repositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  @Override
  public SaveTaskIdUseCase get() {
    // Always returns a new use case, never a cached one. The repository provider is read first,
    // then analytics, then the error interceptor, because Java evaluates arguments left to right.
    // A throwing provider aborts the call before construction.
    return newInstance(repositoryProvider.get(), analyticsProvider.get(), errorInterceptorProvider.get());
  }

  public static SaveTaskIdUseCase_Factory create(
      Provider<TaskLocalRepository> repositoryProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider) {
    // Same as calling the constructor. The providers are stored unchecked and untouched until
    // get().
    return new SaveTaskIdUseCase_Factory(repositoryProvider, analyticsProvider, errorInterceptorProvider);
  }

  public static SaveTaskIdUseCase newInstance(TaskLocalRepository repository, Analytics analytics,
      ErrorInterceptor errorInterceptor) {
    // Builds the use case from ready dependencies, keeping the repository, analytics, error
    // interceptor order that get() also follows.
    return new SaveTaskIdUseCase(repository, analytics, errorInterceptor);
  }
}
