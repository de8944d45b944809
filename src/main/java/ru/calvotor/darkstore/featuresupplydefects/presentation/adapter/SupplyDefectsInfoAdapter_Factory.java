/*
 * Builds SupplyDefectsInfoAdapter instances for Dagger by passing the held date-formatter Provider
 * into each new adapter unresolved.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplyDefectsInfoAdapter_Factory implements Factory<SupplyDefectsInfoAdapter> {
  /**
   * Raw-typed, so the formatter type is not fixed here; get never calls get on it.
   */
  private final Provider dateFormatterProvider;

  public SupplyDefectsInfoAdapter_Factory(Provider dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public SupplyDefectsInfoAdapter get() {
    // The adapter receives the provider itself, not a resolved value
    return newInstance(dateFormatterProvider);
  }

  public static SupplyDefectsInfoAdapter_Factory create(
      Provider dateFormatterProvider) {
    return new SupplyDefectsInfoAdapter_Factory(dateFormatterProvider);
  }

  /**
   * Each call constructs a new adapter; nothing is cached.
   */
  public static SupplyDefectsInfoAdapter newInstance(Provider dateFormatterProvider) {
    return new SupplyDefectsInfoAdapter(dateFormatterProvider);
  }
}
