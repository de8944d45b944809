package ru.calvotor.darkstore.featuresupply.presentation.adapter;

import dagger.internal.Factory;

import w3.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupplyPackageInfoAdapter_Factory implements Factory<SupplyPackageInfoAdapter> {
  // Raw type, so the element type of the formatter is not checked at compile time.
  private final a_2 dateFormatterProvider;

  public SupplyPackageInfoAdapter_Factory(
      a_2 dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public SupplyPackageInfoAdapter get() {
    // The adapter receives the provider itself, not a resolved value
    return newInstance(dateFormatterProvider);
  }

  public static SupplyPackageInfoAdapter_Factory create(
      a_2 dateFormatterProvider) {
    return new SupplyPackageInfoAdapter_Factory(dateFormatterProvider);
  }

  // Passes the holder on unresolved, so the adapter decides when, and whether, to read the date
  // formatter.
  public static SupplyPackageInfoAdapter newInstance(a_2 dateFormatter) {
    return new SupplyPackageInfoAdapter(dateFormatter);
  }
}
