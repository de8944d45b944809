package ru.calvotor.darkstore.featureorder.domain.usecase.delivery;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import w3.a_2;

/**
 * Returns a fresh PostDeliveryReorderUseCase per get(). Whether its dependencies are shared is
 * decided only by the a_2 values supplied.
 */
public final class PostDeliveryReorderUseCase_Factory implements Factory<PostDeliveryReorderUseCase> {
  private final a_2 dataSourceProvider;

  private final a_2 errorInterceptorProvider;

  private final a_2 analyticsProvider;

  public PostDeliveryReorderUseCase_Factory(a_2 dataSourceProvider,
      a_2 errorInterceptorProvider,
      a_2 analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostDeliveryReorderUseCase get() {
    // The compiler does not check these casts, so a wrongly wired a_2 fails here with
    // ClassCastException.
    return newInstance((OrderDataSource) dataSourceProvider.get(),
        (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static PostDeliveryReorderUseCase_Factory create(
      a_2 dataSourceProvider,
      a_2 errorInterceptorProvider,
      a_2 analyticsProvider) {
    // All parameters are a_2, so their order is the only guard against swapped dependencies.
    return new PostDeliveryReorderUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static PostDeliveryReorderUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostDeliveryReorderUseCase(dataSource, errorInterceptor, analytics);
  }
}
