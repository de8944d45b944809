/*
 * Builds the object graph behind the orders history screen, in three nested layers. The outer
 * component holds app-wide providers for analytics, two date formatters and settings, plus a
 * utilities module. Inside it sits a per-user component, and inside that an activity-level
 * component for the orders history screen. The activity component builds adapters and a presenter
 * by reaching outward through DaggerAppComponent.this and UserComponentImpl.this, so it can only
 * run inside live instances of both enclosing classes. Its ViewModel map links 23 ViewModel
 * classes to their providers, so a ViewModel is only created when a caller asks that class's
 * provider for one. Some dependencies are passed on as Provider objects and others are resolved
 * with get() at the moment an object is built.
 */
package app.obvorio.hive.di.component;

import androidx.lifecycle.ViewModel;
import app.obvorio.common.data.SettingsDataSource;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.utils.Permission;
import app.obvorio.coreui.interfaces.ImageLoader;
import app.obvorio.feature_shift.presentation.viewmodel.UserShiftViewModel;
import app.obvorio.featureorder.di.component.OrdersHistoryActivityComponent;
import app.obvorio.featureorder.di.module.OrdersHistoryActivityModule;
import app.obvorio.featureorder.domain.datastate.HistoryOrdersDataState;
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
import app.obvorio.featureorder.presentation.activity.HistoryOrdersActivity;
import app.obvorio.featureorder.presentation.adapter.HistoryListAdapter;
import app.obvorio.featureorder.presentation.adapter.OrderInfoAdapter;
import app.obvorio.featureorder.presentation.presenter.OrderInfoFragmentPresenter;
import app.obvorio.featureorder.presentation.viewmodel.AdminTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.DeliveryTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.HistoryOrderListDeliveryViewModel;
import app.obvorio.featureorder.presentation.viewmodel.HistoryOrderListHubDeliveryViewModel;
import app.obvorio.featureorder.presentation.viewmodel.HistoryOrdersActivityViewModel;
import app.obvorio.featureorder.presentation.viewmodel.HubPickingViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PackagePickingTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PackageUnpackTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PickingTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.ShippingTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.UnpackTaskViewModel;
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
import app.obvorio.hive.di.module.UtilsModule;
import app.obvorio.hive.domain.usecase.RequestLogoutUseCase;
import app.obvorio.hive.mediator.UserMediatorImpl;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.text.SimpleDateFormat;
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
 * Root component implementing AppComponent. Its provider and module fields are read directly by
 * the nested components through the implicit outer reference, so renaming or retyping them affects
 * the inner classes too.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Analytics source. get() is called once for every OrderInfoFragmentPresenter built, not once
   * for the whole component.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  /**
   * Default time formatter provider. It is handed unresolved to both HistoryListAdapter and
   * OrderInfoAdapter, so whether a formatter is shared or created anew depends on this provider
   * and on when those adapters call get().
   */
  private Provider<SimpleDateFormat> provideDefaultTimeFormatterProvider;

  /**
   * Full date-time formatter provider, passed unresolved to OrderInfoAdapter. It has the same type
   * as the default formatter provider, so the two are told apart only by which field is read and
   * by argument position.
   */
  private Provider<SimpleDateFormat> provideFullTimeDateFormatterProvider;

  /**
   * Settings source, resolved with get() each time an OrderInfoFragmentPresenter is built.
   */
  private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

  /**
   * Module called directly rather than through a Provider. Each getHistoryListAdapter call invokes
   * provideHistoryTaskDiffItemCallback again, so any reuse of the callback depends on the module.
   */
  private UtilsModule utilsModule;

  /**
   * Per-user layer. The history component calls its getIUserSettings and getIAccount, so
   * user-specific values come from this layer, while formatters, analytics and settings come from
   * the app layer.
   */
  private final class UserComponentImpl implements UserComponent {

    /**
     * Activity-level component for the orders history screen. It is an inner (non-static) class so
     * it can read fields of both the user component and the app component without passing them in.
     */
    private final class OrdersHistoryActivityComponentImpl implements OrdersHistoryActivityComponent {
      /**
       * Provider for the history type declared in HistoryOrdersActivity's companion. It is not
       * read by the methods here and is kept alongside the other providers.
       */
      private Provider<HistoryOrdersActivity.Companion.HistoryActivityType> provideHistoryOrdersActivityTypeProvider;

      /**
       * First of 23 ViewModel provider fields. Each one appears exactly once in
       * getMapOfClassOfAndProviderOfViewModel, keyed by its own class.
       */
      private Provider<PickingTaskViewModel> pickingTaskViewModelProvider;

      private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;

      private Provider<UnpackTaskViewModel> unpackTaskViewModelProvider;

      private Provider<AdminTaskViewModel> adminTaskViewModelProvider;

      /**
       * UserShiftViewModel comes from the shift feature package but is registered in the same
       * class-to-provider map as the order and supply ViewModels.
       */
      private Provider<UserShiftViewModel> userShiftViewModelProvider;

      private Provider<SupplyTaskViewModel> supplyTaskViewModelProvider;

      private Provider<SupplyListViewModel> supplyListViewModelProvider;

      private Provider<SupplyHistoryViewModel> supplyHistoryViewModelProvider;

      private Provider<HubPickingViewModel> hubPickingViewModelProvider;

      private Provider<PackagePickingTaskViewModel> packagePickingTaskViewModelProvider;

      private Provider<PackageUnpackTaskViewModel> packageUnpackTaskViewModelProvider;

      private Provider<ShippingTaskViewModel> shippingTaskViewModelProvider;

      /**
       * Three write-off ViewModels follow: task list, single task and product. Each has its own
       * map key.
       */
      private Provider<WriteOffTaskListViewModel> writeOffTaskListViewModelProvider;

      private Provider<WriteOffTaskViewModel> writeOffTaskViewModelProvider;

      private Provider<WriteOffProductViewModel> writeOffProductViewModelProvider;

      /**
       * Assignment ViewModels, from the assignment feature: create, admin and responsible.
       */
      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

      private Provider<ResponsibleAssignmentViewModel> responsibleAssignmentViewModelProvider;

      private Provider<ProductSearchViewModel> productSearchViewModelProvider;

      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

      /**
       * The last three ViewModel providers serve the history screens themselves. They are also the
       * last three entries put into the map.
       */
      private Provider<HistoryOrdersActivityViewModel> historyOrdersActivityViewModelProvider;

      private Provider<HistoryOrderListDeliveryViewModel> historyOrderListDeliveryViewModelProvider;

      private Provider<HistoryOrderListHubDeliveryViewModel> historyOrderListHubDeliveryViewModelProvider;

      /**
       * Product lookup from the products package. A separate PostProductsByFilterUseCase from the
       * supply package is also held, and the two type names differ by one letter, so check the
       * import when wiring either one.
       */
      private Provider<PostProductByFilterUseCase> postProductByFilterUseCaseProvider;

      private Provider<HistoryOrdersDataState> provideHistoryOrdersDataStateProvider;

      private Provider<StartCustomInventoryTaskUseCase> startCustomInventoryTaskUseCaseProvider;

      /**
       * Write-off use cases, from here through the weight stock check, cover starting, finishing
       * and cancelling a task, plus custom, piece and weight entries and deleting a product.
       */
      private Provider<PostWriteOffTaskStartUseCase> postWriteOffTaskStartUseCaseProvider;

      private Provider<PostWriteOffTaskFinishUseCase> postWriteOffTaskFinishUseCaseProvider;

      private Provider<PostWriteOffCustomUseCase> postWriteOffCustomUseCaseProvider;

      private Provider<PostWriteOffCustomProductPieceUseCase> postWriteOffCustomProductPieceUseCaseProvider;

      private Provider<PostWriteOffCustomProductWeightUseCase> postWriteOffCustomProductWeightUseCaseProvider;

      private Provider<WriteOffDeleteProductUseCase> writeOffDeleteProductUseCaseProvider;

      private Provider<PostWriteOffCancelTaskUseCase> postWriteOffCancelTaskUseCaseProvider;

      private Provider<PostWriteOffProductPieceUseCase> postWriteOffProductPieceUseCaseProvider;

      private Provider<PostWriteOffFrovProductPieceUseCase> postWriteOffFrovProductPieceUseCaseProvider;

      private Provider<PostWriteOffWeightProductStocksCheckUseCase> postWriteOffWeightProductStocksCheckUseCaseProvider;

      /**
       * Picking use cases have one type per kind of picked thing: item, box, package, promo,
       * weighed item, oversized, marked and no-barcode item.
       */
      private Provider<PostOrderItemPickedUseCase> postOrderItemPickedUseCaseProvider;

      private Provider<PostOrderBoxPickedUseCase> postOrderBoxPickedUseCaseProvider;

      private Provider<PostOrderPackagePickedUseCase> postOrderPackagePickedUseCaseProvider;

      private Provider<PostOrderPromoPickedUseCase> postOrderPromoPickedUseCaseProvider;

      private Provider<PostOrderItemWeightingPickedUseCase> postOrderItemWeightingPickedUseCaseProvider;

      private Provider<RequestCustomerCommunicationUseCase> requestCustomerCommunicationUseCaseProvider;

      private Provider<StartOrderTaskUseCase> startOrderTaskUseCaseProvider;

      private Provider<PostOrderOversizedPickedUseCase> postOrderOversizedPickedUseCaseProvider;

      /**
       * Picking consolidation has separate Post and Put use case types, held in separate
       * providers.
       */
      private Provider<PostPickingConsolidationUseCase> postPickingConsolidationUseCaseProvider;

      private Provider<PutPickingConsolidationUseCase> putPickingConsolidationUseCaseProvider;

      private Provider<RefuseOrderAdminUseCase> refuseOrderAdminUseCaseProvider;

      /**
       * Order task item edit and delete are separate use cases. Their fields are split by the
       * no-barcode and marked picking providers.
       */
      private Provider<PostOrderTaskItemEditUseCase> postOrderTaskItemEditUseCaseProvider;

      private Provider<PostOrderItemPickedNoBarcodeUseCase> postOrderItemPickedNoBarcodeUseCaseProvider;

      private Provider<PostOrderMarkedPickedUseCase> postOrderMarkedPickedUseCaseProvider;

      private Provider<PostOrderTaskItemDeleteUseCase> postOrderTaskItemDeleteUseCaseProvider;

      private Provider<PostProductsByFilterUseCase> postProductsByFilterUseCaseProvider;

      private Provider<PostHubPickingBagsUseCase> postHubPickingBagsUseCaseProvider;

      private Provider<PostOversizedProductUseCase> postOversizedProductUseCaseProvider;

      /**
       * Supply record handling: box acceptance and adding, updating quantity, deleting and
       * updating dates of product record parts.
       */
      private Provider<PostBoxInfoAcceptedUseCase> postBoxInfoAcceptedUseCaseProvider;

      private Provider<PostProductRecordPartAddUseCase> postProductRecordPartAddUseCaseProvider;

      private Provider<PostProductRecordPartUpdateQuantityUseCase> postProductRecordPartUpdateQuantityUseCaseProvider;

      private Provider<PostProductRecordPartDeleteUseCase> postProductRecordPartDeleteUseCaseProvider;

      /**
       * Barcode lookup imported from the write-off package, even though it sits among the supply
       * record fields.
       */
      private Provider<PostProductByBarcodeUseCase> postProductByBarcodeUseCaseProvider;

      private Provider<PostProductRecordPartUpdateDatesUseCase> postProductRecordPartUpdateDatesUseCaseProvider;

      /**
       * Delivery use cases for finishing an order delivery and starting a delivery task. Their
       * finish-task, reorder and refuse counterparts are held further down.
       */
      private Provider<PostFinishOrderDeliveryUseCase> postFinishOrderDeliveryUseCaseProvider;

      private Provider<PostStartDeliveryTaskUseCase> postStartDeliveryTaskUseCaseProvider;

      /**
       * Supply task lifecycle, from here through finish: defects, package accept and cancel, task
       * cancel, find, document reason, add product, start and reopen.
       */
      private Provider<PostSupplyProductDefectUseCase> postSupplyProductDefectUseCaseProvider;

      private Provider<PostSupplyPackageAcceptUseCase> postSupplyPackageAcceptUseCaseProvider;

      private Provider<PostSupplyPackageCancelUseCase> postSupplyPackageCancelUseCaseProvider;

      private Provider<PostSupplyTaskCancelUseCase> postSupplyTaskCancelUseCaseProvider;

      private Provider<PostSupplyTaskFindUseCase> postSupplyTaskFindUseCaseProvider;

      private Provider<PostSupplyTaskDocumentReasonUseCase> postSupplyTaskDocumentReasonUseCaseProvider;

      private Provider<PostSupplyTaskAddProductUseCase> postSupplyTaskAddProductUseCaseProvider;

      private Provider<PostSupplyTaskStartUseCase> postSupplyTaskStartUseCaseProvider;

      private Provider<PostSupplyTaskReopenUseCase> postSupplyTaskReopenUseCaseProvider;

      private Provider<PostProductRecordAcceptUseCase> postProductRecordAcceptUseCaseProvider;

      /**
       * PLU barcode recognition from the supply package, distinct from the write-off barcode
       * lookup.
       */
      private Provider<RecognizeBarcodePluUseCase> recognizeBarcodePluUseCaseProvider;

      private Provider<PostSupplyRecordCancelUseCase> postSupplyRecordCancelUseCaseProvider;

      private Provider<PostSupplyTaskFinishUseCase> postSupplyTaskFinishUseCaseProvider;

      /**
       * An adapter provider held at component level next to use cases, rather than being built by
       * a local method like the other adapters.
       */
      private Provider<ProductListAdapter> productListAdapterProvider;

      /**
       * Typed to the concrete UserMediatorImpl class rather than an interface.
       */
      private Provider<UserMediatorImpl> userMediatorImplProvider;

      private Provider<PostFinishAdminAssignmentUseCase> postFinishAdminAssignmentUseCaseProvider;

      private Provider<PutAdminAssignmentsUseCase> putAdminAssignmentsUseCaseProvider;

      /**
       * Image loader, resolved with get() once for each OrderInfoAdapter built.
       */
      private Provider<ImageLoader> provideDefaultImageLoaderProvider;

      private Provider<Permission> provideCallPhonePermission$darkstore_v3_17_0_b3198_releaseProvider;

      private Provider<PostFinishDeliveryTaskUseCase> postFinishDeliveryTaskUseCaseProvider;

      private Provider<PostDeliveryReorderUseCase> postDeliveryReorderUseCaseProvider;

      /**
       * Shipping use cases for finishing a task and for reordering and finishing a shipping group.
       */
      private Provider<PostShippingTaskFinishUseCase> postShippingTaskFinishUseCaseProvider;

      private Provider<PostShippingGroupReorderUseCase> postShippingGroupReorderUseCaseProvider;

      private Provider<PostShippingGroupFinishUseCase> postShippingGroupFinishUseCaseProvider;

      private Provider<PostDeliveryRefuseUseCase> postDeliveryRefuseUseCaseProvider;

      /**
       * Logout use case, held in the activity-level component.
       */
      private Provider<RequestLogoutUseCase> requestLogoutUseCaseProvider;

      /**
       * The only final field here. The module instance is fixed for the component's lifetime,
       * while every provider field is non-final.
       */
      private final OrdersHistoryActivityModule ordersHistoryActivityModule;

      /**
       * Returns a new HistoryListAdapter on each call. The default time formatter is passed as a
       * Provider, the diff callback comes straight from utilsModule, and the user settings come
       * from the enclosing user component.
       */
      private HistoryListAdapter getHistoryListAdapter() {
        // checkNotNull throws a NullPointerException with the given message if the module returns
        // null. A null diff callback therefore fails here while the adapter is being built, not
        // later when the list is diffed.
        return new HistoryListAdapter(
            DaggerAppComponent.this.provideDefaultTimeFormatterProvider, Preconditions.checkNotNull(DaggerAppComponent.this.utilsModule.provideHistoryTaskDiffItemCallback(), "Cannot return null from a non-@Nullable @Provides method"), UserComponentImpl.this.getIUserSettings());
      }

      /**
       * Builds a new map on each call from the 23 provider fields. The values are providers, not
       * ViewModels, so looking up PickingTaskViewModel.class yields pickingTaskViewModelProvider,
       * and a ViewModel exists only once get() is called on it.
       */
      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
          ) {
        // The raw (Provider) casts let a Provider of a specific ViewModel subtype be stored as
        // Provider<ViewModel>; Java generics are invariant, so put would not compile without them.
        // The argument 23 equals the number of put calls, so adding a ViewModel means adding a
        // field and a put and raising that count.
        return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(23).put(PickingTaskViewModel.class, (Provider) pickingTaskViewModelProvider).put(DeliveryTaskViewModel.class, (Provider) deliveryTaskViewModelProvider).put(UnpackTaskViewModel.class, (Provider) unpackTaskViewModelProvider).put(AdminTaskViewModel.class, (Provider) adminTaskViewModelProvider).put(UserShiftViewModel.class, (Provider) userShiftViewModelProvider).put(SupplyTaskViewModel.class, (Provider) supplyTaskViewModelProvider).put(SupplyListViewModel.class, (Provider) supplyListViewModelProvider).put(SupplyHistoryViewModel.class, (Provider) supplyHistoryViewModelProvider).put(HubPickingViewModel.class, (Provider) hubPickingViewModelProvider).put(PackagePickingTaskViewModel.class, (Provider) packagePickingTaskViewModelProvider).put(PackageUnpackTaskViewModel.class, (Provider) packageUnpackTaskViewModelProvider).put(ShippingTaskViewModel.class, (Provider) shippingTaskViewModelProvider).put(WriteOffTaskListViewModel.class, (Provider) writeOffTaskListViewModelProvider).put(WriteOffTaskViewModel.class, (Provider) writeOffTaskViewModelProvider).put(WriteOffProductViewModel.class, (Provider) writeOffProductViewModelProvider).put(CreateAssignmentViewModel.class, (Provider) createAssignmentViewModelProvider).put(AdminAssignmentViewModel.class, (Provider) adminAssignmentViewModelProvider).put(ResponsibleAssignmentViewModel.class, (Provider) responsibleAssignmentViewModelProvider).put(ProductSearchViewModel.class, (Provider) productSearchViewModelProvider).put(FreeCouriersViewModel.class, (Provider) freeCouriersViewModelProvider).put(HistoryOrdersActivityViewModel.class, (Provider) historyOrdersActivityViewModelProvider).put(HistoryOrderListDeliveryViewModel.class, (Provider) historyOrderListDeliveryViewModelProvider).put(HistoryOrderListHubDeliveryViewModel.class, (Provider) historyOrderListHubDeliveryViewModelProvider).build();
      }

      /**
       * Creates an OrderInfoAdapter per call. The image loader is resolved now with get(), while
       * both formatters are passed as providers.
       */
      private OrderInfoAdapter getOrderInfoAdapter() {
        // Argument order is full date-time provider, then default time provider. Swapping them
        // would still compile, because both are Provider<SimpleDateFormat>.
        return new OrderInfoAdapter(provideDefaultImageLoaderProvider.get(), DaggerAppComponent.this.provideFullTimeDateFormatterProvider, DaggerAppComponent.this.provideDefaultTimeFormatterProvider);
      }

      /**
       * Builds a presenter around a freshly made OrderInfoAdapter from getOrderInfoAdapter, so
       * each presenter gets its own adapter and its own image loader lookup.
       */
      private OrderInfoFragmentPresenter getOrderInfoFragmentPresenter() {
        // Analytics and settings are resolved at construction; the account comes from the
        // enclosing user component's getIAccount. Argument order is analytics, adapter, settings,
        // account.
        return new OrderInfoFragmentPresenter(DaggerAppComponent.this.provideAnalyticsProvider.get(), getOrderInfoAdapter(), DaggerAppComponent.this.provideSettingsDataSourceProvider.get(), UserComponentImpl.this.getIAccount());
      }
    }
  }
}
