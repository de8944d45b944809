/*
 * Wires the app's order, delivery, supply, shift, write-off and assignment screens to their
 * dependencies by chaining javax.inject Providers instead of building objects up front. Three
 * nested levels share state. The outer component owns app-wide providers such as analytics and the
 * error interceptor, the inner user component owns user-level data sources and account settings,
 * and the innermost picking-activity component combines both into use-case providers and then
 * view-model providers. Its initialize method must run after the outer providers are set, because
 * each create call captures the provider reference it is handed at that moment. Presenters,
 * adapters and the view-model factory are built fresh on every call to their getters.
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
import app.obvorio.coreui.interfaces.ImageLoader;
import app.obvorio.feature_shift.data.source.ShiftDataSource;
import app.obvorio.feature_shift.domain.usecase.GetWarehouseListUseCase;
import app.obvorio.feature_shift.domain.usecase.GetWarehouseListUseCase_Factory;
import app.obvorio.feature_shift.presentation.viewmodel.UserShiftViewModel_Factory;
import app.obvorio.featureorder.data.source.OrderDataSource;
import app.obvorio.featureorder.data.source.PickingConsolidationLocalRepository;
import app.obvorio.featureorder.di.component.PickingTaskActivityComponent;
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
import app.obvorio.featureorder.presentation.adapter.PickingFragmentAdapter;
import app.obvorio.featureorder.presentation.adapter.PickingOversizedFragmentAdapter;
import app.obvorio.featureorder.presentation.presenter.PickingBoxingFragmentPresenter;
import app.obvorio.featureorder.presentation.presenter.PickingCrossDokingFragmentPresenter;
import app.obvorio.featureorder.presentation.presenter.PickingOversizedFragmentPresenter;
import app.obvorio.featureorder.presentation.presenter.PickingProductsFragmentPresenter;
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
 * Holds the app-wide providers that each nested component reads through DaggerAppComponent.this.
 * All user and activity components created from one instance share these fields. A nested create
 * call keeps the provider reference it was given, so replacing one of these fields after a nested
 * component has run initialize does not reach the providers already built from the old reference.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Within initialize, only UserShiftViewModel and DeletePushTokenUseCase are handed this
     * account-storage provider.
     */
    private Provider<AccountStorage> provideAccountStorageProvider;
    /**
     * Passed to almost every factory in initialize and read with get() by each presenter getter
     * below. If it were unset, every presenter build would fail at that get() call, not only the
     * view-model wiring.
     */
    private Provider<Analytics> provideAnalyticsProvider;
    /**
     * The build type reaches view models as a Provider of String rather than as a plain value. The
     * unpack, shift, supply list, supply history and write-off view models are not given it, while
     * the picking, delivery, admin, supply task, hub, package and shipping ones are.
     */
    private Provider<String> provideBuildTypeProvider;
    /**
     * Handed to nearly every use-case factory. RecognizeBarcodePluUseCase, DeletePushTokenUseCase
     * and RequestLogoutUseCase are built without it, as are all view models, which only reach it
     * through their use cases.
     */
    private Provider<ErrorInterceptor> provideErrorInterceptorProvider;
    /**
     * Goes straight to the order-flow view models and to GetWarehouseListUseCase. The supply and
     * write-off view models wired in initialize never receive it.
     */
    private Provider<PreferencesStorage> providePreferencesProvider;
    /**
     * Among the factories in initialize, only SupplyListViewModel receives this settings provider.
     */
    private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

    /**
     * Inner rather than static, so each instance belongs to exactly one DaggerAppComponent and
     * reads its app-wide fields directly. It adds user-level providers such as the account, shift,
     * settings and feature data sources, which the activity component nested below reaches through
     * UserComponentImpl.this.
     */
    private final class UserComponentImpl implements UserComponent {
        /**
         * Unlike the other delivery use cases, this one is held at the user level and passed
         * straight into the delivery view model rather than being built in the activity's
         * initialize.
         */
        private Provider<PostDeliveryCourierOutUseCase> postDeliveryCourierOutUseCaseProvider;
        private Provider<AssignmentRepository> provideAssignmentRepositoryProvider;
        private Provider<InventoryRepository> provideInventoryRepositoryProvider;
        /**
         * Backs most order, delivery, hub-picking and shipping use cases. Reading and writing
         * consolidation use the local repository below instead, and posting consolidation comes
         * back to this source.
         */
        private Provider<OrderDataSource> provideOrderDataSourceProvider;
        /**
         * Read by the get and put consolidation use cases, and by FinishHubPickingTaskUseCase
         * alongside the order data source. It is the only state that the consolidation steps and
         * hub finishing have in common in this wiring.
         */
        private Provider<PickingConsolidationLocalRepository> providePickingConsolidationLocalRepositoryProvider;
        private Provider<ProductRepository> provideProductRepositoryProvider;
        /**
         * Needed by two use cases here: RequestCustomerCommunicationUseCase and
         * GetWarehouseListUseCase.
         */
        private Provider<ShiftDataSource> provideShiftSourceProvider;
        private Provider<SupplyDataSource> provideSupplyDataSourceProvider;
        /**
         * Passed to RequestCustomerCommunicationUseCase and to most view models, including shift,
         * but not to the supply and write-off view models.
         */
        private Provider<IUserPhoneSettings> provideUserPhoneSettingsProvider;
        /**
         * Given to GetWarehouseListUseCase and to most view models. UserShiftViewModel and
         * SupplyTaskViewModel are the ones wired without it.
         */
        private Provider<IAccount> provideUserProvider;
        /**
         * Only the delivery, supply task and shipping view models take these user settings.
         */
        private Provider<IUserSettings> provideUserSettingsProvider;
        /**
         * Reaches RequestCustomerCommunicationUseCase and the order-flow view models except the
         * admin one, which is built without a shift provider.
         */
        private Provider<IUserShift> provideUserShiftProvider;
        /**
         * Backs the two account-session use cases built in initialize: push-token deletion and
         * logout.
         */
        private Provider<UserDataSource> provideUserSourceProvider;
        /**
         * Shared by every write-off use case. GetGoodsAccountingActiveTasksUseCase also takes the
         * inventory repository, and PostProductByBarcodeUseCase also takes the product repository.
         */
        private Provider<WriteOffRepository> provideWriteOffRepositoryProvider;
        /**
         * Held at the user level, then combined in initialize with the activity-level delete-token
         * and logout providers to build the user mediator.
         */
        private Provider<SendPushTokenUseCase> sendPushTokenUseCaseProvider;

        /**
         * Nested inside UserComponentImpl, so it exists only for one user component and reads
         * providers from both outer levels. initialize fills its provider fields. The presenter
         * and adapter getters need provideDefaultImageLoaderProvider and the app analytics
         * provider to be set before they are called, or their get() calls fail.
         */
        private final class PickingTaskActivityComponentImpl implements PickingTaskActivityComponent {
            /**
             * Assigned near the end of the admin section of initialize, from use-case providers
             * that must already hold values when its create call runs.
             */
            private Provider<AdminTaskViewModel> adminTaskViewModelProvider;
            private Provider<CancelOrderAdminUseCase> cancelOrderAdminUseCaseProvider;
            private Provider<CancelOrderTaskUseCase> cancelOrderTaskUseCaseProvider;
            private Provider<DeletePushTokenUseCase> deletePushTokenUseCaseProvider;
            private Provider<DeleteSupplyProductDefectUseCase> deleteSupplyProductDefectUseCaseProvider;
            /**
             * Built from the delivery-flow use case plus providers created in the picking section,
             * so it cannot be assigned before that section has run.
             */
            private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;
            /**
             * Differs from the other finish use cases by also taking the consolidation local
             * repository, which it shares with the get and put consolidation use cases.
             */
            private Provider<FinishHubPickingTaskUseCase> finishHubPickingTaskUseCaseProvider;
            private Provider<FinishPackagePickingTaskUseCase> finishPackagePickingTaskUseCaseProvider;
            private Provider<FinishPickingTaskUseCase> finishPickingTaskUseCaseProvider;
            /**
             * One provider serves both the unpack and the package-unpack view models, so both
             * finish through the same use-case wiring.
             */
            private Provider<FinishUnpackTaskUseCase> finishUnpackTaskUseCaseProvider;
            private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;
            private Provider<GetDeliveryTaskFlowUseCase> getDeliveryTaskFlowUseCaseProvider;
            private Provider<GetGoodsAccountingActiveTasksUseCase> getGoodsAccountingActiveTasksUseCaseProvider;
            private Provider<GetOrderCancellationDictionaryUseCase> getOrderCancellationDictionaryUseCaseProvider;
            private Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider;
            /**
             * One provider object shared by the picking, unpack, hub-picking, package-picking,
             * package-unpack and shipping view models. It is assigned first in initialize, ahead
             * of every factory that takes it.
             */
            private Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider;
            private Provider<GetPickingConsolidationUseCase> getPickingConsolidationUseCaseProvider;
            /**
             * Built from the product repository in the supply section, yet reused later by the
             * write-off product view model, which depends on it being assigned already.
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
             * Unlike most use cases, its factory takes analytics first and the error interceptor
             * last, with account, shift source and preferences in between.
             */
            private Provider<GetWarehouseListUseCase> getWarehouseListUseCaseProvider;
            private Provider<GetWriteOffReasonsByTypeUseCase> getWriteOffReasonsByTypeUseCaseProvider;
            private Provider<GetWriteOffReasonsUseCase> getWriteOffReasonsUseCaseProvider;
            /**
             * Shared by the write-off task and write-off product view models, both of which are
             * created after it.
             */
            private Provider<GetWriteOffTaskUseCase> getWriteOffTaskUseCaseProvider;
            private Provider<HubPickingViewModel> hubPickingViewModelProvider;
            private Provider<PackagePickingTaskViewModel> packagePickingTaskViewModelProvider;
            private Provider<PackageUnpackTaskViewModel> packageUnpackTaskViewModelProvider;
            private Provider<PickingTaskViewModel> pickingTaskViewModelProvider;
            /**
             * Queried with get() once for each object a getter builds. Building a cross-docking,
             * products or oversized presenter therefore calls it twice: once inside the adapter
             * getter and once for the presenter itself.
             */
            private Provider<ImageLoader> provideDefaultImageLoaderProvider;

            /**
             * Builds a new presenter on every call, pairing it with a freshly obtained boxing
             * adapter, the image loader and app-level analytics. Analytics is reached through
             * DaggerAppComponent.this because it sits two levels out.
             */
            private PickingBoxingFragmentPresenter getPickingBoxingFragmentPresenter() {
                return new PickingBoxingFragmentPresenter(getPickingBoxingFragmentAdapter(),
                        provideDefaultImageLoaderProvider.get(),
                        DaggerAppComponent.this.provideAnalyticsProvider.get());
            }

            /**
             * Uses the general PickingFragmentAdapter, the same adapter type as the products
             * presenter. Because each call asks getPickingFragmentAdapter for a new adapter, these
             * two presenters never share one adapter instance.
             */
            private PickingCrossDokingFragmentPresenter getPickingCrossDokingFragmentPresenter() {
                return new PickingCrossDokingFragmentPresenter(getPickingFragmentAdapter(),
                        provideDefaultImageLoaderProvider.get(),
                        DaggerAppComponent.this.provideAnalyticsProvider.get());
            }

            /**
             * Returns a new adapter on each call. Whether adapters and presenters end up with the
             * same image-loader instance depends only on what provideDefaultImageLoaderProvider
             * returns from successive get() calls.
             */
            private PickingFragmentAdapter getPickingFragmentAdapter() {
                return new PickingFragmentAdapter(provideDefaultImageLoaderProvider.get());
            }

            /**
             * Like the general adapter getter, this builds a new instance on every call, backed by
             * the activity-level image-loader provider.
             */
            private PickingOversizedFragmentAdapter getPickingOversizedFragmentAdapter() {
                return new PickingOversizedFragmentAdapter(provideDefaultImageLoaderProvider.get());
            }

            /**
             * The only presenter paired with PickingOversizedFragmentAdapter. It still receives
             * its own image loader and analytics alongside the adapter, through two separate get()
             * calls.
             */
            private PickingOversizedFragmentPresenter getPickingOversizedFragmentPresenter() {
                return new PickingOversizedFragmentPresenter(getPickingOversizedFragmentAdapter(),
                        provideDefaultImageLoaderProvider.get(),
                        DaggerAppComponent.this.provideAnalyticsProvider.get());
            }

            /**
             * Builds the same kind of adapter as the cross-docking presenter but a separate
             * instance of it. Every call yields a new presenter and a new adapter.
             */
            private PickingProductsFragmentPresenter getPickingProductsFragmentPresenter() {
                return new PickingProductsFragmentPresenter(getPickingFragmentAdapter(),
                        provideDefaultImageLoaderProvider.get(),
                        DaggerAppComponent.this.provideAnalyticsProvider.get());
            }

            /**
             * Creates a new ViewModelFactory on every call, wrapping the map returned by
             * getMapOfClassOfAndProviderOfViewModel.
             */
            private ViewModelFactory getViewModelFactory() {
                return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
            }

            /**
             * Assigns the use-case and view-model providers for this activity. Order inside the
             * method is a rule. Each create call receives the current values of the fields it
             * names, so a use-case provider must be assigned before any view-model factory that
             * takes it, and the user and app providers must already be set when this method runs.
             * Calling it again replaces every provider it assigns with new ones.
             */
            private void initialize() {
                // Order picking
                this.getOrderTaskUseCaseProvider = GetOrderTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Same three-provider pattern as GetOrderTaskUseCase: order data source, error
                // interceptor, analytics. Its provider is reused by the picking, unpack,
                // hub-picking and both package view models. Shipping starts through the delivery
                // start use case instead.
                startOrderTaskUseCaseProvider = StartOrderTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // The plain item-scan provider is shared by the picking, unpack and hub-picking
                // view models.
                postOrderItemPickedUseCaseProvider = PostOrderItemPickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Passed to the picking and hub-picking view models but not to unpack, which is
                // wired without a no-barcode path.
                postOrderItemPickedNoBarcodeUseCaseProvider = PostOrderItemPickedNoBarcodeUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Reused by the picking, unpack and hub-picking view models. Hub picking lists it
                // after the weighting provider, while picking and unpack list it before; each
                // create call follows its own factory's parameter order.
                postOrderMarkedPickedUseCaseProvider = PostOrderMarkedPickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // The weighting scan provider is shared by the picking, unpack and hub-picking
                // view models.
                postOrderItemWeightingPickedUseCaseProvider = PostOrderItemWeightingPickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Only the picking and hub-picking view models take the promo scan provider.
                postOrderPromoPickedUseCaseProvider = PostOrderPromoPickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Box picking is wired only into PickingTaskViewModel. Hub picking does not
                // receive this provider.
                postOrderBoxPickedUseCaseProvider = PostOrderBoxPickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Like the box provider, this is given to PickingTaskViewModel alone.
                postOrderOversizedPickedUseCaseProvider = PostOrderOversizedPickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Takes no data source, only the error interceptor and analytics, so this wiring
                // gives it nothing from the order or supply side to read. It feeds the picking,
                // unpack, hub-picking and both package view models.
                this.getOrderTaskBarcodeUseCaseProvider = GetOrderTaskBarcodeUseCase_Factory.create(DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Built from the order data source and handed to the picking and hub-picking view
                // models.
                postOversizedProductUseCaseProvider = PostOversizedProductUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Reads through the consolidation local repository rather than the order data
                // source. Picking and hub picking both receive this provider.
                this.getPickingConsolidationUseCaseProvider = GetPickingConsolidationUseCase_Factory.create(UserComponentImpl.this.providePickingConsolidationLocalRepositoryProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Uses the same local-repository provider as the get use case above, so both
                // consolidation use cases are built on one repository provider.
                putPickingConsolidationUseCaseProvider = PutPickingConsolidationUseCase_Factory.create(UserComponentImpl.this.providePickingConsolidationLocalRepositoryProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Posting consolidation goes through the order data source, unlike the get and put
                // steps, which use the local repository.
                postPickingConsolidationUseCaseProvider = PostPickingConsolidationUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // The item-edit provider is shared by the picking, delivery and hub-picking view
                // models. Delivery therefore depends on this picking section having already run.
                postOrderTaskItemEditUseCaseProvider = PostOrderTaskItemEditUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Paired with the edit use case above and passed to the same three view models:
                // picking, delivery and hub picking.
                postOrderTaskItemDeleteUseCaseProvider = PostOrderTaskItemDeleteUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Used only by PickingTaskViewModel. The hub, package and unpack flows each finish
                // through their own use cases.
                this.finishPickingTaskUseCaseProvider = FinishPickingTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // One cancel provider shared by the picking, delivery, hub-picking and
                // package-picking view models. Unpack, package unpack and shipping are wired
                // without it.
                this.cancelOrderTaskUseCaseProvider = CancelOrderTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // The widest use case in the picking section. Besides the order source, error
                // interceptor and analytics, it needs the user-level shift data source, user shift
                // and phone settings. Its single provider is handed to each order, delivery,
                // unpack, admin and shipping view model below.
                requestCustomerCommunicationUseCaseProvider = RequestCustomerCommunicationUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider,
                        UserComponentImpl.this.provideShiftSourceProvider,
                        UserComponentImpl.this.provideUserShiftProvider,
                        UserComponentImpl.this.provideUserPhoneSettingsProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Shared by the picking, delivery, admin, hub-picking and package-picking view
                // models. Unpack, package unpack and shipping do not receive the cancellation
                // dictionary.
                this.getOrderCancellationDictionaryUseCaseProvider = GetOrderCancellationDictionaryUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Arguments are positional. The first twenty are use-case providers, from task
                // loading through the cancellation dictionary, followed by analytics, preferences,
                // phone settings, build type, account and shift. Adding a dependency means
                // matching the factory's parameter list exactly at this call.
                this.pickingTaskViewModelProvider = PickingTaskViewModel_Factory.create(this.getOrderTaskUseCaseProvider,
                        startOrderTaskUseCaseProvider, postOrderItemPickedUseCaseProvider,
                        postOrderItemPickedNoBarcodeUseCaseProvider, postOrderMarkedPickedUseCaseProvider,
                        postOrderItemWeightingPickedUseCaseProvider, postOrderPromoPickedUseCaseProvider,
                        postOrderBoxPickedUseCaseProvider, postOrderOversizedPickedUseCaseProvider,
                        this.getOrderTaskBarcodeUseCaseProvider, postOversizedProductUseCaseProvider,
                        this.getPickingConsolidationUseCaseProvider, putPickingConsolidationUseCaseProvider,
                        postPickingConsolidationUseCaseProvider, postOrderTaskItemEditUseCaseProvider,
                        postOrderTaskItemDeleteUseCaseProvider, this.finishPickingTaskUseCaseProvider,
                        this.cancelOrderTaskUseCaseProvider, requestCustomerCommunicationUseCaseProvider,
                        this.getOrderCancellationDictionaryUseCaseProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider,
                        DaggerAppComponent.this.providePreferencesProvider,
                        UserComponentImpl.this.provideUserPhoneSettingsProvider,
                        DaggerAppComponent.this.provideBuildTypeProvider, UserComponentImpl.this.provideUserProvider,
                        UserComponentImpl.this.provideUserShiftProvider);

                // Delivery
                this.getDeliveryTaskFlowUseCaseProvider = GetDeliveryTaskFlowUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Shared by the delivery and shipping view models, so shipping also starts its
                // task through this delivery start use case.
                postStartDeliveryTaskUseCaseProvider = PostStartDeliveryTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Finishing the whole delivery task is wired only into DeliveryTaskViewModel.
                // Shipping uses its own finish use case.
                postFinishDeliveryTaskUseCaseProvider = PostFinishDeliveryTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Finishing a single order within a delivery is separate from finishing the
                // delivery task and is likewise given only to the delivery view model.
                postFinishOrderDeliveryUseCaseProvider = PostFinishOrderDeliveryUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Delivery gets this reorder use case, while shipping gets a shipping-group
                // reorder use case instead.
                postDeliveryReorderUseCaseProvider = PostDeliveryReorderUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // One refuse provider shared by the delivery and shipping view models.
                postDeliveryRefuseUseCaseProvider = PostDeliveryRefuseUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Loads through the delivery-flow use case rather than GetOrderTaskUseCase. It
                // reuses the picking section's edit, delete, cancel, customer-communication and
                // dictionary providers, and it is the one view model here given the user-level
                // courier-out provider.
                this.deliveryTaskViewModelProvider = DeliveryTaskViewModel_Factory.create(this.getDeliveryTaskFlowUseCaseProvider,
                        postStartDeliveryTaskUseCaseProvider, postFinishDeliveryTaskUseCaseProvider,
                        postOrderTaskItemEditUseCaseProvider, postOrderTaskItemDeleteUseCaseProvider,
                        postFinishOrderDeliveryUseCaseProvider, this.cancelOrderTaskUseCaseProvider,
                        UserComponentImpl.this.postDeliveryCourierOutUseCaseProvider,
                        requestCustomerCommunicationUseCaseProvider, postDeliveryReorderUseCaseProvider,
                        postDeliveryRefuseUseCaseProvider, this.getOrderCancellationDictionaryUseCaseProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider,
                        UserComponentImpl.this.provideUserSettingsProvider,
                        UserComponentImpl.this.provideUserPhoneSettingsProvider,
                        DaggerAppComponent.this.provideBuildTypeProvider,
                        DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserProvider,
                        UserComponentImpl.this.provideUserShiftProvider);

                // Unpack
                this.finishUnpackTaskUseCaseProvider = FinishUnpackTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Reuses the picking providers for loading, starting, item, marked and weighting
                // scans and barcodes, but finishes through FinishUnpackTaskUseCase. It is not
                // handed cancel, dictionary, build-type or no-barcode providers.
                unpackTaskViewModelProvider = UnpackTaskViewModel_Factory.create(this.getOrderTaskUseCaseProvider,
                        startOrderTaskUseCaseProvider, postOrderItemPickedUseCaseProvider,
                        postOrderMarkedPickedUseCaseProvider, postOrderItemWeightingPickedUseCaseProvider,
                        this.getOrderTaskBarcodeUseCaseProvider, this.finishUnpackTaskUseCaseProvider,
                        requestCustomerCommunicationUseCaseProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider,
                        UserComponentImpl.this.provideUserPhoneSettingsProvider,
                        DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserProvider,
                        UserComponentImpl.this.provideUserShiftProvider);

                // Admin
                this.cancelOrderAdminUseCaseProvider = CancelOrderAdminUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Like the admin cancel use case, this is built from the order source, error
                // interceptor and analytics, and it is used only by the admin view model.
                refuseOrderAdminUseCaseProvider = RefuseOrderAdminUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Takes no task-loading provider and no user shift provider, unlike the other
                // order view models. It is built from the admin cancel and refuse use cases plus
                // the shared communication and dictionary providers.
                this.adminTaskViewModelProvider = AdminTaskViewModel_Factory.create(this.cancelOrderAdminUseCaseProvider,
                        refuseOrderAdminUseCaseProvider, requestCustomerCommunicationUseCaseProvider,
                        this.getOrderCancellationDictionaryUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider,
                        UserComponentImpl.this.provideUserPhoneSettingsProvider,
                        DaggerAppComponent.this.provideBuildTypeProvider,
                        DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserProvider);

                // Shift
                this.getWarehouseListUseCaseProvider = GetWarehouseListUseCase_Factory.create(DaggerAppComponent.this.provideAnalyticsProvider,
                        UserComponentImpl.this.provideUserProvider, UserComponentImpl.this.provideShiftSourceProvider,
                        DaggerAppComponent.this.providePreferencesProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider);
                // The only view model here given AccountStorage, and it is wired without the
                // IAccount provider. Account data for warehouse listing reaches it instead through
                // GetWarehouseListUseCase, whose factory orders analytics first and the error
                // interceptor last.
                userShiftViewModelProvider = UserShiftViewModel_Factory.create(this.getWarehouseListUseCaseProvider,
                        UserComponentImpl.this.provideUserPhoneSettingsProvider,
                        DaggerAppComponent.this.provideAccountStorageProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);

                // Supply
                this.getSupplyTaskUseCaseProvider = GetSupplyTaskUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Fetches supply barcodes from the supply data source, unlike the order-side
                // barcode use case, which receives no data source.
                this.getSupplyBarcodeUseCaseProvider = GetSupplyBarcodeUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Start, finish and cancel for a supply task all follow the supply-source,
                // error-interceptor, analytics pattern and feed only SupplyTaskViewModel.
                postSupplyTaskStartUseCaseProvider = PostSupplyTaskStartUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                postSupplyTaskFinishUseCaseProvider = PostSupplyTaskFinishUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                postSupplyTaskCancelUseCaseProvider = PostSupplyTaskCancelUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // First of four product-record-part use cases (add, update quantity, update dates,
                // delete), all built the same way and used only by the supply task view model.
                postProductRecordPartAddUseCaseProvider = PostProductRecordPartAddUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                postProductRecordPartUpdateQuantityUseCaseProvider = PostProductRecordPartUpdateQuantityUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                postProductRecordPartUpdateDatesUseCaseProvider = PostProductRecordPartUpdateDatesUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                postProductRecordPartDeleteUseCaseProvider = PostProductRecordPartDeleteUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Accepting a whole product record is separate from editing its parts and is
                // likewise passed only to the supply task view model.
                postProductRecordAcceptUseCaseProvider = PostProductRecordAcceptUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // The defects dictionary feeds the supply task view model, next to the post and
                // delete defect use cases built further down.
                this.getSupplyDefectsDictionaryUseCaseProvider = GetSupplyDefectsDictionaryUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                postSupplyTaskAddProductUseCaseProvider = PostSupplyTaskAddProductUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Box acceptance uses the same supply source as the package accept and cancel use
                // cases below.
                postBoxInfoAcceptedUseCaseProvider = PostBoxInfoAcceptedUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                postSupplyRecordCancelUseCaseProvider = PostSupplyRecordCancelUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Posting a defect pairs with DeleteSupplyProductDefectUseCase below. Both go into
                // SupplyTaskViewModel.
                postSupplyProductDefectUseCaseProvider = PostSupplyProductDefectUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                postSupplyPackageAcceptUseCaseProvider = PostSupplyPackageAcceptUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                postSupplyPackageCancelUseCaseProvider = PostSupplyPackageCancelUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // The refund lookup is wired only into the supply task view model.
                this.getSupplyTaskRefundUseCaseProvider = GetSupplyTaskRefundUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Counterpart to the post-defect use case, built from the same supply-source,
                // interceptor and analytics trio.
                this.deleteSupplyProductDefectUseCaseProvider = DeleteSupplyProductDefectUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Takes only analytics, with no data source or error interceptor, so in this
                // wiring barcode recognition does not reach the supply source at all.
                recognizeBarcodePluUseCaseProvider = RecognizeBarcodePluUseCase_Factory.create(DaggerAppComponent.this.provideAnalyticsProvider);
                // Despite the supply-side context, filtering products goes through the supply data
                // source rather than the product repository.
                postProductsByFilterUseCaseProvider = PostProductsByFilterUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // The only supply-section use case built on the product repository. The write-off
                // product view model reuses the same provider later.
                this.getProductsByIdsUseCaseProvider = GetProductsByIdsUseCase_Factory.create(UserComponentImpl.this.provideProductRepositoryProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Receives twenty-two use-case providers, then build type, analytics and user
                // settings. It is one of two view models here wired without the IAccount provider;
                // the other is UserShiftViewModel.
                supplyTaskViewModelProvider = SupplyTaskViewModel_Factory.create(this.getSupplyTaskUseCaseProvider,
                        this.getSupplyBarcodeUseCaseProvider, postSupplyTaskStartUseCaseProvider,
                        postSupplyTaskFinishUseCaseProvider, postSupplyTaskCancelUseCaseProvider,
                        postProductRecordPartAddUseCaseProvider, postProductRecordPartUpdateQuantityUseCaseProvider,
                        postProductRecordPartUpdateDatesUseCaseProvider, postProductRecordPartDeleteUseCaseProvider,
                        postProductRecordAcceptUseCaseProvider, this.getSupplyDefectsDictionaryUseCaseProvider,
                        postSupplyTaskAddProductUseCaseProvider, postBoxInfoAcceptedUseCaseProvider,
                        postSupplyRecordCancelUseCaseProvider, postSupplyProductDefectUseCaseProvider,
                        postSupplyPackageAcceptUseCaseProvider, postSupplyPackageCancelUseCaseProvider,
                        this.getSupplyTaskRefundUseCaseProvider, this.deleteSupplyProductDefectUseCaseProvider,
                        recognizeBarcodePluUseCaseProvider, postProductsByFilterUseCaseProvider,
                        this.getProductsByIdsUseCaseProvider,
                        DaggerAppComponent.this.provideBuildTypeProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider,
                        UserComponentImpl.this.provideUserSettingsProvider);
                // The supply list loads through this use case, while the history screen uses the
                // completed-task use case further down.
                this.getSuppliesListUseCaseProvider = GetSuppliesListUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // One find provider shared by the supply list and supply history view models.
                postSupplyTaskFindUseCaseProvider = PostSupplyTaskFindUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Reading document reasons and posting one are separate use cases, both passed
                // only to SupplyListViewModel.
                this.getSupplyTaskDocumentReasonsUseCaseProvider = GetSupplyTaskDocumentReasonsUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Posts a chosen document reason through the supply data source. Only the supply
                // list view model receives it.
                postSupplyTaskDocumentReasonUseCaseProvider = PostSupplyTaskDocumentReasonUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Built from the user source, account storage and analytics, with no error
                // interceptor. It has to be assigned before the mediator below, which takes it.
                this.deletePushTokenUseCaseProvider = DeletePushTokenUseCase_Factory.create(UserComponentImpl.this.provideUserSourceProvider,
                        DaggerAppComponent.this.provideAccountStorageProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Needs only the user source and analytics, and exists here solely to feed the
                // user mediator.
                requestLogoutUseCaseProvider = RequestLogoutUseCase_Factory.create(UserComponentImpl.this.provideUserSourceProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Combines the user-level send-token provider with the activity-level delete-token
                // and logout providers. It has to be assigned before SupplyListViewModel, the only
                // view model here that takes it.
                userMediatorImplProvider = UserMediatorImpl_Factory.create(UserComponentImpl.this.sendPushTokenUseCaseProvider,
                        this.deletePushTokenUseCaseProvider, requestLogoutUseCaseProvider);
                // Besides its list, find and document-reason use cases, this is the one view model
                // given the user mediator and the app settings data source.
                supplyListViewModelProvider = SupplyListViewModel_Factory.create(this.getSuppliesListUseCaseProvider,
                        postSupplyTaskFindUseCaseProvider, this.getSupplyTaskDocumentReasonsUseCaseProvider,
                        postSupplyTaskDocumentReasonUseCaseProvider, userMediatorImplProvider,
                        DaggerAppComponent.this.provideSettingsDataSourceProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserProvider);
                // Completed supply tasks feed the history view model, not the list.
                this.getSupplyTaskCompletedUseCaseProvider = GetSupplyTaskCompletedUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Reopening a task is wired only into SupplyHistoryViewModel.
                postSupplyTaskReopenUseCaseProvider = PostSupplyTaskReopenUseCase_Factory.create(UserComponentImpl.this.provideSupplyDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Built from the completed-task, shared find and reopen providers plus analytics
                // and account. It is given no settings, preferences or build type.
                supplyHistoryViewModelProvider = SupplyHistoryViewModel_Factory.create(this.getSupplyTaskCompletedUseCaseProvider,
                        postSupplyTaskFindUseCaseProvider, postSupplyTaskReopenUseCaseProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider,
                        UserComponentImpl.this.provideUserProvider);

                // Hub picking
                postHubPickingBagsUseCaseProvider = PostHubPickingBagsUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // The only finish use case taking two data sources: the order source and the
                // consolidation local repository.
                this.finishHubPickingTaskUseCaseProvider = FinishHubPickingTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider,
                        UserComponentImpl.this.providePickingConsolidationLocalRepositoryProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Mirrors the picking view model but swaps box and oversized-item scans for the
                // hub bag use case, and finishes via FinishHubPickingTaskUseCase. It lists
                // weighting before marked, the reverse of picking, so that follows this factory's
                // own parameter order.
                this.hubPickingViewModelProvider = HubPickingViewModel_Factory.create(this.getOrderTaskUseCaseProvider,
                        startOrderTaskUseCaseProvider, postOrderItemPickedUseCaseProvider,
                        postOrderItemPickedNoBarcodeUseCaseProvider, postOrderItemWeightingPickedUseCaseProvider,
                        postOrderMarkedPickedUseCaseProvider, postOrderPromoPickedUseCaseProvider,
                        this.getOrderTaskBarcodeUseCaseProvider, postOversizedProductUseCaseProvider,
                        postHubPickingBagsUseCaseProvider, this.getPickingConsolidationUseCaseProvider,
                        putPickingConsolidationUseCaseProvider, postPickingConsolidationUseCaseProvider,
                        postOrderTaskItemEditUseCaseProvider, postOrderTaskItemDeleteUseCaseProvider,
                        this.finishHubPickingTaskUseCaseProvider,
                        this.cancelOrderTaskUseCaseProvider, requestCustomerCommunicationUseCaseProvider,
                        this.getOrderCancellationDictionaryUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider,
                        DaggerAppComponent.this.providePreferencesProvider,
                        UserComponentImpl.this.provideUserPhoneSettingsProvider,
                        DaggerAppComponent.this.provideBuildTypeProvider, UserComponentImpl.this.provideUserProvider,
                        UserComponentImpl.this.provideUserShiftProvider);

                // Package picking and unpacking
                postOrderPackagePickedUseCaseProvider = PostOrderPackagePickedUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Package picking finishes through its own use case rather than the general
                // picking finish.
                this.finishPackagePickingTaskUseCaseProvider = FinishPackagePickingTaskUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Uses the package scan provider in place of the item scan providers, alongside
                // the shared load, start, barcode, cancel, communication and dictionary providers.
                this.packagePickingTaskViewModelProvider = PackagePickingTaskViewModel_Factory.create(this.getOrderTaskUseCaseProvider,
                        startOrderTaskUseCaseProvider, postOrderPackagePickedUseCaseProvider,
                        this.getOrderTaskBarcodeUseCaseProvider, this.finishPackagePickingTaskUseCaseProvider,
                        this.cancelOrderTaskUseCaseProvider,
                        requestCustomerCommunicationUseCaseProvider, this.getOrderCancellationDictionaryUseCaseProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider,
                        DaggerAppComponent.this.providePreferencesProvider,
                        UserComponentImpl.this.provideUserPhoneSettingsProvider,
                        DaggerAppComponent.this.provideBuildTypeProvider, UserComponentImpl.this.provideUserProvider,
                        UserComponentImpl.this.provideUserShiftProvider);
                // Shares the package scan provider with package picking but finishes through the
                // unpack finish use case. Like plain unpack, it is given no cancel or dictionary
                // provider.
                this.packageUnpackTaskViewModelProvider = PackageUnpackTaskViewModel_Factory.create(this.getOrderTaskUseCaseProvider,
                        startOrderTaskUseCaseProvider, postOrderPackagePickedUseCaseProvider,
                        this.getOrderTaskBarcodeUseCaseProvider, this.finishUnpackTaskUseCaseProvider,
                        requestCustomerCommunicationUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider,
                        DaggerAppComponent.this.providePreferencesProvider,
                        UserComponentImpl.this.provideUserPhoneSettingsProvider,
                        DaggerAppComponent.this.provideBuildTypeProvider, UserComponentImpl.this.provideUserProvider,
                        UserComponentImpl.this.provideUserShiftProvider);

                // Shipping
                postShippingTaskFinishUseCaseProvider = PostShippingTaskFinishUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Reordering a shipping group is separate from the delivery reorder use case and
                // is used only by the shipping view model.
                postShippingGroupReorderUseCaseProvider = PostShippingGroupReorderUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Finishing a single group is distinct from finishing the whole shipping task
                // built just above.
                postShippingGroupFinishUseCaseProvider = PostShippingGroupFinishUseCase_Factory.create(UserComponentImpl.this.provideOrderDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Loads through GetOrderTaskUseCase but starts through the delivery start use case
                // and shares delivery's refuse use case, so both earlier sections must already
                // have run.
                shippingTaskViewModelProvider = ShippingTaskViewModel_Factory.create(this.getOrderTaskUseCaseProvider,
                        postStartDeliveryTaskUseCaseProvider, postShippingTaskFinishUseCaseProvider,
                        postDeliveryRefuseUseCaseProvider, requestCustomerCommunicationUseCaseProvider,
                        postShippingGroupReorderUseCaseProvider, postShippingGroupFinishUseCaseProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider,
                        UserComponentImpl.this.provideUserSettingsProvider,
                        UserComponentImpl.this.provideUserPhoneSettingsProvider,
                        DaggerAppComponent.this.provideBuildTypeProvider,
                        DaggerAppComponent.this.providePreferencesProvider, UserComponentImpl.this.provideUserProvider,
                        UserComponentImpl.this.provideUserShiftProvider);

                // Write-off
                this.getGoodsAccountingActiveTasksUseCaseProvider = GetGoodsAccountingActiveTasksUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider,
                        UserComponentImpl.this.provideInventoryRepositoryProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Just above, GetGoodsAccountingActiveTasksUseCase takes both the write-off and
                // inventory repositories. The custom write-off use case here needs only the
                // write-off repository.
                postWriteOffCustomUseCaseProvider = PostWriteOffCustomUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // The only use case in this section built on the inventory repository alone. It
                // feeds the write-off task list view model.
                startCustomInventoryTaskUseCaseProvider = StartCustomInventoryTaskUseCase_Factory.create(UserComponentImpl.this.provideInventoryRepositoryProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Combines active-task listing, custom write-off and custom inventory start, so
                // the list screen can launch either kind of task.
                writeOffTaskListViewModelProvider = WriteOffTaskListViewModel_Factory.create(this.getGoodsAccountingActiveTasksUseCaseProvider,
                        postWriteOffCustomUseCaseProvider, startCustomInventoryTaskUseCaseProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider,
                        UserComponentImpl.this.provideUserProvider);
                // Shared by the write-off task and write-off product view models, both created
                // after this line.
                this.getWriteOffTaskUseCaseProvider = GetWriteOffTaskUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Takes both the write-off and product repositories, and is shared by the
                // write-off task and product view models.
                postProductByBarcodeUseCaseProvider = PostProductByBarcodeUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider,
                        UserComponentImpl.this.provideProductRepositoryProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Starting, finishing and cancelling a write-off task all go only to
                // WriteOffTaskViewModel.
                postWriteOffTaskStartUseCaseProvider = PostWriteOffTaskStartUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Same write-off repository, error interceptor and analytics trio as the start use
                // case above.
                postWriteOffTaskFinishUseCaseProvider = PostWriteOffTaskFinishUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Cancelling a write-off task is separate from deleting a single product, which is
                // built further down.
                postWriteOffCancelTaskUseCaseProvider = PostWriteOffCancelTaskUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Built from task loading, barcode lookup and the start, finish and cancel use
                // cases, plus analytics and account. It receives no error interceptor directly.
                writeOffTaskViewModelProvider = WriteOffTaskViewModel_Factory.create(this.getWriteOffTaskUseCaseProvider,
                        postProductByBarcodeUseCaseProvider, postWriteOffTaskStartUseCaseProvider,
                        postWriteOffTaskFinishUseCaseProvider, postWriteOffCancelTaskUseCaseProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider, UserComponentImpl.this.provideUserProvider);
                // The write-off product view model is given both the general reasons list and the
                // by-type lookup built next.
                this.getWriteOffReasonsUseCaseProvider = GetWriteOffReasonsUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Reads reasons filtered by type from the write-off repository. Only the product
                // view model uses it.
                this.getWriteOffReasonsByTypeUseCaseProvider = GetWriteOffReasonsByTypeUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // First of several product write-off use cases (piece, Frov piece, custom piece,
                // custom weight), all built the same way.
                postWriteOffProductPieceUseCaseProvider = PostWriteOffProductPieceUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Built like the plain piece write-off, from the write-off repository, interceptor
                // and analytics, and used only by the product view model.
                postWriteOffFrovProductPieceUseCaseProvider = PostWriteOffFrovProductPieceUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Custom piece write-off is paired with the custom weight variant below.
                postWriteOffCustomProductPieceUseCaseProvider = PostWriteOffCustomProductPieceUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Weight-based custom write-off, separate from the stock check built next.
                postWriteOffCustomProductWeightUseCaseProvider = PostWriteOffCustomProductWeightUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // The weight stock check is its own use case, passed to the product view model
                // alongside the weight write-off.
                postWriteOffWeightProductStocksCheckUseCaseProvider = PostWriteOffWeightProductStocksCheckUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Deleting a product from a write-off task is wired only into
                // WriteOffProductViewModel.
                writeOffDeleteProductUseCaseProvider = WriteOffDeleteProductUseCase_Factory.create(UserComponentImpl.this.provideWriteOffRepositoryProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
                // Reuses the supply section's GetProductsByIdsUseCase provider and the shared task
                // and barcode providers, so the supply section and the earlier write-off lines
                // must run first.
                writeOffProductViewModelProvider = WriteOffProductViewModel_Factory.create(this.getWriteOffTaskUseCaseProvider,
                        this.getProductsByIdsUseCaseProvider, this.getWriteOffReasonsUseCaseProvider,
                        this.getWriteOffReasonsByTypeUseCaseProvider, postWriteOffProductPieceUseCaseProvider,
                        postWriteOffFrovProductPieceUseCaseProvider, postWriteOffCustomProductPieceUseCaseProvider,
                        postWriteOffCustomProductWeightUseCaseProvider,
                        postWriteOffWeightProductStocksCheckUseCaseProvider, postProductByBarcodeUseCaseProvider,
                        writeOffDeleteProductUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider,
                        UserComponentImpl.this.provideUserProvider);

                // Assignments
                this.getAssignmentTaskTypesUseCaseProvider = GetAssignmentTaskTypesUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
            }
        }
    }
}
