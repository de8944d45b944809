/*
 * Builds RecognizeBarcodePluUseCase objects from a single Analytics provider, resolving it again
 * each time get() is called.
 */
package app.obvorio.featuresupply.domain.usecase;

import app.obvorio.common.interfaces.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecognizeBarcodePluUseCase_Factory implements Factory<RecognizeBarcodePluUseCase> {
  private final Provider<Analytics> analyticsProvider;

  public RecognizeBarcodePluUseCase_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RecognizeBarcodePluUseCase get() {
    // Unlike the supply task factories above, this use case takes no data source or error
    // interceptor, so only the analytics value is passed.
    return new RecognizeBarcodePluUseCase(analyticsProvider.get());
  }

  public static Factory<RecognizeBarcodePluUseCase> create(Provider<Analytics> analyticsProvider) {
    return new RecognizeBarcodePluUseCase_Factory(analyticsProvider);
  }
}
