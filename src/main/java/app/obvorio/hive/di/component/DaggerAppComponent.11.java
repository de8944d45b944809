/*
 * Wires providers for order, delivery, supply, shift, write-off and assignment screens across
 * three nested component levels. The outer component holds infrastructure providers such as
 * analytics, preferences and error interception. The user-level component holds data sources,
 * repositories and current-user state. The assignment-activity component's initialize method
 * combines both with providers it creates itself, passing them into factory create methods to form
 * use-case and view-model providers. The create calls read field values at the moment they run, so
 * every enclosing provider must be assigned before initialize, and inside it each provider must be
 * assigned before any factory that takes it.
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
import ru.calvotor.darkstore.feature_assignment.di.component.AdminAssignmentActivityComponent;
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
 * Top-level component object whose fields the nested component classes read directly. Non-static
 * inner classes keep a reference to their enclosing instance, so each user component, and each
 * activity component inside it, sees the providers of the one app component it was created from.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Account storage provider. Initialize passes it to the user-shift view model and the
     * push-token deletion use case; no other factory there takes it.
     */
    private Provider<AccountStorage> provideAccountStorageProvider;
    /**
     * Analytics provider. Initialize passes it to every factory except the user mediator's,
     * including the view models themselves, so a change here affects reporting on every screen
     * wired below.
     */
    private Provider<Analytics> provideAnalyticsProvider;
    /**
     * Plain String provider taken by the picking, delivery, admin, supply-task, hub-picking,
     * package-picking, package-unpack and shipping view models. Its type is only String, so an
     * argument of the same type placed in the wrong position in a create call would still compile.
     */
    private Provider<String> provideBuildTypeProvider;
    /**
     * Error interceptor provider given to most use cases. The PLU recognition, push-token deletion
     * and logout factories are created without it, and no view model receives it directly.
     */
    private Provider<ErrorInterceptor> provideErrorInterceptorProvider;
    /**
     * Preferences provider. Every order-related view model built in initialize takes it, as does
     * the warehouse-list use case, but no supply or write-off factory does.
     */
    private Provider<PreferencesStorage> providePreferencesProvider;
    /**
     * Settings data source. In initialize it reaches only the supply-list view model.
     */
    private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

    /**
     * User-level component nested in the app component. It owns the data-source, repository and
     * current-user providers that its inner activity component reads when initialize runs.
     */
    private final class UserComponentImpl implements UserComponent {
        /**
         * Not assigned in initialize. The delivery view model factory is the only one there that
         * takes it, reading it from this user component.
         */
        private Provider<PostDeliveryCourierOutUseCase> postDeliveryCourierOutUseCaseProvider;
        /**
         * Assignment repository. In initialize it is used only to build the assignment task-types
         * use case.
         */
        private Provider<AssignmentRepository> provideAssignmentRepositoryProvider;
        /**
         * Inventory repository, used with the write-off repository by the goods-accounting
         * active-tasks use case and alone by the custom inventory start use case.
         */
        private Provider<InventoryRepository> provideInventoryRepositoryProvider;
        /**
         * Order data source behind the picking, delivery, unpacking, hub-picking, package,
         * shipping and admin order use cases. A change to it affects all of those screens at once.
         */
        private Provider<OrderDataSource> provideOrderDataSourceProvider;
        /**
         * Local picking-consolidation repository. The get and put consolidation use cases and the
         * hub-picking finish use case take it, while posting consolidation goes through the order
         * data source.
         */
        private Provider<PickingConsolidationLocalRepository> providePickingConsolidationLocalRepositoryProvider;
        /**
         * Product repository, shared by the products-by-ids use case and the write-off barcode
         * lookup use case.
         */
        private Provider<ProductRepository> provideProductRepositoryProvider;
        /**
         * Shift data source, used by the customer-communication and warehouse-list use cases.
         */
        private Provider<ShiftDataSource> provideShiftSourceProvider;
        private Provider<SupplyDataSource> provideSupplyDataSourceProvider;
        /**
         * Phone-settings provider. It goes into the customer-communication use case and also
         * straight into the user-shift view model and every order and admin view model.
         */
        private Provider<IUserPhoneSettings> provideUserPhoneSettingsProvider;
        /**
         * Current-account provider. Most view models take it, plus the warehouse-list use case;
         * the supply-task and user-shift view models do not.
         */
        private Provider<IAccount> provideUserProvider;
        /**
         * User-settings provider, taken only by the delivery, supply-task and shipping view
         * models.
         */
        private Provider<IUserSettings> provideUserSettingsProvider;
        /**
         * Current shift provider. The customer-communication use case and every order view model
         * except the admin one read it.
         */
        private Provider<IUserShift> provideUserShiftProvider;
        /**
         * User data source behind the push-token deletion and logout use cases, which feed the
         * user mediator.
         */
        private Provider<UserDataSource> provideUserSourceProvider;
        /**
         * Write-off repository. Every write-off use case in initialize takes it, as does the
         * goods-accounting active-tasks use case.
         */
        private Provider<WriteOffRepository> provideWriteOffRepositoryProvider;
        /**
         * Push-token sending provider held at user level. Initialize combines it with the deletion
         * and logout providers it builds itself to form the user mediator.
         */
        private Provider<SendPushTokenUseCase> sendPushTokenUseCaseProvider;

        /**
         * Activity-level component nested in the user component. Its initialize method builds all
         * of its providers from providers on both enclosing components, and each instance holds a
         * reference to its user component and, through that, to the app component.
         */
        private final class AdminAssignmentActivityComponentImpl implements AdminAssignmentActivityComponent {
            /**
             * Admin view model provider. Its inputs are the admin cancel and refuse use cases plus
             * the shared customer-communication and cancellation-dictionary providers.
             */
            private Provider<AdminTaskViewModel> adminTaskViewModelProvider;
            /**
             * Admin-level cancel, kept separate from the task-level cancel on the next field; only
             * the admin view model takes it.
             */
            private Provider<CancelOrderAdminUseCase> cancelOrderAdminUseCaseProvider;
            /**
             * Task-level cancel provider, shared by the picking, delivery, hub-picking and
             * package-picking view models. The unpack, package-unpack and shipping view models do
             * not take it.
             */
            private Provider<CancelOrderTaskUseCase> cancelOrderTaskUseCaseProvider;
            /**
             * Fed only to the user mediator, alongside logout.
             */
            private Provider<DeletePushTokenUseCase> deletePushTokenUseCaseProvider;
            /**
             * Defect removal for supply products; it goes to the supply-task view model.
             */
            private Provider<DeleteSupplyProductDefectUseCase> deleteSupplyProductDefectUseCaseProvider;
            /**
             * Delivery view model provider, built from delivery use cases plus several providers
             * first created for picking.
             */
            private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;
            /**
             * Hub-picking finish; unlike the other finish use cases it also needs the local
             * consolidation repository.
             */
            private Provider<FinishHubPickingTaskUseCase> finishHubPickingTaskUseCaseProvider;
            /**
             * Package-picking finish, used only by the package-picking view model.
             */
            private Provider<FinishPackagePickingTaskUseCase> finishPackagePickingTaskUseCaseProvider;
            /**
             * Regular picking finish, used only by the picking view model.
             */
            private Provider<FinishPickingTaskUseCase> finishPickingTaskUseCaseProvider;
            /**
             * Unpack finish, shared by the unpack and package-unpack view models, so both screens
             * complete through the same use case.
             */
            private Provider<FinishUnpackTaskUseCase> finishUnpackTaskUseCaseProvider;
            /**
             * Assignment task-type lookup, backed by the assignment repository.
             */
            private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;
            /**
             * Delivery task flow lookup, taken by the delivery view model.
             */
            private Provider<GetDeliveryTaskFlowUseCase> getDeliveryTaskFlowUseCaseProvider;
            /**
             * Active goods-accounting tasks, drawn from both the write-off and inventory
             * repositories and used by the write-off task list.
             */
            private Provider<GetGoodsAccountingActiveTasksUseCase> getGoodsAccountingActiveTasksUseCaseProvider;
            /**
             * Order cancellation dictionary, shared by the picking, delivery, admin, hub-picking
             * and package-picking view models.
             */
            private Provider<GetOrderCancellationDictionaryUseCase> getOrderCancellationDictionaryUseCaseProvider;
            /**
             * Order-task barcode provider, shared by the picking, unpack, hub-picking,
             * package-picking and package-unpack view models.
             */
            private Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider;
            /**
             * Order-task fetch, taken by the picking, unpack, hub-picking, package-picking,
             * package-unpack and shipping view models; delivery fetches through its own flow use
             * case instead.
             */
            private Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider;
            /**
             * Consolidation read, shared by the picking and hub-picking view models.
             */
            private Provider<GetPickingConsolidationUseCase> getPickingConsolidationUseCaseProvider;
            /**
             * Products-by-ids provider, shared between the supply-task and write-off product view
             * models.
             */
            private Provider<GetProductsByIdsUseCase> getProductsByIdsUseCaseProvider;
            /**
             * Supply list fetch for the supply-list view model.
             */
            private Provider<GetSuppliesListUseCase> getSuppliesListUseCaseProvider;
            /**
             * Supply barcode lookup, used by the supply-task view model.
             */
            private Provider<GetSupplyBarcodeUseCase> getSupplyBarcodeUseCaseProvider;
            /**
             * Defect dictionary for supplies, used by the supply-task view model.
             */
            private Provider<GetSupplyDefectsDictionaryUseCase> getSupplyDefectsDictionaryUseCaseProvider;
            /**
             * Completed supply tasks, used by the supply-history view model.
             */
            private Provider<GetSupplyTaskCompletedUseCase> getSupplyTaskCompletedUseCaseProvider;
            /**
             * Document reasons for supplies, used by the supply-list view model.
             */
            private Provider<GetSupplyTaskDocumentReasonsUseCase> getSupplyTaskDocumentReasonsUseCaseProvider;
            /**
             * Supply refund data, used by the supply-task view model.
             */
            private Provider<GetSupplyTaskRefundUseCase> getSupplyTaskRefundUseCaseProvider;
            /**
             * Single supply task fetch, used by the supply-task view model.
             */
            private Provider<GetSupplyTaskUseCase> getSupplyTaskUseCaseProvider;
            /**
             * Warehouse list provider; its only consumer here is the user-shift view model.
             */
            private Provider<GetWarehouseListUseCase> getWarehouseListUseCaseProvider;
            /**
             * Write-off reasons filtered by type, used by the write-off product view model.
             */
            private Provider<GetWriteOffReasonsByTypeUseCase> getWriteOffReasonsByTypeUseCaseProvider;
            /**
             * Unfiltered write-off reasons, used by the same product view model.
             */
            private Provider<GetWriteOffReasonsUseCase> getWriteOffReasonsUseCaseProvider;
            /**
             * Write-off task fetch, taken by both the write-off task and write-off product view
             * models.
             */
            private Provider<GetWriteOffTaskUseCase> getWriteOffTaskUseCaseProvider;
            /**
             * Hub-picking view model provider, built from most of the picking use cases plus
             * hub-specific bag posting and finish.
             */
            private Provider<HubPickingViewModel> hubPickingViewModelProvider;
            /**
             * Package-picking view model provider.
             */
            private Provider<PackagePickingTaskViewModel> packagePickingTaskViewModelProvider;
            /**
             * Package-unpack view model provider.
             */
            private Provider<PackageUnpackTaskViewModel> packageUnpackTaskViewModelProvider;
            /**
             * Picking view model provider, the widest consumer of the order use cases.
             */
            private Provider<PickingTaskViewModel> pickingTaskViewModelProvider;

            /**
             * Fills this component's provider fields in dependency order. Each create call only
             * stores the providers passed to it, and nothing is constructed until get is called.
             * None of these providers is wrapped in a caching provider, so each get builds a new
             * object along with fresh dependencies. Because the call copies whatever a field holds
             * at that moment, every argument must already be assigned, either on an enclosing
             * component or on an earlier line here. Moving the picking view model assignment above
             * the order-task fetch assignment, for example, would hand its factory a null provider
             * that only fails when a view model is requested.
             */
            private void initialize() {
                // The usual use-case shape is order data source, then error interceptor, then
                // analytics. Factory arguments are positional, so their order must match each
                // factory's parameter order.
                getOrderTaskUseCaseProvider = GetOrderTaskUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                // The start provider is reused by the picking, unpack, hub-picking,
                // package-picking and package-unpack view models.
                startOrderTaskUseCaseProvider = StartOrderTaskUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                postOrderItemPickedUseCaseProvider = PostOrderItemPickedUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                postOrderItemPickedNoBarcodeUseCaseProvider = PostOrderItemPickedNoBarcodeUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                postOrderMarkedPickedUseCaseProvider = PostOrderMarkedPickedUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                postOrderItemWeightingPickedUseCaseProvider = PostOrderItemWeightingPickedUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                postOrderPromoPickedUseCaseProvider = PostOrderPromoPickedUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                // Box picking and the oversized picking on the next line are taken by the picking
                // view model but not by the hub-picking one.
                postOrderBoxPickedUseCaseProvider = PostOrderBoxPickedUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                postOrderOversizedPickedUseCaseProvider = PostOrderOversizedPickedUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                // The barcode use case takes no data source, only the error interceptor and
                // analytics.
                getOrderTaskBarcodeUseCaseProvider = GetOrderTaskBarcodeUseCase_Factory.create(provideErrorInterceptorProvider, provideAnalyticsProvider);
                // Oversized product posting is shared by the picking and hub-picking view models.
                postOversizedProductUseCaseProvider = PostOversizedProductUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                // Consolidation read and write go through the local repository, while posting
                // consolidation two lines down goes through the order data source.
                getPickingConsolidationUseCaseProvider = GetPickingConsolidationUseCase_Factory.create(providePickingConsolidationLocalRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                putPickingConsolidationUseCaseProvider = PutPickingConsolidationUseCase_Factory.create(providePickingConsolidationLocalRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                postPickingConsolidationUseCaseProvider = PostPickingConsolidationUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                // Item edit and item delete are reused by the picking, delivery and hub-picking
                // view models.
                postOrderTaskItemEditUseCaseProvider = PostOrderTaskItemEditUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                postOrderTaskItemDeleteUseCaseProvider = PostOrderTaskItemDeleteUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                // Picking finish is built here; hub, package and unpack screens each get their own
                // finish use case further down.
                finishPickingTaskUseCaseProvider = FinishPickingTaskUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                cancelOrderTaskUseCaseProvider = CancelOrderTaskUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                // Customer communication needs shift data as well as order data: the shift source,
                // current shift and phone settings come before the usual interceptor and
                // analytics. This one provider is reused by every order and admin view model
                // below.
                requestCustomerCommunicationUseCaseProvider = RequestCustomerCommunicationUseCase_Factory.create(provideOrderDataSourceProvider, provideShiftSourceProvider, provideUserShiftProvider, provideUserPhoneSettingsProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                getOrderCancellationDictionaryUseCaseProvider = GetOrderCancellationDictionaryUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                // Assigned only after the twenty use-case providers it takes, followed by six
                // infrastructure providers. Compared with the hub-picking view model it adds box
                // and oversized picking and the regular finish, and has no hub bag posting.
                pickingTaskViewModelProvider = PickingTaskViewModel_Factory.create(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postOrderItemPickedUseCaseProvider, postOrderItemPickedNoBarcodeUseCaseProvider, postOrderMarkedPickedUseCaseProvider, postOrderItemWeightingPickedUseCaseProvider, postOrderPromoPickedUseCaseProvider, postOrderBoxPickedUseCaseProvider, postOrderOversizedPickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, postOversizedProductUseCaseProvider, getPickingConsolidationUseCaseProvider, putPickingConsolidationUseCaseProvider, postPickingConsolidationUseCaseProvider, postOrderTaskItemEditUseCaseProvider, postOrderTaskItemDeleteUseCaseProvider, finishPickingTaskUseCaseProvider, cancelOrderTaskUseCaseProvider, requestCustomerCommunicationUseCaseProvider, getOrderCancellationDictionaryUseCaseProvider, provideAnalyticsProvider, providePreferencesProvider, provideUserPhoneSettingsProvider, provideBuildTypeProvider, provideUserProvider, provideUserShiftProvider);
                // Delivery use cases begin here. The delivery view model also reuses the edit,
                // delete, cancel, communication and dictionary providers built for picking.
                getDeliveryTaskFlowUseCaseProvider = GetDeliveryTaskFlowUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                postStartDeliveryTaskUseCaseProvider = PostStartDeliveryTaskUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                postFinishDeliveryTaskUseCaseProvider = PostFinishDeliveryTaskUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                postFinishOrderDeliveryUseCaseProvider = PostFinishOrderDeliveryUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                postDeliveryReorderUseCaseProvider = PostDeliveryReorderUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                // Delivery refuse is later shared with the shipping view model, as is the delivery
                // start provider.
                postDeliveryRefuseUseCaseProvider = PostDeliveryRefuseUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                // Combines the delivery providers with the courier-out provider read from the user
                // component, and takes user settings, which the picking view model does not.
                deliveryTaskViewModelProvider = DeliveryTaskViewModel_Factory.create(getDeliveryTaskFlowUseCaseProvider, postStartDeliveryTaskUseCaseProvider, postFinishDeliveryTaskUseCaseProvider, postOrderTaskItemEditUseCaseProvider, postOrderTaskItemDeleteUseCaseProvider, postFinishOrderDeliveryUseCaseProvider, cancelOrderTaskUseCaseProvider, postDeliveryCourierOutUseCaseProvider, requestCustomerCommunicationUseCaseProvider, postDeliveryReorderUseCaseProvider, postDeliveryRefuseUseCaseProvider, getOrderCancellationDictionaryUseCaseProvider, provideAnalyticsProvider, provideUserSettingsProvider, provideUserPhoneSettingsProvider, provideBuildTypeProvider, providePreferencesProvider, provideUserProvider, provideUserShiftProvider);
                // Unpack finish keeps the three-argument shape.
                finishUnpackTaskUseCaseProvider = FinishUnpackTaskUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                // The unpack view model reuses the fetch, start, picked, marked, weighting and
                // barcode providers from picking, takes no cancel or dictionary provider, and gets
                // no build type.
                unpackTaskViewModelProvider = UnpackTaskViewModel_Factory.create(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postOrderItemPickedUseCaseProvider, postOrderMarkedPickedUseCaseProvider, postOrderItemWeightingPickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, finishUnpackTaskUseCaseProvider, requestCustomerCommunicationUseCaseProvider, provideAnalyticsProvider, provideUserPhoneSettingsProvider, providePreferencesProvider, provideUserProvider, provideUserShiftProvider);
                // Admin cancel and the refuse on the next line are separate from the task-level
                // cancel; the admin view model receives these instead.
                cancelOrderAdminUseCaseProvider = CancelOrderAdminUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                refuseOrderAdminUseCaseProvider = RefuseOrderAdminUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                // The admin view model takes no current-shift provider, unlike the order-task view
                // models.
                adminTaskViewModelProvider = AdminTaskViewModel_Factory.create(cancelOrderAdminUseCaseProvider, refuseOrderAdminUseCaseProvider, requestCustomerCommunicationUseCaseProvider, getOrderCancellationDictionaryUseCaseProvider, provideAnalyticsProvider, provideUserPhoneSettingsProvider, provideBuildTypeProvider, providePreferencesProvider, provideUserProvider);
                // Argument order here starts with analytics and ends with the interceptor, unlike
                // the data-source-first use cases around it.
                getWarehouseListUseCaseProvider = GetWarehouseListUseCase_Factory.create(provideAnalyticsProvider, provideUserProvider, provideShiftSourceProvider, providePreferencesProvider, provideErrorInterceptorProvider);
                // Takes account storage from the app component directly rather than through a use
                // case.
                userShiftViewModelProvider = UserShiftViewModel_Factory.create(getWarehouseListUseCaseProvider, provideUserPhoneSettingsProvider, provideAccountStorageProvider, provideAnalyticsProvider);
                // Supply use cases follow the order: supply data source, interceptor, analytics.
                // The exceptions are PLU recognition and products by ids.
                getSupplyTaskUseCaseProvider = GetSupplyTaskUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                getSupplyBarcodeUseCaseProvider = GetSupplyBarcodeUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                postSupplyTaskStartUseCaseProvider = PostSupplyTaskStartUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                postSupplyTaskFinishUseCaseProvider = PostSupplyTaskFinishUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                postSupplyTaskCancelUseCaseProvider = PostSupplyTaskCancelUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                // The four product-record part operations (add, update quantity, update dates,
                // delete) all go to the supply-task view model.
                postProductRecordPartAddUseCaseProvider = PostProductRecordPartAddUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                postProductRecordPartUpdateQuantityUseCaseProvider = PostProductRecordPartUpdateQuantityUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                postProductRecordPartUpdateDatesUseCaseProvider = PostProductRecordPartUpdateDatesUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                postProductRecordPartDeleteUseCaseProvider = PostProductRecordPartDeleteUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                postProductRecordAcceptUseCaseProvider = PostProductRecordAcceptUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                getSupplyDefectsDictionaryUseCaseProvider = GetSupplyDefectsDictionaryUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                postSupplyTaskAddProductUseCaseProvider = PostSupplyTaskAddProductUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                postBoxInfoAcceptedUseCaseProvider = PostBoxInfoAcceptedUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                postSupplyRecordCancelUseCaseProvider = PostSupplyRecordCancelUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                postSupplyProductDefectUseCaseProvider = PostSupplyProductDefectUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                postSupplyPackageAcceptUseCaseProvider = PostSupplyPackageAcceptUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                postSupplyPackageCancelUseCaseProvider = PostSupplyPackageCancelUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                getSupplyTaskRefundUseCaseProvider = GetSupplyTaskRefundUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                deleteSupplyProductDefectUseCaseProvider = DeleteSupplyProductDefectUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                // PLU recognition receives only analytics and needs no data source or interceptor.
                recognizeBarcodePluUseCaseProvider = RecognizeBarcodePluUseCase_Factory.create(provideAnalyticsProvider);
                postProductsByFilterUseCaseProvider = PostProductsByFilterUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                // Products by ids reads the product repository instead of the supply data source.
                // The write-off product view model also takes this provider, so it must stay above
                // that assignment.
                getProductsByIdsUseCaseProvider = GetProductsByIdsUseCase_Factory.create(provideProductRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                // Takes the twenty-two supply-side providers above, then build type, analytics and
                // user settings, and no current-account provider.
                supplyTaskViewModelProvider = SupplyTaskViewModel_Factory.create(getSupplyTaskUseCaseProvider, getSupplyBarcodeUseCaseProvider, postSupplyTaskStartUseCaseProvider, postSupplyTaskFinishUseCaseProvider, postSupplyTaskCancelUseCaseProvider, postProductRecordPartAddUseCaseProvider, postProductRecordPartUpdateQuantityUseCaseProvider, postProductRecordPartUpdateDatesUseCaseProvider, postProductRecordPartDeleteUseCaseProvider, postProductRecordAcceptUseCaseProvider, getSupplyDefectsDictionaryUseCaseProvider, postSupplyTaskAddProductUseCaseProvider, postBoxInfoAcceptedUseCaseProvider, postSupplyRecordCancelUseCaseProvider, postSupplyProductDefectUseCaseProvider, postSupplyPackageAcceptUseCaseProvider, postSupplyPackageCancelUseCaseProvider, getSupplyTaskRefundUseCaseProvider, deleteSupplyProductDefectUseCaseProvider, recognizeBarcodePluUseCaseProvider, postProductsByFilterUseCaseProvider, getProductsByIdsUseCaseProvider, provideBuildTypeProvider, provideAnalyticsProvider, provideUserSettingsProvider);
                getSuppliesListUseCaseProvider = GetSuppliesListUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                // Task-find is shared by the supply-list and supply-history view models.
                postSupplyTaskFindUseCaseProvider = PostSupplyTaskFindUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                getSupplyTaskDocumentReasonsUseCaseProvider = GetSupplyTaskDocumentReasonsUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                postSupplyTaskDocumentReasonUseCaseProvider = PostSupplyTaskDocumentReasonUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                // Push-token deletion also needs account storage. Like logout on the next line, it
                // is built without an error interceptor.
                deletePushTokenUseCaseProvider = DeletePushTokenUseCase_Factory.create(provideUserSourceProvider, provideAccountStorageProvider, provideAnalyticsProvider);
                requestLogoutUseCaseProvider = RequestLogoutUseCase_Factory.create(provideUserSourceProvider, provideAnalyticsProvider);
                // Must follow both the deletion and logout assignments. The sending provider comes
                // from the user component, and the supply-list view model is the only consumer
                // here.
                userMediatorImplProvider = UserMediatorImpl_Factory.create(sendPushTokenUseCaseProvider, deletePushTokenUseCaseProvider, requestLogoutUseCaseProvider);
                // The supply list takes the settings data source and the user mediator rather than
                // preferences or phone settings.
                supplyListViewModelProvider = SupplyListViewModel_Factory.create(getSuppliesListUseCaseProvider, postSupplyTaskFindUseCaseProvider, getSupplyTaskDocumentReasonsUseCaseProvider, postSupplyTaskDocumentReasonUseCaseProvider, userMediatorImplProvider, provideSettingsDataSourceProvider, provideAnalyticsProvider, provideUserProvider);
                getSupplyTaskCompletedUseCaseProvider = GetSupplyTaskCompletedUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                postSupplyTaskReopenUseCaseProvider = PostSupplyTaskReopenUseCase_Factory.create(provideSupplyDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                // Reopening is wired only into the history view model, which also reuses task-find
                // from the supply list.
                supplyHistoryViewModelProvider = SupplyHistoryViewModel_Factory.create(getSupplyTaskCompletedUseCaseProvider, postSupplyTaskFindUseCaseProvider, postSupplyTaskReopenUseCaseProvider, provideAnalyticsProvider, provideUserProvider);
                // Hub bag posting goes to the order data source and is taken only by the
                // hub-picking view model.
                postHubPickingBagsUseCaseProvider = PostHubPickingBagsUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                // The only order use case here that takes both the order data source and the local
                // consolidation repository, placed before the interceptor and analytics.
                finishHubPickingTaskUseCaseProvider = FinishHubPickingTaskUseCase_Factory.create(provideOrderDataSourceProvider, providePickingConsolidationLocalRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                // Compared with picking, this swaps the weighting and marked argument positions.
                // It also drops box and oversized picking and uses hub bags and the hub finish.
                hubPickingViewModelProvider = HubPickingViewModel_Factory.create(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postOrderItemPickedUseCaseProvider, postOrderItemPickedNoBarcodeUseCaseProvider, postOrderItemWeightingPickedUseCaseProvider, postOrderMarkedPickedUseCaseProvider, postOrderPromoPickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, postOversizedProductUseCaseProvider, postHubPickingBagsUseCaseProvider, getPickingConsolidationUseCaseProvider, putPickingConsolidationUseCaseProvider, postPickingConsolidationUseCaseProvider, postOrderTaskItemEditUseCaseProvider, postOrderTaskItemDeleteUseCaseProvider, finishHubPickingTaskUseCaseProvider, cancelOrderTaskUseCaseProvider, requestCustomerCommunicationUseCaseProvider, getOrderCancellationDictionaryUseCaseProvider, provideAnalyticsProvider, providePreferencesProvider, provideUserPhoneSettingsProvider, provideBuildTypeProvider, provideUserProvider, provideUserShiftProvider);
                // Package picked posting is shared by the package-picking and package-unpack view
                // models.
                postOrderPackagePickedUseCaseProvider = PostOrderPackagePickedUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                finishPackagePickingTaskUseCaseProvider = FinishPackagePickingTaskUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                // Package picking keeps the cancel and dictionary providers that package unpack
                // does not take.
                packagePickingTaskViewModelProvider = PackagePickingTaskViewModel_Factory.create(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postOrderPackagePickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, finishPackagePickingTaskUseCaseProvider, cancelOrderTaskUseCaseProvider, requestCustomerCommunicationUseCaseProvider, getOrderCancellationDictionaryUseCaseProvider, provideAnalyticsProvider, providePreferencesProvider, provideUserPhoneSettingsProvider, provideBuildTypeProvider, provideUserProvider, provideUserShiftProvider);
                // Package unpack reuses the unpack finish provider rather than the package-picking
                // finish one.
                packageUnpackTaskViewModelProvider = PackageUnpackTaskViewModel_Factory.create(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postOrderPackagePickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, finishUnpackTaskUseCaseProvider, requestCustomerCommunicationUseCaseProvider, provideAnalyticsProvider, providePreferencesProvider, provideUserPhoneSettingsProvider, provideBuildTypeProvider, provideUserProvider, provideUserShiftProvider);
                // Shipping has its own task finish and, on the next lines, group reorder and group
                // finish.
                postShippingTaskFinishUseCaseProvider = PostShippingTaskFinishUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                postShippingGroupReorderUseCaseProvider = PostShippingGroupReorderUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                postShippingGroupFinishUseCaseProvider = PostShippingGroupFinishUseCase_Factory.create(provideOrderDataSourceProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                // Combines the delivery start and refuse providers with the shipping ones, and
                // fetches through the order-task use case rather than the delivery flow.
                shippingTaskViewModelProvider = ShippingTaskViewModel_Factory.create(getOrderTaskUseCaseProvider, postStartDeliveryTaskUseCaseProvider, postShippingTaskFinishUseCaseProvider, postDeliveryRefuseUseCaseProvider, requestCustomerCommunicationUseCaseProvider, postShippingGroupReorderUseCaseProvider, postShippingGroupFinishUseCaseProvider, provideAnalyticsProvider, provideUserSettingsProvider, provideUserPhoneSettingsProvider, provideBuildTypeProvider, providePreferencesProvider, provideUserProvider, provideUserShiftProvider);
                // Active goods-accounting tasks read both the write-off and inventory
                // repositories.
                getGoodsAccountingActiveTasksUseCaseProvider = GetGoodsAccountingActiveTasksUseCase_Factory.create(provideWriteOffRepositoryProvider, provideInventoryRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                postWriteOffCustomUseCaseProvider = PostWriteOffCustomUseCase_Factory.create(provideWriteOffRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                // Custom inventory start uses only the inventory repository, yet it is handed to
                // the write-off task-list view model.
                startCustomInventoryTaskUseCaseProvider = StartCustomInventoryTaskUseCase_Factory.create(provideInventoryRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                // The task list combines active tasks, custom write-off and custom inventory
                // start.
                writeOffTaskListViewModelProvider = WriteOffTaskListViewModel_Factory.create(getGoodsAccountingActiveTasksUseCaseProvider, postWriteOffCustomUseCaseProvider, startCustomInventoryTaskUseCaseProvider, provideAnalyticsProvider, provideUserProvider);
                getWriteOffTaskUseCaseProvider = GetWriteOffTaskUseCase_Factory.create(provideWriteOffRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                // Write-off barcode lookup combines the write-off and product repositories; the
                // task and product view models share it.
                postProductByBarcodeUseCaseProvider = PostProductByBarcodeUseCase_Factory.create(provideWriteOffRepositoryProvider, provideProductRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                postWriteOffTaskStartUseCaseProvider = PostWriteOffTaskStartUseCase_Factory.create(provideWriteOffRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                postWriteOffTaskFinishUseCaseProvider = PostWriteOffTaskFinishUseCase_Factory.create(provideWriteOffRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                postWriteOffCancelTaskUseCaseProvider = PostWriteOffCancelTaskUseCase_Factory.create(provideWriteOffRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                // The write-off task view model gets the fetch, barcode lookup, start, finish and
                // cancel providers built just above.
                writeOffTaskViewModelProvider = WriteOffTaskViewModel_Factory.create(getWriteOffTaskUseCaseProvider, postProductByBarcodeUseCaseProvider, postWriteOffTaskStartUseCaseProvider, postWriteOffTaskFinishUseCaseProvider, postWriteOffCancelTaskUseCaseProvider, provideAnalyticsProvider, provideUserProvider);
                getWriteOffReasonsUseCaseProvider = GetWriteOffReasonsUseCase_Factory.create(provideWriteOffRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                getWriteOffReasonsByTypeUseCaseProvider = GetWriteOffReasonsByTypeUseCase_Factory.create(provideWriteOffRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                // The piece, custom piece, custom weight and stock check operations below are
                // consumed only by the write-off product view model.
                postWriteOffProductPieceUseCaseProvider = PostWriteOffProductPieceUseCase_Factory.create(provideWriteOffRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                postWriteOffFrovProductPieceUseCaseProvider = PostWriteOffFrovProductPieceUseCase_Factory.create(provideWriteOffRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                postWriteOffCustomProductPieceUseCaseProvider = PostWriteOffCustomProductPieceUseCase_Factory.create(provideWriteOffRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                postWriteOffCustomProductWeightUseCaseProvider = PostWriteOffCustomProductWeightUseCase_Factory.create(provideWriteOffRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                postWriteOffWeightProductStocksCheckUseCaseProvider = PostWriteOffWeightProductStocksCheckUseCase_Factory.create(provideWriteOffRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                writeOffDeleteProductUseCaseProvider = WriteOffDeleteProductUseCase_Factory.create(provideWriteOffRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
                // Reuses the task fetch, products-by-ids and barcode lookup providers built
                // earlier, so those assignments must stay above this one.
                writeOffProductViewModelProvider = WriteOffProductViewModel_Factory.create(getWriteOffTaskUseCaseProvider, getProductsByIdsUseCaseProvider, getWriteOffReasonsUseCaseProvider, getWriteOffReasonsByTypeUseCaseProvider, postWriteOffProductPieceUseCaseProvider, postWriteOffFrovProductPieceUseCaseProvider, postWriteOffCustomProductPieceUseCaseProvider, postWriteOffCustomProductWeightUseCaseProvider, postWriteOffWeightProductStocksCheckUseCaseProvider, postProductByBarcodeUseCaseProvider, writeOffDeleteProductUseCaseProvider, provideAnalyticsProvider, provideUserProvider);
                // Built from the assignment repository with the usual interceptor and analytics.
                getAssignmentTaskTypesUseCaseProvider = GetAssignmentTaskTypesUseCase_Factory.create(provideAssignmentRepositoryProvider, provideErrorInterceptorProvider, provideAnalyticsProvider);
            }
        }

    }

}
