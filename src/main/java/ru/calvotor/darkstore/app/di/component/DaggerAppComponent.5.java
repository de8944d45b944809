package ru.calvotor.darkstore.app.di.component;
import javax.inject.Provider;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideAssignmentDataBaseFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideAssignmentRepositoryFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideAssignmentTaskTypesDaoFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideDeliveryLocationDataBaseFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideLocationDeliveryDaoFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideLocationMapperFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideLocationRepositoryFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideOrderDataSourceFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideOrderHubPickingDaoFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideOrderLocalRepositoryFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideOrderTaskDaoFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideOrderTaskDataBaseFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvidePartnerDaoFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvidePartnerDataBaseFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvidePickingConsolidationLocalRepositoryFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideProfileDaoFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideProfileDatabaseFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideProfilesRepositoryFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideShiftSourceFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideTaskLocalRepositoryFactory;
import ru.calvotor.darkstore.app.di.module.PermissionModule_ProvideLocationPermission$darkstore_v5_17_0_b7143_releaseFactory;
import ru.calvotor.darkstore.app.di.module.UserModule;
import ru.calvotor.darkstore.app.di.module.UserModule_ProvideNewGeoLocationHelperFactory;
import ru.calvotor.darkstore.app.di.module.UserModule_ProvideUserPhoneSettingsFactory;
import ru.calvotor.darkstore.app.di.module.UserModule_ProvideUserShiftFactory;
import ru.calvotor.darkstore.featureassignment.data.mapper.AssignmentDtoMapper_Factory;
import ru.calvotor.darkstore.featureassignment.data.source.local.AssignmentLocalDataSource_Factory;
import ru.calvotor.darkstore.featureassignment.data.source.remote.AssignmentRemoteDataSource_Factory;
import ru.calvotor.darkstore.featureorder.data.source.mapper.PartnerDtoAdapter_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.admin.CancelOrderAdminUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.admin.GetOrderCancellationDictionaryUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.admin.RefuseDeliveryOrderAdminUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.admin.RefuseOrderAdminUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.barcode.GetOrderTaskBarcodeUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.GetDeliveryTaskFlowUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.PostDeliveryCourierOutUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.PostDeliveryOrderPackageAcceptUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.PostDeliveryOrderPackageRemoveUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.PostDeliveryRefuseUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.PostDeliveryReorderUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.PostFinishDeliveryTaskUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.PostFinishOrderDeliveryUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.PostOrderTaskMarkedItemRemoveUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.PostStartDeliveryTaskUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.hubpicking.FinishHubPickingTaskUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.hubpicking.GetPickingConsolidationUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.hubpicking.PostHubPickingBagsUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.hubpicking.PostPickingConsolidationUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.hubpicking.PutPickingConsolidationUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.location.CheckLocationsUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.location.GetExistedTaskIdUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.location.SaveTaskIdUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.location.SendDeliveryLocationUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.order.PostOversizedProductUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.packing.PackingBarcodeUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.FinishPickingTaskUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.GetPickingSkipMarkReasonsUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderBoxPickedUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderItemPickedNoBarcodeUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderItemPickedUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderItemWeightingPickedUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderMarkedPickedUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderOversizedPickedUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderPackUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderPromoPickedUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderTaskItemResetUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.task.CancelOrderTaskUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.task.GetOrderTaskUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.task.PostOrderTaskItemDeleteUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.task.PostOrderTaskItemEditUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.task.RequestCustomerCommunicationUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.task.StartOrderTaskUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.unpack.FinishUnpackTaskUseCase_Factory;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AdminTaskViewModel_Factory;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.DeliveryTaskViewModel_Factory;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingTaskViewModel_Factory;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.UnpackTaskViewModel_Factory;
import ru.calvotor.darkstore.featureprofiles.data.mapper.ProfilesDtoMapper_Factory;
import ru.calvotor.darkstore.featureprofiles.data.source.local.ProfilesLocalDataSource_Factory;
import ru.calvotor.darkstore.featureprofiles.data.source.remote.ProfilesRemoteDataSource_Factory;
import ru.calvotor.darkstore.featureshift.domain.usecase.CloseShiftUseCase_Factory;
import ru.calvotor.darkstore.featureshift.domain.usecase.GetActiveShiftUseCase_Factory;
import ru.calvotor.darkstore.featureshift.domain.usecase.LogoutUseCase_Factory;
import ru.calvotor.darkstore.featureshift.domain.usecase.OpenShiftUseCase_Factory;
import ru.calvotor.darkstore.featureshift.domain.usecase.PickerMotivationUseCase_Factory;
import ru.calvotor.darkstore.featureshift.domain.usecase.StartUpUseCase_Factory;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.NotificationSettingsViewModel_Factory;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.PhoneReplacementViewModel_Factory;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.PhoneSettingsViewModel_Factory;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.RoleViewModel_Factory;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.TransportListViewModel_Factory;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.UserShiftViewModel_Factory;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.WarehouseListViewModel_Factory;
import ru.calvotor.darkstore.featurewarehouses.data.source.WarehouseDelegateRepository_Factory;
import ru.calvotor.darkstore.featurewarehouses.data.source.generic.WarehouseGenericRepository_Factory;
import ru.calvotor.darkstore.featurewarehouses.data.source.generic.WarehouseLocalDataSource_Factory;
import ru.calvotor.darkstore.featurewarehouses.data.source.generic.WarehouseRemoteDataSource_Factory;
import ru.calvotor.darkstore.featurewarehouses.data.source.inventory.InventoryWarehouseLocalDataSource_Factory;
import ru.calvotor.darkstore.featurewarehouses.data.source.inventory.InventoryWarehouseRepository_Factory;
import ru.calvotor.darkstore.featurewarehouses.di.WarehouseModule_ProvideInventoryWarehouseDao$feature_warehouses_releaseFactory;
import ru.calvotor.darkstore.featurewarehouses.di.WarehouseModule_ProvideInventoryWarehouseDataBaseFactory;
import ru.calvotor.darkstore.featurewarehouses.di.WarehouseModule_ProvideWarehouseDao$feature_warehouses_releaseFactory;
import ru.calvotor.darkstore.featurewarehouses.di.WarehouseModule_ProvideWarehouseDataBaseFactory;
import ru.calvotor.darkstore.featurewarehouses.domain.usecase.GetWarehouseListUseCase_Factory;

/**
 * App-wide component. Its nested user component reads the shared app-level providers through the
 * static getXxxProvider(DaggerAppComponent.this) accessors, so the same app providers back every
 * user-scoped graph.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * User-scoped subgraph. Its providers are built once, in initialize, from a UserModule passed in
   * by the caller. Anything built from that module is tied to that module instance and to this
   * component.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Every provider field stays null until initialize has run. The fields are declared as raw
     * Provider, so no type argument tells two of them apart. A factory handed the wrong field in
     * some argument position shows no type error here.
     */
    private Provider provideOrderTaskDaoProvider;

    private Provider assignmentRemoteDataSourceProvider;

    private Provider provideAssignmentDataBaseProvider;

    private Provider provideAssignmentTaskTypesDaoProvider;

    private Provider assignmentLocalDataSourceProvider;

    private Provider profilesRemoteDataSourceProvider;

    private Provider profilesLocalDataSourceProvider;

    private Provider provideAssignmentRepositoryProvider;

    private Provider provideOrderLocalRepositoryProvider;

    private Provider provideOrderDataSourceProvider;

    private Provider postDeliveryCourierOutUseCaseProvider;

    private Provider provideDeliveryLocationDataBaseProvider;

    private Provider provideLocationDeliveryDaoProvider;

    private Provider provideLocationMapperProvider;

    /**
     * The field name, including its suffix, must match the name used by the PermissionModule
     * factory import above and by the assignment below.
     */
    private Provider provideLocationPermission$darkstore_v5_17_0_b7143_releaseProvider;

    private Provider provideNewGeoLocationHelperProvider;

    private Provider provideLocationRepositoryProvider;

    private Provider getExistedTaskIdUseCaseProvider;

    private Provider getOrderTaskUseCaseProvider;

    private Provider postOrderItemPickedUseCaseProvider;

    private Provider postOrderItemPickedNoBarcodeUseCaseProvider;

    private Provider postOrderMarkedPickedUseCaseProvider;

    private Provider postOrderItemWeightingPickedUseCaseProvider;

    private Provider postOrderPromoPickedUseCaseProvider;

    private Provider postOrderBoxPickedUseCaseProvider;

    private Provider postOrderOversizedPickedUseCaseProvider;

    private Provider getOrderTaskBarcodeUseCaseProvider;

    private Provider packingBarcodeUseCaseProvider;

    private Provider postOversizedProductUseCaseProvider;

    private Provider provideOrderHubPickingDaoProvider;

    private Provider getPickingConsolidationUseCaseProvider;

    private Provider postPickingConsolidationUseCaseProvider;

    private Provider postOrderTaskItemEditUseCaseProvider;

    private Provider postOrderTaskItemDeleteUseCaseProvider;

    private Provider postOrderTaskItemResetUseCaseProvider;

    private Provider finishPickingTaskUseCaseProvider;

    private Provider cancelOrderTaskUseCaseProvider;

    private Provider postDeliveryRefuseUseCaseProvider;

    private Provider postOrderPackUseCaseProvider;

    private Provider getOrderCancellationDictionaryUseCaseProvider;

    private Provider getPickingSkipMarkReasonsUseCaseProvider;

    private Provider pickingTaskViewModelProvider;

    private Provider checkLocationsUseCaseProvider;

    private Provider getDeliveryTaskFlowUseCaseProvider;

    private Provider postStartDeliveryTaskUseCaseProvider;

    private Provider postFinishDeliveryTaskUseCaseProvider;

    private Provider postOrderTaskMarkedItemRemoveUseCaseProvider;

    private Provider postFinishOrderDeliveryUseCaseProvider;

    private Provider postDeliveryReorderUseCaseProvider;

    private Provider postDeliveryOrderPackageAcceptUseCaseProvider;

    private Provider postDeliveryOrderPackageRemoveUseCaseProvider;

    private Provider deliveryTaskViewModelProvider;

    private Provider finishUnpackTaskUseCaseProvider;

    private Provider cancelOrderAdminUseCaseProvider;

    private Provider adminTaskViewModelProvider;

    private Provider provideInventoryWarehouseDataBaseProvider;

    private Provider provideInventoryWarehouseDao$feature_warehouses_releaseProvider;

    private Provider inventoryWarehouseLocalDataSourceProvider;

    private Provider inventoryWarehouseRepositoryProvider;

    private Provider getWarehouseListUseCaseProvider;

    private Provider logoutUseCaseProvider;

    private Provider openShiftUseCaseProvider;

    private Provider closeShiftUseCaseProvider;

    private Provider pickerMotivationUseCaseProvider;

    private Provider getActiveShiftUseCaseProvider;

    private Provider phoneReplacementViewModelProvider;

    private Provider phoneSettingsViewModelProvider;

    private Provider notificationSettingsViewModelProvider;

    private Provider postHubPickingBagsUseCaseProvider;

    private Provider finishHubPickingTaskUseCaseProvider;

    // Builds the user-scoped data sources, repositories, use cases and view model providers.
    private void initialize(UserModule userModuleParam) {
      // Statements run strictly top to bottom. Each create call receives the current value of the
      // fields it is given, so a provider must be assigned before any line that passes it on.
      // Moving a line below its first use would hand that factory a null provider. This order-task
      // database provider also feeds the hub-picking DAO further down, so both DAOs are built over
      // the same database provider.
      this.provideOrderTaskDataBaseProvider = DataSourceModule_ProvideOrderTaskDataBaseFactory.create(dataSourceModule, DaggerAppComponent.getAppContextProvider(DaggerAppComponent.this));
      this.provideOrderTaskDaoProvider = DataSourceModule_ProvideOrderTaskDaoFactory.create(dataSourceModule, provideOrderTaskDataBaseProvider);
      // Partner data is held in its own database, separate from the order-task one, and is built
      // from the same app context provider.
      this.providePartnerDataBaseProvider = DataSourceModule_ProvidePartnerDataBaseFactory.create(dataSourceModule, DaggerAppComponent.getAppContextProvider(DaggerAppComponent.this));
      this.providePartnerDaoProvider = DataSourceModule_ProvidePartnerDaoFactory.create(dataSourceModule, providePartnerDataBaseProvider);
      // The assignment repository (below) needs both the remote and the local assignment sources,
      // so both are created before it.
      this.assignmentRemoteDataSourceProvider = AssignmentRemoteDataSource_Factory.create(DaggerAppComponent.getAssignmentApiProvider(DaggerAppComponent.this));
      this.provideAssignmentDataBaseProvider = DataSourceModule_ProvideAssignmentDataBaseFactory.create(dataSourceModule, DaggerAppComponent.getAppContextProvider(DaggerAppComponent.this));
      this.provideAssignmentTaskTypesDaoProvider = DataSourceModule_ProvideAssignmentTaskTypesDaoFactory.create(dataSourceModule, provideAssignmentDataBaseProvider);
      this.assignmentLocalDataSourceProvider = AssignmentLocalDataSource_Factory.create(provideAssignmentTaskTypesDaoProvider);
      // The profiles chain comes before the assignment repository because that repository takes
      // the profiles repository as its last argument.
      this.profilesRemoteDataSourceProvider = ProfilesRemoteDataSource_Factory.create(DaggerAppComponent.getProfilesApiProvider(DaggerAppComponent.this));
      this.provideProfileDatabaseProvider = DataSourceModule_ProvideProfileDatabaseFactory.create(dataSourceModule, DaggerAppComponent.getAppContextProvider(DaggerAppComponent.this));
      this.provideProfileDaoProvider = DataSourceModule_ProvideProfileDaoFactory.create(dataSourceModule, provideProfileDatabaseProvider);
      this.profilesLocalDataSourceProvider = ProfilesLocalDataSource_Factory.create(provideProfileDaoProvider);
      // The DTO mapper gets a fresh factory here rather than a stored field, so nothing else in
      // this graph shares this provider instance.
      this.provideProfilesRepositoryProvider = DataSourceModule_ProvideProfilesRepositoryFactory.create(dataSourceModule, profilesRemoteDataSourceProvider, profilesLocalDataSourceProvider, ProfilesDtoMapper_Factory.create());
      // Depends on the profiles repository assigned on the previous line. Swapping these two lines
      // would pass a null provider.
      this.provideAssignmentRepositoryProvider = DataSourceModule_ProvideAssignmentRepositoryFactory.create(dataSourceModule, assignmentRemoteDataSourceProvider, assignmentLocalDataSourceProvider, AssignmentDtoMapper_Factory.create(), provideProfilesRepositoryProvider);
      // The order local repository combines the order-task DAO, the partner DAO, the assignment
      // repository and the app preferences. All four must already be assigned.
      this.provideOrderLocalRepositoryProvider = DataSourceModule_ProvideOrderLocalRepositoryFactory.create(dataSourceModule, provideOrderTaskDaoProvider, providePartnerDaoProvider, provideAssignmentRepositoryProvider, DaggerAppComponent.getPreferencesProvider(DaggerAppComponent.this));
      // Central order data source. Almost every order use case below takes this provider. It reads
      // the consolidation API, the order local repository and the assignment repository, and uses
      // its own PartnerDtoAdapter factory.
      this.provideOrderDataSourceProvider = DataSourceModule_ProvideOrderDataSourceFactory.create(dataSourceModule, DaggerAppComponent.getConsolidationApiProvider(DaggerAppComponent.this), provideOrderLocalRepositoryProvider, provideAssignmentRepositoryProvider, PartnerDtoAdapter_Factory.create());
      // Created this early only because it depends on nothing but the order data source and
      // analytics. The delivery view model consumes it much later.
      this.postDeliveryCourierOutUseCaseProvider = PostDeliveryCourierOutUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.provideDeliveryLocationDataBaseProvider = DataSourceModule_ProvideDeliveryLocationDataBaseFactory.create(dataSourceModule, DaggerAppComponent.getAppContextProvider(DaggerAppComponent.this));
      this.provideLocationDeliveryDaoProvider = DataSourceModule_ProvideLocationDeliveryDaoFactory.create(dataSourceModule, provideDeliveryLocationDataBaseProvider);
      // The location mapper takes only the module, with no other provider.
      this.provideLocationMapperProvider = DataSourceModule_ProvideLocationMapperFactory.create(dataSourceModule);
      // The location permission provider is passed through h_2.provider before use, unlike the
      // plain factory results around it. The geo-location helper on the next line receives this
      // wrapped provider.
      this.provideLocationPermission$darkstore_v5_17_0_b7143_releaseProvider = dagger.internal.SingleCheck.provider(PermissionModule_ProvideLocationPermission$darkstore_v5_17_0_b7143_releaseFactory.create(permissionModule));
      // Takes userModuleParam, so the helper comes from the UserModule given to this component. It
      // also takes the fused location client, the permission provider from the line above and the
      // platform location manager.
      this.provideNewGeoLocationHelperProvider = UserModule_ProvideNewGeoLocationHelperFactory.create(userModuleParam, DaggerAppComponent.getAppContextProvider(DaggerAppComponent.this), DaggerAppComponent.getFusedLocationProviderClientProvider(DaggerAppComponent.this), provideLocationPermission$darkstore_v5_17_0_b7143_releaseProvider, DaggerAppComponent.getLocationManagerProvider(DaggerAppComponent.this));
      // The location repository also talks to the consolidation API, next to the delivery-location
      // DAO, the mapper and the geo helper. All of these are assigned on the lines above.
      this.provideLocationRepositoryProvider = DataSourceModule_ProvideLocationRepositoryFactory.create(dataSourceModule, DaggerAppComponent.getConsolidationApiProvider(DaggerAppComponent.this), provideLocationDeliveryDaoProvider, provideLocationMapperProvider, provideNewGeoLocationHelperProvider);
      // Sending a delivery location needs both the location repository and the order local
      // repository.
      this.sendDeliveryLocationUseCaseProvider = SendDeliveryLocationUseCase_Factory.create(provideLocationRepositoryProvider, provideOrderLocalRepositoryProvider, DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this));
      // The task-id repository is backed only by app preferences. It has no database and no API.
      this.provideTaskLocalRepositoryProvider = DataSourceModule_ProvideTaskLocalRepositoryFactory.create(dataSourceModule, DaggerAppComponent.getPreferencesProvider(DaggerAppComponent.this));
      // Location task-id use cases take analytics before the error interceptor. The order use
      // cases below take the error interceptor first. Arguments are positional, so copying a line
      // between the two groups without reordering swaps these providers.
      this.getExistedTaskIdUseCaseProvider = GetExistedTaskIdUseCase_Factory.create(provideTaskLocalRepositoryProvider, DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this));
      this.saveTaskIdUseCaseProvider = SaveTaskIdUseCase_Factory.create(provideTaskLocalRepositoryProvider, DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this));
      this.getOrderTaskUseCaseProvider = GetOrderTaskUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.startOrderTaskUseCaseProvider = StartOrderTaskUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.postOrderItemPickedUseCaseProvider = PostOrderItemPickedUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.postOrderItemPickedNoBarcodeUseCaseProvider = PostOrderItemPickedNoBarcodeUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.postOrderMarkedPickedUseCaseProvider = PostOrderMarkedPickedUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.postOrderItemWeightingPickedUseCaseProvider = PostOrderItemWeightingPickedUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.postOrderPromoPickedUseCaseProvider = PostOrderPromoPickedUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.postOrderBoxPickedUseCaseProvider = PostOrderBoxPickedUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.postOrderOversizedPickedUseCaseProvider = PostOrderOversizedPickedUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      // The barcode use cases on this line and the next take no data source, only the error
      // interceptor and analytics.
      this.getOrderTaskBarcodeUseCaseProvider = GetOrderTaskBarcodeUseCase_Factory.create(DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.packingBarcodeUseCaseProvider = PackingBarcodeUseCase_Factory.create(DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.postOversizedProductUseCaseProvider = PostOversizedProductUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      // Hub-picking DAO comes from the same order-task database provider as the order-task DAO
      // above.
      this.provideOrderHubPickingDaoProvider = DataSourceModule_ProvideOrderHubPickingDaoFactory.create(dataSourceModule, provideOrderTaskDataBaseProvider);
      // The picking-consolidation local repository is fed only by the hub-picking DAO. The get and
      // put consolidation use cases work through it. The post variant below goes through the order
      // data source instead.
      this.providePickingConsolidationLocalRepositoryProvider = DataSourceModule_ProvidePickingConsolidationLocalRepositoryFactory.create(dataSourceModule, provideOrderHubPickingDaoProvider);
      this.getPickingConsolidationUseCaseProvider = GetPickingConsolidationUseCase_Factory.create(providePickingConsolidationLocalRepositoryProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.putPickingConsolidationUseCaseProvider = PutPickingConsolidationUseCase_Factory.create(providePickingConsolidationLocalRepositoryProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.postPickingConsolidationUseCaseProvider = PostPickingConsolidationUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.postOrderTaskItemEditUseCaseProvider = PostOrderTaskItemEditUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.postOrderTaskItemDeleteUseCaseProvider = PostOrderTaskItemDeleteUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.postOrderTaskItemResetUseCaseProvider = PostOrderTaskItemResetUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.finishPickingTaskUseCaseProvider = FinishPickingTaskUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.cancelOrderTaskUseCaseProvider = CancelOrderTaskUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      // The shift source combines the shift API with the darkstore settings repository. The shift
      // use cases and customer communication below depend on it.
      this.provideShiftSourceProvider = DataSourceModule_ProvideShiftSourceFactory.create(dataSourceModule, DaggerAppComponent.getShiftApiProvider(DaggerAppComponent.this), DaggerAppComponent.getDarkstoreSettingsRepositoryProvider(DaggerAppComponent.this));
      // The user shift and the phone settings both come from userModuleParam and the account
      // storage. They are the second and third places, after the geo helper, where the UserModule
      // passed in is used.
      this.provideUserShiftProvider = UserModule_ProvideUserShiftFactory.create(userModuleParam, DaggerAppComponent.getAccountStorageProvider(DaggerAppComponent.this));
      this.provideUserPhoneSettingsProvider = UserModule_ProvideUserPhoneSettingsFactory.create(userModuleParam, DaggerAppComponent.getAccountStorageProvider(DaggerAppComponent.this));
      // Needs the shift source, user shift and phone settings from the three lines above, so it
      // cannot move above them.
      this.requestCustomerCommunicationUseCaseProvider = RequestCustomerCommunicationUseCase_Factory.create(provideOrderDataSourceProvider, provideShiftSourceProvider, provideUserShiftProvider, provideUserPhoneSettingsProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.postDeliveryRefuseUseCaseProvider = PostDeliveryRefuseUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.postOrderPackUseCaseProvider = PostOrderPackUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.getOrderCancellationDictionaryUseCaseProvider = GetOrderCancellationDictionaryUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.getPickingSkipMarkReasonsUseCaseProvider = GetPickingSkipMarkReasonsUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      // The picking view model takes 33 providers in a fixed positional order. Every use case
      // provider in the list must be assigned above this line. Inserting or reordering one here
      // without matching the factory's parameter list shifts every later argument.
      this.pickingTaskViewModelProvider = PickingTaskViewModel_Factory.create(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postOrderItemPickedUseCaseProvider, postOrderItemPickedNoBarcodeUseCaseProvider, postOrderMarkedPickedUseCaseProvider, postOrderItemWeightingPickedUseCaseProvider, postOrderPromoPickedUseCaseProvider, postOrderBoxPickedUseCaseProvider, postOrderOversizedPickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, packingBarcodeUseCaseProvider, postOversizedProductUseCaseProvider, getPickingConsolidationUseCaseProvider, putPickingConsolidationUseCaseProvider, postPickingConsolidationUseCaseProvider, postOrderTaskItemEditUseCaseProvider, postOrderTaskItemDeleteUseCaseProvider, postOrderTaskItemResetUseCaseProvider, finishPickingTaskUseCaseProvider, cancelOrderTaskUseCaseProvider, requestCustomerCommunicationUseCaseProvider, postDeliveryRefuseUseCaseProvider, postOrderPackUseCaseProvider, getOrderCancellationDictionaryUseCaseProvider, getPickingSkipMarkReasonsUseCaseProvider, DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getAudioAnalyticsMapperProvider(DaggerAppComponent.this), DaggerAppComponent.getPreferencesProvider(DaggerAppComponent.this), provideUserPhoneSettingsProvider, DaggerAppComponent.getBuildTypeProvider(DaggerAppComponent.this), DaggerAppComponent.getUserProvider(DaggerAppComponent.this), provideUserShiftProvider, DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this));
      // The location check runs through the location repository, not the order data source. It
      // uses the analytics then error interceptor order of the location group.
      this.checkLocationsUseCaseProvider = CheckLocationsUseCase_Factory.create(provideLocationRepositoryProvider, DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this));
      this.getDeliveryTaskFlowUseCaseProvider = GetDeliveryTaskFlowUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.postStartDeliveryTaskUseCaseProvider = PostStartDeliveryTaskUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.postFinishDeliveryTaskUseCaseProvider = PostFinishDeliveryTaskUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.postOrderTaskMarkedItemRemoveUseCaseProvider = PostOrderTaskMarkedItemRemoveUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.postFinishOrderDeliveryUseCaseProvider = PostFinishOrderDeliveryUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.postDeliveryReorderUseCaseProvider = PostDeliveryReorderUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.postDeliveryOrderPackageAcceptUseCaseProvider = PostDeliveryOrderPackageAcceptUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      // This factory takes analytics, then the error interceptor, then the order data source,
      // which is the reverse of its delivery siblings. The order here follows that factory, not
      // the surrounding lines.
      this.postDeliveryOrderPackageRemoveUseCaseProvider = PostDeliveryOrderPackageRemoveUseCase_Factory.create(DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), provideOrderDataSourceProvider);
      // The delivery view model uses providers built far above, for example the courier-out use
      // case, the location sender and the item edit and delete use cases. It relies on all of them
      // already being set when this line runs.
      this.deliveryTaskViewModelProvider = DeliveryTaskViewModel_Factory.create(sendDeliveryLocationUseCaseProvider, checkLocationsUseCaseProvider, getDeliveryTaskFlowUseCaseProvider, postStartDeliveryTaskUseCaseProvider, postFinishDeliveryTaskUseCaseProvider, postOrderTaskItemEditUseCaseProvider, postOrderTaskItemDeleteUseCaseProvider, postOrderTaskMarkedItemRemoveUseCaseProvider, postFinishOrderDeliveryUseCaseProvider, cancelOrderTaskUseCaseProvider, postDeliveryCourierOutUseCaseProvider, requestCustomerCommunicationUseCaseProvider, postDeliveryReorderUseCaseProvider, postDeliveryRefuseUseCaseProvider, postDeliveryOrderPackageAcceptUseCaseProvider, postDeliveryOrderPackageRemoveUseCaseProvider, getOrderCancellationDictionaryUseCaseProvider, DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this), provideUserPhoneSettingsProvider, DaggerAppComponent.getBuildTypeProvider(DaggerAppComponent.this), DaggerAppComponent.getPreferencesProvider(DaggerAppComponent.this), DaggerAppComponent.getUserProvider(DaggerAppComponent.this), provideUserShiftProvider);
      this.finishUnpackTaskUseCaseProvider = FinishUnpackTaskUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      // The unpack view model reuses the picking use cases for get, start, item, marked and
      // weighted picks and barcode, so it shares those provider instances with the picking view
      // model. Only the finish step is its own.
      this.unpackTaskViewModelProvider = UnpackTaskViewModel_Factory.create(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postOrderItemPickedUseCaseProvider, postOrderMarkedPickedUseCaseProvider, postOrderItemWeightingPickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, finishUnpackTaskUseCaseProvider, requestCustomerCommunicationUseCaseProvider, DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getAudioAnalyticsMapperProvider(DaggerAppComponent.this), provideUserPhoneSettingsProvider, DaggerAppComponent.getPreferencesProvider(DaggerAppComponent.this), DaggerAppComponent.getUserProvider(DaggerAppComponent.this), provideUserShiftProvider);
      this.cancelOrderAdminUseCaseProvider = CancelOrderAdminUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.refuseOrderAdminUseCaseProvider = RefuseOrderAdminUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      this.refuseDeliveryOrderAdminUseCaseProvider = RefuseDeliveryOrderAdminUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      // The admin view model shares the customer communication and cancellation dictionary
      // providers with the picking and delivery view models.
      this.adminTaskViewModelProvider = AdminTaskViewModel_Factory.create(cancelOrderAdminUseCaseProvider, refuseOrderAdminUseCaseProvider, refuseDeliveryOrderAdminUseCaseProvider, requestCustomerCommunicationUseCaseProvider, getOrderCancellationDictionaryUseCaseProvider, DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), provideUserPhoneSettingsProvider, DaggerAppComponent.getPreferencesProvider(DaggerAppComponent.this), DaggerAppComponent.getUserProvider(DaggerAppComponent.this));
      // The warehouse remote source is passed through h_2.provider, and both the generic and the
      // inventory repository below take that same wrapped provider.
      this.warehouseRemoteDataSourceProvider = dagger.internal.SingleCheck.provider(WarehouseRemoteDataSource_Factory.create(DaggerAppComponent.getWarehouseApiProvider(DaggerAppComponent.this)));
      // Generic and inventory warehouses each get their own database and DAO from warehouseModule,
      // both built from the app context.
      this.provideWarehouseDataBaseProvider = WarehouseModule_ProvideWarehouseDataBaseFactory.create(warehouseModule, DaggerAppComponent.getAppContextProvider(DaggerAppComponent.this));
      this.provideWarehouseDao$feature_warehouses_releaseProvider = WarehouseModule_ProvideWarehouseDao$feature_warehouses_releaseFactory.create(warehouseModule, provideWarehouseDataBaseProvider);
      this.warehouseLocalDataSourceProvider = dagger.internal.SingleCheck.provider(WarehouseLocalDataSource_Factory.create(provideWarehouseDao$feature_warehouses_releaseProvider));
      // The generic repository pairs the shared remote source with the generic local source.
      this.warehouseGenericRepositoryProvider = dagger.internal.SingleCheck.provider(WarehouseGenericRepository_Factory.create(warehouseRemoteDataSourceProvider, warehouseLocalDataSourceProvider));
      this.provideInventoryWarehouseDataBaseProvider = WarehouseModule_ProvideInventoryWarehouseDataBaseFactory.create(warehouseModule, DaggerAppComponent.getAppContextProvider(DaggerAppComponent.this));
      this.provideInventoryWarehouseDao$feature_warehouses_releaseProvider = WarehouseModule_ProvideInventoryWarehouseDao$feature_warehouses_releaseFactory.create(warehouseModule, provideInventoryWarehouseDataBaseProvider);
      this.inventoryWarehouseLocalDataSourceProvider = dagger.internal.SingleCheck.provider(InventoryWarehouseLocalDataSource_Factory.create(provideInventoryWarehouseDao$feature_warehouses_releaseProvider));
      // The inventory repository uses the same remote source provider as the generic one, with the
      // inventory local source.
      this.inventoryWarehouseRepositoryProvider = dagger.internal.SingleCheck.provider(InventoryWarehouseRepository_Factory.create(warehouseRemoteDataSourceProvider, inventoryWarehouseLocalDataSourceProvider));
      // The delegate repository takes the generic and the inventory repositories, so both must
      // exist first. Listing, opening, closing and reading the active shift all take this
      // delegate, not either repository directly.
      this.warehouseDelegateRepositoryProvider = dagger.internal.SingleCheck.provider(WarehouseDelegateRepository_Factory.create(warehouseGenericRepositoryProvider, inventoryWarehouseRepositoryProvider));
      this.getWarehouseListUseCaseProvider = GetWarehouseListUseCase_Factory.create(DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), warehouseDelegateRepositoryProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this));
      // Logout pulls only app-level providers and nothing built in this method, so its place in
      // the sequence is free.
      this.logoutUseCaseProvider = LogoutUseCase_Factory.create(DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getAccountStorageProvider(DaggerAppComponent.this), DaggerAppComponent.getUserProvider(DaggerAppComponent.this), DaggerAppComponent.getNotificationHelperProvider(DaggerAppComponent.this), DaggerAppComponent.getUserMediatorImplProvider(DaggerAppComponent.this), DaggerAppComponent.getOrderMediatorProvider(DaggerAppComponent.this), DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this));
      // Must stay above the open-shift line, which takes this provider as its last argument.
      this.startUpUseCaseProvider = StartUpUseCase_Factory.create(DaggerAppComponent.getAccountStorageProvider(DaggerAppComponent.this), DaggerAppComponent.getUserSourceProvider(DaggerAppComponent.this), DaggerAppComponent.getUserProvider(DaggerAppComponent.this), DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this), DaggerAppComponent.getMessagingTokenProcessorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this));
      // Opening a shift takes thirteen providers, ending with the start-up use case from the line
      // above. The shift source, warehouse delegate and user shift must already be assigned.
      this.openShiftUseCaseProvider = OpenShiftUseCase_Factory.create(DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getUserProvider(DaggerAppComponent.this), provideShiftSourceProvider, warehouseDelegateRepositoryProvider, DaggerAppComponent.getPreferencesProvider(DaggerAppComponent.this), DaggerAppComponent.getUserShiftCallbackProvider(DaggerAppComponent.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), provideUserShiftProvider, DaggerAppComponent.getAccountStorageProvider(DaggerAppComponent.this), DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this), DaggerAppComponent.getOrderMediatorProvider(DaggerAppComponent.this), DaggerAppComponent.getDarkstoreSettingsRepositoryProvider(DaggerAppComponent.this), startUpUseCaseProvider);
      // Closing a shift mirrors opening, with its own argument order. The warehouse delegate comes
      // last here, not fourth.
      this.closeShiftUseCaseProvider = CloseShiftUseCase_Factory.create(DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getUserProvider(DaggerAppComponent.this), provideShiftSourceProvider, DaggerAppComponent.getUserShiftCallbackProvider(DaggerAppComponent.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAccountStorageProvider(DaggerAppComponent.this), provideUserShiftProvider, DaggerAppComponent.getOrderMediatorProvider(DaggerAppComponent.this), DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this), warehouseDelegateRepositoryProvider);
      this.pickerMotivationUseCaseProvider = PickerMotivationUseCase_Factory.create(DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), provideShiftSourceProvider);
      this.getActiveShiftUseCaseProvider = GetActiveShiftUseCase_Factory.create(DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getUserProvider(DaggerAppComponent.this), provideShiftSourceProvider, warehouseDelegateRepositoryProvider, DaggerAppComponent.getUserShiftCallbackProvider(DaggerAppComponent.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAccountStorageProvider(DaggerAppComponent.this), provideUserShiftProvider, DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this), DaggerAppComponent.getDarkstoreSettingsRepositoryProvider(DaggerAppComponent.this));
      // The user shift view model takes the warehouse list, logout and shift use cases assigned
      // above. These must all precede it.
      this.userShiftViewModelProvider = UserShiftViewModel_Factory.create(getWarehouseListUseCaseProvider, provideUserPhoneSettingsProvider, DaggerAppComponent.getAccountStorageProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), logoutUseCaseProvider, openShiftUseCaseProvider, closeShiftUseCaseProvider, pickerMotivationUseCaseProvider, getActiveShiftUseCaseProvider, provideUserShiftProvider, DaggerAppComponent.getUserProvider(DaggerAppComponent.this), DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this), DaggerAppComponent.getPreferencesProvider(DaggerAppComponent.this), DaggerAppComponent.getDefaultTimeFormatterProvider(DaggerAppComponent.this), DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this));
      this.transportListViewModelProvider = TransportListViewModel_Factory.create(DaggerAppComponent.getPreferencesProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), provideUserShiftProvider, DaggerAppComponent.getUserProvider(DaggerAppComponent.this));
      this.roleViewModelProvider = RoleViewModel_Factory.create(provideUserShiftProvider, DaggerAppComponent.getUserProvider(DaggerAppComponent.this), DaggerAppComponent.getAccountStorageProvider(DaggerAppComponent.this));
      this.phoneReplacementViewModelProvider = PhoneReplacementViewModel_Factory.create(provideUserPhoneSettingsProvider);
      this.phoneSettingsViewModelProvider = PhoneSettingsViewModel_Factory.create(DaggerAppComponent.getUserProvider(DaggerAppComponent.this), provideUserPhoneSettingsProvider);
      this.notificationSettingsViewModelProvider = NotificationSettingsViewModel_Factory.create(DaggerAppComponent.getThemeUtilsProvider(DaggerAppComponent.this), DaggerAppComponent.getPreferencesProvider(DaggerAppComponent.this));
      this.warehouseListViewModelProvider = WarehouseListViewModel_Factory.create(DaggerAppComponent.getUserProvider(DaggerAppComponent.this), provideUserShiftProvider, DaggerAppComponent.getAccountStorageProvider(DaggerAppComponent.this));
      // The hub-picking use cases are built last, and no view model in this method takes them.
      this.postHubPickingBagsUseCaseProvider = PostHubPickingBagsUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      // Finishing hub picking needs both the order data source and the picking-consolidation local
      // repository, so it sits after both.
      this.finishHubPickingTaskUseCaseProvider = FinishHubPickingTaskUseCase_Factory.create(provideOrderDataSourceProvider, providePickingConsolidationLocalRepositoryProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
    }
  }
}
