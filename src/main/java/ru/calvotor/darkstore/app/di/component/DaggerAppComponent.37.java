package ru.calvotor.darkstore.app.di.component;

import androidx.lifecycle.ViewModel;
import dagger.internal.MapBuilder;
import java.util.Map;
import ru.calvotor.darkstore.app.presentation.viewmodel.AlarmViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.ForcedReactUpdateViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginCodeViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.RNAppInfoViewModel;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.coredi.factory.ViewModelFactory;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coredi.mediator.AttachmentsMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.AdminAssignmentViewModel;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.CreateAssignmentViewModel;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.ResponsibleAssignmentViewModel;
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment;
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
import ru.calvotor.darkstore.featureproducts.presentation.adapter.ProductWeightManualEditFragmentAdapter;
import ru.calvotor.darkstore.featureproducts.presentation.presenter.ProductWeightManualEditFragmentPresenter;
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.NotificationSettingsViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.PhoneReplacementViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.PhoneSettingsViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.RoleViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.TransportListViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.UserShiftViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.WarehouseListViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageActivityListComponent;
import ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageActivityListModule;
import ru.calvotor.darkstore.featuresupplyrollcage.di.RollCageTaskActivityComponent;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageListActivity;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageListActivity_MembersInjector;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageDiscrepancyAdapter;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageListAdapter;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCagePlacementAdapter;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageTaraInfoAdapter;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageTaskAdapter;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.accounting.RollCageHistoryAdapter;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageListFragment;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageListFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RootRollCageTaskInfoFragment;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RootRollCageTaskInfoFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.accounting.RollCageHistoryFragment;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.accounting.RollCageHistoryFragment_MembersInjector;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageDefectsEditViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageDiscrepancyViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageEditPieceProductViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageEditWeightProductViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageEvaluationViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageListViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCagePlacementViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageProductPackageViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageProductPieceViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageProductWeightViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageScanTTNInfoViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageScanTTNViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageTabHostViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageTaraInfoViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageTaskActivityViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RollCageTaskViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.RootRollCageTaskInfoViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.accounting.RollCageAccountingInfoViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.accounting.RollCageAccountingViewModel;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel.accounting.RollCageHistoryViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffProductViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskListViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskViewModel;
import javax.inject.Provider;

/**
 * Top-level component. The user component and the roll-cage components live inside it as inner
 * classes and borrow its providers through the static accessors.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Inner class of DaggerAppComponent. The roll-cage components nested in it reach app-level
     * providers through DaggerAppComponent.this.
     */
    private final class UserComponentImpl implements UserComponent {

        /**
         * Inner class of UserComponentImpl. It can only be created through a user component
         * instance and reads that instance's account and user shift. Its injections are tied to
         * the user component that made it.
         */
        private final class RollCageActivityListComponentImpl implements RollCageActivityListComponent {

            /**
             * Sets the fields of an existing fragment and hands back the same object. It creates
             * nothing apart from the adapter.
             */
            private RollCageHistoryFragment injectRollCageHistoryFragment(RollCageHistoryFragment instance) {
                // The provider's get() is typed loosely, so the result has to be cast to
                // AppMediator. The other casts on get() calls in this file exist for the same
                // reason.
                RollCageHistoryFragment_MembersInjector.injectAppMediator(instance,
                        (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
                RollCageHistoryFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
                // A new adapter on every injection, so no two fragments ever hold the same adapter
                // instance.
                RollCageHistoryFragment_MembersInjector.injectFragmentAdapter(instance, new RollCageHistoryAdapter());
                return instance;
            }

            /**
             * The activity takes its account from the app component and its user shift from the
             * enclosing user component. It must therefore be injected only while that user
             * component is the current one.
             */
            private RollCageListActivity injectRollCageListActivity(RollCageListActivity instance) {
                RollCageListActivity_MembersInjector.injectAccount(instance,
                        DaggerAppComponent.getAccount(DaggerAppComponent.this));
                // Reached through the static accessor, with the outer UserComponentImpl instance
                // passed in explicitly.
                RollCageListActivity_MembersInjector.injectUserShift(instance,
                        UserComponentImpl.getUserShift(UserComponentImpl.this));
                RollCageListActivity_MembersInjector.injectSettingsDataSource(instance,
                        (SettingsDataSource) DaggerAppComponent.getSettingsDataSourceProvider(DaggerAppComponent.this).get());
                return instance;
            }

            private RollCageListFragment injectRollCageListFragment(RollCageListFragment instance) {
                RollCageListFragment_MembersInjector.injectAppMediator(instance,
                        (AppMediator) DaggerAppComponent.getAppMediatorProvider(DaggerAppComponent.this).get());
                RollCageListFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
                // A new adapter per injection, as in the history fragment above.
                RollCageListFragment_MembersInjector.injectFragmentAdapter(instance, new RollCageListAdapter());
                return instance;
            }

            /**
             * The adapter here comes from a helper method rather than from a direct constructor
             * call. Its sharing depends on that helper.
             */
            private RootRollCageTaskInfoFragment injectRootRollCageTaskInfoFragment(RootRollCageTaskInfoFragment instance) {
                RootRollCageTaskInfoFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
                RootRollCageTaskInfoFragment_MembersInjector.injectAttachmentsMediator(instance,
                        (AttachmentsMediator) DaggerAppComponent.getAttachmentsMediatorProvider(DaggerAppComponent.this).get());
                // Injected after the factory and the attachments mediator. None of these three
                // calls reads what the others set.
                RootRollCageTaskInfoFragment_MembersInjector.injectFragmentAdapter(instance,
                        getRollCageTaskInfoAdapter());
                return instance;
            }

            /**
             * The return value of the helper is dropped because injection changes the passed
             * instance in place. The same holds for the other inject() overrides below.
             */
            @Override
            public void inject(RollCageListActivity activity) {
                injectRollCageListActivity(activity);
            }

            /**
             * Private, so only the enclosing component can create this class. The module is handed
             * straight to initialize() inside the constructor. That runs before any inject() call
             * can reach this instance.
             */
            private RollCageActivityListComponentImpl(RollCageActivityListModule module) {
                initialize(module);
            }

            @Override
            public void inject(LoadingFailedFragment fragment) {
                injectLoadingFailedFragment(fragment);
            }

            @Override
            public void inject(RollCageListFragment fragment) {
                injectRollCageListFragment(fragment);
            }

            @Override
            public void inject(RootRollCageTaskInfoFragment fragment) {
                injectRootRollCageTaskInfoFragment(fragment);
            }

            @Override
            public void inject(RollCageHistoryFragment fragment) {
                injectRollCageHistoryFragment(fragment);
            }
        }

        /**
         * Inner (non-static) class, so each instance keeps references to the UserComponentImpl and
         * DaggerAppComponent that created it. It can reach their providers only through those
         * instances.
         */
        private final class RollCageTaskActivityComponentImpl implements RollCageTaskActivityComponent {
            /**
             * These providers are all declared as Provider, whatever they supply. The
             * map below gets its roll-cage entries from these fields.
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
            /**
             * Like the fields around it, this one is only read when the ViewModel map is built. It
             * is not set anywhere in this class's shown methods.
             */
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

            /**
             * Builds a new map on every call and never caches it. The user-level providers are
             * fetched through the enclosing UserComponentImpl. The roll-cage providers are the
             * fields of this class, read as they stand at call time. Any field still unassigned
             * when this runs goes into the map as null, so the fields must be set before the first
             * factory is requested. A ViewModel class that is not a key here has no provider in
             * this map.
             */
            private Map<Class<? extends ViewModel>, Provider> getMapOfClassOfAndProviderOfViewModel() {
                // The capacity 50 matches the entries that follow: 30 from the enclosing user
                // component, then 20 from this component's own fields. Update the number when
                // adding or removing a put. Java will not cast one parameterized Map type straight
                // to another, so the result passes through the raw Map type. That cast is
                // unchecked, and nothing checks the value types at this point.
                return (Map<Class<? extends ViewModel>, Provider>) (Map) MapBuilder.newMapBuilder(50)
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
                        .put(RollCageListViewModel.class, rollCageListViewModelProvider)
                        .put(RollCageScanTTNViewModel.class, rollCageScanTTNViewModelProvider)
                        .put(RollCageScanTTNInfoViewModel.class, rollCageScanTTNInfoViewModelProvider)
                        .put(RollCageTabHostViewModel.class, rollCageTabHostViewModelProvider)
                        .put(RollCageProductPieceViewModel.class, rollCageProductPieceViewModelProvider)
                        .put(RollCageProductPackageViewModel.class, rollCageProductPackageViewModelProvider)
                        .put(RollCageTaskActivityViewModel.class, rollCageTaskActivityViewModelProvider)
                        .put(RollCageTaskViewModel.class, rollCageTaskViewModelProvider)
                        .put(RollCagePlacementViewModel.class, rollCagePlacementViewModelProvider)
                        .put(RootRollCageTaskInfoViewModel.class, rootRollCageTaskInfoViewModelProvider)
                        .put(RollCageDiscrepancyViewModel.class, rollCageDiscrepancyViewModelProvider)
                        .put(RollCageEditPieceProductViewModel.class, rollCageEditPieceProductViewModelProvider)
                        .put(RollCageTaraInfoViewModel.class, rollCageTaraInfoViewModelProvider)
                        .put(RollCageDefectsEditViewModel.class, rollCageDefectsEditViewModelProvider)
                        .put(RollCageEditWeightProductViewModel.class, rollCageEditWeightProductViewModelProvider)
                        .put(RollCageProductWeightViewModel.class, rollCageProductWeightViewModelProvider)
                        .put(RollCageAccountingViewModel.class, rollCageAccountingViewModelProvider)
                        .put(RollCageHistoryViewModel.class, rollCageHistoryViewModelProvider)
                        .put(RollCageAccountingInfoViewModel.class, rollCageAccountingInfoViewModelProvider)
                        .put(RollCageEvaluationViewModel.class, rollCageEvaluationViewModelProvider).build();
            }

            /**
             * Builds a new presenter with a new adapter on every call. Only the Analytics instance
             * comes from the app component's provider.
             */
            private ProductWeightManualEditFragmentPresenter getProductWeightManualEditFragmentPresenter() {
                return new ProductWeightManualEditFragmentPresenter(new ProductWeightManualEditFragmentAdapter(),
                        (Analytics) DaggerAppComponent.getAnalyticsProvider(DaggerAppComponent.this).get());
            }

            /**
             * A new adapter on every call. The ImageLoader is taken from the user component's
             * provider at the moment of construction.
             */
            private RollCageDiscrepancyAdapter getRollCageDiscrepancyAdapter() {
                return new RollCageDiscrepancyAdapter((ImageLoader) UserComponentImpl.getImageLoaderProvider(UserComponentImpl.this).get());
            }

            /**
             * Same pattern as the discrepancy adapter: a new instance per call, with the
             * ImageLoader fetched each time.
             */
            private RollCagePlacementAdapter getRollCagePlacementAdapter() {
                return new RollCagePlacementAdapter((ImageLoader) UserComponentImpl.getImageLoaderProvider(UserComponentImpl.this).get());
            }

            /**
             * Takes its day-month-time formatter from the app component rather than from the user
             * component. It is the only adapter here that needs no ImageLoader.
             */
            private RollCageTaraInfoAdapter getRollCageTaraInfoAdapter() {
                return new RollCageTaraInfoAdapter(DaggerAppComponent.getDayMonthTimeFormatter(DaggerAppComponent.this));
            }

            /**
             * A new instance per call, with the ImageLoader fetched from the user component's
             * provider.
             */
            private RollCageTaskAdapter getRollCageTaskAdapter() {
                return new RollCageTaskAdapter((ImageLoader) UserComponentImpl.getImageLoaderProvider(UserComponentImpl.this).get());
            }

            /**
             * Called once per injected target, so each target gets its own factory.
             */
            private ViewModelFactory getViewModelFactory() {
                // Every call makes a new factory over a freshly built map. Two fragments injected
                // one after the other therefore never share a factory instance.
                return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
            }
        }
    }
}
