/*
 * Builds SupplyInfoAdapter objects for Dagger, passing each one the SimpleDateFormat provider it
 * was created with.
 */
package app.obvorio.featuresupply.presentation.adapter;

import dagger.internal.Factory;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

public final class SupplyInfoAdapter_Factory implements Factory<SupplyInfoAdapter> {
  private final Provider<SimpleDateFormat> dateMonthFormatterProvider;

  public SupplyInfoAdapter_Factory(Provider<SimpleDateFormat> dateMonthFormatterProvider) {
    this.dateMonthFormatterProvider = dateMonthFormatterProvider;
  }

  @Override
  public SupplyInfoAdapter get() {
    // The provider itself is passed, not a formatter, so no SimpleDateFormat is obtained until the
    // adapter calls get() on it.
    return new SupplyInfoAdapter(dateMonthFormatterProvider);
  }

  public static Factory<SupplyInfoAdapter> create(
      Provider<SimpleDateFormat> dateMonthFormatterProvider) {
    return new SupplyInfoAdapter_Factory(dateMonthFormatterProvider);
  }
}
