package ru.calvotor.darkstore.featureorder.presentation.adapter;

import dagger.internal.Factory;

import w3.DateFormatProvider;

/**
 * Builds a new DeliveryAddressingFragmentAdapter on every get(). The date formatter provider is
 * handed to the adapter as it is, and get() is never called on it here.
 */
public final class DeliveryAddressingFragmentAdapter_Factory implements Factory<DeliveryAddressingFragmentAdapter> {
  private final DateFormatProvider dateFormatterProvider;

  public DeliveryAddressingFragmentAdapter_Factory(DateFormatProvider dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public DeliveryAddressingFragmentAdapter get() {
    return newInstance(dateFormatterProvider);
  }

  public static DeliveryAddressingFragmentAdapter_Factory create(
      DateFormatProvider dateFormatterProvider) {
    return new DeliveryAddressingFragmentAdapter_Factory(dateFormatterProvider);
  }

  public static DeliveryAddressingFragmentAdapter newInstance(DateFormatProvider dateFormatter) {
    return new DeliveryAddressingFragmentAdapter(dateFormatter);
  }
}
