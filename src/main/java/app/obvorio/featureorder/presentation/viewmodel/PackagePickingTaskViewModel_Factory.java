/*
 * Builds a new PackagePickingTaskViewModel for Dagger each time get() is called, from fourteen
 * javax.inject Providers kept in final fields. The eight use-case providers, the phone settings
 * provider and the user shift provider are passed through unresolved. Analytics, preferences
 * storage, the build type string and the account are resolved with get() at that moment. The
 * constructor and the static create method only store the providers, so nothing is produced before
 * get() runs, and the stored providers are the factory's only state.
 */
package app.obvorio.featureorder.presentation.viewmodel;

import app.obvorio.common.data.PreferencesStorage;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.account.IAccount;
import app.obvorio.common.interfaces.account.IUserPhoneSettings;
import app.obvorio.common.interfaces.account.IUserShift;
import app.obvorio.featureorder.domain.usecase.admin.GetOrderCancellationDictionaryUseCase;
import app.obvorio.featureorder.domain.usecase.barcode.GetOrderTaskBarcodeUseCase;
import app.obvorio.featureorder.domain.usecase.picking.FinishPackagePickingTaskUseCase;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderPackagePickedUseCase;
import app.obvorio.featureorder.domain.usecase.task.CancelOrderTaskUseCase;
import app.obvorio.featureorder.domain.usecase.task.GetOrderTaskUseCase;
import app.obvorio.featureorder.domain.usecase.task.RequestCustomerCommunicationUseCase;
import app.obvorio.featureorder.domain.usecase.task.StartOrderTaskUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackagePickingTaskViewModel_Factory implements Factory<PackagePickingTaskViewModel> {
  /**
   * This and every use-case provider down to the cancellation dictionary one reach the view model
   * unresolved, so this factory never creates a use case itself.
   */
  private final Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider;

  private final Provider<StartOrderTaskUseCase> startOrderTaskUseCaseProvider;

  /**
   * Package picking has a single picked use case, compared with the several item-picked variants
   * the hub picking factory carries.
   */
  private final Provider<PostOrderPackagePickedUseCase> postPackagePickedUseCaseProvider;

  private final Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider;

  /**
   * The type is FinishPackagePickingTaskUseCase even though the field is named for an order task;
   * rely on the type when rebinding it.
   */
  private final Provider<FinishPackagePickingTaskUseCase> finishOrderTaskUseCaseProvider;

  private final Provider<CancelOrderTaskUseCase> cancelOrderTaskUseCaseProvider;

  private final Provider<RequestCustomerCommunicationUseCase> customerCommunicationUseCaseProvider;

  private final Provider<GetOrderCancellationDictionaryUseCase> getCancellationDictionaryUseCaseProvider;

  /**
   * Resolved with get() on each get() call; whether successive view models share the instance
   * depends on the provider's scope.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<PreferencesStorage> preferencesProvider;

  /**
   * Stays a Provider and is passed through unresolved, unlike the account.
   */
  private final Provider<IUserPhoneSettings> phoneSettingsProvider;

  /**
   * Resolved to its String value on each get() call, so the view model receives the text rather
   * than a provider.
   */
  private final Provider<String> buildTypeProvider;

  private final Provider<IAccount> accountProvider;

  /**
   * Passed through unresolved, like the phone settings, so obtaining the shift is left to the view
   * model.
   */
  private final Provider<IUserShift> userShiftProvider;

  /**
   * Only stores the providers; any failure in producing a dependency surfaces later, from get().
   */
  public PackagePickingTaskViewModel_Factory(
      Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider,
      Provider<StartOrderTaskUseCase> startOrderTaskUseCaseProvider,
      Provider<PostOrderPackagePickedUseCase> postPackagePickedUseCaseProvider,
      Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider,
      Provider<FinishPackagePickingTaskUseCase> finishOrderTaskUseCaseProvider,
      Provider<CancelOrderTaskUseCase> cancelOrderTaskUseCaseProvider,
      Provider<RequestCustomerCommunicationUseCase> customerCommunicationUseCaseProvider,
      Provider<GetOrderCancellationDictionaryUseCase> getCancellationDictionaryUseCaseProvider,
      Provider<Analytics> analyticsProvider, Provider<PreferencesStorage> preferencesProvider,
      Provider<IUserPhoneSettings> phoneSettingsProvider, Provider<String> buildTypeProvider,
      Provider<IAccount> accountProvider, Provider<IUserShift> userShiftProvider) {
    this.getOrderTaskUseCaseProvider = getOrderTaskUseCaseProvider;
    this.startOrderTaskUseCaseProvider = startOrderTaskUseCaseProvider;
    this.postPackagePickedUseCaseProvider = postPackagePickedUseCaseProvider;
    this.getOrderTaskBarcodeUseCaseProvider = getOrderTaskBarcodeUseCaseProvider;
    this.finishOrderTaskUseCaseProvider = finishOrderTaskUseCaseProvider;
    this.cancelOrderTaskUseCaseProvider = cancelOrderTaskUseCaseProvider;
    this.customerCommunicationUseCaseProvider = customerCommunicationUseCaseProvider;
    this.getCancellationDictionaryUseCaseProvider = getCancellationDictionaryUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.phoneSettingsProvider = phoneSettingsProvider;
    this.buildTypeProvider = buildTypeProvider;
    this.accountProvider = accountProvider;
    this.userShiftProvider = userShiftProvider;
  }

  @Override
  public PackagePickingTaskViewModel get() {
    // Arguments are positional and must match the view model constructor: ten are Providers and
    // four (analytics, preferences, build type, account) are values resolved now. A fresh view
    // model is built on every call.
    return new PackagePickingTaskViewModel(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postPackagePickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, finishOrderTaskUseCaseProvider, cancelOrderTaskUseCaseProvider, customerCommunicationUseCaseProvider, getCancellationDictionaryUseCaseProvider, analyticsProvider.get(), preferencesProvider.get(), phoneSettingsProvider, buildTypeProvider.get(), accountProvider.get(), userShiftProvider);
  }

  /**
   * Does the same as the constructor, but its return type is the Factory interface rather than
   * this class.
   */
  public static Factory<PackagePickingTaskViewModel> create(
      Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider,
      Provider<StartOrderTaskUseCase> startOrderTaskUseCaseProvider,
      Provider<PostOrderPackagePickedUseCase> postPackagePickedUseCaseProvider,
      Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider,
      Provider<FinishPackagePickingTaskUseCase> finishOrderTaskUseCaseProvider,
      Provider<CancelOrderTaskUseCase> cancelOrderTaskUseCaseProvider,
      Provider<RequestCustomerCommunicationUseCase> customerCommunicationUseCaseProvider,
      Provider<GetOrderCancellationDictionaryUseCase> getCancellationDictionaryUseCaseProvider,
      Provider<Analytics> analyticsProvider, Provider<PreferencesStorage> preferencesProvider,
      Provider<IUserPhoneSettings> phoneSettingsProvider, Provider<String> buildTypeProvider,
      Provider<IAccount> accountProvider, Provider<IUserShift> userShiftProvider) {
    // Keeps the constructor's parameter order; nothing is resolved until get() is called on the
    // returned factory.
    return new PackagePickingTaskViewModel_Factory(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postPackagePickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, finishOrderTaskUseCaseProvider, cancelOrderTaskUseCaseProvider, customerCommunicationUseCaseProvider, getCancellationDictionaryUseCaseProvider, analyticsProvider, preferencesProvider, phoneSettingsProvider, buildTypeProvider, accountProvider, userShiftProvider);
  }
}
