/*
 * Builds NotificationHelperImpl instances for injection from four providers: the application
 * Context, a SoundManager, the settings API contract and the notification channel storage. Each
 * get() resolves all four and passes them through newInstance to the constructor. create() and the
 * constructor only store the providers.
 */
package ru.calvotor.darkstore.app.push;

import android.content.Context;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.NotificationChannelStorage;
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager;

import javax.inject.Provider;

public final class NotificationHelperImpl_Factory implements Factory<NotificationHelperImpl> {
  private final Provider appContextProvider;

  /**
   * This provider is cast to SoundManager and handed to the constructor as its mediaPlayer
   * argument.
   */
  private final Provider mediaPlayerProvider;

  private final Provider contractProvider;

  private final Provider notificationChannelStorageProvider;

  public NotificationHelperImpl_Factory(Provider appContextProvider,
      Provider mediaPlayerProvider, Provider contractProvider,
      Provider notificationChannelStorageProvider) {
    this.appContextProvider = appContextProvider;
    this.mediaPlayerProvider = mediaPlayerProvider;
    this.contractProvider = contractProvider;
    this.notificationChannelStorageProvider = notificationChannelStorageProvider;
  }

  @Override
  public NotificationHelperImpl get() {
    // The providers are called left to right in field order. A wrong type from any of them throws
    // ClassCastException, and the providers after it are not called.
    return newInstance((Context) appContextProvider.get(), (SoundManager) mediaPlayerProvider.get(), (SettingsApiContract) contractProvider.get(), (NotificationChannelStorage) notificationChannelStorageProvider.get());
  }

  public static NotificationHelperImpl_Factory create(Provider appContextProvider,
      Provider mediaPlayerProvider, Provider contractProvider,
      Provider notificationChannelStorageProvider) {
    return new NotificationHelperImpl_Factory(appContextProvider, mediaPlayerProvider, contractProvider, notificationChannelStorageProvider);
  }

  /**
   * Direct entry point for callers that already hold all four dependencies; no provider is
   * involved.
   */
  public static NotificationHelperImpl newInstance(Context appContext,
      SoundManager mediaPlayer, SettingsApiContract contract,
      NotificationChannelStorage notificationChannelStorage) {
    return new NotificationHelperImpl(appContext, mediaPlayer, contract, notificationChannelStorage);
  }
}
