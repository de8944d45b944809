package ru.calvotor.darkstore.app.di.component;

import android.content.Context;
import com.google.gson.Gson;
import ru.calvotor.darkstore.app.di.module.DataSourceModule;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideImagesRemoteDataSourceFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideImagesRepositoryFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideNightlyInventoryRemoteDataSourceFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideNightlyInventoryRepositoryFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideNightlyInventoryTaskDaoFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideNightlyInventoryTaskDatabaseFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideShipmentRepositoryFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideSupplyPackageLocalDataSourceFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideSupplyPackageRepositoryFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideSupplyPackageTaskDaoFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideSupplyProductRemoteDataSourceFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideSupplyProductRepositoryFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideSupplyRollCageDatabaseFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideSupplyRollCageRemoteDataSourceFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideSupplyRollCageRepositoryFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideSupplyRollCageTaskDaoFactory;
import ru.calvotor.darkstore.app.di.module.PermissionModule;
import ru.calvotor.darkstore.app.di.module.UserModule;
import ru.calvotor.darkstore.app.presentation.activity.AccessLocationActivity;
import ru.calvotor.darkstore.app.presentation.activity.AccessLocationActivity_MembersInjector;
import ru.calvotor.darkstore.app.presentation.activity.AlarmActivity;
import ru.calvotor.darkstore.app.presentation.activity.AlarmActivity_MembersInjector;
import ru.calvotor.darkstore.app.presentation.activity.SplashActivity;
import ru.calvotor.darkstore.app.presentation.activity.SplashActivity_MembersInjector;
import ru.calvotor.darkstore.app.push.FirebaseMessagingService;
import ru.calvotor.darkstore.app.push.FirebaseMessagingService_MembersInjector;
import ru.calvotor.darkstore.app.push.HuaweiMessagingService;
import ru.calvotor.darkstore.app.push.HuaweiMessagingService_MembersInjector;
import ru.calvotor.darkstore.app.push.MessagingTokenProcessorImpl;
import ru.calvotor.darkstore.app.push.MessagingTokenProcessorImpl_MembersInjector;
import ru.calvotor.darkstore.app.utils.GeoLocationHelperImp;
import ru.calvotor.darkstore.app.utils.GeoLocationHelperImp_MembersInjector;
import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.MessagingTokenProcessor;
import ru.calvotor.darkstore.common.interfaces.NotificationHelper;
import ru.calvotor.darkstore.common.interfaces.account.IUserShift;
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;
import ru.calvotor.darkstore.common.utils.Permission;
import ru.calvotor.darkstore.coredi.factory.ViewModelFactory;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coredi.mediator.DemoUiMediator;
import ru.calvotor.darkstore.featurenightlyinventory.data.source.local.NightInventoryLocalDataSource_Factory;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;
import ru.calvotor.darkstore.featureorder.domain.worker.CourierOutNotifyWorker;
import ru.calvotor.darkstore.featureorder.domain.worker.CourierOutNotifyWorker_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.service.FetchingLocationService;
import ru.calvotor.darkstore.featureorder.presentation.service.FetchingLocationService_MembersInjector;
import ru.calvotor.darkstore.featuresettings.worker.UpdateSettingsWorker;
import ru.calvotor.darkstore.featuresettings.worker.UpdateSettingsWorker_MembersInjector;
import ru.calvotor.darkstore.featureshipment.data.source.ShipmentRemoteDataSource_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.data.source.local.SupplyRollCageLocalDataSource_Factory;

/**
 * Component holding the app-level providers. UserComponentImpl reaches them through the static
 * access methods on this class.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Implementation of UserComponent
   */
  private final class UserComponentImpl implements UserComponent {

    /**
     * Every factory created in initialize3 shares this single module instance.
     */
    private final DataSourceModule dataSourceModule = new DataSourceModule();

    private final PermissionModule permissionModule = new PermissionModule();

    /**
     * Provider fields are filled in by the initialize methods. Several are read by initialize3 but
     * never assigned in it, so whatever sets them has to run first.
     */
    private javax.inject.Provider getActiveShiftUseCaseProvider;

    private javax.inject.Provider getDeliveryTaskFlowUseCaseProvider;

    private javax.inject.Provider getExistedTaskIdUseCaseProvider;

    private javax.inject.Provider getOrderCancellationDictionaryUseCaseProvider;

    private javax.inject.Provider getWarehouseListUseCaseProvider;

    private javax.inject.Provider hubPickingViewModelProvider;

    private javax.inject.Provider loginCodeViewModelProvider;

    private javax.inject.Provider loginViewModelProvider;

    private javax.inject.Provider nightInventoryLocalDataSourceProvider;

    private javax.inject.Provider notificationSettingsViewModelProvider;

    private javax.inject.Provider packagePickingTaskViewModelProvider;

    private javax.inject.Provider packageUnpackTaskViewModelProvider;

    private javax.inject.Provider phoneReplacementViewModelProvider;

    private javax.inject.Provider phoneSettingsViewModelProvider;

    private javax.inject.Provider pickingPackingViewModelProvider;

    private javax.inject.Provider pickingTaskViewModelProvider;

    private javax.inject.Provider postDeliveryCourierOutUseCaseProvider;

    private javax.inject.Provider provideImagesRemoteDataSourceProvider;

    private javax.inject.Provider provideImagesRepositoryProvider;

    private javax.inject.Provider provideLocationPermission$darkstore_v5_17_0_b7143_releaseProvider;

    private javax.inject.Provider provideNightlyInventoryRemoteDataSourceProvider;

    private javax.inject.Provider provideNightlyInventoryRepositoryProvider;

    private javax.inject.Provider provideNightlyInventoryTaskDaoProvider;

    private javax.inject.Provider provideNightlyInventoryTaskDatabaseProvider;

    private javax.inject.Provider provideProductRepositoryProvider;

    private javax.inject.Provider provideProfilesRepositoryProvider;

    private javax.inject.Provider provideShipmentRepositoryProvider;

    private javax.inject.Provider provideSupplyPackageDatabaseProvider;

    private javax.inject.Provider provideSupplyPackageLocalDataSourceProvider;

    private javax.inject.Provider provideSupplyPackageRemoteDataSourceProvider;

    private javax.inject.Provider provideSupplyPackageRepositoryProvider;

    private javax.inject.Provider provideSupplyPackageTaskDaoProvider;

    private javax.inject.Provider provideSupplyProductRemoteDataSourceProvider;

    private javax.inject.Provider provideSupplyProductRepositoryProvider;

    private javax.inject.Provider provideSupplyRollCageDatabaseProvider;

    private javax.inject.Provider provideSupplyRollCageRemoteDataSourceProvider;

    private javax.inject.Provider provideSupplyRollCageRepositoryProvider;

    private javax.inject.Provider provideSupplyRollCageTaskDaoProvider;

    private javax.inject.Provider saveTaskIdUseCaseProvider;

    private javax.inject.Provider sendDeliveryLocationUseCaseProvider;

    private javax.inject.Provider sendMessagingTokenUseCaseProvider;

    private javax.inject.Provider shipmentRemoteDataSourceProvider;

    private javax.inject.Provider supplyRollCageLocalDataSourceProvider;

    private javax.inject.Provider warehouseDelegateRepositoryProvider;

    private javax.inject.Provider writeOffProductViewModelProvider;

    private javax.inject.Provider writeOffTaskListViewModelProvider;

    private javax.inject.Provider writeOffTaskViewModelProvider;

    /**
     * Order matters here. Each assignment stores a factory built from fields that must already
     * hold providers, and a field still null is captured as null. Within this method a DAO comes
     * before its local data source, and that before the repository that reads it.
     */
    private void initialize3(final UserModule userModuleParam) {
      // provideSupplyPackageDatabaseProvider is not assigned in this method and has to be set
      // beforehand.
      this.provideSupplyPackageTaskDaoProvider = DataSourceModule_ProvideSupplyPackageTaskDaoFactory.create(dataSourceModule, provideSupplyPackageDatabaseProvider);
      this.provideSupplyPackageLocalDataSourceProvider = DataSourceModule_ProvideSupplyPackageLocalDataSourceFactory.create(dataSourceModule, provideSupplyPackageTaskDaoProvider);
      // The remote data source, product and profiles providers are read here but not assigned in
      // this method. They must be set before initialize3 runs.
      this.provideSupplyPackageRepositoryProvider = DataSourceModule_ProvideSupplyPackageRepositoryFactory.create(dataSourceModule, provideSupplyPackageRemoteDataSourceProvider, provideSupplyPackageLocalDataSourceProvider, provideProductRepositoryProvider, provideProfilesRepositoryProvider);
      this.provideSupplyProductRemoteDataSourceProvider = DataSourceModule_ProvideSupplyProductRemoteDataSourceFactory.create(dataSourceModule, DaggerAppComponent.accessSupplyProductApiProvider(DaggerAppComponent.this));
      this.provideSupplyProductRepositoryProvider = DataSourceModule_ProvideSupplyProductRepositoryFactory.create(dataSourceModule, provideSupplyProductRemoteDataSourceProvider);
      this.shipmentRemoteDataSourceProvider = ShipmentRemoteDataSource_Factory.create(DaggerAppComponent.accessShipmentApiProvider(DaggerAppComponent.this));
      // warehouseDelegateRepositoryProvider is read here but assigned outside this method.
      this.provideShipmentRepositoryProvider = DataSourceModule_ProvideShipmentRepositoryFactory.create(dataSourceModule, shipmentRemoteDataSourceProvider, warehouseDelegateRepositoryProvider, provideProductRepositoryProvider, provideProfilesRepositoryProvider);
      this.provideImagesRemoteDataSourceProvider = DataSourceModule_ProvideImagesRemoteDataSourceFactory.create(dataSourceModule, DaggerAppComponent.accessImagesApiProvider(DaggerAppComponent.this));
      this.provideImagesRepositoryProvider = DataSourceModule_ProvideImagesRepositoryFactory.create(dataSourceModule, provideImagesRemoteDataSourceProvider);
      // The database factory goes through dagger.internal.SingleCheck.provider before it is stored. The
      // DAO on the next line is built from the stored result, so it gets the wrapped provider, not
      // the bare factory.
      this.provideSupplyRollCageDatabaseProvider = dagger.internal.SingleCheck.provider(DataSourceModule_ProvideSupplyRollCageDatabaseFactory.create(dataSourceModule, DaggerAppComponent.accessContextProvider(DaggerAppComponent.this)));
      this.provideSupplyRollCageTaskDaoProvider = DataSourceModule_ProvideSupplyRollCageTaskDaoFactory.create(dataSourceModule, provideSupplyRollCageDatabaseProvider);
      this.supplyRollCageLocalDataSourceProvider = SupplyRollCageLocalDataSource_Factory.create(provideSupplyRollCageTaskDaoProvider);
      this.provideSupplyRollCageRemoteDataSourceProvider = DataSourceModule_ProvideSupplyRollCageRemoteDataSourceFactory.create(dataSourceModule, DaggerAppComponent.accessSupplyRollCageApiProvider(DaggerAppComponent.this));
      this.provideSupplyRollCageRepositoryProvider = DataSourceModule_ProvideSupplyRollCageRepositoryFactory.create(dataSourceModule, supplyRollCageLocalDataSourceProvider, provideSupplyRollCageRemoteDataSourceProvider, provideProfilesRepositoryProvider, provideProductRepositoryProvider);
      // A second database provider, separate from the roll cage one, built from the same outer
      // Context provider and wrapped the same way.
      this.provideNightlyInventoryTaskDatabaseProvider = dagger.internal.SingleCheck.provider(DataSourceModule_ProvideNightlyInventoryTaskDatabaseFactory.create(dataSourceModule, DaggerAppComponent.accessContextProvider(DaggerAppComponent.this)));
      this.provideNightlyInventoryTaskDaoProvider = DataSourceModule_ProvideNightlyInventoryTaskDaoFactory.create(dataSourceModule, provideNightlyInventoryTaskDatabaseProvider);
      this.nightInventoryLocalDataSourceProvider = NightInventoryLocalDataSource_Factory.create(provideNightlyInventoryTaskDaoProvider);
      this.provideNightlyInventoryRemoteDataSourceProvider = DataSourceModule_ProvideNightlyInventoryRemoteDataSourceFactory.create(dataSourceModule, DaggerAppComponent.accessNightlyInventoryApiProvider(DaggerAppComponent.this));
      // Here the order is profiles, local, remote, set by this factory's create signature.
      this.provideNightlyInventoryRepositoryProvider = DataSourceModule_ProvideNightlyInventoryRepositoryFactory.create(dataSourceModule, provideProfilesRepositoryProvider, nightInventoryLocalDataSourceProvider, provideNightlyInventoryRemoteDataSourceProvider);
    }

    /**
     * Each inject method fills members of an instance that already exists and returns that same
     * instance. Values taken with .get() are fixed at injection time.
     */
    private AlarmActivity injectAlarmActivity(AlarmActivity instance) {
      AlarmActivity_MembersInjector.injectAppMediator(instance, (AppMediator) DaggerAppComponent.accessAppMediatorProvider(DaggerAppComponent.this).get());
      AlarmActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private CourierOutNotifyWorker injectCourierOutNotifyWorker(CourierOutNotifyWorker instance) {
      // The worker receives the provider itself, not a value, and obtains the use case from it
      // when it needs one. Preferences, by contrast, are resolved once at injection.
      CourierOutNotifyWorker_MembersInjector.injectPostCourierOutUseCaseProvider(instance, postDeliveryCourierOutUseCaseProvider);
      CourierOutNotifyWorker_MembersInjector.injectPreferences(instance, (PreferencesStorage) DaggerAppComponent.accessPreferencesStorageProvider(DaggerAppComponent.this).get());
      return instance;
    }

    private FetchingLocationService injectFetchingLocationService(FetchingLocationService instance) {
      FetchingLocationService_MembersInjector.injectNotificationHelper(instance, (NotificationHelper) DaggerAppComponent.accessNotificationHelperProvider(DaggerAppComponent.this).get());
      // The three use cases go in as providers. Notification helper, location repository and
      // settings are resolved now, when the service is injected.
      FetchingLocationService_MembersInjector.injectSendDeliveryLocationUseCase(instance, sendDeliveryLocationUseCaseProvider);
      FetchingLocationService_MembersInjector.injectGetExistedTaskIdUseCase(instance, getExistedTaskIdUseCaseProvider);
      FetchingLocationService_MembersInjector.injectSaveTaskIdUseCase(instance, saveTaskIdUseCaseProvider);
      FetchingLocationService_MembersInjector.injectLocationRepo(instance, getLocationRepository());
      FetchingLocationService_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.accessSettingsDataSourceProvider(DaggerAppComponent.this).get());
      return instance;
    }

    /**
     * The Firebase and Huawei services receive the same three dependencies from the same outer
     * providers.
     */
    private FirebaseMessagingService injectFirebaseMessagingService(
        FirebaseMessagingService instance) {
      FirebaseMessagingService_MembersInjector.injectMessagingTokenProcessor(instance, (MessagingTokenProcessor) DaggerAppComponent.accessMessagingTokenProcessorProvider(DaggerAppComponent.this).get());
      FirebaseMessagingService_MembersInjector.injectNotificationHelper(instance, (NotificationHelper) DaggerAppComponent.accessNotificationHelperProvider(DaggerAppComponent.this).get());
      FirebaseMessagingService_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.accessAnalyticsProvider(DaggerAppComponent.this).get());
      return instance;
    }

    private UpdateSettingsWorker injectUpdateSettingsWorker(UpdateSettingsWorker instance) {
      UpdateSettingsWorker_MembersInjector.injectSettings(instance, (SettingsApiContract) DaggerAppComponent.accessSettingsApiContractProvider(DaggerAppComponent.this).get());
      return instance;
    }

    private HuaweiMessagingService injectHuaweiMessagingService(HuaweiMessagingService instance) {
      HuaweiMessagingService_MembersInjector.injectMessagingTokenProcessor(instance, (MessagingTokenProcessor) DaggerAppComponent.accessMessagingTokenProcessorProvider(DaggerAppComponent.this).get());
      HuaweiMessagingService_MembersInjector.injectNotificationHelper(instance, (NotificationHelper) DaggerAppComponent.accessNotificationHelperProvider(DaggerAppComponent.this).get());
      HuaweiMessagingService_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.accessAnalyticsProvider(DaggerAppComponent.this).get());
      return instance;
    }

    private MessagingTokenProcessorImpl injectMessagingTokenProcessorImpl(
        MessagingTokenProcessorImpl instance) {
      // The token use case is passed as a provider. Context and account storage are resolved
      // immediately.
      MessagingTokenProcessorImpl_MembersInjector.injectSendMessagingTokenUseCaseProvider(instance, sendMessagingTokenUseCaseProvider);
      MessagingTokenProcessorImpl_MembersInjector.injectAppContext(instance, (Context) DaggerAppComponent.accessContextProvider(DaggerAppComponent.this).get());
      MessagingTokenProcessorImpl_MembersInjector.injectAccountStorage(instance, (AccountStorage) DaggerAppComponent.accessAccountStorageProvider(DaggerAppComponent.this).get());
      return instance;
    }

    private GeoLocationHelperImp injectGeoLocationHelperImp(GeoLocationHelperImp instance) {
      // If the provider yields something other than a Permission, this cast throws
      // ClassCastException at injection time, not at compile time.
      GeoLocationHelperImp_MembersInjector.injectLocationPermission(instance, (Permission) provideLocationPermission$darkstore_v5_17_0_b7143_releaseProvider.get());
      return instance;
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectAccountStorage(instance, (AccountStorage) DaggerAppComponent.accessAccountStorageProvider(DaggerAppComponent.this).get());
      SplashActivity_MembersInjector.injectPreferences(instance, (PreferencesStorage) DaggerAppComponent.accessPreferencesStorageProvider(DaggerAppComponent.this).get());
      SplashActivity_MembersInjector.injectGson(instance, (Gson) DaggerAppComponent.accessGsonProvider(DaggerAppComponent.this).get());
      SplashActivity_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.accessAnalyticsProvider(DaggerAppComponent.this).get());
      SplashActivity_MembersInjector.injectDemoUiMediator(instance, (DemoUiMediator) DaggerAppComponent.accessDemoUiMediatorProvider(DaggerAppComponent.this).get());
      SplashActivity_MembersInjector.injectAppMediator(instance, (AppMediator) DaggerAppComponent.accessAppMediatorProvider(DaggerAppComponent.this).get());
      // The outer provider is handed over as is, with no .get(), so the alarm state use case is
      // resolved later by the activity.
      SplashActivity_MembersInjector.injectGetAlarmStateUseCase(instance, DaggerAppComponent.accessGetAlarmStateUseCaseProvider(DaggerAppComponent.this));
      // The same location permission provider also serves GeoLocationHelperImp and
      // AccessLocationActivity.
      SplashActivity_MembersInjector.injectLocationPermission(instance, (Permission) provideLocationPermission$darkstore_v5_17_0_b7143_releaseProvider.get());
      return instance;
    }

    private AccessLocationActivity injectAccessLocationActivity(AccessLocationActivity instance) {
      AccessLocationActivity_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.accessAnalyticsProvider(DaggerAppComponent.this).get());
      AccessLocationActivity_MembersInjector.injectLocationPermission(instance, (Permission) provideLocationPermission$darkstore_v5_17_0_b7143_releaseProvider.get());
      return instance;
    }

    /**
     * These static accessors let the enclosing class read this class's fields. They return the
     * stored provider itself, which is still null if read before the initialize methods have set
     * it.
     */
    static javax.inject.Provider accessGetActiveShiftUseCaseProvider(UserComponentImpl impl) {
      return impl.getActiveShiftUseCaseProvider;
    }

    static javax.inject.Provider accessWriteOffProductViewModelProvider(UserComponentImpl impl) {
      return impl.writeOffProductViewModelProvider;
    }

    static javax.inject.Provider accessGetDeliveryTaskFlowUseCaseProvider(UserComponentImpl impl) {
      return impl.getDeliveryTaskFlowUseCaseProvider;
    }

    static javax.inject.Provider accessWriteOffTaskListViewModelProvider(UserComponentImpl impl) {
      return impl.writeOffTaskListViewModelProvider;
    }

    static javax.inject.Provider accessGetOrderCancellationDictionaryUseCaseProvider(UserComponentImpl impl) {
      return impl.getOrderCancellationDictionaryUseCaseProvider;
    }

    static javax.inject.Provider accessWriteOffTaskViewModelProvider(UserComponentImpl impl) {
      return impl.writeOffTaskViewModelProvider;
    }

    static javax.inject.Provider accessGetWarehouseListUseCaseProvider(UserComponentImpl impl) {
      return impl.getWarehouseListUseCaseProvider;
    }

    /**
     * Unlike the provider accessors, this calls a getter on every access instead of returning a
     * stored field.
     */
    static IUserShift accessIUserShift(UserComponentImpl impl) {
      return impl.getIUserShift();
    }

    static javax.inject.Provider accessHubPickingViewModelProvider(UserComponentImpl impl) {
      return impl.hubPickingViewModelProvider;
    }

    static OrderDataSource accessOrderDataSource(UserComponentImpl impl) {
      return impl.getOrderDataSource();
    }

    static javax.inject.Provider accessLoginCodeViewModelProvider(UserComponentImpl impl) {
      return impl.loginCodeViewModelProvider;
    }

    static ViewModelFactory accessViewModelFactory(UserComponentImpl impl) {
      return impl.getViewModelFactory();
    }

    static javax.inject.Provider accessLoginViewModelProvider(UserComponentImpl impl) {
      return impl.loginViewModelProvider;
    }

    static javax.inject.Provider accessNotificationSettingsViewModelProvider(UserComponentImpl impl) {
      return impl.notificationSettingsViewModelProvider;
    }

    static javax.inject.Provider accessPackagePickingTaskViewModelProvider(UserComponentImpl impl) {
      return impl.packagePickingTaskViewModelProvider;
    }

    static javax.inject.Provider accessPackageUnpackTaskViewModelProvider(UserComponentImpl impl) {
      return impl.packageUnpackTaskViewModelProvider;
    }

    /**
     * Returns this instance's PermissionModule, so callers get the module belonging to this user
     * component.
     */
    static PermissionModule accessPermissionModule(UserComponentImpl impl) {
      return impl.permissionModule;
    }

    static javax.inject.Provider accessPhoneReplacementViewModelProvider(UserComponentImpl impl) {
      return impl.phoneReplacementViewModelProvider;
    }

    static javax.inject.Provider accessPhoneSettingsViewModelProvider(UserComponentImpl impl) {
      return impl.phoneSettingsViewModelProvider;
    }

    static javax.inject.Provider accessPickingPackingViewModelProvider(UserComponentImpl impl) {
      return impl.pickingPackingViewModelProvider;
    }

    static javax.inject.Provider accessPickingTaskViewModelProvider(UserComponentImpl impl) {
      return impl.pickingTaskViewModelProvider;
    }
  }
}
