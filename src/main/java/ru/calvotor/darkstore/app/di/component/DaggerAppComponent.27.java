package ru.calvotor.darkstore.app.di.component;

import javax.inject.Provider;
import ru.calvotor.darkstore.app.di.module.PermissionModule_ProvideCallPhonePermission$darkstore_v5_17_0_b7143_releaseFactory;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.NotificationHelper;
import ru.calvotor.darkstore.common.utils.Permission;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureassignment.di.component.AdminAssignmentActivityComponent;
import ru.calvotor.darkstore.featureassignment.di.component.AdminAssignmentListActivityComponent;
import ru.calvotor.darkstore.featureassignment.di.component.CreateAssignmentActivityComponent;
import ru.calvotor.darkstore.featureassignment.di.component.ResponsibleAssignmentActivityComponent;
import ru.calvotor.darkstore.featureassignment.di.module.AdminAssignmentActivityModule;
import ru.calvotor.darkstore.featureassignment.di.module.AdminAssignmentListActivityModule;
import ru.calvotor.darkstore.featureassignment.di.module.CreateAssignmentActivityModule;
import ru.calvotor.darkstore.featureassignment.di.module.ResponsibleAssignmentActivityModule;
import ru.calvotor.darkstore.featureassignment.domain.usecase.GetAssignmentAdminCollectionsUseCase_Factory;
import ru.calvotor.darkstore.featureassignment.presentation.activity.AdminAssignmentActivity;
import ru.calvotor.darkstore.featureassignment.presentation.activity.AdminAssignmentActivity_MembersInjector;
import ru.calvotor.darkstore.featureassignment.presentation.activity.AdminAssignmentListActivity;
import ru.calvotor.darkstore.featureassignment.presentation.activity.AdminAssignmentListActivity_MembersInjector;
import ru.calvotor.darkstore.featureassignment.presentation.activity.CreateAssignmentActivity;
import ru.calvotor.darkstore.featureassignment.presentation.activity.ResponsibleAssignmentActivity;
import ru.calvotor.darkstore.featureassignment.presentation.activity.ResponsibleAssignmentActivity_MembersInjector;
import ru.calvotor.darkstore.featureassignment.presentation.adapter.AdminAssignmentAdapter;
import ru.calvotor.darkstore.featureassignment.presentation.adapter.AdminAssignmentListAdapter;
import ru.calvotor.darkstore.featureassignment.presentation.adapter.ResponsibleAssignmentAdapter;
import ru.calvotor.darkstore.featureassignment.presentation.fragment.AdminAssignmentFragment;
import ru.calvotor.darkstore.featureassignment.presentation.fragment.AdminAssignmentFragment_MembersInjector;
import ru.calvotor.darkstore.featureassignment.presentation.fragment.AdminAssignmentListFragment;
import ru.calvotor.darkstore.featureassignment.presentation.fragment.AdminAssignmentListFragment_MembersInjector;
import ru.calvotor.darkstore.featureassignment.presentation.fragment.CreateAssignmentChooseResponsibleFragment;
import ru.calvotor.darkstore.featureassignment.presentation.fragment.CreateAssignmentTaskDurationFragment;
import ru.calvotor.darkstore.featureassignment.presentation.fragment.CreateAssignmentTaskTypeFragment;
import ru.calvotor.darkstore.featureassignment.presentation.fragment.CreateAssignmentTaskTypeFragment_MembersInjector;
import ru.calvotor.darkstore.featureassignment.presentation.fragment.ResponsibleAssignmentFragment;
import ru.calvotor.darkstore.featureassignment.presentation.fragment.ResponsibleAssignmentFragment_MembersInjector;
import ru.calvotor.darkstore.featureassignment.presentation.presenter.AdminAssignmentListPresenter;
import ru.calvotor.darkstore.featureassignment.presentation.presenter.AdminAssignmentPresenter;
import ru.calvotor.darkstore.featureassignment.presentation.presenter.ResponsibleAssignmentPresenter;
import ru.calvotor.darkstore.featureinventory.di.component.InventoryActivityComponent;
import ru.calvotor.darkstore.featureinventory.presentation.adapter.InventoryDiscrepancyAdapter;
import ru.calvotor.darkstore.featureinventory.presentation.adapter.InventoryInfoAdapter;
import ru.calvotor.darkstore.featureinventory.presentation.adapter.InventoryTaskAdapter;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment_MembersInjector;

/**
 * Root component. The nested components are inner classes, so they read app-wide bindings through
 * DaggerAppComponent.this and user-level bindings through UserComponentImpl.this rather than
 * holding copies.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * User-level component. Bindings reached through UserComponentImpl.this, such as the
     * assignment repository and user shift, belong to this instance, so every activity component
     * created from it shares them.
     */
    private final class UserComponentImpl implements UserComponent {

        /**
         * Builds the admin assignment list screen. Only the use-case provider is kept in a field.
         * The adapter and presenter are built fresh on every request.
         */
        private final class AdminAssignmentListActivityComponentImpl implements AdminAssignmentListActivityComponent {

            private Provider getAssignmentAdminCollectionsUseCaseProvider;

            private AdminAssignmentListActivityComponentImpl(AdminAssignmentListActivityModule adminAssignmentListActivityModuleParam) {
                initialize(adminAssignmentListActivityModuleParam);
            }

            /**
             * The unchecked warning comes from wiring providers whose get() results are not typed
             * at this point.
             */
            @SuppressWarnings("unchecked")
            private void initialize(AdminAssignmentListActivityModule adminAssignmentListActivityModuleParam) {
                // Runs once, from the constructor, so every presenter built by this component
                // receives the same provider object. The module argument is accepted but not read
                // here. Argument order follows the factory: repository, error interceptor,
                // analytics.
                this.getAssignmentAdminCollectionsUseCaseProvider = GetAssignmentAdminCollectionsUseCase_Factory.create(getProvideAssignmentRepositoryProvider(UserComponentImpl.this), getErrorInterceptorProvider(DaggerAppComponent.this), getAnalyticsProvider(DaggerAppComponent.this));
            }

            private AdminAssignmentListAdapter getAdminAssignmentListAdapter() {
                return new AdminAssignmentListAdapter(getDefaultTimeFormatterProvider(DaggerAppComponent.this));
            }

            private AdminAssignmentListPresenter getAdminAssignmentListPresenter() {
                // Passes the stored provider itself, not a value taken from get(). Each call also
                // pairs the presenter with its own new adapter.
                return new AdminAssignmentListPresenter(this.getAssignmentAdminCollectionsUseCaseProvider, getAdminAssignmentListAdapter());
            }

            @Override
            public void inject(AdminAssignmentListActivity adminAssignmentListActivity) {
                injectAdminAssignmentListActivity(adminAssignmentListActivity);
            }

            /**
             * Settings are read through get() at injection time. Account and user shift are passed
             * as the helper methods return them, with no get() call here.
             */
            private AdminAssignmentListActivity injectAdminAssignmentListActivity(AdminAssignmentListActivity instance) {
                AdminAssignmentListActivity_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) getSettingsDataSourceProvider(DaggerAppComponent.this).get());
                AdminAssignmentListActivity_MembersInjector.injectAccount(instance, getIAccountOf(DaggerAppComponent.this));
                AdminAssignmentListActivity_MembersInjector.injectUserShift(instance, getProvideUserShiftProvider(UserComponentImpl.this));
                return instance;
            }

            @Override
            public void inject(AdminAssignmentListFragment adminAssignmentListFragment) {
                injectAdminAssignmentListFragment(adminAssignmentListFragment);
            }

            private AdminAssignmentListFragment injectAdminAssignmentListFragment(AdminAssignmentListFragment instance) {
                // Every fragment injection builds a new presenter and, with it, a new adapter, so
                // a recreated fragment does not share list state with an earlier one.
                AdminAssignmentListFragment_MembersInjector.injectPresenter(instance, getAdminAssignmentListPresenter());
                // The casts are needed because get() is not typed as Analytics or AppMediator
                // here. A binding of another type fails here with ClassCastException.
                AdminAssignmentListFragment_MembersInjector.injectAnalytics(instance, (Analytics) getAnalyticsProvider(DaggerAppComponent.this).get());
                AdminAssignmentListFragment_MembersInjector.injectAppMediator(instance, (AppMediator) getAppMediatorProvider(DaggerAppComponent.this).get());
                return instance;
            }

            @Override
            public void inject(LoadingFailedFragment loadingFailedFragment) {
                injectLoadingFailedFragment(loadingFailedFragment);
            }

            /**
             * The same three-step LoadingFailedFragment injection is repeated in every activity
             * component below. A change to its dependencies has to be made in all four copies.
             */
            private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
                LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) getSettingsDataSourceProvider(DaggerAppComponent.this).get());
                LoadingFailedFragment_MembersInjector.injectAccount(instance, getIAccountOf(DaggerAppComponent.this));
                LoadingFailedFragment_MembersInjector.injectUserShift(instance, getProvideUserShiftProvider(UserComponentImpl.this));
                return instance;
            }
        }

        /**
         * Builds the single admin assignment screen. Its only stored state is the call-phone
         * permission provider.
         */
        private final class AdminAssignmentActivityComponentImpl implements AdminAssignmentActivityComponent {

            /**
             * Set once in initialize. Each injectCallPermission call in this component reads this
             * same field instead of creating a new provider.
             */
            private Provider provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider;

            private AdminAssignmentActivityComponentImpl(AdminAssignmentActivityModule adminAssignmentActivityModuleParam) {
                initialize(adminAssignmentActivityModuleParam);
            }

            @SuppressWarnings("unchecked")
            private void initialize(AdminAssignmentActivityModule adminAssignmentActivityModuleParam) {
                // The permission module comes from the enclosing user component, not from the
                // activity module passed in.
                this.provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider = dagger.internal.SingleCheck.provider(PermissionModule_ProvideCallPhonePermission$darkstore_v5_17_0_b7143_releaseFactory.create(getPermissionModule(UserComponentImpl.this)));
            }

            private AdminAssignmentAdapter getAdminAssignmentAdapter() {
                return new AdminAssignmentAdapter(getFullTimeDateFormatterProvider(DaggerAppComponent.this));
            }

            private AdminAssignmentPresenter getAdminAssignmentPresenter() {
                // Analytics is read through get() when the presenter is constructed. The adapter
                // is new for each presenter.
                return new AdminAssignmentPresenter((Analytics) getAnalyticsProvider(DaggerAppComponent.this).get(), getAdminAssignmentAdapter());
            }

            @Override
            public void inject(AdminAssignmentActivity adminAssignmentActivity) {
                injectAdminAssignmentActivity(adminAssignmentActivity);
            }

            private AdminAssignmentActivity injectAdminAssignmentActivity(AdminAssignmentActivity instance) {
                // Seven members are injected. Each setter is independent of the others, so the
                // order carries no meaning beyond readability.
                AdminAssignmentActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOf(UserComponentImpl.this));
                AdminAssignmentActivity_MembersInjector.injectAppMediator(instance, (AppMediator) getAppMediatorProvider(DaggerAppComponent.this).get());
                AdminAssignmentActivity_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) getSettingsDataSourceProvider(DaggerAppComponent.this).get());
                AdminAssignmentActivity_MembersInjector.injectAccount(instance, getIAccountOf(DaggerAppComponent.this));
                AdminAssignmentActivity_MembersInjector.injectUserShift(instance, getProvideUserShiftProvider(UserComponentImpl.this));
                // The cast to Permission is needed because get() on this field is not typed.
                AdminAssignmentActivity_MembersInjector.injectCallPermission(instance, (Permission) this.provideCallPhonePermission$darkstore_v5_17_0_b7143_releaseProvider.get());
                AdminAssignmentActivity_MembersInjector.injectAnalytics(instance, (Analytics) getAnalyticsProvider(DaggerAppComponent.this).get());
                return instance;
            }

            @Override
            public void inject(AdminAssignmentFragment adminAssignmentFragment) {
                injectAdminAssignmentFragment(adminAssignmentFragment);
            }

            private AdminAssignmentFragment injectAdminAssignmentFragment(AdminAssignmentFragment instance) {
                // Only the presenter is injected into this fragment. It gets a new presenter and
                // adapter on every injection.
                AdminAssignmentFragment_MembersInjector.injectPresenter(instance, getAdminAssignmentPresenter());
                return instance;
            }

            @Override
            public void inject(LoadingFailedFragment loadingFailedFragment) {
                injectLoadingFailedFragment(loadingFailedFragment);
            }

            private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
                LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) getSettingsDataSourceProvider(DaggerAppComponent.this).get());
                LoadingFailedFragment_MembersInjector.injectAccount(instance, getIAccountOf(DaggerAppComponent.this));
                LoadingFailedFragment_MembersInjector.injectUserShift(instance, getProvideUserShiftProvider(UserComponentImpl.this));
                return instance;
            }
        }

        /**
         * Component for the create-assignment flow. It stores no providers, and its constructor
         * ignores the module argument, so everything is resolved when each inject call runs.
         */
        private final class CreateAssignmentActivityComponentImpl implements CreateAssignmentActivityComponent {

            private CreateAssignmentActivityComponentImpl(CreateAssignmentActivityModule createAssignmentActivityModuleParam) {
            }

            @Override
            public void inject(CreateAssignmentActivity createAssignmentActivity) {
                injectCreateAssignmentActivity(createAssignmentActivity);
            }

            @Override
            public void inject(CreateAssignmentChooseResponsibleFragment createAssignmentChooseResponsibleFragment) {
                injectCreateAssignmentChooseResponsibleFragment(createAssignmentChooseResponsibleFragment);
            }

            @Override
            public void inject(CreateAssignmentTaskTypeFragment createAssignmentTaskTypeFragment) {
                injectCreateAssignmentTaskTypeFragment(createAssignmentTaskTypeFragment);
            }

            private CreateAssignmentTaskTypeFragment injectCreateAssignmentTaskTypeFragment(CreateAssignmentTaskTypeFragment instance) {
                // Analytics is set before the presenter. Neither setter reads the other's field,
                // so the two calls could be swapped.
                CreateAssignmentTaskTypeFragment_MembersInjector.injectAnalytics(instance, (Analytics) getAnalyticsProvider(DaggerAppComponent.this).get());
                CreateAssignmentTaskTypeFragment_MembersInjector.injectPresenter(instance, getCreateAssignmentChooseTaskPresenter());
                return instance;
            }

            @Override
            public void inject(CreateAssignmentTaskDurationFragment createAssignmentTaskDurationFragment) {
                injectCreateAssignmentTaskDurationFragment(createAssignmentTaskDurationFragment);
            }

            @Override
            public void inject(LoadingFailedFragment loadingFailedFragment) {
                injectLoadingFailedFragment(loadingFailedFragment);
            }

            private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
                LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) getSettingsDataSourceProvider(DaggerAppComponent.this).get());
                LoadingFailedFragment_MembersInjector.injectAccount(instance, getIAccountOf(DaggerAppComponent.this));
                LoadingFailedFragment_MembersInjector.injectUserShift(instance, getProvideUserShiftProvider(UserComponentImpl.this));
                return instance;
            }
        }

        private final class ResponsibleAssignmentActivityComponentImpl implements ResponsibleAssignmentActivityComponent {

            /**
             * Stateless like the create-assignment component. The module argument is not used.
             */
            private ResponsibleAssignmentActivityComponentImpl(ResponsibleAssignmentActivityModule responsibleAssignmentActivityModuleParam) {
            }

            private ResponsibleAssignmentAdapter getResponsibleAssignmentAdapter() {
                return new ResponsibleAssignmentAdapter(getFullTimeDateFormatterProvider(DaggerAppComponent.this));
            }

            private ResponsibleAssignmentPresenter getResponsibleAssignmentPresenter() {
                // The full-time formatter is requested twice, once for the adapter and once for
                // the presenter. Whether both receive the same instance depends on that app-level
                // binding.
                return new ResponsibleAssignmentPresenter((Analytics) getAnalyticsProvider(DaggerAppComponent.this).get(), getResponsibleAssignmentAdapter(), getFullTimeDateFormatterProvider(DaggerAppComponent.this));
            }

            @Override
            public void inject(ResponsibleAssignmentActivity responsibleAssignmentActivity) {
                injectResponsibleAssignmentActivity(responsibleAssignmentActivity);
            }

            private ResponsibleAssignmentActivity injectResponsibleAssignmentActivity(ResponsibleAssignmentActivity instance) {
                // The view-model factory comes from the user component. Every other member here
                // comes from the app component, and settings, notification helper, app mediator
                // and analytics are taken through get() at injection time.
                ResponsibleAssignmentActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactoryOf(UserComponentImpl.this));
                ResponsibleAssignmentActivity_MembersInjector.injectNotificationHelper(instance, (NotificationHelper) getNotificationHelperProvider(DaggerAppComponent.this).get());
                ResponsibleAssignmentActivity_MembersInjector.injectAppMediator(instance, (AppMediator) getAppMediatorProvider(DaggerAppComponent.this).get());
                ResponsibleAssignmentActivity_MembersInjector.injectAnalytics(instance, (Analytics) getAnalyticsProvider(DaggerAppComponent.this).get());
                ResponsibleAssignmentActivity_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) getSettingsDataSourceProvider(DaggerAppComponent.this).get());
                ResponsibleAssignmentActivity_MembersInjector.injectAccount(instance, getIAccountOf(DaggerAppComponent.this));
                ResponsibleAssignmentActivity_MembersInjector.injectUserShift(instance, getProvideUserShiftProvider(UserComponentImpl.this));
                return instance;
            }

            @Override
            public void inject(ResponsibleAssignmentFragment responsibleAssignmentFragment) {
                injectResponsibleAssignmentFragment(responsibleAssignmentFragment);
            }

            private ResponsibleAssignmentFragment injectResponsibleAssignmentFragment(ResponsibleAssignmentFragment instance) {
                // A new presenter with its own adapter is made for each fragment injection.
                ResponsibleAssignmentFragment_MembersInjector.injectPresenter(instance, getResponsibleAssignmentPresenter());
                return instance;
            }

            @Override
            public void inject(LoadingFailedFragment loadingFailedFragment) {
                injectLoadingFailedFragment(loadingFailedFragment);
            }

            private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
                LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) getSettingsDataSourceProvider(DaggerAppComponent.this).get());
                LoadingFailedFragment_MembersInjector.injectAccount(instance, getIAccountOf(DaggerAppComponent.this));
                LoadingFailedFragment_MembersInjector.injectUserShift(instance, getProvideUserShiftProvider(UserComponentImpl.this));
                return instance;
            }
        }

        /**
         * Inventory screen component. The provider fields hold use-case and view-model providers
         * for this activity's lifetime. The adapters below are not stored and are rebuilt on each
         * call.
         */
        private final class InventoryActivityComponentImpl implements InventoryActivityComponent {

            private Provider cancelInventoryTaskUseCaseProvider;

            private Provider finishInventoryTaskUseCaseProvider;

            private Provider getInventoryProductDataByBarcodeUseCaseProvider;

            private Provider getInventoryProductDataByProductIdUseCaseProvider;

            private Provider getInventoryProductDataUseCaseProvider;

            private Provider getInventoryTaskUseCaseProvider;

            private Provider getProductByBarcodeUseCaseProvider;

            private Provider inventoryActivityViewModelProvider;

            private Provider inventoryDiscrepancyViewModelProvider;

            private Provider inventoryInfoViewModelProvider;

            private Provider inventoryProductPartsViewModelProvider;

            private Provider inventorySpecificProductViewModelProvider;

            private Provider inventoryTaskFragmentViewModelProvider;

            private Provider postInventoryStartPlannedTaskUseCaseProvider;

            private Provider postOutOfStockProductUseCaseProvider;

            private Provider postPieceProductInCustomInventoryTaskUseCaseProvider;

            private Provider postSpecificProductInCustomInventoryTaskUseCaseProvider;

            private Provider postWeightProductInCustomInventoryTaskUseCaseProvider;

            private Provider provideInventoryDataStateProvider;

            private Provider removeProductFromCustomInventoryTaskUseCaseProvider;

            private InventoryInfoAdapter getInventoryInfoAdapter() {
                // Argument order follows the adapter constructor: the month-named formatter first,
                // the default time formatter second.
                return new InventoryInfoAdapter(getMonthNamedFormatterProvider(DaggerAppComponent.this), getDefaultTimeFormatterProvider(DaggerAppComponent.this));
            }

            private InventoryDiscrepancyAdapter getInventoryDiscrepancyAdapter() {
                // The image loader is a user-level binding. Both inventory adapters take it from
                // the same user component provider through get() each time an adapter is built.
                return new InventoryDiscrepancyAdapter((ImageLoader) getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
            }

            private InventoryTaskAdapter getInventoryTaskAdapter() {
                return new InventoryTaskAdapter((ImageLoader) getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
            }
        }
    }
}
