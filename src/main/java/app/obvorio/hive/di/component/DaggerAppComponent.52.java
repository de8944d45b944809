/*
 * Assembles an object graph from javax.inject.Provider objects at three nested levels. The outer
 * class holds app-wide providers such as analytics, error interception, preferences, account
 * storage, settings and the build type. UserComponentImpl adds user-level data sources,
 * repositories and account views. OrdersHistoryActivityComponentImpl turns these into providers
 * for use cases and then for view models. The inner classes are non-static, so each level reads
 * its enclosing instance's fields through Outer.this, and initialize must assign its fields in
 * dependency order because every create call keeps the provider reference it is handed at that
 * moment. Presenters and the view-model factory are built on demand by calling get() on the wired
 * providers.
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
import app.obvorio.core_di.factory.ViewModelFactory;
import app.obvorio.feature_shift.data.source.ShiftDataSource;
import app.obvorio.feature_shift.domain.usecase.GetWarehouseListUseCase;
import app.obvorio.feature_shift.domain.usecase.GetWarehouseListUseCase_Factory;
import app.obvorio.feature_shift.presentation.viewmodel.UserShiftViewModel_Factory;
import app.obvorio.featureorder.data.source.OrderDataSource;
import app.obvorio.featureorder.data.source.PickingConsolidationLocalRepository;
import app.obvorio.featureorder.di.component.OrdersHistoryActivityComponent;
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
import app.obvorio.featureorder.presentation.presenter.OrderTaskInfoFragmentPresenter;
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
 * Root of the graph and the implementation of AppComponent. Its provider fields are read by both
 * nested levels as DaggerAppComponent.this.field, so they must already hold providers before any
 * nested initialize runs. A create call that reads one of these fields while it is still null
 * keeps that null, and the failure shows up only later as a NullPointerException when get() is
 * called on the resulting provider.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Supplies a String build type to the picking, delivery, admin, supply task, hub picking,
     * package picking, package unpack and shipping view models. The unpack view model does not
     * receive it. Changing what this provider returns therefore changes the input of all eight of
     * those constructors at once.
     */
    private Provider<String> provideBuildTypeProvider;

    /**
     * Analytics provider reused by almost every factory in initialize. It is the last argument of
     * most use-case factories and a middle argument of most view-model factories. Because the same
     * Provider object is passed everywhere, replacing it here changes what every consumer receives
     * through its own get() call.
     */
    private Provider<Analytics> provideAnalyticsProvider;

    /**
     * Error interceptor handed to most use-case factories, usually as the argument just before
     * analytics. GetWarehouseListUseCase takes it last instead. RecognizeBarcodePluUseCase,
     * DeletePushTokenUseCase, RequestLogoutUseCase and the view-model factories do not receive it
     * at all.
     */
    private Provider<ErrorInterceptor> provideErrorInterceptorProvider;

    /**
     * Preferences storage passed to most order-task view models and to GetWarehouseListUseCase. It
     * is not passed to the supply or write-off view models.
     */
    private Provider<PreferencesStorage> providePreferencesProvider;

    /**
     * Within initialize, only UserShiftViewModel and DeletePushTokenUseCase receive the account
     * storage provider.
     */
    private Provider<AccountStorage> provideAccountStorageProvider;

    /**
     * Read in two places: SupplyListViewModel receives the provider itself, while
     * getOrderTaskInfoFragmentPresenter calls get() on it each time a presenter is built.
     */
    private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

    /**
     * User-level scope. As a non-static inner class, each instance belongs to one
     * DaggerAppComponent and reaches the app-wide providers through it. Its own provider fields
     * are read by the nested activity component during initialize, so they must be set before that
     * method runs.
     */
    private final class UserComponentImpl implements UserComponent {
        /**
         * Kept at the user level and combined at the activity level with DeletePushTokenUseCase
         * and RequestLogoutUseCase inside UserMediatorImpl.
         */
        private Provider<SendPushTokenUseCase> sendPushTokenUseCaseProvider;

        /**
         * Lives at the user level rather than among the other delivery use cases.
         * DeliveryTaskViewModel reaches it through UserComponentImpl.this.
         */
        private Provider<PostDeliveryCourierOutUseCase> postDeliveryCourierOutUseCaseProvider;

        /**
         * Read by every write-off use case. It is also read by
         * GetGoodsAccountingActiveTasksUseCase together with the inventory repository, and by
         * PostProductByBarcodeUseCase together with the product repository.
         */
        private Provider<WriteOffRepository> provideWriteOffRepositoryProvider;

        /**
         * Read only by GetGoodsAccountingActiveTasksUseCase and StartCustomInventoryTaskUseCase.
         */
        private Provider<InventoryRepository> provideInventoryRepositoryProvider;

        /**
         * Read only by GetAssignmentTaskTypesUseCase.
         */
        private Provider<AssignmentRepository> provideAssignmentRepositoryProvider;

        /**
         * Shared source for the order, picking, delivery, unpack, admin, hub picking, package and
         * shipping use cases. It is the first argument in nearly all of their factory calls.
         */
        private Provider<OrderDataSource> provideOrderDataSourceProvider;

        /**
         * Read by the get and put consolidation use cases and by FinishHubPickingTaskUseCase. The
         * post consolidation use case goes through the order data source instead.
         */
        private Provider<PickingConsolidationLocalRepository> providePickingConsolidationLocalRepositoryProvider;

        /**
         * Read by GetProductsByIdsUseCase and PostProductByBarcodeUseCase.
         */
        private Provider<ProductRepository> provideProductRepositoryProvider;

        /**
         * Read by RequestCustomerCommunicationUseCase and GetWarehouseListUseCase.
         */
        private Provider<ShiftDataSource> provideShiftSourceProvider;

        /**
         * Shared source for all supply use cases except RecognizeBarcodePluUseCase, which takes
         * only analytics.
         */
        private Provider<SupplyDataSource> provideSupplyDataSourceProvider;

        /**
         * Phone settings passed to RequestCustomerCommunicationUseCase, to every order-task view
         * model and to UserShiftViewModel.
         */
        private Provider<IUserPhoneSettings> provideUserPhoneSettingsProvider;

        /**
         * Current account provider. It goes to the view models and GetWarehouseListUseCase, and
         * getOrderTaskInfoFragmentPresenter obtains its account through getIAccount on this level.
         */
        private Provider<IAccount> provideUserProvider;

        /**
         * Read only by the delivery, supply task and shipping view models.
         */
        private Provider<IUserSettings> provideUserSettingsProvider;

        /**
         * Shift provider passed to RequestCustomerCommunicationUseCase and to the picking,
         * delivery, unpack, hub picking, package picking, package unpack and shipping view models.
         * The admin view model does not receive it.
         */
        private Provider<IUserShift> provideUserShiftProvider;

        /**
         * Read only by DeletePushTokenUseCase and RequestLogoutUseCase.
         */
        private Provider<UserDataSource> provideUserSourceProvider;

        /**
         * Activity-level scope that turns user-level and app-level providers into providers for
         * use cases and view models across orders, supply, shift, write-off, inventory and
         * assignment. Its fields stay null until initialize runs, so that method must complete
         * before any getter here calls get() on them.
         */
        private final class OrdersHistoryActivityComponentImpl implements OrdersHistoryActivityComponent {
            /**
             * Read by six view models: picking, unpack, hub picking, package picking, package
             * unpack and shipping. Changing its factory arguments therefore affects all of them
             * through this one shared provider.
             */
            private Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider;

            private Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider;

            /**
             * Reads from the local consolidation repository rather than the order data source. The
             * hub picking view model shares this provider with the picking view model.
             */
            private Provider<GetPickingConsolidationUseCase> getPickingConsolidationUseCaseProvider;

            private Provider<FinishPickingTaskUseCase> finishPickingTaskUseCaseProvider;

            /**
             * Shared by the picking, delivery, hub picking and package picking view models.
             */
            private Provider<CancelOrderTaskUseCase> cancelOrderTaskUseCaseProvider;

            /**
             * Shared by the picking, delivery, admin, hub picking and package picking view models.
             */
            private Provider<GetOrderCancellationDictionaryUseCase> getOrderCancellationDictionaryUseCaseProvider;

            private Provider<PickingTaskViewModel> pickingTaskViewModelProvider;

            /**
             * Used only by DeliveryTaskViewModel, which uses it in place of the order-task getter
             * that the picking-style view models take.
             */
            private Provider<GetDeliveryTaskFlowUseCase> getDeliveryTaskFlowUseCaseProvider;

            private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;

            /**
             * Used by both UnpackTaskViewModel and PackageUnpackTaskViewModel, so the package flow
             * finishes through the same use case as the plain unpack flow.
             */
            private Provider<FinishUnpackTaskUseCase> finishUnpackTaskUseCaseProvider;

            private Provider<CancelOrderAdminUseCase> cancelOrderAdminUseCaseProvider;

            private Provider<AdminTaskViewModel> adminTaskViewModelProvider;

            /**
             * Feeds only UserShiftViewModel.
             */
            private Provider<GetWarehouseListUseCase> getWarehouseListUseCaseProvider;

            private Provider<GetSupplyTaskUseCase> getSupplyTaskUseCaseProvider;

            private Provider<GetSupplyBarcodeUseCase> getSupplyBarcodeUseCaseProvider;

            private Provider<GetSupplyDefectsDictionaryUseCase> getSupplyDefectsDictionaryUseCaseProvider;

            private Provider<GetSupplyTaskRefundUseCase> getSupplyTaskRefundUseCaseProvider;

            private Provider<DeleteSupplyProductDefectUseCase> deleteSupplyProductDefectUseCaseProvider;

            /**
             * Shared by the supply task and write-off product view models, so it must be assigned
             * before both of them.
             */
            private Provider<GetProductsByIdsUseCase> getProductsByIdsUseCaseProvider;

            private Provider<GetSuppliesListUseCase> getSuppliesListUseCaseProvider;

            private Provider<GetSupplyTaskDocumentReasonsUseCase> getSupplyTaskDocumentReasonsUseCaseProvider;

            /**
             * Feeds UserMediatorImpl, which is the only place it is consumed in initialize.
             */
            private Provider<DeletePushTokenUseCase> deletePushTokenUseCaseProvider;

            private Provider<GetSupplyTaskCompletedUseCase> getSupplyTaskCompletedUseCaseProvider;

            private Provider<FinishHubPickingTaskUseCase> finishHubPickingTaskUseCaseProvider;

            private Provider<HubPickingViewModel> hubPickingViewModelProvider;

            private Provider<FinishPackagePickingTaskUseCase> finishPackagePickingTaskUseCaseProvider;

            private Provider<PackagePickingTaskViewModel> packagePickingTaskViewModelProvider;

            private Provider<PackageUnpackTaskViewModel> packageUnpackTaskViewModelProvider;

            /**
             * Combines the write-off and inventory repositories in one use case for the write-off
             * task list view model.
             */
            private Provider<GetGoodsAccountingActiveTasksUseCase> getGoodsAccountingActiveTasksUseCaseProvider;

            private Provider<GetWriteOffTaskUseCase> getWriteOffTaskUseCaseProvider;

            private Provider<GetWriteOffReasonsUseCase> getWriteOffReasonsUseCaseProvider;

            private Provider<GetWriteOffReasonsByTypeUseCase> getWriteOffReasonsByTypeUseCaseProvider;

            private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

            /**
             * Only stores provider references; no use case or view model is constructed here, and
             * construction happens later when get() is called. Java passes each field's current
             * value into create, so a provider read above its own assignment line would be
             * captured as null. For that reason every use case is assigned before the first view
             * model that takes it. Running this method again would replace these fields but would
             * leave earlier providers holding the objects they captured on the first run.
             */
            private void initialize() {
                // Sets the pattern most use cases follow: a data source or repository, then the
                // error interceptor, then analytics, in that order.
                this.getOrderTaskUseCaseProvider = GetOrderTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.startOrderTaskUseCaseProvider = StartOrderTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postOrderItemPickedUseCaseProvider = PostOrderItemPickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postOrderItemPickedNoBarcodeUseCaseProvider = PostOrderItemPickedNoBarcodeUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postOrderMarkedPickedUseCaseProvider = PostOrderMarkedPickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postOrderItemWeightingPickedUseCaseProvider = PostOrderItemWeightingPickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postOrderPromoPickedUseCaseProvider = PostOrderPromoPickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postOrderBoxPickedUseCaseProvider = PostOrderBoxPickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postOrderOversizedPickedUseCaseProvider = PostOrderOversizedPickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Unlike its neighbours, this use case takes no data source, only the error
                // interceptor and analytics.
                this.getOrderTaskBarcodeUseCaseProvider = GetOrderTaskBarcodeUseCase_Factory.create(DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postOversizedProductUseCaseProvider = PostOversizedProductUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Get and put consolidation both read the local repository on the next two lines,
                // while post consolidation writes through the order data source.
                this.getPickingConsolidationUseCaseProvider = GetPickingConsolidationUseCase_Factory.create(UserComponentImpl.this.providePickingConsolidationLocalRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.putPickingConsolidationUseCaseProvider = PutPickingConsolidationUseCase_Factory.create(UserComponentImpl.this.providePickingConsolidationLocalRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postPickingConsolidationUseCaseProvider = PostPickingConsolidationUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postOrderTaskItemEditUseCaseProvider = PostOrderTaskItemEditUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postOrderTaskItemDeleteUseCaseProvider = PostOrderTaskItemDeleteUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Used only by PickingTaskViewModel. Hub and package picking each have their own
                // finish use case, assigned further down.
                this.finishPickingTaskUseCaseProvider = FinishPickingTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.cancelOrderTaskUseCaseProvider = CancelOrderTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Takes six providers, reading order and shift data as well as the user's shift
                // and phone settings. It is passed to eight view models: picking, delivery,
                // unpack, admin, hub picking, package picking, package unpack and shipping. A
                // signature change here therefore touches all of them.
                this.requestCustomerCommunicationUseCaseProvider = RequestCustomerCommunicationUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, UserComponentImpl.this.provideShiftSourceProvider, UserComponentImpl.this.provideUserShiftProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.getOrderCancellationDictionaryUseCaseProvider = GetOrderCancellationDictionaryUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Arguments are positional and must follow the factory's parameter order: the
                // order-task use cases first, then analytics, preferences, phone settings, build
                // type, account and shift. A provider made by create calls get() on every stored
                // provider each time its own get() runs, then passes the results to the
                // constructor. So every one of these upstream providers is asked for a value each
                // time this view model is requested.
                this.pickingTaskViewModelProvider = PickingTaskViewModel_Factory.create(this.getOrderTaskUseCaseProvider, this.startOrderTaskUseCaseProvider, this.postOrderItemPickedUseCaseProvider, this.postOrderItemPickedNoBarcodeUseCaseProvider, this.postOrderMarkedPickedUseCaseProvider, this.postOrderItemWeightingPickedUseCaseProvider, this.postOrderPromoPickedUseCaseProvider, this.postOrderBoxPickedUseCaseProvider, this.postOrderOversizedPickedUseCaseProvider, this.getOrderTaskBarcodeUseCaseProvider, this.postOversizedProductUseCaseProvider, this.getPickingConsolidationUseCaseProvider, this.putPickingConsolidationUseCaseProvider, this.postPickingConsolidationUseCaseProvider, this.postOrderTaskItemEditUseCaseProvider, this.postOrderTaskItemDeleteUseCaseProvider, this.finishPickingTaskUseCaseProvider, this.cancelOrderTaskUseCaseProvider, this.requestCustomerCommunicationUseCaseProvider, this.getOrderCancellationDictionaryUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideUserShiftProvider);
                // Starts the delivery group. The start, finish, reorder and refuse use cases below
                // all read the order data source.
                this.getDeliveryTaskFlowUseCaseProvider = GetDeliveryTaskFlowUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postStartDeliveryTaskUseCaseProvider = PostStartDeliveryTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postFinishDeliveryTaskUseCaseProvider = PostFinishDeliveryTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postFinishOrderDeliveryUseCaseProvider = PostFinishOrderDeliveryUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postDeliveryReorderUseCaseProvider = PostDeliveryReorderUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postDeliveryRefuseUseCaseProvider = PostDeliveryRefuseUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Mixes activity-level use cases with the user-level courier-out provider. It also
                // reuses the item edit, item delete, cancel and communication providers already
                // built for picking.
                this.deliveryTaskViewModelProvider = DeliveryTaskViewModel_Factory.create(this.getDeliveryTaskFlowUseCaseProvider, this.postStartDeliveryTaskUseCaseProvider, this.postFinishDeliveryTaskUseCaseProvider, this.postOrderTaskItemEditUseCaseProvider, this.postOrderTaskItemDeleteUseCaseProvider, this.postFinishOrderDeliveryUseCaseProvider, this.cancelOrderTaskUseCaseProvider, UserComponentImpl.this.postDeliveryCourierOutUseCaseProvider, this.requestCustomerCommunicationUseCaseProvider, this.postDeliveryReorderUseCaseProvider, this.postDeliveryRefuseUseCaseProvider, this.getOrderCancellationDictionaryUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserSettingsProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideUserShiftProvider);
                this.finishUnpackTaskUseCaseProvider = FinishUnpackTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Has no build-type argument, and here phone settings precede preferences, the
                // reverse of the picking view model's order.
                this.unpackTaskViewModelProvider = UnpackTaskViewModel_Factory.create(this.getOrderTaskUseCaseProvider, this.startOrderTaskUseCaseProvider, this.postOrderItemPickedUseCaseProvider, this.postOrderMarkedPickedUseCaseProvider, this.postOrderItemWeightingPickedUseCaseProvider, this.getOrderTaskBarcodeUseCaseProvider, this.finishUnpackTaskUseCaseProvider, this.requestCustomerCommunicationUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideUserShiftProvider);
                this.cancelOrderAdminUseCaseProvider = CancelOrderAdminUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.refuseOrderAdminUseCaseProvider = RefuseOrderAdminUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Uses only admin cancel and refuse plus the shared communication and
                // cancellation-dictionary providers. It receives no order-task getter and no shift
                // provider.
                this.adminTaskViewModelProvider = AdminTaskViewModel_Factory.create(this.cancelOrderAdminUseCaseProvider, this.refuseOrderAdminUseCaseProvider, this.requestCustomerCommunicationUseCaseProvider, this.getOrderCancellationDictionaryUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserProvider);
                // Argument order differs from the common pattern: analytics first, then account,
                // shift source and preferences, with the error interceptor last.
                this.getWarehouseListUseCaseProvider = GetWarehouseListUseCase_Factory.create(DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideShiftSourceProvider, DaggerAppComponent.this.providePreferencesProvider, DaggerAppComponent.this.provideErrorInterceptorProvider);
                // Receives the account storage provider directly as well as phone settings.
                this.userShiftViewModelProvider = UserShiftViewModel_Factory.create(this.getWarehouseListUseCaseProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideAccountStorageProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Starts the supply group. Nearly every supply use case reads the supply data
                // source, the error interceptor and analytics, in that order.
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
                // Takes only analytics, so it cannot reach the supply data source.
                this.recognizeBarcodePluUseCaseProvider = RecognizeBarcodePluUseCase_Factory.create(DaggerAppComponent.this.provideAnalyticsProvider);
                this.postProductsByFilterUseCaseProvider = PostProductsByFilterUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Reads the product repository. It must be assigned before the supply task view
                // model and the write-off product view model, which both capture it.
                this.getProductsByIdsUseCaseProvider = GetProductsByIdsUseCase_Factory.create(UserComponentImpl.this.provideProductRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Receives all supply task use cases plus product lookup, barcode PLU recognition,
                // build type, analytics and user settings. It receives no account or shift
                // provider.
                this.supplyTaskViewModelProvider = SupplyTaskViewModel_Factory.create(this.getSupplyTaskUseCaseProvider, this.getSupplyBarcodeUseCaseProvider, this.postSupplyTaskStartUseCaseProvider, this.postSupplyTaskFinishUseCaseProvider, this.postSupplyTaskCancelUseCaseProvider, this.postProductRecordPartAddUseCaseProvider, this.postProductRecordPartUpdateQuantityUseCaseProvider, this.postProductRecordPartUpdateDatesUseCaseProvider, this.postProductRecordPartDeleteUseCaseProvider, this.postProductRecordAcceptUseCaseProvider, this.getSupplyDefectsDictionaryUseCaseProvider, this.postSupplyTaskAddProductUseCaseProvider, this.postBoxInfoAcceptedUseCaseProvider, this.postSupplyRecordCancelUseCaseProvider, this.postSupplyProductDefectUseCaseProvider, this.postSupplyPackageAcceptUseCaseProvider, this.postSupplyPackageCancelUseCaseProvider, this.getSupplyTaskRefundUseCaseProvider, this.deleteSupplyProductDefectUseCaseProvider, this.recognizeBarcodePluUseCaseProvider, this.postProductsByFilterUseCaseProvider, this.getProductsByIdsUseCaseProvider, DaggerAppComponent.this.provideBuildTypeProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserSettingsProvider);
                this.getSuppliesListUseCaseProvider = GetSuppliesListUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postSupplyTaskFindUseCaseProvider = PostSupplyTaskFindUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.getSupplyTaskDocumentReasonsUseCaseProvider = GetSupplyTaskDocumentReasonsUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postSupplyTaskDocumentReasonUseCaseProvider = PostSupplyTaskDocumentReasonUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Reads the user data source and account storage, and analytics, but takes no
                // error interceptor.
                this.deletePushTokenUseCaseProvider = DeletePushTokenUseCase_Factory.create(UserComponentImpl.this.provideUserSourceProvider, DaggerAppComponent.this.provideAccountStorageProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.requestLogoutUseCaseProvider = RequestLogoutUseCase_Factory.create(UserComponentImpl.this.provideUserSourceProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Combines the user-level send provider with the delete and logout providers from
                // the two lines above, so both must already be assigned when this line runs.
                this.userMediatorImplProvider = UserMediatorImpl_Factory.create(UserComponentImpl.this.sendPushTokenUseCaseProvider, this.deletePushTokenUseCaseProvider, this.requestLogoutUseCaseProvider);
                // Receives the mediator and the settings data source as well as its list, find and
                // document-reason use cases.
                this.supplyListViewModelProvider = SupplyListViewModel_Factory.create(this.getSuppliesListUseCaseProvider, this.postSupplyTaskFindUseCaseProvider, this.getSupplyTaskDocumentReasonsUseCaseProvider, this.postSupplyTaskDocumentReasonUseCaseProvider, this.userMediatorImplProvider, DaggerAppComponent.this.provideSettingsDataSourceProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserProvider);
                this.getSupplyTaskCompletedUseCaseProvider = GetSupplyTaskCompletedUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postSupplyTaskReopenUseCaseProvider = PostSupplyTaskReopenUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Shares postSupplyTaskFindUseCaseProvider with the supply list view model, so
                // both screens search through the same provider.
                this.supplyHistoryViewModelProvider = SupplyHistoryViewModel_Factory.create(this.getSupplyTaskCompletedUseCaseProvider, this.postSupplyTaskFindUseCaseProvider, this.postSupplyTaskReopenUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserProvider);
                this.postHubPickingBagsUseCaseProvider = PostHubPickingBagsUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Reads both the order data source and the local consolidation repository.
                this.finishHubPickingTaskUseCaseProvider = FinishHubPickingTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, UserComponentImpl.this.providePickingConsolidationLocalRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // The weighting-picked provider precedes the marked-picked provider here, the
                // reverse of the picking view model, because each factory defines its own
                // parameter order. It also adds the hub bags and hub finish use cases.
                this.hubPickingViewModelProvider = HubPickingViewModel_Factory.create(this.getOrderTaskUseCaseProvider, this.startOrderTaskUseCaseProvider, this.postOrderItemPickedUseCaseProvider, this.postOrderItemPickedNoBarcodeUseCaseProvider, this.postOrderItemWeightingPickedUseCaseProvider, this.postOrderMarkedPickedUseCaseProvider, this.postOrderPromoPickedUseCaseProvider, this.getOrderTaskBarcodeUseCaseProvider, this.postOversizedProductUseCaseProvider, this.postHubPickingBagsUseCaseProvider, this.getPickingConsolidationUseCaseProvider, this.putPickingConsolidationUseCaseProvider, this.postPickingConsolidationUseCaseProvider, this.postOrderTaskItemEditUseCaseProvider, this.postOrderTaskItemDeleteUseCaseProvider, this.finishHubPickingTaskUseCaseProvider, this.cancelOrderTaskUseCaseProvider, this.requestCustomerCommunicationUseCaseProvider, this.getOrderCancellationDictionaryUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideUserShiftProvider);
                // Used by both the package picking and package unpack view models.
                this.postOrderPackagePickedUseCaseProvider = PostOrderPackagePickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.finishPackagePickingTaskUseCaseProvider = FinishPackagePickingTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.packagePickingTaskViewModelProvider = PackagePickingTaskViewModel_Factory.create(this.getOrderTaskUseCaseProvider, this.startOrderTaskUseCaseProvider, this.postOrderPackagePickedUseCaseProvider, this.getOrderTaskBarcodeUseCaseProvider, this.finishPackagePickingTaskUseCaseProvider, this.cancelOrderTaskUseCaseProvider, this.requestCustomerCommunicationUseCaseProvider, this.getOrderCancellationDictionaryUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideUserShiftProvider);
                this.packageUnpackTaskViewModelProvider = PackageUnpackTaskViewModel_Factory.create(this.getOrderTaskUseCaseProvider, this.startOrderTaskUseCaseProvider, this.postOrderPackagePickedUseCaseProvider, this.getOrderTaskBarcodeUseCaseProvider, this.finishUnpackTaskUseCaseProvider, this.requestCustomerCommunicationUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideUserShiftProvider);
                this.postShippingTaskFinishUseCaseProvider = PostShippingTaskFinishUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postShippingGroupReorderUseCaseProvider = PostShippingGroupReorderUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postShippingGroupFinishUseCaseProvider = PostShippingGroupFinishUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.shippingTaskViewModelProvider = ShippingTaskViewModel_Factory.create(this.getOrderTaskUseCaseProvider, this.postStartDeliveryTaskUseCaseProvider, this.postShippingTaskFinishUseCaseProvider, this.postDeliveryRefuseUseCaseProvider, this.requestCustomerCommunicationUseCaseProvider, this.postShippingGroupReorderUseCaseProvider, this.postShippingGroupFinishUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserSettingsProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideUserShiftProvider);
                // Reads both write-off and inventory repositories, then the error interceptor and
                // analytics.
                this.getGoodsAccountingActiveTasksUseCaseProvider = GetGoodsAccountingActiveTasksUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, UserComponentImpl.this.provideInventoryRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postWriteOffCustomUseCaseProvider = PostWriteOffCustomUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Reads the inventory repository. It is consumed by the write-off task list view
                // model on the next line.
                this.startCustomInventoryTaskUseCaseProvider = StartCustomInventoryTaskUseCase_Factory.create(UserComponentImpl.this.provideInventoryRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Receives active tasks, custom write-off and custom inventory start, plus
                // analytics and account.
                this.writeOffTaskListViewModelProvider = WriteOffTaskListViewModel_Factory.create(this.getGoodsAccountingActiveTasksUseCaseProvider, this.postWriteOffCustomUseCaseProvider, this.startCustomInventoryTaskUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserProvider);
                this.getWriteOffTaskUseCaseProvider = GetWriteOffTaskUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Reads the write-off and product repositories. Both the write-off task view model
                // and the write-off product view model capture it.
                this.postProductByBarcodeUseCaseProvider = PostProductByBarcodeUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, UserComponentImpl.this.provideProductRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postWriteOffTaskStartUseCaseProvider = PostWriteOffTaskStartUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postWriteOffTaskFinishUseCaseProvider = PostWriteOffTaskFinishUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postWriteOffCancelTaskUseCaseProvider = PostWriteOffCancelTaskUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Combines the task getter, barcode lookup, start, finish and cancel use cases,
                // analytics and account.
                this.writeOffTaskViewModelProvider = WriteOffTaskViewModel_Factory.create(this.getWriteOffTaskUseCaseProvider, this.postProductByBarcodeUseCaseProvider, this.postWriteOffTaskStartUseCaseProvider, this.postWriteOffTaskFinishUseCaseProvider, this.postWriteOffCancelTaskUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserProvider);
                this.getWriteOffReasonsUseCaseProvider = GetWriteOffReasonsUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.getWriteOffReasonsByTypeUseCaseProvider = GetWriteOffReasonsByTypeUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postWriteOffProductPieceUseCaseProvider = PostWriteOffProductPieceUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Uses the Frov piece factory. It reads the same write-off repository as the plain
                // piece use case above and sits beside it in the product view model's arguments.
                this.postWriteOffFrovProductPieceUseCaseProvider = PostWriteOffFrovProductPieceUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postWriteOffCustomProductPieceUseCaseProvider = PostWriteOffCustomProductPieceUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postWriteOffCustomProductWeightUseCaseProvider = PostWriteOffCustomProductWeightUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postWriteOffWeightProductStocksCheckUseCaseProvider = PostWriteOffWeightProductStocksCheckUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.writeOffDeleteProductUseCaseProvider = WriteOffDeleteProductUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.writeOffProductViewModelProvider = WriteOffProductViewModel_Factory.create(this.getWriteOffTaskUseCaseProvider, this.getProductsByIdsUseCaseProvider, this.getWriteOffReasonsUseCaseProvider, this.getWriteOffReasonsByTypeUseCaseProvider, this.postWriteOffProductPieceUseCaseProvider, this.postWriteOffFrovProductPieceUseCaseProvider, this.postWriteOffCustomProductPieceUseCaseProvider, this.postWriteOffCustomProductWeightUseCaseProvider, this.postWriteOffWeightProductStocksCheckUseCaseProvider, this.postProductByBarcodeUseCaseProvider, this.writeOffDeleteProductUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserProvider);
                // Reads the assignment repository, then the error interceptor and analytics.
                this.getAssignmentTaskTypesUseCaseProvider = GetAssignmentTaskTypesUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
            }

            /**
             * Builds a new presenter on every call without caching it. Java evaluates constructor
             * arguments left to right, so analytics get(), getOrderInfoAdapter(), settings get()
             * and getIAccount() run in that order. The two get() calls dereference app-level
             * fields, so the outer providers must be set first.
             */
            private OrderTaskInfoFragmentPresenter getOrderTaskInfoFragmentPresenter() {
                return new OrderTaskInfoFragmentPresenter(
                        (Analytics) DaggerAppComponent.this.provideAnalyticsProvider.get(),
                        getOrderInfoAdapter(),
                        (SettingsDataSource) DaggerAppComponent.this.provideSettingsDataSourceProvider.get(),
                        UserComponentImpl.this.getIAccount());
            }

            /**
             * Creates a new ViewModelFactory on each call, wrapping whatever map
             * getMapOfClassOfAndProviderOfViewModel returns. Nothing is cached here, so each call
             * rebuilds both the map and the factory.
             */
            private ViewModelFactory getViewModelFactory() {
                return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
            }

        }
    }
}
