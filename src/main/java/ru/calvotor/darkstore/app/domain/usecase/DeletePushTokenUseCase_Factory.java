package ru.calvotor.darkstore.app.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.data.UserDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;

import w3.a_2;

/**
 * Each get() builds a fresh DeletePushTokenUseCase from three providers, fetched in argument
 * order.
 */
public final class DeletePushTokenUseCase_Factory implements Factory<DeletePushTokenUseCase> {
  private final a_2 userDataSourceProvider;

  private final a_2 accountStorageProvider;

  private final a_2 analyticsProvider;

  public DeletePushTokenUseCase_Factory(a_2 userDataSourceProvider,
      a_2 accountStorageProvider, a_2 analyticsProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.accountStorageProvider = accountStorageProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public DeletePushTokenUseCase get() {
    // Casts must follow the constructor order: user data source, account storage, analytics. A
    // provider yielding another type throws ClassCastException here, not at create().
    return newInstance((UserDataSource) userDataSourceProvider.get(),
        (AccountStorage) accountStorageProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static DeletePushTokenUseCase_Factory create(
      a_2 userDataSourceProvider,
      a_2 accountStorageProvider, a_2 analyticsProvider) {
    return new DeletePushTokenUseCase_Factory(userDataSourceProvider, accountStorageProvider, analyticsProvider);
  }

  public static DeletePushTokenUseCase newInstance(UserDataSource userDataSource,
      AccountStorage accountStorage, Analytics analytics) {
    return new DeletePushTokenUseCase(userDataSource, accountStorage, analytics);
  }
}
