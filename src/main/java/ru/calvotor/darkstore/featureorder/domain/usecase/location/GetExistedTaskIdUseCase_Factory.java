package ru.calvotor.darkstore.featureorder.domain.usecase.location;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.domain.repository.TaskLocalRepository;

import w3.a_2;

public final class GetExistedTaskIdUseCase_Factory implements Factory {
  private final a_2<TaskLocalRepository> repositoryProvider;

  private final a_2<Analytics> analyticsProvider;

  private final a_2<ErrorInterceptor> errorInterceptorProvider;

  /**
   * The fields are stored without null checks, so a null argument fails only later, when get()
   * dereferences it.
   */
  public GetExistedTaskIdUseCase_Factory(
      a_2<TaskLocalRepository> repositoryProvider,
      a_2<Analytics> analyticsProvider,
      a_2<ErrorInterceptor> errorInterceptorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
  }

  /**
   * Factory is implemented as a raw type, so callers going through that interface receive Object.
   * The GetExistedTaskIdUseCase return type applies only when called on this class.
   */
  @Override
  public GetExistedTaskIdUseCase get() {
    return newInstance(repositoryProvider.get(), analyticsProvider.get(), errorInterceptorProvider.get());
  }

  public static GetExistedTaskIdUseCase_Factory create(
      a_2<TaskLocalRepository> repositoryProvider,
      a_2<Analytics> analyticsProvider,
      a_2<ErrorInterceptor> errorInterceptorProvider) {
    return new GetExistedTaskIdUseCase_Factory(repositoryProvider, analyticsProvider, errorInterceptorProvider);
  }

  /**
   * Lets callers pass ready instances and skip the stored fields entirely.
   */
  public static GetExistedTaskIdUseCase newInstance(TaskLocalRepository repository,
      Analytics analytics, ErrorInterceptor errorInterceptor) {
    return new GetExistedTaskIdUseCase(repository, analytics, errorInterceptor);
  }
}
