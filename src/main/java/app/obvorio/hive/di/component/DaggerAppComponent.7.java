/*
 * Builds a Dagger provider graph in three nested levels. DaggerAppComponent holds app-wide
 * providers: analytics, error interceptor, preferences, build type, account storage and settings.
 * UserComponentImpl holds per-user providers: data sources, repositories, account, shift and
 * settings. InventoryActivityComponentImpl, in initialize, turns these into factories for order,
 * delivery, shipping, supply, write-off, shift and assignment use cases, and for the view models
 * that take them. Each factory keeps the provider objects passed to create at that moment, so
 * outer fields must be set before initialize runs, and every use-case factory must exist before
 * the view-model factory that consumes it.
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
import dagger.internal.Factory;

import javax.inject.Provider;
import ru.calvotor.darkstore.feature_assignment.domain.interfaces.AssignmentRepository;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.GetAssignmentTaskTypesUseCase;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.GetAssignmentTaskTypesUseCase_Factory;
import ru.calvotor.darkstore.featureinventory.di.component.InventoryActivityComponent;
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
 * Top of the graph, holding the providers every level reads. The nested components reach these
 * fields through DaggerAppComponent.this rather than taking copies. A factory built inside
 * initialize therefore captures whatever provider object the field holds at the moment initialize
 * runs.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Account storage reaches only two factories in initialize: the user shift view model and the
     * push-token deletion use case.
     */
    private Provider<AccountStorage> provideAccountStorageProvider;
    /**
     * Analytics is passed to every use-case and view-model factory in initialize, including those
     * that take no data source. The user mediator factory is the only factory there that does not
     * take it.
     */
    private Provider<Analytics> provideAnalyticsProvider;
    /**
     * Build type arrives as a Provider of String, so view models get the provider and read the
     * value themselves. Picking, delivery, admin, hub picking, package picking, package unpack,
     * shipping and supply task view models take it.
     */
    private Provider<String> provideBuildTypeProvider;
    /**
     * The error interceptor goes to most use-case factories, normally as the second of three
     * arguments after the data source. The barcode PLU, push-token deletion and logout use cases
     * are built without it.
     */
    private Provider<ErrorInterceptor> provideErrorInterceptorProvider;
    /**
     * Preferences feed the warehouse list use case and every order-related view model from picking
     * through shipping. Supply and write-off view models do not take them.
     */
    private Provider<PreferencesStorage> providePreferencesProvider;
    /**
     * Within initialize, only the supply list view model takes the settings data source.
     */
    private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

    /**
     * Non-static inner class, so each user component belongs to one DaggerAppComponent and reads
     * that instance's app-level fields. Its own fields are the per-user sources that the activity
     * component below builds its use cases on.
     */
    private final class UserComponentImpl implements UserComponent {
        /**
         * Built at user level rather than in initialize. The delivery view model reads it through
         * UserComponentImpl.this, so every activity component under the same user passes the same
         * factory object.
         */
        private Provider<PostDeliveryCourierOutUseCase> postDeliveryCourierOutUseCaseProvider;
        /**
         * Feeds only the assignment task types use case at the end of initialize.
         */
        private Provider<AssignmentRepository> provideAssignmentRepositoryProvider;
        /**
         * Feeds two use cases: goods accounting active tasks, together with the write-off
         * repository, and starting a custom inventory task.
         */
        private Provider<InventoryRepository> provideInventoryRepositoryProvider;
        /**
         * Base source for nearly all order, picking, delivery, shipping and admin use cases. Each
         * of those factories takes it as the first argument, ahead of the error interceptor and
         * analytics.
         */
        private Provider<OrderDataSource> provideOrderDataSourceProvider;
        /**
         * Taken by the get and put consolidation use cases and by the hub picking finish use case.
         * Posting consolidation goes through the order data source instead.
         */
        private Provider<PickingConsolidationLocalRepository> providePickingConsolidationLocalRepositoryProvider;
        /**
         * Shared by two use cases: fetching products by ids, and the write-off product-by-barcode
         * lookup, which pairs it with the write-off repository.
         */
        private Provider<ProductRepository> provideProductRepositoryProvider;
        /**
         * Read by two use cases: customer communication requests and the warehouse list. Both also
         * take other user-level providers.
         */
        private Provider<ShiftDataSource> provideShiftSourceProvider;
        /**
         * Feeds every supply use case in initialize except barcode PLU recognition, which takes
         * analytics alone.
         */
        private Provider<SupplyDataSource> provideSupplyDataSourceProvider;
        /**
         * Goes to the customer communication use case, the user shift view model and every
         * order-related view model. Supply and write-off view models do not receive it.
         */
        private Provider<IUserPhoneSettings> provideUserPhoneSettingsProvider;
        /**
         * The account provider reaches most view models and the warehouse list use case. The user
         * shift and supply task view models are the ones built without it.
         */
        private Provider<IAccount> provideUserProvider;
        /**
         * User settings reach only the delivery, shipping and supply task view models.
         */
        private Provider<IUserSettings> provideUserSettingsProvider;
        /**
         * The user shift goes to the customer communication use case and to every order view model
         * except admin.
         */
        private Provider<IUserShift> provideUserShiftProvider;
        /**
         * Backs the push-token deletion and logout use cases, both of which feed the user
         * mediator.
         */
        private Provider<UserDataSource> provideUserSourceProvider;
        /**
         * Source for every write-off use case, and for goods accounting alongside the inventory
         * repository.
         */
        private Provider<WriteOffRepository> provideWriteOffRepositoryProvider;
        /**
         * Built at user level and used in initialize only as the first argument of the user
         * mediator factory.
         */
        private Provider<SendPushTokenUseCase> sendPushTokenUseCaseProvider;

        /**
         * Nested inside UserComponentImpl, so it sees both the user-level fields (via
         * UserComponentImpl.this) and the app-level fields (via DaggerAppComponent.this). Its own
         * provider fields stay null until initialize assigns them. Any code that reads them before
         * initialize would find no factory.
         */
        private final class InventoryActivityComponentImpl implements InventoryActivityComponent {
            /**
             * Built from the admin cancel and refuse use cases plus shared communication and
             * dictionary factories.
             */
            private Provider<AdminTaskViewModel> adminTaskViewModelProvider;
            private Provider<CancelOrderAdminUseCase> cancelOrderAdminUseCaseProvider;
            /**
             * One factory object is passed to four view models: picking, delivery, hub picking and
             * package picking.
             */
            private Provider<CancelOrderTaskUseCase> cancelOrderTaskUseCaseProvider;
            /**
             * Consumed only by the user mediator factory, never directly by a view model.
             */
            private Provider<DeletePushTokenUseCase> deletePushTokenUseCaseProvider;
            private Provider<DeleteSupplyProductDefectUseCase> deleteSupplyProductDefectUseCaseProvider;
            private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;
            private Provider<FinishHubPickingTaskUseCase> finishHubPickingTaskUseCaseProvider;
            private Provider<FinishPackagePickingTaskUseCase> finishPackagePickingTaskUseCaseProvider;
            private Provider<FinishPickingTaskUseCase> finishPickingTaskUseCaseProvider;
            /**
             * Shared by the unpack and package unpack view models; package unpack has no finish
             * use case of its own here.
             */
            private Provider<FinishUnpackTaskUseCase> finishUnpackTaskUseCaseProvider;
            private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;
            private Provider<GetDeliveryTaskFlowUseCase> getDeliveryTaskFlowUseCaseProvider;
            private Provider<GetGoodsAccountingActiveTasksUseCase> getGoodsAccountingActiveTasksUseCaseProvider;
            /**
             * Passed to five view models: picking (through the local variable), delivery, admin,
             * hub picking and package picking.
             */
            private Provider<GetOrderCancellationDictionaryUseCase> getOrderCancellationDictionaryUseCaseProvider;
            private Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider;
            /**
             * The most shared use case here. Picking, unpack, hub picking, package picking,
             * package unpack and shipping view models all receive this same factory object.
             */
            private Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider;
            private Provider<GetPickingConsolidationUseCase> getPickingConsolidationUseCaseProvider;
            /**
             * Built in the supply section but also consumed by the write-off product view model,
             * which links two otherwise separate parts of the graph.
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
             * Consumed only by the user shift view model.
             */
            private Provider<GetWarehouseListUseCase> getWarehouseListUseCaseProvider;
            private Provider<GetWriteOffReasonsByTypeUseCase> getWriteOffReasonsByTypeUseCaseProvider;
            private Provider<GetWriteOffReasonsUseCase> getWriteOffReasonsUseCaseProvider;
            private Provider<GetWriteOffTaskUseCase> getWriteOffTaskUseCaseProvider;
            private Provider<HubPickingViewModel> hubPickingViewModelProvider;
            private Provider<PackagePickingTaskViewModel> packagePickingTaskViewModelProvider;
            private Provider<PackageUnpackTaskViewModel> packageUnpackTaskViewModelProvider;
            /**
             * The largest consumer in initialize, with twenty-six constructor providers.
             */
            private Provider<PickingTaskViewModel> pickingTaskViewModelProvider;

            // Builds the provider graph for the use cases and view models of this component.
            private void initialize() {
                // Shows the common use-case shape: order data source, error interceptor,
                // analytics. Dagger factories call get on each captured provider only when their
                // own get is called. Sharing this factory object with six view models therefore
                // hands each of them the same recipe, not a shared, already built use case.
                this.getOrderTaskUseCaseProvider = GetOrderTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Start is shared by five view models: picking, unpack, hub picking, package
                // picking and package unpack. Shipping and delivery start through the delivery
                // start use case instead.
                this.startOrderTaskUseCaseProvider = StartOrderTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // The pick-posting variants reach different view models. Item, marked and
                // weighting picks go to picking, unpack and hub picking. The no-barcode and promo
                // picks go to picking and hub picking.
                this.postOrderItemPickedUseCaseProvider = PostOrderItemPickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postOrderItemPickedNoBarcodeUseCaseProvider = PostOrderItemPickedNoBarcodeUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postOrderMarkedPickedUseCaseProvider = PostOrderMarkedPickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postOrderItemWeightingPickedUseCaseProvider = PostOrderItemWeightingPickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postOrderPromoPickedUseCaseProvider = PostOrderPromoPickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Box and oversized-item picks are taken only by the picking view model. Hub
                // picking receives neither factory.
                this.postOrderBoxPickedUseCaseProvider = PostOrderBoxPickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postOrderOversizedPickedUseCaseProvider = PostOrderOversizedPickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Unlike its neighbours, the task barcode use case takes no data source, only the
                // error interceptor and analytics. It is shared by picking, unpack, hub picking,
                // package picking and package unpack.
                this.getOrderTaskBarcodeUseCaseProvider = GetOrderTaskBarcodeUseCase_Factory.create(DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Separate from the oversized pick factory two lines up. Both picking and hub
                // picking take this one, while only picking takes the other.
                this.postOversizedProductUseCaseProvider = PostOversizedProductUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // The get and put consolidation factories take the local consolidation repository.
                // The post factory takes the order data source. Picking and hub picking view
                // models receive all three together.
                this.getPickingConsolidationUseCaseProvider = GetPickingConsolidationUseCase_Factory.create(UserComponentImpl.this.providePickingConsolidationLocalRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.putPickingConsolidationUseCaseProvider = PutPickingConsolidationUseCase_Factory.create(UserComponentImpl.this.providePickingConsolidationLocalRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postPickingConsolidationUseCaseProvider = PostPickingConsolidationUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Item edit and delete are shared by three view models: picking, delivery and hub
                // picking.
                this.postOrderTaskItemEditUseCaseProvider = PostOrderTaskItemEditUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postOrderTaskItemDeleteUseCaseProvider = PostOrderTaskItemDeleteUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Only the picking view model finishes through this use case. Hub picking, package
                // picking and unpack are given their own finish factories further down.
                this.finishPickingTaskUseCaseProvider = FinishPickingTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.cancelOrderTaskUseCaseProvider = CancelOrderTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // The widest use case in this method, with six providers: order data source, shift
                // source, user shift, phone settings, error interceptor and analytics. Eight view
                // models take it, namely every order, delivery and shipping one.
                this.requestCustomerCommunicationUseCaseProvider = RequestCustomerCommunicationUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, UserComponentImpl.this.provideShiftSourceProvider, UserComponentImpl.this.provideUserShiftProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // The local variable and the field point to one factory object. The picking view
                // model below gets it through the local, and the delivery, admin, hub and package
                // picking view models read the field later.
                Factory<GetOrderCancellationDictionaryUseCase> create = GetOrderCancellationDictionaryUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.getOrderCancellationDictionaryUseCaseProvider = create;
                // Dagger matches arguments to the view model constructor by position: twenty
                // use-case providers, then analytics, preferences, phone settings, build type,
                // account and shift. Every this-field named here must already be assigned above. A
                // field that was still null would be captured as null, and the factory would have
                // nothing to call.
                this.pickingTaskViewModelProvider = PickingTaskViewModel_Factory.create(this.getOrderTaskUseCaseProvider, this.startOrderTaskUseCaseProvider, this.postOrderItemPickedUseCaseProvider, this.postOrderItemPickedNoBarcodeUseCaseProvider, this.postOrderMarkedPickedUseCaseProvider, this.postOrderItemWeightingPickedUseCaseProvider, this.postOrderPromoPickedUseCaseProvider, this.postOrderBoxPickedUseCaseProvider, this.postOrderOversizedPickedUseCaseProvider, this.getOrderTaskBarcodeUseCaseProvider, this.postOversizedProductUseCaseProvider, this.getPickingConsolidationUseCaseProvider, this.putPickingConsolidationUseCaseProvider, this.postPickingConsolidationUseCaseProvider, this.postOrderTaskItemEditUseCaseProvider, this.postOrderTaskItemDeleteUseCaseProvider, this.finishPickingTaskUseCaseProvider, this.cancelOrderTaskUseCaseProvider, this.requestCustomerCommunicationUseCaseProvider, create, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideUserShiftProvider);
                // Delivery loads its task through a flow use case rather than the shared
                // get-order-task factory used by picking.
                this.getDeliveryTaskFlowUseCaseProvider = GetDeliveryTaskFlowUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Delivery start is reused by the shipping view model, so it must stay ahead of
                // that factory.
                this.postStartDeliveryTaskUseCaseProvider = PostStartDeliveryTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postFinishDeliveryTaskUseCaseProvider = PostFinishDeliveryTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postFinishOrderDeliveryUseCaseProvider = PostFinishOrderDeliveryUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postDeliveryReorderUseCaseProvider = PostDeliveryReorderUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Refuse is likewise reused by shipping, while reorder belongs to delivery only.
                this.postDeliveryRefuseUseCaseProvider = PostDeliveryRefuseUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.deliveryTaskViewModelProvider = DeliveryTaskViewModel_Factory.create(this.getDeliveryTaskFlowUseCaseProvider, this.postStartDeliveryTaskUseCaseProvider, this.postFinishDeliveryTaskUseCaseProvider, this.postOrderTaskItemEditUseCaseProvider, this.postOrderTaskItemDeleteUseCaseProvider, this.postFinishOrderDeliveryUseCaseProvider, this.cancelOrderTaskUseCaseProvider, UserComponentImpl.this.postDeliveryCourierOutUseCaseProvider, this.requestCustomerCommunicationUseCaseProvider, this.postDeliveryReorderUseCaseProvider, this.postDeliveryRefuseUseCaseProvider, this.getOrderCancellationDictionaryUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserSettingsProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideUserShiftProvider);
                // Kept both as a local and a field. The unpack view model takes the local right
                // away, and the package unpack view model reads the field further down.
                Factory<FinishUnpackTaskUseCase> create2 = FinishUnpackTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.finishUnpackTaskUseCaseProvider = create2;
                // Thirteen arguments with no cancel or dictionary use case. The trailing providers
                // run analytics, phone settings, preferences, whereas picking passes analytics,
                // preferences, phone settings. Each view model's order follows its own
                // constructor, not a common template.
                this.unpackTaskViewModelProvider = UnpackTaskViewModel_Factory.create(this.getOrderTaskUseCaseProvider, this.startOrderTaskUseCaseProvider, this.postOrderItemPickedUseCaseProvider, this.postOrderMarkedPickedUseCaseProvider, this.postOrderItemWeightingPickedUseCaseProvider, this.getOrderTaskBarcodeUseCaseProvider, create2, this.requestCustomerCommunicationUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideUserShiftProvider);
                // Admin cancellation is a separate use case from the task cancellation used by
                // picking and delivery. Both factories are built from the same three providers.
                this.cancelOrderAdminUseCaseProvider = CancelOrderAdminUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // The refuse factory is passed to the admin view model through the local create3
                // and is also stored in its field.
                Factory create3 = RefuseOrderAdminUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.refuseOrderAdminUseCaseProvider = create3;
                // Nine arguments and no user shift provider, unlike the other order view models.
                this.adminTaskViewModelProvider = AdminTaskViewModel_Factory.create(this.cancelOrderAdminUseCaseProvider, create3, this.requestCustomerCommunicationUseCaseProvider, this.getOrderCancellationDictionaryUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserProvider);
                // Argument order breaks the usual pattern: analytics comes first and the error
                // interceptor last. In between sit the account, shift source and preferences
                // providers.
                GetWarehouseListUseCase_Factory create4 = GetWarehouseListUseCase_Factory.create(DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideShiftSourceProvider, DaggerAppComponent.this.providePreferencesProvider, DaggerAppComponent.this.provideErrorInterceptorProvider);
                this.getWarehouseListUseCaseProvider = create4;
                // The only view model in initialize that takes account storage, and one of two
                // with no account provider.
                this.userShiftViewModelProvider = UserShiftViewModel_Factory.create(create4, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideAccountStorageProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // The supply use cases from here down each take the supply data source, error
                // interceptor and analytics, in that order.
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
                // Barcode PLU recognition is built from analytics alone, with no data source and
                // no error interceptor.
                this.recognizeBarcodePluUseCaseProvider = RecognizeBarcodePluUseCase_Factory.create(DaggerAppComponent.this.provideAnalyticsProvider);
                this.postProductsByFilterUseCaseProvider = PostProductsByFilterUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Built on the product repository rather than the supply source. The write-off
                // product view model also reads this field, so this line must stay ahead of it.
                GetProductsByIdsUseCase_Factory create5 = GetProductsByIdsUseCase_Factory.create(UserComponentImpl.this.provideProductRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.getProductsByIdsUseCaseProvider = create5;
                // Twenty-five arguments: twenty-two use-case providers, then build type, analytics
                // and user settings. It takes no preferences, phone settings or account provider,
                // unlike the order view models.
                this.supplyTaskViewModelProvider = SupplyTaskViewModel_Factory.create(this.getSupplyTaskUseCaseProvider, this.getSupplyBarcodeUseCaseProvider, this.postSupplyTaskStartUseCaseProvider, this.postSupplyTaskFinishUseCaseProvider, this.postSupplyTaskCancelUseCaseProvider, this.postProductRecordPartAddUseCaseProvider, this.postProductRecordPartUpdateQuantityUseCaseProvider, this.postProductRecordPartUpdateDatesUseCaseProvider, this.postProductRecordPartDeleteUseCaseProvider, this.postProductRecordAcceptUseCaseProvider, this.getSupplyDefectsDictionaryUseCaseProvider, this.postSupplyTaskAddProductUseCaseProvider, this.postBoxInfoAcceptedUseCaseProvider, this.postSupplyRecordCancelUseCaseProvider, this.postSupplyProductDefectUseCaseProvider, this.postSupplyPackageAcceptUseCaseProvider, this.postSupplyPackageCancelUseCaseProvider, this.getSupplyTaskRefundUseCaseProvider, this.deleteSupplyProductDefectUseCaseProvider, this.recognizeBarcodePluUseCaseProvider, this.postProductsByFilterUseCaseProvider, create5, DaggerAppComponent.this.provideBuildTypeProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserSettingsProvider);
                this.getSuppliesListUseCaseProvider = GetSuppliesListUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Task find is shared between the supply list and supply history view models.
                this.postSupplyTaskFindUseCaseProvider = PostSupplyTaskFindUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.getSupplyTaskDocumentReasonsUseCaseProvider = GetSupplyTaskDocumentReasonsUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postSupplyTaskDocumentReasonUseCaseProvider = PostSupplyTaskDocumentReasonUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Built from the user source, account storage and analytics, with no error
                // interceptor.
                this.deletePushTokenUseCaseProvider = DeletePushTokenUseCase_Factory.create(UserComponentImpl.this.provideUserSourceProvider, DaggerAppComponent.this.provideAccountStorageProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Logout takes only the user source and analytics.
                this.requestLogoutUseCaseProvider = RequestLogoutUseCase_Factory.create(UserComponentImpl.this.provideUserSourceProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // The mediator combines the user-level push-token sender with the two
                // activity-level factories just built. It therefore has to come after them and
                // before the supply list view model that consumes it.
                Factory create6 = UserMediatorImpl_Factory.create(UserComponentImpl.this.sendPushTokenUseCaseProvider, this.deletePushTokenUseCaseProvider, this.requestLogoutUseCaseProvider);
                this.userMediatorImplProvider = create6;
                // Eight arguments. This is the only view model here that takes the user mediator
                // or the settings data source.
                this.supplyListViewModelProvider = SupplyListViewModel_Factory.create(this.getSuppliesListUseCaseProvider, this.postSupplyTaskFindUseCaseProvider, this.getSupplyTaskDocumentReasonsUseCaseProvider, this.postSupplyTaskDocumentReasonUseCaseProvider, create6, DaggerAppComponent.this.provideSettingsDataSourceProvider, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserProvider);
                this.getSupplyTaskCompletedUseCaseProvider = GetSupplyTaskCompletedUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Reopen is used only by the supply history view model.
                Factory create7 = PostSupplyTaskReopenUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postSupplyTaskReopenUseCaseProvider = create7;
                this.supplyHistoryViewModelProvider = SupplyHistoryViewModel_Factory.create(this.getSupplyTaskCompletedUseCaseProvider, this.postSupplyTaskFindUseCaseProvider, create7, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserProvider);
                this.postHubPickingBagsUseCaseProvider = PostHubPickingBagsUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // The only use case here that takes both the order data source and the local
                // consolidation repository.
                Factory<FinishHubPickingTaskUseCase> create8 = FinishHubPickingTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, UserComponentImpl.this.providePickingConsolidationLocalRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.finishHubPickingTaskUseCaseProvider = create8;
                // Twenty-five arguments. It passes weighting before marked, while picking passes
                // marked before weighting, so neither list can be copied from the other. It adds
                // the hub bags and hub finish factories and leaves out the box and oversized-pick
                // factories.
                this.hubPickingViewModelProvider = HubPickingViewModel_Factory.create(this.getOrderTaskUseCaseProvider, this.startOrderTaskUseCaseProvider, this.postOrderItemPickedUseCaseProvider, this.postOrderItemPickedNoBarcodeUseCaseProvider, this.postOrderItemWeightingPickedUseCaseProvider, this.postOrderMarkedPickedUseCaseProvider, this.postOrderPromoPickedUseCaseProvider, this.getOrderTaskBarcodeUseCaseProvider, this.postOversizedProductUseCaseProvider, this.postHubPickingBagsUseCaseProvider, this.getPickingConsolidationUseCaseProvider, this.putPickingConsolidationUseCaseProvider, this.postPickingConsolidationUseCaseProvider, this.postOrderTaskItemEditUseCaseProvider, this.postOrderTaskItemDeleteUseCaseProvider, create8, this.cancelOrderTaskUseCaseProvider, this.requestCustomerCommunicationUseCaseProvider, this.getOrderCancellationDictionaryUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideUserShiftProvider);
                // Package picks are shared by the package picking and package unpack view models.
                this.postOrderPackagePickedUseCaseProvider = PostOrderPackagePickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                Factory<FinishPackagePickingTaskUseCase> create9 = FinishPackagePickingTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.finishPackagePickingTaskUseCaseProvider = create9;
                // Fourteen arguments, built around the package pick and package finish use cases.
                this.packagePickingTaskViewModelProvider = PackagePickingTaskViewModel_Factory.create(this.getOrderTaskUseCaseProvider, this.startOrderTaskUseCaseProvider, this.postOrderPackagePickedUseCaseProvider, this.getOrderTaskBarcodeUseCaseProvider, create9, this.cancelOrderTaskUseCaseProvider, this.requestCustomerCommunicationUseCaseProvider, this.getOrderCancellationDictionaryUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideUserShiftProvider);
                this.packageUnpackTaskViewModelProvider = PackageUnpackTaskViewModel_Factory.create(this.getOrderTaskUseCaseProvider, this.startOrderTaskUseCaseProvider, this.postOrderPackagePickedUseCaseProvider, this.getOrderTaskBarcodeUseCaseProvider, this.finishUnpackTaskUseCaseProvider, this.requestCustomerCommunicationUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideUserShiftProvider);
                this.postShippingTaskFinishUseCaseProvider = PostShippingTaskFinishUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postShippingGroupReorderUseCaseProvider = PostShippingGroupReorderUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Group finish, together with task finish and group reorder, is taken only by the
                // shipping view model.
                Factory create10 = PostShippingGroupFinishUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postShippingGroupFinishUseCaseProvider = create10;
                // Fourteen arguments. It combines delivery start and refuse from the delivery
                // block with the three shipping use cases just built.
                this.shippingTaskViewModelProvider = ShippingTaskViewModel_Factory.create(this.getOrderTaskUseCaseProvider, this.postStartDeliveryTaskUseCaseProvider, this.postShippingTaskFinishUseCaseProvider, this.postDeliveryRefuseUseCaseProvider, this.requestCustomerCommunicationUseCaseProvider, this.postShippingGroupReorderUseCaseProvider, create10, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserSettingsProvider, UserComponentImpl.this.provideUserPhoneSettingsProvider, DaggerAppComponent.this.provideBuildTypeProvider, DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideUserShiftProvider);
                // Four arguments: it reads both the write-off and the inventory repositories.
                this.getGoodsAccountingActiveTasksUseCaseProvider = GetGoodsAccountingActiveTasksUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, UserComponentImpl.this.provideInventoryRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postWriteOffCustomUseCaseProvider = PostWriteOffCustomUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Starting a custom inventory task goes through the inventory repository, not the
                // write-off one.
                Factory create11 = StartCustomInventoryTaskUseCase_Factory.create(UserComponentImpl.this.provideInventoryRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.startCustomInventoryTaskUseCaseProvider = create11;
                // Five arguments: goods accounting, custom write-off and custom inventory start,
                // then analytics and account.
                this.writeOffTaskListViewModelProvider = WriteOffTaskListViewModel_Factory.create(this.getGoodsAccountingActiveTasksUseCaseProvider, this.postWriteOffCustomUseCaseProvider, create11, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserProvider);
                // Loading a write-off task is shared by the task view model and the product view
                // model.
                this.getWriteOffTaskUseCaseProvider = GetWriteOffTaskUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Takes both the write-off and the product repositories, and is shared by the task
                // and product view models.
                this.postProductByBarcodeUseCaseProvider = PostProductByBarcodeUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, UserComponentImpl.this.provideProductRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postWriteOffTaskStartUseCaseProvider = PostWriteOffTaskStartUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postWriteOffTaskFinishUseCaseProvider = PostWriteOffTaskFinishUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                Factory create12 = PostWriteOffCancelTaskUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postWriteOffCancelTaskUseCaseProvider = create12;
                // Seven arguments, covering loading, barcode lookup, start, finish and cancel of a
                // write-off task.
                this.writeOffTaskViewModelProvider = WriteOffTaskViewModel_Factory.create(this.getWriteOffTaskUseCaseProvider, this.postProductByBarcodeUseCaseProvider, this.postWriteOffTaskStartUseCaseProvider, this.postWriteOffTaskFinishUseCaseProvider, create12, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserProvider);
                this.getWriteOffReasonsUseCaseProvider = GetWriteOffReasonsUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.getWriteOffReasonsByTypeUseCaseProvider = GetWriteOffReasonsByTypeUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // The piece, Frov piece, custom piece and custom weight write-off variants all
                // share the three-argument write-off shape.
                this.postWriteOffProductPieceUseCaseProvider = PostWriteOffProductPieceUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postWriteOffFrovProductPieceUseCaseProvider = PostWriteOffFrovProductPieceUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postWriteOffCustomProductPieceUseCaseProvider = PostWriteOffCustomProductPieceUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postWriteOffCustomProductWeightUseCaseProvider = PostWriteOffCustomProductWeightUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postWriteOffWeightProductStocksCheckUseCaseProvider = PostWriteOffWeightProductStocksCheckUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                Factory create13 = WriteOffDeleteProductUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.writeOffDeleteProductUseCaseProvider = create13;
                this.writeOffProductViewModelProvider = WriteOffProductViewModel_Factory.create(this.getWriteOffTaskUseCaseProvider, this.getProductsByIdsUseCaseProvider, this.getWriteOffReasonsUseCaseProvider, this.getWriteOffReasonsByTypeUseCaseProvider, this.postWriteOffProductPieceUseCaseProvider, this.postWriteOffFrovProductPieceUseCaseProvider, this.postWriteOffCustomProductPieceUseCaseProvider, this.postWriteOffCustomProductWeightUseCaseProvider, this.postWriteOffWeightProductStocksCheckUseCaseProvider, this.postProductByBarcodeUseCaseProvider, create13, DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserProvider);
                // Built from the assignment repository with the usual error interceptor and
                // analytics pair. It is the final assignment in initialize.
                this.getAssignmentTaskTypesUseCaseProvider = GetAssignmentTaskTypesUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
            }
        }
    }
}
