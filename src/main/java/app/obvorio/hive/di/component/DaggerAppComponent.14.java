/*
 * Builds the provider graph that supplies view models for order picking, delivery, unpacking,
 * admin, shift, supply receiving, hub picking, package, shipping and write-off screens. There are
 * three nested levels: the outer component holds app-wide providers; the user component holds
 * per-user data sources plus account, shift and settings state; the innermost component's
 * initialize() combines both into use-case providers and then view-model providers. The inner
 * classes are non-static and read enclosing fields through qualified this, getting whatever those
 * fields hold when initialize() runs. Inside initialize() a provider must be assigned before any
 * later create call passes it, and many use-case providers are shared by several view-model
 * factories.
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
import ru.calvotor.darkstore.feature_assignment.di.component.ResponsibleAssignmentActivityComponent;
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
 * Holds the application-wide providers. UserComponentImpl and its nested activity component read
 * these fields through DaggerAppComponent.this, so every user component built inside one outer
 * instance shares the same analytics, error interceptor, preferences and related providers.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Account storage provider. In initialize() it goes only to DeletePushTokenUseCase and to
     * UserShiftViewModel.
     */
    private Provider<AccountStorage> provideAccountStorageProvider;

    /**
     * Analytics provider, passed to almost every factory in initialize().
     * RecognizeBarcodePluUseCase takes it as its only input, and UserMediatorImpl_Factory is one
     * of the few factories that does not receive it.
     */
    private Provider<Analytics> provideAnalyticsProvider;
    /**
     * Provider of a plain String for the build type. No use case in initialize() receives it; it
     * goes only to the picking, delivery, admin, supply task, hub picking, package picking,
     * package unpack and shipping view models.
     */
    private Provider<String> provideBuildTypeProvider;
    /**
     * Error interceptor provider. Most use-case factories take it as the second-to-last argument,
     * just before analytics; GetWarehouseListUseCase takes it last.
     */
    private Provider<ErrorInterceptor> provideErrorInterceptorProvider;

    /**
     * Preferences storage provider. It mostly reaches view models directly; among the use cases
     * only GetWarehouseListUseCase receives it.
     */
    private Provider<PreferencesStorage> providePreferencesProvider;
    /**
     * Settings data source provider; within initialize() only SupplyListViewModel receives it.
     */
    private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

    /**
     * Per-user component. Being a non-static inner class, each instance is tied to one
     * DaggerAppComponent and can read its providers. Its fields hold user-level data sources and
     * current account, shift and settings providers, which the activity component reads through
     * UserComponentImpl.this.
     */
    private final class UserComponentImpl implements UserComponent {
        /**
         * Local repository for picking consolidation. GetPickingConsolidationUseCase,
         * PutPickingConsolidationUseCase and FinishHubPickingTaskUseCase read from it.
         * PostPickingConsolidationUseCase is built on the order data source instead.
         */
        private Provider<PickingConsolidationLocalRepository> providePickingConsolidationLocalRepositoryProvider;
        /**
         * Order data source behind most order use cases: picking variants, delivery, unpack, admin
         * cancel/refuse, hub picking, package and shipping.
         */
        private Provider<OrderDataSource> provideOrderDataSourceProvider;
        /**
         * User settings provider, passed only to the delivery, supply task and shipping view
         * models.
         */
        private Provider<IUserSettings> provideUserSettingsProvider;
        /**
         * Phone settings provider. It feeds RequestCustomerCommunicationUseCase,
         * UserShiftViewModel and the order view models: picking, delivery, unpack, admin, hub
         * picking, package picking, package unpack and shipping.
         */
        private Provider<IUserPhoneSettings> provideUserPhoneSettingsProvider;
        /**
         * Current account provider. It goes to GetWarehouseListUseCase and to most view models;
         * UserShiftViewModel and SupplyTaskViewModel are the ones built without it.
         */
        private Provider<IAccount> provideUserProvider;
        /**
         * Current shift provider. It goes to RequestCustomerCommunicationUseCase and to the
         * picking, delivery, unpack, hub picking, package picking, package unpack and shipping
         * view models, but not to the admin view model.
         */
        private Provider<IUserShift> provideUserShiftProvider;
        /**
         * Shift data source, read by RequestCustomerCommunicationUseCase and
         * GetWarehouseListUseCase.
         */
        private Provider<ShiftDataSource> provideShiftSourceProvider;
        /**
         * This use-case provider lives at user level rather than in the activity component. In the
         * wiring below, only DeliveryTaskViewModel consumes it.
         */
        private Provider<PostDeliveryCourierOutUseCase> postDeliveryCourierOutUseCaseProvider;
        /**
         * Inventory repository. GetGoodsAccountingActiveTasksUseCase uses it together with the
         * write-off repository, and StartCustomInventoryTaskUseCase uses it on its own.
         */
        private Provider<InventoryRepository> provideInventoryRepositoryProvider;
        /**
         * Write-off repository, backing each write-off use case built in initialize(), including
         * the combined active-tasks lookup and the product-by-barcode lookup.
         */
        private Provider<WriteOffRepository> provideWriteOffRepositoryProvider;
        /**
         * Product repository, shared by GetProductsByIdsUseCase and PostProductByBarcodeUseCase.
         */
        private Provider<ProductRepository> provideProductRepositoryProvider;
        /**
         * Assignment repository, read only by GetAssignmentTaskTypesUseCase.
         */
        private Provider<AssignmentRepository> provideAssignmentRepositoryProvider;
        /**
         * Supply data source behind the supply task, supply list and supply history use cases.
         */
        private Provider<SupplyDataSource> provideSupplyDataSourceProvider;
        /**
         * User data source. DeletePushTokenUseCase and RequestLogoutUseCase are built on it.
         */
        private Provider<UserDataSource> provideUserSourceProvider;
        /**
         * User-level push-token sender. UserMediatorImpl_Factory combines it with the delete-token
         * and logout providers created in initialize().
         */
        private Provider<SendPushTokenUseCase> sendPushTokenUseCaseProvider;

        /**
         * Activity-level component, nested two levels deep. Its initialize() reads providers from
         * both enclosing instances, so the values it captures are whatever those outer fields hold
         * at that moment; a provider still unset there would be passed as null.
         */
        private final class ResponsibleAssignmentActivityComponentImpl implements ResponsibleAssignmentActivityComponent {
            /**
             * Shared by the picking, unpack, hub picking, package picking, package unpack and
             * shipping view models, so all of them load tasks through one provider object.
             */
            private Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider;
            /**
             * Built without any data source, only the error interceptor and analytics, and shared
             * by the picking-style view models.
             */
            private Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider;
            /**
             * Reads the local consolidation repository. The picking and hub picking view models
             * both receive it.
             */
            private Provider<GetPickingConsolidationUseCase> getPickingConsolidationUseCaseProvider;
            /**
             * Passed only to PickingTaskViewModel; hub picking and package picking each have their
             * own finish use case.
             */
            private Provider<FinishPickingTaskUseCase> finishPickingTaskUseCaseProvider;
            /**
             * Shared by the picking, delivery, hub picking and package picking view models. The
             * unpack, admin and shipping view models do not receive it.
             */
            private Provider<CancelOrderTaskUseCase> cancelOrderTaskUseCaseProvider;
            /**
             * Cancellation dictionary provider, shared by the picking, delivery, admin, hub
             * picking and package picking view models.
             */
            private Provider<GetOrderCancellationDictionaryUseCase> getOrderCancellationDictionaryUseCaseProvider;
            private Provider<PickingTaskViewModel> pickingTaskViewModelProvider;
            private Provider<GetDeliveryTaskFlowUseCase> getDeliveryTaskFlowUseCaseProvider;
            private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;
            /**
             * Shared by UnpackTaskViewModel and PackageUnpackTaskViewModel, which finish their
             * tasks through the same provider.
             */
            private Provider<FinishUnpackTaskUseCase> finishUnpackTaskUseCaseProvider;
            private Provider<CancelOrderAdminUseCase> cancelOrderAdminUseCaseProvider;
            private Provider<AdminTaskViewModel> adminTaskViewModelProvider;
            /**
             * Holds the same object that is passed directly to UserShiftViewModel_Factory.
             */
            private Provider<GetWarehouseListUseCase> getWarehouseListUseCaseProvider;
            private Provider<GetSupplyTaskUseCase> getSupplyTaskUseCaseProvider;
            private Provider<GetSupplyBarcodeUseCase> getSupplyBarcodeUseCaseProvider;
            private Provider<GetSupplyDefectsDictionaryUseCase> getSupplyDefectsDictionaryUseCaseProvider;
            private Provider<GetSupplyTaskRefundUseCase> getSupplyTaskRefundUseCaseProvider;
            private Provider<DeleteSupplyProductDefectUseCase> deleteSupplyProductDefectUseCaseProvider;
            /**
             * Created in the supply section and reused later by WriteOffProductViewModel, so it
             * must stay assigned above that line.
             */
            private Provider<GetProductsByIdsUseCase> getProductsByIdsUseCaseProvider;
            private Provider<GetSuppliesListUseCase> getSuppliesListUseCaseProvider;
            private Provider<GetSupplyTaskDocumentReasonsUseCase> getSupplyTaskDocumentReasonsUseCaseProvider;
            /**
             * Assigned before UserMediatorImpl_Factory is created, because that factory receives
             * this field's value at that moment.
             */
            private Provider<DeletePushTokenUseCase> deletePushTokenUseCaseProvider;
            private Provider<GetSupplyTaskCompletedUseCase> getSupplyTaskCompletedUseCaseProvider;
            /**
             * The same object that is handed to HubPickingViewModel_Factory through a local
             * variable.
             */
            private Provider<FinishHubPickingTaskUseCase> finishHubPickingTaskUseCaseProvider;
            private Provider<HubPickingViewModel> hubPickingViewModelProvider;
            private Provider<FinishPackagePickingTaskUseCase> finishPackagePickingTaskUseCaseProvider;
            private Provider<PackagePickingTaskViewModel> packagePickingTaskViewModelProvider;
            private Provider<PackageUnpackTaskViewModel> packageUnpackTaskViewModelProvider;
            private Provider<GetGoodsAccountingActiveTasksUseCase> getGoodsAccountingActiveTasksUseCaseProvider;
            /**
             * Shared by the write-off task view model and the write-off product view model.
             */
            private Provider<GetWriteOffTaskUseCase> getWriteOffTaskUseCaseProvider;
            private Provider<GetWriteOffReasonsUseCase> getWriteOffReasonsUseCaseProvider;
            private Provider<GetWriteOffReasonsByTypeUseCase> getWriteOffReasonsByTypeUseCaseProvider;
            /**
             * Built last, from the assignment repository, the error interceptor and analytics.
             */
            private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

            /**
             * Fills every provider field by calling static create methods in a fixed order. Java
             * passes the field's current value, so each provider has to be assigned above every
             * line that passes it on. For example, moving the PickingTaskViewModel line above the
             * first line would give its factory null where the get-order-task provider belongs,
             * because unassigned fields default to null. The results are stored as Provider
             * objects, so use cases and view models are obtained later through get(), not here.
             */
            private void initialize() {
                // Typical order use-case shape: order data source, then error interceptor, then
                // analytics. Most order lines below repeat these three arguments in this order.
                this.getOrderTaskUseCaseProvider = GetOrderTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.startOrderTaskUseCaseProvider = StartOrderTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // The picked variants that follow (plain, no barcode, marked, weighting, promo,
                // box, oversized) are separate use cases on the same data source.
                // PickingTaskViewModel receives all seven; UnpackTaskViewModel gets only plain,
                // marked and weighting; HubPickingViewModel gets all except box and oversized.
                this.postOrderItemPickedUseCaseProvider = PostOrderItemPickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postOrderItemPickedNoBarcodeUseCaseProvider = PostOrderItemPickedNoBarcodeUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postOrderMarkedPickedUseCaseProvider = PostOrderMarkedPickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postOrderItemWeightingPickedUseCaseProvider = PostOrderItemWeightingPickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postOrderPromoPickedUseCaseProvider = PostOrderPromoPickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postOrderBoxPickedUseCaseProvider = PostOrderBoxPickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postOrderOversizedPickedUseCaseProvider = PostOrderOversizedPickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Unlike its neighbours, this factory takes no data source, only the error
                // interceptor and analytics.
                this.getOrderTaskBarcodeUseCaseProvider = GetOrderTaskBarcodeUseCase_Factory.create(DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Distinct from the oversized-picked use case above. Both the picking and hub
                // picking view models receive this one, but only picking receives the
                // oversized-picked one.
                this.postOversizedProductUseCaseProvider = PostOversizedProductUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Get and put both read the local consolidation repository, while the post variant
                // two lines down goes through the order data source.
                this.getPickingConsolidationUseCaseProvider = GetPickingConsolidationUseCase_Factory.create(UserComponentImpl.this.providePickingConsolidationLocalRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.putPickingConsolidationUseCaseProvider = PutPickingConsolidationUseCase_Factory.create(UserComponentImpl.this.providePickingConsolidationLocalRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // The remote counterpart of the local consolidation pair; the picking and hub
                // picking view models receive all three.
                this.postPickingConsolidationUseCaseProvider = PostPickingConsolidationUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // The item edit and delete providers are shared by the picking, delivery and hub
                // picking view models.
                this.postOrderTaskItemEditUseCaseProvider = PostOrderTaskItemEditUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postOrderTaskItemDeleteUseCaseProvider = PostOrderTaskItemDeleteUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Finish for ordinary picking; only PickingTaskViewModel consumes it.
                this.finishPickingTaskUseCaseProvider = FinishPickingTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Cancel-task provider reused by four view models, so it must stay above the
                // delivery, hub and package picking lines as well.
                this.cancelOrderTaskUseCaseProvider = CancelOrderTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Takes six inputs: order data source, shift data source, current shift, phone
                // settings, error interceptor and analytics. The same provider goes to eight view
                // models: picking, delivery, unpack, admin, hub picking, package picking, package
                // unpack and shipping.
                this.requestCustomerCommunicationUseCaseProvider = RequestCustomerCommunicationUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, UserComponentImpl.this.provideShiftSourceProvider, UserComponentImpl.this.provideUserShiftProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Cancellation dictionary use case on the order data source; it must precede the
                // picking, delivery, admin, hub picking and package picking view-model lines.
                this.getOrderCancellationDictionaryUseCaseProvider = GetOrderCancellationDictionaryUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Receives twenty activity-level use-case providers followed by analytics,
                // preferences, phone settings, build type, account and shift, all matched to the
                // factory by position. Every use-case argument here is assigned on the lines
                // above, which is what makes this line's position valid.
                this.pickingTaskViewModelProvider = PickingTaskViewModel_Factory.create(this.getOrderTaskUseCaseProvider, this.startOrderTaskUseCaseProvider, this.postOrderItemPickedUseCaseProvider, this.postOrderItemPickedNoBarcodeUseCaseProvider, this.postOrderMarkedPickedUseCaseProvider, this.postOrderItemWeightingPickedUseCaseProvider, this.postOrderPromoPickedUseCaseProvider, this.postOrderBoxPickedUseCaseProvider, this.postOrderOversizedPickedUseCaseProvider, this.getOrderTaskBarcodeUseCaseProvider, this.postOversizedProductUseCaseProvider, this.getPickingConsolidationUseCaseProvider, this.putPickingConsolidationUseCaseProvider, this.postPickingConsolidationUseCaseProvider, this.postOrderTaskItemEditUseCaseProvider, this.postOrderTaskItemDeleteUseCaseProvider, this.finishPickingTaskUseCaseProvider, this.cancelOrderTaskUseCaseProvider, this.requestCustomerCommunicationUseCaseProvider, this.getOrderCancellationDictionaryUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideUserShiftProvider);
                // Delivery use cases begin here; all six share the order data source with the
                // picking ones.
                this.getDeliveryTaskFlowUseCaseProvider = GetDeliveryTaskFlowUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postStartDeliveryTaskUseCaseProvider = PostStartDeliveryTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postFinishDeliveryTaskUseCaseProvider = PostFinishDeliveryTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postFinishOrderDeliveryUseCaseProvider = PostFinishOrderDeliveryUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // The reorder and refuse providers are built just before the delivery view model;
                // shipping also reuses the refuse provider.
                this.postDeliveryReorderUseCaseProvider = PostDeliveryReorderUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postDeliveryRefuseUseCaseProvider = PostDeliveryRefuseUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Mixes twelve use-case providers with user- and app-level ones. The courier-out
                // provider comes from UserComponentImpl, while edit, delete, cancel, customer
                // communication and dictionary are reused from the picking section, so they must
                // stay above this line.
                this.deliveryTaskViewModelProvider = DeliveryTaskViewModel_Factory.create(this.getDeliveryTaskFlowUseCaseProvider, this.postStartDeliveryTaskUseCaseProvider, this.postFinishDeliveryTaskUseCaseProvider, this.postOrderTaskItemEditUseCaseProvider, this.postOrderTaskItemDeleteUseCaseProvider, this.postFinishOrderDeliveryUseCaseProvider, this.cancelOrderTaskUseCaseProvider, UserComponentImpl.this.postDeliveryCourierOutUseCaseProvider, this.requestCustomerCommunicationUseCaseProvider, this.postDeliveryReorderUseCaseProvider, this.postDeliveryRefuseUseCaseProvider, this.getOrderCancellationDictionaryUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserSettingsProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideUserShiftProvider);
                // Finish-unpack provider, shared later by the package unpack view model.
                this.finishUnpackTaskUseCaseProvider = FinishUnpackTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Built entirely from picking-section providers plus finish-unpack. It takes no
                // cancel or dictionary providers and no build type, unlike picking.
                this.unpackTaskViewModelProvider = UnpackTaskViewModel_Factory.create(this.getOrderTaskUseCaseProvider, this.startOrderTaskUseCaseProvider, this.postOrderItemPickedUseCaseProvider, this.postOrderMarkedPickedUseCaseProvider, this.postOrderItemWeightingPickedUseCaseProvider, this.getOrderTaskBarcodeUseCaseProvider, this.finishUnpackTaskUseCaseProvider, this.requestCustomerCommunicationUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideUserShiftProvider);
                // Admin cancel and refuse use cases sit on the order data source like the
                // task-level ones but are separate providers.
                this.cancelOrderAdminUseCaseProvider = CancelOrderAdminUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.refuseOrderAdminUseCaseProvider = RefuseOrderAdminUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Combines the two admin use cases with customer communication and the
                // cancellation dictionary; it takes account but no shift.
                this.adminTaskViewModelProvider = AdminTaskViewModel_Factory.create(this.cancelOrderAdminUseCaseProvider, this.refuseOrderAdminUseCaseProvider, this.requestCustomerCommunicationUseCaseProvider, this.getOrderCancellationDictionaryUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserProvider);
                // Kept in a local variable so that the field assignment and the UserShiftViewModel
                // factory below get the very same factory object. Its argument order differs from
                // most use cases: analytics first, error interceptor last.
                GetWarehouseListUseCase_Factory getWarehouseListFactory = GetWarehouseListUseCase_Factory.create(DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideShiftSourceProvider, DaggerAppComponent.this.providePreferencesProvider, DaggerAppComponent.this.provideErrorInterceptorProvider);
                // The factory is stored in a Provider-typed field, which compiles only because the
                // factory type implements Provider.
                this.getWarehouseListUseCaseProvider = getWarehouseListFactory;
                // Receives the local factory directly rather than reading back the field, with
                // phone settings, account storage and analytics.
                this.userShiftViewModelProvider = UserShiftViewModel_Factory.create(getWarehouseListFactory, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideAccountStorageProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Supply task use cases follow; nearly all are built on the supply data source
                // with the error interceptor and analytics.
                this.getSupplyTaskUseCaseProvider = GetSupplyTaskUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.getSupplyBarcodeUseCaseProvider = GetSupplyBarcodeUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postSupplyTaskStartUseCaseProvider = PostSupplyTaskStartUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postSupplyTaskFinishUseCaseProvider = PostSupplyTaskFinishUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postSupplyTaskCancelUseCaseProvider = PostSupplyTaskCancelUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // The product-record part add, update-quantity, update-dates and delete providers
                // form a group that only SupplyTaskViewModel consumes.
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
                // Needs neither a data source nor the error interceptor; analytics is its only
                // input.
                this.recognizeBarcodePluUseCaseProvider = RecognizeBarcodePluUseCase_Factory.create(DaggerAppComponent.this.provideAnalyticsProvider);
                this.postProductsByFilterUseCaseProvider = PostProductsByFilterUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // The only product-repository use case in the supply section. It is placed before
                // SupplyTaskViewModel and reused afterwards by WriteOffProductViewModel.
                this.getProductsByIdsUseCaseProvider = GetProductsByIdsUseCase_Factory.create(UserComponentImpl.this.provideProductRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Takes twenty-two use-case providers, then build type, analytics and user
                // settings. It is one of the view models built without the account provider, so
                // its factory gets no current-user provider from this wiring.
                this.supplyTaskViewModelProvider = SupplyTaskViewModel_Factory.create(this.getSupplyTaskUseCaseProvider, this.getSupplyBarcodeUseCaseProvider, this.postSupplyTaskStartUseCaseProvider, this.postSupplyTaskFinishUseCaseProvider, this.postSupplyTaskCancelUseCaseProvider, this.postProductRecordPartAddUseCaseProvider, this.postProductRecordPartUpdateQuantityUseCaseProvider, this.postProductRecordPartUpdateDatesUseCaseProvider, this.postProductRecordPartDeleteUseCaseProvider, this.postProductRecordAcceptUseCaseProvider, this.getSupplyDefectsDictionaryUseCaseProvider, this.postSupplyTaskAddProductUseCaseProvider, this.postBoxInfoAcceptedUseCaseProvider, this.postSupplyRecordCancelUseCaseProvider, this.postSupplyProductDefectUseCaseProvider, this.postSupplyPackageAcceptUseCaseProvider, this.postSupplyPackageCancelUseCaseProvider, this.getSupplyTaskRefundUseCaseProvider, this.deleteSupplyProductDefectUseCaseProvider, this.recognizeBarcodePluUseCaseProvider, this.postProductsByFilterUseCaseProvider, this.getProductsByIdsUseCaseProvider, DaggerAppComponent.this.provideBuildTypeProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserSettingsProvider);
                // Supply list use cases. The task-find provider is shared with the history view
                // model further down.
                this.getSuppliesListUseCaseProvider = GetSuppliesListUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postSupplyTaskFindUseCaseProvider = PostSupplyTaskFindUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.getSupplyTaskDocumentReasonsUseCaseProvider = GetSupplyTaskDocumentReasonsUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postSupplyTaskDocumentReasonUseCaseProvider = PostSupplyTaskDocumentReasonUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Depends on the user data source and account storage. It has no error
                // interceptor, unlike most use cases here.
                this.deletePushTokenUseCaseProvider = DeletePushTokenUseCase_Factory.create(UserComponentImpl.this.provideUserSourceProvider, DaggerAppComponent.this.provideAccountStorageProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Logout use case with only the user data source and analytics.
                this.requestLogoutUseCaseProvider = RequestLogoutUseCase_Factory.create(UserComponentImpl.this.provideUserSourceProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Combines the user-level push-token sender with the two providers just built. The
                // local variable lets the field and SupplyListViewModel receive the same object.
                UserMediatorImpl_Factory userMediatorImplFactory = UserMediatorImpl_Factory.create(UserComponentImpl.this.sendPushTokenUseCaseProvider, this.deletePushTokenUseCaseProvider, this.requestLogoutUseCaseProvider);
                this.userMediatorImplProvider = userMediatorImplFactory;
                // Receives the mediator factory and the settings data source alongside the four
                // supply list use cases, analytics and account.
                this.supplyListViewModelProvider = SupplyListViewModel_Factory.create(this.getSuppliesListUseCaseProvider, this.postSupplyTaskFindUseCaseProvider, this.getSupplyTaskDocumentReasonsUseCaseProvider, this.postSupplyTaskDocumentReasonUseCaseProvider, userMediatorImplFactory, DaggerAppComponent.this.provideSettingsDataSourceProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserProvider);
                // The completed-task and reopen providers feed only the history view model.
                this.getSupplyTaskCompletedUseCaseProvider = GetSupplyTaskCompletedUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postSupplyTaskReopenUseCaseProvider = PostSupplyTaskReopenUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // History view model with the completed, find and reopen providers; the find
                // provider was assigned for the list view model above.
                this.supplyHistoryViewModelProvider = SupplyHistoryViewModel_Factory.create(this.getSupplyTaskCompletedUseCaseProvider, this.postSupplyTaskFindUseCaseProvider, this.postSupplyTaskReopenUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserProvider);
                // Bags use case used only by the hub picking flow.
                this.postHubPickingBagsUseCaseProvider = PostHubPickingBagsUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Unlike the other finish use cases, this one takes both the order data source and
                // the local consolidation repository. The local variable lets the field and the
                // hub view model share the factory.
                FinishHubPickingTaskUseCase_Factory finishHubPickingTaskFactory = FinishHubPickingTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, UserComponentImpl.this.providePickingConsolidationLocalRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.finishHubPickingTaskUseCaseProvider = finishHubPickingTaskFactory;
                // Follows PickingTaskViewModel's layout but swaps the order of the weighting and
                // marked providers. It adds bags, uses hub finish, and omits box and
                // oversized-picked.
                this.hubPickingViewModelProvider = HubPickingViewModel_Factory.create(this.getOrderTaskUseCaseProvider, this.startOrderTaskUseCaseProvider, this.postOrderItemPickedUseCaseProvider, this.postOrderItemPickedNoBarcodeUseCaseProvider, this.postOrderItemWeightingPickedUseCaseProvider, this.postOrderMarkedPickedUseCaseProvider, this.postOrderPromoPickedUseCaseProvider, this.getOrderTaskBarcodeUseCaseProvider, this.postOversizedProductUseCaseProvider, this.postHubPickingBagsUseCaseProvider, this.getPickingConsolidationUseCaseProvider, this.putPickingConsolidationUseCaseProvider, this.postPickingConsolidationUseCaseProvider, this.postOrderTaskItemEditUseCaseProvider, this.postOrderTaskItemDeleteUseCaseProvider, finishHubPickingTaskFactory, this.cancelOrderTaskUseCaseProvider, this.requestCustomerCommunicationUseCaseProvider, this.getOrderCancellationDictionaryUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideUserShiftProvider);
                // Package-picked provider, shared by the package picking and package unpack view
                // models.
                this.postOrderPackagePickedUseCaseProvider = PostOrderPackagePickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.finishPackagePickingTaskUseCaseProvider = FinishPackagePickingTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Package picking view model. It takes cancel and dictionary providers, which the
                // package unpack one does not.
                this.packagePickingTaskViewModelProvider = PackagePickingTaskViewModel_Factory.create(this.getOrderTaskUseCaseProvider, this.startOrderTaskUseCaseProvider, this.postOrderPackagePickedUseCaseProvider, this.getOrderTaskBarcodeUseCaseProvider, this.finishPackagePickingTaskUseCaseProvider, this.cancelOrderTaskUseCaseProvider, this.requestCustomerCommunicationUseCaseProvider, this.getOrderCancellationDictionaryUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideUserShiftProvider);
                // Reuses finish-unpack from the unpack section instead of a package-specific
                // finish, together with package-picked, barcode and customer communication.
                this.packageUnpackTaskViewModelProvider = PackageUnpackTaskViewModel_Factory.create(this.getOrderTaskUseCaseProvider, this.startOrderTaskUseCaseProvider, this.postOrderPackagePickedUseCaseProvider, this.getOrderTaskBarcodeUseCaseProvider, this.finishUnpackTaskUseCaseProvider, this.requestCustomerCommunicationUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideUserShiftProvider);
                // Shipping finish and the group reorder/finish providers are used only by
                // ShippingTaskViewModel.
                this.postShippingTaskFinishUseCaseProvider = PostShippingTaskFinishUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postShippingGroupReorderUseCaseProvider = PostShippingGroupReorderUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postShippingGroupFinishUseCaseProvider = PostShippingGroupFinishUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Reuses the delivery start and delivery refuse providers built earlier, so it
                // depends on lines in the delivery section as well as the three shipping use
                // cases.
                this.shippingTaskViewModelProvider = ShippingTaskViewModel_Factory.create(this.getOrderTaskUseCaseProvider, this.postStartDeliveryTaskUseCaseProvider, this.postShippingTaskFinishUseCaseProvider, this.postDeliveryRefuseUseCaseProvider, this.requestCustomerCommunicationUseCaseProvider, this.postShippingGroupReorderUseCaseProvider, this.postShippingGroupFinishUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserSettingsProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideUserShiftProvider);
                // Takes both the write-off and inventory repositories, plus the error interceptor
                // and analytics.
                this.getGoodsAccountingActiveTasksUseCaseProvider = GetGoodsAccountingActiveTasksUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, UserComponentImpl.this.provideInventoryRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postWriteOffCustomUseCaseProvider = PostWriteOffCustomUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Inventory-side use case on the inventory repository alone; the write-off task
                // list view model receives it next to the write-off use cases.
                this.startCustomInventoryTaskUseCaseProvider = StartCustomInventoryTaskUseCase_Factory.create(UserComponentImpl.this.provideInventoryRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // The task list view model takes three use cases, analytics and account, with no
                // preferences or settings.
                this.writeOffTaskListViewModelProvider = WriteOffTaskListViewModel_Factory.create(this.getGoodsAccountingActiveTasksUseCaseProvider, this.postWriteOffCustomUseCaseProvider, this.startCustomInventoryTaskUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserProvider);
                // Get-task provider shared by the write-off task and write-off product view
                // models.
                this.getWriteOffTaskUseCaseProvider = GetWriteOffTaskUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Reads both the write-off and product repositories. It is shared by both
                // write-off view models that follow.
                this.postProductByBarcodeUseCaseProvider = PostProductByBarcodeUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, UserComponentImpl.this.provideProductRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postWriteOffTaskStartUseCaseProvider = PostWriteOffTaskStartUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postWriteOffTaskFinishUseCaseProvider = PostWriteOffTaskFinishUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postWriteOffCancelTaskUseCaseProvider = PostWriteOffCancelTaskUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Combines get-task, product-by-barcode, start, finish and cancel with analytics
                // and account.
                this.writeOffTaskViewModelProvider = WriteOffTaskViewModel_Factory.create(this.getWriteOffTaskUseCaseProvider, this.postProductByBarcodeUseCaseProvider, this.postWriteOffTaskStartUseCaseProvider, this.postWriteOffTaskFinishUseCaseProvider, this.postWriteOffCancelTaskUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserProvider);
                // Reason lookups, plain and by type; only the write-off product view model
                // receives them.
                this.getWriteOffReasonsUseCaseProvider = GetWriteOffReasonsUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.getWriteOffReasonsByTypeUseCaseProvider = GetWriteOffReasonsByTypeUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // The piece, Frov piece, custom piece, custom weight, stock check and delete
                // providers are separate write-off product use cases on the same repository.
                this.postWriteOffProductPieceUseCaseProvider = PostWriteOffProductPieceUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postWriteOffFrovProductPieceUseCaseProvider = PostWriteOffFrovProductPieceUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postWriteOffCustomProductPieceUseCaseProvider = PostWriteOffCustomProductPieceUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postWriteOffCustomProductWeightUseCaseProvider = PostWriteOffCustomProductWeightUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postWriteOffWeightProductStocksCheckUseCaseProvider = PostWriteOffWeightProductStocksCheckUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.writeOffDeleteProductUseCaseProvider = WriteOffDeleteProductUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Pulls from three sections: get-task and product-by-barcode from the write-off
                // task section, products-by-ids from the supply section, and the reason and
                // product operation providers built just above.
                this.writeOffProductViewModelProvider = WriteOffProductViewModel_Factory.create(this.getWriteOffTaskUseCaseProvider, this.getProductsByIdsUseCaseProvider, this.getWriteOffReasonsUseCaseProvider, this.getWriteOffReasonsByTypeUseCaseProvider, this.postWriteOffProductPieceUseCaseProvider, this.postWriteOffFrovProductPieceUseCaseProvider, this.postWriteOffCustomProductPieceUseCaseProvider, this.postWriteOffCustomProductWeightUseCaseProvider, this.postWriteOffWeightProductStocksCheckUseCaseProvider, this.postProductByBarcodeUseCaseProvider, this.writeOffDeleteProductUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserProvider);
                // Final assignment of initialize(), built from the assignment repository with the
                // error interceptor and analytics.
                this.getAssignmentTaskTypesUseCaseProvider = GetAssignmentTaskTypesUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
            }
        }
    }
}
