/*
 * Wires dependency graphs with Dagger: an application-level component holds providers for a date
 * formatter and analytics, a user-scoped component nests inside it, and an activity-level
 * component for creating assignments nests inside that. The innermost component keeps one Provider
 * field per use case, adapter and view model, so an object is built only when its provider's get()
 * is called. Its getters build the adapter-and-presenter pairs for the two assignment-choosing
 * screens, and each presenter gets a new adapter from the matching adapter getter. It also builds
 * a ViewModelFactory backed by a map from view model class to provider, covering twenty view model
 * types. The nested classes are inner classes, so they read the enclosing components' provider
 * fields directly, and those fields must be set before any getter runs.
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
import ru.calvotor.darkstore.feature_assignment.di.component.CreateAssignmentActivityComponent;
import ru.calvotor.darkstore.feature_assignment.di.module.CreateAssignmentActivityModule;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.PutAdminAssignmentsUseCase;
import ru.calvotor.darkstore.feature_assignment.presentation.adapter.CreateAssignmentChooseResponsibleAdapter;
import ru.calvotor.darkstore.feature_assignment.presentation.adapter.CreateAssignmentChooseTaskAdapter;
import ru.calvotor.darkstore.feature_assignment.presentation.presenter.CreateAssignmentChooseResponsiblePresenter;
import ru.calvotor.darkstore.feature_assignment.presentation.presenter.CreateAssignmentChooseTaskPresenter;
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
 * Top of the graph; the two provider fields below are the only state shown at this level, and
 * every nested component instance created from this one reads them through its enclosing-instance
 * reference.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Holds a provider rather than a formatter, so consumers such as the assignment adapters
     * decide when and how often to call get(); whether repeated calls yield the same
     * SimpleDateFormat depends on how this provider was bound.
     */
    private Provider<SimpleDateFormat> provideFullTimeDateFormatterProvider;
    /**
     * Resolved at construction time by both presenter getters in the innermost component, each of
     * which calls get() before building its presenter.
     */
    private Provider<Analytics> provideAnalyticsProvider;

    /**
     * Non-static inner class, so each instance belongs to the DaggerAppComponent that created it
     * and reaches that component's provider fields through the implicit outer reference.
     */
    private final class UserComponentImpl implements UserComponent {

        /**
         * Also an inner class, one level deeper, so it sees the fields of both enclosing
         * instances; the getters below read provideFullTimeDateFormatterProvider and
         * provideAnalyticsProvider from the outermost component without qualifying them.
         */
        private final class CreateAssignmentActivityComponentImpl implements CreateAssignmentActivityComponent {
            /**
             * Final, so the module is fixed for the life of this component instance and cannot be
             * replaced after construction.
             */
            private final CreateAssignmentActivityModule createAssignmentActivityModule;

            /**
             * Resolved with get() each time the choose-task adapter is built, so that adapter
             * receives an ImageLoader instance rather than this provider.
             */
            private Provider<ImageLoader> provideDefaultImageLoaderProvider;
            /**
             * Use case providers from here through putAdminAssignmentsUseCaseProvider are held as
             * Provider fields, so no use case object exists until get() is called on its provider.
             */
            private Provider<RequestLogoutUseCase> requestLogoutUseCaseProvider;
            private Provider<UserMediatorImpl> userMediatorImplProvider;
            private Provider<StartOrderTaskUseCase> startOrderTaskUseCaseProvider;
            private Provider<PostOrderTaskItemEditUseCase> postOrderTaskItemEditUseCaseProvider;
            private Provider<PostOrderTaskItemDeleteUseCase> postOrderTaskItemDeleteUseCaseProvider;
            private Provider<PostProductByBarcodeUseCase> postProductByBarcodeUseCaseProvider;
            private Provider<PostProductByFilterUseCase> postProductByFilterUseCaseProvider;
            private Provider<PostProductsByFilterUseCase> postProductsByFilterUseCaseProvider;
            private Provider<PostOversizedProductUseCase> postOversizedProductUseCaseProvider;
            private Provider<PostProductRecordPartAddUseCase> postProductRecordPartAddUseCaseProvider;
            private Provider<PostProductRecordPartUpdateQuantityUseCase> postProductRecordPartUpdateQuantityUseCaseProvider;
            private Provider<PostProductRecordPartUpdateDatesUseCase> postProductRecordPartUpdateDatesUseCaseProvider;
            private Provider<PostProductRecordPartDeleteUseCase> postProductRecordPartDeleteUseCaseProvider;
            private Provider<PostProductRecordAcceptUseCase> postProductRecordAcceptUseCaseProvider;
            private Provider<PostStartDeliveryTaskUseCase> postStartDeliveryTaskUseCaseProvider;
            private Provider<PostShippingGroupReorderUseCase> postShippingGroupReorderUseCaseProvider;
            private Provider<PostShippingGroupFinishUseCase> postShippingGroupFinishUseCaseProvider;
            private Provider<PostShippingTaskFinishUseCase> postShippingTaskFinishUseCaseProvider;
            private Provider<RequestCustomerCommunicationUseCase> requestCustomerCommunicationUseCaseProvider;
            private Provider<PutPickingConsolidationUseCase> putPickingConsolidationUseCaseProvider;
            private Provider<PostPickingConsolidationUseCase> postPickingConsolidationUseCaseProvider;
            private Provider<RefuseOrderAdminUseCase> refuseOrderAdminUseCaseProvider;
            private Provider<PostWriteOffTaskStartUseCase> postWriteOffTaskStartUseCaseProvider;
            private Provider<PostWriteOffTaskFinishUseCase> postWriteOffTaskFinishUseCaseProvider;
            private Provider<PostWriteOffProductPieceUseCase> postWriteOffProductPieceUseCaseProvider;
            private Provider<PostWriteOffFrovProductPieceUseCase> postWriteOffFrovProductPieceUseCaseProvider;
            private Provider<PostWriteOffCustomProductPieceUseCase> postWriteOffCustomProductPieceUseCaseProvider;
            private Provider<PostWriteOffCustomProductWeightUseCase> postWriteOffCustomProductWeightUseCaseProvider;
            private Provider<PostWriteOffCustomUseCase> postWriteOffCustomUseCaseProvider;
            private Provider<PostWriteOffWeightProductStocksCheckUseCase> postWriteOffWeightProductStocksCheckUseCaseProvider;
            private Provider<WriteOffDeleteProductUseCase> writeOffDeleteProductUseCaseProvider;
            private Provider<PostWriteOffCancelTaskUseCase> postWriteOffCancelTaskUseCaseProvider;
            private Provider<RecognizeBarcodePluUseCase> recognizeBarcodePluUseCaseProvider;
            private Provider<StartCustomInventoryTaskUseCase> startCustomInventoryTaskUseCaseProvider;
            private Provider<PostSupplyTaskFinishUseCase> postSupplyTaskFinishUseCaseProvider;
            private Provider<PostSupplyTaskCancelUseCase> postSupplyTaskCancelUseCaseProvider;
            private Provider<PostSupplyTaskReopenUseCase> postSupplyTaskReopenUseCaseProvider;
            private Provider<PostSupplyTaskStartUseCase> postSupplyTaskStartUseCaseProvider;
            private Provider<PostSupplyTaskFindUseCase> postSupplyTaskFindUseCaseProvider;
            private Provider<PostSupplyTaskAddProductUseCase> postSupplyTaskAddProductUseCaseProvider;
            private Provider<PostSupplyProductDefectUseCase> postSupplyProductDefectUseCaseProvider;
            private Provider<PostSupplyRecordCancelUseCase> postSupplyRecordCancelUseCaseProvider;
            private Provider<PostSupplyPackageCancelUseCase> postSupplyPackageCancelUseCaseProvider;
            private Provider<PostSupplyTaskDocumentReasonUseCase> postSupplyTaskDocumentReasonUseCaseProvider;
            private Provider<PostSupplyPackageAcceptUseCase> postSupplyPackageAcceptUseCaseProvider;
            private Provider<PutAdminAssignmentsUseCase> putAdminAssignmentsUseCaseProvider;
            /**
             * Adapter provider kept alongside the view model providers; like them, it constructs
             * nothing until get() is called.
             */
            private Provider<ProductListAdapter> productListAdapterProvider;
            /**
             * View model providers from here to freeCouriersViewModelProvider are the values of
             * the factory map below, each under its own class key; a provider field added to this
             * list reaches the factory only if it is also put into that map.
             */
            private Provider<UserShiftViewModel> userShiftViewModelProvider;
            private Provider<PickingTaskViewModel> pickingTaskViewModelProvider;
            private Provider<UnpackTaskViewModel> unpackTaskViewModelProvider;
            private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;
            private Provider<AdminTaskViewModel> adminTaskViewModelProvider;
            private Provider<SupplyTaskViewModel> supplyTaskViewModelProvider;
            private Provider<SupplyListViewModel> supplyListViewModelProvider;
            private Provider<SupplyHistoryViewModel> supplyHistoryViewModelProvider;
            private Provider<HubPickingViewModel> hubPickingViewModelProvider;
            private Provider<PackagePickingTaskViewModel> packagePickingTaskViewModelProvider;
            private Provider<PackageUnpackTaskViewModel> packageUnpackTaskViewModelProvider;
            private Provider<ShippingTaskViewModel> shippingTaskViewModelProvider;
            private Provider<WriteOffTaskListViewModel> writeOffTaskListViewModelProvider;
            private Provider<WriteOffTaskViewModel> writeOffTaskViewModelProvider;
            private Provider<WriteOffProductViewModel> writeOffProductViewModelProvider;
            private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;
            private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;
            private Provider<ResponsibleAssignmentViewModel> responsibleAssignmentViewModelProvider;
            private Provider<ProductSearchViewModel> productSearchViewModelProvider;
            private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

            /**
             * Builds a new adapter on every call and passes it the formatter provider itself, not
             * a formatter, so this getter never calls get() and the adapter obtains a formatter
             * only when it asks for one.
             */
            private CreateAssignmentChooseResponsibleAdapter getCreateAssignmentChooseResponsibleAdapter() {
                return new CreateAssignmentChooseResponsibleAdapter(provideFullTimeDateFormatterProvider);
            }

            /**
             * Resolves Analytics now and builds a fresh adapter through
             * getCreateAssignmentChooseResponsibleAdapter, so two calls give two presenters that
             * share no adapter; provideAnalyticsProvider must already be assigned, or get() throws
             * NullPointerException.
             */
            private CreateAssignmentChooseResponsiblePresenter getCreateAssignmentChooseResponsiblePresenter() {
                return new CreateAssignmentChooseResponsiblePresenter(provideAnalyticsProvider.get(), getCreateAssignmentChooseResponsibleAdapter());
            }

            /**
             * Unlike the responsible adapter, this one also needs an image loader, which is
             * resolved here by get(), while the date formatter still goes in as a provider; each
             * call returns a new adapter.
             */
            private CreateAssignmentChooseTaskAdapter getCreateAssignmentChooseTaskAdapter() {
                return new CreateAssignmentChooseTaskAdapter(provideDefaultImageLoaderProvider.get(), provideFullTimeDateFormatterProvider);
            }

            /**
             * Same shape as the responsible presenter getter: Analytics is resolved at call time
             * and paired with a new adapter from getCreateAssignmentChooseTaskAdapter, so each
             * presenter has its own adapter and both depend on the outer analytics provider being
             * set.
             */
            private CreateAssignmentChooseTaskPresenter getCreateAssignmentChooseTaskPresenter() {
                return new CreateAssignmentChooseTaskPresenter(provideAnalyticsProvider.get(), getCreateAssignmentChooseTaskAdapter());
            }

            /**
             * Rebuilds the class-to-provider map on every call and wraps it in a new factory; the
             * map carries providers, not view models, so creating the factory builds no view model
             * and each one is made only when its provider's get() is called.
             */
            private ViewModelFactory getViewModelFactory() {
                return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
            }

            /**
             * Sizes the builder for 20 entries, matching the 20 put calls, e.g.
             * PickingTaskViewModel.class paired with pickingTaskViewModelProvider, and every key
             * is a distinct class. The raw (Provider) casts are needed because Java generics are
             * invariant: a Provider<PickingTaskViewModel> is not a Provider<ViewModel>, so the
             * typed value would not compile as a map value. The casts are unchecked, so pairing a
             * key with the wrong provider would surface only when that provider's result is used
             * as the keyed class. No get() runs while the map is built.
             */
            private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
                return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20).put(PickingTaskViewModel.class, (Provider) pickingTaskViewModelProvider).put(DeliveryTaskViewModel.class, (Provider) deliveryTaskViewModelProvider).put(UnpackTaskViewModel.class, (Provider) unpackTaskViewModelProvider).put(AdminTaskViewModel.class, (Provider) adminTaskViewModelProvider).put(UserShiftViewModel.class, (Provider) userShiftViewModelProvider).put(SupplyTaskViewModel.class, (Provider) supplyTaskViewModelProvider).put(SupplyListViewModel.class, (Provider) supplyListViewModelProvider).put(SupplyHistoryViewModel.class, (Provider) supplyHistoryViewModelProvider).put(HubPickingViewModel.class, (Provider) hubPickingViewModelProvider).put(PackagePickingTaskViewModel.class, (Provider) packagePickingTaskViewModelProvider).put(PackageUnpackTaskViewModel.class, (Provider) packageUnpackTaskViewModelProvider).put(ShippingTaskViewModel.class, (Provider) shippingTaskViewModelProvider).put(WriteOffTaskListViewModel.class, (Provider) writeOffTaskListViewModelProvider).put(WriteOffTaskViewModel.class, (Provider) writeOffTaskViewModelProvider).put(WriteOffProductViewModel.class, (Provider) writeOffProductViewModelProvider).put(CreateAssignmentViewModel.class, (Provider) createAssignmentViewModelProvider).put(AdminAssignmentViewModel.class, (Provider) adminAssignmentViewModelProvider).put(ResponsibleAssignmentViewModel.class, (Provider) responsibleAssignmentViewModelProvider).put(ProductSearchViewModel.class, (Provider) productSearchViewModelProvider).put(FreeCouriersViewModel.class, (Provider) freeCouriersViewModelProvider).build();
            }
        }
    }
}
