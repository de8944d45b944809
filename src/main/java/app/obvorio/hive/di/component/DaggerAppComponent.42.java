/*
 * Builds the app's object graph from providers. The top-level component holds app-wide providers
 * for analytics, two date formatters and settings. A user component nests inside it, and a
 * shipping-task activity component nests inside that. The innermost component keeps one provider
 * per view model type, puts them into a class-keyed map and hands the map to a ViewModelFactory.
 * It also builds order-info presenters, giving each one its own new adapter, and reads the outer
 * component's providers directly because the nested classes are non-static.
 */
package app.obvorio.hive.di.component;

import androidx.lifecycle.ViewModel;
import app.obvorio.common.data.SettingsDataSource;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.core_di.factory.ViewModelFactory;
import app.obvorio.coreui.interfaces.ImageLoader;
import app.obvorio.feature_shift.presentation.viewmodel.UserShiftViewModel;
import app.obvorio.featureorder.di.component.ShippingTaskActivityComponent;
import app.obvorio.featureorder.presentation.adapter.OrderInfoAdapter;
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

public final class DaggerAppComponent implements AppComponent {
  /**
   * These four providers belong to one outer instance and are shared by every nested component
   * created from it, since the inner classes read these fields directly.
   */
  private Provider<Analytics> provideAnalyticsProvider;
  /**
   * Both formatter providers have the same type, so only the field name tells them apart, and the
   * argument order in getOrderInfoAdapter decides which role each one fills.
   */
  private Provider<SimpleDateFormat> provideDefaultTimeFormatterProvider;
  private Provider<SimpleDateFormat> provideFullTimeDateFormatterProvider;
  private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

  /**
   * A non-static inner class, so each instance is tied to one DaggerAppComponent and uses that
   * instance's app-wide providers.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Nested two levels deep, so it can reach fields of both the user component and the app
     * component without any of them being passed in.
     */
    private final class ShippingTaskActivityComponentImpl implements ShippingTaskActivityComponent {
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
       * The only provider here that is not for a view model; it is resolved afresh each time an
       * adapter is built.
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
       * Builds a new map on every call, with 20 entries to match the expected size given to
       * newMapBuilder. Each raw Provider cast is needed because, under Java generics, a
       * Provider<PickingTaskViewModel> is not a Provider<ViewModel>. Adding a view model therefore
       * means adding its field, one more put with its exact class as key, and raising the size
       * hint.
       */
      private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
          ) {
        return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20).put(PickingTaskViewModel.class, ((Provider) pickingTaskViewModelProvider)).put(DeliveryTaskViewModel.class, ((Provider) deliveryTaskViewModelProvider)).put(UnpackTaskViewModel.class, ((Provider) unpackTaskViewModelProvider)).put(AdminTaskViewModel.class, ((Provider) adminTaskViewModelProvider)).put(UserShiftViewModel.class, ((Provider) userShiftViewModelProvider)).put(SupplyTaskViewModel.class, ((Provider) supplyTaskViewModelProvider)).put(SupplyListViewModel.class, ((Provider) supplyListViewModelProvider)).put(SupplyHistoryViewModel.class, ((Provider) supplyHistoryViewModelProvider)).put(HubPickingViewModel.class, ((Provider) hubPickingViewModelProvider)).put(PackagePickingTaskViewModel.class, ((Provider) packagePickingTaskViewModelProvider)).put(PackageUnpackTaskViewModel.class, ((Provider) packageUnpackTaskViewModelProvider)).put(ShippingTaskViewModel.class, ((Provider) shippingTaskViewModelProvider)).put(WriteOffTaskListViewModel.class, ((Provider) writeOffTaskListViewModelProvider)).put(WriteOffTaskViewModel.class, ((Provider) writeOffTaskViewModelProvider)).put(WriteOffProductViewModel.class, ((Provider) writeOffProductViewModelProvider)).put(CreateAssignmentViewModel.class, ((Provider) createAssignmentViewModelProvider)).put(AdminAssignmentViewModel.class, ((Provider) adminAssignmentViewModelProvider)).put(ResponsibleAssignmentViewModel.class, ((Provider) responsibleAssignmentViewModelProvider)).put(ProductSearchViewModel.class, ((Provider) productSearchViewModelProvider)).put(FreeCouriersViewModel.class, ((Provider) freeCouriersViewModelProvider)).build();
      }

      /**
       * Each call returns a new adapter. The image loader is resolved right away, while the full
       * and short time formatters are passed as providers, so the adapter gets them only when it
       * asks.
       */
      private OrderInfoAdapter getOrderInfoAdapter() {
        return new OrderInfoAdapter(provideDefaultImageLoaderProvider.get(), provideFullTimeDateFormatterProvider, provideDefaultTimeFormatterProvider);
      }

      /**
       * Each presenter gets its own adapter from getOrderInfoAdapter, so this presenter and the
       * task presenter never share one. The analytics and settings instances are resolved when
       * this method is called.
       */
      private OrderInfoFragmentPresenter getOrderInfoFragmentPresenter() {
        return new OrderInfoFragmentPresenter(provideAnalyticsProvider.get(), getOrderInfoAdapter(), provideSettingsDataSourceProvider.get(), getIAccount());
      }

      /**
       * Takes the same four arguments in the same order as the order-info presenter and differs
       * only in the class constructed.
       */
      private OrderTaskInfoFragmentPresenter getOrderTaskInfoFragmentPresenter() {
        return new OrderTaskInfoFragmentPresenter(provideAnalyticsProvider.get(), getOrderInfoAdapter(), provideSettingsDataSourceProvider.get(), getIAccount());
      }

      /**
       * The factory receives a freshly built map of providers, not view models. No view model is
       * created until its provider's get() is called.
       */
      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }
    }
  }
}
