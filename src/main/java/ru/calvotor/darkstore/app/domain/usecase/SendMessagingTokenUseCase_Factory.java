/*
 * Provides SendMessagingTokenUseCase objects built from a user data source and analytics. The two
 * providers are stored once. Each get() reads both, casts them and calls newInstance, which runs
 * the use case constructor.
 */
package ru.calvotor.darkstore.app.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.UserDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;

import javax.inject.Provider;

public final class SendMessagingTokenUseCase_Factory implements Factory<SendMessagingTokenUseCase> {
  private final Provider userDataSourceProvider;

  private final Provider analyticsProvider;

  public SendMessagingTokenUseCase_Factory(Provider userDataSourceProvider,
      Provider analyticsProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * A provider that returns something other than UserDataSource or Analytics makes this cast throw
   * ClassCastException at the first get(), not at create().
   */
  @Override
  public SendMessagingTokenUseCase get() {
    return newInstance((UserDataSource) userDataSourceProvider.get(),
        (Analytics) analyticsProvider.get());
  }

  public static SendMessagingTokenUseCase_Factory create(
      Provider userDataSourceProvider, Provider analyticsProvider) {
    return new SendMessagingTokenUseCase_Factory(userDataSourceProvider, analyticsProvider);
  }

  public static SendMessagingTokenUseCase newInstance(UserDataSource userDataSource,
      Analytics analytics) {
    return new SendMessagingTokenUseCase(userDataSource, analytics);
  }
}
