/*
 * Wires the application's objects in three nested levels: an application-wide component that holds
 * a theme-utilities provider, a per-user component, and a user-shift screen component inside that.
 * The innermost level keeps one provider field for each use case, adapter, image loader and view
 * model it deals with. From twenty of those fields it builds a map keyed by view-model class, so a
 * caller holding only a class can find the matching provider. It also builds the notification
 * settings adapter and presenter on demand, and both take theme utilities from the outermost
 * component's provider. The inner classes are non-static, so each inner instance reads the fields
 * of the enclosing instances it was created in, and all three levels share that outer state.
 */
package app.obvorio.hive.di.component;

import androidx.lifecycle.ViewModel;
import app.obvorio.coreui.interfaces.ImageLoader;
import app.obvorio.coreui.utils.ThemeUtils;
import app.obvorio.feature_shift.di.component.UserShiftFragmentComponent;
import app.obvorio.feature_shift.di.module.UserShiftFragmentModule;
import app.obvorio.feature_shift.domain.usecase.GetWarehouseListUseCase;
import app.obvorio.feature_shift.domain.usecase.LogoutUseCase;
import app.obvorio.feature_shift.domain.usecase.OpenShiftUseCase;
import app.obvorio.feature_shift.domain.usecase.UpdateUserSettingsUseCase;
import app.obvorio.feature_shift.presentation.adapter.NotificationSettingsAdapter;
import app.obvorio.feature_shift.presentation.presenter.NotificationSettingsPresenter;
import app.obvorio.feature_shift.presentation.viewmodel.UserShiftViewModel;
import app.obvorio.featureorder.domain.usecase.admin.RefuseOrderAdminUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.PostDeliveryRefuseUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.PostDeliveryReorderUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.PostFinishDeliveryTaskUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.PostFinishOrderDeliveryUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.PostStartDeliveryTaskUseCase;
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
import dagger.internal.MapBuilder;
import java.util.Map;

import javax.inject.Provider;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.PostFinishAdminAssignmentUseCase;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.PutAdminAssignmentsUseCase;
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.AdminAssignmentViewModel;
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.CreateAssignmentViewModel;
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.ResponsibleAssignmentViewModel;
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel;
import ru.calvotor.darkstore.featureinventory.domain.usecase.StartCustomInventoryTaskUseCase;
import ru.calvotor.darkstore.featureproducts.domain.usecase.PostProductByFilterUseCase;
import ru.calvotor.darkstore.featureproducts.presentation.adapter.ProductListAdapter;
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel;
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
 * Final, so it cannot be subclassed. Its one field is shared with every nested component instance
 * created through it, because those are non-static inner classes bound to this instance.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Read at call time, not captured: both notification methods below call get() on it while they
     * run, so it must be assigned before either is called. Each get() is a separate request, and
     * whether repeated calls return one shared ThemeUtils or new ones depends on how this provider
     * is built.
     */
    private Provider<ThemeUtils> provideThemeUtilsProvider;

    /**
     * Non-static inner class: an instance can only exist attached to a DaggerAppComponent, and its
     * code, along with everything nested in it, reads that enclosing instance's fields such as the
     * theme provider directly.
     */
    private final class UserComponentImpl implements UserComponent {
        /**
         * Nested one level deeper, so it sees the user component's state as well as the
         * application component's provider. Most of its body is provider fields. Twenty of them,
         * the view-model ones, feed the class-keyed map, and the theme provider from the outer
         * class feeds the notification adapter and presenter.
         */
        private final class UserShiftFragmentComponentImpl implements UserShiftFragmentComponent {
            /**
             * Final, so it is fixed for the lifetime of this component instance and every reader
             * sees the same module object.
             */
            private final UserShiftFragmentModule userShiftFragmentModule;

            /**
             * Builds a new map on every call rather than caching one. The map is new, but its
             * values are this component's shared provider fields, so maps built at different times
             * hold the same provider objects. The map stores each field's value as it is when put
             * runs, so reassigning a field afterwards does not change a map already built. A
             * lookup with a class that is not among the twenty keys returns null through Map.get.
             */
            private Map<Class<? extends ViewModel>, Provider<ViewModel>>
                    getMapOfClassOfAndProviderOfViewModel() {
                // The 20 given to newMapBuilder is the expected entry count and matches the twenty
                // put calls below, one per view model, so adding a view model means adding a put
                // and raising this number. Each raw (Provider) cast is needed because Java
                // generics are invariant: a Provider<PickingTaskViewModel> is not a
                // Provider<ViewModel>, even though it only yields PickingTaskViewModel objects.
                // The cast compiles with an unchecked warning and relies on each provider's type
                // argument matching its key class. Pairing a key with another class's provider
                // would still compile but return the wrong view model.
                return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>
                                newMapBuilder(20)
                        .put(PickingTaskViewModel.class, (Provider) pickingTaskViewModelProvider)
                        .put(DeliveryTaskViewModel.class, (Provider) deliveryTaskViewModelProvider)
                        .put(UnpackTaskViewModel.class, (Provider) unpackTaskViewModelProvider)
                        .put(AdminTaskViewModel.class, (Provider) adminTaskViewModelProvider)
                        .put(UserShiftViewModel.class, (Provider) userShiftViewModelProvider)
                        .put(SupplyTaskViewModel.class, (Provider) supplyTaskViewModelProvider)
                        .put(SupplyListViewModel.class, (Provider) supplyListViewModelProvider)
                        .put(SupplyHistoryViewModel.class, (Provider) supplyHistoryViewModelProvider)
                        .put(HubPickingViewModel.class, (Provider) hubPickingViewModelProvider)
                        .put(PackagePickingTaskViewModel.class, (Provider) packagePickingTaskViewModelProvider)
                        .put(PackageUnpackTaskViewModel.class, (Provider) packageUnpackTaskViewModelProvider)
                        .put(ShippingTaskViewModel.class, (Provider) shippingTaskViewModelProvider)
                        .put(WriteOffTaskListViewModel.class, (Provider) writeOffTaskListViewModelProvider)
                        .put(WriteOffTaskViewModel.class, (Provider) writeOffTaskViewModelProvider)
                        .put(WriteOffProductViewModel.class, (Provider) writeOffProductViewModelProvider)
                        .put(CreateAssignmentViewModel.class, (Provider) createAssignmentViewModelProvider)
                        .put(AdminAssignmentViewModel.class, (Provider) adminAssignmentViewModelProvider)
                        .put(ResponsibleAssignmentViewModel.class,
                                (Provider) responsibleAssignmentViewModelProvider)
                        .put(ProductSearchViewModel.class, (Provider) productSearchViewModelProvider)
                        .put(FreeCouriersViewModel.class, (Provider) freeCouriersViewModelProvider)
                        .build();
            }

            /**
             * Creates a new adapter on every call, so two presenters never share one. The adapter
             * gets whatever ThemeUtils the application-level provider returns at the moment of the
             * call.
             */
            private NotificationSettingsAdapter getNotificationSettingsAdapter() {
                return new NotificationSettingsAdapter(provideThemeUtilsProvider.get());
            }

            /**
             * Builds the presenter from a newly made adapter plus theme utilities. For example,
             * calling this twice gives two presenters, each with its own adapter, and makes four
             * get() calls on the theme provider in all: two per presenter, one inside
             * getNotificationSettingsAdapter and one here.
             */
            private NotificationSettingsPresenter getNotificationSettingsPresenter() {
                // Java evaluates arguments left to right, so the adapter, and its own theme
                // lookup, is created before this method's second get() call runs.
                return new NotificationSettingsPresenter(getNotificationSettingsAdapter(),
                        provideThemeUtilsProvider.get());
            }

            /**
             * Delivery use-case providers begin here and run through the finish-task field. Each
             * field holds a Provider rather than the use case itself, so nothing is obtained until
             * get() is called on it.
             */
            private Provider<PostStartDeliveryTaskUseCase>
                    postStartDeliveryTaskUseCaseProvider;

            private Provider<PostDeliveryRefuseUseCase>
                    postDeliveryRefuseUseCaseProvider;

            private Provider<PostDeliveryReorderUseCase>
                    postDeliveryReorderUseCaseProvider;

            private Provider<PostFinishOrderDeliveryUseCase>
                    postFinishOrderDeliveryUseCaseProvider;

            private Provider<PostFinishDeliveryTaskUseCase>
                    postFinishDeliveryTaskUseCaseProvider;

            /**
             * Shipping use-case providers for the group finish, group reorder and task finish
             * steps. None of the use-case fields are put into the view-model map, which holds only
             * the twenty view-model providers.
             */
            private Provider<PostShippingGroupFinishUseCase>
                    postShippingGroupFinishUseCaseProvider;

            private Provider<PostShippingGroupReorderUseCase>
                    postShippingGroupReorderUseCaseProvider;

            private Provider<PostShippingTaskFinishUseCase>
                    postShippingTaskFinishUseCaseProvider;

            /**
             * Order-task providers for starting a task and requesting customer communication. They
             * are kept apart from the picking group that follows.
             */
            private Provider<StartOrderTaskUseCase>
                    startOrderTaskUseCaseProvider;

            private Provider<RequestCustomerCommunicationUseCase>
                    requestCustomerCommunicationUseCaseProvider;

            /**
             * The eight picking providers that follow differ only in the kind of picked item they
             * handle. A change to the picking flow may touch several of them, so check all eight.
             */
            private Provider<PostOrderItemPickedUseCase>
                    postOrderItemPickedUseCaseProvider;

            private Provider<PostOrderItemPickedNoBarcodeUseCase>
                    postOrderItemPickedNoBarcodeUseCaseProvider;

            private Provider<PostOrderItemWeightingPickedUseCase>
                    postOrderItemWeightingPickedUseCaseProvider;

            private Provider<PostOrderBoxPickedUseCase>
                    postOrderBoxPickedUseCaseProvider;

            private Provider<PostOrderOversizedPickedUseCase>
                    postOrderOversizedPickedUseCaseProvider;

            private Provider<PostOrderMarkedPickedUseCase>
                    postOrderMarkedPickedUseCaseProvider;

            private Provider<PostOrderPackagePickedUseCase>
                    postOrderPackagePickedUseCaseProvider;

            private Provider<PostOrderPromoPickedUseCase>
                    postOrderPromoPickedUseCaseProvider;

            /**
             * Fourteen write-off providers follow: reason lookups, task start, cancel and finish,
             * product lookup by barcode, and piece-based and weight-based entries. The Frov piece
             * field is a separate type from the plain piece field, so keep the two apart.
             */
            private Provider<GetWriteOffReasonsUseCase>
                    getWriteOffReasonsUseCaseProvider;

            private Provider<GetWriteOffReasonsByTypeUseCase>
                    getWriteOffReasonsByTypeUseCaseProvider;

            private Provider<GetWriteOffTaskUseCase>
                    getWriteOffTaskUseCaseProvider;

            private Provider<WriteOffDeleteProductUseCase>
                    writeOffDeleteProductUseCaseProvider;

            private Provider<PostWriteOffCancelTaskUseCase>
                    postWriteOffCancelTaskUseCaseProvider;

            private Provider<PostWriteOffTaskStartUseCase>
                    postWriteOffTaskStartUseCaseProvider;

            private Provider<PostProductByBarcodeUseCase>
                    postProductByBarcodeUseCaseProvider;

            private Provider<PostWriteOffCustomProductWeightUseCase>
                    postWriteOffCustomProductWeightUseCaseProvider;

            private Provider<PostWriteOffCustomProductPieceUseCase>
                    postWriteOffCustomProductPieceUseCaseProvider;

            private Provider<PostWriteOffCustomUseCase>
                    postWriteOffCustomUseCaseProvider;

            private Provider<PostWriteOffProductPieceUseCase>
                    postWriteOffProductPieceUseCaseProvider;

            private Provider<PostWriteOffFrovProductPieceUseCase>
                    postWriteOffFrovProductPieceUseCaseProvider;

            private Provider<PostWriteOffWeightProductStocksCheckUseCase>
                    postWriteOffWeightProductStocksCheckUseCaseProvider;

            private Provider<PostWriteOffTaskFinishUseCase>
                    postWriteOffTaskFinishUseCaseProvider;

            /**
             * The three hub-picking providers: consolidation via a post and a put variant, and
             * bags.
             */
            private Provider<PostPickingConsolidationUseCase>
                    postPickingConsolidationUseCaseProvider;

            private Provider<PutPickingConsolidationUseCase>
                    putPickingConsolidationUseCaseProvider;

            private Provider<PostHubPickingBagsUseCase>
                    postHubPickingBagsUseCaseProvider;

            /**
             * The only inventory provider held at this level.
             */
            private Provider<StartCustomInventoryTaskUseCase>
                    startCustomInventoryTaskUseCaseProvider;

            /**
             * The supply group starts here and runs through the record-part delete field. Three
             * more supply getters are declared further down, next to the supply view-model
             * providers.
             */
            private Provider<PostSupplyTaskCancelUseCase>
                    postSupplyTaskCancelUseCaseProvider;

            private Provider<PostSupplyTaskAddProductUseCase>
                    postSupplyTaskAddProductUseCaseProvider;

            private Provider<PostSupplyTaskDocumentReasonUseCase>
                    postSupplyTaskDocumentReasonUseCaseProvider;

            private Provider<PostSupplyPackageCancelUseCase>
                    postSupplyPackageCancelUseCaseProvider;

            private Provider<PostSupplyPackageAcceptUseCase>
                    postSupplyPackageAcceptUseCaseProvider;

            private Provider<PostSupplyRecordCancelUseCase>
                    postSupplyRecordCancelUseCaseProvider;

            private Provider<PostSupplyProductDefectUseCase>
                    postSupplyProductDefectUseCaseProvider;

            private Provider<GetSupplyTaskUseCase>
                    getSupplyTaskUseCaseProvider;

            private Provider<PostSupplyTaskStartUseCase>
                    postSupplyTaskStartUseCaseProvider;

            private Provider<PostSupplyTaskFinishUseCase>
                    postSupplyTaskFinishUseCaseProvider;

            private Provider<PostSupplyTaskReopenUseCase>
                    postSupplyTaskReopenUseCaseProvider;

            private Provider<RecognizeBarcodePluUseCase>
                    recognizeBarcodePluUseCaseProvider;

            private Provider<PostSupplyTaskFindUseCase>
                    postSupplyTaskFindUseCaseProvider;

            /**
             * This supply-package filter use case is a different type from
             * PostProductByFilterUseCase in the products package declared below. The names differ
             * by one letter, so check the import before changing either field.
             */
            private Provider<PostProductsByFilterUseCase>
                    postProductsByFilterUseCaseProvider;

            private Provider<GetSupplyDefectsDictionaryUseCase>
                    getSupplyDefectsDictionaryUseCaseProvider;

            private Provider<PostBoxInfoAcceptedUseCase>
                    postBoxInfoAcceptedUseCaseProvider;

            /**
             * Product-record providers for accepting a record and for updating dates, updating
             * quantity, adding and deleting its parts.
             */
            private Provider<PostProductRecordAcceptUseCase>
                    postProductRecordAcceptUseCaseProvider;

            private Provider<PostProductRecordPartUpdateDatesUseCase>
                    postProductRecordPartUpdateDatesUseCaseProvider;

            private Provider<PostProductRecordPartUpdateQuantityUseCase>
                    postProductRecordPartUpdateQuantityUseCaseProvider;

            private Provider<PostProductRecordPartAddUseCase>
                    postProductRecordPartAddUseCaseProvider;

            private Provider<PostProductRecordPartDeleteUseCase>
                    postProductRecordPartDeleteUseCaseProvider;

            /**
             * Order-task item edit and delete, the oversized-product use case and the admin order
             * refusal. These come from the order feature even though they are declared after the
             * supply group.
             */
            private Provider<PostOrderTaskItemEditUseCase>
                    postOrderTaskItemEditUseCaseProvider;

            private Provider<PostOrderTaskItemDeleteUseCase>
                    postOrderTaskItemDeleteUseCaseProvider;

            private Provider<PostOversizedProductUseCase>
                    postOversizedProductUseCaseProvider;

            private Provider<RefuseOrderAdminUseCase>
                    refuseOrderAdminUseCaseProvider;

            /**
             * Typed by the ImageLoader interface rather than a concrete class, so whichever
             * implementation the provider yields is used without changing this field.
             */
            private Provider<ImageLoader> provideDefaultImageLoaderProvider;

            /**
             * A Provider of the adapter rather than one adapter, so each get() call decides
             * whether a screen receives its own adapter or a shared one.
             */
            private Provider<ProductListAdapter> productListAdapterProvider;

            /**
             * Products-feature filter use case, separate from the supply one above despite the
             * near-identical name.
             */
            private Provider<PostProductByFilterUseCase>
                    postProductByFilterUseCaseProvider;

            /**
             * The first of the twenty view-model providers read by
             * getMapOfClassOfAndProviderOfViewModel. Every one of them must be assigned before
             * that method runs, because the map stores the field's value at that moment.
             */
            private Provider<PackageUnpackTaskViewModel>
                    packageUnpackTaskViewModelProvider;

            /**
             * Registered in the map under ShippingTaskViewModel.class.
             */
            private Provider<ShippingTaskViewModel>
                    shippingTaskViewModelProvider;

            /**
             * Registered in the map under HubPickingViewModel.class.
             */
            private Provider<HubPickingViewModel>
                    hubPickingViewModelProvider;

            /**
             * Shift-feature use-case providers for the warehouse list, user settings update and
             * shift opening. They are declared between view-model providers.
             */
            private Provider<GetWarehouseListUseCase>
                    getWarehouseListUseCaseProvider;

            private Provider<UpdateUserSettingsUseCase>
                    updateUserSettingsUseCaseProvider;

            private Provider<OpenShiftUseCase>
                    openShiftUseCaseProvider;

            /**
             * Registered under PackagePickingTaskViewModel.class. It is the tenth put in the map,
             * though it is declared earlier here, because declaration order and map order are
             * independent.
             */
            private Provider<PackagePickingTaskViewModel>
                    packagePickingTaskViewModelProvider;

            /**
             * The first entry put into the view-model map.
             */
            private Provider<PickingTaskViewModel>
                    pickingTaskViewModelProvider;

            private Provider<DeliveryTaskViewModel>
                    deliveryTaskViewModelProvider;

            private Provider<UnpackTaskViewModel>
                    unpackTaskViewModelProvider;

            private Provider<AdminTaskViewModel>
                    adminTaskViewModelProvider;

            /**
             * Two separate logout use cases from different packages: this one from the shift
             * feature and RequestLogoutUseCase from the app's own domain package. Keep both in
             * mind when changing logout.
             */
            private Provider<LogoutUseCase>
                    logoutUseCaseProvider;

            private Provider<RequestLogoutUseCase>
                    requestLogoutUseCaseProvider;

            /**
             * Typed by the concrete UserMediatorImpl class, not an interface, so swapping the
             * mediator implementation means changing this field's type.
             */
            private Provider<UserMediatorImpl> userMediatorImplProvider;

            /**
             * Registered under UserShiftViewModel.class, the fifth entry in the map.
             */
            private Provider<UserShiftViewModel>
                    userShiftViewModelProvider;

            /**
             * Three further supply getters, for document reasons, completed tasks and refunds,
             * declared apart from the main supply group above.
             */
            private Provider<GetSupplyTaskDocumentReasonsUseCase>
                    getSupplyTaskDocumentReasonsUseCaseProvider;

            private Provider<GetSupplyTaskCompletedUseCase>
                    getSupplyTaskCompletedUseCaseProvider;

            private Provider<GetSupplyTaskRefundUseCase>
                    getSupplyTaskRefundUseCaseProvider;

            /**
             * The three supply view-model providers, registered as the sixth, seventh and eighth
             * map entries.
             */
            private Provider<SupplyTaskViewModel>
                    supplyTaskViewModelProvider;

            private Provider<SupplyListViewModel>
                    supplyListViewModelProvider;

            private Provider<SupplyHistoryViewModel>
                    supplyHistoryViewModelProvider;

            /**
             * The three write-off view-model providers, registered as entries thirteen to fifteen
             * in the same order they are declared here.
             */
            private Provider<WriteOffTaskListViewModel>
                    writeOffTaskListViewModelProvider;

            private Provider<WriteOffTaskViewModel>
                    writeOffTaskViewModelProvider;

            private Provider<WriteOffProductViewModel>
                    writeOffProductViewModelProvider;

            /**
             * Registered under CreateAssignmentViewModel.class. The assignment use cases declared
             * next sit between this provider and the other two assignment view-model providers.
             */
            private Provider<CreateAssignmentViewModel>
                    createAssignmentViewModelProvider;

            /**
             * Assignment use-case providers for putting admin assignments and finishing one. They
             * come from the assignment feature's domain package.
             */
            private Provider<PutAdminAssignmentsUseCase>
                    putAdminAssignmentsUseCaseProvider;

            private Provider<PostFinishAdminAssignmentUseCase>
                    postFinishAdminAssignmentUseCaseProvider;

            /**
             * Admin and responsible assignment view-model providers, the seventeenth and
             * eighteenth map entries.
             */
            private Provider<AdminAssignmentViewModel>
                    adminAssignmentViewModelProvider;

            private Provider<ResponsibleAssignmentViewModel>
                    responsibleAssignmentViewModelProvider;

            /**
             * The product search and free couriers providers are the last two of the twenty map
             * entries. A new view model added after them also needs a put in the map and a higher
             * size passed to newMapBuilder.
             */
            private Provider<ProductSearchViewModel>
                    productSearchViewModelProvider;

            private Provider<FreeCouriersViewModel>
                    freeCouriersViewModelProvider;
        }
    }
}
