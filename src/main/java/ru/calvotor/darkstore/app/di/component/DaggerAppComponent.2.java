package ru.calvotor.darkstore.app.di.component;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;
import javax.inject.Provider;
import ru.calvotor.darkstore.app.data.adapter.AccountDtoMapper_Factory;
import ru.calvotor.darkstore.app.di.module.AlarmModule;
import ru.calvotor.darkstore.app.di.module.AlarmModule_ProvideAlarmApiFactory;
import ru.calvotor.darkstore.app.di.module.AlarmModule_ProvideAlarmRepositoryFactory;
import ru.calvotor.darkstore.app.di.module.AlarmModule_ProvideAlarmRetrofitFactory;
import ru.calvotor.darkstore.app.di.module.AlarmModule_ProvideAlarmUrlFactory;
import ru.calvotor.darkstore.app.di.module.AlarmModule_ProvideOkhttpClientFactory;
import ru.calvotor.darkstore.app.di.module.AnalyticsModule;
import ru.calvotor.darkstore.app.di.module.AnalyticsModule_ProvideAnalyticsFactory;
import ru.calvotor.darkstore.app.di.module.AnalyticsModule_ProviderCrashlyticsFactory;
import ru.calvotor.darkstore.app.di.module.AppModule;
import ru.calvotor.darkstore.app.di.module.AppModule_ProvideAccessTokenFactory;
import ru.calvotor.darkstore.app.di.module.AppModule_ProvideAccountCallbackFactory;
import ru.calvotor.darkstore.app.di.module.AppModule_ProvideAccountStorageFactory;
import ru.calvotor.darkstore.app.di.module.AppModule_ProvideAppContextFactory;
import ru.calvotor.darkstore.app.di.module.AppModule_ProvideContextManagerFactory;
import ru.calvotor.darkstore.app.di.module.AppModule_ProvideDateUtilsFactory;
import ru.calvotor.darkstore.app.di.module.AppModule_ProvideErrorInterceptorFactory;
import ru.calvotor.darkstore.app.di.module.AppModule_ProvideFirebaseInstanceFactory;
import ru.calvotor.darkstore.app.di.module.AppModule_ProvideFusedLocationProviderClientFactory;
import ru.calvotor.darkstore.app.di.module.AppModule_ProvideLocalNotificationHelperFactory;
import ru.calvotor.darkstore.app.di.module.AppModule_ProvideLocationManagerFactory;
import ru.calvotor.darkstore.app.di.module.AppModule_ProvideMessagingTokenProcessorFactory;
import ru.calvotor.darkstore.app.di.module.AppModule_ProvideNotificationChannelStorageFactory;
import ru.calvotor.darkstore.app.di.module.AppModule_ProvideNotificationHelperFactory;
import ru.calvotor.darkstore.app.di.module.AppModule_ProvideOnInvalidateAccountListenerFactory;
import ru.calvotor.darkstore.app.di.module.AppModule_ProvidePreferencesFactory;
import ru.calvotor.darkstore.app.di.module.AppModule_ProvideSettingsDataSourceFactory;
import ru.calvotor.darkstore.app.di.module.AppModule_ProvideThemeUtilsFactory;
import ru.calvotor.darkstore.app.di.module.AppModule_ProvideUpdateRequiredListenerFactory;
import ru.calvotor.darkstore.app.di.module.AppModule_ProvideUserFactory;
import ru.calvotor.darkstore.app.di.module.AppModule_ProvideUserShiftCallbackFactory;
import ru.calvotor.darkstore.app.di.module.AppModule_ProvideUserSourceFactory;
import ru.calvotor.darkstore.app.di.module.BuildConfigModule;
import ru.calvotor.darkstore.app.di.module.BuildConfigModule_ProvideBuildTypeFactory;
import ru.calvotor.darkstore.app.di.module.DarkstoreSettingsModule;
import ru.calvotor.darkstore.app.di.module.DarkstoreSettingsModule_ProvideDarkstoreSettingsLocalDataSourceFactory;
import ru.calvotor.darkstore.app.di.module.DarkstoreSettingsModule_ProvideDarkstoreSettingsRemoteDataSourceFactory;
import ru.calvotor.darkstore.app.di.module.DarkstoreSettingsModule_ProvideDarkstoreSettingsRepositoryFactory;
import ru.calvotor.darkstore.app.di.module.DarkstoreSettingsModule_ProvideSettingsApiContractFactory;
import ru.calvotor.darkstore.app.di.module.ExecutorsModule;
import ru.calvotor.darkstore.app.di.module.ExecutorsModule_ProvideUiSchedulerFactory;
import ru.calvotor.darkstore.app.di.module.NetworkModule;
import ru.calvotor.darkstore.app.di.module.NetworkModule_ProvideAssignmentApiFactory;
import ru.calvotor.darkstore.app.di.module.NetworkModule_ProvideConsolidationApiFactory;
import ru.calvotor.darkstore.app.di.module.NetworkModule_ProvideDakStoreWarehouseRetrofitFactory;
import ru.calvotor.darkstore.app.di.module.NetworkModule_ProvideDarkStoreWarehouseUrlFactory;
import ru.calvotor.darkstore.app.di.module.NetworkModule_ProvideDarkstoreSettingsApiFactory;
import ru.calvotor.darkstore.app.di.module.NetworkModule_ProvideDictionariesApiFactory;
import ru.calvotor.darkstore.app.di.module.NetworkModule_ProvideDmsMobileImagesRetrofitFactory;
import ru.calvotor.darkstore.app.di.module.NetworkModule_ProvideDmsMobileRetrofitFactory;
import ru.calvotor.darkstore.app.di.module.NetworkModule_ProvideDmsMobileWarehouseUrlFactory;
import ru.calvotor.darkstore.app.di.module.NetworkModule_ProvideEmployeesApiFactory;
import ru.calvotor.darkstore.app.di.module.NetworkModule_ProvideHiveAuthenticatorFactory;
import ru.calvotor.darkstore.app.di.module.NetworkModule_ProvideImagesApiFactory;
import ru.calvotor.darkstore.app.di.module.NetworkModule_ProvideImagesOkHttpBuilderFactory;
import ru.calvotor.darkstore.app.di.module.NetworkModule_ProvideInventoryApiFactory;
import ru.calvotor.darkstore.app.di.module.NetworkModule_ProvideNightlyInventoryApiFactory;
import ru.calvotor.darkstore.app.di.module.NetworkModule_ProvideOkhttpBuilderFactory;
import ru.calvotor.darkstore.app.di.module.NetworkModule_ProvideParcelPlacementApiFactory;
import ru.calvotor.darkstore.app.di.module.NetworkModule_ProvidePicassoOkhttpBuilderFactory;
import ru.calvotor.darkstore.app.di.module.NetworkModule_ProvideProductApiFactory;
import ru.calvotor.darkstore.app.di.module.NetworkModule_ProvideProfilesApiFactory;
import ru.calvotor.darkstore.app.di.module.NetworkModule_ProvideShiftApiFactory;
import ru.calvotor.darkstore.app.di.module.NetworkModule_ProvideShipmentApiFactory;
import ru.calvotor.darkstore.app.di.module.NetworkModule_ProvideSupplyApiFactory;
import ru.calvotor.darkstore.app.di.module.NetworkModule_ProvideSupplyDefectApiFactory;
import ru.calvotor.darkstore.app.di.module.NetworkModule_ProvideSupplyPackageApiFactory;
import ru.calvotor.darkstore.app.di.module.NetworkModule_ProvideSupplyProductsApiFactory;
import ru.calvotor.darkstore.app.di.module.NetworkModule_ProvideSupplyRollCageApiFactory;
import ru.calvotor.darkstore.app.di.module.NetworkModule_ProvideSurveyApiFactory;
import ru.calvotor.darkstore.app.di.module.NetworkModule_ProvideUserApiFactory;
import ru.calvotor.darkstore.app.di.module.NetworkModule_ProvideWarehouseApiFactory;
import ru.calvotor.darkstore.app.di.module.NetworkModule_ProvideWarehouseOkhttpClient$darkstore_v5_17_0_b7143_releaseFactory;
import ru.calvotor.darkstore.app.di.module.NetworkModule_ProvideWarehouseOkhttpClientForImages$darkstore_v5_17_0_b7143_releaseFactory;
import ru.calvotor.darkstore.app.di.module.NetworkModule_ProvideWriteOffApiFactory;
import ru.calvotor.darkstore.app.di.module.SoundModule;
import ru.calvotor.darkstore.app.di.module.SoundModule_ProvideAudioAnalyticsMapperFactory;
import ru.calvotor.darkstore.app.di.module.SoundModule_ProvideAudioManagerFactory;
import ru.calvotor.darkstore.app.di.module.SoundModule_ProvideSoundManagerFactory;
import ru.calvotor.darkstore.app.di.module.UtilsModule;
import ru.calvotor.darkstore.app.di.module.UtilsModule_ProvideDayMonthTimeFormatterFactory;
import ru.calvotor.darkstore.app.di.module.UtilsModule_ProvideDefaultDateFormatterFactory;
import ru.calvotor.darkstore.app.di.module.UtilsModule_ProvideDefaultTimeFormatterFactory;
import ru.calvotor.darkstore.app.di.module.UtilsModule_ProvideFullTimeDateFormatterFactory;
import ru.calvotor.darkstore.app.di.module.UtilsModule_ProvideGsonFactory;
import ru.calvotor.darkstore.app.di.module.UtilsModule_ProvideMonthNamedFormatterFactory;
import ru.calvotor.darkstore.app.di.module.UtilsModule_ProvideSecodsTimeFormatterFactory;
import ru.calvotor.darkstore.app.domain.usecase.DeletePushTokenUseCase_Factory;
import ru.calvotor.darkstore.app.domain.usecase.GetAlarmStateUseCase_Factory;
import ru.calvotor.darkstore.app.domain.usecase.RequestLogoutUseCase_Factory;
import ru.calvotor.darkstore.app.mediator.AppMediatorImpl_Factory;
import ru.calvotor.darkstore.app.mediator.UserMediatorImpl_Factory;
import ru.calvotor.darkstore.featureassignment.AssignmentMediatorImpl_Factory;
import ru.calvotor.darkstore.featureattachments.di.AttachmentsMediatorImpl_Factory;
import ru.calvotor.darkstore.featuredemoui.DemoUiMediatorImpl_Factory;
import ru.calvotor.darkstore.featureinventory.di.InventoryMediatorImpl_Factory;
import ru.calvotor.darkstore.featureorder.OrderMediatorImpl_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.ClearDeliveryCacheUseCase_Factory;
import ru.calvotor.darkstore.featureproducts.di.ProductsMediatorImpl_Factory;
import ru.calvotor.darkstore.featuresettings.domain.usecase.GetDarkstoreSettingsNoCacheUseCase_Factory;
import ru.calvotor.darkstore.featuresettings.domain.usecase.GetFreshDarkStoreSettingsUseCase_Factory;
import ru.calvotor.darkstore.featureshift.ShiftMediatorImpl_Factory;
import ru.calvotor.darkstore.featureshipment.di.ShipmentMediatorImpl_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.di.SupplyMediatorImpl_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.di.SupplyRollCageMediatorImpl_Factory;
import ru.calvotor.darkstore.featurewriteoff.di.WriteOffMediatorImpl_Factory;

/**
 * Object graph for the app. How long each binding lives depends on its wrapper. DoubleCheck builds
 * at most one instance per component, thread-safely, on the first get. SingleCheck also caches,
 * but two threads making the first call together may each build one. An unwrapped factory calls
 * its module method or constructor on every get.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider accountDtoMapperProvider;

  private Provider clearDeliveryCacheUseCaseProvider;

  private Provider deletePushTokenUseCaseProvider;

  private Provider getAlarmStateUseCaseProvider;

  private Provider getDarkstoreSettingsNoCacheUseCaseProvider;

  private Provider getFreshDarkStoreSettingsUseCaseProvider;

  private Provider orderMediatorImplProvider;

  private Provider provideAccessTokenProvider;

  private Provider provideAccountCallbackProvider;

  private Provider provideAccountStorageProvider;

  private Provider provideAlarmApiProvider;

  private Provider provideAlarmRepositoryProvider;

  private Provider provideAlarmRetrofitProvider;

  private Provider provideAlarmUrlProvider;

  private Provider provideAnalyticsProvider;

  private Provider provideAppContextProvider;

  private Provider provideAppMediatorProvider;

  private Provider provideAssignmentApiProvider;

  private Provider provideAssignmentMediatorProvider;

  private Provider provideAttachmentsMediatorProvider;

  private Provider provideAudioAnalyticsMapperProvider;

  private Provider provideAudioManagerProvider;

  private Provider provideBuildTypeProvider;

  private Provider provideConsolidationApiProvider;

  private Provider provideContextManagerProvider;

  private Provider provideDakStoreWarehouseRetrofitProvider;

  private Provider provideDarkStoreWarehouseUrlProvider;

  private Provider provideDarkstoreSettingsApiProvider;

  private Provider provideDarkstoreSettingsLocalDataSourceProvider;

  private Provider provideDarkstoreSettingsRemoteDataSourceProvider;

  private Provider provideDarkstoreSettingsRepositoryProvider;

  private Provider provideDateUtilsProvider;

  private Provider provideDayMonthTimeFormatterProvider;

  private Provider provideDefaultDateFormatterProvider;

  private Provider provideDefaultTimeFormatterProvider;

  private Provider provideDemoUiMediatorProvider;

  private Provider provideDictionariesApiProvider;

  private Provider provideDmsMobileImagesRetrofitProvider;

  private Provider provideDmsMobileRetrofitProvider;

  private Provider provideDmsMobileWarehouseUrlProvider;

  private Provider provideEmployeesApiProvider;

  private Provider provideErrorInterceptorProvider;

  private Provider provideFirebaseInstanceProvider;

  private Provider provideFullTimeDateFormatterProvider;

  private Provider provideFusedLocationProviderClientProvider;

  private Provider provideGsonProvider;

  private Provider provideHiveAuthenticatorProvider;

  private Provider provideImagesApiProvider;

  private Provider provideImagesOkHttpBuilderProvider;

  private Provider provideInventoryApiProvider;

  private Provider provideInventoryMediatorProvider;

  private Provider provideLocalNotificationHelperProvider;

  private Provider provideLocationManagerProvider;

  private Provider provideMessagingTokenProcessorProvider;

  private Provider provideMonthNamedFormatterProvider;

  private Provider provideNightlyInventoryApiProvider;

  private Provider provideNotificationChannelStorageProvider;

  private Provider provideNotificationHelperProvider;

  private Provider provideOkhttpBuilderProvider;

  private Provider provideOkhttpClientProvider;

  private Provider provideOnInvalidateAccountListenerProvider;

  private Provider provideOrderMediatorProvider;

  private Provider provideParcelPlacementApiProvider;

  private Provider providePicassoOkhttpBuilderProvider;

  private Provider providePreferencesProvider;

  private Provider provideProductApiProvider;

  private Provider provideProductsMediatorProvider;

  private Provider provideProfilesApiProvider;

  private Provider provideSecodsTimeFormatterProvider;

  private Provider provideSettingsApiContractProvider;

  private Provider provideSettingsDataSourceProvider;

  private Provider provideShiftApiProvider;

  private Provider provideShiftMediatorProvider;

  private Provider provideShipmentApiProvider;

  private Provider provideShipmentMediatorProvider;

  private Provider provideSoundManagerProvider;

  private Provider provideSupplyApiProvider;

  private Provider provideSupplyDefectApiProvider;

  private Provider provideSupplyMediatorProvider;

  /**
   * Wires every binding in dependency order. Each create call captures the provider fields it is
   * given at that moment. A field must therefore be assigned before any line that passes it;
   * passing a field that is still null hands the factory null instead of a provider. The one cycle
   * is broken with a DelegateFactory. Run this once per component: a second call would replace
   * every DoubleCheck and drop its cached instances.
   */
  private void initialize(final AppModule appModuleParam,
      final AnalyticsModule analyticsModuleParam, final ExecutorsModule executorsModuleParam,
      final UtilsModule utilsModuleParam, final BuildConfigModule buildConfigModuleParam,
      final AlarmModule alarmModuleParam, final NetworkModule networkModuleParam,
      final DarkstoreSettingsModule darkstoreSettingsModuleParam,
      final SoundModule soundModuleParam) {
    // These mediators take no dependencies. DoubleCheck still defers construction to the first get
    // and keeps one per component.
    this.provideAppMediatorProvider = DoubleCheck.provider(AppMediatorImpl_Factory.create());
    this.provideDemoUiMediatorProvider = DoubleCheck.provider(DemoUiMediatorImpl_Factory.create());
    // Gson goes first: preferences, account storage, the settings local source, the authenticator
    // and every Retrofit take it.
    this.provideGsonProvider = DoubleCheck.provider(UtilsModule_ProvideGsonFactory.create(utilsModuleParam));
    this.providePreferencesProvider = DoubleCheck.provider(AppModule_ProvidePreferencesFactory.create(appModuleParam, provideGsonProvider));
    this.provideAppContextProvider = DoubleCheck.provider(AppModule_ProvideAppContextFactory.create(appModuleParam));
    // Preferences needs Gson, the settings data source needs preferences, and analytics needs the
    // context, the crash reporter and the settings source. These assignments follow that chain.
    this.providerCrashlyticsProvider = DoubleCheck.provider(AnalyticsModule_ProviderCrashlyticsFactory.create(analyticsModuleParam));
    this.provideSettingsDataSourceProvider = DoubleCheck.provider(AppModule_ProvideSettingsDataSourceFactory.create(appModuleParam, providePreferencesProvider));
    this.provideAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsFactory.create(analyticsModuleParam, provideAppContextProvider, providerCrashlyticsProvider, provideSettingsDataSourceProvider));
    // Unscoped. The order mediator singleton below receives a fresh one when it is first built and
    // keeps it.
    this.clearDeliveryCacheUseCaseProvider = ClearDeliveryCacheUseCase_Factory.create(providePreferencesProvider, provideAnalyticsProvider);
    this.orderMediatorImplProvider = OrderMediatorImpl_Factory.create(clearDeliveryCacheUseCaseProvider, provideAnalyticsProvider);
    this.provideOrderMediatorProvider = DoubleCheck.provider(orderMediatorImplProvider);
    this.provideShiftMediatorProvider = DoubleCheck.provider(ShiftMediatorImpl_Factory.create());
    this.provideWriteOffMediatorProvider = DoubleCheck.provider(WriteOffMediatorImpl_Factory.create());
    this.provideAssignmentMediatorProvider = DoubleCheck.provider(AssignmentMediatorImpl_Factory.create());
    this.provideProductsMediatorProvider = DoubleCheck.provider(ProductsMediatorImpl_Factory.create());
    this.provideInventoryMediatorProvider = DoubleCheck.provider(InventoryMediatorImpl_Factory.create());
    this.provideShipmentMediatorProvider = DoubleCheck.provider(ShipmentMediatorImpl_Factory.create());
    this.provideThemeUtilsProvider = DoubleCheck.provider(AppModule_ProvideThemeUtilsFactory.create(appModuleParam, providePreferencesProvider));
    this.provideDateUtilsProvider = DoubleCheck.provider(AppModule_ProvideDateUtilsFactory.create(appModuleParam, providePreferencesProvider));
    this.provideAlarmUrlProvider = AlarmModule_ProvideAlarmUrlFactory.create(alarmModuleParam, provideSettingsDataSourceProvider);
    // Only the OkHttp client of the alarm chain is cached. The URL, Retrofit, API and repository
    // around it are unscoped. Each get of the repository reruns the URL lookup against the
    // settings data source and calls the Retrofit provider again over the same client.
    this.provideOkhttpClientProvider = SingleCheck.provider(AlarmModule_ProvideOkhttpClientFactory.create(alarmModuleParam));
    this.provideAlarmRetrofitProvider = AlarmModule_ProvideAlarmRetrofitFactory.create(alarmModuleParam, provideAlarmUrlProvider, provideOkhttpClientProvider);
    this.provideAlarmApiProvider = AlarmModule_ProvideAlarmApiFactory.create(alarmModuleParam, provideAlarmRetrofitProvider);
    this.provideAlarmRepositoryProvider = AlarmModule_ProvideAlarmRepositoryFactory.create(alarmModuleParam, provideAlarmApiProvider);
    // The UI scheduler must precede the account callback, both listeners and the shift callback,
    // which take it.
    this.provideUiSchedulerProvider = DoubleCheck.provider(ExecutorsModule_ProvideUiSchedulerFactory.create(executorsModuleParam));
    this.provideAccountCallbackProvider = DoubleCheck.provider(AppModule_ProvideAccountCallbackFactory.create(appModuleParam, provideUiSchedulerProvider));
    // Account storage feeds the token, user, authenticator, settings local source, settings
    // contract and logout paths, so it sits before all of them.
    this.provideAccountStorageProvider = DoubleCheck.provider(AppModule_ProvideAccountStorageFactory.create(appModuleParam, provideAppContextProvider, providePreferencesProvider, provideAccountCallbackProvider, provideGsonProvider));
    // Access token and user are unscoped, so each get asks the account storage singleton again
    // instead of holding a value from startup. The OkHttp builders and clients below receive these
    // providers, not fixed values.
    this.provideAccessTokenProvider = AppModule_ProvideAccessTokenFactory.create(appModuleParam, provideAccountStorageProvider);
    this.provideUserProvider = AppModule_ProvideUserFactory.create(appModuleParam, provideAccountStorageProvider);
    // One builder is normally shared by the authenticator and the warehouse client. Under
    // SingleCheck, two threads making the first call together may each get their own.
    this.provideOkhttpBuilderProvider = SingleCheck.provider(NetworkModule_ProvideOkhttpBuilderFactory.create(networkModuleParam, provideSettingsDataSourceProvider, provideUserProvider, provideAccessTokenProvider, provideAppContextProvider));
    this.provideDarkStoreWarehouseUrlProvider = NetworkModule_ProvideDarkStoreWarehouseUrlFactory.create(networkModuleParam, provideSettingsDataSourceProvider);
    // Unscoped mapper passed as a provider to both the authenticator and the user source, so each
    // gets an instance from its own call.
    this.accountDtoMapperProvider = AccountDtoMapper_Factory.create(provideSettingsDataSourceProvider);
    // Needs the OkHttp builder, account storage, Gson and warehouse URL assigned above. The same
    // authenticator is later handed to the images client as well.
    this.provideHiveAuthenticatorProvider = SingleCheck.provider(NetworkModule_ProvideHiveAuthenticatorFactory.create(networkModuleParam, provideOkhttpBuilderProvider, provideAccountStorageProvider, provideGsonProvider, provideDarkStoreWarehouseUrlProvider, accountDtoMapperProvider));
    // Unscoped: the module method runs on every get. Both the DakStore and DmsMobile Retrofit
    // providers call it, so each Retrofit they build gets the result of a separate call.
    this.provideWarehouseOkhttpClient$darkstore_v5_17_0_b7143_releaseProvider = NetworkModule_ProvideWarehouseOkhttpClient$darkstore_v5_17_0_b7143_releaseFactory.create(networkModuleParam, provideAccountCallbackProvider, provideAccessTokenProvider, provideHiveAuthenticatorProvider, provideOkhttpBuilderProvider);
    // Base for the settings, consolidation, assignment, profiles, shift, warehouse, user and
    // employees APIs. Those API providers are unscoped and so is this one, so each get of any of
    // them goes back through this provider.
    this.provideDakStoreWarehouseRetrofitProvider = NetworkModule_ProvideDakStoreWarehouseRetrofitFactory.create(networkModuleParam, provideGsonProvider, provideWarehouseOkhttpClient$darkstore_v5_17_0_b7143_releaseProvider, provideDarkStoreWarehouseUrlProvider);
    this.provideDarkstoreSettingsApiProvider = NetworkModule_ProvideDarkstoreSettingsApiFactory.create(networkModuleParam, provideDakStoreWarehouseRetrofitProvider);
    // The repository depends on both sources. The local one also needs account storage, assigned
    // above.
    this.provideDarkstoreSettingsRemoteDataSourceProvider = DoubleCheck.provider(DarkstoreSettingsModule_ProvideDarkstoreSettingsRemoteDataSourceFactory.create(darkstoreSettingsModuleParam, provideDarkstoreSettingsApiProvider));
    this.provideDarkstoreSettingsLocalDataSourceProvider = DoubleCheck.provider(DarkstoreSettingsModule_ProvideDarkstoreSettingsLocalDataSourceFactory.create(darkstoreSettingsModuleParam, providePreferencesProvider, provideGsonProvider, provideAccountStorageProvider));
    this.provideDarkstoreSettingsRepositoryProvider = DoubleCheck.provider(DarkstoreSettingsModule_ProvideDarkstoreSettingsRepositoryFactory.create(darkstoreSettingsModuleParam, provideDarkstoreSettingsRemoteDataSourceProvider, provideDarkstoreSettingsLocalDataSourceProvider));
    // The error interceptor depends on listeners created further down, so it starts as a delegate.
    this.provideErrorInterceptorProvider = new DelegateFactory();
    // Receives the delegate, not the interceptor itself, so building the factory here is fine.
    // Only calling get on this use case before the delegate is set would fail.
    this.getDarkstoreSettingsNoCacheUseCaseProvider = GetDarkstoreSettingsNoCacheUseCase_Factory.create(provideDarkstoreSettingsRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
    this.getFreshDarkStoreSettingsUseCaseProvider = GetFreshDarkStoreSettingsUseCase_Factory.create(provideDarkstoreSettingsRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
    // The settings contract singleton takes providers of both settings use cases, not instances.
    // Those use cases are unscoped, so each get through the contract builds a new one.
    this.provideSettingsApiContractProvider = DoubleCheck.provider(DarkstoreSettingsModule_ProvideSettingsApiContractFactory.create(darkstoreSettingsModuleParam, provideAccountStorageProvider, provideDarkstoreSettingsRepositoryProvider, getDarkstoreSettingsNoCacheUseCaseProvider, getFreshDarkStoreSettingsUseCaseProvider));
    // The sound manager is unscoped, but the notification helper below is a singleton, so the
    // helper keeps whichever instance it got when first built.
    this.provideSoundManagerProvider = SoundModule_ProvideSoundManagerFactory.create(soundModuleParam, provideSettingsApiContractProvider, provideAppContextProvider);
    this.provideNotificationChannelStorageProvider = DoubleCheck.provider(AppModule_ProvideNotificationChannelStorageFactory.create(appModuleParam, providePreferencesProvider));
    this.provideNotificationHelperProvider = DoubleCheck.provider(AppModule_ProvideNotificationHelperFactory.create(appModuleParam, provideSoundManagerProvider, provideSettingsApiContractProvider, provideNotificationChannelStorageProvider));
    this.provideFirebaseInstanceProvider = DoubleCheck.provider(AppModule_ProvideFirebaseInstanceFactory.create(appModuleParam));
    // Needs the notification helper, which is why the sound, channel storage and notification
    // bindings come before it. Both listeners must exist before the interceptor delegate is
    // filled.
    this.provideOnInvalidateAccountListenerProvider = DoubleCheck.provider(AppModule_ProvideOnInvalidateAccountListenerFactory.create(appModuleParam, provideAppContextProvider, provideAnalyticsProvider, provideAccountStorageProvider, provideNotificationHelperProvider, provideFirebaseInstanceProvider, provideUiSchedulerProvider));
    this.provideUpdateRequiredListenerProvider = DoubleCheck.provider(AppModule_ProvideUpdateRequiredListenerFactory.create(appModuleParam, provideAppContextProvider, provideUiSchedulerProvider));
    // Fills the delegate created above. This must run exactly once, and before anything calls get
    // on the delegate. DelegateFactory throws IllegalStateException on get while unset and on a
    // second setDelegate. Wrapping in DoubleCheck makes every holder of the delegate share one
    // interceptor, including the settings and alarm use cases. It cannot move above the two
    // listener assignments it reads.
    DelegateFactory.setDelegate(provideErrorInterceptorProvider, DoubleCheck.provider(AppModule_ProvideErrorInterceptorFactory.create(appModuleParam, provideOnInvalidateAccountListenerProvider, provideUpdateRequiredListenerProvider)));
    this.getAlarmStateUseCaseProvider = GetAlarmStateUseCase_Factory.create(provideAlarmRepositoryProvider, provideAnalyticsProvider, provideErrorInterceptorProvider);
    this.provideConsolidationApiProvider = NetworkModule_ProvideConsolidationApiFactory.create(networkModuleParam, provideDakStoreWarehouseRetrofitProvider);
    this.provideAssignmentApiProvider = NetworkModule_ProvideAssignmentApiFactory.create(networkModuleParam, provideDakStoreWarehouseRetrofitProvider);
    this.provideProfilesApiProvider = NetworkModule_ProvideProfilesApiFactory.create(networkModuleParam, provideDakStoreWarehouseRetrofitProvider);
    this.provideFusedLocationProviderClientProvider = DoubleCheck.provider(AppModule_ProvideFusedLocationProviderClientFactory.create(appModuleParam, provideAppContextProvider));
    this.provideLocationManagerProvider = DoubleCheck.provider(AppModule_ProvideLocationManagerFactory.create(appModuleParam, provideAppContextProvider));
    this.provideShiftApiProvider = NetworkModule_ProvideShiftApiFactory.create(networkModuleParam, provideDakStoreWarehouseRetrofitProvider);
    this.provideAudioManagerProvider = DoubleCheck.provider(SoundModule_ProvideAudioManagerFactory.create(soundModuleParam, provideAppContextProvider));
    this.provideAudioAnalyticsMapperProvider = DoubleCheck.provider(SoundModule_ProvideAudioAnalyticsMapperFactory.create(soundModuleParam, provideAudioManagerProvider));
    this.provideBuildTypeProvider = DoubleCheck.provider(BuildConfigModule_ProvideBuildTypeFactory.create(buildConfigModuleParam));
    this.provideWarehouseApiProvider = NetworkModule_ProvideWarehouseApiFactory.create(networkModuleParam, provideDakStoreWarehouseRetrofitProvider);
    this.provideUserApiProvider = NetworkModule_ProvideUserApiFactory.create(networkModuleParam, provideDakStoreWarehouseRetrofitProvider);
    // The user source is unscoped. The delete-push-token and logout use cases each get their own.
    this.provideUserSourceProvider = AppModule_ProvideUserSourceFactory.create(appModuleParam, provideUserApiProvider, provideDateUtilsProvider, accountDtoMapperProvider);
    this.deletePushTokenUseCaseProvider = DeletePushTokenUseCase_Factory.create(provideUserSourceProvider, provideAccountStorageProvider, provideAnalyticsProvider);
    this.requestLogoutUseCaseProvider = RequestLogoutUseCase_Factory.create(provideUserSourceProvider, provideAnalyticsProvider);
    // Not wrapped in DoubleCheck, unlike the other mediators. Every get builds a new user mediator
    // with new use cases.
    this.userMediatorImplProvider = UserMediatorImpl_Factory.create(deletePushTokenUseCaseProvider, requestLogoutUseCaseProvider);
    this.provideUserShiftCallbackProvider = DoubleCheck.provider(AppModule_ProvideUserShiftCallbackFactory.create(appModuleParam, provideUiSchedulerProvider));
    this.provideMessagingTokenProcessorProvider = DoubleCheck.provider(AppModule_ProvideMessagingTokenProcessorFactory.create(appModuleParam));
    this.provideDefaultTimeFormatterProvider = DoubleCheck.provider(UtilsModule_ProvideDefaultTimeFormatterFactory.create(utilsModuleParam));
    this.provideDmsMobileWarehouseUrlProvider = NetworkModule_ProvideDmsMobileWarehouseUrlFactory.create(networkModuleParam, provideSettingsDataSourceProvider);
    // Takes the same client provider as the DakStore Retrofit but a different base URL. The
    // write-off, product, inventory, defect, dictionaries, survey, supply, parcel placement,
    // package, products, shipment, roll cage and nightly inventory APIs hang off this one.
    this.provideDmsMobileRetrofitProvider = NetworkModule_ProvideDmsMobileRetrofitFactory.create(networkModuleParam, provideGsonProvider, provideWarehouseOkhttpClient$darkstore_v5_17_0_b7143_releaseProvider, provideDmsMobileWarehouseUrlProvider);
    this.provideWriteOffApiProvider = NetworkModule_ProvideWriteOffApiFactory.create(networkModuleParam, provideDmsMobileRetrofitProvider);
    this.provideProductApiProvider = NetworkModule_ProvideProductApiFactory.create(networkModuleParam, provideDmsMobileRetrofitProvider);
    this.provideInventoryApiProvider = NetworkModule_ProvideInventoryApiFactory.create(networkModuleParam, provideDmsMobileRetrofitProvider);
    this.provideSupplyDefectApiProvider = NetworkModule_ProvideSupplyDefectApiFactory.create(networkModuleParam, provideDmsMobileRetrofitProvider);
    this.provideDictionariesApiProvider = NetworkModule_ProvideDictionariesApiFactory.create(networkModuleParam, provideDmsMobileRetrofitProvider);
    this.provideSurveyApiProvider = NetworkModule_ProvideSurveyApiFactory.create(networkModuleParam, provideDmsMobileRetrofitProvider);
    // Unscoped and takes only the module, so every get calls the module method again.
    this.providePicassoOkhttpBuilderProvider = NetworkModule_ProvidePicassoOkhttpBuilderFactory.create(networkModuleParam);
    this.provideEmployeesApiProvider = NetworkModule_ProvideEmployeesApiFactory.create(networkModuleParam, provideDakStoreWarehouseRetrofitProvider);
    this.provideSecodsTimeFormatterProvider = DoubleCheck.provider(UtilsModule_ProvideSecodsTimeFormatterFactory.create(utilsModuleParam));
    this.provideContextManagerProvider = DoubleCheck.provider(AppModule_ProvideContextManagerFactory.create(appModuleParam, provideAppContextProvider));
    this.provideFullTimeDateFormatterProvider = DoubleCheck.provider(UtilsModule_ProvideFullTimeDateFormatterFactory.create(utilsModuleParam));
    this.provideMonthNamedFormatterProvider = DoubleCheck.provider(UtilsModule_ProvideMonthNamedFormatterFactory.create(utilsModuleParam));
    this.provideLocalNotificationHelperProvider = DoubleCheck.provider(AppModule_ProvideLocalNotificationHelperFactory.create(appModuleParam, provideNotificationHelperProvider));
    this.provideSupplyApiProvider = NetworkModule_ProvideSupplyApiFactory.create(networkModuleParam, provideDmsMobileRetrofitProvider);
    this.provideParcelPlacementApiProvider = NetworkModule_ProvideParcelPlacementApiFactory.create(networkModuleParam, provideDmsMobileRetrofitProvider);
    this.provideAttachmentsMediatorProvider = DoubleCheck.provider(AttachmentsMediatorImpl_Factory.create());
    this.provideDefaultDateFormatterProvider = DoubleCheck.provider(UtilsModule_ProvideDefaultDateFormatterFactory.create(utilsModuleParam));
    this.provideSupplyRollCageMediatorProvider = DoubleCheck.provider(SupplyRollCageMediatorImpl_Factory.create());
    this.provideSupplyPackageApiProvider = NetworkModule_ProvideSupplyPackageApiFactory.create(networkModuleParam, provideDmsMobileRetrofitProvider);
    this.provideSupplyProductsApiProvider = NetworkModule_ProvideSupplyProductsApiFactory.create(networkModuleParam, provideDmsMobileRetrofitProvider);
    this.provideShipmentApiProvider = NetworkModule_ProvideShipmentApiFactory.create(networkModuleParam, provideDmsMobileRetrofitProvider);
    // Images get their own builder and client. They keep the same account callback, access token
    // and authenticator as the main client, and the same DmsMobile URL.
    this.provideImagesOkHttpBuilderProvider = SingleCheck.provider(NetworkModule_ProvideImagesOkHttpBuilderFactory.create(networkModuleParam, provideSettingsDataSourceProvider, provideUserProvider, provideAccessTokenProvider));
    this.provideWarehouseOkhttpClientForImages$darkstore_v5_17_0_b7143_releaseProvider = NetworkModule_ProvideWarehouseOkhttpClientForImages$darkstore_v5_17_0_b7143_releaseFactory.create(networkModuleParam, provideAccountCallbackProvider, provideAccessTokenProvider, provideHiveAuthenticatorProvider, provideImagesOkHttpBuilderProvider);
    this.provideDmsMobileImagesRetrofitProvider = NetworkModule_ProvideDmsMobileImagesRetrofitFactory.create(networkModuleParam, provideGsonProvider, provideWarehouseOkhttpClientForImages$darkstore_v5_17_0_b7143_releaseProvider, provideDmsMobileWarehouseUrlProvider);
    this.provideImagesApiProvider = NetworkModule_ProvideImagesApiFactory.create(networkModuleParam, provideDmsMobileImagesRetrofitProvider);
    this.provideDayMonthTimeFormatterProvider = DoubleCheck.provider(UtilsModule_ProvideDayMonthTimeFormatterFactory.create(utilsModuleParam));
    this.provideSupplyRollCageApiProvider = NetworkModule_ProvideSupplyRollCageApiFactory.create(networkModuleParam, provideDmsMobileRetrofitProvider);
    this.provideSupplyMediatorProvider = DoubleCheck.provider(SupplyMediatorImpl_Factory.create());
    this.provideNightlyInventoryApiProvider = NetworkModule_ProvideNightlyInventoryApiFactory.create(networkModuleParam, provideDmsMobileRetrofitProvider);
  }
}
