/*
 * Builds PickingFragmentAdapter for Dagger from two providers, one for the image loader and one
 * for the settings contract. Each get call resolves both providers in argument order, loader
 * first, and passes the results to a new adapter; the factory itself keeps neither result.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

public final class PickingFragmentAdapter_Factory implements Factory<PickingFragmentAdapter> {
  private final Provider imageLoaderProvider;

  private final Provider settingsContractProvider;

  public PickingFragmentAdapter_Factory(Provider imageLoaderProvider,
      Provider settingsContractProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.settingsContractProvider = settingsContractProvider;
  }

  @Override
  public PickingFragmentAdapter get() {
    // Both casts rely on the raw providers yielding an ImageLoader and a SettingsApiContract
    // respectively.
    return newInstance((ImageLoader) imageLoaderProvider.get(),
        (SettingsApiContract) settingsContractProvider.get());
  }

  public static PickingFragmentAdapter_Factory create(
      Provider imageLoaderProvider,
      Provider settingsContractProvider) {
    return new PickingFragmentAdapter_Factory(imageLoaderProvider, settingsContractProvider);
  }

  public static PickingFragmentAdapter newInstance(ImageLoader imageLoader,
      SettingsApiContract settingsContract) {
    return new PickingFragmentAdapter(imageLoader, settingsContract);
  }
}
