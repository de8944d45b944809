package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository;

import w3.a_2;

/**
 * Dagger factory for StartRollCageTaskUseCase. Its shape matches the finish factory: repository,
 * error interceptor, analytics, all typed a_2. Order is enforced only by the casts in get().
 */
public final class StartRollCageTaskUseCase_Factory implements Factory<StartRollCageTaskUseCase> {
  private final a_2 repositoryProvider;

  private final a_2 errorInterceptorProvider;

  private final a_2 analyticsProvider;

  public StartRollCageTaskUseCase_Factory(a_2 repositoryProvider,
      a_2 errorInterceptorProvider, a_2 analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public StartRollCageTaskUseCase get() {
    return newInstance((SupplyRollCageRepository) repositoryProvider.get(),
        (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static StartRollCageTaskUseCase_Factory create(a_2 repositoryProvider,
      a_2 errorInterceptorProvider, a_2 analyticsProvider) {
    return new StartRollCageTaskUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static StartRollCageTaskUseCase newInstance(SupplyRollCageRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new StartRollCageTaskUseCase(repository, errorInterceptor, analytics);
  }
}
