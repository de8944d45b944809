/*
 * Supplies DateUtils objects to Dagger, each built on get() from the PreferencesStorage the stored
 * provider returns. The provider is consulted once per call, and newInstance lets callers pass a
 * storage object directly.
 */
package ru.calvotor.darkstore.common.utils;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.PreferencesStorage;

import javax.inject.Provider;

public final class DateUtils_Factory implements Factory {
  private final Provider preferencesProvider;

  public DateUtils_Factory(Provider preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static DateUtils_Factory create(Provider preferencesProvider) {
    return new DateUtils_Factory(preferencesProvider);
  }

  public static DateUtils newInstance(PreferencesStorage preferences) {
    return new DateUtils(preferences);
  }

  @Override
  public DateUtils get() {
    return newInstance((PreferencesStorage) preferencesProvider.get());
  }
}
