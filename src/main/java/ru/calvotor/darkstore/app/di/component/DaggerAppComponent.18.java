package ru.calvotor.darkstore.app.di.component;
import ru.calvotor.darkstore.app.di.module.PermissionModule_ProvideCallPhonePermission$darkstore_v5_17_0_b7143_releaseFactory;
import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.NotificationHelper;
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;
import ru.calvotor.darkstore.common.utils.Permission;
import ru.calvotor.darkstore.coredi.factory.ViewModelFactory;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.di.component.PackageUnpackTaskActivityComponent;
import ru.calvotor.darkstore.featureorder.di.component.ShippingTaskActivityComponent;
import ru.calvotor.darkstore.featureorder.di.module.PackageUnpackTaskActivityModule;
import ru.calvotor.darkstore.featureorder.di.module.ShippingTaskActivityModule;
import ru.calvotor.darkstore.featureorder.domain.usecase.unpack.PostOrderUnpickingPackageChangeCellNumberUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.unpack.PostOrderUnpickingPackageResetUseCase_Factory;
import ru.calvotor.darkstore.featureorder.presentation.activity.PackageUnpackTaskActivity;
import ru.calvotor.darkstore.featureorder.presentation.activity.PackageUnpackTaskActivity_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryAddressingFragmentAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryFinishFragmentAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryPostProcessingFragmentAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryStartFragmentAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderCancellationAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderInfoAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.PackageUnpackBindCellAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.PickupPackageUnpackFragmentAdapter;
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryAddressingFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryAddressingFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryFinishFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryFinishFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryPostProcessingFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryPostProcessingFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryStartFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryStartFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderCancellationFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderCancellationFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.PackageUnpackBindCellFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.PackageUnpackBindCellFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.PackageUnpackFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.PackageUnpackFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickupPackageUnpackFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickupPackageUnpackFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.presenter.DeliveryAddressingFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.DeliveryFinishFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.DeliveryPostProcessingFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.DeliveryStartFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.OrderCancellationFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.OrderInfoFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.OrderTaskInfoFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.PickupPackageUnpackFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.UnpackingCellBindViewModel_Factory;

/**
 * Root of the injection graph. Nested classes reach its providers through static accessors that
 * take DaggerAppComponent.this, so each nested component always resolves against the app-level
 * instance that encloses it.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Inner, not static, so each user component belongs to one DaggerAppComponent. The activity
   * components nested below read from both this level and the app level.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Wires the package unpack activity and its fragments. The providers below belong to one
     * component instance, and every activity or fragment injected through it shares them.
     */
    private final class PackageUnpackTaskActivityComponentImpl implements PackageUnpackTaskActivityComponent {
      /**
       * The provider fields are assigned only in initialize. The constructor calls initialize, so
       * they are set before any inject method can run.
       */
      private javax.inject.Provider postOrderUnpickingPackageChangeCellNumberUseCaseProvider;

      private javax.inject.Provider postOrderUnpickingPackageResetUseCaseProvider;

      private javax.inject.Provider unpackingCellBindViewModelProvider;

      private javax.inject.Provider provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider;

      /**
       * initialize must run here, before inject. injectPackageUnpackTaskActivity dereferences the
       * permission provider field, which would still be null otherwise.
       */
      private PackageUnpackTaskActivityComponentImpl(PackageUnpackTaskActivityModule module) {
        initialize(module);
      }

      /**
       * Builds a new presenter with a new adapter on every call, so two fragment instances never
       * share adapter state. ImageLoader comes from the user level and Analytics from the app
       * level.
       */
      private PickupPackageUnpackFragmentPresenter getPickupPackageUnpackFragmentPresenter() {
        return new PickupPackageUnpackFragmentPresenter(
            new PickupPackageUnpackFragmentAdapter(),
            (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(),
            (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
      }

      /**
       * A new factory is built for every injection, so the activity and
       * PackageUnpackBindCellFragment each hold their own factory over the same class-to-provider
       * map.
       */
      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(
            getMapOfClassOfAndProviderOfViewModel());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final PackageUnpackTaskActivityModule builder) {
        // Order matters here. Both use-case providers must be assigned before the view model
        // provider. UnpackingCellBindViewModel_Factory.create receives the field values at the
        // moment of the call, so moving this line later would hand it null.
        this.postOrderUnpickingPackageChangeCellNumberUseCaseProvider = PostOrderUnpickingPackageChangeCellNumberUseCase_Factory.create(UserComponentImpl.getProvideOrderDataSourceProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.postOrderUnpickingPackageResetUseCaseProvider = PostOrderUnpickingPackageResetUseCase_Factory.create(UserComponentImpl.getProvideOrderDataSourceProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.unpackingCellBindViewModelProvider = UnpackingCellBindViewModel_Factory.create(postOrderUnpickingPackageChangeCellNumberUseCaseProvider, postOrderUnpickingPackageResetUseCaseProvider);
        // Kept in a field, so every activity injected through this component reads permission from
        // the same provider object rather than a newly created one.
        this.provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider = dagger.internal.SingleCheck.provider(PermissionModule_ProvideCallPhonePermission$darkstore_v5_17_0_b7143_releaseFactory.create(UserComponentImpl.getPermissionModule(UserComponentImpl.this)));
      }

      /**
       * The settings data source is resolved now with get(). The user shift is passed as the
       * provider itself, so the fragment reads the shift whenever it asks, not at injection time.
       */
      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
        LoadingFailedFragment_MembersInjector.injectAccount(instance, DaggerAppComponent.getIAccountOf(DaggerAppComponent.this));
        LoadingFailedFragment_MembersInjector.injectUserShift(instance, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
        return instance;
      }

      /**
       * A new presenter is created on each injection. The settings data source is resolved
       * separately from the one the presenter receives.
       */
      private OrderInfoFragment injectOrderInfoFragment(OrderInfoFragment instance) {
        OrderInfoFragment_MembersInjector.injectPresenter(instance, getOrderInfoFragmentPresenter());
        OrderInfoFragment_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
        return instance;
      }

      private OrderTaskInfoFragment injectOrderTaskInfoFragment(OrderTaskInfoFragment instance) {
        OrderTaskInfoFragment_MembersInjector.injectPresenter(instance, getOrderTaskInfoFragmentPresenter());
        return instance;
      }

      private PackageUnpackBindCellFragment injectPackageUnpackBindCellFragment(
          PackageUnpackBindCellFragment instance) {
        // The fragment gets its own ViewModelFactory and a new PackageUnpackBindCellAdapter on
        // each injection. The sound manager from the app level is injected under the name media
        // player.
        PackageUnpackBindCellFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        PackageUnpackBindCellFragment_MembersInjector.injectFragmentAdapter(instance, new PackageUnpackBindCellAdapter());
        PackageUnpackBindCellFragment_MembersInjector.injectMediaPlayer(instance, DaggerAppComponent.getSoundManagerOf(DaggerAppComponent.this));
        return instance;
      }

      private PackageUnpackFragment injectPackageUnpackFragment(PackageUnpackFragment instance) {
        PackageUnpackFragment_MembersInjector.injectPresenter(instance, getPackageUnpackFragmentPresenter());
        PackageUnpackFragment_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
        return instance;
      }

      /**
       * Fills the activity in place. Most values are resolved with get() at injection time, while
       * the user shift is handed over as a provider.
       */
      private PackageUnpackTaskActivity injectPackageUnpackTaskActivity(
          PackageUnpackTaskActivity instance) {
        PackageUnpackTaskActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        PackageUnpackTaskActivity_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
        PackageUnpackTaskActivity_MembersInjector.injectAccount(instance, DaggerAppComponent.getIAccountOf(DaggerAppComponent.this));
        PackageUnpackTaskActivity_MembersInjector.injectUserShift(instance, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
        PackageUnpackTaskActivity_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
        PackageUnpackTaskActivity_MembersInjector.injectNotificationHelper(instance, (NotificationHelper) DaggerAppComponent.getNotificationHelperProvider(DaggerAppComponent.this).get());
        PackageUnpackTaskActivity_MembersInjector.injectPreferences(instance, (PreferencesStorage) DaggerAppComponent.getPreferencesProvider(DaggerAppComponent.this).get());
        // Reads through the provider assigned in initialize. This relies on the constructor having
        // run initialize first.
        PackageUnpackTaskActivity_MembersInjector.injectCallPermission(instance, (Permission) provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider.get());
        PackageUnpackTaskActivity_MembersInjector.injectAppMediator(instance, (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
        PackageUnpackTaskActivity_MembersInjector.injectMediaPlayer(instance, DaggerAppComponent.getSoundManagerOf(DaggerAppComponent.this));
        return instance;
      }

      private PickupPackageUnpackFragment injectPickupPackageUnpackFragment(
          PickupPackageUnpackFragment instance) {
        PickupPackageUnpackFragment_MembersInjector.injectPresenter(instance, getPickupPackageUnpackFragmentPresenter());
        PickupPackageUnpackFragment_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
        return instance;
      }

      /**
       * Each inject overload only delegates and drops the returned instance, because the target is
       * modified in place.
       */
      @Override
      public void inject(PackageUnpackTaskActivity activity) {
        injectPackageUnpackTaskActivity(activity);
      }

      @Override
      public void inject(PackageUnpackFragment fragment) {
        injectPackageUnpackFragment(fragment);
      }

      @Override
      public void inject(PickupPackageUnpackFragment fragment) {
        injectPickupPackageUnpackFragment(fragment);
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
      public void inject(PackageUnpackBindCellFragment fragment) {
        injectPackageUnpackBindCellFragment(fragment);
      }

      @Override
      public void inject(LoadingFailedFragment fragment) {
        injectLoadingFailedFragment(fragment);
      }
    }

    /**
     * Wires the shipping flow fragments. Every getter below builds a new presenter and a new
     * adapter per call. Nothing is cached between fragment injections except the call permission
     * provider.
     */
    private final class ShippingTaskActivityComponentImpl implements ShippingTaskActivityComponent {
      private javax.inject.Provider provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider;

      /**
       * The time formatter is passed as a provider, not resolved, so the adapter decides when to
       * read it.
       */
      private DeliveryAddressingFragmentAdapter getDeliveryAddressingFragmentAdapter() {
        return new DeliveryAddressingFragmentAdapter(
            DaggerAppComponent.getDefaultTimeFormatterProvider(DaggerAppComponent.this));
      }

      private DeliveryAddressingFragmentPresenter getDeliveryAddressingFragmentPresenter() {
        return new DeliveryAddressingFragmentPresenter(
            getDeliveryAddressingFragmentAdapter(),
            (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(),
            (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
      }

      /**
       * ImageLoader get() is called once for this adapter and again for the presenter. The two
       * share an instance only if that provider returns the same object.
       */
      private DeliveryFinishFragmentAdapter getDeliveryFinishFragmentAdapter() {
        return new DeliveryFinishFragmentAdapter(
            (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
      }

      private DeliveryFinishFragmentPresenter getDeliveryFinishFragmentPresenter() {
        return new DeliveryFinishFragmentPresenter(
            getDeliveryFinishFragmentAdapter(),
            (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(),
            (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
      }

      /**
       * The user shift goes in as a provider, matching how the fragments in this file receive it.
       */
      private DeliveryPostProcessingFragmentPresenter getDeliveryPostProcessingFragmentPresenter() {
        return new DeliveryPostProcessingFragmentPresenter(
            new DeliveryPostProcessingFragmentAdapter(),
            UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this),
            (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
      }

      private DeliveryStartFragmentAdapter getDeliveryStartFragmentAdapter() {
        return new DeliveryStartFragmentAdapter(
            (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(),
            (SettingsApiContract) DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this).get(),
            DaggerAppComponent.getDefaultTimeFormatterProvider(DaggerAppComponent.this));
      }

      /**
       * The adapter receives a resolved SettingsApiContract, while the presenter receives its
       * provider. Changing either to the other form changes when the contract is read.
       */
      private DeliveryStartFragmentPresenter getDeliveryStartFragmentPresenter() {
        return new DeliveryStartFragmentPresenter(
            getDeliveryStartFragmentAdapter(),
            DaggerAppComponent.getIAccountOf(DaggerAppComponent.this),
            (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(),
            (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get(),
            DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this),
            UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
      }

      private OrderCancellationFragmentPresenter getOrderCancellationFragmentPresenter() {
        return new OrderCancellationFragmentPresenter(
            (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get(),
            new OrderCancellationAdapter());
      }

      /**
       * Takes three formatter providers without resolving them. It is built anew for each
       * presenter, so the OrderInfo and OrderTaskInfo presenters never share one adapter.
       */
      private OrderInfoAdapter getOrderInfoAdapter() {
        return new OrderInfoAdapter(
            (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(),
            DaggerAppComponent.getFullTimeDateFormatterProvider(DaggerAppComponent.this),
            DaggerAppComponent.getDefaultTimeFormatterProvider(DaggerAppComponent.this),
            DaggerAppComponent.getMonthNamedFormatterProvider(DaggerAppComponent.this));
      }

      /**
       * SettingsApiContract is passed as a provider here. The OrderTaskInfo presenter below gets
       * it resolved with get().
       */
      private OrderInfoFragmentPresenter getOrderInfoFragmentPresenter() {
        return new OrderInfoFragmentPresenter(
            (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get(),
            getOrderInfoAdapter(),
            (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get(),
            DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this),
            DaggerAppComponent.getIAccountOf(DaggerAppComponent.this));
      }

      /**
       * The argument order differs from OrderInfoFragmentPresenter: account comes before the
       * settings contract. Keep it aligned with this constructor, not with the other presenter.
       */
      private OrderTaskInfoFragmentPresenter getOrderTaskInfoFragmentPresenter() {
        return new OrderTaskInfoFragmentPresenter(
            (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get(),
            getOrderInfoAdapter(),
            (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get(),
            DaggerAppComponent.getIAccountOf(DaggerAppComponent.this),
            (SettingsApiContract) DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this).get());
      }

      /**
       * Only the call permission provider is held at this level. Every other dependency is fetched
       * from the user or app level on each call.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final ShippingTaskActivityModule builder) {
        this.provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider = dagger.internal.SingleCheck.provider(PermissionModule_ProvideCallPhonePermission$darkstore_v5_17_0_b7143_releaseFactory.create(UserComponentImpl.getPermissionModule(UserComponentImpl.this)));
      }

      /**
       * ImageLoader reaches this fragment twice, once inside the presenter and once directly, each
       * through its own get().
       */
      private DeliveryAddressingFragment injectDeliveryAddressingFragment(
          DeliveryAddressingFragment instance) {
        DeliveryAddressingFragment_MembersInjector.injectPresenter(instance, getDeliveryAddressingFragmentPresenter());
        DeliveryAddressingFragment_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
        DeliveryAddressingFragment_MembersInjector.injectImageLoader(instance, (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
        return instance;
      }

      private DeliveryFinishFragment injectDeliveryFinishFragment(DeliveryFinishFragment instance) {
        DeliveryFinishFragment_MembersInjector.injectPresenter(instance, getDeliveryFinishFragmentPresenter());
        DeliveryFinishFragment_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
        return instance;
      }

      private DeliveryPostProcessingFragment injectDeliveryPostProcessingFragment(
          DeliveryPostProcessingFragment instance) {
        DeliveryPostProcessingFragment_MembersInjector.injectPresenter(instance, getDeliveryPostProcessingFragmentPresenter());
        DeliveryPostProcessingFragment_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
        return instance;
      }

      /**
       * Same pattern as the addressing fragment: the presenter plus a directly injected
       * ImageLoader and Analytics.
       */
      private DeliveryStartFragment injectDeliveryStartFragment(DeliveryStartFragment instance) {
        DeliveryStartFragment_MembersInjector.injectPresenter(instance, getDeliveryStartFragmentPresenter());
        DeliveryStartFragment_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
        DeliveryStartFragment_MembersInjector.injectImageLoader(instance, (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
        return instance;
      }

      /**
       * Same wiring as injectLoadingFailedFragment in PackageUnpackTaskActivityComponentImpl. If
       * the fragment's dependencies change, update both.
       */
      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
        LoadingFailedFragment_MembersInjector.injectAccount(instance, DaggerAppComponent.getIAccountOf(DaggerAppComponent.this));
        LoadingFailedFragment_MembersInjector.injectUserShift(instance, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
        return instance;
      }

      private OrderCancellationFragment injectOrderCancellationFragment(
          OrderCancellationFragment instance) {
        OrderCancellationFragment_MembersInjector.injectPresenter(instance, getOrderCancellationFragmentPresenter());
        OrderCancellationFragment_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
        return instance;
      }

      /**
       * Matches the OrderInfoFragment injection in the package unpack component. The two must stay
       * in step, since the same fragment type is injected through both components.
       */
      private OrderInfoFragment injectOrderInfoFragment(OrderInfoFragment instance) {
        OrderInfoFragment_MembersInjector.injectPresenter(instance, getOrderInfoFragmentPresenter());
        OrderInfoFragment_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
        return instance;
      }

      /**
       * Only the presenter is injected. Settings reach this fragment solely through
       * getOrderTaskInfoFragmentPresenter.
       */
      private OrderTaskInfoFragment injectOrderTaskInfoFragment(OrderTaskInfoFragment instance) {
        OrderTaskInfoFragment_MembersInjector.injectPresenter(instance, getOrderTaskInfoFragmentPresenter());
        return instance;
      }
    }
  }
}
