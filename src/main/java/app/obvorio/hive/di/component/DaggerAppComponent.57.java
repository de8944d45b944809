/*
 * Builds dependency-injection graphs in three nested levels. DaggerAppComponent holds app-wide
 * providers. UserComponentImpl adds the user's repositories, account, shift and two modules.
 * HubPickingActivityComponentImpl and UserShiftFragmentComponentImpl hold per-screen providers.
 * Inner classes reach the enclosing levels through DaggerAppComponent.this and
 * UserComponentImpl.this, so every child shares its parents' provider fields and reads them when
 * it wires itself. The hub picking component chains factory providers in its constructor; its
 * inject methods then pull values from them and hand those to the MembersInjector helpers, which
 * set fields on the activity or fragment passed in.
 */
package app.obvorio.hive.di.component;

import app.obvorio.common.data.SettingsDataSource;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;
import app.obvorio.common.interfaces.NotificationHelper;
import app.obvorio.common.interfaces.account.IAccount;
import app.obvorio.common.interfaces.account.IUserShift;
import app.obvorio.common.utils.Permission;
import app.obvorio.core_di.mediator.AppMediator;
import app.obvorio.coreui.interfaces.ImageLoader;
import app.obvorio.feature_shift.di.component.UserShiftFragmentComponent;
import app.obvorio.feature_shift.domain.usecase.CloseShiftUseCase;
import app.obvorio.feature_shift.domain.usecase.GetActiveShiftUseCase;
import app.obvorio.featureorder.di.component.HubPickingActivityComponent;
import app.obvorio.featureorder.di.module.HubPickingActivityModule;
import app.obvorio.featureorder.domain.usecase.admin.CancelOrderAdminUseCase;
import app.obvorio.featureorder.domain.usecase.admin.GetOrderCancellationDictionaryUseCase;
import app.obvorio.featureorder.domain.usecase.barcode.GetOrderTaskBarcodeUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.GetDeliveryTaskFlowUseCase;
import app.obvorio.featureorder.domain.usecase.hub_picking.FinishHubPickingTaskUseCase;
import app.obvorio.featureorder.domain.usecase.hub_picking.GetPickingConsolidationUseCase;
import app.obvorio.featureorder.domain.usecase.picking.FinishPackagePickingTaskUseCase;
import app.obvorio.featureorder.domain.usecase.picking.FinishPickingTaskUseCase;
import app.obvorio.featureorder.domain.usecase.task.CancelOrderTaskUseCase;
import app.obvorio.featureorder.domain.usecase.task.GetOrderTaskUseCase;
import app.obvorio.featureorder.domain.usecase.unpack.FinishUnpackTaskUseCase;
import app.obvorio.featureorder.presentation.activity.HubPickingTaskActivity;
import app.obvorio.featureorder.presentation.activity.HubPickingTaskActivity_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.HubPickingBagFragment;
import app.obvorio.featureorder.presentation.fragment.HubPickingBagFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.HubPickingBoxingFragment;
import app.obvorio.featureorder.presentation.fragment.HubPickingBoxingFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.OrderCancellationFragment;
import app.obvorio.featureorder.presentation.fragment.OrderCancellationFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.OrderEditFragment;
import app.obvorio.featureorder.presentation.fragment.OrderEditFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.OrderInfoFragment;
import app.obvorio.featureorder.presentation.fragment.OrderInfoFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.OrderTaskInfoFragment;
import app.obvorio.featureorder.presentation.fragment.OrderTaskInfoFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.PickingOversizedFragment;
import app.obvorio.featureorder.presentation.fragment.PickingOversizedFragment_MembersInjector;
import app.obvorio.featureorder.presentation.fragment.PickingProductsFragment;
import app.obvorio.featureorder.presentation.fragment.PickingProductsFragment_MembersInjector;
import app.obvorio.featureorder.presentation.viewmodel.AdminTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.DeliveryTaskViewModel;
import app.obvorio.featuresupply.domain.usecase.DeleteSupplyProductDefectUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSuppliesListUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyBarcodeUseCase;
import app.obvorio.hive.di.module.ImageLoaderModule;
import app.obvorio.hive.di.module.ImageLoaderModule_ProvideDefaultImageLoaderFactory;
import app.obvorio.hive.di.module.PermissionModule;
import app.obvorio.hive.di.module.PermissionModule_ProvideCallPhonePermission$darkstore_v3_17_0_b3198_releaseFactory;
import app.obvorio.hive.domain.usecase.DeletePushTokenUseCase;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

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
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductsByIdsUseCase;
import ru.calvotor.darkstore.featureproducts.domain.usecase.PostProductByFilterUseCase;
import ru.calvotor.darkstore.featureproducts.domain.usecase.PostProductByFilterUseCase_Factory;
import ru.calvotor.darkstore.featureproducts.presentation.adapter.ProductListAdapter;
import ru.calvotor.darkstore.featureproducts.presentation.adapter.ProductListAdapter_Factory;
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel;
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel_Factory;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.GetGoodsAccountingActiveTasksUseCase;

/**
 * Root of the graph. Its provider fields are not final, so a factory created by an inner component
 * keeps whatever reference the field holds at that moment. A field still null then stays null
 * inside that factory.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Analytics source. It is passed as the last argument to every use-case factory in
     * initialize2, and get() is called on it for the activity and three fragments at inject time.
     */
    private Provider<Analytics> provideAnalyticsProvider;
    private Provider<AppMediator> provideAppMediatorProvider;
    /**
     * Error interceptor. It is passed as the middle argument, between a repository and analytics,
     * to each use-case factory in initialize2.
     */
    private Provider<ErrorInterceptor> provideErrorInterceptorProvider;
    /**
     * Resolved with get() only when HubPickingTaskActivity is injected.
     */
    private Provider<NotificationHelper> provideNotificationHelperProvider;
    /**
     * get() is called on this provider on each injection of HubPickingTaskActivity,
     * LoadingFailedFragment and OrderInfoFragment; no value is kept in this class.
     */
    private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

    /**
     * Middle level of the graph, holding user-bound providers and two modules. The modules are
     * only read by the child through UserComponentImpl.this. The child wraps their factories in
     * SingleCheck itself, so the cached image loader and call permission live in each child
     * instance, not here.
     */
    private final class UserComponentImpl implements UserComponent {
        /**
         * The assignment, employees and product repositories feed the use-case factories in the
         * child's initialize2. They must be assigned before a child component is constructed,
         * because the child copies these references then.
         */
        private Provider<AssignmentRepository> provideAssignmentRepositoryProvider;
        private Provider<EmployeesRepository> provideEmployeesRepositoryProvider;
        private Provider<ProductRepository> provideProductRepositoryProvider;
        /**
         * Handed as a provider, not a value, to FreeCouriersViewModel_Factory, so each view model
         * it builds reads the account through this provider.
         */
        private Provider<IAccount> provideUserProvider;
        /**
         * Passed as the provider itself to the activity and LoadingFailedFragment, so those
         * targets resolve the shift when they call get(), not at injection.
         */
        private Provider<IUserShift> provideUserShiftProvider;
        private final PermissionModule permissionModule;
        private final ImageLoaderModule imageLoaderModule;

        /**
         * Injects the hub picking activity and nine fragment types, one inject overload each. Its
         * providers are built once in the constructor and reused by every inject call on this
         * instance.
         */
        private final class HubPickingActivityComponentImpl implements HubPickingActivityComponent {
            /**
             * A provider from a _Factory.create call builds a new object on each get(). Only the
             * two SingleCheck-wrapped providers, image loader and call permission, keep their
             * first result for this instance.
             */
            private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;
            private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;
            private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;
            /**
             * initialize2 reads this field when creating createAssignmentViewModelProvider but
             * does not assign it, so it has to hold its provider before initialize2 runs.
             */
            private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;
            private Provider<GetAssignmentTaskUseCase> getAssignmentTaskUseCaseProvider;
            private Provider<GetAssignmentsCandidatesUseCase> getAssignmentsCandidatesUseCaseProvider;
            private Provider<GetFreeCouriersQueueUseCase> getFreeCouriersQueueUseCaseProvider;
            private Provider<PostFinishAdminAssignmentUseCase> postFinishAdminAssignmentUseCaseProvider;
            private Provider<PostProductByFilterUseCase> postProductByFilterUseCaseProvider;
            private Provider<ProductListAdapter> productListAdapterProvider;
            private Provider<ProductSearchViewModel> productSearchViewModelProvider;
            /**
             * Call-phone permission, cached by SingleCheck so each injection through this instance
             * gets the same Permission object.
             */
            private Provider<Permission> provideCallPhonePermission$darkstore_v3_17_0_b3198_releaseProvider;
            /**
             * Default image loader, cached by SingleCheck. The product list adapter factory and
             * the activity injection both draw the same cached instance from it.
             */
            private Provider<ImageLoader> provideDefaultImageLoaderProvider;
            private Provider<PutAdminAssignmentsUseCase> putAdminAssignmentsUseCaseProvider;
            private Provider<ResponsibleAssignmentViewModel> responsibleAssignmentViewModelProvider;
            /**
             * Assigned first in the constructor, before either initialize step runs, so both can
             * read it.
             */
            private final HubPickingActivityModule hubPickingActivityModule;

            /**
             * checkNotNull throws NullPointerException on a null module before any wiring starts.
             * initialize runs before initialize2 because each create call copies provider
             * references at once; a field read before its assignment would be captured as null.
             */
            private HubPickingActivityComponentImpl(HubPickingActivityModule hubPickingActivityModule) {
                this.hubPickingActivityModule = Preconditions.checkNotNull(hubPickingActivityModule);
                initialize();
                initialize2();
            }

            // Wires the assignment, product search, free couriers and call permission providers.
            private void initialize2() {
                // Every use case here takes its repository, the error interceptor and analytics,
                // in that order. Each use-case provider is assigned before the view-model factory
                // that reads it, so the two assignment use cases come ahead of
                // createAssignmentViewModelProvider.
                this.getAssignmentsCandidatesUseCaseProvider = GetAssignmentsCandidatesUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.putAdminAssignmentsUseCaseProvider = PutAdminAssignmentsUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Argument order differs from the use cases: analytics comes first, then task
                // types, candidates and the put use case.
                this.createAssignmentViewModelProvider = CreateAssignmentViewModel_Factory.create(DaggerAppComponent.this.provideAnalyticsProvider, this.getAssignmentTaskTypesUseCaseProvider, this.getAssignmentsCandidatesUseCaseProvider, this.putAdminAssignmentsUseCaseProvider);
                this.getAssignmentTaskUseCaseProvider = GetAssignmentTaskUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.postFinishAdminAssignmentUseCaseProvider = PostFinishAdminAssignmentUseCase_Factory.create(UserComponentImpl.this.provideAssignmentRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // getAssignmentTaskUseCaseProvider is shared by the admin and the responsible
                // view-model factories. Because it is unscoped, each get() still yields a separate
                // use case.
                this.adminAssignmentViewModelProvider = AdminAssignmentViewModel_Factory.create(this.getAssignmentTaskUseCaseProvider, this.postFinishAdminAssignmentUseCaseProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                this.responsibleAssignmentViewModelProvider = ResponsibleAssignmentViewModel_Factory.create(this.getAssignmentTaskUseCaseProvider);
                // Uses the product repository from the user level, the same way the assignment use
                // cases use the assignment repository.
                this.postProductByFilterUseCaseProvider = PostProductByFilterUseCase_Factory.create(UserComponentImpl.this.provideProductRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // SingleCheck caches the loader per HubPickingActivityComponentImpl instance. A
                // second instance built from the same user component creates and caches its own
                // loader from the shared imageLoaderModule.
                this.provideDefaultImageLoaderProvider = SingleCheck.provider(ImageLoaderModule_ProvideDefaultImageLoaderFactory.create(UserComponentImpl.this.imageLoaderModule));
                // It must be assigned after the image loader provider it captures. Each adapter it
                // builds receives the one cached loader.
                this.productListAdapterProvider = ProductListAdapter_Factory.create(this.provideDefaultImageLoaderProvider);
                // Combines the filter use case with the adapter provider, so every search view
                // model gets a fresh adapter.
                this.productSearchViewModelProvider = ProductSearchViewModel_Factory.create(this.postProductByFilterUseCaseProvider, this.productListAdapterProvider);
                this.getFreeCouriersQueueUseCaseProvider = GetFreeCouriersQueueUseCase_Factory.create(UserComponentImpl.this.provideEmployeesRepositoryProvider, DaggerAppComponent.this.provideErrorInterceptorProvider, DaggerAppComponent.this.provideAnalyticsProvider);
                // Takes the queue use case plus the account provider itself, not a resolved
                // account.
                this.freeCouriersViewModelProvider = FreeCouriersViewModel_Factory.create(this.getFreeCouriersQueueUseCaseProvider, UserComponentImpl.this.provideUserProvider);
                // Wraps the permission module's factory the same way as the image loader, so one
                // Permission is kept per component instance.
                this.provideCallPhonePermission$darkstore_v3_17_0_b3198_releaseProvider = SingleCheck.provider(PermissionModule_ProvideCallPhonePermission$darkstore_v3_17_0_b3198_releaseFactory.create(UserComponentImpl.this.permissionModule));
            }

            /**
             * Each inject helper sets fields on the instance it is given and returns that same
             * instance. The public inject overloads ignore the return value.
             */
            private HubPickingBagFragment injectHubPickingBagFragment(HubPickingBagFragment hubPickingBagFragment) {
                // The presenter comes from getHubPickingBagFragmentPresenter on this component at
                // inject time.
                HubPickingBagFragment_MembersInjector.injectPresenter(hubPickingBagFragment, getHubPickingBagFragmentPresenter());
                return hubPickingBagFragment;
            }

            private HubPickingBoxingFragment injectHubPickingBoxingFragment(HubPickingBoxingFragment hubPickingBoxingFragment) {
                HubPickingBoxingFragment_MembersInjector.injectPresenter(hubPickingBoxingFragment, getHubPickingBoxingFragmentPresenter());
                return hubPickingBoxingFragment;
            }

            /**
             * Sets nine members, and most are resolved with get() now. The user shift is passed as
             * a provider so the activity can read it later. The image loader and call permission
             * are the cached objects of this component, so two activities injected by the same
             * instance share them.
             */
            private HubPickingTaskActivity injectHubPickingTaskActivity(HubPickingTaskActivity hubPickingTaskActivity) {
                // The view-model factory comes from getViewModelFactory on this component, unlike
                // the fragments here, which receive presenters.
                HubPickingTaskActivity_MembersInjector.injectViewModelFactory(hubPickingTaskActivity, getViewModelFactory());
                HubPickingTaskActivity_MembersInjector.injectSettingsDataSource(hubPickingTaskActivity, DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
                // The account is resolved through UserComponentImpl.getIAccount at injection, not
                // through provideUserProvider.
                HubPickingTaskActivity_MembersInjector.injectAccount(hubPickingTaskActivity, UserComponentImpl.this.getIAccount());
                HubPickingTaskActivity_MembersInjector.injectUserShift(hubPickingTaskActivity, UserComponentImpl.this.provideUserShiftProvider);
                HubPickingTaskActivity_MembersInjector.injectAnalytics(hubPickingTaskActivity, DaggerAppComponent.this.provideAnalyticsProvider.get());
                HubPickingTaskActivity_MembersInjector.injectImageLoader(hubPickingTaskActivity, this.provideDefaultImageLoaderProvider.get());
                HubPickingTaskActivity_MembersInjector.injectNotificationHelper(hubPickingTaskActivity, DaggerAppComponent.this.provideNotificationHelperProvider.get());
                HubPickingTaskActivity_MembersInjector.injectCallPermission(hubPickingTaskActivity, this.provideCallPhonePermission$darkstore_v3_17_0_b3198_releaseProvider.get());
                HubPickingTaskActivity_MembersInjector.injectAppMediator(hubPickingTaskActivity, DaggerAppComponent.this.provideAppMediatorProvider.get());
                return hubPickingTaskActivity;
            }

            /**
             * Receives the same settings, account and shift trio as the activity, with the shift
             * again passed as a provider, but no view model factory or presenter.
             */
            private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment loadingFailedFragment) {
                LoadingFailedFragment_MembersInjector.injectSettingsDataSource(loadingFailedFragment, DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
                LoadingFailedFragment_MembersInjector.injectAccount(loadingFailedFragment, UserComponentImpl.this.getIAccount());
                LoadingFailedFragment_MembersInjector.injectUserShift(loadingFailedFragment, UserComponentImpl.this.provideUserShiftProvider);
                return loadingFailedFragment;
            }

            /**
             * Presenter plus analytics; PickingOversizedFragment and PickingProductsFragment
             * follow the same two-member pattern.
             */
            private OrderCancellationFragment injectOrderCancellationFragment(OrderCancellationFragment orderCancellationFragment) {
                OrderCancellationFragment_MembersInjector.injectPresenter(orderCancellationFragment, getOrderCancellationFragmentPresenter());
                OrderCancellationFragment_MembersInjector.injectAnalytics(orderCancellationFragment, DaggerAppComponent.this.provideAnalyticsProvider.get());
                return orderCancellationFragment;
            }

            /**
             * Only a presenter is set; getEditOrderFragmentPresenter supplies it.
             */
            private OrderEditFragment injectOrderEditFragment(OrderEditFragment orderEditFragment) {
                OrderEditFragment_MembersInjector.injectPresenter(orderEditFragment, getEditOrderFragmentPresenter());
                return orderEditFragment;
            }

            /**
             * Besides the presenter, this fragment reads the settings data source, resolved with
             * get() at each injection.
             */
            private OrderInfoFragment injectOrderInfoFragment(OrderInfoFragment orderInfoFragment) {
                OrderInfoFragment_MembersInjector.injectPresenter(orderInfoFragment, getOrderInfoFragmentPresenter());
                OrderInfoFragment_MembersInjector.injectSettingsDataSource(orderInfoFragment, DaggerAppComponent.this.provideSettingsDataSourceProvider.get());
                return orderInfoFragment;
            }

            /**
             * Only the presenter is set, taken from getOrderTaskInfoFragmentPresenter.
             */
            private OrderTaskInfoFragment injectOrderTaskInfoFragment(OrderTaskInfoFragment orderTaskInfoFragment) {
                OrderTaskInfoFragment_MembersInjector.injectPresenter(orderTaskInfoFragment, getOrderTaskInfoFragmentPresenter());
                return orderTaskInfoFragment;
            }

            /**
             * The analytics value is resolved after the presenter, from the app-level provider.
             */
            private PickingOversizedFragment injectPickingOversizedFragment(PickingOversizedFragment pickingOversizedFragment) {
                PickingOversizedFragment_MembersInjector.injectPresenter(pickingOversizedFragment, getPickingOversizedFragmentPresenter());
                PickingOversizedFragment_MembersInjector.injectAnalytics(pickingOversizedFragment, DaggerAppComponent.this.provideAnalyticsProvider.get());
                return pickingOversizedFragment;
            }

            /**
             * The presenter from getPickingProductsFragmentPresenter is set first, then analytics.
             */
            private PickingProductsFragment injectPickingProductsFragment(PickingProductsFragment pickingProductsFragment) {
                PickingProductsFragment_MembersInjector.injectPresenter(pickingProductsFragment, getPickingProductsFragmentPresenter());
                PickingProductsFragment_MembersInjector.injectAnalytics(pickingProductsFragment, DaggerAppComponent.this.provideAnalyticsProvider.get());
                return pickingProductsFragment;
            }

            /**
             * Java chooses among the inject overloads by the static type of the argument. Each
             * overload only delegates to its private helper, so a new target type needs both an
             * overload and a helper.
             */
            @Override
            public void inject(HubPickingTaskActivity hubPickingTaskActivity) {
                injectHubPickingTaskActivity(hubPickingTaskActivity);
            }

            /**
             * A PickingProductsFragment gets a presenter and analytics through its helper.
             */
            @Override
            public void inject(PickingProductsFragment pickingProductsFragment) {
                injectPickingProductsFragment(pickingProductsFragment);
            }

            @Override
            public void inject(OrderInfoFragment orderInfoFragment) {
                injectOrderInfoFragment(orderInfoFragment);
            }

            /**
             * Delegates without extra steps; the target gets only its presenter.
             */
            @Override
            public void inject(OrderTaskInfoFragment orderTaskInfoFragment) {
                injectOrderTaskInfoFragment(orderTaskInfoFragment);
            }

            @Override
            public void inject(OrderCancellationFragment orderCancellationFragment) {
                injectOrderCancellationFragment(orderCancellationFragment);
            }

            @Override
            public void inject(OrderEditFragment orderEditFragment) {
                injectOrderEditFragment(orderEditFragment);
            }

            /**
             * The boxing fragment, like the bag fragment, gets only a presenter.
             */
            @Override
            public void inject(HubPickingBoxingFragment hubPickingBoxingFragment) {
                injectHubPickingBoxingFragment(hubPickingBoxingFragment);
            }

            @Override
            public void inject(HubPickingBagFragment hubPickingBagFragment) {
                injectHubPickingBagFragment(hubPickingBagFragment);
            }

            /**
             * PickingOversizedFragment gets a presenter and analytics.
             */
            @Override
            public void inject(PickingOversizedFragment pickingOversizedFragment) {
                injectPickingOversizedFragment(pickingOversizedFragment);
            }

            /**
             * LoadingFailedFragment belongs to the network feature package, yet this component
             * injects it with the same settings, account and shift sources as the activity.
             */
            @Override
            public void inject(LoadingFailedFragment loadingFailedFragment) {
                injectLoadingFailedFragment(loadingFailedFragment);
            }
        }

        /**
         * Sibling of HubPickingActivityComponentImpl under the same UserComponentImpl. It declares
         * its own provider fields, so even same-named ones such as
         * adminAssignmentViewModelProvider are separate from the sibling's, and wiring one class
         * does not fill the other.
         */
        private final class UserShiftFragmentComponentImpl implements UserShiftFragmentComponent {
            private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;
            /**
             * adminTaskViewModelProvider and deliveryTaskViewModelProvider have types that no
             * field in the hub picking component uses.
             */
            private Provider<AdminTaskViewModel> adminTaskViewModelProvider;
            /**
             * Two cancellation use cases are held apart, an admin one and a task-level one, next
             * to getOrderCancellationDictionaryUseCaseProvider.
             */
            private Provider<CancelOrderAdminUseCase> cancelOrderAdminUseCaseProvider;
            private Provider<CancelOrderTaskUseCase> cancelOrderTaskUseCaseProvider;
            /**
             * closeShiftUseCaseProvider and getActiveShiftUseCaseProvider are shift use cases that
             * only this component declares.
             */
            private Provider<CloseShiftUseCase> closeShiftUseCaseProvider;
            private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;
            /**
             * Push-token deletion and supply defect deletion use cases are declared only in this
             * component.
             */
            private Provider<DeletePushTokenUseCase> deletePushTokenUseCaseProvider;
            private Provider<DeleteSupplyProductDefectUseCase> deleteSupplyProductDefectUseCaseProvider;
            private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;
            /**
             * The four finish-task use cases cover hub picking, package picking, picking and
             * unpacking, each with its own provider field.
             */
            private Provider<FinishHubPickingTaskUseCase> finishHubPickingTaskUseCaseProvider;
            private Provider<FinishPackagePickingTaskUseCase> finishPackagePickingTaskUseCaseProvider;
            private Provider<FinishPickingTaskUseCase> finishPickingTaskUseCaseProvider;
            private Provider<FinishUnpackTaskUseCase> finishUnpackTaskUseCaseProvider;
            /**
             * Same view-model types as the sibling's freeCouriersViewModelProvider and
             * createAssignmentViewModelProvider, held in separate fields of this class.
             */
            private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;
            private Provider<GetActiveShiftUseCase> getActiveShiftUseCaseProvider;
            /**
             * Task types, task, candidates and free-courier queue use cases repeat field names
             * from the sibling component, but the fields themselves are distinct.
             */
            private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;
            private Provider<GetAssignmentTaskUseCase> getAssignmentTaskUseCaseProvider;
            private Provider<GetAssignmentsCandidatesUseCase> getAssignmentsCandidatesUseCaseProvider;
            private Provider<GetDeliveryTaskFlowUseCase> getDeliveryTaskFlowUseCaseProvider;
            private Provider<GetFreeCouriersQueueUseCase> getFreeCouriersQueueUseCaseProvider;
            /**
             * The write-off goods-accounting use case provider is declared only here.
             */
            private Provider<GetGoodsAccountingActiveTasksUseCase> getGoodsAccountingActiveTasksUseCaseProvider;
            private Provider<GetOrderCancellationDictionaryUseCase> getOrderCancellationDictionaryUseCaseProvider;
            /**
             * Barcode and order task use cases for order screens sit beside
             * getPickingConsolidationUseCaseProvider for hub picking.
             */
            private Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider;
            private Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider;
            private Provider<GetPickingConsolidationUseCase> getPickingConsolidationUseCaseProvider;
            /**
             * This provider resolves GetProductsByIdsUseCase, while the sibling holds
             * PostProductByFilterUseCase for product lookup.
             */
            private Provider<GetProductsByIdsUseCase> getProductsByIdsUseCaseProvider;
            /**
             * Supply list and supply barcode use cases come from the supply feature, alongside the
             * defect deletion use case declared above.
             */
            private Provider<GetSuppliesListUseCase> getSuppliesListUseCaseProvider;
            private Provider<GetSupplyBarcodeUseCase> getSupplyBarcodeUseCaseProvider;
        }
    }
}
