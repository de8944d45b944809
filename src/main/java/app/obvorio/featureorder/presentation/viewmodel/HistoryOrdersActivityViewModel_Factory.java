/*
 * Builds a new HistoryOrdersActivityViewModel for Dagger each time get() is called, from five
 * javax.inject Providers kept in final fields. The account, data state and activity type are
 * resolved at that moment, while the customer communication use case and the phone settings are
 * passed on as unresolved providers. The constructor and the static create method only store the
 * providers, and those providers are the factory's only state.
 */
package app.obvorio.featureorder.presentation.viewmodel;

import app.obvorio.common.interfaces.account.IAccount;
import app.obvorio.common.interfaces.account.IUserPhoneSettings;
import app.obvorio.featureorder.domain.datastate.HistoryOrdersDataState;
import app.obvorio.featureorder.domain.usecase.task.RequestCustomerCommunicationUseCase;
import app.obvorio.featureorder.presentation.activity.HistoryOrdersActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HistoryOrdersActivityViewModel_Factory implements Factory<HistoryOrdersActivityViewModel> {
  /**
   * Passed to the view model unresolved in get(), so this factory never calls get on it; when the
   * use case is obtained is up to the view model.
   */
  private final Provider<RequestCustomerCommunicationUseCase> customerCommunicationUseCaseProvider;

  /**
   * Resolved with get() on every get() call; whether two view models share one account depends on
   * how the provider is scoped, not on this factory.
   */
  private final Provider<IAccount> accountProvider;

  /**
   * Like the communication use case, handed over as a Provider rather than a value.
   */
  private final Provider<IUserPhoneSettings> phoneSettingsProvider;

  /**
   * Resolved anew on each get() call, in the same way as the account.
   */
  private final Provider<HistoryOrdersDataState> dataStateProvider;

  /**
   * Resolved through the dependency graph like any other input, so the history type must be bound
   * there rather than passed in by the code that asks for the view model.
   */
  private final Provider<HistoryOrdersActivity.Companion.HistoryActivityType> activityTypeProvider;

  public HistoryOrdersActivityViewModel_Factory(
      Provider<RequestCustomerCommunicationUseCase> customerCommunicationUseCaseProvider,
      Provider<IAccount> accountProvider, Provider<IUserPhoneSettings> phoneSettingsProvider,
      Provider<HistoryOrdersDataState> dataStateProvider,
      Provider<HistoryOrdersActivity.Companion.HistoryActivityType> activityTypeProvider) {
    this.customerCommunicationUseCaseProvider = customerCommunicationUseCaseProvider;
    this.accountProvider = accountProvider;
    this.phoneSettingsProvider = phoneSettingsProvider;
    this.dataStateProvider = dataStateProvider;
    this.activityTypeProvider = activityTypeProvider;
  }

  @Override
  public HistoryOrdersActivityViewModel get() {
    // Arguments are positional and must match the view model constructor: positions one and three
    // are Providers and the rest are resolved values. Changing a dependency from lazy to eager
    // means changing both this call and the view model parameter type.
    return new HistoryOrdersActivityViewModel(customerCommunicationUseCaseProvider, accountProvider.get(), phoneSettingsProvider, dataStateProvider.get(), activityTypeProvider.get());
  }

  /**
   * Does the same as the constructor, but its return type is the Factory interface rather than
   * this class.
   */
  public static Factory<HistoryOrdersActivityViewModel> create(
      Provider<RequestCustomerCommunicationUseCase> customerCommunicationUseCaseProvider,
      Provider<IAccount> accountProvider, Provider<IUserPhoneSettings> phoneSettingsProvider,
      Provider<HistoryOrdersDataState> dataStateProvider,
      Provider<HistoryOrdersActivity.Companion.HistoryActivityType> activityTypeProvider) {
    return new HistoryOrdersActivityViewModel_Factory(customerCommunicationUseCaseProvider, accountProvider, phoneSettingsProvider, dataStateProvider, activityTypeProvider);
  }
}
