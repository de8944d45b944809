/*
 * Builds and holds the application-wide object graph: the constructor runs initialize once,
 * turning each module factory into a Provider field, and most are wrapped in DoubleCheck so every
 * get returns one instance cached for the component's life. Providers are chained by passing
 * earlier fields into later factories. Because create only stores the providers it is given,
 * objects such as Gson, preferences storage and analytics are built only when something downstream
 * first asks for them. Callers obtain the component through builder(), read feature mediators
 * through the accessor methods, fill an App with inject, and open a user-scoped graph with plus,
 * whose inner class can reach the same app-level providers.
 */
package app.obvorio.hive.di.component;

import android.content.Context;

import app.obvorio.common.data.AccountStorage;
import app.obvorio.common.data.PreferencesStorage;
import app.obvorio.common.data.SettingsDataSource;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.CrashlyticsLogger;
import app.obvorio.common.interfaces.ErrorInterceptor;
import app.obvorio.common.interfaces.FirebaseInstance;
import app.obvorio.common.interfaces.NotificationHelper;
import app.obvorio.common.interfaces.account.AccountChangedListener;
import app.obvorio.common.interfaces.account.IAccessToken;
import app.obvorio.common.interfaces.account.IAccount;
import app.obvorio.common.interfaces.account.IAccountInvalidateListener;
import app.obvorio.common.interfaces.account.IUserPhoneSettings;
import app.obvorio.common.interfaces.account.IUserSettings;
import app.obvorio.common.interfaces.account.IUserShift;
import app.obvorio.common.interfaces.location.GeoLocationHelper;
import app.obvorio.common.interfaces.shift.UserShiftListener;
import app.obvorio.common.interfaces.update.IUpdateRequiredListener;
import app.obvorio.common.utils.DateUtils;
import app.obvorio.common.utils.Permission;
import app.obvorio.core_di.mediator.AppMediator;
import app.obvorio.core_di.mediator.AssignmentMediator;
import app.obvorio.core_di.mediator.DemoUiMediator;
import app.obvorio.core_di.mediator.InventoryMediator;
import app.obvorio.core_di.mediator.OrderMediator;
import app.obvorio.core_di.mediator.ProductsMediator;
import app.obvorio.core_di.mediator.ShiftMediator;
import app.obvorio.core_di.mediator.SupplyMediator;
import app.obvorio.core_di.mediator.WriteOffMediator;
import app.obvorio.coreui.utils.ThemeUtils;
import app.obvorio.feature_shift.ShiftMediatorImpl_Factory;
import app.obvorio.feature_shift.data.ShiftApi;
import app.obvorio.feature_shift.data.source.ShiftDataSource;
import app.obvorio.featuredemoui.DemoUiMediatorImpl_Factory;
import app.obvorio.featureorder.OrderMediatorImpl;
import app.obvorio.featureorder.OrderMediatorImpl_Factory;
import app.obvorio.featureorder.data.ConsolidationApi;
import app.obvorio.featureorder.data.source.OrderDataSource;
import app.obvorio.featureorder.data.source.OrderLocalRepository;
import app.obvorio.featureorder.data.source.OrderTaskDao;
import app.obvorio.featureorder.data.source.OrderTaskDataBase;
import app.obvorio.featureorder.data.source.PickingConsolidationDao;
import app.obvorio.featureorder.data.source.PickingConsolidationLocalRepository;
import app.obvorio.featureorder.domain.usecase.delivery.ClearDeliveryCacheUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.ClearDeliveryCacheUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.delivery.PostDeliveryCourierOutUseCase;
import app.obvorio.featuresupply.data.SupplyApi;
import app.obvorio.featuresupply.data.SupplyDataSource;
import app.obvorio.featuresupply.di.SupplyMediatorImpl_Factory;
import app.obvorio.hive.App;
import app.obvorio.hive.App_MembersInjector;
import app.obvorio.hive.data.UserApi;
import app.obvorio.hive.data.source.UserDataSource;
import app.obvorio.hive.di.module.AnalyticsModule_ProvideAnalyticsFactory;
import app.obvorio.hive.di.module.AnalyticsModule_ProviderCrashlyticsFactory;
import app.obvorio.hive.di.module.AppModule;
import app.obvorio.hive.di.module.AppModule_ProvideAccountCallbackFactory;
import app.obvorio.hive.di.module.AppModule_ProvideAccountStorageFactory;
import app.obvorio.hive.di.module.AppModule_ProvideAppContextFactory;
import app.obvorio.hive.di.module.AppModule_ProvideDateUtilsFactory;
import app.obvorio.hive.di.module.AppModule_ProvideErrorInterceptorFactory;
import app.obvorio.hive.di.module.AppModule_ProvideFirebaseInstanceFactory;
import app.obvorio.hive.di.module.AppModule_ProvideNotificationHelperFactory;
import app.obvorio.hive.di.module.AppModule_ProvideOnInvalidateAccountListenerFactory;
import app.obvorio.hive.di.module.AppModule_ProvidePreferencesFactory;
import app.obvorio.hive.di.module.AppModule_ProvideSettingsDataSourceFactory;
import app.obvorio.hive.di.module.AppModule_ProvideThemeUtilsFactory;
import app.obvorio.hive.di.module.AppModule_ProvideUpdateRequiredListenerFactory;
import app.obvorio.hive.di.module.AppModule_ProvideUserShiftCallbackFactory;
import app.obvorio.hive.di.module.BuildConfigModule_ProvideBuildTypeFactory;
import app.obvorio.hive.di.module.ExecutorsModule_ProvideUiSchedulerFactory;
import app.obvorio.hive.di.module.UserModule;
import app.obvorio.hive.di.module.UtilsModule;
import app.obvorio.hive.di.module.UtilsModule_ProvideDefaultDateFormatterFactory;
import app.obvorio.hive.di.module.UtilsModule_ProvideDefaultTimeFormatterFactory;
import app.obvorio.hive.di.module.UtilsModule_ProvideFullTimeDateFormatterFactory;
import app.obvorio.hive.di.module.UtilsModule_ProvideGsonFactory;
import app.obvorio.hive.di.module.UtilsModule_ProvideMonthNamedFormatterFactory;
import app.obvorio.hive.di.module.UtilsModule_ProvideSecodsTimeFormatterFactory;
import app.obvorio.hive.mediator.AppMediatorImpl_Factory;
import app.obvorio.hive.utils.network.HiveAuthenticator;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.calvotor.darkstore.feature_assignment.AssignmentMediatorImpl_Factory;
import ru.calvotor.darkstore.feature_assignment.data.AssignmentsApi;
import ru.calvotor.darkstore.feature_assignment.data.source.local.AssignmentActionTypesDao;
import ru.calvotor.darkstore.feature_assignment.data.source.local.AssignmentDataBase;
import ru.calvotor.darkstore.feature_assignment.data.source.local.AssignmentLocalDataSource;
import ru.calvotor.darkstore.feature_assignment.data.source.remote.AssignmentRemoteDataSource;
import ru.calvotor.darkstore.feature_assignment.domain.interfaces.AssignmentRepository;
import ru.calvotor.darkstore.feature_profiles.data.ProfilesApi;
import ru.calvotor.darkstore.feature_profiles.data.source.local.ProfileDao;
import ru.calvotor.darkstore.feature_profiles.data.source.local.ProfileDatabase;
import ru.calvotor.darkstore.feature_profiles.data.source.local.ProfilesLocalDataSource;
import ru.calvotor.darkstore.feature_profiles.data.source.remote.ProfilesRemoteDataSource;
import ru.calvotor.darkstore.feature_profiles.domain.interfaces.ProfilesRepository;
import ru.calvotor.darkstore.featureemployees.data.EmployeesApi;
import ru.calvotor.darkstore.featureemployees.data.source.EmployeesRemoteDataSource;
import ru.calvotor.darkstore.featureemployees.domain.interfaces.EmployeesRepository;
import ru.calvotor.darkstore.featureinventory.data.InventoryApi;
import ru.calvotor.darkstore.featureinventory.data.source.InventoryRemoteDataSource;
import ru.calvotor.darkstore.featureinventory.di.InventoryMediatorImpl_Factory;
import ru.calvotor.darkstore.featureinventory.domain.repository.InventoryRepository;
import ru.calvotor.darkstore.featureproducts.data.ProductApi;
import ru.calvotor.darkstore.featureproducts.data.source.ProductDao;
import ru.calvotor.darkstore.featureproducts.data.source.ProductDataBase;
import ru.calvotor.darkstore.featureproducts.data.source.ProductLocalDataSource;
import ru.calvotor.darkstore.featureproducts.data.source.ProductRemoteDataSource;
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository;
import ru.calvotor.darkstore.featureproducts.di.ProductsMediatorImpl_Factory;
import ru.calvotor.darkstore.featurewriteoff.data.WriteOffApi;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffDataBase;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffLocalDataSource;
import ru.calvotor.darkstore.featurewriteoff.di.WriteOffMediatorImpl_Factory;

/**
 * Generated Dagger component that wires the application-level dependencies: the provider
 * fields, the component setup, the member injection for the App and the accessors for the
 * app-scoped mediators.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Like most provider fields here, it is memoized by DoubleCheck in initialize, so
   * provideAppMediator hands out one AppMediator per component instance, created on the first
   * call.
   */
  private Provider<AppMediator> provideAppMediatorProvider;

  private Provider<DemoUiMediator> provideDemoUiMediatorProvider;

  /**
   * Read by the settings, theme, date utils, account storage and delivery cache factories. It is
   * built from provideGsonProvider, so Gson is created first when preferences are first requested.
   */
  private Provider<PreferencesStorage> providePreferencesProvider;

  private Provider<Context> provideAppContextProvider;

  private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

  /**
   * Analytics needs the app context, the crashlytics logger and the settings data source, so its
   * first get builds all three, and through settings also preferences and Gson.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  /**
   * Not wrapped in DoubleCheck, so each direct get on this provider builds a new use case rather
   * than reusing one.
   */
  private Provider<ClearDeliveryCacheUseCase> clearDeliveryCacheUseCaseProvider;

  /**
   * Also unscoped. Caching happens one level up, in provideOrderMediatorProvider, which wraps this
   * provider.
   */
  private Provider<OrderMediatorImpl> orderMediatorImplProvider;

  private Provider<OrderMediator> provideOrderMediatorProvider;

  private Provider<ShiftMediator> provideShiftMediatorProvider;

  private Provider<WriteOffMediator> provideWriteOffMediatorProvider;

  private Provider<AssignmentMediator> provideAssignmentMediatorProvider;

  private Provider<ProductsMediator> provideProductsMediatorProvider;

  private Provider<InventoryMediator> provideInventoryMediatorProvider;

  private Provider<ThemeUtils> provideThemeUtilsProvider;

  /**
   * The UI executor is handed to the account-changed, user-shift, invalidate-account and
   * update-required factories, so all four receive the same cached executor.
   */
  private Provider<Executor> provideUiSchedulerProvider;

  private Provider<AccountChangedListener> provideAccountCallbackProvider;

  private Provider<AccountStorage> provideAccountStorageProvider;

  private Provider<FirebaseInstance> provideFirebaseInstanceProvider;

  /**
   * Module instance kept beyond initialize so getGeoLocationHelper can call it directly. Unlike
   * the provider fields, results obtained through it are not cached.
   */
  private AppModule appModule;

  private Provider<NotificationHelper> provideNotificationHelperProvider;

  private Provider<IAccountInvalidateListener> provideOnInvalidateAccountListenerProvider;

  private Provider<IUpdateRequiredListener> provideUpdateRequiredListenerProvider;

  /**
   * Held as a plain module reference like appModule, not as a provider, so nothing reached through
   * it is memoized by this component.
   */
  private UtilsModule utilsModule;

  /**
   * The five SimpleDateFormat providers share one type and are told apart only by their field.
   * Each is cached, so every consumer of one of them shares a single formatter instance.
   */
  private Provider<SimpleDateFormat> provideDefaultDateFormatterProvider;

  private Provider<SimpleDateFormat> provideDefaultTimeFormatterProvider;

  private Provider<SimpleDateFormat> provideSecodsTimeFormatterProvider;

  private Provider<SimpleDateFormat> provideFullTimeDateFormatterProvider;

  private Provider<DateUtils> provideDateUtilsProvider;

  private Provider<SimpleDateFormat> provideMonthNamedFormatterProvider;

  private Provider<SupplyMediator> provideSupplyMediatorProvider;

  private Provider<Gson> provideGsonProvider;

  /**
   * A String binding, distinguished from any other String the graph holds only by the field it
   * lives in.
   */
  private Provider<String> provideBuildTypeProvider;

  /**
   * Depends on the invalidate-account and update-required listeners, so its first get builds the
   * whole account-invalidation chain, including account storage and the notification helper.
   */
  private Provider<ErrorInterceptor> provideErrorInterceptorProvider;

  private Provider<UserShiftListener> provideUserShiftCallbackProvider;

  /**
   * Handed to App as the provider itself, not as a resolved logger (see injectApp).
   */
  private Provider<CrashlyticsLogger> providerCrashlyticsProvider;

  /**
   * Private, so instances come only through the Builder. All wiring happens here once, before any
   * accessor can run.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives the current value of the fields passed to it, and Java
   * passes that value at the call. If a line is moved above the assignment of a field it uses, the
   * factory captures null and fails only later, on get.
   */
  private void initialize(Builder builder) {
    // These mediators take no dependencies, so their factories are created without arguments.
    this.provideAppMediatorProvider = DoubleCheck.provider(AppMediatorImpl_Factory.create());
    this.provideDemoUiMediatorProvider = DoubleCheck.provider(DemoUiMediatorImpl_Factory.create());
    // Gson comes first because the preferences and account storage factories below receive this
    // field.
    this.provideGsonProvider = DoubleCheck.provider(UtilsModule_ProvideGsonFactory.create(builder.utilsModule));
    this.providePreferencesProvider = DoubleCheck.provider(AppModule_ProvidePreferencesFactory.create(builder.appModule, provideGsonProvider));
    this.provideAppContextProvider = DoubleCheck.provider(AppModule_ProvideAppContextFactory.create(builder.appModule));
    // Assigned before analytics because the analytics factory captures it together with the
    // context and settings providers.
    this.providerCrashlyticsProvider = DoubleCheck.provider(AnalyticsModule_ProviderCrashlyticsFactory.create(builder.analyticsModule));
    this.provideSettingsDataSourceProvider = DoubleCheck.provider(AppModule_ProvideSettingsDataSourceFactory.create(builder.appModule, providePreferencesProvider));
    this.provideAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsFactory.create(builder.analyticsModule, provideAppContextProvider, providerCrashlyticsProvider, provideSettingsDataSourceProvider));
    // Consumes preferences and analytics, so both must already be assigned above.
    this.clearDeliveryCacheUseCaseProvider = ClearDeliveryCacheUseCase_Factory.create(providePreferencesProvider, provideAnalyticsProvider);
    this.orderMediatorImplProvider = OrderMediatorImpl_Factory.create(clearDeliveryCacheUseCaseProvider);
    // Wrapping the unscoped orderMediatorImplProvider makes OrderMediator a single instance for
    // the component, while a direct get on orderMediatorImplProvider would still build a new
    // object each time.
    this.provideOrderMediatorProvider = DoubleCheck.provider(orderMediatorImplProvider);
    this.provideShiftMediatorProvider = DoubleCheck.provider(ShiftMediatorImpl_Factory.create());
    this.provideWriteOffMediatorProvider = DoubleCheck.provider(WriteOffMediatorImpl_Factory.create());
    this.provideAssignmentMediatorProvider = DoubleCheck.provider(AssignmentMediatorImpl_Factory.create());
    this.provideProductsMediatorProvider = DoubleCheck.provider(ProductsMediatorImpl_Factory.create());
    this.provideInventoryMediatorProvider = DoubleCheck.provider(InventoryMediatorImpl_Factory.create());
    this.provideThemeUtilsProvider = DoubleCheck.provider(AppModule_ProvideThemeUtilsFactory.create(builder.appModule, providePreferencesProvider));
    this.provideDateUtilsProvider = DoubleCheck.provider(AppModule_ProvideDateUtilsFactory.create(builder.appModule, providePreferencesProvider));
    // The UI scheduler precedes the four listener factories that take it.
    this.provideUiSchedulerProvider = DoubleCheck.provider(ExecutorsModule_ProvideUiSchedulerFactory.create(builder.executorsModule));
    this.provideAccountCallbackProvider = DoubleCheck.provider(AppModule_ProvideAccountCallbackFactory.create(builder.appModule, provideUiSchedulerProvider));
    // Account storage needs preferences, the account-changed callback and Gson, and all three are
    // set above.
    this.provideAccountStorageProvider = DoubleCheck.provider(AppModule_ProvideAccountStorageFactory.create(builder.appModule, providePreferencesProvider, provideAccountCallbackProvider, provideGsonProvider));
    this.provideFirebaseInstanceProvider = DoubleCheck.provider(AppModule_ProvideFirebaseInstanceFactory.create(builder.appModule, provideAnalyticsProvider));
    // Stored here as a plain reference. The factories in this method read builder.appModule
    // instead, so this assignment can sit anywhere in the order.
    this.appModule = builder.appModule;
    this.provideNotificationHelperProvider = DoubleCheck.provider(AppModule_ProvideNotificationHelperFactory.create(builder.appModule, provideAnalyticsProvider));
    // The widest dependency set in this method: the first get pulls in the context, analytics,
    // account storage, notification helper, Firebase instance and UI scheduler, so all six are
    // assigned before this line.
    this.provideOnInvalidateAccountListenerProvider = DoubleCheck.provider(AppModule_ProvideOnInvalidateAccountListenerFactory.create(builder.appModule, provideAppContextProvider, provideAnalyticsProvider, provideAccountStorageProvider, provideNotificationHelperProvider, provideFirebaseInstanceProvider, provideUiSchedulerProvider));
    this.provideUpdateRequiredListenerProvider = DoubleCheck.provider(AppModule_ProvideUpdateRequiredListenerFactory.create(builder.appModule, provideAppContextProvider, provideAnalyticsProvider, provideUiSchedulerProvider));
    // The error interceptor is assigned only after both listener providers exist, because it
    // captures them both.
    this.provideErrorInterceptorProvider = DoubleCheck.provider(AppModule_ProvideErrorInterceptorFactory.create(builder.appModule, provideOnInvalidateAccountListenerProvider, provideUpdateRequiredListenerProvider));
    this.provideBuildTypeProvider = DoubleCheck.provider(BuildConfigModule_ProvideBuildTypeFactory.create(builder.buildConfigModule));
    this.provideDefaultTimeFormatterProvider = DoubleCheck.provider(UtilsModule_ProvideDefaultTimeFormatterFactory.create(builder.utilsModule));
    this.provideFullTimeDateFormatterProvider = DoubleCheck.provider(UtilsModule_ProvideFullTimeDateFormatterFactory.create(builder.utilsModule));
    this.provideUserShiftCallbackProvider = DoubleCheck.provider(AppModule_ProvideUserShiftCallbackFactory.create(builder.appModule, provideUiSchedulerProvider));
    this.utilsModule = builder.utilsModule;
    this.provideDefaultDateFormatterProvider = DoubleCheck.provider(UtilsModule_ProvideDefaultDateFormatterFactory.create(builder.utilsModule));
    this.provideMonthNamedFormatterProvider = DoubleCheck.provider(UtilsModule_ProvideMonthNamedFormatterFactory.create(builder.utilsModule));
    this.provideSecodsTimeFormatterProvider = DoubleCheck.provider(UtilsModule_ProvideSecodsTimeFormatterFactory.create(builder.utilsModule));
    // The supply mediator factory takes no fields, so its position in the order does not matter.
    this.provideSupplyMediatorProvider = DoubleCheck.provider(SupplyMediatorImpl_Factory.create());
  }

  /**
   * Each accessor returns provider.get(). Since each of these providers is DoubleCheck-wrapped,
   * repeated calls return the mediator created on the first call.
   */
  @Override
  public AppMediator provideAppMediator() {
    return provideAppMediatorProvider.get();
  }

  @Override
  public DemoUiMediator provideDemoUiMediator() {
    return provideDemoUiMediatorProvider.get();
  }

  /**
   * A Dagger factory's get resolves its inputs, so the first call here creates the delivery cache
   * use case, and with it preferences, analytics and their dependencies.
   */
  @Override
  public OrderMediator orderMediator() {
    return provideOrderMediatorProvider.get();
  }

  @Override
  public ShiftMediator shiftMediator() {
    return provideShiftMediatorProvider.get();
  }

  @Override
  public WriteOffMediator writeOffMediator() {
    return provideWriteOffMediatorProvider.get();
  }

  @Override
  public AssignmentMediator assignmentMediator() {
    return provideAssignmentMediatorProvider.get();
  }

  @Override
  public ProductsMediator productsMediator() {
    return provideProductsMediatorProvider.get();
  }

  @Override
  public InventoryMediator inventoryMediator() {
    return provideInventoryMediatorProvider.get();
  }

  /**
   * Delegates to injectApp. The given App is filled in place and nothing is returned.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Each call creates a separate user-scoped graph. Objects cached by one UserComponentImpl are
   * not seen by another, while app-level providers stay shared through the enclosing instance.
   */
  @Override
  public UserComponent plus(UserModule userModule) {
    return new UserComponentImpl(userModule);
  }

  /**
   * Not memoized: every call asks the module again, using the cached context and settings data
   * source. A null result makes Preconditions.checkNotNull throw a NullPointerException carrying
   * the given message.
   */
  private GeoLocationHelper getGeoLocationHelper() {
    return Preconditions.checkNotNull(appModule.provideGeoLocationHelper(provideAppContextProvider.get(), provideSettingsDataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Sets three members of App. Theme and date utils are resolved now, so injection itself forces
   * preferences and Gson to be built.
   */
  private App injectApp(App instance) {
    // Passes the provider rather than its value, so injection does not create the crashlytics
    // logger.
    App_MembersInjector.injectCrashlyticsLogger(instance, providerCrashlyticsProvider);
    App_MembersInjector.injectThemeUtils(instance, provideThemeUtilsProvider.get());
    App_MembersInjector.injectDateUtils(instance, provideDateUtilsProvider.get());
    // Returns the same instance it received.
    return instance;
  }

  /**
   * A non-static inner class: its code can read the enclosing component's provider fields, so app
   * singletons are shared by all user graphs, while each UserComponentImpl holds its own set of
   * the fields below.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Every field here belongs to one instance, so a fresh plus call starts with none of an
     * earlier user graph's cached objects.
     */
    private Provider<IAccount> provideUserProvider;

    private Provider<IUserSettings> provideUserSettingsProvider;

    private Provider<IUserShift> provideUserShiftProvider;

    private Provider<IUserPhoneSettings> provideUserPhoneSettingsProvider;

    private Provider<Permission> provideLocationPermission$darkstore_v3_17_0_b3198_releaseProvider;

    /**
     * The OkHttp builder, access token and authenticator types sit next to the OkHttpClient, URL
     * String and Retrofit fields, the pieces from which Retrofit API interfaces such as UserApi
     * are produced.
     */
    private Provider<OkHttpClient.Builder> provideOkhttBuilderProvider;

    private Provider<IAccessToken> provideAccessTokenProvider;

    private Provider<HiveAuthenticator> provideHiveAuthenticatorProvider;

    private Provider<OkHttpClient> provideWarehouseOkhttpClient$darkstore_v3_17_0_b3198_releaseProvider;

    /**
     * A plain String provider, distinguished from the app-level build type String only by the
     * field and component that hold it.
     */
    private Provider<String> provideWarehouseUrlProvider;

    private Provider<Retrofit> provideWarehouseRetrofitProvider;

    private Provider<UserApi> provideWarehouseApiProvider;

    /**
     * A data source field follows its API field, pairing each remote interface with the source
     * that wraps it; the shift fields below repeat the pairing.
     */
    private Provider<UserDataSource> provideUserSourceProvider;

    private Provider<ShiftApi> provideShiftApiProvider;

    private Provider<ShiftDataSource> provideShiftSourceProvider;

    private Provider<EmployeesApi> provideEmployeesApiProvider;

    private Provider<EmployeesRemoteDataSource> employeesRemoteDataSourceProvider;

    /**
     * Held as the repository interface, not an implementation, so consumers depend only on the
     * EmployeesRepository type.
     */
    private Provider<EmployeesRepository> provideEmployeesRepositoryProvider;

    /**
     * The order feature has a remote data source, two DAO types, a database type and two local
     * repositories, one for tasks and one for picking consolidation.
     */
    private Provider<OrderDataSource> provideOrderDataSourceProvider;

    private Provider<OrderTaskDao> provideOrderTaskDaoProvider;

    private Provider<PickingConsolidationDao> provideOrderHubPickingDaoProvider;

    private Provider<OrderTaskDataBase> provideOrderTaskDataBaseProvider;

    private Provider<OrderLocalRepository> provideOrderLocalRepositoryProvider;

    private Provider<PickingConsolidationLocalRepository> providePickingConsolidationLocalRepositoryProvider;

    private Provider<ConsolidationApi> provideConsolidationApiProvider;

    /**
     * This use case lives at user scope, while ClearDeliveryCacheUseCase is held at app scope in
     * the enclosing class.
     */
    private Provider<PostDeliveryCourierOutUseCase> postDeliveryCourierOutUseCaseProvider;

    private Provider<WriteOffApi> provideWriteOffApiProvider;

    /**
     * Write-off has a database and a local data source next to its API, and no repository field.
     */
    private Provider<WriteOffDataBase> provideWriteOffDataBaseProvider;

    private Provider<WriteOffLocalDataSource> provideWriteOffLocalDataSourceProvider;

    private Provider<AssignmentsApi> provideAssignmentApiProvider;

    private Provider<AssignmentDataBase> provideAssignmentDataBaseProvider;

    /**
     * The assignment feature pairs a local data source with a remote one further down, feeding the
     * repository held in provideAssignmentRepositoryProvider.
     */
    private Provider<AssignmentLocalDataSource> assignmentLocalDataSourceProvider;

    private Provider<ProfilesApi> provideProfilesApiProvider;

    private Provider<ProfileDao> provideProfileDaoProvider;

    private Provider<ProfileDatabase> provideProfileDatabaseProvider;

    private Provider<ProfilesLocalDataSource> profilesLocalDataSourceProvider;

    private Provider<ProfilesRemoteDataSource> profilesRemoteDataSourceProvider;

    /**
     * The profiles repository, like the others here, is typed by its interface, with local and
     * remote data sources held beside it.
     */
    private Provider<ProfilesRepository> provideProfilesRepositoryProvider;

    private Provider<AssignmentActionTypesDao> provideAssignmentTaskTypesDaoProvider;

    private Provider<AssignmentRemoteDataSource> assignmentRemoteDataSourceProvider;

    private Provider<AssignmentRepository> provideAssignmentRepositoryProvider;

    private Provider<ProductApi> provideProductApiProvider;

    private Provider<ProductDao> provideProductDaoProvider;

    private Provider<ProductDataBase> provideProductDataBaseProvider;

    private Provider<ProductLocalDataSource> provideProductLocalDataSourceProvider;

    private Provider<ProductRemoteDataSource> provideProductRemoteDataSourceProvider;

    /**
     * The products feature holds the same pieces as profiles: API, DAO, database, local and remote
     * sources, and a repository.
     */
    private Provider<ProductRepository> provideProductRepositoryProvider;

    private Provider<InventoryApi> provideInventoryApiProvider;

    private Provider<InventoryRemoteDataSource> inventoryRemoteDataSourceProvider;

    /**
     * Inventory has only a remote data source in front of its repository, with no local storage
     * field.
     */
    private Provider<InventoryRepository> provideInventoryRepositoryProvider;

    private Provider<SupplyApi> provideSupplyApiProvider;

    /**
     * Supply keeps only an API and a data source, with no repository type between them and
     * consumers.
     */
    private Provider<SupplyDataSource> provideSupplyDataSourceProvider;
  }
}
