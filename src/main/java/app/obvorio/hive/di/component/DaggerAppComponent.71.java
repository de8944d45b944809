/*
 * Builds the object graph for the order, supply, write-off, assignment and shift screens. The
 * outer component holds providers for analytics, two date formatters and settings. A per-user
 * component nests an unpack-task component that builds adapters, presenters and a view-model
 * factory from those providers. Nested instances reach outer providers through
 * DaggerAppComponent.this and UserComponentImpl.this, so each one needs a live enclosing instance.
 * Each getter builds fresh objects on every call, and view models are created only when the
 * factory asks their provider.
 */
package app.obvorio.hive.di.component;

import androidx.lifecycle.ViewModel;
import app.obvorio.common.data.SettingsDataSource;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.core_di.factory.ViewModelFactory;
import app.obvorio.coreui.interfaces.ImageLoader;
import app.obvorio.feature_shift.presentation.viewmodel.UserShiftViewModel;
import app.obvorio.featureorder.di.component.UnpackTaskActivityComponent;
import app.obvorio.featureorder.presentation.adapter.OrderInfoAdapter;
import app.obvorio.featureorder.presentation.adapter.UnpackBoxingFragmentAdapter;
import app.obvorio.featureorder.presentation.adapter.UnpackProductsFragmentAdapter;
import app.obvorio.featureorder.presentation.presenter.OrderInfoFragmentPresenter;
import app.obvorio.featureorder.presentation.presenter.OrderTaskInfoFragmentPresenter;
import app.obvorio.featureorder.presentation.presenter.UnpackBoxingFragmentPresenter;
import app.obvorio.featureorder.presentation.presenter.UnpackProductsFragmentPresenter;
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
 * Shared providers sit on this root, so every nested component built from one root instance reads
 * the same four provider objects.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read by both unpack-task adapters and all four unpack-task presenters; each of those reads
   * calls get() at construction time.
   */
  private Provider<Analytics> provideAnalyticsProvider;

  /**
   * Passed to OrderInfoAdapter as the provider itself, not a resolved value.
   */
  private Provider<SimpleDateFormat> provideDefaultTimeFormatterProvider;

  private Provider<SimpleDateFormat> provideFullTimeDateFormatterProvider;

  private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

  /**
   * Inner (non-static) class, so its getIAccount() can be called from the unpack-task component
   * through UserComponentImpl.this.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Nested two levels deep: it reads root providers through DaggerAppComponent.this and the
     * account through UserComponentImpl.this.
     */
    private final class UnpackTaskActivityComponentImpl implements UnpackTaskActivityComponent {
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
       * The image-loader provider lives at this level rather than on the root, so only this
       * component's adapters and presenters use it.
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

      /**
       * Builds a new map on every call from the current field values, so all twenty view-model
       * provider fields must be set before this runs. The raw (Provider) casts are needed because
       * generics are invariant: Provider<PickingTaskViewModel> is not a Provider<ViewModel>.
       */
      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
        // The builder is sized for exactly 20 entries, matching the 20 put calls; adding a view
        // model means adding a put and raising that count together.
        return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20).put(PickingTaskViewModel.class, ((Provider) pickingTaskViewModelProvider)).put(DeliveryTaskViewModel.class, ((Provider) deliveryTaskViewModelProvider)).put(UnpackTaskViewModel.class, ((Provider) unpackTaskViewModelProvider)).put(AdminTaskViewModel.class, ((Provider) adminTaskViewModelProvider)).put(UserShiftViewModel.class, ((Provider) userShiftViewModelProvider)).put(SupplyTaskViewModel.class, ((Provider) supplyTaskViewModelProvider)).put(SupplyListViewModel.class, ((Provider) supplyListViewModelProvider)).put(SupplyHistoryViewModel.class, ((Provider) supplyHistoryViewModelProvider)).put(HubPickingViewModel.class, ((Provider) hubPickingViewModelProvider)).put(PackagePickingTaskViewModel.class, ((Provider) packagePickingTaskViewModelProvider)).put(PackageUnpackTaskViewModel.class, ((Provider) packageUnpackTaskViewModelProvider)).put(ShippingTaskViewModel.class, ((Provider) shippingTaskViewModelProvider)).put(WriteOffTaskListViewModel.class, ((Provider) writeOffTaskListViewModelProvider)).put(WriteOffTaskViewModel.class, ((Provider) writeOffTaskViewModelProvider)).put(WriteOffProductViewModel.class, ((Provider) writeOffProductViewModelProvider)).put(CreateAssignmentViewModel.class, ((Provider) createAssignmentViewModelProvider)).put(AdminAssignmentViewModel.class, ((Provider) adminAssignmentViewModelProvider)).put(ResponsibleAssignmentViewModel.class, ((Provider) responsibleAssignmentViewModelProvider)).put(ProductSearchViewModel.class, ((Provider) productSearchViewModelProvider)).put(FreeCouriersViewModel.class, ((Provider) freeCouriersViewModelProvider)).build();
      }

      /**
       * The image loader is resolved now, while both formatters are handed over as providers,
       * leaving the adapter to decide when to call get() on them.
       */
      private OrderInfoAdapter getOrderInfoAdapter() {
        return new OrderInfoAdapter(provideDefaultImageLoaderProvider.get(), DaggerAppComponent.this.provideFullTimeDateFormatterProvider, DaggerAppComponent.this.provideDefaultTimeFormatterProvider);
      }

      /**
       * Takes the same arguments in the same order as getOrderInfoFragmentPresenter. Each call
       * builds its own OrderInfoAdapter, so the two presenters never share an adapter instance.
       */
      private OrderTaskInfoFragmentPresenter getOrderTaskInfoFragmentPresenter() {
        return new OrderTaskInfoFragmentPresenter(DaggerAppComponent.this.provideAnalyticsProvider.get(), getOrderInfoAdapter(), DaggerAppComponent.this.provideSettingsDataSourceProvider.get(), UserComponentImpl.this.getIAccount());
      }

      /**
       * Both constructor arguments are resolved eagerly, taking one image-loader get() and one
       * analytics get().
       */
      private UnpackBoxingFragmentAdapter getUnpackBoxingFragmentAdapter() {
        return new UnpackBoxingFragmentAdapter(provideDefaultImageLoaderProvider.get(), DaggerAppComponent.this.provideAnalyticsProvider.get());
      }

      /**
       * Gets a freshly built adapter plus a separate image-loader get() call. Whether that loader
       * is the adapter's instance depends on the provider's scoping, not on this code.
       */
      private UnpackBoxingFragmentPresenter getUnpackBoxingFragmentPresenter() {
        return new UnpackBoxingFragmentPresenter(getUnpackBoxingFragmentAdapter(), provideDefaultImageLoaderProvider.get(), DaggerAppComponent.this.provideAnalyticsProvider.get());
      }

      /**
       * Needs only the image loader, unlike the boxing adapter, which also takes analytics.
       */
      private UnpackProductsFragmentAdapter getUnpackProductsFragmentAdapter() {
        return new UnpackProductsFragmentAdapter(provideDefaultImageLoaderProvider.get());
      }

      /**
       * Mirrors the boxing presenter: a new adapter, then image loader and analytics resolved at
       * construction.
       */
      private UnpackProductsFragmentPresenter getUnpackProductsFragmentPresenter() {
        return new UnpackProductsFragmentPresenter(getUnpackProductsFragmentAdapter(), provideDefaultImageLoaderProvider.get(), DaggerAppComponent.this.provideAnalyticsProvider.get());
      }

      /**
       * Same arguments in the same order as the task-info presenter, again with a newly built
       * OrderInfoAdapter and a fresh get() on settings and analytics.
       */
      private OrderInfoFragmentPresenter getOrderInfoFragmentPresenter() {
        return new OrderInfoFragmentPresenter(DaggerAppComponent.this.provideAnalyticsProvider.get(), getOrderInfoAdapter(), DaggerAppComponent.this.provideSettingsDataSourceProvider.get(), UserComponentImpl.this.getIAccount());
      }

      /**
       * Each call yields a new factory over a freshly built map. No view model is created here;
       * the map holds only providers, called when the factory is asked for a class.
       */
      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }
    }
  }
}
