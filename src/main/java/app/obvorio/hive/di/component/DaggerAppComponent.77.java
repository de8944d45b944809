/*
 * Builds the object graph for the app's delivery-list screen, using three nested scopes.
 * DaggerAppComponent holds app-wide providers for account storage, analytics, a time formatter and
 * settings. UserComponentImpl adds user-level providers for the shift and for sending push tokens.
 * DeliveryListActivityComponentImpl combines both levels with its own use-case and view-model
 * providers to build adapters, presenters, a user mediator and a view-model factory. Inner
 * instances reach the outer providers through qualified this, so each activity component is tied
 * to exactly one user component, which is tied to exactly one app component.
 */
package app.obvorio.hive.di.component;

import androidx.lifecycle.ViewModel;

import app.obvorio.common.data.AccountStorage;
import app.obvorio.common.data.SettingsDataSource;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.account.IUserShift;
import app.obvorio.core_di.factory.ViewModelFactory;
import app.obvorio.coreui.interfaces.ImageLoader;
import app.obvorio.feature_shift.presentation.viewmodel.UserShiftViewModel;
import app.obvorio.featureorder.di.component.DeliveryListActivityComponent;
import app.obvorio.featureorder.di.module.DeliveryListActivityModule;
import app.obvorio.featureorder.domain.usecase.admin.RefuseOrderAdminUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.AcceptDeliveryOrdersUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.GetDeliveryActiveOrdersFlowUseCase;
import app.obvorio.featureorder.domain.usecase.delivery.GetDeliveryActiveOrdersUseCase;
import app.obvorio.featureorder.domain.usecase.hub_picking.PutPickingConsolidationUseCase;
import app.obvorio.featureorder.domain.usecase.picking.GetPickingTasksCollectionsUseCase;
import app.obvorio.featureorder.domain.usecase.task.RequestCustomerCommunicationUseCase;
import app.obvorio.featureorder.domain.usecase.task.StartOrderTaskUseCase;
import app.obvorio.featureorder.presentation.adapter.DeliveryListAdapter;
import app.obvorio.featureorder.presentation.adapter.PickingListAdapter;
import app.obvorio.featureorder.presentation.presenter.DeliveryListPresenter;
import app.obvorio.featureorder.presentation.presenter.PickingListPresenter;
import app.obvorio.featureorder.presentation.viewmodel.AdminTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.DeliveryTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.HubPickingViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PackagePickingTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PackageUnpackTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.PickingTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.ShippingTaskViewModel;
import app.obvorio.featureorder.presentation.viewmodel.UnpackTaskViewModel;
import app.obvorio.featuresupply.domain.usecase.RecognizeBarcodePluUseCase;
import app.obvorio.featuresupply.presentation.viewmodel.SupplyHistoryViewModel;
import app.obvorio.featuresupply.presentation.viewmodel.SupplyListViewModel;
import app.obvorio.featuresupply.presentation.viewmodel.SupplyTaskViewModel;
import app.obvorio.hive.domain.usecase.DeletePushTokenUseCase;
import app.obvorio.hive.domain.usecase.RequestLogoutUseCase;
import app.obvorio.hive.domain.usecase.SendPushTokenUseCase;
import app.obvorio.hive.mediator.UserMediatorImpl;
import dagger.internal.MapBuilder;

import java.text.SimpleDateFormat;
import java.util.Map;

import javax.inject.Provider;
import ru.calvotor.darkstore.feature_assignment.domain.usecase.PutAdminAssignmentsUseCase;
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.AdminAssignmentViewModel;
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.CreateAssignmentViewModel;
import ru.calvotor.darkstore.feature_assignment.presentation.viewmodel.ResponsibleAssignmentViewModel;
import ru.calvotor.darkstore.featureemployees.presentation.adapter.FreeCouriersQueueAdapter;
import ru.calvotor.darkstore.featureemployees.presentation.presenter.FreeCouriersQueuePresenter;
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel;
import ru.calvotor.darkstore.featureinventory.domain.usecase.StartCustomInventoryTaskUseCase;
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel;
import ru.calvotor.darkstore.featurewriteoff.domain.usecase.WriteOffDeleteProductUseCase;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffProductViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskListViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskViewModel;

/**
 * Root of the graph. Its provider fields must be assigned before any nested getter runs, because a
 * getter that calls get() on an unassigned field throws NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * These four app-level providers are read by the innermost component. The time formatter is
     * passed on as a Provider, while the others are resolved with get() when a presenter is built.
     */
    private Provider<AccountStorage> provideAccountStorageProvider;
    private Provider<Analytics> provideAnalyticsProvider;
    private Provider<SimpleDateFormat> provideDefaultTimeFormatterProvider;
    private Provider<SettingsDataSource> provideSettingsDataSourceProvider;

    /**
     * A non-static inner class, so every user component carries a reference to its
     * DaggerAppComponent and can read that instance's providers directly.
     */
    private final class UserComponentImpl implements UserComponent {
        /**
         * Passed to DeliveryListPresenter as a Provider rather than a resolved value, so the
         * presenter decides when to fetch the shift.
         */
        private Provider<IUserShift> provideUserShiftProvider;
        /**
         * The only push-token provider at user level. getUserMediatorImpl pairs it with the
         * delete-token and logout providers from the activity level.
         */
        private Provider<SendPushTokenUseCase> sendPushTokenUseCaseProvider;

        /**
         * Nested inside UserComponentImpl, so it can see providers from both enclosing levels.
         * Every getter here builds new objects on each call instead of caching them.
         */
        private final class DeliveryListActivityComponentImpl implements DeliveryListActivityComponent {
            /**
             * Use-case providers are handed to presenters or the mediator as Provider objects,
             * which defers creating each use case until the receiver calls get().
             */
            private Provider<AcceptDeliveryOrdersUseCase> acceptDeliveryOrdersUseCaseProvider;
            /**
             * The 20 view-model providers in this block are the values of the map built by
             * getMapOfClassOfAndProviderOfViewModel. A provider left out of that map is never
             * reached through the factory.
             */
            private Provider<AdminAssignmentViewModel> adminAssignmentViewModelProvider;
            private Provider<AdminTaskViewModel> adminTaskViewModelProvider;
            private Provider<CreateAssignmentViewModel> createAssignmentViewModelProvider;
            private Provider<DeletePushTokenUseCase> deletePushTokenUseCaseProvider;
            private Provider<DeliveryTaskViewModel> deliveryTaskViewModelProvider;
            private Provider<FreeCouriersViewModel> freeCouriersViewModelProvider;
            private Provider<GetDeliveryActiveOrdersFlowUseCase> getDeliveryActiveOrdersFlowUseCaseProvider;
            private Provider<GetDeliveryActiveOrdersUseCase> getDeliveryActiveOrdersUseCaseProvider;
            private Provider<GetPickingTasksCollectionsUseCase> getPickingTasksCollectionsUseCaseProvider;
            private Provider<HubPickingViewModel> hubPickingViewModelProvider;
            private Provider<PackagePickingTaskViewModel> packagePickingTaskViewModelProvider;
            private Provider<PackageUnpackTaskViewModel> packageUnpackTaskViewModelProvider;
            private Provider<PickingTaskViewModel> pickingTaskViewModelProvider;
            private Provider<ProductSearchViewModel> productSearchViewModelProvider;
            private Provider<ImageLoader> provideDefaultImageLoaderProvider;
            private Provider<PutAdminAssignmentsUseCase> putAdminAssignmentsUseCaseProvider;
            private Provider<PutPickingConsolidationUseCase> putPickingConsolidationUseCaseProvider;
            private Provider<RecognizeBarcodePluUseCase> recognizeBarcodePluUseCaseProvider;
            private Provider<RefuseOrderAdminUseCase> refuseOrderAdminUseCaseProvider;
            private Provider<RequestCustomerCommunicationUseCase> requestCustomerCommunicationUseCaseProvider;
            private Provider<RequestLogoutUseCase> requestLogoutUseCaseProvider;
            private Provider<ResponsibleAssignmentViewModel> responsibleAssignmentViewModelProvider;
            private Provider<ShippingTaskViewModel> shippingTaskViewModelProvider;
            private Provider<StartCustomInventoryTaskUseCase> startCustomInventoryTaskUseCaseProvider;
            private Provider<StartOrderTaskUseCase> startOrderTaskUseCaseProvider;
            private Provider<SupplyHistoryViewModel> supplyHistoryViewModelProvider;
            private Provider<SupplyListViewModel> supplyListViewModelProvider;
            private Provider<SupplyTaskViewModel> supplyTaskViewModelProvider;
            private Provider<UnpackTaskViewModel> unpackTaskViewModelProvider;
            private Provider<UserMediatorImpl> userMediatorImplProvider;
            private Provider<UserShiftViewModel> userShiftViewModelProvider;
            private Provider<WriteOffDeleteProductUseCase> writeOffDeleteProductUseCaseProvider;
            private Provider<WriteOffProductViewModel> writeOffProductViewModelProvider;
            private Provider<WriteOffTaskListViewModel> writeOffTaskListViewModelProvider;
            private Provider<WriteOffTaskViewModel> writeOffTaskViewModelProvider;
            private final DeliveryListActivityModule deliveryListActivityModule;

            /**
             * Receives the formatter as a Provider, so the adapter can fetch a formatter whenever
             * it needs one. The user settings are resolved immediately through the user component.
             */
            private DeliveryListAdapter getDeliveryListAdapter() {
                return new DeliveryListAdapter(DaggerAppComponent.this.provideDefaultTimeFormatterProvider, UserComponentImpl.this.getIUserSettings());
            }

            /**
             * Mixes lazy and eager arguments. The three delivery use cases and the user shift stay
             * as providers, while settings, analytics and account storage are resolved at
             * construction time. Each call also creates a new adapter and a new mediator, so two
             * presenters from this component never share either one. The order of the arguments
             * must match the presenter's constructor.
             */
            private DeliveryListPresenter getDeliveryListPresenter() {
                return new DeliveryListPresenter(getDeliveryActiveOrdersFlowUseCaseProvider, getDeliveryActiveOrdersUseCaseProvider, acceptDeliveryOrdersUseCaseProvider, (SettingsDataSource) DaggerAppComponent.this.provideSettingsDataSourceProvider.get(), getDeliveryListAdapter(), (Analytics) DaggerAppComponent.this.provideAnalyticsProvider.get(), getUserMediatorImpl(), (AccountStorage) DaggerAppComponent.this.provideAccountStorageProvider.get(), UserComponentImpl.this.provideUserShiftProvider, UserComponentImpl.this.getIAccount());
            }

            /**
             * Needs only the account from the user component plus a freshly constructed queue
             * adapter, so nothing from this activity level is involved.
             */
            private FreeCouriersQueuePresenter getFreeCouriersQueuePresenter() {
                return new FreeCouriersQueuePresenter(UserComponentImpl.this.getIAccount(), new FreeCouriersQueueAdapter());
            }

            /**
             * Maps each ViewModel class to the provider that creates it. The size hint of 20
             * equals the number of put calls. Each (Provider) raw cast is needed because Java
             * generics are invariant: a Provider<PickingTaskViewModel> is not a
             * Provider<ViewModel>, so it cannot be put into this map without the cast. The map is
             * rebuilt on every call, but that only creates the map itself, not any view models.
             */
            private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel() {
                return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(20).put(PickingTaskViewModel.class, (Provider) this.pickingTaskViewModelProvider).put(DeliveryTaskViewModel.class, (Provider) this.deliveryTaskViewModelProvider).put(UnpackTaskViewModel.class, (Provider) this.unpackTaskViewModelProvider).put(AdminTaskViewModel.class, (Provider) this.adminTaskViewModelProvider).put(UserShiftViewModel.class, (Provider) this.userShiftViewModelProvider).put(SupplyTaskViewModel.class, (Provider) this.supplyTaskViewModelProvider).put(SupplyListViewModel.class, (Provider) this.supplyListViewModelProvider).put(SupplyHistoryViewModel.class, (Provider) this.supplyHistoryViewModelProvider).put(HubPickingViewModel.class, (Provider) this.hubPickingViewModelProvider).put(PackagePickingTaskViewModel.class, (Provider) this.packagePickingTaskViewModelProvider).put(PackageUnpackTaskViewModel.class, (Provider) this.packageUnpackTaskViewModelProvider).put(ShippingTaskViewModel.class, (Provider) this.shippingTaskViewModelProvider).put(WriteOffTaskListViewModel.class, (Provider) this.writeOffTaskListViewModelProvider).put(WriteOffTaskViewModel.class, (Provider) this.writeOffTaskViewModelProvider).put(WriteOffProductViewModel.class, (Provider) this.writeOffProductViewModelProvider).put(CreateAssignmentViewModel.class, (Provider) this.createAssignmentViewModelProvider).put(AdminAssignmentViewModel.class, (Provider) this.adminAssignmentViewModelProvider).put(ResponsibleAssignmentViewModel.class, (Provider) this.responsibleAssignmentViewModelProvider).put(ProductSearchViewModel.class, (Provider) this.productSearchViewModelProvider).put(FreeCouriersViewModel.class, (Provider) this.freeCouriersViewModelProvider).build();
            }

            /**
             * Built the same way as the delivery adapter: a lazy formatter plus user settings
             * resolved right away.
             */
            private PickingListAdapter getPickingListAdapter() {
                return new PickingListAdapter(DaggerAppComponent.this.provideDefaultTimeFormatterProvider, UserComponentImpl.this.getIUserSettings());
            }

            /**
             * Takes fewer inputs than the delivery presenter: one picking use-case provider,
             * resolved settings and analytics, a new adapter and its own new mediator.
             */
            private PickingListPresenter getPickingListPresenter() {
                return new PickingListPresenter(getPickingTasksCollectionsUseCaseProvider, (SettingsDataSource) DaggerAppComponent.this.provideSettingsDataSourceProvider.get(), getPickingListAdapter(), (Analytics) DaggerAppComponent.this.provideAnalyticsProvider.get(), getUserMediatorImpl());
            }

            /**
             * Combines providers from two levels: the send-token provider comes from the user
             * component, while delete-token and logout come from this component. Because a new
             * instance is returned on each call, the delivery and picking presenters each get a
             * separate mediator.
             */
            private UserMediatorImpl getUserMediatorImpl() {
                return new UserMediatorImpl(UserComponentImpl.this.sendPushTokenUseCaseProvider, deletePushTokenUseCaseProvider, requestLogoutUseCaseProvider);
            }

            /**
             * Wraps a freshly built class-to-provider map. A view model is created only when the
             * factory calls get() on the provider registered for the requested class.
             */
            private ViewModelFactory getViewModelFactory() {
                return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
            }
        }
    }
}
