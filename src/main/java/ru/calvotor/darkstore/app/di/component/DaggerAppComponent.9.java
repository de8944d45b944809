package ru.calvotor.darkstore.app.di.component;

import androidx.lifecycle.ViewModel;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import java.util.Map;
import javax.inject.Provider;
import ru.calvotor.darkstore.app.presentation.viewmodel.AlarmViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.ForcedReactUpdateViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginCodeViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.RNAppInfoViewModel;
import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;
import ru.calvotor.darkstore.coredi.factory.ViewModelFactory;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.AdminAssignmentViewModel;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.CreateAssignmentViewModel;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.ResponsibleAssignmentViewModel;
import ru.calvotor.darkstore.featureemployees.presentation.adapter.FreeCouriersQueueAdapter;
import ru.calvotor.darkstore.featureemployees.presentation.fragment.FreeCouriersQueueFragment;
import ru.calvotor.darkstore.featureemployees.presentation.fragment.FreeCouriersQueueFragment_MembersInjector;
import ru.calvotor.darkstore.featureemployees.presentation.presenter.FreeCouriersQueuePresenter;
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.di.component.DeliveryListActivityComponent;
import ru.calvotor.darkstore.featureorder.di.component.SelfPickupListActivityComponent;
import ru.calvotor.darkstore.featureorder.di.component.SelfPickupTaskActivityComponent;
import ru.calvotor.darkstore.featureorder.di.module.DeliveryListActivityModule;
import ru.calvotor.darkstore.featureorder.di.module.SelfPickupListActivityModule;
import ru.calvotor.darkstore.featureorder.di.module.SelfPickupListActivityModule_ProvideSelfPickupListDataStateFactory;
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.AcceptDeliveryOrdersUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.GetDeliveryActiveOrdersFlowUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.delivery.GetDeliveryActiveOrdersUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.selfpickup.GetSelfPickupActiveOrdersUseCase_Factory;
import ru.calvotor.darkstore.featureorder.presentation.activity.DeliveryListActivity;
import ru.calvotor.darkstore.featureorder.presentation.activity.DeliveryListActivity_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.activity.SelfPickupListActivity;
import ru.calvotor.darkstore.featureorder.presentation.activity.SelfPickupListActivity_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryListAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.SelfPickupListAdapter;
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryListFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryListFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingListFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingListFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.SelfPickupListFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.SelfPickupListFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.presenter.DeliveryListPresenter;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AcceptanceTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AdminTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.DeliveryTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.HubPickingViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PackagePickingTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PackageUnpackTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingPackingViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.SelfPickupListActivityViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.SelfPickupListActivityViewModel_Factory;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.SelfPickupListViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.SelfPickupListViewModel_Factory;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.ShippingTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.UnpackTaskViewModel;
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
 * Providers are held as raw types and their results cast at each use, so raw-type and unchecked
 * warnings are suppressed for the whole class.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {

  // Objects reached through UserComponentImpl accessors, such as order data and the user shift,
  // come from the user-level graph. The nested activity components read them through the enclosing
  // instance.
  private final class UserComponentImpl implements UserComponent {

    /**
     * Holds the delivery list screen's graph. Its use case providers live as long as this
     * component instance.
     */
    private final class DeliveryListActivityComponentImpl implements DeliveryListActivityComponent {
      /**
       * The three use case providers are unscoped factories. Each get() builds a new use case over
       * the same order data source, error interceptor and analytics providers.
       */
      private Provider acceptDeliveryOrdersUseCaseProvider;

      private Provider getDeliveryActiveOrdersFlowUseCaseProvider;

      private Provider getDeliveryActiveOrdersUseCaseProvider;

      /**
       * Builds a new adapter on every call. The settings contract is read once here, so this
       * adapter keeps the value current at construction.
       */
      private DeliveryListAdapter getDeliveryListAdapter() {
        return new DeliveryListAdapter(
            DaggerAppComponent.getDefaultTimeFormatterProvider(DaggerAppComponent.this),
            (SettingsApiContract) DaggerAppComponent.getProvideGlobalSettingsDataProvider(DaggerAppComponent.this).get());
      }

      /**
       * Builds a new presenter on every call, so each DeliveryListFragment injection gets its own
       * presenter and adapter. The use case, global settings and user shift arguments are passed
       * as providers, not instances, so the presenter resolves them when it calls get().
       */
      private DeliveryListPresenter getDeliveryListPresenter() {
        return new DeliveryListPresenter(
            getDeliveryActiveOrdersFlowUseCaseProvider,
            getDeliveryActiveOrdersUseCaseProvider,
            acceptDeliveryOrdersUseCaseProvider,
            (SettingsDataSource) DaggerAppComponent.getProvideSettingsDataSourceProvider(DaggerAppComponent.this).get(),
            DaggerAppComponent.getProvideGlobalSettingsDataProvider(DaggerAppComponent.this),
            getDeliveryListAdapter(),
            (Analytics) DaggerAppComponent.getProvideAnalyticsProvider(DaggerAppComponent.this).get(),
            (AccountStorage) DaggerAppComponent.getProvideAccountStorageProvider(DaggerAppComponent.this).get(),
            UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this),
            DaggerAppComponent.iAccountOf(DaggerAppComponent.this));
      }

      /**
       * The queue adapter is created directly, with no dependencies, for each presenter.
       */
      private FreeCouriersQueuePresenter getFreeCouriersQueuePresenter() {
        return new FreeCouriersQueuePresenter(
            DaggerAppComponent.iAccountOf(DaggerAppComponent.this), new FreeCouriersQueueAdapter());
      }

      /**
       * Must run before any inject method, because the presenter is handed these fields. If they
       * were still unset it would receive null providers. The constructor guarantees this
       * ordering.
       */
      private void initialize(final DeliveryListActivityModule deliveryListActivityModuleParam) {
        this.getDeliveryActiveOrdersFlowUseCaseProvider =
            GetDeliveryActiveOrdersFlowUseCase_Factory.create(
                UserComponentImpl.getProvideOrderDataSourceProvider(UserComponentImpl.this),
                DaggerAppComponent.getProvideErrorInterceptorProvider(DaggerAppComponent.this),
                DaggerAppComponent.getProvideAnalyticsProvider(DaggerAppComponent.this));
        this.getDeliveryActiveOrdersUseCaseProvider =
            GetDeliveryActiveOrdersUseCase_Factory.create(
                UserComponentImpl.getProvideOrderDataSourceProvider(UserComponentImpl.this),
                DaggerAppComponent.getProvideErrorInterceptorProvider(DaggerAppComponent.this),
                DaggerAppComponent.getProvideAnalyticsProvider(DaggerAppComponent.this));
        this.acceptDeliveryOrdersUseCaseProvider =
            AcceptDeliveryOrdersUseCase_Factory.create(
                UserComponentImpl.getProvideOrderDataSourceProvider(UserComponentImpl.this),
                DaggerAppComponent.getProvideErrorInterceptorProvider(DaggerAppComponent.this),
                DaggerAppComponent.getProvideAnalyticsProvider(DaggerAppComponent.this));
      }

      /**
       * Settings, analytics and the account are resolved now. The user shift is passed as a
       * provider and the view model factory comes from the user component rather than a map built
       * here.
       */
      private DeliveryListActivity injectDeliveryListActivity(DeliveryListActivity instance) {
        DeliveryListActivity_MembersInjector.injectSettingsDataSource(
            instance, (SettingsDataSource) DaggerAppComponent.getProvideSettingsDataSourceProvider(DaggerAppComponent.this).get());
        DeliveryListActivity_MembersInjector.injectAccount(
            instance, DaggerAppComponent.iAccountOf(DaggerAppComponent.this));
        DeliveryListActivity_MembersInjector.injectUserShift(
            instance, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
        DeliveryListActivity_MembersInjector.injectAnalytics(
            instance, (Analytics) DaggerAppComponent.getProvideAnalyticsProvider(DaggerAppComponent.this).get());
        DeliveryListActivity_MembersInjector.injectViewModelFactory(
            instance, UserComponentImpl.getViewModelFactoryOf(UserComponentImpl.this));
        return instance;
      }

      /**
       * Each injection creates a fresh presenter through getDeliveryListPresenter.
       */
      private DeliveryListFragment injectDeliveryListFragment(DeliveryListFragment instance) {
        DeliveryListFragment_MembersInjector.injectPresenter(
            instance, getDeliveryListPresenter());
        DeliveryListFragment_MembersInjector.injectAnalytics(
            instance, (Analytics) DaggerAppComponent.getProvideAnalyticsProvider(DaggerAppComponent.this).get());
        DeliveryListFragment_MembersInjector.injectAppMediator(
            instance, (AppMediator) DaggerAppComponent.getProvideAppMediatorProvider(DaggerAppComponent.this).get());
        return instance;
      }

      private FreeCouriersQueueFragment injectFreeCouriersQueueFragment(
          FreeCouriersQueueFragment instance) {
        FreeCouriersQueueFragment_MembersInjector.injectPresenter(
            instance, getFreeCouriersQueuePresenter());
        return instance;
      }

      private LoadingFailedFragment injectLoadingFailedFragment(
          LoadingFailedFragment instance) {
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(
            instance, (SettingsDataSource) DaggerAppComponent.getProvideSettingsDataSourceProvider(DaggerAppComponent.this).get());
        LoadingFailedFragment_MembersInjector.injectAccount(
            instance, DaggerAppComponent.iAccountOf(DaggerAppComponent.this));
        LoadingFailedFragment_MembersInjector.injectUserShift(
            instance, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
        return instance;
      }

      /**
       * Settings and the time formatter are handed over as providers, so the fragment reads them
       * lazily. This differs from the adapters, which take a settings snapshot.
       */
      private PickingListFragment injectPickingListFragment(PickingListFragment instance) {
        PickingListFragment_MembersInjector.injectAnalytics(
            instance, (Analytics) DaggerAppComponent.getProvideAnalyticsProvider(DaggerAppComponent.this).get());
        PickingListFragment_MembersInjector.injectSettingsContract(
            instance, DaggerAppComponent.getProvideGlobalSettingsDataProvider(DaggerAppComponent.this));
        PickingListFragment_MembersInjector.injectViewModelFactory(
            instance, UserComponentImpl.getViewModelFactoryOf(UserComponentImpl.this));
        PickingListFragment_MembersInjector.injectTimeFormatter(
            instance, DaggerAppComponent.getDefaultTimeFormatterProvider(DaggerAppComponent.this));
        return instance;
      }

      @Override
      public void inject(final DeliveryListActivity activity) {
        injectDeliveryListActivity(activity);
      }

      /**
       * Initialization happens in the constructor, so every provider field is set before an inject
       * call can be made.
       */
      private DeliveryListActivityComponentImpl(
          final DeliveryListActivityModule deliveryListActivityModuleParam) {
        initialize(deliveryListActivityModuleParam);
      }

      @Override
      public void inject(final PickingListFragment fragment) {
        injectPickingListFragment(fragment);
      }

      @Override
      public void inject(final DeliveryListFragment fragment) {
        injectDeliveryListFragment(fragment);
      }

      @Override
      public void inject(final LoadingFailedFragment fragment) {
        injectLoadingFailedFragment(fragment);
      }

      @Override
      public void inject(final FreeCouriersQueueFragment fragment) {
        injectFreeCouriersQueueFragment(fragment);
      }
    }

    /**
     * Holds the self-pickup list screen's graph. Unlike the delivery component, it builds its own
     * view model map so it can add two view models tied to this screen.
     */
    private final class SelfPickupListActivityComponentImpl
        implements SelfPickupListActivityComponent {
      private Provider getSelfPickupActiveOrdersUseCaseProvider;

      /**
       * Wrapped in DoubleCheck, so it yields one data state per component instance.
       * SelfPickupListActivityViewModel and SelfPickupListViewModel therefore share the same data
       * state object.
       */
      private Provider provideSelfPickupListDataStateProvider;

      private Provider selfPickupListActivityViewModelProvider;

      private Provider selfPickupListViewModelProvider;

      /**
       * The map and the factory around it are rebuilt on each call. The activity and the fragment
       * get separate factories, but these wrap the same providers and so see the same shared data
       * state.
       */
      private Map<Class<? extends ViewModel>, Provider>
          getMapOfClassOfAndProviderOfViewModel() {
        // The size hint 32 equals the entries below: 30 view models from the user component plus
        // the two self-pickup ones at the end. Change it along with the entries.
        return MapBuilder.<Class<? extends ViewModel>, Provider>
            newMapBuilder(32)
            .put(PickingTaskViewModel.class, UserComponentImpl.getPickingTaskViewModelProvider(UserComponentImpl.this))
            .put(DeliveryTaskViewModel.class, UserComponentImpl.getDeliveryTaskViewModelProvider(UserComponentImpl.this))
            .put(UnpackTaskViewModel.class, UserComponentImpl.getUnpackTaskViewModelProvider(UserComponentImpl.this))
            .put(AdminTaskViewModel.class, UserComponentImpl.getAdminTaskViewModelProvider(UserComponentImpl.this))
            .put(UserShiftViewModel.class, UserComponentImpl.getUserShiftViewModelProvider(UserComponentImpl.this))
            .put(
                TransportListViewModel.class,
                UserComponentImpl.getTransportListViewModelProvider(UserComponentImpl.this))
            .put(RoleViewModel.class, UserComponentImpl.getRoleViewModelProvider(UserComponentImpl.this))
            .put(
                PhoneReplacementViewModel.class,
                UserComponentImpl.getPhoneReplacementViewModelProvider(UserComponentImpl.this))
            .put(
                PhoneSettingsViewModel.class,
                UserComponentImpl.getPhoneSettingsViewModelProvider(UserComponentImpl.this))
            .put(
                NotificationSettingsViewModel.class,
                UserComponentImpl.getNotificationSettingsViewModelProvider(UserComponentImpl.this))
            .put(
                WarehouseListViewModel.class,
                UserComponentImpl.getWarehouseListViewModelProvider(UserComponentImpl.this))
            .put(HubPickingViewModel.class, UserComponentImpl.getHubPickingViewModelProvider(UserComponentImpl.this))
            .put(
                PackagePickingTaskViewModel.class,
                UserComponentImpl.getPackagePickingTaskViewModelProvider(UserComponentImpl.this))
            .put(
                PackageUnpackTaskViewModel.class,
                UserComponentImpl.getPackageUnpackTaskViewModelProvider(UserComponentImpl.this))
            .put(
                ShippingTaskViewModel.class,
                UserComponentImpl.getShippingTaskViewModelProvider(UserComponentImpl.this))
            .put(
                WriteOffTaskListViewModel.class,
                UserComponentImpl.getWriteOffTaskListViewModelProvider(UserComponentImpl.this))
            .put(
                WriteOffTaskViewModel.class,
                UserComponentImpl.getWriteOffTaskViewModelProvider(UserComponentImpl.this))
            .put(
                WriteOffProductViewModel.class,
                UserComponentImpl.getWriteOffProductViewModelProvider(UserComponentImpl.this))
            .put(
                CreateAssignmentViewModel.class,
                UserComponentImpl.getCreateAssignmentViewModelProvider(UserComponentImpl.this))
            .put(
                AdminAssignmentViewModel.class,
                UserComponentImpl.getAdminAssignmentViewModelProvider(UserComponentImpl.this))
            .put(
                ResponsibleAssignmentViewModel.class,
                UserComponentImpl.getResponsibleAssignmentViewModelProvider(UserComponentImpl.this))
            .put(
                ProductSearchViewModel.class,
                UserComponentImpl.getProductSearchViewModelProvider(UserComponentImpl.this))
            .put(
                FreeCouriersViewModel.class,
                UserComponentImpl.getFreeCouriersViewModelProvider(UserComponentImpl.this))
            .put(
                AcceptanceTaskViewModel.class,
                UserComponentImpl.getAcceptanceTaskViewModelProvider(UserComponentImpl.this))
            .put(AlarmViewModel.class, UserComponentImpl.getAlarmViewModelProvider(UserComponentImpl.this))
            .put(RNAppInfoViewModel.class, UserComponentImpl.getRNAppInfoViewModelProvider(UserComponentImpl.this))
            .put(LoginCodeViewModel.class, UserComponentImpl.getLoginCodeViewModelProvider(UserComponentImpl.this))
            .put(LoginViewModel.class, UserComponentImpl.getLoginViewModelProvider(UserComponentImpl.this))
            .put(
                PickingPackingViewModel.class,
                UserComponentImpl.getPickingPackingViewModelProvider(UserComponentImpl.this))
            .put(
                ForcedReactUpdateViewModel.class,
                UserComponentImpl.getForcedReactUpdateViewModelProvider(UserComponentImpl.this))
            .put(SelfPickupListActivityViewModel.class, selfPickupListActivityViewModelProvider)
            .put(SelfPickupListViewModel.class, selfPickupListViewModelProvider)
            .build();
      }

      /**
       * Same shape as the delivery adapter: a new instance per call with the global settings read
       * once at construction.
       */
      private SelfPickupListAdapter getSelfPickupListAdapter() {
        return new SelfPickupListAdapter(
            DaggerAppComponent.getDefaultTimeFormatterProvider(DaggerAppComponent.this),
            (SettingsApiContract) DaggerAppComponent.getProvideGlobalSettingsDataProvider(DaggerAppComponent.this).get());
      }

      /**
       * Unlike the delivery screens, which take the user component's factory, this one resolves
       * SelfPickupListActivityViewModel and SelfPickupListViewModel.
       */
      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * Order matters. The data state and use case providers must be assigned before the two view
       * model factories are created, because create captures the provider references passed at
       * that moment. Reordering would hand the view models null providers.
       */
      private void initialize(final SelfPickupListActivityModule selfPickupListActivityModuleParam) {
        // The module instance passed to the constructor is the only source of the data state.
        this.provideSelfPickupListDataStateProvider =
            DoubleCheck.provider(
                SelfPickupListActivityModule_ProvideSelfPickupListDataStateFactory.create(selfPickupListActivityModuleParam));
        this.getSelfPickupActiveOrdersUseCaseProvider =
            GetSelfPickupActiveOrdersUseCase_Factory.create(
                UserComponentImpl.getProvideOrderDataSourceProvider(UserComponentImpl.this),
                DaggerAppComponent.getProvideErrorInterceptorProvider(DaggerAppComponent.this),
                DaggerAppComponent.getProvideAnalyticsProvider(DaggerAppComponent.this));
        this.selfPickupListActivityViewModelProvider =
            SelfPickupListActivityViewModel_Factory.create(
                provideSelfPickupListDataStateProvider, getSelfPickupActiveOrdersUseCaseProvider);
        // Receives the same scoped data state provider as the activity view model above, plus the
        // user-level shift provider.
        this.selfPickupListViewModelProvider =
            SelfPickupListViewModel_Factory.create(
                provideSelfPickupListDataStateProvider,
                UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
      }

      /**
       * Same dependencies as the LoadingFailedFragment injection in the delivery component. The
       * settings and account come from the application graph and the shift comes from the user
       * graph.
       */
      private LoadingFailedFragment injectLoadingFailedFragment(
          LoadingFailedFragment instance) {
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(
            instance, (SettingsDataSource) DaggerAppComponent.getProvideSettingsDataSourceProvider(DaggerAppComponent.this).get());
        LoadingFailedFragment_MembersInjector.injectAccount(
            instance, DaggerAppComponent.iAccountOf(DaggerAppComponent.this));
        LoadingFailedFragment_MembersInjector.injectUserShift(
            instance, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
        return instance;
      }

      /**
       * The view model factory is built here, so the activity gets its own map instance.
       */
      private SelfPickupListActivity injectSelfPickupListActivity(
          SelfPickupListActivity instance) {
        SelfPickupListActivity_MembersInjector.injectSettingsDataSource(
            instance, (SettingsDataSource) DaggerAppComponent.getProvideSettingsDataSourceProvider(DaggerAppComponent.this).get());
        SelfPickupListActivity_MembersInjector.injectAccount(
            instance, DaggerAppComponent.iAccountOf(DaggerAppComponent.this));
        SelfPickupListActivity_MembersInjector.injectUserShift(
            instance, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
        SelfPickupListActivity_MembersInjector.injectAppMediator(
            instance, (AppMediator) DaggerAppComponent.getProvideAppMediatorProvider(DaggerAppComponent.this).get());
        SelfPickupListActivity_MembersInjector.injectAnalytics(
            instance, (Analytics) DaggerAppComponent.getProvideAnalyticsProvider(DaggerAppComponent.this).get());
        SelfPickupListActivity_MembersInjector.injectViewModelFactory(
            instance, getViewModelFactory());
        return instance;
      }

      /**
       * The adapter and view model factory are new for each fragment injection. Analytics, the
       * mediator and the account come from the application graph.
       */
      private SelfPickupListFragment injectSelfPickupListFragment(
          SelfPickupListFragment instance) {
        SelfPickupListFragment_MembersInjector.injectAnalytics(
            instance, (Analytics) DaggerAppComponent.getProvideAnalyticsProvider(DaggerAppComponent.this).get());
        SelfPickupListFragment_MembersInjector.injectAppMediator(
            instance, (AppMediator) DaggerAppComponent.getProvideAppMediatorProvider(DaggerAppComponent.this).get());
        SelfPickupListFragment_MembersInjector.injectFragmentAdapter(
            instance, getSelfPickupListAdapter());
        SelfPickupListFragment_MembersInjector.injectViewModelFactory(
            instance, getViewModelFactory());
        SelfPickupListFragment_MembersInjector.injectAccount(
            instance, DaggerAppComponent.iAccountOf(DaggerAppComponent.this));
        return instance;
      }

      @Override
      public void inject(final SelfPickupListActivity activity) {
        injectSelfPickupListActivity(activity);
      }

      private SelfPickupListActivityComponentImpl(
          final SelfPickupListActivityModule selfPickupListActivityModuleParam) {
        initialize(selfPickupListActivityModuleParam);
      }

      @Override
      public void inject(final SelfPickupListFragment fragment) {
        injectSelfPickupListFragment(fragment);
      }

      @Override
      public void inject(final LoadingFailedFragment fragment) {
        injectLoadingFailedFragment(fragment);
      }
    }

    private final class SelfPickupTaskActivityComponentImpl
        implements SelfPickupTaskActivityComponent {
      private Provider acceptDeliveryOrdersUseCaseProvider;

      private Provider provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider;

      private Provider selfPickupTaskViewModelProvider;
    }
  }
}
