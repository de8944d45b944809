/*
 * Wires object graphs for the app in three nested levels, so that screens can get their view
 * models, presenters and adapters without building them by hand. The outer component holds
 * app-wide providers for settings, analytics and two date formatters. The user component and the
 * package-unpack activity component are non-static inner classes, so each one reads its enclosing
 * level's providers and members directly. The activity component keeps providers for use cases and
 * view models and registers 20 of the view-model providers in a class-keyed map that it hands to a
 * ViewModelFactory. It builds presenters and adapters fresh on each call, taking some arguments
 * from the outer levels and some from its own providers.
 */
package app.obvorio.hive.di.component;

import androidx.lifecycle.ViewModel;
import app.obvorio.common.data.SettingsDataSource;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.utils.Permission;
import app.obvorio.core_di.factory.ViewModelFactory;
import app.obvorio.coreui.interfaces.ImageLoader;
import app.obvorio.feature_shift.domain.usecase.GetWarehouseListUseCase;
import app.obvorio.feature_shift.presentation.viewmodel.UserShiftViewModel;
import app.obvorio.featureorder.di.component.PackageUnpackTaskActivityComponent;
import app.obvorio.featureorder.di.module.PackageUnpackTaskActivityModule;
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
import app.obvorio.featureorder.presentation.adapter.OrderInfoAdapter;
import app.obvorio.featureorder.presentation.adapter.PackageUnpackFragmentAdapter;
import app.obvorio.featureorder.presentation.presenter.OrderInfoFragmentPresenter;
import app.obvorio.featureorder.presentation.presenter.OrderTaskInfoFragmentPresenter;
import app.obvorio.featureorder.presentation.presenter.PackageUnpackFragmentPresenter;
import app.obvorio.featureorder.presentation.viewmodel.AdminTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.DeliveryTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.HubPickingViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PackagePickingTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PackageUnpackTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PickingTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.ShippingTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.UnpackTaskViewModel;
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
 * The app-wide providers below are plain instance fields. Every nested component instance reaches
 * them through the enclosing instance, so all user and activity components under one
 * DaggerAppComponent use the same provider objects.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read through get() by both order-info presenter factories, so each presenter receives whatever
   * instance this provider returns at the moment it is built.
   */
  private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

  private Provider<Analytics> provideAnalyticsProvider;

  /**
   * getOrderInfoAdapter passes this provider itself, not a formatter, so the adapter decides when
   * to call get().
   */
  private Provider<SimpleDateFormat> provideFullTimeDateFormatterProvider;

  /**
   * This is the second SimpleDateFormat provider of the same type. The two are told apart only by
   * which field is read, and getOrderInfoAdapter passes them in the order full-time then
   * default-time, so swapping them would swap the formats the adapter uses.
   */
  private Provider<SimpleDateFormat> provideDefaultTimeFormatterProvider;

  /**
   * Because this is an inner class, its methods such as getIAccount can be called from the nested
   * activity component through UserComponentImpl.this.
   */
  private final class UserComponentImpl implements UserComponent {

    /**
     * Nested inside UserComponentImpl, so it sees three scopes at once: its own providers, the
     * user component's members, and the app-wide providers of the outermost instance.
     */
    private final class PackageUnpackTaskActivityComponentImpl implements PackageUnpackTaskActivityComponent {
      private Provider<GetWarehouseListUseCase> getWarehouseListUseCaseProvider;

      private Provider<RequestLogoutUseCase> requestLogoutUseCaseProvider;

      private Provider<Permission> provideCallPhonePermission$darkstore_v3_17_0_b3198_releaseProvider;

      private Provider<UserMediatorImpl> userMediatorImplProvider;

      /**
       * This provider sits apart from the view-model group below but is still put into the
       * view-model map, so UserShiftViewModel can be looked up through the same factory as the
       * order, supply and write-off view models.
       */
      private Provider<UserShiftViewModel> userShiftViewModelProvider;

      private Provider<StartOrderTaskUseCase> startOrderTaskUseCaseProvider;

      private Provider<PostOrderTaskItemDeleteUseCase> postOrderTaskItemDeleteUseCaseProvider;

      private Provider<PostOrderTaskItemEditUseCase> postOrderTaskItemEditUseCaseProvider;

      private Provider<PostProductByBarcodeUseCase> postProductByBarcodeUseCaseProvider;

      private Provider<PostWriteOffProductPieceUseCase> postWriteOffProductPieceUseCaseProvider;

      private Provider<PostWriteOffFrovProductPieceUseCase> postWriteOffFrovProductPieceUseCaseProvider;

      private Provider<PostWriteOffCustomProductPieceUseCase> postWriteOffCustomProductPieceUseCaseProvider;

      private Provider<PostWriteOffWeightProductStocksCheckUseCase> postWriteOffWeightProductStocksCheckUseCaseProvider;

      private Provider<PostWriteOffCustomProductWeightUseCase> postWriteOffCustomProductWeightUseCaseProvider;

      /**
       * From here to freeCouriersViewModelProvider, each view-model provider appears once in
       * getMapOfClassOfAndProviderOfViewModel. Adding a view model means declaring its provider
       * and also adding a put call, and the map's capacity hint of 20 should track the count.
       */
      private Provider<PickingTaskViewModel> pickingTaskViewModelProvider;

      private Provider<PackageUnpackTaskViewModel> packageUnpackTaskViewModelProvider;

      private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;

      private Provider<UnpackTaskViewModel> unpackTaskViewModelProvider;

      private Provider<AdminTaskViewModel> adminTaskViewModelProvider;

      private Provider<SupplyTaskViewModel> supplyTaskViewModelProvider;

      private Provider<RequestCustomerCommunicationUseCase> requestCustomerCommunicationUseCaseProvider;

      private Provider<SupplyListViewModel> supplyListViewModelProvider;

      private Provider<SupplyHistoryViewModel> supplyHistoryViewModelProvider;

      private Provider<HubPickingViewModel> hubPickingViewModelProvider;

      private Provider<PackagePickingTaskViewModel> packagePickingTaskViewModelProvider;

      private Provider<ShippingTaskViewModel> shippingTaskViewModelProvider;

      private Provider<WriteOffTaskListViewModel> writeOffTaskListViewModelProvider;

      private Provider<WriteOffTaskViewModel> writeOffTaskViewModelProvider;

      private Provider<WriteOffProductViewModel> writeOffProductViewModelProvider;

      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

      private Provider<ResponsibleAssignmentViewModel> responsibleAssignmentViewModelProvider;

      private Provider<ProductSearchViewModel> productSearchViewModelProvider;

      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

      private Provider<RecognizeBarcodePluUseCase> recognizeBarcodePluUseCaseProvider;

      private Provider<PostPickingConsolidationUseCase> postPickingConsolidationUseCaseProvider;

      private Provider<PutPickingConsolidationUseCase> putPickingConsolidationUseCaseProvider;

      private Provider<PostHubPickingBagsUseCase> postHubPickingBagsUseCaseProvider;

      private Provider<PostOrderPromoPickedUseCase> postOrderPromoPickedUseCaseProvider;

      private Provider<PostOrderPackagePickedUseCase> postOrderPackagePickedUseCaseProvider;

      private Provider<PostOrderBoxPickedUseCase> postOrderBoxPickedUseCaseProvider;

      private Provider<PostOrderItemPickedNoBarcodeUseCase> postOrderItemPickedNoBarcodeUseCaseProvider;

      private Provider<PostOrderItemWeightingPickedUseCase> postOrderItemWeightingPickedUseCaseProvider;

      private Provider<PostOrderOversizedPickedUseCase> postOrderOversizedPickedUseCaseProvider;

      private Provider<PostOrderItemPickedUseCase> postOrderItemPickedUseCaseProvider;

      private Provider<PostOrderMarkedPickedUseCase> postOrderMarkedPickedUseCaseProvider;

      private Provider<PostFinishDeliveryTaskUseCase> postFinishDeliveryTaskUseCaseProvider;

      private Provider<PostDeliveryRefuseUseCase> postDeliveryRefuseUseCaseProvider;

      private Provider<PostStartDeliveryTaskUseCase> postStartDeliveryTaskUseCaseProvider;

      private Provider<PostDeliveryReorderUseCase> postDeliveryReorderUseCaseProvider;

      private Provider<PostFinishOrderDeliveryUseCase> postFinishOrderDeliveryUseCaseProvider;

      private Provider<RefuseOrderAdminUseCase> refuseOrderAdminUseCaseProvider;

      /**
       * Read by getOrderInfoAdapter and getPackageUnpackFragmentPresenter, and each of them calls
       * get() once per object it builds.
       */
      private Provider<ImageLoader> provideDefaultImageLoaderProvider;

      private Provider<PutAdminAssignmentsUseCase> putAdminAssignmentsUseCaseProvider;

      private Provider<PostFinishAdminAssignmentUseCase> postFinishAdminAssignmentUseCaseProvider;

      private Provider<PostOversizedProductUseCase> postOversizedProductUseCaseProvider;

      private Provider<PostShippingGroupReorderUseCase> postShippingGroupReorderUseCaseProvider;

      private Provider<PostShippingGroupFinishUseCase> postShippingGroupFinishUseCaseProvider;

      private Provider<PostShippingTaskFinishUseCase> postShippingTaskFinishUseCaseProvider;

      private Provider<GetWriteOffReasonsByTypeUseCase> getWriteOffReasonsByTypeUseCaseProvider;

      private Provider<WriteOffDeleteProductUseCase> writeOffDeleteProductUseCaseProvider;

      private Provider<GetWriteOffReasonsUseCase> getWriteOffReasonsUseCaseProvider;

      private Provider<GetWriteOffTaskUseCase> getWriteOffTaskUseCaseProvider;

      private Provider<PostWriteOffCancelTaskUseCase> postWriteOffCancelTaskUseCaseProvider;

      private Provider<PostWriteOffTaskFinishUseCase> postWriteOffTaskFinishUseCaseProvider;

      private Provider<PostWriteOffCustomUseCase> postWriteOffCustomUseCaseProvider;

      private Provider<PostWriteOffTaskStartUseCase> postWriteOffTaskStartUseCaseProvider;

      private Provider<ProductListAdapter> productListAdapterProvider;

      private Provider<PostProductsByFilterUseCase> postProductsByFilterUseCaseProvider;

      private Provider<PostProductByFilterUseCase> postProductByFilterUseCaseProvider;

      private Provider<GetSupplyTaskUseCase> getSupplyTaskUseCaseProvider;

      private Provider<PostSupplyTaskFindUseCase> postSupplyTaskFindUseCaseProvider;

      private Provider<PostSupplyTaskAddProductUseCase> postSupplyTaskAddProductUseCaseProvider;

      private Provider<PostProductRecordAcceptUseCase> postProductRecordAcceptUseCaseProvider;

      private Provider<PostSupplyRecordCancelUseCase> postSupplyRecordCancelUseCaseProvider;

      private Provider<PostProductRecordPartDeleteUseCase> postProductRecordPartDeleteUseCaseProvider;

      private Provider<PostBoxInfoAcceptedUseCase> postBoxInfoAcceptedUseCaseProvider;

      private Provider<PostProductRecordPartUpdateQuantityUseCase> postProductRecordPartUpdateQuantityUseCaseProvider;

      private Provider<PostProductRecordPartUpdateDatesUseCase> postProductRecordPartUpdateDatesUseCaseProvider;

      private Provider<PostProductRecordPartAddUseCase> postProductRecordPartAddUseCaseProvider;

      private Provider<PostSupplyProductDefectUseCase> postSupplyProductDefectUseCaseProvider;

      private Provider<PostSupplyTaskFinishUseCase> postSupplyTaskFinishUseCaseProvider;

      private Provider<PostSupplyPackageAcceptUseCase> postSupplyPackageAcceptUseCaseProvider;

      private Provider<PostSupplyPackageCancelUseCase> postSupplyPackageCancelUseCaseProvider;

      private Provider<PostSupplyTaskDocumentReasonUseCase> postSupplyTaskDocumentReasonUseCaseProvider;

      private Provider<PostSupplyTaskCancelUseCase> postSupplyTaskCancelUseCaseProvider;

      private Provider<PostSupplyTaskReopenUseCase> postSupplyTaskReopenUseCaseProvider;

      private Provider<PostSupplyTaskStartUseCase> postSupplyTaskStartUseCaseProvider;

      private Provider<StartCustomInventoryTaskUseCase> startCustomInventoryTaskUseCaseProvider;

      /**
       * The only final field in this component, so it must be assigned exactly once when the
       * component is constructed and cannot be replaced afterwards.
       */
      private final PackageUnpackTaskActivityModule packageUnpackTaskActivityModule;

      /**
       * Builds a new map on every call, but each value is one of this component's provider fields,
       * so repeated calls hand out the same providers. For example, looking up
       * ShippingTaskViewModel.class yields shippingTaskViewModelProvider. A class with no put
       * call, such as ViewModel itself, has no entry, so Map.get returns null for it.
       */
      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
          ) {
        // Each (Provider) cast is a raw cast. Provider<PickingTaskViewModel> is not a subtype of
        // Provider<ViewModel> because Java generics are invariant, and the raw cast lets the value
        // be stored as Provider<ViewModel>. The key class and the provider's type are not checked
        // against each other, so pairing a class with the wrong provider would compile and only
        // fail once the view model is used. The initial size of 20 equals the 20 put calls.
        return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20).put(PickingTaskViewModel.class, (Provider) pickingTaskViewModelProvider).put(DeliveryTaskViewModel.class, (Provider) deliveryTaskViewModelProvider).put(UnpackTaskViewModel.class, (Provider) unpackTaskViewModelProvider).put(AdminTaskViewModel.class, (Provider) adminTaskViewModelProvider).put(UserShiftViewModel.class, (Provider) userShiftViewModelProvider).put(SupplyTaskViewModel.class, (Provider) supplyTaskViewModelProvider).put(SupplyListViewModel.class, (Provider) supplyListViewModelProvider).put(SupplyHistoryViewModel.class, (Provider) supplyHistoryViewModelProvider).put(HubPickingViewModel.class, (Provider) hubPickingViewModelProvider).put(PackagePickingTaskViewModel.class, (Provider) packagePickingTaskViewModelProvider).put(PackageUnpackTaskViewModel.class, (Provider) packageUnpackTaskViewModelProvider).put(ShippingTaskViewModel.class, (Provider) shippingTaskViewModelProvider).put(WriteOffTaskListViewModel.class, (Provider) writeOffTaskListViewModelProvider).put(WriteOffTaskViewModel.class, (Provider) writeOffTaskViewModelProvider).put(WriteOffProductViewModel.class, (Provider) writeOffProductViewModelProvider).put(CreateAssignmentViewModel.class, (Provider) createAssignmentViewModelProvider).put(AdminAssignmentViewModel.class, (Provider) adminAssignmentViewModelProvider).put(ResponsibleAssignmentViewModel.class, (Provider) responsibleAssignmentViewModelProvider).put(ProductSearchViewModel.class, (Provider) productSearchViewModelProvider).put(FreeCouriersViewModel.class, (Provider) freeCouriersViewModelProvider).build();
      }

      /**
       * Creates a new adapter on each call. The image loader is resolved immediately with get(),
       * while the two formatter providers are passed through unresolved.
       */
      private OrderInfoAdapter getOrderInfoAdapter() {
        // The argument order of image loader, full-time formatter provider, then default-time
        // formatter provider must match the constructor. Both formatter arguments have the same
        // type, so a swap would still compile.
        return new OrderInfoAdapter(provideDefaultImageLoaderProvider.get(), provideFullTimeDateFormatterProvider, provideDefaultTimeFormatterProvider);
      }

      /**
       * Calls getOrderInfoAdapter itself, so every presenter owns a separate adapter instance and
       * no two presenters share adapter state. The account comes from the enclosing user component
       * rather than from a field of this component.
       */
      private OrderInfoFragmentPresenter getOrderInfoFragmentPresenter() {
        // Argument order is analytics, adapter, settings, account. Analytics and settings are
        // resolved from the app-wide providers at the moment of construction.
        return new OrderInfoFragmentPresenter(provideAnalyticsProvider.get(), getOrderInfoAdapter(), provideSettingsDataSourceProvider.get(), UserComponentImpl.this.getIAccount());
      }

      /**
       * Built from the same four kinds of arguments in the same order as the order-info presenter.
       * It still gets its own fresh adapter from getOrderInfoAdapter, separate from any adapter
       * held by an OrderInfoFragmentPresenter.
       */
      private OrderTaskInfoFragmentPresenter getOrderTaskInfoFragmentPresenter() {
        return new OrderTaskInfoFragmentPresenter(provideAnalyticsProvider.get(), getOrderInfoAdapter(), provideSettingsDataSourceProvider.get(), UserComponentImpl.this.getIAccount());
      }

      /**
       * The PackageUnpackFragmentAdapter is created directly with new and no arguments rather than
       * through a provider, so each presenter gets a new one. The image loader and analytics are
       * resolved once here and passed in that order after the adapter.
       */
      private PackageUnpackFragmentPresenter getPackageUnpackFragmentPresenter() {
        return new PackageUnpackFragmentPresenter(
            new PackageUnpackFragmentAdapter(),
            provideDefaultImageLoaderProvider.get(),
            provideAnalyticsProvider.get()
        );
      }

      /**
       * Each call builds a new ViewModelFactory around a freshly built map. Two factories
       * therefore hold different map objects that contain the same provider instances, and a
       * lookup through either one reaches the same provider for a given view-model class.
       */
      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }
    }
  }
}
