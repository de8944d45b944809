/*
 * Builds AttachmentsUploadImageUseCase for Dagger from providers of the images repository, error
 * interceptor and analytics, resolving all three afresh on each get() call.
 */
package ru.calvotor.darkstore.featureattachments.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupply.domain.ImagesRepository;

import javax.inject.Provider;

public final class AttachmentsUploadImageUseCase_Factory implements Factory<AttachmentsUploadImageUseCase> {
  /**
   * Stored as a raw Provider, so its value is cast to ImagesRepository in get(); a mismatched
   * binding shows up as ClassCastException there rather than when the factory is created.
   */
  private final Provider repositoryProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public AttachmentsUploadImageUseCase_Factory(Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AttachmentsUploadImageUseCase get() {
    return newInstance((ImagesRepository) repositoryProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static AttachmentsUploadImageUseCase_Factory create(
      Provider repositoryProvider, Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    return new AttachmentsUploadImageUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  /**
   * Static entry point used by get(); it also lets a caller construct the use case from
   * dependencies it already holds.
   */
  public static AttachmentsUploadImageUseCase newInstance(ImagesRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new AttachmentsUploadImageUseCase(repository, errorInterceptor, analytics);
  }
}
