/*
 * Builds a new HubPickingViewModel for Dagger each time get() is called, from twenty-five
 * javax.inject Providers kept in final fields. Nineteen use-case providers, plus the phone
 * settings and user shift providers, are passed through unresolved. Analytics, preferences
 * storage, the build type string and the account are resolved with get() at that moment. The
 * constructor and the static create method only store the providers, so no dependency is produced
 * until get() runs, and the stored providers are the factory's only state.
 */
package app.obvorio.featureorder.presentation.viewmodel;

import app.obvorio.common.data.PreferencesStorage;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.account.IAccount;
import app.obvorio.common.interfaces.account.IUserPhoneSettings;
import app.obvorio.common.interfaces.account.IUserShift;
import app.obvorio.featureorder.domain.usecase.admin.GetOrderCancellationDictionaryUseCase;
import app.obvorio.featureorder.domain.usecase.barcode.GetOrderTaskBarcodeUseCase;
import app.obvorio.featureorder.domain.usecase.hub_picking.FinishHubPickingTaskUseCase;
import app.obvorio.featureorder.domain.usecase.hub_picking.GetPickingConsolidationUseCase;
import app.obvorio.featureorder.domain.usecase.hub_picking.PostHubPickingBagsUseCase;
import app.obvorio.featureorder.domain.usecase.hub_picking.PostPickingConsolidationUseCase;
import app.obvorio.featureorder.domain.usecase.hub_picking.PutPickingConsolidationUseCase;
import app.obvorio.featureorder.domain.usecase.order.PostOversizedProductUseCase;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderItemPickedNoBarcodeUseCase;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderItemPickedUseCase;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderItemWeightingPickedUseCase;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderMarkedPickedUseCase;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderPromoPickedUseCase;
import app.obvorio.featureorder.domain.usecase.task.CancelOrderTaskUseCase;
import app.obvorio.featureorder.domain.usecase.task.GetOrderTaskUseCase;
import app.obvorio.featureorder.domain.usecase.task.PostOrderTaskItemDeleteUseCase;
import app.obvorio.featureorder.domain.usecase.task.PostOrderTaskItemEditUseCase;
import app.obvorio.featureorder.domain.usecase.task.RequestCustomerCommunicationUseCase;
import app.obvorio.featureorder.domain.usecase.task.StartOrderTaskUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HubPickingViewModel_Factory implements Factory<HubPickingViewModel> {
  /**
   * This and every use-case provider down to the cancellation dictionary one is handed to the view
   * model unresolved, so the factory itself never creates a use case.
   */
  private final Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider;

  private final Provider<StartOrderTaskUseCase> startOrderTaskUseCaseProvider;

  /**
   * The item-picked providers here and below are separate types, one for each picking variant, so
   * each needs its own binding and each is passed as its own argument.
   */
  private final Provider<PostOrderItemPickedUseCase> postItemPickedUseCaseProvider;

  private final Provider<PostOrderItemPickedNoBarcodeUseCase> postItemPickedNoBarcodeUseCaseProvider;

  private final Provider<PostOrderItemWeightingPickedUseCase> postItemPickedWeightingUseCaseProvider;

  private final Provider<PostOrderMarkedPickedUseCase> postItemPickedMarkedUseCaseProvider;

  private final Provider<PostOrderPromoPickedUseCase> postPromoPickedUseCaseProvider;

  /**
   * Passed on unresolved like the picking providers.
   */
  private final Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider;

  /**
   * Passed through unresolved; the factory does not inspect or call it.
   */
  private final Provider<PostOversizedProductUseCase> postOversizedProductUseCaseProvider;

  /**
   * Bag posting is a separate dependency from the consolidation ones that follow.
   */
  private final Provider<PostHubPickingBagsUseCase> postHubPickingBagsUseCaseProvider;

  /**
   * The get, put and post consolidation providers are three separate dependencies, and none of
   * them is resolved in get().
   */
  private final Provider<GetPickingConsolidationUseCase> getConsolidationUseCaseProvider;

  private final Provider<PutPickingConsolidationUseCase> putConsolidationUseCaseProvider;

  private final Provider<PostPickingConsolidationUseCase> postConsolidationUseCaseProvider;

  /**
   * The edit and delete item providers are passed on in this order, and get() must keep that
   * order.
   */
  private final Provider<PostOrderTaskItemEditUseCase> postItemEditUseCaseProvider;

  private final Provider<PostOrderTaskItemDeleteUseCase> postItemDeleteUseCaseProvider;

  /**
   * The field is named for an order task, but its type is FinishHubPickingTaskUseCase. Rely on the
   * type when rebinding it.
   */
  private final Provider<FinishHubPickingTaskUseCase> finishOrderTaskUseCaseProvider;

  /**
   * Passed through unresolved, along with the communication and cancellation dictionary providers
   * that follow.
   */
  private final Provider<CancelOrderTaskUseCase> cancelOrderTaskUseCaseProvider;

  private final Provider<RequestCustomerCommunicationUseCase> customerCommunicationUseCaseProvider;

  private final Provider<GetOrderCancellationDictionaryUseCase> getCancellationDictionaryUseCaseProvider;

  /**
   * Resolved with get() on each get() call, so each new view model gets whatever instance the
   * provider yields then. Whether that instance is shared depends on the provider's scope.
   */
  private final Provider<Analytics> analyticsProvider;

  /**
   * Resolved eagerly, like analytics, so the view model receives a PreferencesStorage value rather
   * than a provider.
   */
  private final Provider<PreferencesStorage> preferencesProvider;

  /**
   * Unlike the account, the phone settings stay a Provider and are passed through unresolved.
   */
  private final Provider<IUserPhoneSettings> phoneSettingsProvider;

  /**
   * A bare String binding resolved on each get() call, so the view model receives the text itself.
   */
  private final Provider<String> buildTypeProvider;

  /**
   * Resolved eagerly on each get() call, in the same way as analytics and preferences.
   */
  private final Provider<IAccount> accountProvider;

  /**
   * Passed through unresolved, like the phone settings, so obtaining the shift is left to the view
   * model.
   */
  private final Provider<IUserShift> userShiftProvider;

  /**
   * Only stores the providers. No dependency instance is created here, so a failure in producing
   * one surfaces from get() and not from construction.
   */
  public HubPickingViewModel_Factory(Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider,
      Provider<StartOrderTaskUseCase> startOrderTaskUseCaseProvider,
      Provider<PostOrderItemPickedUseCase> postItemPickedUseCaseProvider,
      Provider<PostOrderItemPickedNoBarcodeUseCase> postItemPickedNoBarcodeUseCaseProvider,
      Provider<PostOrderItemWeightingPickedUseCase> postItemPickedWeightingUseCaseProvider,
      Provider<PostOrderMarkedPickedUseCase> postItemPickedMarkedUseCaseProvider,
      Provider<PostOrderPromoPickedUseCase> postPromoPickedUseCaseProvider,
      Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider,
      Provider<PostOversizedProductUseCase> postOversizedProductUseCaseProvider,
      Provider<PostHubPickingBagsUseCase> postHubPickingBagsUseCaseProvider,
      Provider<GetPickingConsolidationUseCase> getConsolidationUseCaseProvider,
      Provider<PutPickingConsolidationUseCase> putConsolidationUseCaseProvider,
      Provider<PostPickingConsolidationUseCase> postConsolidationUseCaseProvider,
      Provider<PostOrderTaskItemEditUseCase> postItemEditUseCaseProvider,
      Provider<PostOrderTaskItemDeleteUseCase> postItemDeleteUseCaseProvider,
      Provider<FinishHubPickingTaskUseCase> finishOrderTaskUseCaseProvider,
      Provider<CancelOrderTaskUseCase> cancelOrderTaskUseCaseProvider,
      Provider<RequestCustomerCommunicationUseCase> customerCommunicationUseCaseProvider,
      Provider<GetOrderCancellationDictionaryUseCase> getCancellationDictionaryUseCaseProvider,
      Provider<Analytics> analyticsProvider, Provider<PreferencesStorage> preferencesProvider,
      Provider<IUserPhoneSettings> phoneSettingsProvider, Provider<String> buildTypeProvider,
      Provider<IAccount> accountProvider, Provider<IUserShift> userShiftProvider) {
    this.getOrderTaskUseCaseProvider = getOrderTaskUseCaseProvider;
    this.startOrderTaskUseCaseProvider = startOrderTaskUseCaseProvider;
    this.postItemPickedUseCaseProvider = postItemPickedUseCaseProvider;
    this.postItemPickedNoBarcodeUseCaseProvider = postItemPickedNoBarcodeUseCaseProvider;
    this.postItemPickedWeightingUseCaseProvider = postItemPickedWeightingUseCaseProvider;
    this.postItemPickedMarkedUseCaseProvider = postItemPickedMarkedUseCaseProvider;
    this.postPromoPickedUseCaseProvider = postPromoPickedUseCaseProvider;
    this.getOrderTaskBarcodeUseCaseProvider = getOrderTaskBarcodeUseCaseProvider;
    this.postOversizedProductUseCaseProvider = postOversizedProductUseCaseProvider;
    this.postHubPickingBagsUseCaseProvider = postHubPickingBagsUseCaseProvider;
    this.getConsolidationUseCaseProvider = getConsolidationUseCaseProvider;
    this.putConsolidationUseCaseProvider = putConsolidationUseCaseProvider;
    this.postConsolidationUseCaseProvider = postConsolidationUseCaseProvider;
    this.postItemEditUseCaseProvider = postItemEditUseCaseProvider;
    this.postItemDeleteUseCaseProvider = postItemDeleteUseCaseProvider;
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
  public HubPickingViewModel get() {
    // Arguments are positional and must match the view model constructor: twenty-one are Providers
    // and four (analytics, preferences, build type, account) are values resolved now. Changing a
    // dependency between lazy and eager means changing both this call and the view model parameter
    // type. Each call builds a fresh view model, and nothing is cached here.
    return new HubPickingViewModel(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postItemPickedUseCaseProvider, postItemPickedNoBarcodeUseCaseProvider, postItemPickedWeightingUseCaseProvider, postItemPickedMarkedUseCaseProvider, postPromoPickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, postOversizedProductUseCaseProvider, postHubPickingBagsUseCaseProvider, getConsolidationUseCaseProvider, putConsolidationUseCaseProvider, postConsolidationUseCaseProvider, postItemEditUseCaseProvider, postItemDeleteUseCaseProvider, finishOrderTaskUseCaseProvider, cancelOrderTaskUseCaseProvider, customerCommunicationUseCaseProvider, getCancellationDictionaryUseCaseProvider, analyticsProvider.get(), preferencesProvider.get(), phoneSettingsProvider, buildTypeProvider.get(), accountProvider.get(), userShiftProvider);
  }

  /**
   * Does the same as the constructor, but its return type is the Factory interface rather than
   * this class.
   */
  public static Factory<HubPickingViewModel> create(
      Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider,
      Provider<StartOrderTaskUseCase> startOrderTaskUseCaseProvider,
      Provider<PostOrderItemPickedUseCase> postItemPickedUseCaseProvider,
      Provider<PostOrderItemPickedNoBarcodeUseCase> postItemPickedNoBarcodeUseCaseProvider,
      Provider<PostOrderItemWeightingPickedUseCase> postItemPickedWeightingUseCaseProvider,
      Provider<PostOrderMarkedPickedUseCase> postItemPickedMarkedUseCaseProvider,
      Provider<PostOrderPromoPickedUseCase> postPromoPickedUseCaseProvider,
      Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider,
      Provider<PostOversizedProductUseCase> postOversizedProductUseCaseProvider,
      Provider<PostHubPickingBagsUseCase> postHubPickingBagsUseCaseProvider,
      Provider<GetPickingConsolidationUseCase> getConsolidationUseCaseProvider,
      Provider<PutPickingConsolidationUseCase> putConsolidationUseCaseProvider,
      Provider<PostPickingConsolidationUseCase> postConsolidationUseCaseProvider,
      Provider<PostOrderTaskItemEditUseCase> postItemEditUseCaseProvider,
      Provider<PostOrderTaskItemDeleteUseCase> postItemDeleteUseCaseProvider,
      Provider<FinishHubPickingTaskUseCase> finishOrderTaskUseCaseProvider,
      Provider<CancelOrderTaskUseCase> cancelOrderTaskUseCaseProvider,
      Provider<RequestCustomerCommunicationUseCase> customerCommunicationUseCaseProvider,
      Provider<GetOrderCancellationDictionaryUseCase> getCancellationDictionaryUseCaseProvider,
      Provider<Analytics> analyticsProvider, Provider<PreferencesStorage> preferencesProvider,
      Provider<IUserPhoneSettings> phoneSettingsProvider, Provider<String> buildTypeProvider,
      Provider<IAccount> accountProvider, Provider<IUserShift> userShiftProvider) {
    // Passes the providers in the constructor's own order; nothing is resolved until get() is
    // called on the result.
    return new HubPickingViewModel_Factory(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postItemPickedUseCaseProvider, postItemPickedNoBarcodeUseCaseProvider, postItemPickedWeightingUseCaseProvider, postItemPickedMarkedUseCaseProvider, postPromoPickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, postOversizedProductUseCaseProvider, postHubPickingBagsUseCaseProvider, getConsolidationUseCaseProvider, putConsolidationUseCaseProvider, postConsolidationUseCaseProvider, postItemEditUseCaseProvider, postItemDeleteUseCaseProvider, finishOrderTaskUseCaseProvider, cancelOrderTaskUseCaseProvider, customerCommunicationUseCaseProvider, getCancellationDictionaryUseCaseProvider, analyticsProvider, preferencesProvider, phoneSettingsProvider, buildTypeProvider, accountProvider, userShiftProvider);
  }
}
