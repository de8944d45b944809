/*
 * Builds AttachmentsFinishUseCase for Dagger from four providers: images repository, supply data
 * source, error interceptor and analytics. The providers are stored at construction and resolved
 * only when get() runs, so each get() call asks every provider again and passes the results to
 * newInstance in constructor order.
 */
package ru.calvotor.darkstore.featureattachments.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupply.domain.ImagesRepository;
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource;

import javax.inject.Provider;

public final class AttachmentsFinishUseCase_Factory implements Factory<AttachmentsFinishUseCase> {
  /**
   * Providers are raw types, so get() casts each value to the type the use case constructor
   * expects; a provider bound to the wrong type fails with ClassCastException at get() time, not
   * at construction.
   */
  private final Provider imagesRepositoryProvider;

  private final Provider supplyDataSourceProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public AttachmentsFinishUseCase_Factory(Provider imagesRepositoryProvider,
      Provider supplyDataSourceProvider, Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    this.imagesRepositoryProvider = imagesRepositoryProvider;
    this.supplyDataSourceProvider = supplyDataSourceProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AttachmentsFinishUseCase get() {
    return newInstance((ImagesRepository) imagesRepositoryProvider.get(), (SupplyDataSource) supplyDataSourceProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static AttachmentsFinishUseCase_Factory create(
      Provider imagesRepositoryProvider, Provider supplyDataSourceProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    return new AttachmentsFinishUseCase_Factory(imagesRepositoryProvider, supplyDataSourceProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * newInstance skips the providers, letting a caller that already holds all four dependencies
   * build the use case directly; get() also routes through it.
   */
  public static AttachmentsFinishUseCase newInstance(ImagesRepository imagesRepository,
      SupplyDataSource supplyDataSource, ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new AttachmentsFinishUseCase(imagesRepository, supplyDataSource, errorInterceptor, analytics);
  }
}
