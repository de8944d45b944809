/*
 * Builds ParcelPlacementInfoAdapter objects from a date formatter provider that is fixed when the
 * factory is constructed.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParcelPlacementInfoAdapter_Factory implements Factory<ParcelPlacementInfoAdapter> {
  private final Provider dateFormatterProvider;

  public ParcelPlacementInfoAdapter_Factory(Provider dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public ParcelPlacementInfoAdapter get() {
    // The provider itself, not a resolved formatter, is passed to the adapter, so every adapter
    // from this factory shares the same provider and can fetch a formatter when it needs one.
    return newInstance(dateFormatterProvider);
  }

  public static ParcelPlacementInfoAdapter_Factory create(
      Provider dateFormatterProvider) {
    return new ParcelPlacementInfoAdapter_Factory(dateFormatterProvider);
  }

  public static ParcelPlacementInfoAdapter newInstance(Provider dateFormatter) {
    return new ParcelPlacementInfoAdapter(dateFormatter);
  }
}
