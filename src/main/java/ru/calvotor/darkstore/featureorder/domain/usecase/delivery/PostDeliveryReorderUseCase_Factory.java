package ru.calvotor.darkstore.featureorder.domain.usecase.delivery;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import javax.inject.Provider;

/**
 * Returns a fresh PostDeliveryReorderUseCase per get(). Whether its dependencies are shared is
 * decided only by the Provider values supplied.
 */
public final class PostDeliveryReorderUseCase_Factory implements Factory<PostDeliveryReorderUseCase> {
  private final Provider dataSourceProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public PostDeliveryReorderUseCase_Factory(Provider dataSourceProvider,
      Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostDeliveryReorderUseCase get() {
    // The compiler does not check these casts, so a wrongly wired Provider fails here with
    // ClassCastException.
    return newInstance((OrderDataSource) dataSourceProvider.get(),
        (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static PostDeliveryReorderUseCase_Factory create(
      Provider dataSourceProvider,
      Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    // All parameters are Provider, so their order is the only guard against swapped dependencies.
    return new PostDeliveryReorderUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static PostDeliveryReorderUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostDeliveryReorderUseCase(dataSource, errorInterceptor, analytics);
  }
}
