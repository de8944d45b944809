/*
 * Creates InventoryInfoAdapter instances for Dagger from two formatter providers. get() never
 * calls get() on these providers. It passes the Provider objects themselves to the adapter, which
 * can then resolve a formatter whenever it needs one.
 */
package ru.calvotor.darkstore.featureinventory.presentation.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InventoryInfoAdapter_Factory implements Factory<InventoryInfoAdapter> {
  /**
   * Both fields are raw Provider types with no type argument, so nothing in this class fixes the
   * type they return.
   */
  private final Provider dateMonthFormatterProvider;

  private final Provider dateTimeFormatterProvider;

  public InventoryInfoAdapter_Factory(
      Provider dateMonthFormatterProvider,
      Provider dateTimeFormatterProvider) {
    this.dateMonthFormatterProvider = dateMonthFormatterProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public InventoryInfoAdapter get() {
    return newInstance(dateMonthFormatterProvider, dateTimeFormatterProvider);
  }

  public static InventoryInfoAdapter_Factory create(
      Provider dateMonthFormatterProvider,
      Provider dateTimeFormatterProvider) {
    return new InventoryInfoAdapter_Factory(dateMonthFormatterProvider, dateTimeFormatterProvider);
  }

  public static InventoryInfoAdapter newInstance(
      Provider dateMonthFormatter,
      Provider dateTimeFormatter) {
    return new InventoryInfoAdapter(dateMonthFormatter, dateTimeFormatter);
  }
}
