/*
 * Fills the dependency fields of an already constructed FetchingLocationService instead of
 * building one. The six providers arrive through the constructor or create and are kept unchanged.
 * injectMembers then writes one field per provider through the static inject methods. Three of
 * them, the notification helper, location repository and settings source, are resolved to values
 * at injection time. The three use case providers are stored on the service as Provider objects,
 * so the service obtains those use cases itself when it calls get on them.
 */
package ru.calvotor.darkstore.featureorder.presentation.service;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.NotificationHelper;
import ru.calvotor.darkstore.featureorder.domain.repository.LocationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FetchingLocationService_MembersInjector implements MembersInjector<FetchingLocationService> {
  private final Provider<NotificationHelper> notificationHelperProvider;

  /**
   * This provider is kept untyped and is never resolved here. It is handed to the service as a
   * Provider, so the service decides when, and how often, to obtain the use case.
   */
  private final Provider sendDeliveryLocationUseCaseProvider;

  private final Provider getExistedTaskIdUseCaseProvider;

  private final Provider saveTaskIdUseCaseProvider;

  private final Provider<LocationRepository> locationRepoProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  public FetchingLocationService_MembersInjector(
      Provider<NotificationHelper> notificationHelperProvider,
      Provider sendDeliveryLocationUseCaseProvider,
      Provider getExistedTaskIdUseCaseProvider,
      Provider saveTaskIdUseCaseProvider,
      Provider<LocationRepository> locationRepoProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    this.notificationHelperProvider = notificationHelperProvider;
    this.sendDeliveryLocationUseCaseProvider = sendDeliveryLocationUseCaseProvider;
    this.getExistedTaskIdUseCaseProvider = getExistedTaskIdUseCaseProvider;
    this.saveTaskIdUseCaseProvider = saveTaskIdUseCaseProvider;
    this.locationRepoProvider = locationRepoProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
  }

  public static MembersInjector<FetchingLocationService> create(
      Provider<NotificationHelper> notificationHelperProvider,
      Provider sendDeliveryLocationUseCaseProvider,
      Provider getExistedTaskIdUseCaseProvider,
      Provider saveTaskIdUseCaseProvider,
      Provider<LocationRepository> locationRepoProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    return new FetchingLocationService_MembersInjector(notificationHelperProvider, sendDeliveryLocationUseCaseProvider, getExistedTaskIdUseCaseProvider, saveTaskIdUseCaseProvider, locationRepoProvider, settingsDataSourceProvider);
  }

  @Override
  public void injectMembers(FetchingLocationService instance) {
    // Fields are written in this fixed order on the same instance. A value resolved here stays on
    // the service even if its provider would return a different object on a later call, while the
    // three use case fields keep the live providers.
    injectNotificationHelper(instance, notificationHelperProvider.get());
    injectSendDeliveryLocationUseCase(instance, sendDeliveryLocationUseCaseProvider);
    injectGetExistedTaskIdUseCase(instance, getExistedTaskIdUseCaseProvider);
    injectSaveTaskIdUseCase(instance, saveTaskIdUseCaseProvider);
    injectLocationRepo(instance, locationRepoProvider.get());
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
  }

  /**
   * These static setters let other code inject a single field without a MembersInjector instance.
   * They write straight to the service's fields, so those fields must stay visible to this
   * package.
   */
  public static void injectNotificationHelper(FetchingLocationService instance,
      NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }

  public static void injectSendDeliveryLocationUseCase(FetchingLocationService instance,
      Provider sendDeliveryLocationUseCase) {
    instance.sendDeliveryLocationUseCase = sendDeliveryLocationUseCase;
  }

  public static void injectGetExistedTaskIdUseCase(FetchingLocationService instance,
      Provider getExistedTaskIdUseCase) {
    instance.getExistedTaskIdUseCase = getExistedTaskIdUseCase;
  }

  public static void injectSaveTaskIdUseCase(FetchingLocationService instance,
      Provider saveTaskIdUseCase) {
    instance.saveTaskIdUseCase = saveTaskIdUseCase;
  }

  public static void injectLocationRepo(FetchingLocationService instance,
      LocationRepository locationRepo) {
    instance.locationRepo = locationRepo;
  }

  public static void injectSettingsDataSource(FetchingLocationService instance,
      SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }
}
