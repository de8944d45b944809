/*
 * Builds PickingCrossDockingFragmentPresenter objects from six providers: a
 * PickingFragmentAdapter, an image loader, analytics, a settings contract, account storage and a
 * user shift. get() resolves all six in that order and calls newInstance, which is the one place
 * here that invokes the presenter constructor. The settings contract reaches the presenter as an
 * instance, not as a provider.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IUserShift;
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureorder.presentation.adapter.PickingFragmentAdapter;

import javax.inject.Provider;

public final class PickingCrossDockingFragmentPresenter_Factory implements Factory<PickingCrossDockingFragmentPresenter> {
  private final Provider<PickingFragmentAdapter> fragmentAdapterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SettingsApiContract> settingsContractProvider;

  private final Provider<AccountStorage> accountStorageProvider;

  /**
   * Resolved to an IUserShift instance in get(), whereas the oversized-picking factory hands its
   * presenter the provider itself.
   */
  private final Provider<IUserShift> userShiftProvider;

  /**
   * The settings contract comes before account storage here, while
   * PickingProductsFragmentPresenter_Factory takes account storage first. Because every parameter
   * type differs, a mismatched order fails to compile.
   */
  public PickingCrossDockingFragmentPresenter_Factory(
      Provider<PickingFragmentAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Analytics> analyticsProvider,
      Provider<SettingsApiContract> settingsContractProvider,
      Provider<AccountStorage> accountStorageProvider, Provider<IUserShift> userShiftProvider) {
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.analyticsProvider = analyticsProvider;
    this.settingsContractProvider = settingsContractProvider;
    this.accountStorageProvider = accountStorageProvider;
    this.userShiftProvider = userShiftProvider;
  }

  @Override
  public PickingCrossDockingFragmentPresenter get() {
    // Six provider calls per presenter, evaluated left to right. If one throws, the remaining
    // providers are not called and no presenter is created.
    return newInstance(fragmentAdapterProvider.get(), imageLoaderProvider.get(), analyticsProvider.get(), settingsContractProvider.get(), accountStorageProvider.get(), userShiftProvider.get());
  }

  public static PickingCrossDockingFragmentPresenter_Factory create(
      Provider<PickingFragmentAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Analytics> analyticsProvider,
      Provider<SettingsApiContract> settingsContractProvider,
      Provider<AccountStorage> accountStorageProvider, Provider<IUserShift> userShiftProvider) {
    // Mirrors the constructor's parameter list exactly and resolves nothing.
    return new PickingCrossDockingFragmentPresenter_Factory(fragmentAdapterProvider, imageLoaderProvider, analyticsProvider, settingsContractProvider, accountStorageProvider, userShiftProvider);
  }

  public static PickingCrossDockingFragmentPresenter newInstance(
      PickingFragmentAdapter fragmentAdapter, ImageLoader imageLoader, Analytics analytics,
      SettingsApiContract settingsContract, AccountStorage accountStorage,
      IUserShift userShift) {
    return new PickingCrossDockingFragmentPresenter(fragmentAdapter, imageLoader, analytics, settingsContract, accountStorage, userShift);
  }
}
