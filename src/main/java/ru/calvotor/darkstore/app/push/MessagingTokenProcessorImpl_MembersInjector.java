/*
 * Fills three fields of an existing MessagingTokenProcessorImpl. The send-token use case is handed
 * over as a Provider, while the application Context and account storage are resolved once per
 * injection and stored as instances. The processor therefore holds the provider itself and chooses
 * when to resolve the use case, whereas the context and storage are fixed at injection time.
 */
package ru.calvotor.darkstore.app.push;

import android.content.Context;

import ru.calvotor.darkstore.common.data.AccountStorage;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MessagingTokenProcessorImpl_MembersInjector implements MembersInjector {
  private final Provider sendMessagingTokenUseCaseProvider;

  private final Provider appContextProvider;

  private final Provider accountStorageProvider;

  public MessagingTokenProcessorImpl_MembersInjector(
      Provider sendMessagingTokenUseCaseProvider,
      Provider appContextProvider, Provider accountStorageProvider) {
    this.sendMessagingTokenUseCaseProvider = sendMessagingTokenUseCaseProvider;
    this.appContextProvider = appContextProvider;
    this.accountStorageProvider = accountStorageProvider;
  }

  public static MembersInjector create(
      Provider sendMessagingTokenUseCaseProvider,
      Provider appContextProvider, Provider accountStorageProvider) {
    return new MessagingTokenProcessorImpl_MembersInjector(sendMessagingTokenUseCaseProvider, appContextProvider, accountStorageProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast fails with ClassCastException for any object that is not a
    // MessagingTokenProcessorImpl.
    injectMembers((MessagingTokenProcessorImpl) instance);
  }

  public void injectMembers(MessagingTokenProcessorImpl instance) {
    // This field is stored first. It is never resolved here, so the use-case binding cannot
    // interrupt injection. The context and storage providers are each called once, in that order.
    injectSendMessagingTokenUseCaseProvider(instance, sendMessagingTokenUseCaseProvider);
    injectAppContext(instance, (Context) appContextProvider.get());
    injectAccountStorage(instance, (AccountStorage) accountStorageProvider.get());
  }

  public static void injectSendMessagingTokenUseCaseProvider(MessagingTokenProcessorImpl instance,
      Provider sendMessagingTokenUseCaseProvider) {
    // Stores the provider object rather than a use case.
    instance.sendMessagingTokenUseCaseProvider = sendMessagingTokenUseCaseProvider;
  }

  public static void injectAppContext(MessagingTokenProcessorImpl instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectAccountStorage(MessagingTokenProcessorImpl instance,
      AccountStorage accountStorage) {
    instance.accountStorage = accountStorage;
  }
}
