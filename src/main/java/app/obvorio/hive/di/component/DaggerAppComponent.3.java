/*
 * Assembles the app's dependency graph in two levels. The outer component holds app-wide providers
 * (context, preferences, settings, account storage, Gson, Firebase, analytics). The nested user
 * component builds on them to wire one authenticated HTTP stack, several local databases, and the
 * feature data sources and repositories. All wiring happens in initialize, which creates each
 * provider from a module factory and passes earlier providers in as inputs; objects are only built
 * later, when a provider's get() is called. Most providers are plain factories that call their
 * module method on every get(), while three are wrapped in SingleCheck so they reuse their first
 * result.
 */
package app.obvorio.hive.di.component;

import android.content.Context;

import app.obvorio.common.data.AccountStorage;
import app.obvorio.common.data.PreferencesStorage;
import app.obvorio.common.data.SettingsDataSource;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.FirebaseInstance;
import app.obvorio.common.interfaces.account.AccountChangedListener;
import app.obvorio.common.interfaces.account.IAccessToken;
import app.obvorio.common.interfaces.account.IAccount;
import app.obvorio.common.interfaces.account.IUserPhoneSettings;
import app.obvorio.common.interfaces.account.IUserSettings;
import app.obvorio.common.interfaces.account.IUserShift;
import app.obvorio.common.utils.DateUtils;
import app.obvorio.common.utils.Permission;
import app.obvorio.feature_shift.data.ShiftApi;
import app.obvorio.feature_shift.data.source.ShiftDataSource;
import app.obvorio.featureorder.data.ConsolidationApi;
import app.obvorio.featureorder.data.source.OrderDataSource;
import app.obvorio.featureorder.data.source.OrderLocalRepository;
import app.obvorio.featureorder.data.source.OrderTaskDao;
import app.obvorio.featureorder.data.source.OrderTaskDataBase;
import app.obvorio.featureorder.data.source.PickingConsolidationDao;
import app.obvorio.featureorder.data.source.PickingConsolidationLocalRepository;
import app.obvorio.featureorder.domain.usecase.delivery.PostDeliveryCourierOutUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.PostDeliveryCourierOutUseCase_Factory;
import app.obvorio.featuresupply.data.SupplyApi;
import app.obvorio.featuresupply.data.SupplyDataSource;
import app.obvorio.hive.data.UserApi;
import app.obvorio.hive.data.source.UserDataSource;
import app.obvorio.hive.di.module.DataSourceModule_ProvideAssignmentDataBaseFactory;
import app.obvorio.hive.di.module.DataSourceModule_ProvideAssignmentRepositoryFactory;
import app.obvorio.hive.di.module.DataSourceModule_ProvideAssignmentTaskTypesDaoFactory;
import app.obvorio.hive.di.module.DataSourceModule_ProvideEmployeesRepositoryFactory;
import app.obvorio.hive.di.module.DataSourceModule_ProvideInventoryRepositoryFactory;
import app.obvorio.hive.di.module.DataSourceModule_ProvideOrderDataSourceFactory;
import app.obvorio.hive.di.module.DataSourceModule_ProvideOrderHubPickingDaoFactory;
import app.obvorio.hive.di.module.DataSourceModule_ProvideOrderLocalRepositoryFactory;
import app.obvorio.hive.di.module.DataSourceModule_ProvideOrderTaskDaoFactory;
import app.obvorio.hive.di.module.DataSourceModule_ProvideOrderTaskDataBaseFactory;
import app.obvorio.hive.di.module.DataSourceModule_ProvidePickingConsolidationLocalRepositoryFactory;
import app.obvorio.hive.di.module.DataSourceModule_ProvideProductDaoFactory;
import app.obvorio.hive.di.module.DataSourceModule_ProvideProductDataBaseFactory;
import app.obvorio.hive.di.module.DataSourceModule_ProvideProductLocalDataSourceFactory;
import app.obvorio.hive.di.module.DataSourceModule_ProvideProductRemoteDataSourceFactory;
import app.obvorio.hive.di.module.DataSourceModule_ProvideProductRepositoryFactory;
import app.obvorio.hive.di.module.DataSourceModule_ProvideProfileDaoFactory;
import app.obvorio.hive.di.module.DataSourceModule_ProvideProfileDatabaseFactory;
import app.obvorio.hive.di.module.DataSourceModule_ProvideProfilesRepositoryFactory;
import app.obvorio.hive.di.module.DataSourceModule_ProvideShiftSourceFactory;
import app.obvorio.hive.di.module.DataSourceModule_ProvideSupplyDataSourceFactory;
import app.obvorio.hive.di.module.DataSourceModule_ProvideUserSourceFactory;
import app.obvorio.hive.di.module.DataSourceModule_ProvideWriteOffDataBaseFactory;
import app.obvorio.hive.di.module.DataSourceModule_ProvideWriteOffLocalDataSourceFactory;
import app.obvorio.hive.di.module.DataSourceModule_ProvideWriteOffReasonsByTypeDaoFactory;
import app.obvorio.hive.di.module.DataSourceModule_ProvideWriteOffReasonsDaoFactory;
import app.obvorio.hive.di.module.DataSourceModule_ProvideWriteOffRemoteDataSourceFactory;
import app.obvorio.hive.di.module.DataSourceModule_ProvideWriteOffRepositoryFactory;
import app.obvorio.hive.di.module.DataSourceModule_ProvideWriteOffTaskDaoFactory;
import app.obvorio.hive.di.module.NetworkModule_ProvideAssignmentApiFactory;
import app.obvorio.hive.di.module.NetworkModule_ProvideConsolidationApiFactory;
import app.obvorio.hive.di.module.NetworkModule_ProvideEmployeesApiFactory;
import app.obvorio.hive.di.module.NetworkModule_ProvideHiveAuthenticatorFactory;
import app.obvorio.hive.di.module.NetworkModule_ProvideInventoryApiFactory;
import app.obvorio.hive.di.module.NetworkModule_ProvideOkhttBuilderFactory;
import app.obvorio.hive.di.module.NetworkModule_ProvideProductApiFactory;
import app.obvorio.hive.di.module.NetworkModule_ProvideProfilesApiFactory;
import app.obvorio.hive.di.module.NetworkModule_ProvideShiftApiFactory;
import app.obvorio.hive.di.module.NetworkModule_ProvideSupplyApiFactory;
import app.obvorio.hive.di.module.NetworkModule_ProvideWarehouseApiFactory;
import app.obvorio.hive.di.module.NetworkModule_ProvideWarehouseOkhttpClient$darkstore_v3_17_0_b3198_releaseFactory;
import app.obvorio.hive.di.module.NetworkModule_ProvideWarehouseRetrofitFactory;
import app.obvorio.hive.di.module.NetworkModule_ProvideWarehouseUrlFactory;
import app.obvorio.hive.di.module.NetworkModule_ProvideWriteOffApiFactory;
import app.obvorio.hive.di.module.PermissionModule_ProvideLocationPermission$darkstore_v3_17_0_b3198_releaseFactory;
import app.obvorio.hive.di.module.UserModule_ProvideAccessTokenFactory;
import app.obvorio.hive.di.module.UserModule_ProvideUserFactory;
import app.obvorio.hive.di.module.UserModule_ProvideUserPhoneSettingsFactory;
import app.obvorio.hive.di.module.UserModule_ProvideUserSettingsFactory;
import app.obvorio.hive.di.module.UserModule_ProvideUserShiftFactory;
import app.obvorio.hive.domain.usecase.SendPushTokenUseCase_Factory;
import app.obvorio.hive.utils.network.HiveAuthenticator;

import com.google.gson.Gson;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import ru.calvotor.darkstore.feature_assignment.data.AssignmentsApi;
import ru.calvotor.darkstore.feature_assignment.data.mapper.AssignmentDtoMapper_Factory;
import ru.calvotor.darkstore.feature_assignment.data.source.local.AssignmentActionTypesDao;
import ru.calvotor.darkstore.feature_assignment.data.source.local.AssignmentDataBase;
import ru.calvotor.darkstore.feature_assignment.data.source.local.AssignmentLocalDataSource;
import ru.calvotor.darkstore.feature_assignment.data.source.local.AssignmentLocalDataSource_Factory;
import ru.calvotor.darkstore.feature_assignment.data.source.remote.AssignmentRemoteDataSource;
import ru.calvotor.darkstore.feature_assignment.data.source.remote.AssignmentRemoteDataSource_Factory;
import ru.calvotor.darkstore.feature_assignment.domain.interfaces.AssignmentRepository;
import ru.calvotor.darkstore.feature_profiles.data.ProfilesApi;
import ru.calvotor.darkstore.feature_profiles.data.mapper.ProfilesDtoMapper_Factory;
import ru.calvotor.darkstore.feature_profiles.data.source.local.ProfileDao;
import ru.calvotor.darkstore.feature_profiles.data.source.local.ProfileDatabase;
import ru.calvotor.darkstore.feature_profiles.data.source.local.ProfilesLocalDataSource;
import ru.calvotor.darkstore.feature_profiles.data.source.local.ProfilesLocalDataSource_Factory;
import ru.calvotor.darkstore.feature_profiles.data.source.remote.ProfilesRemoteDataSource;
import ru.calvotor.darkstore.feature_profiles.data.source.remote.ProfilesRemoteDataSource_Factory;
import ru.calvotor.darkstore.feature_profiles.domain.interfaces.ProfilesRepository;
import ru.calvotor.darkstore.featureemployees.data.EmployeesApi;
import ru.calvotor.darkstore.featureemployees.data.mapper.EmployeesDtoMapper_Factory;
import ru.calvotor.darkstore.featureemployees.data.source.EmployeesRemoteDataSource;
import ru.calvotor.darkstore.featureemployees.data.source.EmployeesRemoteDataSource_Factory;
import ru.calvotor.darkstore.featureemployees.domain.interfaces.EmployeesRepository;
import ru.calvotor.darkstore.featureinventory.data.InventoryApi;
import ru.calvotor.darkstore.featureinventory.data.source.InventoryRemoteDataSource;
import ru.calvotor.darkstore.featureinventory.data.source.InventoryRemoteDataSource_Factory;
import ru.calvotor.darkstore.featureinventory.domain.repository.InventoryRepository;
import ru.calvotor.darkstore.featureproducts.data.ProductApi;
import ru.calvotor.darkstore.featureproducts.data.source.ProductDao;
import ru.calvotor.darkstore.featureproducts.data.source.ProductDataBase;
import ru.calvotor.darkstore.featureproducts.data.source.ProductLocalDataSource;
import ru.calvotor.darkstore.featureproducts.data.source.ProductRemoteDataSource;
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository;
import ru.calvotor.darkstore.featurewriteoff.data.WriteOffApi;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffDataBase;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffLocalDataSource;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffReasonsByTypeDao;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffReasonsDao;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository;

/**
 * Implements AppComponent by keeping the app-wide providers as fields; these fields are the state
 * the nested user component shares, reading them through DaggerAppComponent.this, so they must
 * hold providers before the user component's initialize runs.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Application Context provider; the order task, assignment, profile, product and write-off
   * databases are each created from it, and the push-token use case also receives it.
   */
  private Provider<Context> provideAppContextProvider;

  /**
   * Preferences storage; in the user wiring below it is consumed only by the order local
   * repository.
   */
  private Provider<PreferencesStorage> providePreferencesProvider;

  /**
   * Settings source; it feeds the OkHttp builder, the warehouse base URL and the push-token use
   * case, so a change in how settings are read affects both networking and push registration.
   */
  private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

  /**
   * Account storage; the user-level access token, account, shift, phone-settings and settings
   * providers are all derived from it, and the authenticator and push-token use case receive it
   * directly.
   */
  private Provider<AccountStorage> provideAccountStorageProvider;

  /**
   * Account-changed callback; passed only into the warehouse OkHttp client provider.
   */
  private Provider<AccountChangedListener> provideAccountCallbackProvider;

  /**
   * Date utilities provider; in this wiring only the user data source depends on it.
   */
  private Provider<DateUtils> provideDateUtilsProvider;

  /**
   * Gson shared by the authenticator and the warehouse Retrofit, so both parse payloads with the
   * same configuration.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Firebase instance provider; only the push-token use case consumes it.
   */
  private Provider<FirebaseInstance> provideFirebaseInstanceProvider;

  /**
   * Analytics provider; consumed by the courier-out delivery use case and the push-token use case.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  /**
   * Inner (non-static) class, so its providers can reach the outer app-wide providers; it owns the
   * network, database and repository providers used by the feature modules.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Access token derived from account storage; it is passed to both the OkHttp builder and the
     * warehouse client, so both see the same token source.
     */
    private Provider<IAccessToken> provideAccessTokenProvider;

    /**
     * Account object derived from account storage; the OkHttp builder is its only consumer here.
     */
    private Provider<IAccount> provideUserProvider;

    /**
     * Unscoped builder provider: the authenticator and the warehouse client each call get() on it,
     * and each call runs the module method again rather than sharing one builder.
     */
    private Provider<OkHttpClient.Builder> provideOkhttBuilderProvider;

    /**
     * Base URL string read from settings; shared by the authenticator and Retrofit so token
     * refresh and API calls target the same host.
     */
    private Provider<String> provideWarehouseUrlProvider;

    /**
     * Wrapped in SingleCheck, so after the first get() the same authenticator instance is returned
     * to every consumer.
     */
    private Provider<HiveAuthenticator> provideHiveAuthenticatorProvider;

    /**
     * Warehouse HTTP client, cached through SingleCheck; it is the only client handed to the
     * warehouse Retrofit, so every API below ends up using this one client.
     */
    private Provider<OkHttpClient> provideWarehouseOkhttpClient$darkstore_v3_17_0_b3198_releaseProvider;

    /**
     * Not cached, so each API and remote data source that calls get() triggers the Retrofit module
     * method again, although all of them receive the same cached client.
     */
    private Provider<Retrofit> provideWarehouseRetrofitProvider;

    private Provider<ConsolidationApi> provideConsolidationApiProvider;

    /**
     * DAO for order tasks; assigned after its database even though this field is declared first,
     * because assignment order follows dependencies, not declaration order.
     */
    private Provider<OrderTaskDao> provideOrderTaskDaoProvider;

    /**
     * Order task database; both the order task DAO and the picking consolidation DAO are taken
     * from it.
     */
    private Provider<OrderTaskDataBase> provideOrderTaskDataBaseProvider;

    private Provider<AssignmentsApi> provideAssignmentApiProvider;

    private Provider<AssignmentDataBase> provideAssignmentDataBaseProvider;

    private Provider<AssignmentActionTypesDao> provideAssignmentTaskTypesDaoProvider;

    /**
     * Local assignment source built only from the action-types DAO.
     */
    private Provider<AssignmentLocalDataSource> assignmentLocalDataSourceProvider;

    /**
     * Remote assignment source; it receives the Retrofit itself as well as the assignments API
     * built from that Retrofit.
     */
    private Provider<AssignmentRemoteDataSource> assignmentRemoteDataSourceProvider;

    private Provider<ProfilesApi> provideProfilesApiProvider;

    private Provider<ProfilesRemoteDataSource> profilesRemoteDataSourceProvider;

    private Provider<ProfileDatabase> provideProfileDatabaseProvider;

    private Provider<ProfileDao> provideProfileDaoProvider;

    private Provider<ProfilesLocalDataSource> profilesLocalDataSourceProvider;

    /**
     * Profiles repository; the assignment, write-off, inventory and employees repositories all
     * take it as an input, so it must be assigned before any of them.
     */
    private Provider<ProfilesRepository> provideProfilesRepositoryProvider;

    /**
     * Assignment repository; consumed by the order local repository and the order data source.
     */
    private Provider<AssignmentRepository> provideAssignmentRepositoryProvider;

    private Provider<OrderLocalRepository> provideOrderLocalRepositoryProvider;

    private Provider<OrderDataSource> provideOrderDataSourceProvider;

    /**
     * Courier-out delivery use case, built from the order data source and analytics.
     */
    private Provider<PostDeliveryCourierOutUseCase> postDeliveryCourierOutUseCaseProvider;

    /**
     * Location permission, cached through SingleCheck and built from the permission module alone,
     * with no other provider as input.
     */
    private Provider<Permission> provideLocationPermission$darkstore_v3_17_0_b3198_releaseProvider;

    /**
     * Provider of UserApi, created from the warehouse Retrofit like the other APIs.
     */
    private Provider<UserApi> provideWarehouseApiProvider;

    private Provider<UserDataSource> provideUserSourceProvider;

    private Provider<IUserShift> provideUserShiftProvider;

    /**
     * Picking consolidation DAO; it comes from the same order task database as the order task DAO.
     */
    private Provider<PickingConsolidationDao> provideOrderHubPickingDaoProvider;

    private Provider<PickingConsolidationLocalRepository> providePickingConsolidationLocalRepositoryProvider;

    private Provider<ShiftApi> provideShiftApiProvider;

    private Provider<ShiftDataSource> provideShiftSourceProvider;

    private Provider<IUserPhoneSettings> provideUserPhoneSettingsProvider;

    private Provider<IUserSettings> provideUserSettingsProvider;

    private Provider<SupplyApi> provideSupplyApiProvider;

    private Provider<ProductApi> provideProductApiProvider;

    private Provider<ProductRemoteDataSource> provideProductRemoteDataSourceProvider;

    private Provider<ProductDataBase> provideProductDataBaseProvider;

    private Provider<ProductDao> provideProductDaoProvider;

    private Provider<ProductLocalDataSource> provideProductLocalDataSourceProvider;

    /**
     * Product repository, shared by the supply data source, the write-off repository and the
     * inventory repository.
     */
    private Provider<ProductRepository> provideProductRepositoryProvider;

    private Provider<SupplyDataSource> provideSupplyDataSourceProvider;

    private Provider<WriteOffApi> provideWriteOffApiProvider;

    private Provider<WriteOffDataBase> provideWriteOffDataBaseProvider;

    private Provider<WriteOffReasonsDao> provideWriteOffReasonsDaoProvider;

    private Provider<WriteOffReasonsByTypeDao> provideWriteOffReasonsByTypeDaoProvider;

    private Provider<WriteOffLocalDataSource> provideWriteOffLocalDataSourceProvider;

    /**
     * Write-off repository combining the remote and local write-off sources with the product and
     * profiles repositories.
     */
    private Provider<WriteOffRepository> provideWriteOffRepositoryProvider;

    private Provider<InventoryApi> provideInventoryApiProvider;

    private Provider<InventoryRemoteDataSource> inventoryRemoteDataSourceProvider;

    private Provider<InventoryRepository> provideInventoryRepositoryProvider;

    private Provider<EmployeesApi> provideEmployeesApiProvider;

    private Provider<EmployeesRemoteDataSource> employeesRemoteDataSourceProvider;

    /**
     * Employees repository; it takes the remote source, a DTO mapper and the profiles repository.
     */
    private Provider<EmployeesRepository> provideEmployeesRepositoryProvider;

    // Wires the user-scoped providers; each one is built from those created before it.
    private void initialize() {
      // Token and account come first because the OkHttp builder below takes both; a provider field
      // read before it is assigned would still be null and would only fail on the first get().
      this.provideAccessTokenProvider = UserModule_ProvideAccessTokenFactory.create(userModule,
          DaggerAppComponent.this.provideAccountStorageProvider);
      this.provideUserProvider = UserModule_ProvideUserFactory.create(userModule,
          DaggerAppComponent.this.provideAccountStorageProvider);
      // One builder provider is shared by the authenticator and the client, and its inputs are the
      // outer settings plus the two user-level providers just assigned.
      this.provideOkhttBuilderProvider = NetworkModule_ProvideOkhttBuilderFactory.create(networkModule,
          DaggerAppComponent.this.provideSettingsDataSourceProvider, provideUserProvider,
          provideAccessTokenProvider);
      this.provideWarehouseUrlProvider = NetworkModule_ProvideWarehouseUrlFactory.create(networkModule,
          DaggerAppComponent.this.provideSettingsDataSourceProvider);
      // Every input here (builder, account storage, Gson, URL) is already assigned; SingleCheck
      // caches the first authenticator built and returns it on later calls without locking.
      this.provideHiveAuthenticatorProvider = SingleCheck.provider(NetworkModule_ProvideHiveAuthenticatorFactory.create(networkModule,
          provideOkhttBuilderProvider, DaggerAppComponent.this.provideAccountStorageProvider,
          DaggerAppComponent.this.provideGsonProvider, provideWarehouseUrlProvider));
      // Combines the account callback, access token, cached authenticator and builder; the client
      // must be assigned after the authenticator it wraps.
      this.provideWarehouseOkhttpClient$darkstore_v3_17_0_b3198_releaseProvider = SingleCheck.provider(NetworkModule_ProvideWarehouseOkhttpClient$darkstore_v3_17_0_b3198_releaseFactory.create(networkModule,
          DaggerAppComponent.this.provideAccountCallbackProvider, provideAccessTokenProvider,
          provideHiveAuthenticatorProvider, provideOkhttBuilderProvider));
      // From here on, every API and remote data source depends on this Retrofit provider, so it
      // has to precede all of them.
      this.provideWarehouseRetrofitProvider = NetworkModule_ProvideWarehouseRetrofitFactory.create(networkModule,
          DaggerAppComponent.this.provideGsonProvider,
          provideWarehouseOkhttpClient$darkstore_v3_17_0_b3198_releaseProvider, provideWarehouseUrlProvider);
      this.provideConsolidationApiProvider = NetworkModule_ProvideConsolidationApiFactory.create(networkModule,
          provideWarehouseRetrofitProvider);
      // The database is assigned before its DAO, because the DAO factory captures the database
      // provider by value at this point.
      this.provideOrderTaskDataBaseProvider = DataSourceModule_ProvideOrderTaskDataBaseFactory.create(dataSourceModule,
          DaggerAppComponent.this.provideAppContextProvider);
      this.provideOrderTaskDaoProvider = DataSourceModule_ProvideOrderTaskDaoFactory.create(dataSourceModule,
          provideOrderTaskDataBaseProvider);
      // The assignments API is derived from the shared Retrofit; the remote source on the next
      // step receives both the API and Retrofit.
      this.provideAssignmentApiProvider = NetworkModule_ProvideAssignmentApiFactory.create(networkModule,
          provideWarehouseRetrofitProvider);
      this.assignmentRemoteDataSourceProvider = AssignmentRemoteDataSource_Factory.create(provideAssignmentApiProvider,
          provideWarehouseRetrofitProvider);
      // Assignment database, then its action-types DAO, then the local source: each step consumes
      // the provider created by the step before it.
      this.provideAssignmentDataBaseProvider = DataSourceModule_ProvideAssignmentDataBaseFactory.create(dataSourceModule,
          DaggerAppComponent.this.provideAppContextProvider);
      this.provideAssignmentTaskTypesDaoProvider = DataSourceModule_ProvideAssignmentTaskTypesDaoFactory.create(dataSourceModule,
          provideAssignmentDataBaseProvider);
      this.assignmentLocalDataSourceProvider = AssignmentLocalDataSource_Factory.create(provideAssignmentTaskTypesDaoProvider);
      // The profiles remote chain mirrors the assignment one: API from Retrofit, then a remote
      // source taking the API and Retrofit.
      this.provideProfilesApiProvider = NetworkModule_ProvideProfilesApiFactory.create(networkModule,
          provideWarehouseRetrofitProvider);
      this.profilesRemoteDataSourceProvider = ProfilesRemoteDataSource_Factory.create(provideProfilesApiProvider,
          provideWarehouseRetrofitProvider);
      // Profile database from the app context, then the DAO from it, then the local source from
      // the DAO.
      this.provideProfileDatabaseProvider = DataSourceModule_ProvideProfileDatabaseFactory.create(dataSourceModule,
          DaggerAppComponent.this.provideAppContextProvider);
      this.provideProfileDaoProvider = DataSourceModule_ProvideProfileDaoFactory.create(dataSourceModule,
          provideProfileDatabaseProvider);
      this.profilesLocalDataSourceProvider = ProfilesLocalDataSource_Factory.create(provideProfileDaoProvider);
      // Built with a mapper factory that takes no inputs; it must be assigned before the
      // assignment repository two steps down, which takes it.
      this.provideProfilesRepositoryProvider = DataSourceModule_ProvideProfilesRepositoryFactory.create(dataSourceModule,
          profilesRemoteDataSourceProvider, profilesLocalDataSourceProvider, ProfilesDtoMapper_Factory.create());
      // Needs the remote and local assignment sources, a mapper and the profiles repository, all
      // assigned above.
      this.provideAssignmentRepositoryProvider = DataSourceModule_ProvideAssignmentRepositoryFactory.create(dataSourceModule,
          assignmentRemoteDataSourceProvider, assignmentLocalDataSourceProvider,
          AssignmentDtoMapper_Factory.create(), provideProfilesRepositoryProvider);
      // Joins the order task DAO, the assignment repository and outer preferences storage into the
      // order local repository.
      this.provideOrderLocalRepositoryProvider = DataSourceModule_ProvideOrderLocalRepositoryFactory.create(dataSourceModule,
          provideOrderTaskDaoProvider, provideAssignmentRepositoryProvider,
          DaggerAppComponent.this.providePreferencesProvider);
      // The order data source combines the consolidation API, the order local repository, Retrofit
      // and the assignment repository, so it must come after all four.
      this.provideOrderDataSourceProvider = DataSourceModule_ProvideOrderDataSourceFactory.create(dataSourceModule,
          provideConsolidationApiProvider, provideOrderLocalRepositoryProvider, provideWarehouseRetrofitProvider,
          provideAssignmentRepositoryProvider);
      // The use case only wraps the order data source and analytics; nothing else in this method
      // depends on it.
      this.postDeliveryCourierOutUseCaseProvider = PostDeliveryCourierOutUseCase_Factory.create(provideOrderDataSourceProvider,
          DaggerAppComponent.this.provideAnalyticsProvider);
      // The location permission takes no providers, so its position in this sequence does not
      // matter.
      this.provideLocationPermission$darkstore_v3_17_0_b3198_releaseProvider = SingleCheck.provider(PermissionModule_ProvideLocationPermission$darkstore_v3_17_0_b3198_releaseFactory.create(permissionModule));
      // UserApi comes from the shared Retrofit; the user data source below takes it together with
      // Retrofit and date utilities.
      this.provideWarehouseApiProvider = NetworkModule_ProvideWarehouseApiFactory.create(networkModule,
          provideWarehouseRetrofitProvider);
      this.provideUserSourceProvider = DataSourceModule_ProvideUserSourceFactory.create(dataSourceModule,
          provideWarehouseApiProvider, provideWarehouseRetrofitProvider,
          DaggerAppComponent.this.provideDateUtilsProvider);
      // The push-token use case needs the user source from the previous step, plus five app-wide
      // providers: context, account storage, settings, Firebase and analytics.
      sendPushTokenUseCaseProvider = SendPushTokenUseCase_Factory.create(DaggerAppComponent.this.provideAppContextProvider,
          provideUserSourceProvider, DaggerAppComponent.this.provideAccountStorageProvider,
          DaggerAppComponent.this.provideSettingsDataSourceProvider,
          DaggerAppComponent.this.provideFirebaseInstanceProvider,
          DaggerAppComponent.this.provideAnalyticsProvider);
      // Shift, phone-settings and settings providers are all derived from account storage through
      // the user module, independent of the network stack.
      this.provideUserShiftProvider = UserModule_ProvideUserShiftFactory.create(userModule,
          DaggerAppComponent.this.provideAccountStorageProvider);
      // Reuses the order task database provider assigned earlier, so picking consolidation and
      // order tasks are read from the same database.
      this.provideOrderHubPickingDaoProvider = DataSourceModule_ProvideOrderHubPickingDaoFactory.create(dataSourceModule,
          provideOrderTaskDataBaseProvider);
      this.providePickingConsolidationLocalRepositoryProvider = DataSourceModule_ProvidePickingConsolidationLocalRepositoryFactory.create(dataSourceModule,
          provideOrderHubPickingDaoProvider);
      // Shift API first, then the shift source, which takes the API and Retrofit.
      this.provideShiftApiProvider = NetworkModule_ProvideShiftApiFactory.create(networkModule,
          provideWarehouseRetrofitProvider);
      this.provideShiftSourceProvider = DataSourceModule_ProvideShiftSourceFactory.create(dataSourceModule,
          provideShiftApiProvider, provideWarehouseRetrofitProvider);
      this.provideUserPhoneSettingsProvider = UserModule_ProvideUserPhoneSettingsFactory.create(userModule,
          DaggerAppComponent.this.provideAccountStorageProvider);
      this.provideUserSettingsProvider = UserModule_ProvideUserSettingsFactory.create(userModule,
          DaggerAppComponent.this.provideAccountStorageProvider);
      // The supply API is created here, but the supply data source must wait until the product
      // repository exists.
      this.provideSupplyApiProvider = NetworkModule_ProvideSupplyApiFactory.create(networkModule,
          provideWarehouseRetrofitProvider);
      // The product chain runs remote API, remote source, database, DAO, local source, repository,
      // and each step feeds the next.
      this.provideProductApiProvider = NetworkModule_ProvideProductApiFactory.create(networkModule,
          provideWarehouseRetrofitProvider);
      this.provideProductRemoteDataSourceProvider = DataSourceModule_ProvideProductRemoteDataSourceFactory.create(dataSourceModule,
          provideProductApiProvider, provideWarehouseRetrofitProvider);
      this.provideProductDataBaseProvider = DataSourceModule_ProvideProductDataBaseFactory.create(dataSourceModule,
          DaggerAppComponent.this.provideAppContextProvider);
      this.provideProductDaoProvider = DataSourceModule_ProvideProductDaoFactory.create(dataSourceModule,
          provideProductDataBaseProvider);
      this.provideProductLocalDataSourceProvider = DataSourceModule_ProvideProductLocalDataSourceFactory.create(dataSourceModule,
          provideProductDaoProvider);
      // Joins the remote and local product sources; the supply, write-off and inventory wiring
      // that follows all reuse this provider.
      this.provideProductRepositoryProvider = DataSourceModule_ProvideProductRepositoryFactory.create(dataSourceModule,
          provideProductRemoteDataSourceProvider, provideProductLocalDataSourceProvider);
      // Assigned only after the product repository, which it takes along with the supply API and
      // Retrofit.
      this.provideSupplyDataSourceProvider = DataSourceModule_ProvideSupplyDataSourceFactory.create(dataSourceModule,
          provideSupplyApiProvider, provideWarehouseRetrofitProvider, provideProductRepositoryProvider);
      // Write-off API from Retrofit, then the write-off remote source built from that API and
      // Retrofit.
      this.provideWriteOffApiProvider = NetworkModule_ProvideWriteOffApiFactory.create(networkModule,
          provideWarehouseRetrofitProvider);
      provideWriteOffRemoteDataSourceProvider = DataSourceModule_ProvideWriteOffRemoteDataSourceFactory.create(dataSourceModule,
          provideWriteOffApiProvider, provideWarehouseRetrofitProvider);
      // A single write-off database feeds three DAOs (tasks, reasons, reasons by type), and all
      // three go into the local source.
      this.provideWriteOffDataBaseProvider = DataSourceModule_ProvideWriteOffDataBaseFactory.create(dataSourceModule,
          DaggerAppComponent.this.provideAppContextProvider);
      provideWriteOffTaskDaoProvider = DataSourceModule_ProvideWriteOffTaskDaoFactory.create(dataSourceModule,
          provideWriteOffDataBaseProvider);
      this.provideWriteOffReasonsDaoProvider = DataSourceModule_ProvideWriteOffReasonsDaoFactory.create(dataSourceModule,
          provideWriteOffDataBaseProvider);
      this.provideWriteOffReasonsByTypeDaoProvider = DataSourceModule_ProvideWriteOffReasonsByTypeDaoFactory.create(dataSourceModule,
          provideWriteOffDataBaseProvider);
      this.provideWriteOffLocalDataSourceProvider = DataSourceModule_ProvideWriteOffLocalDataSourceFactory.create(dataSourceModule,
          provideWriteOffTaskDaoProvider, provideWriteOffReasonsDaoProvider, provideWriteOffReasonsByTypeDaoProvider);
      // Assigned last in the write-off chain because it needs the remote and local sources plus
      // the product and profiles repositories.
      this.provideWriteOffRepositoryProvider = DataSourceModule_ProvideWriteOffRepositoryFactory.create(dataSourceModule,
          provideWriteOffRemoteDataSourceProvider, provideWriteOffLocalDataSourceProvider,
          provideProductRepositoryProvider, provideProfilesRepositoryProvider);
      // Inventory API, then a remote source taking the API and Retrofit, then a repository that
      // also reuses the product and profiles repositories.
      this.provideInventoryApiProvider = NetworkModule_ProvideInventoryApiFactory.create(networkModule,
          provideWarehouseRetrofitProvider);
      this.inventoryRemoteDataSourceProvider = InventoryRemoteDataSource_Factory.create(provideInventoryApiProvider,
          provideWarehouseRetrofitProvider);
      this.provideInventoryRepositoryProvider = DataSourceModule_ProvideInventoryRepositoryFactory.create(dataSourceModule,
          inventoryRemoteDataSourceProvider, provideProductRepositoryProvider, provideProfilesRepositoryProvider);
      // Employees API, then its remote source, then a repository that adds a mapper and the
      // profiles repository; nothing later in this method depends on it.
      this.provideEmployeesApiProvider = NetworkModule_ProvideEmployeesApiFactory.create(networkModule,
          provideWarehouseRetrofitProvider);
      this.employeesRemoteDataSourceProvider = EmployeesRemoteDataSource_Factory.create(provideEmployeesApiProvider,
          provideWarehouseRetrofitProvider);
      this.provideEmployeesRepositoryProvider = DataSourceModule_ProvideEmployeesRepositoryFactory.create(dataSourceModule,
          employeesRemoteDataSourceProvider, EmployeesDtoMapper_Factory.create(), provideProfilesRepositoryProvider);
    }
  }
}
