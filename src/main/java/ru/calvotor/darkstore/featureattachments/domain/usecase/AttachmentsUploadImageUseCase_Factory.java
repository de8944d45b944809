package ru.calvotor.darkstore.featureattachments.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.featuresupply.domain.ImagesRepository;

import providers.DateFormatProvider;

/**
 * Builds a new AttachmentsUploadImageUseCase on every get() and resolves all three providers each
 * time.
 */
public final class AttachmentsUploadImageUseCase_Factory implements Factory<AttachmentsUploadImageUseCase> {
  private final DateFormatProvider repositoryProvider;

  private final DateFormatProvider errorInterceptorProvider;

  private final DateFormatProvider analyticsProvider;

  public AttachmentsUploadImageUseCase_Factory(DateFormatProvider repositoryProvider,
      DateFormatProvider errorInterceptorProvider, DateFormatProvider analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorInterceptorProvider = errorInterceptorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AttachmentsUploadImageUseCase get() {
    // The casts run at call time, so a wrongly bound provider shows up here as ClassCastException.
    // The argument order follows the constructor: repository, error interceptor, analytics.
    return newInstance((ImagesRepository) repositoryProvider.get(), (ErrorInterceptor) errorInterceptorProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static AttachmentsUploadImageUseCase_Factory create(
      DateFormatProvider repositoryProvider, DateFormatProvider errorInterceptorProvider,
      DateFormatProvider analyticsProvider) {
    return new AttachmentsUploadImageUseCase_Factory(repositoryProvider, errorInterceptorProvider, analyticsProvider);
  }

  public static AttachmentsUploadImageUseCase newInstance(ImagesRepository repository,
      ErrorInterceptor errorInterceptor, Analytics analytics) {
    return new AttachmentsUploadImageUseCase(repository, errorInterceptor, analytics);
  }
}
