package ru.calvotor.darkstore.app.di.component;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.coredi.factory.ViewModelFactory;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment_MembersInjector;
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetPackageByBarcodeUseCase_Factory;
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductByBarcodeUseCase_Factory;
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductByIdUseCase_Factory;
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment;
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupply.di.SupplyPackageActivityComponent;
import ru.calvotor.darkstore.featuresupply.di.SupplyPackageActivityModule;
import ru.calvotor.darkstore.featuresupply.domain.AnalyticEventsProcessor_Factory;
import ru.calvotor.darkstore.featuresupply.domain.usecase.AddProductUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.domain.usecase.FindProductByGS1BarcodeUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.domain.usecase.FinishTaskUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.domain.usecase.GetSupplyTaskFlowUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.domain.usecase.GetTaskAndProductUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.domain.usecase.RemoveUserFromTaskUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.domain.usecase.StartTaskUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.domain.usecase.UpsertProductDefectiveQuantityUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.domain.usecase.UpsertProductQuantityUseCase_Factory;
import ru.calvotor.darkstore.featuresupply.presentation.activity.SupplyPackageActivity;
import ru.calvotor.darkstore.featuresupply.presentation.activity.SupplyPackageActivity_MembersInjector;
import ru.calvotor.darkstore.featuresupply.presentation.adapter.SupplyPackageAmountFragmentAdapter;
import ru.calvotor.darkstore.featuresupply.presentation.adapter.SupplyPackageDefectAdapter;
import ru.calvotor.darkstore.featuresupply.presentation.adapter.SupplyPackageDiscrepancyAdapter;
import ru.calvotor.darkstore.featuresupply.presentation.adapter.SupplyPackageInfoAdapter;
import ru.calvotor.darkstore.featuresupply.presentation.adapter.SupplyPackageProductFragmentAdapter;
import ru.calvotor.darkstore.featuresupply.presentation.adapter.SupplyPackageTaskAdapter;
import ru.calvotor.darkstore.featuresupply.presentation.fragment.SupplyPackageAmountFragment;
import ru.calvotor.darkstore.featuresupply.presentation.fragment.SupplyPackageAmountFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupply.presentation.fragment.SupplyPackageDefectFragment;
import ru.calvotor.darkstore.featuresupply.presentation.fragment.SupplyPackageDefectFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupply.presentation.fragment.SupplyPackageDiscrepancyFragment;
import ru.calvotor.darkstore.featuresupply.presentation.fragment.SupplyPackageDiscrepancyFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupply.presentation.fragment.SupplyPackageInfoFragment;
import ru.calvotor.darkstore.featuresupply.presentation.fragment.SupplyPackageInfoFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupply.presentation.fragment.SupplyPackageProductFragment;
import ru.calvotor.darkstore.featuresupply.presentation.fragment.SupplyPackageProductFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupply.presentation.fragment.SupplyPackageProductNotAvailableFragment;
import ru.calvotor.darkstore.featuresupply.presentation.fragment.SupplyPackageProductNotAvailableFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupply.presentation.fragment.SupplyPackageTaskFragment;
import ru.calvotor.darkstore.featuresupply.presentation.fragment.SupplyPackageTaskFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupply.presentation.viewmodel.SupplyPackageAmountViewModel_Factory;
import ru.calvotor.darkstore.featuresupply.presentation.viewmodel.SupplyPackageDefectViewModel_Factory;
import ru.calvotor.darkstore.featuresupply.presentation.viewmodel.SupplyPackageDiscrepancyViewModel_Factory;
import ru.calvotor.darkstore.featuresupply.presentation.viewmodel.SupplyPackageInfoViewModel_Factory;
import ru.calvotor.darkstore.featuresupply.presentation.viewmodel.SupplyPackageProductViewModel_Factory;
import ru.calvotor.darkstore.featuresupply.presentation.viewmodel.SupplyPackageTaskViewModel_Factory;
import ru.calvotor.darkstore.featurewriteoff.di.component.WriteOffTaskListActivityComponent;
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.WriteOffTaskListAdapter;
import ru.calvotor.darkstore.featurewriteoff.presentation.presenter.WriteOffTaskListPresenter;

/**
 * Root component. Inner components reach its bindings through DaggerAppComponent.this, so an inner
 * instance is only usable together with the app component that created it.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Holds bindings that belong to the user scope, such as repositories, the image loader and the
   * user shift. Activity components nested here read them through UserComponentImpl.this.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Wiring for the supply package activity and its fragments. It combines repositories from the
     * user component with analytics, the error interceptor, the user and settings from the app
     * component.
     */
    private final class SupplyPackageActivityComponentImpl implements SupplyPackageActivityComponent {
      /**
       * Every field below is assigned only in initialize and never reassigned afterwards.
       */
      private javax.inject.Provider getSupplyTaskFlowUseCaseProvider;

      private javax.inject.Provider startTaskUseCaseProvider;

      private javax.inject.Provider upsertProductQuantityUseCaseProvider;

      private javax.inject.Provider getProductByIdUseCaseProvider;

      private javax.inject.Provider getPackageByBarcodeUseCaseProvider;

      private javax.inject.Provider getProductByBarcodeUseCaseProvider;

      private javax.inject.Provider findProductByGS1BarcodeUseCaseProvider;

      private javax.inject.Provider analyticEventsProcessorProvider;

      private javax.inject.Provider supplyPackageTaskViewModelProvider;

      private javax.inject.Provider getTaskAndProductUseCaseProvider;

      private javax.inject.Provider upsertProductDefectiveQuantityUseCaseProvider;

      private javax.inject.Provider supplyPackageAmountViewModelProvider;

      private javax.inject.Provider finishTaskUseCaseProvider;

      private javax.inject.Provider supplyPackageDefectViewModelProvider;

      private javax.inject.Provider addProductUseCaseProvider;

      private javax.inject.Provider supplyPackageProductViewModelProvider;

      private javax.inject.Provider supplyPackageDiscrepancyViewModelProvider;

      private javax.inject.Provider removeUserFromTaskUseCaseProvider;

      private javax.inject.Provider supplyPackageInfoViewModelProvider;

      /**
       * Each call builds a new adapter. The image loader comes from the enclosing user component
       * through get(), called once per adapter.
       */
      private SupplyPackageDefectAdapter getSupplyPackageDefectAdapter() {
        return new SupplyPackageDefectAdapter((ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
      }

      private SupplyPackageDiscrepancyAdapter getSupplyPackageDiscrepancyAdapter() {
        return new SupplyPackageDiscrepancyAdapter((ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
      }

      /**
       * Unlike the image-loader adapters, this one receives what getMonthNamedFormatterProvider
       * returns directly, without get() being called here.
       */
      private SupplyPackageInfoAdapter getSupplyPackageInfoAdapter() {
        return new SupplyPackageInfoAdapter(DaggerAppComponent.getMonthNamedFormatterProvider(DaggerAppComponent.this));
      }

      private SupplyPackageTaskAdapter getSupplyPackageTaskAdapter() {
        return new SupplyPackageTaskAdapter((ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
      }

      /**
       * Builds a new ViewModelFactory on every call, so each injected fragment gets its own
       * factory instance.
       */
      private ViewModelFactory getViewModelFactory() {
        return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * Runs once from the constructor and fills every field of this class. Order matters: each
       * create call reads fields assigned above it, so a view model line placed before the use
       * cases it takes would pass null into its factory. Nothing is checked, so the failure would
       * only appear when that view model is built.
       */
      private void initialize(final SupplyPackageActivityModule supplyPackageActivityModuleParam) {
        // Several view models below share this field: the task, defect, discrepancy and info view
        // models. Replacing it changes all four.
        this.getSupplyTaskFlowUseCaseProvider = GetSupplyTaskFlowUseCase_Factory.create(UserComponentImpl.getProvideSupplyPackageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.startTaskUseCaseProvider = StartTaskUseCase_Factory.create(UserComponentImpl.getProvideSupplyPackageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.upsertProductQuantityUseCaseProvider = UpsertProductQuantityUseCase_Factory.create(UserComponentImpl.getProvideSupplyPackageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.getProductByIdUseCaseProvider = GetProductByIdUseCase_Factory.create(UserComponentImpl.getProvideProductRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.getPackageByBarcodeUseCaseProvider = GetPackageByBarcodeUseCase_Factory.create(UserComponentImpl.getProvideProductRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.getProductByBarcodeUseCaseProvider = GetProductByBarcodeUseCase_Factory.create(UserComponentImpl.getProvideProductRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // Unlike its neighbours, this factory takes analytics before the error interceptor, and it
        // takes the supply product repository rather than the product repository. Arguments are
        // positional, so aligning the order with the other lines would hand each value to the
        // wrong parameter.
        this.findProductByGS1BarcodeUseCaseProvider = FindProductByGS1BarcodeUseCase_Factory.create(UserComponentImpl.getProvideSupplyProductRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this));
        this.analyticEventsProcessorProvider = AnalyticEventsProcessor_Factory.create(DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // Takes seven use-case fields plus the user and analytics processor. All of them must
        // already be assigned above this line. upsertProductQuantityUseCaseProvider set here is
        // also reused by the amount view model below.
        this.supplyPackageTaskViewModelProvider = SupplyPackageTaskViewModel_Factory.create(getSupplyTaskFlowUseCaseProvider, startTaskUseCaseProvider, upsertProductQuantityUseCaseProvider, getProductByIdUseCaseProvider, getPackageByBarcodeUseCaseProvider, getProductByBarcodeUseCaseProvider, findProductByGS1BarcodeUseCaseProvider, DaggerAppComponent.getUserProvider(DaggerAppComponent.this), analyticEventsProcessorProvider);
        this.getTaskAndProductUseCaseProvider = GetTaskAndProductUseCase_Factory.create(UserComponentImpl.getProvideSupplyPackageRepositoryProvider(UserComponentImpl.this), UserComponentImpl.getProvideProductRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.upsertProductDefectiveQuantityUseCaseProvider = UpsertProductDefectiveQuantityUseCase_Factory.create(UserComponentImpl.getProvideSupplyPackageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.supplyPackageAmountViewModelProvider = SupplyPackageAmountViewModel_Factory.create(getTaskAndProductUseCaseProvider, upsertProductQuantityUseCaseProvider, upsertProductDefectiveQuantityUseCaseProvider, analyticEventsProcessorProvider);
        this.finishTaskUseCaseProvider = FinishTaskUseCase_Factory.create(UserComponentImpl.getProvideSupplyPackageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        // Depends on finishTaskUseCaseProvider and upsertProductDefectiveQuantityUseCaseProvider,
        // so it has to stay below both of their assignments.
        this.supplyPackageDefectViewModelProvider = SupplyPackageDefectViewModel_Factory.create(getSupplyTaskFlowUseCaseProvider, getPackageByBarcodeUseCaseProvider, getProductByBarcodeUseCaseProvider, getProductByIdUseCaseProvider, findProductByGS1BarcodeUseCaseProvider, upsertProductDefectiveQuantityUseCaseProvider, finishTaskUseCaseProvider, analyticEventsProcessorProvider);
        this.addProductUseCaseProvider = AddProductUseCase_Factory.create(UserComponentImpl.getProvideSupplyPackageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getErrorInterceptorProvider(DaggerAppComponent.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.supplyPackageProductViewModelProvider = SupplyPackageProductViewModel_Factory.create(getTaskAndProductUseCaseProvider, addProductUseCaseProvider, analyticEventsProcessorProvider);
        // Reuses the same flow and finish-task fields that the defect view model uses, so those
        // two screens share their use-case wiring.
        this.supplyPackageDiscrepancyViewModelProvider = SupplyPackageDiscrepancyViewModel_Factory.create(getSupplyTaskFlowUseCaseProvider, finishTaskUseCaseProvider);
        // This use case gets no error interceptor; it takes only the repository and analytics.
        this.removeUserFromTaskUseCaseProvider = RemoveUserFromTaskUseCase_Factory.create(UserComponentImpl.getProvideSupplyPackageRepositoryProvider(UserComponentImpl.this), DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this));
        this.supplyPackageInfoViewModelProvider = SupplyPackageInfoViewModel_Factory.create(getSupplyTaskFlowUseCaseProvider, removeUserFromTaskUseCaseProvider, DaggerAppComponent.getUserProvider(DaggerAppComponent.this));
      }

      /**
       * Sets the members on the instance passed in and returns that same object. The inject
       * override ignores the return value.
       */
      private SupplyPackageActivity injectSupplyPackageActivity(
          SupplyPackageActivity instance) {
        SupplyPackageActivity_MembersInjector.injectAccount(instance, DaggerAppComponent.getIAccountOf(DaggerAppComponent.this));
        SupplyPackageActivity_MembersInjector.injectUserShift(instance, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
        SupplyPackageActivity_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
        return instance;
      }

      private ProductSearchFragment injectProductSearchFragment(ProductSearchFragment instance) {
        // This fragment gets only a view model factory and no mediator or adapter.
        ProductSearchFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      /**
       * These three member injections are independent of each other, so their order here differs
       * from the activity's without effect.
       */
      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
        LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
        LoadingFailedFragment_MembersInjector.injectAccount(instance, DaggerAppComponent.getIAccountOf(DaggerAppComponent.this));
        LoadingFailedFragment_MembersInjector.injectUserShift(instance, UserComponentImpl.getProvideUserShiftProvider(UserComponentImpl.this));
        return instance;
      }

      private SupplyPackageAmountFragment injectSupplyPackageAmountFragment(
          SupplyPackageAmountFragment instance) {
        SupplyPackageAmountFragment_MembersInjector.injectAppMediator(instance, (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
        SupplyPackageAmountFragment_MembersInjector.injectImageLoader(instance, (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
        SupplyPackageAmountFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        // A new adapter is built per injection, so two amount fragments never share one.
        SupplyPackageAmountFragment_MembersInjector.injectFragmentAdapter(instance, new SupplyPackageAmountFragmentAdapter());
        return instance;
      }

      private SupplyPackageTaskFragment injectSupplyPackageTaskFragment(
          SupplyPackageTaskFragment instance) {
        SupplyPackageTaskFragment_MembersInjector.injectAppMediator(instance, (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
        SupplyPackageTaskFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        SupplyPackageTaskFragment_MembersInjector.injectFragmentAdapter(instance, getSupplyPackageTaskAdapter());
        return instance;
      }

      private SupplyPackageDefectFragment injectSupplyPackageDefectFragment(
          SupplyPackageDefectFragment instance) {
        SupplyPackageDefectFragment_MembersInjector.injectAppMediator(instance, (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
        SupplyPackageDefectFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        SupplyPackageDefectFragment_MembersInjector.injectFragmentAdapter(instance, getSupplyPackageDefectAdapter());
        return instance;
      }

      private SupplyPackageProductFragment injectSupplyPackageProductFragment(
          SupplyPackageProductFragment instance) {
        SupplyPackageProductFragment_MembersInjector.injectAppMediator(instance, (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
        SupplyPackageProductFragment_MembersInjector.injectFragmentAdapter(instance, new SupplyPackageProductFragmentAdapter());
        SupplyPackageProductFragment_MembersInjector.injectImageLoader(instance, (ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
        SupplyPackageProductFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        return instance;
      }

      private SupplyPackageDiscrepancyFragment injectSupplyPackageDiscrepancyFragment(
          SupplyPackageDiscrepancyFragment instance) {
        SupplyPackageDiscrepancyFragment_MembersInjector.injectAppMediator(instance, (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
        SupplyPackageDiscrepancyFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        SupplyPackageDiscrepancyFragment_MembersInjector.injectFragmentAdapter(instance, getSupplyPackageDiscrepancyAdapter());
        return instance;
      }

      private SupplyPackageInfoFragment injectSupplyPackageInfoFragment(
          SupplyPackageInfoFragment instance) {
        SupplyPackageInfoFragment_MembersInjector.injectAppMediator(instance, (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
        SupplyPackageInfoFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        SupplyPackageInfoFragment_MembersInjector.injectFragmentAdapter(instance, getSupplyPackageInfoAdapter());
        return instance;
      }

      private SupplyPackageProductNotAvailableFragment injectSupplyPackageProductNotAvailableFragment(
          SupplyPackageProductNotAvailableFragment instance) {
        SupplyPackageProductNotAvailableFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
        // Reuses the amount fragment's adapter class, with a fresh instance, so any change to
        // SupplyPackageAmountFragmentAdapter also affects this screen.
        SupplyPackageProductNotAvailableFragment_MembersInjector.injectFragmentAdapter(instance, new SupplyPackageAmountFragmentAdapter());
        return instance;
      }

      /**
       * Calls initialize before the instance can be used, so every field is set before any inject
       * method runs.
       */
      private SupplyPackageActivityComponentImpl(
          final SupplyPackageActivityModule supplyPackageActivityModuleParam) {
        initialize(supplyPackageActivityModuleParam);
      }

      /**
       * Each inject overload only forwards to its private inject method. The overload is chosen by
       * the argument's declared type.
       */
      @Override
      public void inject(final SupplyPackageActivity supplyPackageActivityParam) {
        injectSupplyPackageActivity(supplyPackageActivityParam);
      }

      @Override
      public void inject(final ProductSearchFragment productSearchFragmentParam) {
        injectProductSearchFragment(productSearchFragmentParam);
      }

      @Override
      public void inject(final LoadingFailedFragment loadingFailedFragmentParam) {
        injectLoadingFailedFragment(loadingFailedFragmentParam);
      }

      @Override
      public void inject(final SupplyPackageTaskFragment supplyPackageTaskFragmentParam) {
        injectSupplyPackageTaskFragment(supplyPackageTaskFragmentParam);
      }

      @Override
      public void inject(final SupplyPackageAmountFragment supplyPackageAmountFragmentParam) {
        injectSupplyPackageAmountFragment(supplyPackageAmountFragmentParam);
      }

      @Override
      public void inject(final SupplyPackageDefectFragment supplyPackageDefectFragmentParam) {
        injectSupplyPackageDefectFragment(supplyPackageDefectFragmentParam);
      }

      @Override
      public void inject(final SupplyPackageProductFragment supplyPackageProductFragmentParam) {
        injectSupplyPackageProductFragment(supplyPackageProductFragmentParam);
      }

      @Override
      public void inject(final SupplyPackageDiscrepancyFragment supplyPackageDiscrepancyFragmentParam) {
        injectSupplyPackageDiscrepancyFragment(supplyPackageDiscrepancyFragmentParam);
      }

      @Override
      public void inject(final SupplyPackageInfoFragment supplyPackageInfoFragmentParam) {
        injectSupplyPackageInfoFragment(supplyPackageInfoFragmentParam);
      }

      @Override
      public void inject(
          final SupplyPackageProductNotAvailableFragment supplyPackageProductNotAvailableFragmentParam) {
        injectSupplyPackageProductNotAvailableFragment(supplyPackageProductNotAvailableFragmentParam);
      }
    }

    /**
     * Has no initialize and no stored fields, so each object is built on demand when requested.
     */
    private final class WriteOffTaskListActivityComponentImpl implements WriteOffTaskListActivityComponent {
      private WriteOffTaskListAdapter getWriteOffTaskListAdapter() {
        return new WriteOffTaskListAdapter(DaggerAppComponent.getDefaultTimeFormatterProvider(DaggerAppComponent.this));
      }

      /**
       * Each presenter gets a newly built adapter, which is never shared with another presenter.
       */
      private WriteOffTaskListPresenter getWriteOffTaskListPresenter() {
        return new WriteOffTaskListPresenter(getWriteOffTaskListAdapter(),
            DaggerAppComponent.getIAccountOf(DaggerAppComponent.this));
      }
    }
  }
}
