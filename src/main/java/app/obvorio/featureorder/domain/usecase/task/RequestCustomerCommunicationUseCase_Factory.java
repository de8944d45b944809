/*
 * Builds RequestCustomerCommunicationUseCase instances from six providers: the order data source,
 * a shift data source, user shift state, user phone settings, an error interceptor and analytics.
 * Besides the order package, it draws on a shift feature data source and two account interfaces.
 * All six are resolved only when get() runs, and each instance is assembled from their results at
 * that moment.
 */
package app.obvorio.featureorder.domain.usecase.task;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;
import app.obvorio.common.interfaces.account.IUserPhoneSettings;
import app.obvorio.common.interfaces.account.IUserShift;
import app.obvorio.feature_shift.data.source.ShiftDataSource;
import app.obvorio.featureorder.data.source.OrderDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestCustomerCommunicationUseCase_Factory implements Factory<RequestCustomerCommunicationUseCase> {
  private final Provider<OrderDataSource> dataSourceProvider;

  /**
   * Provider for the shift data source, passed second. It comes from the shift feature package
   * rather than the order package.
   */
  private final Provider<ShiftDataSource> shiftDataSourceProvider;

  private final Provider<IUserShift> userShiftProvider;

  private final Provider<IUserPhoneSettings> userPhoneSettingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Stores all six providers unchanged. Each must be non-null before get() is called, since get()
   * dereferences every one of them.
   */
  public RequestCustomerCommunicationUseCase_Factory(Provider<OrderDataSource> dataSourceProvider,
      Provider<ShiftDataSource> shiftDataSourceProvider, Provider<IUserShift> userShiftProvider,
      Provider<IUserPhoneSettings> userPhoneSettingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.shiftDataSourceProvider = shiftDataSourceProvider;
    this.userShiftProvider = userShiftProvider;
    this.userPhoneSettingsProvider = userPhoneSettingsProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Resolves the six providers left to right in constructor order and returns a new use case on
   * each call. If one provider throws, the providers after it are not asked, and the exception
   * reaches the caller.
   */
  @Override
  public RequestCustomerCommunicationUseCase get() {
    return new RequestCustomerCommunicationUseCase(dataSourceProvider.get(), shiftDataSourceProvider.get(), userShiftProvider.get(), userPhoneSettingsProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same six providers in the same order and
   * returning the result typed as Factory.
   */
  public static Factory<RequestCustomerCommunicationUseCase> create(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ShiftDataSource> shiftDataSourceProvider,
      Provider<IUserShift> userShiftProvider,
      Provider<IUserPhoneSettings> userPhoneSettingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new RequestCustomerCommunicationUseCase_Factory(dataSourceProvider, shiftDataSourceProvider, userShiftProvider, userPhoneSettingsProvider, errorInterceptorProvider, analyticsProvider);
  }
}
