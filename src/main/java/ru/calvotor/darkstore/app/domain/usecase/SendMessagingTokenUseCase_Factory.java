package ru.calvotor.darkstore.app.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.UserDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;

import w3.a_2;

/**
 * Each get() constructs a new SendMessagingTokenUseCase; no instance is kept between calls.
 */
public final class SendMessagingTokenUseCase_Factory implements Factory<SendMessagingTokenUseCase> {
  private final a_2 userDataSourceProvider;

  private final a_2 analyticsProvider;

  public SendMessagingTokenUseCase_Factory(a_2 userDataSourceProvider,
      a_2 analyticsProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SendMessagingTokenUseCase get() {
    // The cast order mirrors the constructor; a provider yielding another type throws
    // ClassCastException on this call rather than during create().
    return newInstance((UserDataSource) userDataSourceProvider.get(),
        (Analytics) analyticsProvider.get());
  }

  public static SendMessagingTokenUseCase_Factory create(
      a_2 userDataSourceProvider, a_2 analyticsProvider) {
    return new SendMessagingTokenUseCase_Factory(userDataSourceProvider, analyticsProvider);
  }

  public static SendMessagingTokenUseCase newInstance(UserDataSource userDataSource,
      Analytics analytics) {
    return new SendMessagingTokenUseCase(userDataSource, analytics);
  }
}
