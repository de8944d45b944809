/*
 * Wires the admin task screens of a nested dependency graph, where an activity-level component
 * sits inside a user-level component, which sits inside the application component. The innermost
 * class builds edit, cancellation and order-info presenters, each with a freshly constructed
 * adapter. It also builds a view model factory keyed by view model class. Application-wide
 * dependencies such as analytics, date formatters and settings are reached through
 * DaggerAppComponent.this, and the account through UserComponentImpl.this.getIAccount(), so the
 * inner class can only exist attached to instances of both enclosing classes.
 */
package app.obvorio.hive.di.component;

import androidx.lifecycle.ViewModel;
import app.obvorio.common.data.SettingsDataSource;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.core_di.factory.ViewModelFactory;
import app.obvorio.coreui.interfaces.ImageLoader;
import app.obvorio.feature_shift.presentation.viewmodel.UserShiftViewModel;
import app.obvorio.featureorder.di.component.AdminTaskActivityComponent;
import app.obvorio.featureorder.di.module.AdminTaskActivityModule;
import app.obvorio.featureorder.presentation.adapter.EditOrderAdapter;
import app.obvorio.featureorder.presentation.adapter.OrderCancellationAdapter;
import app.obvorio.featureorder.presentation.adapter.OrderInfoAdapter;
import app.obvorio.featureorder.presentation.presenter.EditOrderFragmentPresenter;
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
 * Generated component; the admin task activity sub-component builds presenters, adapters and the
 * view model factory used by the admin task screens.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Analytics> provideAnalyticsProvider;

  /**
   * Both formatter providers share the type Provider<SimpleDateFormat>, so only the field chosen
   * tells a default-time formatter from a full date-time one; swapping them would still compile.
   */
  private Provider<SimpleDateFormat> provideDefaultTimeFormatterProvider;

  private Provider<SimpleDateFormat> provideFullTimeDateFormatterProvider;

  private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

  /**
   * Inner (non-static) class, so each user component is tied to one application component and can
   * read its provider fields directly.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Also an inner class, which lets its methods call UserComponentImpl.this for per-user
     * dependencies such as the account.
     */
    private final class AdminTaskActivityComponentImpl implements AdminTaskActivityComponent {
      private final AdminTaskActivityModule adminTaskActivityModule;

      private Provider<ImageLoader> provideDefaultImageLoaderProvider;

      /**
       * Each view model provider below is placed in the factory map under its class; a new view
       * model needs both a field here and an entry in getMapOfClassOfAndProviderOfViewModel.
       */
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

      private Provider<WriteOffTaskViewModel> writeOffTaskViewModelProvider;

      private Provider<WriteOffProductViewModel> writeOffProductViewModelProvider;

      private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

      private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

      private Provider<ResponsibleAssignmentViewModel> responsibleAssignmentViewModelProvider;

      private Provider<ProductSearchViewModel> productSearchViewModelProvider;

      private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

      /**
       * Builds a new adapter on every call, so two presenters never share one adapter instance.
       */
      private EditOrderAdapter getEditOrderAdapter() {
        return new EditOrderAdapter(provideDefaultImageLoaderProvider.get());
      }

      /**
       * The adapter and the presenter each call get() on the image loader provider separately;
       * whether they end up with the same loader depends on that provider's binding.
       */
      private EditOrderFragmentPresenter getEditOrderFragmentPresenter() {
        return new EditOrderFragmentPresenter(
            getEditOrderAdapter(),
            provideDefaultImageLoaderProvider.get(),
            DaggerAppComponent.this.provideAnalyticsProvider.get());
      }

      /**
       * The map is rebuilt on every call, but its values are the stored provider fields. Because
       * of that, view models are created only when the factory calls get() on a provider, not when
       * the map is built.
       */
      private Map<Class<? extends ViewModel>, Provider<ViewModel>>
          getMapOfClassOfAndProviderOfViewModel() {
        // The capacity 20 equals the number of put calls that follow; adding or removing an entry
        // should keep the two in step. Each (Provider) raw cast is needed because Java generics
        // are invariant: a Provider<PickingTaskViewModel> is not a Provider<ViewModel> and would
        // not type-check in the map.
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
            .put(
                ResponsibleAssignmentViewModel.class,
                (Provider) responsibleAssignmentViewModelProvider)
            .put(ProductSearchViewModel.class, (Provider) productSearchViewModelProvider)
            .put(FreeCouriersViewModel.class, (Provider) freeCouriersViewModelProvider)
            .build();
      }

      /**
       * Same image-loader-only constructor shape as the edit order adapter, and likewise a new
       * instance per call.
       */
      private OrderCancellationAdapter getOrderCancellationAdapter() {
        return new OrderCancellationAdapter(provideDefaultImageLoaderProvider.get());
      }

      /**
       * The argument order here is analytics first, then adapter, which differs from the edit
       * order presenter. Matching by type alone is not enough when editing these calls.
       */
      private OrderCancellationFragmentPresenter getOrderCancellationFragmentPresenter() {
        return new OrderCancellationFragmentPresenter(
            DaggerAppComponent.this.provideAnalyticsProvider.get(), getOrderCancellationAdapter());
      }

      /**
       * Passes the two formatter providers themselves rather than formatters, so when and how
       * often formatters are obtained is left to the adapter. The full date-time provider comes
       * first and the default time provider second. Both have the same type, so reversing them
       * would compile silently.
       */
      private OrderInfoAdapter getOrderInfoAdapter() {
        return new OrderInfoAdapter(
            provideDefaultImageLoaderProvider.get(),
            DaggerAppComponent.this.provideFullTimeDateFormatterProvider,
            DaggerAppComponent.this.provideDefaultTimeFormatterProvider);
      }

      /**
       * Gathers analytics, a new order info adapter, settings and the current user's account; the
       * account comes from the enclosing user component, not from the application component.
       */
      private OrderInfoFragmentPresenter getOrderInfoFragmentPresenter() {
        return new OrderInfoFragmentPresenter(
            DaggerAppComponent.this.provideAnalyticsProvider.get(),
            getOrderInfoAdapter(),
            DaggerAppComponent.this.provideSettingsDataSourceProvider.get(),
            UserComponentImpl.this.getIAccount());
      }

      /**
       * Same four dependencies in the same order as the order info presenter, but it gets its own
       * new OrderInfoAdapter, so the two presenters never share adapter state.
       */
      private OrderTaskInfoFragmentPresenter getOrderTaskInfoFragmentPresenter() {
        return new OrderTaskInfoFragmentPresenter(
            DaggerAppComponent.this.provideAnalyticsProvider.get(),
            getOrderInfoAdapter(),
            DaggerAppComponent.this.provideSettingsDataSourceProvider.get(),
            UserComponentImpl.this.getIAccount());
      }

      /**
       * Each call yields a new factory over a new map; the entries still point at the same stored
       * providers, so factories obtained at different times resolve a given view model class the
       * same way.
       */
      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }
    }
  }
}
