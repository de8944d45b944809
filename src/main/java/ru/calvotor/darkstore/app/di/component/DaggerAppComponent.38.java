package ru.calvotor.darkstore.app.di.component;
import javax.inject.Provider;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment_MembersInjector;
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetPackageByBarcodeUseCase_Factory;
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductByBarcodeUseCase_Factory;
import ru.calvotor.darkstore.featureproducts.domain.usecase.HandleWeightBarcodeUseCase_Factory;
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment;
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageTaskActivityComponent;
import ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageTaskActivityModule;
import ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageTaskActivityModule_ProvideRollCageDataStateFactory;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.AcceptRollCageProductUseCase_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.CalculateAcceptedAndReturnedUseCase_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.CommitDiscrepancyUseCase_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.CreateSupplyRollCageProductUseCase_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.DismissRollCageTaskUseCase_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.EditDocumentNumberUseCase_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.EditRollCageContainerInfoUseCase_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.EditRollCageProductUseCase_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.FetchRollCageTaskUseCase_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.FindProductByBarcodeUseCase_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.FinishRollCageTaskUseCase_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.GetEvaluationReasonsUseCase_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.GetHistoryRollCageTaskListUseCase_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.GetRollCageTaskListUseCase_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.GetRollCageTaskUseCase_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.GetSupplyRollCageProductByIdUseCase_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.StartRollCageTaskUseCase_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.UnacceptRollCageProductUseCase_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.UpsertEvaluationUseCase_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageDefectsEditViewModel_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageDiscrepancyViewModel_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageEditPieceProductViewModel_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageEditWeightProductViewModel_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageEvaluationViewModel_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageListViewModel_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCagePlacementViewModel_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageProductPackageViewModel_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageProductPieceViewModel_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageProductWeightViewModel_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageScanTTNInfoViewModel_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageScanTTNViewModel_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageTabHostViewModel_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageTaraInfoViewModel_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageTaskActivityViewModel_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageTaskViewModel_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RootRollCageTaskInfoViewModel_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.accounting.RollCageAccountingInfoViewModel_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.accounting.RollCageAccountingViewModel_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.accounting.RollCageHistoryViewModel_Factory;

/**
 * Root component. Nested components reach its providers through the static accessors called with
 * DaggerAppComponent.this, so they share the app-level analytics, error interceptor, user and
 * settings bindings.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Inner (non-static) class, so it is tied to one DaggerAppComponent instance and can pass
     * DaggerAppComponent.this to the root accessors. It supplies the repository and user shift
     * providers used below.
     */
    private final class UserComponentImpl implements UserComponent {

        /**
         * Inner class of UserComponentImpl, so every use case here reads repositories from the
         * enclosing user component and shared services from the root component.
         */
        private final class RollCageTaskActivityComponentImpl implements RollCageTaskActivityComponent {

            /**
             * All provider fields stay null until initialize(module) runs, and they are assigned
             * nowhere else. A factory given one of these fields before it is set receives null.
             */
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

            // Wires the use case and view model providers of the roll cage task screens.
            private void initialize(RollCageTaskActivityModule module) {
                // Order matters: each field is read when the create call on its line runs, so a
                // provider must be assigned above every line that passes it on. For example,
                // findProductByBarcodeUseCaseProvider needs the three fields assigned just before
                // it.
                this.getRollCageTaskListUseCaseProvider = GetRollCageTaskListUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                // This is the only use of module, and the only provider here wrapped by
                // dagger.internal.DoubleCheck.provider. The same field is passed to the list, piece,
                // weight, activity, task, placement, root info and discrepancy view models.
                this.provideRollCageDataStateProvider = dagger.internal.DoubleCheck.provider(RollCageTaskActivityModule_ProvideRollCageDataStateFactory.create(module));
                this.rollCageListViewModelProvider = RollCageListViewModel_Factory.create(getRollCageTaskListUseCaseProvider, DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this), provideRollCageDataStateProvider, DaggerAppComponent.getAccountStorageProvider(DaggerAppComponent.this));
                this.getRollCageTaskUseCaseProvider = GetRollCageTaskUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                // Start, edit-document and finish use cases take the error interceptor in addition
                // to the repository and analytics. The list and get use cases above do not.
                this.startRollCageTaskUseCaseProvider = StartRollCageTaskUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                this.editDocumentNumberUseCaseProvider = EditDocumentNumberUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                this.finishRollCageTaskUseCaseProvider = FinishRollCageTaskUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                // The scan TTN screen is the only consumer of editDocumentNumberUseCaseProvider.
                // It needs all four task use cases assigned above it.
                this.rollCageScanTTNViewModelProvider = RollCageScanTTNViewModel_Factory.create(getRollCageTaskUseCaseProvider, startRollCageTaskUseCaseProvider, editDocumentNumberUseCaseProvider, finishRollCageTaskUseCaseProvider, DaggerAppComponent.getUserProvider(DaggerAppComponent.this));
                this.rollCageScanTTNInfoViewModelProvider = RollCageScanTTNInfoViewModel_Factory.create(getRollCageTaskUseCaseProvider);
                this.rollCageTabHostViewModelProvider = RollCageTabHostViewModel_Factory.create(getRollCageTaskUseCaseProvider, startRollCageTaskUseCaseProvider, DaggerAppComponent.getUserProvider(DaggerAppComponent.this));
                this.acceptRollCageProductUseCaseProvider = AcceptRollCageProductUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                // acceptRollCageProductUseCaseProvider is shared by the piece, package and weight
                // product view models. Of these, only piece and weight also receive the data state
                // provider.
                this.rollCageProductPieceViewModelProvider = RollCageProductPieceViewModel_Factory.create(getRollCageTaskUseCaseProvider, this.acceptRollCageProductUseCaseProvider, this.provideRollCageDataStateProvider);
                this.rollCageProductPackageViewModelProvider = RollCageProductPackageViewModel_Factory.create(getRollCageTaskUseCaseProvider, this.acceptRollCageProductUseCaseProvider);
                this.fetchRollCageTaskUseCaseProvider = FetchRollCageTaskUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                // The activity view model uses the fetch use case, not
                // getRollCageTaskUseCaseProvider like most screens.
                this.rollCageTaskActivityViewModelProvider = RollCageTaskActivityViewModel_Factory.create(this.fetchRollCageTaskUseCaseProvider, this.provideRollCageDataStateProvider);
                // These two barcode use cases read from the product repository instead of the
                // supply roll cage repository.
                this.getProductByBarcodeUseCaseProvider = GetProductByBarcodeUseCase_Factory.create(UserComponentImpl.getProvideProductRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                this.getPackageByBarcodeUseCaseProvider = GetPackageByBarcodeUseCase_Factory.create(UserComponentImpl.getProvideProductRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                // This use case receives no repository, only the error interceptor and analytics.
                this.createSupplyRollCageProductUseCaseProvider = CreateSupplyRollCageProductUseCase_Factory.create(DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                // HandleWeightBarcodeUseCase_Factory.create() is called inline here and again for
                // the two weight view models. It is never stored in a field, so each call site
                // gets the result of its own create call.
                this.findProductByBarcodeUseCaseProvider = FindProductByBarcodeUseCase_Factory.create(this.getProductByBarcodeUseCaseProvider, this.getPackageByBarcodeUseCaseProvider, this.createSupplyRollCageProductUseCaseProvider, HandleWeightBarcodeUseCase_Factory.create(), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                // Reuses the createSupplyRollCageProductUseCaseProvider field, so this use case
                // and findProductByBarcodeUseCaseProvider receive the same provider object.
                this.getSupplyRollCageProductByIdUseCaseProvider = GetSupplyRollCageProductByIdUseCase_Factory.create(UserComponentImpl.getProvideProductRepositoryProvider(UserComponentImpl.this), this.createSupplyRollCageProductUseCaseProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                this.rollCageTaskViewModelProvider = RollCageTaskViewModel_Factory.create(getRollCageTaskUseCaseProvider, this.findProductByBarcodeUseCaseProvider, this.getSupplyRollCageProductByIdUseCaseProvider, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this), DaggerAppComponent.getUserProvider(DaggerAppComponent.this), this.provideRollCageDataStateProvider);
                this.rollCagePlacementViewModelProvider = RollCagePlacementViewModel_Factory.create(getRollCageTaskUseCaseProvider, startRollCageTaskUseCaseProvider, finishRollCageTaskUseCaseProvider, this.provideRollCageDataStateProvider, this.findProductByBarcodeUseCaseProvider, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this), DaggerAppComponent.getUserProvider(DaggerAppComponent.this));
                // Root task info is built from the list use case (the same field as the list view
                // model), not from the single-task use case.
                this.rootRollCageTaskInfoViewModelProvider = RootRollCageTaskInfoViewModel_Factory.create(this.getRollCageTaskListUseCaseProvider, this.provideRollCageDataStateProvider);
                this.commitDiscrepancyUseCaseProvider = CommitDiscrepancyUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                this.rollCageDiscrepancyViewModelProvider = RollCageDiscrepancyViewModel_Factory.create(getRollCageTaskUseCaseProvider, this.provideRollCageDataStateProvider, this.commitDiscrepancyUseCaseProvider, this.findProductByBarcodeUseCaseProvider);
                this.editRollCageProductUseCaseProvider = EditRollCageProductUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                this.unacceptRollCageProductUseCaseProvider = UnacceptRollCageProductUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                // editRollCageProductUseCaseProvider and unacceptRollCageProductUseCaseProvider
                // are shared by the piece and weight edit screens. The defects edit screen uses
                // edit only.
                this.rollCageEditPieceProductViewModelProvider = RollCageEditPieceProductViewModel_Factory.create(getRollCageTaskUseCaseProvider, this.editRollCageProductUseCaseProvider, this.unacceptRollCageProductUseCaseProvider);
                this.dismissRollCageTaskUseCaseProvider = DismissRollCageTaskUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                // Arguments come in analytics-then-interceptor order, the reverse of the other use
                // cases. Each argument list must match its factory's create signature, not a
                // common pattern.
                this.calculateAcceptedAndReturnedUseCaseProvider = CalculateAcceptedAndReturnedUseCase_Factory.create(DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this));
                // calculateAcceptedAndReturnedUseCaseProvider is shared by the tara info,
                // accounting and accounting info view models, so it must be assigned before all
                // three.
                this.rollCageTaraInfoViewModelProvider = RollCageTaraInfoViewModel_Factory.create(getRollCageTaskUseCaseProvider, this.dismissRollCageTaskUseCaseProvider, this.calculateAcceptedAndReturnedUseCaseProvider, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this), DaggerAppComponent.getUserProvider(DaggerAppComponent.this));
                this.rollCageDefectsEditViewModelProvider = RollCageDefectsEditViewModel_Factory.create(getRollCageTaskUseCaseProvider, this.editRollCageProductUseCaseProvider);
                this.rollCageEditWeightProductViewModelProvider = RollCageEditWeightProductViewModel_Factory.create(getRollCageTaskUseCaseProvider, this.editRollCageProductUseCaseProvider, this.unacceptRollCageProductUseCaseProvider, HandleWeightBarcodeUseCase_Factory.create());
                this.rollCageProductWeightViewModelProvider = RollCageProductWeightViewModel_Factory.create(getRollCageTaskUseCaseProvider, this.acceptRollCageProductUseCaseProvider, HandleWeightBarcodeUseCase_Factory.create(), this.provideRollCageDataStateProvider);
                this.editRollCageContainerInfoUseCaseProvider = EditRollCageContainerInfoUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                // The accounting screen combines start, container edit, finish and the
                // accepted/returned calculation. Every one of these fields is assigned above.
                this.rollCageAccountingViewModelProvider = RollCageAccountingViewModel_Factory.create(getRollCageTaskUseCaseProvider, startRollCageTaskUseCaseProvider, this.editRollCageContainerInfoUseCaseProvider, finishRollCageTaskUseCaseProvider, this.calculateAcceptedAndReturnedUseCaseProvider, DaggerAppComponent.getUserProvider(DaggerAppComponent.this));
                this.getHistoryRollCageTaskListUseCaseProvider = GetHistoryRollCageTaskListUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                // The history screen depends only on the history list use case and no other task
                // provider.
                this.rollCageHistoryViewModelProvider = RollCageHistoryViewModel_Factory.create(this.getHistoryRollCageTaskListUseCaseProvider);
                this.rollCageAccountingInfoViewModelProvider = RollCageAccountingInfoViewModel_Factory.create(getRollCageTaskUseCaseProvider, this.calculateAcceptedAndReturnedUseCaseProvider);
                this.getEvaluationReasonsUseCaseProvider = GetEvaluationReasonsUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                this.upsertEvaluationUseCaseProvider = UpsertEvaluationUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
                // The evaluation screen takes the reasons and upsert use cases plus analytics
                // directly. It receives no task or data state provider.
                this.rollCageEvaluationViewModelProvider = RollCageEvaluationViewModel_Factory.create(this.getEvaluationReasonsUseCaseProvider, this.upsertEvaluationUseCaseProvider, DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
            }

            /**
             * Fills the fragment's members and returns the same instance that was passed in.
             */
            private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment loadingFailedFragment) {
                // The settings data source is resolved with get() at injection time, so the
                // fragment holds an instance.
                LoadingFailedFragment_MembersInjector.injectSettingsDataSource(loadingFailedFragment, (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
                // The account is passed as the value returned by getIAccountOf at injection time.
                LoadingFailedFragment_MembersInjector.injectAccount(loadingFailedFragment, DaggerAppComponent.getIAccountOf(DaggerAppComponent.this));
                // Here the value returned by getProvideUserShiftProvider is passed on without
                // calling get().
                LoadingFailedFragment_MembersInjector.injectUserShift(loadingFailedFragment, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
                return loadingFailedFragment;
            }

            /**
             * Fills only the view model factory and returns the same fragment instance.
             */
            private ProductSearchFragment injectProductSearchFragment(ProductSearchFragment productSearchFragment) {
                // getViewModelFactory() is called on every injection, not cached in this method.
                ProductSearchFragment_MembersInjector.injectViewModelFactory(productSearchFragment, getViewModelFactory());
                return productSearchFragment;
            }
        }
    }
}
