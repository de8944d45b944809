package ru.calvotor.darkstore.app.di.component;

import android.content.Context;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import ru.calvotor.darkstore.app.di.module.AppModule;
import ru.calvotor.darkstore.app.di.module.AppModule_ProvideAccessTokenFactory;
import ru.calvotor.darkstore.app.di.module.AppModule_ProvideGeoLocationHelperFactory;
import ru.calvotor.darkstore.app.di.module.AppModule_ProvideUserFactory;
import ru.calvotor.darkstore.app.di.module.NetworkModule;
import ru.calvotor.darkstore.app.di.module.NetworkModule_ProvideAssignmentApiFactory;
import ru.calvotor.darkstore.app.di.module.NetworkModule_ProvideConsolidationApiFactory;
import ru.calvotor.darkstore.app.di.module.NetworkModule_ProvideDakStoreWarehouseRetrofitFactory;
import ru.calvotor.darkstore.app.di.module.NetworkModule_ProvideDarkStoreWarehouseUrlFactory;
import ru.calvotor.darkstore.app.di.module.NetworkModule_ProvideProfilesApiFactory;
import ru.calvotor.darkstore.app.di.module.NetworkModule_ProvideWarehouseOkhttpClient$darkstore_v5_17_0_b7143_releaseFactory;
import ru.calvotor.darkstore.app.di.module.SoundModule;
import ru.calvotor.darkstore.app.di.module.SoundModule_ProvideSoundManagerFactory;
import ru.calvotor.darkstore.app.di.module.UtilsModule;
import ru.calvotor.darkstore.app.mediator.AlarmMediatorImpl;
import ru.calvotor.darkstore.app.utils.network.HiveAuthenticator;
import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.account.AccountChangedListener;
import ru.calvotor.darkstore.common.interfaces.account.IAccessToken;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.common.interfaces.location.GeoLocationHelper;
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.featureassignment.data.AssignmentsApi;
import ru.calvotor.darkstore.featureorder.data.ConsolidationApi;
import ru.calvotor.darkstore.featureprofiles.data.ProfilesApi;

/**
 * Object graph behind AppComponent. It keeps one javax.inject.Provider field per binding, plus the four module
 * instances that the private factory methods below pass to their static factory calls. Values from
 * get() are cast where they are used. A binding held with an unexpected type therefore fails with
 * ClassCastException at that use, not when the component is built.
 */
public final class DaggerAppComponent implements AppComponent {
  private javax.inject.Provider accountDtoMapperProvider;
  private javax.inject.Provider clearDeliveryCacheUseCaseProvider;
  private javax.inject.Provider deletePushTokenUseCaseProvider;
  private javax.inject.Provider getAlarmStateUseCaseProvider;
  private javax.inject.Provider getDarkstoreSettingsNoCacheUseCaseProvider;
  private javax.inject.Provider getFreshDarkStoreSettingsUseCaseProvider;
  private javax.inject.Provider orderMediatorImplProvider;
  private javax.inject.Provider provideAccessTokenProvider;
  private javax.inject.Provider provideAccountCallbackProvider;
  private javax.inject.Provider provideAccountStorageProvider;
  private javax.inject.Provider provideAlarmApiProvider;
  private javax.inject.Provider provideAlarmRepositoryProvider;
  private javax.inject.Provider provideAlarmRetrofitProvider;
  private javax.inject.Provider provideAlarmUrlProvider;
  private javax.inject.Provider provideAnalyticsProvider;
  private javax.inject.Provider provideAppContextProvider;
  private javax.inject.Provider provideAppMediatorProvider;
  private javax.inject.Provider provideAssignmentApiProvider;
  private javax.inject.Provider provideAssignmentMediatorProvider;
  private javax.inject.Provider provideAttachmentsMediatorProvider;
  private javax.inject.Provider provideAudioAnalyticsMapperProvider;
  private javax.inject.Provider provideAudioManagerProvider;
  private javax.inject.Provider provideBuildTypeProvider;
  private javax.inject.Provider provideConsolidationApiProvider;
  private javax.inject.Provider provideContextManagerProvider;
  private javax.inject.Provider provideDakStoreWarehouseRetrofitProvider;
  private javax.inject.Provider provideDarkStoreWarehouseUrlProvider;
  private javax.inject.Provider provideDarkstoreSettingsApiProvider;
  private javax.inject.Provider provideDarkstoreSettingsLocalDataSourceProvider;
  private javax.inject.Provider provideDarkstoreSettingsRemoteDataSourceProvider;
  private javax.inject.Provider provideDarkstoreSettingsRepositoryProvider;
  private javax.inject.Provider provideDateUtilsProvider;
  private javax.inject.Provider provideDayMonthTimeFormatterProvider;
  private javax.inject.Provider provideDefaultDateFormatterProvider;
  private javax.inject.Provider provideDefaultTimeFormatterProvider;
  private javax.inject.Provider provideDemoUiMediatorProvider;
  private javax.inject.Provider provideDictionariesApiProvider;
  private javax.inject.Provider provideDmsMobileImagesRetrofitProvider;
  private javax.inject.Provider provideDmsMobileRetrofitProvider;
  private javax.inject.Provider provideDmsMobileWarehouseUrlProvider;
  private javax.inject.Provider provideEmployeesApiProvider;
  private javax.inject.Provider provideErrorInterceptorProvider;
  private javax.inject.Provider provideFirebaseInstanceProvider;
  private javax.inject.Provider provideFullTimeDateFormatterProvider;
  private javax.inject.Provider provideFusedLocationProviderClientProvider;
  private javax.inject.Provider provideGsonProvider;
  private javax.inject.Provider provideHiveAuthenticatorProvider;
  private javax.inject.Provider provideImagesApiProvider;
  private javax.inject.Provider provideImagesOkHttpBuilderProvider;
  private javax.inject.Provider provideInventoryApiProvider;
  private javax.inject.Provider provideInventoryMediatorProvider;
  private javax.inject.Provider provideLocalNotificationHelperProvider;
  private javax.inject.Provider provideLocationManagerProvider;
  private javax.inject.Provider provideMessagingTokenProcessorProvider;
  private javax.inject.Provider provideMonthNamedFormatterProvider;
  private javax.inject.Provider provideNightlyInventoryApiProvider;
  private javax.inject.Provider provideNightlyInventoryMediatorProvider;
  private javax.inject.Provider provideNotificationChannelStorageProvider;
  private javax.inject.Provider provideNotificationHelperProvider;
  private javax.inject.Provider provideOkhttpBuilderProvider;
  private javax.inject.Provider provideOkhttpClientProvider;
  private javax.inject.Provider provideOnInvalidateAccountListenerProvider;
  private javax.inject.Provider provideOrderMediatorProvider;
  private javax.inject.Provider provideParcelPlacementApiProvider;
  private javax.inject.Provider providePicassoOkhttpBuilderProvider;
  private javax.inject.Provider providePreferencesProvider;
  private javax.inject.Provider provideProductApiProvider;
  private javax.inject.Provider provideProductsMediatorProvider;
  private javax.inject.Provider provideProfilesApiProvider;
  private javax.inject.Provider provideSecodsTimeFormatterProvider;
  private javax.inject.Provider provideSettingsApiContractProvider;
  private javax.inject.Provider provideSettingsDataSourceProvider;
  private javax.inject.Provider provideShiftApiProvider;
  private javax.inject.Provider provideShiftMediatorProvider;
  private javax.inject.Provider provideShipmentApiProvider;
  private javax.inject.Provider provideShipmentMediatorProvider;
  private javax.inject.Provider provideSoundManagerProvider;
  private javax.inject.Provider provideSupplyApiProvider;
  private javax.inject.Provider provideSupplyDefectApiProvider;
  private javax.inject.Provider provideSupplyMediatorProvider;
  private javax.inject.Provider provideSupplyPackageApiProvider;
  private javax.inject.Provider provideSupplyProductsApiProvider;
  private javax.inject.Provider provideSupplyRollCageApiProvider;
  private javax.inject.Provider provideSupplyRollCageMediatorProvider;
  private javax.inject.Provider provideSurveyApiProvider;
  private javax.inject.Provider provideThemeUtilsProvider;
  private javax.inject.Provider provideUiSchedulerProvider;
  private javax.inject.Provider provideUpdateRequiredListenerProvider;
  private javax.inject.Provider provideUserApiProvider;
  private javax.inject.Provider provideUserProvider;
  private javax.inject.Provider provideUserShiftCallbackProvider;
  private javax.inject.Provider provideUserSourceProvider;
  private javax.inject.Provider provideWarehouseApiProvider;
  private javax.inject.Provider provideWarehouseOkhttpClient$darkstore_v5_17_0_b7143_releaseProvider;
  private javax.inject.Provider provideWarehouseOkhttpClientForImages$darkstore_v5_17_0_b7143_releaseProvider;
  private javax.inject.Provider provideWriteOffApiProvider;
  private javax.inject.Provider provideWriteOffMediatorProvider;
  private javax.inject.Provider providerCrashlyticsProvider;
  private javax.inject.Provider requestLogoutUseCaseProvider;
  private javax.inject.Provider userMediatorImplProvider;
  /**
   * The modules are final and are only passed to the factory calls in this class. Swapping one
   * means building a new component.
   */
  private final AppModule appModule;
  private final NetworkModule networkModule;
  private final SoundModule soundModule;
  private final UtilsModule utilsModule;

  // Package-level accessors to the providers for the component's nested classes.
  static javax.inject.Provider getAccountCallbackProvider(DaggerAppComponent component) {
    // These accessors read the non-final fields at call time. A read made before a field is
    // assigned returns null, not a provider.
    return component.provideAccountCallbackProvider;
  }

  static javax.inject.Provider getAccountStorageProvider(DaggerAppComponent component) {
    return component.provideAccountStorageProvider;
  }

  static javax.inject.Provider getAlarmStateUseCaseProvider(DaggerAppComponent component) {
    return component.getAlarmStateUseCaseProvider;
  }

  static javax.inject.Provider getAnalyticsProvider(DaggerAppComponent component) {
    return component.provideAnalyticsProvider;
  }

  static javax.inject.Provider getAppContextProvider(DaggerAppComponent component) {
    return component.provideAppContextProvider;
  }

  static javax.inject.Provider getAppMediatorProvider(DaggerAppComponent component) {
    return component.provideAppMediatorProvider;
  }

  static javax.inject.Provider getAssignmentApiProvider(DaggerAppComponent component) {
    return component.provideAssignmentApiProvider;
  }

  static javax.inject.Provider getAssignmentMediatorProvider(DaggerAppComponent component) {
    return component.provideAssignmentMediatorProvider;
  }

  static javax.inject.Provider getAttachmentsMediatorProvider(DaggerAppComponent component) {
    return component.provideAttachmentsMediatorProvider;
  }

  static javax.inject.Provider getLocalNotificationHelperProvider(
      DaggerAppComponent component) {
    return component.provideLocalNotificationHelperProvider;
  }

  static javax.inject.Provider getLocationManagerProvider(DaggerAppComponent component) {
    return component.provideLocationManagerProvider;
  }

  static javax.inject.Provider getMessagingTokenProcessorProvider(
      DaggerAppComponent component) {
    return component.provideMessagingTokenProcessorProvider;
  }

  static javax.inject.Provider getMonthNamedFormatterProvider(
      DaggerAppComponent component) {
    return component.provideMonthNamedFormatterProvider;
  }

  static javax.inject.Provider getNightlyInventoryApiProvider(DaggerAppComponent component) {
    return component.provideNightlyInventoryApiProvider;
  }

  static javax.inject.Provider getNightlyInventoryMediatorProvider(
      DaggerAppComponent component) {
    return component.provideNightlyInventoryMediatorProvider;
  }

  static javax.inject.Provider getNotificationHelperProvider(DaggerAppComponent component) {
    return component.provideNotificationHelperProvider;
  }

  static javax.inject.Provider getOrderMediatorProvider(DaggerAppComponent component) {
    return component.provideOrderMediatorProvider;
  }

  static javax.inject.Provider getParcelPlacementApiProvider(DaggerAppComponent component) {
    return component.provideParcelPlacementApiProvider;
  }

  static javax.inject.Provider getPicassoOkhttpBuilderProvider(
      DaggerAppComponent component) {
    return component.providePicassoOkhttpBuilderProvider;
  }

  static javax.inject.Provider getPreferencesProvider(DaggerAppComponent component) {
    return component.providePreferencesProvider;
  }

  static javax.inject.Provider getProductApiProvider(DaggerAppComponent component) {
    return component.provideProductApiProvider;
  }

  static javax.inject.Provider getProfilesApiProvider(DaggerAppComponent component) {
    return component.provideProfilesApiProvider;
  }

  static javax.inject.Provider getSecodsTimeFormatterProvider(
      DaggerAppComponent component) {
    return component.provideSecodsTimeFormatterProvider;
  }

  static javax.inject.Provider getSettingsApiContractProvider(
      DaggerAppComponent component) {
    return component.provideSettingsApiContractProvider;
  }

  static javax.inject.Provider getSettingsDataSourceProvider(
      DaggerAppComponent component) {
    return component.provideSettingsDataSourceProvider;
  }

  static javax.inject.Provider getShiftApiProvider(DaggerAppComponent component) {
    return component.provideShiftApiProvider;
  }

  static javax.inject.Provider getShiftMediatorProvider(DaggerAppComponent component) {
    return component.provideShiftMediatorProvider;
  }

  static javax.inject.Provider getShipmentApiProvider(DaggerAppComponent component) {
    return component.provideShipmentApiProvider;
  }

  static javax.inject.Provider getShipmentMediatorProvider(DaggerAppComponent component) {
    return component.provideShipmentMediatorProvider;
  }

  static javax.inject.Provider getSupplyApiProvider(DaggerAppComponent component) {
    return component.provideSupplyApiProvider;
  }

  static javax.inject.Provider getSupplyDefectApiProvider(DaggerAppComponent component) {
    return component.provideSupplyDefectApiProvider;
  }

  static javax.inject.Provider getSupplyMediatorProvider(DaggerAppComponent component) {
    return component.provideSupplyMediatorProvider;
  }

  static javax.inject.Provider getSupplyPackageApiProvider(DaggerAppComponent component) {
    return component.provideSupplyPackageApiProvider;
  }

  static javax.inject.Provider getSupplyProductsApiProvider(DaggerAppComponent component) {
    return component.provideSupplyProductsApiProvider;
  }

  static javax.inject.Provider getSupplyRollCageApiProvider(DaggerAppComponent component) {
    return component.provideSupplyRollCageApiProvider;
  }

  static javax.inject.Provider getSupplyRollCageMediatorProvider(
      DaggerAppComponent component) {
    return component.provideSupplyRollCageMediatorProvider;
  }

  static javax.inject.Provider getSurveyApiProvider(DaggerAppComponent component) {
    return component.provideSurveyApiProvider;
  }

  static javax.inject.Provider getThemeUtilsProvider(DaggerAppComponent component) {
    return component.provideThemeUtilsProvider;
  }

  static javax.inject.Provider getUserProvider(DaggerAppComponent component) {
    return component.provideUserProvider;
  }

  static javax.inject.Provider getUserShiftCallbackProvider(DaggerAppComponent component) {
    return component.provideUserShiftCallbackProvider;
  }

  static javax.inject.Provider getUserSourceProvider(DaggerAppComponent component) {
    return component.provideUserSourceProvider;
  }

  static javax.inject.Provider getWarehouseApiProvider(DaggerAppComponent component) {
    return component.provideWarehouseApiProvider;
  }

  static javax.inject.Provider getWriteOffApiProvider(DaggerAppComponent component) {
    return component.provideWriteOffApiProvider;
  }

  static javax.inject.Provider getWriteOffMediatorProvider(DaggerAppComponent component) {
    return component.provideWriteOffMediatorProvider;
  }

  /**
   * Entry point for creating the component. The modules it receives end up in the final fields
   * above.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The context and app mediator are resolved now. getAlarmStateUseCaseProvider is passed as the
   * holder itself, not its get() result, so the mediator decides when to obtain the use case.
   */
  private AlarmMediatorImpl getAlarmMediatorImpl() {
    return new AlarmMediatorImpl((Context) provideAppContextProvider.get(),
        (AppMediator) provideAppMediatorProvider.get(), getAlarmStateUseCaseProvider);
  }

  /**
   * Goes through getNamedRetrofit(), so each call repeats the Retrofit and client construction
   * described there.
   */
  private AssignmentsApi getAssignmentsApi() {
    return NetworkModule_ProvideAssignmentApiFactory.provideAssignmentApi(networkModule, getNamedRetrofit());
  }

  /**
   * Same path as getAssignmentsApi(). It is built on the same base URL and client setup, but from
   * a separate getNamedRetrofit() call.
   */
  private ConsolidationApi getConsolidationApi() {
    return NetworkModule_ProvideConsolidationApiFactory.provideConsolidationApi(networkModule, getNamedRetrofit());
  }

  /**
   * Built per call from the current context and settings source. A caller that needs one shared
   * helper has to keep the returned instance itself.
   */
  private GeoLocationHelper getGeoLocationHelper() {
    return AppModule_ProvideGeoLocationHelperFactory.provideGeoLocationHelper(appModule,
        (Context) provideAppContextProvider.get(), (SettingsDataSource) provideSettingsDataSourceProvider.get());
  }

  /**
   * The token object is derived from whatever the account storage provider returns at this call.
   * Nothing here keeps it between calls.
   */
  private IAccessToken getIAccessToken() {
    return AppModule_ProvideAccessTokenFactory.provideAccessToken(appModule,
        (AccountStorage) provideAccountStorageProvider.get());
  }

  /**
   * Reads the same account storage provider as getIAccessToken(). The user and the token are both
   * derived from that one storage binding.
   */
  private IAccount getIAccount() {
    return AppModule_ProvideUserFactory.provideUser(appModule, (AccountStorage) provideAccountStorageProvider.get());
  }

  /**
   * Each call builds a new Retrofit from getOkHttpClient() and getNamedString(), and nothing in
   * this class stores the result. Every API lookup below repeats the whole chain: client, access
   * token and base URL.
   */
  private Retrofit getNamedRetrofit() {
    return NetworkModule_ProvideDakStoreWarehouseRetrofitFactory.provideDakStoreWarehouseRetrofit(networkModule,
        (com.google.gson.Gson) provideGsonProvider.get(), getOkHttpClient(), getNamedString());
  }

  /**
   * The base URL is read from the settings source each time a Retrofit is built. A change in
   * settings is seen only by APIs obtained after the change.
   */
  private String getNamedString() {
    return NetworkModule_ProvideDarkStoreWarehouseUrlFactory.provideDarkStoreWarehouseUrl(networkModule,
        (SettingsDataSource) provideSettingsDataSourceProvider.get());
  }

  /**
   * The access token comes from getIAccessToken(), which asks the account storage provider again
   * on every call. The listener, authenticator and builder are taken from their held providers at
   * the moment the client is made.
   */
  private OkHttpClient getOkHttpClient() {
    return NetworkModule_ProvideWarehouseOkhttpClient$darkstore_v5_17_0_b7143_releaseFactory.provideWarehouseOkhttpClient$darkstore_v5_17_0_b7143_release(networkModule,
        (AccountChangedListener) provideAccountCallbackProvider.get(), getIAccessToken(),
        (HiveAuthenticator) provideHiveAuthenticatorProvider.get(),
        (OkHttpClient.Builder) provideOkhttpBuilderProvider.get());
  }

  /**
   * Same path as getAssignmentsApi(), with its own getNamedRetrofit() call.
   */
  private ProfilesApi getProfilesApi() {
    return NetworkModule_ProvideProfilesApiFactory.provideProfilesApi(networkModule, getNamedRetrofit());
  }

  /**
   * A new SoundManager is requested on every call, using the settings contract and context current
   * at that moment.
   */
  private SoundManager getSoundManager() {
    return SoundModule_ProvideSoundManagerFactory.provideSoundManager(soundModule,
        (SettingsApiContract) provideSettingsApiContractProvider.get(),
        (Context) provideAppContextProvider.get());
  }
}
