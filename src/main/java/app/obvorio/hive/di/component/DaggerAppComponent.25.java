/*
 * Builds objects for one screen from nested dependency containers. The outer component keeps
 * app-wide providers for analytics and a date formatter. The user component nests inside it, and
 * the supply-history activity component nests inside that one. The innermost class holds providers
 * for feature use cases and view models, and it assembles two things from them: a history
 * presenter built around a new adapter, and a ViewModelFactory backed by a map from view model
 * class to provider. Every provider field has to be assigned before these getters run, because
 * calling get() on a null field throws NullPointerException.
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
import app.obvorio.featuresupply.di.component.SupplyHistoryTaskActivityComponent;
import app.obvorio.featuresupply.di.module.SupplyHistoryTaskActivityModule;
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
import app.obvorio.featuresupply.presentation.adapter.SupplyTaskHistoryAdapter;
import app.obvorio.featuresupply.presentation.presenter.SupplyHistoryTaskFragmentPresenter;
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
 * Holds providers that the nested component classes read directly through their implicit
 * enclosing-instance references.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Resolved with get() only when a history presenter is built, so each presenter takes whatever
     * instance this provider returns at that moment.
     */
    private Provider<Analytics> provideAnalyticsProvider;

    /**
     * Handed to the history adapter as the provider itself, not as a resolved value, so the
     * adapter decides when and how often to call get().
     */
    private Provider<SimpleDateFormat> provideFullTimeDateFormatterProvider;
  /**
   * Non-static inner class, so each instance belongs to one DaggerAppComponent and can read that
   * component's providers. It in turn encloses the activity-level component.
   */
  private final class UserComponentImpl implements UserComponent {

    /**
     * Inner class of UserComponentImpl. Code inside it can use fields from both enclosing levels,
     * as the presenter and adapter getters do with the analytics and date-format providers.
     */
    private final class SupplyHistoryTaskActivityComponentImpl implements SupplyHistoryTaskActivityComponent {
      /**
       * Final, so it is bound once when this component is constructed and cannot be swapped for
       * the component's lifetime.
       */
      private final SupplyHistoryTaskActivityModule supplyHistoryTaskActivityModule;

      /**
       * This run of use-case providers pulls from supply, write-off, inventory, product, order,
       * logout and assignment packages. Storing them as Provider rather than as instances lets
       * each consumer choose when to call get().
       */
      private Provider<PostSupplyTaskFindUseCase>
          postSupplyTaskFindUseCaseProvider;

      private Provider<PostSupplyTaskStartUseCase>
          postSupplyTaskStartUseCaseProvider;

      private Provider<PostSupplyTaskFinishUseCase>
          postSupplyTaskFinishUseCaseProvider;

      private Provider<PostSupplyTaskCancelUseCase>
          postSupplyTaskCancelUseCaseProvider;

      private Provider<PostSupplyTaskReopenUseCase>
          postSupplyTaskReopenUseCaseProvider;

      private Provider<PostSupplyProductDefectUseCase>
          postSupplyProductDefectUseCaseProvider;

      private Provider<PostSupplyTaskDocumentReasonUseCase>
          postSupplyTaskDocumentReasonUseCaseProvider;

      private Provider<PostSupplyPackageAcceptUseCase>
          postSupplyPackageAcceptUseCaseProvider;

      private Provider<PostSupplyRecordCancelUseCase>
          postSupplyRecordCancelUseCaseProvider;

      private Provider<PostSupplyPackageCancelUseCase>
          postSupplyPackageCancelUseCaseProvider;

      private Provider<PostSupplyTaskAddProductUseCase>
          postSupplyTaskAddProductUseCaseProvider;

      private Provider<WriteOffDeleteProductUseCase>
          writeOffDeleteProductUseCaseProvider;

      private Provider<StartCustomInventoryTaskUseCase>
          startCustomInventoryTaskUseCaseProvider;

      private Provider<PostWriteOffCustomUseCase>
          postWriteOffCustomUseCaseProvider;

      private Provider<PostWriteOffProductPieceUseCase>
          postWriteOffProductPieceUseCaseProvider;

      private Provider<PostWriteOffFrovProductPieceUseCase>
          postWriteOffFrovProductPieceUseCaseProvider;

      private Provider<PostWriteOffCustomProductPieceUseCase>
          postWriteOffCustomProductPieceUseCaseProvider;

      private Provider<PostWriteOffCustomProductWeightUseCase>
          postWriteOffCustomProductWeightUseCaseProvider;

      private Provider<PostWriteOffWeightProductStocksCheckUseCase>
          postWriteOffWeightProductStocksCheckUseCaseProvider;

      private Provider<PostWriteOffTaskFinishUseCase>
          postWriteOffTaskFinishUseCaseProvider;

      private Provider<PostWriteOffCancelTaskUseCase>
          postWriteOffCancelTaskUseCaseProvider;

      private Provider<PostWriteOffTaskStartUseCase>
          postWriteOffTaskStartUseCaseProvider;

      private Provider<PostProductByFilterUseCase>
          postProductByFilterUseCaseProvider;

      private Provider<PostProductByBarcodeUseCase>
          postProductByBarcodeUseCaseProvider;

      private Provider<PostProductsByFilterUseCase>
          postProductsByFilterUseCaseProvider;

      private Provider<PostOversizedProductUseCase>
          postOversizedProductUseCaseProvider;

      private Provider<PostPickingConsolidationUseCase>
          postPickingConsolidationUseCaseProvider;

      private Provider<PutPickingConsolidationUseCase>
          putPickingConsolidationUseCaseProvider;

      private Provider<PostShippingGroupFinishUseCase>
          postShippingGroupFinishUseCaseProvider;

      private Provider<PostShippingGroupReorderUseCase>
          postShippingGroupReorderUseCaseProvider;

      private Provider<PostShippingTaskFinishUseCase>
          postShippingTaskFinishUseCaseProvider;

      private Provider<PostStartDeliveryTaskUseCase>
          postStartDeliveryTaskUseCaseProvider;

      private Provider<RefuseOrderAdminUseCase>
          refuseOrderAdminUseCaseProvider;

      private Provider<RequestCustomerCommunicationUseCase>
          requestCustomerCommunicationUseCaseProvider;

      private Provider<StartOrderTaskUseCase> startOrderTaskUseCaseProvider;

      private Provider<RequestLogoutUseCase> requestLogoutUseCaseProvider;

      private Provider<PutAdminAssignmentsUseCase>
          putAdminAssignmentsUseCaseProvider;

      /**
       * Provider for the user mediator, kept alongside the use-case providers in this component.
       */
      private Provider<UserMediatorImpl> userMediatorImplProvider;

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

      private Provider<RecognizeBarcodePluUseCase>
          recognizeBarcodePluUseCaseProvider;

      /**
       * Not one of the entries in the view model map below, so the factory built here never
       * returns it.
       */
      private Provider<ProductListAdapter> productListAdapterProvider;

      /**
       * Each view model provider from here down is stored in the map under its own class key,
       * except the image loader provider.
       */
      private Provider<UserShiftViewModel> userShiftViewModelProvider;

      private Provider<PickingTaskViewModel> pickingTaskViewModelProvider;

      private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;

      private Provider<UnpackTaskViewModel> unpackTaskViewModelProvider;

      private Provider<AdminTaskViewModel> adminTaskViewModelProvider;

      private Provider<SupplyTaskViewModel> supplyTaskViewModelProvider;

      private Provider<SupplyListViewModel> supplyListViewModelProvider;

      private Provider<HubPickingViewModel> hubPickingViewModelProvider;

      private Provider<PackagePickingTaskViewModel> packagePickingTaskViewModelProvider;

      private Provider<PackageUnpackTaskViewModel> packageUnpackTaskViewModelProvider;

      private Provider<ShippingTaskViewModel> shippingTaskViewModelProvider;

      private Provider<WriteOffTaskListViewModel>
          writeOffTaskListViewModelProvider;

      private Provider<WriteOffTaskViewModel> writeOffTaskViewModelProvider;

      private Provider<WriteOffProductViewModel> writeOffProductViewModelProvider;

      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

      private Provider<ResponsibleAssignmentViewModel> responsibleAssignmentViewModelProvider;

      private Provider<ProductSearchViewModel> productSearchViewModelProvider;

      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

      /**
       * Called once for each history adapter created, to hand that adapter its image loader.
       */
      private Provider<ImageLoader> provideDefaultImageLoaderProvider;

      /**
       * Declared after the others, but it is the eighth entry in the map. Entries are looked up by
       * class key, so field order has no effect on lookups.
       */
      private Provider<SupplyHistoryViewModel> supplyHistoryViewModelProvider;

      /**
       * Returns a new presenter on every call, each with its own new adapter. Callers holding an
       * older presenter do not share its adapter.
       */
      private SupplyHistoryTaskFragmentPresenter getSupplyHistoryTaskFragmentPresenter() {
        // Java evaluates arguments left to right, so the adapter (and its image-loader get()) is
        // built before analytics is resolved. If the analytics provider is null, that adapter is
        // built and then dropped when the exception is thrown.
        return new SupplyHistoryTaskFragmentPresenter(getSupplyTaskHistoryAdapter(), provideAnalyticsProvider.get()
        );
      }

      /**
       * Builds a fresh map on each call with exactly twenty entries, one for each view model class
       * the factory can serve.
       */
      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
          ) {
        // Each value is cast to the raw Provider type because Java generics are invariant:
        // Provider<PickingTaskViewModel> is not a Provider<ViewModel>. The 20 passed to
        // newMapBuilder matches the twenty put calls. For example, a lookup by
        // PickingTaskViewModel.class yields pickingTaskViewModelProvider. A new view model needs
        // its own put here, and the count should be raised with it. A class with no entry has no
        // provider in this map.
        return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20).put(PickingTaskViewModel.class, (Provider) pickingTaskViewModelProvider).put(DeliveryTaskViewModel.class, (Provider) deliveryTaskViewModelProvider).put(UnpackTaskViewModel.class, (Provider) unpackTaskViewModelProvider).put(AdminTaskViewModel.class, (Provider) adminTaskViewModelProvider).put(UserShiftViewModel.class, (Provider) userShiftViewModelProvider).put(SupplyTaskViewModel.class, (Provider) supplyTaskViewModelProvider).put(SupplyListViewModel.class, (Provider) supplyListViewModelProvider).put(SupplyHistoryViewModel.class, (Provider) supplyHistoryViewModelProvider).put(HubPickingViewModel.class, (Provider) hubPickingViewModelProvider).put(PackagePickingTaskViewModel.class, (Provider) packagePickingTaskViewModelProvider).put(PackageUnpackTaskViewModel.class, (Provider) packageUnpackTaskViewModelProvider).put(ShippingTaskViewModel.class, (Provider) shippingTaskViewModelProvider).put(WriteOffTaskListViewModel.class, (Provider) writeOffTaskListViewModelProvider).put(WriteOffTaskViewModel.class, (Provider) writeOffTaskViewModelProvider).put(WriteOffProductViewModel.class, (Provider) writeOffProductViewModelProvider).put(CreateAssignmentViewModel.class, (Provider) createAssignmentViewModelProvider).put(AdminAssignmentViewModel.class, (Provider) adminAssignmentViewModelProvider).put(ResponsibleAssignmentViewModel.class, (Provider) responsibleAssignmentViewModelProvider).put(ProductSearchViewModel.class, (Provider) productSearchViewModelProvider).put(FreeCouriersViewModel.class, (Provider) freeCouriersViewModelProvider).build();
      }

      /**
       * Creates a new factory and map on each call. The providers inside the map are the shared
       * fields, so whether view model instances are shared depends on those providers.
       */
      private ViewModelFactory getViewModelFactory() {
        // The factory only sees the classes placed in the map by the call passed to it. A view
        // model missing from that map cannot be obtained through this factory.
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * Creates a new adapter on each call. Only the presenter getter above calls this method.
       */
      private SupplyTaskHistoryAdapter getSupplyTaskHistoryAdapter() {
        // Combines one resolved image loader with the unresolved date-format provider held by the
        // outermost component. The formatter is fetched later inside the adapter, while the image
        // loader is fixed when this constructor runs.
        return new SupplyTaskHistoryAdapter(provideDefaultImageLoaderProvider.get(), provideFullTimeDateFormatterProvider);
      }
    }
  }
}
