/*
 * Builds AttachmentsUploadPdfUseCase for Dagger; it takes the same three dependencies as the image
 * upload use case, including ImagesRepository, and pulls them from providers on every get().
 */
package ru.calvotor.darkstore.featureattachments.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupply.domain.ImagesRepository;

import javax.inject.Provider;

public final class AttachmentsUploadPdfUseCase_Factory implements Factory<AttachmentsUploadPdfUseCase> {
  private final Provider repositoryProvider;

  private final Provider errorInterceptorProvider;

  private final Provider analyticsProvider;

  public AttachmentsUploadPdfUseCase_Factory(Provider repositoryProvider,
      Provider errorInterceptorProvider, Provider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AttachmentsUploadPdfUseCase get() {
    // Providers are queried in constructor parameter order; whether each call returns a shared or
    // a new object depends on how that binding is scoped in Dagger.
    return newInstance((ImagesRepository) repositoryProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static AttachmentsUploadPdfUseCase_Factory create(
      Provider repositoryProvider, Provider errorInterceptorProvider,
      Provider analyticsProvider) {
    return new AttachmentsUploadPdfUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static AttachmentsUploadPdfUseCase newInstance(ImagesRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new AttachmentsUploadPdfUseCase(repository, errorInterceptor, analytics);
  }
}
