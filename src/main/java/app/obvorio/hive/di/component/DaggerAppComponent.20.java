/*
 * Wires the app's object graph as three nested levels of javax.inject Provider fields: app-wide
 * providers on DaggerAppComponent, per-user data sources on UserComponentImpl, and use-case and
 * view-model providers on WriteOffTaskActivityComponentImpl. Inner levels reach outer fields
 * through qualified this, so an inner instance can exist only inside an instance of its enclosing
 * level. In initialize each use case gets a data source plus the shared analytics and
 * error-interceptor providers, and each view model gets a set of those use-case providers. Calling
 * get() on a view-model provider walks that chain and builds the object together with everything
 * it needs. Because each create call captures the provider references as they are at that moment,
 * a provider must be assigned before any factory that receives it.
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
import ru.calvotor.darkstore.feature_assignment.domain.interfaces.AssignmentRepository;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.GetAssignmentTaskTypesUseCase;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.GetAssignmentTaskTypesUseCase_Factory;
import ru.calvotor.darkstore.featureinventory.domain.repository.InventoryRepository;
import ru.calvotor.darkstore.featureinventory.domain.usecase.StartCustomInventoryTaskUseCase_Factory;
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository;
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductsByIdsUseCase;
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductsByIdsUseCase_Factory;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository;
import ru.calvotor.darkstore.featurewriteoff.di.component.WriteOffTaskActivityComponent;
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
 * Root of the graph, holding providers for app-wide services that both nested levels read through
 * DaggerAppComponent.this; the UserComponent and write-off levels hang off an instance of this
 * class.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Supplies a String handed to most order, delivery, shipping and supply view models;
   * UnpackTaskViewModel is the one order-flow view model in initialize that does not receive it.
   */
  private Provider<String> provideBuildTypeProvider;

  /**
   * Preferences storage shared by the order, delivery, admin, shipping and hub or package picking
   * view models, and also by GetWarehouseListUseCase, the one use case in initialize that receives
   * it.
   */
  private Provider<PreferencesStorage> providePreferencesProvider;

  /**
   * Account storage read at this level by just two factories in initialize: UserShiftViewModel and
   * DeletePushTokenUseCase.
   */
  private Provider<AccountStorage> provideAccountStorageProvider;

  /**
   * Analytics provider passed to every factory in initialize except UserMediatorImpl's, which
   * receives only use-case providers, so changing its type touches nearly every create call below.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  /**
   * Error interceptor given to almost every use case; view models never receive it directly, and
   * RecognizeBarcodePlu, DeletePushToken and RequestLogout use cases are built without it.
   */
  private Provider<ErrorInterceptor> provideErrorInterceptorProvider;

  /**
   * Settings data source consumed only by SupplyListViewModel in initialize.
   */
  private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

  /**
   * Per-user level whose providers describe the signed-in account and its data sources; as an
   * inner class it is tied to one DaggerAppComponent and exposes its fields to the nested
   * write-off component.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Order data source behind nearly every order, picking, delivery, shipping, unpack and admin
     * use case; swapping it changes what all those flows read and post.
     */
    private Provider<OrderDataSource> provideOrderDataSourceProvider;

    /**
     * User data source used only by DeletePushTokenUseCase and RequestLogoutUseCase, both of which
     * end up inside UserMediatorImpl.
     */
    private Provider<UserDataSource> provideUserSourceProvider;

    /**
     * Local picking-consolidation store read and written by the Get and Put consolidation use
     * cases and by FinishHubPickingTaskUseCase, while PostPickingConsolidationUseCase goes to the
     * order data source instead.
     */
    private Provider<PickingConsolidationLocalRepository> providePickingConsolidationLocalRepositoryProvider;

    /**
     * Shift data source needed by RequestCustomerCommunicationUseCase and GetWarehouseListUseCase.
     */
    private Provider<ShiftDataSource> provideShiftSourceProvider;

    /**
     * Product repository reaching two features: GetProductsByIdsUseCase for supply and write-off
     * screens, and PostProductByBarcodeUseCase alongside the write-off repository.
     */
    private Provider<ProductRepository> provideProductRepositoryProvider;

    /**
     * Phone settings for the user, passed to RequestCustomerCommunicationUseCase,
     * UserShiftViewModel and every order-flow view model, but to none of the supply or write-off
     * view models.
     */
    private Provider<IUserPhoneSettings> provideUserPhoneSettingsProvider;

    /**
     * User settings received by just three view models: delivery, shipping and supply task.
     */
    private Provider<IUserSettings> provideUserSettingsProvider;

    /**
     * Current account handed to most view models and to GetWarehouseListUseCase;
     * UserShiftViewModel is the exception and gets account storage from the root level instead.
     */
    private Provider<IAccount> provideUserProvider;

    /**
     * Shift state of the user, passed to RequestCustomerCommunicationUseCase and to every
     * order-flow view model except AdminTaskViewModel.
     */
    private Provider<IUserShift> provideUserShiftProvider;

    /**
     * Kept at the user level rather than with the other delivery use cases; in initialize only
     * DeliveryTaskViewModel consumes it.
     */
    private Provider<PostDeliveryCourierOutUseCase> postDeliveryCourierOutUseCaseProvider;

    /**
     * Send side of push-token handling, combined at the inner level with delete and logout use
     * cases inside UserMediatorImpl.
     */
    private Provider<SendPushTokenUseCase> sendPushTokenUseCaseProvider;

    /**
     * Write-off repository behind every write-off use case and also behind
     * GetGoodsAccountingActiveTasksUseCase and PostProductByBarcodeUseCase.
     */
    private Provider<WriteOffRepository> provideWriteOffRepositoryProvider;

    /**
     * Inventory repository used by GetGoodsAccountingActiveTasksUseCase together with the
     * write-off repository, and by StartCustomInventoryTaskUseCase.
     */
    private Provider<InventoryRepository> provideInventoryRepositoryProvider;

    /**
     * Assignment repository with GetAssignmentTaskTypesUseCase as its single consumer in
     * initialize.
     */
    private Provider<AssignmentRepository> provideAssignmentRepositoryProvider;

    /**
     * Supply data source shared by all supply use cases, from task loading through defects,
     * records, packages and document reasons.
     */
    private Provider<SupplyDataSource> provideSupplyDataSourceProvider;

    /**
     * Innermost level that turns the outer providers into use-case and view-model providers for
     * order, delivery, supply, shift, hub and package picking and write-off screens; being nested
     * in UserComponentImpl, it reads both outer levels directly.
     */
    private final class WriteOffTaskActivityComponentImpl implements WriteOffTaskActivityComponent {
      /**
       * Loads an order task; reused by the picking, unpack, hub picking, package picking, package
       * unpack and shipping view models, so it must be assigned before all of them.
       */
      private Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider;

      /**
       * Barcode use case shared by the picking, unpack, hub picking, package picking and package
       * unpack view models.
       */
      private Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider;

      /**
       * Read side of picking consolidation, shared by PickingTaskViewModel and
       * HubPickingViewModel.
       */
      private Provider<GetPickingConsolidationUseCase> getPickingConsolidationUseCaseProvider;

      /**
       * Finishes an ordinary picking task; only PickingTaskViewModel takes it, since hub and
       * package picking each get their own finish use case.
       */
      private Provider<FinishPickingTaskUseCase> finishPickingTaskUseCaseProvider;

      /**
       * Task cancellation shared by picking, delivery, hub picking and package picking view
       * models.
       */
      private Provider<CancelOrderTaskUseCase> cancelOrderTaskUseCaseProvider;

      /**
       * Cancellation dictionary used by five view models: picking, delivery, admin, hub picking
       * and package picking.
       */
      private Provider<GetOrderCancellationDictionaryUseCase> getOrderCancellationDictionaryUseCaseProvider;

      /**
       * Entry point for the picking screen; its get() builds the view model and, through its
       * providers, every use case it needs.
       */
      private Provider<PickingTaskViewModel> pickingTaskViewModelProvider;

      /**
       * Delivery task flow; DeliveryTaskViewModel is its only consumer.
       */
      private Provider<GetDeliveryTaskFlowUseCase> getDeliveryTaskFlowUseCaseProvider;

      /**
       * Delivery screen view-model provider, combining delivery-specific use cases with edit,
       * delete and cancel use cases shared with picking.
       */
      private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;

      /**
       * Finish use case shared by UnpackTaskViewModel and PackageUnpackTaskViewModel, so it must
       * be assigned before both.
       */
      private Provider<FinishUnpackTaskUseCase> finishUnpackTaskUseCaseProvider;

      /**
       * Admin cancellation, paired with the admin refuse use case inside AdminTaskViewModel.
       */
      private Provider<CancelOrderAdminUseCase> cancelOrderAdminUseCaseProvider;

      /**
       * Admin screen view-model provider; unlike the other order screens it takes no shift
       * provider.
       */
      private Provider<AdminTaskViewModel> adminTaskViewModelProvider;

      /**
       * Warehouse list for the shift screen, the one use case here that also needs preferences and
       * the current account.
       */
      private Provider<GetWarehouseListUseCase> getWarehouseListUseCaseProvider;

      /**
       * Loads a supply task for SupplyTaskViewModel.
       */
      private Provider<GetSupplyTaskUseCase> getSupplyTaskUseCaseProvider;

      /**
       * Supply barcode lookup, consumed by SupplyTaskViewModel.
       */
      private Provider<GetSupplyBarcodeUseCase> getSupplyBarcodeUseCaseProvider;

      /**
       * Defect dictionary for supply receiving, consumed by SupplyTaskViewModel.
       */
      private Provider<GetSupplyDefectsDictionaryUseCase> getSupplyDefectsDictionaryUseCaseProvider;

      /**
       * Supply refund data, consumed by SupplyTaskViewModel.
       */
      private Provider<GetSupplyTaskRefundUseCase> getSupplyTaskRefundUseCaseProvider;

      /**
       * Removes a recorded supply defect; SupplyTaskViewModel is its consumer.
       */
      private Provider<DeleteSupplyProductDefectUseCase> deleteSupplyProductDefectUseCaseProvider;

      /**
       * Product lookup shared across features by SupplyTaskViewModel and WriteOffProductViewModel,
       * so it must precede both.
       */
      private Provider<GetProductsByIdsUseCase> getProductsByIdsUseCaseProvider;

      /**
       * Supply list source for SupplyListViewModel.
       */
      private Provider<GetSuppliesListUseCase> getSuppliesListUseCaseProvider;

      /**
       * Document reasons shown by SupplyListViewModel.
       */
      private Provider<GetSupplyTaskDocumentReasonsUseCase> getSupplyTaskDocumentReasonsUseCaseProvider;

      /**
       * Delete side of push-token handling, fed into UserMediatorImpl together with the user-level
       * send provider.
       */
      private Provider<DeletePushTokenUseCase> deletePushTokenUseCaseProvider;

      /**
       * Completed supply tasks for SupplyHistoryViewModel.
       */
      private Provider<GetSupplyTaskCompletedUseCase> getSupplyTaskCompletedUseCaseProvider;

      /**
       * Hub finish use case, which also reaches the local consolidation store.
       */
      private Provider<FinishHubPickingTaskUseCase> finishHubPickingTaskUseCaseProvider;

      /**
       * Hub picking view-model provider, close to the picking one but with hub bags and hub finish
       * in place of box and oversized picking.
       */
      private Provider<HubPickingViewModel> hubPickingViewModelProvider;

      /**
       * Package picking finish, used only by PackagePickingTaskViewModel.
       */
      private Provider<FinishPackagePickingTaskUseCase> finishPackagePickingTaskUseCaseProvider;

      /**
       * Package picking view-model provider built from the shared order-task use cases plus
       * package-specific pick and finish.
       */
      private Provider<PackagePickingTaskViewModel> packagePickingTaskViewModelProvider;

      /**
       * Package unpack view-model provider, reusing the unpack finish use case and the package
       * pick use case.
       */
      private Provider<PackageUnpackTaskViewModel> packageUnpackTaskViewModelProvider;

      /**
       * Active goods-accounting tasks drawn from both write-off and inventory repositories,
       * consumed by WriteOffTaskListViewModel.
       */
      private Provider<GetGoodsAccountingActiveTasksUseCase> getGoodsAccountingActiveTasksUseCaseProvider;

      /**
       * Write-off task loader shared by WriteOffTaskViewModel and WriteOffProductViewModel.
       */
      private Provider<GetWriteOffTaskUseCase> getWriteOffTaskUseCaseProvider;

      /**
       * Write-off reasons for WriteOffProductViewModel.
       */
      private Provider<GetWriteOffReasonsUseCase> getWriteOffReasonsUseCaseProvider;

      /**
       * Write-off reasons filtered by type, also for WriteOffProductViewModel.
       */
      private Provider<GetWriteOffReasonsByTypeUseCase> getWriteOffReasonsByTypeUseCaseProvider;

      /**
       * Assignment task types, assigned last in initialize and built from the assignment
       * repository.
       */
      private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

      /**
       * Fills every provider field in dependency order; each create call captures the current
       * field values, so a provider used as an argument must already be assigned or the factory
       * keeps a null. No factory is wrapped in a caching provider, so each get() on these fields
       * builds a fresh object along with its unscoped dependencies.
       */
      private void initialize() {
        // Assigned first because six view models below take it; each use case here follows one
        // pattern: a data source, then the error interceptor, then analytics.
        this.getOrderTaskUseCaseProvider = GetOrderTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Start use case shared by picking, unpack, hub picking, package picking and package
        // unpack view models.
        this.startOrderTaskUseCaseProvider = StartOrderTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Scanned-item pick, shared by picking, unpack and hub picking view models.
        this.postOrderItemPickedUseCaseProvider = PostOrderItemPickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postOrderItemPickedNoBarcodeUseCaseProvider = PostOrderItemPickedNoBarcodeUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Marked-item pick, reused by the same three view models as the scanned-item pick.
        this.postOrderMarkedPickedUseCaseProvider = PostOrderMarkedPickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Weighed-item pick, also shared by picking, unpack and hub picking.
        this.postOrderItemWeightingPickedUseCaseProvider = PostOrderItemWeightingPickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Promo pick, taken by the picking and hub picking view models.
        this.postOrderPromoPickedUseCaseProvider = PostOrderPromoPickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Box pick, which of the view models here only PickingTaskViewModel receives.
        this.postOrderBoxPickedUseCaseProvider = PostOrderBoxPickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postOrderOversizedPickedUseCaseProvider = PostOrderOversizedPickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Built without any data source, only error interceptor and analytics, so it can work just
        // from its call arguments and those two services.
        this.getOrderTaskBarcodeUseCaseProvider = GetOrderTaskBarcodeUseCase_Factory.create(DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Oversized-product post, shared by picking and hub picking view models.
        this.postOversizedProductUseCaseProvider = PostOversizedProductUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Reads consolidation from the local repository, while the post step two lines below goes
        // through the order data source.
        this.getPickingConsolidationUseCaseProvider = GetPickingConsolidationUseCase_Factory.create(UserComponentImpl.this.providePickingConsolidationLocalRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Writes consolidation to the same local store the read use case above uses.
        this.putPickingConsolidationUseCaseProvider = PutPickingConsolidationUseCase_Factory.create(UserComponentImpl.this.providePickingConsolidationLocalRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Sends consolidation through the order data source rather than the local store.
        this.postPickingConsolidationUseCaseProvider = PostPickingConsolidationUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Item edit shared by picking, delivery and hub picking view models.
        this.postOrderTaskItemEditUseCaseProvider = PostOrderTaskItemEditUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Item delete, reused by the same three view models as item edit.
        this.postOrderTaskItemDeleteUseCaseProvider = PostOrderTaskItemDeleteUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.finishPickingTaskUseCaseProvider = FinishPickingTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.cancelOrderTaskUseCaseProvider = CancelOrderTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Needs six providers, mixing order and shift data sources with shift and phone state;
        // eight view models take it, so it must be assigned before the first of them below.
        this.requestCustomerCommunicationUseCaseProvider = RequestCustomerCommunicationUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, UserComponentImpl.this.provideShiftSourceProvider, UserComponentImpl.this.provideUserShiftProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.getOrderCancellationDictionaryUseCaseProvider = GetOrderCancellationDictionaryUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Takes 26 providers in constructor order: 20 use cases, then analytics, preferences,
        // phone settings, build type, account and shift. A get() calls get() on each in turn, so
        // getOrderTaskUseCaseProvider.get() builds a GetOrderTaskUseCase from fresh calls to the
        // order source, interceptor and analytics providers.
        this.pickingTaskViewModelProvider = PickingTaskViewModel_Factory.create(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postOrderItemPickedUseCaseProvider, postOrderItemPickedNoBarcodeUseCaseProvider, postOrderMarkedPickedUseCaseProvider, postOrderItemWeightingPickedUseCaseProvider, postOrderPromoPickedUseCaseProvider, postOrderBoxPickedUseCaseProvider, postOrderOversizedPickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, postOversizedProductUseCaseProvider, getPickingConsolidationUseCaseProvider, putPickingConsolidationUseCaseProvider, postPickingConsolidationUseCaseProvider, postOrderTaskItemEditUseCaseProvider, postOrderTaskItemDeleteUseCaseProvider, finishPickingTaskUseCaseProvider, cancelOrderTaskUseCaseProvider, requestCustomerCommunicationUseCaseProvider, getOrderCancellationDictionaryUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideUserShiftProvider);
        // Delivery flow loader; delivery-specific use cases begin here and feed
        // DeliveryTaskViewModel a few lines down.
        this.getDeliveryTaskFlowUseCaseProvider = GetDeliveryTaskFlowUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Delivery start, later reused by ShippingTaskViewModel as its start step.
        this.postStartDeliveryTaskUseCaseProvider = PostStartDeliveryTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postFinishDeliveryTaskUseCaseProvider = PostFinishDeliveryTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postFinishOrderDeliveryUseCaseProvider = PostFinishOrderDeliveryUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Delivery reorder, consumed by DeliveryTaskViewModel.
        this.postDeliveryReorderUseCaseProvider = PostDeliveryReorderUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Delivery refuse, shared by the delivery and shipping view models.
        this.postDeliveryRefuseUseCaseProvider = PostDeliveryRefuseUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Takes 19 providers: 12 use cases including the user-level courier-out provider and
        // picking's edit, delete and cancel, then analytics, user settings, phone settings, build
        // type, preferences, account and shift.
        this.deliveryTaskViewModelProvider = DeliveryTaskViewModel_Factory.create(getDeliveryTaskFlowUseCaseProvider, postStartDeliveryTaskUseCaseProvider, postFinishDeliveryTaskUseCaseProvider, postOrderTaskItemEditUseCaseProvider, postOrderTaskItemDeleteUseCaseProvider, postFinishOrderDeliveryUseCaseProvider, cancelOrderTaskUseCaseProvider, UserComponentImpl.this.postDeliveryCourierOutUseCaseProvider, requestCustomerCommunicationUseCaseProvider, postDeliveryReorderUseCaseProvider, postDeliveryRefuseUseCaseProvider, getOrderCancellationDictionaryUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserSettingsProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideUserShiftProvider);
        // Unpack finish, later reused by PackageUnpackTaskViewModel.
        this.finishUnpackTaskUseCaseProvider = FinishUnpackTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Takes 13 providers and, unlike the other order-flow view models, no build type; it
        // reuses picking's start, pick and barcode use cases.
        this.unpackTaskViewModelProvider = UnpackTaskViewModel_Factory.create(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postOrderItemPickedUseCaseProvider, postOrderMarkedPickedUseCaseProvider, postOrderItemWeightingPickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, finishUnpackTaskUseCaseProvider, requestCustomerCommunicationUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideUserShiftProvider);
        // Admin cancellation needs only the order source plus the shared interceptor and
        // analytics.
        this.cancelOrderAdminUseCaseProvider = CancelOrderAdminUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.refuseOrderAdminUseCaseProvider = RefuseOrderAdminUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Takes nine providers: two admin use cases, the shared customer-communication and
        // cancellation-dictionary use cases, then analytics, phone settings, build type,
        // preferences and account, with no shift.
        this.adminTaskViewModelProvider = AdminTaskViewModel_Factory.create(cancelOrderAdminUseCaseProvider, refuseOrderAdminUseCaseProvider, requestCustomerCommunicationUseCaseProvider, getOrderCancellationDictionaryUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserProvider);
        // Argument order differs from the usual use-case pattern: analytics comes first and the
        // error interceptor last, and it also takes account, shift source and preferences.
        this.getWarehouseListUseCaseProvider = GetWarehouseListUseCase_Factory.create(DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideShiftSourceProvider, DaggerAppComponent.this.providePreferencesProvider, DaggerAppComponent.this.provideErrorInterceptorProvider);
        // Reaches account storage from the root level instead of the account provider that other
        // view models use.
        this.userShiftViewModelProvider = UserShiftViewModel_Factory.create(getWarehouseListUseCaseProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideAccountStorageProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // First of the supply use cases; each from here on takes the supply data source, the
        // interceptor and analytics.
        this.getSupplyTaskUseCaseProvider = GetSupplyTaskUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.getSupplyBarcodeUseCaseProvider = GetSupplyBarcodeUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postSupplyTaskStartUseCaseProvider = PostSupplyTaskStartUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postSupplyTaskFinishUseCaseProvider = PostSupplyTaskFinishUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postSupplyTaskCancelUseCaseProvider = PostSupplyTaskCancelUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Record-part add, update-quantity, update-dates and delete below form one group, all
        // feeding SupplyTaskViewModel.
        this.postProductRecordPartAddUseCaseProvider = PostProductRecordPartAddUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postProductRecordPartUpdateQuantityUseCaseProvider = PostProductRecordPartUpdateQuantityUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postProductRecordPartUpdateDatesUseCaseProvider = PostProductRecordPartUpdateDatesUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postProductRecordPartDeleteUseCaseProvider = PostProductRecordPartDeleteUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postProductRecordAcceptUseCaseProvider = PostProductRecordAcceptUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Defect dictionary must be assigned before SupplyTaskViewModel, which takes it as its
        // 11th argument.
        this.getSupplyDefectsDictionaryUseCaseProvider = GetSupplyDefectsDictionaryUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postSupplyTaskAddProductUseCaseProvider = PostSupplyTaskAddProductUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postBoxInfoAcceptedUseCaseProvider = PostBoxInfoAcceptedUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postSupplyRecordCancelUseCaseProvider = PostSupplyRecordCancelUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Defect post, paired with the defect delete use case further down.
        this.postSupplyProductDefectUseCaseProvider = PostSupplyProductDefectUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Package accept and cancel both go into SupplyTaskViewModel.
        this.postSupplyPackageAcceptUseCaseProvider = PostSupplyPackageAcceptUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postSupplyPackageCancelUseCaseProvider = PostSupplyPackageCancelUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Refund data built from the supply source, interceptor and analytics.
        this.getSupplyTaskRefundUseCaseProvider = GetSupplyTaskRefundUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.deleteSupplyProductDefectUseCaseProvider = DeleteSupplyProductDefectUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Takes only analytics, so barcode recognition here has no data source or error
        // interceptor behind it.
        this.recognizeBarcodePluUseCaseProvider = RecognizeBarcodePluUseCase_Factory.create(DaggerAppComponent.this.provideAnalyticsProvider);
        // Filtered product search through the supply source, feeding SupplyTaskViewModel.
        this.postProductsByFilterUseCaseProvider = PostProductsByFilterUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Reads the user-level product repository rather than the supply source, which lets
        // write-off screens reuse it.
        this.getProductsByIdsUseCaseProvider = GetProductsByIdsUseCase_Factory.create(UserComponentImpl.this.provideProductRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Takes 25 providers: 22 use cases in a fixed order, then build type, analytics and user
        // settings; adding a supply use case means extending this argument list in constructor
        // order.
        this.supplyTaskViewModelProvider = SupplyTaskViewModel_Factory.create(getSupplyTaskUseCaseProvider, getSupplyBarcodeUseCaseProvider, postSupplyTaskStartUseCaseProvider, postSupplyTaskFinishUseCaseProvider, postSupplyTaskCancelUseCaseProvider, postProductRecordPartAddUseCaseProvider, postProductRecordPartUpdateQuantityUseCaseProvider, postProductRecordPartUpdateDatesUseCaseProvider, postProductRecordPartDeleteUseCaseProvider, postProductRecordAcceptUseCaseProvider, getSupplyDefectsDictionaryUseCaseProvider, postSupplyTaskAddProductUseCaseProvider, postBoxInfoAcceptedUseCaseProvider, postSupplyRecordCancelUseCaseProvider, postSupplyProductDefectUseCaseProvider, postSupplyPackageAcceptUseCaseProvider, postSupplyPackageCancelUseCaseProvider, getSupplyTaskRefundUseCaseProvider, deleteSupplyProductDefectUseCaseProvider, recognizeBarcodePluUseCaseProvider, postProductsByFilterUseCaseProvider, getProductsByIdsUseCaseProvider, DaggerAppComponent.this.provideBuildTypeProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserSettingsProvider);
        // Supply list loader, the first of four use cases feeding SupplyListViewModel.
        this.getSuppliesListUseCaseProvider = GetSuppliesListUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Task search shared by SupplyListViewModel and SupplyHistoryViewModel, so it must precede
        // both.
        this.postSupplyTaskFindUseCaseProvider = PostSupplyTaskFindUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Document reasons read, paired with the document-reason post below.
        this.getSupplyTaskDocumentReasonsUseCaseProvider = GetSupplyTaskDocumentReasonsUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postSupplyTaskDocumentReasonUseCaseProvider = PostSupplyTaskDocumentReasonUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Combines the user-level user source with root-level account storage and analytics; no
        // error interceptor is passed.
        this.deletePushTokenUseCaseProvider = DeletePushTokenUseCase_Factory.create(UserComponentImpl.this.provideUserSourceProvider, DaggerAppComponent.this.provideAccountStorageProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Logout request built from the user source and analytics only.
        this.requestLogoutUseCaseProvider = RequestLogoutUseCase_Factory.create(UserComponentImpl.this.provideUserSourceProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Groups push-token send, push-token delete and logout into one mediator, so a screen
        // taking it gets all three actions; the send provider comes from the user level, the other
        // two from just above.
        this.userMediatorImplProvider = UserMediatorImpl_Factory.create(UserComponentImpl.this.sendPushTokenUseCaseProvider, deletePushTokenUseCaseProvider, requestLogoutUseCaseProvider);
        // Takes the supply-list use cases plus the mediator and the root-level settings source,
        // making it the only consumer of settings in this method.
        this.supplyListViewModelProvider = SupplyListViewModel_Factory.create(getSuppliesListUseCaseProvider, postSupplyTaskFindUseCaseProvider, getSupplyTaskDocumentReasonsUseCaseProvider, postSupplyTaskDocumentReasonUseCaseProvider, userMediatorImplProvider, DaggerAppComponent.this.provideSettingsDataSourceProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserProvider);
        // Completed-tasks loader for the supply history screen.
        this.getSupplyTaskCompletedUseCaseProvider = GetSupplyTaskCompletedUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postSupplyTaskReopenUseCaseProvider = PostSupplyTaskReopenUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Reuses the task search from the supply list, plus completed-task loading and reopening,
        // then analytics and account.
        this.supplyHistoryViewModelProvider = SupplyHistoryViewModel_Factory.create(getSupplyTaskCompletedUseCaseProvider, postSupplyTaskFindUseCaseProvider, postSupplyTaskReopenUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserProvider);
        // Hub bag posting, which only HubPickingViewModel receives.
        this.postHubPickingBagsUseCaseProvider = PostHubPickingBagsUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Needs both the order data source and the local consolidation store, unlike the picking
        // finish that uses the order source alone.
        this.finishHubPickingTaskUseCaseProvider = FinishHubPickingTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, UserComponentImpl.this.providePickingConsolidationLocalRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Takes 25 providers in the same layout as picking: 19 use cases, then analytics,
        // preferences, phone settings, build type, account and shift, with hub bags and hub finish
        // swapped in.
        this.hubPickingViewModelProvider = HubPickingViewModel_Factory.create(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postOrderItemPickedUseCaseProvider, postOrderItemPickedNoBarcodeUseCaseProvider, postOrderItemWeightingPickedUseCaseProvider, postOrderMarkedPickedUseCaseProvider, postOrderPromoPickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, postOversizedProductUseCaseProvider, postHubPickingBagsUseCaseProvider, getPickingConsolidationUseCaseProvider, putPickingConsolidationUseCaseProvider, postPickingConsolidationUseCaseProvider, postOrderTaskItemEditUseCaseProvider, postOrderTaskItemDeleteUseCaseProvider, finishHubPickingTaskUseCaseProvider, cancelOrderTaskUseCaseProvider, requestCustomerCommunicationUseCaseProvider, getOrderCancellationDictionaryUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideUserShiftProvider);
        // Package pick, shared by the package picking and package unpack view models.
        this.postOrderPackagePickedUseCaseProvider = PostOrderPackagePickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Package picking finish, consumed only by PackagePickingTaskViewModel.
        this.finishPackagePickingTaskUseCaseProvider = FinishPackagePickingTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Takes 14 providers: eight use cases, most shared with ordinary picking, then analytics,
        // preferences, phone settings, build type, account and shift.
        this.packagePickingTaskViewModelProvider = PackagePickingTaskViewModel_Factory.create(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postOrderPackagePickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, finishPackagePickingTaskUseCaseProvider, cancelOrderTaskUseCaseProvider, requestCustomerCommunicationUseCaseProvider, getOrderCancellationDictionaryUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideUserShiftProvider);
        // Package unpack needs the unpack finish from earlier and the package pick from two lines
        // up, so both must stay above this line.
        this.packageUnpackTaskViewModelProvider = PackageUnpackTaskViewModel_Factory.create(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postOrderPackagePickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, finishUnpackTaskUseCaseProvider, requestCustomerCommunicationUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideUserShiftProvider);
        // Shipping finish, the first of three shipping-specific use cases.
        this.postShippingTaskFinishUseCaseProvider = PostShippingTaskFinishUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Shipping group reorder, consumed by ShippingTaskViewModel.
        this.postShippingGroupReorderUseCaseProvider = PostShippingGroupReorderUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postShippingGroupFinishUseCaseProvider = PostShippingGroupFinishUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Combines the order-task loader, delivery start and delivery refuse from earlier with
        // three shipping use cases and the shared customer communication, then seven service and
        // state providers.
        this.shippingTaskViewModelProvider = ShippingTaskViewModel_Factory.create(getOrderTaskUseCaseProvider, postStartDeliveryTaskUseCaseProvider, postShippingTaskFinishUseCaseProvider, postDeliveryRefuseUseCaseProvider, requestCustomerCommunicationUseCaseProvider, postShippingGroupReorderUseCaseProvider, postShippingGroupFinishUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserSettingsProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideUserShiftProvider);
        // Reads both the write-off and inventory repositories, so the active task list covers both
        // kinds of task.
        this.getGoodsAccountingActiveTasksUseCaseProvider = GetGoodsAccountingActiveTasksUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, UserComponentImpl.this.provideInventoryRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Custom write-off post, given to the task list view model.
        this.postWriteOffCustomUseCaseProvider = PostWriteOffCustomUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Inventory start from the inventory repository, given to the write-off task list screen.
        this.startCustomInventoryTaskUseCaseProvider = StartCustomInventoryTaskUseCase_Factory.create(UserComponentImpl.this.provideInventoryRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Task list view model built from the three goods-accounting use cases above plus
        // analytics and account.
        this.writeOffTaskListViewModelProvider = WriteOffTaskListViewModel_Factory.create(getGoodsAccountingActiveTasksUseCaseProvider, postWriteOffCustomUseCaseProvider, startCustomInventoryTaskUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserProvider);
        // Write-off task loader, shared by the task and product view models below.
        this.getWriteOffTaskUseCaseProvider = GetWriteOffTaskUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Uses both write-off and product repositories; shared by WriteOffTaskViewModel and
        // WriteOffProductViewModel.
        this.postProductByBarcodeUseCaseProvider = PostProductByBarcodeUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, UserComponentImpl.this.provideProductRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Write-off task start, consumed by WriteOffTaskViewModel.
        this.postWriteOffTaskStartUseCaseProvider = PostWriteOffTaskStartUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postWriteOffTaskFinishUseCaseProvider = PostWriteOffTaskFinishUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postWriteOffCancelTaskUseCaseProvider = PostWriteOffCancelTaskUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Takes five write-off use cases, then analytics and account.
        this.writeOffTaskViewModelProvider = WriteOffTaskViewModel_Factory.create(getWriteOffTaskUseCaseProvider, postProductByBarcodeUseCaseProvider, postWriteOffTaskStartUseCaseProvider, postWriteOffTaskFinishUseCaseProvider, postWriteOffCancelTaskUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserProvider);
        // Write-off reasons, consumed by the product view model below.
        this.getWriteOffReasonsUseCaseProvider = GetWriteOffReasonsUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.getWriteOffReasonsByTypeUseCaseProvider = GetWriteOffReasonsByTypeUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Piece write-off, first of the product-level post use cases consumed by
        // WriteOffProductViewModel.
        this.postWriteOffProductPieceUseCaseProvider = PostWriteOffProductPieceUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postWriteOffFrovProductPieceUseCaseProvider = PostWriteOffFrovProductPieceUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postWriteOffCustomProductPieceUseCaseProvider = PostWriteOffCustomProductPieceUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Custom weighted-product write-off, alongside the custom piece variant above it.
        this.postWriteOffCustomProductWeightUseCaseProvider = PostWriteOffCustomProductWeightUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Stock check for weighted products before a write-off, passed to
        // WriteOffProductViewModel.
        this.postWriteOffWeightProductStocksCheckUseCaseProvider = PostWriteOffWeightProductStocksCheckUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Product removal from a write-off task, consumed by WriteOffProductViewModel.
        this.writeOffDeleteProductUseCaseProvider = WriteOffDeleteProductUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Takes 13 providers: eleven use cases, including the cross-feature product lookup and the
        // barcode post shared with the task view model, then analytics and account.
        this.writeOffProductViewModelProvider = WriteOffProductViewModel_Factory.create(getWriteOffTaskUseCaseProvider, getProductsByIdsUseCaseProvider, getWriteOffReasonsUseCaseProvider, getWriteOffReasonsByTypeUseCaseProvider, postWriteOffProductPieceUseCaseProvider, postWriteOffFrovProductPieceUseCaseProvider, postWriteOffCustomProductPieceUseCaseProvider, postWriteOffCustomProductWeightUseCaseProvider, postWriteOffWeightProductStocksCheckUseCaseProvider, postProductByBarcodeUseCaseProvider, writeOffDeleteProductUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserProvider);
        // Built from the assignment repository with the usual interceptor and analytics pair.
        this.getAssignmentTaskTypesUseCaseProvider = GetAssignmentTaskTypesUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
      }
    }
  }
}
