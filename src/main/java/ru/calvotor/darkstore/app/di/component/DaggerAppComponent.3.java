package ru.calvotor.darkstore.app.di.component;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.calvotor.darkstore.app.App;
import ru.calvotor.darkstore.app.App_MembersInjector;
import ru.calvotor.darkstore.app.di.module.AlarmModule;
import ru.calvotor.darkstore.app.di.module.AnalyticsModule;
import ru.calvotor.darkstore.app.di.module.AppModule;
import ru.calvotor.darkstore.app.di.module.BuildConfigModule;
import ru.calvotor.darkstore.app.di.module.DarkstoreSettingsModule;
import ru.calvotor.darkstore.app.di.module.ExecutorsModule;
import ru.calvotor.darkstore.app.di.module.NetworkModule;
import ru.calvotor.darkstore.app.di.module.SoundModule;
import ru.calvotor.darkstore.app.di.module.UserModule;
import ru.calvotor.darkstore.app.di.module.UtilsModule;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.common.interfaces.location.GeoLocationHelper;
import ru.calvotor.darkstore.common.utils.DateUtils;
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coredi.mediator.AssignmentMediator;
import ru.calvotor.darkstore.coredi.mediator.DemoUiMediator;
import ru.calvotor.darkstore.coredi.mediator.InventoryMediator;
import ru.calvotor.darkstore.coredi.mediator.OrderMediator;
import ru.calvotor.darkstore.coredi.mediator.ProductsMediator;
import ru.calvotor.darkstore.coredi.mediator.ShiftMediator;
import ru.calvotor.darkstore.coredi.mediator.ShipmentMediator;
import ru.calvotor.darkstore.coredi.mediator.WriteOffMediator;
import ru.calvotor.darkstore.coreui.utils.ThemeUtils;
import ru.calvotor.darkstore.featureassignment.data.AssignmentsApi;
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryMediatorImpl_Factory;
import ru.calvotor.darkstore.featureorder.data.ConsolidationApi;
import ru.calvotor.darkstore.featureprofiles.data.ProfilesApi;

/**
 * Root dependency graph of the app. It owns the app-wide providers, injects App, exposes the
 * feature mediators and creates user-scoped subcomponents through plus.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Only these four modules are kept after construction. The other modules passed to the
   * constructor are used only while the providers are being built.
   */
  private final AppModule appModule;

  private final NetworkModule networkModule;

  private final SoundModule soundModule;

  private final UtilsModule utilsModule;

  /**
   * Providers are held as raw types, so every get() result needs a cast where it is used. If a
   * provider of the wrong type is assigned, the error shows up as a ClassCastException at that
   * cast, not at compile time.
   */
  private Provider userMediatorImplProvider;

  private Provider provideAppMediatorProvider;

  private Provider provideAssignmentMediatorProvider;

  private Provider provideShipmentMediatorProvider;

  private Provider provideWriteOffMediatorProvider;

  private Provider provideDemoUiMediatorProvider;

  private Provider provideInventoryMediatorProvider;

  private Provider provideNightlyInventoryMediatorProvider;

  private Provider provideOrderMediatorProvider;

  private Provider provideShiftMediatorProvider;

  private Provider provideProductsMediatorProvider;

  private Provider provideDarkstoreSettingsRepositoryProvider;

  private Provider provideDateUtilsProvider;

  private Provider provideDayMonthTimeFormatterProvider;

  private Provider provideDefaultDateFormatterProvider;

  private Provider provideDefaultTimeFormatterProvider;

  private Provider providerCrashlyticsProvider;

  private Provider provideFullTimeDateFormatterProvider;

  private Provider provideThemeUtilsProvider;

  private Provider provideFusedLocationProviderClientProvider;

  private Provider provideAudioAnalyticsMapperProvider;

  private Provider provideBuildTypeProvider;

  private Provider provideContextManagerProvider;

  private Provider provideErrorInterceptorProvider;

  private Provider provideGsonProvider;

  private Provider provideInventoryApiProvider;

  private Provider provideImagesApiProvider;

  private Provider provideEmployeesApiProvider;

  private Provider provideDictionariesApiProvider;

  private Provider provideConsolidationApiProvider;

  private DaggerAppComponent(
      AppModule appModuleParam,
      AnalyticsModule analyticsModuleParam,
      ExecutorsModule executorsModuleParam,
      UtilsModule utilsModuleParam,
      BuildConfigModule buildConfigModuleParam,
      AlarmModule alarmModuleParam,
      NetworkModule networkModuleParam,
      DarkstoreSettingsModule darkstoreSettingsModuleParam,
      SoundModule soundModuleParam) {
    // Modules are stored before initialization runs, so both setup steps can use the fields as
    // well as the parameters.
    this.appModule = appModuleParam;
    this.networkModule = networkModuleParam;
    this.soundModule = soundModuleParam;
    this.utilsModule = utilsModuleParam;
    // Both steps must finish inside the constructor. The getters and the static accessors read the
    // provider fields directly, and any field still unassigned would be null.
    initialize(appModuleParam, analyticsModuleParam, executorsModuleParam, utilsModuleParam, buildConfigModuleParam, alarmModuleParam, networkModuleParam, darkstoreSettingsModuleParam, soundModuleParam);
    // This step runs after initialize, so provideNightlyInventoryMediatorProvider is still null
    // during initialize and must not be read there.
    initialize2(appModuleParam, analyticsModuleParam, executorsModuleParam, utilsModuleParam, buildConfigModuleParam, alarmModuleParam, networkModuleParam, darkstoreSettingsModuleParam, soundModuleParam);
  }

  /**
   * Takes the same module list as initialize, although this step uses none of the modules itself.
   */
  private void initialize2(final AppModule appModuleParam,
      final AnalyticsModule analyticsModuleParam, final ExecutorsModule executorsModuleParam,
      final UtilsModule utilsModuleParam, final BuildConfigModule buildConfigModuleParam,
      final AlarmModule alarmModuleParam, final NetworkModule networkModuleParam,
      final DarkstoreSettingsModule darkstoreSettingsModuleParam,
      final SoundModule soundModuleParam) {
    // The factory is created once, and the wrapped provider is stored for every later lookup.
    this.provideNightlyInventoryMediatorProvider = dagger.internal.DoubleCheck.provider(NightlyInventoryMediatorImpl_Factory.create());
  }

  /**
   * Only fields are set here and the same instance is returned. The crashlytics logger receives
   * the provider itself, so its value is resolved when the logger is used. Theme utils, date utils
   * and the alarm mediator are resolved now, once per injection.
   */
  private App injectApp(App instance) {
    App_MembersInjector.injectCrashlyticsLogger(instance, providerCrashlyticsProvider);
    App_MembersInjector.injectThemeUtils(instance, (ThemeUtils) provideThemeUtilsProvider.get());
    App_MembersInjector.injectDateUtils(instance, (DateUtils) provideDateUtilsProvider.get());
    // A new call to getAlarmMediatorImpl is made on every injection rather than going through a
    // stored provider.
    App_MembersInjector.injectAlarmMediator(instance, getAlarmMediatorImpl());
    return instance;
  }

  // Static accessors used by the nested user component.
  static Provider accessAudioAnalyticsMapperProvider(DaggerAppComponent component) {
    return component.provideAudioAnalyticsMapperProvider;
  }

  static Provider accessUserMediatorImplProvider(DaggerAppComponent component) {
    return component.userMediatorImplProvider;
  }

  static Provider accessBuildTypeProvider(DaggerAppComponent component) {
    return component.provideBuildTypeProvider;
  }

  /**
   * Exposes the module object itself rather than a provider, so the caller works with the same
   * UtilsModule instance this component holds.
   */
  static UtilsModule accessUtilsModule(DaggerAppComponent component) {
    return component.utilsModule;
  }

  static Provider accessConsolidationApiProvider(DaggerAppComponent component) {
    return component.provideConsolidationApiProvider;
  }

  static AssignmentsApi accessAssignmentsApi(DaggerAppComponent component) {
    return component.getAssignmentsApi();
  }

  static Provider accessContextManagerProvider(DaggerAppComponent component) {
    return component.provideContextManagerProvider;
  }

  static ConsolidationApi accessConsolidationApi(DaggerAppComponent component) {
    return component.getConsolidationApi();
  }

  static Provider accessDarkstoreSettingsRepositoryProvider(DaggerAppComponent component) {
    return component.provideDarkstoreSettingsRepositoryProvider;
  }

  static GeoLocationHelper accessGeoLocationHelper(DaggerAppComponent component) {
    return component.getGeoLocationHelper();
  }

  static Provider accessDayMonthTimeFormatterProvider(DaggerAppComponent component) {
    return component.provideDayMonthTimeFormatterProvider;
  }

  static IAccount accessIAccount(DaggerAppComponent component) {
    return component.getIAccount();
  }

  static Provider accessDefaultDateFormatterProvider(DaggerAppComponent component) {
    return component.provideDefaultDateFormatterProvider;
  }

  static ProfilesApi accessProfilesApi(DaggerAppComponent component) {
    return component.getProfilesApi();
  }

  static Provider accessDefaultTimeFormatterProvider(DaggerAppComponent component) {
    return component.provideDefaultTimeFormatterProvider;
  }

  static SoundManager accessSoundManager(DaggerAppComponent component) {
    return component.getSoundManager();
  }

  static Provider accessDemoUiMediatorProvider(DaggerAppComponent component) {
    return component.provideDemoUiMediatorProvider;
  }

  static Provider accessDictionariesApiProvider(DaggerAppComponent component) {
    return component.provideDictionariesApiProvider;
  }

  static Provider accessEmployeesApiProvider(DaggerAppComponent component) {
    return component.provideEmployeesApiProvider;
  }

  static Provider accessErrorInterceptorProvider(DaggerAppComponent component) {
    return component.provideErrorInterceptorProvider;
  }

  static Provider accessFullTimeDateFormatterProvider(DaggerAppComponent component) {
    return component.provideFullTimeDateFormatterProvider;
  }

  static Provider accessFusedLocationProviderClientProvider(DaggerAppComponent component) {
    return component.provideFusedLocationProviderClientProvider;
  }

  static Provider accessGsonProvider(DaggerAppComponent component) {
    return component.provideGsonProvider;
  }

  static Provider accessImagesApiProvider(DaggerAppComponent component) {
    return component.provideImagesApiProvider;
  }

  static Provider accessInventoryApiProvider(DaggerAppComponent component) {
    return component.provideInventoryApiProvider;
  }

  @Override
  public void inject(App app) {
    injectApp(app);
  }

  @Override
  public UserComponent plus(UserModule userModule) {
    Preconditions.checkNotNull(userModule);
    return new UserComponentImpl(userModule);
  }

  @Override
  public AssignmentMediator assignmentMediator() {
    return (AssignmentMediator) provideAssignmentMediatorProvider.get();
  }

  @Override
  public InventoryMediator inventoryMediator() {
    return (InventoryMediator) provideInventoryMediatorProvider.get();
  }

  @Override
  public OrderMediator orderMediator() {
    return (OrderMediator) provideOrderMediatorProvider.get();
  }

  @Override
  public ProductsMediator productsMediator() {
    return (ProductsMediator) provideProductsMediatorProvider.get();
  }

  @Override
  public AppMediator provideAppMediator() {
    return (AppMediator) provideAppMediatorProvider.get();
  }

  @Override
  public DemoUiMediator provideDemoUiMediator() {
    return (DemoUiMediator) provideDemoUiMediatorProvider.get();
  }

  @Override
  public ShiftMediator shiftMediator() {
    return (ShiftMediator) provideShiftMediatorProvider.get();
  }

  @Override
  public ShipmentMediator shipmentMediator() {
    return (ShipmentMediator) provideShipmentMediatorProvider.get();
  }

  @Override
  public WriteOffMediator writeOffMediator() {
    return (WriteOffMediator) provideWriteOffMediatorProvider.get();
  }

  /**
   * Non-static inner class, so each instance keeps a reference to the enclosing component and can
   * reach the app-level providers and modules. Its providers live as long as the instance returned
   * by plus. Dropping that instance drops everything it built, while app-level objects stay.
   */
  private final class UserComponentImpl implements UserComponent {
    private Provider provideInventoryRepositoryProvider;

    private Provider provideLocationMapperProvider;

    private Provider provideLocationRepositoryProvider;

    private Provider provideImagesRemoteDataSourceProvider;

    private Provider provideAssignmentDataBaseProvider;

    private Provider provideAssignmentTaskTypesDaoProvider;

    private Provider assignmentLocalDataSourceProvider;

    private Provider assignmentRemoteDataSourceProvider;

    private Provider provideAssignmentRepositoryProvider;

    private Provider getAssignmentTaskUseCaseProvider;

    private Provider provideDeliveryLocationDataBaseProvider;

    private Provider provideLocationDeliveryDaoProvider;

    private Provider getGoodsAccountingActiveTasksUseCaseProvider;

    private Provider getAssignmentTaskTypesUseCaseProvider;

    private Provider getAssignmentsCandidatesUseCaseProvider;

    private Provider getFreeCouriersQueueUseCaseProvider;

    private Provider confirmationCodeUseCaseProvider;

    private Provider postProductByBarcodeUseCaseProvider;

    private Provider postProductByFilterUseCaseProvider;

    private Provider postOversizedProductUseCaseProvider;

    private Provider postOrderTaskItemDeleteUseCaseProvider;

    private Provider postOrderTaskMarkedItemRemoveUseCaseProvider;

    private Provider postOrderTaskItemEditUseCaseProvider;

    private Provider postOrderTaskItemResetUseCaseProvider;

    private Provider postOrderOversizedPickedUseCaseProvider;

    private Provider postPickingConsolidationUseCaseProvider;

    private Provider provideParcelPlacementDatabaseProvider;

    private Provider provideParcelPlacementTaskDaoProvider;

    private Provider parcelPlacementLocalDataSourceProvider;

    private Provider parcelPlacementRemoteDataSourceProvider;

    private Provider provideParcelPlacementRepositoryProvider;

    private Provider getOrderTaskUseCaseProvider;

    private Provider provideOrderTaskDataBaseProvider;

    private Provider provideOrderTaskDaoProvider;

    private Provider providePickingConsolidationLocalRepositoryProvider;

    private Provider getPickingConsolidationUseCaseProvider;

    private Provider postOrderUnpickingPackageAcceptUseCaseProvider;

    private Provider packageUnpackTaskViewModelProvider;

    private Provider getOrderCancellationDictionaryUseCaseProvider;

    private Provider cancelOrderTaskUseCaseProvider;

    private Provider postOrderMarkedPickedUseCaseProvider;

    private Provider profilesLocalDataSourceProvider;

    private Provider profilesRemoteDataSourceProvider;

    private Provider employeesRemoteDataSourceProvider;

    private Provider provideOrderLocalRepositoryProvider;

    private Provider provideOrderDataSourceProvider;

    private Provider openShiftUseCaseProvider;

    private Provider provideEmployeesRepositoryProvider;

    private Provider provideNightlyInventoryTaskDatabaseProvider;

    private Provider provideNightlyInventoryTaskDaoProvider;

    private Provider nightInventoryLocalDataSourceProvider;

    private Provider provideNightlyInventoryRemoteDataSourceProvider;

    private Provider provideNightlyInventoryRepositoryProvider;

    private Provider finishUnpackTaskUseCaseProvider;

    private Provider pickerMotivationUseCaseProvider;

    private Provider hubPickingViewModelProvider;

    private Provider finishHubPickingTaskUseCaseProvider;

    private Provider postOrderItemPickedUseCaseProvider;

    private Provider postOrderItemPickedNoBarcodeUseCaseProvider;

    private Provider postOrderItemWeightingPickedUseCaseProvider;

    private Provider getPickingSkipMarkReasonsUseCaseProvider;

    private Provider pickingTaskViewModelProvider;

    private Provider finishPickingTaskUseCaseProvider;

    private Provider getWarehouseListUseCaseProvider;

    private Provider closeShiftUseCaseProvider;

    private Provider checkLocationsUseCaseProvider;

    private Provider getExistedTaskIdUseCaseProvider;

    private Provider loginUseCaseProvider;

    private Provider logoutUseCaseProvider;

    private Provider loginViewModelProvider;

    private Provider phoneSettingsViewModelProvider;

    private Provider forcedReactUpdateViewModelProvider;

    private Provider loginCodeViewModelProvider;

    private Provider notificationSettingsViewModelProvider;

    private Provider provideInventoryWarehouseDataBaseProvider;

    private Provider provideInventoryWarehouseDao$feature_warehouses_releaseProvider;

    private Provider inventoryWarehouseLocalDataSourceProvider;

    private Provider inventoryRemoteDataSourceProvider;

    private Provider inventoryWarehouseRepositoryProvider;

    private Provider productListAdapterProvider;

    private Provider getWriteOffProductDataUseCaseProvider;

    private Provider postWriteOffCustomUseCaseProvider;

    private Provider getWriteOffReasonsByTypeUseCaseProvider;

    private Provider getWriteOffResponsibleStorageReasonsUseCaseProvider;

    private Provider getWriteOffTaskUseCaseProvider;

    private Provider postWriteOffProductWeightUseCaseProvider;

    private Provider postWriteOffProductPieceUseCaseProvider;

    private Provider productSearchViewModelProvider;

    private Provider phoneReplacementViewModelProvider;

    private Provider postDeliveryCourierOutUseCaseProvider;

    private Provider getDeliveryTaskFlowUseCaseProvider;

    private Provider postFinishDeliveryTaskUseCaseProvider;

    private Provider postOrderBoxPickedUseCaseProvider;

    private Provider postOrderPackagePickedUseCaseProvider;

    private Provider postOrderPromoPickedUseCaseProvider;

    private Provider postOrderPackUseCaseProvider;

    private Provider packingBarcodeUseCaseProvider;

    private Provider postWriteOffCancelTaskUseCaseProvider;

    private Provider postStartDeliveryTaskUseCaseProvider;

    private Provider postDeliveryOrderPackageAcceptUseCaseProvider;

    private Provider postDeliveryOrderPackageRemoveUseCaseProvider;

    private Provider postDeliveryReorderUseCaseProvider;

    private Provider postDeliveryRefuseUseCaseProvider;

    private Provider postFinishOrderDeliveryUseCaseProvider;

    private Provider postFinishAdminAssignmentUseCaseProvider;

    private Provider alarmViewModelProvider;

    private Provider getActiveShiftUseCaseProvider;

    private Provider postWriteOffTaskStartUseCaseProvider;

    private Provider postWriteOffTaskFinishUseCaseProvider;

    private Provider acceptanceTaskViewModelProvider;

    private Provider pickingPackingViewModelProvider;

    private Provider postHubPickingBagsUseCaseProvider;

    private Provider postShippingTaskFinishUseCaseProvider;

    private Provider postWriteOffWeightProductStocksCheckUseCaseProvider;

    private Provider finishPackagePickingTaskUseCaseProvider;

    private Provider finishAcceptanceTaskUseCaseProvider;

    private Provider packagePickingTaskViewModelProvider;

    private Provider onSignedInListenerProvider;

    private Provider freeCouriersViewModelProvider;

    private Provider adminAssignmentViewModelProvider;

    private Provider postShippingGroupFinishUseCaseProvider;

    private Provider postShippingGroupReorderUseCaseProvider;

    private Provider adminTaskViewModelProvider;

    private Provider createAssignmentViewModelProvider;

    private Provider provideLocationPermission$darkstore_v5_17_0_b7143_releaseProvider;

    private Provider itemMapperProvider;

    private Provider cancelOrderAdminUseCaseProvider;

    private Provider provideImagesRepositoryProvider;

    private Provider getOrderTaskBarcodeUseCaseProvider;

    private Provider fetchWriteOffTaskUseCaseProvider;

    private Provider provideDefaultImageLoaderProvider;

    private Provider providePartnerDataBaseProvider;

    private Provider providePartnerDaoProvider;

    private Provider provideDictionariesDatabaseProvider;

    private Provider provideDefectCategoriesDaoProvider;

    private Provider provideDictionaryDefectReasonRemoteDataSourceProvider;

    private Provider provideDictionaryDefectReasonLocalDataSourceProvider;

    private Provider provideDictionariesDefectReasonRepositoryProvider;

    private Provider provideOrderHubPickingDaoProvider;

    private Provider deliveryTaskViewModelProvider;

    private Provider provideNewGeoLocationHelperProvider;

    private Provider providePicassoProvider;
  }

  /**
   * The constructor is private, so only the enclosing class can create a Builder. Each setter
   * returns the same builder, and calling a setter again replaces the earlier module.
   */
  public static final class Builder {
    private AppModule appModule;

    private AnalyticsModule analyticsModule;

    private ExecutorsModule executorsModule;

    private UtilsModule utilsModule;

    private BuildConfigModule buildConfigModule;

    private AlarmModule alarmModule;

    private NetworkModule networkModule;

    private DarkstoreSettingsModule darkstoreSettingsModule;

    private SoundModule soundModule;

    /**
     * Kept private so every builder starts with all modules unset.
     */
    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Null is rejected here with a NullPointerException. Passing null cannot be used to fall
      // back to the default module; leave the setter uncalled instead.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder executorsModule(ExecutorsModule executorsModule) {
      this.executorsModule = Preconditions.checkNotNull(executorsModule);
      return this;
    }

    public Builder utilsModule(UtilsModule utilsModule) {
      this.utilsModule = Preconditions.checkNotNull(utilsModule);
      return this;
    }

    public Builder buildConfigModule(BuildConfigModule buildConfigModule) {
      this.buildConfigModule = Preconditions.checkNotNull(buildConfigModule);
      return this;
    }

    public Builder alarmModule(AlarmModule alarmModule) {
      this.alarmModule = Preconditions.checkNotNull(alarmModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder darkstoreSettingsModule(DarkstoreSettingsModule darkstoreSettingsModule) {
      this.darkstoreSettingsModule = Preconditions.checkNotNull(darkstoreSettingsModule);
      return this;
    }

    public Builder soundModule(SoundModule soundModule) {
      this.soundModule = Preconditions.checkNotNull(soundModule);
      return this;
    }

    public AppComponent build() {
      // AppModule has no default. If it was never set, build throws an IllegalStateException
      // naming AppModule.class, and no component is created.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Each default is created only when the caller did not supply a module. The default is
      // written back into the builder, so a second build on the same builder reuses these module
      // instances instead of creating new ones.
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (executorsModule == null) {
        this.executorsModule = new ExecutorsModule();
      }
      if (utilsModule == null) {
        this.utilsModule = new UtilsModule();
      }
      if (buildConfigModule == null) {
        this.buildConfigModule = new BuildConfigModule();
      }
      if (alarmModule == null) {
        this.alarmModule = new AlarmModule();
      }
      // The default is built with its no-argument constructor. A caller that needs a different
      // configuration must set networkModule before build.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (darkstoreSettingsModule == null) {
        this.darkstoreSettingsModule = new DarkstoreSettingsModule();
      }
      if (soundModule == null) {
        this.soundModule = new SoundModule();
      }
      // The argument order must match the constructor's parameter order. Every parameter has a
      // distinct module type, so swapping two of them fails to compile rather than wiring the
      // wrong module.
      return new DaggerAppComponent(appModule, analyticsModule, executorsModule, utilsModule, buildConfigModule, alarmModule, networkModule, darkstoreSettingsModule, soundModule);
    }
  }
}
