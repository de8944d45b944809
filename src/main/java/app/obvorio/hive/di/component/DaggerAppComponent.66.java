/*
 * Builds the presenters and list adapters for the delivery task screens by combining providers
 * held at three nesting levels. The outermost class holds preferences, analytics and the time
 * formatter. The user component adds the shift and settings providers. The delivery task activity
 * component adds an image loader and a large set of view model and use case providers. The inner
 * classes are non-static, so each level reads the providers of the levels above directly instead
 * of copying them. Each getter builds a fresh adapter and then a fresh presenter around it,
 * passing either the instance from get() or the Provider itself.
 */
package app.obvorio.hive.di.component;

import app.obvorio.common.data.PreferencesStorage;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.account.IUserSettings;
import app.obvorio.common.interfaces.account.IUserShift;
import app.obvorio.common.utils.Permission;
import app.obvorio.coreui.interfaces.ImageLoader;
import app.obvorio.feature_shift.presentation.viewmodel.UserShiftViewModel;
import app.obvorio.featureorder.di.component.DeliveryTaskActivityComponent;
import app.obvorio.featureorder.di.module.DeliveryTaskActivityModule;
import app.obvorio.featureorder.domain.usecase.admin.RefuseOrderAdminUseCase;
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
import app.obvorio.featureorder.presentation.adapter.DeliveryConfirmationFragmentAdapter;
import app.obvorio.featureorder.presentation.adapter.DeliveryFinishFragmentAdapter;
import app.obvorio.featureorder.presentation.adapter.DeliveryPostProcessingFragmentAdapter;
import app.obvorio.featureorder.presentation.adapter.DeliveryStartFragmentAdapter;
import app.obvorio.featureorder.presentation.adapter.DeliveryTypeFragmentAdapter;
import app.obvorio.featureorder.presentation.adapter.EditOrderAdapter;
import app.obvorio.featureorder.presentation.presenter.DeliveryAddressingFragmentPresenter;
import app.obvorio.featureorder.presentation.presenter.DeliveryConfirmationFragmentPresenter;
import app.obvorio.featureorder.presentation.presenter.DeliveryFinishFragmentPresenter;
import app.obvorio.featureorder.presentation.presenter.DeliveryPostProcessingFragmentPresenter;
import app.obvorio.featureorder.presentation.presenter.DeliveryStartFragmentPresenter;
import app.obvorio.featureorder.presentation.presenter.DeliveryTypeFragmentPresenter;
import app.obvorio.featureorder.presentation.presenter.EditOrderFragmentPresenter;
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

import java.text.SimpleDateFormat;

import javax.inject.Provider;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.PostFinishAdminAssignmentUseCase;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.PutAdminAssignmentsUseCase;
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.ResponsibleAssignmentViewModel;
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
 * Root of the object graph; its provider fields are the top layer that both nested components read
 * through their implicit outer reference.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read only by getDeliveryTypeFragmentPresenter below, which calls get() and hands the presenter
   * a concrete PreferencesStorage instance.
   */
  private Provider<PreferencesStorage> providePreferencesProvider;

  /**
   * Every delivery adapter that takes analytics, and every delivery presenter, calls get() on this
   * provider when it is built. Whether they share one Analytics object depends on how the provider
   * is bound, not on this class.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  /**
   * Kept as a Provider and passed on unresolved to the addressing adapter, so no SimpleDateFormat
   * is obtained when that adapter is built.
   */
  private Provider<SimpleDateFormat> provideDefaultTimeFormatterProvider;

  /**
   * Non-static inner class of the root, so it sees the three root providers. It contributes the
   * per-user shift and settings providers to the activity component nested inside it.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Handed as a Provider to the post-processing and start presenters, so those presenters
     * resolve the current shift themselves each time they call get(), instead of capturing one
     * value when they are built.
     */
    private Provider<IUserShift> provideUserShiftProvider;

    /**
     * Passed unresolved to the finish and start presenters; the start adapter instead receives an
     * instance from getIUserSettings(), so adapter and presenter can be resolved at different
     * moments.
     */
    private Provider<IUserSettings> provideUserSettingsProvider;

    // Wiring of the delivery task activity sub-component: its adapters and presenters,
    // built from the user-level providers.
    private final class DeliveryTaskActivityComponentImpl implements DeliveryTaskActivityComponent {
      /**
       * Source of the ImageLoader for every adapter and presenter below that takes one. A
       * presenter and its adapter each call get() separately, so they hold the same loader only if
       * the provider returns the same object on both calls.
       */
      private Provider<ImageLoader> provideDefaultImageLoaderProvider;

      /**
       * From here down to the refuse-order use case, every field is a Provider of a view model or
       * use case for order, supply, product search, assignment, picking, shipping, delivery,
       * inventory, user shift or write-off work. One field exists per type, and each consumer
       * calls get() when it needs an instance.
       */
      private Provider<ShippingTaskViewModel> shippingTaskViewModelProvider;

      private Provider<UnpackTaskViewModel> unpackTaskViewModelProvider;

      private Provider<StartOrderTaskUseCase> startOrderTaskUseCaseProvider;

      private Provider<PostOrderTaskItemDeleteUseCase> postOrderTaskItemDeleteUseCaseProvider;

      private Provider<PostOrderTaskItemEditUseCase> postOrderTaskItemEditUseCaseProvider;

      private Provider<ProductListAdapter> productListAdapterProvider;

      private Provider<ProductSearchViewModel> productSearchViewModelProvider;

      private Provider<ResponsibleAssignmentViewModel> responsibleAssignmentViewModelProvider;

      private Provider<PostSupplyTaskFindUseCase> postSupplyTaskFindUseCaseProvider;

      private Provider<SupplyListViewModel> supplyListViewModelProvider;

      private Provider<PostSupplyTaskStartUseCase> postSupplyTaskStartUseCaseProvider;

      private Provider<PostSupplyTaskCancelUseCase> postSupplyTaskCancelUseCaseProvider;

      private Provider<PostSupplyTaskDocumentReasonUseCase> postSupplyTaskDocumentReasonUseCaseProvider;

      private Provider<PostSupplyTaskAddProductUseCase> postSupplyTaskAddProductUseCaseProvider;

      private Provider<RecognizeBarcodePluUseCase> recognizeBarcodePluUseCaseProvider;

      private Provider<PostProductRecordAcceptUseCase> postProductRecordAcceptUseCaseProvider;

      private Provider<PostSupplyProductDefectUseCase> postSupplyProductDefectUseCaseProvider;

      private Provider<PostSupplyTaskFinishUseCase> postSupplyTaskFinishUseCaseProvider;

      private Provider<PostSupplyTaskReopenUseCase> postSupplyTaskReopenUseCaseProvider;

      private Provider<SupplyTaskViewModel> supplyTaskViewModelProvider;

      private Provider<PostSupplyRecordCancelUseCase> postSupplyRecordCancelUseCaseProvider;

      private Provider<PostSupplyPackageCancelUseCase> postSupplyPackageCancelUseCaseProvider;

      private Provider<PostSupplyPackageAcceptUseCase> postSupplyPackageAcceptUseCaseProvider;

      private Provider<PostProductRecordPartAddUseCase> postProductRecordPartAddUseCaseProvider;

      private Provider<PostProductRecordPartDeleteUseCase> postProductRecordPartDeleteUseCaseProvider;

      private Provider<PostProductRecordPartUpdateQuantityUseCase> postProductRecordPartUpdateQuantityUseCaseProvider;

      private Provider<PostProductRecordPartUpdateDatesUseCase> postProductRecordPartUpdateDatesUseCaseProvider;

      private Provider<SupplyHistoryViewModel> supplyHistoryViewModelProvider;

      private Provider<PutAdminAssignmentsUseCase> putAdminAssignmentsUseCaseProvider;

      private Provider<PostFinishAdminAssignmentUseCase> postFinishAdminAssignmentUseCaseProvider;

      private Provider<PostStartDeliveryTaskUseCase> postStartDeliveryTaskUseCaseProvider;

      private Provider<PostOrderItemWeightingPickedUseCase> postOrderItemWeightingPickedUseCaseProvider;

      private Provider<PostOrderItemPickedUseCase> postOrderItemPickedUseCaseProvider;

      private Provider<PostOrderItemPickedNoBarcodeUseCase> postOrderItemPickedNoBarcodeUseCaseProvider;

      private Provider<PostOversizedProductUseCase> postOversizedProductUseCaseProvider;

      private Provider<PostOrderBoxPickedUseCase> postOrderBoxPickedUseCaseProvider;

      private Provider<PostOrderPackagePickedUseCase> postOrderPackagePickedUseCaseProvider;

      private Provider<PostOrderMarkedPickedUseCase> postOrderMarkedPickedUseCaseProvider;

      private Provider<PostOrderOversizedPickedUseCase> postOrderOversizedPickedUseCaseProvider;

      private Provider<PostProductByBarcodeUseCase> postProductByBarcodeUseCaseProvider;

      private Provider<PostOrderPromoPickedUseCase> postOrderPromoPickedUseCaseProvider;

      private Provider<PostDeliveryReorderUseCase> postDeliveryReorderUseCaseProvider;

      private Provider<PutPickingConsolidationUseCase> putPickingConsolidationUseCaseProvider;

      private Provider<PostPickingConsolidationUseCase> postPickingConsolidationUseCaseProvider;

      private Provider<PostHubPickingBagsUseCase> postHubPickingBagsUseCaseProvider;

      private Provider<PostShippingTaskFinishUseCase> postShippingTaskFinishUseCaseProvider;

      private Provider<PostShippingGroupFinishUseCase> postShippingGroupFinishUseCaseProvider;

      private Provider<PostShippingGroupReorderUseCase> postShippingGroupReorderUseCaseProvider;

      private Provider<PostFinishDeliveryTaskUseCase> postFinishDeliveryTaskUseCaseProvider;

      private Provider<RequestCustomerCommunicationUseCase> requestCustomerCommunicationUseCaseProvider;

      private Provider<PostFinishOrderDeliveryUseCase> postFinishOrderDeliveryUseCaseProvider;

      private Provider<UserMediatorImpl> userMediatorImplProvider;

      private Provider<RequestLogoutUseCase> requestLogoutUseCaseProvider;

      private Provider<PostProductsByFilterUseCase> postProductsByFilterUseCaseProvider;

      private Provider<PostProductByFilterUseCase> postProductByFilterUseCaseProvider;

      private Provider<StartCustomInventoryTaskUseCase> startCustomInventoryTaskUseCaseProvider;

      private Provider<UserShiftViewModel> userShiftViewModelProvider;

      private Provider<PostWriteOffProductPieceUseCase> postWriteOffProductPieceUseCaseProvider;

      private Provider<PostWriteOffCancelTaskUseCase> postWriteOffCancelTaskUseCaseProvider;

      private Provider<PostWriteOffCustomUseCase> postWriteOffCustomUseCaseProvider;

      private Provider<PostWriteOffCustomProductPieceUseCase> postWriteOffCustomProductPieceUseCaseProvider;

      private Provider<PostWriteOffCustomProductWeightUseCase> postWriteOffCustomProductWeightUseCaseProvider;

      private Provider<PostWriteOffWeightProductStocksCheckUseCase> postWriteOffWeightProductStocksCheckUseCaseProvider;

      private Provider<PostWriteOffFrovProductPieceUseCase> postWriteOffFrovProductPieceUseCaseProvider;

      private Provider<WriteOffDeleteProductUseCase> writeOffDeleteProductUseCaseProvider;

      private Provider<PostWriteOffTaskFinishUseCase> postWriteOffTaskFinishUseCaseProvider;

      private Provider<PostWriteOffTaskStartUseCase> postWriteOffTaskStartUseCaseProvider;

      private Provider<WriteOffTaskListViewModel> writeOffTaskListViewModelProvider;

      private Provider<WriteOffProductViewModel> writeOffProductViewModelProvider;

      private Provider<WriteOffTaskViewModel> writeOffTaskViewModelProvider;

      private Provider<Permission> provideCallPhonePermission$darkstore_v3_17_0_b3198_releaseProvider;

      private Provider<RefuseOrderAdminUseCase> refuseOrderAdminUseCaseProvider;

      /**
       * Declared final, so this component keeps one DeliveryTaskActivityModule for its whole
       * lifetime.
       */
      private final DeliveryTaskActivityModule deliveryTaskActivityModule;

      /**
       * Loader and analytics are resolved now through get(), while the time formatter provider is
       * passed through unresolved. With three constructor arguments, adding a dependency to the
       * adapter's constructor means changing this call as well.
       */
      private DeliveryAddressingFragmentAdapter getDeliveryAddressingFragmentAdapter() {
        return new DeliveryAddressingFragmentAdapter(provideDefaultImageLoaderProvider.get(), provideAnalyticsProvider.get(), provideDefaultTimeFormatterProvider);
      }

      /**
       * Calls the adapter getter above, so each presenter gets a new adapter of its own. No
       * adapter is shared between two presenter instances. The loader and analytics are fetched a
       * second time for the presenter itself.
       */
      private DeliveryAddressingFragmentPresenter getDeliveryAddressingFragmentPresenter() {
        return new DeliveryAddressingFragmentPresenter(getDeliveryAddressingFragmentAdapter(), provideDefaultImageLoaderProvider.get(), provideAnalyticsProvider.get());
      }

      /**
       * Unlike the addressing adapter, this one takes no time formatter, only the loader and
       * analytics instances.
       */
      private DeliveryConfirmationFragmentAdapter getDeliveryConfirmationFragmentAdapter() {
        return new DeliveryConfirmationFragmentAdapter(provideDefaultImageLoaderProvider.get(), provideAnalyticsProvider.get());
      }

      /**
       * Same pattern as the addressing presenter: a fresh confirmation adapter, then loader and
       * analytics instances. Calling this twice yields two presenters with two distinct adapters.
       */
      private DeliveryConfirmationFragmentPresenter getDeliveryConfirmationFragmentPresenter(
          ) {
        return new DeliveryConfirmationFragmentPresenter(getDeliveryConfirmationFragmentAdapter(), provideDefaultImageLoaderProvider.get(), provideAnalyticsProvider.get());
      }

      /**
       * Takes the same two instances as the confirmation adapter; the settings that the finish
       * presenter needs are not passed here.
       */
      private DeliveryFinishFragmentAdapter getDeliveryFinishFragmentAdapter() {
        return new DeliveryFinishFragmentAdapter(provideDefaultImageLoaderProvider.get(), provideAnalyticsProvider.get());
      }

      /**
       * Besides the adapter, loader and analytics, the presenter receives the settings Provider
       * from the enclosing user component. It therefore reads the settings when it calls get(),
       * not when it is created.
       */
      private DeliveryFinishFragmentPresenter getDeliveryFinishFragmentPresenter() {
        return new DeliveryFinishFragmentPresenter(getDeliveryFinishFragmentAdapter(), provideDefaultImageLoaderProvider.get(), provideAnalyticsProvider.get(), provideUserSettingsProvider);
      }

      /**
       * The post-processing adapter is built inline with a no-argument constructor instead of
       * through a getter, so it takes no loader or analytics. The presenter receives the shift
       * Provider unresolved and an analytics instance. Its argument order differs from the other
       * presenters: adapter, shift provider, analytics.
       */
      private DeliveryPostProcessingFragmentPresenter getDeliveryPostProcessingFragmentPresenter(
          ) {
        return new DeliveryPostProcessingFragmentPresenter(new DeliveryPostProcessingFragmentAdapter(), provideUserShiftProvider, provideAnalyticsProvider.get());
      }

      /**
       * Receives a resolved IUserSettings from getIUserSettings(), so the adapter holds one
       * settings object fixed at construction. The start presenter below takes the settings
       * Provider and can observe later values.
       */
      private DeliveryStartFragmentAdapter getDeliveryStartFragmentAdapter() {
        return new DeliveryStartFragmentAdapter(provideDefaultImageLoaderProvider.get(), getIUserSettings());
      }

      /**
       * Has the widest constructor here, with six arguments in this fixed order: adapter, account
       * from getIAccount(), loader, analytics, settings provider, shift provider. The last two
       * stay as Providers, so the presenter reads current settings and shift on demand. Reordering
       * these arguments would only compile if the constructor's parameter types still matched.
       */
      private DeliveryStartFragmentPresenter getDeliveryStartFragmentPresenter() {
        return new DeliveryStartFragmentPresenter(getDeliveryStartFragmentAdapter(), getIAccount(), provideDefaultImageLoaderProvider.get(), provideAnalyticsProvider.get(), provideUserSettingsProvider, provideUserShiftProvider);
      }

      /**
       * Only presenter here whose adapter comes last in its constructor arguments. It takes the
       * analytics instance, a PreferencesStorage resolved from the root provider, and a
       * no-argument DeliveryTypeFragmentAdapter built inline. No image loader is involved.
       */
      private DeliveryTypeFragmentPresenter getDeliveryTypeFragmentPresenter() {
        return new DeliveryTypeFragmentPresenter(provideAnalyticsProvider.get(), providePreferencesProvider.get(), new DeliveryTypeFragmentAdapter());
      }

      /**
       * Needs only the image loader; analytics and settings are not passed to this adapter.
       */
      private EditOrderAdapter getEditOrderAdapter() {
        return new EditOrderAdapter(provideDefaultImageLoaderProvider.get());
      }

      /**
       * Same shape as the confirmation presenter: a new edit adapter from the getter above, then
       * loader and analytics instances. Each call produces an independent presenter–adapter pair.
       */
      private EditOrderFragmentPresenter getEditOrderFragmentPresenter() {
        return new EditOrderFragmentPresenter(getEditOrderAdapter(), provideDefaultImageLoaderProvider.get(), provideAnalyticsProvider.get());
      }

    }
  }
}
