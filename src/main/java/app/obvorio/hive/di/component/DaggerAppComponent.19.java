/*
 * Builds the objects behind the write-off task screens: presenters paired with fresh adapters, and
 * a ViewModelFactory backed by a class-to-provider map. WriteOffTaskActivityComponentImpl is a
 * non-static inner class of UserComponentImpl, which is itself inner to DaggerAppComponent. That
 * nesting lets its getters read the outer component's formatter and analytics providers through
 * DaggerAppComponent.this, next to the inner component's own provider fields. No getter caches
 * anything, so each call constructs new adapters, presenters, maps or factories. Every provider
 * field a getter dereferences must already hold a provider when that getter runs, or the call
 * fails with a NullPointerException.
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
import ru.calvotor.darkstore.featureinventory.domain.usecase.StartCustomInventoryTaskUseCase;
import ru.calvotor.darkstore.featureproducts.domain.usecase.PostProductByFilterUseCase;
import ru.calvotor.darkstore.featureproducts.presentation.adapter.ProductListAdapter;
import ru.calvotor.darkstore.featureproducts.presentation.adapter.ProductWeightManualEditFragmentAdapter;
import ru.calvotor.darkstore.featureproducts.presentation.presenter.ProductWeightManualEditFragmentPresenter;
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel;
import ru.calvotor.darkstore.featurewriteoff.di.component.WriteOffTaskActivityComponent;
import ru.calvotor.darkstore.featurewriteoff.di.module.WriteOffTaskModule;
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
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.WriteOffDiscrepancyAdapter;
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.WriteOffInfoAdapter;
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.WriteOffProductRecordAdapter;
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.WriteOffProductTotalAdapter;
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.WriteOffReasonsAdapter;
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.WriteOffTaskAdapter;
import ru.calvotor.darkstore.featurewriteoff.presentation.presenter.WriteOffDiscrepancyPresenter;
import ru.calvotor.darkstore.featurewriteoff.presentation.presenter.WriteOffInfoPresenter;
import ru.calvotor.darkstore.featurewriteoff.presentation.presenter.WriteOffProductRecordPresenter;
import ru.calvotor.darkstore.featurewriteoff.presentation.presenter.WriteOffProductTotalPresenter;
import ru.calvotor.darkstore.featurewriteoff.presentation.presenter.WriteOffReasonCategoriesPresenter;
import ru.calvotor.darkstore.featurewriteoff.presentation.presenter.WriteOffReasonsPresenter;
import ru.calvotor.darkstore.featurewriteoff.presentation.presenter.WriteOffTaskPresenter;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffProductViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskListViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskViewModel;

/*
 * The write-off task activity component builds view models, adapters and presenters
 * for the write-off task screens.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Held by the outermost component and reached from the write-off component as
   * DaggerAppComponent.this. getWriteOffInfoAdapter passes this provider on as an object and never
   * calls get() on it.
   */
  private Provider<SimpleDateFormat> provideMonthNamedFormatterProvider;

  /**
   * Passed, together with the month-named formatter provider, as the second constructor argument
   * of WriteOffInfoAdapter. The order matters because both arguments share one type, so the
   * compiler cannot catch them being swapped.
   */
  private Provider<SimpleDateFormat> provideDefaultTimeFormatterProvider;

  /**
   * Only getProductWeightManualEditFragmentPresenter uses this provider, and it calls get() while
   * building the presenter. A null provider or a failing get() therefore stops the presenter from
   * being created.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  /**
   * Non-static, so each instance belongs to one DaggerAppComponent instance and can read that
   * instance's provider fields. It has no members of its own other than the nested write-off
   * component.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Also non-static, so every instance carries an implicit reference to its enclosing
     * UserComponentImpl and, through it, to DaggerAppComponent. This is what makes the
     * DaggerAppComponent.this accesses below compile. Provider fields declared here are per
     * instance, separate from the outer component's three fields.
     */
    private final class WriteOffTaskActivityComponentImpl implements WriteOffTaskActivityComponent {
      /**
       * The use case providers up to the document-reason one come from the order, supply,
       * write-off, assignment, inventory, products and logout packages. Each is stored per
       * component instance. The getters in this class read none of them directly.
       */
      private Provider<StartOrderTaskUseCase> startOrderTaskUseCaseProvider;

      private Provider<PostOrderTaskItemEditUseCase> postOrderTaskItemEditUseCaseProvider;

      private Provider<PostOrderTaskItemDeleteUseCase> postOrderTaskItemDeleteUseCaseProvider;

      private Provider<PostOversizedProductUseCase> postOversizedProductUseCaseProvider;

      private Provider<UserMediatorImpl> userMediatorImplProvider;

      private Provider<PostPickingConsolidationUseCase> postPickingConsolidationUseCaseProvider;

      private Provider<PutPickingConsolidationUseCase> putPickingConsolidationUseCaseProvider;

      private Provider<PostOrderMarkedPickedUseCase> postOrderMarkedPickedUseCaseProvider;

      private Provider<PostOrderPackagePickedUseCase> postOrderPackagePickedUseCaseProvider;

      private Provider<PostOrderPromoPickedUseCase> postOrderPromoPickedUseCaseProvider;

      private Provider<PostOrderItemWeightingPickedUseCase>
      postOrderItemWeightingPickedUseCaseProvider;

      private Provider<PostOrderOversizedPickedUseCase> postOrderOversizedPickedUseCaseProvider;

      private Provider<RefuseOrderAdminUseCase> refuseOrderAdminUseCaseProvider;

      private Provider<RequestLogoutUseCase> requestLogoutUseCaseProvider;

      private Provider<PutAdminAssignmentsUseCase> putAdminAssignmentsUseCaseProvider;

      private Provider<PostProductByFilterUseCase> postProductByFilterUseCaseProvider;

      private Provider<RequestCustomerCommunicationUseCase>
      requestCustomerCommunicationUseCaseProvider;

      private Provider<StartCustomInventoryTaskUseCase> startCustomInventoryTaskUseCaseProvider;

      private Provider<PostStartDeliveryTaskUseCase> postStartDeliveryTaskUseCaseProvider;

      private Provider<PostProductByBarcodeUseCase> postProductByBarcodeUseCaseProvider;

      private Provider<PostWriteOffWeightProductStocksCheckUseCase>
      postWriteOffWeightProductStocksCheckUseCaseProvider;

      private Provider<PostShippingGroupFinishUseCase> postShippingGroupFinishUseCaseProvider;

      private Provider<PostShippingGroupReorderUseCase> postShippingGroupReorderUseCaseProvider;

      private Provider<PostShippingTaskFinishUseCase> postShippingTaskFinishUseCaseProvider;

      private Provider<PostSupplyTaskStartUseCase> postSupplyTaskStartUseCaseProvider;

      private Provider<PostSupplyTaskFinishUseCase> postSupplyTaskFinishUseCaseProvider;

      private Provider<PostSupplyProductDefectUseCase> postSupplyProductDefectUseCaseProvider;

      private Provider<PostSupplyTaskAddProductUseCase> postSupplyTaskAddProductUseCaseProvider;

      private Provider<PostSupplyTaskCancelUseCase> postSupplyTaskCancelUseCaseProvider;

      private Provider<PostSupplyTaskReopenUseCase> postSupplyTaskReopenUseCaseProvider;

      private Provider<PostProductRecordPartUpdateQuantityUseCase>
      postProductRecordPartUpdateQuantityUseCaseProvider;

      private Provider<PostProductRecordPartAddUseCase> postProductRecordPartAddUseCaseProvider;

      private Provider<PostProductRecordPartDeleteUseCase>
      postProductRecordPartDeleteUseCaseProvider;

      private Provider<PostProductRecordPartUpdateDatesUseCase>
      postProductRecordPartUpdateDatesUseCaseProvider;

      private Provider<PostProductRecordAcceptUseCase> postProductRecordAcceptUseCaseProvider;

      private Provider<PostSupplyRecordCancelUseCase> postSupplyRecordCancelUseCaseProvider;

      private Provider<PostSupplyPackageAcceptUseCase> postSupplyPackageAcceptUseCaseProvider;

      private Provider<PostSupplyPackageCancelUseCase> postSupplyPackageCancelUseCaseProvider;

      private Provider<PostSupplyTaskFindUseCase> postSupplyTaskFindUseCaseProvider;

      private Provider<PostWriteOffTaskStartUseCase> postWriteOffTaskStartUseCaseProvider;

      private Provider<PostWriteOffTaskFinishUseCase> postWriteOffTaskFinishUseCaseProvider;

      private Provider<PostWriteOffFrovProductPieceUseCase>
      postWriteOffFrovProductPieceUseCaseProvider;

      private Provider<PostWriteOffProductPieceUseCase> postWriteOffProductPieceUseCaseProvider;

      private Provider<PostWriteOffCustomUseCase> postWriteOffCustomUseCaseProvider;

      private Provider<PostWriteOffCustomProductPieceUseCase>
      postWriteOffCustomProductPieceUseCaseProvider;

      private Provider<PostWriteOffCustomProductWeightUseCase>
      postWriteOffCustomProductWeightUseCaseProvider;

      private Provider<PostWriteOffCancelTaskUseCase> postWriteOffCancelTaskUseCaseProvider;

      private Provider<RecognizeBarcodePluUseCase> recognizeBarcodePluUseCaseProvider;

      private Provider<PostProductsByFilterUseCase> postProductsByFilterUseCaseProvider;

      private Provider<WriteOffDeleteProductUseCase> writeOffDeleteProductUseCaseProvider;

      private Provider<PostSupplyTaskDocumentReasonUseCase>
      postSupplyTaskDocumentReasonUseCaseProvider;

      /**
       * These twenty view model provider fields each appear exactly once as a value in
       * getMapOfClassOfAndProviderOfViewModel. A field missing from that map cannot be reached
       * through the factory, even though the field exists here.
       */
      private Provider<WriteOffTaskViewModel> writeOffTaskViewModelProvider;

      private Provider<WriteOffProductViewModel> writeOffProductViewModelProvider;

      private Provider<PickingTaskViewModel> pickingTaskViewModelProvider;

      private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;

      private Provider<UnpackTaskViewModel> unpackTaskViewModelProvider;

      private Provider<AdminTaskViewModel> adminTaskViewModelProvider;

      private Provider<UserShiftViewModel> userShiftViewModelProvider;

      private Provider<SupplyTaskViewModel> supplyTaskViewModelProvider;

      private Provider<SupplyListViewModel> supplyListViewModelProvider;

      private Provider<SupplyHistoryViewModel> supplyHistoryViewModelProvider;

      private Provider<HubPickingViewModel> hubPickingViewModelProvider;

      private Provider<PackagePickingTaskViewModel> packagePickingTaskViewModelProvider;

      private Provider<PackageUnpackTaskViewModel> packageUnpackTaskViewModelProvider;

      private Provider<ShippingTaskViewModel> shippingTaskViewModelProvider;

      private Provider<WriteOffTaskListViewModel> writeOffTaskListViewModelProvider;

      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

      private Provider<ResponsibleAssignmentViewModel> responsibleAssignmentViewModelProvider;

      private Provider<ProductSearchViewModel> productSearchViewModelProvider;

      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

      private Provider<ProductListAdapter> productListAdapterProvider;

      /**
       * Shared by getWriteOffDiscrepancyAdapter and getWriteOffTaskAdapter. Each of them calls
       * get() when the adapter is built, so which ImageLoader instance an adapter receives depends
       * on what this provider returns on that call.
       */
      private Provider<ImageLoader> provideDefaultImageLoaderProvider;

      /**
       * Final, so Java requires it to be assigned exactly once in each constructor, and it cannot
       * be replaced afterwards.
       */
      private final WriteOffTaskModule writeOffTaskModule;

      /**
       * Makes a new adapter on every call and resolves the image loader right away, so the adapter
       * holds an ImageLoader rather than a provider.
       */
      private WriteOffDiscrepancyAdapter getWriteOffDiscrepancyAdapter() {
        return new WriteOffDiscrepancyAdapter(provideDefaultImageLoaderProvider.get());
      }

      /**
       * Calls getWriteOffDiscrepancyAdapter inline, so each presenter gets its own adapter. Two
       * presenters built from two calls never share adapter state.
       */
      private WriteOffDiscrepancyPresenter getWriteOffDiscrepancyPresenter() {
        return new WriteOffDiscrepancyPresenter(getWriteOffDiscrepancyAdapter());
      }

      /**
       * Hands over the two Provider objects themselves rather than calling get(). The adapter can
       * then fetch formatters whenever it needs them, unlike the image-loader adapters, which
       * resolve their dependency at construction.
       */
      private WriteOffInfoAdapter getWriteOffInfoAdapter() {
        return new WriteOffInfoAdapter(DaggerAppComponent.this.provideMonthNamedFormatterProvider, DaggerAppComponent.this.provideDefaultTimeFormatterProvider);
      }

      /**
       * Same pattern as the discrepancy presenter: one call builds one adapter and one presenter.
       * The formatter providers inside that adapter stay the shared outer-component fields.
       */
      private WriteOffInfoPresenter getWriteOffInfoPresenter() {
        return new WriteOffInfoPresenter(getWriteOffInfoAdapter());
      }

      /**
       * The product record adapter has no dependencies, so it is built inline with new instead of
       * through a getter. That also means no provider field must be set for this call to succeed.
       */
      private WriteOffProductRecordPresenter getWriteOffProductRecordPresenter() {
        return new WriteOffProductRecordPresenter(new WriteOffProductRecordAdapter());
      }

      /**
       * Like the product record presenter, this builds a dependency-free adapter inline. The
       * result is a fresh presenter-and-adapter pair per call.
       */
      private WriteOffProductTotalPresenter getWriteOffProductTotalPresenter() {
        return new WriteOffProductTotalPresenter(new WriteOffProductTotalAdapter());
      }

      /**
       * Uses WriteOffReasonsAdapter, the same adapter type as getWriteOffReasonsPresenter. Each
       * call still builds its own instance, so the categories presenter and the reasons presenter
       * never share one adapter object.
       */
      private WriteOffReasonCategoriesPresenter getWriteOffReasonCategoriesPresenter() {
        return new WriteOffReasonCategoriesPresenter(new WriteOffReasonsAdapter());
      }

      /**
       * Builds a separate WriteOffReasonsAdapter from the one in
       * getWriteOffReasonCategoriesPresenter, for example one adapter per presenter if both
       * screens are open.
       */
      private WriteOffReasonsPresenter getWriteOffReasonsPresenter() {
        return new WriteOffReasonsPresenter(new WriteOffReasonsAdapter());
      }

      /**
       * Like getWriteOffDiscrepancyAdapter, this resolves the shared image loader provider at
       * construction time and returns a new adapter on each call.
       */
      private WriteOffTaskAdapter getWriteOffTaskAdapter() {
        return new WriteOffTaskAdapter(provideDefaultImageLoaderProvider.get());
      }

      /**
       * Wraps a freshly built task adapter. Calling it twice yields two presenters with two
       * adapters that may hold the same ImageLoader instance if the provider returns the same
       * object.
       */
      private WriteOffTaskPresenter getWriteOffTaskPresenter() {
        return new WriteOffTaskPresenter(getWriteOffTaskAdapter());
      }

      /**
       * Builds the adapter inline because it takes no arguments. It resolves analytics from the
       * outer component at this moment, so the presenter holds an Analytics value, not its
       * provider.
       */
      private ProductWeightManualEditFragmentPresenter getProductWeightManualEditFragmentPresenter() {
        return new ProductWeightManualEditFragmentPresenter(new ProductWeightManualEditFragmentAdapter(), DaggerAppComponent.this.provideAnalyticsProvider.get());
      }

      /**
       * Rebuilt on every call: a new map each time, with the same twenty provider fields as
       * values. The raw (Provider) casts are needed because Java generics are invariant: a
       * Provider<PickingTaskViewModel> is not a Provider<ViewModel>. The raw cast makes the put
       * calls compile as unchecked conversions, so the class key and the provider's actual type
       * must be kept in agreement by hand.
       */
      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
          ) {
        // The 20 passed to newMapBuilder is the expected size and equals the number of put calls
        // below. When adding a view model, add its put line here and its provider field above;
        // keeping the count in step keeps the sizing hint accurate. Each class key appears once,
        // so no entry overwrites another.
        return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20).put(PickingTaskViewModel.class, (Provider) pickingTaskViewModelProvider)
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
            .put(ResponsibleAssignmentViewModel.class, (Provider) responsibleAssignmentViewModelProvider)
            .put(ProductSearchViewModel.class, (Provider) productSearchViewModelProvider)
            .put(FreeCouriersViewModel.class, (Provider) freeCouriersViewModelProvider)
            .build();
      }

      /**
       * Every call creates a new factory over a freshly built map. The view model providers inside
       * the map are still this component's shared fields, so what the factory yields for a class
       * depends on those providers. A class absent from the map has no entry to look up.
       */
      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }
    }
  }
}
