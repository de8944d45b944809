package ru.calvotor.darkstore.app.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.UserDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;

import w3.a_2;

/**
 * Each get() constructs a new RequestLogoutUseCase from the data source and analytics providers.
 */
public final class RequestLogoutUseCase_Factory implements Factory<RequestLogoutUseCase> {
  private final a_2 dataSourceProvider;

  private final a_2 analyticsProvider;

  public RequestLogoutUseCase_Factory(a_2 dataSourceProvider,
      a_2 analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RequestLogoutUseCase get() {
    // Data source first, analytics second; swapping them in create() compiles but fails here with
    // ClassCastException.
    return newInstance((UserDataSource) dataSourceProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static RequestLogoutUseCase_Factory create(
      a_2 dataSourceProvider, a_2 analyticsProvider) {
    return new RequestLogoutUseCase_Factory(dataSourceProvider, analyticsProvider);
  }

  public static RequestLogoutUseCase newInstance(UserDataSource dataSource, Analytics analytics) {
    return new RequestLogoutUseCase(dataSource, analytics);
  }
}
