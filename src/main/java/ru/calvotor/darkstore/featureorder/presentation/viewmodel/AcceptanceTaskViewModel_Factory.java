/*
 * Creates AcceptanceTaskViewModel instances for Dagger from fourteen stored providers. get
 * resolves only four of them: the analytics, preferences storage, audio analytics mapper and
 * account providers. It passes the other ten to newInstance as Provider objects, so the view model
 * obtains those use cases, phone settings and shift data on demand. The constructor and create
 * only store the providers. Nothing is resolved until get runs, and each get builds a new view
 * model.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.common.utils.AudioAnalyticsMapper;

import javax.inject.Provider;

public final class AcceptanceTaskViewModel_Factory implements Factory<AcceptanceTaskViewModel> {
  /**
   * The untyped providers in this class are never called here. Their element types are not stated,
   * so the compiler cannot tell one from another when they are passed by position.
   */
  private final Provider getOrderTaskUseCaseProvider;

  private final Provider startOrderTaskUseCaseProvider;

  private final Provider postBoxPickedUseCaseProvider;

  private final Provider postOversizesPickedUseCaseProvider;

  private final Provider getOrderTaskBarcodeUseCaseProvider;

  private final Provider finishOrderTaskUseCaseProvider;

  private final Provider customerCommunicationUseCaseProvider;

  private final Provider refuseOrderUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<PreferencesStorage> preferencesProvider;

  private final Provider phoneSettingsProvider;

  private final Provider<AudioAnalyticsMapper> amMapperProvider;

  private final Provider<IAccount> accountProvider;

  private final Provider userShiftProvider;

  /**
   * Arguments are matched by position alone. Ten of them share the raw Provider type, so swapping
   * two, say startOrderTaskUseCaseProvider and finishOrderTaskUseCaseProvider, still compiles yet
   * hands the view model the wrong use case.
   */
  public AcceptanceTaskViewModel_Factory(Provider getOrderTaskUseCaseProvider,
      Provider startOrderTaskUseCaseProvider,
      Provider postBoxPickedUseCaseProvider,
      Provider postOversizesPickedUseCaseProvider,
      Provider getOrderTaskBarcodeUseCaseProvider,
      Provider finishOrderTaskUseCaseProvider,
      Provider customerCommunicationUseCaseProvider,
      Provider refuseOrderUseCaseProvider,
      Provider<Analytics> analyticsProvider, Provider<PreferencesStorage> preferencesProvider,
      Provider phoneSettingsProvider, Provider<AudioAnalyticsMapper> amMapperProvider,
      Provider<IAccount> accountProvider, Provider userShiftProvider) {
    this.getOrderTaskUseCaseProvider = getOrderTaskUseCaseProvider;
    this.startOrderTaskUseCaseProvider = startOrderTaskUseCaseProvider;
    this.postBoxPickedUseCaseProvider = postBoxPickedUseCaseProvider;
    this.postOversizesPickedUseCaseProvider = postOversizesPickedUseCaseProvider;
    this.getOrderTaskBarcodeUseCaseProvider = getOrderTaskBarcodeUseCaseProvider;
    this.finishOrderTaskUseCaseProvider = finishOrderTaskUseCaseProvider;
    this.customerCommunicationUseCaseProvider = customerCommunicationUseCaseProvider;
    this.refuseOrderUseCaseProvider = refuseOrderUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.phoneSettingsProvider = phoneSettingsProvider;
    this.amMapperProvider = amMapperProvider;
    this.accountProvider = accountProvider;
    this.userShiftProvider = userShiftProvider;
  }

  @Override
  public AcceptanceTaskViewModel get() {
    // Resolves the four typed providers left to right, analytics first and account last. The ten
    // raw providers are forwarded untouched, in the same slots the view model constructor expects.
    return newInstance(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postBoxPickedUseCaseProvider, postOversizesPickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, finishOrderTaskUseCaseProvider, customerCommunicationUseCaseProvider, refuseOrderUseCaseProvider, analyticsProvider.get(), preferencesProvider.get(), phoneSettingsProvider, amMapperProvider.get(), accountProvider.get(), userShiftProvider);
  }

  /**
   * Static entry for building the factory. It only stores the fourteen providers and performs no
   * lookups.
   */
  public static AcceptanceTaskViewModel_Factory create(
      Provider getOrderTaskUseCaseProvider,
      Provider startOrderTaskUseCaseProvider,
      Provider postBoxPickedUseCaseProvider,
      Provider postOversizesPickedUseCaseProvider,
      Provider getOrderTaskBarcodeUseCaseProvider,
      Provider finishOrderTaskUseCaseProvider,
      Provider customerCommunicationUseCaseProvider,
      Provider refuseOrderUseCaseProvider,
      Provider<Analytics> analyticsProvider, Provider<PreferencesStorage> preferencesProvider,
      Provider phoneSettingsProvider, Provider<AudioAnalyticsMapper> amMapperProvider,
      Provider<IAccount> accountProvider, Provider userShiftProvider) {
    return new AcceptanceTaskViewModel_Factory(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postBoxPickedUseCaseProvider, postOversizesPickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, finishOrderTaskUseCaseProvider, customerCommunicationUseCaseProvider, refuseOrderUseCaseProvider, analyticsProvider, preferencesProvider, phoneSettingsProvider, amMapperProvider, accountProvider, userShiftProvider);
  }

  /**
   * Can be used without a factory instance by code that already holds the resolved values. The
   * parameter order mirrors the view model constructor one for one, so the two must change
   * together.
   */
  public static AcceptanceTaskViewModel newInstance(
      Provider getOrderTaskUseCase,
      Provider startOrderTaskUseCase,
      Provider postBoxPickedUseCase,
      Provider postOversizesPickedUseCase,
      Provider getOrderTaskBarcodeUseCase,
      Provider finishOrderTaskUseCase,
      Provider customerCommunicationUseCase,
      Provider refuseOrderUseCase, Analytics analytics,
      PreferencesStorage preferencesStorage, Provider phoneSettings,
      AudioAnalyticsMapper amMapper, IAccount account, Provider userShift) {
    return new AcceptanceTaskViewModel(getOrderTaskUseCase, startOrderTaskUseCase, postBoxPickedUseCase, postOversizesPickedUseCase, getOrderTaskBarcodeUseCase, finishOrderTaskUseCase, customerCommunicationUseCase, refuseOrderUseCase, analytics, preferencesStorage, phoneSettings, amMapper, account, userShift);
  }
}
