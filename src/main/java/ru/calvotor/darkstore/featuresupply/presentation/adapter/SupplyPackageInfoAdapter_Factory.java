/*
 * Builds a SupplyPackageInfoAdapter around a date formatter provider. Unlike the image-loader
 * adapter factories, get never resolves its provider: the raw provider itself is passed through
 * newInstance into the adapter's constructor, which leaves resolution to the adapter. create wraps
 * the provider in a new factory.
 */
package ru.calvotor.darkstore.featuresupply.presentation.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupplyPackageInfoAdapter_Factory implements Factory<SupplyPackageInfoAdapter> {
  private final Provider dateFormatterProvider;

  public SupplyPackageInfoAdapter_Factory(
      Provider dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public SupplyPackageInfoAdapter get() {
    // The adapter receives the provider itself, not a resolved value
    return newInstance(dateFormatterProvider);
  }

  public static SupplyPackageInfoAdapter_Factory create(
      Provider dateFormatterProvider) {
    return new SupplyPackageInfoAdapter_Factory(dateFormatterProvider);
  }

  public static SupplyPackageInfoAdapter newInstance(Provider dateFormatter) {
    return new SupplyPackageInfoAdapter(dateFormatter);
  }
}
