package ru.calvotor.darkstore.app.di.component;
import javax.inject.Provider;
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
import ru.calvotor.darkstore.featureorder.di.component.DeliveryTaskActivityComponent;
import ru.calvotor.darkstore.featureorder.di.component.UnpackTaskActivityComponent;
import ru.calvotor.darkstore.featureorder.di.module.DeliveryTaskActivityModule;
import ru.calvotor.darkstore.featureorder.di.module.UnpackTaskActivityModule;
import ru.calvotor.darkstore.featureorder.domain.usecase.unpack.PostOrderUnpickingPackageChangeCellNumberUseCase_Factory;
import ru.calvotor.darkstore.featureorder.domain.usecase.unpack.PostOrderUnpickingPackageResetUseCase_Factory;
import ru.calvotor.darkstore.featureorder.presentation.activity.UnpackTaskActivity;
import ru.calvotor.darkstore.featureorder.presentation.activity.UnpackTaskActivity_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryAddressingFragmentAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryConfirmationFragmentAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryFinishFragmentAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryPickupCourierPackFragmentAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryPostProcessingFragmentAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryStartFragmentAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryTypeFragmentAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.EditOrderAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderCancellationAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderInfoAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.PackageUnpackBindCellAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.UnpackBoxingFragmentAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.UnpackProductsFragmentAdapter;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.PackageUnpackBindCellFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.PackageUnpackBindCellFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.UnpackBoxingFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.UnpackBoxingFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.UnpackProductsFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.UnpackProductsFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.presenter.DeliveryAddressingFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.DeliveryConfirmationFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.DeliveryFinishFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.DeliveryPickupCourierPackFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.DeliveryPostProcessingFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.DeliveryStartFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.DeliveryTypeFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.EditOrderFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.OrderCancellationFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.OrderInfoFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.OrderTaskInfoFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.UnpackBoxingFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.UnpackProductsFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.UnpackingCellBindViewModel_Factory;

/**
 * Root of the component tree. The user component and the per-activity components are nested inner
 * classes, so each one can reach the bindings of its enclosing instance through
 * DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Holds the user-level bindings, such as the order data source, the permission module, the image
   * loader and the user shift. It can only be created inside a DaggerAppComponent instance, and
   * the activity components nested in it can only be created inside a UserComponentImpl.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Injects the unpack-task activity and its fragments. App-wide dependencies come from
     * DaggerAppComponent.this and user-level ones from UserComponentImpl.this, so two components
     * under different user components never share user-level objects.
     */
    private final class UnpackTaskActivityComponentImpl
        implements UnpackTaskActivityComponent {
      /**
       * These fields are null until initialize runs. The constructor calls it first, so every
       * inject method can rely on them being set.
       */
      private Provider postOrderUnpickingPackageChangeCellNumberUseCaseProvider;

      private Provider postOrderUnpickingPackageResetUseCaseProvider;

      private Provider unpackingCellBindViewModelProvider;

      private Provider provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider;

      private UnpackTaskActivityComponentImpl(UnpackTaskActivityModule unpackTaskActivityModuleParam) {

        initialize(unpackTaskActivityModuleParam);
      }

      /**
       * Order matters here. The view-model provider reads the two use-case provider fields when it
       * is created, so it must be assigned after both of them. Moving it up would hand null to
       * UnpackingCellBindViewModel_Factory.create.
       */
      private void initialize(final UnpackTaskActivityModule unpackTaskActivityModuleParam) {
        // Both use cases are built from the same three inputs: the user's order data source, the
        // error interceptor and analytics.
        this.postOrderUnpickingPackageChangeCellNumberUseCaseProvider =
            PostOrderUnpickingPackageChangeCellNumberUseCase_Factory.create(
                UserComponentImpl.getProvideOrderDataSourceProvider(UserComponentImpl.this),
                DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this),
                DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.postOrderUnpickingPackageResetUseCaseProvider =
            PostOrderUnpickingPackageResetUseCase_Factory.create(
                UserComponentImpl.getProvideOrderDataSourceProvider(UserComponentImpl.this),
                DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this),
                DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // The view-model factory gets the use-case providers themselves, not resolved use cases.
        // The use cases are therefore requested from the providers rather than fixed once at this
        // point.
        this.unpackingCellBindViewModelProvider =
            UnpackingCellBindViewModel_Factory.create(
                postOrderUnpickingPackageChangeCellNumberUseCaseProvider,
                postOrderUnpickingPackageResetUseCaseProvider);
        // The permission provider is created per activity component from the enclosing user
        // component's PermissionModule. The delivery-task component builds its own provider the
        // same way, so the two components never share one provider field.
        this.provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider =
            dagger.internal.SingleCheck.provider(
                PermissionModule_ProvideCallPhonePermission$darkstore_v5_17_0_b7143_releaseFactory.create(
                    UserComponentImpl.getPermissionModule(UserComponentImpl.this)));
      }

      /**
       * Builds a new presenter, with a new adapter, on every call. Each injected fragment
       * therefore gets its own presenter. The settings contract is passed as a provider here,
       * while OrderTaskInfoFragmentPresenter receives the resolved value.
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
       * The presenter and the settings data source are set on separate fields, and each setter
       * resolves its own dependencies. The instance is returned only for chaining; the inject
       * methods ignore it.
       */
      private OrderInfoFragment injectOrderInfoFragment(OrderInfoFragment instance) {
        OrderInfoFragment_MembersInjector.injectPresenter(instance, getOrderInfoFragmentPresenter());
        OrderInfoFragment_MembersInjector.injectSettingsDataSource(
            instance, (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
        return instance;
      }

      /**
       * Same inputs as the order-info presenter, but the settings contract is resolved with get()
       * before construction instead of being passed as a provider.
       */
      private OrderTaskInfoFragmentPresenter getOrderTaskInfoFragmentPresenter() {
        return new OrderTaskInfoFragmentPresenter(
            (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get(),
            getOrderInfoAdapter(),
            (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get(),
            DaggerAppComponent.getIAccountOf(DaggerAppComponent.this),
            (SettingsApiContract) DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this).get());
      }

      private OrderTaskInfoFragment injectOrderTaskInfoFragment(OrderTaskInfoFragment instance) {
        OrderTaskInfoFragment_MembersInjector.injectPresenter(
            instance, getOrderTaskInfoFragmentPresenter());
        return instance;
      }

      /**
       * Every get() call below resolves the image loader through the user component's provider.
       * Whether the adapter and the presenter end up with the same loader instance depends on how
       * that provider is scoped.
       */
      private UnpackBoxingFragmentAdapter getUnpackBoxingFragmentAdapter() {
        return new UnpackBoxingFragmentAdapter(
            (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
      }

      /**
       * A fresh adapter is built for each presenter, so fragments never share adapter state.
       */
      private UnpackBoxingFragmentPresenter getUnpackBoxingFragmentPresenter() {
        return new UnpackBoxingFragmentPresenter(
            getUnpackBoxingFragmentAdapter(),
            (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(),
            (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
      }

      /**
       * Analytics is resolved separately for the presenter and for the fragment field.
       */
      private UnpackBoxingFragment injectUnpackBoxingFragment(UnpackBoxingFragment instance) {
        UnpackBoxingFragment_MembersInjector.injectPresenter(
            instance, getUnpackBoxingFragmentPresenter());
        UnpackBoxingFragment_MembersInjector.injectAnalytics(
            instance, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
        return instance;
      }

      private UnpackProductsFragmentAdapter getUnpackProductsFragmentAdapter() {
        return new UnpackProductsFragmentAdapter(
            (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
      }

      /**
       * Mirrors the boxing presenter: a new adapter, the image loader and analytics.
       */
      private UnpackProductsFragmentPresenter getUnpackProductsFragmentPresenter() {
        return new UnpackProductsFragmentPresenter(
            getUnpackProductsFragmentAdapter(),
            (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(),
            (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
      }

      private UnpackProductsFragment injectUnpackProductsFragment(UnpackProductsFragment instance) {
        UnpackProductsFragment_MembersInjector.injectPresenter(
            instance, getUnpackProductsFragmentPresenter());
        UnpackProductsFragment_MembersInjector.injectAnalytics(
            instance, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
        return instance;
      }

      /**
       * The bind-cell adapter has no dependencies, so it is constructed directly. Each injection
       * creates a new adapter.
       */
      private PackageUnpackBindCellFragment injectPackageUnpackBindCellFragment(
          PackageUnpackBindCellFragment instance) {
        PackageUnpackBindCellFragment_MembersInjector.injectViewModelFactory(
            instance, getViewModelFactory());
        // The fragment gets its view model through the factory, not as a direct injection. The
        // view model is then created through the map-backed ViewModelFactory.
        PackageUnpackBindCellFragment_MembersInjector.injectFragmentAdapter(
            instance, new PackageUnpackBindCellAdapter());
        PackageUnpackBindCellFragment_MembersInjector.injectMediaPlayer(
            instance, DaggerAppComponent.getSoundManagerOf(DaggerAppComponent.this));
        return instance;
      }

      /**
       * The user shift is passed as a provider, so the fragment resolves the shift itself rather
       * than receiving a value fixed at injection time.
       */
      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(
            instance, (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
        LoadingFailedFragment_MembersInjector.injectAccount(
            instance, DaggerAppComponent.getIAccountOf(DaggerAppComponent.this));
        LoadingFailedFragment_MembersInjector.injectUserShift(
            instance, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
        return instance;
      }

      /**
       * A new factory is built on every call from the map of view-model class to provider. The
       * activity and each fragment therefore get distinct factory instances that share the same
       * providers.
       */
      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * Sets every member of the activity. The call permission comes from the provider built in
       * initialize, so this must not run before the constructor has finished.
       */
      private UnpackTaskActivity injectUnpackTaskActivity(UnpackTaskActivity instance) {
        UnpackTaskActivity_MembersInjector.injectViewModelFactory(
            instance, getViewModelFactory());
        UnpackTaskActivity_MembersInjector.injectSettingsDataSource(
            instance, (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
        UnpackTaskActivity_MembersInjector.injectAccount(
            instance, DaggerAppComponent.getIAccountOf(DaggerAppComponent.this));
        UnpackTaskActivity_MembersInjector.injectUserShift(
            instance, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
        UnpackTaskActivity_MembersInjector.injectAnalytics(
            instance, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
        UnpackTaskActivity_MembersInjector.injectImageLoader(
            instance, (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
        UnpackTaskActivity_MembersInjector.injectNotificationHelper(
            instance, (NotificationHelper) DaggerAppComponent.getNotificationHelperProvider(DaggerAppComponent.this).get());
        UnpackTaskActivity_MembersInjector.injectPreferences(
            instance, (PreferencesStorage) DaggerAppComponent.getPreferencesProvider(DaggerAppComponent.this).get());
        UnpackTaskActivity_MembersInjector.injectAppMediator(
            instance, (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
        // The get() result is untyped, so the cast to Permission is needed to match the injector's
        // parameter.
        UnpackTaskActivity_MembersInjector.injectCallPermission(
            instance, (Permission) provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider.get());
        UnpackTaskActivity_MembersInjector.injectMediaPlayer(
            instance, DaggerAppComponent.getSoundManagerOf(DaggerAppComponent.this));
        return instance;
      }

      /**
       * The public inject entry points only delegate. The return values of the inject helpers are
       * discarded here.
       */
      @Override
      public void inject(OrderInfoFragment orderInfoFragment) {
        injectOrderInfoFragment(orderInfoFragment);
      }

      @Override
      public void inject(OrderTaskInfoFragment orderTaskInfoFragment) {
        injectOrderTaskInfoFragment(orderTaskInfoFragment);
      }

      @Override
      public void inject(UnpackProductsFragment unpackProductsFragment) {
        injectUnpackProductsFragment(unpackProductsFragment);
      }

      @Override
      public void inject(UnpackBoxingFragment unpackBoxingFragment) {
        injectUnpackBoxingFragment(unpackBoxingFragment);
      }

      @Override
      public void inject(PackageUnpackBindCellFragment packageUnpackBindCellFragment) {
        injectPackageUnpackBindCellFragment(packageUnpackBindCellFragment);
      }

      @Override
      public void inject(LoadingFailedFragment loadingFailedFragment) {
        injectLoadingFailedFragment(loadingFailedFragment);
      }

      @Override
      public void inject(UnpackTaskActivity unpackTaskActivity) {
        injectUnpackTaskActivity(unpackTaskActivity);
      }
    }

    /**
     * Injects the delivery-task flow. Like the unpack component, it draws app-wide bindings from
     * DaggerAppComponent.this and user-level bindings from UserComponentImpl.this.
     */
    private final class DeliveryTaskActivityComponentImpl
        implements DeliveryTaskActivityComponent {
      /**
       * Stays null until initialize has run, so nothing may read it before then.
       */
      private Provider provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider;

      /**
       * The permission provider is built from the user component's PermissionModule, as in the
       * unpack component.
       */
      private void initialize(final DeliveryTaskActivityModule deliveryTaskActivityModuleParam) {
        this.provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider =
            dagger.internal.SingleCheck.provider(
                PermissionModule_ProvideCallPhonePermission$darkstore_v5_17_0_b7143_releaseFactory.create(
                    UserComponentImpl.getPermissionModule(UserComponentImpl.this)));
      }

      private DeliveryTypeFragmentPresenter getDeliveryTypeFragmentPresenter() {
        return new DeliveryTypeFragmentPresenter(
            (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get(),
            new DeliveryTypeFragmentAdapter());
      }

      /**
       * Passes the default time formatter as a provider, so the adapter resolves the formatter
       * itself.
       */
      private DeliveryStartFragmentAdapter getDeliveryStartFragmentAdapter() {
        return new DeliveryStartFragmentAdapter(
            (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(),
            (SettingsApiContract) DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this).get(),
            DaggerAppComponent.getDefaultTimeFormatterProvider(DaggerAppComponent.this));
      }

      /**
       * Receives the settings contract and the user shift as providers. The account is taken as a
       * value at construction time.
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

      /**
       * Adapters with no dependencies are constructed directly with new, one per presenter.
       */
      private DeliveryPostProcessingFragmentPresenter getDeliveryPostProcessingFragmentPresenter() {
        return new DeliveryPostProcessingFragmentPresenter(
            new DeliveryPostProcessingFragmentAdapter(),
            UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this),
            (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
      }

      private DeliveryPickupCourierPackFragmentPresenter
          getDeliveryPickupCourierPackFragmentPresenter() {
        return new DeliveryPickupCourierPackFragmentPresenter(
            new DeliveryPickupCourierPackFragmentAdapter(),
            (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(),
            (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
      }

      /**
       * The adapter is built from its own method because it needs the time-formatter provider.
       */
      private DeliveryAddressingFragmentPresenter getDeliveryAddressingFragmentPresenter() {
        return new DeliveryAddressingFragmentPresenter(
            getDeliveryAddressingFragmentAdapter(),
            (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(),
            (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
      }

      private DeliveryAddressingFragmentAdapter getDeliveryAddressingFragmentAdapter() {
        return new DeliveryAddressingFragmentAdapter(
            DaggerAppComponent.getDefaultTimeFormatterProvider(DaggerAppComponent.this));
      }

      private DeliveryConfirmationFragmentPresenter getDeliveryConfirmationFragmentPresenter() {
        return new DeliveryConfirmationFragmentPresenter(
            new DeliveryConfirmationFragmentAdapter(),
            (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(),
            (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
      }

      private DeliveryFinishFragmentPresenter getDeliveryFinishFragmentPresenter() {
        return new DeliveryFinishFragmentPresenter(
            getDeliveryFinishFragmentAdapter(),
            (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(),
            (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
      }

      private DeliveryFinishFragmentAdapter getDeliveryFinishFragmentAdapter() {
        return new DeliveryFinishFragmentAdapter(
            (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
      }

      private OrderCancellationFragmentPresenter getOrderCancellationFragmentPresenter() {
        return new OrderCancellationFragmentPresenter(
            (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get(),
            new OrderCancellationAdapter());
      }

      /**
       * Receives three formatter providers: full date-time, default time and month-named. It is
       * rebuilt on every call, so each presenter holds its own adapter.
       */
      private OrderInfoAdapter getOrderInfoAdapter() {
        return new OrderInfoAdapter(
            (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(),
            DaggerAppComponent.getFullTimeDateFormatterProvider(DaggerAppComponent.this),
            DaggerAppComponent.getDefaultTimeFormatterProvider(DaggerAppComponent.this),
            DaggerAppComponent.getMonthNamedFormatterProvider(DaggerAppComponent.this));
      }

      /**
       * Same wiring as in the unpack component: the settings contract is passed as a provider.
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
       * Same wiring as in the unpack component: the settings contract is resolved before
       * construction.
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
       * Receives the resolved settings contract, not its provider.
       */
      private EditOrderAdapter getEditOrderAdapter() {
        return new EditOrderAdapter(
            (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(),
            (SettingsApiContract) DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this).get());
      }

      private EditOrderFragmentPresenter getEditOrderFragmentPresenter() {
        return new EditOrderFragmentPresenter(
            getEditOrderAdapter(),
            (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(),
            (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
      }
    }
  }
}
