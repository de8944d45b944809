/*
 * Creates RecognizeBarcodePluUseCase objects whose only dependency is analytics: get() asks the
 * stored provider for an object, casts it to Analytics and passes it to newInstance, which builds
 * a new use case on every call.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;

import javax.inject.Provider;

public final class RecognizeBarcodePluUseCase_Factory implements Factory {
  private final Provider analyticsProvider;

  public RecognizeBarcodePluUseCase_Factory(Provider analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RecognizeBarcodePluUseCase get() {
    return newInstance((Analytics) analyticsProvider.get());
  }

  public static RecognizeBarcodePluUseCase_Factory create(Provider analyticsProvider) {
    return new RecognizeBarcodePluUseCase_Factory(analyticsProvider);
  }

  public static RecognizeBarcodePluUseCase newInstance(Analytics analytics) {
    return new RecognizeBarcodePluUseCase(analytics);
  }
}
