package ru.calvotor.darkstore.featureorder.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import w3.DateFormatProvider;

/**
 * Builds a new DeliveryStartFragmentAdapter on every get(). Unlike the list adapters, the time
 * formatter comes last here, so the constructor, create and newInstance must all keep the order
 * image loader, settings, formatter.
 */
public final class DeliveryStartFragmentAdapter_Factory implements Factory<DeliveryStartFragmentAdapter> {
  private final DateFormatProvider imageLoaderProvider;

  private final DateFormatProvider settingsContractProvider;

  private final DateFormatProvider timeFormatterProvider;

  public DeliveryStartFragmentAdapter_Factory(DateFormatProvider imageLoaderProvider,
      DateFormatProvider settingsContractProvider, DateFormatProvider timeFormatterProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.settingsContractProvider = settingsContractProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public DeliveryStartFragmentAdapter get() {
    // The image loader and settings are resolved and cast per call. The formatter is passed as the
    // provider itself.
    return newInstance((ImageLoader) imageLoaderProvider.get(), (SettingsApiContract) settingsContractProvider.get(), timeFormatterProvider);
  }

  public static DeliveryStartFragmentAdapter_Factory create(DateFormatProvider imageLoaderProvider,
      DateFormatProvider settingsContractProvider, DateFormatProvider timeFormatterProvider) {
    return new DeliveryStartFragmentAdapter_Factory(imageLoaderProvider, settingsContractProvider, timeFormatterProvider);
  }

  public static DeliveryStartFragmentAdapter newInstance(ImageLoader imageLoader,
      SettingsApiContract settingsContract, DateFormatProvider timeFormatter) {
    return new DeliveryStartFragmentAdapter(imageLoader, settingsContract,
        timeFormatter);
  }
}
