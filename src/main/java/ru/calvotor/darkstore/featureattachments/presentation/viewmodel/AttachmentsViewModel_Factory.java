/*
 * Creates AttachmentsViewModel objects for Dagger. The three use-case providers are stored untyped
 * and passed straight into the view model, which is left to resolve them. The data state is the
 * only dependency resolved here, once per get(). create() and the constructor only record
 * providers, and nothing is built until get() or newInstance() runs.
 */
package ru.calvotor.darkstore.featureattachments.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featureattachments.domain.datastate.AttachmentsDataState;

import javax.inject.Provider;

public final class AttachmentsViewModel_Factory implements Factory<AttachmentsViewModel> {
  private final Provider uploadPdfUseCaseProvider;

  private final Provider uploadImageUseCaseProvider;

  private final Provider finishFlowImageUseCaseProvider;

  private final Provider<AttachmentsDataState> dataStateProvider;

  public AttachmentsViewModel_Factory(Provider uploadPdfUseCaseProvider,
      Provider uploadImageUseCaseProvider,
      Provider finishFlowImageUseCaseProvider,
      Provider<AttachmentsDataState> dataStateProvider) {
    this.uploadPdfUseCaseProvider = uploadPdfUseCaseProvider;
    this.uploadImageUseCaseProvider = uploadImageUseCaseProvider;
    this.finishFlowImageUseCaseProvider = finishFlowImageUseCaseProvider;
    this.dataStateProvider = dataStateProvider;
  }

  @Override
  public AttachmentsViewModel get() {
    // Argument order must match newInstance and the view model constructor: PDF upload, image
    // upload, finish flow, then data state. Swapping two of the raw providers would still compile,
    // because they share one type.
    return newInstance(uploadPdfUseCaseProvider, uploadImageUseCaseProvider, finishFlowImageUseCaseProvider, dataStateProvider.get());
  }

  public static AttachmentsViewModel_Factory create(
      Provider uploadPdfUseCaseProvider,
      Provider uploadImageUseCaseProvider,
      Provider finishFlowImageUseCaseProvider,
      Provider<AttachmentsDataState> dataStateProvider) {
    return new AttachmentsViewModel_Factory(uploadPdfUseCaseProvider, uploadImageUseCaseProvider, finishFlowImageUseCaseProvider, dataStateProvider);
  }

  public static AttachmentsViewModel newInstance(Provider uploadPdfUseCaseProvider,
      Provider uploadImageUseCaseProvider, Provider finishFlowImageUseCaseProvider,
      AttachmentsDataState dataState) {
    return new AttachmentsViewModel(uploadPdfUseCaseProvider, uploadImageUseCaseProvider, finishFlowImageUseCaseProvider, dataState);
  }
}
