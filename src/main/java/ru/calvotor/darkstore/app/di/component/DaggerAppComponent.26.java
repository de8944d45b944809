package ru.calvotor.darkstore.app.di.component;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureassignment.di.component.CreateAssignmentActivityComponent;
import ru.calvotor.darkstore.featureassignment.presentation.activity.CreateAssignmentActivity;
import ru.calvotor.darkstore.featureassignment.presentation.activity.CreateAssignmentActivity_MembersInjector;
import ru.calvotor.darkstore.featureassignment.presentation.adapter.CreateAssignmentChooseResponsibleAdapter;
import ru.calvotor.darkstore.featureassignment.presentation.adapter.CreateAssignmentChooseTaskAdapter;
import ru.calvotor.darkstore.featureassignment.presentation.adapter.CreateAssignmentTaskDurationAdapter;
import ru.calvotor.darkstore.featureassignment.presentation.fragment.CreateAssignmentChooseResponsibleFragment;
import ru.calvotor.darkstore.featureassignment.presentation.fragment.CreateAssignmentChooseResponsibleFragment_MembersInjector;
import ru.calvotor.darkstore.featureassignment.presentation.fragment.CreateAssignmentTaskDurationFragment;
import ru.calvotor.darkstore.featureassignment.presentation.fragment.CreateAssignmentTaskDurationFragment_MembersInjector;
import ru.calvotor.darkstore.featureassignment.presentation.presenter.CreateAssignmentChooseResponsiblePresenter;
import ru.calvotor.darkstore.featureassignment.presentation.presenter.CreateAssignmentChooseTaskPresenter;
import ru.calvotor.darkstore.featureassignment.presentation.presenter.CreateAssignmentTaskDurationPresenter;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment_MembersInjector;
import ru.calvotor.darkstore.featureproducts.presentation.adapter.ProductWeightManualEditFragmentAdapter;
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment;
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment_MembersInjector;
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductWeightManualEditFragment;
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductWeightManualEditFragment_MembersInjector;
import ru.calvotor.darkstore.featureproducts.presentation.presenter.ProductWeightManualEditFragmentPresenter;
import ru.calvotor.darkstore.featurewriteoff.di.component.WriteOffTaskActivityComponent;
import ru.calvotor.darkstore.featurewriteoff.di.component.WriteOffTaskListActivityComponent;
import ru.calvotor.darkstore.featurewriteoff.di.module.WriteOffTaskListModule;
import ru.calvotor.darkstore.featurewriteoff.di.module.WriteOffTaskModule;
import ru.calvotor.darkstore.featurewriteoff.presentation.activity.WriteOffTaskActivity;
import ru.calvotor.darkstore.featurewriteoff.presentation.activity.WriteOffTaskActivity_MembersInjector;
import ru.calvotor.darkstore.featurewriteoff.presentation.activity.WriteOffTaskListActivity;
import ru.calvotor.darkstore.featurewriteoff.presentation.activity.WriteOffTaskListActivity_MembersInjector;
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.WriteOffDiscrepancyAdapter;
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.WriteOffInfoAdapter;
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.WriteOffProductRecordAdapter;
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.WriteOffProductTotalAdapter;
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.WriteOffReasonsAdapter;
import ru.calvotor.darkstore.featurewriteoff.presentation.adapter.WriteOffTaskAdapter;
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffDiscrepancyFragment;
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffDiscrepancyFragment_MembersInjector;
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffInfoFragment;
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffInfoFragment_MembersInjector;
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffProductContainerFragment;
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffProductContainerFragment_MembersInjector;
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffProductRecordFragment;
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffProductRecordFragment_MembersInjector;
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffProductTotalFragment;
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffProductTotalFragment_MembersInjector;
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffReasonCategoriesFragment;
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffReasonCategoriesFragment_MembersInjector;
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffReasonsFragment;
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffReasonsFragment_MembersInjector;
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffTaskFragment;
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffTaskFragment_MembersInjector;
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffTaskListFragment;
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffTaskListFragment_MembersInjector;
import ru.calvotor.darkstore.featurewriteoff.presentation.presenter.WriteOffDiscrepancyPresenter;
import ru.calvotor.darkstore.featurewriteoff.presentation.presenter.WriteOffInfoPresenter;
import ru.calvotor.darkstore.featurewriteoff.presentation.presenter.WriteOffProductContainerPresenter;
import ru.calvotor.darkstore.featurewriteoff.presentation.presenter.WriteOffProductRecordPresenter;
import ru.calvotor.darkstore.featurewriteoff.presentation.presenter.WriteOffProductTotalPresenter;
import ru.calvotor.darkstore.featurewriteoff.presentation.presenter.WriteOffReasonCategoriesPresenter;
import ru.calvotor.darkstore.featurewriteoff.presentation.presenter.WriteOffReasonsPresenter;
import ru.calvotor.darkstore.featurewriteoff.presentation.presenter.WriteOffTaskPresenter;

/**
 * App-level graph. The nested classes can read its bindings only through the
 * DaggerAppComponent.this reference, so every nested component instance belongs to exactly one app
 * component.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * User-level graph. It supplies the image loader, the user shift and the view model factory to
   * its inner components. These values can only be reached while a UserComponentImpl instance
   * exists, so none of the inner components can be built without one.
   */
  private final class UserComponentImpl implements UserComponent {

    /**
     * Injector for the write-off task screen and its fragments. Every presenter and adapter below
     * is built fresh on each call and never stored. Two fragments, or the same fragment injected
     * twice, therefore never share a presenter or adapter.
     */
    private final class WriteOffTaskActivityComponentImpl implements WriteOffTaskActivityComponent {
      /**
       * Mixes two sources: the adapter is created here, while the analytics instance comes from
       * the app-level provider.
       */
      private ProductWeightManualEditFragmentPresenter getProductWeightManualEditFragmentPresenter(
          ) {
        // The cast narrows the provider's result to the constructor's parameter type. The same
        // pattern is used for every provider lookup in this file.
        return new ProductWeightManualEditFragmentPresenter(
            new ProductWeightManualEditFragmentAdapter(),
            (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
      }

      /**
       * The image loader comes from the user-level graph, not the app-level one, so it follows the
       * lifetime of UserComponentImpl.
       */
      private WriteOffDiscrepancyAdapter getWriteOffDiscrepancyAdapter() {
        return new WriteOffDiscrepancyAdapter(
            (ImageLoader) UserComponentImpl.getImageLoaderProvider(UserComponentImpl.this).get());
      }

      private WriteOffDiscrepancyPresenter getWriteOffDiscrepancyPresenter(
          ) {
        return new WriteOffDiscrepancyPresenter(
            getWriteOffDiscrepancyAdapter());
      }

      /**
       * The two formatters are separate app-level bindings. Swapping them would still compile if
       * their types match, so keep the argument order.
       */
      private WriteOffInfoAdapter getWriteOffInfoAdapter() {
        return new WriteOffInfoAdapter(DaggerAppComponent.getMonthNamedDateFormatter(DaggerAppComponent.this),
            DaggerAppComponent.getTimeFormatter(DaggerAppComponent.this));
      }

      private WriteOffInfoPresenter getWriteOffInfoPresenter() {
        return new WriteOffInfoPresenter(
            getWriteOffInfoAdapter());
      }

      private WriteOffProductRecordPresenter getWriteOffProductRecordPresenter() {
        return new WriteOffProductRecordPresenter(
            new WriteOffProductRecordAdapter());
      }

      private WriteOffProductTotalPresenter getWriteOffProductTotalPresenter(
          ) {
        return new WriteOffProductTotalPresenter(
            new WriteOffProductTotalAdapter());
      }

      /**
       * Category and reason presenters both take a WriteOffReasonsAdapter. Each call creates its
       * own adapter, so the two screens never share list state through it.
       */
      private WriteOffReasonCategoriesPresenter getWriteOffReasonCategoriesPresenter(
          ) {
        return new WriteOffReasonCategoriesPresenter(
            new WriteOffReasonsAdapter());
      }

      private WriteOffReasonsPresenter getWriteOffReasonsPresenter() {
        return new WriteOffReasonsPresenter(
            new WriteOffReasonsAdapter());
      }

      /**
       * Shares the user-level image loader with the discrepancy adapter, the product container
       * fragment and the task activity.
       */
      private WriteOffTaskAdapter getWriteOffTaskAdapter() {
        return new WriteOffTaskAdapter(
            (ImageLoader) UserComponentImpl.getImageLoaderProvider(UserComponentImpl.this).get());
      }

      private WriteOffTaskPresenter getWriteOffTaskPresenter() {
        return new WriteOffTaskPresenter(
            getWriteOffTaskAdapter());
      }

      /**
       * Duplicated in WriteOffTaskListActivityComponentImpl. Both copies must set the same three
       * members, or the fragment is left half-initialised depending on which screen hosts it.
       */
      private LoadingFailedFragment injectLoadingFailedFragment(
          LoadingFailedFragment instance) {
        // Settings and account come from the app-level graph, while the shift comes from the
        // user-level graph. All three are set before the method returns, so the fragment must not
        // read them before inject is called.
        ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
        ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment_MembersInjector.injectAccount(instance, DaggerAppComponent.getIAccount(DaggerAppComponent.this));
        ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment_MembersInjector.injectUserShift(instance, UserComponentImpl.getUserShift(UserComponentImpl.this));
        return instance;
      }

      /**
       * Only the view model factory is injected. The fragment gets its view models from the
       * factory rather than holding a presenter.
       */
      private ProductSearchFragment injectProductSearchFragment(
          ProductSearchFragment instance) {
        ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment_MembersInjector.injectViewModelFactory(instance, UserComponentImpl.getViewModelFactory(UserComponentImpl.this));
        return instance;
      }

      /**
       * Uses the default date formatter. This is a different app-level binding from the
       * month-named and full-time formatters used by the other adapters.
       */
      private ProductWeightManualEditFragment injectProductWeightManualEditFragment(
          ProductWeightManualEditFragment instance) {
        ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductWeightManualEditFragment_MembersInjector.injectDateFormatter(instance, DaggerAppComponent.getDefaultDateFormatter(DaggerAppComponent.this));
        // A new presenter, with a new adapter inside it, is created on every injection.
        ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductWeightManualEditFragment_MembersInjector.injectPresenter(instance, getProductWeightManualEditFragmentPresenter());
        return instance;
      }

      private WriteOffDiscrepancyFragment injectWriteOffDiscrepancyFragment(
          WriteOffDiscrepancyFragment instance) {
        ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffDiscrepancyFragment_MembersInjector.injectPresenter(instance, getWriteOffDiscrepancyPresenter());
        return instance;
      }

      private WriteOffInfoFragment injectWriteOffInfoFragment(WriteOffInfoFragment instance) {
        WriteOffInfoFragment_MembersInjector.injectPresenter(instance, getWriteOffInfoPresenter());
        return instance;
      }

      /**
       * The container presenter is built with no dependencies. The image loader is injected into
       * the fragment itself, not into the presenter.
       */
      private WriteOffProductContainerFragment injectWriteOffProductContainerFragment(
          WriteOffProductContainerFragment instance) {
        WriteOffProductContainerFragment_MembersInjector.injectImageLoader(instance, (ImageLoader) UserComponentImpl.getImageLoaderProvider(UserComponentImpl.this).get());
        // Not cached, so each injection replaces the previous presenter instance.
        WriteOffProductContainerFragment_MembersInjector.injectPresenter(instance, new WriteOffProductContainerPresenter());
        return instance;
      }

      private WriteOffProductRecordFragment injectWriteOffProductRecordFragment(
          WriteOffProductRecordFragment instance) {
        WriteOffProductRecordFragment_MembersInjector.injectPresenter(instance, getWriteOffProductRecordPresenter());
        return instance;
      }

      private WriteOffProductTotalFragment injectWriteOffProductTotalFragment(
          WriteOffProductTotalFragment instance) {
        WriteOffProductTotalFragment_MembersInjector.injectPresenter(instance, getWriteOffProductTotalPresenter());
        return instance;
      }

      private WriteOffReasonCategoriesFragment injectWriteOffReasonCategoriesFragment(
          WriteOffReasonCategoriesFragment instance) {
        WriteOffReasonCategoriesFragment_MembersInjector.injectPresenter(instance, getWriteOffReasonCategoriesPresenter());
        return instance;
      }

      private WriteOffReasonsFragment injectWriteOffReasonsFragment(WriteOffReasonsFragment instance) {
        WriteOffReasonsFragment_MembersInjector.injectPresenter(instance, getWriteOffReasonsPresenter());
        return instance;
      }

      /**
       * Sets six members one after another. Each provider is queried on every call, so the
       * activity receives whatever instance each provider returns at injection time.
       */
      private WriteOffTaskActivity injectWriteOffTaskActivity(WriteOffTaskActivity instance) {
        // The app mediator comes from the app-level graph.
        WriteOffTaskActivity_MembersInjector.injectAppMediator(instance, (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
        // The view model factory and image loader come from the user-level graph, and the account
        // from the app-level graph.
        WriteOffTaskActivity_MembersInjector.injectViewModelFactory(instance, UserComponentImpl.getViewModelFactory(UserComponentImpl.this));
        WriteOffTaskActivity_MembersInjector.injectImageLoader(instance, (ImageLoader) UserComponentImpl.getImageLoaderProvider(UserComponentImpl.this).get());
        WriteOffTaskActivity_MembersInjector.injectAccount(instance, DaggerAppComponent.getIAccount(DaggerAppComponent.this));
        WriteOffTaskActivity_MembersInjector.injectUserShift(instance, UserComponentImpl.getUserShift(UserComponentImpl.this));
        WriteOffTaskActivity_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
        return instance;
      }

      private WriteOffTaskFragment injectWriteOffTaskFragment(WriteOffTaskFragment instance) {
        WriteOffTaskFragment_MembersInjector.injectPresenter(instance, getWriteOffTaskPresenter());
        return instance;
      }

      private WriteOffTaskActivityComponentImpl(WriteOffTaskModule writeOffTaskModuleParam) {
      }

      /**
       * Every inject override only forwards to its injectX helper and drops the returned instance.
       * The helpers return the instance so callers can use the result directly.
       */
      @Override
      public void inject(WriteOffTaskFragment fragment) {
        injectWriteOffTaskFragment(fragment);
      }

      @Override
      public void inject(WriteOffProductRecordFragment fragment) {
        injectWriteOffProductRecordFragment(fragment);
      }

      @Override
      public void inject(WriteOffReasonCategoriesFragment fragment) {
        injectWriteOffReasonCategoriesFragment(fragment);
      }

      @Override
      public void inject(WriteOffReasonsFragment fragment) {
        injectWriteOffReasonsFragment(fragment);
      }

      @Override
      public void inject(WriteOffInfoFragment fragment) {
        injectWriteOffInfoFragment(fragment);
      }

      /**
       * The same LoadingFailedFragment type can be injected through this component or the list
       * component. Both paths set identical members.
       */
      @Override
      public void inject(LoadingFailedFragment fragment) {
        injectLoadingFailedFragment(fragment);
      }

      @Override
      public void inject(ProductSearchFragment fragment) {
        injectProductSearchFragment(fragment);
      }

      @Override
      public void inject(WriteOffProductContainerFragment fragment) {
        injectWriteOffProductContainerFragment(fragment);
      }

      @Override
      public void inject(WriteOffProductTotalFragment fragment) {
        injectWriteOffProductTotalFragment(fragment);
      }

      /**
       * Must be called before the activity reads any injected member. Until then those fields hold
       * whatever the activity initialised them to.
       */
      @Override
      public void inject(WriteOffTaskActivity activity) {
        injectWriteOffTaskActivity(activity);
      }

      @Override
      public void inject(ProductWeightManualEditFragment fragment) {
        injectProductWeightManualEditFragment(fragment);
      }

      @Override
      public void inject(WriteOffDiscrepancyFragment fragment) {
        injectWriteOffDiscrepancyFragment(fragment);
      }
    }

    /**
     * Injector for the write-off task list screen. The member set for the list activity matches
     * the one for the task activity, except that the image loader is absent.
     */
    private final class WriteOffTaskListActivityComponentImpl implements WriteOffTaskListActivityComponent {
      /**
       * Keep in step with the copy in WriteOffTaskActivityComponentImpl.
       */
      private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
        ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
        ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment_MembersInjector.injectAccount(instance, DaggerAppComponent.getIAccount(DaggerAppComponent.this));
        ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment_MembersInjector.injectUserShift(instance, UserComponentImpl.getUserShift(UserComponentImpl.this));
        return instance;
      }

      /**
       * Injects settings, account, shift, mediator and view model factory, but no image loader.
       */
      private WriteOffTaskListActivity injectWriteOffTaskListActivity(WriteOffTaskListActivity instance) {
        WriteOffTaskListActivity_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
        WriteOffTaskListActivity_MembersInjector.injectAccount(instance, DaggerAppComponent.getIAccount(DaggerAppComponent.this));
        WriteOffTaskListActivity_MembersInjector.injectUserShift(instance, UserComponentImpl.getUserShift(UserComponentImpl.this));
        WriteOffTaskListActivity_MembersInjector.injectAppMediator(instance, (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
        WriteOffTaskListActivity_MembersInjector.injectViewModelFactory(instance, UserComponentImpl.getViewModelFactory(UserComponentImpl.this));
        return instance;
      }

      /**
       * The presenter is obtained per call, as in the other components.
       */
      private WriteOffTaskListFragment injectWriteOffTaskListFragment(WriteOffTaskListFragment instance) {
        WriteOffTaskListFragment_MembersInjector.injectPresenter(instance, getWriteOffTaskListPresenter());
        return instance;
      }

      private WriteOffTaskListActivityComponentImpl(WriteOffTaskListModule writeOffTaskListModuleParam) {
      }

      @Override
      public void inject(WriteOffTaskListFragment fragment) {
        injectWriteOffTaskListFragment(fragment);
      }

      @Override
      public void inject(WriteOffTaskListActivity activity) {
        injectWriteOffTaskListActivity(activity);
      }

      @Override
      public void inject(LoadingFailedFragment fragment) {
        injectLoadingFailedFragment(fragment);
      }
    }

    /**
     * Injector for the assignment-creation flow. All three adapters use the full-time date
     * formatter, so they format dates the same way.
     */
    private final class CreateAssignmentActivityComponentImpl implements CreateAssignmentActivityComponent {
      private CreateAssignmentChooseResponsibleAdapter getCreateAssignmentChooseResponsibleAdapter(
          ) {
        return new CreateAssignmentChooseResponsibleAdapter(DaggerAppComponent.getFullTimeDateFormatter(DaggerAppComponent.this));
      }

      /**
       * Analytics is passed first and the adapter second here. This is the reverse of
       * ProductWeightManualEditFragmentPresenter, so check the parameter order when editing.
       */
      private CreateAssignmentChooseResponsiblePresenter getCreateAssignmentChooseResponsiblePresenter(
          ) {
        return new CreateAssignmentChooseResponsiblePresenter(
            (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get(),
            getCreateAssignmentChooseResponsibleAdapter());
      }

      private CreateAssignmentChooseTaskAdapter getCreateAssignmentChooseTaskAdapter() {
        return new CreateAssignmentChooseTaskAdapter(DaggerAppComponent.getFullTimeDateFormatter(DaggerAppComponent.this));
      }

      private CreateAssignmentChooseTaskPresenter getCreateAssignmentChooseTaskPresenter() {
        return new CreateAssignmentChooseTaskPresenter(
            (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get(),
            getCreateAssignmentChooseTaskAdapter());
      }

      private CreateAssignmentTaskDurationAdapter getCreateAssignmentTaskDurationAdapter() {
        return new CreateAssignmentTaskDurationAdapter(DaggerAppComponent.getFullTimeDateFormatter(DaggerAppComponent.this));
      }

      private CreateAssignmentTaskDurationPresenter getCreateAssignmentTaskDurationPresenter(
          ) {
        return new CreateAssignmentTaskDurationPresenter(
            (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get(),
            getCreateAssignmentTaskDurationAdapter());
      }

      /**
       * Besides the common members, the activity also gets analytics directly, separate from the
       * analytics passed to its fragments' presenters.
       */
      private CreateAssignmentActivity injectCreateAssignmentActivity(
          CreateAssignmentActivity instance) {
        CreateAssignmentActivity_MembersInjector.injectAppMediator(instance, (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
        CreateAssignmentActivity_MembersInjector.injectSettingsDataSource(instance, (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
        CreateAssignmentActivity_MembersInjector.injectAccount(instance, DaggerAppComponent.getIAccount(DaggerAppComponent.this));
        CreateAssignmentActivity_MembersInjector.injectUserShift(instance, UserComponentImpl.getUserShift(UserComponentImpl.this));
        CreateAssignmentActivity_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
        CreateAssignmentActivity_MembersInjector.injectViewModelFactory(instance, UserComponentImpl.getViewModelFactory(UserComponentImpl.this));
        return instance;
      }

      /**
       * The fragment and its presenter each receive analytics from the provider. Whether they hold
       * the same object depends on that provider.
       */
      private CreateAssignmentChooseResponsibleFragment injectCreateAssignmentChooseResponsibleFragment(
          CreateAssignmentChooseResponsibleFragment instance) {
        CreateAssignmentChooseResponsibleFragment_MembersInjector.injectPresenter(instance, getCreateAssignmentChooseResponsiblePresenter());
        CreateAssignmentChooseResponsibleFragment_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
        return instance;
      }

      /**
       * Analytics is injected before the presenter here, the reverse of the choose-responsible
       * fragment. Each member is set independently, so the order does not affect the result.
       */
      private CreateAssignmentTaskDurationFragment injectCreateAssignmentTaskDurationFragment(
          CreateAssignmentTaskDurationFragment instance) {
        CreateAssignmentTaskDurationFragment_MembersInjector.injectAnalytics(instance, (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
        CreateAssignmentTaskDurationFragment_MembersInjector.injectPresenter(instance, getCreateAssignmentTaskDurationPresenter());
        return instance;
      }
    }
  }
}
