/*
 * Provides PostOrderPackagePickedUseCase through a factory that holds one provider per dependency.
 * create builds the factory, get() resolves the OrderDataSource, ErrorInterceptor and Analytics
 * providers in that order, and newInstance constructs the use case from the three results.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.picking;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;

public final class PostOrderPackagePickedUseCase_Factory implements Factory<PostOrderPackagePickedUseCase> {
  private final Provider<OrderDataSource> dataSourceProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * None of the providers is checked for null, so a missing provider surfaces as a
   * NullPointerException on the first get(), not here.
   */
  public PostOrderPackagePickedUseCase_Factory(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PostOrderPackagePickedUseCase get() {
    // Returns a new object on each call; nothing is memoized, so keeping the result is up to the
    // caller.
    return newInstance(dataSourceProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static PostOrderPackagePickedUseCase_Factory create(
      Provider<OrderDataSource> dataSourceProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new PostOrderPackagePickedUseCase_Factory(dataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * The three parameters have distinct types, so passing them in the wrong order fails to compile.
   */
  public static PostOrderPackagePickedUseCase newInstance(OrderDataSource dataSource,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new PostOrderPackagePickedUseCase(dataSource, errorInterceptor, analytics);
  }
}
