/*
 * Wires together the objects for a hive app. An outer component holds app-wide providers for two
 * date formatters, analytics and settings. A user component nests inside it, and a hub-picking
 * activity component nests inside that. The activity component builds the order, picking and
 * cancellation presenters and their adapters, pulling dependencies from both enclosing instances.
 * It also builds a view model factory from a map that links each view model class to its provider.
 * Every getter builds new objects on each call, so any sharing depends on what the providers
 * return.
 */
package app.obvorio.hive.di.component;

import androidx.lifecycle.ViewModel;
import app.obvorio.common.data.SettingsDataSource;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.core_di.factory.ViewModelFactory;
import app.obvorio.coreui.interfaces.ImageLoader;
import app.obvorio.feature_shift.presentation.viewmodel.UserShiftViewModel;
import app.obvorio.featureorder.di.component.HubPickingActivityComponent;
import app.obvorio.featureorder.presentation.adapter.OrderCancellationAdapter;
import app.obvorio.featureorder.presentation.adapter.OrderInfoAdapter;
import app.obvorio.featureorder.presentation.adapter.PickingFragmentAdapter;
import app.obvorio.featureorder.presentation.adapter.PickingOversizedFragmentAdapter;
import app.obvorio.featureorder.presentation.presenter.OrderCancellationFragmentPresenter;
import app.obvorio.featureorder.presentation.presenter.OrderInfoFragmentPresenter;
import app.obvorio.featureorder.presentation.presenter.OrderTaskInfoFragmentPresenter;
import app.obvorio.featureorder.presentation.presenter.PickingOversizedFragmentPresenter;
import app.obvorio.featureorder.presentation.presenter.PickingProductsFragmentPresenter;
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
 * Holds the providers that the nested components read through their enclosing-instance links, so
 * it must exist before any nested component.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Passed on to OrderInfoAdapter as a provider, not a resolved formatter, so the adapter decides
   * when to call get().
   */
  private Provider<SimpleDateFormat> provideFullTimeDateFormatterProvider;

  /**
   * Also handed to OrderInfoAdapter unresolved, alongside the full-time formatter provider.
   */
  private Provider<SimpleDateFormat> provideDefaultTimeFormatterProvider;

  /**
   * Resolved for each of the five presenters built in the activity component.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  /**
   * Resolved only by the two order info presenters.
   */
  private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

  /**
   * A non-static inner class, so the activity component can call
   * UserComponentImpl.this.getIAccount() for the account that the order info presenters need.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Nested two levels deep, so it can read its own providers, the user component's methods and
     * the app-wide providers without any of them being passed in.
     */
    private final class HubPickingActivityComponentImpl implements HubPickingActivityComponent {
      /**
       * Every adapter and both picking presenters call get() on this provider separately, so a
       * presenter and its adapter share one loader only if this provider returns the same instance
       * each time.
       */
      private Provider<ImageLoader> provideDefaultImageLoaderProvider;

      private Provider<ResponsibleAssignmentViewModel> responsibleAssignmentViewModelProvider;

      /**
       * The factory is rebuilt from a fresh map on every call, but no view model is created here;
       * one is created only when the factory calls the provider stored for the requested class.
       */
      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      // Maps each view model class to the provider that creates it.
      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
        // The expected size of 20 equals the number of put calls. A new view model needs a put
        // here and a provider field, or the factory will have no entry for its class. The raw
        // Provider cast is needed because Java generics are invariant, so a
        // Provider<PickingTaskViewModel> is not a Provider<ViewModel>.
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
       * Mixes a resolved image loader with two unresolved formatter providers, so the formatters
       * are fetched on the adapter's own terms.
       */
      private OrderInfoAdapter getOrderInfoAdapter() {
        return new OrderInfoAdapter(provideDefaultImageLoaderProvider.get(), provideFullTimeDateFormatterProvider , provideDefaultTimeFormatterProvider );
      }

      /**
       * Builds its own OrderInfoAdapter, so it never shares an adapter with the task info
       * presenter.
       */
      private OrderInfoFragmentPresenter getOrderInfoFragmentPresenter() {
        return new OrderInfoFragmentPresenter(provideAnalyticsProvider.get(), getOrderInfoAdapter(), provideSettingsDataSourceProvider.get(), UserComponentImpl.this.getIAccount());
      }

      /**
       * Takes the same arguments in the same order as the order info presenter, but still gets a
       * separate adapter instance.
       */
      private OrderTaskInfoFragmentPresenter getOrderTaskInfoFragmentPresenter() {
        return new OrderTaskInfoFragmentPresenter(provideAnalyticsProvider.get(), getOrderInfoAdapter(), provideSettingsDataSourceProvider.get(), UserComponentImpl.this.getIAccount());
      }

      /**
       * Each call yields a new adapter, which is then owned by the single presenter built in the
       * next getter.
       */
      private PickingFragmentAdapter getPickingFragmentAdapter() {
        return new PickingFragmentAdapter(provideDefaultImageLoaderProvider.get());
      }

      /**
       * The image loader is resolved twice here, once inside getPickingFragmentAdapter and once
       * for the presenter.
       */
      private PickingProductsFragmentPresenter getPickingProductsFragmentPresenter() {
        return new PickingProductsFragmentPresenter(getPickingFragmentAdapter(), provideDefaultImageLoaderProvider.get(), provideAnalyticsProvider.get());
      }

      /**
       * Follows the same pattern as the picking adapter, with one resolved image loader per
       * construction.
       */
      private PickingOversizedFragmentAdapter getPickingOversizedFragmentAdapter() {
        return new PickingOversizedFragmentAdapter(provideDefaultImageLoaderProvider.get());
      }

      /**
       * The oversized presenter mirrors the picking presenter in argument order: adapter, then
       * image loader, then analytics.
       */
      private PickingOversizedFragmentPresenter getPickingOversizedFragmentPresenter() {
        return new PickingOversizedFragmentPresenter(getPickingOversizedFragmentAdapter(), provideDefaultImageLoaderProvider.get(), provideAnalyticsProvider.get());
      }

      /**
       * Needs only the image loader, unlike the presenter that owns it.
       */
      private OrderCancellationAdapter getOrderCancellationAdapter() {
        return new OrderCancellationAdapter(provideDefaultImageLoaderProvider.get());
      }

      /**
       * Takes analytics first and the adapter second, the reverse of the picking presenters'
       * order.
       */
      private OrderCancellationFragmentPresenter getOrderCancellationFragmentPresenter() {
        return new OrderCancellationFragmentPresenter(provideAnalyticsProvider.get(), getOrderCancellationAdapter());
      }

      /**
       * These provider fields are what the class-keyed map returns. Their order here differs from
       * the map's order, which has no effect on lookup by class.
       */
      private Provider<SupplyListViewModel> supplyListViewModelProvider;

      private Provider<SupplyTaskViewModel> supplyTaskViewModelProvider;

      private Provider<PickingTaskViewModel> pickingTaskViewModelProvider;

      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

      private Provider<PackageUnpackTaskViewModel> packageUnpackTaskViewModelProvider;

      private Provider<ProductSearchViewModel> productSearchViewModelProvider;

      private Provider<SupplyHistoryViewModel> supplyHistoryViewModelProvider;

      private Provider<HubPickingViewModel> hubPickingViewModelProvider;

      private Provider<UserShiftViewModel> userShiftViewModelProvider;

      private Provider<WriteOffTaskViewModel> writeOffTaskViewModelProvider;

      private Provider<UnpackTaskViewModel> unpackTaskViewModelProvider;

      private Provider<AdminTaskViewModel> adminTaskViewModelProvider;

      private Provider<PackagePickingTaskViewModel> packagePickingTaskViewModelProvider;

      private Provider<WriteOffProductViewModel> writeOffProductViewModelProvider;

      private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;

      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      private Provider<WriteOffTaskListViewModel> writeOffTaskListViewModelProvider;

      private Provider<ShippingTaskViewModel> shippingTaskViewModelProvider;

      /**
       * The last of the twenty view model provider fields, one for each entry in the factory map.
       */
      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;
    }

  }
}
