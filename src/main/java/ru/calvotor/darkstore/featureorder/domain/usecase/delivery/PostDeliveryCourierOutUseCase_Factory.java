package ru.calvotor.darkstore.featureorder.domain.usecase.delivery;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import w3.a_2;

/**
 * Unlike most use cases in this package, this one takes no ErrorInterceptor. Only the data source
 * and analytics are passed on.
 */
public final class PostDeliveryCourierOutUseCase_Factory implements Factory<PostDeliveryCourierOutUseCase> {
  private final a_2 dataSourceProvider;

  private final a_2 analyticsProvider;

  public PostDeliveryCourierOutUseCase_Factory(a_2 dataSourceProvider,
      a_2 analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostDeliveryCourierOutUseCase get() {
    // A wrong type from either a_2 throws ClassCastException, and a null field throws
    // NullPointerException.
    return newInstance((OrderDataSource) dataSourceProvider.get(),
        (Analytics) analyticsProvider.get());
  }

  public static PostDeliveryCourierOutUseCase_Factory create(
      a_2 dataSourceProvider, a_2 analyticsProvider) {
    return new PostDeliveryCourierOutUseCase_Factory(dataSourceProvider, analyticsProvider);
  }

  public static PostDeliveryCourierOutUseCase newInstance(OrderDataSource dataSource,
      Analytics analytics) {
    return new PostDeliveryCourierOutUseCase(dataSource, analytics);
  }
}
