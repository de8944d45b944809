/*
 * Creates ShippingTaskViewModel objects for Dagger from fourteen providers: seven for use cases
 * and seven for shared services. The providers are stored by the constructor or create, and a new
 * view model is built on each get(). Analytics, build type, preferences and account are resolved
 * inside get(). The seven use-case providers and those for user settings, phone settings and user
 * shift are handed on unresolved. Here, user settings sits between analytics and phone settings,
 * and preferences comes after build type, so this argument order is specific to this view model.
 */
package app.obvorio.featureorder.presentation.viewmodel;

import app.obvorio.common.data.PreferencesStorage;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.account.IAccount;
import app.obvorio.common.interfaces.account.IUserPhoneSettings;
import app.obvorio.common.interfaces.account.IUserSettings;
import app.obvorio.common.interfaces.account.IUserShift;
import app.obvorio.featureorder.domain.usecase.delivery.PostDeliveryRefuseUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.PostStartDeliveryTaskUseCase;
import app.obvorio.featureorder.domain.usecase.shipping.PostShippingGroupFinishUseCase;
import app.obvorio.featureorder.domain.usecase.shipping.PostShippingGroupReorderUseCase;
import app.obvorio.featureorder.domain.usecase.shipping.PostShippingTaskFinishUseCase;
import app.obvorio.featureorder.domain.usecase.task.GetOrderTaskUseCase;
import app.obvorio.featureorder.domain.usecase.task.RequestCustomerCommunicationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A Dagger Factory, and therefore a Provider, of ShippingTaskViewModel. Its only state is the
 * final fields below.
 */
public final class ShippingTaskViewModel_Factory implements Factory<ShippingTaskViewModel> {
  /**
   * Carries GetOrderTaskUseCase and is forwarded unresolved as the first argument.
   */
  private final Provider<GetOrderTaskUseCase> getTaskUseCaseProvider;

  /**
   * Carries PostStartDeliveryTaskUseCase and is the second argument to the view model.
   */
  private final Provider<PostStartDeliveryTaskUseCase> startTaskUseCaseProvider;

  private final Provider<PostShippingTaskFinishUseCase> finishTaskUseCaseProvider;

  /**
   * Carries PostDeliveryRefuseUseCase and is forwarded as the fourth argument.
   */
  private final Provider<PostDeliveryRefuseUseCase> refuseOrderUseCaseProvider;

  private final Provider<RequestCustomerCommunicationUseCase> customerCommunicationUseCaseProvider;

  /**
   * The reorder and finish group providers follow as arguments six and seven, completing the
   * use-case block.
   */
  private final Provider<PostShippingGroupReorderUseCase> reorderGroupUseCaseProvider;

  private final Provider<PostShippingGroupFinishUseCase> finishGroupUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Forwarded as a provider rather than an instance, so the view model reads user settings through
   * it whenever it chooses. It takes the ninth argument slot, right after the unwrapped analytics.
   */
  private final Provider<IUserSettings> userSettingsProvider;

  private final Provider<IUserPhoneSettings> phoneSettingsProvider;

  /**
   * Unwrapped to a String in get() and placed between phone settings and preferences in the
   * argument list.
   */
  private final Provider<String> buildTypeProvider;

  private final Provider<PreferencesStorage> preferencesProvider;

  private final Provider<IAccount> accountProvider;

  private final Provider<IUserShift> userShiftProvider;

  /**
   * Stores the fourteen providers with no null checks. A null provider fails only when get()
   * dereferences it, or is forwarded as null.
   */
  public ShippingTaskViewModel_Factory(Provider<GetOrderTaskUseCase> getTaskUseCaseProvider,
      Provider<PostStartDeliveryTaskUseCase> startTaskUseCaseProvider,
      Provider<PostShippingTaskFinishUseCase> finishTaskUseCaseProvider,
      Provider<PostDeliveryRefuseUseCase> refuseOrderUseCaseProvider,
      Provider<RequestCustomerCommunicationUseCase> customerCommunicationUseCaseProvider,
      Provider<PostShippingGroupReorderUseCase> reorderGroupUseCaseProvider,
      Provider<PostShippingGroupFinishUseCase> finishGroupUseCaseProvider,
      Provider<Analytics> analyticsProvider, Provider<IUserSettings> userSettingsProvider,
      Provider<IUserPhoneSettings> phoneSettingsProvider, Provider<String> buildTypeProvider,
      Provider<PreferencesStorage> preferencesProvider, Provider<IAccount> accountProvider,
      Provider<IUserShift> userShiftProvider) {
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
    this.startTaskUseCaseProvider = startTaskUseCaseProvider;
    this.finishTaskUseCaseProvider = finishTaskUseCaseProvider;
    this.refuseOrderUseCaseProvider = refuseOrderUseCaseProvider;
    this.customerCommunicationUseCaseProvider = customerCommunicationUseCaseProvider;
    this.reorderGroupUseCaseProvider = reorderGroupUseCaseProvider;
    this.finishGroupUseCaseProvider = finishGroupUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.userSettingsProvider = userSettingsProvider;
    this.phoneSettingsProvider = phoneSettingsProvider;
    this.buildTypeProvider = buildTypeProvider;
    this.preferencesProvider = preferencesProvider;
    this.accountProvider = accountProvider;
    this.userShiftProvider = userShiftProvider;
  }

  @Override
  public ShippingTaskViewModel get() {
    // Unwrapping happens left to right: analytics, build type, preferences, then account. If
    // buildTypeProvider.get() throws, analytics has already been fetched, but preferences and
    // account have not, and no view model is returned.
    return new ShippingTaskViewModel(getTaskUseCaseProvider, startTaskUseCaseProvider, finishTaskUseCaseProvider, refuseOrderUseCaseProvider, customerCommunicationUseCaseProvider, reorderGroupUseCaseProvider, finishGroupUseCaseProvider, analyticsProvider.get(), userSettingsProvider, phoneSettingsProvider, buildTypeProvider.get(), preferencesProvider.get(), accountProvider.get(), userShiftProvider);
  }

  /**
   * Static equivalent of the constructor, returning the Factory interface. It resolves nothing and
   * passes the providers on in declaration order.
   */
  public static Factory<ShippingTaskViewModel> create(
      Provider<GetOrderTaskUseCase> getTaskUseCaseProvider,
      Provider<PostStartDeliveryTaskUseCase> startTaskUseCaseProvider,
      Provider<PostShippingTaskFinishUseCase> finishTaskUseCaseProvider,
      Provider<PostDeliveryRefuseUseCase> refuseOrderUseCaseProvider,
      Provider<RequestCustomerCommunicationUseCase> customerCommunicationUseCaseProvider,
      Provider<PostShippingGroupReorderUseCase> reorderGroupUseCaseProvider,
      Provider<PostShippingGroupFinishUseCase> finishGroupUseCaseProvider,
      Provider<Analytics> analyticsProvider, Provider<IUserSettings> userSettingsProvider,
      Provider<IUserPhoneSettings> phoneSettingsProvider, Provider<String> buildTypeProvider,
      Provider<PreferencesStorage> preferencesProvider, Provider<IAccount> accountProvider,
      Provider<IUserShift> userShiftProvider) {
    return new ShippingTaskViewModel_Factory(getTaskUseCaseProvider, startTaskUseCaseProvider, finishTaskUseCaseProvider, refuseOrderUseCaseProvider, customerCommunicationUseCaseProvider, reorderGroupUseCaseProvider, finishGroupUseCaseProvider, analyticsProvider, userSettingsProvider, phoneSettingsProvider, buildTypeProvider, preferencesProvider, accountProvider, userShiftProvider);
  }
}
