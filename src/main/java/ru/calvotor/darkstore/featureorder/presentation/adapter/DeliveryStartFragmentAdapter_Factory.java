/*
 * Builds DeliveryStartFragmentAdapter instances for Dagger from three providers. The image loader
 * and the settings contract are resolved to values on each get(), while the time formatter
 * provider is passed on whole, so the adapter resolves it when it needs a formatter.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

public final class DeliveryStartFragmentAdapter_Factory implements Factory<DeliveryStartFragmentAdapter> {
  private final Provider imageLoaderProvider;

  private final Provider settingsContractProvider;

  private final Provider timeFormatterProvider;

  public DeliveryStartFragmentAdapter_Factory(Provider imageLoaderProvider,
      Provider settingsContractProvider, Provider timeFormatterProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.settingsContractProvider = settingsContractProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public DeliveryStartFragmentAdapter get() {
    // Argument order differs from the list adapters: here the time formatter provider comes last.
    // Both get() calls run, image loader first, before the adapter is built, and a wrong type from
    // either throws ClassCastException.
    return newInstance((ImageLoader) imageLoaderProvider.get(), (SettingsApiContract) settingsContractProvider.get(), timeFormatterProvider);
  }

  public static DeliveryStartFragmentAdapter_Factory create(Provider imageLoaderProvider,
      Provider settingsContractProvider, Provider timeFormatterProvider) {
    return new DeliveryStartFragmentAdapter_Factory(imageLoaderProvider, settingsContractProvider, timeFormatterProvider);
  }

  /**
   * Can be called directly with ready values, for example in a test, skipping the providers for
   * the first two arguments.
   */
  public static DeliveryStartFragmentAdapter newInstance(ImageLoader imageLoader,
      SettingsApiContract settingsContract, Provider timeFormatter) {
    return new DeliveryStartFragmentAdapter(imageLoader, settingsContract,
        timeFormatter);
  }
}
