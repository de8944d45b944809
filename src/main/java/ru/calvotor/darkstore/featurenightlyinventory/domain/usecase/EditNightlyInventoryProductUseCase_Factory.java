/*
 * Builds EditNightlyInventoryProductUseCase objects for Dagger from providers of the nightly
 * inventory repository, the error interceptor and analytics. get() pulls one object from each
 * provider per call and passes them to newInstance. Every injection therefore gets its own use
 * case, while the repository, interceptor and analytics objects are whatever their providers
 * return.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featurenightlyinventory.domain.repository.NightlyInventoryRepository;

import javax.inject.Provider;

public final class EditNightlyInventoryProductUseCase_Factory implements Factory<EditNightlyInventoryProductUseCase> {
  private final Provider<NightlyInventoryRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Only stores the providers; resolving them here would fix one set of dependencies for every use
   * case the factory builds.
   */
  public EditNightlyInventoryProductUseCase_Factory(
      Provider<NightlyInventoryRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public EditNightlyInventoryProductUseCase get() {
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static EditNightlyInventoryProductUseCase_Factory create(
      Provider<NightlyInventoryRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new EditNightlyInventoryProductUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Static constructor call that needs no factory; parameter order matches the order used in
   * get().
   */
  public static EditNightlyInventoryProductUseCase newInstance(
      NightlyInventoryRepository repository, ErrorInterceptor errorInterceptor,
      Analytics analytics) {
    return new EditNightlyInventoryProductUseCase(repository, errorInterceptor, analytics);
  }
}
