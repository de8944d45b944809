/*
 * Builds the app's object graph with Dagger. The outer component holds app-wide providers.
 * UserComponentImpl adds user-level providers and modules, and each plus call creates one nested
 * screen component from it. MainActivityComponentImpl builds its use-case providers from both of
 * those levels. The nested classes are inner classes, so they reach the providers above them
 * through DaggerAppComponent.this or the enclosing UserComponentImpl rather than holding copies.
 * Injection methods fill an object either with an instance fetched by get() at that moment or with
 * the Provider itself, which lets the target create the dependency later.
 */
package app.obvorio.hive.di.component;

import app.obvorio.common.data.AccountStorage;
import app.obvorio.common.data.PreferencesStorage;
import app.obvorio.common.data.SettingsDataSource;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;
import app.obvorio.common.interfaces.NotificationHelper;
import app.obvorio.common.interfaces.account.AccountChangedListener;
import app.obvorio.common.interfaces.account.IAccount;
import app.obvorio.common.interfaces.account.IUserShift;
import app.obvorio.common.interfaces.shift.UserShiftListener;
import app.obvorio.common.utils.Permission;
import app.obvorio.core_di.mediator.AppMediator;
import app.obvorio.core_di.mediator.DemoUiMediator;
import app.obvorio.core_di.mediator.ShiftMediator;
import app.obvorio.feature_shift.data.source.ShiftDataSource;
import app.obvorio.feature_shift.di.component.UserShiftFragmentComponent;
import app.obvorio.feature_shift.di.module.UserShiftFragmentModule;
import app.obvorio.feature_shift.domain.usecase.GetActiveShiftUseCase;
import app.obvorio.feature_shift.domain.usecase.GetActiveShiftUseCase_Factory;
import app.obvorio.feature_shift.domain.usecase.UpdateUserSettingsUseCase;
import app.obvorio.feature_shift.domain.usecase.UpdateUserSettingsUseCase_Factory;
import app.obvorio.featureorder.di.component.AdminOrderListActivityComponent;
import app.obvorio.featureorder.di.component.AdminTaskActivityComponent;
import app.obvorio.featureorder.di.component.DeliveryListActivityComponent;
import app.obvorio.featureorder.di.component.DeliveryTaskActivityComponent;
import app.obvorio.featureorder.di.component.HubPickingActivityComponent;
import app.obvorio.featureorder.di.component.OrdersHistoryActivityComponent;
import app.obvorio.featureorder.di.component.PackagePickingTaskActivityComponent;
import app.obvorio.featureorder.di.component.PackageUnpackTaskActivityComponent;
import app.obvorio.featureorder.di.component.PickingListActivityComponent;
import app.obvorio.featureorder.di.component.PickingTaskActivityComponent;
import app.obvorio.featureorder.di.component.ShippingTaskActivityComponent;
import app.obvorio.featureorder.di.component.UnpackTaskActivityComponent;
import app.obvorio.featureorder.di.module.AdminOrderListActivityModule;
import app.obvorio.featureorder.di.module.AdminTaskActivityModule;
import app.obvorio.featureorder.di.module.DeliveryListActivityModule;
import app.obvorio.featureorder.di.module.DeliveryTaskActivityModule;
import app.obvorio.featureorder.di.module.HubPickingActivityModule;
import app.obvorio.featureorder.di.module.OrdersHistoryActivityModule;
import app.obvorio.featureorder.di.module.PackagePickingTaskActivityModule;
import app.obvorio.featureorder.di.module.PackageUnpackTaskActivityModule;
import app.obvorio.featureorder.di.module.PickingListActivityModule;
import app.obvorio.featureorder.di.module.PickingTaskActivityModule;
import app.obvorio.featureorder.di.module.ShippingTaskActivityModule;
import app.obvorio.featureorder.di.module.UnpackTaskActivityModule;
import app.obvorio.featureorder.domain.usecase.delivery.PostDeliveryCourierOutUseCase;
import app.obvorio.featureorder.domain.worker.CourierOutNotifyWorker;
import app.obvorio.featureorder.domain.worker.CourierOutNotifyWorker_MembersInjector;
import app.obvorio.featuresupply.di.component.SuppliesListActivityComponent;
import app.obvorio.featuresupply.di.component.SupplyHistoryActivityComponent;
import app.obvorio.featuresupply.di.component.SupplyHistoryTaskActivityComponent;
import app.obvorio.featuresupply.di.component.SupplyTaskActivityComponent;
import app.obvorio.featuresupply.di.module.SuppliesListActivityModule;
import app.obvorio.featuresupply.di.module.SupplyHistoryActivityModule;
import app.obvorio.featuresupply.di.module.SupplyHistoryTaskActivityModule;
import app.obvorio.featuresupply.di.module.SupplyTaskActivityModule;
import app.obvorio.hive.data.source.UserDataSource;
import app.obvorio.hive.di.module.DataSourceModule;
import app.obvorio.hive.di.module.ImageLoaderModule;
import app.obvorio.hive.di.module.NetworkModule;
import app.obvorio.hive.di.module.PermissionModule;
import app.obvorio.hive.di.module.PermissionModule_ProvideWriteStoragePermissionFactory;
import app.obvorio.hive.di.module.UserModule;
import app.obvorio.hive.domain.usecase.SendPushTokenUseCase;
import app.obvorio.hive.domain.usecase.StartUpUseCase;
import app.obvorio.hive.domain.usecase.StartUpUseCase_Factory;
import app.obvorio.hive.presentation.activity.AccessLocationActivity;
import app.obvorio.hive.presentation.activity.AccessLocationActivity_MembersInjector;
import app.obvorio.hive.presentation.activity.MainActivity;
import app.obvorio.hive.presentation.activity.MainActivity_MembersInjector;
import app.obvorio.hive.presentation.activity.SplashActivity;
import app.obvorio.hive.presentation.activity.SplashActivity_MembersInjector;
import app.obvorio.hive.presentation.activity.UpdateRequiredActivity;
import app.obvorio.hive.presentation.di.component.LoginActivityComponent;
import app.obvorio.hive.presentation.di.component.MainActivityComponent;
import app.obvorio.hive.presentation.di.module.LoginActivityModule;
import app.obvorio.hive.presentation.di.module.MainActivityModule;
import app.obvorio.hive.presentation.fragment.ForceUpdateFragment;
import app.obvorio.hive.presentation.fragment.ForceUpdateFragment_MembersInjector;
import app.obvorio.hive.push.HiveMessagingService;
import app.obvorio.hive.push.HiveMessagingService_MembersInjector;
import app.obvorio.hive.push.PushyMessagingReceiver;
import app.obvorio.hive.push.PushyMessagingReceiver_MembersInjector;
import app.obvorio.hive.utils.GeoLocationHelperImp;
import app.obvorio.hive.utils.GeoLocationHelperImp_MembersInjector;

import com.google.gson.Gson;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;
import ru.calvotor.darkstore.feature_assignment.di.component.AdminAssignmentActivityComponent;
import ru.calvotor.darkstore.feature_assignment.di.component.AdminAssignmentListActivityComponent;
import ru.calvotor.darkstore.feature_assignment.di.component.CreateAssignmentActivityComponent;
import ru.calvotor.darkstore.feature_assignment.di.component.ResponsibleAssignmentActivityComponent;
import ru.calvotor.darkstore.feature_assignment.di.module.AdminAssignmentActivityModule;
import ru.calvotor.darkstore.feature_assignment.di.module.AdminAssignmentListActivityModule;
import ru.calvotor.darkstore.feature_assignment.di.module.CreateAssignmentActivityModule;
import ru.calvotor.darkstore.feature_assignment.di.module.ResponsibleAssignmentActivityModule;
import ru.calvotor.darkstore.featureinventory.di.component.InventoryActivityComponent;
import ru.calvotor.darkstore.featureinventory.di.module.InventoryActivityModule;
import ru.calvotor.darkstore.featurewriteoff.di.component.WriteOffTaskActivityComponent;
import ru.calvotor.darkstore.featurewriteoff.di.component.WriteOffTaskListActivityComponent;
import ru.calvotor.darkstore.featurewriteoff.di.module.WriteOffTaskListModule;
import ru.calvotor.darkstore.featurewriteoff.di.module.WriteOffTaskModule;

/**
 * Wires providers and member injectors for the user-level component and the main
 * activity component, and creates the nested component implementations for each screen.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * App-level provider read by nested components through DaggerAppComponent.this, so it must be
   * assigned before any nested component is used. MainActivity receives the instance it yields,
   * not the provider.
   */
  private Provider<AccountChangedListener> provideAccountCallbackProvider;

  /**
   * Used in two ways: three use-case factories in MainActivityComponentImpl receive this Provider
   * itself, while SplashActivity and MainActivity get an instance from get() at injection time.
   */
  private Provider<AccountStorage> provideAccountStorageProvider;

  /**
   * The most widely used provider here. Six of the eight private injection methods call get() on
   * it (all except the worker and GeoLocationHelperImp ones), and the StartUp, UpdateUserSettings
   * and GetActiveShift use-case factories receive it unresolved.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  /**
   * Fetched with get() for both ForceUpdateFragment and MainActivity, so each receives whatever
   * this provider yields at its own injection time.
   */
  private Provider<AppMediator> provideAppMediatorProvider;

  private Provider<DemoUiMediator> provideDemoUiMediatorProvider;

  private Provider<ErrorInterceptor> provideErrorInterceptorProvider;

  /**
   * Only SplashActivity receives this; the instance is resolved when the activity is injected.
   */
  private Provider<Gson> provideGsonProvider;

  private Provider<NotificationHelper> provideNotificationHelperProvider;

  private Provider<PreferencesStorage> providePreferencesProvider;

  /**
   * Passed unresolved to the StartUpUseCase factory, and resolved with get() for
   * ForceUpdateFragment and MainActivity.
   */
  private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

  private Provider<ShiftMediator> provideShiftMediatorProvider;

  /**
   * GetActiveShiftUseCase's factory gets this Provider, while MainActivity gets an instance from
   * get(). The two refer to the same listener only if this provider returns one object on every
   * call.
   */
  private Provider<UserShiftListener> provideUserShiftCallbackProvider;

  /**
   * User-level component. It is built from a caller-supplied UserModule, owns the network,
   * data-source, permission and image-loader modules, and is the parent of every screen component
   * created through its plus methods. As an inner class, each instance is tied to one
   * DaggerAppComponent and reads that component's app-level providers directly.
   */
  private final class UserComponentImpl implements UserComponent {
    private Provider<ShiftDataSource> provideShiftSourceProvider;

    private Provider<UserDataSource> provideUserSourceProvider;

    /**
     * Used by AccessLocationActivity, SplashActivity and GeoLocationHelperImp. Each of those
     * injections calls get() once, so whether they share a single Permission depends on how this
     * provider is built.
     */
    private Provider<Permission> provideLocationPermission$darkstore_v3_17_0_b3198_releaseProvider;

    private Provider<IAccount> provideUserProvider;

    private Provider<IUserShift> provideUserShiftProvider;

    /**
     * Handed unresolved both to HiveMessagingService and to the StartUpUseCase factory, so
     * SendPushTokenUseCase is created only when one of them asks for it.
     */
    private Provider<SendPushTokenUseCase> sendPushTokenUseCaseProvider;

    /**
     * Given to CourierOutNotifyWorker as a Provider, so the worker decides when, and how often,
     * the use case is created.
     */
    private Provider<PostDeliveryCourierOutUseCase> postDeliveryCourierOutUseCaseProvider;

    private final UserModule userModule;

    private final NetworkModule networkModule;

    private final DataSourceModule dataSourceModule;

    private final PermissionModule permissionModule;

    private final ImageLoaderModule imageLoaderModule;

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null userModuleParam before any
     * other field is set, so construction fails instead of returning a component without its
     * UserModule. The other four modules come from no-argument constructors here, so callers
     * cannot supply their own.
     */
    private UserComponentImpl(UserModule userModuleParam) {
      this.userModule = Preconditions.checkNotNull(userModuleParam);
      this.networkModule = new NetworkModule();
      this.dataSourceModule = new DataSourceModule();
      this.permissionModule = new PermissionModule();
      this.imageLoaderModule = new ImageLoaderModule();
      // Runs last, after every module field is assigned, so anything initialize() builds from the
      // modules sees them set. Moving this call above the assignments would expose null module
      // fields to it.
      initialize();
    }

    /**
     * Each plus call constructs a new screen component and nothing is cached. For example, two
     * calls with the same module give two independent components with separate provider fields,
     * both sharing this user component's providers.
     */
    @Override
    public MainActivityComponent plus(MainActivityModule mainActivityModule) {
      return new MainActivityComponentImpl(mainActivityModule);
    }

    @Override
    public LoginActivityComponent plus(LoginActivityModule loginActivityModule) {
      return new LoginActivityComponentImpl(loginActivityModule);
    }

    @Override
    public InventoryActivityComponent plus(InventoryActivityModule inventoryActivityModule) {
      return new InventoryActivityComponentImpl(inventoryActivityModule);
    }

    @Override
    public AdminAssignmentListActivityComponent plus(
        AdminAssignmentListActivityModule adminAssignmentListActivityModule) {
      return new AdminAssignmentListActivityComponentImpl(adminAssignmentListActivityModule);
    }

    @Override
    public AdminAssignmentActivityComponent plus(
        AdminAssignmentActivityModule adminAssignmentActivityModule) {
      return new AdminAssignmentActivityComponentImpl(adminAssignmentActivityModule);
    }

    @Override
    public ResponsibleAssignmentActivityComponent plus(
        ResponsibleAssignmentActivityModule responsibleAssignmentActivityModule) {
      return new ResponsibleAssignmentActivityComponentImpl(responsibleAssignmentActivityModule);
    }

    @Override
    public CreateAssignmentActivityComponent plus(
        CreateAssignmentActivityModule createAssignmentActivityModule) {
      return new CreateAssignmentActivityComponentImpl(createAssignmentActivityModule);
    }

    @Override
    public WriteOffTaskActivityComponent plus(WriteOffTaskModule writeOffTaskModule) {
      return new WriteOffTaskActivityComponentImpl(writeOffTaskModule);
    }

    @Override
    public WriteOffTaskListActivityComponent plus(WriteOffTaskListModule writeOffTaskListModule) {
      return new WriteOffTaskListActivityComponentImpl(writeOffTaskListModule);
    }

    @Override
    public SupplyHistoryTaskActivityComponent plus(
        SupplyHistoryTaskActivityModule supplyHistoryTaskActivityModule) {
      return new SupplyHistoryTaskActivityComponentImpl(supplyHistoryTaskActivityModule);
    }

    @Override
    public SupplyHistoryActivityComponent plus(
        SupplyHistoryActivityModule supplyHistoryActivityModule) {
      return new SupplyHistoryActivityComponentImpl(supplyHistoryActivityModule);
    }

    @Override
    public SuppliesListActivityComponent plus(SuppliesListActivityModule suppliesListActivityModule) {
      return new SuppliesListActivityComponentImpl(suppliesListActivityModule);
    }

    @Override
    public SupplyTaskActivityComponent plus(SupplyTaskActivityModule supplyTaskActivityModule) {
      return new SupplyTaskActivityComponentImpl(supplyTaskActivityModule);
    }

    @Override
    public AdminOrderListActivityComponent plus(
        AdminOrderListActivityModule adminOrderListActivityModule) {
      return new AdminOrderListActivityComponentImpl(adminOrderListActivityModule);
    }

    @Override
    public ShippingTaskActivityComponent plus(ShippingTaskActivityModule shippingTaskActivityModule) {
      return new ShippingTaskActivityComponentImpl(shippingTaskActivityModule);
    }

    @Override
    public PackageUnpackTaskActivityComponent plus(
        PackageUnpackTaskActivityModule packageUnpackTaskActivityModule) {
      return new PackageUnpackTaskActivityComponentImpl(packageUnpackTaskActivityModule);
    }

    @Override
    public PackagePickingTaskActivityComponent plus(
        PackagePickingTaskActivityModule packagePickingTaskActivityModule) {
      return new PackagePickingTaskActivityComponentImpl(packagePickingTaskActivityModule);
    }

    @Override
    public OrdersHistoryActivityComponent plus(OrdersHistoryActivityModule ordersHistoryActivityModule) {
      return new OrdersHistoryActivityComponentImpl(ordersHistoryActivityModule);
    }

    @Override
    public HubPickingActivityComponent plus(HubPickingActivityModule hubPickingActivityModule) {
      return new HubPickingActivityComponentImpl(hubPickingActivityModule);
    }

    /**
     * Same per-call construction applies to the fragment-level shift component: a fresh instance
     * each time, parented to this user component.
     */
    @Override
    public UserShiftFragmentComponent plus(UserShiftFragmentModule userShiftFragmentModule) {
      return new UserShiftFragmentComponentImpl(userShiftFragmentModule);
    }

    @Override
    public AdminTaskActivityComponent plus(AdminTaskActivityModule adminTaskActivityModule) {
      return new AdminTaskActivityComponentImpl(adminTaskActivityModule);
    }

    @Override
    public DeliveryTaskActivityComponent plus(DeliveryTaskActivityModule deliveryTaskActivityModule) {
      return new DeliveryTaskActivityComponentImpl(deliveryTaskActivityModule);
    }

    /**
     * Delegates to the private helper and drops its return value, because injection works by
     * setting fields on the instance the caller already holds.
     */
    @Override
    public void inject(HiveMessagingService hiveMessagingService) {
      injectHiveMessagingService(hiveMessagingService);
    }

    @Override
    public void inject(PushyMessagingReceiver pushyMessagingReceiver) {
      injectPushyMessagingReceiver(pushyMessagingReceiver);
    }

    @Override
    public UnpackTaskActivityComponent plus(UnpackTaskActivityModule unpackTaskActivityModule) {
      return new UnpackTaskActivityComponentImpl(unpackTaskActivityModule);
    }

    @Override
    public void inject(GeoLocationHelperImp geoLocationHelperImp) {
      injectGeoLocationHelperImp(geoLocationHelperImp);
      }

    @Override
    public PickingTaskActivityComponent plus(PickingTaskActivityModule pickingTaskActivityModule) {
      return new PickingTaskActivityComponentImpl(pickingTaskActivityModule);
    }

    @Override
    public void inject(AccessLocationActivity accessLocationActivity) {
      injectAccessLocationActivity(accessLocationActivity);
      }

    @Override
    public PickingListActivityComponent plus(PickingListActivityModule pickingListActivityModule) {
      return new PickingListActivityComponentImpl(pickingListActivityModule);
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
      }

    @Override
    public void inject(CourierOutNotifyWorker courierOutNotifyWorker) {
      injectCourierOutNotifyWorker(courierOutNotifyWorker);
      }

    /**
     * The body is empty, so calling this leaves every field of the activity as it was.
     */
    @Override
    public void inject(UpdateRequiredActivity updateRequiredActivity) {
      }

    @Override
    public DeliveryListActivityComponent plus(DeliveryListActivityModule deliveryListActivityModule) {
      return new DeliveryListActivityComponentImpl(deliveryListActivityModule);
    }

    /**
     * Sets analytics, then the location permission, each resolved with get() at call time. An
     * activity injected twice gets whatever the providers return on the second call.
     */
    private AccessLocationActivity injectAccessLocationActivity(
        AccessLocationActivity instance) {
      AccessLocationActivity_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
      AccessLocationActivity_MembersInjector.injectLocationPermission(instance, provideLocationPermission$darkstore_v3_17_0_b3198_releaseProvider.get());
      return instance;
    }

    /**
     * Sets the notification helper, then analytics. Both come from app-level providers, so this
     * receiver uses nothing from the user level.
     */
    private PushyMessagingReceiver injectPushyMessagingReceiver(
        PushyMessagingReceiver instance) {
      PushyMessagingReceiver_MembersInjector.injectNotificationHelper(instance, DaggerAppComponent.this.provideNotificationHelperProvider.get());
      PushyMessagingReceiver_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
      return instance;
    }

    /**
     * Pulls five app-level dependencies and one user-level one. The location permission is the
     * only value taken from this UserComponentImpl, so a splash screen injected by another user
     * component may receive a different Permission.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectAccountStorage(instance, DaggerAppComponent.this.provideAccountStorageProvider.get());
      SplashActivity_MembersInjector.injectPreferences(instance, DaggerAppComponent.this.providePreferencesProvider.get());
      SplashActivity_MembersInjector.injectGson(instance, DaggerAppComponent.this.provideGsonProvider.get());
      SplashActivity_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
      SplashActivity_MembersInjector.injectDemoUiMediator(instance, DaggerAppComponent.this.provideDemoUiMediatorProvider.get());
      SplashActivity_MembersInjector.injectLocationPermission(instance, provideLocationPermission$darkstore_v3_17_0_b3198_releaseProvider.get());
      return instance;
    }

    private CourierOutNotifyWorker injectCourierOutNotifyWorker(
        CourierOutNotifyWorker instance) {
      // Stores the Provider itself rather than a use case, so each get() the worker makes goes
      // back through postDeliveryCourierOutUseCaseProvider. Preferences, by contrast, are resolved
      // once here at injection time.
      CourierOutNotifyWorker_MembersInjector.injectPostCourierOutUseCaseProvider(instance, postDeliveryCourierOutUseCaseProvider);
      CourierOutNotifyWorker_MembersInjector.injectPreferences(instance, DaggerAppComponent.this.providePreferencesProvider.get());
      return instance;
    }

    private GeoLocationHelperImp injectGeoLocationHelperImp(GeoLocationHelperImp instance) {
      GeoLocationHelperImp_MembersInjector.injectLocationPermission(instance, provideLocationPermission$darkstore_v3_17_0_b3198_releaseProvider.get());
      return instance;
    }

    private HiveMessagingService injectHiveMessagingService(HiveMessagingService instance) {
      // Mixes both styles: the push-token use case arrives as a Provider for later creation, while
      // the notification helper and analytics are resolved immediately.
      HiveMessagingService_MembersInjector.injectSendPushTokenUseCaseProvider(instance, sendPushTokenUseCaseProvider);
      HiveMessagingService_MembersInjector.injectNotificationHelper(instance, DaggerAppComponent.this.provideNotificationHelperProvider.get());
      HiveMessagingService_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
      return instance;
    }

    /**
     * Screen-level component whose providers combine three sources: app-level ones through
     * DaggerAppComponent.this, user-level ones from the enclosing UserComponentImpl fields, and
     * its own fields set in initialize().
     */
    private final class MainActivityComponentImpl implements MainActivityComponent {
      private final MainActivityModule mainActivityModule;

      private Provider<StartUpUseCase> startUpUseCaseProvider;

      private Provider<UpdateUserSettingsUseCase> updateUserSettingsUseCaseProvider;

      private Provider<GetActiveShiftUseCase> getActiveShiftUseCaseProvider;

      private Provider<Permission> provideWriteStoragePermissionProvider;

      /**
       * Order matters: updateUserSettingsUseCaseProvider must be assigned before
       * getActiveShiftUseCaseProvider, because the latter's factory receives it as its last
       * argument, and swapping the lines would pass null. The user-level fields read here are
       * already set, since this component comes from plus on a UserComponentImpl whose constructor
       * has finished.
       */
      private void initialize() {
        // The factory receives seven providers, not instances, so none of the account, user
        // source, user, settings, push-token, analytics or error-interceptor dependencies is
        // created when this line runs.
        this.startUpUseCaseProvider = StartUpUseCase_Factory.create(DaggerAppComponent.this.provideAccountStorageProvider, provideUserSourceProvider, provideUserProvider, DaggerAppComponent.this.provideSettingsDataSourceProvider, sendPushTokenUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.this.provideErrorInterceptorProvider);
        this.updateUserSettingsUseCaseProvider = UpdateUserSettingsUseCase_Factory.create(DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider, provideShiftSourceProvider, provideUserShiftProvider, DaggerAppComponent.this.provideAccountStorageProvider);
        // GetActiveShiftUseCase takes nine providers, among them the UpdateUserSettingsUseCase
        // provider. It therefore shares provideShiftSourceProvider, provideUserShiftProvider,
        // analytics, error interceptor and account storage with that use case through the same
        // provider objects.
        this.getActiveShiftUseCaseProvider = GetActiveShiftUseCase_Factory.create(DaggerAppComponent.this.provideAnalyticsProvider, provideUserProvider, provideShiftSourceProvider, DaggerAppComponent.this.providePreferencesProvider, DaggerAppComponent.this.provideUserShiftCallbackProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAccountStorageProvider, provideUserShiftProvider, updateUserSettingsUseCaseProvider);
        // SingleCheck keeps the first Permission the factory returns, so later get() calls on this
        // component return that same object. Per Dagger, it may call the factory more than once
        // under concurrent first access. Each new MainActivityComponentImpl gets its own cache,
        // built on the enclosing user component's permissionModule.
        this.provideWriteStoragePermissionProvider = SingleCheck.provider(PermissionModule_ProvideWriteStoragePermissionFactory.create(permissionModule));
      }

      /**
       * Sets analytics, the app mediator and the settings data source on the fragment, each
       * resolved once at the moment of injection.
       */
      private ForceUpdateFragment injectForceUpdateFragment(ForceUpdateFragment instance) {
        ForceUpdateFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        ForceUpdateFragment_MembersInjector.injectAppMediator(instance, DaggerAppComponent.this.provideAppMediatorProvider.get());
        ForceUpdateFragment_MembersInjector.injectSettingsDataSource(instance, DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
        return instance;
      }

      /**
       * Sets thirteen members in a fixed order. Preferences are fetched twice, through
       * injectPreference and injectPreferences, so the two fields hold the same object only if
       * providePreferencesProvider returns one instance on each get().
       */
      private MainActivity injectMainActivity(MainActivity instance) {
        MainActivity_MembersInjector.injectPreference(instance, DaggerAppComponent.this.providePreferencesProvider.get());
        // The start-up and active-shift use cases arrive as Providers, so MainActivity creates
        // them when it needs them rather than at injection.
        MainActivity_MembersInjector.injectStartUpUseCaseProvider(instance, startUpUseCaseProvider);
        MainActivity_MembersInjector.injectGetActiveShiftUseCaseProvider(instance, getActiveShiftUseCaseProvider);
        MainActivity_MembersInjector.injectAccountChangedListener(instance, DaggerAppComponent.this.provideAccountCallbackProvider.get());
        MainActivity_MembersInjector.injectShiftListener(instance, DaggerAppComponent.this.provideUserShiftCallbackProvider.get());
        MainActivity_MembersInjector.injectShiftMediator(instance, DaggerAppComponent.this.provideShiftMediatorProvider.get());
        MainActivity_MembersInjector.injectAppMediator(instance, DaggerAppComponent.this.provideAppMediatorProvider.get());
        MainActivity_MembersInjector.injectPreferences(instance, DaggerAppComponent.this.providePreferencesProvider.get());
        MainActivity_MembersInjector.injectSettingsDataSource(instance, DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
        MainActivity_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.provideAnalyticsProvider.get());
        MainActivity_MembersInjector.injectAccountStorage(instance, DaggerAppComponent.this.provideAccountStorageProvider.get());
        // userShift is passed as the user-level Provider, so the activity reads the current
        // IUserShift through it rather than holding a value fixed at injection.
        MainActivity_MembersInjector.injectUserShift(instance, provideUserShiftProvider);
        // Resolved through the SingleCheck wrapper, so a second MainActivity injected by this same
        // component receives the identical Permission object.
        MainActivity_MembersInjector.injectWriteStoragePermission(instance, provideWriteStoragePermissionProvider.get());
        return instance;
      }
    }
  }
}
