/*
 * Supplies UserMediatorImpl objects by forwarding two providers unchanged instead of resolving
 * them, so the mediator receives the providers and decides when to call get on them.
 */
package ru.calvotor.darkstore.app.mediator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserMediatorImpl_Factory implements Factory<UserMediatorImpl> {
  /**
   * Raw Provider types, so nothing here checks what they produce.
   */
  private final Provider deletePushTokenUseCaseProvider;

  private final Provider requestLogoutUseCaseProvider;

  public UserMediatorImpl_Factory(Provider deletePushTokenUseCaseProvider,
      Provider requestLogoutUseCaseProvider) {
    this.deletePushTokenUseCaseProvider = deletePushTokenUseCaseProvider;
    this.requestLogoutUseCaseProvider = requestLogoutUseCaseProvider;
  }

  @Override
  public UserMediatorImpl get() {
    // No get call happens here, so building the mediator creates neither dependency. The same two
    // provider objects go to every mediator this factory builds.
    return newInstance(deletePushTokenUseCaseProvider, requestLogoutUseCaseProvider);
  }

  public static UserMediatorImpl_Factory create(
      Provider deletePushTokenUseCaseProvider,
      Provider requestLogoutUseCaseProvider) {
    return new UserMediatorImpl_Factory(deletePushTokenUseCaseProvider, requestLogoutUseCaseProvider);
  }

  public static UserMediatorImpl newInstance(
      Provider deletePushTokenUseCaseProvider,
      Provider requestLogoutUseCaseProvider) {
    return new UserMediatorImpl(deletePushTokenUseCaseProvider, requestLogoutUseCaseProvider);
  }
}
