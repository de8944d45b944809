package ru.calvotor.darkstore.featurewriteoff.presentation.adapter;

import dagger.internal.Factory;

import w3.DateFormatProvider;

/**
 * The formatter provider is passed on unread, so nothing is fetched at get() time.
 */
public final class WriteOffTaskListAdapter_Factory implements Factory {
  private final DateFormatProvider dateFormatterProvider;

  public WriteOffTaskListAdapter_Factory(DateFormatProvider dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  public static WriteOffTaskListAdapter_Factory create(DateFormatProvider dateFormatterProvider) {
    return new WriteOffTaskListAdapter_Factory(dateFormatterProvider);
  }

  /**
   * Each call builds a new adapter that shares the given provider rather than a fixed formatter.
   */
  public static WriteOffTaskListAdapter newInstance(DateFormatProvider dateFormatter) {
    return new WriteOffTaskListAdapter(dateFormatter);
  }

  @Override
  public WriteOffTaskListAdapter get() {
    // the adapter takes the provider itself
    return newInstance(dateFormatterProvider);
  }
}
