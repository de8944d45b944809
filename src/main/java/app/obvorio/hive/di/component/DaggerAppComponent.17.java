/*
 * Builds the provider graph that hands use cases and view models to the warehouse, order, supply,
 * write-off and assignment screens. DaggerAppComponent holds app-wide providers: analytics, error
 * interceptor, preferences, account storage, settings and build type. The inner UserComponentImpl
 * holds data sources and account interfaces. The innermost CreateAssignmentActivityComponentImpl
 * combines both in initialize(). There, each factory's create receives the current values of other
 * provider fields, so a dependency must be assigned on an earlier line than its first consumer.
 * Many providers are reused across several view-model factories; the order-task provider alone
 * feeds six of them.
 */
package app.obvorio.hive.di.component;

import app.obvorio.common.data.AccountStorage;
import app.obvorio.common.data.PreferencesStorage;
import app.obvorio.common.data.SettingsDataSource;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;
import app.obvorio.common.interfaces.account.IAccount;
import app.obvorio.common.interfaces.account.IUserPhoneSettings;
import app.obvorio.common.interfaces.account.IUserSettings;
import app.obvorio.common.interfaces.account.IUserShift;
import app.obvorio.feature_shift.data.source.ShiftDataSource;
import app.obvorio.feature_shift.domain.usecase.GetWarehouseListUseCase;
import app.obvorio.feature_shift.domain.usecase.GetWarehouseListUseCase_Factory;
import app.obvorio.feature_shift.presentation.viewmodel.UserShiftViewModel_Factory;
import app.obvorio.featureorder.data.source.OrderDataSource;
import app.obvorio.featureorder.data.source.PickingConsolidationLocalRepository;
import app.obvorio.featureorder.domain.usecase.admin.CancelOrderAdminUseCase;
import app.obvorio.featureorder.domain.usecase.admin.CancelOrderAdminUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.admin.GetOrderCancellationDictionaryUseCase;
import app.obvorio.featureorder.domain.usecase.admin.GetOrderCancellationDictionaryUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.admin.RefuseOrderAdminUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.barcode.GetOrderTaskBarcodeUseCase;
import app.obvorio.featureorder.domain.usecase.barcode.GetOrderTaskBarcodeUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.delivery.GetDeliveryTaskFlowUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.GetDeliveryTaskFlowUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.delivery.PostDeliveryCourierOutUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.PostDeliveryRefuseUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.delivery.PostDeliveryReorderUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.delivery.PostFinishDeliveryTaskUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.delivery.PostFinishOrderDeliveryUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.delivery.PostStartDeliveryTaskUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.hub_picking.FinishHubPickingTaskUseCase;
import app.obvorio.featureorder.domain.usecase.hub_picking.FinishHubPickingTaskUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.hub_picking.GetPickingConsolidationUseCase;
import app.obvorio.featureorder.domain.usecase.hub_picking.GetPickingConsolidationUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.hub_picking.PostHubPickingBagsUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.hub_picking.PostPickingConsolidationUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.hub_picking.PutPickingConsolidationUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.order.PostOversizedProductUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.picking.FinishPackagePickingTaskUseCase;
import app.obvorio.featureorder.domain.usecase.picking.FinishPackagePickingTaskUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.picking.FinishPickingTaskUseCase;
import app.obvorio.featureorder.domain.usecase.picking.FinishPickingTaskUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderBoxPickedUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderItemPickedNoBarcodeUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderItemPickedUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderItemWeightingPickedUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderMarkedPickedUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderOversizedPickedUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderPackagePickedUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderPromoPickedUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.shipping.PostShippingGroupFinishUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.shipping.PostShippingGroupReorderUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.shipping.PostShippingTaskFinishUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.task.CancelOrderTaskUseCase;
import app.obvorio.featureorder.domain.usecase.task.CancelOrderTaskUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.task.GetOrderTaskUseCase;
import app.obvorio.featureorder.domain.usecase.task.GetOrderTaskUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.task.PostOrderTaskItemDeleteUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.task.PostOrderTaskItemEditUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.task.RequestCustomerCommunicationUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.task.StartOrderTaskUseCase_Factory;
import app.obvorio.featureorder.domain.usecase.unpack.FinishUnpackTaskUseCase;
import app.obvorio.featureorder.domain.usecase.unpack.FinishUnpackTaskUseCase_Factory;
import app.obvorio.featureorder.presentation.viewmodel.AdminTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.AdminTaskViewModel_Factory;
import app.obvorio.featureorder.presentation.viewmodel.DeliveryTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.DeliveryTaskViewModel_Factory;
import app.obvorio.featureorder.presentation.viewmodel.HubPickingViewModel;
import app.obvorio.featureorder.presentation.viewmodel.HubPickingViewModel_Factory;
import app.obvorio.featureorder.presentation.viewmodel.PackagePickingTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PackagePickingTaskViewModel_Factory;
import app.obvorio.featureorder.presentation.viewmodel.PackageUnpackTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PackageUnpackTaskViewModel_Factory;
import app.obvorio.featureorder.presentation.viewmodel.PickingTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PickingTaskViewModel_Factory;
import app.obvorio.featureorder.presentation.viewmodel.ShippingTaskViewModel_Factory;
import app.obvorio.featureorder.presentation.viewmodel.UnpackTaskViewModel_Factory;
import app.obvorio.featuresupply.data.SupplyDataSource;
import app.obvorio.featuresupply.domain.usecase.DeleteSupplyProductDefectUseCase;
import app.obvorio.featuresupply.domain.usecase.DeleteSupplyProductDefectUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.GetSuppliesListUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSuppliesListUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.GetSupplyBarcodeUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyBarcodeUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.GetSupplyDefectsDictionaryUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyDefectsDictionaryUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskCompletedUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskCompletedUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskDocumentReasonsUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskDocumentReasonsUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskRefundUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskRefundUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.PostBoxInfoAcceptedUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.PostProductRecordAcceptUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.PostProductRecordPartAddUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.PostProductRecordPartDeleteUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.PostProductRecordPartUpdateDatesUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.PostProductRecordPartUpdateQuantityUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.PostProductsByFilterUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.PostSupplyPackageAcceptUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.PostSupplyPackageCancelUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.PostSupplyProductDefectUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.PostSupplyRecordCancelUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.PostSupplyTaskAddProductUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.PostSupplyTaskCancelUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.PostSupplyTaskDocumentReasonUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.PostSupplyTaskFindUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.PostSupplyTaskFinishUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.PostSupplyTaskReopenUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.PostSupplyTaskStartUseCase_Factory;
import app.obvorio.featuresupply.domain.usecase.RecognizeBarcodePluUseCase_Factory;
import app.obvorio.featuresupply.presentation.viewmodel.SupplyHistoryViewModel_Factory;
import app.obvorio.featuresupply.presentation.viewmodel.SupplyListViewModel_Factory;
import app.obvorio.featuresupply.presentation.viewmodel.SupplyTaskViewModel_Factory;
import app.obvorio.hive.data.source.UserDataSource;
import app.obvorio.hive.domain.usecase.DeletePushTokenUseCase;
import app.obvorio.hive.domain.usecase.DeletePushTokenUseCase_Factory;
import app.obvorio.hive.domain.usecase.RequestLogoutUseCase_Factory;
import app.obvorio.hive.domain.usecase.SendPushTokenUseCase;
import app.obvorio.hive.mediator.UserMediatorImpl_Factory;

import javax.inject.Provider;
import ru.calvotor.darkstore.feature_assignment.di.component.CreateAssignmentActivityComponent;
import ru.calvotor.darkstore.feature_assignment.domain.interfaces.AssignmentRepository;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.GetAssignmentTaskTypesUseCase;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.GetAssignmentTaskTypesUseCase_Factory;
import ru.calvotor.darkstore.featureinventory.domain.repository.InventoryRepository;
import ru.calvotor.darkstore.featureinventory.domain.usecase.StartCustomInventoryTaskUseCase_Factory;
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository;
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductsByIdsUseCase;
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductsByIdsUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetGoodsAccountingActiveTasksUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetGoodsAccountingActiveTasksUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffReasonsByTypeUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffReasonsByTypeUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffReasonsUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffReasonsUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffTaskUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffTaskUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostProductByBarcodeUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffCancelTaskUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffCustomProductPieceUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffCustomProductWeightUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffCustomUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffFrovProductPieceUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffProductPieceUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffTaskFinishUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffTaskStartUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffWeightProductStocksCheckUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.WriteOffDeleteProductUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffProductViewModel_Factory;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskListViewModel_Factory;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskViewModel_Factory;

/**
 * Root component behind AppComponent. Its six provider fields are read by the nested classes
 * through the enclosing instance. Because those classes are inner, not static, every nested
 * component instance is tied to one instance of this class and shares its providers.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Account storage provider. In initialize() it reaches only two consumers: the user-shift view
   * model and the push-token deletion use case.
   */
  private Provider<AccountStorage> provideAccountStorageProvider;

  /**
   * Analytics provider, passed to almost every use case and view model in initialize(). Each view
   * model receives it directly, and most of their use cases receive it as well.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  /**
   * Build type supplied as a plain String. Eight view-model factories take it: picking, delivery,
   * admin, supply task, hub picking, package picking, package unpack and shipping. The unpack view
   * model does not.
   */
  private Provider<String> provideBuildTypeProvider;

  /**
   * Error interceptor provider. Nested code reads it both unqualified and as
   * DaggerAppComponent.this, and both forms name this one field because neither nested class
   * declares its own. It goes only to use cases, never straight to a view model, and three use
   * cases omit it: barcode PLU recognition, push-token deletion and logout.
   */
  private Provider<ErrorInterceptor> provideErrorInterceptorProvider;

  /**
   * Preferences provider, passed to the warehouse-list use case and to eight order-related view
   * models. The supply, write-off and user-shift view models do not receive it.
   */
  private Provider<PreferencesStorage> providePreferencesProvider;

  /**
   * Settings data source. Only the supply-list view model takes it, next to the user mediator.
   */
  private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

  /**
   * Middle component holding data sources and account interfaces for the feature code. The
   * activity component nested inside it reads these fields by unqualified name.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Read only by the delivery view model factory, which takes it as its eighth argument. Unlike
     * the other delivery use cases, it is held at this level rather than assigned in initialize().
     */
    private Provider<PostDeliveryCourierOutUseCase> postDeliveryCourierOutUseCaseProvider;

    /**
     * Assignment repository. Only the task-types use case at the end of initialize() reads it.
     */
    private Provider<AssignmentRepository> provideAssignmentRepositoryProvider;

    /**
     * Inventory repository. The active goods-accounting lookup reads it together with the
     * write-off repository, and the custom inventory start use case reads it alone.
     */
    private Provider<InventoryRepository> provideInventoryRepositoryProvider;

    /**
     * Order data source behind nearly all order, picking, delivery, shipping and admin use cases.
     * The order-task barcode use case is built without it.
     */
    private Provider<OrderDataSource> provideOrderDataSourceProvider;

    /**
     * Local picking-consolidation store. The get and put consolidation use cases and the
     * hub-picking finish use case read it. The post consolidation use case goes to the order data
     * source instead.
     */
    private Provider<PickingConsolidationLocalRepository>
        providePickingConsolidationLocalRepositoryProvider;

    /**
     * Product repository. Product lookup by ids reads it, and so does the product-by-barcode use
     * case, paired with the write-off repository.
     */
    private Provider<ProductRepository> provideProductRepositoryProvider;

    /**
     * Shift source. Its two readers are the customer-communication use case and the warehouse-list
     * use case.
     */
    private Provider<ShiftDataSource> provideShiftSourceProvider;

    /**
     * Supply data source behind every supply use case except barcode PLU recognition, which is
     * built from analytics alone.
     */
    private Provider<SupplyDataSource> provideSupplyDataSourceProvider;

    /**
     * Phone settings. The customer-communication use case takes them, as do all order view models,
     * from picking through shipping, and the user-shift view model.
     */
    private Provider<IUserPhoneSettings> provideUserPhoneSettingsProvider;

    /**
     * Account provider. It is passed near the end of most view-model argument lists and to the
     * warehouse-list use case.
     */
    private Provider<IAccount> provideUserProvider;

    /**
     * User settings reach only three view models: delivery, supply task and shipping.
     */
    private Provider<IUserSettings> provideUserSettingsProvider;

    /**
     * User shift. The customer-communication use case takes it, as do seven order view models; the
     * admin view model does not.
     */
    private Provider<IUserShift> provideUserShiftProvider;

    /**
     * User source, read by the push-token deletion use case and the logout use case.
     */
    private Provider<UserDataSource> provideUserSourceProvider;

    /**
     * Write-off repository. Every write-off use case reads it, and so does the goods-accounting
     * active-task lookup.
     */
    private Provider<WriteOffRepository> provideWriteOffRepositoryProvider;

    /**
     * Push-token sending provider. It reaches the user mediator factory through an explicit
     * UserComponentImpl.this qualifier rather than being built in initialize().
     */
    private Provider<SendPushTokenUseCase> sendPushTokenUseCaseProvider;

    /**
     * Innermost component. As an inner class of an inner class, it reads fields of both enclosing
     * instances, and its initialize() fills every use-case and view-model provider from them.
     */
    private final class CreateAssignmentActivityComponentImpl
        implements CreateAssignmentActivityComponent {
      /**
       * Built from the admin cancel and refuse use cases plus the shared customer-communication
       * and cancellation-dictionary providers.
       */
      private Provider<AdminTaskViewModel> adminTaskViewModelProvider;

      private Provider<CancelOrderAdminUseCase> cancelOrderAdminUseCaseProvider;

      /**
       * Shared by the picking, delivery, hub-picking and package-picking view models, so each of
       * those factories must be created after it is assigned.
       */
      private Provider<CancelOrderTaskUseCase> cancelOrderTaskUseCaseProvider;

      /**
       * No view model consumes this directly. The user mediator wraps it, and the supply-list view
       * model receives that mediator.
       */
      private Provider<DeletePushTokenUseCase> deletePushTokenUseCaseProvider;

      private Provider<DeleteSupplyProductDefectUseCase>
          deleteSupplyProductDefectUseCaseProvider;

      /**
       * Combines delivery use cases with the item edit, item delete and cancel providers from the
       * picking section.
       */
      private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;

      /**
       * Unlike the picking and package-picking finish use cases, this one also reads the local
       * consolidation store.
       */
      private Provider<FinishHubPickingTaskUseCase> finishHubPickingTaskUseCaseProvider;

      private Provider<FinishPackagePickingTaskUseCase>
          finishPackagePickingTaskUseCaseProvider;

      private Provider<FinishPickingTaskUseCase> finishPickingTaskUseCaseProvider;

      /**
       * Shared by the unpack and package-unpack view models, which both finish through it.
       */
      private Provider<FinishUnpackTaskUseCase> finishUnpackTaskUseCaseProvider;

      private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

      private Provider<GetDeliveryTaskFlowUseCase> getDeliveryTaskFlowUseCaseProvider;

      private Provider<GetGoodsAccountingActiveTasksUseCase>
          getGoodsAccountingActiveTasksUseCaseProvider;

      /**
       * Five view models depend on it: picking, delivery, admin, hub picking and package picking.
       */
      private Provider<GetOrderCancellationDictionaryUseCase>
          getOrderCancellationDictionaryUseCaseProvider;

      /**
       * Built without any data source. It feeds the picking, unpack, hub-picking, package-picking
       * and package-unpack view models.
       */
      private Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider;

      /**
       * The most reused provider here: it is the first argument of the picking, unpack,
       * hub-picking, package-picking, package-unpack and shipping view models.
       */
      private Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider;

      /**
       * Shared by picking and hub picking. Both of them take the put and post consolidation
       * providers right after it.
       */
      private Provider<GetPickingConsolidationUseCase> getPickingConsolidationUseCaseProvider;

      /**
       * Serves two features: the supply task view model and the write-off product view model.
       */
      private Provider<GetProductsByIdsUseCase> getProductsByIdsUseCaseProvider;

      private Provider<GetSuppliesListUseCase> getSuppliesListUseCaseProvider;

      private Provider<GetSupplyBarcodeUseCase> getSupplyBarcodeUseCaseProvider;

      private Provider<GetSupplyDefectsDictionaryUseCase>
          getSupplyDefectsDictionaryUseCaseProvider;

      private Provider<GetSupplyTaskCompletedUseCase> getSupplyTaskCompletedUseCaseProvider;

      /**
       * Read only by the supply-list view model.
       */
      private Provider<GetSupplyTaskDocumentReasonsUseCase>
          getSupplyTaskDocumentReasonsUseCaseProvider;

      private Provider<GetSupplyTaskRefundUseCase> getSupplyTaskRefundUseCaseProvider;

      private Provider<GetSupplyTaskUseCase> getSupplyTaskUseCaseProvider;

      /**
       * Feeds only the user-shift view model.
       */
      private Provider<GetWarehouseListUseCase> getWarehouseListUseCaseProvider;

      private Provider<GetWriteOffReasonsByTypeUseCase>
          getWriteOffReasonsByTypeUseCaseProvider;

      private Provider<GetWriteOffReasonsUseCase> getWriteOffReasonsUseCaseProvider;

      /**
       * Used by both the write-off task view model and the write-off product view model.
       */
      private Provider<GetWriteOffTaskUseCase> getWriteOffTaskUseCaseProvider;

      private Provider<HubPickingViewModel> hubPickingViewModelProvider;

      private Provider<PackagePickingTaskViewModel> packagePickingTaskViewModelProvider;

      private Provider<PackageUnpackTaskViewModel> packageUnpackTaskViewModelProvider;

      /**
       * Built from 26 providers, the longest argument list in initialize().
       */
      private Provider<PickingTaskViewModel> pickingTaskViewModelProvider;

      /**
       * Assigns the provider fields in dependency order. Each create call reads its argument
       * fields when that line runs, so a field assigned later is passed with whatever it held
       * then, which is null for an unassigned reference. Moving a view-model line above the
       * use-case lines it consumes therefore hands that factory a null provider. Nothing in this
       * method wraps the results in a caching provider.
       */
      private void initialize() {
        // Unqualified names resolve to the nearest enclosing class that declares them. The order
        // data source comes from UserComponentImpl, and the error interceptor comes from
        // DaggerAppComponent, since neither nested class declares that field.
        this.getOrderTaskUseCaseProvider = GetOrderTaskUseCase_Factory.create(provideOrderDataSourceProvider,
            provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Reused by five view models: picking, unpack, hub picking, package picking and package
        // unpack. Shipping starts through the delivery start use case instead.
        this.startOrderTaskUseCaseProvider = StartOrderTaskUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // This line and the following pick variants all take the same triple: order source, error
        // interceptor and analytics.
        this.postOrderItemPickedUseCaseProvider = PostOrderItemPickedUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postOrderItemPickedNoBarcodeUseCaseProvider = PostOrderItemPickedNoBarcodeUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // The picking and unpack view models take this provider before the weighting variant,
        // while hub picking takes the weighting variant first.
        this.postOrderMarkedPickedUseCaseProvider = PostOrderMarkedPickedUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postOrderItemWeightingPickedUseCaseProvider = PostOrderItemWeightingPickedUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Consumed by the picking and hub-picking view models only.
        this.postOrderPromoPickedUseCaseProvider = PostOrderPromoPickedUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Only the picking view model takes the box and oversized pick providers; hub picking
        // omits both.
        this.postOrderBoxPickedUseCaseProvider = PostOrderBoxPickedUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postOrderOversizedPickedUseCaseProvider = PostOrderOversizedPickedUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Takes only the error interceptor and analytics, with no data source.
        this.getOrderTaskBarcodeUseCaseProvider = GetOrderTaskBarcodeUseCase_Factory.create(provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // A separate provider from the oversized pick variant two lines up. Picking and hub
        // picking both take it.
        this.postOversizedProductUseCaseProvider = PostOversizedProductUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Reads the local consolidation store rather than the order source, and so does the put
        // variant on the next line.
        this.getPickingConsolidationUseCaseProvider = GetPickingConsolidationUseCase_Factory.create(providePickingConsolidationLocalRepositoryProvider, provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.putPickingConsolidationUseCaseProvider = PutPickingConsolidationUseCase_Factory.create(providePickingConsolidationLocalRepositoryProvider, provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // The post consolidation variant goes to the order data source, unlike the get and put
        // variants just above.
        this.postPickingConsolidationUseCaseProvider = PostPickingConsolidationUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Item edit and delete are shared by the picking, delivery and hub-picking view models.
        this.postOrderTaskItemEditUseCaseProvider = PostOrderTaskItemEditUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postOrderTaskItemDeleteUseCaseProvider = PostOrderTaskItemDeleteUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Only the picking view model finishes through this. Hub picking and package picking each
        // get their own finish use case further down.
        this.finishPickingTaskUseCaseProvider = FinishPickingTaskUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.cancelOrderTaskUseCaseProvider = CancelOrderTaskUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Six arguments. It is the only use case combining the order source with the shift source,
        // user shift and phone settings. Eight view models reuse it, so it must stay above every
        // one of them.
        this.requestCustomerCommunicationUseCaseProvider = RequestCustomerCommunicationUseCase_Factory.create(provideOrderDataSourceProvider, provideShiftSourceProvider, provideUserShiftProvider, provideUserPhoneSettingsProvider, provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.getOrderCancellationDictionaryUseCaseProvider = GetOrderCancellationDictionaryUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Arguments are positional and must follow the factory's parameter order. Here that is 20
        // use-case providers, then analytics, preferences, phone settings, build type, account and
        // shift, 26 in all. The compiler catches a type mismatch, but two providers of the same
        // type swapped would compile unnoticed.
        this.pickingTaskViewModelProvider = PickingTaskViewModel_Factory.create(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postOrderItemPickedUseCaseProvider, postOrderItemPickedNoBarcodeUseCaseProvider, postOrderMarkedPickedUseCaseProvider, postOrderItemWeightingPickedUseCaseProvider, postOrderPromoPickedUseCaseProvider, postOrderBoxPickedUseCaseProvider, postOrderOversizedPickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, postOversizedProductUseCaseProvider, getPickingConsolidationUseCaseProvider, putPickingConsolidationUseCaseProvider, postPickingConsolidationUseCaseProvider, postOrderTaskItemEditUseCaseProvider, postOrderTaskItemDeleteUseCaseProvider, finishPickingTaskUseCaseProvider, cancelOrderTaskUseCaseProvider, requestCustomerCommunicationUseCaseProvider, getOrderCancellationDictionaryUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.this.providePreferencesProvider, provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, provideUserProvider, provideUserShiftProvider);
        // Delivery use cases start here. Each takes the same order-source, error-interceptor and
        // analytics triple.
        this.getDeliveryTaskFlowUseCaseProvider = GetDeliveryTaskFlowUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Also passed to the shipping view model, so this line must precede it.
        this.postStartDeliveryTaskUseCaseProvider = PostStartDeliveryTaskUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postFinishDeliveryTaskUseCaseProvider = PostFinishDeliveryTaskUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postFinishOrderDeliveryUseCaseProvider = PostFinishOrderDeliveryUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postDeliveryReorderUseCaseProvider = PostDeliveryReorderUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Like the delivery start use case, this refuse provider is reused by the shipping view
        // model.
        this.postDeliveryRefuseUseCaseProvider = PostDeliveryRefuseUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // 19 arguments. The trailing app-wide providers run analytics, user settings, phone
        // settings, build type, preferences, whereas picking puts preferences before build type.
        // Copy each factory's own order rather than a neighbour's.
        this.deliveryTaskViewModelProvider = DeliveryTaskViewModel_Factory.create(getDeliveryTaskFlowUseCaseProvider, postStartDeliveryTaskUseCaseProvider, postFinishDeliveryTaskUseCaseProvider, postOrderTaskItemEditUseCaseProvider, postOrderTaskItemDeleteUseCaseProvider, postFinishOrderDeliveryUseCaseProvider, cancelOrderTaskUseCaseProvider, postDeliveryCourierOutUseCaseProvider, requestCustomerCommunicationUseCaseProvider, postDeliveryReorderUseCaseProvider, postDeliveryRefuseUseCaseProvider, getOrderCancellationDictionaryUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, provideUserSettingsProvider, provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, DaggerAppComponent.this.providePreferencesProvider, provideUserProvider, provideUserShiftProvider);
        // Shared by the unpack and package-unpack view models.
        this.finishUnpackTaskUseCaseProvider = FinishUnpackTaskUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // 13 arguments. It takes a subset of the picking use cases, without the no-barcode, promo,
        // box, cancel or dictionary providers, and finishes through the unpack finish use case.
        this.unpackTaskViewModelProvider = UnpackTaskViewModel_Factory.create(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postOrderItemPickedUseCaseProvider, postOrderMarkedPickedUseCaseProvider, postOrderItemWeightingPickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, finishUnpackTaskUseCaseProvider, requestCustomerCommunicationUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, provideUserPhoneSettingsProvider, DaggerAppComponent.this.providePreferencesProvider, provideUserProvider, provideUserShiftProvider);
        // Admin cancel and refuse use cases; only the admin view model reads them.
        this.cancelOrderAdminUseCaseProvider = CancelOrderAdminUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.refuseOrderAdminUseCaseProvider = RefuseOrderAdminUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Nine arguments. Unlike the order-task view models, it takes no user shift.
        this.adminTaskViewModelProvider = AdminTaskViewModel_Factory.create(cancelOrderAdminUseCaseProvider, refuseOrderAdminUseCaseProvider, requestCustomerCommunicationUseCaseProvider, getOrderCancellationDictionaryUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, DaggerAppComponent.this.providePreferencesProvider, provideUserProvider);
        // Argument order differs from the other use cases: analytics comes first and the error
        // interceptor last. The qualified error interceptor is the same field read unqualified at
        // the start of the method.
        this.getWarehouseListUseCaseProvider = GetWarehouseListUseCase_Factory.create(DaggerAppComponent.this.provideAnalyticsProvider, provideUserProvider, provideShiftSourceProvider, DaggerAppComponent.this.providePreferencesProvider, DaggerAppComponent.this.provideErrorInterceptorProvider);
        // The only view model that receives the account storage.
        this.userShiftViewModelProvider = UserShiftViewModel_Factory.create(getWarehouseListUseCaseProvider, provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideAccountStorageProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // From here on, every error-interceptor and analytics reference is written with the
        // DaggerAppComponent.this qualifier.
        this.getSupplyTaskUseCaseProvider = GetSupplyTaskUseCase_Factory.create(provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.getSupplyBarcodeUseCaseProvider = GetSupplyBarcodeUseCase_Factory.create(provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Start, finish and cancel of a supply task all go through the supply source and all feed
        // only the supply task view model.
        this.postSupplyTaskStartUseCaseProvider = PostSupplyTaskStartUseCase_Factory.create(provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postSupplyTaskFinishUseCaseProvider = PostSupplyTaskFinishUseCase_Factory.create(provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postSupplyTaskCancelUseCaseProvider = PostSupplyTaskCancelUseCase_Factory.create(provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // The record-part add, quantity, dates and delete use cases feed only the supply task view
        // model, in that order.
        this.postProductRecordPartAddUseCaseProvider = PostProductRecordPartAddUseCase_Factory.create(provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postProductRecordPartUpdateQuantityUseCaseProvider = PostProductRecordPartUpdateQuantityUseCase_Factory.create(provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postProductRecordPartUpdateDatesUseCaseProvider = PostProductRecordPartUpdateDatesUseCase_Factory.create(provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postProductRecordPartDeleteUseCaseProvider = PostProductRecordPartDeleteUseCase_Factory.create(provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postProductRecordAcceptUseCaseProvider = PostProductRecordAcceptUseCase_Factory.create(provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.getSupplyDefectsDictionaryUseCaseProvider = GetSupplyDefectsDictionaryUseCase_Factory.create(provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postSupplyTaskAddProductUseCaseProvider = PostSupplyTaskAddProductUseCase_Factory.create(provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postBoxInfoAcceptedUseCaseProvider = PostBoxInfoAcceptedUseCase_Factory.create(provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postSupplyRecordCancelUseCaseProvider = PostSupplyRecordCancelUseCase_Factory.create(provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postSupplyProductDefectUseCaseProvider = PostSupplyProductDefectUseCase_Factory.create(provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postSupplyPackageAcceptUseCaseProvider = PostSupplyPackageAcceptUseCase_Factory.create(provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postSupplyPackageCancelUseCaseProvider = PostSupplyPackageCancelUseCase_Factory.create(provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.getSupplyTaskRefundUseCaseProvider = GetSupplyTaskRefundUseCase_Factory.create(provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.deleteSupplyProductDefectUseCaseProvider = DeleteSupplyProductDefectUseCase_Factory.create(provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Built from analytics alone, with neither a data source nor an error interceptor.
        this.recognizeBarcodePluUseCaseProvider = RecognizeBarcodePluUseCase_Factory.create(DaggerAppComponent.this.provideAnalyticsProvider);
        this.postProductsByFilterUseCaseProvider = PostProductsByFilterUseCase_Factory.create(provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Reads the product repository instead of the supply source. Its provider is reused later
        // by the write-off product view model.
        this.getProductsByIdsUseCaseProvider = GetProductsByIdsUseCase_Factory.create(provideProductRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // 25 arguments: 22 use-case providers followed by build type, analytics and user settings.
        this.supplyTaskViewModelProvider = SupplyTaskViewModel_Factory.create(getSupplyTaskUseCaseProvider, getSupplyBarcodeUseCaseProvider, postSupplyTaskStartUseCaseProvider, postSupplyTaskFinishUseCaseProvider, postSupplyTaskCancelUseCaseProvider, postProductRecordPartAddUseCaseProvider, postProductRecordPartUpdateQuantityUseCaseProvider, postProductRecordPartUpdateDatesUseCaseProvider, postProductRecordPartDeleteUseCaseProvider, postProductRecordAcceptUseCaseProvider, getSupplyDefectsDictionaryUseCaseProvider, postSupplyTaskAddProductUseCaseProvider, postBoxInfoAcceptedUseCaseProvider, postSupplyRecordCancelUseCaseProvider, postSupplyProductDefectUseCaseProvider, postSupplyPackageAcceptUseCaseProvider, postSupplyPackageCancelUseCaseProvider, getSupplyTaskRefundUseCaseProvider, deleteSupplyProductDefectUseCaseProvider, recognizeBarcodePluUseCaseProvider, postProductsByFilterUseCaseProvider, getProductsByIdsUseCaseProvider, DaggerAppComponent.this.provideBuildTypeProvider, DaggerAppComponent.this.provideAnalyticsProvider, provideUserSettingsProvider);
        this.getSuppliesListUseCaseProvider = GetSuppliesListUseCase_Factory.create(provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // The find use case is shared by the supply list and supply history view models.
        this.postSupplyTaskFindUseCaseProvider = PostSupplyTaskFindUseCase_Factory.create(provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.getSupplyTaskDocumentReasonsUseCaseProvider = GetSupplyTaskDocumentReasonsUseCase_Factory.create(provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postSupplyTaskDocumentReasonUseCaseProvider = PostSupplyTaskDocumentReasonUseCase_Factory.create(provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Takes the user source, account storage and analytics, but no error interceptor.
        this.deletePushTokenUseCaseProvider = DeletePushTokenUseCase_Factory.create(provideUserSourceProvider, DaggerAppComponent.this.provideAccountStorageProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Logout needs only the user source and analytics.
        this.requestLogoutUseCaseProvider = RequestLogoutUseCase_Factory.create(provideUserSourceProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // The mediator combines push-token sending from the middle component with the deletion and
        // logout providers from the two previous lines, so those lines must stay above it.
        this.userMediatorImplProvider = UserMediatorImpl_Factory.create(UserComponentImpl.this.sendPushTokenUseCaseProvider, deletePushTokenUseCaseProvider, requestLogoutUseCaseProvider);
        // Eight arguments. It is the only view model taking the user mediator and the settings
        // data source.
        this.supplyListViewModelProvider = SupplyListViewModel_Factory.create(getSuppliesListUseCaseProvider, postSupplyTaskFindUseCaseProvider, getSupplyTaskDocumentReasonsUseCaseProvider, postSupplyTaskDocumentReasonUseCaseProvider, userMediatorImplProvider, DaggerAppComponent.this.provideSettingsDataSourceProvider, DaggerAppComponent.this.provideAnalyticsProvider, provideUserProvider);
        this.getSupplyTaskCompletedUseCaseProvider = GetSupplyTaskCompletedUseCase_Factory.create(provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postSupplyTaskReopenUseCaseProvider = PostSupplyTaskReopenUseCase_Factory.create(provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Five arguments. It reuses the find provider from the supply-list section.
        this.supplyHistoryViewModelProvider = SupplyHistoryViewModel_Factory.create(getSupplyTaskCompletedUseCaseProvider, postSupplyTaskFindUseCaseProvider, postSupplyTaskReopenUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, provideUserProvider);
        // The bags use case feeds only the hub-picking view model.
        this.postHubPickingBagsUseCaseProvider = PostHubPickingBagsUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Reads both the order source and the local consolidation store, as the field comment
        // notes.
        this.finishHubPickingTaskUseCaseProvider = FinishHubPickingTaskUseCase_Factory.create(provideOrderDataSourceProvider, providePickingConsolidationLocalRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // 25 arguments. Positions five and six hold the weighting variant then the marked variant,
        // the reverse of the picking factory. Argument order follows each factory's own parameter
        // list, not a shared pattern.
        this.hubPickingViewModelProvider = HubPickingViewModel_Factory.create(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postOrderItemPickedUseCaseProvider, postOrderItemPickedNoBarcodeUseCaseProvider, postOrderItemWeightingPickedUseCaseProvider, postOrderMarkedPickedUseCaseProvider, postOrderPromoPickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, postOversizedProductUseCaseProvider, postHubPickingBagsUseCaseProvider, getPickingConsolidationUseCaseProvider, putPickingConsolidationUseCaseProvider, postPickingConsolidationUseCaseProvider, postOrderTaskItemEditUseCaseProvider, postOrderTaskItemDeleteUseCaseProvider, finishHubPickingTaskUseCaseProvider, cancelOrderTaskUseCaseProvider, requestCustomerCommunicationUseCaseProvider, getOrderCancellationDictionaryUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.this.providePreferencesProvider, provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, provideUserProvider, provideUserShiftProvider);
        // The package pick variant is shared by the package-picking and package-unpack view
        // models.
        this.postOrderPackagePickedUseCaseProvider = PostOrderPackagePickedUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.finishPackagePickingTaskUseCaseProvider = FinishPackagePickingTaskUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // 14 arguments, finishing through the package-picking finish use case.
        this.packagePickingTaskViewModelProvider = PackagePickingTaskViewModel_Factory.create(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postOrderPackagePickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, finishPackagePickingTaskUseCaseProvider, cancelOrderTaskUseCaseProvider, requestCustomerCommunicationUseCaseProvider, getOrderCancellationDictionaryUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.this.providePreferencesProvider, provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, provideUserProvider, provideUserShiftProvider);
        // 12 arguments. It reuses the package pick provider but finishes through the unpack finish
        // use case, not the package-picking one.
        this.packageUnpackTaskViewModelProvider = PackageUnpackTaskViewModel_Factory.create(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postOrderPackagePickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, finishUnpackTaskUseCaseProvider, requestCustomerCommunicationUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.this.providePreferencesProvider, provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, provideUserProvider, provideUserShiftProvider);
        // Shipping use cases on this and the next two lines feed only the shipping view model.
        this.postShippingTaskFinishUseCaseProvider = PostShippingTaskFinishUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postShippingGroupReorderUseCaseProvider = PostShippingGroupReorderUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postShippingGroupFinishUseCaseProvider = PostShippingGroupFinishUseCase_Factory.create(provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // 14 arguments. It draws start and refuse providers from the delivery section and the
        // order-task provider from the picking section, so all three lines must stay above it.
        this.shippingTaskViewModelProvider = ShippingTaskViewModel_Factory.create(getOrderTaskUseCaseProvider, postStartDeliveryTaskUseCaseProvider, postShippingTaskFinishUseCaseProvider, postDeliveryRefuseUseCaseProvider, requestCustomerCommunicationUseCaseProvider, postShippingGroupReorderUseCaseProvider, postShippingGroupFinishUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, provideUserSettingsProvider, provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, DaggerAppComponent.this.providePreferencesProvider, provideUserProvider, provideUserShiftProvider);
        // Reads two repositories, write-off and inventory, and sits ahead of the write-off task
        // list view model that needs it.
        this.getGoodsAccountingActiveTasksUseCaseProvider = GetGoodsAccountingActiveTasksUseCase_Factory.create(provideWriteOffRepositoryProvider, provideInventoryRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postWriteOffCustomUseCaseProvider = PostWriteOffCustomUseCase_Factory.create(provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Inventory start use case, consumed only by the write-off task list view model.
        this.startCustomInventoryTaskUseCaseProvider = StartCustomInventoryTaskUseCase_Factory.create(provideInventoryRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Five arguments: three use cases mixing write-off and inventory, then analytics and
        // account.
        this.writeOffTaskListViewModelProvider = WriteOffTaskListViewModel_Factory.create(getGoodsAccountingActiveTasksUseCaseProvider, postWriteOffCustomUseCaseProvider, startCustomInventoryTaskUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, provideUserProvider);
        this.getWriteOffTaskUseCaseProvider = GetWriteOffTaskUseCase_Factory.create(provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Reads the product repository alongside the write-off repository. Its provider is reused
        // by the write-off product view model.
        this.postProductByBarcodeUseCaseProvider = PostProductByBarcodeUseCase_Factory.create(provideWriteOffRepositoryProvider, provideProductRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postWriteOffTaskStartUseCaseProvider = PostWriteOffTaskStartUseCase_Factory.create(provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postWriteOffTaskFinishUseCaseProvider = PostWriteOffTaskFinishUseCase_Factory.create(provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postWriteOffCancelTaskUseCaseProvider = PostWriteOffCancelTaskUseCase_Factory.create(provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Seven arguments: the get, by-barcode, start, finish and cancel use cases, then analytics
        // and account.
        this.writeOffTaskViewModelProvider = WriteOffTaskViewModel_Factory.create(getWriteOffTaskUseCaseProvider, postProductByBarcodeUseCaseProvider, postWriteOffTaskStartUseCaseProvider, postWriteOffTaskFinishUseCaseProvider, postWriteOffCancelTaskUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, provideUserProvider);
        // Reasons lookups on this and the next line feed only the write-off product view model.
        this.getWriteOffReasonsUseCaseProvider = GetWriteOffReasonsUseCase_Factory.create(provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.getWriteOffReasonsByTypeUseCaseProvider = GetWriteOffReasonsByTypeUseCase_Factory.create(provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // The piece, custom piece, custom weight, stocks-check and delete variants that follow all
        // take the same write-off repository triple.
        this.postWriteOffProductPieceUseCaseProvider = PostWriteOffProductPieceUseCase_Factory.create(provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postWriteOffFrovProductPieceUseCaseProvider = PostWriteOffFrovProductPieceUseCase_Factory.create(provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postWriteOffCustomProductPieceUseCaseProvider = PostWriteOffCustomProductPieceUseCase_Factory.create(provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postWriteOffCustomProductWeightUseCaseProvider = PostWriteOffCustomProductWeightUseCase_Factory.create(provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postWriteOffWeightProductStocksCheckUseCaseProvider = PostWriteOffWeightProductStocksCheckUseCase_Factory.create(provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.writeOffDeleteProductUseCaseProvider = WriteOffDeleteProductUseCase_Factory.create(provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // 13 arguments. It reuses the task, product-by-barcode and product-by-ids providers built
        // earlier, so those lines must remain above it.
        this.writeOffProductViewModelProvider = WriteOffProductViewModel_Factory.create(getWriteOffTaskUseCaseProvider, getProductsByIdsUseCaseProvider, getWriteOffReasonsUseCaseProvider, getWriteOffReasonsByTypeUseCaseProvider, postWriteOffProductPieceUseCaseProvider, postWriteOffFrovProductPieceUseCaseProvider, postWriteOffCustomProductPieceUseCaseProvider, postWriteOffCustomProductWeightUseCaseProvider, postWriteOffWeightProductStocksCheckUseCaseProvider, postProductByBarcodeUseCaseProvider, writeOffDeleteProductUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, provideUserProvider);
        // Nothing later in initialize() reads this provider. It depends only on
        // enclosing-component fields, not on earlier lines of this method.
        this.getAssignmentTaskTypesUseCaseProvider = GetAssignmentTaskTypesUseCase_Factory.create(provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
      }
    }
  }
}
