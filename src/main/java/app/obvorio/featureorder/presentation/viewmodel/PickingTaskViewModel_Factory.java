/*
 * Supplies PickingTaskViewModel objects to Dagger from twenty-six stored providers: twenty for use
 * cases and six for shared services. The constructor and create do nothing but store these
 * providers, and every get() builds a fresh view model. Inside get(), analytics, preferences,
 * build type and account are resolved into instances. The twenty use-case providers, phone
 * settings and user shift are forwarded as providers, leaving the timing of their resolution to
 * the view model. Argument order is the only link between this class and the view model
 * constructor, so both lists must stay aligned.
 */
package app.obvorio.featureorder.presentation.viewmodel;

import app.obvorio.common.data.PreferencesStorage;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.account.IAccount;
import app.obvorio.common.interfaces.account.IUserPhoneSettings;
import app.obvorio.common.interfaces.account.IUserShift;
import app.obvorio.featureorder.domain.usecase.admin.GetOrderCancellationDictionaryUseCase;
import app.obvorio.featureorder.domain.usecase.barcode.GetOrderTaskBarcodeUseCase;
import app.obvorio.featureorder.domain.usecase.hub_picking.GetPickingConsolidationUseCase;
import app.obvorio.featureorder.domain.usecase.hub_picking.PostPickingConsolidationUseCase;
import app.obvorio.featureorder.domain.usecase.hub_picking.PutPickingConsolidationUseCase;
import app.obvorio.featureorder.domain.usecase.order.PostOversizedProductUseCase;
import app.obvorio.featureorder.domain.usecase.picking.FinishPickingTaskUseCase;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderBoxPickedUseCase;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderItemPickedNoBarcodeUseCase;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderItemPickedUseCase;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderItemWeightingPickedUseCase;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderMarkedPickedUseCase;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderOversizedPickedUseCase;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderPromoPickedUseCase;
import app.obvorio.featureorder.domain.usecase.task.CancelOrderTaskUseCase;
import app.obvorio.featureorder.domain.usecase.task.GetOrderTaskUseCase;
import app.obvorio.featureorder.domain.usecase.task.PostOrderTaskItemDeleteUseCase;
import app.obvorio.featureorder.domain.usecase.task.PostOrderTaskItemEditUseCase;
import app.obvorio.featureorder.domain.usecase.task.RequestCustomerCommunicationUseCase;
import app.obvorio.featureorder.domain.usecase.task.StartOrderTaskUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which is a Provider, so Dagger can call get() whenever a
 * PickingTaskViewModel is needed. All state is the final fields below, set once and never changed.
 */
public final class PickingTaskViewModel_Factory implements Factory<PickingTaskViewModel> {
  /**
   * First of the twenty use-case providers. Like the rest, it is stored as is and forwarded by
   * get(), so creating the factory creates no use case.
   */
  private final Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider;

  private final Provider<StartOrderTaskUseCase> startOrderTaskUseCaseProvider;

  /**
   * Starts a run of seven picked-posting providers, which get() passes in this same order as the
   * third to ninth arguments.
   */
  private final Provider<PostOrderItemPickedUseCase> postItemPickedUseCaseProvider;

  private final Provider<PostOrderItemPickedNoBarcodeUseCase> postItemPickedNoBarcodeUseCaseProvider;

  /**
   * Carries PostOrderMarkedPickedUseCase and is forwarded as the fifth argument.
   */
  private final Provider<PostOrderMarkedPickedUseCase> postItemPickedMarkedUseCaseProvider;

  private final Provider<PostOrderItemWeightingPickedUseCase> postItemPickedWeightingUseCaseProvider;

  private final Provider<PostOrderPromoPickedUseCase> postPromoPickedUseCaseProvider;

  private final Provider<PostOrderBoxPickedUseCase> postBoxPickedUseCaseProvider;

  /**
   * Carries PostOrderOversizedPickedUseCase, the ninth argument. It is distinct from
   * postOversizedProductUseCaseProvider two fields below, which carries
   * PostOversizedProductUseCase and is the eleventh argument. Keep the two apart when editing the
   * argument lists.
   */
  private final Provider<PostOrderOversizedPickedUseCase> postOversizesPickedUseCaseProvider;

  /**
   * Barcode use-case provider, forwarded as the tenth argument between the picked-posting run and
   * the oversized-product provider.
   */
  private final Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider;

  private final Provider<PostOversizedProductUseCase> postOversizedProductUseCaseProvider;

  /**
   * The three consolidation providers sit together as arguments twelve to fourteen, in the order
   * get, put, then post.
   */
  private final Provider<GetPickingConsolidationUseCase> getConsolidationUseCaseProvider;

  private final Provider<PutPickingConsolidationUseCase> putConsolidationUseCaseProvider;

  private final Provider<PostPickingConsolidationUseCase> postConsolidationUseCaseProvider;

  /**
   * Edit and delete providers follow as arguments fifteen and sixteen.
   */
  private final Provider<PostOrderTaskItemEditUseCase> postItemEditUseCaseProvider;

  private final Provider<PostOrderTaskItemDeleteUseCase> postItemDeleteUseCaseProvider;

  /**
   * Carries FinishPickingTaskUseCase and is the seventeenth argument.
   */
  private final Provider<FinishPickingTaskUseCase> finishOrderTaskUseCaseProvider;

  /**
   * Cancel, customer-communication and cancellation-dictionary providers complete the use-case
   * block as arguments eighteen to twenty.
   */
  private final Provider<CancelOrderTaskUseCase> cancelOrderTaskUseCaseProvider;

  private final Provider<RequestCustomerCommunicationUseCase> customerCommunicationUseCaseProvider;

  /**
   * Last of the use-case providers. Every field after it is a shared service.
   */
  private final Provider<GetOrderCancellationDictionaryUseCase> getCancellationDictionaryUseCaseProvider;

  /**
   * Resolved once per get() call, so each new view model receives whatever analytics instance the
   * binding yields at that moment, not a provider.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<PreferencesStorage> preferencesProvider;

  /**
   * Phone settings stays a provider while its neighbours, preferences and build type, are
   * unwrapped. Swapping a field between the two groups changes the view model constructor's
   * expected argument type.
   */
  private final Provider<IUserPhoneSettings> phoneSettingsProvider;

  private final Provider<String> buildTypeProvider;

  private final Provider<IAccount> accountProvider;

  /**
   * Forwarded unresolved as the last argument, so the view model reads the current shift through
   * it on its own schedule.
   */
  private final Provider<IUserShift> userShiftProvider;

  /**
   * Takes twenty-six providers and stores them one-to-one in the matching fields, with no checks.
   * A null stays null until get() either dereferences it, for the four unwrapped services, or
   * forwards it.
   */
  public PickingTaskViewModel_Factory(
      Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider,
      Provider<StartOrderTaskUseCase> startOrderTaskUseCaseProvider,
      Provider<PostOrderItemPickedUseCase> postItemPickedUseCaseProvider,
      Provider<PostOrderItemPickedNoBarcodeUseCase> postItemPickedNoBarcodeUseCaseProvider,
      Provider<PostOrderMarkedPickedUseCase> postItemPickedMarkedUseCaseProvider,
      Provider<PostOrderItemWeightingPickedUseCase> postItemPickedWeightingUseCaseProvider,
      Provider<PostOrderPromoPickedUseCase> postPromoPickedUseCaseProvider,
      Provider<PostOrderBoxPickedUseCase> postBoxPickedUseCaseProvider,
      Provider<PostOrderOversizedPickedUseCase> postOversizesPickedUseCaseProvider,
      Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider,
      Provider<PostOversizedProductUseCase> postOversizedProductUseCaseProvider,
      Provider<GetPickingConsolidationUseCase> getConsolidationUseCaseProvider,
      Provider<PutPickingConsolidationUseCase> putConsolidationUseCaseProvider,
      Provider<PostPickingConsolidationUseCase> postConsolidationUseCaseProvider,
      Provider<PostOrderTaskItemEditUseCase> postItemEditUseCaseProvider,
      Provider<PostOrderTaskItemDeleteUseCase> postItemDeleteUseCaseProvider,
      Provider<FinishPickingTaskUseCase> finishOrderTaskUseCaseProvider,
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
    this.postItemPickedMarkedUseCaseProvider = postItemPickedMarkedUseCaseProvider;
    this.postItemPickedWeightingUseCaseProvider = postItemPickedWeightingUseCaseProvider;
    this.postPromoPickedUseCaseProvider = postPromoPickedUseCaseProvider;
    this.postBoxPickedUseCaseProvider = postBoxPickedUseCaseProvider;
    this.postOversizesPickedUseCaseProvider = postOversizesPickedUseCaseProvider;
    this.getOrderTaskBarcodeUseCaseProvider = getOrderTaskBarcodeUseCaseProvider;
    this.postOversizedProductUseCaseProvider = postOversizedProductUseCaseProvider;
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

  /**
   * Builds a new PickingTaskViewModel on every call. This class does no caching, so scoping, if
   * any, is up to the caller.
   */
  @Override
  public PickingTaskViewModel get() {
    // The four get() calls run left to right: analytics, preferences, build type, then account. An
    // exception from any of them aborts construction after the earlier ones have run. For example,
    // a failing accountProvider.get() comes after analytics, preferences and build type were
    // already fetched.
    return new PickingTaskViewModel(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postItemPickedUseCaseProvider, postItemPickedNoBarcodeUseCaseProvider, postItemPickedMarkedUseCaseProvider, postItemPickedWeightingUseCaseProvider, postPromoPickedUseCaseProvider, postBoxPickedUseCaseProvider, postOversizesPickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, postOversizedProductUseCaseProvider, getConsolidationUseCaseProvider, putConsolidationUseCaseProvider, postConsolidationUseCaseProvider, postItemEditUseCaseProvider, postItemDeleteUseCaseProvider, finishOrderTaskUseCaseProvider, cancelOrderTaskUseCaseProvider, customerCommunicationUseCaseProvider, getCancellationDictionaryUseCaseProvider, analyticsProvider.get(), preferencesProvider.get(), phoneSettingsProvider, buildTypeProvider.get(), accountProvider.get(), userShiftProvider);
  }

  /**
   * Static alternative to the constructor that returns the Factory interface. It forwards all
   * twenty-six providers in declaration order and resolves none of them.
   */
  public static Factory<PickingTaskViewModel> create(
      Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider,
      Provider<StartOrderTaskUseCase> startOrderTaskUseCaseProvider,
      Provider<PostOrderItemPickedUseCase> postItemPickedUseCaseProvider,
      Provider<PostOrderItemPickedNoBarcodeUseCase> postItemPickedNoBarcodeUseCaseProvider,
      Provider<PostOrderMarkedPickedUseCase> postItemPickedMarkedUseCaseProvider,
      Provider<PostOrderItemWeightingPickedUseCase> postItemPickedWeightingUseCaseProvider,
      Provider<PostOrderPromoPickedUseCase> postPromoPickedUseCaseProvider,
      Provider<PostOrderBoxPickedUseCase> postBoxPickedUseCaseProvider,
      Provider<PostOrderOversizedPickedUseCase> postOversizesPickedUseCaseProvider,
      Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider,
      Provider<PostOversizedProductUseCase> postOversizedProductUseCaseProvider,
      Provider<GetPickingConsolidationUseCase> getConsolidationUseCaseProvider,
      Provider<PutPickingConsolidationUseCase> putConsolidationUseCaseProvider,
      Provider<PostPickingConsolidationUseCase> postConsolidationUseCaseProvider,
      Provider<PostOrderTaskItemEditUseCase> postItemEditUseCaseProvider,
      Provider<PostOrderTaskItemDeleteUseCase> postItemDeleteUseCaseProvider,
      Provider<FinishPickingTaskUseCase> finishOrderTaskUseCaseProvider,
      Provider<CancelOrderTaskUseCase> cancelOrderTaskUseCaseProvider,
      Provider<RequestCustomerCommunicationUseCase> customerCommunicationUseCaseProvider,
      Provider<GetOrderCancellationDictionaryUseCase> getCancellationDictionaryUseCaseProvider,
      Provider<Analytics> analyticsProvider, Provider<PreferencesStorage> preferencesProvider,
      Provider<IUserPhoneSettings> phoneSettingsProvider, Provider<String> buildTypeProvider,
      Provider<IAccount> accountProvider, Provider<IUserShift> userShiftProvider) {
    return new PickingTaskViewModel_Factory(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postItemPickedUseCaseProvider, postItemPickedNoBarcodeUseCaseProvider, postItemPickedMarkedUseCaseProvider, postItemPickedWeightingUseCaseProvider, postPromoPickedUseCaseProvider, postBoxPickedUseCaseProvider, postOversizesPickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, postOversizedProductUseCaseProvider, getConsolidationUseCaseProvider, putConsolidationUseCaseProvider, postConsolidationUseCaseProvider, postItemEditUseCaseProvider, postItemDeleteUseCaseProvider, finishOrderTaskUseCaseProvider, cancelOrderTaskUseCaseProvider, customerCommunicationUseCaseProvider, getCancellationDictionaryUseCaseProvider, analyticsProvider, preferencesProvider, phoneSettingsProvider, buildTypeProvider, accountProvider, userShiftProvider);
  }
}
