package ru.calvotor.darkstore.featureorder.domain.usecase.location;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.domain.repository.TaskLocalRepository;

import w3.a_2;

/**
 * Each get() call yields a new SaveTaskIdUseCase, and nothing is cached here.
 */
public final class SaveTaskIdUseCase_Factory implements Factory {
  private final a_2<TaskLocalRepository> repositoryProvider;

  private final a_2<Analytics> analyticsProvider;

  private final a_2<ErrorInterceptor> errorInterceptorProvider;

  /**
   * Nothing is checked on entry. A null argument surfaces as a NullPointerException only when
   * get() runs.
   */
  public SaveTaskIdUseCase_Factory(a_2<TaskLocalRepository> repositoryProvider,
      a_2<Analytics> analyticsProvider,
      a_2<ErrorInterceptor> errorInterceptorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  @Override
  public SaveTaskIdUseCase get() {
    return newInstance(repositoryProvider.get(), analyticsProvider.get(), errorInterceptorProvider.get());
  }

  /**
   * Static twin of the constructor, with the same argument order.
   */
  public static SaveTaskIdUseCase_Factory create(
      a_2<TaskLocalRepository> repositoryProvider,
      a_2<Analytics> analyticsProvider,
      a_2<ErrorInterceptor> errorInterceptorProvider) {
    return new SaveTaskIdUseCase_Factory(repositoryProvider, analyticsProvider, errorInterceptorProvider);
  }

  /**
   * Parameter order must stay aligned with the SaveTaskIdUseCase constructor.
   */
  public static SaveTaskIdUseCase newInstance(TaskLocalRepository repository, Analytics analytics,
      ErrorInterceptor errorInterceptor) {
    return new SaveTaskIdUseCase(repository, analytics, errorInterceptor);
  }
}
