package ru.calvotor.darkstore.app.di.component;

import androidx.lifecycle.ViewModel;
import dagger.internal.MapBuilder;
import java.util.Map;
import javax.inject.Provider;
import ru.calvotor.darkstore.app.presentation.viewmodel.AlarmViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.ForcedReactUpdateViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginCodeViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.RNAppInfoViewModel;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.coredi.factory.ViewModelFactory;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coredi.mediator.SupplyMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.AdminAssignmentViewModel;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.CreateAssignmentViewModel;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.ResponsibleAssignmentViewModel;
import ru.calvotor.darkstore.featureattachments.di.AttachmentsActivityComponent;
import ru.calvotor.darkstore.featureattachments.presentation.adapter.AttachmentsAdapter;
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment_MembersInjector;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AcceptanceTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.AdminTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.DeliveryTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.HubPickingViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PackagePickingTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PackageUnpackTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingPackingViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.PickingTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.ShippingTaskViewModel;
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.UnpackTaskViewModel;
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.NotificationSettingsViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.PhoneReplacementViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.PhoneSettingsViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.RoleViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.TransportListViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.UserShiftViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.WarehouseListViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageEvaluationActivityComponent;
import ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageEvaluationActivityModule;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageEvaluationActivity;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageEvaluationAdapter;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageEvaluationFragment;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageEvaluationFragment_MembersInjector;
import ru.calvotor.darkstore.featuresurvey.di.SurveyTaskActivityComponent;
import ru.calvotor.darkstore.featuresurvey.di.SurveyTaskActivityModule;
import ru.calvotor.darkstore.featuresurvey.domain.usecase.DismissSurveyTaskUseCase_Factory;
import ru.calvotor.darkstore.featuresurvey.domain.usecase.FetchSurveyTaskUseCase_Factory;
import ru.calvotor.darkstore.featuresurvey.domain.usecase.FinishSurveyTaskUseCase_Factory;
import ru.calvotor.darkstore.featuresurvey.domain.usecase.GetSurveyTaskUseCase_Factory;
import ru.calvotor.darkstore.featuresurvey.domain.usecase.StartSurveyTaskUseCase_Factory;
import ru.calvotor.darkstore.featuresurvey.domain.usecase.UpdateSurveyQuestionUseCase_Factory;
import ru.calvotor.darkstore.featuresurvey.presentation.activity.SurveyTaskActivity;
import ru.calvotor.darkstore.featuresurvey.presentation.activity.SurveyTaskActivity_MembersInjector;
import ru.calvotor.darkstore.featuresurvey.presentation.adapter.SurveyTaskAdapter;
import ru.calvotor.darkstore.featuresurvey.presentation.adapter.SurveyTaskInfoAdapter;
import ru.calvotor.darkstore.featuresurvey.presentation.fragment.SurveyTaskFragment;
import ru.calvotor.darkstore.featuresurvey.presentation.fragment.SurveyTaskFragment_MembersInjector;
import ru.calvotor.darkstore.featuresurvey.presentation.fragment.SurveyTaskInfoFragment;
import ru.calvotor.darkstore.featuresurvey.presentation.fragment.SurveyTaskInfoFragment_MembersInjector;
import ru.calvotor.darkstore.featuresurvey.presentation.viewmodel.SurveyTaskActivityViewModel;
import ru.calvotor.darkstore.featuresurvey.presentation.viewmodel.SurveyTaskActivityViewModel_Factory;
import ru.calvotor.darkstore.featuresurvey.presentation.viewmodel.SurveyTaskInfoViewModel;
import ru.calvotor.darkstore.featuresurvey.presentation.viewmodel.SurveyTaskInfoViewModel_Factory;
import ru.calvotor.darkstore.featuresurvey.presentation.viewmodel.SurveyTaskViewModel;
import ru.calvotor.darkstore.featuresurvey.presentation.viewmodel.SurveyTaskViewModel_Factory;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffProductViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskListViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskViewModel;

/**
 * Top-level component. Nested components are inner classes, so they reach app-scoped providers
 * through DaggerAppComponent.this and user-scoped ones through UserComponentImpl.this.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Component for the signed-in user. The activity components below live inside it and can use
     * both its providers and the app-level ones.
     */
    private final class UserComponentImpl implements UserComponent {

        /**
         * Component for the roll cage evaluation activity. Its fragment gets view models through
         * its own view model factory.
         */
        private final class RollCageEvaluationActivityComponentImpl implements RollCageEvaluationActivityComponent {

            @Override
            public void inject(RollCageEvaluationFragment fragmentParam) {
                this.injectRollCageEvaluationFragment(fragmentParam);
            }

            /**
             * The activity has no members to inject. The method exists because the component
             * interface declares it.
             */
            @Override
            public void inject(RollCageEvaluationActivity activityParam) {
            }

            @Override
            public void inject(LoadingFailedFragment fragmentParam) {
                this.injectLoadingFailedFragment(fragmentParam);
            }

            private RollCageEvaluationActivityComponentImpl(
                    RollCageEvaluationActivityModule rollCageEvaluationActivityModuleParam) {
                initialize(rollCageEvaluationActivityModuleParam);
            }

            /**
             * Injects the factory, a fresh adapter and the supply mediator, and returns the same
             * instance it was given.
             */
            private RollCageEvaluationFragment injectRollCageEvaluationFragment(
                    RollCageEvaluationFragment instance) {
                RollCageEvaluationFragment_MembersInjector.injectViewModelFactory(instance, this.getViewModelFactory());
                // A new adapter is created on every injection, so two fragments never share one
                // adapter.
                RollCageEvaluationFragment_MembersInjector.injectEvaluationAdapter(instance,
                        new RollCageEvaluationAdapter());
                // The provider is resolved with get() at injection time, so the fragment holds the
                // mediator instance and not a provider.
                RollCageEvaluationFragment_MembersInjector.injectSupplyMediator(instance,
                        (SupplyMediator) DaggerAppComponent.getSupplyMediatorProvider(DaggerAppComponent.this).get());
                return instance;
            }
        }

        /**
         * Activity-scoped component for surveys. Its use case and view model providers are created
         * once in initialize and then reused by every screen it injects.
         */
        private final class SurveyTaskActivityComponentImpl implements SurveyTaskActivityComponent {
            /**
             * The provider fields are raw types. Values taken from them are cast at the call site,
             * and a wrong type shows up only at runtime as a ClassCastException.
             */
            private Provider dismissSurveyTaskUseCaseProvider;
            private Provider fetchSurveyTaskUseCaseProvider;
            private Provider finishSurveyTaskUseCaseProvider;
            private Provider getSurveyTaskUseCaseProvider;
            private Provider startSurveyTaskUseCaseProvider;
            private Provider surveyTaskActivityViewModelProvider;
            private Provider surveyTaskInfoViewModelProvider;
            private Provider surveyTaskViewModelProvider;
            private Provider updateSurveyQuestionUseCaseProvider;

            @Override
            public void inject(SurveyTaskInfoFragment fragmentParam) {
                this.injectSurveyTaskInfoFragment(fragmentParam);
            }

            @Override
            public void inject(SurveyTaskFragment fragmentParam) {
                this.injectSurveyTaskFragment(fragmentParam);
            }

            @Override
            public void inject(SurveyTaskActivity activityParam) {
                this.injectSurveyTaskActivity(activityParam);
            }

            @Override
            public void inject(LoadingFailedFragment fragmentParam) {
                this.injectLoadingFailedFragment(fragmentParam);
            }

            /**
             * All provider fields are assigned in initialize before the constructor returns.
             */
            private SurveyTaskActivityComponentImpl(
                    SurveyTaskActivityModule surveyTaskActivityModuleParam) {
                this.initialize(surveyTaskActivityModuleParam);
            }

            /**
             * The three survey entries read this component's fields, which are filled only by
             * initialize. The constructor calls initialize, so these are set before any inject
             * method can run.
             */
            private Map<Class<? extends ViewModel>, Provider> getMapOfClassOfAndProviderOfViewModel() {
                // The map has 33 entries: the 30 view models shared from the user component, then
                // the three survey view models that exist only in this component. The number
                // passed to newMapBuilder is the expected size and should follow the count when an
                // entry is added or removed.
                return (Map<Class<? extends ViewModel>, Provider>) (Map) MapBuilder.newMapBuilder(33)
                        .put(PickingTaskViewModel.class, UserComponentImpl.getPickingTaskViewModelProvider(UserComponentImpl.this))
                        .put(DeliveryTaskViewModel.class, UserComponentImpl.getDeliveryTaskViewModelProvider(UserComponentImpl.this))
                        .put(UnpackTaskViewModel.class, UserComponentImpl.getUnpackTaskViewModelProvider(UserComponentImpl.this))
                        .put(AdminTaskViewModel.class, UserComponentImpl.getAdminTaskViewModelProvider(UserComponentImpl.this))
                        .put(UserShiftViewModel.class, UserComponentImpl.getUserShiftViewModelProvider(UserComponentImpl.this))
                        .put(TransportListViewModel.class, UserComponentImpl.getTransportListViewModelProvider(UserComponentImpl.this))
                        .put(RoleViewModel.class, UserComponentImpl.getRoleViewModelProvider(UserComponentImpl.this))
                        .put(PhoneReplacementViewModel.class, UserComponentImpl.getPhoneReplacementViewModelProvider(UserComponentImpl.this))
                        .put(PhoneSettingsViewModel.class, UserComponentImpl.getPhoneSettingsViewModelProvider(UserComponentImpl.this))
                        .put(NotificationSettingsViewModel.class, UserComponentImpl.getNotificationSettingsViewModelProvider(UserComponentImpl.this))
                        .put(WarehouseListViewModel.class, UserComponentImpl.getWarehouseListViewModelProvider(UserComponentImpl.this))
                        .put(HubPickingViewModel.class, UserComponentImpl.getHubPickingViewModelProvider(UserComponentImpl.this))
                        .put(PackagePickingTaskViewModel.class, UserComponentImpl.getPackagePickingTaskViewModelProvider(UserComponentImpl.this))
                        .put(PackageUnpackTaskViewModel.class, UserComponentImpl.getPackageUnpackTaskViewModelProvider(UserComponentImpl.this))
                        .put(ShippingTaskViewModel.class, UserComponentImpl.getShippingTaskViewModelProvider(UserComponentImpl.this))
                        .put(WriteOffTaskListViewModel.class, UserComponentImpl.getWriteOffTaskListViewModelProvider(UserComponentImpl.this))
                        .put(WriteOffTaskViewModel.class, UserComponentImpl.getWriteOffTaskViewModelProvider(UserComponentImpl.this))
                        .put(WriteOffProductViewModel.class, UserComponentImpl.getWriteOffProductViewModelProvider(UserComponentImpl.this))
                        .put(CreateAssignmentViewModel.class, UserComponentImpl.getCreateAssignmentViewModelProvider(UserComponentImpl.this))
                        .put(AdminAssignmentViewModel.class, UserComponentImpl.getAdminAssignmentViewModelProvider(UserComponentImpl.this))
                        .put(ResponsibleAssignmentViewModel.class, UserComponentImpl.getResponsibleAssignmentViewModelProvider(UserComponentImpl.this))
                        .put(ProductSearchViewModel.class, UserComponentImpl.getProductSearchViewModelProvider(UserComponentImpl.this))
                        .put(FreeCouriersViewModel.class, UserComponentImpl.getFreeCouriersViewModelProvider(UserComponentImpl.this))
                        .put(AcceptanceTaskViewModel.class, UserComponentImpl.getAcceptanceTaskViewModelProvider(UserComponentImpl.this))
                        .put(AlarmViewModel.class, UserComponentImpl.getAlarmViewModelProvider(UserComponentImpl.this))
                        .put(RNAppInfoViewModel.class, UserComponentImpl.getRNAppInfoViewModelProvider(UserComponentImpl.this))
                        .put(LoginCodeViewModel.class, UserComponentImpl.getLoginCodeViewModelProvider(UserComponentImpl.this))
                        .put(LoginViewModel.class, UserComponentImpl.getLoginViewModelProvider(UserComponentImpl.this))
                        .put(PickingPackingViewModel.class, UserComponentImpl.getPickingPackingViewModelProvider(UserComponentImpl.this))
                        .put(ForcedReactUpdateViewModel.class, UserComponentImpl.getForcedReactUpdateViewModelProvider(UserComponentImpl.this))
                        .put(SurveyTaskActivityViewModel.class, this.surveyTaskActivityViewModelProvider)
                        .put(SurveyTaskInfoViewModel.class, this.surveyTaskInfoViewModelProvider)
                        .put(SurveyTaskViewModel.class, this.surveyTaskViewModelProvider).build();
            }

            /**
             * The adapter receives the app-level day-month-time formatter provider, and a new
             * adapter is made on each call.
             */
            private SurveyTaskInfoAdapter getSurveyTaskInfoAdapter() {
                return new SurveyTaskInfoAdapter(DaggerAppComponent.getDayMonthTimeFormatterProvider(DaggerAppComponent.this));
            }

            /**
             * Each call wraps a newly built map in a new factory, so every injected screen gets
             * its own factory. The providers inside the map are shared, so whether a view model
             * instance is reused depends on those providers, not on this method.
             */
            private ViewModelFactory getViewModelFactory() {
                return new ViewModelFactory(this.getMapOfClassOfAndProviderOfViewModel());
            }

            /**
             * Order matters: each view model provider is built from use case providers assigned
             * earlier in this method. Moving a view model line above the use cases it takes would
             * hand its factory a field that is still null.
             */
            private void initialize(SurveyTaskActivityModule surveyTaskActivityModuleParam) {
                // The fetch, dismiss, start, update and finish use cases are each built from the
                // user-scoped survey repository, the app's user session and the dispatchers.
                this.fetchSurveyTaskUseCaseProvider = FetchSurveyTaskUseCase_Factory.create(
                        UserComponentImpl.getSurveyRepositoryProvider(UserComponentImpl.this),
                        DaggerAppComponent.getUserSessionProvider(DaggerAppComponent.this),
                        DaggerAppComponent.getDispatchersProvider(DaggerAppComponent.this));
                // Needs only the fetch use case, so it must come after the line above.
                this.surveyTaskActivityViewModelProvider = SurveyTaskActivityViewModel_Factory.create(
                        this.fetchSurveyTaskUseCaseProvider);
                // Unlike the other survey use cases, this one is built without the user session,
                // only the repository and dispatchers.
                this.getSurveyTaskUseCaseProvider = GetSurveyTaskUseCase_Factory.create(
                        UserComponentImpl.getSurveyRepositoryProvider(UserComponentImpl.this),
                        DaggerAppComponent.getDispatchersProvider(DaggerAppComponent.this));
                this.dismissSurveyTaskUseCaseProvider = DismissSurveyTaskUseCase_Factory.create(
                        UserComponentImpl.getSurveyRepositoryProvider(UserComponentImpl.this),
                        DaggerAppComponent.getUserSessionProvider(DaggerAppComponent.this),
                        DaggerAppComponent.getDispatchersProvider(DaggerAppComponent.this));
                // The info screen only reads and dismisses a survey, so it takes just the get and
                // dismiss use cases plus the error handler.
                this.surveyTaskInfoViewModelProvider = SurveyTaskInfoViewModel_Factory.create(
                        this.getSurveyTaskUseCaseProvider, this.dismissSurveyTaskUseCaseProvider,
                        DaggerAppComponent.getErrorHandlerProvider(DaggerAppComponent.this));
                this.startSurveyTaskUseCaseProvider = StartSurveyTaskUseCase_Factory.create(
                        UserComponentImpl.getSurveyRepositoryProvider(UserComponentImpl.this),
                        DaggerAppComponent.getUserSessionProvider(DaggerAppComponent.this),
                        DaggerAppComponent.getDispatchersProvider(DaggerAppComponent.this));
                this.updateSurveyQuestionUseCaseProvider = UpdateSurveyQuestionUseCase_Factory.create(
                        UserComponentImpl.getSurveyRepositoryProvider(UserComponentImpl.this),
                        DaggerAppComponent.getUserSessionProvider(DaggerAppComponent.this),
                        DaggerAppComponent.getDispatchersProvider(DaggerAppComponent.this));
                this.finishSurveyTaskUseCaseProvider = FinishSurveyTaskUseCase_Factory.create(
                        UserComponentImpl.getSurveyRepositoryProvider(UserComponentImpl.this),
                        DaggerAppComponent.getUserSessionProvider(DaggerAppComponent.this),
                        DaggerAppComponent.getDispatchersProvider(DaggerAppComponent.this));
                // The task screen uses get, start, update and finish. It shares the same get
                // provider instance with the info view model.
                this.surveyTaskViewModelProvider = SurveyTaskViewModel_Factory.create(
                        this.getSurveyTaskUseCaseProvider, this.startSurveyTaskUseCaseProvider,
                        this.updateSurveyQuestionUseCaseProvider, this.finishSurveyTaskUseCaseProvider,
                        DaggerAppComponent.getErrorHandlerProvider(DaggerAppComponent.this));
            }

            private LoadingFailedFragment injectLoadingFailedFragment(LoadingFailedFragment instance) {
                // The settings data source is taken with get() now. The account is passed as
                // returned by the accessor, and the user shift goes through as the user
                // component's provider, with no get() call here.
                LoadingFailedFragment_MembersInjector.injectSettingsDataSource(instance,
                        (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
                LoadingFailedFragment_MembersInjector.injectAccount(instance,
                        DaggerAppComponent.getAccount(DaggerAppComponent.this));
                LoadingFailedFragment_MembersInjector.injectUserShift(instance,
                        UserComponentImpl.getUserShiftProvider(UserComponentImpl.this));
                return instance;
            }

            /**
             * The activity receives its own view model factory and the app mediator resolved with
             * get() at injection time.
             */
            private SurveyTaskActivity injectSurveyTaskActivity(SurveyTaskActivity instance) {
                SurveyTaskActivity_MembersInjector.injectViewModelFactory(instance, this.getViewModelFactory());
                SurveyTaskActivity_MembersInjector.injectAppMediator(instance,
                        (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
                return instance;
            }

            private SurveyTaskInfoFragment injectSurveyTaskInfoFragment(
                    SurveyTaskInfoFragment instance) {
                // Both the adapter and the factory are new for each injected fragment.
                SurveyTaskInfoFragment_MembersInjector.injectInfoAdapter(instance, this.getSurveyTaskInfoAdapter());
                SurveyTaskInfoFragment_MembersInjector.injectViewModelFactory(instance, this.getViewModelFactory());
                return instance;
            }

            private SurveyTaskFragment injectSurveyTaskFragment(SurveyTaskFragment instance) {
                // A new survey adapter is created per fragment. The image loader is resolved from
                // the user component's default provider at injection time.
                SurveyTaskFragment_MembersInjector.injectSurveyAdapter(instance, new SurveyTaskAdapter());
                SurveyTaskFragment_MembersInjector.injectViewModelFactory(instance, this.getViewModelFactory());
                SurveyTaskFragment_MembersInjector.injectImageLoader(instance,
                        (ImageLoader) UserComponentImpl.getDefaultImageLoaderProvider(UserComponentImpl.this).get());
                return instance;
            }
        }

        /**
         * Activity-scoped component for attachments. Its providers are declared here and used
         * through the fields.
         */
        private final class AttachmentsActivityComponentImpl implements AttachmentsActivityComponent {
            private Provider attachmentsActivityViewModelProvider;
            private Provider attachmentsFinishUseCaseProvider;
            private Provider attachmentsUploadImageUseCaseProvider;
            private Provider attachmentsUploadPdfUseCaseProvider;
            private Provider attachmentsViewModelProvider;
            private Provider getSupplyTaskUseCaseProvider;
            private Provider provideAttachmentsDataStateProvider;
            private Provider provideMediaAndCameraPermissionsListProvider;
            private Provider provideMediaPermissionsListProvider;

            /**
             * Each call creates a new adapter. All adapters receive the image loader resolved from
             * the user component's default provider.
             */
            private AttachmentsAdapter getAttachmentsAdapter() {
                return new AttachmentsAdapter(
                        (ImageLoader) UserComponentImpl.getDefaultImageLoaderProvider(UserComponentImpl.this).get());
            }
        }
    }
}
