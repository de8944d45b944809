package ru.calvotor.darkstore.app.di.component;
import ru.calvotor.darkstore.app.di.module.ImageLoaderModule;
import ru.calvotor.darkstore.app.di.module.UserModule;
import ru.calvotor.darkstore.app.presentation.activity.AccessLocationActivity;
import ru.calvotor.darkstore.app.presentation.activity.AlarmActivity;
import ru.calvotor.darkstore.app.presentation.activity.SplashActivity;
import ru.calvotor.darkstore.app.presentation.activity.UpdateRequiredActivity;
import ru.calvotor.darkstore.app.presentation.di.component.LoginActivityComponent;
import ru.calvotor.darkstore.app.presentation.di.component.MainActivityComponent;
import ru.calvotor.darkstore.app.presentation.di.module.LoginActivityModule;
import ru.calvotor.darkstore.app.presentation.di.module.MainActivityModule;
import ru.calvotor.darkstore.app.push.FirebaseMessagingService;
import ru.calvotor.darkstore.app.push.HuaweiMessagingService;
import ru.calvotor.darkstore.app.push.LocalNotificationHelperImpl;
import ru.calvotor.darkstore.app.push.MessagingTokenProcessorImpl;
import ru.calvotor.darkstore.app.push.NotificationHelperImpl;
import ru.calvotor.darkstore.app.utils.GeoLocationHelperImp;
import ru.calvotor.darkstore.featureassignment.di.component.AdminAssignmentActivityComponent;
import ru.calvotor.darkstore.featureassignment.di.component.AdminAssignmentListActivityComponent;
import ru.calvotor.darkstore.featureassignment.di.component.CreateAssignmentActivityComponent;
import ru.calvotor.darkstore.featureassignment.di.component.ResponsibleAssignmentActivityComponent;
import ru.calvotor.darkstore.featureassignment.di.module.AdminAssignmentActivityModule;
import ru.calvotor.darkstore.featureassignment.di.module.AdminAssignmentListActivityModule;
import ru.calvotor.darkstore.featureassignment.di.module.CreateAssignmentActivityModule;
import ru.calvotor.darkstore.featureassignment.di.module.ResponsibleAssignmentActivityModule;
import ru.calvotor.darkstore.featureattachments.di.AttachmentsActivityComponent;
import ru.calvotor.darkstore.featureattachments.di.AttachmentsActivityModule;
import ru.calvotor.darkstore.featureinventory.di.component.InventoryActivityComponent;
import ru.calvotor.darkstore.featureinventory.di.module.InventoryActivityModule;
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryDiscrepanciesActivityComponent;
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryDiscrepanciesActivityModule;
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryProductActivityComponent;
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryProductActivityModule;
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryTaskActivityComponent;
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryTaskActivityModule;
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryTasksActivityModule;
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryTasksListActivityComponent;
import ru.calvotor.darkstore.featureorder.di.component.AcceptanceTaskActivityComponent;
import ru.calvotor.darkstore.featureorder.di.component.AdminOrderListActivityComponent;
import ru.calvotor.darkstore.featureorder.di.component.AdminTaskActivityComponent;
import ru.calvotor.darkstore.featureorder.di.component.CourierPackagePickupBarcodeCaptureActivityComponent;
import ru.calvotor.darkstore.featureorder.di.component.DeliveryListActivityComponent;
import ru.calvotor.darkstore.featureorder.di.component.DeliveryTaskActivityComponent;
import ru.calvotor.darkstore.featureorder.di.component.HubPickingActivityComponent;
import ru.calvotor.darkstore.featureorder.di.component.MarkedProductBarcodeCaptureActivityComponent;
import ru.calvotor.darkstore.featureorder.di.component.OrdersHistoryActivityComponent;
import ru.calvotor.darkstore.featureorder.di.component.PackagePickingTaskActivityComponent;
import ru.calvotor.darkstore.featureorder.di.component.PackageUnpackTaskActivityComponent;
import ru.calvotor.darkstore.featureorder.di.component.PickingListActivityComponent;
import ru.calvotor.darkstore.featureorder.di.component.PickingTaskActivityComponent;
import ru.calvotor.darkstore.featureorder.di.component.SelfPickupListActivityComponent;
import ru.calvotor.darkstore.featureorder.di.component.SelfPickupTaskActivityComponent;
import ru.calvotor.darkstore.featureorder.di.component.ShippingTaskActivityComponent;
import ru.calvotor.darkstore.featureorder.di.component.UnpackTaskActivityComponent;
import ru.calvotor.darkstore.featureorder.di.module.AcceptanceTaskActivityModule;
import ru.calvotor.darkstore.featureorder.di.module.AdminOrderListActivityModule;
import ru.calvotor.darkstore.featureorder.di.module.AdminTaskActivityModule;
import ru.calvotor.darkstore.featureorder.di.module.CourierPackagePickupBarcodeCaptureActivityModule;
import ru.calvotor.darkstore.featureorder.di.module.DeliveryListActivityModule;
import ru.calvotor.darkstore.featureorder.di.module.DeliveryTaskActivityModule;
import ru.calvotor.darkstore.featureorder.di.module.HubPickingActivityModule;
import ru.calvotor.darkstore.featureorder.di.module.MarkedProductBarcodeCaptureActivityModule;
import ru.calvotor.darkstore.featureorder.di.module.OrdersHistoryActivityModule;
import ru.calvotor.darkstore.featureorder.di.module.PackagePickingTaskActivityModule;
import ru.calvotor.darkstore.featureorder.di.module.PackageUnpackTaskActivityModule;
import ru.calvotor.darkstore.featureorder.di.module.PickingListActivityModule;
import ru.calvotor.darkstore.featureorder.di.module.PickingTaskActivityModule;
import ru.calvotor.darkstore.featureorder.di.module.SelfPickupListActivityModule;
import ru.calvotor.darkstore.featureorder.di.module.SelfPickupTaskActivityModule;
import ru.calvotor.darkstore.featureorder.di.module.ShippingTaskActivityModule;
import ru.calvotor.darkstore.featureorder.di.module.UnpackTaskActivityModule;
import ru.calvotor.darkstore.featureorder.domain.worker.CourierOutNotifyWorker;
import ru.calvotor.darkstore.featureorder.presentation.service.FetchingLocationService;
import ru.calvotor.darkstore.featureparcelplacement.di.ParcelPlacementActivityComponent;
import ru.calvotor.darkstore.featureparcelplacement.di.module.ParcelPlacementActivityModule;
import ru.calvotor.darkstore.featuresettings.worker.UpdateSettingsWorker;
import ru.calvotor.darkstore.featureshift.di.component.UserShiftFragmentComponent;
import ru.calvotor.darkstore.featureshift.di.module.UserShiftFragmentModule;
import ru.calvotor.darkstore.featureshipment.di.component.ShipmentTaskActivityComponent;
import ru.calvotor.darkstore.featureshipment.di.component.ShipmentTaskListActivityComponent;
import ru.calvotor.darkstore.featureshipment.di.module.ShipmentTaskActivityModule;
import ru.calvotor.darkstore.featureshipment.di.module.ShipmentTaskListActivityModule;
import ru.calvotor.darkstore.featuresupply.di.SupplyPackageActivityComponent;
import ru.calvotor.darkstore.featuresupply.di.SupplyPackageActivityModule;
import ru.calvotor.darkstore.featuresupply.di.SupplyTaskActivityComponent;
import ru.calvotor.darkstore.featuresupply.legacy.di.component.SuppliesListActivityComponent;
import ru.calvotor.darkstore.featuresupply.legacy.di.component.SupplyHistoryActivityComponent;
import ru.calvotor.darkstore.featuresupply.legacy.di.component.SupplyHistoryTaskActivityComponent;
import ru.calvotor.darkstore.featuresupply.legacy.di.module.SuppliesListActivityModule;
import ru.calvotor.darkstore.featuresupply.legacy.di.module.SupplyHistoryActivityModule;
import ru.calvotor.darkstore.featuresupply.legacy.di.module.SupplyHistoryTaskActivityModule;
import ru.calvotor.darkstore.featuresupply.legacy.di.module.SupplyTaskActivityModule;
import ru.calvotor.darkstore.featuresupplydefects.di.component.SupplyDefectsActivityComponent;
import ru.calvotor.darkstore.featuresupplydefects.di.module.SupplyDefectsActivityModule;
import ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageActivityListComponent;
import ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageActivityListModule;
import ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageEvaluationActivityComponent;
import ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageEvaluationActivityModule;
import ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageTaskActivityComponent;
import ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageTaskActivityModule;
import ru.calvotor.darkstore.featuresurvey.di.SurveyTaskActivityComponent;
import ru.calvotor.darkstore.featuresurvey.di.SurveyTaskActivityModule;
import ru.calvotor.darkstore.featurewarehouses.di.WarehouseModule;
import ru.calvotor.darkstore.featurewriteoff.di.component.WriteOffTaskActivityComponent;
import ru.calvotor.darkstore.featurewriteoff.di.component.WriteOffTaskListActivityComponent;
import ru.calvotor.darkstore.featurewriteoff.di.module.WriteOffTaskListModule;
import ru.calvotor.darkstore.featurewriteoff.di.module.WriteOffTaskModule;

/**
 * Implements AppComponent. It holds UserComponentImpl as a non-static inner class, so every user
 * component stays bound to the DaggerAppComponent instance that created it.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Per-user scope. The private constructor means only the enclosing DaggerAppComponent can create
   * one. Each instance builds its own WarehouseModule and ImageLoaderModule, so two user
   * components never share those module objects.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Set once in the constructor from the caller's argument. It is final, so swapping users means
     * building a new UserComponentImpl rather than mutating this one.
     */
    private final UserModule userModule;

    private final WarehouseModule warehouseModule;

    private final ImageLoaderModule imageLoaderModule;

    /**
     * These two fields are not final, so they are assigned after the module fields during
     * construction and read through the static accessors below.
     */
    private javax.inject.Provider postDeliveryRefuseUseCaseProvider;

    private javax.inject.Provider postFinishDeliveryTaskUseCaseProvider;

    /**
     * A static accessor that takes the instance explicitly. It lets code outside this class read a
     * private field of a specific user component. It returns the field's current value, so a call
     * made before that field is assigned gets whatever the field holds at that moment.
     */
    static javax.inject.Provider getPostDeliveryRefuseUseCaseProvider(UserComponentImpl impl) {
      return impl.postDeliveryRefuseUseCaseProvider;
    }

    /**
     * Same contract as the accessor above, for the finish-delivery field. The caller must pass the
     * user component whose state it wants, because nothing here picks one implicitly.
     */
    static javax.inject.Provider getPostFinishDeliveryTaskUseCaseProvider(UserComponentImpl impl) {
      return impl.postFinishDeliveryTaskUseCaseProvider;
    }

    /**
     * The body is empty, so calling this leaves the activity unchanged. The same holds for the two
     * notification-helper overloads below.
     */
    @Override
    public void inject(UpdateRequiredActivity activity) {
    }

    /**
     * Every plus overload follows one pattern: reject a null module, then return a brand-new
     * subcomponent. Nothing is cached, so two calls with the same module yield two independent
     * subcomponents.
     */
    @Override
    public DeliveryListActivityComponent plus(DeliveryListActivityModule deliveryListActivityModule) {
      // Fails fast with a NullPointerException on a null module, before any subcomponent is
      // constructed. Removing this check would let a null module reach the subcomponent
      // constructor.
      dagger.internal.Preconditions.checkNotNull(deliveryListActivityModule);
      // The subcomponent is an inner class of this user component, so it can read this component's
      // fields. It is created fresh per call.
      return new DeliveryListActivityComponentImpl(deliveryListActivityModule);
    }

    /**
     * Order matters here. Both module fields are assigned before the initialize steps run, so
     * anything those steps read from userModule, warehouseModule or imageLoaderModule is already
     * set. Reordering would expose unassigned fields to them.
     */
    private UserComponentImpl(UserModule userModuleParam) {
      this.userModule = userModuleParam;
      // A new WarehouseModule and a new ImageLoaderModule are created per user component and are
      // not taken from the caller. Callers therefore cannot substitute their own instances through
      // this constructor.
      warehouseModule = new WarehouseModule();
      imageLoaderModule = new ImageLoaderModule();
      // Setup runs in three consecutive steps, all given the same UserModule. Keep them in this
      // order, because a later step may rely on fields an earlier one assigned.
      initialize(userModuleParam);
      initialize2(userModuleParam);
      initialize3(userModuleParam);
    }

    @Override
    public void inject(LocalNotificationHelperImpl impl) {
    }

    @Override
    public void inject(NotificationHelperImpl impl) {
    }

    @Override
    public SelfPickupListActivityComponent plus(SelfPickupListActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new SelfPickupListActivityComponentImpl(module);
    }

    /**
     * inject and plus are overloaded by parameter type. Java picks the overload from the
     * argument's static type at compile time, so adding an overload that takes a supertype can
     * change which method existing call sites reach.
     */
    @Override
    public void inject(CourierOutNotifyWorker worker) {
      // This method only forwards. It adds no null check, so a null worker is passed through
      // unchanged to injectCourierOutNotifyWorker.
      injectCourierOutNotifyWorker(worker);
    }

    @Override
    public void inject(FetchingLocationService service) {
      injectFetchingLocationService(service);
    }

    @Override
    public SelfPickupTaskActivityComponent plus(SelfPickupTaskActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new SelfPickupTaskActivityComponentImpl(module);
    }

    @Override
    public void inject(UpdateSettingsWorker worker) {
      injectUpdateSettingsWorker(worker);
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    @Override
    public PickingListActivityComponent plus(PickingListActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new PickingListActivityComponentImpl(module);
    }

    @Override
    public void inject(AccessLocationActivity activity) {
      injectAccessLocationActivity(activity);
    }

    @Override
    public void inject(AlarmActivity activity) {
      injectAlarmActivity(activity);
    }

    @Override
    public PickingTaskActivityComponent plus(PickingTaskActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new PickingTaskActivityComponentImpl(module);
    }

    /**
     * The Firebase and Huawei messaging services each have a separate overload. A service typed as
     * the common supertype would not match either one.
     */
    @Override
    public void inject(FirebaseMessagingService service) {
      injectFirebaseMessagingService(service);
    }

    @Override
    public void inject(HuaweiMessagingService service) {
      injectHuaweiMessagingService(service);
    }

    @Override
    public UnpackTaskActivityComponent plus(UnpackTaskActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new UnpackTaskActivityComponentImpl(module);
    }

    @Override
    public void inject(GeoLocationHelperImp imp) {
      injectGeoLocationHelperImp(imp);
    }

    @Override
    public void inject(MessagingTokenProcessorImpl impl) {
      injectMessagingTokenProcessorImpl(impl);
    }

    @Override
    public DeliveryTaskActivityComponent plus(DeliveryTaskActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new DeliveryTaskActivityComponentImpl(module);
    }

    @Override
    public AdminTaskActivityComponent plus(AdminTaskActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new AdminTaskActivityComponentImpl(module);
    }

    @Override
    public UserShiftFragmentComponent plus(UserShiftFragmentModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new UserShiftFragmentComponentImpl(module);
    }

    @Override
    public HubPickingActivityComponent plus(HubPickingActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new HubPickingActivityComponentImpl(module);
    }

    @Override
    public OrdersHistoryActivityComponent plus(OrdersHistoryActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new OrdersHistoryActivityComponentImpl(module);
    }

    @Override
    public PackagePickingTaskActivityComponent plus(PackagePickingTaskActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new PackagePickingTaskActivityComponentImpl(module);
    }

    @Override
    public PackageUnpackTaskActivityComponent plus(PackageUnpackTaskActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new PackageUnpackTaskActivityComponentImpl(module);
    }

    @Override
    public ShippingTaskActivityComponent plus(ShippingTaskActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new ShippingTaskActivityComponentImpl(module);
    }

    @Override
    public AdminOrderListActivityComponent plus(AdminOrderListActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new AdminOrderListActivityComponentImpl(module);
    }

    @Override
    public AcceptanceTaskActivityComponent plus(AcceptanceTaskActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new AcceptanceTaskActivityComponentImpl(module);
    }

    @Override
    public MarkedProductBarcodeCaptureActivityComponent plus(MarkedProductBarcodeCaptureActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new MarkedProductBarcodeCaptureActivityComponentImpl(module);
    }

    @Override
    public CourierPackagePickupBarcodeCaptureActivityComponent plus(CourierPackagePickupBarcodeCaptureActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new CourierPackagePickupBarcodeCaptureActivityComponentImpl(module);
    }

    @Override
    public SupplyTaskActivityComponent plus(SupplyTaskActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new SupplyTaskActivityComponentImpl(module);
    }

    @Override
    public SuppliesListActivityComponent plus(SuppliesListActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new SuppliesListActivityComponentImpl(module);
    }

    @Override
    public SupplyHistoryActivityComponent plus(SupplyHistoryActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new SupplyHistoryActivityComponentImpl(module);
    }

    @Override
    public SupplyHistoryTaskActivityComponent plus(SupplyHistoryTaskActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new SupplyHistoryTaskActivityComponentImpl(module);
    }

    @Override
    public SupplyPackageActivityComponent plus(SupplyPackageActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new SupplyPackageActivityComponentImpl(module);
    }

    @Override
    public WriteOffTaskListActivityComponent plus(WriteOffTaskListModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new WriteOffTaskListActivityComponentImpl(module);
    }

    @Override
    public WriteOffTaskActivityComponent plus(WriteOffTaskModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new WriteOffTaskActivityComponentImpl(module);
    }

    @Override
    public CreateAssignmentActivityComponent plus(CreateAssignmentActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new CreateAssignmentActivityComponentImpl(module);
    }

    @Override
    public ResponsibleAssignmentActivityComponent plus(ResponsibleAssignmentActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new ResponsibleAssignmentActivityComponentImpl(module);
    }

    @Override
    public AdminAssignmentActivityComponent plus(AdminAssignmentActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new AdminAssignmentActivityComponentImpl(module);
    }

    @Override
    public AdminAssignmentListActivityComponent plus(AdminAssignmentListActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new AdminAssignmentListActivityComponentImpl(module);
    }

    @Override
    public InventoryActivityComponent plus(InventoryActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new InventoryActivityComponentImpl(module);
    }

    @Override
    public ShipmentTaskListActivityComponent plus(ShipmentTaskListActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new ShipmentTaskListActivityComponentImpl(module);
    }

    @Override
    public ShipmentTaskActivityComponent plus(ShipmentTaskActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new ShipmentTaskActivityComponentImpl(module);
    }

    @Override
    public SupplyDefectsActivityComponent plus(SupplyDefectsActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new SupplyDefectsActivityComponentImpl(module);
    }

    @Override
    public ParcelPlacementActivityComponent plus(ParcelPlacementActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new ParcelPlacementActivityComponentImpl(module);
    }

    @Override
    public RollCageActivityListComponent plus(RollCageActivityListModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new RollCageActivityListComponentImpl(module);
    }

    @Override
    public RollCageTaskActivityComponent plus(RollCageTaskActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new RollCageTaskActivityComponentImpl(module);
    }

    @Override
    public RollCageEvaluationActivityComponent plus(RollCageEvaluationActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new RollCageEvaluationActivityComponentImpl(module);
    }

    @Override
    public SurveyTaskActivityComponent plus(SurveyTaskActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new SurveyTaskActivityComponentImpl(module);
    }

    @Override
    public AttachmentsActivityComponent plus(AttachmentsActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new AttachmentsActivityComponentImpl(module);
    }

    @Override
    public NightlyInventoryTaskActivityComponent plus(NightlyInventoryTaskActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new NightlyInventoryTaskActivityComponentImpl(module);
    }

    @Override
    public NightlyInventoryTasksListActivityComponent plus(NightlyInventoryTasksActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new NightlyInventoryTasksListActivityComponentImpl(module);
    }

    @Override
    public NightlyInventoryDiscrepanciesActivityComponent plus(NightlyInventoryDiscrepanciesActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new NightlyInventoryDiscrepanciesActivityComponentImpl(module);
    }

    @Override
    public NightlyInventoryProductActivityComponent plus(NightlyInventoryProductActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new NightlyInventoryProductActivityComponentImpl(module);
    }

    /**
     * The login and main-screen subcomponents are created from the user component in the same way
     * as the task screens, with the same null check. They therefore also see this user's state.
     */
    @Override
    public LoginActivityComponent plus(LoginActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new LoginActivityComponentImpl(module);
    }

    @Override
    public MainActivityComponent plus(MainActivityModule module) {
      dagger.internal.Preconditions.checkNotNull(module);
      return new MainActivityComponentImpl(module);
    }

    /**
     * An inner, non-static class, so each instance keeps a reference to the UserComponentImpl that
     * created it and lives no longer than its usefulness to that user. Its fields are not final
     * and are not assigned in this class's declared body.
     */
    private final class DeliveryListActivityComponentImpl implements DeliveryListActivityComponent {
      /**
       * Typed as javax.inject.Provider like the user-level fields. As a non-final field it can be reassigned
       * after the subcomponent exists.
       */
      private javax.inject.Provider acceptDeliveryOrdersUseCaseProvider;

      private javax.inject.Provider getDeliveryActiveOrdersFlowUseCaseProvider;
    }
  }
}
