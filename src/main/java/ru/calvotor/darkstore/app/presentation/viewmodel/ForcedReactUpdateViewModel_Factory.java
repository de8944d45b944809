/*
 * Builds ForcedReactUpdateViewModel instances for injection by resolving the unsubscribe-push use
 * case from its provider on every get() call and passing it to the constructor.
 */
package ru.calvotor.darkstore.app.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.app.domain.usecase.UnsubscribePushUseCase;

import javax.inject.Provider;

public final class ForcedReactUpdateViewModel_Factory implements Factory<ForcedReactUpdateViewModel> {
  private final Provider unsubscribePushUseCaseProvider;

  public ForcedReactUpdateViewModel_Factory(
      Provider unsubscribePushUseCaseProvider) {
    this.unsubscribePushUseCaseProvider = unsubscribePushUseCaseProvider;
  }

  @Override
  public ForcedReactUpdateViewModel get() {
    // The cast throws ClassCastException if the provider yields something other than an
    // UnsubscribePushUseCase. Resolution happens before construction, so a failing provider stops
    // the view model from being built.
    return newInstance((UnsubscribePushUseCase) unsubscribePushUseCaseProvider.get());
  }

  public static ForcedReactUpdateViewModel_Factory create(
      Provider unsubscribePushUseCaseProvider) {
    return new ForcedReactUpdateViewModel_Factory(unsubscribePushUseCaseProvider);
  }

  public static ForcedReactUpdateViewModel newInstance(UnsubscribePushUseCase unsubscribePushUseCase) {
    return new ForcedReactUpdateViewModel(unsubscribePushUseCase);
  }
}
