/*
 * Builds PickingProductsFragmentPresenter objects from seven providers, the widest set among these
 * factories. They cover the adapter, image loader, analytics, account storage, settings contract,
 * a GetPartnersUseCase and the user shift. get() resolves every provider in that order and passes
 * the instances to newInstance, which calls the presenter constructor. The constructor and create
 * only store the providers. It shares PickingFragmentAdapter as its adapter type with the
 * cross-docking factory.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IUserShift;
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.GetPartnersUseCase;
import ru.calvotor.darkstore.featureorder.presentation.adapter.PickingFragmentAdapter;

import javax.inject.Provider;

public final class PickingProductsFragmentPresenter_Factory implements Factory<PickingProductsFragmentPresenter> {
  private final Provider<PickingFragmentAdapter> fragmentAdapterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AccountStorage> accountStorageProvider;

  private final Provider<SettingsApiContract> settingsContractProvider;

  /**
   * Resolved in get() like the others, so the use case object is requested once for each presenter
   * built.
   */
  private final Provider<GetPartnersUseCase> getPartnersUseCaseProvider;

  private final Provider<IUserShift> userShiftProvider;

  /**
   * Account storage precedes the settings contract here, the reverse of the cross-docking factory.
   * The distinct parameter types make a wrong order a compile error rather than a swap.
   */
  public PickingProductsFragmentPresenter_Factory(
      Provider<PickingFragmentAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Analytics> analyticsProvider,
      Provider<AccountStorage> accountStorageProvider,
      Provider<SettingsApiContract> settingsContractProvider,
      Provider<GetPartnersUseCase> getPartnersUseCaseProvider,
      Provider<IUserShift> userShiftProvider) {
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountStorageProvider = accountStorageProvider;
    this.settingsContractProvider = settingsContractProvider;
    this.getPartnersUseCaseProvider = getPartnersUseCaseProvider;
    this.userShiftProvider = userShiftProvider;
  }

  @Override
  public PickingProductsFragmentPresenter get() {
    // Seven provider calls per presenter, evaluated left to right. If any of them throws, the
    // remaining providers are not called and nothing is returned.
    return newInstance(fragmentAdapterProvider.get(), imageLoaderProvider.get(), analyticsProvider.get(), accountStorageProvider.get(), settingsContractProvider.get(), getPartnersUseCaseProvider.get(), userShiftProvider.get());
  }

  public static PickingProductsFragmentPresenter_Factory create(
      Provider<PickingFragmentAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Analytics> analyticsProvider,
      Provider<AccountStorage> accountStorageProvider,
      Provider<SettingsApiContract> settingsContractProvider,
      Provider<GetPartnersUseCase> getPartnersUseCaseProvider,
      Provider<IUserShift> userShiftProvider) {
    return new PickingProductsFragmentPresenter_Factory(fragmentAdapterProvider, imageLoaderProvider, analyticsProvider, accountStorageProvider, settingsContractProvider, getPartnersUseCaseProvider, userShiftProvider);
  }

  public static PickingProductsFragmentPresenter newInstance(
      PickingFragmentAdapter fragmentAdapter, ImageLoader imageLoader, Analytics analytics,
      AccountStorage accountStorage, SettingsApiContract settingsContract,
      GetPartnersUseCase getPartnersUseCase, IUserShift userShift) {
    // Takes resolved instances, so the presenter can be built without any provider, for example
    // from hand-made objects.
    return new PickingProductsFragmentPresenter(fragmentAdapter, imageLoader, analytics, accountStorage, settingsContract, getPartnersUseCase, userShift);
  }
}
