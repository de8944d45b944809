package ru.calvotor.darkstore.featureorder.domain.usecase.delivery;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import w3.a_2;

/**
 * Builds a new PostOrderTaskMarkedItemRemoveUseCase per get() and caches nothing between calls.
 */
public final class PostOrderTaskMarkedItemRemoveUseCase_Factory implements Factory<PostOrderTaskMarkedItemRemoveUseCase> {
  private final a_2 dataSourceProvider;

  private final a_2 errorInterceptorProvider;

  private final a_2 analyticsProvider;

  public PostOrderTaskMarkedItemRemoveUseCase_Factory(
      a_2 dataSourceProvider,
      a_2 errorInterceptorProvider,
      a_2 analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostOrderTaskMarkedItemRemoveUseCase get() {
    // If any a_2 yields an object of another type, the cast throws ClassCastException on this
    // line.
    return newInstance((OrderDataSource) dataSourceProvider.get(),
        (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static PostOrderTaskMarkedItemRemoveUseCase_Factory create(
      a_2 dataSourceProvider,
      a_2 errorInterceptorProvider,
      a_2 analyticsProvider) {
    // The argument order must match the fields and newInstance, since the shared a_2 type lets a
    // swap compile.
    return new PostOrderTaskMarkedItemRemoveUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static PostOrderTaskMarkedItemRemoveUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostOrderTaskMarkedItemRemoveUseCase(dataSource, errorInterceptor, analytics);
  }
}
