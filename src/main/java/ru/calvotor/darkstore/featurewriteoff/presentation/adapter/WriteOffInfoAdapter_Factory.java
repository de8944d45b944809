package ru.calvotor.darkstore.featurewriteoff.presentation.adapter;

import dagger.internal.Factory;

import w3.DateFormatProvider;

/**
 * No value is read at get() time. The adapter receives both providers unread.
 */
public final class WriteOffInfoAdapter_Factory implements Factory {
  private final DateFormatProvider dateMonthFormatterProvider;

  private final DateFormatProvider dateTimeFormatterProvider;

  public WriteOffInfoAdapter_Factory(DateFormatProvider dateMonthFormatterProvider,
      DateFormatProvider dateTimeFormatterProvider) {
    this.dateMonthFormatterProvider = dateMonthFormatterProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  public static WriteOffInfoAdapter_Factory create(DateFormatProvider dateMonthFormatterProvider,
      DateFormatProvider dateTimeFormatterProvider) {
    return new WriteOffInfoAdapter_Factory(dateMonthFormatterProvider, dateTimeFormatterProvider);
  }

  /**
   * Positional: the month formatter comes first, then the date-time formatter. Both share a type,
   * so the compiler would not notice a swap.
   */
  public static WriteOffInfoAdapter newInstance(DateFormatProvider dateFormatter,
      DateFormatProvider dateTimeFormatter) {
    return new WriteOffInfoAdapter(dateFormatter, dateTimeFormatter);
  }

  @Override
  public WriteOffInfoAdapter get() {
    // the adapter takes the providers themselves
    return newInstance(dateMonthFormatterProvider, dateTimeFormatterProvider);
  }
}
