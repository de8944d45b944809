/*
 * Wires the app's object graph as chains of javax.inject.Provider objects at three nested levels.
 * The app level holds providers for account storage, analytics, error interception, preferences,
 * settings and a build-type string. The user level holds the per-feature data sources and
 * repositories plus the current account, settings, phone settings and shift. The innermost level's
 * initialize method builds use-case providers from those outer providers and then the view-model
 * providers that take them. Each create call receives the field values current at that moment, so
 * every provider must be assigned before a later step passes it on.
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
import app.obvorio.featureorder.di.component.DeliveryTaskActivityComponent;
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
 * Top-level component implementing AppComponent. Its six provider fields are the app-wide
 * dependencies that both nested classes read through DaggerAppComponent.this. UserComponentImpl
 * and DeliveryTaskActivityComponentImpl are non-static inner classes, so each instance is bound to
 * one enclosing DaggerAppComponent and sees that instance's providers and no other.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Account storage provider, passed on to exactly two consumers: UserShiftViewModel, which takes
   * it directly next to the warehouse-list use case, and DeletePushTokenUseCase, which pairs it
   * with the user data source.
   */
  private Provider<AccountStorage> provideAccountStorageProvider;

  /**
   * Analytics provider, the most widely shared dependency. Nearly every use-case factory receives
   * it as its last argument, and every view-model factory receives it. RecognizeBarcodePluUseCase
   * takes it as its only dependency, and UserMediatorImpl is the one factory here that does not
   * take it.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  /**
   * A bare String provider, so it is told apart from any other string only by this field. It goes
   * to the picking, delivery, admin, supply task, hub picking, package picking, package unpack and
   * shipping view models. The plain unpack view model does not receive it.
   */
  private Provider<String> provideBuildTypeProvider;

  /**
   * Error interceptor provider, passed to every use-case factory except three:
   * DeletePushTokenUseCase, RequestLogoutUseCase and RecognizeBarcodePluUseCase. No view-model
   * factory receives it directly.
   */
  private Provider<ErrorInterceptor> provideErrorInterceptorProvider;

  /**
   * Preferences provider, given to GetWarehouseListUseCase and to the picking, delivery, unpack,
   * admin, hub picking, package picking, package unpack and shipping view models. None of the
   * supply or write-off view models take it.
   */
  private Provider<PreferencesStorage> providePreferencesProvider;

  /**
   * Settings data source, consumed in this wiring only by SupplyListViewModel. No use case reads
   * it directly.
   */
  private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

  /**
   * Middle level holding the feature data sources and repositories and the current user's account,
   * settings, phone settings and shift providers. The innermost component reads all of these
   * through UserComponentImpl.this. It also holds two use-case providers, courier-out and
   * send-push-token, that the innermost level consumes without building them.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Shift data source, read by two use cases: RequestCustomerCommunicationUseCase, alongside the
     * order data source, and GetWarehouseListUseCase.
     */
    private Provider<ShiftDataSource> provideShiftSourceProvider;

    /**
     * Supply data source backing the supply use cases. Two supply-side providers do not use it:
     * RecognizeBarcodePluUseCase takes only analytics, and GetProductsByIdsUseCase reads the
     * product repository instead.
     */
    private Provider<SupplyDataSource> provideSupplyDataSourceProvider;

    /**
     * User data source shared by DeletePushTokenUseCase and RequestLogoutUseCase, which both feed
     * the user mediator.
     */
    private Provider<UserDataSource> provideUserSourceProvider;

    /**
     * Assignment repository, whose only consumer is GetAssignmentTaskTypesUseCase, the final step
     * of initialize.
     */
    private Provider<AssignmentRepository> provideAssignmentRepositoryProvider;

    /**
     * Inventory repository, read by StartCustomInventoryTaskUseCase and, together with the
     * write-off repository, by GetGoodsAccountingActiveTasksUseCase.
     */
    private Provider<InventoryRepository> provideInventoryRepositoryProvider;

    /**
     * Order data source behind most order, delivery, shipping, hub and package use cases. Three
     * order-side use cases do not read it: the task barcode lookup takes no data source, and the
     * get and put consolidation use cases read the local consolidation repository instead.
     */
    private Provider<OrderDataSource> provideOrderDataSourceProvider;

    /**
     * Local consolidation repository, read by the get and put consolidation use cases.
     * FinishHubPickingTaskUseCase is the one use case that receives both this repository and the
     * order data source.
     */
    private Provider<PickingConsolidationLocalRepository> providePickingConsolidationLocalRepositoryProvider;

    /**
     * Product repository, read by GetProductsByIdsUseCase and, together with the write-off
     * repository, by PostProductByBarcodeUseCase.
     */
    private Provider<ProductRepository> provideProductRepositoryProvider;

    /**
     * Write-off repository behind every write-off use case and the goods-accounting active-tasks
     * use case.
     */
    private Provider<WriteOffRepository> provideWriteOffRepositoryProvider;

    /**
     * Phone settings provider, read by RequestCustomerCommunicationUseCase, UserShiftViewModel and
     * every order-side view model: picking, delivery, unpack, admin, hub, package picking, package
     * unpack and shipping.
     */
    private Provider<IUserPhoneSettings> provideUserPhoneSettingsProvider;

    /**
     * Supplies an IAccount despite the field name. It goes to GetWarehouseListUseCase and to every
     * view model built in initialize except UserShiftViewModel and SupplyTaskViewModel.
     */
    private Provider<IAccount> provideUserProvider;

    /**
     * User settings provider, read by three view models: delivery, supply task and shipping.
     */
    private Provider<IUserSettings> provideUserSettingsProvider;

    /**
     * Shift provider, read by RequestCustomerCommunicationUseCase and by the picking, delivery,
     * unpack, hub, package picking, package unpack and shipping view models. The admin view model
     * does not take it.
     */
    private Provider<IUserShift> provideUserShiftProvider;

    /**
     * Courier-out use case, held at this level rather than built in initialize. The delivery view
     * model is its only consumer, so that view model mixes providers from all three levels.
     */
    private Provider<PostDeliveryCourierOutUseCase> postDeliveryCourierOutUseCaseProvider;

    /**
     * Push-token send use case, held at this level. It is combined in the innermost initialize
     * with the delete-token and logout use cases built there to form the user mediator.
     */
    private Provider<SendPushTokenUseCase> sendPushTokenUseCaseProvider;

    /**
     * Innermost component. Its fields end in the view-model providers for picking, delivery,
     * unpacking, admin actions, shifts, supplies, hub and package picking, package unpacking,
     * shipping and write-offs. The use-case fields between them are shared wherever two view
     * models take the same provider object.
     */
    private final class DeliveryTaskActivityComponentImpl implements DeliveryTaskActivityComponent {
      /**
       * Order task fetcher, passed as one shared provider object to six view models: picking,
       * unpack, hub picking, package picking, package unpack and shipping.
       */
      private Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider;

      /**
       * Order task barcode lookup, built without any data source. It is shared by the picking,
       * unpack, hub, package picking and package unpack view models.
       */
      private Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider;

      /**
       * Reads consolidation from the local repository. It is shared by the picking and hub picking
       * view models, which also both take the put and post consolidation providers.
       */
      private Provider<GetPickingConsolidationUseCase> getPickingConsolidationUseCaseProvider;

      /**
       * Finish use case taken only by the picking view model. Hub and package picking each receive
       * their own finish providers.
       */
      private Provider<FinishPickingTaskUseCase> finishPickingTaskUseCaseProvider;

      /**
       * Order task cancel, shared by the picking, delivery, hub and package picking view models.
       * Neither of the unpack view models takes it.
       */
      private Provider<CancelOrderTaskUseCase> cancelOrderTaskUseCaseProvider;

      /**
       * Cancellation dictionary, shared by five view models: picking, delivery, admin, hub and
       * package picking.
       */
      private Provider<GetOrderCancellationDictionaryUseCase> getOrderCancellationDictionaryUseCaseProvider;

      private Provider<PickingTaskViewModel> pickingTaskViewModelProvider;

      /**
       * Delivery task flow, read only by the delivery view model, which takes it as its first
       * argument.
       */
      private Provider<GetDeliveryTaskFlowUseCase> getDeliveryTaskFlowUseCaseProvider;

      private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;

      /**
       * Unpack finish, shared by both the unpack and the package unpack view models. It must
       * therefore be assigned before either of them.
       */
      private Provider<FinishUnpackTaskUseCase> finishUnpackTaskUseCaseProvider;

      /**
       * Admin cancel, taken together with admin refuse by the admin view model.
       */
      private Provider<CancelOrderAdminUseCase> cancelOrderAdminUseCaseProvider;

      private Provider<AdminTaskViewModel> adminTaskViewModelProvider;

      /**
       * Warehouse list, the one use case behind UserShiftViewModel.
       */
      private Provider<GetWarehouseListUseCase> getWarehouseListUseCaseProvider;

      private Provider<GetSupplyTaskUseCase> getSupplyTaskUseCaseProvider;

      private Provider<GetSupplyBarcodeUseCase> getSupplyBarcodeUseCaseProvider;

      private Provider<GetSupplyDefectsDictionaryUseCase> getSupplyDefectsDictionaryUseCaseProvider;

      private Provider<GetSupplyTaskRefundUseCase> getSupplyTaskRefundUseCaseProvider;

      private Provider<DeleteSupplyProductDefectUseCase> deleteSupplyProductDefectUseCaseProvider;

      /**
       * Product lookup by ids, built from the product repository. Both SupplyTaskViewModel and
       * WriteOffProductViewModel take this same provider object.
       */
      private Provider<GetProductsByIdsUseCase> getProductsByIdsUseCaseProvider;

      private Provider<GetSuppliesListUseCase> getSuppliesListUseCaseProvider;

      /**
       * Supply document reasons, read by the supply list view model next to the
       * post-document-reason use case.
       */
      private Provider<GetSupplyTaskDocumentReasonsUseCase> getSupplyTaskDocumentReasonsUseCaseProvider;

      /**
       * Push-token delete, one of three inputs to the user mediator. It is built from the user
       * data source and account storage.
       */
      private Provider<DeletePushTokenUseCase> deletePushTokenUseCaseProvider;

      /**
       * Completed supply tasks, read by the supply history view model.
       */
      private Provider<GetSupplyTaskCompletedUseCase> getSupplyTaskCompletedUseCaseProvider;

      /**
       * Hub picking finish, built from both the order data source and the local consolidation
       * repository, and consumed by the hub picking view model.
       */
      private Provider<FinishHubPickingTaskUseCase> finishHubPickingTaskUseCaseProvider;

      private Provider<HubPickingViewModel> hubPickingViewModelProvider;

      /**
       * Package picking finish, consumed only by the package picking view model.
       */
      private Provider<FinishPackagePickingTaskUseCase> finishPackagePickingTaskUseCaseProvider;

      private Provider<PackagePickingTaskViewModel> packagePickingTaskViewModelProvider;

      private Provider<PackageUnpackTaskViewModel> packageUnpackTaskViewModelProvider;

      /**
       * Active goods-accounting tasks, built from both the write-off and inventory repositories
       * and read by the write-off task list view model.
       */
      private Provider<GetGoodsAccountingActiveTasksUseCase> getGoodsAccountingActiveTasksUseCaseProvider;

      /**
       * Write-off task fetcher, shared by the write-off task and write-off product view models.
       */
      private Provider<GetWriteOffTaskUseCase> getWriteOffTaskUseCaseProvider;

      /**
       * Write-off reasons, read with the by-type variant by the write-off product view model.
       */
      private Provider<GetWriteOffReasonsUseCase> getWriteOffReasonsUseCaseProvider;

      private Provider<GetWriteOffReasonsByTypeUseCase> getWriteOffReasonsByTypeUseCaseProvider;

      private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

      /**
       * Fills every provider field of this level in dependency order. A create call stores the
       * provider objects passed to it, so a field read before it is assigned would be stored as
       * null. For example, the picking view model step reads twenty use-case fields assigned in
       * the twenty steps just before it. Later sections also borrow earlier ones: shipping reuses
       * delivery start and refuse, package unpack reuses unpack finish, and the write-off product
       * view model reuses product lookup from the supply section. Moving a section means moving
       * what it borrows with it.
       */
      private void initialize() {
        // Typical use-case wiring: the user-level order data source, then the app-level error
        // interceptor and analytics. Most use cases below repeat this three-argument shape with a
        // different data source. The qualified this references are needed because these fields
        // belong to the enclosing instances, not to this class.
        this.getOrderTaskUseCaseProvider = GetOrderTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.startOrderTaskUseCaseProvider = StartOrderTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postOrderItemPickedUseCaseProvider = PostOrderItemPickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postOrderItemPickedNoBarcodeUseCaseProvider = PostOrderItemPickedNoBarcodeUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postOrderMarkedPickedUseCaseProvider = PostOrderMarkedPickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postOrderItemWeightingPickedUseCaseProvider = PostOrderItemWeightingPickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postOrderPromoPickedUseCaseProvider = PostOrderPromoPickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postOrderBoxPickedUseCaseProvider = PostOrderBoxPickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postOrderOversizedPickedUseCaseProvider = PostOrderOversizedPickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // This lookup receives only the interceptor and analytics, with no data source at all. It
        // is the first order-side use case to differ from the three-argument shape.
        this.getOrderTaskBarcodeUseCaseProvider = GetOrderTaskBarcodeUseCase_Factory.create(DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postOversizedProductUseCaseProvider = PostOversizedProductUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Get and put consolidation read the local consolidation repository, while the post step
        // that follows uses the order data source. The same consolidation feature is therefore
        // wired against two different sources.
        this.getPickingConsolidationUseCaseProvider = GetPickingConsolidationUseCase_Factory.create(UserComponentImpl.this.providePickingConsolidationLocalRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.putPickingConsolidationUseCaseProvider = PutPickingConsolidationUseCase_Factory.create(UserComponentImpl.this.providePickingConsolidationLocalRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postPickingConsolidationUseCaseProvider = PostPickingConsolidationUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postOrderTaskItemEditUseCaseProvider = PostOrderTaskItemEditUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postOrderTaskItemDeleteUseCaseProvider = PostOrderTaskItemDeleteUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.finishPickingTaskUseCaseProvider = FinishPickingTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.cancelOrderTaskUseCaseProvider = CancelOrderTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Six arguments, more than any other use case here: order and shift data sources, the
        // shift, and phone settings, then interceptor and analytics. The resulting provider is
        // shared by eight view models, so it must be assigned before the first of them.
        this.requestCustomerCommunicationUseCaseProvider = RequestCustomerCommunicationUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, UserComponentImpl.this.provideShiftSourceProvider, UserComponentImpl.this.provideUserShiftProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.getOrderCancellationDictionaryUseCaseProvider = GetOrderCancellationDictionaryUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Twenty-six positional arguments. First come the twenty use-case providers built just
        // above, in exactly the order they were built. Then come analytics, preferences, phone
        // settings, build type, account and shift. Arguments bind by position to the factory's
        // parameters, so reordering them must follow that factory.
        this.pickingTaskViewModelProvider = PickingTaskViewModel_Factory.create(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postOrderItemPickedUseCaseProvider, postOrderItemPickedNoBarcodeUseCaseProvider, postOrderMarkedPickedUseCaseProvider, postOrderItemWeightingPickedUseCaseProvider, postOrderPromoPickedUseCaseProvider, postOrderBoxPickedUseCaseProvider, postOrderOversizedPickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, postOversizedProductUseCaseProvider, getPickingConsolidationUseCaseProvider, putPickingConsolidationUseCaseProvider, postPickingConsolidationUseCaseProvider, postOrderTaskItemEditUseCaseProvider, postOrderTaskItemDeleteUseCaseProvider, finishPickingTaskUseCaseProvider, cancelOrderTaskUseCaseProvider, requestCustomerCommunicationUseCaseProvider, getOrderCancellationDictionaryUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideUserShiftProvider);
        // The delivery section starts here. Its flow, start, finish, reorder and refuse use cases
        // all use the order data source in the usual three-argument shape.
        this.getDeliveryTaskFlowUseCaseProvider = GetDeliveryTaskFlowUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postStartDeliveryTaskUseCaseProvider = PostStartDeliveryTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postFinishDeliveryTaskUseCaseProvider = PostFinishDeliveryTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postFinishOrderDeliveryUseCaseProvider = PostFinishOrderDeliveryUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postDeliveryReorderUseCaseProvider = PostDeliveryReorderUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postDeliveryRefuseUseCaseProvider = PostDeliveryRefuseUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Nineteen arguments. Alongside this section's six delivery use cases, it reuses edit,
        // delete, cancel, customer communication and the cancellation dictionary from the picking
        // section, plus courier-out from the user level. It ends with analytics, user settings,
        // phone settings, build type, preferences, account and shift.
        this.deliveryTaskViewModelProvider = DeliveryTaskViewModel_Factory.create(getDeliveryTaskFlowUseCaseProvider, postStartDeliveryTaskUseCaseProvider, postFinishDeliveryTaskUseCaseProvider, postOrderTaskItemEditUseCaseProvider, postOrderTaskItemDeleteUseCaseProvider, postFinishOrderDeliveryUseCaseProvider, cancelOrderTaskUseCaseProvider, UserComponentImpl.this.postDeliveryCourierOutUseCaseProvider, requestCustomerCommunicationUseCaseProvider, postDeliveryReorderUseCaseProvider, postDeliveryRefuseUseCaseProvider, getOrderCancellationDictionaryUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserSettingsProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideUserShiftProvider);
        this.finishUnpackTaskUseCaseProvider = FinishUnpackTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Thirteen arguments, all order-side providers reused from the picking section plus unpack
        // finish, followed by analytics, phone settings, preferences, account and shift. This view
        // model takes no build type, cancel or cancellation dictionary.
        this.unpackTaskViewModelProvider = UnpackTaskViewModel_Factory.create(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postOrderItemPickedUseCaseProvider, postOrderMarkedPickedUseCaseProvider, postOrderItemWeightingPickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, finishUnpackTaskUseCaseProvider, requestCustomerCommunicationUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideUserShiftProvider);
        this.cancelOrderAdminUseCaseProvider = CancelOrderAdminUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.refuseOrderAdminUseCaseProvider = RefuseOrderAdminUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // The admin view model takes the two admin use cases plus shared customer communication
        // and the cancellation dictionary. Unlike the other order-side view models, it receives no
        // shift provider.
        this.adminTaskViewModelProvider = AdminTaskViewModel_Factory.create(cancelOrderAdminUseCaseProvider, refuseOrderAdminUseCaseProvider, requestCustomerCommunicationUseCaseProvider, getOrderCancellationDictionaryUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserProvider);
        // Argument order differs from the usual shape: analytics first, then account, shift data
        // source, preferences, and the interceptor last. The order is positional, so it follows
        // this factory's own parameters.
        this.getWarehouseListUseCaseProvider = GetWarehouseListUseCase_Factory.create(DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideShiftSourceProvider, DaggerAppComponent.this.providePreferencesProvider, DaggerAppComponent.this.provideErrorInterceptorProvider);
        // The shift view model takes account storage straight from the app level, next to the
        // warehouse use case built one step earlier.
        this.userShiftViewModelProvider = UserShiftViewModel_Factory.create(getWarehouseListUseCaseProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideAccountStorageProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // The supply section begins. Each supply use case from here takes the supply data source
        // with the interceptor and analytics, except the two noted where they are built.
        this.getSupplyTaskUseCaseProvider = GetSupplyTaskUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.getSupplyBarcodeUseCaseProvider = GetSupplyBarcodeUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postSupplyTaskStartUseCaseProvider = PostSupplyTaskStartUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postSupplyTaskFinishUseCaseProvider = PostSupplyTaskFinishUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postSupplyTaskCancelUseCaseProvider = PostSupplyTaskCancelUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postProductRecordPartAddUseCaseProvider = PostProductRecordPartAddUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postProductRecordPartUpdateQuantityUseCaseProvider = PostProductRecordPartUpdateQuantityUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postProductRecordPartUpdateDatesUseCaseProvider = PostProductRecordPartUpdateDatesUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postProductRecordPartDeleteUseCaseProvider = PostProductRecordPartDeleteUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postProductRecordAcceptUseCaseProvider = PostProductRecordAcceptUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.getSupplyDefectsDictionaryUseCaseProvider = GetSupplyDefectsDictionaryUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postSupplyTaskAddProductUseCaseProvider = PostSupplyTaskAddProductUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postBoxInfoAcceptedUseCaseProvider = PostBoxInfoAcceptedUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postSupplyRecordCancelUseCaseProvider = PostSupplyRecordCancelUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postSupplyProductDefectUseCaseProvider = PostSupplyProductDefectUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postSupplyPackageAcceptUseCaseProvider = PostSupplyPackageAcceptUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postSupplyPackageCancelUseCaseProvider = PostSupplyPackageCancelUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.getSupplyTaskRefundUseCaseProvider = GetSupplyTaskRefundUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.deleteSupplyProductDefectUseCaseProvider = DeleteSupplyProductDefectUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Built from analytics alone, with no data source and no interceptor.
        this.recognizeBarcodePluUseCaseProvider = RecognizeBarcodePluUseCase_Factory.create(DaggerAppComponent.this.provideAnalyticsProvider);
        this.postProductsByFilterUseCaseProvider = PostProductsByFilterUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Built from the product repository rather than the supply source. It is also consumed by
        // the write-off product view model at the end of initialize, so it must stay above that
        // step.
        this.getProductsByIdsUseCaseProvider = GetProductsByIdsUseCase_Factory.create(UserComponentImpl.this.provideProductRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Twenty-five arguments. The first twenty-two are the supply use cases built in this
        // section, in build order. They are followed by build type, analytics and user settings,
        // with build type placed before analytics here, unlike the order-side view models.
        this.supplyTaskViewModelProvider = SupplyTaskViewModel_Factory.create(getSupplyTaskUseCaseProvider, getSupplyBarcodeUseCaseProvider, postSupplyTaskStartUseCaseProvider, postSupplyTaskFinishUseCaseProvider, postSupplyTaskCancelUseCaseProvider, postProductRecordPartAddUseCaseProvider, postProductRecordPartUpdateQuantityUseCaseProvider, postProductRecordPartUpdateDatesUseCaseProvider, postProductRecordPartDeleteUseCaseProvider, postProductRecordAcceptUseCaseProvider, getSupplyDefectsDictionaryUseCaseProvider, postSupplyTaskAddProductUseCaseProvider, postBoxInfoAcceptedUseCaseProvider, postSupplyRecordCancelUseCaseProvider, postSupplyProductDefectUseCaseProvider, postSupplyPackageAcceptUseCaseProvider, postSupplyPackageCancelUseCaseProvider, getSupplyTaskRefundUseCaseProvider, deleteSupplyProductDefectUseCaseProvider, recognizeBarcodePluUseCaseProvider, postProductsByFilterUseCaseProvider, getProductsByIdsUseCaseProvider, DaggerAppComponent.this.provideBuildTypeProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserSettingsProvider);
        this.getSuppliesListUseCaseProvider = GetSuppliesListUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Task find, shared by the supply list view model and the supply history view model built
        // a few steps later.
        this.postSupplyTaskFindUseCaseProvider = PostSupplyTaskFindUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.getSupplyTaskDocumentReasonsUseCaseProvider = GetSupplyTaskDocumentReasonsUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postSupplyTaskDocumentReasonUseCaseProvider = PostSupplyTaskDocumentReasonUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.deletePushTokenUseCaseProvider = DeletePushTokenUseCase_Factory.create(UserComponentImpl.this.provideUserSourceProvider, DaggerAppComponent.this.provideAccountStorageProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.requestLogoutUseCaseProvider = RequestLogoutUseCase_Factory.create(UserComponentImpl.this.provideUserSourceProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // The mediator combines push-token send from the user level with the delete and logout
        // providers built in the two steps just before. It must come after both and before the
        // supply list view model that takes it.
        this.userMediatorImplProvider = UserMediatorImpl_Factory.create(UserComponentImpl.this.sendPushTokenUseCaseProvider, deletePushTokenUseCaseProvider, requestLogoutUseCaseProvider);
        // The only consumer of the app-level settings data source. It also takes the mediator, the
        // account and four supply use cases.
        this.supplyListViewModelProvider = SupplyListViewModel_Factory.create(getSuppliesListUseCaseProvider, postSupplyTaskFindUseCaseProvider, getSupplyTaskDocumentReasonsUseCaseProvider, postSupplyTaskDocumentReasonUseCaseProvider, userMediatorImplProvider, DaggerAppComponent.this.provideSettingsDataSourceProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserProvider);
        this.getSupplyTaskCompletedUseCaseProvider = GetSupplyTaskCompletedUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postSupplyTaskReopenUseCaseProvider = PostSupplyTaskReopenUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Takes the completed-tasks and reopen use cases and reuses task find from the supply list
        // section.
        this.supplyHistoryViewModelProvider = SupplyHistoryViewModel_Factory.create(getSupplyTaskCompletedUseCaseProvider, postSupplyTaskFindUseCaseProvider, postSupplyTaskReopenUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserProvider);
        this.postHubPickingBagsUseCaseProvider = PostHubPickingBagsUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Four arguments: the order data source and the local consolidation repository, then
        // interceptor and analytics.
        this.finishHubPickingTaskUseCaseProvider = FinishHubPickingTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, UserComponentImpl.this.providePickingConsolidationLocalRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Twenty-five arguments. It shares most inputs with the picking view model but drops the
        // box and oversized-picked providers and adds hub bags and its own finish. Weighting comes
        // before marked here, the reverse of the picking call, because each factory's parameter
        // order governs its positions.
        this.hubPickingViewModelProvider = HubPickingViewModel_Factory.create(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postOrderItemPickedUseCaseProvider, postOrderItemPickedNoBarcodeUseCaseProvider, postOrderItemWeightingPickedUseCaseProvider, postOrderMarkedPickedUseCaseProvider, postOrderPromoPickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, postOversizedProductUseCaseProvider, postHubPickingBagsUseCaseProvider, getPickingConsolidationUseCaseProvider, putPickingConsolidationUseCaseProvider, postPickingConsolidationUseCaseProvider, postOrderTaskItemEditUseCaseProvider, postOrderTaskItemDeleteUseCaseProvider, finishHubPickingTaskUseCaseProvider, cancelOrderTaskUseCaseProvider, requestCustomerCommunicationUseCaseProvider, getOrderCancellationDictionaryUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideUserShiftProvider);
        // Package picked, shared by both the package picking and package unpack view models.
        this.postOrderPackagePickedUseCaseProvider = PostOrderPackagePickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.finishPackagePickingTaskUseCaseProvider = FinishPackagePickingTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Fourteen arguments: shared order-side providers plus package picked and package finish,
        // then analytics, preferences, phone settings, build type, account and shift.
        this.packagePickingTaskViewModelProvider = PackagePickingTaskViewModel_Factory.create(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postOrderPackagePickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, finishPackagePickingTaskUseCaseProvider, cancelOrderTaskUseCaseProvider, requestCustomerCommunicationUseCaseProvider, getOrderCancellationDictionaryUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideUserShiftProvider);
        // The package unpack view model takes the unpack finish built much earlier in the unpack
        // section, rather than a package-specific finish.
        this.packageUnpackTaskViewModelProvider = PackageUnpackTaskViewModel_Factory.create(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postOrderPackagePickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, finishUnpackTaskUseCaseProvider, requestCustomerCommunicationUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideUserShiftProvider);
        this.postShippingTaskFinishUseCaseProvider = PostShippingTaskFinishUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postShippingGroupReorderUseCaseProvider = PostShippingGroupReorderUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postShippingGroupFinishUseCaseProvider = PostShippingGroupFinishUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // The shipping view model reuses order task fetch from the picking section and delivery
        // start and delivery refuse from the delivery section. It adds three shipping use cases
        // built just above.
        this.shippingTaskViewModelProvider = ShippingTaskViewModel_Factory.create(getOrderTaskUseCaseProvider, postStartDeliveryTaskUseCaseProvider, postShippingTaskFinishUseCaseProvider, postDeliveryRefuseUseCaseProvider, requestCustomerCommunicationUseCaseProvider, postShippingGroupReorderUseCaseProvider, postShippingGroupFinishUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserSettingsProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideUserShiftProvider);
        // Four arguments: the write-off and inventory repositories, then interceptor and
        // analytics.
        this.getGoodsAccountingActiveTasksUseCaseProvider = GetGoodsAccountingActiveTasksUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, UserComponentImpl.this.provideInventoryRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postWriteOffCustomUseCaseProvider = PostWriteOffCustomUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Inventory task start, from the inventory repository. Its only consumer is the write-off
        // task list view model in the next step.
        this.startCustomInventoryTaskUseCaseProvider = StartCustomInventoryTaskUseCase_Factory.create(UserComponentImpl.this.provideInventoryRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.writeOffTaskListViewModelProvider = WriteOffTaskListViewModel_Factory.create(getGoodsAccountingActiveTasksUseCaseProvider, postWriteOffCustomUseCaseProvider, startCustomInventoryTaskUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserProvider);
        this.getWriteOffTaskUseCaseProvider = GetWriteOffTaskUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Four arguments: the write-off and product repositories, then interceptor and analytics.
        // Both the write-off task and write-off product view models take this provider.
        this.postProductByBarcodeUseCaseProvider = PostProductByBarcodeUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, UserComponentImpl.this.provideProductRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postWriteOffTaskStartUseCaseProvider = PostWriteOffTaskStartUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postWriteOffTaskFinishUseCaseProvider = PostWriteOffTaskFinishUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postWriteOffCancelTaskUseCaseProvider = PostWriteOffCancelTaskUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Takes task fetch, product-by-barcode, and the start, finish and cancel use cases, then
        // analytics and account.
        this.writeOffTaskViewModelProvider = WriteOffTaskViewModel_Factory.create(getWriteOffTaskUseCaseProvider, postProductByBarcodeUseCaseProvider, postWriteOffTaskStartUseCaseProvider, postWriteOffTaskFinishUseCaseProvider, postWriteOffCancelTaskUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserProvider);
        this.getWriteOffReasonsUseCaseProvider = GetWriteOffReasonsUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.getWriteOffReasonsByTypeUseCaseProvider = GetWriteOffReasonsByTypeUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postWriteOffProductPieceUseCaseProvider = PostWriteOffProductPieceUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postWriteOffFrovProductPieceUseCaseProvider = PostWriteOffFrovProductPieceUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postWriteOffCustomProductPieceUseCaseProvider = PostWriteOffCustomProductPieceUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postWriteOffCustomProductWeightUseCaseProvider = PostWriteOffCustomProductWeightUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.postWriteOffWeightProductStocksCheckUseCaseProvider = PostWriteOffWeightProductStocksCheckUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        this.writeOffDeleteProductUseCaseProvider = WriteOffDeleteProductUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
        // Thirteen arguments. It reuses task fetch and product-by-barcode from the write-off task
        // section and product lookup from the supply section, adding the reasons and piece,
        // weight, stock-check and delete use cases built just above, then analytics and account.
        this.writeOffProductViewModelProvider = WriteOffProductViewModel_Factory.create(getWriteOffTaskUseCaseProvider, getProductsByIdsUseCaseProvider, getWriteOffReasonsUseCaseProvider, getWriteOffReasonsByTypeUseCaseProvider, postWriteOffProductPieceUseCaseProvider, postWriteOffFrovProductPieceUseCaseProvider, postWriteOffCustomProductPieceUseCaseProvider, postWriteOffCustomProductWeightUseCaseProvider, postWriteOffWeightProductStocksCheckUseCaseProvider, postProductByBarcodeUseCaseProvider, writeOffDeleteProductUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserProvider);
        // The last assignment, built from the assignment repository with the interceptor and
        // analytics in the usual three-argument shape.
        this.getAssignmentTaskTypesUseCaseProvider = GetAssignmentTaskTypesUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
      }
    }
  }
}
