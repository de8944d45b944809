package ru.calvotor.darkstore.app.di.component;

import javax.inject.Provider;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment;
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment;
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductWeightManualEditFragment;
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductWeightManualEditFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageEvaluationActivityComponent;
import ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageTaskActivityComponent;
import ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageTaskActivityModule;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageTaskActivity;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageTaskActivity_MembersInjector;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageDefectsEditAdapter;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageEditProductAdapter;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageProductAcceptAdapter;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageScanTTNAdapter;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.accounting.RollCageAccountingAdapter;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.accounting.RollCageAccountingInfoAdapter;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageDefectsEditFragment;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageDefectsEditFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageDiscrepancyFragment;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageDiscrepancyFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageEditPieceProductFragment;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageEditPieceProductFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageEditWeightProductFragment;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageEditWeightProductFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCagePlacementFragment;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCagePlacementFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageProductPackageFragment;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageProductPackageFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageProductPieceFragment;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageProductPieceFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageProductWeightFragment;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageProductWeightFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageScanTTNFragment;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageScanTTNFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageScanTTNInfoFragment;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageScanTTNInfoFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageTabHostFragment;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageTabHostFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageTaraInfoFragment;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageTaraInfoFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageTaskFragment;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageTaskFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.accounting.RollCageAccountingFragment;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.accounting.RollCageAccountingFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.accounting.RollCageAccountingInfoFragment;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.accounting.RollCageAccountingInfoFragment_MembersInjector;

public final class DaggerAppComponent implements AppComponent {
    private final class UserComponentImpl implements UserComponent {

        /**
         * Inner (non-static) class of UserComponentImpl, which is itself inner to
         * DaggerAppComponent, so an instance can only exist under a live user component. It
         * reaches app-wide bindings through DaggerAppComponent.this and per-user bindings through
         * UserComponentImpl.this. Moving a binding between those levels changes which of the two
         * outer references the inject methods below must use.
         */
        private final class RollCageTaskActivityComponentImpl implements RollCageTaskActivityComponent {
            /**
             * Fills the activity's members one by one and returns the same instance. The public
             * inject() discards the return value, so only the side effects on the activity matter.
             */
            private RollCageTaskActivity injectRollCageTaskActivity(RollCageTaskActivity rollCageTaskActivity) {
                // Unlike the shift and account values, AppMediator and SettingsDataSource are
                // taken from app-level providers with get() at injection time and cast from
                // Object. A provider binding a different type would fail here with
                // ClassCastException, not at compile time.
                RollCageTaskActivity_MembersInjector.injectAppMediator(rollCageTaskActivity, (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
                RollCageTaskActivity_MembersInjector.injectAccount(rollCageTaskActivity, DaggerAppComponent.getIAccountOf(DaggerAppComponent.this));
                // The user-shift dependency is passed exactly as getProvideUserShiftProvider
                // returns it, with no get() call, unlike AppMediator and SettingsDataSource. The
                // activity therefore receives that object itself and resolves the shift on its own
                // terms. If the activity member's type changes, this line must change with it.
                RollCageTaskActivity_MembersInjector.injectUserShift(rollCageTaskActivity, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
                RollCageTaskActivity_MembersInjector.injectSettingsDataSource(rollCageTaskActivity, (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
                // getViewModelFactory() is called on every injection rather than cached in a field
                // here. The activity and each fragment below are given the result of their own
                // call.
                RollCageTaskActivity_MembersInjector.injectViewModelFactory(rollCageTaskActivity, getViewModelFactory());
                return rollCageTaskActivity;
            }

            /**
             * The task fragment's adapter comes from getRollCageTaskAdapter() rather than a direct
             * constructor call, unlike the accept and edit fragments. Whatever that method builds
             * is what this fragment receives.
             */
            private RollCageTaskFragment injectRollCageTaskFragment(RollCageTaskFragment rollCageTaskFragment) {
                RollCageTaskFragment_MembersInjector.injectViewModelFactory(rollCageTaskFragment, getViewModelFactory());
                RollCageTaskFragment_MembersInjector.injectFragmentAdapter(rollCageTaskFragment, getRollCageTaskAdapter());
                return rollCageTaskFragment;
            }

            private RollCageProductPieceFragment injectRollCageProductPieceFragment(RollCageProductPieceFragment rollCageProductPieceFragment) {
                RollCageProductPieceFragment_MembersInjector.injectAppMediator(rollCageProductPieceFragment, (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
                // The image loader is resolved through the enclosing user component, not the app
                // component. Fragments injected under different user components can therefore
                // receive different loaders.
                RollCageProductPieceFragment_MembersInjector.injectImageLoader(rollCageProductPieceFragment, (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
                // A new RollCageProductAcceptAdapter is built on every injection, so each fragment
                // owns its adapter and never shares it with the package or weight fragments. Those
                // fragments construct the same type separately. Replacing this with a shared
                // provider would let two screens mutate one adapter's state.
                RollCageProductPieceFragment_MembersInjector.injectFragmentAdapter(rollCageProductPieceFragment, new RollCageProductAcceptAdapter());
                RollCageProductPieceFragment_MembersInjector.injectViewModelFactory(rollCageProductPieceFragment, getViewModelFactory());
                return rollCageProductPieceFragment;
            }

            private RollCageProductPackageFragment injectRollCageProductPackageFragment(RollCageProductPackageFragment rollCageProductPackageFragment) {
                RollCageProductPackageFragment_MembersInjector.injectAppMediator(rollCageProductPackageFragment, (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
                RollCageProductPackageFragment_MembersInjector.injectImageLoader(rollCageProductPackageFragment, (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
                // Same wiring as the piece fragment, including a fresh
                // RollCageProductAcceptAdapter, so piece and package screens stay consistent if
                // one of them is changed.
                RollCageProductPackageFragment_MembersInjector.injectFragmentAdapter(rollCageProductPackageFragment, new RollCageProductAcceptAdapter());
                RollCageProductPackageFragment_MembersInjector.injectViewModelFactory(rollCageProductPackageFragment, getViewModelFactory());
                return rollCageProductPackageFragment;
            }

            /**
             * This fragment gets a presenter from getProductWeightManualEditFragmentPresenter()
             * instead of a view-model factory. It is the only one in this component set up that
             * way.
             */
            private ProductWeightManualEditFragment injectProductWeightManualEditFragment(ProductWeightManualEditFragment productWeightManualEditFragment) {
                // The date formatter is handed over as returned by
                // getDefaultDateFormatterProvider, without a get() call, so the fragment receives
                // that object directly rather than a value taken from it at injection time.
                ProductWeightManualEditFragment_MembersInjector.injectDateFormatter(productWeightManualEditFragment, DaggerAppComponent.getDefaultDateFormatterProvider(DaggerAppComponent.this));
                ProductWeightManualEditFragment_MembersInjector.injectPresenter(productWeightManualEditFragment, getProductWeightManualEditFragmentPresenter());
                return productWeightManualEditFragment;
            }

            private RollCageDiscrepancyFragment injectRollCageDiscrepancyFragment(RollCageDiscrepancyFragment rollCageDiscrepancyFragment) {
                RollCageDiscrepancyFragment_MembersInjector.injectAppMediator(rollCageDiscrepancyFragment, (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
                // The discrepancy adapter is obtained from getRollCageDiscrepancyAdapter(), not
                // constructed inline, so its creation rules live in that method.
                RollCageDiscrepancyFragment_MembersInjector.injectDiscrepancyAdapter(rollCageDiscrepancyFragment, getRollCageDiscrepancyAdapter());
                RollCageDiscrepancyFragment_MembersInjector.injectViewModelFactory(rollCageDiscrepancyFragment, getViewModelFactory());
                RollCageDiscrepancyFragment_MembersInjector.injectImageLoader(rollCageDiscrepancyFragment, (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
                return rollCageDiscrepancyFragment;
            }

            private RollCageEditPieceProductFragment injectRollCageEditPieceProductFragment(RollCageEditPieceProductFragment rollCageEditPieceProductFragment) {
                RollCageEditPieceProductFragment_MembersInjector.injectViewModelFactory(rollCageEditPieceProductFragment, getViewModelFactory());
                RollCageEditPieceProductFragment_MembersInjector.injectAppMediator(rollCageEditPieceProductFragment, (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
                RollCageEditPieceProductFragment_MembersInjector.injectImageLoader(rollCageEditPieceProductFragment, (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
                // The piece and weight edit fragments each construct their own
                // RollCageEditProductAdapter; the two never hold the same instance.
                RollCageEditPieceProductFragment_MembersInjector.injectFragmentAdapter(rollCageEditPieceProductFragment, new RollCageEditProductAdapter());
                return rollCageEditPieceProductFragment;
            }

            private RollCageTaraInfoFragment injectRollCageTaraInfoFragment(RollCageTaraInfoFragment rollCageTaraInfoFragment) {
                // The tara info adapter comes from getRollCageTaraInfoAdapter(); this fragment
                // gets no AppMediator or ImageLoader.
                RollCageTaraInfoFragment_MembersInjector.injectInfoAdapter(rollCageTaraInfoFragment, getRollCageTaraInfoAdapter());
                RollCageTaraInfoFragment_MembersInjector.injectViewModelFactory(rollCageTaraInfoFragment, getViewModelFactory());
                return rollCageTaraInfoFragment;
            }

            private RollCageDefectsEditFragment injectRollCageDefectsEditFragment(RollCageDefectsEditFragment rollCageDefectsEditFragment) {
                // A new RollCageDefectsEditAdapter is built per injection, so defect edits held by
                // the adapter belong to one fragment instance.
                RollCageDefectsEditFragment_MembersInjector.injectEditDefectsAdapter(rollCageDefectsEditFragment, new RollCageDefectsEditAdapter());
                RollCageDefectsEditFragment_MembersInjector.injectViewModelFactory(rollCageDefectsEditFragment, getViewModelFactory());
                RollCageDefectsEditFragment_MembersInjector.injectImageLoader(rollCageDefectsEditFragment, (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
                RollCageDefectsEditFragment_MembersInjector.injectAppMediator(rollCageDefectsEditFragment, (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
                return rollCageDefectsEditFragment;
            }

            private RollCageEditWeightProductFragment injectRollCageEditWeightProductFragment(RollCageEditWeightProductFragment rollCageEditWeightProductFragment) {
                RollCageEditWeightProductFragment_MembersInjector.injectViewModelFactory(rollCageEditWeightProductFragment, getViewModelFactory());
                RollCageEditWeightProductFragment_MembersInjector.injectAppMediator(rollCageEditWeightProductFragment, (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
                RollCageEditWeightProductFragment_MembersInjector.injectImageLoader(rollCageEditWeightProductFragment, (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
                RollCageEditWeightProductFragment_MembersInjector.injectFragmentAdapter(rollCageEditWeightProductFragment, new RollCageEditProductAdapter());
                return rollCageEditWeightProductFragment;
            }

            /**
             * The tab host receives only the mediator and a view-model factory, with no adapter
             * and no image loader.
             */
            private RollCageTabHostFragment injectRollCageTabHostFragment(RollCageTabHostFragment rollCageTabHostFragment) {
                RollCageTabHostFragment_MembersInjector.injectAppMediator(rollCageTabHostFragment, (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
                RollCageTabHostFragment_MembersInjector.injectViewModelFactory(rollCageTabHostFragment, getViewModelFactory());
                return rollCageTabHostFragment;
            }

            private RollCageProductWeightFragment injectRollCageProductWeightFragment(RollCageProductWeightFragment rollCageProductWeightFragment) {
                RollCageProductWeightFragment_MembersInjector.injectViewModelFactory(rollCageProductWeightFragment, getViewModelFactory());
                RollCageProductWeightFragment_MembersInjector.injectAppMediator(rollCageProductWeightFragment, (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
                RollCageProductWeightFragment_MembersInjector.injectImageLoader(rollCageProductWeightFragment, (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
                // A fresh RollCageProductAcceptAdapter again, the third of its kind in this
                // component, separate from the piece and package fragments' adapters.
                RollCageProductWeightFragment_MembersInjector.injectFragmentAdapter(rollCageProductWeightFragment, new RollCageProductAcceptAdapter());
                return rollCageProductWeightFragment;
            }

            private RollCageAccountingFragment injectRollCageAccountingFragment(RollCageAccountingFragment rollCageAccountingFragment) {
                RollCageAccountingFragment_MembersInjector.injectAppMediator(rollCageAccountingFragment, (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
                // RollCageAccountingAdapter is constructed per injection and owned by this
                // fragment alone.
                RollCageAccountingFragment_MembersInjector.injectAccountingAdapter(rollCageAccountingFragment, new RollCageAccountingAdapter());
                RollCageAccountingFragment_MembersInjector.injectViewModelFactory(rollCageAccountingFragment, getViewModelFactory());
                RollCageAccountingFragment_MembersInjector.injectImageLoader(rollCageAccountingFragment, (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
                return rollCageAccountingFragment;
            }

            private RollCagePlacementFragment injectRollCagePlacementFragment(RollCagePlacementFragment rollCagePlacementFragment) {
                RollCagePlacementFragment_MembersInjector.injectAppMediator(rollCagePlacementFragment, (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
                // The placement adapter comes from getRollCagePlacementAdapter(), not from a
                // constructor call here.
                RollCagePlacementFragment_MembersInjector.injectPlacementAdapter(rollCagePlacementFragment, getRollCagePlacementAdapter());
                RollCagePlacementFragment_MembersInjector.injectViewModelFactory(rollCagePlacementFragment, getViewModelFactory());
                RollCagePlacementFragment_MembersInjector.injectImageLoader(rollCagePlacementFragment, (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
                return rollCagePlacementFragment;
            }

            private RollCageAccountingInfoFragment injectRollCageAccountingInfoFragment(RollCageAccountingInfoFragment rollCageAccountingInfoFragment) {
                RollCageAccountingInfoFragment_MembersInjector.injectViewModelFactory(rollCageAccountingInfoFragment, getViewModelFactory());
                // RollCageAccountingInfoAdapter is built per injection; the scan TTN info fragment
                // below constructs its own instance of the same type.
                RollCageAccountingInfoFragment_MembersInjector.injectFragmentAdapter(rollCageAccountingInfoFragment, new RollCageAccountingInfoAdapter());
                return rollCageAccountingInfoFragment;
            }

            private RollCageScanTTNFragment injectRollCageScanTTNFragment(RollCageScanTTNFragment rollCageScanTTNFragment) {
                // A new RollCageScanTTNAdapter per injection; this fragment receives no image
                // loader.
                RollCageScanTTNFragment_MembersInjector.injectAdapter(rollCageScanTTNFragment, new RollCageScanTTNAdapter());
                RollCageScanTTNFragment_MembersInjector.injectAppMediator(rollCageScanTTNFragment, (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
                RollCageScanTTNFragment_MembersInjector.injectViewModelFactory(rollCageScanTTNFragment, getViewModelFactory());
                return rollCageScanTTNFragment;
            }

            private RollCageScanTTNInfoFragment injectRollCageScanTTNInfoFragment(RollCageScanTTNInfoFragment rollCageScanTTNInfoFragment) {
                // Takes a RollCageAccountingInfoAdapter of its own, not the accounting info
                // fragment's instance.
                RollCageScanTTNInfoFragment_MembersInjector.injectAdapter(rollCageScanTTNInfoFragment, new RollCageAccountingInfoAdapter());
                RollCageScanTTNInfoFragment_MembersInjector.injectViewModelFactory(rollCageScanTTNInfoFragment, getViewModelFactory());
                return rollCageScanTTNInfoFragment;
            }

            /**
             * initialize wires this component's providers from the module before any inject call
             * can run. Every member the inject methods hand out depends on that setup having
             * completed in the constructor.
             */
            private RollCageTaskActivityComponentImpl(RollCageTaskActivityModule rollCageTaskActivityModule) {
                initialize(rollCageTaskActivityModule);
            }

            /**
             * Java picks the inject overload from the static type of the argument. A subclass
             * passed as its base fragment type gets only the members listed for that base, and an
             * Activity or Fragment not declared here has no overload at all.
             */
            @Override // ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageTaskActivityComponent
            public void inject(RollCageTaskActivity activity) {
                injectRollCageTaskActivity(activity);
            }

            /**
             * LoadingFailedFragment and ProductSearchFragment come from other feature packages,
             * yet they are injected through this roll-cage component. Their bindings must
             * therefore be reachable from here or the user and app components above.
             */
            @Override // ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageTaskActivityComponent
            public void inject(LoadingFailedFragment fragment) {
                injectLoadingFailedFragment(fragment);
            }

            @Override // ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageTaskActivityComponent
            public void inject(RollCageTabHostFragment fragment) {
                injectRollCageTabHostFragment(fragment);
            }

            @Override // ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageTaskActivityComponent
            public void inject(RollCageTaskFragment fragment) {
                injectRollCageTaskFragment(fragment);
            }

            @Override // ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageTaskActivityComponent
            public void inject(RollCageProductPieceFragment fragment) {
                injectRollCageProductPieceFragment(fragment);
            }

            @Override // ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageTaskActivityComponent
            public void inject(RollCageProductPackageFragment fragment) {
                injectRollCageProductPackageFragment(fragment);
            }

            @Override // ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageTaskActivityComponent
            public void inject(RollCagePlacementFragment fragment) {
                injectRollCagePlacementFragment(fragment);
            }

            @Override // ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageTaskActivityComponent
            public void inject(RollCageDiscrepancyFragment fragment) {
                injectRollCageDiscrepancyFragment(fragment);
            }

            @Override // ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageTaskActivityComponent
            public void inject(ProductSearchFragment fragment) {
                injectProductSearchFragment(fragment);
            }

            @Override // ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageTaskActivityComponent
            public void inject(RollCageEditPieceProductFragment fragment) {
                injectRollCageEditPieceProductFragment(fragment);
            }

            @Override // ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageTaskActivityComponent
            public void inject(RollCageTaraInfoFragment fragment) {
                injectRollCageTaraInfoFragment(fragment);
            }

            @Override // ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageTaskActivityComponent
            public void inject(RollCageDefectsEditFragment fragment) {
                injectRollCageDefectsEditFragment(fragment);
            }

            @Override // ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageTaskActivityComponent
            public void inject(RollCageEditWeightProductFragment fragment) {
                injectRollCageEditWeightProductFragment(fragment);
            }

            @Override // ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageTaskActivityComponent
            public void inject(ProductWeightManualEditFragment fragment) {
                injectProductWeightManualEditFragment(fragment);
            }

            @Override // ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageTaskActivityComponent
            public void inject(RollCageProductWeightFragment fragment) {
                injectRollCageProductWeightFragment(fragment);
            }

            @Override // ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageTaskActivityComponent
            public void inject(RollCageAccountingFragment fragment) {
                injectRollCageAccountingFragment(fragment);
            }

            @Override // ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageTaskActivityComponent
            public void inject(RollCageAccountingInfoFragment fragment) {
                injectRollCageAccountingInfoFragment(fragment);
            }

            @Override // ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageTaskActivityComponent
            public void inject(RollCageScanTTNFragment fragment) {
                injectRollCageScanTTNFragment(fragment);
            }

            @Override // ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageTaskActivityComponent
            public void inject(RollCageScanTTNInfoFragment fragment) {
                injectRollCageScanTTNInfoFragment(fragment);
            }
        }

        /**
         * Its provider fields are instance fields, so each evaluation component keeps its own set.
         * Two such components share none of them, and nothing they hold outlives the component
         * through a static reference.
         */
        private final class RollCageEvaluationActivityComponentImpl implements RollCageEvaluationActivityComponent {
            private Provider acceptRollCageProductUseCaseProvider;
            private Provider calculateAcceptedAndReturnedUseCaseProvider;
            private Provider commitDiscrepancyUseCaseProvider;
            private Provider createSupplyRollCageProductUseCaseProvider;
            private Provider dismissRollCageTaskUseCaseProvider;
            private Provider editDocumentNumberUseCaseProvider;
            private Provider editRollCageContainerInfoUseCaseProvider;
            private Provider editRollCageProductUseCaseProvider;
            private Provider fetchRollCageTaskUseCaseProvider;
            private Provider findProductByBarcodeUseCaseProvider;
            private Provider finishRollCageTaskUseCaseProvider;
            private Provider getEvaluationReasonsUseCaseProvider;
            private Provider getHistoryRollCageTaskListUseCaseProvider;
            private Provider getPackageByBarcodeUseCaseProvider;
            private Provider getProductByBarcodeUseCaseProvider;
            private Provider getRollCageTaskListUseCaseProvider;
            private Provider getRollCageTaskUseCaseProvider;
            private Provider getSupplyRollCageProductByIdUseCaseProvider;
            private Provider provideRollCageDataStateProvider;
            private Provider rollCageAccountingInfoViewModelProvider;
            private Provider rollCageAccountingViewModelProvider;
            private Provider rollCageDefectsEditViewModelProvider;
            private Provider rollCageDiscrepancyViewModelProvider;
            private Provider rollCageEditPieceProductViewModelProvider;
            private Provider rollCageEditWeightProductViewModelProvider;
            private Provider rollCageEvaluationViewModelProvider;
            private Provider rollCageHistoryViewModelProvider;
            private Provider rollCageListViewModelProvider;
            private Provider rollCagePlacementViewModelProvider;
            private Provider rollCageProductPackageViewModelProvider;
            private Provider rollCageProductPieceViewModelProvider;
            private Provider rollCageProductWeightViewModelProvider;
            private Provider rollCageScanTTNInfoViewModelProvider;
            private Provider rollCageScanTTNViewModelProvider;
            private Provider rollCageTabHostViewModelProvider;
            private Provider rollCageTaraInfoViewModelProvider;
            private Provider rollCageTaskActivityViewModelProvider;
            private Provider rollCageTaskViewModelProvider;
            private Provider rootRollCageTaskInfoViewModelProvider;
            private Provider startRollCageTaskUseCaseProvider;
            private Provider unacceptRollCageProductUseCaseProvider;
            private Provider upsertEvaluationUseCaseProvider;
        }
    }
}
