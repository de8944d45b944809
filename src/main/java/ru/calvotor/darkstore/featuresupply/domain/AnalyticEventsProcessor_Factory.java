/*
 * Builds AnalyticEventsProcessor instances. It keeps the provider it was given, and each get()
 * pulls an Analytics value from it and passes it through newInstance to the constructor.
 */
package ru.calvotor.darkstore.featuresupply.domain;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;

import javax.inject.Provider;

public final class AnalyticEventsProcessor_Factory implements Factory<AnalyticEventsProcessor> {
  private final Provider analyticsProvider;

  public AnalyticEventsProcessor_Factory(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnalyticEventsProcessor get() {
    // The provider is asked again on every call, so whether processors share one Analytics depends
    // on how that provider is bound.
    return newInstance((Analytics) analyticsProvider.get());
  }

  public static AnalyticEventsProcessor_Factory create(Provider analyticsProvider) {
    return new AnalyticEventsProcessor_Factory(analyticsProvider);
  }

  public static AnalyticEventsProcessor newInstance(Analytics analytics) {
    return new AnalyticEventsProcessor(analytics);
  }
}
