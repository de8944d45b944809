package ru.calvotor.darkstore.featureorder.domain.usecase.admin;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

import javax.inject.Provider;

/**
 * Creates a new GetAdminTaskCollectionsUseCase on each get() from the values its providers return.
 */
public final class GetAdminTaskCollectionsUseCase_Factory implements Factory<GetAdminTaskCollectionsUseCase> {
  private final Provider<OrderDataSource> dataSourceProvider;

  private final Provider<IAccount> accountProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public GetAdminTaskCollectionsUseCase_Factory(Provider<OrderDataSource> dataSourceProvider,
      Provider<IAccount> accountProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.accountProvider = accountProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GetAdminTaskCollectionsUseCase get() {
    return newInstance(dataSourceProvider.get(), accountProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static GetAdminTaskCollectionsUseCase_Factory create(Provider<OrderDataSource> dataSourceProvider,
      Provider<IAccount> accountProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new GetAdminTaskCollectionsUseCase_Factory(dataSourceProvider, accountProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static GetAdminTaskCollectionsUseCase newInstance(OrderDataSource dataSource, IAccount account, ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new GetAdminTaskCollectionsUseCase(dataSource, account, errorInterceptor, analytics);
  }
}
