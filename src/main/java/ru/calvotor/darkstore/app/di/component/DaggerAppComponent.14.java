package ru.calvotor.darkstore.app.di.component;

import android.content.Context;
import javax.inject.Provider;
import ru.calvotor.darkstore.app.di.module.PermissionModule_ProvideCallPhonePermission$darkstore_v5_17_0_b7143_releaseFactory;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.LocalNotificationHelper;
import ru.calvotor.darkstore.common.interfaces.NotificationHelper;
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;
import ru.calvotor.darkstore.common.utils.Permission;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.di.component.AdminTaskActivityComponent;
import ru.calvotor.darkstore.featureorder.di.component.DeliveryTaskActivityComponent;
import ru.calvotor.darkstore.featureorder.di.module.AdminTaskActivityModule;
import ru.calvotor.darkstore.featureorder.di.module.DeliveryTaskActivityModule;
import ru.calvotor.darkstore.featureorder.presentation.activity.AdminTaskActivity;
import ru.calvotor.darkstore.featureorder.presentation.activity.AdminTaskActivity_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.activity.DeliveryTaskActivity;
import ru.calvotor.darkstore.featureorder.presentation.activity.DeliveryTaskActivity_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.adapter.EditOrderAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderCancellationAdapter;
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderInfoAdapter;
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryAddressingFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryAddressingFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryConfirmationFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryConfirmationFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryFinishFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryFinishFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryPickupCourierPackFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryPickupCourierPackFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryPostProcessingFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryPostProcessingFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryStartFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryStartFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryTypeFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryTypeFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderCancellationFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderCancellationFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderEditFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderEditFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderInfoFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment;
import ru.calvotor.darkstore.featureorder.presentation.fragment.OrderTaskInfoFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.presenter.EditOrderFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.OrderCancellationFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.OrderInfoFragmentPresenter;
import ru.calvotor.darkstore.featureorder.presentation.presenter.OrderTaskInfoFragmentPresenter;
import ru.calvotor.darkstore.featureshift.di.component.UserShiftFragmentComponent;
import ru.calvotor.darkstore.featureshift.di.module.UserShiftFragmentModule;
import ru.calvotor.darkstore.featureshift.di.module.UserShiftFragmentModule_ProvideApplicationIdFactory;

/**
 * App-scope component. Nested non-static classes reach its bindings through
 * DaggerAppComponent.this, so a user or activity component cannot outlive the instance that
 * created it.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * User-scope component. The activity components below are inner classes and hold a reference
     * to one UserComponentImpl. Bindings fetched with UserComponentImpl.this come from that user
     * scope and are shared by every activity component created inside it.
     */
    private final class UserComponentImpl implements UserComponent {
        /**
         * Injects DeliveryTaskActivity and the fragments shown under it. Each inject override only
         * delegates to a private injectX method and ignores the returned instance.
         */
        private final class DeliveryTaskActivityComponentImpl implements DeliveryTaskActivityComponent {
            /**
             * Must be assigned before the first inject call. injectDeliveryTaskActivity calls
             * get() on it directly, and a null field throws NullPointerException there.
             */
            private Provider provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider;

            /**
             * Fills every injected member of the activity in a single pass. Only the call
             * permission comes from this component's own field; the rest comes from user or app
             * scope.
             */
            private DeliveryTaskActivity injectDeliveryTaskActivity(DeliveryTaskActivity instance) {
                DeliveryTaskActivity_MembersInjector.injectViewModelFactory(instance, UserComponentImpl.getViewModelFactoryOf(UserComponentImpl.this));
                // Every untyped provider's get() result is cast at the call site. If a binding's
                // type changes, the mismatch surfaces here as ClassCastException at injection
                // time, not at build time.
                DeliveryTaskActivity_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
                DeliveryTaskActivity_MembersInjector.injectAccount(instance, DaggerAppComponent.getIAccountOf(DaggerAppComponent.this));
                // The user shift comes from user scope, so an activity injected after a different
                // user component was created sees that component's shift.
                DeliveryTaskActivity_MembersInjector.injectUserShift(instance, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
                DeliveryTaskActivity_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
                DeliveryTaskActivity_MembersInjector.injectNotificationHelper(instance, (NotificationHelper) DaggerAppComponent.getNotificationHelperProvider(DaggerAppComponent.this).get());
                DeliveryTaskActivity_MembersInjector.injectLocalNotificationHelper(instance, (LocalNotificationHelper) DaggerAppComponent.getLocalNotificationHelperProvider(DaggerAppComponent.this).get());
                // Resolved from this component's own provider, not from the user component, so it
                // is tied to this activity component.
                DeliveryTaskActivity_MembersInjector.injectCallPermission(instance, (Permission) this.provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider.get());
                DeliveryTaskActivity_MembersInjector.injectTimeFormatter(instance, DaggerAppComponent.getDefaultTimeFormatterProvider(DaggerAppComponent.this));
                DeliveryTaskActivity_MembersInjector.injectAppMediator(instance, (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
                DeliveryTaskActivity_MembersInjector.injectGeoLocationHelper(instance, DaggerAppComponent.getGeoLocationHelperOf(DaggerAppComponent.this));
                DeliveryTaskActivity_MembersInjector.injectDateFormatter(instance, DaggerAppComponent.getDefaultTimeFormatterProvider(DaggerAppComponent.this));
                return instance;
            }

            /**
             * The presenter comes from this component, while the ImageLoader comes from user
             * scope. The fragment can therefore share the loader with other screens of the same
             * user.
             */
            private DeliveryAddressingFragment injectDeliveryAddressingFragment(DeliveryAddressingFragment instance) {
                DeliveryAddressingFragment_MembersInjector.injectPresenter(instance, getDeliveryAddressingFragmentPresenter());
                DeliveryAddressingFragment_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
                DeliveryAddressingFragment_MembersInjector.injectImageLoader(instance, (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
                return instance;
            }

            private DeliveryConfirmationFragment injectDeliveryConfirmationFragment(DeliveryConfirmationFragment instance) {
                DeliveryConfirmationFragment_MembersInjector.injectPresenter(instance, getDeliveryConfirmationFragmentPresenter());
                DeliveryConfirmationFragment_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
                return instance;
            }

            private DeliveryFinishFragment injectDeliveryFinishFragment(DeliveryFinishFragment instance) {
                DeliveryFinishFragment_MembersInjector.injectPresenter(instance, getDeliveryFinishFragmentPresenter());
                DeliveryFinishFragment_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
                return instance;
            }

            /**
             * This fragment receives only its presenter. Unlike its sibling fragments, it gets no
             * Analytics.
             */
            private DeliveryPickupCourierPackFragment injectDeliveryPickupCourierPackFragment(DeliveryPickupCourierPackFragment instance) {
                DeliveryPickupCourierPackFragment_MembersInjector.injectPresenter(instance, getDeliveryPickupCourierPackFragmentPresenter());
                return instance;
            }

            private DeliveryPostProcessingFragment injectDeliveryPostProcessingFragment(DeliveryPostProcessingFragment instance) {
                DeliveryPostProcessingFragment_MembersInjector.injectPresenter(instance, getDeliveryPostProcessingFragmentPresenter());
                DeliveryPostProcessingFragment_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
                return instance;
            }

            private DeliveryStartFragment injectDeliveryStartFragment(DeliveryStartFragment instance) {
                DeliveryStartFragment_MembersInjector.injectPresenter(instance, getDeliveryStartFragmentPresenter());
                DeliveryStartFragment_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
                DeliveryStartFragment_MembersInjector.injectImageLoader(instance, (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
                return instance;
            }

            private DeliveryTypeFragment injectDeliveryTypeFragment(DeliveryTypeFragment instance) {
                DeliveryTypeFragment_MembersInjector.injectPresenter(instance, getDeliveryTypeFragmentPresenter());
                DeliveryTypeFragment_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
                return instance;
            }

            /**
             * Same bindings as the copy in AdminTaskActivityComponentImpl. It needs no presenter,
             * only settings, account and user shift.
             */
            private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
                LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
                LoadingFailedFragment_MembersInjector.injectAccount(instance, DaggerAppComponent.getIAccountOf(DaggerAppComponent.this));
                LoadingFailedFragment_MembersInjector.injectUserShift(instance, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
                return instance;
            }

            private OrderCancellationFragment injectOrderCancellationFragment(OrderCancellationFragment instance) {
                OrderCancellationFragment_MembersInjector.injectPresenter(instance, getOrderCancellationFragmentPresenter());
                OrderCancellationFragment_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
                return instance;
            }

            private OrderEditFragment injectOrderEditFragment(OrderEditFragment instance) {
                OrderEditFragment_MembersInjector.injectPresenter(instance, getEditOrderFragmentPresenter());
                return instance;
            }

            /**
             * The presenter and the fragment each receive the SettingsDataSource. The presenter is
             * built first, inside getOrderInfoFragmentPresenter.
             */
            private OrderInfoFragment injectOrderInfoFragment(OrderInfoFragment instance) {
                OrderInfoFragment_MembersInjector.injectPresenter(instance, getOrderInfoFragmentPresenter());
                OrderInfoFragment_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
                return instance;
            }

            /**
             * Unlike OrderInfoFragment, only the presenter is injected. Any settings reach it
             * through the presenter.
             */
            private OrderTaskInfoFragment injectOrderTaskInfoFragment(OrderTaskInfoFragment instance) {
                OrderTaskInfoFragment_MembersInjector.injectPresenter(instance, getOrderTaskInfoFragmentPresenter());
                return instance;
            }

            /**
             * The module is consumed by initialize and not stored. Callers must pass a module for
             * every new activity component.
             */
            private DeliveryTaskActivityComponentImpl(DeliveryTaskActivityModule deliveryTaskActivityModule) {
                initialize(deliveryTaskActivityModule);
            }

            @Override
            public void inject(DeliveryTaskActivity deliveryTaskActivity) {
                injectDeliveryTaskActivity(deliveryTaskActivity);
            }

            @Override
            public void inject(DeliveryStartFragment deliveryStartFragment) {
                injectDeliveryStartFragment(deliveryStartFragment);
            }

            @Override
            public void inject(OrderEditFragment orderEditFragment) {
                injectOrderEditFragment(orderEditFragment);
            }

            @Override
            public void inject(DeliveryAddressingFragment deliveryAddressingFragment) {
                injectDeliveryAddressingFragment(deliveryAddressingFragment);
            }

            @Override
            public void inject(DeliveryPickupCourierPackFragment deliveryPickupCourierPackFragment) {
                injectDeliveryPickupCourierPackFragment(deliveryPickupCourierPackFragment);
            }

            @Override
            public void inject(DeliveryFinishFragment deliveryFinishFragment) {
                injectDeliveryFinishFragment(deliveryFinishFragment);
            }

            @Override
            public void inject(OrderInfoFragment orderInfoFragment) {
                injectOrderInfoFragment(orderInfoFragment);
            }

            @Override
            public void inject(OrderTaskInfoFragment orderTaskInfoFragment) {
                injectOrderTaskInfoFragment(orderTaskInfoFragment);
            }

            @Override
            public void inject(OrderCancellationFragment orderCancellationFragment) {
                injectOrderCancellationFragment(orderCancellationFragment);
            }

            @Override
            public void inject(DeliveryTypeFragment deliveryTypeFragment) {
                injectDeliveryTypeFragment(deliveryTypeFragment);
            }

            @Override
            public void inject(DeliveryConfirmationFragment deliveryConfirmationFragment) {
                injectDeliveryConfirmationFragment(deliveryConfirmationFragment);
            }

            @Override
            public void inject(DeliveryPostProcessingFragment deliveryPostProcessingFragment) {
                injectDeliveryPostProcessingFragment(deliveryPostProcessingFragment);
            }

            @Override
            public void inject(LoadingFailedFragment loadingFailedFragment) {
                injectLoadingFailedFragment(loadingFailedFragment);
            }
        }

        /**
         * Injects AdminTaskActivity and a subset of the order fragments. The injectX methods for
         * LoadingFailedFragment, OrderCancellationFragment, OrderEditFragment, OrderInfoFragment
         * and OrderTaskInfoFragment repeat those in DeliveryTaskActivityComponentImpl. A new
         * member on one of these fragments must be injected in both classes.
         */
        private final class AdminTaskActivityComponentImpl implements AdminTaskActivityComponent {
            /**
             * Read only by injectAdminTaskActivity and assigned only in initialize. That ordering
             * is kept because the constructor calls initialize before returning.
             */
            private Provider provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider;

            /**
             * A new adapter is built on every call. Each EditOrderFragmentPresenter therefore owns
             * its adapter.
             */
            private EditOrderAdapter getEditOrderAdapter() {
                return new EditOrderAdapter((ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(), (SettingsApiContract) DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this).get());
            }

            /**
             * Called once per OrderEditFragment injection, so every fragment instance gets a new
             * presenter with a new adapter.
             */
            private EditOrderFragmentPresenter getEditOrderFragmentPresenter() {
                return new EditOrderFragmentPresenter(getEditOrderAdapter(), (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(), (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
            }

            /**
             * The OrderCancellationAdapter is created inline with no dependencies. Adding a
             * constructor parameter to it requires changing this line.
             */
            private OrderCancellationFragmentPresenter getOrderCancellationFragmentPresenter() {
                return new OrderCancellationFragmentPresenter((Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get(), new OrderCancellationAdapter());
            }

            private OrderInfoFragmentPresenter getOrderInfoFragmentPresenter() {
                // Unlike the task-info presenter, this one gets the SettingsApiContract provider
                // itself rather than a resolved instance. Making the two calls match means
                // changing the presenter's constructor parameter type.
                return new OrderInfoFragmentPresenter((Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get(), getOrderInfoAdapter(), (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get(), DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this), DaggerAppComponent.getIAccountOf(DaggerAppComponent.this));
            }

            private OrderInfoAdapter getOrderInfoAdapter() {
                // The ImageLoader is resolved now, but the three formatters are passed as
                // providers. The adapter decides when, or whether, to get a formatter.
                return new OrderInfoAdapter((ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get(), DaggerAppComponent.getFullTimeDateFormatterProvider(DaggerAppComponent.this), DaggerAppComponent.getDefaultTimeFormatterProvider(DaggerAppComponent.this), DaggerAppComponent.getMonthNamedFormatterProvider(DaggerAppComponent.this));
            }

            private OrderTaskInfoFragmentPresenter getOrderTaskInfoFragmentPresenter() {
                // Gets its own OrderInfoAdapter, because getOrderInfoAdapter builds a new one on
                // every call. The order-info and task-info presenters therefore never share
                // adapter state.
                return new OrderTaskInfoFragmentPresenter((Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get(), getOrderInfoAdapter(), (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get(), DaggerAppComponent.getIAccountOf(DaggerAppComponent.this), (SettingsApiContract) DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this).get());
            }

            private void initialize(AdminTaskActivityModule module) {
                // Runs once from the constructor, so the call-permission provider field is set
                // before any inject method can read it. The factory is built from the user
                // component's PermissionModule, so the permission comes from user-scope
                // configuration. Each AdminTaskActivityComponentImpl still gets its own provider
                // object.
                this.provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider = dagger.internal.SingleCheck.provider(PermissionModule_ProvideCallPhonePermission$darkstore_v5_17_0_b7143_releaseFactory.create(UserComponentImpl.getPermissionModule(UserComponentImpl.this)));
            }

            /**
             * The same member set as the delivery activity, except that ImageLoader is injected
             * here and LocalNotificationHelper, the formatters and GeoLocationHelper are not.
             */
            private AdminTaskActivity injectAdminTaskActivity(AdminTaskActivity instance) {
                AdminTaskActivity_MembersInjector.injectViewModelFactory(instance, UserComponentImpl.getViewModelFactoryOf(UserComponentImpl.this));
                AdminTaskActivity_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
                AdminTaskActivity_MembersInjector.injectAccount(instance, DaggerAppComponent.getIAccountOf(DaggerAppComponent.this));
                AdminTaskActivity_MembersInjector.injectUserShift(instance, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
                AdminTaskActivity_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
                AdminTaskActivity_MembersInjector.injectImageLoader(instance, (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
                AdminTaskActivity_MembersInjector.injectNotificationHelper(instance, (NotificationHelper) DaggerAppComponent.getNotificationHelperProvider(DaggerAppComponent.this).get());
                AdminTaskActivity_MembersInjector.injectAppMediator(instance, (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
                // The field read here is non-null only because the constructor runs initialize
                // first. Moving this injection ahead of construction would fail.
                AdminTaskActivity_MembersInjector.injectCallPermission(instance, (Permission) this.provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider.get());
                return instance;
            }

            private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
                LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
                LoadingFailedFragment_MembersInjector.injectAccount(instance, DaggerAppComponent.getIAccountOf(DaggerAppComponent.this));
                LoadingFailedFragment_MembersInjector.injectUserShift(instance, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
                return instance;
            }

            private OrderCancellationFragment injectOrderCancellationFragment(OrderCancellationFragment instance) {
                OrderCancellationFragment_MembersInjector.injectPresenter(instance, getOrderCancellationFragmentPresenter());
                OrderCancellationFragment_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
                return instance;
            }

            private OrderEditFragment injectOrderEditFragment(OrderEditFragment instance) {
                OrderEditFragment_MembersInjector.injectPresenter(instance, getEditOrderFragmentPresenter());
                return instance;
            }

            /**
             * Mirrors the copy in DeliveryTaskActivityComponentImpl. The two must be kept in step.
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

            /**
             * initialize must stay the first thing the constructor does, because the inject
             * methods depend on the provider it assigns.
             */
            private AdminTaskActivityComponentImpl(AdminTaskActivityModule adminTaskActivityModule) {
                initialize(adminTaskActivityModule);
            }

            @Override
            public void inject(AdminTaskActivity adminTaskActivity) {
                injectAdminTaskActivity(adminTaskActivity);
            }

            @Override
            public void inject(OrderTaskInfoFragment orderTaskInfoFragment) {
                injectOrderTaskInfoFragment(orderTaskInfoFragment);
            }

            @Override
            public void inject(OrderInfoFragment orderInfoFragment) {
                injectOrderInfoFragment(orderInfoFragment);
            }

            @Override
            public void inject(OrderCancellationFragment orderCancellationFragment) {
                injectOrderCancellationFragment(orderCancellationFragment);
            }

            @Override
            public void inject(OrderEditFragment orderEditFragment) {
                injectOrderEditFragment(orderEditFragment);
            }

            @Override
            public void inject(LoadingFailedFragment loadingFailedFragment) {
                injectLoadingFailedFragment(loadingFailedFragment);
            }
        }

        /**
         * Fragment-scope component for the user shift screen. Its module is held in a final field
         * and reused on each provider call.
         */
        private final class UserShiftFragmentComponentImpl implements UserShiftFragmentComponent {
            private final UserShiftFragmentModule userShiftFragmentModule;

            /**
             * Combines the module with the app-scope Context, so the returned string depends on
             * the application context, not on any fragment or activity.
             */
            private String getString() {
                return UserShiftFragmentModule_ProvideApplicationIdFactory.provideApplicationId(this.userShiftFragmentModule, (Context) DaggerAppComponent.getAppContextProvider(DaggerAppComponent.this).get());
            }
        }
    }
}
