/*
 * Builds DeliveryTaskViewModel instances for Dagger from twenty-four stored providers. The
 * constructor or create only saves them. Each get call resolves four of them (analytics, the build
 * type string, preferences and account) and passes those objects positionally to newInstance,
 * together with the twenty remaining untyped providers. newInstance then calls the view model
 * constructor. The untyped providers are handed over unresolved, so the view model chooses when
 * each of them is called. No other state is kept, and every get call yields a fresh view model.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;

public final class DeliveryTaskViewModel_Factory implements Factory<DeliveryTaskViewModel> {
  /**
   * The seventeen use case providers from here to getCancellationDictionaryUseCaseProvider share
   * the raw Provider type, so an out-of-order argument in the constructor, create, get or
   * newInstance compiles without complaint; keep the sequence identical to the
   * DeliveryTaskViewModel constructor.
   */
  private final Provider sendLocationUseCaseProvider;

  private final Provider checkLocationsUseCaseProvider;

  private final Provider getTaskUseCaseProvider;

  private final Provider startTaskUseCaseProvider;

  private final Provider finishTaskUseCaseProvider;

  private final Provider postItemEditUseCaseProvider;

  private final Provider postItemDeleteUseCaseProvider;

  private final Provider postMarkedItemRemoveUseCaseProvider;

  private final Provider finishOrderUseCaseProvider;

  private final Provider cancelOrderTaskUseCaseProvider;

  private final Provider postCourierOutUseCaseProvider;

  /**
   * customerCommunicationUseCaseProvider also appears in the admin and history activity view model
   * factories, and each of them passes it on unresolved as well.
   */
  private final Provider customerCommunicationUseCaseProvider;

  private final Provider postReorderUseCaseProvider;

  private final Provider postRefuseUseCaseProvider;

  private final Provider postDeliveryOrderPackageAcceptBarcodeUseCaseProvider;

  private final Provider removeBarcodeUseCaseProvider;

  private final Provider getCancellationDictionaryUseCaseProvider;

  /**
   * analyticsProvider is the first of four typed providers; these four are the only ones get
   * calls, each once per view model built.
   */
  private final Provider<Analytics> analyticsProvider;

  /**
   * Untyped here and passed through unresolved, unlike the SettingsApiContract provider in
   * HubPickingListViewModel_Factory, which its get resolves.
   */
  private final Provider settingsContractProvider;

  private final Provider phoneSettingsProvider;

  /**
   * Provider<String> supplies the build type as a plain string that is resolved in each get call;
   * whatever string it returns is passed on unchecked.
   */
  private final Provider<String> buildTypeProvider;

  private final Provider<PreferencesStorage> preferencesProvider;

  private final Provider<IAccount> accountProvider;

  /**
   * Last constructor parameter; it is also left unresolved and reaches the view model as a
   * provider.
   */
  private final Provider userShiftProvider;

  /**
   * Only stores references; it calls no provider and checks no argument for null, so a null typed
   * provider shows up only when get calls it.
   */
  public DeliveryTaskViewModel_Factory(Provider sendLocationUseCaseProvider,
      Provider checkLocationsUseCaseProvider,
      Provider getTaskUseCaseProvider,
      Provider startTaskUseCaseProvider,
      Provider finishTaskUseCaseProvider,
      Provider postItemEditUseCaseProvider,
      Provider postItemDeleteUseCaseProvider,
      Provider postMarkedItemRemoveUseCaseProvider,
      Provider finishOrderUseCaseProvider,
      Provider cancelOrderTaskUseCaseProvider,
      Provider postCourierOutUseCaseProvider,
      Provider customerCommunicationUseCaseProvider,
      Provider postReorderUseCaseProvider,
      Provider postRefuseUseCaseProvider,
      Provider postDeliveryOrderPackageAcceptBarcodeUseCaseProvider,
      Provider removeBarcodeUseCaseProvider,
      Provider getCancellationDictionaryUseCaseProvider,
      Provider<Analytics> analyticsProvider,
      Provider settingsContractProvider,
      Provider phoneSettingsProvider, Provider<String> buildTypeProvider,
      Provider<PreferencesStorage> preferencesProvider, Provider<IAccount> accountProvider,
      Provider userShiftProvider) {
    this.sendLocationUseCaseProvider = sendLocationUseCaseProvider;
    this.checkLocationsUseCaseProvider = checkLocationsUseCaseProvider;
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
    this.startTaskUseCaseProvider = startTaskUseCaseProvider;
    this.finishTaskUseCaseProvider = finishTaskUseCaseProvider;
    this.postItemEditUseCaseProvider = postItemEditUseCaseProvider;
    this.postItemDeleteUseCaseProvider = postItemDeleteUseCaseProvider;
    this.postMarkedItemRemoveUseCaseProvider = postMarkedItemRemoveUseCaseProvider;
    this.finishOrderUseCaseProvider = finishOrderUseCaseProvider;
    this.cancelOrderTaskUseCaseProvider = cancelOrderTaskUseCaseProvider;
    this.postCourierOutUseCaseProvider = postCourierOutUseCaseProvider;
    this.customerCommunicationUseCaseProvider = customerCommunicationUseCaseProvider;
    this.postReorderUseCaseProvider = postReorderUseCaseProvider;
    this.postRefuseUseCaseProvider = postRefuseUseCaseProvider;
    this.postDeliveryOrderPackageAcceptBarcodeUseCaseProvider = postDeliveryOrderPackageAcceptBarcodeUseCaseProvider;
    this.removeBarcodeUseCaseProvider = removeBarcodeUseCaseProvider;
    this.getCancellationDictionaryUseCaseProvider = getCancellationDictionaryUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.settingsContractProvider = settingsContractProvider;
    this.phoneSettingsProvider = phoneSettingsProvider;
    this.buildTypeProvider = buildTypeProvider;
    this.preferencesProvider = preferencesProvider;
    this.accountProvider = accountProvider;
    this.userShiftProvider = userShiftProvider;
  }

  @Override
  public DeliveryTaskViewModel get() {
    // For one call, analyticsProvider.get(), buildTypeProvider.get(), preferencesProvider.get()
    // and accountProvider.get() run left to right as arguments are evaluated, and then newInstance
    // runs. If any of them throws, the later ones are not called and no view model is built. A
    // second call repeats all four calls and returns another instance.
    return newInstance(sendLocationUseCaseProvider, checkLocationsUseCaseProvider, getTaskUseCaseProvider, startTaskUseCaseProvider, finishTaskUseCaseProvider, postItemEditUseCaseProvider, postItemDeleteUseCaseProvider, postMarkedItemRemoveUseCaseProvider, finishOrderUseCaseProvider, cancelOrderTaskUseCaseProvider, postCourierOutUseCaseProvider, customerCommunicationUseCaseProvider, postReorderUseCaseProvider, postRefuseUseCaseProvider, postDeliveryOrderPackageAcceptBarcodeUseCaseProvider, removeBarcodeUseCaseProvider, getCancellationDictionaryUseCaseProvider, analyticsProvider.get(), settingsContractProvider, phoneSettingsProvider, buildTypeProvider.get(), preferencesProvider.get(), accountProvider.get(), userShiftProvider);
  }

  /**
   * Static entry point equivalent to the constructor; it takes the same twenty-four providers in
   * the same order.
   */
  public static DeliveryTaskViewModel_Factory create(
      Provider sendLocationUseCaseProvider,
      Provider checkLocationsUseCaseProvider,
      Provider getTaskUseCaseProvider,
      Provider startTaskUseCaseProvider,
      Provider finishTaskUseCaseProvider,
      Provider postItemEditUseCaseProvider,
      Provider postItemDeleteUseCaseProvider,
      Provider postMarkedItemRemoveUseCaseProvider,
      Provider finishOrderUseCaseProvider,
      Provider cancelOrderTaskUseCaseProvider,
      Provider postCourierOutUseCaseProvider,
      Provider customerCommunicationUseCaseProvider,
      Provider postReorderUseCaseProvider,
      Provider postRefuseUseCaseProvider,
      Provider postDeliveryOrderPackageAcceptBarcodeUseCaseProvider,
      Provider removeBarcodeUseCaseProvider,
      Provider getCancellationDictionaryUseCaseProvider,
      Provider<Analytics> analyticsProvider,
      Provider settingsContractProvider,
      Provider phoneSettingsProvider, Provider<String> buildTypeProvider,
      Provider<PreferencesStorage> preferencesProvider, Provider<IAccount> accountProvider,
      Provider userShiftProvider) {
    return new DeliveryTaskViewModel_Factory(sendLocationUseCaseProvider, checkLocationsUseCaseProvider, getTaskUseCaseProvider, startTaskUseCaseProvider, finishTaskUseCaseProvider, postItemEditUseCaseProvider, postItemDeleteUseCaseProvider, postMarkedItemRemoveUseCaseProvider, finishOrderUseCaseProvider, cancelOrderTaskUseCaseProvider, postCourierOutUseCaseProvider, customerCommunicationUseCaseProvider, postReorderUseCaseProvider, postRefuseUseCaseProvider, postDeliveryOrderPackageAcceptBarcodeUseCaseProvider, removeBarcodeUseCaseProvider, getCancellationDictionaryUseCaseProvider, analyticsProvider, settingsContractProvider, phoneSettingsProvider, buildTypeProvider, preferencesProvider, accountProvider, userShiftProvider);
  }

  /**
   * Constructs the view model directly from already resolved analytics, build type, preferences
   * and account values plus the twenty providers, so a caller outside Dagger can skip the factory;
   * the parameter order matches get and the view model constructor.
   */
  public static DeliveryTaskViewModel newInstance(Provider sendLocationUseCaseProvider,
      Provider checkLocationsUseCaseProvider, Provider getTaskUseCaseProvider,
      Provider startTaskUseCaseProvider, Provider finishTaskUseCaseProvider,
      Provider postItemEditUseCaseProvider, Provider postItemDeleteUseCaseProvider,
      Provider postMarkedItemRemoveUseCaseProvider,
      Provider finishOrderUseCaseProvider, Provider cancelOrderTaskUseCaseProvider,
      Provider postCourierOutUseCaseProvider,
      Provider customerCommunicationUseCaseProvider,
      Provider postReorderUseCaseProvider, Provider postRefuseUseCaseProvider,
      Provider postDeliveryOrderPackageAcceptBarcodeUseCaseProvider,
      Provider removeBarcodeUseCaseProvider,
      Provider getCancellationDictionaryUseCaseProvider, Analytics analytics,
      Provider settingsContractProvider, Provider phoneSettingsProvider, String buildType,
      PreferencesStorage preferences, IAccount account, Provider userShiftProvider) {
    return new DeliveryTaskViewModel(sendLocationUseCaseProvider, checkLocationsUseCaseProvider, getTaskUseCaseProvider, startTaskUseCaseProvider, finishTaskUseCaseProvider, postItemEditUseCaseProvider, postItemDeleteUseCaseProvider, postMarkedItemRemoveUseCaseProvider, finishOrderUseCaseProvider, cancelOrderTaskUseCaseProvider, postCourierOutUseCaseProvider, customerCommunicationUseCaseProvider, postReorderUseCaseProvider, postRefuseUseCaseProvider, postDeliveryOrderPackageAcceptBarcodeUseCaseProvider, removeBarcodeUseCaseProvider, getCancellationDictionaryUseCaseProvider, analytics, settingsContractProvider, phoneSettingsProvider, buildType, preferences, account, userShiftProvider);
  }
}
