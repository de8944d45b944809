/*
 * Wires a dependency graph in three nested layers. The outer component holds app-wide providers
 * for analytics and a time formatter, a user-level component holds providers for the user's shift
 * and settings, and an activity-level component holds providers for order, supply, write-off,
 * product and assignment use cases and view models, and builds the adapters and presenters for the
 * delivery screens. The inner classes are non-static, so each builder method reads providers
 * through its enclosing instances, and an activity component can only exist inside a user
 * component, which exists inside an app component. Each builder method creates a new object on
 * every call. Some collaborators are passed as values resolved once at construction, and others as
 * Provider objects, leaving to the receiver when to call get().
 */
package app.obvorio.hive.di.component;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.account.IUserSettings;
import app.obvorio.common.interfaces.account.IUserShift;
import app.obvorio.common.utils.Permission;
import app.obvorio.coreui.interfaces.ImageLoader;
import app.obvorio.feature_shift.domain.usecase.GetWarehouseListUseCase;
import app.obvorio.feature_shift.presentation.viewmodel.UserShiftViewModel;
import app.obvorio.featureorder.di.component.ShippingTaskActivityComponent;
import app.obvorio.featureorder.di.module.ShippingTaskActivityModule;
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
import app.obvorio.featureorder.presentation.adapter.DeliveryAddressingFragmentAdapter;
import app.obvorio.featureorder.presentation.adapter.DeliveryFinishFragmentAdapter;
import app.obvorio.featureorder.presentation.adapter.DeliveryPostProcessingFragmentAdapter;
import app.obvorio.featureorder.presentation.adapter.DeliveryStartFragmentAdapter;
import app.obvorio.featureorder.presentation.presenter.DeliveryAddressingFragmentPresenter;
import app.obvorio.featureorder.presentation.presenter.DeliveryFinishFragmentPresenter;
import app.obvorio.featureorder.presentation.presenter.DeliveryPostProcessingFragmentPresenter;
import app.obvorio.featureorder.presentation.presenter.DeliveryStartFragmentPresenter;
import app.obvorio.featureorder.presentation.viewmodel.HubPickingViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PackagePickingTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PackageUnpackTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PickingTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.ShippingTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.UnpackTaskViewModel;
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

import java.text.SimpleDateFormat;

import javax.inject.Provider;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.PostFinishAdminAssignmentUseCase;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.PutAdminAssignmentsUseCase;
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.ResponsibleAssignmentViewModel;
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
 * Root of the graph and the outer instance for UserComponentImpl. Its provider fields are
 * non-final and read through DaggerAppComponent.this by the nested builders, so they must be
 * assigned before any activity-level object is built; a null field would throw
 * NullPointerException on get().
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Resolved with get() by every delivery adapter and presenter built below except the start
   * adapter. Each object therefore receives whatever instance the provider yields at that moment.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  /**
   * Only the addressing adapter uses this, and it receives the Provider itself rather than a
   * resolved SimpleDateFormat. The adapter therefore decides when and how often to call get().
   */
  private Provider<SimpleDateFormat> provideDefaultTimeFormatterProvider;

  /**
   * User-level component, created as an inner instance of a DaggerAppComponent. It gives its own
   * nested activity component access both to its fields and, through DaggerAppComponent.this, to
   * the app-level providers.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Passed as a Provider, not a resolved value, to the post-processing and start presenters.
     * Each presenter can then call get() itself whenever it needs the shift, instead of holding
     * one instance fixed at construction.
     */
    private Provider<IUserShift> provideUserShiftProvider;

    /**
     * The finish and start presenters receive this Provider itself. The start adapter instead gets
     * a single resolved value from getIUserSettings(), so the adapter and presenter of the same
     * screen obtain the settings in different ways.
     */
    private Provider<IUserSettings> provideUserSettingsProvider;

    // Builds the adapters and presenters for the delivery screens of the shipping task activity.
    private final class ShippingTaskActivityComponentImpl implements ShippingTaskActivityComponent {
      private final ShippingTaskActivityModule shippingTaskActivityModule;

      /**
       * The Provider fields from here down are non-final and have no initializer in this class.
       * Any one read by a builder method below must be set before that method runs.
       */
      private Provider<RequestLogoutUseCase> requestLogoutUseCaseProvider;

      private Provider<UserMediatorImpl> userMediatorImplProvider;

      private Provider<Permission> provideCallPhonePermission$darkstore_v3_17_0_b3198_releaseProvider;

      /**
       * Resolved with get() by the addressing, finish and start adapters and presenters, but not
       * by the post-processing presenter or its adapter. A presenter and its adapter each call
       * get() separately, so whether they end up sharing one loader depends on the provider.
       */
      private Provider<ImageLoader> provideDefaultImageLoaderProvider;

      private Provider<PostDeliveryReorderUseCase> postDeliveryReorderUseCaseProvider;

      private Provider<PostFinishDeliveryTaskUseCase> postFinishDeliveryTaskUseCaseProvider;

      private Provider<PostDeliveryRefuseUseCase> postDeliveryRefuseUseCaseProvider;

      private Provider<RequestCustomerCommunicationUseCase> requestCustomerCommunicationUseCaseProvider;

      private Provider<GetWarehouseListUseCase> getWarehouseListUseCaseProvider;

      private Provider<UserShiftViewModel> userShiftViewModelProvider;

      private Provider<PostFinishAdminAssignmentUseCase> postFinishAdminAssignmentUseCaseProvider;

      private Provider<PostFinishOrderDeliveryUseCase> postFinishOrderDeliveryUseCaseProvider;

      private Provider<PostStartDeliveryTaskUseCase> postStartDeliveryTaskUseCaseProvider;

      private Provider<ResponsibleAssignmentViewModel> responsibleAssignmentViewModelProvider;

      private Provider<StartOrderTaskUseCase> startOrderTaskUseCaseProvider;

      private Provider<PostOrderTaskItemDeleteUseCase> postOrderTaskItemDeleteUseCaseProvider;

      private Provider<PostOrderTaskItemEditUseCase> postOrderTaskItemEditUseCaseProvider;

      private Provider<UnpackTaskViewModel> unpackTaskViewModelProvider;

      private Provider<PostShippingGroupReorderUseCase> postShippingGroupReorderUseCaseProvider;

      private Provider<PostShippingTaskFinishUseCase> postShippingTaskFinishUseCaseProvider;

      private Provider<PostShippingGroupFinishUseCase> postShippingGroupFinishUseCaseProvider;

      private Provider<ShippingTaskViewModel> shippingTaskViewModelProvider;

      private Provider<PostHubPickingBagsUseCase> postHubPickingBagsUseCaseProvider;

      private Provider<PostPickingConsolidationUseCase> postPickingConsolidationUseCaseProvider;

      private Provider<PutPickingConsolidationUseCase> putPickingConsolidationUseCaseProvider;

      private Provider<HubPickingViewModel> hubPickingViewModelProvider;

      private Provider<PostOrderOversizedPickedUseCase> postOrderOversizedPickedUseCaseProvider;

      private Provider<PostOrderPackagePickedUseCase> postOrderPackagePickedUseCaseProvider;

      private Provider<PostOrderBoxPickedUseCase> postOrderBoxPickedUseCaseProvider;

      private Provider<PickingTaskViewModel> pickingTaskViewModelProvider;

      private Provider<PostOrderItemPickedUseCase> postOrderItemPickedUseCaseProvider;

      private Provider<PostOrderItemWeightingPickedUseCase> postOrderItemWeightingPickedUseCaseProvider;

      private Provider<PostOrderItemPickedNoBarcodeUseCase> postOrderItemPickedNoBarcodeUseCaseProvider;

      private Provider<PostOrderPromoPickedUseCase> postOrderPromoPickedUseCaseProvider;

      private Provider<PostOrderMarkedPickedUseCase> postOrderMarkedPickedUseCaseProvider;

      private Provider<PostOversizedProductUseCase> postOversizedProductUseCaseProvider;

      private Provider<PackagePickingTaskViewModel> packagePickingTaskViewModelProvider;

      private Provider<PackageUnpackTaskViewModel> packageUnpackTaskViewModelProvider;

      private Provider<SupplyTaskViewModel> supplyTaskViewModelProvider;

      private Provider<PostProductRecordPartAddUseCase> postProductRecordPartAddUseCaseProvider;

      private Provider<PostSupplyTaskAddProductUseCase> postSupplyTaskAddProductUseCaseProvider;

      private Provider<PostSupplyRecordCancelUseCase> postSupplyRecordCancelUseCaseProvider;

      private Provider<PostProductRecordPartDeleteUseCase> postProductRecordPartDeleteUseCaseProvider;

      private Provider<PostSupplyProductDefectUseCase> postSupplyProductDefectUseCaseProvider;

      private Provider<PostProductRecordPartUpdateQuantityUseCase> postProductRecordPartUpdateQuantityUseCaseProvider;

      private Provider<PostProductRecordPartUpdateDatesUseCase> postProductRecordPartUpdateDatesUseCaseProvider;

      private Provider<PostSupplyPackageAcceptUseCase> postSupplyPackageAcceptUseCaseProvider;

      private Provider<GetSupplyTaskCompletedUseCase> getSupplyTaskCompletedUseCaseProvider;

      private Provider<PostSupplyTaskDocumentReasonUseCase> postSupplyTaskDocumentReasonUseCaseProvider;

      private Provider<PostSupplyPackageCancelUseCase> postSupplyPackageCancelUseCaseProvider;

      private Provider<PostBoxInfoAcceptedUseCase> postBoxInfoAcceptedUseCaseProvider;

      private Provider<PostSupplyTaskCancelUseCase> postSupplyTaskCancelUseCaseProvider;

      private Provider<PostSupplyTaskReopenUseCase> postSupplyTaskReopenUseCaseProvider;

      private Provider<PostSupplyTaskFinishUseCase> postSupplyTaskFinishUseCaseProvider;

      private Provider<PostProductRecordAcceptUseCase> postProductRecordAcceptUseCaseProvider;

      private Provider<GetSupplyTaskDocumentReasonsUseCase> getSupplyTaskDocumentReasonsUseCaseProvider;

      private Provider<PostSupplyTaskStartUseCase> postSupplyTaskStartUseCaseProvider;

      private Provider<GetSupplyTaskRefundUseCase> getSupplyTaskRefundUseCaseProvider;

      private Provider<GetSupplyTaskUseCase> getSupplyTaskUseCaseProvider;

      private Provider<PostSupplyTaskFindUseCase> postSupplyTaskFindUseCaseProvider;

      private Provider<RecognizeBarcodePluUseCase> recognizeBarcodePluUseCaseProvider;

      private Provider<SupplyHistoryViewModel> supplyHistoryViewModelProvider;

      private Provider<SupplyListViewModel> supplyListViewModelProvider;

      private Provider<GetWriteOffReasonsByTypeUseCase> getWriteOffReasonsByTypeUseCaseProvider;

      private Provider<GetWriteOffReasonsUseCase> getWriteOffReasonsUseCaseProvider;

      private Provider<PostWriteOffTaskStartUseCase> postWriteOffTaskStartUseCaseProvider;

      private Provider<StartCustomInventoryTaskUseCase> startCustomInventoryTaskUseCaseProvider;

      private Provider<WriteOffTaskListViewModel> writeOffTaskListViewModelProvider;

      private Provider<PostWriteOffFrovProductPieceUseCase> postWriteOffFrovProductPieceUseCaseProvider;

      private Provider<PostProductByBarcodeUseCase> postProductByBarcodeUseCaseProvider;

      private Provider<PostWriteOffCustomProductPieceUseCase> postWriteOffCustomProductPieceUseCaseProvider;

      private Provider<PostWriteOffTaskFinishUseCase> postWriteOffTaskFinishUseCaseProvider;

      private Provider<PostWriteOffCancelTaskUseCase> postWriteOffCancelTaskUseCaseProvider;

      private Provider<WriteOffDeleteProductUseCase> writeOffDeleteProductUseCaseProvider;

      private Provider<PostWriteOffCustomUseCase> postWriteOffCustomUseCaseProvider;

      private Provider<PostWriteOffProductPieceUseCase> postWriteOffProductPieceUseCaseProvider;

      private Provider<PostWriteOffCustomProductWeightUseCase> postWriteOffCustomProductWeightUseCaseProvider;

      private Provider<PostWriteOffWeightProductStocksCheckUseCase> postWriteOffWeightProductStocksCheckUseCaseProvider;

      private Provider<GetWriteOffTaskUseCase> getWriteOffTaskUseCaseProvider;

      private Provider<WriteOffProductViewModel> writeOffProductViewModelProvider;

      private Provider<WriteOffTaskViewModel> writeOffTaskViewModelProvider;

      private Provider<PostProductsByFilterUseCase> postProductsByFilterUseCaseProvider;

      private Provider<ProductListAdapter> productListAdapterProvider;

      private Provider<PostProductByFilterUseCase> postProductByFilterUseCaseProvider;

      private Provider<ProductSearchViewModel> productSearchViewModelProvider;

      private Provider<PutAdminAssignmentsUseCase> putAdminAssignmentsUseCaseProvider;

      private Provider<RefuseOrderAdminUseCase> refuseOrderAdminUseCaseProvider;

      /**
       * Calls get() on the image-loader and analytics providers at construction. The
       * time-formatter Provider is handed over unresolved, so the adapter can call get() each time
       * it needs a formatter.
       */
      private DeliveryAddressingFragmentAdapter getDeliveryAddressingFragmentAdapter() {
        // A new adapter on every call, because nothing here caches the result.
        return new DeliveryAddressingFragmentAdapter(
            provideDefaultImageLoaderProvider.get(),
            DaggerAppComponent.this.provideAnalyticsProvider.get(),
            DaggerAppComponent.this.provideDefaultTimeFormatterProvider);
      }

      /**
       * Builds its own new adapter first by calling getDeliveryAddressingFragmentAdapter(). Two
       * presenters built by two calls therefore never share an adapter. The image loader and
       * analytics are resolved separately for the presenter, on top of the get() calls made inside
       * the adapter builder, so one construction makes two get() calls on each of those providers.
       */
      private DeliveryAddressingFragmentPresenter getDeliveryAddressingFragmentPresenter() {
        return new DeliveryAddressingFragmentPresenter(
            getDeliveryAddressingFragmentAdapter(),
            provideDefaultImageLoaderProvider.get(),
            DaggerAppComponent.this.provideAnalyticsProvider.get());
      }

      /**
       * Same resolved image loader and analytics as the addressing adapter, but with no time
       * formatter.
       */
      private DeliveryFinishFragmentAdapter getDeliveryFinishFragmentAdapter() {
        return new DeliveryFinishFragmentAdapter(
            provideDefaultImageLoaderProvider.get(),
            DaggerAppComponent.this.provideAnalyticsProvider.get());
      }

      /**
       * Builds a fresh finish adapter through getDeliveryFinishFragmentAdapter(). The image loader
       * and analytics are resolved now, while the user-settings Provider is passed unresolved, so
       * settings are read whenever the presenter calls get() rather than once at construction.
       */
      private DeliveryFinishFragmentPresenter getDeliveryFinishFragmentPresenter() {
        return new DeliveryFinishFragmentPresenter(
            getDeliveryFinishFragmentAdapter(),
            provideDefaultImageLoaderProvider.get(),
            DaggerAppComponent.this.provideAnalyticsProvider.get(),
            provideUserSettingsProvider);
      }

      /**
       * The only builder here that creates its adapter inline with a no-argument constructor, so
       * the adapter takes no injected dependencies. It resolves analytics now and passes the
       * user-shift Provider unresolved. It uses no image loader.
       */
      private DeliveryPostProcessingFragmentPresenter getDeliveryPostProcessingFragmentPresenter() {
        return new DeliveryPostProcessingFragmentPresenter(
            new DeliveryPostProcessingFragmentAdapter(),
            provideUserShiftProvider,
            DaggerAppComponent.this.provideAnalyticsProvider.get());
      }

      /**
       * Unlike the other adapters, this one gets a resolved settings value from getIUserSettings()
       * rather than analytics. A change to the settings after construction only reaches this
       * adapter if the returned object itself reflects it.
       */
      private DeliveryStartFragmentAdapter getDeliveryStartFragmentAdapter() {
        return new DeliveryStartFragmentAdapter(
            provideDefaultImageLoaderProvider.get(), getIUserSettings());
      }

      /**
       * Has the widest set of inputs among these builders: a fresh start adapter, the value
       * returned by getIAccount(), resolved image loader and analytics, and both the settings and
       * shift Providers unresolved. Because the adapter is built first, getIUserSettings() runs
       * before getIAccount() on each call.
       */
      private DeliveryStartFragmentPresenter getDeliveryStartFragmentPresenter() {
        return new DeliveryStartFragmentPresenter(
            getDeliveryStartFragmentAdapter(),
            getIAccount(),
            provideDefaultImageLoaderProvider.get(),
            DaggerAppComponent.this.provideAnalyticsProvider.get(),
            provideUserSettingsProvider,
            provideUserShiftProvider);
      }
    }
  }
}
