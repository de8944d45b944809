/*
 * Builds NotificationChannelStorageImpl instances for injection by resolving PreferencesStorage
 * from its provider on each get() call and passing it to the constructor.
 */
package ru.calvotor.darkstore.app.push;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.PreferencesStorage;

import javax.inject.Provider;

public final class NotificationChannelStorageImpl_Factory implements Factory<NotificationChannelStorageImpl> {
  private final Provider preferencesProvider;

  public NotificationChannelStorageImpl_Factory(Provider preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NotificationChannelStorageImpl get() {
    // A provider yielding a non-PreferencesStorage object makes this cast throw ClassCastException
    // before construction.
    return newInstance((PreferencesStorage) preferencesProvider.get());
  }

  public static NotificationChannelStorageImpl_Factory create(
      Provider preferencesProvider) {
    return new NotificationChannelStorageImpl_Factory(preferencesProvider);
  }

  public static NotificationChannelStorageImpl newInstance(
      PreferencesStorage preferences) {
    return new NotificationChannelStorageImpl(preferences);
  }
}
