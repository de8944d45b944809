package ru.calvotor.darkstore.featureorder.domain.usecase.delivery;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.common.interfaces.Analytics;

import w3.a_2;

/**
 * The fields are final and set once. A null a_2 passes the constructor and fails with
 * NullPointerException only when get() runs.
 */
public final class ClearDeliveryCacheUseCase_Factory implements Factory<ClearDeliveryCacheUseCase> {
  private final a_2 preferencesProvider;

  private final a_2 analyticsProvider;

  public ClearDeliveryCacheUseCase_Factory(a_2 preferencesProvider,
      a_2 analyticsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ClearDeliveryCacheUseCase get() {
    return newInstance((PreferencesStorage) preferencesProvider.get(),
        (Analytics) analyticsProvider.get());
  }

  public static ClearDeliveryCacheUseCase_Factory create(
      a_2 preferencesProvider, a_2 analyticsProvider) {
    return new ClearDeliveryCacheUseCase_Factory(preferencesProvider, analyticsProvider);
  }

  /**
   * Lets callers that already hold both instances build the use case without any a_2.
   */
  public static ClearDeliveryCacheUseCase newInstance(PreferencesStorage preferences,
      Analytics analytics) {
    return new ClearDeliveryCacheUseCase(preferences, analytics);
  }
}
