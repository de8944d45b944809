/*
 * Supplies a MessagingTokenProcessor from AppModule with no further dependencies: get() delegates
 * to the static provideMessagingTokenProcessor, which calls the module and throws
 * NullPointerException if it gets null.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.common.interfaces.MessagingTokenProcessor;

public final class AppModule_ProvideMessagingTokenProcessorFactory implements Factory {
  private final AppModule module;

  public AppModule_ProvideMessagingTokenProcessorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MessagingTokenProcessor get() {
    // Each call reaches the module again; whether the same processor comes back depends on the
    // module method, not on this factory.
    return provideMessagingTokenProcessor(module);
  }

  public static AppModule_ProvideMessagingTokenProcessorFactory create(AppModule module) {
    return new AppModule_ProvideMessagingTokenProcessorFactory(module);
  }

  public static MessagingTokenProcessor provideMessagingTokenProcessor(AppModule module) {
    return Preconditions.checkNotNull(module.provideMessagingTokenProcessor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
