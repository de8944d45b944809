package ru.calvotor.darkstore.app.di.component;
import ru.calvotor.darkstore.app.di.module.PermissionModule_ProvideMediaAndCameraPermissionsListFactory;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment_MembersInjector;
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductByIdUseCase_Factory;
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment;
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupplydefects.di.component.SupplyDefectsActivityComponent;
import ru.calvotor.darkstore.featuresupplydefects.di.module.SupplyDefectsActivityModule;
import ru.calvotor.darkstore.featuresupplydefects.di.module.SupplyDefectsActivityModule_ProvideRollCageDataStateFactory;
import ru.calvotor.darkstore.featuresupplydefects.domain.usecase.CalibrateWeightProductUseCase_Factory;
import ru.calvotor.darkstore.featuresupplydefects.domain.usecase.CancelProductReviewSupplyDefectUseCase_Factory;
import ru.calvotor.darkstore.featuresupplydefects.domain.usecase.FinishTaskSupplyDefectUseCase_Factory;
import ru.calvotor.darkstore.featuresupplydefects.domain.usecase.ForceFetchSupplyDefectTaskUseCase_Factory;
import ru.calvotor.darkstore.featuresupplydefects.domain.usecase.GetDefectCategoriesUseCase_Factory;
import ru.calvotor.darkstore.featuresupplydefects.domain.usecase.GetSupplyDefectsTaskUseCase_Factory;
import ru.calvotor.darkstore.featuresupplydefects.domain.usecase.GetTaskSupplyDefectFlowUpdatesUseCase_Factory;
import ru.calvotor.darkstore.featuresupplydefects.domain.usecase.StartTaskSupplyDefectUseCase_Factory;
import ru.calvotor.darkstore.featuresupplydefects.domain.usecase.UploadDefectiveProductImageUseCase_Factory;
import ru.calvotor.darkstore.featuresupplydefects.domain.usecase.UpsertDefectiveProductWithPartUseCase_Factory;
import ru.calvotor.darkstore.featuresupplydefects.domain.usecase.UpsertNonDefectiveProductQuantityUseCase_Factory;
import ru.calvotor.darkstore.featuresupplydefects.presentation.activity.SupplyDefectsActivity;
import ru.calvotor.darkstore.featuresupplydefects.presentation.activity.SupplyDefectsActivity_MembersInjector;
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.SupplyDefectsProductDefectCategoriesAdapter;
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.SupplyDefectsProductDefectReasonsAdapter;
import ru.calvotor.darkstore.featuresupplydefects.presentation.adapter.SupplyDefectsProductRecordAdapter;
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsInfoFragment;
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsInfoFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsMainFragment;
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsMainFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsProductAttachmentsFragment;
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsProductAttachmentsFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsProductDefectCategoriesFragment;
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsProductDefectCategoriesFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsProductDefectReasonsFragment;
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsProductDefectReasonsFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsProductRecordFragment;
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsProductRecordFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsProductRootFragment;
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsProductRootFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsProductSummaryFragment;
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsProductSummaryFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsTaskFragment;
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsTaskFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsTaskTabsFragment;
import ru.calvotor.darkstore.featuresupplydefects.presentation.fragment.SupplyDefectsTaskTabsFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsInfoViewModel_Factory;
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsProductAttachmentsViewModel_Factory;
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsProductDefectCategoriesViewModel_Factory;
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsProductRecordViewModel_Factory;
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsProductRootViewModel_Factory;
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsProductSummaryViewModel_Factory;
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsTaskTabsViewModel_Factory;
import ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsTaskViewModel_Factory;

/**
 * Root Dagger component implementation. Nested component classes reach its bindings through static
 * accessors that take DaggerAppComponent.this, so they exist only inside an instance of this
 * class.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * User-level subcomponent. Repositories, the user shift, the image loader and the permission
     * module come from here. Everything built below lives no longer than one instance of this
     * class.
     */
    private final class UserComponentImpl implements UserComponent {

        /**
         * Per-activity subcomponent for the supply defects screens. It is an inner class of
         * UserComponentImpl, so it cannot exist without the user component that created it. Each
         * new instance builds its own data state in initialize.
         */
        private final class SupplyDefectsActivityComponentImpl implements SupplyDefectsActivityComponent {
            /**
             * Scoped binding: the activity and the root, summary and record view models read the
             * same data state through this field.
             */
            private javax.inject.Provider<ru.calvotor.darkstore.featuresupplydefects.domain.datastate.SupplyDefectsDataState> provideRollCageDataStateProvider;

            private javax.inject.Provider<ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductByIdUseCase> getProductByIdUseCaseProvider;

            private javax.inject.Provider<ru.calvotor.darkstore.featuresupplydefects.domain.usecase.GetTaskSupplyDefectFlowUpdatesUseCase> getTaskSupplyDefectFlowUpdatesUseCaseProvider;

            private javax.inject.Provider<ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsTaskViewModel> supplyDefectsTaskViewModelProvider;

            private javax.inject.Provider<ru.calvotor.darkstore.featuresupplydefects.domain.usecase.GetSupplyDefectsTaskUseCase> getSupplyDefectsTaskUseCaseProvider;

            private javax.inject.Provider<ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsProductRootViewModel> supplyDefectsProductRootViewModelProvider;

            private javax.inject.Provider<ru.calvotor.darkstore.featuresupplydefects.domain.usecase.ForceFetchSupplyDefectTaskUseCase> forceFetchSupplyDefectTaskUseCaseProvider;

            private javax.inject.Provider<ru.calvotor.darkstore.featuresupplydefects.domain.usecase.StartTaskSupplyDefectUseCase> startTaskSupplyDefectUseCaseProvider;

            private javax.inject.Provider<ru.calvotor.darkstore.featuresupplydefects.domain.usecase.FinishTaskSupplyDefectUseCase> finishTaskSupplyDefectUseCaseProvider;

            private javax.inject.Provider<ru.calvotor.darkstore.featuresupplydefects.domain.usecase.CalibrateWeightProductUseCase> calibrateWeightProductUseCaseProvider;

            private javax.inject.Provider<ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsTaskTabsViewModel> supplyDefectsTaskTabsViewModelProvider;

            private javax.inject.Provider<ru.calvotor.darkstore.featuresupplydefects.domain.usecase.GetDefectCategoriesUseCase> getDefectCategoriesUseCaseProvider;

            private javax.inject.Provider<ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsProductDefectCategoriesViewModel> supplyDefectsProductDefectCategoriesViewModelProvider;

            private javax.inject.Provider<ru.calvotor.darkstore.featuresupplydefects.domain.usecase.UpsertDefectiveProductWithPartUseCase> upsertDefectiveProductWithPartUseCaseProvider;

            private javax.inject.Provider<ru.calvotor.darkstore.featuresupplydefects.domain.usecase.CancelProductReviewSupplyDefectUseCase> cancelProductReviewSupplyDefectUseCaseProvider;

            private javax.inject.Provider<ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsProductSummaryViewModel> supplyDefectsProductSummaryViewModelProvider;

            private javax.inject.Provider<ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsInfoViewModel> supplyDefectsInfoViewModelProvider;

            private javax.inject.Provider<ru.calvotor.darkstore.featuresupplydefects.domain.usecase.UpsertNonDefectiveProductQuantityUseCase> upsertNonDefectiveProductQuantityUseCaseProvider;

            private javax.inject.Provider<ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsProductRecordViewModel> supplyDefectsProductRecordViewModelProvider;

            private javax.inject.Provider<ru.calvotor.darkstore.featuresupplydefects.domain.usecase.UploadDefectiveProductImageUseCase> uploadDefectiveProductImageUseCaseProvider;

            private javax.inject.Provider<ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel.SupplyDefectsProductAttachmentsViewModel> supplyDefectsProductAttachmentsViewModelProvider;

            /**
             * Wrapped in SingleCheck, so the categories, reasons and attachments fragments are
             * normally handed the same array object. A change to its contents made through one
             * fragment is visible to the others.
             */
            private javax.inject.Provider<String[]> provideMediaAndCameraPermissionsListProvider;

            // Builds the provider graph for the supply defects screens.
            private void initialize(final SupplyDefectsActivityModule supplyDefectsActivityModule) {
                // DoubleCheck keeps the first instance for the life of this component, with
                // locking, so every consumer gets one SupplyDefectsDataState. It is assigned first
                // because later factories receive the field's current value at create time. A
                // factory created before this line would be given null.
                this.provideRollCageDataStateProvider = dagger.internal.DoubleCheck.provider(SupplyDefectsActivityModule_ProvideRollCageDataStateFactory.create(supplyDefectsActivityModule));
                // This is the only use case here built without the error interceptor; it takes
                // just the repository and analytics.
                this.getTaskSupplyDefectFlowUpdatesUseCaseProvider = GetTaskSupplyDefectFlowUpdatesUseCase_Factory.create(UserComponentImpl.getProvideSupplyDefectRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                // Providers not wrapped in DoubleCheck or SingleCheck are unscoped, so each get()
                // builds a new view model or use case.
                this.supplyDefectsTaskViewModelProvider = SupplyDefectsTaskViewModel_Factory.create(getTaskSupplyDefectFlowUpdatesUseCaseProvider);
                // Must stay above the root, summary, info and record view-model factories, which
                // all take this provider.
                this.getSupplyDefectsTaskUseCaseProvider = GetSupplyDefectsTaskUseCase_Factory.create(UserComponentImpl.getProvideSupplyDefectRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                // Must stay above the root and record view-model factories, which take this
                // provider.
                this.getProductByIdUseCaseProvider = GetProductByIdUseCase_Factory.create(UserComponentImpl.getProvideProductRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                this.supplyDefectsProductRootViewModelProvider = SupplyDefectsProductRootViewModel_Factory.create(getSupplyDefectsTaskUseCaseProvider, getProductByIdUseCaseProvider, provideRollCageDataStateProvider);
                this.forceFetchSupplyDefectTaskUseCaseProvider = ForceFetchSupplyDefectTaskUseCase_Factory.create(UserComponentImpl.getProvideSupplyDefectRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                this.startTaskSupplyDefectUseCaseProvider = StartTaskSupplyDefectUseCase_Factory.create(UserComponentImpl.getProvideSupplyDefectRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                this.finishTaskSupplyDefectUseCaseProvider = FinishTaskSupplyDefectUseCase_Factory.create(UserComponentImpl.getProvideSupplyDefectRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                // Unlike the other task use cases, this one takes both the supply defect
                // repository and the product repository.
                this.calibrateWeightProductUseCaseProvider = CalibrateWeightProductUseCase_Factory.create(UserComponentImpl.getProvideSupplyDefectRepositoryProvider(UserComponentImpl.this), UserComponentImpl.getProvideProductRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                // Reuses the flow-updates provider already given to the task view model. Every
                // provider passed here must be assigned above, or null is captured.
                this.supplyDefectsTaskTabsViewModelProvider = SupplyDefectsTaskTabsViewModel_Factory.create(getTaskSupplyDefectFlowUpdatesUseCaseProvider, forceFetchSupplyDefectTaskUseCaseProvider, startTaskSupplyDefectUseCaseProvider, finishTaskSupplyDefectUseCaseProvider, calibrateWeightProductUseCaseProvider);
                // Reads from the dictionaries defect reason repository. Both the categories view
                // model and the summary view model take this provider, so it must come before
                // both.
                this.getDefectCategoriesUseCaseProvider = GetDefectCategoriesUseCase_Factory.create(UserComponentImpl.getProvideDictionariesDefectReasonRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                this.supplyDefectsProductDefectCategoriesViewModelProvider = SupplyDefectsProductDefectCategoriesViewModel_Factory.create(getDefectCategoriesUseCaseProvider);
                this.upsertDefectiveProductWithPartUseCaseProvider = UpsertDefectiveProductWithPartUseCase_Factory.create(UserComponentImpl.getProvideSupplyDefectRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                this.cancelProductReviewSupplyDefectUseCaseProvider = CancelProductReviewSupplyDefectUseCase_Factory.create(UserComponentImpl.getProvideSupplyDefectRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                this.supplyDefectsProductSummaryViewModelProvider = SupplyDefectsProductSummaryViewModel_Factory.create(getDefectCategoriesUseCaseProvider, upsertDefectiveProductWithPartUseCaseProvider, getSupplyDefectsTaskUseCaseProvider, cancelProductReviewSupplyDefectUseCaseProvider, provideRollCageDataStateProvider);
                this.supplyDefectsInfoViewModelProvider = SupplyDefectsInfoViewModel_Factory.create(getSupplyDefectsTaskUseCaseProvider);
                this.upsertNonDefectiveProductQuantityUseCaseProvider = UpsertNonDefectiveProductQuantityUseCase_Factory.create(UserComponentImpl.getProvideSupplyDefectRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                this.supplyDefectsProductRecordViewModelProvider = SupplyDefectsProductRecordViewModel_Factory.create(getProductByIdUseCaseProvider, upsertNonDefectiveProductQuantityUseCaseProvider, getSupplyDefectsTaskUseCaseProvider, provideRollCageDataStateProvider);
                // Image upload goes through the images repository rather than the supply defect
                // repository.
                this.uploadDefectiveProductImageUseCaseProvider = UploadDefectiveProductImageUseCase_Factory.create(UserComponentImpl.getProvideImagesRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                this.supplyDefectsProductAttachmentsViewModelProvider = SupplyDefectsProductAttachmentsViewModel_Factory.create(uploadDefectiveProductImageUseCaseProvider);
                // SingleCheck caches the first result without locking, unlike DoubleCheck. If
                // get() is first called from several threads at once, the module method can run
                // more than once.
                this.provideMediaAndCameraPermissionsListProvider = dagger.internal.SingleCheck.provider(PermissionModule_ProvideMediaAndCameraPermissionsListFactory.create(UserComponentImpl.getPermissionModule(UserComponentImpl.this)));
            }

            /**
             * Injects the activity's members and returns the same instance it was given.
             */
            private SupplyDefectsActivity injectSupplyDefectsActivity(
                    final SupplyDefectsActivity instance) {
                // The scoped provider is used, so the activity holds the same data state instance
                // as the view models built in this component.
                SupplyDefectsActivity_MembersInjector.injectDataState(instance, provideRollCageDataStateProvider.get());
                SupplyDefectsActivity_MembersInjector.injectAccount(instance, DaggerAppComponent.getIAccountOf(DaggerAppComponent.this));
                // No get() is called here, unlike for the settings data source on the next line,
                // so whatever getProvideUserShiftProvider returns is stored as is.
                SupplyDefectsActivity_MembersInjector.injectUserShift(instance, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
                // The settings data source is resolved once, at injection time, and that value
                // stays with the activity.
                SupplyDefectsActivity_MembersInjector.injectSettingsDataSource(instance, DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
                return instance;
            }

            private SupplyDefectsMainFragment injectSupplyDefectsMainFragment(
                    final SupplyDefectsMainFragment instance) {
                SupplyDefectsMainFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
                return instance;
            }

            private SupplyDefectsTaskTabsFragment injectSupplyDefectsTaskTabsFragment(
                    final SupplyDefectsTaskTabsFragment instance) {
                // The app mediator is obtained once, when the fragment is injected. A later change
                // in what the provider returns does not reach a fragment that is already injected.
                SupplyDefectsTaskTabsFragment_MembersInjector.injectAppMediator(instance, DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
                SupplyDefectsTaskTabsFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
                return instance;
            }

            /**
             * ProductSearchFragment belongs to the products feature but is injected through this
             * component, so it gets the view-model factory built here.
             */
            private ProductSearchFragment injectProductSearchFragment(
                    final ProductSearchFragment instance) {
                ProductSearchFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
                return instance;
            }

            private SupplyDefectsProductRootFragment injectSupplyDefectsProductRootFragment(
                    final SupplyDefectsProductRootFragment instance) {
                SupplyDefectsProductRootFragment_MembersInjector.injectImageLoader(instance, UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
                SupplyDefectsProductRootFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
                return instance;
            }

            private SupplyDefectsProductDefectCategoriesFragment injectSupplyDefectsProductDefectCategoriesFragment(
                    final SupplyDefectsProductDefectCategoriesFragment instance) {
                SupplyDefectsProductDefectCategoriesFragment_MembersInjector.injectAppMediator(instance, DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
                // A new adapter is created on every injection, so two instances of this fragment
                // never share one.
                SupplyDefectsProductDefectCategoriesFragment_MembersInjector.injectFragmentAdapter(instance, new SupplyDefectsProductDefectCategoriesAdapter());
                SupplyDefectsProductDefectCategoriesFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
                // This is normally the same array object given to the reasons and attachments
                // fragments.
                SupplyDefectsProductDefectCategoriesFragment_MembersInjector.injectMediaPermissionsList(instance, provideMediaAndCameraPermissionsListProvider.get());
                return instance;
            }

            private SupplyDefectsProductDefectReasonsFragment injectSupplyDefectsProductDefectReasonsFragment(
                    final SupplyDefectsProductDefectReasonsFragment instance) {
                SupplyDefectsProductDefectReasonsFragment_MembersInjector.injectAppMediator(instance, DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
                // A new adapter is created on every injection, as for the categories fragment.
                SupplyDefectsProductDefectReasonsFragment_MembersInjector.injectFragmentAdapter(instance, new SupplyDefectsProductDefectReasonsAdapter());
                SupplyDefectsProductDefectReasonsFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
                SupplyDefectsProductDefectReasonsFragment_MembersInjector.injectMediaPermissionsList(instance, provideMediaAndCameraPermissionsListProvider.get());
                return instance;
            }

            private SupplyDefectsProductRecordFragment injectSupplyDefectsProductRecordFragment(
                    final SupplyDefectsProductRecordFragment instance) {
                SupplyDefectsProductRecordFragment_MembersInjector.injectAppMediator(instance, DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
                SupplyDefectsProductRecordFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
                // A new adapter is created on every injection.
                SupplyDefectsProductRecordFragment_MembersInjector.injectFragmentAdapter(instance, new SupplyDefectsProductRecordAdapter());
                return instance;
            }

            private SupplyDefectsProductSummaryFragment injectSupplyDefectsProductSummaryFragment(
                    final SupplyDefectsProductSummaryFragment instance) {
                SupplyDefectsProductSummaryFragment_MembersInjector.injectFragmentAdapter(instance, getSupplyDefectsProductSummaryAdapter());
                SupplyDefectsProductSummaryFragment_MembersInjector.injectAppMediator(instance, DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
                SupplyDefectsProductSummaryFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
                return instance;
            }

            private SupplyDefectsProductAttachmentsFragment injectSupplyDefectsProductAttachmentsFragment(
                    final SupplyDefectsProductAttachmentsFragment instance) {
                SupplyDefectsProductAttachmentsFragment_MembersInjector.injectFragmentAdapter(instance, getSupplyDefectsProductAttachmentsAdapter());
                SupplyDefectsProductAttachmentsFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
                // This is normally the same array object as in the categories and reasons
                // fragments, so changing its contents here affects them too.
                SupplyDefectsProductAttachmentsFragment_MembersInjector.injectMediaPermissionsList(instance, provideMediaAndCameraPermissionsListProvider.get());
                return instance;
            }

            private SupplyDefectsTaskFragment injectSupplyDefectsTaskFragment(
                    final SupplyDefectsTaskFragment instance) {
                SupplyDefectsTaskFragment_MembersInjector.injectFragmentAdapter(instance, getSupplyDefectsTaskAdapter());
                SupplyDefectsTaskFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
                return instance;
            }

            private SupplyDefectsInfoFragment injectSupplyDefectsInfoFragment(
                    final SupplyDefectsInfoFragment instance) {
                SupplyDefectsInfoFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
                SupplyDefectsInfoFragment_MembersInjector.injectFragmentAdapter(instance, getSupplyDefectsInfoAdapter());
                return instance;
            }

            /**
             * LoadingFailedFragment belongs to the network feature but is injected here. It gets
             * the same account, user shift and settings bindings as the activity.
             */
            private LoadingFailedFragment injectLoadingFailedFragment(
                    final LoadingFailedFragment instance) {
                LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
                LoadingFailedFragment_MembersInjector.injectAccount(instance, DaggerAppComponent.getIAccountOf(DaggerAppComponent.this));
                // As in the activity, the user shift value is passed without calling get().
                LoadingFailedFragment_MembersInjector.injectUserShift(instance, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
                return instance;
            }
        }
    }
}
