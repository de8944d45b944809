/*
 * Assembles part of the application's object graph as three nested levels: an outer component
 * holding an Analytics provider, a user-level component inside it, and a hub-picking activity
 * component inside that. The activity component keeps one Provider per dependency, covering order
 * picking, delivery, write-off, supply, assignment, product search, shipping and shift use cases
 * and view models. Because the nested classes are non-static inner classes, the innermost one
 * reads provideAnalyticsProvider straight from its enclosing outer instance instead of holding its
 * own copy. Its private factory methods pair adapters with presenters: each presenter method first
 * builds a fresh adapter, then passes it along with an ImageLoader and Analytics taken from
 * providers. Every provider a factory method touches must be assigned before that method is
 * called.
 */
package app.obvorio.hive.di.component;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.utils.Permission;
import app.obvorio.coreui.interfaces.ImageLoader;
import app.obvorio.feature_shift.domain.usecase.GetWarehouseListUseCase;
import app.obvorio.feature_shift.presentation.viewmodel.UserShiftViewModel;
import app.obvorio.featureorder.di.component.HubPickingActivityComponent;
import app.obvorio.featureorder.di.module.HubPickingActivityModule;
import app.obvorio.featureorder.domain.usecase.admin.GetOrderCancellationDictionaryUseCase;
import app.obvorio.featureorder.domain.usecase.admin.RefuseOrderAdminUseCase;
import app.obvorio.featureorder.domain.usecase.barcode.GetOrderTaskBarcodeUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.GetDeliveryTaskFlowUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.PostDeliveryRefuseUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.PostDeliveryReorderUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.PostFinishDeliveryTaskUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.PostFinishOrderDeliveryUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.PostStartDeliveryTaskUseCase;
import app.obvorio.featureorder.domain.usecase.hub_picking.GetPickingConsolidationUseCase;
import app.obvorio.featureorder.domain.usecase.hub_picking.PostHubPickingBagsUseCase;
import app.obvorio.featureorder.domain.usecase.hub_picking.PostPickingConsolidationUseCase;
import app.obvorio.featureorder.domain.usecase.hub_picking.PutPickingConsolidationUseCase;
import app.obvorio.featureorder.domain.usecase.order.PostOversizedProductUseCase;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderBoxPickedUseCase;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderItemPickedNoBarcodeUseCase;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderItemPickedUseCase;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderItemWeightingPickedUseCase;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderMarkedPickedUseCase;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderOversizedPickedUseCase;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderPackagePickedUseCase;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderPromoPickedUseCase;
import app.obvorio.featureorder.domain.usecase.shipping.PostShippingGroupFinishUseCase;
import app.obvorio.featureorder.domain.usecase.shipping.PostShippingGroupReorderUseCase;
import app.obvorio.featureorder.domain.usecase.shipping.PostShippingTaskFinishUseCase;
import app.obvorio.featureorder.domain.usecase.task.GetOrderTaskUseCase;
import app.obvorio.featureorder.domain.usecase.task.PostOrderTaskItemDeleteUseCase;
import app.obvorio.featureorder.domain.usecase.task.PostOrderTaskItemEditUseCase;
import app.obvorio.featureorder.domain.usecase.task.RequestCustomerCommunicationUseCase;
import app.obvorio.featureorder.domain.usecase.task.StartOrderTaskUseCase;
import app.obvorio.featureorder.presentation.adapter.EditOrderAdapter;
import app.obvorio.featureorder.presentation.adapter.HubPickingBagFragmentAdapter;
import app.obvorio.featureorder.presentation.adapter.HubPickingBoxingFragmentAdapter;
import app.obvorio.featureorder.presentation.presenter.EditOrderFragmentPresenter;
import app.obvorio.featureorder.presentation.presenter.HubPickingBagFragmentPresenter;
import app.obvorio.featureorder.presentation.presenter.HubPickingBoxingFragmentPresenter;
import app.obvorio.featureorder.presentation.viewmodel.HubPickingViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PackagePickingTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PackageUnpackTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PickingTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.ShippingTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.UnpackTaskViewModel;
import app.obvorio.featuresupply.domain.usecase.GetSuppliesListUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyBarcodeUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyDefectsDictionaryUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskCompletedUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskDocumentReasonsUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskRefundUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskUseCase;
import app.obvorio.featuresupply.domain.usecase.PostBoxInfoAcceptedUseCase;
import app.obvorio.featuresupply.domain.usecase.PostProductRecordAcceptUseCase;
import app.obvorio.featuresupply.domain.usecase.PostProductRecordPartAddUseCase;
import app.obvorio.featuresupply.domain.usecase.PostProductRecordPartDeleteUseCase;
import app.obvorio.featuresupply.domain.usecase.PostProductRecordPartUpdateDatesUseCase;
import app.obvorio.featuresupply.domain.usecase.PostProductRecordPartUpdateQuantityUseCase;
import app.obvorio.featuresupply.domain.usecase.PostProductsByFilterUseCase;
import app.obvorio.featuresupply.domain.usecase.PostSupplyPackageAcceptUseCase;
import app.obvorio.featuresupply.domain.usecase.PostSupplyPackageCancelUseCase;
import app.obvorio.featuresupply.domain.usecase.PostSupplyProductDefectUseCase;
import app.obvorio.featuresupply.domain.usecase.PostSupplyRecordCancelUseCase;
import app.obvorio.featuresupply.domain.usecase.PostSupplyTaskAddProductUseCase;
import app.obvorio.featuresupply.domain.usecase.PostSupplyTaskCancelUseCase;
import app.obvorio.featuresupply.domain.usecase.PostSupplyTaskDocumentReasonUseCase;
import app.obvorio.featuresupply.domain.usecase.PostSupplyTaskFindUseCase;
import app.obvorio.featuresupply.domain.usecase.PostSupplyTaskFinishUseCase;
import app.obvorio.featuresupply.domain.usecase.PostSupplyTaskReopenUseCase;
import app.obvorio.featuresupply.domain.usecase.PostSupplyTaskStartUseCase;
import app.obvorio.featuresupply.domain.usecase.RecognizeBarcodePluUseCase;
import app.obvorio.featuresupply.presentation.viewmodel.SupplyHistoryViewModel;
import app.obvorio.featuresupply.presentation.viewmodel.SupplyListViewModel;
import app.obvorio.featuresupply.presentation.viewmodel.SupplyTaskViewModel;
import app.obvorio.hive.domain.usecase.RequestLogoutUseCase;
import app.obvorio.hive.mediator.UserMediatorImpl;

import javax.inject.Provider;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.PostFinishAdminAssignmentUseCase;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.PutAdminAssignmentsUseCase;
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.ResponsibleAssignmentViewModel;
import ru.calvotor.darkstore.featureemployees.domain.usecase.GetFreeCouriersQueueUseCase;
import ru.calvotor.darkstore.featureinventory.domain.usecase.StartCustomInventoryTaskUseCase;
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductsByIdsUseCase;
import ru.calvotor.darkstore.featureproducts.domain.usecase.PostProductByFilterUseCase;
import ru.calvotor.darkstore.featureproducts.presentation.adapter.ProductListAdapter;
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetGoodsAccountingActiveTasksUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffReasonsByTypeUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffReasonsUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetWriteOffTaskUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostProductByBarcodeUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffCancelTaskUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffCustomProductPieceUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffCustomProductWeightUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffCustomUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffFrovProductPieceUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffProductPieceUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffTaskFinishUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffTaskStartUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.PostWriteOffWeightProductStocksCheckUseCase;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.WriteOffDeleteProductUseCase;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffProductViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskListViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskViewModel;

/**
 * Root component implementing AppComponent. The only state it declares is the Analytics provider,
 * which the innermost hub-picking component reads through the chain of implicit outer-instance
 * references.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Non-final and not initialized at its declaration, so it holds null until assigned. The three
     * presenter factories at the bottom of this class call get() on it and would throw
     * NullPointerException if it were still null. Each of those calls asks the provider again, so
     * whether all presenters share one Analytics object depends on how this Provider is scoped,
     * not on anything in the factory methods.
     */
    private Provider<Analytics> provideAnalyticsProvider;

    /**
     * User-level component declared as an inner class, so every instance is bound to one
     * DaggerAppComponent and can read that instance's fields. It encloses the hub-picking activity
     * component, which can therefore reach both enclosing instances.
     */
    private final class UserComponentImpl implements UserComponent {

        /**
         * Activity-level component whose instances are tied to one UserComponentImpl and, through
         * it, to one DaggerAppComponent. Holding Provider fields rather than ready objects lets
         * each use case, view model or adapter be obtained on demand through get() instead of
         * being built when the component is created.
         */
        private final class HubPickingActivityComponentImpl implements HubPickingActivityComponent {

            /**
             * Final, so it is set once during construction and cannot change for the component's
             * lifetime, unlike the Provider fields below, which are non-final and are assigned
             * separately.
             */
            private final HubPickingActivityModule hubPickingActivityModule;

            /**
             * Like every Provider field in this class, this starts as null because it has no
             * initializer. Calling get() on any field that has not been assigned throws
             * NullPointerException, so a field must be assigned before anything asks it for an
             * instance.
             */
            private Provider<GetWarehouseListUseCase> getWarehouseListUseCaseProvider;

            private Provider<Permission> provideCallPhonePermission$darkstore_v3_17_0_b3198_releaseProvider;

            /**
             * Providers for the order task lifecycle and per-item picking follow. They cover
             * starting and fetching a task, reading its barcode, and posting each kind of picked
             * item: regular, weighted, without barcode, oversized, marked, package, promo and box.
             */
            private Provider<StartOrderTaskUseCase> startOrderTaskUseCaseProvider;

            private Provider<PostOrderItemPickedUseCase> postOrderItemPickedUseCaseProvider;

            private Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider;

            private Provider<PostOrderItemWeightingPickedUseCase>
                    postOrderItemWeightingPickedUseCaseProvider;

            private Provider<PostOrderItemPickedNoBarcodeUseCase>
                    postOrderItemPickedNoBarcodeUseCaseProvider;

            private Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider;

            private Provider<PostOrderOversizedPickedUseCase> postOrderOversizedPickedUseCaseProvider;

            private Provider<PostOrderMarkedPickedUseCase> postOrderMarkedPickedUseCaseProvider;

            private Provider<PostOrderPackagePickedUseCase> postOrderPackagePickedUseCaseProvider;

            private Provider<PostOrderPromoPickedUseCase> postOrderPromoPickedUseCaseProvider;

            private Provider<PostOrderBoxPickedUseCase> postOrderBoxPickedUseCaseProvider;

            private Provider<PostOversizedProductUseCase> postOversizedProductUseCaseProvider;

            /**
             * Providers for editing and deleting order task items. The edit-order presenter built
             * further down receives none of these directly; its only inputs are an adapter, an
             * ImageLoader and Analytics.
             */
            private Provider<PostOrderTaskItemDeleteUseCase> postOrderTaskItemDeleteUseCaseProvider;

            private Provider<PostOrderTaskItemEditUseCase> postOrderTaskItemEditUseCaseProvider;

            /**
             * Provider for putting admin assignments. Its use-case type comes from the assignment
             * feature package, not the order package that supplies the surrounding fields.
             */
            private Provider<PutAdminAssignmentsUseCase> putAdminAssignmentsUseCaseProvider;

            /**
             * Delivery task providers: reorder, refuse, start and finish a delivery task, finish
             * the delivery of a single order, and query the delivery task flow.
             */
            private Provider<PostDeliveryReorderUseCase> postDeliveryReorderUseCaseProvider;

            private Provider<PostDeliveryRefuseUseCase> postDeliveryRefuseUseCaseProvider;

            private Provider<PostFinishDeliveryTaskUseCase> postFinishDeliveryTaskUseCaseProvider;

            private Provider<PostStartDeliveryTaskUseCase> postStartDeliveryTaskUseCaseProvider;

            private Provider<PostFinishOrderDeliveryUseCase> postFinishOrderDeliveryUseCaseProvider;

            private Provider<GetDeliveryTaskFlowUseCase> getDeliveryTaskFlowUseCaseProvider;

            /**
             * ProductListAdapter is the only adapter held as a Provider field. The edit-order,
             * boxing and bag adapters are instead constructed directly by the private factory
             * methods at the end of this class.
             */
            private Provider<ProductListAdapter> productListAdapterProvider;

            /**
             * Product lookup providers: search by filter through the supply feature, fetch by ids,
             * and search by filter through the products feature. Two of them have similar names
             * but come from different packages, so the import decides which type each field holds.
             */
            private Provider<PostProductsByFilterUseCase> postProductsByFilterUseCaseProvider;

            private Provider<GetProductsByIdsUseCase> getProductsByIdsUseCaseProvider;

            private Provider<PostProductByFilterUseCase> postProductByFilterUseCaseProvider;

            /**
             * Write-off providers: start, finish and cancel a task, record piece or custom
             * products, list reasons, delete a product, fetch the task and look up a product by
             * barcode.
             */
            private Provider<PostWriteOffCustomUseCase> postWriteOffCustomUseCaseProvider;

            private Provider<PostWriteOffTaskStartUseCase> postWriteOffTaskStartUseCaseProvider;

            private Provider<PostWriteOffProductPieceUseCase>
                    postWriteOffProductPieceUseCaseProvider;

            private Provider<PostWriteOffCustomProductPieceUseCase>
                    postWriteOffCustomProductPieceUseCaseProvider;

            private Provider<GetWriteOffReasonsUseCase> getWriteOffReasonsUseCaseProvider;

            private Provider<PostWriteOffTaskFinishUseCase> postWriteOffTaskFinishUseCaseProvider;

            private Provider<PostWriteOffCancelTaskUseCase> postWriteOffCancelTaskUseCaseProvider;

            private Provider<WriteOffDeleteProductUseCase> writeOffDeleteProductUseCaseProvider;

            private Provider<GetWriteOffTaskUseCase> getWriteOffTaskUseCaseProvider;

            private Provider<PostProductByBarcodeUseCase> postProductByBarcodeUseCaseProvider;

            /**
             * View model providers for unpack tasks, one for regular items and one for packages,
             * sit between write-off use-case providers. Declaration order here does not group
             * fields strictly by feature.
             */
            private Provider<UnpackTaskViewModel> unpackTaskViewModelProvider;

            private Provider<PackageUnpackTaskViewModel> packageUnpackTaskViewModelProvider;

            /**
             * Further write-off inputs: reasons filtered by type, custom weighted products, active
             * accounting tasks, custom inventory start, weighted-stock checks and the piece
             * write-off variant named with Frov, kept as declared.
             */
            private Provider<GetWriteOffReasonsByTypeUseCase>
                    getWriteOffReasonsByTypeUseCaseProvider;

            private Provider<PostWriteOffCustomProductWeightUseCase>
                    postWriteOffCustomProductWeightUseCaseProvider;

            private Provider<GetGoodsAccountingActiveTasksUseCase>
                    getGoodsAccountingActiveTasksUseCaseProvider;

            private Provider<StartCustomInventoryTaskUseCase>
                    startCustomInventoryTaskUseCaseProvider;

            private Provider<PostWriteOffWeightProductStocksCheckUseCase>
                    postWriteOffWeightProductStocksCheckUseCaseProvider;

            private Provider<PostWriteOffFrovProductPieceUseCase>
                    postWriteOffFrovProductPieceUseCaseProvider;

            /**
             * Write-off screen view models for a single task, the task list and a product. Each
             * get() returns whatever the Provider yields, which may or may not be a new object per
             * call.
             */
            private Provider<WriteOffTaskViewModel> writeOffTaskViewModelProvider;

            private Provider<WriteOffTaskListViewModel> writeOffTaskListViewModelProvider;

            private Provider<WriteOffProductViewModel> writeOffProductViewModelProvider;

            /**
             * Picking view models for order items and for packages.
             */
            private Provider<PickingTaskViewModel> pickingTaskViewModelProvider;

            private Provider<PackagePickingTaskViewModel> packagePickingTaskViewModelProvider;

            /**
             * Order administration providers: the cancellation dictionary, admin refusal of an
             * order, and the request to communicate with the customer.
             */
            private Provider<GetOrderCancellationDictionaryUseCase>
                    getOrderCancellationDictionaryUseCaseProvider;

            private Provider<RefuseOrderAdminUseCase> refuseOrderAdminUseCaseProvider;

            private Provider<RequestCustomerCommunicationUseCase>
                    requestCustomerCommunicationUseCaseProvider;

            /**
             * Supply list and history providers. They come before the larger supply task group
             * that feeds SupplyTaskViewModel.
             */
            private Provider<GetSuppliesListUseCase> getSuppliesListUseCaseProvider;

            private Provider<SupplyHistoryViewModel> supplyHistoryViewModelProvider;

            private Provider<SupplyListViewModel> supplyListViewModelProvider;

            /**
             * Supply task providers: find, reopen, start, cancel and finish a task, cancel a
             * record, fetch the task and its barcode, report a product defect, add a product, and
             * recognize a PLU barcode.
             */
            private Provider<PostSupplyTaskFindUseCase> postSupplyTaskFindUseCaseProvider;

            private Provider<PostSupplyTaskReopenUseCase> postSupplyTaskReopenUseCaseProvider;

            private Provider<PostSupplyTaskStartUseCase> postSupplyTaskStartUseCaseProvider;

            private Provider<PostSupplyRecordCancelUseCase> postSupplyRecordCancelUseCaseProvider;

            private Provider<GetSupplyTaskUseCase> getSupplyTaskUseCaseProvider;

            private Provider<PostSupplyTaskCancelUseCase> postSupplyTaskCancelUseCaseProvider;

            private Provider<PostSupplyTaskFinishUseCase> postSupplyTaskFinishUseCaseProvider;

            private Provider<GetSupplyBarcodeUseCase> getSupplyBarcodeUseCaseProvider;

            private Provider<PostSupplyProductDefectUseCase>
                    postSupplyProductDefectUseCaseProvider;

            private Provider<PostSupplyTaskAddProductUseCase>
                    postSupplyTaskAddProductUseCaseProvider;

            private Provider<RecognizeBarcodePluUseCase> recognizeBarcodePluUseCaseProvider;

            /**
             * Supply document, refund and dictionary providers, plus the package accept and cancel
             * operations used during supply handling.
             */
            private Provider<PostSupplyTaskDocumentReasonUseCase>
                    postSupplyTaskDocumentReasonUseCaseProvider;

            private Provider<GetSupplyTaskRefundUseCase> getSupplyTaskRefundUseCaseProvider;

            private Provider<GetSupplyTaskDocumentReasonsUseCase>
                    getSupplyTaskDocumentReasonsUseCaseProvider;

            private Provider<GetSupplyDefectsDictionaryUseCase>
                    getSupplyDefectsDictionaryUseCaseProvider;

            private Provider<PostSupplyPackageCancelUseCase>
                    postSupplyPackageCancelUseCaseProvider;

            private Provider<PostSupplyPackageAcceptUseCase>
                    postSupplyPackageAcceptUseCaseProvider;

            /**
             * Product record part providers cover add, delete, quantity update and date update,
             * followed by completed-task lookup, record acceptance and box info acceptance, and
             * ending with the supply task view model.
             */
            private Provider<PostProductRecordPartDeleteUseCase>
                    postProductRecordPartDeleteUseCaseProvider;

            private Provider<PostProductRecordPartUpdateQuantityUseCase>
                    postProductRecordPartUpdateQuantityUseCaseProvider;

            private Provider<PostProductRecordPartUpdateDatesUseCase>
                    postProductRecordPartUpdateDatesUseCaseProvider;

            private Provider<PostProductRecordPartAddUseCase>
                    postProductRecordPartAddUseCaseProvider;

            private Provider<GetSupplyTaskCompletedUseCase> getSupplyTaskCompletedUseCaseProvider;

            private Provider<PostProductRecordAcceptUseCase>
                    postProductRecordAcceptUseCaseProvider;

            private Provider<PostBoxInfoAcceptedUseCase> postBoxInfoAcceptedUseCaseProvider;

            private Provider<SupplyTaskViewModel> supplyTaskViewModelProvider;

            /**
             * Courier queue and admin assignment providers feeding ResponsibleAssignmentViewModel,
             * followed by the product search view model.
             */
            private Provider<GetFreeCouriersQueueUseCase> getFreeCouriersQueueUseCaseProvider;

            private Provider<PostFinishAdminAssignmentUseCase>
                    postFinishAdminAssignmentUseCaseProvider;

            private Provider<ResponsibleAssignmentViewModel> responsibleAssignmentViewModelProvider;

            private Provider<ProductSearchViewModel> productSearchViewModelProvider;

            /**
             * Logout use case provider. Its type lives in the application's own domain package
             * rather than in a feature package.
             */
            private Provider<RequestLogoutUseCase> requestLogoutUseCaseProvider;

            /**
             * Hub picking consolidation providers for the put, get and post operations, plus
             * posting bags, followed by the hub picking view model that sits at the centre of this
             * activity component.
             */
            private Provider<PutPickingConsolidationUseCase> putPickingConsolidationUseCaseProvider;

            private Provider<GetPickingConsolidationUseCase>
                    getPickingConsolidationUseCaseProvider;

            private Provider<PostPickingConsolidationUseCase>
                    postPickingConsolidationUseCaseProvider;

            private Provider<PostHubPickingBagsUseCase> postHubPickingBagsUseCaseProvider;

            private Provider<HubPickingViewModel> hubPickingViewModelProvider;

            /**
             * Shift view model and user mediator providers. UserMediatorImpl is a concrete class,
             * not an interface, so whatever this Provider returns has exactly that type.
             */
            private Provider<UserShiftViewModel> userShiftViewModelProvider;

            private Provider<UserMediatorImpl> userMediatorImplProvider;

            /**
             * Shipping providers for finishing a task, finishing a group and reordering a group,
             * followed by the shipping task view model.
             */
            private Provider<PostShippingTaskFinishUseCase> postShippingTaskFinishUseCaseProvider;

            private Provider<PostShippingGroupFinishUseCase>
                    postShippingGroupFinishUseCaseProvider;

            private Provider<PostShippingGroupReorderUseCase>
                    postShippingGroupReorderUseCaseProvider;

            private Provider<ShippingTaskViewModel> shippingTaskViewModelProvider;

            /**
             * Shared by all six factory methods below. Each adapter and each presenter calls get()
             * once, so building one presenter makes two get() calls on this field. Whether those
             * two calls return the same ImageLoader depends on how the Provider is scoped.
             */
            private Provider<ImageLoader> provideDefaultImageLoaderProvider;

            /**
             * Builds a new EditOrderAdapter on every call and caches nothing, so two calls produce
             * two distinct adapters, each built from its own get() on the ImageLoader provider.
             */
            private EditOrderAdapter getEditOrderAdapter() {
                return new EditOrderAdapter(provideDefaultImageLoaderProvider.get());
            }

            /**
             * Gives each presenter its own freshly built adapter rather than a shared one. Java
             * evaluates arguments left to right: first the adapter, with its ImageLoader get(),
             * then the presenter's ImageLoader get(), then Analytics get(). If a provider field is
             * null, the NullPointerException comes from whichever of these steps reaches it first.
             */
            private EditOrderFragmentPresenter getEditOrderFragmentPresenter() {
                return new EditOrderFragmentPresenter(
                        getEditOrderAdapter(),
                        provideDefaultImageLoaderProvider.get(),
                        provideAnalyticsProvider.get());
            }

            /**
             * Builds a new boxing adapter per call from the shared ImageLoader provider. The only
             * caller shown is the boxing presenter factory just below.
             */
            private HubPickingBoxingFragmentAdapter getHubPickingBoxingFragmentAdapter() {
                return new HubPickingBoxingFragmentAdapter(provideDefaultImageLoaderProvider.get());
            }

            /**
             * Follows the same pattern as the edit-order presenter: a fresh boxing adapter, an
             * ImageLoader and Analytics. Calling this twice builds two presenters with two
             * separate adapters, while whether their ImageLoader and Analytics objects are shared
             * depends on the providers.
             */
            private HubPickingBoxingFragmentPresenter getHubPickingBoxingFragmentPresenter() {
                return new HubPickingBoxingFragmentPresenter(
                        getHubPickingBoxingFragmentAdapter(),
                        provideDefaultImageLoaderProvider.get(),
                        provideAnalyticsProvider.get());
            }

            /**
             * Builds a new bag adapter per call. Like the other adapters, it receives its
             * ImageLoader through get() at construction time, not a Provider, so it cannot obtain
             * a different loader later.
             */
            private HubPickingBagFragmentAdapter getHubPickingBagFragmentAdapter() {
                return new HubPickingBagFragmentAdapter(provideDefaultImageLoaderProvider.get());
            }

            /**
             * Assembles the bag presenter from a fresh bag adapter, an ImageLoader and Analytics,
             * in that order. It depends on both provideDefaultImageLoaderProvider in this class
             * and provideAnalyticsProvider in the outer DaggerAppComponent, so both must be
             * assigned before it is called.
             */
            private HubPickingBagFragmentPresenter getHubPickingBagFragmentPresenter() {
                return new HubPickingBagFragmentPresenter(
                        getHubPickingBagFragmentAdapter(),
                        provideDefaultImageLoaderProvider.get(),
                        provideAnalyticsProvider.get());
            }
        }
    }
}
