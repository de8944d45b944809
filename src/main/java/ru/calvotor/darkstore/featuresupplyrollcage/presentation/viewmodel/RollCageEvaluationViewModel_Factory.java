/*
 * Creates RollCageEvaluationViewModel instances from three providers. The reasons and upsert
 * use-case providers are forwarded unresolved. The Analytics provider is resolved once in get, so
 * the view model receives an Analytics value rather than a provider.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;

import javax.inject.Provider;

public final class RollCageEvaluationViewModel_Factory implements Factory<RollCageEvaluationViewModel> {
  private final Provider getEvaluationReasonsUseCaseProvider;

  private final Provider upsertEvaluationUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  public RollCageEvaluationViewModel_Factory(
      Provider getEvaluationReasonsUseCaseProvider,
      Provider upsertEvaluationUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    this.getEvaluationReasonsUseCaseProvider = getEvaluationReasonsUseCaseProvider;
    this.upsertEvaluationUseCaseProvider = upsertEvaluationUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RollCageEvaluationViewModel get() {
    // analyticsProvider.get() runs once per view model. Each view model keeps the Analytics value
    // it got at creation, while the two use-case providers are resolved by the view model itself.
    return newInstance(getEvaluationReasonsUseCaseProvider, upsertEvaluationUseCaseProvider, analyticsProvider.get());
  }

  public static RollCageEvaluationViewModel_Factory create(
      Provider getEvaluationReasonsUseCaseProvider,
      Provider upsertEvaluationUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    return new RollCageEvaluationViewModel_Factory(getEvaluationReasonsUseCaseProvider, upsertEvaluationUseCaseProvider, analyticsProvider);
  }

  public static RollCageEvaluationViewModel newInstance(
      Provider getEvaluationReasonsUseCaseProvider,
      Provider upsertEvaluationUseCaseProvider, Analytics analytics) {
    // newInstance takes an already resolved Analytics, so it can be called directly with any
    // instance without going through the stored provider.
    return new RollCageEvaluationViewModel(getEvaluationReasonsUseCaseProvider, upsertEvaluationUseCaseProvider, analytics);
  }
}
