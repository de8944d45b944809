/*
 * Creates RequestLogoutUseCase objects from a user data source and analytics. On every get() call
 * both values are read from the stored providers and passed to the constructor through
 * newInstance.
 */
package ru.calvotor.darkstore.app.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.UserDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;

import javax.inject.Provider;

public final class RequestLogoutUseCase_Factory implements Factory<RequestLogoutUseCase> {
  private final Provider dataSourceProvider;

  private final Provider analyticsProvider;

  public RequestLogoutUseCase_Factory(Provider dataSourceProvider,
      Provider analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Both casts must succeed for the provider values. The result is never reused, so a caller that
   * needs one shared instance must hold on to it itself.
   */
  @Override
  public RequestLogoutUseCase get() {
    return newInstance((UserDataSource) dataSourceProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static RequestLogoutUseCase_Factory create(
      Provider dataSourceProvider, Provider analyticsProvider) {
    return new RequestLogoutUseCase_Factory(dataSourceProvider, analyticsProvider);
  }

  public static RequestLogoutUseCase newInstance(UserDataSource dataSource, Analytics analytics) {
    return new RequestLogoutUseCase(dataSource, analytics);
  }
}
