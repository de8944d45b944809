package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository;

import w3.a_2;

/**
 * Each get() yields a new EditRollCageProductUseCase built from fresh values of its three holders.
 * Nothing is stored besides the holders themselves.
 */
public final class EditRollCageProductUseCase_Factory implements Factory<EditRollCageProductUseCase> {
  private final a_2<SupplyRollCageRepository> repositoryProvider;

  private final a_2<ErrorInterceptor> errorInterceptorProvider;

  private final a_2<Analytics> analyticsProvider;

  public EditRollCageProductUseCase_Factory(a_2<SupplyRollCageRepository> repositoryProvider,
      a_2<ErrorInterceptor> errorInterceptorProvider, a_2<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public EditRollCageProductUseCase get() {
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static EditRollCageProductUseCase_Factory create(
      a_2<SupplyRollCageRepository> repositoryProvider,
      a_2<ErrorInterceptor> errorInterceptorProvider, a_2<Analytics> analyticsProvider) {
    return new EditRollCageProductUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * The constructor order is repository, error interceptor, analytics. The distinct types mean a
   * reordering fails to compile instead of passing silently.
   */
  public static EditRollCageProductUseCase newInstance(SupplyRollCageRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new EditRollCageProductUseCase(repository, errorInterceptor, analytics);
  }
}
