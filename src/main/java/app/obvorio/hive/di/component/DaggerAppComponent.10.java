/*
 * Wires a dependency graph for an Android app with nested components: an app-level component holds
 * app-wide providers, a user-level component sits inside it, and an activity-level component
 * inside that. The innermost component builds an assignment adapter and presenter, and it exposes
 * a view model factory. Inner classes are non-static, so each level reads its parent's providers
 * through the enclosing instance. The factory gets a map from each view model class to its
 * provider, so nothing is built until the factory asks for a class. Each call to the private
 * getters makes new adapter, presenter, map and factory objects rather than reusing earlier ones.
 */
package app.obvorio.hive.di.component;

import androidx.lifecycle.ViewModel;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.utils.Permission;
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
import ru.calvotor.darkstore.feature_assignment.di.component.AdminAssignmentActivityComponent;
import ru.calvotor.darkstore.feature_assignment.di.module.AdminAssignmentActivityModule;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.PutAdminAssignmentsUseCase;
import ru.calvotor.darkstore.feature_assignment.presentation.adapter.AdminAssignmentAdapter;
import ru.calvotor.darkstore.feature_assignment.presentation.presenter.AdminAssignmentPresenter;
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
 * Root of the graph; the two providers below are the app-wide bindings reached from the nested
 * components through DaggerAppComponent.this, so every nested instance shares them with its
 * enclosing root.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Resolved with get() only at the moment a presenter is built, so each presenter receives
   * whatever instance this provider hands out at that time.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  /**
   * Handed on as a Provider rather than a resolved SimpleDateFormat, leaving the adapter to decide
   * when, and how often, to call get().
   */
  private Provider<SimpleDateFormat> provideFullTimeDateFormatterProvider;

  /**
   * Non-static inner class, so a UserComponentImpl can only exist bound to one DaggerAppComponent
   * and uses that instance's app-wide providers.
   */
  private final class UserComponentImpl implements UserComponent {

    /**
     * Nested one level deeper than the user component, so it can reach both the user component's
     * state and the root's providers; its fields hold providers for view models, use cases and
     * helpers used by the assignment screens.
     */
    private final class AdminAssignmentActivityComponentImpl implements AdminAssignmentActivityComponent {
      /**
       * The view model providers in this block are the values of the class-to-provider map below;
       * a view model provider left out of that map cannot be obtained through the factory.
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
       * Use case providers are typed per use case and kept as separate fields, so each binding is
       * reached by its own field rather than through a shared lookup.
       */
      private Provider<PostOversizedProductUseCase> postOversizedProductUseCaseProvider;

      private Provider<PostPickingConsolidationUseCase> postPickingConsolidationUseCaseProvider;

      private Provider<PostProductByBarcodeUseCase> postProductByBarcodeUseCaseProvider;

      private Provider<PostProductByFilterUseCase> postProductByFilterUseCaseProvider;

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

      /**
       * Held as a provider like the others, so an adapter is only created when get() is called on
       * it.
       */
      private Provider<ProductListAdapter> productListAdapterProvider;

      private Provider<ProductSearchViewModel> productSearchViewModelProvider;

      private Provider<Permission> provideCallPhonePermission$darkstore_v3_17_0_b3198_releaseProvider;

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
       * Provider for the concrete mediator class rather than an interface, so consumers that take
       * it depend on that implementation type.
       */
      private Provider<UserMediatorImpl> userMediatorImplProvider;

      private Provider<UserShiftViewModel> userShiftViewModelProvider;

      private Provider<WriteOffDeleteProductUseCase> writeOffDeleteProductUseCaseProvider;

      private Provider<WriteOffProductViewModel> writeOffProductViewModelProvider;

      private Provider<WriteOffTaskListViewModel> writeOffTaskListViewModelProvider;

      private Provider<WriteOffTaskViewModel> writeOffTaskViewModelProvider;

      /**
       * Final, so the module instance is fixed for the life of this component and cannot be
       * swapped after construction.
       */
      private final AdminAssignmentActivityModule adminAssignmentActivityModule;

      /**
       * Builds a new adapter on every call and passes it the date formatter provider itself, not a
       * formatter, so the adapter pulls the formatter when it needs one.
       */
      private AdminAssignmentAdapter getAdminAssignmentAdapter() {
        // DaggerAppComponent.this skips the user component and reads the field straight from the
        // root, which works because both enclosing classes are inner, not static.
        return new AdminAssignmentAdapter(DaggerAppComponent.this.provideFullTimeDateFormatterProvider);
      }

      /**
       * Resolves analytics immediately but makes a fresh adapter through
       * getAdminAssignmentAdapter, so two presenters built by two calls never share one adapter.
       */
      private AdminAssignmentPresenter getAdminAssignmentPresenter() {
        return new AdminAssignmentPresenter(DaggerAppComponent.this.provideAnalyticsProvider.get(), getAdminAssignmentAdapter());
      }

      /**
       * Builds the lookup table that the view model factory uses to turn a requested ViewModel
       * class into a provider for that class.
       */
      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
          ) {
        // The expected size 20 matches the twenty put calls here; when a view model is added or
        // removed, change both together so the figure stays accurate. Each raw (Provider) cast is
        // needed because Java generics are invariant: a Provider<PickingTaskViewModel> is not a
        // Provider<ViewModel>, so the cast widens it to fit the map's value type. Storing
        // providers rather than instances means, for example, that asking for
        // ShippingTaskViewModel calls get() only on shippingTaskViewModelProvider and builds none
        // of the other nineteen.
        return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20).put(PickingTaskViewModel.class, (Provider) pickingTaskViewModelProvider).put(DeliveryTaskViewModel.class, (Provider) deliveryTaskViewModelProvider).put(UnpackTaskViewModel.class, (Provider) unpackTaskViewModelProvider).put(AdminTaskViewModel.class, (Provider) adminTaskViewModelProvider).put(UserShiftViewModel.class, (Provider) userShiftViewModelProvider).put(SupplyTaskViewModel.class, (Provider) supplyTaskViewModelProvider).put(SupplyListViewModel.class, (Provider) supplyListViewModelProvider).put(SupplyHistoryViewModel.class, (Provider) supplyHistoryViewModelProvider).put(HubPickingViewModel.class, (Provider) hubPickingViewModelProvider).put(PackagePickingTaskViewModel.class, (Provider) packagePickingTaskViewModelProvider).put(PackageUnpackTaskViewModel.class, (Provider) packageUnpackTaskViewModelProvider).put(ShippingTaskViewModel.class, (Provider) shippingTaskViewModelProvider).put(WriteOffTaskListViewModel.class, (Provider) writeOffTaskListViewModelProvider).put(WriteOffTaskViewModel.class, (Provider) writeOffTaskViewModelProvider).put(WriteOffProductViewModel.class, (Provider) writeOffProductViewModelProvider).put(CreateAssignmentViewModel.class, (Provider) createAssignmentViewModelProvider).put(AdminAssignmentViewModel.class, (Provider) adminAssignmentViewModelProvider).put(ResponsibleAssignmentViewModel.class, (Provider) responsibleAssignmentViewModelProvider).put(ProductSearchViewModel.class, (Provider) productSearchViewModelProvider).put(FreeCouriersViewModel.class, (Provider) freeCouriersViewModelProvider).build();
      }

      /**
       * Makes a new factory around a newly built map on each call, so callers should not expect
       * the same factory object back from two calls.
       */
      private ViewModelFactory getViewModelFactory() {
        // The factory gets only the map, so the set of view models it can create is exactly the
        // twenty keys put in getMapOfClassOfAndProviderOfViewModel.
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }
    }
  }
}
