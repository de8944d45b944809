/*
 * Constructs a SupplyInfoAdapter on each get(), giving it the month-date formatter provider
 * without resolving it.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplyInfoAdapter_Factory implements Factory<SupplyInfoAdapter> {
  private final Provider dateMonthFormatterProvider;

  public SupplyInfoAdapter_Factory(Provider dateMonthFormatterProvider) {
    this.dateMonthFormatterProvider = dateMonthFormatterProvider;
  }

  @Override
  public SupplyInfoAdapter get() {
    // No get() is called on the provider here, so constructing the adapter never triggers creation
    // of the formatter.
    return newInstance(dateMonthFormatterProvider);
  }

  public static SupplyInfoAdapter_Factory create(Provider dateMonthFormatterProvider) {
    return new SupplyInfoAdapter_Factory(dateMonthFormatterProvider);
  }

  public static SupplyInfoAdapter newInstance(Provider dateMonthFormatter) {
    return new SupplyInfoAdapter(dateMonthFormatter);
  }
}
