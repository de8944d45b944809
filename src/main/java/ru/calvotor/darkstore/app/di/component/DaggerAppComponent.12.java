package ru.calvotor.darkstore.app.di.component;

import androidx.lifecycle.ViewModel;
import java.util.Map;
import ru.calvotor.darkstore.app.di.module.PermissionModule_ProvideCallPhonePermission$darkstore_v5_17_0_b7143_releaseFactory;
import ru.calvotor.darkstore.app.presentation.viewmodel.AlarmViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.ForcedReactUpdateViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginCodeViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.RNAppInfoViewModel;
import ru.calvotor.darkstore.common.data.AccountStorage;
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
import ru.calvotor.darkstore.featureorder.di.component.PickingTaskActivityComponent;
import ru.calvotor.darkstore.featureorder.di.component.UnpackTaskActivityComponent;
import ru.calvotor.darkstore.featureorder.di.module.PickingTaskActivityModule;
import ru.calvotor.darkstore.featureorder.presentation.activity.PickingTaskActivity;
import ru.calvotor.darkstore.featureorder.presentation.activity.PickingTaskActivity_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderInfoAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.PickingSkipMarkReasonsAdapter;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderCancellationFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderCancellationFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderEditFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderEditFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingBoxingFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingBoxingFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingCrossDockingFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingCrossDockingFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingOversizedFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingOversizedFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingPackingFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingPackingFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingProductsFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingProductsFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingSkipMarkReasonsFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingSkipMarkReasonsFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.presenter.PickingOversizedFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.PickingProductsFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.PickingSkipMarkReasonsFragmentPresenter;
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
 * Root component. The nested implementations reach its app-wide providers through
 * DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Holds the user-level providers that both activity components read through
   * UserComponentImpl.this.
   */
  private final class UserComponentImpl implements UserComponent {

    /**
     * A non-static inner class of UserComponentImpl. It reaches both the user-level providers
     * (UserComponentImpl.this) and the app-level providers (DaggerAppComponent.this). Each
     * app-level or user-level value below is looked up again on every injection, not cached in
     * this class.
     */
    private final class PickingTaskActivityComponentImpl implements PickingTaskActivityComponent {

      /**
       * Set only in initialize(), which the constructor calls, so it is already assigned before
       * any inject method can run. injectPickingTaskActivity calls get() on it each time an
       * activity is injected.
       */
      private javax.inject.Provider provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider;

      private PickingOversizedFragmentPresenter getPickingOversizedFragmentPresenter() {
        // A new presenter and a new adapter are built on every call, so each injected fragment
        // gets its own pair. The user shift is passed exactly as getUserShiftProvider returns it,
        // without calling get(), unlike ImageLoader and Analytics.
        return new PickingOversizedFragmentPresenter(getPickingOversizedFragmentAdapter(), (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(), (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get(), UserComponentImpl.getUserShiftProvider(UserComponentImpl.this));
      }

      private PickingProductsFragmentPresenter getPickingProductsFragmentPresenter() {
        // A new presenter is built per call. It takes five already-resolved app-level and
        // user-level values, plus a fresh GetPartnersUseCase and the picking-products dependency
        // from the user component.
        return new PickingProductsFragmentPresenter(getPickingFragmentAdapter(), (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(), (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get(), (AccountStorage) DaggerAppComponent.getAccountStorageProvider(DaggerAppComponent.this).get(), (SettingsApiContract) DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this).get(), getGetPartnersUseCase(), UserComponentImpl.getPickingProductsDependency(UserComponentImpl.this));
      }

      private PickingSkipMarkReasonsFragmentPresenter getPickingSkipMarkReasonsFragmentPresenter() {
        // The skip-mark reasons adapter is created here with no dependencies, so each presenter
        // owns a separate adapter instance.
        return new PickingSkipMarkReasonsFragmentPresenter((Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get(), new PickingSkipMarkReasonsAdapter());
      }

      /**
       * The call-phone permission is built from the user component's permission dependency, not
       * from the module argument. The result of PermissionModule's factory is wrapped by
       * dagger.internal.SingleCheck.provider once, here, and reused for every activity this component
       * injects.
       */
      private void initialize(PickingTaskActivityModule module) {
        provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider = dagger.internal.SingleCheck.provider(PermissionModule_ProvideCallPhonePermission$darkstore_v5_17_0_b7143_releaseFactory.create(UserComponentImpl.getPermissionDependencyProvider(UserComponentImpl.this)));
      }

      /**
       * LoadingFailedFragment gets no presenter, only the settings data source, the account and
       * the user shift. The account is fetched directly, not through a provider's get().
       */
      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment fragment) {
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(fragment, (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
        LoadingFailedFragment_MembersInjector.injectAccount(fragment, DaggerAppComponent.getAccount(DaggerAppComponent.this));
        LoadingFailedFragment_MembersInjector.injectUserShift(fragment, UserComponentImpl.getUserShiftProvider(UserComponentImpl.this));
        return fragment;
      }

      /**
       * Each fragment injector below obtains a fresh presenter from its getter and then adds
       * shared app-level services. The fragment passed in is modified in place and returned
       * unchanged.
       */
      private OrderCancellationFragment injectOrderCancellationFragment(OrderCancellationFragment fragment) {
        OrderCancellationFragment_MembersInjector.injectPresenter(fragment, getOrderCancellationFragmentPresenter());
        OrderCancellationFragment_MembersInjector.injectAnalytics(fragment, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
        return fragment;
      }

      private OrderEditFragment injectOrderEditFragment(OrderEditFragment fragment) {
        OrderEditFragment_MembersInjector.injectPresenter(fragment, getEditOrderFragmentPresenter());
        return fragment;
      }

      private OrderInfoFragment injectOrderInfoFragment(OrderInfoFragment fragment) {
        OrderInfoFragment_MembersInjector.injectPresenter(fragment, getOrderInfoFragmentPresenter());
        OrderInfoFragment_MembersInjector.injectSettingsDataSource(fragment, (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
        return fragment;
      }

      private OrderTaskInfoFragment injectOrderTaskInfoFragment(OrderTaskInfoFragment fragment) {
        OrderTaskInfoFragment_MembersInjector.injectPresenter(fragment, getOrderTaskInfoFragmentPresenter());
        return fragment;
      }

      /**
       * The boxing fragment is the only fragment here given both a presenter and the ViewModel
       * factory.
       */
      private PickingBoxingFragment injectPickingBoxingFragment(PickingBoxingFragment fragment) {
        PickingBoxingFragment_MembersInjector.injectPresenter(fragment, getPickingBoxingFragmentPresenter());
        PickingBoxingFragment_MembersInjector.injectUserShift(fragment, UserComponentImpl.getUserShiftProvider(UserComponentImpl.this));
        PickingBoxingFragment_MembersInjector.injectAnalytics(fragment, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
        PickingBoxingFragment_MembersInjector.injectViewModelFactory(fragment, UserComponentImpl.getViewModelFactory(UserComponentImpl.this));
        return fragment;
      }

      private PickingCrossDockingFragment injectPickingCrossDockingFragment(PickingCrossDockingFragment fragment) {
        PickingCrossDockingFragment_MembersInjector.injectPresenter(fragment, getPickingCrossDockingFragmentPresenter());
        PickingCrossDockingFragment_MembersInjector.injectAnalytics(fragment, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
        return fragment;
      }

      private PickingOversizedFragment injectPickingOversizedFragment(PickingOversizedFragment fragment) {
        PickingOversizedFragment_MembersInjector.injectPresenter(fragment, getPickingOversizedFragmentPresenter());
        PickingOversizedFragment_MembersInjector.injectAnalytics(fragment, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
        return fragment;
      }

      /**
       * The packing fragment receives only the ViewModel factory. Its state is expected to come
       * from a ViewModel rather than a presenter.
       */
      private PickingPackingFragment injectPickingPackingFragment(PickingPackingFragment fragment) {
        PickingPackingFragment_MembersInjector.injectViewModelFactory(fragment, UserComponentImpl.getViewModelFactory(UserComponentImpl.this));
        return fragment;
      }

      /**
       * The image loader is resolved separately for the fragment and for its presenter. Any
       * sharing of one instance depends on the provider that getProvideDefaultImageLoaderProvider
       * returns.
       */
      private PickingProductsFragment injectPickingProductsFragment(PickingProductsFragment fragment) {
        PickingProductsFragment_MembersInjector.injectPresenter(fragment, getPickingProductsFragmentPresenter());
        PickingProductsFragment_MembersInjector.injectImageLoader(fragment, (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
        PickingProductsFragment_MembersInjector.injectAnalytics(fragment, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
        return fragment;
      }

      private PickingSkipMarkReasonsFragment injectPickingSkipMarkReasonsFragment(PickingSkipMarkReasonsFragment fragment) {
        PickingSkipMarkReasonsFragment_MembersInjector.injectPresenter(fragment, getPickingSkipMarkReasonsFragmentPresenter());
        PickingSkipMarkReasonsFragment_MembersInjector.injectAnalytics(fragment, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
        return fragment;
      }

      /**
       * Sets twelve members on the given activity and returns that same instance. The date
       * formatter and user shift are handed over as returned by their getters, with no get() call.
       * The call permission comes from this component's own field, so every activity injected here
       * shares whatever that field yields.
       */
      private PickingTaskActivity injectPickingTaskActivity(PickingTaskActivity activity) {
        PickingTaskActivity_MembersInjector.injectViewModelFactory(activity, UserComponentImpl.getViewModelFactory(UserComponentImpl.this));
        PickingTaskActivity_MembersInjector.injectSettingsDataSource(activity, (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
        PickingTaskActivity_MembersInjector.injectAccount(activity, DaggerAppComponent.getAccount(DaggerAppComponent.this));
        PickingTaskActivity_MembersInjector.injectUserShift(activity, UserComponentImpl.getUserShiftProvider(UserComponentImpl.this));
        PickingTaskActivity_MembersInjector.injectAnalytics(activity, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
        PickingTaskActivity_MembersInjector.injectImageLoader(activity, (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
        PickingTaskActivity_MembersInjector.injectNotificationHelper(activity, (NotificationHelper) DaggerAppComponent.getNotificationHelperProvider(DaggerAppComponent.this).get());
        PickingTaskActivity_MembersInjector.injectPreferences(activity, (PreferencesStorage) DaggerAppComponent.getPreferencesStorageProvider(DaggerAppComponent.this).get());
        // The only member filled from a field of this class. Every other member comes from the
        // enclosing components.
        PickingTaskActivity_MembersInjector.injectCallPermission(activity, (Permission) provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider.get());
        // Receives the default-time formatter getter's result directly. The same value is also one
        // of the three formatters given to OrderInfoAdapter.
        PickingTaskActivity_MembersInjector.injectDateFormatter(activity, DaggerAppComponent.getDefaultTimeFormatterProvider(DaggerAppComponent.this));
        PickingTaskActivity_MembersInjector.injectAppMediator(activity, (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
        PickingTaskActivity_MembersInjector.injectMediaPlayer(activity, DaggerAppComponent.getMediaPlayer(DaggerAppComponent.this));
        return activity;
      }

      @Override
      public void inject(PickingTaskActivity activity) {
        injectPickingTaskActivity(activity);
      }

      /**
       * Private and reached only through the enclosing UserComponentImpl instance. initialize()
       * must run here so the permission field is set before the first inject call.
       */
      private PickingTaskActivityComponentImpl(PickingTaskActivityModule module) {
        initialize(module);
      }

      @Override
      public void inject(PickingProductsFragment fragment) {
        injectPickingProductsFragment(fragment);
      }

      @Override
      public void inject(PickingCrossDockingFragment fragment) {
        injectPickingCrossDockingFragment(fragment);
      }

      @Override
      public void inject(OrderInfoFragment fragment) {
        injectOrderInfoFragment(fragment);
      }

      @Override
      public void inject(OrderTaskInfoFragment fragment) {
        injectOrderTaskInfoFragment(fragment);
      }

      @Override
      public void inject(OrderCancellationFragment fragment) {
        injectOrderCancellationFragment(fragment);
      }

      @Override
      public void inject(OrderEditFragment fragment) {
        injectOrderEditFragment(fragment);
      }

      @Override
      public void inject(PickingBoxingFragment fragment) {
        injectPickingBoxingFragment(fragment);
      }

      @Override
      public void inject(PickingOversizedFragment fragment) {
        injectPickingOversizedFragment(fragment);
      }

      @Override
      public void inject(PickingSkipMarkReasonsFragment fragment) {
        injectPickingSkipMarkReasonsFragment(fragment);
      }

      @Override
      public void inject(LoadingFailedFragment fragment) {
        injectLoadingFailedFragment(fragment);
      }

      @Override
      public void inject(PickingPackingFragment fragment) {
        injectPickingPackingFragment(fragment);
      }
    }

    /**
     * Also nested in UserComponentImpl. Its ViewModel map extends the user-level set with one
     * entry held by this component.
     */
    private final class UnpackTaskActivityComponentImpl implements UnpackTaskActivityComponent {

      private javax.inject.Provider provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider;

      private javax.inject.Provider unpackingCellBindViewModelProvider;

      private javax.inject.Provider postOrderUnpickingPackageResetUseCaseProvider;

      private javax.inject.Provider postOrderUnpickingPackageChangeCellNumberUseCaseProvider;

      private Map<Class<? extends ViewModel>, javax.inject.Provider> getMapOfClassOfAndProviderOfViewModel(
          ) {
        // Maps each ViewModel class to the object that supplies it. The 31 passed to newMapBuilder
        // matches the 31 put calls below, so change it whenever an entry is added or removed.
        // Thirty entries come from the enclosing UserComponentImpl. Only
        // UnpackingCellBindViewModel uses this component's own field, so that view model can only
        // be looked up through this map.
        return (Map)dagger.internal.MapBuilder.newMapBuilder(31).put(PickingTaskViewModel.class, UserComponentImpl.getPickingTaskViewModelProvider(DaggerAppComponent.UserComponentImpl.this)).put(DeliveryTaskViewModel.class, UserComponentImpl.getDeliveryTaskViewModelProvider(DaggerAppComponent.UserComponentImpl.this)).put(UnpackTaskViewModel.class, UserComponentImpl.getUnpackTaskViewModelProvider(DaggerAppComponent.UserComponentImpl.this)).put(AdminTaskViewModel.class, UserComponentImpl.getAdminTaskViewModelProvider(DaggerAppComponent.UserComponentImpl.this)).put(UserShiftViewModel.class, UserComponentImpl.getUserShiftViewModelProvider(DaggerAppComponent.UserComponentImpl.this)).put(TransportListViewModel.class, UserComponentImpl.getTransportListViewModelProvider(DaggerAppComponent.UserComponentImpl.this)).put(RoleViewModel.class, UserComponentImpl.getRoleViewModelProvider(DaggerAppComponent.UserComponentImpl.this)).put(PhoneReplacementViewModel.class, UserComponentImpl.getPhoneReplacementViewModelProvider(DaggerAppComponent.UserComponentImpl.this)).put(PhoneSettingsViewModel.class, UserComponentImpl.getPhoneSettingsViewModelProvider(DaggerAppComponent.UserComponentImpl.this)).put(NotificationSettingsViewModel.class, UserComponentImpl.getNotificationSettingsViewModelProvider(DaggerAppComponent.UserComponentImpl.this)).put(WarehouseListViewModel.class, UserComponentImpl.getWarehouseListViewModelProvider(DaggerAppComponent.UserComponentImpl.this)).put(HubPickingViewModel.class, UserComponentImpl.getHubPickingViewModelProvider(DaggerAppComponent.UserComponentImpl.this)).put(PackagePickingTaskViewModel.class, UserComponentImpl.getPackagePickingTaskViewModelProvider(DaggerAppComponent.UserComponentImpl.this)).put(PackageUnpackTaskViewModel.class, UserComponentImpl.getPackageUnpackTaskViewModelProvider(DaggerAppComponent.UserComponentImpl.this)).put(ShippingTaskViewModel.class, UserComponentImpl.getShippingTaskViewModelProvider(DaggerAppComponent.UserComponentImpl.this)).put(WriteOffTaskListViewModel.class, UserComponentImpl.getWriteOffTaskListViewModelProvider(DaggerAppComponent.UserComponentImpl.this)).put(WriteOffTaskViewModel.class, UserComponentImpl.getWriteOffTaskViewModelProvider(DaggerAppComponent.UserComponentImpl.this)).put(WriteOffProductViewModel.class, UserComponentImpl.getWriteOffProductViewModelProvider(DaggerAppComponent.UserComponentImpl.this)).put(CreateAssignmentViewModel.class, UserComponentImpl.getCreateAssignmentViewModelProvider(DaggerAppComponent.UserComponentImpl.this)).put(AdminAssignmentViewModel.class, UserComponentImpl.getAdminAssignmentViewModelProvider(DaggerAppComponent.UserComponentImpl.this)).put(ResponsibleAssignmentViewModel.class, UserComponentImpl.getResponsibleAssignmentViewModelProvider(DaggerAppComponent.UserComponentImpl.this)).put(ProductSearchViewModel.class, UserComponentImpl.getProductSearchViewModelProvider(DaggerAppComponent.UserComponentImpl.this)).put(FreeCouriersViewModel.class, UserComponentImpl.getFreeCouriersViewModelProvider(DaggerAppComponent.UserComponentImpl.this)).put(AcceptanceTaskViewModel.class, UserComponentImpl.getAcceptanceTaskViewModelProvider(DaggerAppComponent.UserComponentImpl.this)).put(AlarmViewModel.class, UserComponentImpl.getAlarmViewModelProvider(DaggerAppComponent.UserComponentImpl.this)).put(RNAppInfoViewModel.class, UserComponentImpl.getRNAppInfoViewModelProvider(DaggerAppComponent.UserComponentImpl.this)).put(LoginCodeViewModel.class, UserComponentImpl.getLoginCodeViewModelProvider(DaggerAppComponent.UserComponentImpl.this)).put(LoginViewModel.class, UserComponentImpl.getLoginViewModelProvider(DaggerAppComponent.UserComponentImpl.this)).put(PickingPackingViewModel.class, UserComponentImpl.getPickingPackingViewModelProvider(DaggerAppComponent.UserComponentImpl.this)).put(ForcedReactUpdateViewModel.class, UserComponentImpl.getForcedReactUpdateViewModelProvider(DaggerAppComponent.UserComponentImpl.this)).put(UnpackingCellBindViewModel.class, unpackingCellBindViewModelProvider).build();
      }

      /**
       * Builds a new adapter per call. The three formatters (full date-time, default time,
       * month-named) are passed as their getters return them, without get(), while the image
       * loader is resolved immediately.
       */
      private OrderInfoAdapter getOrderInfoAdapter() {
        return new OrderInfoAdapter((ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(DaggerAppComponent.UserComponentImpl.this).get(), DaggerAppComponent.getFullTimeDateFormatterProvider(DaggerAppComponent.this), DaggerAppComponent.getDefaultTimeFormatterProvider(DaggerAppComponent.this), DaggerAppComponent.getMonthNamedFormatterProvider(DaggerAppComponent.this));
      }
    }
  }
}
