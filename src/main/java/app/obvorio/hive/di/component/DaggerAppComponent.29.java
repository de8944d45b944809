/*
 * Builds the object graph for the order, supply, shift and write-off screens by chaining
 * javax.inject providers across three nested levels. The outer class holds app-wide providers such
 * as analytics, error interception, preferences, settings and a build-type string. The user class
 * adds per-user data sources, repositories and account state. The innermost class combines both
 * into use-case providers and then view-model providers. The nested classes are non-static, so
 * each reads its enclosing instances' fields through qualified this, and those fields must already
 * be set when the innermost initialize runs.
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
import app.obvorio.featuresupply.di.component.SupplyHistoryActivityComponent;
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
 * Implements AppComponent and roots the graph: its six provider fields are app-wide dependencies
 * that both nested levels read through DaggerAppComponent.this rather than holding their own
 * copies.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Account storage provider; in initialize it reaches only the user-shift view model and the
     * push-token deletion use case.
     */
    private Provider<AccountStorage> provideAccountStorageProvider;

    /**
     * Analytics provider, passed into every use-case and view-model factory in initialize except
     * the user mediator's, so a change to its type ripples through almost every create call below.
     */
    private Provider<Analytics> provideAnalyticsProvider;

    /**
     * Build-type string provider; it is the only String provider here and goes to the picking,
     * delivery, admin, supply-task, hub-picking, package-picking, package-unpack and shipping view
     * models, but not to the unpack view model.
     */
    private Provider<String> provideBuildTypeProvider;

    /**
     * Error interceptor provider, handed to most use-case factories as the second-to-last
     * argument; the barcode PLU recognizer, push-token deletion and logout use cases are built
     * without it.
     */
    private Provider<ErrorInterceptor> provideErrorInterceptorProvider;

    /**
     * Preferences provider, given to most order-task view models and to the warehouse-list use
     * case; the supply, write-off and user-shift view models do not take it.
     */
    private Provider<PreferencesStorage> providePreferencesProvider;

    /**
     * Settings data source provider; in initialize only the supply-list view model receives it.
     */
    private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

    /**
     * Holds per-user dependencies and nests the activity-level component, so an instance of it is
     * always tied to one enclosing DaggerAppComponent whose fields it reads through
     * DaggerAppComponent.this.
     */
    private final class UserComponentImpl implements UserComponent {
        /**
         * Courier-out use case provider kept at user level instead of being built in initialize;
         * only the delivery-task view model takes it.
         */
        private Provider<PostDeliveryCourierOutUseCase> postDeliveryCourierOutUseCaseProvider;

        /**
         * Assignment repository provider, read only by the assignment task-types use case at the
         * end of initialize.
         */
        private Provider<AssignmentRepository> provideAssignmentRepositoryProvider;

        /**
         * Inventory repository provider, used both by the active goods-accounting lookup,
         * alongside the write-off repository, and by the custom inventory start use case.
         */
        private Provider<InventoryRepository> provideInventoryRepositoryProvider;

        /**
         * Order data source provider, the shared backend for the picking, delivery, unpack, admin,
         * hub-picking, package and shipping use cases.
         */
        private Provider<OrderDataSource> provideOrderDataSourceProvider;

        /**
         * Local picking-consolidation repository provider, used by the get and put consolidation
         * use cases and by hub-picking finish, which pairs it with the order data source.
         */
        private Provider<PickingConsolidationLocalRepository> providePickingConsolidationLocalRepositoryProvider;

        /**
         * Product repository provider, read by the products-by-ids use case and by the write-off
         * product-by-barcode use case.
         */
        private Provider<ProductRepository> provideProductRepositoryProvider;

        /**
         * Shift data source provider, needed by the customer-communication use case and the
         * warehouse-list use case.
         */
        private Provider<ShiftDataSource> provideShiftSourceProvider;

        /**
         * Supply data source provider, the common source for every supply use case built in
         * initialize.
         */
        private Provider<SupplyDataSource> provideSupplyDataSourceProvider;

        /**
         * Phone settings provider, passed straight into most view models and into the
         * customer-communication use case.
         */
        private Provider<IUserPhoneSettings> provideUserPhoneSettingsProvider;

        /**
         * Current-account provider typed as IAccount; despite its short name it supplies the user
         * object to most view models and to the warehouse-list use case.
         */
        private Provider<IAccount> provideUserProvider;

        /**
         * User settings provider, taken only by the delivery, supply-task and shipping view
         * models.
         */
        private Provider<IUserSettings> provideUserSettingsProvider;

        /**
         * Current user-shift provider, used by the customer-communication use case and by the
         * order-task view models except admin.
         */
        private Provider<IUserShift> provideUserShiftProvider;

        /**
         * User data source provider, feeding the push-token deletion and logout use cases.
         */
        private Provider<UserDataSource> provideUserSourceProvider;

        /**
         * Write-off repository provider, the data source for every write-off use case in
         * initialize.
         */
        private Provider<WriteOffRepository> provideWriteOffRepositoryProvider;

        /**
         * Push-token sending use case provider held at user level; initialize passes it, together
         * with deletion and logout, into the user mediator.
         */
        private Provider<SendPushTokenUseCase> sendPushTokenUseCaseProvider;

        /**
         * Activity-level component that owns use-case and view-model providers; as a non-static
         * inner class it reaches both enclosing levels, so it can only exist inside a
         * UserComponentImpl that already holds its data-source providers.
         */
        private final class SupplyHistoryActivityComponentImpl implements SupplyHistoryActivityComponent {
            /**
             * Cancel-task provider shared by the picking, delivery, hub-picking and
             * package-picking view models.
             */
            private Provider<CancelOrderTaskUseCase> cancelOrderTaskUseCaseProvider;

            /**
             * Cancellation-reasons provider, shared by the picking, delivery, admin, hub-picking
             * and package-picking view models.
             */
            private Provider<GetOrderCancellationDictionaryUseCase> getOrderCancellationDictionaryUseCaseProvider;

            private Provider<CancelOrderAdminUseCase> cancelOrderAdminUseCaseProvider;

            /**
             * Admin view model provider, built from the two admin use cases plus the shared
             * customer-communication and cancellation-dictionary providers.
             */
            private Provider<AdminTaskViewModel> adminTaskViewModelProvider;

            /**
             * Warehouse list provider, consumed by the user-shift view model.
             */
            private Provider<GetWarehouseListUseCase> getWarehouseListUseCaseProvider;

            private Provider<GetSupplyTaskUseCase> getSupplyTaskUseCaseProvider;

            /**
             * Supply barcode lookup, one of the use-case providers feeding the supply-task view
             * model.
             */
            private Provider<GetSupplyBarcodeUseCase> getSupplyBarcodeUseCaseProvider;

            private Provider<GetSupplyDefectsDictionaryUseCase> getSupplyDefectsDictionaryUseCaseProvider;

            private Provider<GetSupplyTaskRefundUseCase> getSupplyTaskRefundUseCaseProvider;

            private Provider<DeleteSupplyProductDefectUseCase> deleteSupplyProductDefectUseCaseProvider;

            /**
             * Products-by-ids provider, backed by the product repository and shared between the
             * supply-task and write-off product view models.
             */
            private Provider<GetProductsByIdsUseCase> getProductsByIdsUseCaseProvider;

            private Provider<GetSuppliesListUseCase> getSuppliesListUseCaseProvider;

            private Provider<GetSupplyTaskDocumentReasonsUseCase> getSupplyTaskDocumentReasonsUseCaseProvider;

            /**
             * Push-token deletion provider; it reaches view models only indirectly, through the
             * user mediator.
             */
            private Provider<DeletePushTokenUseCase> deletePushTokenUseCaseProvider;

            private Provider<GetSupplyTaskCompletedUseCase> getSupplyTaskCompletedUseCaseProvider;

            /**
             * Picking view model provider, the widest consumer of the order use cases.
             */
            private Provider<PickingTaskViewModel> pickingTaskViewModelProvider;

            /**
             * Order-task fetch provider, reused by the picking, unpack, hub-picking,
             * package-picking, package-unpack and shipping view models.
             */
            private Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider;

            /**
             * Order barcode provider; unlike most order use cases it is created without the order
             * data source.
             */
            private Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider;

            private Provider<GetPickingConsolidationUseCase> getPickingConsolidationUseCaseProvider;

            private Provider<FinishPickingTaskUseCase> finishPickingTaskUseCaseProvider;

            private Provider<FinishHubPickingTaskUseCase> finishHubPickingTaskUseCaseProvider;

            private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;

            /**
             * Delivery task flow provider, used only by the delivery-task view model, while
             * shipping fetches tasks through the plain order-task use case.
             */
            private Provider<GetDeliveryTaskFlowUseCase> getDeliveryTaskFlowUseCaseProvider;

            /**
             * Unpack finish provider, shared by the unpack and package-unpack view models.
             */
            private Provider<FinishUnpackTaskUseCase> finishUnpackTaskUseCaseProvider;

            private Provider<PackagePickingTaskViewModel> packagePickingTaskViewModelProvider;

            private Provider<FinishPackagePickingTaskUseCase> finishPackagePickingTaskUseCaseProvider;

            private Provider<PackageUnpackTaskViewModel> packageUnpackTaskViewModelProvider;

            private Provider<HubPickingViewModel> hubPickingViewModelProvider;

            /**
             * Active goods-accounting tasks provider, built from both the write-off and the
             * inventory repositories.
             */
            private Provider<GetGoodsAccountingActiveTasksUseCase> getGoodsAccountingActiveTasksUseCaseProvider;

            private Provider<GetWriteOffTaskUseCase> getWriteOffTaskUseCaseProvider;

            private Provider<GetWriteOffReasonsUseCase> getWriteOffReasonsUseCaseProvider;

            private Provider<GetWriteOffReasonsByTypeUseCase> getWriteOffReasonsByTypeUseCaseProvider;

            private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

            /**
             * Fills every provider field in dependency order. Each create call reads the fields it
             * is given at that moment, so a provider must be assigned before any line that passes
             * it on; a consumer moved above its inputs would receive null. The enclosing levels'
             * fields are read the same way, so they must be populated before this method is
             * called.
             */
            private void initialize() {
                // The common shape starts here: order data source, then error interceptor, then
                // analytics, passed by position. Most later use-case lines repeat this triple with
                // another source in front.
                this.getOrderTaskUseCaseProvider = GetOrderTaskUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.startOrderTaskUseCaseProvider = StartOrderTaskUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postOrderItemPickedUseCaseProvider = PostOrderItemPickedUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postOrderItemPickedNoBarcodeUseCaseProvider = PostOrderItemPickedNoBarcodeUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postOrderMarkedPickedUseCaseProvider = PostOrderMarkedPickedUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postOrderItemWeightingPickedUseCaseProvider = PostOrderItemWeightingPickedUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postOrderPromoPickedUseCaseProvider = PostOrderPromoPickedUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postOrderBoxPickedUseCaseProvider = PostOrderBoxPickedUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postOrderOversizedPickedUseCaseProvider = PostOrderOversizedPickedUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // The order barcode use case takes only the interceptor and analytics, with no
                // data source, so its argument list is one shorter than its neighbours'.
                this.getOrderTaskBarcodeUseCaseProvider = GetOrderTaskBarcodeUseCase_Factory.create(DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postOversizedProductUseCaseProvider = PostOversizedProductUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Consolidation get and put read the local repository, while the post variant goes
                // through the order data source; all three feed both the picking and hub-picking
                // view models.
                this.getPickingConsolidationUseCaseProvider = GetPickingConsolidationUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.providePickingConsolidationLocalRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.putPickingConsolidationUseCaseProvider = PutPickingConsolidationUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.providePickingConsolidationLocalRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postPickingConsolidationUseCaseProvider = PostPickingConsolidationUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postOrderTaskItemEditUseCaseProvider = PostOrderTaskItemEditUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postOrderTaskItemDeleteUseCaseProvider = PostOrderTaskItemDeleteUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Picking finish uses only the order data source, unlike hub-picking finish later,
                // which also takes the local consolidation repository.
                this.finishPickingTaskUseCaseProvider = FinishPickingTaskUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.cancelOrderTaskUseCaseProvider = CancelOrderTaskUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Widest use-case signature here: order source, shift source, user shift, phone
                // settings, interceptor, analytics. Eight view models below take this one
                // provider: picking, delivery, unpack, admin, hub-picking, package-picking,
                // package-unpack and shipping, so changing it affects all of them.
                this.requestCustomerCommunicationUseCaseProvider = RequestCustomerCommunicationUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.UserComponentImpl.this.provideShiftSourceProvider, DaggerAppComponent.UserComponentImpl.this.provideUserShiftProvider, DaggerAppComponent.UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.getOrderCancellationDictionaryUseCaseProvider = GetOrderCancellationDictionaryUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Twenty use-case providers, then analytics, preferences, phone settings, build
                // type, user and shift, for 26 positional arguments. It must follow every line
                // above it that it reads. Hub picking takes a similar list but puts weighting
                // before marked and omits box and oversized picked, so argument lists should not
                // be copied between the two.
                this.pickingTaskViewModelProvider = PickingTaskViewModel_Factory.create(this.getOrderTaskUseCaseProvider, this.startOrderTaskUseCaseProvider, this.postOrderItemPickedUseCaseProvider, this.postOrderItemPickedNoBarcodeUseCaseProvider, this.postOrderMarkedPickedUseCaseProvider, this.postOrderItemWeightingPickedUseCaseProvider, this.postOrderPromoPickedUseCaseProvider, this.postOrderBoxPickedUseCaseProvider, this.postOrderOversizedPickedUseCaseProvider, this.getOrderTaskBarcodeUseCaseProvider, this.postOversizedProductUseCaseProvider, this.getPickingConsolidationUseCaseProvider, this.putPickingConsolidationUseCaseProvider, this.postPickingConsolidationUseCaseProvider, this.postOrderTaskItemEditUseCaseProvider, this.postOrderTaskItemDeleteUseCaseProvider, this.finishPickingTaskUseCaseProvider, this.cancelOrderTaskUseCaseProvider, this.requestCustomerCommunicationUseCaseProvider, this.getOrderCancellationDictionaryUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.this.providePreferencesProvider, DaggerAppComponent.UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, DaggerAppComponent.UserComponentImpl.this.provideUserProvider, DaggerAppComponent.UserComponentImpl.this.provideUserShiftProvider);
                // The delivery block starts here; these six use cases all follow the order-source,
                // interceptor, analytics triple.
                this.getDeliveryTaskFlowUseCaseProvider = GetDeliveryTaskFlowUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postStartDeliveryTaskUseCaseProvider = PostStartDeliveryTaskUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postFinishDeliveryTaskUseCaseProvider = PostFinishDeliveryTaskUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postFinishOrderDeliveryUseCaseProvider = PostFinishOrderDeliveryUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postDeliveryReorderUseCaseProvider = PostDeliveryReorderUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postDeliveryRefuseUseCaseProvider = PostDeliveryRefuseUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Mixes three origins: the six delivery use cases just built, the edit, delete,
                // cancel, customer-communication and cancellation providers from the picking
                // block, and the user-level courier-out provider. It takes 12 use cases, then
                // analytics, user settings, phone settings, build type, preferences, user and
                // shift, 19 arguments in all.
                this.deliveryTaskViewModelProvider = DeliveryTaskViewModel_Factory.create(this.getDeliveryTaskFlowUseCaseProvider, this.postStartDeliveryTaskUseCaseProvider, this.postFinishDeliveryTaskUseCaseProvider, this.postOrderTaskItemEditUseCaseProvider, this.postOrderTaskItemDeleteUseCaseProvider, this.postFinishOrderDeliveryUseCaseProvider, this.cancelOrderTaskUseCaseProvider, DaggerAppComponent.UserComponentImpl.this.postDeliveryCourierOutUseCaseProvider, this.requestCustomerCommunicationUseCaseProvider, this.postDeliveryReorderUseCaseProvider, this.postDeliveryRefuseUseCaseProvider, this.getOrderCancellationDictionaryUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.UserComponentImpl.this.provideUserSettingsProvider, DaggerAppComponent.UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, DaggerAppComponent.this.providePreferencesProvider, DaggerAppComponent.UserComponentImpl.this.provideUserProvider, DaggerAppComponent.UserComponentImpl.this.provideUserShiftProvider);
                // Built before both of its consumers: the unpack view model on the next line and
                // the package-unpack view model further down.
                this.finishUnpackTaskUseCaseProvider = FinishUnpackTaskUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Reuses seven picking-block providers plus unpack finish; it takes no build type
                // and no cancel or cancellation-dictionary providers, unlike the picking view
                // model.
                this.unpackTaskViewModelProvider = UnpackTaskViewModel_Factory.create(this.getOrderTaskUseCaseProvider, this.startOrderTaskUseCaseProvider, this.postOrderItemPickedUseCaseProvider, this.postOrderMarkedPickedUseCaseProvider, this.postOrderItemWeightingPickedUseCaseProvider, this.getOrderTaskBarcodeUseCaseProvider, this.finishUnpackTaskUseCaseProvider, this.requestCustomerCommunicationUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.providePreferencesProvider, DaggerAppComponent.UserComponentImpl.this.provideUserProvider, DaggerAppComponent.UserComponentImpl.this.provideUserShiftProvider);
                // The two admin use cases follow the usual triple and are consumed only by the
                // admin view model two lines down.
                this.cancelOrderAdminUseCaseProvider = CancelOrderAdminUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.refuseOrderAdminUseCaseProvider = RefuseOrderAdminUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Admin view model: two admin use cases, the shared communication and cancellation
                // providers, then analytics, phone settings, build type, preferences and user; no
                // shift provider is passed.
                this.adminTaskViewModelProvider = AdminTaskViewModel_Factory.create(this.cancelOrderAdminUseCaseProvider, this.refuseOrderAdminUseCaseProvider, this.requestCustomerCommunicationUseCaseProvider, this.getOrderCancellationDictionaryUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, DaggerAppComponent.this.providePreferencesProvider, DaggerAppComponent.UserComponentImpl.this.provideUserProvider);
                // Breaks the usual order: analytics first, then user, shift source, preferences
                // and error interceptor, so this line does not follow the source-first pattern of
                // its neighbours.
                this.getWarehouseListUseCaseProvider = GetWarehouseListUseCase_Factory.create(DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.UserComponentImpl.this.provideUserProvider, DaggerAppComponent.UserComponentImpl.this.provideShiftSourceProvider, DaggerAppComponent.this.providePreferencesProvider, DaggerAppComponent.this.provideErrorInterceptorProvider);
                // User-shift view model takes the warehouse use case plus phone settings, account
                // storage and analytics, and is the only view model here given account storage.
                this.userShiftViewModelProvider = UserShiftViewModel_Factory.create(this.getWarehouseListUseCaseProvider, DaggerAppComponent.UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideAccountStorageProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // The supply block starts here; each use case down to the products-by-filter line
                // takes the supply data source, interceptor and analytics, except the barcode PLU
                // recognizer.
                this.getSupplyTaskUseCaseProvider = GetSupplyTaskUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.getSupplyBarcodeUseCaseProvider = GetSupplyBarcodeUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postSupplyTaskStartUseCaseProvider = PostSupplyTaskStartUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postSupplyTaskFinishUseCaseProvider = PostSupplyTaskFinishUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postSupplyTaskCancelUseCaseProvider = PostSupplyTaskCancelUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postProductRecordPartAddUseCaseProvider = PostProductRecordPartAddUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postProductRecordPartUpdateQuantityUseCaseProvider = PostProductRecordPartUpdateQuantityUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postProductRecordPartUpdateDatesUseCaseProvider = PostProductRecordPartUpdateDatesUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postProductRecordPartDeleteUseCaseProvider = PostProductRecordPartDeleteUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postProductRecordAcceptUseCaseProvider = PostProductRecordAcceptUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.getSupplyDefectsDictionaryUseCaseProvider = GetSupplyDefectsDictionaryUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postSupplyTaskAddProductUseCaseProvider = PostSupplyTaskAddProductUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postBoxInfoAcceptedUseCaseProvider = PostBoxInfoAcceptedUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postSupplyRecordCancelUseCaseProvider = PostSupplyRecordCancelUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postSupplyProductDefectUseCaseProvider = PostSupplyProductDefectUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postSupplyPackageAcceptUseCaseProvider = PostSupplyPackageAcceptUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postSupplyPackageCancelUseCaseProvider = PostSupplyPackageCancelUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.getSupplyTaskRefundUseCaseProvider = GetSupplyTaskRefundUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.deleteSupplyProductDefectUseCaseProvider = DeleteSupplyProductDefectUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Takes analytics alone, with no data source and no interceptor, the smallest
                // factory call in this method.
                this.recognizeBarcodePluUseCaseProvider = RecognizeBarcodePluUseCase_Factory.create(DaggerAppComponent.this.provideAnalyticsProvider);
                this.postProductsByFilterUseCaseProvider = PostProductsByFilterUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Reads the product repository instead of the supply source; it is built here so
                // that both the supply-task view model next and the write-off product view model
                // at the end can take it.
                this.getProductsByIdsUseCaseProvider = GetProductsByIdsUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideProductRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Twenty-two supply use-case providers, then build type, analytics and user
                // settings. Here build type comes before analytics, the reverse of the order-task
                // view models, so keep positions exact when editing.
                this.supplyTaskViewModelProvider = SupplyTaskViewModel_Factory.create(this.getSupplyTaskUseCaseProvider, this.getSupplyBarcodeUseCaseProvider, this.postSupplyTaskStartUseCaseProvider, this.postSupplyTaskFinishUseCaseProvider, this.postSupplyTaskCancelUseCaseProvider, this.postProductRecordPartAddUseCaseProvider, this.postProductRecordPartUpdateQuantityUseCaseProvider, this.postProductRecordPartUpdateDatesUseCaseProvider, this.postProductRecordPartDeleteUseCaseProvider, this.postProductRecordAcceptUseCaseProvider, this.getSupplyDefectsDictionaryUseCaseProvider, this.postSupplyTaskAddProductUseCaseProvider, this.postBoxInfoAcceptedUseCaseProvider, this.postSupplyRecordCancelUseCaseProvider, this.postSupplyProductDefectUseCaseProvider, this.postSupplyPackageAcceptUseCaseProvider, this.postSupplyPackageCancelUseCaseProvider, this.getSupplyTaskRefundUseCaseProvider, this.deleteSupplyProductDefectUseCaseProvider, this.recognizeBarcodePluUseCaseProvider, this.postProductsByFilterUseCaseProvider, this.getProductsByIdsUseCaseProvider, DaggerAppComponent.this.provideBuildTypeProvider, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.UserComponentImpl.this.provideUserSettingsProvider);
                this.getSuppliesListUseCaseProvider = GetSuppliesListUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // The supply find use case is shared by the supply-list and supply-history view
                // models, so it is built before both.
                this.postSupplyTaskFindUseCaseProvider = PostSupplyTaskFindUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.getSupplyTaskDocumentReasonsUseCaseProvider = GetSupplyTaskDocumentReasonsUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postSupplyTaskDocumentReasonUseCaseProvider = PostSupplyTaskDocumentReasonUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Push-token deletion depends on the user data source, account storage and
                // analytics, with no error interceptor.
                this.deletePushTokenUseCaseProvider = DeletePushTokenUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideUserSourceProvider, DaggerAppComponent.this.provideAccountStorageProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Logout takes only the user data source and analytics.
                this.requestLogoutUseCaseProvider = RequestLogoutUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideUserSourceProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Combines the user-level push-token sender with the deletion and logout providers
                // built just above; those two must precede this line or the mediator receives null
                // for them.
                this.userMediatorImplProvider = UserMediatorImpl_Factory.create(DaggerAppComponent.UserComponentImpl.this.sendPushTokenUseCaseProvider, this.deletePushTokenUseCaseProvider, this.requestLogoutUseCaseProvider);
                // Supply list view model: four supply use cases, the user mediator, then settings
                // data source, analytics and user; it is the only consumer of the settings data
                // source here.
                this.supplyListViewModelProvider = SupplyListViewModel_Factory.create(this.getSuppliesListUseCaseProvider, this.postSupplyTaskFindUseCaseProvider, this.getSupplyTaskDocumentReasonsUseCaseProvider, this.postSupplyTaskDocumentReasonUseCaseProvider, this.userMediatorImplProvider, DaggerAppComponent.this.provideSettingsDataSourceProvider, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.UserComponentImpl.this.provideUserProvider);
                this.getSupplyTaskCompletedUseCaseProvider = GetSupplyTaskCompletedUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postSupplyTaskReopenUseCaseProvider = PostSupplyTaskReopenUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // History view model reuses the find provider from the supply-list group and adds
                // the completed-task and reopen use cases, then analytics and user.
                this.supplyHistoryViewModelProvider = SupplyHistoryViewModel_Factory.create(this.getSupplyTaskCompletedUseCaseProvider, this.postSupplyTaskFindUseCaseProvider, this.postSupplyTaskReopenUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.UserComponentImpl.this.provideUserProvider);
                this.postHubPickingBagsUseCaseProvider = PostHubPickingBagsUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Hub-picking finish needs both the order data source and the local consolidation
                // repository, four arguments where picking finish takes three.
                this.finishHubPickingTaskUseCaseProvider = FinishHubPickingTaskUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.UserComponentImpl.this.providePickingConsolidationLocalRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Nineteen use cases, then analytics, preferences, phone settings, build type,
                // user and shift, 25 arguments. Compared with the picking view model, weighting
                // and marked swap places, box and oversized picked are absent, and bag posting and
                // hub finish are added.
                this.hubPickingViewModelProvider = HubPickingViewModel_Factory.create(this.getOrderTaskUseCaseProvider, this.startOrderTaskUseCaseProvider, this.postOrderItemPickedUseCaseProvider, this.postOrderItemPickedNoBarcodeUseCaseProvider, this.postOrderItemWeightingPickedUseCaseProvider, this.postOrderMarkedPickedUseCaseProvider, this.postOrderPromoPickedUseCaseProvider, this.getOrderTaskBarcodeUseCaseProvider, this.postOversizedProductUseCaseProvider, this.postHubPickingBagsUseCaseProvider, this.getPickingConsolidationUseCaseProvider, this.putPickingConsolidationUseCaseProvider, this.postPickingConsolidationUseCaseProvider, this.postOrderTaskItemEditUseCaseProvider, this.postOrderTaskItemDeleteUseCaseProvider, this.finishHubPickingTaskUseCaseProvider, this.cancelOrderTaskUseCaseProvider, this.requestCustomerCommunicationUseCaseProvider, this.getOrderCancellationDictionaryUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.this.providePreferencesProvider, DaggerAppComponent.UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, DaggerAppComponent.UserComponentImpl.this.provideUserProvider, DaggerAppComponent.UserComponentImpl.this.provideUserShiftProvider);
                this.postOrderPackagePickedUseCaseProvider = PostOrderPackagePickedUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.finishPackagePickingTaskUseCaseProvider = FinishPackagePickingTaskUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Package picking takes the package-picked and package-finish use cases built just
                // above plus shared order providers, then analytics, preferences, phone settings,
                // build type, user and shift.
                this.packagePickingTaskViewModelProvider = PackagePickingTaskViewModel_Factory.create(this.getOrderTaskUseCaseProvider, this.startOrderTaskUseCaseProvider, this.postOrderPackagePickedUseCaseProvider, this.getOrderTaskBarcodeUseCaseProvider, this.finishPackagePickingTaskUseCaseProvider, this.cancelOrderTaskUseCaseProvider, this.requestCustomerCommunicationUseCaseProvider, this.getOrderCancellationDictionaryUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.this.providePreferencesProvider, DaggerAppComponent.UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, DaggerAppComponent.UserComponentImpl.this.provideUserProvider, DaggerAppComponent.UserComponentImpl.this.provideUserShiftProvider);
                // Package unpack reuses package-picked from the package group and unpack finish
                // from the unpack group, so both must already be assigned.
                this.packageUnpackTaskViewModelProvider = PackageUnpackTaskViewModel_Factory.create(this.getOrderTaskUseCaseProvider, this.startOrderTaskUseCaseProvider, this.postOrderPackagePickedUseCaseProvider, this.getOrderTaskBarcodeUseCaseProvider, this.finishUnpackTaskUseCaseProvider, this.requestCustomerCommunicationUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.this.providePreferencesProvider, DaggerAppComponent.UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, DaggerAppComponent.UserComponentImpl.this.provideUserProvider, DaggerAppComponent.UserComponentImpl.this.provideUserShiftProvider);
                this.postShippingTaskFinishUseCaseProvider = PostShippingTaskFinishUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postShippingGroupReorderUseCaseProvider = PostShippingGroupReorderUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postShippingGroupFinishUseCaseProvider = PostShippingGroupFinishUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Shipping fetches through the order-task use case rather than the delivery flow,
                // and reuses delivery start and delivery refuse alongside its own finish and group
                // use cases.
                this.shippingTaskViewModelProvider = ShippingTaskViewModel_Factory.create(this.getOrderTaskUseCaseProvider, this.postStartDeliveryTaskUseCaseProvider, this.postShippingTaskFinishUseCaseProvider, this.postDeliveryRefuseUseCaseProvider, this.requestCustomerCommunicationUseCaseProvider, this.postShippingGroupReorderUseCaseProvider, this.postShippingGroupFinishUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.UserComponentImpl.this.provideUserSettingsProvider, DaggerAppComponent.UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, DaggerAppComponent.this.providePreferencesProvider, DaggerAppComponent.UserComponentImpl.this.provideUserProvider, DaggerAppComponent.UserComponentImpl.this.provideUserShiftProvider);
                // Reads two repositories, write-off and inventory, ahead of the interceptor and
                // analytics.
                this.getGoodsAccountingActiveTasksUseCaseProvider = GetGoodsAccountingActiveTasksUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.UserComponentImpl.this.provideInventoryRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postWriteOffCustomUseCaseProvider = PostWriteOffCustomUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Custom inventory start uses the inventory repository and feeds only the
                // task-list view model next.
                this.startCustomInventoryTaskUseCaseProvider = StartCustomInventoryTaskUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideInventoryRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Task-list view model: active tasks, custom write-off and custom inventory start,
                // then analytics and user.
                this.writeOffTaskListViewModelProvider = WriteOffTaskListViewModel_Factory.create(this.getGoodsAccountingActiveTasksUseCaseProvider, this.postWriteOffCustomUseCaseProvider, this.startCustomInventoryTaskUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.UserComponentImpl.this.provideUserProvider);
                this.getWriteOffTaskUseCaseProvider = GetWriteOffTaskUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Takes the write-off and product repositories; it is shared by the write-off task
                // and write-off product view models, so it is built before both.
                this.postProductByBarcodeUseCaseProvider = PostProductByBarcodeUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.UserComponentImpl.this.provideProductRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postWriteOffTaskStartUseCaseProvider = PostWriteOffTaskStartUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postWriteOffTaskFinishUseCaseProvider = PostWriteOffTaskFinishUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postWriteOffCancelTaskUseCaseProvider = PostWriteOffCancelTaskUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Write-off task view model: task fetch, product-by-barcode, start, finish and
                // cancel, then analytics and user.
                this.writeOffTaskViewModelProvider = WriteOffTaskViewModel_Factory.create(this.getWriteOffTaskUseCaseProvider, this.postProductByBarcodeUseCaseProvider, this.postWriteOffTaskStartUseCaseProvider, this.postWriteOffTaskFinishUseCaseProvider, this.postWriteOffCancelTaskUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.UserComponentImpl.this.provideUserProvider);
                // The reasons and reasons-by-type use cases both read the write-off repository and
                // are consumed together by the write-off product view model.
                this.getWriteOffReasonsUseCaseProvider = GetWriteOffReasonsUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.getWriteOffReasonsByTypeUseCaseProvider = GetWriteOffReasonsByTypeUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postWriteOffProductPieceUseCaseProvider = PostWriteOffProductPieceUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postWriteOffFrovProductPieceUseCaseProvider = PostWriteOffFrovProductPieceUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postWriteOffCustomProductPieceUseCaseProvider = PostWriteOffCustomProductPieceUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postWriteOffCustomProductWeightUseCaseProvider = PostWriteOffCustomProductWeightUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postWriteOffWeightProductStocksCheckUseCaseProvider = PostWriteOffWeightProductStocksCheckUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.writeOffDeleteProductUseCaseProvider = WriteOffDeleteProductUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Eleven use cases, then analytics and user, 13 arguments. It reuses task fetch
                // and product-by-barcode from the write-off task group and products-by-ids from
                // the supply group, all assigned earlier.
                this.writeOffProductViewModelProvider = WriteOffProductViewModel_Factory.create(this.getWriteOffTaskUseCaseProvider, this.getProductsByIdsUseCaseProvider, this.getWriteOffReasonsUseCaseProvider, this.getWriteOffReasonsByTypeUseCaseProvider, this.postWriteOffProductPieceUseCaseProvider, this.postWriteOffFrovProductPieceUseCaseProvider, this.postWriteOffCustomProductPieceUseCaseProvider, this.postWriteOffCustomProductWeightUseCaseProvider, this.postWriteOffWeightProductStocksCheckUseCaseProvider, this.postProductByBarcodeUseCaseProvider, this.writeOffDeleteProductUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.UserComponentImpl.this.provideUserProvider);
                // Assignment task types read the assignment repository with the usual interceptor
                // and analytics; no other provider in this method depends on it, so its position
                // at the end carries no ordering constraint.
                this.getAssignmentTaskTypesUseCaseProvider = GetAssignmentTaskTypesUseCase_Factory.create(DaggerAppComponent.UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
            }
        }
    }
}
