/*
 * Builds ConfirmationCodeUseCase objects for dependency injection. Each get() call reads the two
 * stored providers and passes their values, in order, to the use case constructor through
 * newInstance.
 */
package ru.calvotor.darkstore.app.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.UserDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;

import javax.inject.Provider;

public final class ConfirmationCodeUseCase_Factory implements Factory<ConfirmationCodeUseCase> {
  private final Provider dataSourceProvider;

  private final Provider analyticsProvider;

  public ConfirmationCodeUseCase_Factory(Provider dataSourceProvider,
      Provider analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Returns a new use case on every call. The provider values must be a UserDataSource and an
   * Analytics, or the casts throw ClassCastException.
   */
  @Override
  public ConfirmationCodeUseCase get() {
    return newInstance((UserDataSource) dataSourceProvider.get(),
        (Analytics) analyticsProvider.get());
  }

  public static ConfirmationCodeUseCase_Factory create(
      Provider dataSourceProvider, Provider analyticsProvider) {
    return new ConfirmationCodeUseCase_Factory(dataSourceProvider, analyticsProvider);
  }

  public static ConfirmationCodeUseCase newInstance(UserDataSource dataSource,
      Analytics analytics) {
    return new ConfirmationCodeUseCase(dataSource, analytics);
  }
}
