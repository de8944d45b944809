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
 * Object graph behind AppComponent. It keeps one w3.a_2 field per binding, plus the four module
 * instances that the private factory methods below pass to their static factory calls. Values from
 * get() are cast where they are used. A binding held with an unexpected type therefore fails with
 * ClassCastException at that use, not when the component is built.
 */
public final class DaggerAppComponent implements AppComponent {
  private w3.a_2 accountDtoMapperProvider;
  private w3.a_2 clearDeliveryCacheUseCaseProvider;
  private w3.a_2 deletePushTokenUseCaseProvider;
  private w3.a_2 getAlarmStateUseCaseProvider;
  private w3.a_2 getDarkstoreSettingsNoCacheUseCaseProvider;
  private w3.a_2 getFreshDarkStoreSettingsUseCaseProvider;
  private w3.a_2 orderMediatorImplProvider;
  private w3.a_2 provideAccessTokenProvider;
  private w3.a_2 provideAccountCallbackProvider;
  private w3.a_2 provideAccountStorageProvider;
  private w3.a_2 provideAlarmApiProvider;
  private w3.a_2 provideAlarmRepositoryProvider;
  private w3.a_2 provideAlarmRetrofitProvider;
  private w3.a_2 provideAlarmUrlProvider;
  private w3.a_2 provideAnalyticsProvider;
  private w3.a_2 provideAppContextProvider;
  private w3.a_2 provideAppMediatorProvider;
  private w3.a_2 provideAssignmentApiProvider;
  private w3.a_2 provideAssignmentMediatorProvider;
  private w3.a_2 provideAttachmentsMediatorProvider;
  private w3.a_2 provideAudioAnalyticsMapperProvider;
  private w3.a_2 provideAudioManagerProvider;
  private w3.a_2 provideBuildTypeProvider;
  private w3.a_2 provideConsolidationApiProvider;
  private w3.a_2 provideContextManagerProvider;
  private w3.a_2 provideDakStoreWarehouseRetrofitProvider;
  private w3.a_2 provideDarkStoreWarehouseUrlProvider;
  private w3.a_2 provideDarkstoreSettingsApiProvider;
  private w3.a_2 provideDarkstoreSettingsLocalDataSourceProvider;
  private w3.a_2 provideDarkstoreSettingsRemoteDataSourceProvider;
  private w3.a_2 provideDarkstoreSettingsRepositoryProvider;
  private w3.a_2 provideDateUtilsProvider;
  private w3.a_2 provideDayMonthTimeFormatterProvider;
  private w3.a_2 provideDefaultDateFormatterProvider;
  private w3.a_2 provideDefaultTimeFormatterProvider;
  private w3.a_2 provideDemoUiMediatorProvider;
  private w3.a_2 provideDictionariesApiProvider;
  private w3.a_2 provideDmsMobileImagesRetrofitProvider;
  private w3.a_2 provideDmsMobileRetrofitProvider;
  private w3.a_2 provideDmsMobileWarehouseUrlProvider;
  private w3.a_2 provideEmployeesApiProvider;
  private w3.a_2 provideErrorInterceptorProvider;
  private w3.a_2 provideFirebaseInstanceProvider;
  private w3.a_2 provideFullTimeDateFormatterProvider;
  private w3.a_2 provideFusedLocationProviderClientProvider;
  private w3.a_2 provideGsonProvider;
  private w3.a_2 provideHiveAuthenticatorProvider;
  private w3.a_2 provideImagesApiProvider;
  private w3.a_2 provideImagesOkHttpBuilderProvider;
  private w3.a_2 provideInventoryApiProvider;
  private w3.a_2 provideInventoryMediatorProvider;
  private w3.a_2 provideLocalNotificationHelperProvider;
  private w3.a_2 provideLocationManagerProvider;
  private w3.a_2 provideMessagingTokenProcessorProvider;
  private w3.a_2 provideMonthNamedFormatterProvider;
  private w3.a_2 provideNightlyInventoryApiProvider;
  private w3.a_2 provideNightlyInventoryMediatorProvider;
  private w3.a_2 provideNotificationChannelStorageProvider;
  private w3.a_2 provideNotificationHelperProvider;
  private w3.a_2 provideOkhttpBuilderProvider;
  private w3.a_2 provideOkhttpClientProvider;
  private w3.a_2 provideOnInvalidateAccountListenerProvider;
  private w3.a_2 provideOrderMediatorProvider;
  private w3.a_2 provideParcelPlacementApiProvider;
  private w3.a_2 providePicassoOkhttpBuilderProvider;
  private w3.a_2 providePreferencesProvider;
  private w3.a_2 provideProductApiProvider;
  private w3.a_2 provideProductsMediatorProvider;
  private w3.a_2 provideProfilesApiProvider;
  private w3.a_2 provideSecodsTimeFormatterProvider;
  private w3.a_2 provideSettingsApiContractProvider;
  private w3.a_2 provideSettingsDataSourceProvider;
  private w3.a_2 provideShiftApiProvider;
  private w3.a_2 provideShiftMediatorProvider;
  private w3.a_2 provideShipmentApiProvider;
  private w3.a_2 provideShipmentMediatorProvider;
  private w3.a_2 provideSoundManagerProvider;
  private w3.a_2 provideSupplyApiProvider;
  private w3.a_2 provideSupplyDefectApiProvider;
  private w3.a_2 provideSupplyMediatorProvider;
  private w3.a_2 provideSupplyPackageApiProvider;
  private w3.a_2 provideSupplyProductsApiProvider;
  private w3.a_2 provideSupplyRollCageApiProvider;
  private w3.a_2 provideSupplyRollCageMediatorProvider;
  private w3.a_2 provideSurveyApiProvider;
  private w3.a_2 provideThemeUtilsProvider;
  private w3.a_2 provideUiSchedulerProvider;
  private w3.a_2 provideUpdateRequiredListenerProvider;
  private w3.a_2 provideUserApiProvider;
  private w3.a_2 provideUserProvider;
  private w3.a_2 provideUserShiftCallbackProvider;
  private w3.a_2 provideUserSourceProvider;
  private w3.a_2 provideWarehouseApiProvider;
  private w3.a_2 provideWarehouseOkhttpClient$darkstore_v5_17_0_b7143_releaseProvider;
  private w3.a_2 provideWarehouseOkhttpClientForImages$darkstore_v5_17_0_b7143_releaseProvider;
  private w3.a_2 provideWriteOffApiProvider;
  private w3.a_2 provideWriteOffMediatorProvider;
  private w3.a_2 providerCrashlyticsProvider;
  private w3.a_2 requestLogoutUseCaseProvider;
  private w3.a_2 userMediatorImplProvider;
  /**
   * The modules are final and are only passed to the factory calls in this class. Swapping one
   * means building a new component.
   */
  private final AppModule appModule;
  private final NetworkModule networkModule;
  private final SoundModule soundModule;
  private final UtilsModule utilsModule;

  // Package-level accessors to the providers for the component's nested classes.
  static w3.a_2 getAccountCallbackProvider(DaggerAppComponent component) {
    // These accessors read the non-final fields at call time. A read made before a field is
    // assigned returns null, not a provider.
    return component.provideAccountCallbackProvider;
  }

  static w3.a_2 getAccountStorageProvider(DaggerAppComponent component) {
    return component.provideAccountStorageProvider;
  }

  static w3.a_2 getAlarmStateUseCaseProvider(DaggerAppComponent component) {
    return component.getAlarmStateUseCaseProvider;
  }

  static w3.a_2 getAnalyticsProvider(DaggerAppComponent component) {
    return component.provideAnalyticsProvider;
  }

  static w3.a_2 getAppContextProvider(DaggerAppComponent component) {
    return component.provideAppContextProvider;
  }

  static w3.a_2 getAppMediatorProvider(DaggerAppComponent component) {
    return component.provideAppMediatorProvider;
  }

  static w3.a_2 getAssignmentApiProvider(DaggerAppComponent component) {
    return component.provideAssignmentApiProvider;
  }

  static w3.a_2 getAssignmentMediatorProvider(DaggerAppComponent component) {
    return component.provideAssignmentMediatorProvider;
  }

  static w3.a_2 getAttachmentsMediatorProvider(DaggerAppComponent component) {
    return component.provideAttachmentsMediatorProvider;
  }

  static w3.a_2 getLocalNotificationHelperProvider(
      DaggerAppComponent component) {
    return component.provideLocalNotificationHelperProvider;
  }

  static w3.a_2 getLocationManagerProvider(DaggerAppComponent component) {
    return component.provideLocationManagerProvider;
  }

  static w3.a_2 getMessagingTokenProcessorProvider(
      DaggerAppComponent component) {
    return component.provideMessagingTokenProcessorProvider;
  }

  static w3.a_2 getMonthNamedFormatterProvider(
      DaggerAppComponent component) {
    return component.provideMonthNamedFormatterProvider;
  }

  static w3.a_2 getNightlyInventoryApiProvider(DaggerAppComponent component) {
    return component.provideNightlyInventoryApiProvider;
  }

  static w3.a_2 getNightlyInventoryMediatorProvider(
      DaggerAppComponent component) {
    return component.provideNightlyInventoryMediatorProvider;
  }

  static w3.a_2 getNotificationHelperProvider(DaggerAppComponent component) {
    return component.provideNotificationHelperProvider;
  }

  static w3.a_2 getOrderMediatorProvider(DaggerAppComponent component) {
    return component.provideOrderMediatorProvider;
  }

  static w3.a_2 getParcelPlacementApiProvider(DaggerAppComponent component) {
    return component.provideParcelPlacementApiProvider;
  }

  static w3.a_2 getPicassoOkhttpBuilderProvider(
      DaggerAppComponent component) {
    return component.providePicassoOkhttpBuilderProvider;
  }

  static w3.a_2 getPreferencesProvider(DaggerAppComponent component) {
    return component.providePreferencesProvider;
  }

  static w3.a_2 getProductApiProvider(DaggerAppComponent component) {
    return component.provideProductApiProvider;
  }

  static w3.a_2 getProfilesApiProvider(DaggerAppComponent component) {
    return component.provideProfilesApiProvider;
  }

  static w3.a_2 getSecodsTimeFormatterProvider(
      DaggerAppComponent component) {
    return component.provideSecodsTimeFormatterProvider;
  }

  static w3.a_2 getSettingsApiContractProvider(
      DaggerAppComponent component) {
    return component.provideSettingsApiContractProvider;
  }

  static w3.a_2 getSettingsDataSourceProvider(
      DaggerAppComponent component) {
    return component.provideSettingsDataSourceProvider;
  }

  static w3.a_2 getShiftApiProvider(DaggerAppComponent component) {
    return component.provideShiftApiProvider;
  }

  static w3.a_2 getShiftMediatorProvider(DaggerAppComponent component) {
    return component.provideShiftMediatorProvider;
  }

  static w3.a_2 getShipmentApiProvider(DaggerAppComponent component) {
    return component.provideShipmentApiProvider;
  }

  static w3.a_2 getShipmentMediatorProvider(DaggerAppComponent component) {
    return component.provideShipmentMediatorProvider;
  }

  static w3.a_2 getSupplyApiProvider(DaggerAppComponent component) {
    return component.provideSupplyApiProvider;
  }

  static w3.a_2 getSupplyDefectApiProvider(DaggerAppComponent component) {
    return component.provideSupplyDefectApiProvider;
  }

  static w3.a_2 getSupplyMediatorProvider(DaggerAppComponent component) {
    return component.provideSupplyMediatorProvider;
  }

  static w3.a_2 getSupplyPackageApiProvider(DaggerAppComponent component) {
    return component.provideSupplyPackageApiProvider;
  }

  static w3.a_2 getSupplyProductsApiProvider(DaggerAppComponent component) {
    return component.provideSupplyProductsApiProvider;
  }

  static w3.a_2 getSupplyRollCageApiProvider(DaggerAppComponent component) {
    return component.provideSupplyRollCageApiProvider;
  }

  static w3.a_2 getSupplyRollCageMediatorProvider(
      DaggerAppComponent component) {
    return component.provideSupplyRollCageMediatorProvider;
  }

  static w3.a_2 getSurveyApiProvider(DaggerAppComponent component) {
    return component.provideSurveyApiProvider;
  }

  static w3.a_2 getThemeUtilsProvider(DaggerAppComponent component) {
    return component.provideThemeUtilsProvider;
  }

  static w3.a_2 getUserProvider(DaggerAppComponent component) {
    return component.provideUserProvider;
  }

  static w3.a_2 getUserShiftCallbackProvider(DaggerAppComponent component) {
    return component.provideUserShiftCallbackProvider;
  }

  static w3.a_2 getUserSourceProvider(DaggerAppComponent component) {
    return component.provideUserSourceProvider;
  }

  static w3.a_2 getWarehouseApiProvider(DaggerAppComponent component) {
    return component.provideWarehouseApiProvider;
  }

  static w3.a_2 getWriteOffApiProvider(DaggerAppComponent component) {
    return component.provideWriteOffApiProvider;
  }

  static w3.a_2 getWriteOffMediatorProvider(DaggerAppComponent component) {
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
