package ru.calvotor.darkstore.app.di.component;

import androidx.lifecycle.ViewModel;
import dagger.internal.MapBuilder;
import java.util.Map;
import ru.calvotor.darkstore.app.di.module.PermissionModule_ProvideCallPhonePermission$darkstore_v5_17_0_b7143_releaseFactory;
import ru.calvotor.darkstore.app.presentation.viewmodel.AlarmViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.ForcedReactUpdateViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginCodeViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.RNAppInfoViewModel;
import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.NotificationHelper;
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;
import ru.calvotor.darkstore.common.utils.Permission;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.AdminAssignmentViewModel;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.CreateAssignmentViewModel;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.ResponsibleAssignmentViewModel;
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.di.component.OrdersHistoryActivityComponent;
import ru.calvotor.darkstore.featureorder.di.component.PackagePickingTaskActivityComponent;
import ru.calvotor.darkstore.featureorder.di.component.PackageUnpackTaskActivityComponent;
import ru.calvotor.darkstore.featureorder.di.module.OrdersHistoryActivityModule;
import ru.calvotor.darkstore.featureorder.di.module.PackagePickingTaskActivityModule;
import ru.calvotor.darkstore.featureorder.presentation.activity.HistoryOrdersActivity;
import ru.calvotor.darkstore.featureorder.presentation.activity.PackagePickingTaskActivity;
import ru.calvotor.darkstore.featureorder.presentation.activity.PackagePickingTaskActivity_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderCancellationAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderInfoAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.PackagePickingFragmentAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.PackageUnpackFragmentAdapter;
import ru.calvotor.darkstore.featureorder.presentation.fragment.HistoryOrderListDeliveryFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.HistoryOrderListHubDeliveryFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderCancellationFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderCancellationFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.PackagePickingFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.PackagePickingFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.presenter.OrderCancellationFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.OrderInfoFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.OrderTaskInfoFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.PackagePickingFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.PackageUnpackFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AcceptanceTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AdminTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.DeliveryTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.HubPickingViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PackagePickingTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PackageUnpackTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingPackingViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.ShippingTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.UnpackTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.UnpackingCellBindViewModel;
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.NotificationSettingsViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.PhoneReplacementViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.PhoneSettingsViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.RoleViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.TransportListViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.UserShiftViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.WarehouseListViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffProductViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskListViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskViewModel;

/**
 * Root component for the whole app. Nested components are inner classes, so they reach app-wide
 * bindings through DaggerAppComponent.this and share this component's instances for as long as it
 * lives.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Inner class, so every user component belongs to exactly one app component. It adds user-level
   * bindings such as the user shift, the image loader and the view model providers.
   */
  private final class UserComponentImpl implements UserComponent {

    /**
     * Activity-level component for order history, created inside a user component. It can
     * therefore mix bindings from the app, user and activity levels.
     */
    private final class OrdersHistoryActivityComponentImpl implements OrdersHistoryActivityComponent {
      /**
       * The module is handed on at once, so its bindings are set up before any inject method can
       * be called on this instance.
       */
      private OrdersHistoryActivityComponentImpl(OrdersHistoryActivityModule ordersHistoryActivityModuleParam) {
        initialize(ordersHistoryActivityModuleParam);
      }

      private OrderInfoFragment injectOrderInfoFragment(OrderInfoFragment instance) {
        OrderInfoFragment_MembersInjector.injectPresenter(instance, getOrderInfoFragmentPresenter());
        OrderInfoFragment_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.provideSettingsDataSourceProvider(DaggerAppComponent.this).get());
        return instance;
      }

      private OrderTaskInfoFragment injectOrderTaskInfoFragment(OrderTaskInfoFragment instance) {
        OrderTaskInfoFragment_MembersInjector.injectPresenter(instance, getOrderTaskInfoFragmentPresenter());
        return instance;
      }

      /**
       * Needs the account from the app component and the user shift from the user component. It
       * can only be filled by a component nested inside UserComponentImpl.
       */
      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.provideSettingsDataSourceProvider(DaggerAppComponent.this).get());
        LoadingFailedFragment_MembersInjector.injectAccount(instance, DaggerAppComponent.account(DaggerAppComponent.this));
        LoadingFailedFragment_MembersInjector.injectUserShift(instance, UserComponentImpl.userShift(UserComponentImpl.this));
        return instance;
      }

      /**
       * Each inject overload fills the given object in place. The returned reference is dropped,
       * so callers keep working with the same instance they passed in.
       */
      @Override
      public void inject(HistoryOrderListDeliveryFragment instance) {
        injectHistoryOrderListDeliveryFragment(instance);
      }

      @Override
      public void inject(HistoryOrderListHubDeliveryFragment instance) {
        injectHistoryOrderListHubDeliveryFragment(instance);
      }

      @Override
      public void inject(HistoryOrdersActivity instance) {
        injectHistoryOrdersActivity(instance);
      }

      @Override
      public void inject(OrderInfoFragment instance) {
        injectOrderInfoFragment(instance);
      }

      @Override
      public void inject(OrderTaskInfoFragment instance) {
        injectOrderTaskInfoFragment(instance);
      }

      @Override
      public void inject(LoadingFailedFragment instance) {
        injectLoadingFailedFragment(instance);
      }
    }

    /**
     * Activity-level component for package picking. Besides the shared bindings, it keeps one
     * call-phone permission provider per component instance.
     */
    private final class PackagePickingTaskActivityComponentImpl implements PackagePickingTaskActivityComponent {
      /**
       * Set once in initialize and read on every activity injection. It stays null until the
       * constructor has run initialize.
       */
      private javax.inject.Provider provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider;

      /**
       * The constructor runs initialize before anything else. The permission provider must exist
       * before injectPackagePickingTaskActivity reads it.
       */
      private PackagePickingTaskActivityComponentImpl(PackagePickingTaskActivityModule packagePickingTaskActivityModuleParam) {
        initialize(packagePickingTaskActivityModuleParam);
      }

      private OrderCancellationFragmentPresenter getOrderCancellationFragmentPresenter() {
        // A new presenter and a new OrderCancellationAdapter are built on every call, so no two
        // fragments share a presenter or an adapter.
        return new OrderCancellationFragmentPresenter((Analytics) DaggerAppComponent.provideAnalyticsProvider(DaggerAppComponent.this).get(), new OrderCancellationAdapter());
      }

      private OrderInfoAdapter getOrderInfoAdapter() {
        // A new adapter is built on every call. The order-info and task-info presenters each get
        // their own, even inside one activity.
        return new OrderInfoAdapter((ImageLoader) UserComponentImpl.provideDefaultImageLoaderProvider(UserComponentImpl.this).get(), DaggerAppComponent.fullTimeDateFormatter(DaggerAppComponent.this), DaggerAppComponent.defaultTimeFormatter(DaggerAppComponent.this), DaggerAppComponent.monthNamedFormatter(DaggerAppComponent.this));
      }

      private OrderInfoFragmentPresenter getOrderInfoFragmentPresenter() {
        // This presenter takes the SettingsApiContract provider itself, not a resolved instance,
        // so it can decide when to obtain the contract. The task-info presenter below resolves it
        // at construction time.
        return new OrderInfoFragmentPresenter((Analytics) DaggerAppComponent.provideAnalyticsProvider(DaggerAppComponent.this).get(), getOrderInfoAdapter(), (SettingsDataSource) DaggerAppComponent.provideSettingsDataSourceProvider(DaggerAppComponent.this).get(), DaggerAppComponent.provideSettingsApiContractProvider(DaggerAppComponent.this), DaggerAppComponent.account(DaggerAppComponent.this));
      }

      private OrderTaskInfoFragmentPresenter getOrderTaskInfoFragmentPresenter() {
        // The SettingsApiContract is resolved here with get(), unlike the order-info presenter,
        // which receives the provider.
        return new OrderTaskInfoFragmentPresenter((Analytics) DaggerAppComponent.provideAnalyticsProvider(DaggerAppComponent.this).get(), getOrderInfoAdapter(), (SettingsDataSource) DaggerAppComponent.provideSettingsDataSourceProvider(DaggerAppComponent.this).get(), DaggerAppComponent.account(DaggerAppComponent.this), (SettingsApiContract) DaggerAppComponent.provideSettingsApiContractProvider(DaggerAppComponent.this).get());
      }

      private PackagePickingFragmentPresenter getPackagePickingFragmentPresenter() {
        // Each call pairs a fresh PackagePickingFragmentAdapter with the shared image loader and
        // analytics bindings.
        return new PackagePickingFragmentPresenter(new PackagePickingFragmentAdapter(), (ImageLoader) UserComponentImpl.provideDefaultImageLoaderProvider(UserComponentImpl.this).get(), (Analytics) DaggerAppComponent.provideAnalyticsProvider(DaggerAppComponent.this).get());
      }

      /**
       * The module parameter is not read here. The call-phone permission comes from the user
       * component's permission module, so every activity component built under one user component
       * draws on that same module.
       */
      private void initialize(final PackagePickingTaskActivityModule packagePickingTaskActivityModuleParam) {
        // The provider is created once per component and stored, so later injections reuse it and
        // do not rebuild it from the module.
        this.provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider = dagger.internal.SingleCheck.provider(PermissionModule_ProvideCallPhonePermission$darkstore_v5_17_0_b7143_releaseFactory.create(UserComponentImpl.permissionModule(UserComponentImpl.this)));
      }

      /**
       * The view model factory and user shift come from the user component, the call permission
       * from this component, and the rest from the app component. Each value is fetched at
       * injection time.
       */
      private PackagePickingTaskActivity injectPackagePickingTaskActivity(PackagePickingTaskActivity instance) {
        PackagePickingTaskActivity_MembersInjector.injectViewModelFactory(instance, UserComponentImpl.viewModelFactory(UserComponentImpl.this));
        PackagePickingTaskActivity_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.provideSettingsDataSourceProvider(DaggerAppComponent.this).get());
        PackagePickingTaskActivity_MembersInjector.injectAccount(instance, DaggerAppComponent.account(DaggerAppComponent.this));
        PackagePickingTaskActivity_MembersInjector.injectUserShift(instance, UserComponentImpl.userShift(UserComponentImpl.this));
        PackagePickingTaskActivity_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.provideAnalyticsProvider(DaggerAppComponent.this).get());
        PackagePickingTaskActivity_MembersInjector.injectNotificationHelper(instance, (NotificationHelper) DaggerAppComponent.provideNotificationHelperProvider(DaggerAppComponent.this).get());
        PackagePickingTaskActivity_MembersInjector.injectPreferences(instance, (PreferencesStorage) DaggerAppComponent.providePreferencesProvider(DaggerAppComponent.this).get());
        // Reads the field set in initialize. Injection fails if this runs before the constructor
        // has finished.
        PackagePickingTaskActivity_MembersInjector.injectCallPermission(instance, (Permission) this.provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider.get());
        PackagePickingTaskActivity_MembersInjector.injectDateFormatter(instance, DaggerAppComponent.defaultTimeFormatter(DaggerAppComponent.this));
        PackagePickingTaskActivity_MembersInjector.injectAppMediator(instance, (AppMediator) DaggerAppComponent.provideAppMediatorProvider(DaggerAppComponent.this).get());
        PackagePickingTaskActivity_MembersInjector.injectMediaPlayer(instance, DaggerAppComponent.provideSoundManagerOf(DaggerAppComponent.this));
        return instance;
      }

      private OrderCancellationFragment injectOrderCancellationFragment(OrderCancellationFragment instance) {
        OrderCancellationFragment_MembersInjector.injectPresenter(instance, getOrderCancellationFragmentPresenter());
        // The fragment fetches Analytics separately from its presenter (see
        // getOrderCancellationFragmentPresenter). Whether both get the same instance depends on
        // the app component's provider.
        OrderCancellationFragment_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.provideAnalyticsProvider(DaggerAppComponent.this).get());
        return instance;
      }

      /**
       * Unlike the order-history version, this fragment gets its presenter and SettingsDataSource
       * from this component's own getters.
       */
      private OrderInfoFragment injectOrderInfoFragment(OrderInfoFragment instance) {
        OrderInfoFragment_MembersInjector.injectPresenter(instance, getOrderInfoFragmentPresenter());
        OrderInfoFragment_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.provideSettingsDataSourceProvider(DaggerAppComponent.this).get());
        return instance;
      }

      private OrderTaskInfoFragment injectOrderTaskInfoFragment(OrderTaskInfoFragment instance) {
        OrderTaskInfoFragment_MembersInjector.injectPresenter(instance, getOrderTaskInfoFragmentPresenter());
        return instance;
      }

      /**
       * Each injection builds a new presenter through getPackagePickingFragmentPresenter, so a
       * recreated fragment never reuses the earlier presenter.
       */
      private PackagePickingFragment injectPackagePickingFragment(PackagePickingFragment instance) {
        PackagePickingFragment_MembersInjector.injectPresenter(instance, getPackagePickingFragmentPresenter());
        PackagePickingFragment_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.provideAnalyticsProvider(DaggerAppComponent.this).get());
        return instance;
      }

      /**
       * Same dependencies as the order-history version. The user shift always comes from the
       * enclosing user component, never from this activity component.
       */
      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.provideSettingsDataSourceProvider(DaggerAppComponent.this).get());
        LoadingFailedFragment_MembersInjector.injectAccount(instance, DaggerAppComponent.account(DaggerAppComponent.this));
        LoadingFailedFragment_MembersInjector.injectUserShift(instance, UserComponentImpl.userShift(UserComponentImpl.this));
        return instance;
      }

      /**
       * Each overload only forwards to its private inject method. The Java type of the argument
       * chooses which set of fields gets filled.
       */
      @Override
      public void inject(PackagePickingTaskActivity instance) {
        injectPackagePickingTaskActivity(instance);
      }

      @Override
      public void inject(OrderCancellationFragment instance) {
        injectOrderCancellationFragment(instance);
      }

      @Override
      public void inject(OrderInfoFragment instance) {
        injectOrderInfoFragment(instance);
      }

      @Override
      public void inject(OrderTaskInfoFragment instance) {
        injectOrderTaskInfoFragment(instance);
      }

      @Override
      public void inject(PackagePickingFragment instance) {
        injectPackagePickingFragment(instance);
      }

      @Override
      public void inject(LoadingFailedFragment instance) {
        injectLoadingFailedFragment(instance);
      }
    }

    /**
     * Activity-level component for package unpacking. It keeps its own unpacking-cell-bind view
     * model provider, while all other view model providers come from the user component.
     */
    private final class PackageUnpackTaskActivityComponentImpl implements PackageUnpackTaskActivityComponent {
      private javax.inject.Provider postOrderUnpickingPackageChangeCellNumberUseCaseProvider;

      private javax.inject.Provider postOrderUnpickingPackageResetUseCaseProvider;

      private javax.inject.Provider provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider;

      private javax.inject.Provider unpackingCellBindViewModelProvider;

      /**
       * Builds the adapter the same way as the package-picking component. Each presenter gets a
       * new adapter.
       */
      private OrderInfoAdapter getOrderInfoAdapter() {
        return new OrderInfoAdapter((ImageLoader) UserComponentImpl.provideDefaultImageLoaderProvider(UserComponentImpl.this).get(), DaggerAppComponent.fullTimeDateFormatter(DaggerAppComponent.this), DaggerAppComponent.defaultTimeFormatter(DaggerAppComponent.this), DaggerAppComponent.monthNamedFormatter(DaggerAppComponent.this));
      }

      private OrderInfoFragmentPresenter getOrderInfoFragmentPresenter() {
        return new OrderInfoFragmentPresenter((Analytics) DaggerAppComponent.provideAnalyticsProvider(DaggerAppComponent.this).get(), getOrderInfoAdapter(), (SettingsDataSource) DaggerAppComponent.provideSettingsDataSourceProvider(DaggerAppComponent.this).get(), DaggerAppComponent.provideSettingsApiContractProvider(DaggerAppComponent.this), DaggerAppComponent.account(DaggerAppComponent.this));
      }

      private OrderTaskInfoFragmentPresenter getOrderTaskInfoFragmentPresenter() {
        return new OrderTaskInfoFragmentPresenter((Analytics) DaggerAppComponent.provideAnalyticsProvider(DaggerAppComponent.this).get(), getOrderInfoAdapter(), (SettingsDataSource) DaggerAppComponent.provideSettingsDataSourceProvider(DaggerAppComponent.this).get(), DaggerAppComponent.account(DaggerAppComponent.this), (SettingsApiContract) DaggerAppComponent.provideSettingsApiContractProvider(DaggerAppComponent.this).get());
      }

      /**
       * A fresh PackageUnpackFragmentAdapter for each presenter.
       */
      private PackageUnpackFragmentPresenter getPackageUnpackFragmentPresenter() {
        return new PackageUnpackFragmentPresenter(new PackageUnpackFragmentAdapter(), (ImageLoader) UserComponentImpl.provideDefaultImageLoaderProvider(UserComponentImpl.this).get(), (Analytics) DaggerAppComponent.provideAnalyticsProvider(DaggerAppComponent.this).get());
      }

      // View model providers keyed by view model class
      private Map<Class<? extends ViewModel>, javax.inject.Provider> getMapOfClassOfAndProviderOfViewModel() {
        // The builder is sized for 31 entries, which matches the 31 put calls. Keep the size in
        // step when adding or removing an entry. Only the last entry reads this component's own
        // unpackingCellBindViewModelProvider, so that field must be set before this map is built;
        // otherwise the map holds null for UnpackingCellBindViewModel. Every other entry is shared
        // with the user component.
        return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider>newMapBuilder(31).put(PickingTaskViewModel.class, UserComponentImpl.pickingTaskViewModelProvider(UserComponentImpl.this)).put(DeliveryTaskViewModel.class, UserComponentImpl.deliveryTaskViewModelProvider(UserComponentImpl.this)).put(UnpackTaskViewModel.class, UserComponentImpl.unpackTaskViewModelProvider(UserComponentImpl.this)).put(AdminTaskViewModel.class, UserComponentImpl.adminTaskViewModelProvider(UserComponentImpl.this)).put(UserShiftViewModel.class, UserComponentImpl.userShiftViewModelProvider(UserComponentImpl.this)).put(TransportListViewModel.class, UserComponentImpl.transportListViewModelProvider(UserComponentImpl.this)).put(RoleViewModel.class, UserComponentImpl.roleViewModelProvider(UserComponentImpl.this)).put(PhoneReplacementViewModel.class, UserComponentImpl.phoneReplacementViewModelProvider(UserComponentImpl.this)).put(PhoneSettingsViewModel.class, UserComponentImpl.phoneSettingsViewModelProvider(UserComponentImpl.this)).put(NotificationSettingsViewModel.class, UserComponentImpl.notificationSettingsViewModelProvider(UserComponentImpl.this)).put(WarehouseListViewModel.class, UserComponentImpl.warehouseListViewModelProvider(UserComponentImpl.this)).put(HubPickingViewModel.class, UserComponentImpl.hubPickingViewModelProvider(UserComponentImpl.this)).put(PackagePickingTaskViewModel.class, UserComponentImpl.packagePickingTaskViewModelProvider(UserComponentImpl.this)).put(PackageUnpackTaskViewModel.class, UserComponentImpl.packageUnpackTaskViewModelProvider(UserComponentImpl.this)).put(ShippingTaskViewModel.class, UserComponentImpl.shippingTaskViewModelProvider(UserComponentImpl.this)).put(WriteOffTaskListViewModel.class, UserComponentImpl.writeOffTaskListViewModelProvider(UserComponentImpl.this)).put(WriteOffTaskViewModel.class, UserComponentImpl.writeOffTaskViewModelProvider(UserComponentImpl.this)).put(WriteOffProductViewModel.class, UserComponentImpl.writeOffProductViewModelProvider(UserComponentImpl.this)).put(CreateAssignmentViewModel.class, UserComponentImpl.createAssignmentViewModelProvider(UserComponentImpl.this)).put(AdminAssignmentViewModel.class, UserComponentImpl.adminAssignmentViewModelProvider(UserComponentImpl.this)).put(ResponsibleAssignmentViewModel.class, UserComponentImpl.responsibleAssignmentViewModelProvider(UserComponentImpl.this)).put(ProductSearchViewModel.class, UserComponentImpl.productSearchViewModelProvider(UserComponentImpl.this)).put(FreeCouriersViewModel.class, UserComponentImpl.freeCouriersViewModelProvider(UserComponentImpl.this)).put(AcceptanceTaskViewModel.class, UserComponentImpl.acceptanceTaskViewModelProvider(UserComponentImpl.this)).put(AlarmViewModel.class, UserComponentImpl.alarmViewModelProvider(UserComponentImpl.this)).put(RNAppInfoViewModel.class, UserComponentImpl.rNAppInfoViewModelProvider(UserComponentImpl.this)).put(LoginCodeViewModel.class, UserComponentImpl.loginCodeViewModelProvider(UserComponentImpl.this)).put(LoginViewModel.class, UserComponentImpl.loginViewModelProvider(UserComponentImpl.this)).put(PickingPackingViewModel.class, UserComponentImpl.pickingPackingViewModelProvider(UserComponentImpl.this)).put(ForcedReactUpdateViewModel.class, UserComponentImpl.forcedReactUpdateViewModelProvider(UserComponentImpl.this)).put(UnpackingCellBindViewModel.class, unpackingCellBindViewModelProvider).build();
      }
    }
  }
}
