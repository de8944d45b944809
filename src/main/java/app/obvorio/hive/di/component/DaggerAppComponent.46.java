/*
 * Builds the app's dependency graph from javax.inject Provider objects arranged in three nested
 * levels. The outer component holds app-wide services, UserComponentImpl holds per-user data
 * sources and account objects, and PackageUnpackTaskActivityComponentImpl builds use cases and
 * view models for the task screens. Each inner class is non-static, so it reads the provider
 * fields of the instance that encloses it instead of receiving them as arguments. The innermost
 * initialize method turns the outer providers into use-case providers, then feeds those into
 * view-model providers, so data flows from data source to use case to view model. The outer and
 * user-level fields must already hold values when initialize runs, and inside it each provider has
 * to be assigned before a later line passes it on.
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
import app.obvorio.featureorder.di.component.PackageUnpackTaskActivityComponent;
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
 * Root component behind AppComponent. Its six provider fields are app-wide dependencies that every
 * user-level and task-level provider below reaches through the chain of enclosing instances. The
 * fields are not final, so they are assigned after construction and must hold a value before any
 * inner component initializes.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * App-level account storage. In initialize it goes only to UserShiftViewModel and
   * DeletePushTokenUseCase, not to any order, supply or write-off use case.
   */
  private Provider<AccountStorage> provideAccountStorageProvider;

  /**
   * Analytics provider that is passed to almost every factory in initialize, including the view
   * models. UserMediatorImpl_Factory is one that does not take it directly; it gets analytics only
   * through the use cases it wraps.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  /**
   * The only String-typed provider in the graph, so it is told apart by its field name rather than
   * its type. Several task view models receive it, but UnpackTaskViewModel, UserShiftViewModel and
   * the write-off view models do not.
   */
  private Provider<String> provideBuildTypeProvider;

  /**
   * Error interceptor handed to use cases that call a data source or repository. View models never
   * receive it directly, and RecognizeBarcodePluUseCase, DeletePushTokenUseCase and
   * RequestLogoutUseCase are built without it.
   */
  private Provider<ErrorInterceptor> provideErrorInterceptorProvider;

  /**
   * Preferences storage shared by the order view models and GetWarehouseListUseCase. The supply
   * and write-off view models do not take it.
   */
  private Provider<PreferencesStorage> providePreferencesProvider;

  /**
   * Settings data source whose single consumer in initialize is SupplyListViewModel.
   */
  private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

  /**
   * Per-user level of the graph. As a non-static inner class, each instance belongs to one
   * DaggerAppComponent and can read its app-wide fields. Its own fields are in turn read by the
   * nested activity component, so they must be set before that component initializes.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Order data source backing most order use cases: picking, delivery, unpack, admin, hub
     * picking, package picking and shipping all build on it.
     */
    private Provider<OrderDataSource> provideOrderDataSourceProvider;

    /**
     * Current-shift provider. Besides the order view models, RequestCustomerCommunicationUseCase
     * takes it together with the shift source.
     */
    private Provider<IUserShift> provideUserShiftProvider;

    /**
     * Phone settings provider. It reaches nearly all order view models, UserShiftViewModel, and
     * RequestCustomerCommunicationUseCase.
     */
    private Provider<IUserPhoneSettings> provideUserPhoneSettingsProvider;

    /**
     * User settings provider, consumed only by the delivery, supply task and shipping view models.
     */
    private Provider<IUserSettings> provideUserSettingsProvider;

    /**
     * Local consolidation repository. GetPickingConsolidationUseCase,
     * PutPickingConsolidationUseCase and FinishHubPickingTaskUseCase read from it, while
     * PostPickingConsolidationUseCase goes through the order data source instead.
     */
    private Provider<PickingConsolidationLocalRepository> providePickingConsolidationLocalRepositoryProvider;

    /**
     * Use case kept at user level rather than built in initialize. DeliveryTaskViewModel receives
     * this provider unchanged, so it must be assigned before the activity component initializes.
     */
    private Provider<PostDeliveryCourierOutUseCase> postDeliveryCourierOutUseCaseProvider;

    /**
     * Supply data source behind all supply use cases except RecognizeBarcodePluUseCase, which
     * takes only analytics.
     */
    private Provider<SupplyDataSource> provideSupplyDataSourceProvider;

    /**
     * Account provider for the signed-in user. Despite its name it is typed IAccount, and most
     * view models plus GetWarehouseListUseCase take it.
     */
    private Provider<IAccount> provideUserProvider;

    /**
     * Shift source consumed by RequestCustomerCommunicationUseCase and GetWarehouseListUseCase.
     */
    private Provider<ShiftDataSource> provideShiftSourceProvider;

    /**
     * Write-off repository behind every write-off use case, and one of the two repositories
     * GetGoodsAccountingActiveTasksUseCase combines.
     */
    private Provider<WriteOffRepository> provideWriteOffRepositoryProvider;

    /**
     * Inventory repository, used by GetGoodsAccountingActiveTasksUseCase and
     * StartCustomInventoryTaskUseCase.
     */
    private Provider<InventoryRepository> provideInventoryRepositoryProvider;

    /**
     * Product repository shared across features: GetProductsByIdsUseCase and the write-off
     * PostProductByBarcodeUseCase both take it.
     */
    private Provider<ProductRepository> provideProductRepositoryProvider;

    /**
     * Assignment repository whose only consumer in initialize is GetAssignmentTaskTypesUseCase.
     */
    private Provider<AssignmentRepository> provideAssignmentRepositoryProvider;

    /**
     * User data source behind the push-token removal and logout use cases that UserMediatorImpl
     * combines.
     */
    private Provider<UserDataSource> provideUserSourceProvider;

    /**
     * User-level push-token provider passed unchanged into UserMediatorImpl_Factory alongside two
     * providers built in initialize.
     */
    private Provider<SendPushTokenUseCase> sendPushTokenUseCaseProvider;

    /**
     * Task-level component that builds providers for picking, delivery, unpack, admin, shift,
     * supply, hub picking, package, shipping and write-off screens, not only package unpacking. It
     * is an inner class of UserComponentImpl, so it sees both user-level and app-level fields
     * through the enclosing instances.
     */
    private final class PackageUnpackTaskActivityComponentImpl implements PackageUnpackTaskActivityComponent {
      /**
       * Order task loader shared by the picking, unpack, hub picking, package picking, package
       * unpack and shipping view models.
       */
      private Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider;

      private Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider;

      private Provider<GetPickingConsolidationUseCase> getPickingConsolidationUseCaseProvider;

      /**
       * Finish step used only by PickingTaskViewModel. Hub picking and package picking each get
       * their own finish use case instead.
       */
      private Provider<FinishPickingTaskUseCase> finishPickingTaskUseCaseProvider;

      /**
       * Order task cancellation, shared by the picking, delivery, hub picking and package picking
       * view models.
       */
      private Provider<CancelOrderTaskUseCase> cancelOrderTaskUseCaseProvider;

      /**
       * Cancellation dictionary reused by the picking, delivery, admin, hub picking and package
       * picking view models.
       */
      private Provider<GetOrderCancellationDictionaryUseCase> getOrderCancellationDictionaryUseCaseProvider;

      private Provider<PickingTaskViewModel> pickingTaskViewModelProvider;

      private Provider<GetDeliveryTaskFlowUseCase> getDeliveryTaskFlowUseCaseProvider;

      private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;

      /**
       * Unpack finish step shared by both UnpackTaskViewModel and PackageUnpackTaskViewModel.
       */
      private Provider<FinishUnpackTaskUseCase> finishUnpackTaskUseCaseProvider;

      private Provider<CancelOrderAdminUseCase> cancelOrderAdminUseCaseProvider;

      private Provider<AdminTaskViewModel> adminTaskViewModelProvider;

      private Provider<GetWarehouseListUseCase> getWarehouseListUseCaseProvider;

      private Provider<GetSupplyTaskUseCase> getSupplyTaskUseCaseProvider;

      private Provider<GetSupplyBarcodeUseCase> getSupplyBarcodeUseCaseProvider;

      private Provider<GetSupplyDefectsDictionaryUseCase> getSupplyDefectsDictionaryUseCaseProvider;

      private Provider<GetSupplyTaskRefundUseCase> getSupplyTaskRefundUseCaseProvider;

      private Provider<DeleteSupplyProductDefectUseCase> deleteSupplyProductDefectUseCaseProvider;

      /**
       * Product lookup built on the product repository. The supply task view model and the
       * write-off product view model both use it.
       */
      private Provider<GetProductsByIdsUseCase> getProductsByIdsUseCaseProvider;

      private Provider<GetSuppliesListUseCase> getSuppliesListUseCaseProvider;

      private Provider<GetSupplyTaskDocumentReasonsUseCase> getSupplyTaskDocumentReasonsUseCaseProvider;

      /**
       * Push-token deletion, consumed through UserMediatorImpl rather than by any view model
       * directly.
       */
      private Provider<DeletePushTokenUseCase> deletePushTokenUseCaseProvider;

      private Provider<GetSupplyTaskCompletedUseCase> getSupplyTaskCompletedUseCaseProvider;

      private Provider<FinishHubPickingTaskUseCase> finishHubPickingTaskUseCaseProvider;

      private Provider<HubPickingViewModel> hubPickingViewModelProvider;

      private Provider<FinishPackagePickingTaskUseCase> finishPackagePickingTaskUseCaseProvider;

      private Provider<PackagePickingTaskViewModel> packagePickingTaskViewModelProvider;

      private Provider<PackageUnpackTaskViewModel> packageUnpackTaskViewModelProvider;

      private Provider<GetGoodsAccountingActiveTasksUseCase> getGoodsAccountingActiveTasksUseCaseProvider;

      /**
       * Write-off task loader shared by WriteOffTaskViewModel and WriteOffProductViewModel.
       */
      private Provider<GetWriteOffTaskUseCase> getWriteOffTaskUseCaseProvider;

      private Provider<GetWriteOffReasonsUseCase> getWriteOffReasonsUseCaseProvider;

      private Provider<GetWriteOffReasonsByTypeUseCase> getWriteOffReasonsByTypeUseCaseProvider;

      private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

      /**
       * Assigns every provider in dependency order: leaf use cases from the data-source and
       * app-level providers first, then the view model that consumes them. Following the usual
       * Dagger factory convention, create stores the providers it receives and objects are built
       * only when get() is later called, so no network or storage work happens here. Each create
       * copies the current value of the fields it reads. If a provider is still null at that
       * moment, the factory keeps null even if the field is set afterwards, so outer fields must
       * be set before this runs and lines here must not be reordered past their consumers.
       */
      private void initialize() {
        // Standard three-input shape used by most use cases here: data source, error interceptor,
        // analytics. It is assigned first because six view-model factories further down consume
        // it.
        this.getOrderTaskUseCaseProvider = GetOrderTaskUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        // Start step shared by the picking, unpack, hub picking, package picking and package
        // unpack view models. The shipping view model starts through the delivery start use case
        // instead.
        this.startOrderTaskUseCaseProvider = StartOrderTaskUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        // The next several picking use cases differ only in factory; each one wraps the same order
        // data source, interceptor and analytics providers.
        this.postOrderItemPickedUseCaseProvider = PostOrderItemPickedUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.postOrderItemPickedNoBarcodeUseCaseProvider = PostOrderItemPickedNoBarcodeUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.postOrderMarkedPickedUseCaseProvider = PostOrderMarkedPickedUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.postOrderItemWeightingPickedUseCaseProvider = PostOrderItemWeightingPickedUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.postOrderPromoPickedUseCaseProvider = PostOrderPromoPickedUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.postOrderBoxPickedUseCaseProvider = PostOrderBoxPickedUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.postOrderOversizedPickedUseCaseProvider = PostOrderOversizedPickedUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        // Built without a data source; its only inputs are the error interceptor and analytics.
        this.getOrderTaskBarcodeUseCaseProvider = GetOrderTaskBarcodeUseCase_Factory.create(provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.postOversizedProductUseCaseProvider = PostOversizedProductUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        // Reads from the local consolidation repository rather than the order data source, as does
        // the put use case on the next line.
        this.getPickingConsolidationUseCaseProvider = GetPickingConsolidationUseCase_Factory.create(providePickingConsolidationLocalRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.putPickingConsolidationUseCaseProvider = PutPickingConsolidationUseCase_Factory.create(providePickingConsolidationLocalRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        // Posts consolidation through the order data source, unlike its get and put neighbours,
        // which use the local repository.
        this.postPickingConsolidationUseCaseProvider = PostPickingConsolidationUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        // Item edit and delete are assigned here because the picking, delivery and hub picking
        // view models all reuse them.
        this.postOrderTaskItemEditUseCaseProvider = PostOrderTaskItemEditUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.postOrderTaskItemDeleteUseCaseProvider = PostOrderTaskItemDeleteUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.finishPickingTaskUseCaseProvider = FinishPickingTaskUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.cancelOrderTaskUseCaseProvider = CancelOrderTaskUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        // Widest use case in the graph, with six inputs: order source, shift source, current
        // shift, phone settings, error interceptor and analytics. Seven view models below share
        // this provider, so it must precede the first of them.
        this.requestCustomerCommunicationUseCaseProvider = RequestCustomerCommunicationUseCase_Factory.create(provideOrderDataSourceProvider, provideShiftSourceProvider, provideUserShiftProvider, provideUserPhoneSettingsProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.getOrderCancellationDictionaryUseCaseProvider = GetOrderCancellationDictionaryUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        // Takes 26 positional arguments: the 20 use-case providers assigned above, then analytics,
        // preferences, phone settings, build type, account and shift. Every one of those fields
        // must already be set, which is why this line closes the picking block.
        this.pickingTaskViewModelProvider = PickingTaskViewModel_Factory.create(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postOrderItemPickedUseCaseProvider, postOrderItemPickedNoBarcodeUseCaseProvider, postOrderMarkedPickedUseCaseProvider, postOrderItemWeightingPickedUseCaseProvider, postOrderPromoPickedUseCaseProvider, postOrderBoxPickedUseCaseProvider, postOrderOversizedPickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, postOversizedProductUseCaseProvider, getPickingConsolidationUseCaseProvider, putPickingConsolidationUseCaseProvider, postPickingConsolidationUseCaseProvider, postOrderTaskItemEditUseCaseProvider, postOrderTaskItemDeleteUseCaseProvider, finishPickingTaskUseCaseProvider, cancelOrderTaskUseCaseProvider, requestCustomerCommunicationUseCaseProvider, getOrderCancellationDictionaryUseCaseProvider, provideAnalyticsProvider, providePreferencesProvider, provideUserPhoneSettingsProvider, provideBuildTypeProvider, provideUserProvider, provideUserShiftProvider);
        // Opens the delivery block; these use cases also follow the source, interceptor, analytics
        // shape.
        this.getDeliveryTaskFlowUseCaseProvider = GetDeliveryTaskFlowUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.postStartDeliveryTaskUseCaseProvider = PostStartDeliveryTaskUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.postFinishDeliveryTaskUseCaseProvider = PostFinishDeliveryTaskUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.postFinishOrderDeliveryUseCaseProvider = PostFinishOrderDeliveryUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.postDeliveryReorderUseCaseProvider = PostDeliveryReorderUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.postDeliveryRefuseUseCaseProvider = PostDeliveryRefuseUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        // Takes 19 arguments and mixes providers built here with
        // postDeliveryCourierOutUseCaseProvider from the user level. It reuses edit, delete,
        // cancel, customer communication and the cancellation dictionary from the picking block,
        // so it must come after both blocks.
        this.deliveryTaskViewModelProvider = DeliveryTaskViewModel_Factory.create(getDeliveryTaskFlowUseCaseProvider, postStartDeliveryTaskUseCaseProvider, postFinishDeliveryTaskUseCaseProvider, postOrderTaskItemEditUseCaseProvider, postOrderTaskItemDeleteUseCaseProvider, postFinishOrderDeliveryUseCaseProvider, cancelOrderTaskUseCaseProvider, postDeliveryCourierOutUseCaseProvider, requestCustomerCommunicationUseCaseProvider, postDeliveryReorderUseCaseProvider, postDeliveryRefuseUseCaseProvider, getOrderCancellationDictionaryUseCaseProvider, provideAnalyticsProvider, provideUserSettingsProvider, provideUserPhoneSettingsProvider, provideBuildTypeProvider, providePreferencesProvider, provideUserProvider, provideUserShiftProvider);
        // Unpack finish step, built before both view models that take it (unpack here and package
        // unpack further down).
        this.finishUnpackTaskUseCaseProvider = FinishUnpackTaskUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        // Takes 13 arguments, mostly picking use cases plus the unpack finish step. It receives
        // neither build type nor error interceptor.
        this.unpackTaskViewModelProvider = UnpackTaskViewModel_Factory.create(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postOrderItemPickedUseCaseProvider, postOrderMarkedPickedUseCaseProvider, postOrderItemWeightingPickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, finishUnpackTaskUseCaseProvider, requestCustomerCommunicationUseCaseProvider, provideAnalyticsProvider, provideUserPhoneSettingsProvider, providePreferencesProvider, provideUserProvider, provideUserShiftProvider);
        // Admin cancel and refuse both run through the order data source and feed only
        // AdminTaskViewModel.
        this.cancelOrderAdminUseCaseProvider = CancelOrderAdminUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.refuseOrderAdminUseCaseProvider = RefuseOrderAdminUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        // Takes nine arguments. Customer communication and the cancellation dictionary come from
        // the picking block above; there is no shift provider.
        this.adminTaskViewModelProvider = AdminTaskViewModel_Factory.create(cancelOrderAdminUseCaseProvider, refuseOrderAdminUseCaseProvider, requestCustomerCommunicationUseCaseProvider, getOrderCancellationDictionaryUseCaseProvider, provideAnalyticsProvider, provideUserPhoneSettingsProvider, provideBuildTypeProvider, providePreferencesProvider, provideUserProvider);
        // Argument order differs from the usual shape: analytics comes first and the error
        // interceptor last. Create arguments are positional, so they must follow
        // GetWarehouseListUseCase_Factory's parameter list.
        this.getWarehouseListUseCaseProvider = GetWarehouseListUseCase_Factory.create(provideAnalyticsProvider, provideUserProvider, provideShiftSourceProvider, providePreferencesProvider, provideErrorInterceptorProvider);
        // Shift view model built from the warehouse list use case and the app-level account
        // storage, with no error interceptor.
        this.userShiftViewModelProvider = UserShiftViewModel_Factory.create(getWarehouseListUseCaseProvider, provideUserPhoneSettingsProvider, provideAccountStorageProvider, provideAnalyticsProvider);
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
        // Built from analytics alone, with no data source or error interceptor.
        this.recognizeBarcodePluUseCaseProvider = RecognizeBarcodePluUseCase_Factory.create(provideAnalyticsProvider);
        this.postProductsByFilterUseCaseProvider = PostProductsByFilterUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        // Built on the product repository, not the supply source. It is placed before both
        // consumers, the supply task view model here and the write-off product view model at the
        // end.
        this.getProductsByIdsUseCaseProvider = GetProductsByIdsUseCase_Factory.create(provideProductRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        // Takes 25 arguments: 22 use-case providers followed by build type, analytics and user
        // settings. Unlike the picking view model, build type comes before analytics here.
        this.supplyTaskViewModelProvider = SupplyTaskViewModel_Factory.create(getSupplyTaskUseCaseProvider, getSupplyBarcodeUseCaseProvider, postSupplyTaskStartUseCaseProvider, postSupplyTaskFinishUseCaseProvider, postSupplyTaskCancelUseCaseProvider, postProductRecordPartAddUseCaseProvider, postProductRecordPartUpdateQuantityUseCaseProvider, postProductRecordPartUpdateDatesUseCaseProvider, postProductRecordPartDeleteUseCaseProvider, postProductRecordAcceptUseCaseProvider, getSupplyDefectsDictionaryUseCaseProvider, postSupplyTaskAddProductUseCaseProvider, postBoxInfoAcceptedUseCaseProvider, postSupplyRecordCancelUseCaseProvider, postSupplyProductDefectUseCaseProvider, postSupplyPackageAcceptUseCaseProvider, postSupplyPackageCancelUseCaseProvider, getSupplyTaskRefundUseCaseProvider, deleteSupplyProductDefectUseCaseProvider, recognizeBarcodePluUseCaseProvider, postProductsByFilterUseCaseProvider, getProductsByIdsUseCaseProvider, provideBuildTypeProvider, provideAnalyticsProvider, provideUserSettingsProvider);
        // Supply list use cases follow. The task-find provider is later shared with the history
        // view model.
        this.getSuppliesListUseCaseProvider = GetSuppliesListUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.postSupplyTaskFindUseCaseProvider = PostSupplyTaskFindUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.getSupplyTaskDocumentReasonsUseCaseProvider = GetSupplyTaskDocumentReasonsUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.postSupplyTaskDocumentReasonUseCaseProvider = PostSupplyTaskDocumentReasonUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        // Built from the user data source and app-level account storage plus analytics, without an
        // error interceptor.
        this.deletePushTokenUseCaseProvider = DeletePushTokenUseCase_Factory.create(provideUserSourceProvider, provideAccountStorageProvider, provideAnalyticsProvider);
        // Logout takes only the user data source and analytics.
        this.requestLogoutUseCaseProvider = RequestLogoutUseCase_Factory.create(provideUserSourceProvider, provideAnalyticsProvider);
        // Combines the user-level push-token sender with the deletion and logout providers built
        // just above. It must come after them and before the supply list view model that consumes
        // it.
        this.userMediatorImplProvider = UserMediatorImpl_Factory.create(sendPushTokenUseCaseProvider, deletePushTokenUseCaseProvider, requestLogoutUseCaseProvider);
        // The only view model here that receives the mediator and the settings data source.
        this.supplyListViewModelProvider = SupplyListViewModel_Factory.create(getSuppliesListUseCaseProvider, postSupplyTaskFindUseCaseProvider, getSupplyTaskDocumentReasonsUseCaseProvider, postSupplyTaskDocumentReasonUseCaseProvider, userMediatorImplProvider, provideSettingsDataSourceProvider, provideAnalyticsProvider, provideUserProvider);
        // Completed-task loader and reopen step feed only SupplyHistoryViewModel, which also
        // reuses the find provider from the supply list block.
        this.getSupplyTaskCompletedUseCaseProvider = GetSupplyTaskCompletedUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.postSupplyTaskReopenUseCaseProvider = PostSupplyTaskReopenUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.supplyHistoryViewModelProvider = SupplyHistoryViewModel_Factory.create(getSupplyTaskCompletedUseCaseProvider, postSupplyTaskFindUseCaseProvider, postSupplyTaskReopenUseCaseProvider, provideAnalyticsProvider, provideUserProvider);
        // Bag posting is specific to hub picking and goes through the order data source.
        this.postHubPickingBagsUseCaseProvider = PostHubPickingBagsUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        // Takes both the order data source and the local consolidation repository, the only finish
        // step here that needs the local one.
        this.finishHubPickingTaskUseCaseProvider = FinishHubPickingTaskUseCase_Factory.create(provideOrderDataSourceProvider, providePickingConsolidationLocalRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        // Takes 25 arguments, reusing most picking use cases plus bags and the hub finish step.
        // Its factory lists weighting before marked, the reverse of the picking view model, and
        // omits the box and oversized-picked steps, so each argument must line up with
        // HubPickingViewModel_Factory's parameters.
        this.hubPickingViewModelProvider = HubPickingViewModel_Factory.create(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postOrderItemPickedUseCaseProvider, postOrderItemPickedNoBarcodeUseCaseProvider, postOrderItemWeightingPickedUseCaseProvider, postOrderMarkedPickedUseCaseProvider, postOrderPromoPickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, postOversizedProductUseCaseProvider, postHubPickingBagsUseCaseProvider, getPickingConsolidationUseCaseProvider, putPickingConsolidationUseCaseProvider, postPickingConsolidationUseCaseProvider, postOrderTaskItemEditUseCaseProvider, postOrderTaskItemDeleteUseCaseProvider, finishHubPickingTaskUseCaseProvider, cancelOrderTaskUseCaseProvider, requestCustomerCommunicationUseCaseProvider, getOrderCancellationDictionaryUseCaseProvider, provideAnalyticsProvider, providePreferencesProvider, provideUserPhoneSettingsProvider, provideBuildTypeProvider, provideUserProvider, provideUserShiftProvider);
        // Package-picked step shared by the package picking and package unpack view models.
        this.postOrderPackagePickedUseCaseProvider = PostOrderPackagePickedUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.finishPackagePickingTaskUseCaseProvider = FinishPackagePickingTaskUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        // Takes 14 arguments: picking-block use cases plus the package-picked and package-finish
        // providers.
        this.packagePickingTaskViewModelProvider = PackagePickingTaskViewModel_Factory.create(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postOrderPackagePickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, finishPackagePickingTaskUseCaseProvider, cancelOrderTaskUseCaseProvider, requestCustomerCommunicationUseCaseProvider, getOrderCancellationDictionaryUseCaseProvider, provideAnalyticsProvider, providePreferencesProvider, provideUserPhoneSettingsProvider, provideBuildTypeProvider, provideUserProvider, provideUserShiftProvider);
        this.packageUnpackTaskViewModelProvider = PackageUnpackTaskViewModel_Factory.create(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postOrderPackagePickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, finishUnpackTaskUseCaseProvider, requestCustomerCommunicationUseCaseProvider, provideAnalyticsProvider, providePreferencesProvider, provideUserPhoneSettingsProvider, provideBuildTypeProvider, provideUserProvider, provideUserShiftProvider);
        // Shipping finish and group reorder and finish use the order data source and feed only
        // ShippingTaskViewModel.
        this.postShippingTaskFinishUseCaseProvider = PostShippingTaskFinishUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.postShippingGroupReorderUseCaseProvider = PostShippingGroupReorderUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.postShippingGroupFinishUseCaseProvider = PostShippingGroupFinishUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.shippingTaskViewModelProvider = ShippingTaskViewModel_Factory.create(getOrderTaskUseCaseProvider, postStartDeliveryTaskUseCaseProvider, postShippingTaskFinishUseCaseProvider, postDeliveryRefuseUseCaseProvider, requestCustomerCommunicationUseCaseProvider, postShippingGroupReorderUseCaseProvider, postShippingGroupFinishUseCaseProvider, provideAnalyticsProvider, provideUserSettingsProvider, provideUserPhoneSettingsProvider, provideBuildTypeProvider, providePreferencesProvider, provideUserProvider, provideUserShiftProvider);
        // Combines two repositories, write-off and inventory, ahead of the interceptor and
        // analytics.
        this.getGoodsAccountingActiveTasksUseCaseProvider = GetGoodsAccountingActiveTasksUseCase_Factory.create(provideWriteOffRepositoryProvider, provideInventoryRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.postWriteOffCustomUseCaseProvider = PostWriteOffCustomUseCase_Factory.create(provideWriteOffRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        // Inventory task start uses the inventory repository and is consumed by the write-off task
        // list view model.
        this.startCustomInventoryTaskUseCaseProvider = StartCustomInventoryTaskUseCase_Factory.create(provideInventoryRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        // Task list view model built from three use cases plus analytics and account only.
        this.writeOffTaskListViewModelProvider = WriteOffTaskListViewModel_Factory.create(getGoodsAccountingActiveTasksUseCaseProvider, postWriteOffCustomUseCaseProvider, startCustomInventoryTaskUseCaseProvider, provideAnalyticsProvider, provideUserProvider);
        this.getWriteOffTaskUseCaseProvider = GetWriteOffTaskUseCase_Factory.create(provideWriteOffRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        // Takes both the write-off and product repositories. It is shared by the task and product
        // view models.
        this.postProductByBarcodeUseCaseProvider = PostProductByBarcodeUseCase_Factory.create(provideWriteOffRepositoryProvider, provideProductRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.postWriteOffTaskStartUseCaseProvider = PostWriteOffTaskStartUseCase_Factory.create(provideWriteOffRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.postWriteOffTaskFinishUseCaseProvider = PostWriteOffTaskFinishUseCase_Factory.create(provideWriteOffRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.postWriteOffCancelTaskUseCaseProvider = PostWriteOffCancelTaskUseCase_Factory.create(provideWriteOffRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        // Seven arguments: five write-off use cases, analytics and account.
        this.writeOffTaskViewModelProvider = WriteOffTaskViewModel_Factory.create(getWriteOffTaskUseCaseProvider, postProductByBarcodeUseCaseProvider, postWriteOffTaskStartUseCaseProvider, postWriteOffTaskFinishUseCaseProvider, postWriteOffCancelTaskUseCaseProvider, provideAnalyticsProvider, provideUserProvider);
        // The reason lookups and write-off posting steps that follow all wrap the write-off
        // repository, interceptor and analytics.
        this.getWriteOffReasonsUseCaseProvider = GetWriteOffReasonsUseCase_Factory.create(provideWriteOffRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.getWriteOffReasonsByTypeUseCaseProvider = GetWriteOffReasonsByTypeUseCase_Factory.create(provideWriteOffRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.postWriteOffProductPieceUseCaseProvider = PostWriteOffProductPieceUseCase_Factory.create(provideWriteOffRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.postWriteOffFrovProductPieceUseCaseProvider = PostWriteOffFrovProductPieceUseCase_Factory.create(provideWriteOffRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.postWriteOffCustomProductPieceUseCaseProvider = PostWriteOffCustomProductPieceUseCase_Factory.create(provideWriteOffRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.postWriteOffCustomProductWeightUseCaseProvider = PostWriteOffCustomProductWeightUseCase_Factory.create(provideWriteOffRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.postWriteOffWeightProductStocksCheckUseCaseProvider = PostWriteOffWeightProductStocksCheckUseCase_Factory.create(provideWriteOffRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.writeOffDeleteProductUseCaseProvider = WriteOffDeleteProductUseCase_Factory.create(provideWriteOffRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
        this.writeOffProductViewModelProvider = WriteOffProductViewModel_Factory.create(getWriteOffTaskUseCaseProvider, getProductsByIdsUseCaseProvider, getWriteOffReasonsUseCaseProvider, getWriteOffReasonsByTypeUseCaseProvider, postWriteOffProductPieceUseCaseProvider, postWriteOffFrovProductPieceUseCaseProvider, postWriteOffCustomProductPieceUseCaseProvider, postWriteOffCustomProductWeightUseCaseProvider, postWriteOffWeightProductStocksCheckUseCaseProvider, postProductByBarcodeUseCaseProvider, writeOffDeleteProductUseCaseProvider, provideAnalyticsProvider, provideUserProvider);
        // Last assignment: the assignment task types use case, built from the user-level
        // assignment repository with the interceptor and analytics.
        this.getAssignmentTaskTypesUseCaseProvider = GetAssignmentTaskTypesUseCase_Factory.create(provideAssignmentRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
      }
    }
  }
}
