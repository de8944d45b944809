package ru.calvotor.darkstore.app.di.component;

import androidx.lifecycle.ViewModel;
import java.util.Map;
import ru.calvotor.darkstore.app.presentation.viewmodel.AlarmViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.ForcedReactUpdateViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginCodeViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.RNAppInfoViewModel;
import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;
import ru.calvotor.darkstore.coredi.factory.ViewModelFactory;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.AdminAssignmentViewModel;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.CreateAssignmentViewModel;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.ResponsibleAssignmentViewModel;
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.di.component.PickingListActivityComponent;
import ru.calvotor.darkstore.featureorder.di.component.PickingTaskActivityComponent;
import ru.calvotor.darkstore.featureorder.di.module.PickingListActivityModule;
import ru.calvotor.darkstore.featureorder.di.module.PickingListActivityModule_ProvidePickingListDataStateFactory;
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.GetPartnersUseCase;
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.GetPickingTasksCollectionsUseCase_Factory;
import ru.calvotor.darkstore.featureorder.presentation.activity.PickingListActivity;
import ru.calvotor.darkstore.featureorder.presentation.activity.PickingListActivity_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.adapter.AcceptanceListAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.EditOrderAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderCancellationAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderInfoAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.PickingBoxingFragmentAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.PickingFragmentAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.PickingOversizedFragmentAdapter;
import ru.calvotor.darkstore.featureorder.presentation.fragment.AcceptanceListFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.AcceptanceListFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.HubPickingListFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.HubPickingListFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingListFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingListFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.presenter.EditOrderFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.OrderCancellationFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.OrderInfoFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.OrderTaskInfoFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.PickingBoxingFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.PickingCrossDockingFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AcceptanceListViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AcceptanceListViewModel_Factory;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AcceptanceTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AdminTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.DeliveryTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.HubPickingListViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.HubPickingListViewModel_Factory;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.HubPickingViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PackagePickingTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PackageUnpackTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingListActivityViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingListActivityViewModel_Factory;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingListViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingListViewModel_Factory;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingPackingViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingTaskViewModel;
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

public final class DaggerAppComponent implements AppComponent {
  /**
   * Nested components call app-level getters with DaggerAppComponent.this and user-level ones with
   * UserComponentImpl.this. This ties each nested instance to one enclosing user component.
   */
  private final class UserComponentImpl implements UserComponent {

    /**
     * Serves PickingListActivity and its list fragments. The four list view models registered here
     * appear only in this component's view model map, next to the 30 taken from the user
     * component.
     */
    private final class PickingListActivityComponentImpl implements PickingListActivityComponent {
      private javax.inject.Provider providePickingListDataStateProvider;

      private javax.inject.Provider getPickingTasksCollectionsUseCaseProvider;

      private javax.inject.Provider pickingListActivityViewModelProvider;

      private javax.inject.Provider acceptanceListViewModelProvider;

      private javax.inject.Provider pickingListViewModelProvider;

      private javax.inject.Provider hubPickingListViewModelProvider;

      /**
       * The module is used only inside initialize, to build the data state provider; this class
       * keeps no reference to it.
       */
      private PickingListActivityComponentImpl(PickingListActivityModule pickingListActivityModuleParam) {
        initialize(pickingListActivityModuleParam);
      }

      /**
       * Java picks among these overloads by the argument's static type. A subclass passed as its
       * supertype gets only the supertype's members injected.
       */
      @Override
      public void inject(PickingListFragment pickingListFragment) {
        injectPickingListFragment(pickingListFragment);
      }

      @Override
      public void inject(AcceptanceListFragment acceptanceListFragment) {
        injectAcceptanceListFragment(acceptanceListFragment);
      }

      @Override
      public void inject(HubPickingListFragment hubPickingListFragment) {
        injectHubPickingListFragment(hubPickingListFragment);
      }

      @Override
      public void inject(LoadingFailedFragment loadingFailedFragmentTemp) {
        injectLoadingFailedFragment(loadingFailedFragmentTemp);
      }

      @Override
      public void inject(PickingListActivity pickingListActivity) {
        injectPickingListActivity(pickingListActivity);
      }

      private Map<Class<? extends ViewModel>, javax.inject.Provider> getMapOfClassOfAndProviderOfViewModel(
          ) {
        // The capacity of 34 matches the entries below: 30 view model providers taken from the
        // enclosing user component, plus the 4 held by this component. The double cast retypes the
        // built map to the declared key and value types with no runtime check.
        return (Map<Class<? extends ViewModel>, javax.inject.Provider>) (Map) dagger.internal.MapBuilder.newMapBuilder(34)
            .put(PickingTaskViewModel.class, getPickingTaskViewModelProvider(UserComponentImpl.this))
            .put(DeliveryTaskViewModel.class, getDeliveryTaskViewModelProvider(UserComponentImpl.this))
            .put(UnpackTaskViewModel.class, getUnpackTaskViewModelProvider(UserComponentImpl.this))
            .put(AdminTaskViewModel.class, getAdminTaskViewModelProvider(UserComponentImpl.this))
            .put(UserShiftViewModel.class, getUserShiftViewModelProvider(UserComponentImpl.this))
            .put(TransportListViewModel.class, getTransportListViewModelProvider(UserComponentImpl.this))
            .put(RoleViewModel.class, getRoleViewModelProvider(UserComponentImpl.this))
            .put(PhoneReplacementViewModel.class, getPhoneReplacementViewModelProvider(UserComponentImpl.this))
            .put(PhoneSettingsViewModel.class, getPhoneSettingsViewModelProvider(UserComponentImpl.this))
            .put(NotificationSettingsViewModel.class, getNotificationSettingsViewModelProvider(UserComponentImpl.this))
            .put(WarehouseListViewModel.class, getWarehouseListViewModelProvider(UserComponentImpl.this))
            .put(HubPickingViewModel.class, getHubPickingViewModelProvider(UserComponentImpl.this))
            .put(PackagePickingTaskViewModel.class, getPackagePickingTaskViewModelProvider(UserComponentImpl.this))
            .put(PackageUnpackTaskViewModel.class, getPackageUnpackTaskViewModelProvider(UserComponentImpl.this))
            .put(ShippingTaskViewModel.class, getShippingTaskViewModelProvider(UserComponentImpl.this))
            .put(WriteOffTaskListViewModel.class, getWriteOffTaskListViewModelProvider(UserComponentImpl.this))
            .put(WriteOffTaskViewModel.class, getWriteOffTaskViewModelProvider(UserComponentImpl.this))
            .put(WriteOffProductViewModel.class, getWriteOffProductViewModelProvider(UserComponentImpl.this))
            .put(CreateAssignmentViewModel.class, getCreateAssignmentViewModelProvider(UserComponentImpl.this))
            .put(AdminAssignmentViewModel.class, getAdminAssignmentViewModelProvider(UserComponentImpl.this))
            .put(ResponsibleAssignmentViewModel.class, getResponsibleAssignmentViewModelProvider(UserComponentImpl.this))
            .put(ProductSearchViewModel.class, getProductSearchViewModelProvider(UserComponentImpl.this))
            .put(FreeCouriersViewModel.class, getFreeCouriersViewModelProvider(UserComponentImpl.this))
            .put(AcceptanceTaskViewModel.class, getAcceptanceTaskViewModelProvider(UserComponentImpl.this))
            .put(AlarmViewModel.class, getAlarmViewModelProvider(UserComponentImpl.this))
            .put(RNAppInfoViewModel.class, getRNAppInfoViewModelProvider(UserComponentImpl.this))
            .put(LoginCodeViewModel.class, getLoginCodeViewModelProvider(UserComponentImpl.this))
            .put(LoginViewModel.class, getLoginViewModelProvider(UserComponentImpl.this))
            .put(PickingPackingViewModel.class, getPickingPackingViewModelProvider(UserComponentImpl.this))
            .put(ForcedReactUpdateViewModel.class, getForcedReactUpdateViewModelProvider(UserComponentImpl.this))
            .put(PickingListActivityViewModel.class, pickingListActivityViewModelProvider)
            .put(AcceptanceListViewModel.class, acceptanceListViewModelProvider)
            .put(PickingListViewModel.class, pickingListViewModelProvider)
            .put(HubPickingListViewModel.class, hubPickingListViewModelProvider).build();
      }

      /**
       * Builds a new map and a new ViewModelFactory on every call, so each injected screen gets
       * its own factory. The four entries owned by this component are the same fields on every
       * call.
       */
      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      private PickingListFragment injectPickingListFragment(PickingListFragment instance) {
        // Analytics is read once here through get(). The settings contract and time formatter are
        // passed as their getters return them, without get(), so the fragment holds the getter's
        // result itself rather than a value taken from it.
        PickingListFragment_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
        PickingListFragment_MembersInjector.injectSettingsContract(instance, DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this));
        PickingListFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        PickingListFragment_MembersInjector.injectTimeFormatter(instance, DaggerAppComponent.getDefaultTimeFormatterProvider(DaggerAppComponent.this));
        return instance;
      }

      private AcceptanceListFragment injectAcceptanceListFragment(AcceptanceListFragment instance) {
        AcceptanceListFragment_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
        AcceptanceListFragment_MembersInjector.injectAppMediator(instance, (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
        // A new AcceptanceListAdapter is built for every injection, so two fragment instances
        // never share one.
        AcceptanceListFragment_MembersInjector.injectFragmentAdapter(instance, getAcceptanceListAdapter());
        AcceptanceListFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      private HubPickingListFragment injectHubPickingListFragment(HubPickingListFragment instance) {
        HubPickingListFragment_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
        HubPickingListFragment_MembersInjector.injectSettingsContract(instance, DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this));
        HubPickingListFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        HubPickingListFragment_MembersInjector.injectTimeFormatter(instance, DaggerAppComponent.getDefaultTimeFormatterProvider(DaggerAppComponent.this));
        return instance;
      }

      private LoadingFailedFragment injectLoadingFailedFragment(
          LoadingFailedFragment instance) {
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
        LoadingFailedFragment_MembersInjector.injectAccount(instance, DaggerAppComponent.getIAccountOf(DaggerAppComponent.this));
        // The user shift comes from the enclosing user component, unlike the settings and account
        // above, which come from the app-level component.
        LoadingFailedFragment_MembersInjector.injectUserShift(instance, getProvideUserShiftProvider(UserComponentImpl.this));
        return instance;
      }

      private PickingListActivity injectPickingListActivity(PickingListActivity instance) {
        PickingListActivity_MembersInjector.injectAccount(instance, DaggerAppComponent.getIAccountOf(DaggerAppComponent.this));
        PickingListActivity_MembersInjector.injectAccountStorage(instance, (AccountStorage) DaggerAppComponent.getAccountStorageProvider(DaggerAppComponent.this).get());
        PickingListActivity_MembersInjector.injectAppMediator(instance, (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
        PickingListActivity_MembersInjector.injectSettingsContract(instance, DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this));
        PickingListActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      private AcceptanceListAdapter getAcceptanceListAdapter() {
        // The time formatter is passed as its getter returns it, while the settings contract is
        // read once through get() when the adapter is built.
        return new AcceptanceListAdapter(DaggerAppComponent.getDefaultTimeFormatterProvider(DaggerAppComponent.this), (SettingsApiContract) DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this).get());
      }

      /**
       * Runs only once, from the constructor. That way every provider field is set before any
       * inject method can build a view model factory from them.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final PickingListActivityModule pickingListActivityModuleParam) {
        // The data state provider is assigned first because the four view model factories below
        // receive this field's current value when they are created. Moved after them, they would
        // be built with null. All four share this one field, so the activity, acceptance list,
        // picking list and hub picking list view models read their data state through the same
        // source.
        this.providePickingListDataStateProvider = dagger.internal.DoubleCheck.provider(PickingListActivityModule_ProvidePickingListDataStateFactory.create(pickingListActivityModuleParam));
        // The use case factory receives the getters' results for order data source, error
        // interceptor and analytics. It is not given the data state.
        this.getPickingTasksCollectionsUseCaseProvider = GetPickingTasksCollectionsUseCase_Factory.create(getProvideOrderDataSourceProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // Only the activity view model gets the settings data source and the picking task
        // collections use case. The list view models below get the data state and, for the picking
        // and hub lists, the settings contract.
        this.pickingListActivityViewModelProvider = PickingListActivityViewModel_Factory.create(DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this), providePickingListDataStateProvider, getPickingTasksCollectionsUseCaseProvider);
        this.acceptanceListViewModelProvider = AcceptanceListViewModel_Factory.create(providePickingListDataStateProvider);
        this.pickingListViewModelProvider = PickingListViewModel_Factory.create(providePickingListDataStateProvider, DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this));
        this.hubPickingListViewModelProvider = HubPickingListViewModel_Factory.create(providePickingListDataStateProvider, DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this));
      }
    }

    /**
     * Every getter here constructs its objects anew and caches nothing. Each presenter therefore
     * gets adapters of its own.
     */
    private final class PickingTaskActivityComponentImpl implements PickingTaskActivityComponent {
      private javax.inject.Provider provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider;

      private EditOrderAdapter getEditOrderAdapter() {
        return new EditOrderAdapter((ImageLoader) getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(), (SettingsApiContract) DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this).get());
      }

      private EditOrderFragmentPresenter getEditOrderFragmentPresenter() {
        // The presenter asks for an image loader on its own, in addition to the one the adapter
        // received. Both come from the same user-component getter, called twice.
        return new EditOrderFragmentPresenter(getEditOrderAdapter(), (ImageLoader) getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(), (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
      }

      private GetPartnersUseCase getGetPartnersUseCase() {
        // The order data source is taken as a value when the use case is built. The picking task
        // collections use case above instead receives the result of
        // getProvideOrderDataSourceProvider.
        return new GetPartnersUseCase((Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get(), (ErrorInterceptor) DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this).get(), getOrderDataSourceOf(UserComponentImpl.this));
      }

      private OrderCancellationFragmentPresenter getOrderCancellationFragmentPresenter() {
        // OrderCancellationAdapter takes no dependencies and is created inline for each presenter.
        return new OrderCancellationFragmentPresenter((Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get(), new OrderCancellationAdapter());
      }

      private OrderInfoAdapter getOrderInfoAdapter() {
        return new OrderInfoAdapter((ImageLoader) getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(), DaggerAppComponent.getOrderInfoFormatter(DaggerAppComponent.this), DaggerAppComponent.getDefaultTimeFormatterProvider(DaggerAppComponent.this), DaggerAppComponent.getOrderInfoResourceProvider(DaggerAppComponent.this));
      }

      private OrderInfoFragmentPresenter getOrderInfoFragmentPresenter() {
        // This presenter and the task info presenter each call getOrderInfoAdapter, so each
        // receives a separate OrderInfoAdapter.
        return new OrderInfoFragmentPresenter((Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get(), getOrderInfoAdapter(), (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get(), DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this), DaggerAppComponent.getIAccountOf(DaggerAppComponent.this));
      }

      private OrderTaskInfoFragmentPresenter getOrderTaskInfoFragmentPresenter() {
        // Unlike the order info presenter, this one gets the settings contract through get() at
        // construction, and the account comes before it in the argument order.
        return new OrderTaskInfoFragmentPresenter((Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get(), getOrderInfoAdapter(), (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get(), DaggerAppComponent.getIAccountOf(DaggerAppComponent.this), (SettingsApiContract) DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this).get());
      }

      private PickingBoxingFragmentAdapter getPickingBoxingFragmentAdapter() {
        return new PickingBoxingFragmentAdapter((ImageLoader) getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
      }

      private PickingBoxingFragmentPresenter getPickingBoxingFragmentPresenter() {
        // The boxing presenter gets the order data source as a value, together with its own
        // PickingBoxingFragmentAdapter.
        return new PickingBoxingFragmentPresenter(getPickingBoxingFragmentAdapter(), getOrderDataSourceOf(UserComponentImpl.this), (ImageLoader) getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(), (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
      }

      private PickingCrossDockingFragmentPresenter getPickingCrossDockingFragmentPresenter() {
        // Builds a fresh PickingFragmentAdapter through getPickingFragmentAdapter. Among the
        // presenters here, only this one takes account storage and the user shift.
        return new PickingCrossDockingFragmentPresenter(getPickingFragmentAdapter(), (ImageLoader) getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(), (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get(), (SettingsApiContract) DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this).get(), (AccountStorage) DaggerAppComponent.getAccountStorageProvider(DaggerAppComponent.this).get(), getUserShiftOf(UserComponentImpl.this));
      }

      private PickingFragmentAdapter getPickingFragmentAdapter() {
        return new PickingFragmentAdapter((ImageLoader) getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(), (SettingsApiContract) DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this).get());
      }

      private PickingOversizedFragmentAdapter getPickingOversizedFragmentAdapter() {
        return new PickingOversizedFragmentAdapter((ImageLoader) getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
      }
    }
  }
}
