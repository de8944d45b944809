package ru.calvotor.darkstore.common.utils;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.PreferencesStorage;

import w3.a_2;

public final class DateUtils_Factory implements Factory {
  private final a_2 preferencesProvider;

  public DateUtils_Factory(a_2 preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static DateUtils_Factory create(a_2 preferencesProvider) {
    return new DateUtils_Factory(preferencesProvider);
  }

  /**
   * Each get() builds a new DateUtils over whatever PreferencesStorage the source returns at that
   * moment.
   */
  public static DateUtils newInstance(PreferencesStorage preferences) {
    return new DateUtils(preferences);
  }

  @Override
  public DateUtils get() {
    return newInstance((PreferencesStorage) preferencesProvider.get());
  }
}
