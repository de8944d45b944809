/*
 * Builds a three-level graph of javax.inject providers. The outer component holds app-wide
 * providers such as analytics, error interception, preferences and build type. The inner user
 * component adds per-user data sources and account views. The innermost hub-picking activity
 * component links use cases and view models for order picking, delivery, unpacking, admin actions,
 * shifts, supplies, write-offs and assignments. Every create call in initialize receives
 * providers, not built objects, and stores its result in a field that later calls read. A field's
 * current value is passed at each call, so each provider must be assigned before any line that
 * hands it on.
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
import app.obvorio.featureorder.di.component.HubPickingActivityComponent;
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
 * Top-level component. Its six provider fields hold app-wide dependencies. Every nested user and
 * activity component reads them through its implicit outer reference instead of receiving copies.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Account storage provider. The shift view model and push-token deletion both take it, so they
   * work from the same storage provider.
   */
  private Provider<AccountStorage> provideAccountStorageProvider;

  /**
   * Analytics provider, handed to nearly every use case and view model below.
   * RecognizeBarcodePluUseCase takes it and nothing else.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  /**
   * Build-type String provider. The picking, delivery, admin, supply task, hub picking, package
   * picking, package unpack and shipping view models receive it. The unpack, supply list, supply
   * history, write-off and shift view models do not.
   */
  private Provider<String> provideBuildTypeProvider;

  /**
   * Error interceptor, passed next to analytics to almost every data-backed use case. Position
   * differs by factory: most take it second to last, while the warehouse-list factory takes it
   * last, so each call must match its own factory's parameter order.
   */
  private Provider<ErrorInterceptor> provideErrorInterceptorProvider;

  /**
   * Preferences provider. The warehouse-list use case and the picking, delivery, unpack, admin,
   * hub picking, package picking, package unpack and shipping view models read it. The supply and
   * write-off view models do not.
   */
  private Provider<PreferencesStorage> providePreferencesProvider;

  /**
   * Settings data source. Within initialize, only the supply list view model takes it.
   */
  private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

  /**
   * User-level component. It is non-static, so it holds an implicit reference to the app
   * component. Its fields hold data sources and account views that the activity component below
   * wires into use cases and view models.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Courier-out use case provider kept at user level. Initialize passes it straight into the
     * delivery view model without wrapping it in another factory, so this field must hold its
     * provider before initialize runs, or the view model factory receives null.
     */
    private Provider<PostDeliveryCourierOutUseCase> postDeliveryCourierOutUseCaseProvider;

    /**
     * Assignment repository. In initialize, only the assignment task-types use case consumes it.
     */
    private Provider<AssignmentRepository> provideAssignmentRepositoryProvider;

    /**
     * Inventory repository. Both the goods-accounting active-tasks use case and the custom
     * inventory start use case take it.
     */
    private Provider<InventoryRepository> provideInventoryRepositoryProvider;

    /**
     * Order data source behind most order-side use cases in initialize. The order-task barcode use
     * case is the exception and takes only the error interceptor and analytics.
     */
    private Provider<OrderDataSource> provideOrderDataSourceProvider;

    /**
     * Local picking-consolidation repository. The get and put consolidation use cases read it,
     * while the post consolidation use case goes to the order data source instead. The hub-picking
     * finish use case takes both.
     */
    private Provider<PickingConsolidationLocalRepository> providePickingConsolidationLocalRepositoryProvider;

    /**
     * Product repository. The get-products-by-ids use case uses it alone; the write-off
     * product-by-barcode use case pairs it with the write-off repository.
     */
    private Provider<ProductRepository> provideProductRepositoryProvider;

    /**
     * Shift source. Customer-communication requests and the warehouse-list use case read it.
     */
    private Provider<ShiftDataSource> provideShiftSourceProvider;

    /**
     * Supply data source behind every supply use case in initialize except
     * RecognizeBarcodePluUseCase, which takes only analytics.
     */
    private Provider<SupplyDataSource> provideSupplyDataSourceProvider;

    /**
     * Phone settings of the user. Customer-communication requests, the shift view model and all
     * eight order-side task view models receive it.
     */
    private Provider<IUserPhoneSettings> provideUserPhoneSettingsProvider;

    /**
     * Account provider. It reaches most view models, but among use cases in initialize only the
     * warehouse-list use case takes it.
     */
    private Provider<IAccount> provideUserProvider;

    /**
     * User settings. Only the delivery, supply task and shipping view models take it.
     */
    private Provider<IUserSettings> provideUserSettingsProvider;

    /**
     * User shift. Customer-communication requests take it, as do every order-side task view model
     * except the admin one, which is built without it.
     */
    private Provider<IUserShift> provideUserShiftProvider;

    /**
     * User data source, shared by the push-token deletion and logout use cases.
     */
    private Provider<UserDataSource> provideUserSourceProvider;

    /**
     * Write-off repository behind every write-off use case, and also behind the goods-accounting
     * active-tasks use case.
     */
    private Provider<WriteOffRepository> provideWriteOffRepositoryProvider;

    /**
     * Push-token sending use case held at user level. The user mediator reads it through a
     * qualified reference to this enclosing instance.
     */
    private Provider<SendPushTokenUseCase> sendPushTokenUseCaseProvider;

    /**
     * Activity-level component nested inside the user component. It reads both enclosing levels'
     * providers directly and keeps its own fields for use cases and view models, all filled by
     * initialize.
     */
    private final class HubPickingActivityComponentImpl implements HubPickingActivityComponent {
      /**
       * Admin task view model, built from the admin cancel and refuse use cases plus shared
       * communication and dictionary providers.
       */
      private Provider<AdminTaskViewModel> adminTaskViewModelProvider;

      private Provider<CancelOrderAdminUseCase> cancelOrderAdminUseCaseProvider;

      private Provider<CancelOrderTaskUseCase> cancelOrderTaskUseCaseProvider;

      private Provider<DeletePushTokenUseCase> deletePushTokenUseCaseProvider;

      private Provider<DeleteSupplyProductDefectUseCase> deleteSupplyProductDefectUseCaseProvider;

      private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;

      /**
       * Hub-picking finish. Unlike the other finish use cases, its factory also takes the local
       * consolidation repository.
       */
      private Provider<FinishHubPickingTaskUseCase> finishHubPickingTaskUseCaseProvider;

      private Provider<FinishPackagePickingTaskUseCase> finishPackagePickingTaskUseCaseProvider;

      private Provider<FinishPickingTaskUseCase> finishPickingTaskUseCaseProvider;

      private Provider<FinishUnpackTaskUseCase> finishUnpackTaskUseCaseProvider;

      /**
       * Assignment task types. The assignment repository is its only domain source.
       */
      private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

      private Provider<GetDeliveryTaskFlowUseCase> getDeliveryTaskFlowUseCaseProvider;

      private Provider<GetGoodsAccountingActiveTasksUseCase> getGoodsAccountingActiveTasksUseCaseProvider;

      private Provider<GetOrderCancellationDictionaryUseCase> getOrderCancellationDictionaryUseCaseProvider;

      /**
       * Order-task barcode lookup. It has no data source and is shared by the picking, unpack, hub
       * picking and package view models.
       */
      private Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider;

      /**
       * Order task lookup. The same provider goes to the picking, unpack, hub picking, package
       * picking, package unpack and shipping view models.
       */
      private Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider;

      private Provider<GetPickingConsolidationUseCase> getPickingConsolidationUseCaseProvider;

      /**
       * Product lookup by ids, shared by the supply task and write-off product view models.
       */
      private Provider<GetProductsByIdsUseCase> getProductsByIdsUseCaseProvider;

      private Provider<GetSuppliesListUseCase> getSuppliesListUseCaseProvider;

      private Provider<GetSupplyBarcodeUseCase> getSupplyBarcodeUseCaseProvider;

      private Provider<GetSupplyDefectsDictionaryUseCase> getSupplyDefectsDictionaryUseCaseProvider;

      private Provider<GetSupplyTaskCompletedUseCase> getSupplyTaskCompletedUseCaseProvider;

      private Provider<GetSupplyTaskDocumentReasonsUseCase> getSupplyTaskDocumentReasonsUseCaseProvider;

      private Provider<GetSupplyTaskRefundUseCase> getSupplyTaskRefundUseCaseProvider;

      private Provider<GetSupplyTaskUseCase> getSupplyTaskUseCaseProvider;

      /**
       * Warehouse list, the only use case here that takes the account, preferences and shift
       * source together.
       */
      private Provider<GetWarehouseListUseCase> getWarehouseListUseCaseProvider;

      private Provider<GetWriteOffReasonsByTypeUseCase> getWriteOffReasonsByTypeUseCaseProvider;

      private Provider<GetWriteOffReasonsUseCase> getWriteOffReasonsUseCaseProvider;

      /**
       * Write-off task lookup, shared by the write-off task and write-off product view models.
       */
      private Provider<GetWriteOffTaskUseCase> getWriteOffTaskUseCaseProvider;

      private Provider<HubPickingViewModel> hubPickingViewModelProvider;

      private Provider<PackagePickingTaskViewModel> packagePickingTaskViewModelProvider;

      private Provider<PackageUnpackTaskViewModel> packageUnpackTaskViewModelProvider;

      private Provider<PickingTaskViewModel> pickingTaskViewModelProvider;

      /**
       * Assigns the activity-level providers feature by feature: use cases first, then the view
       * model that takes them. Java passes each field's current value, so a view-model line moved
       * above a use case it reads would hand its factory null. Any reordering must keep each
       * assignment above its first reader, including readers in later feature blocks. The
       * annotation silences unchecked warnings for the whole method.
       */
      @SuppressWarnings("unchecked")
      private void initialize() {
        // The provider stored here is later handed to six view models, so all of them draw task
        // data from this one provider object.
        this.getOrderTaskUseCaseProvider = GetOrderTaskUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        // Start order task is shared by the picking, unpack, hub picking, package picking and
        // package unpack view models. Shipping takes the delivery start use case instead.
        this.startOrderTaskUseCaseProvider = StartOrderTaskUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        // Each picked-item use case below takes the order data source, error interceptor and
        // analytics in that order. The set a view model receives decides what it can record:
        // unpack gets only plain, marked and weighting, with no no-barcode, promo, box or
        // oversized variant.
        this.postOrderItemPickedUseCaseProvider = PostOrderItemPickedUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.postOrderItemPickedNoBarcodeUseCaseProvider = PostOrderItemPickedNoBarcodeUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.postOrderMarkedPickedUseCaseProvider = PostOrderMarkedPickedUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.postOrderItemWeightingPickedUseCaseProvider = PostOrderItemWeightingPickedUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.postOrderPromoPickedUseCaseProvider = PostOrderPromoPickedUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        // Box picked is wired only into the picking view model. The hub picking call leaves it
        // out.
        this.postOrderBoxPickedUseCaseProvider = PostOrderBoxPickedUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        // Oversized picked is also wired only into the picking view model. Hub picking takes just
        // the oversized-product use case built next.
        this.postOrderOversizedPickedUseCaseProvider = PostOrderOversizedPickedUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        // Unlike its neighbours, this barcode use case takes no data source, only the error
        // interceptor and analytics.
        this.getOrderTaskBarcodeUseCaseProvider = GetOrderTaskBarcodeUseCase_Factory.create(provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.postOversizedProductUseCaseProvider = PostOversizedProductUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        // Consolidation get and put read the local repository, while post, two steps down, goes to
        // the order data source. The get/put pair and post therefore touch different stores.
        this.getPickingConsolidationUseCaseProvider = GetPickingConsolidationUseCase_Factory.create(providePickingConsolidationLocalRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.putPickingConsolidationUseCaseProvider = PutPickingConsolidationUseCase_Factory.create(providePickingConsolidationLocalRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.postPickingConsolidationUseCaseProvider = PostPickingConsolidationUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        // Item edit and delete are shared by the picking, delivery and hub picking view models.
        this.postOrderTaskItemEditUseCaseProvider = PostOrderTaskItemEditUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.postOrderTaskItemDeleteUseCaseProvider = PostOrderTaskItemDeleteUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        // This finish step goes only to the picking view model. Hub picking, package picking and
        // the unpack view models each get their own finish use case.
        this.finishPickingTaskUseCaseProvider = FinishPickingTaskUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        // Cancel order task reaches the picking, delivery, hub picking and package picking view
        // models. The unpack, package unpack and shipping calls leave it out.
        this.cancelOrderTaskUseCaseProvider = CancelOrderTaskUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        // Customer communication is the widest order use case. It takes six providers in this
        // order: order data source, shift source, user shift, phone settings, error interceptor,
        // analytics. Every order-side view model built below receives it.
        this.requestCustomerCommunicationUseCaseProvider = RequestCustomerCommunicationUseCase_Factory.create(provideOrderDataSourceProvider, provideShiftSourceProvider, provideUserShiftProvider, provideUserPhoneSettingsProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        // Cancellation dictionary, shared by the picking, delivery, admin, hub picking and package
        // picking view models.
        this.getOrderCancellationDictionaryUseCaseProvider = GetOrderCancellationDictionaryUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        // The picking view model takes 26 providers by position. The first twenty are the use
        // cases assigned above, in this order. Then come analytics, preferences, phone settings,
        // build type, account and shift.
        this.pickingTaskViewModelProvider = PickingTaskViewModel_Factory.create(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postOrderItemPickedUseCaseProvider, postOrderItemPickedNoBarcodeUseCaseProvider, postOrderMarkedPickedUseCaseProvider, postOrderItemWeightingPickedUseCaseProvider, postOrderPromoPickedUseCaseProvider, postOrderBoxPickedUseCaseProvider, postOrderOversizedPickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, postOversizedProductUseCaseProvider, getPickingConsolidationUseCaseProvider, putPickingConsolidationUseCaseProvider, postPickingConsolidationUseCaseProvider, postOrderTaskItemEditUseCaseProvider, postOrderTaskItemDeleteUseCaseProvider, finishPickingTaskUseCaseProvider, cancelOrderTaskUseCaseProvider, requestCustomerCommunicationUseCaseProvider, getOrderCancellationDictionaryUseCaseProvider, provideAnalyticsProvider, providePreferencesProvider, provideUserPhoneSettingsProvider, provideBuildTypeProvider, provideUserProvider, provideUserShiftProvider);

        // Delivery block. Its use cases sit on the order data source, but the view model reads
        // tasks through this flow getter rather than the order task getter.
        this.getDeliveryTaskFlowUseCaseProvider = GetDeliveryTaskFlowUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        // Delivery start is reused by the shipping view model as its start step.
        this.postStartDeliveryTaskUseCaseProvider = PostStartDeliveryTaskUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.postFinishDeliveryTaskUseCaseProvider = PostFinishDeliveryTaskUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.postFinishOrderDeliveryUseCaseProvider = PostFinishOrderDeliveryUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.postDeliveryReorderUseCaseProvider = PostDeliveryReorderUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        // Delivery refuse is reused by the shipping view model as well.
        this.postDeliveryRefuseUseCaseProvider = PostDeliveryRefuseUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        // The delivery view model takes 19 providers. Besides its own delivery use cases, it
        // reuses item edit and delete, cancel, customer communication and the cancellation
        // dictionary from the picking block. It also takes the user-level courier-out provider
        // unchanged.
        this.deliveryTaskViewModelProvider = DeliveryTaskViewModel_Factory.create(getDeliveryTaskFlowUseCaseProvider, postStartDeliveryTaskUseCaseProvider, postFinishDeliveryTaskUseCaseProvider, postOrderTaskItemEditUseCaseProvider, postOrderTaskItemDeleteUseCaseProvider, postFinishOrderDeliveryUseCaseProvider, cancelOrderTaskUseCaseProvider, postDeliveryCourierOutUseCaseProvider, requestCustomerCommunicationUseCaseProvider, postDeliveryReorderUseCaseProvider, postDeliveryRefuseUseCaseProvider, getOrderCancellationDictionaryUseCaseProvider, provideAnalyticsProvider, provideUserSettingsProvider, provideUserPhoneSettingsProvider, provideBuildTypeProvider, providePreferencesProvider, provideUserProvider, provideUserShiftProvider);

        // Finish unpack is shared by the unpack and package unpack view models.
        this.finishUnpackTaskUseCaseProvider = FinishUnpackTaskUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        // The unpack view model takes 13 providers, with no cancel, no cancellation dictionary and
        // no build type. Its only finish step is the unpack finish.
        this.unpackTaskViewModelProvider = UnpackTaskViewModel_Factory.create(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postOrderItemPickedUseCaseProvider, postOrderMarkedPickedUseCaseProvider, postOrderItemWeightingPickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, finishUnpackTaskUseCaseProvider, requestCustomerCommunicationUseCaseProvider, provideAnalyticsProvider, provideUserPhoneSettingsProvider, providePreferencesProvider, provideUserProvider, provideUserShiftProvider);

        this.cancelOrderAdminUseCaseProvider = CancelOrderAdminUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.refuseOrderAdminUseCaseProvider = RefuseOrderAdminUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        // The admin view model takes 9 providers and, unlike the other order-side view models, no
        // user shift.
        this.adminTaskViewModelProvider = AdminTaskViewModel_Factory.create(cancelOrderAdminUseCaseProvider, refuseOrderAdminUseCaseProvider, requestCustomerCommunicationUseCaseProvider, getOrderCancellationDictionaryUseCaseProvider, provideAnalyticsProvider, provideUserPhoneSettingsProvider, provideBuildTypeProvider, providePreferencesProvider, provideUserProvider);

        // Argument order here is analytics, account, shift source, preferences, error interceptor.
        // This is unlike the usual data source, interceptor, analytics pattern.
        this.getWarehouseListUseCaseProvider = GetWarehouseListUseCase_Factory.create(provideAnalyticsProvider, provideUserProvider, provideShiftSourceProvider, providePreferencesProvider, provideErrorInterceptorProvider);

        // The shift view model mixes three levels: the warehouse list from here, phone settings
        // from the user component, and account storage and analytics from the app component.
        this.userShiftViewModelProvider = UserShiftViewModel_Factory.create(getWarehouseListUseCaseProvider, provideUserPhoneSettingsProvider, provideAccountStorageProvider, provideAnalyticsProvider);

        // Supply block. Every use case from here to the supply task view model takes the supply
        // data source, error interceptor and analytics. The barcode-plu recognizer and the
        // product-by-ids lookup are the exceptions.
        this.getSupplyTaskUseCaseProvider = GetSupplyTaskUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.getSupplyBarcodeUseCaseProvider = GetSupplyBarcodeUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.postSupplyTaskStartUseCaseProvider = PostSupplyTaskStartUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.postSupplyTaskFinishUseCaseProvider = PostSupplyTaskFinishUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.postSupplyTaskCancelUseCaseProvider = PostSupplyTaskCancelUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.postProductRecordPartAddUseCaseProvider = PostProductRecordPartAddUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.postProductRecordPartUpdateQuantityUseCaseProvider = PostProductRecordPartUpdateQuantityUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.postProductRecordPartUpdateDatesUseCaseProvider = PostProductRecordPartUpdateDatesUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.postProductRecordPartDeleteUseCaseProvider = PostProductRecordPartDeleteUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.postProductRecordAcceptUseCaseProvider = PostProductRecordAcceptUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.getSupplyDefectsDictionaryUseCaseProvider = GetSupplyDefectsDictionaryUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.postSupplyTaskAddProductUseCaseProvider = PostSupplyTaskAddProductUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.postBoxInfoAcceptedUseCaseProvider = PostBoxInfoAcceptedUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.postSupplyRecordCancelUseCaseProvider = PostSupplyRecordCancelUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.postSupplyProductDefectUseCaseProvider = PostSupplyProductDefectUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.postSupplyPackageAcceptUseCaseProvider = PostSupplyPackageAcceptUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.postSupplyPackageCancelUseCaseProvider = PostSupplyPackageCancelUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.getSupplyTaskRefundUseCaseProvider = GetSupplyTaskRefundUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.deleteSupplyProductDefectUseCaseProvider = DeleteSupplyProductDefectUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        // Takes analytics only, with no data source or error interceptor.
        this.recognizeBarcodePluUseCaseProvider = RecognizeBarcodePluUseCase_Factory.create(provideAnalyticsProvider);

        this.postProductsByFilterUseCaseProvider = PostProductsByFilterUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        // Built on the product repository rather than the supply data source, then shared with the
        // write-off product view model further down.
        this.getProductsByIdsUseCaseProvider = GetProductsByIdsUseCase_Factory.create(provideProductRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        // The supply task view model takes 25 providers: 22 use cases, then build type, analytics
        // and user settings. Here build type comes before analytics, the reverse of the picking
        // call.
        this.supplyTaskViewModelProvider = SupplyTaskViewModel_Factory.create(getSupplyTaskUseCaseProvider, getSupplyBarcodeUseCaseProvider, postSupplyTaskStartUseCaseProvider, postSupplyTaskFinishUseCaseProvider, postSupplyTaskCancelUseCaseProvider, postProductRecordPartAddUseCaseProvider, postProductRecordPartUpdateQuantityUseCaseProvider, postProductRecordPartUpdateDatesUseCaseProvider, postProductRecordPartDeleteUseCaseProvider, postProductRecordAcceptUseCaseProvider, getSupplyDefectsDictionaryUseCaseProvider, postSupplyTaskAddProductUseCaseProvider, postBoxInfoAcceptedUseCaseProvider, postSupplyRecordCancelUseCaseProvider, postSupplyProductDefectUseCaseProvider, postSupplyPackageAcceptUseCaseProvider, postSupplyPackageCancelUseCaseProvider, getSupplyTaskRefundUseCaseProvider, deleteSupplyProductDefectUseCaseProvider, recognizeBarcodePluUseCaseProvider, postProductsByFilterUseCaseProvider, getProductsByIdsUseCaseProvider, provideBuildTypeProvider, provideAnalyticsProvider, provideUserSettingsProvider);

        this.getSuppliesListUseCaseProvider = GetSuppliesListUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        // Supply task find is shared by the supply list and supply history view models.
        this.postSupplyTaskFindUseCaseProvider = PostSupplyTaskFindUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.getSupplyTaskDocumentReasonsUseCaseProvider = GetSupplyTaskDocumentReasonsUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.postSupplyTaskDocumentReasonUseCaseProvider = PostSupplyTaskDocumentReasonUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        // Push-token deletion reads the user data source and the app-level account storage.
        this.deletePushTokenUseCaseProvider = DeletePushTokenUseCase_Factory.create(provideUserSourceProvider, provideAccountStorageProvider, provideAnalyticsProvider);

        // Logout request needs only the user data source and analytics.
        this.requestLogoutUseCaseProvider = RequestLogoutUseCase_Factory.create(provideUserSourceProvider, provideAnalyticsProvider);

        // The user mediator takes three providers. The send-token one is read from the enclosing
        // user component; delete-token and logout were assigned just above. This line must follow
        // both of those.
        this.userMediatorImplProvider = UserMediatorImpl_Factory.create(UserComponentImpl.this.sendPushTokenUseCaseProvider, deletePushTokenUseCaseProvider, requestLogoutUseCaseProvider);

        // The supply list view model is the only view model here that takes the user mediator or
        // the settings data source.
        this.supplyListViewModelProvider = SupplyListViewModel_Factory.create(getSuppliesListUseCaseProvider, postSupplyTaskFindUseCaseProvider, getSupplyTaskDocumentReasonsUseCaseProvider, postSupplyTaskDocumentReasonUseCaseProvider, userMediatorImplProvider, provideSettingsDataSourceProvider, provideAnalyticsProvider, provideUserProvider);

        this.getSupplyTaskCompletedUseCaseProvider = GetSupplyTaskCompletedUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.postSupplyTaskReopenUseCaseProvider = PostSupplyTaskReopenUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        // The supply history view model takes 5 providers, reusing the find use case from the
        // supply list.
        this.supplyHistoryViewModelProvider = SupplyHistoryViewModel_Factory.create(getSupplyTaskCompletedUseCaseProvider, postSupplyTaskFindUseCaseProvider, postSupplyTaskReopenUseCaseProvider, provideAnalyticsProvider, provideUserProvider);

        // Hub-picking block. Bag posting is used only by the hub picking view model.
        this.postHubPickingBagsUseCaseProvider = PostHubPickingBagsUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.finishHubPickingTaskUseCaseProvider = FinishHubPickingTaskUseCase_Factory.create(provideOrderDataSourceProvider, providePickingConsolidationLocalRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        // The hub picking view model takes 25 providers by position. Compared with picking, it
        // drops box and oversized picked, adds bag posting and uses the hub finish step. Weighting
        // comes before marked here, while the picking call passes marked first.
        this.hubPickingViewModelProvider = HubPickingViewModel_Factory.create(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postOrderItemPickedUseCaseProvider, postOrderItemPickedNoBarcodeUseCaseProvider, postOrderItemWeightingPickedUseCaseProvider, postOrderMarkedPickedUseCaseProvider, postOrderPromoPickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, postOversizedProductUseCaseProvider, postHubPickingBagsUseCaseProvider, getPickingConsolidationUseCaseProvider, putPickingConsolidationUseCaseProvider, postPickingConsolidationUseCaseProvider, postOrderTaskItemEditUseCaseProvider, postOrderTaskItemDeleteUseCaseProvider, finishHubPickingTaskUseCaseProvider, cancelOrderTaskUseCaseProvider, requestCustomerCommunicationUseCaseProvider, getOrderCancellationDictionaryUseCaseProvider, provideAnalyticsProvider, providePreferencesProvider, provideUserPhoneSettingsProvider, provideBuildTypeProvider, provideUserProvider, provideUserShiftProvider);

        // Package picked is shared by the package picking and package unpack view models.
        this.postOrderPackagePickedUseCaseProvider = PostOrderPackagePickedUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.finishPackagePickingTaskUseCaseProvider = FinishPackagePickingTaskUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        // The package picking view model takes 14 providers, ending with its own package finish
        // step, cancel, communication and dictionary.
        this.packagePickingTaskViewModelProvider = PackagePickingTaskViewModel_Factory.create(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postOrderPackagePickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, finishPackagePickingTaskUseCaseProvider, cancelOrderTaskUseCaseProvider, requestCustomerCommunicationUseCaseProvider, getOrderCancellationDictionaryUseCaseProvider, provideAnalyticsProvider, providePreferencesProvider, provideUserPhoneSettingsProvider, provideBuildTypeProvider, provideUserProvider, provideUserShiftProvider);

        // The package unpack view model takes 12 providers. It finishes through the shared unpack
        // finish use case and has no cancel step.
        this.packageUnpackTaskViewModelProvider = PackageUnpackTaskViewModel_Factory.create(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postOrderPackagePickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, finishUnpackTaskUseCaseProvider, requestCustomerCommunicationUseCaseProvider, provideAnalyticsProvider, providePreferencesProvider, provideUserPhoneSettingsProvider, provideBuildTypeProvider, provideUserProvider, provideUserShiftProvider);

        // Shipping block. Its three use cases are used only by the shipping view model.
        this.postShippingTaskFinishUseCaseProvider = PostShippingTaskFinishUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.postShippingGroupReorderUseCaseProvider = PostShippingGroupReorderUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.postShippingGroupFinishUseCaseProvider = PostShippingGroupFinishUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        // The shipping view model takes 14 providers. It reuses the order task getter and the
        // delivery start and refuse use cases instead of its own.
        this.shippingTaskViewModelProvider = ShippingTaskViewModel_Factory.create(getOrderTaskUseCaseProvider, postStartDeliveryTaskUseCaseProvider, postShippingTaskFinishUseCaseProvider, postDeliveryRefuseUseCaseProvider, requestCustomerCommunicationUseCaseProvider, postShippingGroupReorderUseCaseProvider, postShippingGroupFinishUseCaseProvider, provideAnalyticsProvider, provideUserSettingsProvider, provideUserPhoneSettingsProvider, provideBuildTypeProvider, providePreferencesProvider, provideUserProvider, provideUserShiftProvider);

        // Goods-accounting active tasks is the only use case here that reads both the write-off
        // and inventory repositories.
        this.getGoodsAccountingActiveTasksUseCaseProvider = GetGoodsAccountingActiveTasksUseCase_Factory.create(provideWriteOffRepositoryProvider, provideInventoryRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.postWriteOffCustomUseCaseProvider = PostWriteOffCustomUseCase_Factory.create(provideWriteOffRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        // Custom inventory start uses the inventory repository alone.
        this.startCustomInventoryTaskUseCaseProvider = StartCustomInventoryTaskUseCase_Factory.create(provideInventoryRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        // The write-off task list view model combines active tasks, custom write-off and custom
        // inventory start.
        this.writeOffTaskListViewModelProvider = WriteOffTaskListViewModel_Factory.create(getGoodsAccountingActiveTasksUseCaseProvider, postWriteOffCustomUseCaseProvider, startCustomInventoryTaskUseCaseProvider, provideAnalyticsProvider, provideUserProvider);

        this.getWriteOffTaskUseCaseProvider = GetWriteOffTaskUseCase_Factory.create(provideWriteOffRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        // Product-by-barcode pairs the write-off and product repositories. It is shared by the
        // write-off task and write-off product view models.
        this.postProductByBarcodeUseCaseProvider = PostProductByBarcodeUseCase_Factory.create(provideWriteOffRepositoryProvider, provideProductRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.postWriteOffTaskStartUseCaseProvider = PostWriteOffTaskStartUseCase_Factory.create(provideWriteOffRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.postWriteOffTaskFinishUseCaseProvider = PostWriteOffTaskFinishUseCase_Factory.create(provideWriteOffRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.postWriteOffCancelTaskUseCaseProvider = PostWriteOffCancelTaskUseCase_Factory.create(provideWriteOffRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        // The write-off task view model takes 7 providers: five use cases, then analytics and
        // account.
        this.writeOffTaskViewModelProvider = WriteOffTaskViewModel_Factory.create(getWriteOffTaskUseCaseProvider, postProductByBarcodeUseCaseProvider, postWriteOffTaskStartUseCaseProvider, postWriteOffTaskFinishUseCaseProvider, postWriteOffCancelTaskUseCaseProvider, provideAnalyticsProvider, provideUserProvider);

        // The write-off reasons and reasons-by-type use cases below feed only the write-off
        // product view model.
        this.getWriteOffReasonsUseCaseProvider = GetWriteOffReasonsUseCase_Factory.create(provideWriteOffRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.getWriteOffReasonsByTypeUseCaseProvider = GetWriteOffReasonsByTypeUseCase_Factory.create(provideWriteOffRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.postWriteOffProductPieceUseCaseProvider = PostWriteOffProductPieceUseCase_Factory.create(provideWriteOffRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.postWriteOffFrovProductPieceUseCaseProvider = PostWriteOffFrovProductPieceUseCase_Factory.create(provideWriteOffRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.postWriteOffCustomProductPieceUseCaseProvider = PostWriteOffCustomProductPieceUseCase_Factory.create(provideWriteOffRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.postWriteOffCustomProductWeightUseCaseProvider = PostWriteOffCustomProductWeightUseCase_Factory.create(provideWriteOffRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.postWriteOffWeightProductStocksCheckUseCaseProvider = PostWriteOffWeightProductStocksCheckUseCase_Factory.create(provideWriteOffRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        this.writeOffDeleteProductUseCaseProvider = WriteOffDeleteProductUseCase_Factory.create(provideWriteOffRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);

        // The write-off product view model takes 13 providers: eleven use cases, then analytics
        // and account. It must come after the supply block, because it reads the product-by-ids
        // provider assigned there.
        this.writeOffProductViewModelProvider = WriteOffProductViewModel_Factory.create(getWriteOffTaskUseCaseProvider, getProductsByIdsUseCaseProvider, getWriteOffReasonsUseCaseProvider, getWriteOffReasonsByTypeUseCaseProvider, postWriteOffProductPieceUseCaseProvider, postWriteOffFrovProductPieceUseCaseProvider, postWriteOffCustomProductPieceUseCaseProvider, postWriteOffCustomProductWeightUseCaseProvider, postWriteOffWeightProductStocksCheckUseCaseProvider, postProductByBarcodeUseCaseProvider, writeOffDeleteProductUseCaseProvider, provideAnalyticsProvider, provideUserProvider);

        // Assignment task types, built on the assignment repository with the usual error
        // interceptor and analytics.
        this.getAssignmentTaskTypesUseCaseProvider = GetAssignmentTaskTypesUseCase_Factory.create(provideAssignmentRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
      }
    }
  }
}
