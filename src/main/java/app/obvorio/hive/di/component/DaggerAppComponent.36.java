/*
 * Wires the app's object graph with Dagger in three nested levels. The outer component keeps
 * app-wide providers, the user component keeps repositories and account providers, and per-screen
 * components build use-case and view-model providers from both. The inner classes are non-static,
 * so each level reads its parents' provider fields directly instead of holding copies. The
 * supply-task component links its providers once, in its constructor. After that, each inject call
 * fills the fields of the given activity or fragment. The admin order-list component holds its own
 * separate set of provider fields.
 */
package app.obvorio.hive.di.component;
import app.obvorio.common.data.SettingsDataSource;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.ErrorInterceptor;
import app.obvorio.common.interfaces.account.IAccount;
import app.obvorio.common.interfaces.account.IUserShift;
import app.obvorio.core_di.mediator.AppMediator;
import app.obvorio.coreui.interfaces.ImageLoader;
import app.obvorio.featureorder.di.component.AdminOrderListActivityComponent;
import app.obvorio.featureorder.domain.usecase.admin.CancelOrderAdminUseCase;
import app.obvorio.featureorder.domain.usecase.admin.GetAdminTaskCollectionsUseCase;
import app.obvorio.featureorder.domain.usecase.hub_picking.FinishHubPickingTaskUseCase;
import app.obvorio.featureorder.domain.usecase.picking.FinishPackagePickingTaskUseCase;
import app.obvorio.featureorder.domain.usecase.picking.FinishPickingTaskUseCase;
import app.obvorio.featureorder.domain.usecase.task.CancelOrderTaskUseCase;
import app.obvorio.featureorder.domain.usecase.unpack.FinishUnpackTaskUseCase;
import app.obvorio.featureorder.presentation.viewmodel.AdminOrderListActivityViewModel;
import app.obvorio.featureorder.presentation.viewmodel.AdminOrderListDeliveryViewModel;
import app.obvorio.featureorder.presentation.viewmodel.AdminOrderListHubDeliveryViewModel;
import app.obvorio.featureorder.presentation.viewmodel.AdminOrderListPickingViewModel;
import app.obvorio.featureorder.presentation.viewmodel.AdminTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.DeliveryTaskViewModel;
import app.obvorio.featuresupply.data.SupplyDataSource;
import app.obvorio.featuresupply.di.component.SupplyTaskActivityComponent;
import app.obvorio.featuresupply.di.module.SupplyTaskActivityModule;
import app.obvorio.featuresupply.domain.usecase.DeleteSupplyProductDefectUseCase;
import app.obvorio.featuresupply.domain.usecase.PostSupplyTaskDiscrepancyUseCase;
import app.obvorio.featuresupply.domain.usecase.PostSupplyTaskDiscrepancyUseCase_Factory;
import app.obvorio.featuresupply.presentation.activity.SupplyTaskActivity;
import app.obvorio.featuresupply.presentation.activity.SupplyTaskActivity_MembersInjector;
import app.obvorio.featuresupply.presentation.fragment.SupplyDefectFragment;
import app.obvorio.featuresupply.presentation.fragment.SupplyDefectFragment_MembersInjector;
import app.obvorio.featuresupply.presentation.fragment.SupplyDefectReasonFragment;
import app.obvorio.featuresupply.presentation.fragment.SupplyDefectReasonFragment_MembersInjector;
import app.obvorio.featuresupply.presentation.fragment.SupplyDiscrepancyFragment;
import app.obvorio.featuresupply.presentation.fragment.SupplyDiscrepancyFragment_MembersInjector;
import app.obvorio.featuresupply.presentation.fragment.SupplyGoodsDefectFragment;
import app.obvorio.featuresupply.presentation.fragment.SupplyGoodsDefectFragment_MembersInjector;
import app.obvorio.featuresupply.presentation.fragment.SupplyGoodsRecordFragment;
import app.obvorio.featuresupply.presentation.fragment.SupplyGoodsRecordFragment_MembersInjector;
import app.obvorio.featuresupply.presentation.fragment.SupplyGoodsRecordWeightFragment;
import app.obvorio.featuresupply.presentation.fragment.SupplyGoodsRecordWeightFragment_MembersInjector;
import app.obvorio.featuresupply.presentation.fragment.SupplyInfoFragment;
import app.obvorio.featuresupply.presentation.fragment.SupplyInfoFragment_MembersInjector;
import app.obvorio.featuresupply.presentation.fragment.SupplyOversizeRecordFragment;
import app.obvorio.featuresupply.presentation.fragment.SupplyOversizeRecordFragment_MembersInjector;
import app.obvorio.featuresupply.presentation.fragment.SupplyTaskFragment;
import app.obvorio.featuresupply.presentation.fragment.SupplyTaskFragment_MembersInjector;
import app.obvorio.hive.di.module.ImageLoaderModule;
import app.obvorio.hive.di.module.ImageLoaderModule_ProvideDefaultImageLoaderFactory;
import app.obvorio.hive.domain.usecase.DeletePushTokenUseCase;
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
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment;
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment_MembersInjector;
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel;
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel_Factory;

/**
 * Root of the graph. Its provider fields are read by the nested components through the enclosing
 * instance, so a nested component sees whatever value the field holds at the moment it reads it.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Resolved with get() only when SupplyTaskActivity is injected, so the activity receives an
     * instance rather than the provider.
     */
    private Provider<AppMediator> provideAppMediatorProvider;

    /**
     * Resolved with get() on each injection of LoadingFailedFragment and SupplyTaskActivity.
     */
    private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

    /**
     * Passed into every use-case factory in initialize2, and into the create- and admin-assignment
     * view-model factories.
     */
    private Provider<Analytics> provideAnalyticsProvider;

    /**
     * Passed into every use-case factory linked in initialize2, alongside the analytics provider.
     */
    private Provider<ErrorInterceptor> provideErrorInterceptorProvider;

    /**
     * Handed to SupplyTaskActivity as the Provider itself, not a resolved formatter, so the
     * activity decides when to call get().
     */
    private Provider<SimpleDateFormat> provideDefaultDateFormatterProvider;

    /**
     * User-level component. Its repository and account providers feed the per-screen components
     * nested inside it.
     */
    private final class UserComponentImpl implements UserComponent {
        /**
         * Read by PostSupplyTaskDiscrepancyUseCase's factory in the supply-task component.
         */
        private Provider<SupplyDataSource> provideSupplyDataSourceProvider;

        /**
         * Shared by the four assignment use-case factories linked in initialize2.
         */
        private Provider<AssignmentRepository> provideAssignmentRepositoryProvider;

        /**
         * Consumed by PostProductByFilterUseCase's factory for product search.
         */
        private Provider<ProductRepository> provideProductRepositoryProvider;

        /**
         * Consumed by GetFreeCouriersQueueUseCase's factory.
         */
        private Provider<EmployeesRepository> provideEmployeesRepositoryProvider;

        /**
         * Passed unresolved into FreeCouriersViewModel's factory.
         */
        private Provider<IAccount> provideUserProvider;

        /**
         * Injected as a Provider into LoadingFailedFragment and SupplyTaskActivity, so those
         * screens resolve the shift when they use it.
         */
        private Provider<IUserShift> provideUserShiftProvider;

        /**
         * Final, so the default image loader built from it in the supply-task component always
         * comes from the module this user component holds.
         */
        private final ImageLoaderModule imageLoaderModule;

        /**
         * Screen-level component for the supply task flow. It builds provider chains from the two
         * outer levels and injects the activity and its fragments.
         */
        private final class SupplyTaskActivityComponentImpl implements SupplyTaskActivityComponent {
            private final SupplyTaskActivityModule supplyTaskActivityModule;

            private Provider<PostSupplyTaskDiscrepancyUseCase> postSupplyTaskDiscrepancyUseCaseProvider;

            private Provider<ProductSearchViewModel> productSearchViewModelProvider;

            private Provider<ResponsibleAssignmentViewModel> responsibleAssignmentViewModelProvider;

            private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

            private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

            private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

            private Provider<ProductListAdapter> productListAdapterProvider;

            private Provider<ImageLoader> provideDefaultImageLoaderProvider;

            private Provider<PostProductByFilterUseCase> postProductByFilterUseCaseProvider;

            private Provider<PostFinishAdminAssignmentUseCase> postFinishAdminAssignmentUseCaseProvider;

            private Provider<GetAssignmentTaskUseCase> getAssignmentTaskUseCaseProvider;

            private Provider<PutAdminAssignmentsUseCase> putAdminAssignmentsUseCaseProvider;

            private Provider<GetAssignmentsCandidatesUseCase> getAssignmentsCandidatesUseCaseProvider;

            private Provider<GetFreeCouriersQueueUseCase> getFreeCouriersQueueUseCaseProvider;

            private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

            /**
             * A null module fails in checkNotNull before any provider is linked. initialize must
             * run before initialize2, because initialize2 reads
             * getAssignmentTaskTypesUseCaseProvider without assigning it.
             */
            private SupplyTaskActivityComponentImpl(SupplyTaskActivityModule supplyTaskActivityModuleParam) {
                this.supplyTaskActivityModule = Preconditions.checkNotNull(supplyTaskActivityModuleParam);
                initialize();
                initialize2();
            }

            /**
             * Each create() call receives the current value of the fields passed to it. A
             * dependency must therefore be assigned before the factory that consumes it. For
             * example, moving the view-model factory above the two use-case assignments it takes
             * would hand it null providers.
             */
            private void initialize2() {
                this.getAssignmentsCandidatesUseCaseProvider =
                        GetAssignmentsCandidatesUseCase_Factory.create(
                                provideAssignmentRepositoryProvider,
                                provideErrorInterceptorProvider,
                                provideAnalyticsProvider);
                this.putAdminAssignmentsUseCaseProvider =
                        PutAdminAssignmentsUseCase_Factory.create(
                                provideAssignmentRepositoryProvider,
                                provideErrorInterceptorProvider,
                                provideAnalyticsProvider);
                // getAssignmentTaskTypesUseCaseProvider is not assigned in this method, so its
                // value here is whatever was set before initialize2 ran.
                this.createAssignmentViewModelProvider =
                        CreateAssignmentViewModel_Factory.create(
                                provideAnalyticsProvider,
                                getAssignmentTaskTypesUseCaseProvider,
                                getAssignmentsCandidatesUseCaseProvider,
                                putAdminAssignmentsUseCaseProvider);
                this.getAssignmentTaskUseCaseProvider =
                        GetAssignmentTaskUseCase_Factory.create(
                                provideAssignmentRepositoryProvider,
                                provideErrorInterceptorProvider,
                                provideAnalyticsProvider);
                this.postFinishAdminAssignmentUseCaseProvider =
                        PostFinishAdminAssignmentUseCase_Factory.create(
                                provideAssignmentRepositoryProvider,
                                provideErrorInterceptorProvider,
                                provideAnalyticsProvider);
                // Reuses getAssignmentTaskUseCaseProvider from just above, which
                // ResponsibleAssignmentViewModel's factory also receives, so both view models draw
                // on the same provider object.
                this.adminAssignmentViewModelProvider =
                        AdminAssignmentViewModel_Factory.create(
                                getAssignmentTaskUseCaseProvider,
                                postFinishAdminAssignmentUseCaseProvider,
                                provideAnalyticsProvider);
                this.responsibleAssignmentViewModelProvider =
                        ResponsibleAssignmentViewModel_Factory.create(getAssignmentTaskUseCaseProvider);
                this.postProductByFilterUseCaseProvider =
                        PostProductByFilterUseCase_Factory.create(
                                provideProductRepositoryProvider,
                                provideErrorInterceptorProvider,
                                provideAnalyticsProvider);
                // SingleCheck caches the first loader returned, so later get() calls on this
                // component return that same loader. This is the loader the activity, the
                // image-showing fragments and the product adapter all receive.
                this.provideDefaultImageLoaderProvider =
                        SingleCheck.provider(
                                ImageLoaderModule_ProvideDefaultImageLoaderFactory.create(
                                        imageLoaderModule));
                // Takes the cached provider, not a fresh factory, so every adapter it builds
                // shares the component's single image loader.
                this.productListAdapterProvider =
                        ProductListAdapter_Factory.create(
                                provideDefaultImageLoaderProvider);
                // Depends on both the product-filter use case and the adapter, so both must be
                // linked first, as they are above.
                this.productSearchViewModelProvider =
                        ProductSearchViewModel_Factory.create(
                                postProductByFilterUseCaseProvider, productListAdapterProvider);
                this.getFreeCouriersQueueUseCaseProvider =
                        GetFreeCouriersQueueUseCase_Factory.create(
                                provideEmployeesRepositoryProvider,
                                provideErrorInterceptorProvider,
                                provideAnalyticsProvider);
                // Receives the user provider unresolved, so the view model can obtain the account
                // itself when needed.
                this.freeCouriersViewModelProvider =
                        FreeCouriersViewModel_Factory.create(
                                getFreeCouriersQueueUseCaseProvider, provideUserProvider);
                // The only provider here built from the supply data source. It sits last because
                // nothing in this method depends on it.
                this.postSupplyTaskDiscrepancyUseCaseProvider =
                        PostSupplyTaskDiscrepancyUseCase_Factory.create(
                                provideSupplyDataSourceProvider,
                                provideErrorInterceptorProvider,
                                provideAnalyticsProvider);
            }

            /**
             * Mixes two delivery styles: settings and account are resolved now, while the user
             * shift is passed as its Provider for later lookup.
             */
            private LoadingFailedFragment injectLoadingFailedFragment(
                    LoadingFailedFragment instance) {
                LoadingFailedFragment_MembersInjector.injectSettingsDataSource(
                        instance, provideSettingsDataSourceProvider.get());
                // Account comes through the enclosing user component's getIAccount(), qualified
                // with UserComponentImpl.this to reach the outer instance.
                LoadingFailedFragment_MembersInjector.injectAccount(instance, UserComponentImpl.this.getIAccount());
                LoadingFailedFragment_MembersInjector.injectUserShift(instance, provideUserShiftProvider);
                return instance;
            }

            private ProductSearchFragment injectProductSearchFragment(ProductSearchFragment instance) {
                // The factory from getViewModelFactory() is the same path SupplyTaskActivity uses
                // for its view models.
                ProductSearchFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
                return instance;
            }

            /**
             * Injects only a presenter. Each fragment below pairs with its own presenter getter.
             */
            private SupplyDefectFragment injectSupplyDefectFragment(SupplyDefectFragment instance) {
                SupplyDefectFragment_MembersInjector.injectPresenter(
                        instance, getSupplyDefectFragmentPresenter());
                return instance;
            }

            private SupplyDefectReasonFragment injectSupplyDefectReasonFragment(
                    SupplyDefectReasonFragment instance) {
                SupplyDefectReasonFragment_MembersInjector.injectPresenter(
                        instance, getSupplyDefectReasonFragmentPresenter());
                return instance;
            }

            private SupplyDiscrepancyFragment injectSupplyDiscrepancyFragment(
                    SupplyDiscrepancyFragment instance) {
                SupplyDiscrepancyFragment_MembersInjector.injectPresenter(
                        instance, getSupplyDiscrepancyFragmentPresenter());
                return instance;
            }

            private SupplyGoodsDefectFragment injectSupplyGoodsDefectFragment(
                    SupplyGoodsDefectFragment instance) {
                SupplyGoodsDefectFragment_MembersInjector.injectPresenter(
                        instance, getSupplyGoodsDefectFragmentPresenter());
                // Same cached loader as SupplyTaskActivity, since
                // provideDefaultImageLoaderProvider wraps the factory in SingleCheck.
                SupplyGoodsDefectFragment_MembersInjector.injectImageLoader(
                        instance, provideDefaultImageLoaderProvider.get());
                return instance;
            }

            private SupplyGoodsRecordFragment injectSupplyGoodsRecordFragment(
                    SupplyGoodsRecordFragment instance) {
                // Like the defect fragments, this screen gets both its presenter and the shared
                // image loader.
                SupplyGoodsRecordFragment_MembersInjector.injectPresenter(
                        instance, getSupplyGoodsRecordFragmentPresenter());
                SupplyGoodsRecordFragment_MembersInjector.injectImageLoader(
                        instance, provideDefaultImageLoaderProvider.get());
                return instance;
            }

            /**
             * Needs only a presenter, with no image loader, unlike the goods record and oversize
             * record fragments.
             */
            private SupplyGoodsRecordWeightFragment injectSupplyGoodsRecordWeightFragment(
                    SupplyGoodsRecordWeightFragment instance) {
                SupplyGoodsRecordWeightFragment_MembersInjector.injectPresenter(
                        instance, getSupplyGoodsRecordWeightFragmentPresenter());
                return instance;
            }

            private SupplyInfoFragment injectSupplyInfoFragment(SupplyInfoFragment instance) {
                SupplyInfoFragment_MembersInjector.injectPresenter(
                        instance, getSupplyInfoFragmentPresenter());
                return instance;
            }

            private SupplyOversizeRecordFragment injectSupplyOversizeRecordFragment(
                    SupplyOversizeRecordFragment instance) {
                // Uses getSupplyOversizeFragmentPresenter, whose name differs from the fragment
                // type's pattern, so it is easy to miss when searching for presenter getters by
                // fragment name.
                SupplyOversizeRecordFragment_MembersInjector.injectPresenter(
                        instance, getSupplyOversizeFragmentPresenter());
                SupplyOversizeRecordFragment_MembersInjector.injectImageLoader(
                        instance, provideDefaultImageLoaderProvider.get());
                return instance;
            }

            /**
             * Injects seven members. Mediator, settings, image loader and account are resolved
             * instances, while the user shift and the date formatter stay as providers for lazy
             * lookup.
             */
            private SupplyTaskActivity injectSupplyTaskActivity(SupplyTaskActivity instance) {
                SupplyTaskActivity_MembersInjector.injectAppMediator(instance, provideAppMediatorProvider.get());
                // Shares getViewModelFactory() with ProductSearchFragment.
                SupplyTaskActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
                SupplyTaskActivity_MembersInjector.injectSettingsDataSource(
                        instance, provideSettingsDataSourceProvider.get());
                SupplyTaskActivity_MembersInjector.injectImageLoader(
                        instance, provideDefaultImageLoaderProvider.get());
                SupplyTaskActivity_MembersInjector.injectAccount(instance, UserComponentImpl.this.getIAccount());
                SupplyTaskActivity_MembersInjector.injectUserShift(instance, provideUserShiftProvider);
                SupplyTaskActivity_MembersInjector.injectDateFormatter(
                        instance, provideDefaultDateFormatterProvider);
                return instance;
            }

            private SupplyTaskFragment injectSupplyTaskFragment(SupplyTaskFragment instance) {
                SupplyTaskFragment_MembersInjector.injectPresenter(instance, getSupplyTaskFragmentPresenter());
                return instance;
            }

            /**
             * Every inject override delegates to its matching private method and discards the
             * returned instance. The override chosen depends on the argument's static type.
             */
            @Override
            public void inject(SupplyTaskActivity activity) {
                injectSupplyTaskActivity(activity);
            }

            @Override
            public void inject(SupplyTaskFragment fragment) {
                injectSupplyTaskFragment(fragment);
            }

            @Override
            public void inject(SupplyInfoFragment fragment) {
                injectSupplyInfoFragment(fragment);
            }

            @Override
            public void inject(SupplyGoodsRecordFragment fragment) {
                injectSupplyGoodsRecordFragment(fragment);
            }

            @Override
            public void inject(SupplyDefectFragment fragment) {
                injectSupplyDefectFragment(fragment);
            }

            @Override
            public void inject(SupplyDefectReasonFragment fragment) {
                injectSupplyDefectReasonFragment(fragment);
            }

            @Override
            public void inject(SupplyGoodsDefectFragment fragment) {
                injectSupplyGoodsDefectFragment(fragment);
            }

            @Override
            public void inject(SupplyOversizeRecordFragment fragment) {
                injectSupplyOversizeRecordFragment(fragment);
            }

            @Override
            public void inject(SupplyGoodsRecordWeightFragment fragment) {
                injectSupplyGoodsRecordWeightFragment(fragment);
            }

            @Override
            public void inject(SupplyDiscrepancyFragment fragment) {
                injectSupplyDiscrepancyFragment(fragment);
            }

            @Override
            public void inject(LoadingFailedFragment fragment) {
                injectLoadingFailedFragment(fragment);
            }

            @Override
            public void inject(ProductSearchFragment fragment) {
                injectProductSearchFragment(fragment);
            }
        }

        /**
         * Admin order-list screen component. Its provider fields are separate from the same-named
         * fields in SupplyTaskActivityComponentImpl, so linking one component never sets the
         * other's.
         */
        private final class AdminOrderListActivityComponentImpl implements AdminOrderListActivityComponent {
            private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;

            private Provider<AdminOrderListActivityViewModel> adminOrderListActivityViewModelProvider;

            private Provider<AdminOrderListDeliveryViewModel> adminOrderListDeliveryViewModelProvider;

            private Provider<AdminOrderListHubDeliveryViewModel> adminOrderListHubDeliveryViewModelProvider;

            private Provider<AdminOrderListPickingViewModel> adminOrderListPickingViewModelProvider;

            private Provider<AdminTaskViewModel> adminTaskViewModelProvider;

            private Provider<CancelOrderAdminUseCase> cancelOrderAdminUseCaseProvider;

            private Provider<CancelOrderTaskUseCase> cancelOrderTaskUseCaseProvider;

            /**
             * Distinct from the supply-task component's createAssignmentViewModelProvider, even
             * though it has the same name and type.
             */
            private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;

            private Provider<DeletePushTokenUseCase> deletePushTokenUseCaseProvider;

            private Provider<DeleteSupplyProductDefectUseCase> deleteSupplyProductDefectUseCaseProvider;

            private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;

            private Provider<FinishHubPickingTaskUseCase> finishHubPickingTaskUseCaseProvider;

            private Provider<FinishPackagePickingTaskUseCase> finishPackagePickingTaskUseCaseProvider;

            private Provider<FinishPickingTaskUseCase> finishPickingTaskUseCaseProvider;

            private Provider<FinishUnpackTaskUseCase> finishUnpackTaskUseCaseProvider;

            private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;

            /**
             * Typed for the admin task-collection use case, which the supply-task component does
             * not declare.
             */
            private Provider<GetAdminTaskCollectionsUseCase> getAdminTaskCollectionsUseCaseProvider;

            private Provider<GetAssignmentTaskTypesUseCase> getAssignmentTaskTypesUseCaseProvider;

            /**
             * Shared type with the supply-task component, but a separate field that this component
             * must link for itself.
             */
            private Provider<GetAssignmentTaskUseCase> getAssignmentTaskUseCaseProvider;

            private Provider<GetAssignmentsCandidatesUseCase> getAssignmentsCandidatesUseCaseProvider;
        }
    }
}
