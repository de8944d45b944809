/*
 * Wires the app's object graph in three nested layers. The root holds app-wide providers. A
 * per-user layer holds account, shift, repository and data-source providers. Two activity layers
 * build use cases, view models, presenters and adapters from those providers and inject them into
 * picking screens and fragments. A screen calls an inject overload, which forwards to a private
 * injector that pulls instances through providers and hands them to member injectors. Inner
 * classes reach parent providers through Outer.this, so every layer shares the same provider
 * objects. Providers must be assigned in dependency order, because each factory keeps the provider
 * references it is given at creation.
 */
package app.obvorio.hive.di.component;

import app.obvorio.common.data.AccountStorage;
import app.obvorio.common.data.SettingsDataSource;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;
import app.obvorio.common.interfaces.NotificationHelper;
import app.obvorio.common.interfaces.account.IAccount;
import app.obvorio.common.interfaces.account.IUserShift;
import app.obvorio.common.utils.Permission;
import app.obvorio.core_di.mediator.AppMediator;
import app.obvorio.coreui.interfaces.ImageLoader;
import app.obvorio.featureorder.data.source.OrderDataSource;
import app.obvorio.featureorder.di.component.PickingListActivityComponent;
import app.obvorio.featureorder.di.component.PickingTaskActivityComponent;
import app.obvorio.featureorder.di.module.PickingListActivityModule;
import app.obvorio.featureorder.di.module.PickingTaskActivityModule;
import app.obvorio.featureorder.domain.usecase.picking.GetPickingTasksCollectionsUseCase;
import app.obvorio.featureorder.domain.usecase.picking.GetPickingTasksCollectionsUseCase_Factory;
import app.obvorio.featureorder.presentation.activity.PickingTaskActivity;
import app.obvorio.featureorder.presentation.activity.PickingTaskActivity_MembersInjector;
import app.obvorio.featureorder.presentation.adapter.PickingListAdapter;
import app.obvorio.featureorder.presentation.fragment.OrderCancellationFragment;
import app.obvorio.featureorder.presentation.fragment.OrderCancellationFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.OrderEditFragment;
import app.obvorio.featureorder.presentation.fragment.OrderEditFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.OrderInfoFragment;
import app.obvorio.featureorder.presentation.fragment.OrderInfoFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.OrderTaskInfoFragment;
import app.obvorio.featureorder.presentation.fragment.OrderTaskInfoFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.PickingBoxingFragment;
import app.obvorio.featureorder.presentation.fragment.PickingBoxingFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.PickingCrossDokingFragment;
import app.obvorio.featureorder.presentation.fragment.PickingCrossDokingFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.PickingOversizedFragment;
import app.obvorio.featureorder.presentation.fragment.PickingOversizedFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.PickingProductsFragment;
import app.obvorio.featureorder.presentation.fragment.PickingProductsFragment_MembersInjector;
import app.obvorio.featureorder.presentation.presenter.PickingListPresenter;
import app.obvorio.hive.data.source.UserDataSource;
import app.obvorio.hive.di.module.ImageLoaderModule;
import app.obvorio.hive.di.module.ImageLoaderModule_ProvideDefaultImageLoaderFactory;
import app.obvorio.hive.di.module.PermissionModule;
import app.obvorio.hive.di.module.PermissionModule_ProvideCallPhonePermission$darkstore_v3_17_0_b3198_releaseFactory;
import app.obvorio.hive.domain.usecase.DeletePushTokenUseCase;
import app.obvorio.hive.domain.usecase.DeletePushTokenUseCase_Factory;
import app.obvorio.hive.domain.usecase.RequestLogoutUseCase;
import app.obvorio.hive.domain.usecase.RequestLogoutUseCase_Factory;
import app.obvorio.hive.domain.usecase.SendPushTokenUseCase;
import app.obvorio.hive.mediator.UserMediatorImpl;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.text.SimpleDateFormat;

import javax.inject.Provider;
import ru.calvotor.darkstore.feature_assignment.domain.interfaces.AssignmentRepository;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.GetAssignmentTaskTypesUseCase;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.GetAssignmentTaskUseCase;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.GetAssignmentTaskUseCase_Factory;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.GetAssignmentsCandidatesUseCase;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.GetAssignmentsCandidatesUseCase_Factory;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.PostFinishAdminAssignmentUseCase;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.PostFinishAdminAssignmentUseCase_Factory;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.PutAdminAssignmentsUseCase;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.PutAdminAssignmentsUseCase_Factory;
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.AdminAssignmentViewModel;
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.AdminAssignmentViewModel_Factory;
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.CreateAssignmentViewModel;
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.CreateAssignmentViewModel_Factory;
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.ResponsibleAssignmentViewModel;
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.ResponsibleAssignmentViewModel_Factory;
import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment;
import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment_MembersInjector;
import ru.calvotor.darkstore.featureemployees.domain.interfaces.EmployeesRepository;
import ru.calvotor.darkstore.featureemployees.domain.usecase.GetFreeCouriersQueueUseCase;
import ru.calvotor.darkstore.featureemployees.domain.usecase.GetFreeCouriersQueueUseCase_Factory;
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel;
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel_Factory;
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository;
import ru.calvotor.darkstore.featureproducts.domain.usecase.PostProductByFilterUseCase;
import ru.calvotor.darkstore.featureproducts.domain.usecase.PostProductByFilterUseCase_Factory;
import ru.calvotor.darkstore.featureproducts.presentation.adapter.ProductListAdapter;
import ru.calvotor.darkstore.featureproducts.presentation.adapter.ProductListAdapter_Factory;
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel;
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel_Factory;

/**
 * Root layer: its provider fields are read by both nested activity components through
 * DaggerAppComponent.this, so every screen injected below draws from these same provider objects.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Read only by the delete-push-token use case factory in the picking list component.
     */
    private Provider<AccountStorage> provideAccountStorageProvider;

    /**
     * Handed to most use case and view model factories, and resolved with get() during most
     * fragment and activity injections.
     */
    private Provider<Analytics> provideAnalyticsProvider;

    private Provider<AppMediator> provideAppMediatorProvider;

    /**
     * Passed as a Provider rather than an instance into each new PickingListAdapter, so the
     * adapter decides when to obtain a SimpleDateFormat.
     */
    private Provider<SimpleDateFormat> provideDefaultTimeFormatterProvider;

    /**
     * Given to the assignment, product, courier and picking-task use case factories, but not to
     * the delete-token or logout use cases.
     */
    private Provider<ErrorInterceptor> provideErrorInterceptorProvider;

    private Provider<NotificationHelper> provideNotificationHelperProvider;

    /**
     * Resolved with get() when the picking task activity, order info fragment and loading failed
     * fragments are injected, and each time a picking list presenter is built.
     */
    private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

    /**
     * Per-user layer: the two activity components nested in it read its providers and modules
     * through UserComponentImpl.this.
     */
    private final class UserComponentImpl implements UserComponent {
        private Provider<AssignmentRepository> provideAssignmentRepositoryProvider;

        private Provider<EmployeesRepository> provideEmployeesRepositoryProvider;

        private Provider<OrderDataSource> provideOrderDataSourceProvider;

        private Provider<ProductRepository> provideProductRepositoryProvider;

        /**
         * Passed as a provider into the free couriers view model factory, while injected screens
         * receive an IAccount from getIAccount() instead.
         */
        private Provider<IAccount> provideUserProvider;

        /**
         * Handed to screens as the provider itself, not an instance, so they call get() whenever
         * they need the shift.
         */
        private Provider<IUserShift> provideUserShiftProvider;

        private Provider<UserDataSource> provideUserSourceProvider;

        /**
         * Kept at user level, while the delete-token and logout providers live in the picking list
         * component; getUserMediatorImpl joins all three.
         */
        private Provider<SendPushTokenUseCase> sendPushTokenUseCaseProvider;

        /**
         * Read by the picking task component to build its cached call-phone Permission provider.
         */
        private final PermissionModule permissionModule;

        /**
         * Read by the picking task component to build its cached image loader provider.
         */
        private final ImageLoaderModule imageLoaderModule;

        /**
         * Injects the picking task activity plus its order, picking and loading failed fragments,
         * and builds assignment, product and courier use cases and view models on top of the
         * parent providers.
         */
        private final class PickingTaskActivityComponentImpl implements PickingTaskActivityComponent {
            private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

            private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

            private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

            private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

            private Provider<GetAssignmentTaskUseCase> getAssignmentTaskUseCaseProvider;

            private Provider<GetAssignmentsCandidatesUseCase> getAssignmentsCandidatesUseCaseProvider;

            private Provider<GetFreeCouriersQueueUseCase> getFreeCouriersQueueUseCaseProvider;

            private Provider<PostFinishAdminAssignmentUseCase> postFinishAdminAssignmentUseCaseProvider;

            private Provider<PostProductByFilterUseCase> postProductByFilterUseCaseProvider;

            /**
             * Built over the cached image loader provider, so every adapter it creates within this
             * component shares one loader.
             */
            private Provider<ProductListAdapter> productListAdapterProvider;

            private Provider<ProductSearchViewModel> productSearchViewModelProvider;

            /**
             * Wrapped in SingleCheck, so the first Permission created is reused on each later
             * injection by this component.
             */
            private Provider<Permission> provideCallPhonePermission$darkstore_v3_17_0_b3198_releaseProvider;

            private Provider<ImageLoader> provideDefaultImageLoaderProvider;

            private Provider<PutAdminAssignmentsUseCase> putAdminAssignmentsUseCaseProvider;

            private Provider<ResponsibleAssignmentViewModel> responsibleAssignmentViewModelProvider;

            /**
             * Non-null once construction finishes, because the constructor checks it before
             * storing it.
             */
            private final PickingTaskActivityModule pickingTaskActivityModule;

            // Second half of the provider setup; runs after initialize()
            @SuppressWarnings("unchecked")
            private void initialize2() {
                // Must be assigned before the create-assignment view model factory, since create()
                // receives the field's current value; assigning it later would give that factory a
                // null provider.
                this.getAssignmentsCandidatesUseCaseProvider = GetAssignmentsCandidatesUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.putAdminAssignmentsUseCaseProvider = PutAdminAssignmentsUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // getAssignmentTaskTypesUseCaseProvider is not assigned in this method, so it must
                // already be set by initialize(), which the constructor runs first.
                this.createAssignmentViewModelProvider = CreateAssignmentViewModel_Factory.create(DaggerAppComponent.this.provideAnalyticsProvider, getAssignmentTaskTypesUseCaseProvider, getAssignmentsCandidatesUseCaseProvider, putAdminAssignmentsUseCaseProvider);
                // Shared by the admin and responsible assignment view model factories, so it has
                // to come before both of them.
                this.getAssignmentTaskUseCaseProvider = GetAssignmentTaskUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postFinishAdminAssignmentUseCaseProvider = PostFinishAdminAssignmentUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.adminAssignmentViewModelProvider = AdminAssignmentViewModel_Factory.create(getAssignmentTaskUseCaseProvider, postFinishAdminAssignmentUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.responsibleAssignmentViewModelProvider = ResponsibleAssignmentViewModel_Factory.create(getAssignmentTaskUseCaseProvider);
                this.postProductByFilterUseCaseProvider = PostProductByFilterUseCase_Factory.create(UserComponentImpl.this.provideProductRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // SingleCheck keeps the first loader returned, so the activity's image loader and
                // every product list adapter from this component get the same instance.
                this.provideDefaultImageLoaderProvider = SingleCheck.provider(ImageLoaderModule_ProvideDefaultImageLoaderFactory.create(UserComponentImpl.this.imageLoaderModule));
                // Comes after the loader provider because the adapter factory keeps the reference
                // it is passed here.
                this.productListAdapterProvider = ProductListAdapter_Factory.create(provideDefaultImageLoaderProvider);
                this.productSearchViewModelProvider = ProductSearchViewModel_Factory.create(postProductByFilterUseCaseProvider, productListAdapterProvider);
                this.getFreeCouriersQueueUseCaseProvider = GetFreeCouriersQueueUseCase_Factory.create(UserComponentImpl.this.provideEmployeesRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Receives the account provider rather than an account, so the view model reads
                // the account only when it asks for it.
                this.freeCouriersViewModelProvider = FreeCouriersViewModel_Factory.create(getFreeCouriersQueueUseCaseProvider, UserComponentImpl.this.provideUserProvider);
                // Also cached with SingleCheck, so one Permission instance is reused for this
                // component's injections.
                this.provideCallPhonePermission$darkstore_v3_17_0_b3198_releaseProvider = SingleCheck.provider(PermissionModule_ProvideCallPhonePermission$darkstore_v3_17_0_b3198_releaseFactory.create(UserComponentImpl.this.permissionModule));
            }

            /**
             * Settings and account are resolved now, while the shift goes in as a provider; the
             * picking list component wires this fragment the same way.
             */
            private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment loadingFailedFragment) {
                LoadingFailedFragment_MembersInjector.injectSettingsDataSource(loadingFailedFragment, DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
                // getIAccount() runs at injection time, so the fragment keeps the account the user
                // component returns at that moment.
                LoadingFailedFragment_MembersInjector.injectAccount(loadingFailedFragment, UserComponentImpl.this.getIAccount());
                LoadingFailedFragment_MembersInjector.injectUserShift(loadingFailedFragment, UserComponentImpl.this.provideUserShiftProvider);
                return loadingFailedFragment;
            }

            /**
             * A presenter is built by getOrderCancellationFragmentPresenter() on each injection,
             * and analytics comes from the shared root provider.
             */
            private OrderCancellationFragment injectOrderCancellationFragment(
                    OrderCancellationFragment orderCancellationFragment) {
                OrderCancellationFragment_MembersInjector.injectPresenter(orderCancellationFragment, getOrderCancellationFragmentPresenter());
                OrderCancellationFragment_MembersInjector.injectAnalytics(orderCancellationFragment, DaggerAppComponent.this.provideAnalyticsProvider.get());
                return orderCancellationFragment;
            }

            /**
             * Only a presenter is injected; this fragment gets no analytics or settings.
             */
            private OrderEditFragment injectOrderEditFragment(OrderEditFragment orderEditFragment) {
                OrderEditFragment_MembersInjector.injectPresenter(orderEditFragment, getEditOrderFragmentPresenter());
                return orderEditFragment;
            }

            /**
             * Gets a fresh presenter plus the settings source resolved at injection time.
             */
            private OrderInfoFragment injectOrderInfoFragment(OrderInfoFragment orderInfoFragment) {
                OrderInfoFragment_MembersInjector.injectPresenter(orderInfoFragment, getOrderInfoFragmentPresenter());
                OrderInfoFragment_MembersInjector.injectSettingsDataSource(orderInfoFragment, DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
                return orderInfoFragment;
            }

            /**
             * Only a presenter is injected here.
             */
            private OrderTaskInfoFragment injectOrderTaskInfoFragment(OrderTaskInfoFragment orderTaskInfoFragment) {
                OrderTaskInfoFragment_MembersInjector.injectPresenter(orderTaskInfoFragment, getOrderTaskInfoFragmentPresenter());
                return orderTaskInfoFragment;
            }

            /**
             * The boxing, cross-docking, oversized and products fragments are wired identically: a
             * presenter from this component, then analytics from the root.
             */
            private PickingBoxingFragment injectPickingBoxingFragment(PickingBoxingFragment pickingBoxingFragment) {
                PickingBoxingFragment_MembersInjector.injectPresenter(pickingBoxingFragment, getPickingBoxingFragmentPresenter());
                PickingBoxingFragment_MembersInjector.injectAnalytics(pickingBoxingFragment, DaggerAppComponent.this.provideAnalyticsProvider.get());
                return pickingBoxingFragment;
            }

            private PickingCrossDokingFragment injectPickingCrossDokingFragment(
                    PickingCrossDokingFragment pickingCrossDokingFragment) {
                PickingCrossDokingFragment_MembersInjector.injectPresenter(pickingCrossDokingFragment, getPickingCrossDokingFragmentPresenter());
                PickingCrossDokingFragment_MembersInjector.injectAnalytics(pickingCrossDokingFragment, DaggerAppComponent.this.provideAnalyticsProvider.get());
                return pickingCrossDokingFragment;
            }

            private PickingOversizedFragment injectPickingOversizedFragment(
                    PickingOversizedFragment pickingOversizedFragment) {
                PickingOversizedFragment_MembersInjector.injectPresenter(pickingOversizedFragment, getPickingOversizedFragmentPresenter());
                PickingOversizedFragment_MembersInjector.injectAnalytics(pickingOversizedFragment, DaggerAppComponent.this.provideAnalyticsProvider.get());
                return pickingOversizedFragment;
            }

            private PickingProductsFragment injectPickingProductsFragment(PickingProductsFragment pickingProductsFragment) {
                PickingProductsFragment_MembersInjector.injectPresenter(pickingProductsFragment, getPickingProductsFragmentPresenter());
                PickingProductsFragment_MembersInjector.injectAnalytics(pickingProductsFragment, DaggerAppComponent.this.provideAnalyticsProvider.get());
                return pickingProductsFragment;
            }

            /**
             * Wires nine members, each resolved with get() or passed as a provider at this point,
             * so every provider field must be set before an activity is injected.
             */
            private PickingTaskActivity injectPickingTaskActivity(PickingTaskActivity pickingTaskActivity) {
                PickingTaskActivity_MembersInjector.injectViewModelFactory(pickingTaskActivity, getViewModelFactory());
                PickingTaskActivity_MembersInjector.injectSettingsDataSource(pickingTaskActivity, DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
                PickingTaskActivity_MembersInjector.injectAccount(pickingTaskActivity, UserComponentImpl.this.getIAccount());
                // The shift is passed as its provider, matching the loading failed fragment's
                // wiring.
                PickingTaskActivity_MembersInjector.injectUserShift(pickingTaskActivity, UserComponentImpl.this.provideUserShiftProvider);
                PickingTaskActivity_MembersInjector.injectAnalytics(pickingTaskActivity, DaggerAppComponent.this.provideAnalyticsProvider.get());
                // Cached by SingleCheck, so this is the same loader that product list adapters
                // built in this component receive.
                PickingTaskActivity_MembersInjector.injectImageLoader(pickingTaskActivity, provideDefaultImageLoaderProvider.get());
                PickingTaskActivity_MembersInjector.injectNotificationHelper(pickingTaskActivity, DaggerAppComponent.this.provideNotificationHelperProvider.get());
                PickingTaskActivity_MembersInjector.injectCallPermission(pickingTaskActivity, provideCallPhonePermission$darkstore_v3_17_0_b3198_releaseProvider.get());
                PickingTaskActivity_MembersInjector.injectAppMediator(pickingTaskActivity, DaggerAppComponent.this.provideAppMediatorProvider.get());
                return pickingTaskActivity;
            }

            /**
             * Each inject overload forwards to its private injector and ignores the return value;
             * the caller's instance is filled in place.
             */
            @Override
            public void inject(final PickingTaskActivity pickingTaskActivity) {
                injectPickingTaskActivity(pickingTaskActivity);
            }

            /**
             * The module is checked and stored first. initialize() then runs before initialize2()
             * because the second reads providers the first sets. Preconditions.checkNotNull throws
             * NullPointerException for a null module, so construction stops before any provider is
             * built.
             */
            private PickingTaskActivityComponentImpl(PickingTaskActivityModule pickingTaskActivityModuleParam) {
                this.pickingTaskActivityModule = Preconditions.checkNotNull(pickingTaskActivityModuleParam);
                initialize();
                initialize2();
            }

            @Override
            public void inject(final PickingProductsFragment pickingProductsFragment) {
                injectPickingProductsFragment(pickingProductsFragment);
            }

            @Override
            public void inject(final PickingCrossDokingFragment pickingCrossDokingFragment) {
                injectPickingCrossDokingFragment(pickingCrossDokingFragment);
            }

            @Override
            public void inject(final OrderInfoFragment orderInfoFragment) {
                injectOrderInfoFragment(orderInfoFragment);
            }

            @Override
            public void inject(final OrderTaskInfoFragment orderTaskInfoFragment) {
                injectOrderTaskInfoFragment(orderTaskInfoFragment);
            }

            @Override
            public void inject(final OrderCancellationFragment orderCancellationFragment) {
                injectOrderCancellationFragment(orderCancellationFragment);
            }

            @Override
            public void inject(final OrderEditFragment orderEditFragment) {
                injectOrderEditFragment(orderEditFragment);
            }

            @Override
            public void inject(final PickingBoxingFragment pickingBoxingFragment) {
                injectPickingBoxingFragment(pickingBoxingFragment);
            }

            @Override
            public void inject(final PickingOversizedFragment pickingOversizedFragment) {
                injectPickingOversizedFragment(pickingOversizedFragment);
            }

            /**
             * The loading failed fragment can also be injected from the picking list component
             * with identical members.
             */
            @Override
            public void inject(final LoadingFailedFragment loadingFailedFragment) {
                injectLoadingFailedFragment(loadingFailedFragment);
            }
        }

        /**
         * Injects the picking list screen's dependencies and builds a new presenter, adapter and
         * user mediator on each request instead of caching them.
         */
        private final class PickingListActivityComponentImpl implements PickingListActivityComponent {
            private Provider<DeletePushTokenUseCase> deletePushTokenUseCaseProvider;

            private Provider<GetPickingTasksCollectionsUseCase> getPickingTasksCollectionsUseCaseProvider;

            private Provider<RequestLogoutUseCase> requestLogoutUseCaseProvider;

            private final PickingListActivityModule pickingListActivityModule;

            /**
             * A new adapter on each call; the formatter goes in as a provider, while user settings
             * are resolved immediately from getIUserSettings().
             */
            private PickingListAdapter getPickingListAdapter() {
                return new PickingListAdapter(DaggerAppComponent.this.provideDefaultTimeFormatterProvider, UserComponentImpl.this.getIUserSettings());
            }

            /**
             * Passes the picking tasks use case as a provider, so the presenter decides when to
             * obtain use case instances, and every call also builds a fresh adapter and mediator.
             */
            private PickingListPresenter getPickingListPresenter() {
                return new PickingListPresenter(getPickingTasksCollectionsUseCaseProvider, DaggerAppComponent.this.provideSettingsDataSourceProvider.get(), getPickingListAdapter(), DaggerAppComponent.this.provideAnalyticsProvider.get(), getUserMediatorImpl());
            }

            /**
             * Joins the user-level send-token provider with this component's delete-token and
             * logout providers; the latter two are set only by initialize(), so calling this
             * before it would pass null providers.
             */
            private UserMediatorImpl getUserMediatorImpl() {
                return new UserMediatorImpl(UserComponentImpl.this.sendPushTokenUseCaseProvider, deletePushTokenUseCaseProvider, requestLogoutUseCaseProvider);
            }

            /**
             * Fills the three provider fields read by the mediator and presenter builders above;
             * the user-level and root providers it reads must already be assigned.
             */
            @SuppressWarnings("unchecked")
            private void initialize() {
                // Reads from the user's order data source and reports through the shared error
                // interceptor and analytics.
                this.getPickingTasksCollectionsUseCaseProvider = GetPickingTasksCollectionsUseCase_Factory.create(
                        UserComponentImpl.this.provideOrderDataSourceProvider,
                        DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Needs account storage as well as the user source, unlike the logout use case
                // below.
                this.deletePushTokenUseCaseProvider = DeletePushTokenUseCase_Factory.create(UserComponentImpl.this.provideUserSourceProvider,
                        DaggerAppComponent.this.provideAccountStorageProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Takes only the user source and analytics.
                this.requestLogoutUseCaseProvider = RequestLogoutUseCase_Factory.create(UserComponentImpl.this.provideUserSourceProvider,
                        DaggerAppComponent.this.provideAnalyticsProvider);
            }

            /**
             * Same wiring as the picking task component's method of this name, so the fragment
             * receives the same three members from either component.
             */
            private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment loadingFailedFragment) {
                LoadingFailedFragment_MembersInjector.injectSettingsDataSource(loadingFailedFragment, DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
                LoadingFailedFragment_MembersInjector.injectAccount(loadingFailedFragment, UserComponentImpl.this.getIAccount());
                LoadingFailedFragment_MembersInjector.injectUserShift(loadingFailedFragment, UserComponentImpl.this.provideUserShiftProvider);
                return loadingFailedFragment;
            }
        }
    }
}
