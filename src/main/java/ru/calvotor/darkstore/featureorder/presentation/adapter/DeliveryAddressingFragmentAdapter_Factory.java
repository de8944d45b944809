/*
 * Builds DeliveryAddressingFragmentAdapter instances for Dagger from one date formatter provider,
 * which is passed on whole rather than resolved.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryAddressingFragmentAdapter_Factory implements Factory<DeliveryAddressingFragmentAdapter> {
  private final Provider dateFormatterProvider;

  public DeliveryAddressingFragmentAdapter_Factory(Provider dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public DeliveryAddressingFragmentAdapter get() {
    // No provider is called here, so get() only constructs a new adapter. Any failure of the date
    // formatter binding shows up only when the adapter itself calls get().
    return newInstance(dateFormatterProvider);
  }

  public static DeliveryAddressingFragmentAdapter_Factory create(
      Provider dateFormatterProvider) {
    return new DeliveryAddressingFragmentAdapter_Factory(dateFormatterProvider);
  }

  public static DeliveryAddressingFragmentAdapter newInstance(Provider dateFormatter) {
    return new DeliveryAddressingFragmentAdapter(dateFormatter);
  }
}
