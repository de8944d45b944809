package ru.calvotor.darkstore.featureorder.domain.usecase.delivery;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.common.interfaces.Analytics;

import javax.inject.Provider;

/**
 * The fields are final and set once. A null Provider passes the constructor and fails with
 * NullPointerException only when get() runs.
 */
public final class ClearDeliveryCacheUseCase_Factory implements Factory<ClearDeliveryCacheUseCase> {
  private final Provider preferencesProvider;

  private final Provider analyticsProvider;

  public ClearDeliveryCacheUseCase_Factory(Provider preferencesProvider,
      Provider analyticsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ClearDeliveryCacheUseCase get() {
    return newInstance((PreferencesStorage) preferencesProvider.get(),
        (Analytics) analyticsProvider.get());
  }

  public static ClearDeliveryCacheUseCase_Factory create(
      Provider preferencesProvider, Provider analyticsProvider) {
    return new ClearDeliveryCacheUseCase_Factory(preferencesProvider, analyticsProvider);
  }

  /**
   * Lets callers that already hold both instances build the use case without any Provider.
   */
  public static ClearDeliveryCacheUseCase newInstance(PreferencesStorage preferences,
      Analytics analytics) {
    return new ClearDeliveryCacheUseCase(preferences, analytics);
  }
}
