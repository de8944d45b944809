package ru.calvotor.darkstore.app.di.component;

import javax.inject.Provider;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment_MembersInjector;
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetPackageByBarcodeUseCase_Factory;
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductByBarcodeUseCase_Factory;
import ru.calvotor.darkstore.featureproducts.domain.usecase.HandleWeightBarcodeUseCase_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageEvaluationActivityComponent;
import ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageEvaluationActivityModule;
import ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageEvaluationActivityModule_ProvideRollCageDataStateFactory;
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
 * Root object graph. Nested implementations below are inner classes, so each holds its outer
 * instance and reaches the outer bindings through DaggerAppComponent.this or
 * UserComponentImpl.this.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * User-level graph nested in the app graph. The roll-cage activity graph below gets its
   * repositories and user shift from here, and its analytics, interceptor and settings from the
   * app graph.
   */
  private final class UserComponentImpl implements UserComponent {

    /**
     * Per-activity graph for roll-cage supply work. Only the roll-cage data state is cached here;
     * every other provider builds a new instance on each get().
     */
    private final class RollCageEvaluationActivityComponentImpl implements RollCageEvaluationActivityComponent {
      /**
       * Every provider field is null until initialize runs and is assigned only there.
       */
      private Provider getRollCageTaskListUseCaseProvider;

      private Provider provideRollCageDataStateProvider;

      private Provider rollCageListViewModelProvider;

      private Provider getRollCageTaskUseCaseProvider;

      private Provider startRollCageTaskUseCaseProvider;

      private Provider editDocumentNumberUseCaseProvider;

      private Provider finishRollCageTaskUseCaseProvider;

      private Provider rollCageScanTTNViewModelProvider;

      private Provider rollCageScanTTNInfoViewModelProvider;

      private Provider rollCageTabHostViewModelProvider;

      private Provider acceptRollCageProductUseCaseProvider;

      private Provider rollCageProductPieceViewModelProvider;

      private Provider rollCageProductPackageViewModelProvider;

      private Provider fetchRollCageTaskUseCaseProvider;

      private Provider rollCageTaskActivityViewModelProvider;

      private Provider getProductByBarcodeUseCaseProvider;

      private Provider getPackageByBarcodeUseCaseProvider;

      private Provider createSupplyRollCageProductUseCaseProvider;

      private Provider findProductByBarcodeUseCaseProvider;

      private Provider getSupplyRollCageProductByIdUseCaseProvider;

      private Provider rollCageTaskViewModelProvider;

      private Provider rollCagePlacementViewModelProvider;

      private Provider rootRollCageTaskInfoViewModelProvider;

      private Provider commitDiscrepancyUseCaseProvider;

      private Provider rollCageDiscrepancyViewModelProvider;

      private Provider editRollCageProductUseCaseProvider;

      private Provider unacceptRollCageProductUseCaseProvider;

      private Provider rollCageEditPieceProductViewModelProvider;

      private Provider dismissRollCageTaskUseCaseProvider;

      private Provider calculateAcceptedAndReturnedUseCaseProvider;

      private Provider rollCageTaraInfoViewModelProvider;

      private Provider rollCageDefectsEditViewModelProvider;

      private Provider rollCageEditWeightProductViewModelProvider;

      private Provider rollCageProductWeightViewModelProvider;

      private Provider editRollCageContainerInfoUseCaseProvider;

      private Provider rollCageAccountingViewModelProvider;

      private Provider getHistoryRollCageTaskListUseCaseProvider;

      private Provider rollCageHistoryViewModelProvider;

      private Provider rollCageAccountingInfoViewModelProvider;

      private Provider getEvaluationReasonsUseCaseProvider;

      private Provider upsertEvaluationUseCaseProvider;

      private Provider rollCageEvaluationViewModelProvider;

      /**
       * Builds the provider graph in dependency order. Factories take provider references when
       * create is called. If a line moves above the assignment of a field it reads, that factory
       * receives null and fails on first use, not at build time.
       */
      private void initialize(final RollCageEvaluationActivityModule rollCageEvaluationActivityModuleParam) {
        // Read again by the list view model and the root task info view model, so it must be
        // assigned before both.
        this.getRollCageTaskListUseCaseProvider = GetRollCageTaskListUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // DoubleCheck caches the first instance for the life of this activity graph, so all view
        // models here that take the data state share one object. These are the list, piece, task
        // activity, task, placement, root info, discrepancy and product weight view models.
        // Without the wrapper each view model would get its own state and changes would not be
        // seen across screens. The module passed in is used only by this factory.
        this.provideRollCageDataStateProvider = dagger.internal.DoubleCheck.provider(RollCageEvaluationActivityModule_ProvideRollCageDataStateFactory.create(rollCageEvaluationActivityModuleParam));
        // Mixes activity-level providers with app-level settings and account storage.
        this.rollCageListViewModelProvider = RollCageListViewModel_Factory.create(getRollCageTaskListUseCaseProvider, DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this), provideRollCageDataStateProvider, DaggerAppComponent.getAccountStorageProvider(DaggerAppComponent.this));
        // Used by almost every view model below. It must stay ahead of the scan, tab host,
        // product, task, placement, discrepancy, edit, tara, accounting and accounting info view
        // models.
        this.getRollCageTaskUseCaseProvider = GetRollCageTaskUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // Shared by the scan, tab host, placement and accounting view models.
        this.startRollCageTaskUseCaseProvider = StartRollCageTaskUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.editDocumentNumberUseCaseProvider = EditDocumentNumberUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // Shared by the scan, placement and accounting view models.
        this.finishRollCageTaskUseCaseProvider = FinishRollCageTaskUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // Takes four use-case providers, so all four must already be assigned above.
        this.rollCageScanTTNViewModelProvider = RollCageScanTTNViewModel_Factory.create(getRollCageTaskUseCaseProvider, startRollCageTaskUseCaseProvider, editDocumentNumberUseCaseProvider, finishRollCageTaskUseCaseProvider, DaggerAppComponent.getUserProvider(DaggerAppComponent.this));
        this.rollCageScanTTNInfoViewModelProvider = RollCageScanTTNInfoViewModel_Factory.create(getRollCageTaskUseCaseProvider);
        this.rollCageTabHostViewModelProvider = RollCageTabHostViewModel_Factory.create(getRollCageTaskUseCaseProvider, startRollCageTaskUseCaseProvider, DaggerAppComponent.getUserProvider(DaggerAppComponent.this));
        // Shared by the piece, package and weight product view models.
        this.acceptRollCageProductUseCaseProvider = AcceptRollCageProductUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.rollCageProductPieceViewModelProvider = RollCageProductPieceViewModel_Factory.create(getRollCageTaskUseCaseProvider, acceptRollCageProductUseCaseProvider, provideRollCageDataStateProvider);
        this.rollCageProductPackageViewModelProvider = RollCageProductPackageViewModel_Factory.create(getRollCageTaskUseCaseProvider, acceptRollCageProductUseCaseProvider);
        this.fetchRollCageTaskUseCaseProvider = FetchRollCageTaskUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // The only view model here that uses the fetch use case.
        this.rollCageTaskActivityViewModelProvider = RollCageTaskActivityViewModel_Factory.create(fetchRollCageTaskUseCaseProvider, provideRollCageDataStateProvider);
        // Product lookups read the product repository, not the roll-cage repository.
        this.getProductByBarcodeUseCaseProvider = GetProductByBarcodeUseCase_Factory.create(UserComponentImpl.getProvideProductRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.getPackageByBarcodeUseCaseProvider = GetPackageByBarcodeUseCase_Factory.create(UserComponentImpl.getProvideProductRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // Takes no repository, only the interceptor and analytics. Both the barcode finder and the
        // lookup by id reuse it, so it must come before them.
        this.createSupplyRollCageProductUseCaseProvider = CreateSupplyRollCageProductUseCase_Factory.create(DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // Combines the product lookup, package lookup, product creation and weight-barcode
        // handling into one finder. It must be assigned before the task, placement and discrepancy
        // view models that read it.
        this.findProductByBarcodeUseCaseProvider = FindProductByBarcodeUseCase_Factory.create(getProductByBarcodeUseCaseProvider, getPackageByBarcodeUseCaseProvider, createSupplyRollCageProductUseCaseProvider, HandleWeightBarcodeUseCase_Factory.create(), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // Reads the product repository and reuses the creation use case from above.
        this.getSupplyRollCageProductByIdUseCaseProvider = GetSupplyRollCageProductByIdUseCase_Factory.create(UserComponentImpl.getProvideProductRepositoryProvider(UserComponentImpl.this), createSupplyRollCageProductUseCaseProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // The user shift comes from the user graph, and the user comes from the app graph.
        this.rollCageTaskViewModelProvider = RollCageTaskViewModel_Factory.create(getRollCageTaskUseCaseProvider, findProductByBarcodeUseCaseProvider, getSupplyRollCageProductByIdUseCaseProvider, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this), DaggerAppComponent.getUserProvider(DaggerAppComponent.this), provideRollCageDataStateProvider);
        this.rollCagePlacementViewModelProvider = RollCagePlacementViewModel_Factory.create(getRollCageTaskUseCaseProvider, startRollCageTaskUseCaseProvider, finishRollCageTaskUseCaseProvider, provideRollCageDataStateProvider, findProductByBarcodeUseCaseProvider, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this), DaggerAppComponent.getUserProvider(DaggerAppComponent.this));
        // Reuses the task list provider from the top of this method, not the single-task one.
        this.rootRollCageTaskInfoViewModelProvider = RootRollCageTaskInfoViewModel_Factory.create(getRollCageTaskListUseCaseProvider, provideRollCageDataStateProvider);
        this.commitDiscrepancyUseCaseProvider = CommitDiscrepancyUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.rollCageDiscrepancyViewModelProvider = RollCageDiscrepancyViewModel_Factory.create(getRollCageTaskUseCaseProvider, provideRollCageDataStateProvider, commitDiscrepancyUseCaseProvider, findProductByBarcodeUseCaseProvider);
        // Shared by the piece edit, defects edit and weight edit view models.
        this.editRollCageProductUseCaseProvider = EditRollCageProductUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // Shared by the piece and weight edit view models.
        this.unacceptRollCageProductUseCaseProvider = UnacceptRollCageProductUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.rollCageEditPieceProductViewModelProvider = RollCageEditPieceProductViewModel_Factory.create(getRollCageTaskUseCaseProvider, editRollCageProductUseCaseProvider, unacceptRollCageProductUseCaseProvider);
        this.dismissRollCageTaskUseCaseProvider = DismissRollCageTaskUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // Arguments go in analytics-then-interceptor order, the reverse of the other use cases.
        // Keep this order if the factory signature changes.
        this.calculateAcceptedAndReturnedUseCaseProvider = CalculateAcceptedAndReturnedUseCase_Factory.create(DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this));
        // The only consumer of the dismiss use case.
        this.rollCageTaraInfoViewModelProvider = RollCageTaraInfoViewModel_Factory.create(getRollCageTaskUseCaseProvider, dismissRollCageTaskUseCaseProvider, calculateAcceptedAndReturnedUseCaseProvider, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this), DaggerAppComponent.getUserProvider(DaggerAppComponent.this));
        this.rollCageDefectsEditViewModelProvider = RollCageDefectsEditViewModel_Factory.create(getRollCageTaskUseCaseProvider, editRollCageProductUseCaseProvider);
        // Weight-barcode handling is created inline with no arguments in each of the three places
        // it is used. It is not stored in a field.
        this.rollCageEditWeightProductViewModelProvider = RollCageEditWeightProductViewModel_Factory.create(getRollCageTaskUseCaseProvider, editRollCageProductUseCaseProvider, unacceptRollCageProductUseCaseProvider, HandleWeightBarcodeUseCase_Factory.create());
        this.rollCageProductWeightViewModelProvider = RollCageProductWeightViewModel_Factory.create(getRollCageTaskUseCaseProvider, acceptRollCageProductUseCaseProvider, HandleWeightBarcodeUseCase_Factory.create(), provideRollCageDataStateProvider);
        this.editRollCageContainerInfoUseCaseProvider = EditRollCageContainerInfoUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // Shares the calculate use case with the tara info and accounting info view models.
        this.rollCageAccountingViewModelProvider = RollCageAccountingViewModel_Factory.create(getRollCageTaskUseCaseProvider, startRollCageTaskUseCaseProvider, editRollCageContainerInfoUseCaseProvider, finishRollCageTaskUseCaseProvider, calculateAcceptedAndReturnedUseCaseProvider, DaggerAppComponent.getUserProvider(DaggerAppComponent.this));
        this.getHistoryRollCageTaskListUseCaseProvider = GetHistoryRollCageTaskListUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // History has its own list use case, separate from the active task list above.
        this.rollCageHistoryViewModelProvider = RollCageHistoryViewModel_Factory.create(getHistoryRollCageTaskListUseCaseProvider);
        this.rollCageAccountingInfoViewModelProvider = RollCageAccountingInfoViewModel_Factory.create(getRollCageTaskUseCaseProvider, calculateAcceptedAndReturnedUseCaseProvider);
        this.getEvaluationReasonsUseCaseProvider = GetEvaluationReasonsUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.upsertEvaluationUseCaseProvider = UpsertEvaluationUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // Evaluation reads reasons and upserts through the roll-cage repository. It takes
        // analytics directly as well as through both use cases.
        this.rollCageEvaluationViewModelProvider = RollCageEvaluationViewModel_Factory.create(getEvaluationReasonsUseCaseProvider, upsertEvaluationUseCaseProvider, DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      }

      /**
       * Fills the fragment's injected members and returns the same instance. The fragment must
       * already exist; nothing is constructed here.
       */
      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
        // Resolved once at injection time. The cast narrows get()'s result to the type the
        // injector takes, so a different bound type fails with ClassCastException here.
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
        LoadingFailedFragment_MembersInjector.injectAccount(instance, DaggerAppComponent.getIAccountOf(DaggerAppComponent.this));
        // Passes the user-shift provider itself, not a resolved value, unlike the settings data
        // source above.
        LoadingFailedFragment_MembersInjector.injectUserShift(instance, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
        return instance;
      }
    }
  }
}
