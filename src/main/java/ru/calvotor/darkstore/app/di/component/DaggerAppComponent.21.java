package ru.calvotor.darkstore.app.di.component;

import javax.inject.Provider;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.coredi.factory.ViewModelFactory;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.GetActiveTasksParcelPlacementUseCase_Factory;
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductByIdUseCase_Factory;
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductsByIdsUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.di.SupplyTaskActivityComponent;
import ru.calvotor.darkstore.featuresupply.domain.AnalyticEventsProcessor_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.di.module.SupplyTaskActivityModule;
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.DeleteSupplyProductDefectUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.GetSupplyBarcodeUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.GetSupplyDefectsDictionaryUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.GetSupplyTaskUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostBoxInfoAcceptedUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostProductDefectDraftPieceUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostProductDefectDraftWeightUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostProductRecordAcceptUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostProductRecordPartAddUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostProductRecordPartDeleteUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostProductRecordPartUpdateDatesUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostProductRecordPartUpdateQuantityUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostProductsByFilterUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostRemoveUserFromTaskUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyPackageAcceptUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyPackageCancelUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyPackageContainersAcceptUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyPackageContainersCancelUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyProductDefectUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyRecordCancelUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyTaskAddProductUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyTaskCancelUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyTaskDiscrepancyUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyTaskFinishUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.PostSupplyTaskStartUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.domain.usecase.RecognizeBarcodePluUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.GoodsRecordFragmentAdapter;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyDiscrepancyAdapter;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyGoodsDefectAdapter;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyGoodsRecordWeightFragmentAdapter;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyInfoAdapter;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyTaskFragmentAdapter;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyDiscrepancyFragmentPresenter;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyGoodsDefectFragmentPresenter;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyGoodsRecordFragmentPresenter;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyGoodsRecordWeightFragmentPresenter;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyInfoFragmentPresenter;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyOversizeFragmentPresenter;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyTaskFragmentPresenter;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel.SupplyProductDefectViewModel_Factory;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel.SupplyTaskViewModel_Factory;

/**
 * Application-level component. Nested components reach its bindings through
 * DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * User-level component, held as an inner class so it can reach application bindings. Its own
   * bindings, such as repositories and the image loader, are reached through
   * UserComponentImpl.this.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Component for the supply task activity. As an inner class of the user component, it can
     * exist only with a user component instance, and it reaches both outer scopes.
     */
    private final class SupplyTaskActivityComponentImpl
        implements SupplyTaskActivityComponent {
      /**
       * Provider fields are assigned in initialize. Each starts as null, so none can be used
       * before that method has run.
       */
      private Provider getSupplyTaskUseCaseProvider;

      private Provider getSupplyBarcodeUseCaseProvider;

      private Provider postSupplyTaskStartUseCaseProvider;

      private Provider postSupplyTaskFinishUseCaseProvider;

      private Provider postSupplyTaskCancelUseCaseProvider;

      private Provider postProductRecordPartAddUseCaseProvider;

      private Provider postProductRecordPartUpdateQuantityUseCaseProvider;

      private Provider postProductRecordPartUpdateDatesUseCaseProvider;

      private Provider postProductRecordPartDeleteUseCaseProvider;

      private Provider postProductRecordAcceptUseCaseProvider;

      private Provider getSupplyDefectsDictionaryUseCaseProvider;

      private Provider postSupplyTaskAddProductUseCaseProvider;

      private Provider postBoxInfoAcceptedUseCaseProvider;

      private Provider postSupplyRecordCancelUseCaseProvider;

      private Provider postSupplyProductDefectUseCaseProvider;

      private Provider postSupplyPackageAcceptUseCaseProvider;

      private Provider postSupplyPackageCancelUseCaseProvider;

      private Provider postSupplyPackageContainersAcceptUseCaseProvider;

      private Provider postSupplyPackageContainersCancelUseCaseProvider;

      private Provider deleteSupplyProductDefectUseCaseProvider;

      private Provider recognizeBarcodePluUseCaseProvider;

      private Provider postProductsByFilterUseCaseProvider;

      private Provider getProductsByIdsUseCaseProvider;

      private Provider postRemoveUserFromTaskUseCaseProvider;

      private Provider getActiveTasksParcelPlacementUseCaseProvider;

      private Provider analyticEventsProcessorProvider;

      private Provider supplyTaskViewModelProvider;

      private Provider postProductDefectDraftPieceUseCaseProvider;

      private Provider postProductDefectDraftWeightUseCaseProvider;

      private Provider getProductByIdUseCaseProvider;

      private Provider supplyProductDefectViewModelProvider;

      private Provider postSupplyTaskDiscrepancyUseCaseProvider;

      /**
       * Passes the discrepancy use-case provider itself rather than an instance, so the presenter
       * decides when to obtain the use case. A new adapter is built on every call.
       */
      private SupplyDiscrepancyFragmentPresenter getSupplyDiscrepancyFragmentPresenter() {
        return new SupplyDiscrepancyFragmentPresenter(postSupplyTaskDiscrepancyUseCaseProvider, getSupplyDiscrepancyAdapter());
      }

      /**
       * Each call returns a new presenter with its own new adapter; nothing here is cached.
       */
      private SupplyGoodsDefectFragmentPresenter getSupplyGoodsDefectFragmentPresenter() {
        return new SupplyGoodsDefectFragmentPresenter(new SupplyGoodsDefectAdapter());
      }

      private SupplyGoodsRecordFragmentPresenter getSupplyGoodsRecordFragmentPresenter() {
        return new SupplyGoodsRecordFragmentPresenter(new GoodsRecordFragmentAdapter());
      }

      private SupplyGoodsRecordWeightFragmentPresenter getSupplyGoodsRecordWeightFragmentPresenter() {
        // Analytics is obtained when the presenter is built, not when it is used.
        return new SupplyGoodsRecordWeightFragmentPresenter(new SupplyGoodsRecordWeightFragmentAdapter(), (Analytics) DaggerAppComponent.analyticsProvider(DaggerAppComponent.this).get());
      }

      private SupplyOversizeFragmentPresenter getSupplyOversizeFragmentPresenter() {
        // Uses the same adapter type as the goods record presenter, but a separate new instance.
        return new SupplyOversizeFragmentPresenter(new GoodsRecordFragmentAdapter());
      }

      private SupplyInfoAdapter getSupplyInfoAdapter() {
        // Passes the formatter provider, not a formatter, so the adapter resolves it later.
        return new SupplyInfoAdapter(DaggerAppComponent.getMonthNamedFormatterProvider(DaggerAppComponent.this));
      }

      private SupplyInfoFragmentPresenter getSupplyInfoFragmentPresenter() {
        // This takes the application component's view model factory, not the one built by
        // getViewModelFactory below.
        return new SupplyInfoFragmentPresenter((Analytics) DaggerAppComponent.analyticsProvider(DaggerAppComponent.this).get(), getSupplyInfoAdapter(), DaggerAppComponent.viewModelFactory(DaggerAppComponent.this));
      }

      private SupplyTaskFragmentAdapter getSupplyTaskFragmentAdapter() {
        // The image loader comes from the user component, so this adapter exists only while a user
        // component does.
        return new SupplyTaskFragmentAdapter((ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
      }

      private SupplyTaskFragmentPresenter getSupplyTaskFragmentPresenter() {
        // Fetches the image loader a second time for the presenter. Whether it and the adapter's
        // loader are the same object depends on how that provider is scoped.
        return new SupplyTaskFragmentPresenter(getSupplyTaskFragmentAdapter(), (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
      }

      private SupplyDiscrepancyAdapter getSupplyDiscrepancyAdapter() {
        return new SupplyDiscrepancyAdapter((ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
      }

      /**
       * Builds a new factory on every call around the class-to-provider map of this activity
       * component's view models.
       */
      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * Fills every provider field once, in dependency order. The fields are raw Provider types,
       * hence the unchecked suppression. The module parameter is accepted but not read here.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final SupplyTaskActivityModule supplyTaskActivityModuleParam) {
        // Most use cases here take the same three inputs: the user-level supply repository, then
        // the application-level error interceptor and analytics providers.
        this.getSupplyTaskUseCaseProvider = GetSupplyTaskUseCase_Factory.create(UserComponentImpl.getSupplyRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.analyticsProvider(DaggerAppComponent.this));
        this.getSupplyBarcodeUseCaseProvider = GetSupplyBarcodeUseCase_Factory.create(UserComponentImpl.getSupplyRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.analyticsProvider(DaggerAppComponent.this));
        this.postSupplyTaskStartUseCaseProvider = PostSupplyTaskStartUseCase_Factory.create(UserComponentImpl.getSupplyRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.analyticsProvider(DaggerAppComponent.this));
        this.postSupplyTaskFinishUseCaseProvider = PostSupplyTaskFinishUseCase_Factory.create(UserComponentImpl.getSupplyRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.analyticsProvider(DaggerAppComponent.this));
        this.postSupplyTaskCancelUseCaseProvider = PostSupplyTaskCancelUseCase_Factory.create(UserComponentImpl.getSupplyRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.analyticsProvider(DaggerAppComponent.this));
        this.postProductRecordPartAddUseCaseProvider = PostProductRecordPartAddUseCase_Factory.create(UserComponentImpl.getSupplyRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.analyticsProvider(DaggerAppComponent.this));
        this.postProductRecordPartUpdateQuantityUseCaseProvider = PostProductRecordPartUpdateQuantityUseCase_Factory.create(UserComponentImpl.getSupplyRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.analyticsProvider(DaggerAppComponent.this));
        this.postProductRecordPartUpdateDatesUseCaseProvider = PostProductRecordPartUpdateDatesUseCase_Factory.create(UserComponentImpl.getSupplyRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.analyticsProvider(DaggerAppComponent.this));
        this.postProductRecordPartDeleteUseCaseProvider = PostProductRecordPartDeleteUseCase_Factory.create(UserComponentImpl.getSupplyRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.analyticsProvider(DaggerAppComponent.this));
        this.postProductRecordAcceptUseCaseProvider = PostProductRecordAcceptUseCase_Factory.create(UserComponentImpl.getSupplyRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.analyticsProvider(DaggerAppComponent.this));
        this.getSupplyDefectsDictionaryUseCaseProvider = GetSupplyDefectsDictionaryUseCase_Factory.create(UserComponentImpl.getSupplyRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.analyticsProvider(DaggerAppComponent.this));
        this.postSupplyTaskAddProductUseCaseProvider = PostSupplyTaskAddProductUseCase_Factory.create(UserComponentImpl.getSupplyRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.analyticsProvider(DaggerAppComponent.this));
        this.postBoxInfoAcceptedUseCaseProvider = PostBoxInfoAcceptedUseCase_Factory.create(UserComponentImpl.getSupplyRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.analyticsProvider(DaggerAppComponent.this));
        this.postSupplyRecordCancelUseCaseProvider = PostSupplyRecordCancelUseCase_Factory.create(UserComponentImpl.getSupplyRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.analyticsProvider(DaggerAppComponent.this));
        this.postSupplyProductDefectUseCaseProvider = PostSupplyProductDefectUseCase_Factory.create(UserComponentImpl.getSupplyRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.analyticsProvider(DaggerAppComponent.this));
        this.postSupplyPackageAcceptUseCaseProvider = PostSupplyPackageAcceptUseCase_Factory.create(UserComponentImpl.getSupplyRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.analyticsProvider(DaggerAppComponent.this));
        this.postSupplyPackageCancelUseCaseProvider = PostSupplyPackageCancelUseCase_Factory.create(UserComponentImpl.getSupplyRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.analyticsProvider(DaggerAppComponent.this));
        this.postSupplyPackageContainersAcceptUseCaseProvider = PostSupplyPackageContainersAcceptUseCase_Factory.create(UserComponentImpl.getSupplyRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.analyticsProvider(DaggerAppComponent.this));
        this.postSupplyPackageContainersCancelUseCaseProvider = PostSupplyPackageContainersCancelUseCase_Factory.create(UserComponentImpl.getSupplyRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.analyticsProvider(DaggerAppComponent.this));
        this.deleteSupplyProductDefectUseCaseProvider = DeleteSupplyProductDefectUseCase_Factory.create(UserComponentImpl.getSupplyRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.analyticsProvider(DaggerAppComponent.this));
        // Unlike its neighbours, this use case gets only analytics, with no repository and no
        // error interceptor.
        this.recognizeBarcodePluUseCaseProvider = RecognizeBarcodePluUseCase_Factory.create(DaggerAppComponent.analyticsProvider(DaggerAppComponent.this));
        // Product lookups go through the product repository, not the supply repository used by
        // most supply use cases.
        this.postProductsByFilterUseCaseProvider = PostProductsByFilterUseCase_Factory.create(UserComponentImpl.getProvideProductRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.analyticsProvider(DaggerAppComponent.this));
        this.getProductsByIdsUseCaseProvider = GetProductsByIdsUseCase_Factory.create(UserComponentImpl.getProvideProductRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.analyticsProvider(DaggerAppComponent.this));
        this.postRemoveUserFromTaskUseCaseProvider = PostRemoveUserFromTaskUseCase_Factory.create(UserComponentImpl.getSupplyRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.analyticsProvider(DaggerAppComponent.this));
        // Reads from the parcel placement repository, so the supply task view model depends on
        // that repository too.
        this.getActiveTasksParcelPlacementUseCaseProvider = GetActiveTasksParcelPlacementUseCase_Factory.create(UserComponentImpl.getProvideParcelPlacementRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.analyticsProvider(DaggerAppComponent.this));
        // Created before both view model providers, which take this provider as an argument.
        this.analyticEventsProcessorProvider = AnalyticEventsProcessor_Factory.create(DaggerAppComponent.analyticsProvider(DaggerAppComponent.this));
        // The factory captures the provider objects passed here, so every field in this argument
        // list must already be assigned; moving this line above any of them would hand the view
        // model a null provider. Arguments are positional and must stay in the order of the view
        // model factory's parameters.
        this.supplyTaskViewModelProvider = SupplyTaskViewModel_Factory.create(getSupplyTaskUseCaseProvider, getSupplyBarcodeUseCaseProvider, postSupplyTaskStartUseCaseProvider, postSupplyTaskFinishUseCaseProvider, postSupplyTaskCancelUseCaseProvider, postProductRecordPartAddUseCaseProvider, postProductRecordPartUpdateQuantityUseCaseProvider, postProductRecordPartUpdateDatesUseCaseProvider, postProductRecordPartDeleteUseCaseProvider, postProductRecordAcceptUseCaseProvider, getSupplyDefectsDictionaryUseCaseProvider, postSupplyTaskAddProductUseCaseProvider, postBoxInfoAcceptedUseCaseProvider, postSupplyRecordCancelUseCaseProvider, postSupplyProductDefectUseCaseProvider, postSupplyPackageAcceptUseCaseProvider, postSupplyPackageCancelUseCaseProvider, postSupplyPackageContainersAcceptUseCaseProvider, postSupplyPackageContainersCancelUseCaseProvider, deleteSupplyProductDefectUseCaseProvider, recognizeBarcodePluUseCaseProvider, postProductsByFilterUseCaseProvider, getProductsByIdsUseCaseProvider, postRemoveUserFromTaskUseCaseProvider, getActiveTasksParcelPlacementUseCaseProvider, DaggerAppComponent.settingsApiContractProvider(DaggerAppComponent.this), DaggerAppComponent.buildTypeProvider(DaggerAppComponent.this), DaggerAppComponent.analyticsProvider(DaggerAppComponent.this), analyticEventsProcessorProvider, DaggerAppComponent.userProvider(DaggerAppComponent.this));
        this.postProductDefectDraftPieceUseCaseProvider = PostProductDefectDraftPieceUseCase_Factory.create(UserComponentImpl.getSupplyRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.analyticsProvider(DaggerAppComponent.this));
        this.postProductDefectDraftWeightUseCaseProvider = PostProductDefectDraftWeightUseCase_Factory.create(UserComponentImpl.getSupplyRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.analyticsProvider(DaggerAppComponent.this));
        this.getProductByIdUseCaseProvider = GetProductByIdUseCase_Factory.create(UserComponentImpl.getProvideProductRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.analyticsProvider(DaggerAppComponent.this));
        // Runs after the two draft use-case providers, the get-product provider and the analytic
        // events processor are assigned, for the same reason. The delete-defect provider and the
        // events processor provider are the same provider objects the task view model receives.
        this.supplyProductDefectViewModelProvider = SupplyProductDefectViewModel_Factory.create(postProductDefectDraftPieceUseCaseProvider, postProductDefectDraftWeightUseCaseProvider, deleteSupplyProductDefectUseCaseProvider, getProductByIdUseCaseProvider, analyticEventsProcessorProvider);
        // Assigned last because no other provider in this method depends on it. It is read only
        // when a discrepancy presenter is built, so initialize must have run before that.
        this.postSupplyTaskDiscrepancyUseCaseProvider = PostSupplyTaskDiscrepancyUseCase_Factory.create(UserComponentImpl.getSupplyRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.analyticsProvider(DaggerAppComponent.this));
      }
    }
  }
}
