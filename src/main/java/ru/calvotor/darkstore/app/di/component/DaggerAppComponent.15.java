package ru.calvotor.darkstore.app.di.component;

import ru.calvotor.darkstore.app.di.module.PermissionModule_ProvideCallPhonePermission$darkstore_v5_17_0_b7143_releaseFactory;
import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.common.interfaces.LocalNotificationHelper;
import ru.calvotor.darkstore.common.interfaces.NotificationHelper;
import ru.calvotor.darkstore.common.interfaces.account.AccountChangedListener;
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;
import ru.calvotor.darkstore.common.interfaces.shift.UserShiftListener;
import ru.calvotor.darkstore.common.utils.Permission;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.di.component.HubPickingActivityComponent;
import ru.calvotor.darkstore.featureorder.di.module.HubPickingActivityModule;
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.GetPartnersUseCase;
import ru.calvotor.darkstore.featureorder.presentation.activity.HubPickingTaskActivity;
import ru.calvotor.darkstore.featureorder.presentation.activity.HubPickingTaskActivity_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.adapter.EditOrderAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.HubPickingBagFragmentAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.HubPickingBoxingFragmentAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderCancellationAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderInfoAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.PickingFragmentAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.PickingOversizedFragmentAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.PickingSkipMarkReasonsAdapter;
import ru.calvotor.darkstore.featureorder.presentation.fragment.HubPickingBagFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.HubPickingBagFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.HubPickingBoxingFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.HubPickingBoxingFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderCancellationFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderCancellationFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderEditFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderEditFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingOversizedFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.PickingOversizedFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.presenter.EditOrderFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.HubPickingBagFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.HubPickingBoxingFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.OrderCancellationFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.OrderInfoFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.OrderTaskInfoFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.PickingOversizedFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.PickingProductsFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.PickingSkipMarkReasonsFragmentPresenter;
import ru.calvotor.darkstore.featureshift.di.component.UserShiftFragmentComponent;
import ru.calvotor.darkstore.featureshift.di.module.UserShiftFragmentModule;
import ru.calvotor.darkstore.featureshift.presentation.fragment.NotificationSettingsFragment;
import ru.calvotor.darkstore.featureshift.presentation.fragment.NotificationSettingsFragment_MembersInjector;
import ru.calvotor.darkstore.featureshift.presentation.fragment.PhoneReplacementFragment;
import ru.calvotor.darkstore.featureshift.presentation.fragment.PhoneReplacementFragment_MembersInjector;
import ru.calvotor.darkstore.featureshift.presentation.fragment.PhoneSettingsFragment;
import ru.calvotor.darkstore.featureshift.presentation.fragment.PhoneSettingsFragment_MembersInjector;
import ru.calvotor.darkstore.featureshift.presentation.fragment.RoleListFragment;
import ru.calvotor.darkstore.featureshift.presentation.fragment.RoleListFragment_MembersInjector;
import ru.calvotor.darkstore.featureshift.presentation.fragment.TransportListFragment;
import ru.calvotor.darkstore.featureshift.presentation.fragment.TransportListFragment_MembersInjector;
import ru.calvotor.darkstore.featureshift.presentation.fragment.UserShiftFragment;
import ru.calvotor.darkstore.featureshift.presentation.fragment.UserShiftFragment_MembersInjector;
import ru.calvotor.darkstore.featureshift.presentation.fragment.WarehouseListFragment;
import ru.calvotor.darkstore.featureshift.presentation.fragment.WarehouseListFragment_MembersInjector;

/**
 * The nested components are inner classes. Each one holds a reference to its enclosing instance
 * and reaches app-wide bindings through DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Lives inside one DaggerAppComponent. The screen components below read user-level bindings
     * through UserComponentImpl.this and app-level ones through DaggerAppComponent.this.
     */
    private final class UserComponentImpl implements UserComponent {

        /**
         * Serves the shift screens. Every member it sets is read from one of the two enclosing
         * components.
         */
        private final class UserShiftFragmentComponentImpl implements UserShiftFragmentComponent {
            private final UserShiftFragmentModule userShiftFragmentModule;

            private NotificationSettingsFragment injectNotificationSettingsFragment(NotificationSettingsFragment fragment) {
                // The cast fixes the type of what get() returns. A binding of another type fails
                // with ClassCastException during injection, not when the code is built.
                NotificationSettingsFragment_MembersInjector.injectAnalytics(fragment,
                        (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
                NotificationSettingsFragment_MembersInjector.injectPreference(fragment,
                        (PreferencesStorage) DaggerAppComponent.getPreferencesStorageProvider(DaggerAppComponent.this).get());
                NotificationSettingsFragment_MembersInjector.injectApplicationId(fragment, getString());
                // The view model factory comes from the user component, shared by every screen in
                // this component.
                NotificationSettingsFragment_MembersInjector.injectViewModelFactory(fragment,
                        UserComponentImpl.getViewModelFactoryOf(UserComponentImpl.this));
                return fragment;
            }

            private PhoneReplacementFragment injectPhoneReplacementFragment(PhoneReplacementFragment fragment) {
                PhoneReplacementFragment_MembersInjector.injectViewModelFactory(fragment,
                        UserComponentImpl.getViewModelFactoryOf(UserComponentImpl.this));
                return fragment;
            }

            private PhoneSettingsFragment injectPhoneSettingsFragment(PhoneSettingsFragment fragment) {
                PhoneSettingsFragment_MembersInjector.injectViewModelFactory(fragment,
                        UserComponentImpl.getViewModelFactoryOf(UserComponentImpl.this));
                return fragment;
            }

            private RoleListFragment injectRoleListFragment(RoleListFragment fragment) {
                RoleListFragment_MembersInjector.injectViewModelFactory(fragment,
                        UserComponentImpl.getViewModelFactoryOf(UserComponentImpl.this));
                return fragment;
            }

            private TransportListFragment injectTransportListFragment(TransportListFragment fragment) {
                TransportListFragment_MembersInjector.injectViewModelFactory(fragment,
                        UserComponentImpl.getViewModelFactoryOf(UserComponentImpl.this));
                return fragment;
            }

            private UserShiftFragment injectUserShiftFragment(UserShiftFragment fragment) {
                UserShiftFragment_MembersInjector.injectAccountChangedListener(fragment,
                        (AccountChangedListener) DaggerAppComponent.getAccountChangedListenerProvider(DaggerAppComponent.this).get());
                UserShiftFragment_MembersInjector.injectShiftListener(fragment,
                        (UserShiftListener) DaggerAppComponent.getUserShiftListenerProvider(DaggerAppComponent.this).get());
                UserShiftFragment_MembersInjector.injectLocalNotificationHelper(fragment,
                        (LocalNotificationHelper) DaggerAppComponent.getLocalNotificationHelperProvider(DaggerAppComponent.this).get());
                // The date formatter is handed over as its provider, and the fragment does the
                // lookup. The services above are resolved once, at injection.
                UserShiftFragment_MembersInjector.injectFormatter(fragment,
                        DaggerAppComponent.getDateFormatterProvider(DaggerAppComponent.this));
                UserShiftFragment_MembersInjector.injectViewModelFactory(fragment,
                        UserComponentImpl.getViewModelFactoryOf(UserComponentImpl.this));
                return fragment;
            }

            private WarehouseListFragment injectWarehouseListFragment(WarehouseListFragment fragment) {
                WarehouseListFragment_MembersInjector.injectViewModelFactory(fragment,
                        UserComponentImpl.getViewModelFactoryOf(UserComponentImpl.this));
                return fragment;
            }

            /**
             * Each override delegates to a private method that fills the fields in place. The
             * returned instance is dropped because the caller already holds it.
             */
            @Override
            public void inject(UserShiftFragment fragment) {
                injectUserShiftFragment(fragment);
            }

            private UserShiftFragmentComponentImpl(UserShiftFragmentModule userShiftFragmentModule) {
                this.userShiftFragmentModule = userShiftFragmentModule;
            }

            @Override
            public void inject(NotificationSettingsFragment fragment) {
                injectNotificationSettingsFragment(fragment);
            }

            @Override
            public void inject(WarehouseListFragment fragment) {
                injectWarehouseListFragment(fragment);
            }

            @Override
            public void inject(TransportListFragment fragment) {
                injectTransportListFragment(fragment);
            }

            @Override
            public void inject(RoleListFragment fragment) {
                injectRoleListFragment(fragment);
            }

            @Override
            public void inject(PhoneSettingsFragment fragment) {
                injectPhoneSettingsFragment(fragment);
            }

            @Override
            public void inject(PhoneReplacementFragment fragment) {
                injectPhoneReplacementFragment(fragment);
            }
        }

        /**
         * Serves the hub picking activity and its fragments, including LoadingFailedFragment from
         * the network feature. No presenter or adapter is cached here; every getter builds new
         * objects on each call.
         */
        private final class HubPickingActivityComponentImpl implements HubPickingActivityComponent {
            /**
             * Only initialize assigns this field. Until it runs the field is null, and the get()
             * in injectHubPickingTaskActivity throws NullPointerException. Each activity component
             * has one such field, so every activity injected through it reads the permission
             * through that one field.
             */
            private javax.inject.Provider provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider;

            /**
             * A new adapter on every call. The image loader comes from the user component, the
             * settings contract from the app component.
             */
            private EditOrderAdapter getEditOrderAdapter() {
                return new EditOrderAdapter((ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(),
                        (SettingsApiContract) DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this).get());
            }

            /**
             * The adapter and the presenter each request the image loader separately. Whether they
             * get one instance depends on how that binding is scoped.
             */
            private EditOrderFragmentPresenter getEditOrderFragmentPresenter() {
                return new EditOrderFragmentPresenter(getEditOrderAdapter(),
                        (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(),
                        (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
            }

            /**
             * Built fresh for each picking products presenter. The order data source comes from
             * the user component; analytics and the error interceptor come from the app component.
             */
            private GetPartnersUseCase getGetPartnersUseCase() {
                return new GetPartnersUseCase((Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get(),
                        (ErrorInterceptor) DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this).get(),
                        UserComponentImpl.getOrderDataSourceOf(UserComponentImpl.this));
            }

            private HubPickingBagFragmentPresenter getHubPickingBagFragmentPresenter() {
                // HubPickingBagFragmentAdapter takes no dependencies, so it is created inline with
                // new rather than through a getter.
                return new HubPickingBagFragmentPresenter(new HubPickingBagFragmentAdapter(),
                        (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(),
                        (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
            }

            private HubPickingBoxingFragmentAdapter getHubPickingBoxingFragmentAdapter() {
                return new HubPickingBoxingFragmentAdapter((ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this)
                        .get());
            }

            private HubPickingBoxingFragmentPresenter getHubPickingBoxingFragmentPresenter() {
                return new HubPickingBoxingFragmentPresenter(getHubPickingBoxingFragmentAdapter(),
                        (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(),
                        (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
            }

            /**
             * The adapter is created inline and owned by this presenter alone.
             */
            private OrderCancellationFragmentPresenter getOrderCancellationFragmentPresenter() {
                return new OrderCancellationFragmentPresenter((Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this)
                        .get(), new OrderCancellationAdapter());
            }

            /**
             * The three formatters are passed as providers, not values, so the adapter decides
             * when to obtain each one.
             */
            private OrderInfoAdapter getOrderInfoAdapter() {
                return new OrderInfoAdapter((ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(),
                        DaggerAppComponent.getTimeFormatterProvider(DaggerAppComponent.this),
                        DaggerAppComponent.getDateFormatterProvider(DaggerAppComponent.this),
                        DaggerAppComponent.getMonthNamedFormatterProvider(DaggerAppComponent.this));
            }

            private OrderInfoFragmentPresenter getOrderInfoFragmentPresenter() {
                // The settings API contract goes in as its provider here.
                // OrderTaskInfoFragmentPresenter gets the resolved value instead, so the two
                // argument forms are not interchangeable between these constructors.
                return new OrderInfoFragmentPresenter((Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get(),
                        getOrderInfoAdapter(), (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get(),
                        DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this), DaggerAppComponent.getAccount(DaggerAppComponent.this));
            }

            /**
             * getOrderInfoAdapter runs again here, so this presenter never shares an adapter
             * instance with OrderInfoFragmentPresenter.
             */
            private OrderTaskInfoFragmentPresenter getOrderTaskInfoFragmentPresenter() {
                return new OrderTaskInfoFragmentPresenter((Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this)
                        .get(), getOrderInfoAdapter(),
                        (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get(),
                        DaggerAppComponent.getAccount(DaggerAppComponent.this),
                        (SettingsApiContract) DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this).get());
            }

            private PickingFragmentAdapter getPickingFragmentAdapter() {
                return new PickingFragmentAdapter((ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(),
                        (SettingsApiContract) DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this).get());
            }

            private PickingOversizedFragmentAdapter getPickingOversizedFragmentAdapter() {
                return new PickingOversizedFragmentAdapter((ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this)
                        .get());
            }

            /**
             * Analytics and the image loader are resolved now, while the user shift is passed as a
             * provider for the presenter to resolve later.
             */
            private PickingOversizedFragmentPresenter getPickingOversizedFragmentPresenter() {
                return new PickingOversizedFragmentPresenter(getPickingOversizedFragmentAdapter(),
                        (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(),
                        (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get(),
                        UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
            }

            /**
             * This presenter gets the user shift as whatever getUserShiftOf returns at
             * construction time. The oversized presenter gets the shift provider instead, so it
             * can resolve the shift later.
             */
            private PickingProductsFragmentPresenter getPickingProductsFragmentPresenter() {
                return new PickingProductsFragmentPresenter(getPickingFragmentAdapter(),
                        (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(),
                        (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get(),
                        (AccountStorage) DaggerAppComponent.getAccountStorageProvider(DaggerAppComponent.this).get(),
                        (SettingsApiContract) DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this).get(),
                        getGetPartnersUseCase(), UserComponentImpl.getUserShiftOf(UserComponentImpl.this));
            }

            /**
             * The reasons adapter takes no dependencies and is created fresh for each presenter.
             */
            private PickingSkipMarkReasonsFragmentPresenter getPickingSkipMarkReasonsFragmentPresenter() {
                return new PickingSkipMarkReasonsFragmentPresenter((Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this)
                        .get(), new PickingSkipMarkReasonsAdapter());
            }

            private void initialize(HubPickingActivityModule module) {
                // The permission factory is built from the module the user component holds, not
                // from the HubPickingActivityModule argument.
                provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider = dagger.internal.SingleCheck.provider(PermissionModule_ProvideCallPhonePermission$darkstore_v5_17_0_b7143_releaseFactory.create(UserComponentImpl.getPermissionModule(UserComponentImpl.this)));
            }

            private HubPickingBagFragment injectHubPickingBagFragment(HubPickingBagFragment fragment) {
                // Each call builds a new presenter and a new adapter. Injecting the same fragment
                // twice hands it a second presenter, not the first one again.
                HubPickingBagFragment_MembersInjector.injectPresenter(fragment, getHubPickingBagFragmentPresenter());
                HubPickingBagFragment_MembersInjector.injectViewModelFactory(fragment,
                        UserComponentImpl.getViewModelFactoryOf(UserComponentImpl.this));
                return fragment;
            }

            private HubPickingBoxingFragment injectHubPickingBoxingFragment(HubPickingBoxingFragment fragment) {
                HubPickingBoxingFragment_MembersInjector.injectPresenter(fragment,
                        getHubPickingBoxingFragmentPresenter());
                // The shift goes in as a provider, so the fragment resolves it when it uses it,
                // not at injection time.
                HubPickingBoxingFragment_MembersInjector.injectUserShift(fragment,
                        UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
                HubPickingBoxingFragment_MembersInjector.injectAnalytics(fragment,
                        (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
                return fragment;
            }

            /**
             * Twelve members are set on the activity. The call permission comes from this
             * component; the rest come from the user and app components.
             */
            private HubPickingTaskActivity injectHubPickingTaskActivity(HubPickingTaskActivity activity) {
                HubPickingTaskActivity_MembersInjector.injectViewModelFactory(activity,
                        UserComponentImpl.getViewModelFactoryOf(UserComponentImpl.this));
                HubPickingTaskActivity_MembersInjector.injectSettingsDataSource(activity,
                        (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
                HubPickingTaskActivity_MembersInjector.injectAccount(activity,
                        DaggerAppComponent.getAccount(DaggerAppComponent.this));
                HubPickingTaskActivity_MembersInjector.injectUserShift(activity,
                        UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
                HubPickingTaskActivity_MembersInjector.injectAnalytics(activity,
                        (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
                HubPickingTaskActivity_MembersInjector.injectImageLoader(activity,
                        (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
                HubPickingTaskActivity_MembersInjector.injectNotificationHelper(activity,
                        (NotificationHelper) DaggerAppComponent.getNotificationHelperProvider(DaggerAppComponent.this).get());
                HubPickingTaskActivity_MembersInjector.injectPreferences(activity,
                        (PreferencesStorage) DaggerAppComponent.getPreferencesStorageProvider(DaggerAppComponent.this).get());
                // This is the only value taken from this component's own state. Every other member
                // comes from the enclosing user or app component.
                HubPickingTaskActivity_MembersInjector.injectCallPermission(activity,
                        (Permission) provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider.get());
                HubPickingTaskActivity_MembersInjector.injectDateFormatter(activity,
                        DaggerAppComponent.getDateFormatterProvider(DaggerAppComponent.this));
                HubPickingTaskActivity_MembersInjector.injectAppMediator(activity,
                        (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
                // The mediaPlayer member receives whatever getSoundManagerOf returns, resolved now
                // and not through a provider.
                HubPickingTaskActivity_MembersInjector.injectMediaPlayer(activity,
                        DaggerAppComponent.getSoundManagerOf(DaggerAppComponent.this));
                return activity;
            }

            /**
             * Needs both enclosing components to be in place: the settings source and account come
             * from the app component, the shift provider from the user component.
             */
            private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment fragment) {
                LoadingFailedFragment_MembersInjector.injectSettingsDataSource(fragment,
                        (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
                LoadingFailedFragment_MembersInjector.injectAccount(fragment,
                        DaggerAppComponent.getAccount(DaggerAppComponent.this));
                LoadingFailedFragment_MembersInjector.injectUserShift(fragment,
                        UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
                return fragment;
            }

            private OrderCancellationFragment injectOrderCancellationFragment(OrderCancellationFragment fragment) {
                OrderCancellationFragment_MembersInjector.injectPresenter(fragment,
                        getOrderCancellationFragmentPresenter());
                OrderCancellationFragment_MembersInjector.injectAnalytics(fragment,
                        (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
                return fragment;
            }

            /**
             * This fragment receives only its presenter. Everything else it uses must reach it
             * through that presenter.
             */
            private OrderEditFragment injectOrderEditFragment(OrderEditFragment fragment) {
                OrderEditFragment_MembersInjector.injectPresenter(fragment, getEditOrderFragmentPresenter());
                return fragment;
            }

            /**
             * The presenter and the fragment both receive the settings data source. Each reads it
             * through its own get() call on the same provider.
             */
            private OrderInfoFragment injectOrderInfoFragment(OrderInfoFragment fragment) {
                OrderInfoFragment_MembersInjector.injectPresenter(fragment, getOrderInfoFragmentPresenter());
                OrderInfoFragment_MembersInjector.injectSettingsDataSource(fragment,
                        (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
                return fragment;
            }

            private OrderTaskInfoFragment injectOrderTaskInfoFragment(OrderTaskInfoFragment fragment) {
                OrderTaskInfoFragment_MembersInjector.injectPresenter(fragment, getOrderTaskInfoFragmentPresenter());
                return fragment;
            }

            private PickingOversizedFragment injectPickingOversizedFragment(PickingOversizedFragment fragment) {
                PickingOversizedFragment_MembersInjector.injectPresenter(fragment,
                        getPickingOversizedFragmentPresenter());
                PickingOversizedFragment_MembersInjector.injectAnalytics(fragment,
                        (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
                return fragment;
            }
        }
    }
}
