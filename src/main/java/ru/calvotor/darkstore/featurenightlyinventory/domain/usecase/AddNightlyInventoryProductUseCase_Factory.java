/*
 * Builds AddNightlyInventoryProductUseCase objects for Dagger from providers of the repository,
 * the error interceptor and analytics. get() resolves all three providers on each call and passes
 * the results to newInstance, which calls the use case constructor directly. create() only wraps
 * the providers in a new factory.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featurenightlyinventory.domain.repository.NightlyInventoryRepository;

import javax.inject.Provider;

public final class AddNightlyInventoryProductUseCase_Factory implements Factory<AddNightlyInventoryProductUseCase> {
  private final Provider<NightlyInventoryRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  public AddNightlyInventoryProductUseCase_Factory(
      Provider<NightlyInventoryRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AddNightlyInventoryProductUseCase get() {
    // Providers are resolved in repository, error interceptor, analytics order, which matches the
    // constructor's parameter order; a new use case is built on every call.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static AddNightlyInventoryProductUseCase_Factory create(
      Provider<NightlyInventoryRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new AddNightlyInventoryProductUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Lets code that already holds the three objects build the use case without any providers.
   */
  public static AddNightlyInventoryProductUseCase newInstance(NightlyInventoryRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new AddNightlyInventoryProductUseCase(repository, errorInterceptor, analytics);
  }
}
