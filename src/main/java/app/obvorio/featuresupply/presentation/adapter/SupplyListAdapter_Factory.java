/*
 * Builds SupplyListAdapter objects for Dagger, each holding the same SimpleDateFormat provider
 * that was given to create().
 */
package app.obvorio.featuresupply.presentation.adapter;

import dagger.internal.Factory;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

public final class SupplyListAdapter_Factory implements Factory<SupplyListAdapter> {
  private final Provider<SimpleDateFormat> dateFormatterProvider;

  public SupplyListAdapter_Factory(Provider<SimpleDateFormat> dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public SupplyListAdapter get() {
    // Resolving the date formatter is left to the adapter; this factory never calls get() on the
    // provider.
    return new SupplyListAdapter(dateFormatterProvider);
  }

  public static Factory<SupplyListAdapter> create(
      Provider<SimpleDateFormat> dateFormatterProvider) {
    return new SupplyListAdapter_Factory(dateFormatterProvider);
  }
}
