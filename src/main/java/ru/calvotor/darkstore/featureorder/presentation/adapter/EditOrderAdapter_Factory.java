/*
 * Builds EditOrderAdapter instances for Dagger, resolving both an ImageLoader and a settings
 * contract from their providers on each call.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

public final class EditOrderAdapter_Factory implements Factory<EditOrderAdapter> {
  private final Provider imageLoaderProvider;

  private final Provider settingsContractProvider;

  public EditOrderAdapter_Factory(Provider imageLoaderProvider,
      Provider settingsContractProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.settingsContractProvider = settingsContractProvider;
  }

  @Override
  public EditOrderAdapter get() {
    // The image loader is asked first, then the settings. A new adapter comes back every time, and
    // a value of the wrong type throws ClassCastException before the adapter is built.
    return newInstance((ImageLoader) imageLoaderProvider.get(), (SettingsApiContract) settingsContractProvider.get());
  }

  public static EditOrderAdapter_Factory create(Provider imageLoaderProvider,
      Provider settingsContractProvider) {
    return new EditOrderAdapter_Factory(imageLoaderProvider, settingsContractProvider);
  }

  public static EditOrderAdapter newInstance(ImageLoader imageLoader,
      SettingsApiContract settingsContract) {
    return new EditOrderAdapter(imageLoader, settingsContract);
  }
}
