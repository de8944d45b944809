/*
 * Wires the app's object graph through Provider fields kept at three nested levels. The
 * application level holds providers for settings, analytics and two date formatters. Inside it, a
 * user-level component contains a component for the package picking task activity, which keeps one
 * Provider per use case, adapter, permission and view model. The innermost component turns its
 * twenty view model providers into a class-keyed map for a ViewModelFactory, and assembles order
 * and picking fragment presenters with their adapters. The inner classes are non-static, so they
 * read outer providers through qualified this references and can exist only inside an enclosing
 * instance. Each getter builds new objects on every call, so the Provider fields are the only
 * lasting state.
 */
package app.obvorio.hive.di.component;

import androidx.lifecycle.ViewModel;
import app.obvorio.common.data.SettingsDataSource;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.utils.Permission;
import app.obvorio.core_di.factory.ViewModelFactory;
import app.obvorio.coreui.interfaces.ImageLoader;
import app.obvorio.feature_shift.presentation.viewmodel.UserShiftViewModel;
import app.obvorio.featureorder.di.component.PackagePickingTaskActivityComponent;
import app.obvorio.featureorder.di.module.PackagePickingTaskActivityModule;
import app.obvorio.featureorder.domain.usecase.admin.RefuseOrderAdminUseCase;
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
import app.obvorio.featureorder.presentation.adapter.OrderCancellationAdapter;
import app.obvorio.featureorder.presentation.adapter.OrderInfoAdapter;
import app.obvorio.featureorder.presentation.adapter.PackagePickingFragmentAdapter;
import app.obvorio.featureorder.presentation.presenter.OrderCancellationFragmentPresenter;
import app.obvorio.featureorder.presentation.presenter.OrderInfoFragmentPresenter;
import app.obvorio.featureorder.presentation.presenter.OrderTaskInfoFragmentPresenter;
import app.obvorio.featureorder.presentation.presenter.PackagePickingFragmentPresenter;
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
 * Top of the component chain, holding the providers that the nested components use through
 * DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Fetched with get() each time a presenter is built for order or task info, so the settings
   * object is resolved when the presenter is made, not once up front.
   */
  private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

  /**
   * Shared by every presenter getter below, since each presenter constructor takes an Analytics
   * instance as its first argument.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  /**
   * Passed as a Provider rather than an instance to OrderInfoAdapter, so the adapter can fetch a
   * formatter whenever it needs one.
   */
  private Provider<SimpleDateFormat> provideDefaultTimeFormatterProvider;

  /**
   * Same type as the field above, so both are named explicitly wherever they are used. Swapping
   * the two in a constructor call would still compile and only show up as wrongly formatted dates.
   */
  private Provider<SimpleDateFormat> provideFullTimeDateFormatterProvider;

  /**
   * Non-static inner class, so it can only be created through an existing DaggerAppComponent and
   * can read that instance's providers directly.
   */
  private final class UserComponentImpl implements UserComponent {

    /**
     * Holds the bindings for the package picking task activity. Because it is nested in
     * UserComponentImpl, its presenters can call UserComponentImpl.this.getIAccount() to reach
     * user-level objects, and they reach application-level providers through
     * DaggerAppComponent.this.
     */
    private final class PackagePickingTaskActivityComponentImpl implements PackagePickingTaskActivityComponent {
      /**
       * Final, so it must be set when this component is constructed and cannot be replaced for the
       * component's lifetime.
       */
      private final PackagePickingTaskActivityModule packagePickingTaskActivityModule;

      /**
       * Use case providers like this one are not read by any getter shown here, so they serve only
       * the provider chains built when the fields are assigned.
       */
      private Provider<StartCustomInventoryTaskUseCase> startCustomInventoryTaskUseCaseProvider;

      private Provider<PostProductByFilterUseCase> postProductByFilterUseCaseProvider;

      private Provider<PostProductByBarcodeUseCase> postProductByBarcodeUseCaseProvider;

      private Provider<PostProductsByFilterUseCase> postProductsByFilterUseCaseProvider;

      /**
       * View model providers from here down are read only by
       * getMapOfClassOfAndProviderOfViewModel, which puts each one into the factory map under its
       * class.
       */
      private Provider<ProductSearchViewModel> productSearchViewModelProvider;

      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

      /**
       * The only source of ImageLoader for the three adapters and presenters below. Each getter
       * calls get() at construction time, so the loader is bound into the object when it is
       * created.
       */
      private Provider<ImageLoader> provideDefaultImageLoaderProvider;

      private Provider<RequestLogoutUseCase> requestLogoutUseCaseProvider;

      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

      private Provider<AdminTaskViewModel> adminTaskViewModelProvider;

      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;

      private Provider<HubPickingViewModel> hubPickingViewModelProvider;

      private Provider<PackagePickingTaskViewModel> packagePickingTaskViewModelProvider;

      private Provider<PackageUnpackTaskViewModel> packageUnpackTaskViewModelProvider;

      private Provider<PickingTaskViewModel> pickingTaskViewModelProvider;

      private Provider<PostFinishDeliveryTaskUseCase> postFinishDeliveryTaskUseCaseProvider;

      private Provider<PostFinishOrderDeliveryUseCase> postFinishOrderDeliveryUseCaseProvider;

      private Provider<PostHubPickingBagsUseCase> postHubPickingBagsUseCaseProvider;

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

      private Provider<PostProductRecordAcceptUseCase> postProductRecordAcceptUseCaseProvider;

      private Provider<PostProductRecordPartAddUseCase> postProductRecordPartAddUseCaseProvider;

      private Provider<PostProductRecordPartDeleteUseCase> postProductRecordPartDeleteUseCaseProvider;

      private Provider<PostProductRecordPartUpdateDatesUseCase> postProductRecordPartUpdateDatesUseCaseProvider;

      private Provider<PostProductRecordPartUpdateQuantityUseCase> postProductRecordPartUpdateQuantityUseCaseProvider;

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
       * Adapter provider for the product list. It is not used by any of the adapter getters below,
       * which create their adapters directly.
       */
      private Provider<ProductListAdapter> productListAdapterProvider;

      private Provider<Permission> provideCallPhonePermission$darkstore_v3_17_0_b3198_releaseProvider;

      private Provider<PutAdminAssignmentsUseCase> putAdminAssignmentsUseCaseProvider;

      private Provider<PutPickingConsolidationUseCase> putPickingConsolidationUseCaseProvider;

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

      /**
       * Holds UserMediatorImpl by its concrete type, so code using this provider gets the
       * implementation, not an interface.
       */
      private Provider<UserMediatorImpl> userMediatorImplProvider;

      private Provider<UserShiftViewModel> userShiftViewModelProvider;

      private Provider<WriteOffDeleteProductUseCase> writeOffDeleteProductUseCaseProvider;

      private Provider<WriteOffProductViewModel> writeOffProductViewModelProvider;

      private Provider<WriteOffTaskListViewModel> writeOffTaskListViewModelProvider;

      private Provider<WriteOffTaskViewModel> writeOffTaskViewModelProvider;

      // View model class -> provider map consumed by ViewModelFactory
      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
        // Sizes the builder for the twenty entries that follow and puts each view model class in
        // once, so no key overwrites another. The raw (Provider) casts are needed because
        // Provider<PickingTaskViewModel> is not a Provider<ViewModel> under Java's invariant
        // generics. The map holds providers, not view models, so building it creates no view
        // model. A view model added to the fields above is not reachable through the factory until
        // it also gets a put here, and the size hint should then grow to match.
        return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20)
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
            .put(ResponsibleAssignmentViewModel.class, (Provider) responsibleAssignmentViewModelProvider)
            .put(ProductSearchViewModel.class, (Provider) productSearchViewModelProvider)
            .put(FreeCouriersViewModel.class, (Provider) freeCouriersViewModelProvider)
            .build();
      }

      /**
       * Returns a new adapter on every call, so each cancellation presenter gets its own adapter
       * instead of sharing one.
       */
      private OrderCancellationAdapter getOrderCancellationAdapter() {
        // Calls get() at construction, so a provideDefaultImageLoaderProvider that has not been
        // assigned yet fails here with a NullPointerException.
        return new OrderCancellationAdapter(provideDefaultImageLoaderProvider.get());
      }

      /**
       * Java evaluates arguments left to right, so analytics is resolved before the adapter and
       * its image loader are built. Any failure in the analytics provider therefore stops the
       * build before an adapter is created.
       */
      private OrderCancellationFragmentPresenter getOrderCancellationFragmentPresenter() {
        return new OrderCancellationFragmentPresenter(DaggerAppComponent.this.provideAnalyticsProvider.get(),
            getOrderCancellationAdapter());
      }

      /**
       * Resolves the image loader at once but passes the two formatter providers through
       * unresolved, so the adapter chooses when to get a formatter. SimpleDateFormat is not
       * thread-safe, so any formatter obtained should stay on the thread that formats with it.
       */
      private OrderInfoAdapter getOrderInfoAdapter() {
        // Argument order is full-time formatter, then default-time formatter. Both have type
        // Provider<SimpleDateFormat>, so the compiler cannot catch the two being swapped.
        return new OrderInfoAdapter(provideDefaultImageLoaderProvider.get(),
            DaggerAppComponent.this.provideFullTimeDateFormatterProvider,
            DaggerAppComponent.this.provideDefaultTimeFormatterProvider);
      }

      /**
       * Builds the order info presenter from analytics, a new OrderInfoAdapter, the settings
       * source and the account from the enclosing user component. Each call makes a new adapter,
       * so two presenters never share adapter state.
       */
      private OrderInfoFragmentPresenter getOrderInfoFragmentPresenter() {
        // getIAccount is called on UserComponentImpl.this, so the account comes from the
        // user-level component that encloses this activity component.
        return new OrderInfoFragmentPresenter(DaggerAppComponent.this.provideAnalyticsProvider.get(),
            getOrderInfoAdapter(),
            DaggerAppComponent.this.provideSettingsDataSourceProvider.get(),
            UserComponentImpl.this.getIAccount());
      }

      /**
       * Takes the same four dependencies in the same order as the order info presenter, including
       * its own new OrderInfoAdapter. The two presenter types differ only in class, not in how
       * they are wired.
       */
      private OrderTaskInfoFragmentPresenter getOrderTaskInfoFragmentPresenter() {
        return new OrderTaskInfoFragmentPresenter(DaggerAppComponent.this.provideAnalyticsProvider.get(),
            getOrderInfoAdapter(),
            DaggerAppComponent.this.provideSettingsDataSourceProvider.get(),
            UserComponentImpl.this.getIAccount());
      }

      /**
       * PackagePickingFragmentAdapter is created with new inside the call and has no dependencies,
       * so each presenter owns a separate adapter. The image loader and analytics are resolved at
       * the same moment.
       */
      private PackagePickingFragmentPresenter getPackagePickingFragmentPresenter() {
        return new PackagePickingFragmentPresenter(new PackagePickingFragmentAdapter(),
            provideDefaultImageLoaderProvider.get(),
            DaggerAppComponent.this.provideAnalyticsProvider.get());
      }

      /**
       * Builds a new map and a new factory on every call. Because the map holds Provider values,
       * the factory gets a way to create each registered view model, and building the factory
       * creates none of them.
       */
      private ViewModelFactory getViewModelFactory() {
        // The factory gets the class-to-provider map, so a view model class missing from that map
        // has no entry for the factory to use.
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }
    }
  }
}
