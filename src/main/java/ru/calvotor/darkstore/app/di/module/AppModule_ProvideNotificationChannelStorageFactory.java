/*
 * Supplies a NotificationChannelStorage that AppModule builds over a PreferencesStorage. get()
 * takes the PreferencesStorage from preferencesProvider and hands it to the static
 * provideNotificationChannelStorage, which calls the module and throws NullPointerException on a
 * null result. The factory itself stores no channel data.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.common.interfaces.NotificationChannelStorage;

import javax.inject.Provider;

public final class AppModule_ProvideNotificationChannelStorageFactory implements Factory {
  private final AppModule module;

  /**
   * Must yield a PreferencesStorage; any other value fails the cast in get().
   */
  private final Provider preferencesProvider;

  public AppModule_ProvideNotificationChannelStorageFactory(AppModule module,
      Provider preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NotificationChannelStorage get() {
    return provideNotificationChannelStorage(module, (PreferencesStorage) preferencesProvider.get());
  }

  public static AppModule_ProvideNotificationChannelStorageFactory create(AppModule module,
      Provider preferencesProvider) {
    return new AppModule_ProvideNotificationChannelStorageFactory(module, preferencesProvider);
  }

  /**
   * Can be called without a factory instance when the PreferencesStorage is already at hand.
   */
  public static NotificationChannelStorage provideNotificationChannelStorage(AppModule module,
      PreferencesStorage preferences) {
    return Preconditions.checkNotNull(module.provideNotificationChannelStorage(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
