/*
 * Builds the adapters, presenter and view model factory that inventory screens are made from,
 * using javax.inject Provider objects and Dagger's MapBuilder. The outer class holds two
 * SimpleDateFormat providers and an Analytics provider. UserComponentImpl and the
 * InventoryActivityComponentImpl inside it are non-static inner classes, so the innermost one
 * reads those outer fields directly and can only exist inside a user component, which in turn
 * exists inside an app component. The innermost class keeps Provider fields for use cases, an
 * image loader and view models. Its helpers resolve some providers into adapters and a presenter,
 * and pass others on as a class-to-provider map for a ViewModelFactory.
 */
package app.obvorio.hive.di.component;

import androidx.lifecycle.ViewModel;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.core_di.factory.ViewModelFactory;
import app.obvorio.coreui.interfaces.ImageLoader;
import app.obvorio.feature_shift.presentation.viewmodel.UserShiftViewModel;
import app.obvorio.featureorder.domain.usecase.admin.RefuseOrderAdminUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.PostStartDeliveryTaskUseCase;
import app.obvorio.featureorder.domain.usecase.hub_picking.PostPickingConsolidationUseCase;
import app.obvorio.featureorder.domain.usecase.hub_picking.PutPickingConsolidationUseCase;
import app.obvorio.featureorder.domain.usecase.order.PostOversizedProductUseCase;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderItemWeightingPickedUseCase;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderMarkedPickedUseCase;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderOversizedPickedUseCase;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderPackagePickedUseCase;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderPromoPickedUseCase;
import app.obvorio.featureorder.domain.usecase.shipping.PostShippingGroupFinishUseCase;
import app.obvorio.featureorder.domain.usecase.shipping.PostShippingGroupReorderUseCase;
import app.obvorio.featureorder.domain.usecase.shipping.PostShippingTaskFinishUseCase;
import app.obvorio.featureorder.domain.usecase.task.PostOrderTaskItemDeleteUseCase;
import app.obvorio.featureorder.domain.usecase.task.PostOrderTaskItemEditUseCase;
import app.obvorio.featureorder.domain.usecase.task.RequestCustomerCommunicationUseCase;
import app.obvorio.featureorder.domain.usecase.task.StartOrderTaskUseCase;
import app.obvorio.featureorder.presentation.viewmodel.AdminTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.DeliveryTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.HubPickingViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PackagePickingTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PackageUnpackTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PickingTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.ShippingTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.UnpackTaskViewModel;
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
import dagger.internal.MapBuilder;

import java.text.SimpleDateFormat;
import java.util.Map;

import javax.inject.Provider;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.PutAdminAssignmentsUseCase;
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.AdminAssignmentViewModel;
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.CreateAssignmentViewModel;
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.ResponsibleAssignmentViewModel;
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel;
import ru.calvotor.darkstore.featureinventory.di.component.InventoryActivityComponent;
import ru.calvotor.darkstore.featureinventory.di.module.InventoryActivityModule;
import ru.calvotor.darkstore.featureinventory.domain.datastate.InventoryDataState;
import ru.calvotor.darkstore.featureinventory.domain.usecase.PostOutOfStockProductUseCase;
import ru.calvotor.darkstore.featureinventory.domain.usecase.PostPieceProductInCustomInventoryTaskUseCase;
import ru.calvotor.darkstore.featureinventory.domain.usecase.PostWeightProductInCustomInventoryTaskUseCase;
import ru.calvotor.darkstore.featureinventory.domain.usecase.RemoveProductFromCustomInventoryTaskUseCase;
import ru.calvotor.darkstore.featureinventory.domain.usecase.StartCustomInventoryTaskUseCase;
import ru.calvotor.darkstore.featureinventory.presentation.adapter.InventoryDiscrepancyAdapter;
import ru.calvotor.darkstore.featureinventory.presentation.adapter.InventoryInfoAdapter;
import ru.calvotor.darkstore.featureinventory.presentation.adapter.InventoryTaskAdapter;
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryActivityViewModel;
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryDiscrepancyViewModel;
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryInfoViewModel;
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryProductViewModel;
import ru.calvotor.darkstore.featureinventory.presentation.viewmodel.InventoryTaskFragmentViewModel;
import ru.calvotor.darkstore.featureproducts.domain.usecase.PostProductByFilterUseCase;
import ru.calvotor.darkstore.featureproducts.presentation.adapter.ProductListAdapter;
import ru.calvotor.darkstore.featureproducts.presentation.adapter.ProductWeightManualEditFragmentAdapter;
import ru.calvotor.darkstore.featureproducts.presentation.presenter.ProductWeightManualEditFragmentPresenter;
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel;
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
 * Root component whose provider fields are shared, through inner-class access, with every nested
 * component instance created from it.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Both formatter providers have the same type, so only their field names tell them apart; they
     * are handed to InventoryInfoAdapter as providers, not as formatter values.
     */
    private Provider<SimpleDateFormat> provideDefaultTimeFormatterProvider;
    private Provider<SimpleDateFormat> provideMonthNamedFormatterProvider;

    /**
     * Resolved once per presenter in getProductWeightManualEditFragmentPresenter, so each
     * presenter keeps the Analytics instance it got at construction.
     */
    private Provider<Analytics> provideAnalyticsProvider;

    /**
     * Non-static, so each instance carries a hidden reference to the DaggerAppComponent that
     * created it, and code nested inside can read that outer instance's fields.
     */
    private final class UserComponentImpl implements UserComponent {

        /**
         * Inner class of UserComponentImpl that reads the app-level formatter and analytics
         * providers straight from the outermost instance. It builds inventory adapters, the
         * weight-edit presenter and the ViewModelFactory from its own provider fields.
         */
        private final class InventoryActivityComponentImpl implements InventoryActivityComponent {

            private Provider<PutPickingConsolidationUseCase> putPickingConsolidationUseCaseProvider;
            private Provider<PostPickingConsolidationUseCase> postPickingConsolidationUseCaseProvider;
            private Provider<PostProductByFilterUseCase> postProductByFilterUseCaseProvider;
            private Provider<PostOutOfStockProductUseCase> postOutOfStockProductUseCaseProvider;
            private Provider<PostPieceProductInCustomInventoryTaskUseCase> postPieceProductInCustomInventoryTaskUseCaseProvider;
            private Provider<PostWeightProductInCustomInventoryTaskUseCase> postWeightProductInCustomInventoryTaskUseCaseProvider;
            private Provider<RemoveProductFromCustomInventoryTaskUseCase> removeProductFromCustomInventoryTaskUseCaseProvider;

            private Provider<InventoryDataState> provideInventoryDataStateProvider;
            private Provider<RequestLogoutUseCase> requestLogoutUseCaseProvider;
            private Provider<UserMediatorImpl> userMediatorImplProvider;
            private Provider<ProductListAdapter> productListAdapterProvider;
            private Provider<StartCustomInventoryTaskUseCase> startCustomInventoryTaskUseCaseProvider;

            /**
             * These five inventory view model providers are the last five entries put into the
             * view model map, after the twenty order, supply, write-off, assignment, product and
             * courier entries.
             */
            private Provider<InventoryActivityViewModel> inventoryActivityViewModelProvider;
            private Provider<InventoryDiscrepancyViewModel> inventoryDiscrepancyViewModelProvider;
            private Provider<InventoryInfoViewModel> inventoryInfoViewModelProvider;
            private Provider<InventoryProductViewModel> inventoryProductViewModelProvider;
            private Provider<InventoryTaskFragmentViewModel> inventoryTaskFragmentViewModelProvider;
            private final InventoryActivityModule inventoryActivityModule;

            /**
             * Registered in the view model map under FreeCouriersViewModel.class, between
             * ProductSearchViewModel and InventoryActivityViewModel.
             */
            private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

            /**
             * From here the fields mix view model and use case providers. Only the view model
             * providers are read in this class, each as a value in the map that
             * getMapOfClassOfAndProviderOfViewModel builds.
             */
            private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;
            private Provider<AdminTaskViewModel> adminTaskViewModelProvider;
            private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;
            private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;
            private Provider<HubPickingViewModel> hubPickingViewModelProvider;
            private Provider<PackagePickingTaskViewModel> packagePickingTaskViewModelProvider;
            private Provider<PackageUnpackTaskViewModel> packageUnpackTaskViewModelProvider;
            private Provider<PickingTaskViewModel> pickingTaskViewModelProvider;
            private Provider<PostOrderItemWeightingPickedUseCase> postOrderItemWeightingPickedUseCaseProvider;
            private Provider<PostOrderMarkedPickedUseCase> postOrderMarkedPickedUseCaseProvider;
            private Provider<PostOrderOversizedPickedUseCase> postOrderOversizedPickedUseCaseProvider;
            private Provider<PostOrderPackagePickedUseCase> postOrderPackagePickedUseCaseProvider;
            private Provider<PostOrderPromoPickedUseCase> postOrderPromoPickedUseCaseProvider;
            private Provider<PostOrderTaskItemDeleteUseCase> postOrderTaskItemDeleteUseCaseProvider;
            private Provider<PostOrderTaskItemEditUseCase> postOrderTaskItemEditUseCaseProvider;
            private Provider<PostOversizedProductUseCase> postOversizedProductUseCaseProvider;
            private Provider<PostProductByBarcodeUseCase> postProductByBarcodeUseCaseProvider;
            private Provider<PostProductRecordAcceptUseCase> postProductRecordAcceptUseCaseProvider;
            private Provider<PostProductRecordPartAddUseCase> postProductRecordPartAddUseCaseProvider;
            private Provider<PostProductRecordPartDeleteUseCase> postProductRecordPartDeleteUseCaseProvider;
            private Provider<PostProductRecordPartUpdateDatesUseCase> postProductRecordPartUpdateDatesUseCaseProvider;
            private Provider<PostProductRecordPartUpdateQuantityUseCase> postProductRecordPartUpdateQuantityUseCaseProvider;
            private Provider<PostProductsByFilterUseCase> postProductsByFilterUseCaseProvider;
            private Provider<PostShippingGroupFinishUseCase> postShippingGroupFinishUseCaseProvider;
            private Provider<PostShippingGroupReorderUseCase> postShippingGroupReorderUseCaseProvider;
            private Provider<PostShippingTaskFinishUseCase> postShippingTaskFinishUseCaseProvider;
            private Provider<PostStartDeliveryTaskUseCase> postStartDeliveryTaskUseCaseProvider;
            private Provider<PostSupplyPackageAcceptUseCase> postSupplyPackageAcceptUseCaseProvider;
            private Provider<PostSupplyPackageCancelUseCase> postSupplyPackageCancelUseCaseProvider;
            private Provider<PostSupplyProductDefectUseCase> postSupplyProductDefectUseCaseProvider;
            private Provider<PostSupplyRecordCancelUseCase> postSupplyRecordCancelUseCaseProvider;
            private Provider<PostSupplyTaskAddProductUseCase> postSupplyTaskAddProductUseCaseProvider;
            private Provider<PostSupplyTaskCancelUseCase> postSupplyTaskCancelUseCaseProvider;
            private Provider<PostSupplyTaskDocumentReasonUseCase> postSupplyTaskDocumentReasonUseCaseProvider;
            private Provider<PostSupplyTaskFindUseCase> postSupplyTaskFindUseCaseProvider;
            private Provider<PostSupplyTaskFinishUseCase> postSupplyTaskFinishUseCaseProvider;
            private Provider<PostSupplyTaskReopenUseCase> postSupplyTaskReopenUseCaseProvider;
            private Provider<PostSupplyTaskStartUseCase> postSupplyTaskStartUseCaseProvider;
            private Provider<PostWriteOffCancelTaskUseCase> postWriteOffCancelTaskUseCaseProvider;
            private Provider<PostWriteOffCustomProductPieceUseCase> postWriteOffCustomProductPieceUseCaseProvider;
            private Provider<PostWriteOffCustomProductWeightUseCase> postWriteOffCustomProductWeightUseCaseProvider;
            private Provider<PostWriteOffCustomUseCase> postWriteOffCustomUseCaseProvider;
            private Provider<PostWriteOffFrovProductPieceUseCase> postWriteOffFrovProductPieceUseCaseProvider;
            private Provider<PostWriteOffProductPieceUseCase> postWriteOffProductPieceUseCaseProvider;
            private Provider<PostWriteOffTaskFinishUseCase> postWriteOffTaskFinishUseCaseProvider;
            private Provider<PostWriteOffTaskStartUseCase> postWriteOffTaskStartUseCaseProvider;
            private Provider<PostWriteOffWeightProductStocksCheckUseCase> postWriteOffWeightProductStocksCheckUseCaseProvider;
            private Provider<ProductSearchViewModel> productSearchViewModelProvider;
            /**
             * The single image loader source for both getInventoryDiscrepancyAdapter and
             * getInventoryTaskAdapter. Each of those calls get() once when it builds an adapter.
             */
            private Provider<ImageLoader> provideDefaultImageLoaderProvider;
            private Provider<PutAdminAssignmentsUseCase> putAdminAssignmentsUseCaseProvider;
            private Provider<RecognizeBarcodePluUseCase> recognizeBarcodePluUseCaseProvider;
            private Provider<RefuseOrderAdminUseCase> refuseOrderAdminUseCaseProvider;
            private Provider<RequestCustomerCommunicationUseCase> requestCustomerCommunicationUseCaseProvider;
            private Provider<ResponsibleAssignmentViewModel> responsibleAssignmentViewModelProvider;
            private Provider<ShippingTaskViewModel> shippingTaskViewModelProvider;
            private Provider<StartOrderTaskUseCase> startOrderTaskUseCaseProvider;
            private Provider<SupplyHistoryViewModel> supplyHistoryViewModelProvider;
            private Provider<SupplyListViewModel> supplyListViewModelProvider;
            private Provider<SupplyTaskViewModel> supplyTaskViewModelProvider;
            private Provider<UnpackTaskViewModel> unpackTaskViewModelProvider;
            private Provider<UserShiftViewModel> userShiftViewModelProvider;
            private Provider<WriteOffDeleteProductUseCase> writeOffDeleteProductUseCaseProvider;
            private Provider<WriteOffProductViewModel> writeOffProductViewModelProvider;
            private Provider<WriteOffTaskListViewModel> writeOffTaskListViewModelProvider;
            private Provider<WriteOffTaskViewModel> writeOffTaskViewModelProvider;

            /**
             * Returns a fresh InventoryDiscrepancyAdapter on every call; nothing here caches the
             * adapter, so two callers get two separate adapters.
             */
            private InventoryDiscrepancyAdapter getInventoryDiscrepancyAdapter() {
                // The ImageLoader is resolved at construction, so the adapter holds that one
                // instance for its lifetime. Whether two adapters share an instance depends on
                // what the provider returns from get().
                return new InventoryDiscrepancyAdapter(
                        provideDefaultImageLoaderProvider.get()
                );
            }

            /**
             * Returns a new InventoryInfoAdapter wired to both date formatter providers from the
             * outermost component.
             */
            private InventoryInfoAdapter getInventoryInfoAdapter() {
                // The providers themselves are passed, not their get() results, so the adapter
                // decides when to obtain a formatter. Both arguments are
                // Provider<SimpleDateFormat>, so swapping them would still compile but would give
                // the adapter the wrong formatter in each slot. The month-named one must stay
                // first.
                return new InventoryInfoAdapter(
                        provideMonthNamedFormatterProvider,
                        provideDefaultTimeFormatterProvider
                );
            }

            /**
             * Built the same way as the discrepancy adapter: a new adapter per call, holding the
             * ImageLoader resolved from provideDefaultImageLoaderProvider at that moment.
             */
            private InventoryTaskAdapter getInventoryTaskAdapter() {
                return new InventoryTaskAdapter(
                        provideDefaultImageLoaderProvider.get()
                );
            }

            // Maps each ViewModel class to its provider
            private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
                // The size hint 25 matches the 25 put calls that follow. Each (Provider) raw cast
                // is needed because a Provider<PickingTaskViewModel> is not a Provider<ViewModel>
                // under Java generics, and the raw type lets it be stored anyway. Values are
                // providers, so no view model is created while the map is built. Each field's
                // current value is captured when this runs, so every provider field read here must
                // already be set. A new map is built on every call. If the same class were put
                // twice, the later put would replace the earlier entry.
                return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(25).put(PickingTaskViewModel.class, (Provider) pickingTaskViewModelProvider).put(DeliveryTaskViewModel.class, (Provider) deliveryTaskViewModelProvider).put(UnpackTaskViewModel.class, (Provider) unpackTaskViewModelProvider).put(AdminTaskViewModel.class, (Provider) adminTaskViewModelProvider).put(UserShiftViewModel.class, (Provider) userShiftViewModelProvider).put(SupplyTaskViewModel.class, (Provider) supplyTaskViewModelProvider).put(SupplyListViewModel.class, (Provider) supplyListViewModelProvider).put(SupplyHistoryViewModel.class, (Provider) supplyHistoryViewModelProvider).put(HubPickingViewModel.class, (Provider) hubPickingViewModelProvider).put(PackagePickingTaskViewModel.class, (Provider) packagePickingTaskViewModelProvider).put(PackageUnpackTaskViewModel.class, (Provider) packageUnpackTaskViewModelProvider).put(ShippingTaskViewModel.class, (Provider) shippingTaskViewModelProvider).put(WriteOffTaskListViewModel.class, (Provider) writeOffTaskListViewModelProvider).put(WriteOffTaskViewModel.class, (Provider) writeOffTaskViewModelProvider).put(WriteOffProductViewModel.class, (Provider) writeOffProductViewModelProvider).put(CreateAssignmentViewModel.class, (Provider) createAssignmentViewModelProvider).put(AdminAssignmentViewModel.class, (Provider) adminAssignmentViewModelProvider).put(ResponsibleAssignmentViewModel.class, (Provider) responsibleAssignmentViewModelProvider).put(ProductSearchViewModel.class, (Provider) productSearchViewModelProvider).put(FreeCouriersViewModel.class, (Provider) freeCouriersViewModelProvider).put(InventoryActivityViewModel.class, (Provider) inventoryActivityViewModelProvider).put(InventoryDiscrepancyViewModel.class, (Provider) inventoryDiscrepancyViewModelProvider).put(InventoryInfoViewModel.class, (Provider) inventoryInfoViewModelProvider).put(InventoryProductViewModel.class, (Provider) inventoryProductViewModelProvider).put(InventoryTaskFragmentViewModel.class, (Provider) inventoryTaskFragmentViewModelProvider).build();
            }

            /**
             * Returns a new presenter per call, each with its own
             * ProductWeightManualEditFragmentAdapter, which takes no dependencies.
             */
            private ProductWeightManualEditFragmentPresenter getProductWeightManualEditFragmentPresenter() {
                // Analytics is resolved here, once per presenter, from the outermost component's
                // provider, unlike the info adapter, which receives providers unresolved.
                return new ProductWeightManualEditFragmentPresenter(
                        new ProductWeightManualEditFragmentAdapter(),
                        provideAnalyticsProvider.get()
                );
            }

            /**
             * Each call builds a fresh class-to-provider map and a new ViewModelFactory around it.
             * Callers that ask twice get two factories over equal but separate maps. Only the 25
             * view model classes put in that map have an entry, so a class outside that set has no
             * provider in the factory's map.
             */
            private ViewModelFactory getViewModelFactory() {
                return new ViewModelFactory(
                        getMapOfClassOfAndProviderOfViewModel()
                );
            }
        }
    }
}
