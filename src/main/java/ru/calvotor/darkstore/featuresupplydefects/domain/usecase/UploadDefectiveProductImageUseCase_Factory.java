/*
 * Builds UploadDefectiveProductImageUseCase objects. Its repository is an ImagesRepository
 * imported from the featuresupply domain package, not a repository from featuresupplydefects. The
 * repository, error interceptor and analytics providers are fixed at construction, and get() reads
 * them in that order to call newInstance.
 */
package ru.calvotor.darkstore.featuresupplydefects.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupply.domain.ImagesRepository;

import javax.inject.Provider;

public final class UploadDefectiveProductImageUseCase_Factory implements Factory<UploadDefectiveProductImageUseCase> {
  private final Provider<ImagesRepository> repositoryProvider;

  private final Provider<ErrorInterceptor> errorInterceptorProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The constructor keeps only references to the providers. Nothing is resolved until get() is
   * called.
   */
  public UploadDefectiveProductImageUseCase_Factory(
      Provider<ImagesRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UploadDefectiveProductImageUseCase get() {
    // The repository value is taken first, so its provider runs before the other two. Every call
    // yields a new use case instance.
    return newInstance(repositoryProvider.get(), errorInterceptorProvider.get(), analyticsProvider.get());
  }

  public static UploadDefectiveProductImageUseCase_Factory create(
      Provider<ImagesRepository> repositoryProvider,
      Provider<ErrorInterceptor> errorInterceptorProvider,
      Provider<Analytics> analyticsProvider) {
    return new UploadDefectiveProductImageUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Pairs an ImagesRepository with the interceptor and analytics directly, skipping the provider
   * fields.
   */
  public static UploadDefectiveProductImageUseCase newInstance(ImagesRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new UploadDefectiveProductImageUseCase(repository, errorInterceptor, analytics);
  }
}
