/*
 * Makes a new SupplyListAdapter per get() and passes it the date formatter provider unresolved.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplyListAdapter_Factory implements Factory<SupplyListAdapter> {
  private final Provider dateFormatterProvider;

  public SupplyListAdapter_Factory(Provider dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public SupplyListAdapter get() {
    // The adapter receives the provider itself, so formatter resolution happens only when the
    // adapter calls get().
    return newInstance(dateFormatterProvider);
  }

  public static SupplyListAdapter_Factory create(Provider dateFormatterProvider) {
    return new SupplyListAdapter_Factory(dateFormatterProvider);
  }

  public static SupplyListAdapter newInstance(Provider dateFormatter) {
    return new SupplyListAdapter(dateFormatter);
  }
}
