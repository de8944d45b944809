/*
 * Builds RequestCustomerCommunicationUseCase. Unlike the other use cases here, it also needs a
 * shift data source, the user's shift and the user's phone settings. Six providers are stored at
 * construction. Each get() resolves all six in declaration order and passes them to newInstance,
 * and no instance is kept between calls.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.task;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.common.interfaces.account.IUserPhoneSettings;
import ru.calvotor.darkstore.common.interfaces.account.IUserShift;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;
import ru.calvotor.darkstore.featureshift.data.source.ShiftDataSource;

import javax.inject.Provider;

public final class RequestCustomerCommunicationUseCase_Factory implements Factory<RequestCustomerCommunicationUseCase> {
  private final Provider<OrderDataSource> dataSourceProvider;

  /**
   * Provider for the data source from the shift feature package, separate from the order data
   * source above.
   */
  private final Provider<ShiftDataSource> shiftDataSourceProvider;

  private final Provider<IUserShift> userShiftProvider;

  private final Provider<IUserPhoneSettings> userPhoneSettingsProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Each of the six providers is stored unresolved, so none of the shift or phone-settings
   * dependencies is touched until get() runs.
   */
  public RequestCustomerCommunicationUseCase_Factory(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ShiftDataSource> shiftDataSourceProvider,
      Provider<IUserShift> userShiftProvider,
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

  @Override
  public RequestCustomerCommunicationUseCase get() {
    // Arguments resolve left to right: order data source, shift data source, user shift, phone
    // settings, error interceptor, then analytics. If any provider throws, the later ones are not
    // called and no use case is built.
    return newInstance(dataSourceProvider.get(), shiftDataSourceProvider.get(), userShiftProvider.get(), userPhoneSettingsProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static RequestCustomerCommunicationUseCase_Factory create(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ShiftDataSource> shiftDataSourceProvider,
      Provider<IUserShift> userShiftProvider,
      Provider<IUserPhoneSettings> userPhoneSettingsProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    // Keeps the same six-parameter order as the constructor. Swapping two providers of different
    // types would not compile, but the order must stay aligned with the constructor when
    // parameters are added.
    return new RequestCustomerCommunicationUseCase_Factory(dataSourceProvider, shiftDataSourceProvider, userShiftProvider, userPhoneSettingsProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Direct construction path with all six dependencies supplied, using the same argument order as
   * create and the use case constructor.
   */
  public static RequestCustomerCommunicationUseCase newInstance(OrderDataSource dataSource,
      ShiftDataSource shiftDataSource, IUserShift userShift, IUserPhoneSettings userPhoneSettings,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new RequestCustomerCommunicationUseCase(dataSource, shiftDataSource, userShift, userPhoneSettings, errorInterceptor, analytics);
  }
}
