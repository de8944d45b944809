/*
 * Builds the objects that the supply-task activity's screens use, using Dagger providers. The
 * top-level component holds application-wide providers for analytics and a month-name date
 * formatter. The user component and the supply-task activity component are non-static inner
 * classes, so each activity component belongs to one user component and one top-level component,
 * and it can reach the outer fields through DaggerAppComponent.this. The activity component keeps
 * one provider per view model, use case and shared helper, and private factory methods call those
 * providers to assemble presenters, adapters and a ViewModelFactory. Each factory method builds
 * new presenter and adapter objects on every call, and a factory method that needs an adapter
 * calls the adapter's factory method itself.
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
import app.obvorio.featuresupply.di.component.SupplyTaskActivityComponent;
import app.obvorio.featuresupply.di.module.SupplyTaskActivityModule;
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
import app.obvorio.featuresupply.domain.usecase.PostSupplyTaskDiscrepancyUseCase;
import app.obvorio.featuresupply.domain.usecase.PostSupplyTaskDocumentReasonUseCase;
import app.obvorio.featuresupply.domain.usecase.PostSupplyTaskFindUseCase;
import app.obvorio.featuresupply.domain.usecase.PostSupplyTaskFinishUseCase;
import app.obvorio.featuresupply.domain.usecase.PostSupplyTaskReopenUseCase;
import app.obvorio.featuresupply.domain.usecase.PostSupplyTaskStartUseCase;
import app.obvorio.featuresupply.domain.usecase.RecognizeBarcodePluUseCase;
import app.obvorio.featuresupply.presentation.adapter.GoodsRecordFragmentAdapter;
import app.obvorio.featuresupply.presentation.adapter.SupplyDiscrepancyAdapter;
import app.obvorio.featuresupply.presentation.adapter.SupplyGoodsDefectAdapter;
import app.obvorio.featuresupply.presentation.adapter.SupplyGoodsRecordWeightFragmentAdapter;
import app.obvorio.featuresupply.presentation.adapter.SupplyInfoAdapter;
import app.obvorio.featuresupply.presentation.adapter.SupplyTaskFragmentAdapter;
import app.obvorio.featuresupply.presentation.presenter.SupplyDefectFragmentPresenter;
import app.obvorio.featuresupply.presentation.presenter.SupplyDefectReasonFragmentPresenter;
import app.obvorio.featuresupply.presentation.presenter.SupplyDiscrepancyFragmentPresenter;
import app.obvorio.featuresupply.presentation.presenter.SupplyGoodsDefectFragmentPresenter;
import app.obvorio.featuresupply.presentation.presenter.SupplyGoodsRecordFragmentPresenter;
import app.obvorio.featuresupply.presentation.presenter.SupplyGoodsRecordWeightFragmentPresenter;
import app.obvorio.featuresupply.presentation.presenter.SupplyInfoFragmentPresenter;
import app.obvorio.featuresupply.presentation.presenter.SupplyOversizeFragmentPresenter;
import app.obvorio.featuresupply.presentation.presenter.SupplyTaskFragmentPresenter;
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
import ru.calvotor.darkstore.featureinventory.domain.usecase.StartCustomInventoryTaskUseCase;
import ru.calvotor.darkstore.featureproducts.domain.usecase.PostProductByFilterUseCase;
import ru.calvotor.darkstore.featureproducts.presentation.adapter.ProductListAdapter;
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
 * Root of the graph, reached through the AppComponent interface. Its two provider fields are read
 * by the doubly nested activity component, so they must be set before that component's factory
 * methods are called.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Shared with inner components, which call get() on each use. Whether repeated calls return
     * one Analytics object depends on how this provider is bound.
     */
    private Provider<Analytics> provideAnalyticsProvider;

    /**
     * Handed to SupplyInfoAdapter as a provider rather than as a formatter, so the adapter decides
     * when to call get().
     */
    private Provider<SimpleDateFormat> provideMonthNamedFormatterProvider;

    /**
     * Inner (non-static) class, so each instance keeps a reference to its enclosing
     * DaggerAppComponent, and any component nested in it can read the root providers.
     */
    private final class UserComponentImpl implements UserComponent {

        /**
         * Serves the supply-task activity. It is also inner, so its methods reach the root's
         * analytics and formatter providers through DaggerAppComponent.this. Its own provider
         * fields cover view models and use cases from the order, supply, shift, assignment,
         * employee, product and write-off features.
         */
        private final class SupplyTaskActivityComponentImpl implements SupplyTaskActivityComponent {

            /**
             * View-model providers, each registered under its class in the map built by
             * getMapOfClassOfAndProviderOfViewModel. A field declared here but left out of that
             * map cannot be reached through the ViewModelFactory.
             */
            private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;
            private Provider<AdminTaskViewModel> adminTaskViewModelProvider;
            private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;
            private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;
            private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;
            private Provider<HubPickingViewModel> hubPickingViewModelProvider;
            private Provider<PackagePickingTaskViewModel> packagePickingTaskViewModelProvider;
            private Provider<PackageUnpackTaskViewModel> packageUnpackTaskViewModelProvider;
            private Provider<PickingTaskViewModel> pickingTaskViewModelProvider;
            /**
             * Use-case providers for order picking, task editing, shipping and delivery. Within
             * the methods of this class none of them is read; other providers declared here may
             * depend on them.
             */
            private Provider<PostOrderBoxPickedUseCase> postOrderBoxPickedUseCaseProvider;
            private Provider<PostOrderItemPickedNoBarcodeUseCase> postOrderItemPickedNoBarcodeUseCaseProvider;
            private Provider<PostOrderItemPickedUseCase> postOrderItemPickedUseCaseProvider;
            private Provider<PostOrderItemWeightingPickedUseCase> postOrderItemWeightingPickedUseCaseProvider;
            private Provider<PostOrderMarkedPickedUseCase> postOrderMarkedPickedUseCaseProvider;
            private Provider<PostOrderOversizedPickedUseCase> postOrderOversizedPickedUseCaseProvider;
            private Provider<PostOrderPackagePickedUseCase> postOrderPackagePickedUseCaseProvider;
            private Provider<PostOrderPromoPickedUseCase> postOrderPromoPickedUseCaseProvider;
            private Provider<PostOrderTaskItemDeleteUseCase> postOrderTaskItemDeleteUseCaseProvider;
            private Provider<PostOrderTaskItemEditUseCase> postOrderTaskItemEditUseCaseProvider;
            private Provider<PostOversizedProductUseCase> postOversizedProductUseCaseProvider;
            private Provider<PostPickingConsolidationUseCase> postPickingConsolidationUseCaseProvider;
            /**
             * Product-lookup use cases from the write-off and products features, kept next to the
             * supply feature's own PostProductsByFilterUseCase further down.
             */
            private Provider<PostProductByBarcodeUseCase> postProductByBarcodeUseCaseProvider;
            private Provider<PostProductByFilterUseCase> postProductByFilterUseCaseProvider;
            /**
             * Supply use-case providers. Of these, the methods of this class pass only
             * postSupplyTaskDiscrepancyUseCaseProvider on directly, and they pass it as a
             * provider, not as an instance.
             */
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
            private Provider<PostSupplyTaskDiscrepancyUseCase> postSupplyTaskDiscrepancyUseCaseProvider;
            private Provider<PostSupplyTaskDocumentReasonUseCase> postSupplyTaskDocumentReasonUseCaseProvider;
            private Provider<PostSupplyTaskFindUseCase> postSupplyTaskFindUseCaseProvider;
            private Provider<PostSupplyTaskFinishUseCase> postSupplyTaskFinishUseCaseProvider;
            private Provider<PostSupplyTaskReopenUseCase> postSupplyTaskReopenUseCaseProvider;
            private Provider<PostSupplyTaskStartUseCase> postSupplyTaskStartUseCaseProvider;
            /**
             * Write-off use-case providers. The write-off view models registered in the view-model
             * map can reach them only through their own providers.
             */
            private Provider<PostWriteOffCancelTaskUseCase> postWriteOffCancelTaskUseCaseProvider;
            private Provider<PostWriteOffCustomProductPieceUseCase> postWriteOffCustomProductPieceUseCaseProvider;
            private Provider<PostWriteOffCustomProductWeightUseCase> postWriteOffCustomProductWeightUseCaseProvider;
            private Provider<PostWriteOffCustomUseCase> postWriteOffCustomUseCaseProvider;
            private Provider<PostWriteOffFrovProductPieceUseCase> postWriteOffFrovProductPieceUseCaseProvider;
            private Provider<PostWriteOffProductPieceUseCase> postWriteOffProductPieceUseCaseProvider;
            private Provider<PostWriteOffTaskFinishUseCase> postWriteOffTaskFinishUseCaseProvider;
            private Provider<PostWriteOffTaskStartUseCase> postWriteOffTaskStartUseCaseProvider;
            private Provider<PostWriteOffWeightProductStocksCheckUseCase> postWriteOffWeightProductStocksCheckUseCaseProvider;
            /**
             * Adapter provider for the products feature. It is kept separate from the supply
             * adapters, which the methods below create directly with new.
             */
            private Provider<ProductListAdapter> productListAdapterProvider;
            private Provider<ProductSearchViewModel> productSearchViewModelProvider;
            /**
             * Image loader used by every method below that needs one. Each of those methods calls
             * get() again, so a presenter that also builds an adapter makes two calls; whether
             * both return the same loader depends on the binding.
             */
            private Provider<ImageLoader> provideDefaultImageLoaderProvider;
            private Provider<PutAdminAssignmentsUseCase> putAdminAssignmentsUseCaseProvider;
            private Provider<PutPickingConsolidationUseCase> putPickingConsolidationUseCaseProvider;
            private Provider<RecognizeBarcodePluUseCase> recognizeBarcodePluUseCaseProvider;
            private Provider<RefuseOrderAdminUseCase> refuseOrderAdminUseCaseProvider;
            private Provider<RequestCustomerCommunicationUseCase> requestCustomerCommunicationUseCaseProvider;
            private Provider<RequestLogoutUseCase> requestLogoutUseCaseProvider;
            private Provider<ResponsibleAssignmentViewModel> responsibleAssignmentViewModelProvider;
            private Provider<ShippingTaskViewModel> shippingTaskViewModelProvider;
            private Provider<StartCustomInventoryTaskUseCase> startCustomInventoryTaskUseCaseProvider;
            private Provider<StartOrderTaskUseCase> startOrderTaskUseCaseProvider;
            private Provider<SupplyHistoryViewModel> supplyHistoryViewModelProvider;
            private Provider<SupplyListViewModel> supplyListViewModelProvider;
            private Provider<SupplyTaskViewModel> supplyTaskViewModelProvider;
            private Provider<UnpackTaskViewModel> unpackTaskViewModelProvider;
            /**
             * Providers for the user mediator and the shift view model. The shift view model is
             * the one view model here that comes from the shift feature.
             */
            private Provider<UserMediatorImpl> userMediatorImplProvider;
            private Provider<UserShiftViewModel> userShiftViewModelProvider;
            private Provider<WriteOffDeleteProductUseCase> writeOffDeleteProductUseCaseProvider;
            private Provider<WriteOffProductViewModel> writeOffProductViewModelProvider;
            private Provider<WriteOffTaskListViewModel> writeOffTaskListViewModelProvider;
            private Provider<WriteOffTaskViewModel> writeOffTaskViewModelProvider;
            /**
             * Module object for this activity component. It is final, so it stays fixed once the
             * component exists.
             */
            private final SupplyTaskActivityModule supplyTaskActivityModule;

            /**
             * Returns a new map from each of 20 view-model classes to its provider, built on every
             * call. The expected size of 20 passed to the builder matches the 20 put calls. If an
             * entry is added, both need to change together so that the builder's size hint stays
             * right. Each provider is cast to a raw Provider because generics are invariant:
             * Provider<PickingTaskViewModel> cannot be assigned to Provider<ViewModel>. The raw
             * cast is what makes the put call compile, and the providers still produce the
             * expected concrete types. No view model is created here; each is created only when a
             * caller calls get() on its provider.
             */
            private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
                return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20).put(PickingTaskViewModel.class, (Provider) pickingTaskViewModelProvider).put(DeliveryTaskViewModel.class, (Provider) deliveryTaskViewModelProvider).put(UnpackTaskViewModel.class, (Provider) unpackTaskViewModelProvider).put(AdminTaskViewModel.class, (Provider) adminTaskViewModelProvider).put(UserShiftViewModel.class, (Provider) userShiftViewModelProvider).put(SupplyTaskViewModel.class, (Provider) supplyTaskViewModelProvider).put(SupplyListViewModel.class, (Provider) supplyListViewModelProvider).put(SupplyHistoryViewModel.class, (Provider) supplyHistoryViewModelProvider).put(HubPickingViewModel.class, (Provider) hubPickingViewModelProvider).put(PackagePickingTaskViewModel.class, (Provider) packagePickingTaskViewModelProvider).put(PackageUnpackTaskViewModel.class, (Provider) packageUnpackTaskViewModelProvider).put(ShippingTaskViewModel.class, (Provider) shippingTaskViewModelProvider).put(WriteOffTaskListViewModel.class, (Provider) writeOffTaskListViewModelProvider).put(WriteOffTaskViewModel.class, (Provider) writeOffTaskViewModelProvider).put(WriteOffProductViewModel.class, (Provider) writeOffProductViewModelProvider).put(CreateAssignmentViewModel.class, (Provider) createAssignmentViewModelProvider).put(AdminAssignmentViewModel.class, (Provider) adminAssignmentViewModelProvider).put(ResponsibleAssignmentViewModel.class, (Provider) responsibleAssignmentViewModelProvider).put(ProductSearchViewModel.class, (Provider) productSearchViewModelProvider).put(FreeCouriersViewModel.class, (Provider) freeCouriersViewModelProvider).build();
            }

            /**
             * Builds a new presenter. It gets a new SupplyTaskFragmentAdapter from
             * getSupplyTaskFragmentAdapter, which makes its own image-loader call, and then asks
             * the provider for a loader again for the presenter. The adapter is not shared with
             * any other presenter.
             */
            private SupplyDefectFragmentPresenter getSupplyDefectFragmentPresenter() {
                return new SupplyDefectFragmentPresenter(getSupplyTaskFragmentAdapter(), this.provideDefaultImageLoaderProvider.get());
            }

            /**
             * Built in the same way as the defect presenter: a new task adapter plus a separately
             * fetched image loader. Two reason-screen presenters never share an adapter instance.
             */
            private SupplyDefectReasonFragmentPresenter getSupplyDefectReasonFragmentPresenter() {
                return new SupplyDefectReasonFragmentPresenter(getSupplyTaskFragmentAdapter(), this.provideDefaultImageLoaderProvider.get());
            }

            /**
             * Creates a new discrepancy adapter on each call. The image loader is fetched here,
             * when the adapter is built.
             */
            private SupplyDiscrepancyAdapter getSupplyDiscrepancyAdapter() {
                return new SupplyDiscrepancyAdapter(this.provideDefaultImageLoaderProvider.get());
            }

            /**
             * The presenter receives the use-case provider itself, so the use case is obtained
             * only when the presenter calls get(). The presenter also gets a new adapter from
             * getSupplyDiscrepancyAdapter.
             */
            private SupplyDiscrepancyFragmentPresenter getSupplyDiscrepancyFragmentPresenter() {
                return new SupplyDiscrepancyFragmentPresenter(this.postSupplyTaskDiscrepancyUseCaseProvider, getSupplyDiscrepancyAdapter());
            }

            /**
             * The defect adapter is created directly with new, and it has no dependencies from the
             * graph.
             */
            private SupplyGoodsDefectFragmentPresenter getSupplyGoodsDefectFragmentPresenter() {
                return new SupplyGoodsDefectFragmentPresenter(new SupplyGoodsDefectAdapter());
            }

            /**
             * Gets a new GoodsRecordFragmentAdapter. The oversize presenter builds its own adapter
             * of the same type, so the two screens never share adapter state.
             */
            private SupplyGoodsRecordFragmentPresenter getSupplyGoodsRecordFragmentPresenter() {
                return new SupplyGoodsRecordFragmentPresenter(new GoodsRecordFragmentAdapter());
            }

            /**
             * Combines a new weight adapter with analytics read from the root component. The
             * analytics value is fetched once, when the presenter is built, and not each time the
             * presenter uses it.
             */
            private SupplyGoodsRecordWeightFragmentPresenter getSupplyGoodsRecordWeightFragmentPresenter() {
                return new SupplyGoodsRecordWeightFragmentPresenter(new SupplyGoodsRecordWeightFragmentAdapter(), (Analytics) DaggerAppComponent.this.provideAnalyticsProvider.get());
            }

            /**
             * Passes the root's formatter provider itself, so the adapter can call get() whenever
             * it needs to format a date, and not only when it is built.
             */
            private SupplyInfoAdapter getSupplyInfoAdapter() {
                return new SupplyInfoAdapter(DaggerAppComponent.this.provideMonthNamedFormatterProvider);
            }

            /**
             * Reads analytics from the root component and gets a new info adapter from
             * getSupplyInfoAdapter. That adapter keeps its own reference to the formatter
             * provider.
             */
            private SupplyInfoFragmentPresenter getSupplyInfoFragmentPresenter() {
                return new SupplyInfoFragmentPresenter((Analytics) DaggerAppComponent.this.provideAnalyticsProvider.get(), getSupplyInfoAdapter());
            }

            /**
             * Uses the same adapter type as the goods-record presenter but creates a separate
             * instance, so list contents shown on the oversize screen stay apart from the
             * goods-record screen.
             */
            private SupplyOversizeFragmentPresenter getSupplyOversizeFragmentPresenter() {
                return new SupplyOversizeFragmentPresenter(new GoodsRecordFragmentAdapter());
            }

            /**
             * Called by the defect, defect-reason and task presenter methods, so each of those
             * presenters gets its own adapter. Each call also makes one call to the image-loader
             * provider.
             */
            private SupplyTaskFragmentAdapter getSupplyTaskFragmentAdapter() {
                return new SupplyTaskFragmentAdapter(this.provideDefaultImageLoaderProvider.get());
            }

            /**
             * Has the same shape as the defect presenters: a new task adapter plus a second
             * image-loader call, both made at the moment the presenter is built.
             */
            private SupplyTaskFragmentPresenter getSupplyTaskFragmentPresenter() {
                return new SupplyTaskFragmentPresenter(getSupplyTaskFragmentAdapter(), this.provideDefaultImageLoaderProvider.get());
            }

            /**
             * Builds a new factory on each call, with a newly built class-to-provider map. No view
             * model is created until the factory requests one from a provider in that map.
             */
            private ViewModelFactory getViewModelFactory() {
                return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
            }
        }
    }
}
