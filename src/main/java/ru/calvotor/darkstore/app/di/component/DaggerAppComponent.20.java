package ru.calvotor.darkstore.app.di.component;

import androidx.lifecycle.ViewModel;
import dagger.internal.MapBuilder;
import java.util.Map;
import javax.inject.Provider;
import ru.calvotor.darkstore.app.di.module.PermissionModule_ProvideCallPhonePermission$darkstore_v5_17_0_b7143_releaseFactory;
import ru.calvotor.darkstore.app.presentation.viewmodel.AlarmViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.ForcedReactUpdateViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginCodeViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.RNAppInfoViewModel;
import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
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
import ru.calvotor.darkstore.featureorder.di.component.AcceptanceTaskActivityComponent;
import ru.calvotor.darkstore.featureorder.di.component.AdminOrderListActivityComponent;
import ru.calvotor.darkstore.featureorder.di.component.CourierPackagePickupBarcodeCaptureActivityComponent;
import ru.calvotor.darkstore.featureorder.di.component.MarkedProductBarcodeCaptureActivityComponent;
import ru.calvotor.darkstore.featureorder.di.module.AcceptanceTaskActivityModule;
import ru.calvotor.darkstore.featureorder.di.module.CourierPackagePickupBarcodeCaptureActivityModule;
import ru.calvotor.darkstore.featureorder.di.module.MarkedProductBarcodeCaptureActivityModule;
import ru.calvotor.darkstore.featureorder.presentation.activity.AcceptanceTaskActivity;
import ru.calvotor.darkstore.featureorder.presentation.activity.AcceptanceTaskActivity_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.activity.CourierPackagePickupBarcodeCaptureActivity;
import ru.calvotor.darkstore.featureorder.presentation.activity.MarkedProductBarcodeCaptureActivity;
import ru.calvotor.darkstore.featureorder.presentation.activity.MarkedProductBarcodeCaptureActivity_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderInfoAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.PickingFragmentAdapter;
import ru.calvotor.darkstore.featureorder.presentation.fragment.AcceptanceCrossDockingFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.AcceptanceCrossDockingFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.AdminOrderListHubDeliveryFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.presenter.AcceptanceCrossDockingFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.OrderInfoFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.OrderTaskInfoFragmentPresenter;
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
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.NotificationSettingsViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.PhoneReplacementViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.PhoneSettingsViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.RoleViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.TransportListViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.UserShiftViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.WarehouseListViewModel;
import ru.calvotor.darkstore.featuresupply.di.SupplyTaskActivityComponent;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyDefectFragmentPresenter;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyDefectReasonFragmentPresenter;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel.SupplyProductDefectViewModel;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel.SupplyTaskViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffProductViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskListViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskViewModel;

/**
 * Application-scoped component. Its inner classes are non-static, so each child component holds
 * its enclosing instance and reaches parent bindings through DaggerAppComponent.this and
 * UserComponentImpl.this instead of copying them.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * User-scoped child of the app component. The activity components below are nested inside it, so
   * they can resolve both user-scoped and app-scoped bindings.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Injection entry points for the admin order list screen. Each one delegates to a private
     * inject method that assigns the fragment's members.
     */
    private final class AdminOrderListActivityComponentImpl implements AdminOrderListActivityComponent {
      @Override
      public void inject(AdminOrderListHubDeliveryFragment fragment) {
        injectAdminOrderListHubDeliveryFragment(fragment);
      }

      @Override
      public void inject(LoadingFailedFragment fragment) {
        injectLoadingFailedFragment(fragment);
      }
    }

    /**
     * Component for the acceptance task screen and its fragments. Every presenter and adapter
     * getter here builds a new object on each call, so no two injected fragments share a presenter
     * or an adapter.
     */
    private final class AcceptanceTaskActivityComponentImpl implements AcceptanceTaskActivityComponent {
      /**
       * Set once in initialize() from the constructor and read on every injection of
       * AcceptanceTaskActivity. It must be assigned before the first inject call.
       */
      private Provider provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider;

      /**
       * Builds a new presenter with its own new PickingFragmentAdapter. Image loader, analytics
       * and account storage are taken from the user and app providers at the moment of the call.
       */
      private AcceptanceCrossDockingFragmentPresenter getAcceptanceCrossDockingFragmentPresenter() {
        return new AcceptanceCrossDockingFragmentPresenter(getPickingFragmentAdapter(),
            (ImageLoader) UserComponentImpl.imageLoaderProviderOf(UserComponentImpl.this).get(),
            (Analytics) DaggerAppComponent.analyticsProviderOf(DaggerAppComponent.this).get(),
            (AccountStorage) DaggerAppComponent.accountStorageProviderOf(DaggerAppComponent.this).get());
      }

      /**
       * Each call returns a new adapter, so the two order presenters below never share an adapter
       * instance. The last three arguments come from the app component.
       */
      private OrderInfoAdapter getOrderInfoAdapter() {
        return new OrderInfoAdapter((ImageLoader) UserComponentImpl.imageLoaderProviderOf(UserComponentImpl.this).get(),
            DaggerAppComponent.orderInfoAdapterSecondArgumentOf(DaggerAppComponent.this),
            DaggerAppComponent.orderInfoAdapterThirdArgumentOf(DaggerAppComponent.this),
            DaggerAppComponent.orderInfoAdapterFourthArgumentOf(DaggerAppComponent.this));
      }

      /**
       * Unlike the task-info presenter, this one receives the SettingsApiContract provider object
       * itself, not a value from get(). Keep that difference if the constructor signature changes.
       */
      private OrderInfoFragmentPresenter getOrderInfoFragmentPresenter() {
        return new OrderInfoFragmentPresenter((Analytics) DaggerAppComponent.analyticsProviderOf(DaggerAppComponent.this).get(),
            getOrderInfoAdapter(), (SettingsDataSource) DaggerAppComponent.settingsDataSourceProviderOf(DaggerAppComponent.this).get(),
            DaggerAppComponent.settingsApiContractProviderOf(DaggerAppComponent.this), DaggerAppComponent.accountOf(DaggerAppComponent.this));
      }

      /**
       * Receives a SettingsApiContract value already taken from the provider, unlike
       * OrderInfoFragmentPresenter.
       */
      private OrderTaskInfoFragmentPresenter getOrderTaskInfoFragmentPresenter() {
        return new OrderTaskInfoFragmentPresenter((Analytics) DaggerAppComponent.analyticsProviderOf(DaggerAppComponent.this)
            .get(), getOrderInfoAdapter(),
            (SettingsDataSource) DaggerAppComponent.settingsDataSourceProviderOf(DaggerAppComponent.this).get(),
            DaggerAppComponent.accountOf(DaggerAppComponent.this),
            (SettingsApiContract) DaggerAppComponent.settingsApiContractProviderOf(DaggerAppComponent.this).get());
      }

      /**
       * The providers are raw, so get() returns Object and the cast fixes the type. A binding of
       * the wrong type fails with ClassCastException here, at injection time, not at compile time.
       */
      private PickingFragmentAdapter getPickingFragmentAdapter() {
        return new PickingFragmentAdapter((ImageLoader) UserComponentImpl.imageLoaderProviderOf(UserComponentImpl.this).get(),
            (SettingsApiContract) DaggerAppComponent.settingsApiContractProviderOf(DaggerAppComponent.this).get());
      }

      /**
       * Wraps the call-phone permission factory, which is fed by the user component's dependency
       * provider. The result is stored in the field that injectAcceptanceTaskActivity reads.
       */
      private void initialize(AcceptanceTaskActivityModule module) {
        provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider = dagger.internal.SingleCheck.provider(PermissionModule_ProvideCallPhonePermission$darkstore_v5_17_0_b7143_releaseFactory.create(UserComponentImpl.callPhonePermissionDependencyProviderOf(UserComponentImpl.this)));
      }

      /**
       * Injects a newly built presenter and the app-level analytics into the fragment. Each
       * injection of a fragment gets its own presenter.
       */
      private AcceptanceCrossDockingFragment injectAcceptanceCrossDockingFragment(AcceptanceCrossDockingFragment fragment) {
        AcceptanceCrossDockingFragment_MembersInjector.injectPresenter(fragment,
            getAcceptanceCrossDockingFragmentPresenter());
        AcceptanceCrossDockingFragment_MembersInjector.injectAnalytics(fragment,
            (Analytics) DaggerAppComponent.analyticsProviderOf(DaggerAppComponent.this).get());
        return fragment;
      }

      /**
       * The view model factory and user shift come from the user component, and the call
       * permission from this component's own provider. Settings, account, analytics, app mediator
       * and media player come from the app component, and the image loader from the user
       * component.
       */
      private AcceptanceTaskActivity injectAcceptanceTaskActivity(AcceptanceTaskActivity activity) {
        AcceptanceTaskActivity_MembersInjector.injectViewModelFactory(activity,
            UserComponentImpl.viewModelFactoryOf(UserComponentImpl.this));
        AcceptanceTaskActivity_MembersInjector.injectSettingsDataSource(activity,
            (SettingsDataSource) DaggerAppComponent.settingsDataSourceProviderOf(DaggerAppComponent.this).get());
        AcceptanceTaskActivity_MembersInjector.injectAccount(activity,
            DaggerAppComponent.accountOf(DaggerAppComponent.this));
        AcceptanceTaskActivity_MembersInjector.injectUserShift(activity,
            UserComponentImpl.userShiftOf(UserComponentImpl.this));
        AcceptanceTaskActivity_MembersInjector.injectAnalytics(activity,
            (Analytics) DaggerAppComponent.analyticsProviderOf(DaggerAppComponent.this).get());
        AcceptanceTaskActivity_MembersInjector.injectImageLoader(activity,
            (ImageLoader) UserComponentImpl.imageLoaderProviderOf(UserComponentImpl.this).get());
        // Reads the field filled by initialize(). Calling this before the constructor has run
        // initialize() would dereference an unset provider.
        AcceptanceTaskActivity_MembersInjector.injectCallPermission(activity,
            (Permission) provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider.get());
        AcceptanceTaskActivity_MembersInjector.injectAppMediator(activity,
            (AppMediator) DaggerAppComponent.appMediatorProviderOf(DaggerAppComponent.this).get());
        AcceptanceTaskActivity_MembersInjector.injectMediaPlayer(activity,
            DaggerAppComponent.mediaPlayerOf(DaggerAppComponent.this));
        return activity;
      }

      /**
       * Gives the fragment settings, account and user shift so it can act without the activity
       * having to supply them.
       */
      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment fragment) {
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(fragment,
            (SettingsDataSource) DaggerAppComponent.settingsDataSourceProviderOf(DaggerAppComponent.this).get());
        LoadingFailedFragment_MembersInjector.injectAccount(fragment,
            DaggerAppComponent.accountOf(DaggerAppComponent.this));
        LoadingFailedFragment_MembersInjector.injectUserShift(fragment,
            UserComponentImpl.userShiftOf(UserComponentImpl.this));
        return fragment;
      }

      /**
       * The presenter is injected first, then the settings source. Each call builds a new
       * presenter and a new OrderInfoAdapter.
       */
      private OrderInfoFragment injectOrderInfoFragment(OrderInfoFragment fragment) {
        OrderInfoFragment_MembersInjector.injectPresenter(fragment, getOrderInfoFragmentPresenter());
        OrderInfoFragment_MembersInjector.injectSettingsDataSource(fragment,
            (SettingsDataSource) DaggerAppComponent.settingsDataSourceProviderOf(DaggerAppComponent.this).get());
        return fragment;
      }

      private OrderTaskInfoFragment injectOrderTaskInfoFragment(OrderTaskInfoFragment fragment) {
        OrderTaskInfoFragment_MembersInjector.injectPresenter(fragment, getOrderTaskInfoFragmentPresenter());
        return fragment;
      }

      @Override
      public void inject(AcceptanceTaskActivity activity) {
        injectAcceptanceTaskActivity(activity);
      }

      /**
       * initialize() must stay in the constructor so the call-permission provider exists before
       * any inject method can run.
       */
      private AcceptanceTaskActivityComponentImpl(AcceptanceTaskActivityModule module) {
        initialize(module);
      }

      @Override
      public void inject(AcceptanceCrossDockingFragment fragment) {
        injectAcceptanceCrossDockingFragment(fragment);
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
      public void inject(LoadingFailedFragment fragment) {
        injectLoadingFailedFragment(fragment);
      }
    }

    /**
     * Component for the marked product barcode capture screen. Its only injected member is the
     * user-scoped image loader.
     */
    private final class MarkedProductBarcodeCaptureActivityComponentImpl
        implements MarkedProductBarcodeCaptureActivityComponent {
      private MarkedProductBarcodeCaptureActivity injectMarkedProductBarcodeCaptureActivity(
          MarkedProductBarcodeCaptureActivity activity) {
        MarkedProductBarcodeCaptureActivity_MembersInjector.injectImageLoader(activity,
            (ImageLoader) UserComponentImpl.imageLoaderProviderOf(UserComponentImpl.this).get());
        return activity;
      }

      @Override
      public void inject(MarkedProductBarcodeCaptureActivity activity) {
        injectMarkedProductBarcodeCaptureActivity(activity);
      }

      private MarkedProductBarcodeCaptureActivityComponentImpl(MarkedProductBarcodeCaptureActivityModule module) {
      }
    }

    /**
     * Component for the courier package pickup barcode capture screen.
     */
    private final class CourierPackagePickupBarcodeCaptureActivityComponentImpl
        implements CourierPackagePickupBarcodeCaptureActivityComponent {
      private CourierPackagePickupBarcodeCaptureActivityComponentImpl(
          CourierPackagePickupBarcodeCaptureActivityModule module) {
      }

      @Override
      public void inject(CourierPackagePickupBarcodeCaptureActivity activity) {
      }
    }

    /**
     * Component for supply task screens. It exposes the full view model map plus the two supply
     * view models that belong only to this scope.
     */
    private final class SupplyTaskActivityComponentImpl implements SupplyTaskActivityComponent {
      private Provider analyticEventsProcessorProvider;
      private Provider deleteSupplyProductDefectUseCaseProvider;
      private Provider getActiveTasksParcelPlacementUseCaseProvider;
      private Provider getProductByIdUseCaseProvider;
      private Provider getProductsByIdsUseCaseProvider;
      private Provider getSupplyBarcodeUseCaseProvider;
      private Provider getSupplyDefectsDictionaryUseCaseProvider;
      private Provider getSupplyTaskUseCaseProvider;
      private Provider postBoxInfoAcceptedUseCaseProvider;
      private Provider postProductDefectDraftPieceUseCaseProvider;
      private Provider postProductDefectDraftWeightUseCaseProvider;
      private Provider postProductRecordAcceptUseCaseProvider;
      private Provider postProductRecordPartAddUseCaseProvider;
      private Provider postProductRecordPartDeleteUseCaseProvider;
      private Provider postProductRecordPartUpdateDatesUseCaseProvider;
      private Provider postProductRecordPartUpdateQuantityUseCaseProvider;
      private Provider postProductsByFilterUseCaseProvider;
      private Provider postRemoveUserFromTaskUseCaseProvider;
      private Provider postSupplyPackageAcceptUseCaseProvider;
      private Provider postSupplyPackageCancelUseCaseProvider;
      private Provider postSupplyPackageContainersAcceptUseCaseProvider;
      private Provider postSupplyPackageContainersCancelUseCaseProvider;
      private Provider postSupplyProductDefectUseCaseProvider;
      private Provider postSupplyRecordCancelUseCaseProvider;
      private Provider postSupplyTaskAddProductUseCaseProvider;
      private Provider postSupplyTaskCancelUseCaseProvider;
      private Provider postSupplyTaskDiscrepancyUseCaseProvider;
      private Provider postSupplyTaskFinishUseCaseProvider;
      private Provider postSupplyTaskStartUseCaseProvider;
      private Provider recognizeBarcodePluUseCaseProvider;
      private Provider supplyProductDefectViewModelProvider;
      private Provider supplyTaskViewModelProvider;

      /**
       * Builds a new class-to-provider map on each call. 30 entries are view model providers held
       * by the user component, and the last two are this component's own provider fields.
       */
      private Map<Class<? extends ViewModel>, Provider> getMapOfClassOfAndProviderOfViewModel() {
        // The capacity hint of 32 matches the number of put calls: 30 user-scoped plus 2
        // supply-scoped. Update it together with the entries. The raw Map cast only changes the
        // static type to the declared map type.
        return (Map<Class<? extends ViewModel>, Provider>) (Map) MapBuilder.newMapBuilder(32)
            .put(PickingTaskViewModel.class, UserComponentImpl.pickingTaskViewModelProviderOf(UserComponentImpl.this))
            .put(DeliveryTaskViewModel.class, UserComponentImpl.deliveryTaskViewModelProviderOf(UserComponentImpl.this))
            .put(UnpackTaskViewModel.class, UserComponentImpl.unpackTaskViewModelProviderOf(UserComponentImpl.this))
            .put(AdminTaskViewModel.class, UserComponentImpl.adminTaskViewModelProviderOf(UserComponentImpl.this))
            .put(UserShiftViewModel.class, UserComponentImpl.userShiftViewModelProviderOf(UserComponentImpl.this))
            .put(TransportListViewModel.class, UserComponentImpl.transportListViewModelProviderOf(UserComponentImpl.this))
            .put(RoleViewModel.class, UserComponentImpl.roleViewModelProviderOf(UserComponentImpl.this))
            .put(PhoneReplacementViewModel.class, UserComponentImpl.phoneReplacementViewModelProviderOf(UserComponentImpl.this))
            .put(PhoneSettingsViewModel.class, UserComponentImpl.phoneSettingsViewModelProviderOf(UserComponentImpl.this))
            .put(NotificationSettingsViewModel.class, UserComponentImpl.notificationSettingsViewModelProviderOf(UserComponentImpl.this))
            .put(WarehouseListViewModel.class, UserComponentImpl.warehouseListViewModelProviderOf(UserComponentImpl.this))
            .put(HubPickingViewModel.class, UserComponentImpl.hubPickingViewModelProviderOf(UserComponentImpl.this))
            .put(PackagePickingTaskViewModel.class, UserComponentImpl.packagePickingTaskViewModelProviderOf(UserComponentImpl.this))
            .put(PackageUnpackTaskViewModel.class, UserComponentImpl.packageUnpackTaskViewModelProviderOf(UserComponentImpl.this))
            .put(ShippingTaskViewModel.class, UserComponentImpl.shippingTaskViewModelProviderOf(UserComponentImpl.this))
            .put(WriteOffTaskListViewModel.class, UserComponentImpl.writeOffTaskListViewModelProviderOf(UserComponentImpl.this))
            .put(WriteOffTaskViewModel.class, UserComponentImpl.writeOffTaskViewModelProviderOf(UserComponentImpl.this))
            .put(WriteOffProductViewModel.class, UserComponentImpl.writeOffProductViewModelProviderOf(UserComponentImpl.this))
            .put(CreateAssignmentViewModel.class, UserComponentImpl.createAssignmentViewModelProviderOf(UserComponentImpl.this))
            .put(AdminAssignmentViewModel.class, UserComponentImpl.adminAssignmentViewModelProviderOf(UserComponentImpl.this))
            .put(ResponsibleAssignmentViewModel.class, UserComponentImpl.responsibleAssignmentViewModelProviderOf(UserComponentImpl.this))
            .put(ProductSearchViewModel.class, UserComponentImpl.productSearchViewModelProviderOf(UserComponentImpl.this))
            .put(FreeCouriersViewModel.class, UserComponentImpl.freeCouriersViewModelProviderOf(UserComponentImpl.this))
            .put(AcceptanceTaskViewModel.class, UserComponentImpl.acceptanceTaskViewModelProviderOf(UserComponentImpl.this))
            .put(AlarmViewModel.class, UserComponentImpl.alarmViewModelProviderOf(UserComponentImpl.this))
            .put(RNAppInfoViewModel.class, UserComponentImpl.rnAppInfoViewModelProviderOf(UserComponentImpl.this))
            .put(LoginCodeViewModel.class, UserComponentImpl.loginCodeViewModelProviderOf(UserComponentImpl.this))
            .put(LoginViewModel.class, UserComponentImpl.loginViewModelProviderOf(UserComponentImpl.this))
            .put(PickingPackingViewModel.class, UserComponentImpl.pickingPackingViewModelProviderOf(UserComponentImpl.this))
            .put(ForcedReactUpdateViewModel.class, UserComponentImpl.forcedReactUpdateViewModelProviderOf(UserComponentImpl.this))
            .put(SupplyTaskViewModel.class, supplyTaskViewModelProvider)
            .put(SupplyProductDefectViewModel.class, supplyProductDefectViewModelProvider).build();
      }

      /**
       * Each call builds a new presenter. The image loader comes from the user component's
       * provider at call time.
       */
      private SupplyDefectFragmentPresenter getSupplyDefectFragmentPresenter() {
        return new SupplyDefectFragmentPresenter(getSupplyTaskFragmentAdapter(),
            (ImageLoader) UserComponentImpl.imageLoaderProviderOf(UserComponentImpl.this).get());
      }

      /**
       * Built the same way as the defect presenter. Each call returns a new instance, so the two
       * presenters are separate objects.
       */
      private SupplyDefectReasonFragmentPresenter getSupplyDefectReasonFragmentPresenter() {
        return new SupplyDefectReasonFragmentPresenter(getSupplyTaskFragmentAdapter(),
            (ImageLoader) UserComponentImpl.imageLoaderProviderOf(UserComponentImpl.this).get());
      }
    }
  }
}
