package ru.calvotor.darkstore.app.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.UserDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;

import w3.a_2;

/**
 * Each get() constructs a new ConfirmationCodeUseCase; nothing here caches the result.
 */
public final class ConfirmationCodeUseCase_Factory implements Factory<ConfirmationCodeUseCase> {
  private final a_2 dataSourceProvider;

  private final a_2 analyticsProvider;

  public ConfirmationCodeUseCase_Factory(a_2 dataSourceProvider,
      a_2 analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ConfirmationCodeUseCase get() {
    // Both providers share one declared type, so swapped arguments compile and only fail here with
    // ClassCastException.
    return newInstance((UserDataSource) dataSourceProvider.get(),
        (Analytics) analyticsProvider.get());
  }

  public static ConfirmationCodeUseCase_Factory create(
      a_2 dataSourceProvider, a_2 analyticsProvider) {
    return new ConfirmationCodeUseCase_Factory(dataSourceProvider, analyticsProvider);
  }

  public static ConfirmationCodeUseCase newInstance(UserDataSource dataSource,
      Analytics analytics) {
    return new ConfirmationCodeUseCase(dataSource, analytics);
  }
}
