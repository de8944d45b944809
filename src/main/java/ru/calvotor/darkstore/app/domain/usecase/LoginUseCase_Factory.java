/*
 * Produces LoginUseCase objects from an OnSignedInListener, itself resolved through a provider,
 * followed by a user data source and analytics. Each get() call reads all three providers and
 * passes the cast values to newInstance, which just runs the constructor.
 */
package ru.calvotor.darkstore.app.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.UserDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;

import javax.inject.Provider;

public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  private final Provider onSignedInListenerProvider;

  private final Provider dataSourceProvider;

  private final Provider analyticsProvider;

  public LoginUseCase_Factory(Provider onSignedInListenerProvider,
      Provider dataSourceProvider, Provider analyticsProvider) {
    this.onSignedInListenerProvider = onSignedInListenerProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Argument order follows the LoginUseCase constructor: listener, data source, analytics.
   * Providers swapped when calling create() would surface as a ClassCastException here.
   */
  @Override
  public LoginUseCase get() {
    return newInstance((OnSignedInListener) onSignedInListenerProvider.get(),
        (UserDataSource) dataSourceProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static LoginUseCase_Factory create(
      Provider onSignedInListenerProvider,
      Provider dataSourceProvider, Provider analyticsProvider) {
    return new LoginUseCase_Factory(onSignedInListenerProvider, dataSourceProvider, analyticsProvider);
  }

  public static LoginUseCase newInstance(OnSignedInListener onSignedInListener,
      UserDataSource dataSource, Analytics analytics) {
    return new LoginUseCase(onSignedInListener, dataSource, analytics);
  }
}
