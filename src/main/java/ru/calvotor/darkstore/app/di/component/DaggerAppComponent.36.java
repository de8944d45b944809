package ru.calvotor.darkstore.app.di.component;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment_MembersInjector;
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetPackageByBarcodeUseCase_Factory;
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductByBarcodeUseCase_Factory;
import ru.calvotor.darkstore.featureproducts.domain.usecase.HandleWeightBarcodeUseCase_Factory;
import ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageActivityListComponent;
import ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageActivityListModule;
import ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageActivityListModule_ProvideRollCageDataStateFactory;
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
 * Holds the application-wide bindings; the nested components below reach its providers through its
 * static accessors, always passing DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Its providers are reached through static accessors called with UserComponentImpl.this, so one
   * nested component can serve several screens.
   */
  private final class UserComponentImpl implements UserComponent {

    /**
     * Every Provider field below is assigned once in initialize. Until that method has run they
     * are all null, so nothing may call get() on them before then.
     */
    private final class RollCageActivityListComponentImpl implements RollCageActivityListComponent {
      /**
       * The fields use the raw Provider type, which is why initialize suppresses unchecked
       * warnings. A wrong argument type only shows up when get() runs.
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

      // Wires the roll cage use case and view model providers; the data state is shared through a double-checked provider.
      @SuppressWarnings("unchecked")
      private void initialize(final RollCageActivityListModule rollCageActivityListModuleParam) {
        // The assignment order matters. Each factory receives the current value of the fields it
        // is given, so a provider must be assigned before any later line passes it on. Moving a
        // line above the one that fills its input would capture null and fail only when get()
        // runs.
        this.getRollCageTaskListUseCaseProvider = GetRollCageTaskListUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // Only this provider is wrapped in DoubleCheck, so it creates its value once and returns
        // that same object on every later get() from this component. The list, piece, weight,
        // task, placement, discrepancy and root info view models all receive it and so share one
        // state. Removing the wrapper would give each of them its own copy.
        this.provideRollCageDataStateProvider = DoubleCheck.provider(RollCageActivityListModule_ProvideRollCageDataStateFactory.create(rollCageActivityListModuleParam));
        // The factories that are not wrapped build a new instance on every get(). Two view models
        // of the same type therefore never share fields, and only the data state above is common
        // to them.
        this.rollCageListViewModelProvider = RollCageListViewModel_Factory.create(getRollCageTaskListUseCaseProvider, DaggerAppComponent.getSettingsApiContractProvider(DaggerAppComponent.this), provideRollCageDataStateProvider, DaggerAppComponent.getAccountStorageProvider(DaggerAppComponent.this));
        this.getRollCageTaskUseCaseProvider = GetRollCageTaskUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.startRollCageTaskUseCaseProvider = StartRollCageTaskUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.editDocumentNumberUseCaseProvider = EditDocumentNumberUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.finishRollCageTaskUseCaseProvider = FinishRollCageTaskUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // Factory arguments are positional and must follow the order of the target's constructor.
        // The four use case providers here depend on the ones assigned just above.
        this.rollCageScanTTNViewModelProvider = RollCageScanTTNViewModel_Factory.create(getRollCageTaskUseCaseProvider, startRollCageTaskUseCaseProvider, editDocumentNumberUseCaseProvider, finishRollCageTaskUseCaseProvider, DaggerAppComponent.getUserProvider(DaggerAppComponent.this));
        this.rollCageScanTTNInfoViewModelProvider = RollCageScanTTNInfoViewModel_Factory.create(getRollCageTaskUseCaseProvider);
        this.rollCageTabHostViewModelProvider = RollCageTabHostViewModel_Factory.create(getRollCageTaskUseCaseProvider, startRollCageTaskUseCaseProvider, DaggerAppComponent.getUserProvider(DaggerAppComponent.this));
        this.acceptRollCageProductUseCaseProvider = AcceptRollCageProductUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.rollCageProductPieceViewModelProvider = RollCageProductPieceViewModel_Factory.create(getRollCageTaskUseCaseProvider, acceptRollCageProductUseCaseProvider, provideRollCageDataStateProvider);
        this.rollCageProductPackageViewModelProvider = RollCageProductPackageViewModel_Factory.create(getRollCageTaskUseCaseProvider, acceptRollCageProductUseCaseProvider);
        this.fetchRollCageTaskUseCaseProvider = FetchRollCageTaskUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.rollCageTaskActivityViewModelProvider = RollCageTaskActivityViewModel_Factory.create(fetchRollCageTaskUseCaseProvider, provideRollCageDataStateProvider);
        this.getProductByBarcodeUseCaseProvider = GetProductByBarcodeUseCase_Factory.create(UserComponentImpl.getProvideProductRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.getPackageByBarcodeUseCaseProvider = GetPackageByBarcodeUseCase_Factory.create(UserComponentImpl.getProvideProductRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // Unlike most use cases here, this one takes no repository provider, only the error
        // interceptor and analytics.
        this.createSupplyRollCageProductUseCaseProvider = CreateSupplyRollCageProductUseCase_Factory.create(DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // HandleWeightBarcodeUseCase_Factory.create() is called inline here and again below
        // instead of being stored in a field. Whether the callers share one object then depends on
        // that factory alone, since nothing in this component caches it.
        this.findProductByBarcodeUseCaseProvider = FindProductByBarcodeUseCase_Factory.create(getProductByBarcodeUseCaseProvider, getPackageByBarcodeUseCaseProvider, createSupplyRollCageProductUseCaseProvider, HandleWeightBarcodeUseCase_Factory.create(), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.getSupplyRollCageProductByIdUseCaseProvider = GetSupplyRollCageProductByIdUseCase_Factory.create(UserComponentImpl.getProvideProductRepositoryProvider(UserComponentImpl.this), createSupplyRollCageProductUseCaseProvider, DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // This view model draws on both scopes: the user shift comes from UserComponentImpl and
        // the user from DaggerAppComponent. The component must therefore stay nested inside both.
        this.rollCageTaskViewModelProvider = RollCageTaskViewModel_Factory.create(getRollCageTaskUseCaseProvider, findProductByBarcodeUseCaseProvider, getSupplyRollCageProductByIdUseCaseProvider, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this), DaggerAppComponent.getUserProvider(DaggerAppComponent.this), provideRollCageDataStateProvider);
        this.rollCagePlacementViewModelProvider = RollCagePlacementViewModel_Factory.create(getRollCageTaskUseCaseProvider, startRollCageTaskUseCaseProvider, finishRollCageTaskUseCaseProvider, provideRollCageDataStateProvider, findProductByBarcodeUseCaseProvider, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this), DaggerAppComponent.getUserProvider(DaggerAppComponent.this));
        this.rootRollCageTaskInfoViewModelProvider = RootRollCageTaskInfoViewModel_Factory.create(getRollCageTaskListUseCaseProvider, provideRollCageDataStateProvider);
        this.commitDiscrepancyUseCaseProvider = CommitDiscrepancyUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.rollCageDiscrepancyViewModelProvider = RollCageDiscrepancyViewModel_Factory.create(getRollCageTaskUseCaseProvider, provideRollCageDataStateProvider, commitDiscrepancyUseCaseProvider, findProductByBarcodeUseCaseProvider);
        this.editRollCageProductUseCaseProvider = EditRollCageProductUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.unacceptRollCageProductUseCaseProvider = UnacceptRollCageProductUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.rollCageEditPieceProductViewModelProvider = RollCageEditPieceProductViewModel_Factory.create(getRollCageTaskUseCaseProvider, editRollCageProductUseCaseProvider, unacceptRollCageProductUseCaseProvider);
        this.dismissRollCageTaskUseCaseProvider = DismissRollCageTaskUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // Analytics comes before the error interceptor here, the reverse of the other use cases.
        // The order must match this factory's own signature, so copying a neighbouring line would
        // swap the two.
        this.calculateAcceptedAndReturnedUseCaseProvider = CalculateAcceptedAndReturnedUseCase_Factory.create(DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this));
        this.rollCageTaraInfoViewModelProvider = RollCageTaraInfoViewModel_Factory.create(getRollCageTaskUseCaseProvider, dismissRollCageTaskUseCaseProvider, calculateAcceptedAndReturnedUseCaseProvider, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this), DaggerAppComponent.getUserProvider(DaggerAppComponent.this));
        this.rollCageDefectsEditViewModelProvider = RollCageDefectsEditViewModel_Factory.create(getRollCageTaskUseCaseProvider, editRollCageProductUseCaseProvider);
        this.rollCageEditWeightProductViewModelProvider = RollCageEditWeightProductViewModel_Factory.create(getRollCageTaskUseCaseProvider, editRollCageProductUseCaseProvider, unacceptRollCageProductUseCaseProvider, HandleWeightBarcodeUseCase_Factory.create());
        this.rollCageProductWeightViewModelProvider = RollCageProductWeightViewModel_Factory.create(getRollCageTaskUseCaseProvider, acceptRollCageProductUseCaseProvider, HandleWeightBarcodeUseCase_Factory.create(), provideRollCageDataStateProvider);
        this.editRollCageContainerInfoUseCaseProvider = EditRollCageContainerInfoUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // This depends on five providers assigned earlier, including the container info provider
        // on the line just above, so it cannot move higher.
        this.rollCageAccountingViewModelProvider = RollCageAccountingViewModel_Factory.create(getRollCageTaskUseCaseProvider, startRollCageTaskUseCaseProvider, editRollCageContainerInfoUseCaseProvider, finishRollCageTaskUseCaseProvider, calculateAcceptedAndReturnedUseCaseProvider, DaggerAppComponent.getUserProvider(DaggerAppComponent.this));
        this.getHistoryRollCageTaskListUseCaseProvider = GetHistoryRollCageTaskListUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.rollCageHistoryViewModelProvider = RollCageHistoryViewModel_Factory.create(getHistoryRollCageTaskListUseCaseProvider);
        this.rollCageAccountingInfoViewModelProvider = RollCageAccountingInfoViewModel_Factory.create(getRollCageTaskUseCaseProvider, calculateAcceptedAndReturnedUseCaseProvider);
        this.getEvaluationReasonsUseCaseProvider = GetEvaluationReasonsUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.upsertEvaluationUseCaseProvider = UpsertEvaluationUseCase_Factory.create(UserComponentImpl.getProvideSupplyRollCageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // The evaluation view model takes analytics directly in addition to its two use cases.
        this.rollCageEvaluationViewModelProvider = RollCageEvaluationViewModel_Factory.create(getEvaluationReasonsUseCaseProvider, upsertEvaluationUseCaseProvider, DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
      }

      /**
       * Sets fields on an instance the caller has already created, then returns that same object.
       * No new fragment is built here.
       */
      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
        // get() runs at injection time, so the fragment keeps whatever SettingsDataSource the
        // provider returns at that moment. The cast is needed because the provider is untyped.
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
        LoadingFailedFragment_MembersInjector.injectAccount(instance, DaggerAppComponent.getIAccountOf(DaggerAppComponent.this));
        LoadingFailedFragment_MembersInjector.injectUserShift(instance, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
        return instance;
      }
    }
  }
}
