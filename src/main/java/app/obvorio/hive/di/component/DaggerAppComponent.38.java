/*
 * Wires the admin order list screen's view models into one lookup. A nested component keeps a
 * provider field for each of 24 view model types. It builds a map from each view model class to
 * its provider and hands that map to a ViewModelFactory. Control runs from getViewModelFactory
 * into the map builder, which reads every provider field at that moment. The map stores whatever
 * each field holds when it is built, so the fields need to be assigned before a factory is
 * requested.
 */
package app.obvorio.hive.di.component;

import androidx.lifecycle.ViewModel;
import app.obvorio.core_di.factory.ViewModelFactory;
import app.obvorio.feature_shift.presentation.viewmodel.UserShiftViewModel;
import app.obvorio.featureorder.di.component.AdminOrderListActivityComponent;
import app.obvorio.featureorder.presentation.viewmodel.AdminOrderListActivityViewModel;
import app.obvorio.featureorder.presentation.viewmodel.AdminOrderListDeliveryViewModel;
import app.obvorio.featureorder.presentation.viewmodel.AdminOrderListHubDeliveryViewModel;
import app.obvorio.featureorder.presentation.viewmodel.AdminOrderListPickingViewModel;
import app.obvorio.featureorder.presentation.viewmodel.AdminTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.DeliveryTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.HubPickingViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PackagePickingTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PackageUnpackTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PickingTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.ShippingTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.UnpackTaskViewModel;
import app.obvorio.featuresupply.presentation.viewmodel.SupplyHistoryViewModel;
import app.obvorio.featuresupply.presentation.viewmodel.SupplyListViewModel;
import app.obvorio.featuresupply.presentation.viewmodel.SupplyTaskViewModel;
import dagger.internal.MapBuilder;
import java.util.Map;

import javax.inject.Provider;
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.AdminAssignmentViewModel;
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.CreateAssignmentViewModel;
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.ResponsibleAssignmentViewModel;
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel;
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffProductViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskListViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskViewModel;

/**
 * Generated component. The nested user-scoped component for the admin order
 * list screen holds its view model providers and the factory that maps view
 * model classes to them.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Declared as an inner, non-static class, so each instance is bound to the enclosing
   * DaggerAppComponent and can reach its members.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Also an inner class, nested one level deeper; each instance carries its own set of provider
     * fields, so two instances of this component do not share providers.
     */
    private final class AdminOrderListActivityComponentImpl implements AdminOrderListActivityComponent {
      /**
       * Each field holds a Provider rather than a view model, so no view model is constructed
       * until get() is called on it; the fields are not final, which lets them be assigned after
       * construction.
       */
      private Provider<PickingTaskViewModel> pickingTaskViewModelProvider;

      private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;

      private Provider<UnpackTaskViewModel> unpackTaskViewModelProvider;

      private Provider<AdminTaskViewModel> adminTaskViewModelProvider;

      /**
       * The shift view model comes from a different feature package but is still registered here,
       * so the admin order list screen can obtain it through the same factory.
       */
      private Provider<UserShiftViewModel> userShiftViewModelProvider;

      private Provider<SupplyTaskViewModel> supplyTaskViewModelProvider;

      private Provider<SupplyListViewModel> supplyListViewModelProvider;

      private Provider<SupplyHistoryViewModel> supplyHistoryViewModelProvider;

      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      private Provider<ResponsibleAssignmentViewModel> responsibleAssignmentViewModelProvider;

      private Provider<ProductSearchViewModel> productSearchViewModelProvider;

      private Provider<HubPickingViewModel> hubPickingViewModelProvider;

      private Provider<PackagePickingTaskViewModel> packagePickingTaskViewModelProvider;

      private Provider<PackageUnpackTaskViewModel> packageUnpackTaskViewModelProvider;

      private Provider<ShippingTaskViewModel> shippingTaskViewModelProvider;

      private Provider<WriteOffTaskListViewModel> writeOffTaskListViewModelProvider;

      private Provider<WriteOffTaskViewModel> writeOffTaskViewModelProvider;

      private Provider<WriteOffProductViewModel> writeOffProductViewModelProvider;

      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

      /**
       * These four admin order list providers are the last entries put into the map; position in
       * the map does not matter for lookup, which goes by class key.
       */
      private Provider<AdminOrderListActivityViewModel> adminOrderListActivityViewModelProvider;

      private Provider<AdminOrderListPickingViewModel> adminOrderListPickingViewModelProvider;

      private Provider<AdminOrderListDeliveryViewModel> adminOrderListDeliveryViewModelProvider;

      private Provider<AdminOrderListHubDeliveryViewModel> adminOrderListHubDeliveryViewModelProvider;

      /**
       * Builds a new map on every call, with one entry per provider field; the size hint of 24
       * equals the number of put calls, and all 24 keys are distinct classes.
       */
      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
          ) {
        // The raw (Provider) casts are needed because Java generics are invariant: a
        // Provider<PickingTaskViewModel> is not a Provider<ViewModel>, so it cannot be put as a
        // value without dropping the type argument. For example, looking up
        // PickingTaskViewModel.class returns pickingTaskViewModelProvider, whose get() yields a
        // PickingTaskViewModel seen as a ViewModel. Entries are added in a different order than
        // the fields are declared, with the assignment entries coming after the write-off entries.
        return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(24).put(PickingTaskViewModel.class, (Provider) pickingTaskViewModelProvider).put(DeliveryTaskViewModel.class, (Provider) deliveryTaskViewModelProvider).put(UnpackTaskViewModel.class, (Provider) unpackTaskViewModelProvider).put(AdminTaskViewModel.class, (Provider) adminTaskViewModelProvider).put(UserShiftViewModel.class, (Provider) userShiftViewModelProvider).put(SupplyTaskViewModel.class, (Provider) supplyTaskViewModelProvider).put(SupplyListViewModel.class, (Provider) supplyListViewModelProvider).put(SupplyHistoryViewModel.class, (Provider) supplyHistoryViewModelProvider).put(HubPickingViewModel.class, (Provider) hubPickingViewModelProvider).put(PackagePickingTaskViewModel.class, (Provider) packagePickingTaskViewModelProvider).put(PackageUnpackTaskViewModel.class, (Provider) packageUnpackTaskViewModelProvider).put(ShippingTaskViewModel.class, (Provider) shippingTaskViewModelProvider).put(WriteOffTaskListViewModel.class, (Provider) writeOffTaskListViewModelProvider).put(WriteOffTaskViewModel.class, (Provider) writeOffTaskViewModelProvider).put(WriteOffProductViewModel.class, (Provider) writeOffProductViewModelProvider).put(CreateAssignmentViewModel.class, (Provider) createAssignmentViewModelProvider).put(AdminAssignmentViewModel.class, (Provider) adminAssignmentViewModelProvider).put(ResponsibleAssignmentViewModel.class, (Provider) responsibleAssignmentViewModelProvider).put(ProductSearchViewModel.class, (Provider) productSearchViewModelProvider).put(FreeCouriersViewModel.class, (Provider) freeCouriersViewModelProvider).put(AdminOrderListActivityViewModel.class, (Provider) adminOrderListActivityViewModelProvider).put(AdminOrderListPickingViewModel.class, (Provider) adminOrderListPickingViewModelProvider).put(AdminOrderListDeliveryViewModel.class, (Provider) adminOrderListDeliveryViewModelProvider).put(AdminOrderListHubDeliveryViewModel.class, (Provider) adminOrderListHubDeliveryViewModelProvider).build();
      }

      /**
       * Not cached: each call constructs a new map and a new factory, though every factory wraps
       * the same provider objects held in these fields.
       */
      private ViewModelFactory getViewModelFactory() {
        // The factory receives providers rather than view models, so assembling the map here
        // creates no view model.
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }
    }
  }
}
