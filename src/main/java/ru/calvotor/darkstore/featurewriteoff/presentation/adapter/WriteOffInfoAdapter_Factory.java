/*
 * Builds WriteOffInfoAdapter objects for Dagger from two formatter providers, one for dates with
 * months and one for dates with times. Neither provider is read here. Both are passed on as they
 * are, so the adapter gets a formatter only when it calls get() itself.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WriteOffInfoAdapter_Factory implements Factory {
  private final Provider dateMonthFormatterProvider;

  private final Provider dateTimeFormatterProvider;

  public WriteOffInfoAdapter_Factory(Provider dateMonthFormatterProvider,
      Provider dateTimeFormatterProvider) {
    this.dateMonthFormatterProvider = dateMonthFormatterProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  /**
   * The first argument goes to the date-month slot and the second to the date-time slot. Both have
   * the raw Provider type, so swapping them compiles without error.
   */
  public static WriteOffInfoAdapter_Factory create(Provider dateMonthFormatterProvider,
      Provider dateTimeFormatterProvider) {
    return new WriteOffInfoAdapter_Factory(dateMonthFormatterProvider, dateTimeFormatterProvider);
  }

  /**
   * The parameters are Provider objects, not formatters, so a caller must wrap plain formatter
   * values before using this path.
   */
  public static WriteOffInfoAdapter newInstance(Provider dateFormatter,
      Provider dateTimeFormatter) {
    return new WriteOffInfoAdapter(dateFormatter, dateTimeFormatter);
  }

  @Override
  public WriteOffInfoAdapter get() {
    // the adapter takes the providers themselves
    return newInstance(dateMonthFormatterProvider, dateTimeFormatterProvider);
  }
}
