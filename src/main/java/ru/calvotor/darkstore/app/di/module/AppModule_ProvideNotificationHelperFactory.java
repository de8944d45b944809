/*
 * Supplies a NotificationHelper that AppModule assembles from three parts: a SoundManager, a
 * SettingsApiContract and a NotificationChannelStorage. get() asks the three providers in that
 * order and casts each value. It passes them to the static provideNotificationHelper, which calls
 * the module and throws NullPointerException if the module returns null. The factory keeps only
 * the module and the providers, so every get() goes through the module again.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.common.interfaces.NotificationChannelStorage;
import ru.calvotor.darkstore.common.interfaces.NotificationHelper;
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager;

import javax.inject.Provider;

public final class AppModule_ProvideNotificationHelperFactory implements Factory {
  private final AppModule module;

  /**
   * Its value is cast to SoundManager in get() and passed as the module's first argument.
   */
  private final Provider mediaPlayerProvider;

  private final Provider contractProvider;

  private final Provider notificationChannelStorageProvider;

  public AppModule_ProvideNotificationHelperFactory(AppModule module,
      Provider mediaPlayerProvider, Provider contractProvider,
      Provider notificationChannelStorageProvider) {
    this.module = module;
    this.mediaPlayerProvider = mediaPlayerProvider;
    this.contractProvider = contractProvider;
    this.notificationChannelStorageProvider = notificationChannelStorageProvider;
  }

  @Override
  public NotificationHelper get() {
    // The providers are read in constructor order. Swapping two of the same raw Provider type at
    // construction still compiles but throws ClassCastException here.
    return provideNotificationHelper(module, (SoundManager) mediaPlayerProvider.get(), (SettingsApiContract) contractProvider.get(), (NotificationChannelStorage) notificationChannelStorageProvider.get());
  }

  public static AppModule_ProvideNotificationHelperFactory create(AppModule module,
      Provider mediaPlayerProvider, Provider contractProvider,
      Provider notificationChannelStorageProvider) {
    return new AppModule_ProvideNotificationHelperFactory(module, mediaPlayerProvider, contractProvider, notificationChannelStorageProvider);
  }

  public static NotificationHelper provideNotificationHelper(AppModule module,
      SoundManager mediaPlayer, SettingsApiContract contract,
      NotificationChannelStorage notificationChannelStorage) {
    return Preconditions.checkNotNull(module.provideNotificationHelper(mediaPlayer, contract, notificationChannelStorage), "Cannot return null from a non-@Nullable @Provides method");
  }
}
