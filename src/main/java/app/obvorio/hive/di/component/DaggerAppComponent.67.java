/*
 * Wires part of the app's dependency graph by hand through nested components: the outer component
 * holds application-wide providers for analytics, two date formatters and settings. A user-level
 * component nests inside it, and a delivery-task activity component nests inside that. The
 * innermost component combines its own view model and image loader providers with the outer
 * providers and the user component's account to build adapters, presenters and a ViewModelFactory.
 * Because the nested classes are inner rather than static, each activity component instance is
 * bound to one user component and one outer component, and reads their fields directly.
 */
package app.obvorio.hive.di.component;

import androidx.lifecycle.ViewModel;
import app.obvorio.common.data.SettingsDataSource;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.core_di.factory.ViewModelFactory;
import app.obvorio.coreui.interfaces.ImageLoader;
import app.obvorio.feature_shift.presentation.viewmodel.UserShiftViewModel;
import app.obvorio.featureorder.di.component.DeliveryTaskActivityComponent;
import app.obvorio.featureorder.presentation.adapter.OrderCancellationAdapter;
import app.obvorio.featureorder.presentation.adapter.OrderInfoAdapter;
import app.obvorio.featureorder.presentation.presenter.OrderCancellationFragmentPresenter;
import app.obvorio.featureorder.presentation.presenter.OrderInfoFragmentPresenter;
import app.obvorio.featureorder.presentation.presenter.OrderTaskInfoFragmentPresenter;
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

import java.text.SimpleDateFormat;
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
 * Dagger-сгенерированная реализация {@link AppComponent}.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Shared analytics source; each presenter built below calls get() on it once, at construction
   * time.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  /**
   * Passed as a Provider, not as a formatter, to OrderInfoAdapter, so the adapter decides when to
   * call get().
   */
  private Provider<SimpleDateFormat> provideDefaultTimeFormatterProvider;

  /**
   * Also handed to OrderInfoAdapter as a Provider rather than as a resolved SimpleDateFormat.
   */
  private Provider<SimpleDateFormat> provideFullTimeDateFormatterProvider;

  /**
   * Resolved once per presenter by the two order info presenters.
   */
  private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

  /**
   * Non-static inner class, so its nested activity component can reach getIAccount() through
   * UserComponentImpl.this.
   */
  private final class UserComponentImpl implements UserComponent {

    /**
     * Reaches two enclosing instances: DaggerAppComponent.this for application-wide providers and
     * UserComponentImpl.this for the account. Each getter below creates a new object on every
     * call.
     */
    private final class DeliveryTaskActivityComponentImpl implements DeliveryTaskActivityComponent {
      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

      private Provider<AdminTaskViewModel> adminTaskViewModelProvider;

      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;

      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

      private Provider<HubPickingViewModel> hubPickingViewModelProvider;

      private Provider<PackagePickingTaskViewModel> packagePickingTaskViewModelProvider;

      private Provider<PackageUnpackTaskViewModel> packageUnpackTaskViewModelProvider;

      private Provider<PickingTaskViewModel> pickingTaskViewModelProvider;

      private Provider<ProductSearchViewModel> productSearchViewModelProvider;

      /**
       * Resolved once per adapter, when the adapter is built, in both getOrderCancellationAdapter
       * and getOrderInfoAdapter.
       */
      private Provider<ImageLoader> provideDefaultImageLoaderProvider;

      private Provider<ResponsibleAssignmentViewModel> responsibleAssignmentViewModelProvider;

      private Provider<ShippingTaskViewModel> shippingTaskViewModelProvider;

      private Provider<SupplyHistoryViewModel> supplyHistoryViewModelProvider;

      private Provider<SupplyListViewModel> supplyListViewModelProvider;

      private Provider<SupplyTaskViewModel> supplyTaskViewModelProvider;

      private Provider<UnpackTaskViewModel> unpackTaskViewModelProvider;

      private Provider<UserShiftViewModel> userShiftViewModelProvider;

      private Provider<WriteOffProductViewModel> writeOffProductViewModelProvider;

      private Provider<WriteOffTaskListViewModel> writeOffTaskListViewModelProvider;

      private Provider<WriteOffTaskViewModel> writeOffTaskViewModelProvider;

      // Сопоставляет каждому классу ViewModel его провайдер для ViewModelFactory.
      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
        // The map stores providers, not instances, so a view model is only created when the
        // factory calls get() for its class. The raw (Provider) casts are needed because
        // Provider<PickingTaskViewModel> is not a Provider<ViewModel> under Java's invariant
        // generics. The capacity of 20 matches the twenty put calls. A class with no entry has no
        // provider for the factory to find.
        return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20).put(PickingTaskViewModel.class, ((Provider) pickingTaskViewModelProvider)).put(DeliveryTaskViewModel.class, ((Provider) deliveryTaskViewModelProvider)).put(UnpackTaskViewModel.class, ((Provider) unpackTaskViewModelProvider)).put(AdminTaskViewModel.class, ((Provider) adminTaskViewModelProvider)).put(UserShiftViewModel.class, ((Provider) userShiftViewModelProvider)).put(SupplyTaskViewModel.class, ((Provider) supplyTaskViewModelProvider)).put(SupplyListViewModel.class, ((Provider) supplyListViewModelProvider)).put(SupplyHistoryViewModel.class, ((Provider) supplyHistoryViewModelProvider)).put(HubPickingViewModel.class, ((Provider) hubPickingViewModelProvider)).put(PackagePickingTaskViewModel.class, ((Provider) packagePickingTaskViewModelProvider)).put(PackageUnpackTaskViewModel.class, ((Provider) packageUnpackTaskViewModelProvider)).put(ShippingTaskViewModel.class, ((Provider) shippingTaskViewModelProvider)).put(WriteOffTaskListViewModel.class, ((Provider) writeOffTaskListViewModelProvider)).put(WriteOffTaskViewModel.class, ((Provider) writeOffTaskViewModelProvider)).put(WriteOffProductViewModel.class, ((Provider) writeOffProductViewModelProvider)).put(CreateAssignmentViewModel.class, ((Provider) createAssignmentViewModelProvider)).put(AdminAssignmentViewModel.class, ((Provider) adminAssignmentViewModelProvider)).put(ResponsibleAssignmentViewModel.class, ((Provider) responsibleAssignmentViewModelProvider)).put(ProductSearchViewModel.class, ((Provider) productSearchViewModelProvider)).put(FreeCouriersViewModel.class, ((Provider) freeCouriersViewModelProvider)).build();
      }

      /**
       * The adapter receives an image loader that has already been resolved, not the provider.
       */
      private OrderCancellationAdapter getOrderCancellationAdapter() {
        return new OrderCancellationAdapter(provideDefaultImageLoaderProvider.get());
      }

      /**
       * Builds a fresh adapter through getOrderCancellationAdapter, so no two presenters share
       * one.
       */
      private OrderCancellationFragmentPresenter getOrderCancellationFragmentPresenter() {
        return new OrderCancellationFragmentPresenter(DaggerAppComponent.this.provideAnalyticsProvider.get(), getOrderCancellationAdapter());
      }

      /**
       * The image loader is resolved now, while both formatters stay behind providers. A new
       * adapter is returned on every call.
       */
      private OrderInfoAdapter getOrderInfoAdapter() {
        return new OrderInfoAdapter(provideDefaultImageLoaderProvider.get(), DaggerAppComponent.this.provideFullTimeDateFormatterProvider, DaggerAppComponent.this.provideDefaultTimeFormatterProvider);
      }

      /**
       * Makes its own getOrderInfoAdapter call, so it never shares an adapter with
       * OrderTaskInfoFragmentPresenter. Settings are resolved here, and the account is read from
       * the enclosing user component.
       */
      private OrderInfoFragmentPresenter getOrderInfoFragmentPresenter() {
        return new OrderInfoFragmentPresenter(DaggerAppComponent.this.provideAnalyticsProvider.get(), getOrderInfoAdapter(), DaggerAppComponent.this.provideSettingsDataSourceProvider.get(), UserComponentImpl.this.getIAccount());
      }

      /**
       * Uses the same dependencies, in the same order, as getOrderInfoFragmentPresenter, but gets
       * a separate OrderInfoAdapter instance.
       */
      private OrderTaskInfoFragmentPresenter getOrderTaskInfoFragmentPresenter() {
        return new OrderTaskInfoFragmentPresenter(DaggerAppComponent.this.provideAnalyticsProvider.get(), getOrderInfoAdapter(), DaggerAppComponent.this.provideSettingsDataSourceProvider.get(), UserComponentImpl.this.getIAccount());
      }

      /**
       * Rebuilds the class-to-provider map on every call. The map holds the same provider fields
       * each time, so what changes between factories is only the map object.
       */
      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }
    }
  }
}
