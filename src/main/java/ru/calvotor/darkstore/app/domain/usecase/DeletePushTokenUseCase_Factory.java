/*
 * Supplies DeletePushTokenUseCase instances to the injection graph. The three providers are kept
 * from construction. get() asks each one for a value, casts it to the constructor's parameter type
 * and hands all three to newInstance. newInstance can also be called directly when the
 * dependencies are already in hand.
 */
package ru.calvotor.darkstore.app.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.data.UserDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;

import javax.inject.Provider;

public final class DeletePushTokenUseCase_Factory implements Factory<DeletePushTokenUseCase> {
  private final Provider userDataSourceProvider;

  private final Provider accountStorageProvider;

  private final Provider analyticsProvider;

  public DeletePushTokenUseCase_Factory(Provider userDataSourceProvider,
      Provider accountStorageProvider, Provider analyticsProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.accountStorageProvider = accountStorageProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * The providers are read in field order (user data source, account storage, analytics), and that
   * order has to match the DeletePushTokenUseCase constructor.
   */
  @Override
  public DeletePushTokenUseCase get() {
    return newInstance((UserDataSource) userDataSourceProvider.get(),
        (AccountStorage) accountStorageProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static DeletePushTokenUseCase_Factory create(
      Provider userDataSourceProvider,
      Provider accountStorageProvider, Provider analyticsProvider) {
    return new DeletePushTokenUseCase_Factory(userDataSourceProvider, accountStorageProvider, analyticsProvider);
  }

  public static DeletePushTokenUseCase newInstance(UserDataSource userDataSource,
      AccountStorage accountStorage, Analytics analytics) {
    return new DeletePushTokenUseCase(userDataSource, accountStorage, analytics);
  }
}
