/*
 * Builds UnpackTaskViewModel instances under Dagger's Factory contract by holding one Provider per
 * constructor dependency. The constructor and the static create only store the fourteen providers,
 * and no dependency is resolved until get() runs. Each get() call makes a new view model. It
 * resolves four dependencies on the spot (analytics, the audio analytics mapper, preferences and
 * account) and passes the other ten through as Provider objects, so the view model chooses when,
 * and how often, to ask them for values.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel;

import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.common.interfaces.account.IUserPhoneSettings;
import ru.calvotor.darkstore.common.interfaces.account.IUserShift;
import ru.calvotor.darkstore.common.utils.AudioAnalyticsMapper;
import ru.calvotor.darkstore.featureorder.domain.usecase.barcode.GetOrderTaskBarcodeUseCase;
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderItemPickedUseCase;
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderItemWeightingPickedUseCase;
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderMarkedPickedUseCase;
import ru.calvotor.darkstore.featureorder.domain.usecase.task.GetOrderTaskUseCase;
import ru.calvotor.darkstore.featureorder.domain.usecase.task.RequestCustomerCommunicationUseCase;
import ru.calvotor.darkstore.featureorder.domain.usecase.task.StartOrderTaskUseCase;
import ru.calvotor.darkstore.featureorder.domain.usecase.unpack.FinishUnpackTaskUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnpackTaskViewModel_Factory implements Factory<UnpackTaskViewModel> {
  /**
   * Passed to the view model as the Provider itself, like the other use-case providers, not as a
   * resolved use case.
   */
  private final Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider;

  private final Provider<StartOrderTaskUseCase> startOrderTaskUseCaseProvider;

  private final Provider<PostOrderItemPickedUseCase> postItemPickedUseCaseProvider;

  private final Provider<PostOrderMarkedPickedUseCase> postItemPickedMarkedUseCaseProvider;

  private final Provider<PostOrderItemWeightingPickedUseCase> postItemPickedWeightingUseCaseProvider;

  private final Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider;

  /**
   * Supplies FinishUnpackTaskUseCase and is handed to the view model unresolved.
   */
  private final Provider<FinishUnpackTaskUseCase> finishOrderTaskUseCaseProvider;

  private final Provider<RequestCustomerCommunicationUseCase> customerCommunicationUseCaseProvider;

  /**
   * Resolved with get() each time a view model is built, so each view model receives whatever this
   * provider returns at that moment.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AudioAnalyticsMapper> amMapperProvider;

  /**
   * Unlike analytics or preferences, this is handed over as a Provider, so phone settings are
   * obtained only when the view model calls get on it.
   */
  private final Provider<IUserPhoneSettings> phoneSettingsProvider;

  private final Provider<PreferencesStorage> preferencesProvider;

  private final Provider<IAccount> accountProvider;

  /**
   * Also handed over unresolved, so the user shift is obtained whenever the view model calls get
   * on this provider rather than when the view model is built.
   */
  private final Provider<IUserShift> userShiftProvider;

  public UnpackTaskViewModel_Factory(
      Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider,
      Provider<StartOrderTaskUseCase> startOrderTaskUseCaseProvider,
      Provider<PostOrderItemPickedUseCase> postItemPickedUseCaseProvider,
      Provider<PostOrderMarkedPickedUseCase> postItemPickedMarkedUseCaseProvider,
      Provider<PostOrderItemWeightingPickedUseCase> postItemPickedWeightingUseCaseProvider,
      Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider,
      Provider<FinishUnpackTaskUseCase> finishOrderTaskUseCaseProvider,
      Provider<RequestCustomerCommunicationUseCase> customerCommunicationUseCaseProvider,
      Provider<Analytics> analyticsProvider, Provider<AudioAnalyticsMapper> amMapperProvider,
      Provider<IUserPhoneSettings> phoneSettingsProvider,
      Provider<PreferencesStorage> preferencesProvider, Provider<IAccount> accountProvider,
      Provider<IUserShift> userShiftProvider) {
    // Only stores references. Creating the factory makes no call on any provider.
    this.getOrderTaskUseCaseProvider = getOrderTaskUseCaseProvider;
    this.startOrderTaskUseCaseProvider = startOrderTaskUseCaseProvider;
    this.postItemPickedUseCaseProvider = postItemPickedUseCaseProvider;
    this.postItemPickedMarkedUseCaseProvider = postItemPickedMarkedUseCaseProvider;
    this.postItemPickedWeightingUseCaseProvider = postItemPickedWeightingUseCaseProvider;
    this.getOrderTaskBarcodeUseCaseProvider = getOrderTaskBarcodeUseCaseProvider;
    this.finishOrderTaskUseCaseProvider = finishOrderTaskUseCaseProvider;
    this.customerCommunicationUseCaseProvider = customerCommunicationUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.amMapperProvider = amMapperProvider;
    this.phoneSettingsProvider = phoneSettingsProvider;
    this.preferencesProvider = preferencesProvider;
    this.accountProvider = accountProvider;
    this.userShiftProvider = userShiftProvider;
  }

  @Override
  public UnpackTaskViewModel get() {
    // Arguments follow the UnpackTaskViewModel constructor order. The four get() calls here run on
    // every invocation, while the ten remaining providers pass through untouched.
    return new UnpackTaskViewModel(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postItemPickedUseCaseProvider, postItemPickedMarkedUseCaseProvider, postItemPickedWeightingUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, finishOrderTaskUseCaseProvider, customerCommunicationUseCaseProvider, analyticsProvider.get(), amMapperProvider.get(), phoneSettingsProvider, preferencesProvider.get(), accountProvider.get(), userShiftProvider);
  }

  /**
   * Static entry point that returns the same kind of object the constructor builds, typed as the
   * Factory interface, with parameters in the constructor's order.
   */
  public static Factory<UnpackTaskViewModel> create(
      Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider,
      Provider<StartOrderTaskUseCase> startOrderTaskUseCaseProvider,
      Provider<PostOrderItemPickedUseCase> postItemPickedUseCaseProvider,
      Provider<PostOrderMarkedPickedUseCase> postItemPickedMarkedUseCaseProvider,
      Provider<PostOrderItemWeightingPickedUseCase> postItemPickedWeightingUseCaseProvider,
      Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider,
      Provider<FinishUnpackTaskUseCase> finishOrderTaskUseCaseProvider,
      Provider<RequestCustomerCommunicationUseCase> customerCommunicationUseCaseProvider,
      Provider<Analytics> analyticsProvider, Provider<AudioAnalyticsMapper> amMapperProvider,
      Provider<IUserPhoneSettings> phoneSettingsProvider,
      Provider<PreferencesStorage> preferencesProvider, Provider<IAccount> accountProvider,
      Provider<IUserShift> userShiftProvider) {
    // Forwards all fourteen providers unchanged and unresolved.
    return new UnpackTaskViewModel_Factory(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postItemPickedUseCaseProvider, postItemPickedMarkedUseCaseProvider, postItemPickedWeightingUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, finishOrderTaskUseCaseProvider, customerCommunicationUseCaseProvider, analyticsProvider, amMapperProvider, phoneSettingsProvider, preferencesProvider, accountProvider, userShiftProvider);
  }
}
