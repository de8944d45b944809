package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository;

import w3.a_2;

/**
 * Dagger factory for UnacceptRollCageProductUseCase. The three a_2 arguments carry no type
 * distinction, so callers must keep the order repository, error interceptor, analytics. A mismatch
 * surfaces as ClassCastException in get().
 */
public final class UnacceptRollCageProductUseCase_Factory implements Factory<UnacceptRollCageProductUseCase> {
  private final a_2 repositoryProvider;

  private final a_2 errorInterceptorProvider;

  private final a_2 analyticsProvider;

  public UnacceptRollCageProductUseCase_Factory(
      a_2 repositoryProvider,
      a_2 errorInterceptorProvider, a_2 analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UnacceptRollCageProductUseCase get() {
    return newInstance((SupplyRollCageRepository) repositoryProvider.get(),
        (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static UnacceptRollCageProductUseCase_Factory create(a_2 repositoryProvider,
      a_2 errorInterceptorProvider, a_2 analyticsProvider) {
    return new UnacceptRollCageProductUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static UnacceptRollCageProductUseCase newInstance(SupplyRollCageRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new UnacceptRollCageProductUseCase(repository, errorInterceptor, analytics);
  }
}
