/*
 * Builds GetGoodsAccountingActiveTasksUseCase objects, which take repositories from four feature
 * packages (write-off, inventory, supply defects, survey) plus an error interceptor and analytics.
 * The constructor keeps the six providers, and get asks each for a value and hands them to
 * newInstance in the same order. Nothing is cached here, so every get yields a new use case and
 * triggers six provider lookups.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featureinventory.domain.repository.InventoryRepository;
import ru.calvotor.darkstore.featuresupplydefects.domain.repository.SupplyDefectRepository;
import ru.calvotor.darkstore.featuresurvey.domain.repository.SurveyRepository;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository;

import javax.inject.Provider;

public final class GetGoodsAccountingActiveTasksUseCase_Factory implements Factory {
  /**
   * The Provider fields are raw, so the stored type is unchecked until get casts each value.
   */
  private final Provider writeOffRepositoryProvider;
  private final Provider inventoryRepositoryProvider;
  private final Provider supplyDefectRepositoryProvider;
  private final Provider surveyRepositoryProvider;
  private final Provider errorInterceptorProvider;
  private final Provider analyticsProvider;

  public GetGoodsAccountingActiveTasksUseCase_Factory(Provider writeOffRepositoryProvider,
      Provider inventoryRepositoryProvider,
      Provider supplyDefectRepositoryProvider, Provider surveyRepositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.writeOffRepositoryProvider = writeOffRepositoryProvider;
    this.inventoryRepositoryProvider = inventoryRepositoryProvider;
    this.supplyDefectRepositoryProvider = supplyDefectRepositoryProvider;
    this.surveyRepositoryProvider = surveyRepositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * All six arguments share the type Provider, so the compiler cannot catch a swapped
   * order. Each one must line up with the field of the same name.
   */
  public static GetGoodsAccountingActiveTasksUseCase_Factory create(
      Provider writeOffRepositoryProvider, Provider inventoryRepositoryProvider,
      Provider supplyDefectRepositoryProvider, Provider surveyRepositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    return new GetGoodsAccountingActiveTasksUseCase_Factory(writeOffRepositoryProvider, inventoryRepositoryProvider, supplyDefectRepositoryProvider, surveyRepositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * This static path skips the providers: callers holding the six resolved values can pass them
   * straight to the constructor in this order.
   */
  public static GetGoodsAccountingActiveTasksUseCase newInstance(WriteOffRepository writeOffRepository,
      InventoryRepository inventoryRepository, SupplyDefectRepository supplyDefectRepository,
      SurveyRepository surveyRepository, ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new GetGoodsAccountingActiveTasksUseCase(writeOffRepository, inventoryRepository, supplyDefectRepository, surveyRepository, errorInterceptor, analytics);
  }

  @Override
  public GetGoodsAccountingActiveTasksUseCase get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order. If
    // one throws, the later ones are not asked and no use case is built. A null from a provider
    // passes its cast unchanged.
    return newInstance((WriteOffRepository) writeOffRepositoryProvider.get(), (InventoryRepository) inventoryRepositoryProvider.get(), (SupplyDefectRepository) supplyDefectRepositoryProvider.get(), (SurveyRepository) surveyRepositoryProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }
}
