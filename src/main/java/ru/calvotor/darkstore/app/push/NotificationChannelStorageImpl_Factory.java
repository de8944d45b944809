package ru.calvotor.darkstore.app.push;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.PreferencesStorage;

import provider.InstanceProvider;

/**
 * Dagger factory for NotificationChannelStorageImpl; each get() resolves preferences and builds a
 * new storage object.
 */
public final class NotificationChannelStorageImpl_Factory implements Factory<NotificationChannelStorageImpl> {
  private final InstanceProvider preferencesProvider;

  public NotificationChannelStorageImpl_Factory(InstanceProvider preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NotificationChannelStorageImpl get() {
    return newInstance((PreferencesStorage) preferencesProvider.get());
  }

  public static NotificationChannelStorageImpl_Factory create(
      InstanceProvider preferencesProvider) {
    return new NotificationChannelStorageImpl_Factory(preferencesProvider);
  }

  /**
   * The parameter is a resolved PreferencesStorage despite its provider-style name.
   */
  public static NotificationChannelStorageImpl newInstance(
      PreferencesStorage preferencesProvider) {
    return new NotificationChannelStorageImpl(preferencesProvider);
  }
}
