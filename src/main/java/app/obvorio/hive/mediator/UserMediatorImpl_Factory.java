/*
 * Builds UserMediatorImpl for Dagger from three use-case providers. The constructor stores them,
 * create() is the entry point the graph calls, and get() hands the providers themselves to each
 * new mediator. Because providers rather than resolved use cases are passed, the mediator decides
 * when, and how often, each use case is obtained.
 */
package app.obvorio.hive.mediator;

import app.obvorio.hive.domain.usecase.DeletePushTokenUseCase;
import app.obvorio.hive.domain.usecase.RequestLogoutUseCase;
import app.obvorio.hive.domain.usecase.SendPushTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserMediatorImpl_Factory implements Factory<UserMediatorImpl> {
  private final Provider<SendPushTokenUseCase> sendPushTokenUseCaseProvider;

  private final Provider<DeletePushTokenUseCase> deletePushTokenUseCaseProvider;

  private final Provider<RequestLogoutUseCase> requestLogoutUseCaseProvider;

  public UserMediatorImpl_Factory(
      Provider<SendPushTokenUseCase> sendPushTokenUseCaseProvider,
      Provider<DeletePushTokenUseCase> deletePushTokenUseCaseProvider,
      Provider<RequestLogoutUseCase> requestLogoutUseCaseProvider) {
    this.sendPushTokenUseCaseProvider = sendPushTokenUseCaseProvider;
    this.deletePushTokenUseCaseProvider = deletePushTokenUseCaseProvider;
    this.requestLogoutUseCaseProvider = requestLogoutUseCaseProvider;
  }

  @Override
  public UserMediatorImpl get() {
    // Returns a new mediator on every call. No use case is resolved here, so a failing use-case
    // binding surfaces only when the mediator calls get() on it.
    return new UserMediatorImpl(sendPushTokenUseCaseProvider, deletePushTokenUseCaseProvider, requestLogoutUseCaseProvider);
  }

  public static Factory<UserMediatorImpl> create(
      Provider<SendPushTokenUseCase> sendPushTokenUseCaseProvider,
      Provider<DeletePushTokenUseCase> deletePushTokenUseCaseProvider,
      Provider<RequestLogoutUseCase> requestLogoutUseCaseProvider) {
    return new UserMediatorImpl_Factory(sendPushTokenUseCaseProvider, deletePushTokenUseCaseProvider, requestLogoutUseCaseProvider);
  }
}
