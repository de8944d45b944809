package ru.calvotor.darkstore.featureinventory.presentation.adapter;

import dagger.internal.Factory;

import provider.DateFormatProvider;

public final class InventoryInfoAdapter_Factory implements Factory<InventoryInfoAdapter> {
  private final DateFormatProvider dateMonthFormatterProvider;

  private final DateFormatProvider dateTimeFormatterProvider;

  public InventoryInfoAdapter_Factory(
      DateFormatProvider dateMonthFormatterProvider,
      DateFormatProvider dateTimeFormatterProvider) {
    this.dateMonthFormatterProvider = dateMonthFormatterProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public InventoryInfoAdapter get() {
    // Both providers are passed through unresolved: the adapter receives the provider objects and
    // get() is never called on them here. The month formatter comes first. Both parameters have
    // the same raw type, so swapping them still compiles.
    return newInstance(dateMonthFormatterProvider, dateTimeFormatterProvider);
  }

  public static InventoryInfoAdapter_Factory create(
      DateFormatProvider dateMonthFormatterProvider,
      DateFormatProvider dateTimeFormatterProvider) {
    return new InventoryInfoAdapter_Factory(dateMonthFormatterProvider, dateTimeFormatterProvider);
  }

  public static InventoryInfoAdapter newInstance(
      DateFormatProvider dateMonthFormatter,
      DateFormatProvider dateTimeFormatter) {
    return new InventoryInfoAdapter(dateMonthFormatter, dateTimeFormatter);
  }
}
