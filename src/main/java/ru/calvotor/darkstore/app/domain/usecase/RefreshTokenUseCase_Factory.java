/*
 * Assembles RefreshTokenUseCase objects from the same three inputs as LoginUseCase_Factory: an
 * OnSignedInListener, a user data source and analytics. get() reads the providers each time and
 * forwards the cast values to newInstance, so every call returns a new use case.
 */
package ru.calvotor.darkstore.app.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.UserDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;

import javax.inject.Provider;

public final class RefreshTokenUseCase_Factory implements Factory<RefreshTokenUseCase> {
  private final Provider onSignedInListenerProvider;

  private final Provider dataSourceProvider;

  private final Provider analyticsProvider;

  public RefreshTokenUseCase_Factory(Provider onSignedInListenerProvider,
      Provider dataSourceProvider, Provider analyticsProvider) {
    this.onSignedInListenerProvider = onSignedInListenerProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * If onSignedInListenerProvider is backed by OnSignedInListener_Factory, each refresh use case
   * built here also gets its own new listener.
   */
  @Override
  public RefreshTokenUseCase get() {
    return newInstance((OnSignedInListener) onSignedInListenerProvider.get(),
        (UserDataSource) dataSourceProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static RefreshTokenUseCase_Factory create(
      Provider onSignedInListenerProvider,
      Provider dataSourceProvider, Provider analyticsProvider) {
    return new RefreshTokenUseCase_Factory(onSignedInListenerProvider, dataSourceProvider, analyticsProvider);
  }

  public static RefreshTokenUseCase newInstance(OnSignedInListener onSignedInListener,
      UserDataSource dataSource, Analytics analytics) {
    return new RefreshTokenUseCase(onSignedInListener, dataSource, analytics);
  }
}
