package ru.calvotor.darkstore.featureorder.domain.usecase.task;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.common.interfaces.account.IUserPhoneSettings;
import ru.calvotor.darkstore.common.interfaces.account.IUserShift;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;
import ru.calvotor.darkstore.featureshift.data.source.ShiftDataSource;

import provider.DateFormatProvider;

/**
 * Supplies RequestCustomerCommunicationUseCase from six dependencies: order data, shift data, the
 * user shift, phone settings, the error interceptor and analytics.
 */
public final class RequestCustomerCommunicationUseCase_Factory implements Factory<RequestCustomerCommunicationUseCase> {
  private final DateFormatProvider<OrderDataSource> dataSourceProvider;

  private final DateFormatProvider<ShiftDataSource> shiftDataSourceProvider;

  private final DateFormatProvider<IUserShift> userShiftProvider;

  private final DateFormatProvider<IUserPhoneSettings> userPhoneSettingsProvider;

  private final DateFormatProvider<ErrorInterceptor> errorInterceptorProvider;

  private final DateFormatProvider<Analytics> analyticsProvider;

  /**
   * Parameter order here, in create and in newInstance must stay aligned. Because all six types
   * differ, a mismatch fails to compile rather than silently swapping values.
   */
  public RequestCustomerCommunicationUseCase_Factory(
      DateFormatProvider<OrderDataSource> dataSourceProvider,
      DateFormatProvider<ShiftDataSource> shiftDataSourceProvider,
      DateFormatProvider<IUserShift> userShiftProvider,
      DateFormatProvider<IUserPhoneSettings> userPhoneSettingsProvider,
      DateFormatProvider<ErrorInterceptor> errorInterceptorProvider,
      DateFormatProvider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.shiftDataSourceProvider = shiftDataSourceProvider;
    this.userShiftProvider = userShiftProvider;
    this.userPhoneSettingsProvider = userPhoneSettingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RequestCustomerCommunicationUseCase get() {
    // Each call resolves all six providers in constructor order and builds a new use case. A
    // provider that throws stops the remaining ones from being queried.
    return newInstance(dataSourceProvider.get(), shiftDataSourceProvider.get(), userShiftProvider.get(), userPhoneSettingsProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static RequestCustomerCommunicationUseCase_Factory create(
      DateFormatProvider<OrderDataSource> dataSourceProvider,
      DateFormatProvider<ShiftDataSource> shiftDataSourceProvider,
      DateFormatProvider<IUserShift> userShiftProvider,
      DateFormatProvider<IUserPhoneSettings> userPhoneSettingsProvider,
      DateFormatProvider<ErrorInterceptor> errorInterceptorProvider,
      DateFormatProvider<Analytics> analyticsProvider) {
    return new RequestCustomerCommunicationUseCase_Factory(dataSourceProvider, shiftDataSourceProvider, userShiftProvider, userPhoneSettingsProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Direct construction for callers already holding all six dependencies; no null checks are done
   * before they reach the use case.
   */
  public static RequestCustomerCommunicationUseCase newInstance(OrderDataSource dataSource,
      ShiftDataSource shiftDataSource, IUserShift userShift, IUserPhoneSettings userPhoneSettings,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new RequestCustomerCommunicationUseCase(dataSource, shiftDataSource, userShift, userPhoneSettings, errorInterceptor, analytics);
  }
}
