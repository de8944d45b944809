package ru.calvotor.darkstore.app.di.component;

import androidx.lifecycle.ViewModel;

import dagger.internal.MapBuilder;
import java.text.SimpleDateFormat;
import java.util.Map;
import javax.inject.Provider;
import ru.calvotor.darkstore.app.presentation.viewmodel.AlarmViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.ForcedReactUpdateViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginCodeViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.RNAppInfoViewModel;
import ru.calvotor.darkstore.coredi.factory.ViewModelFactory;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.AdminAssignmentViewModel;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.CreateAssignmentViewModel;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.ResponsibleAssignmentViewModel;
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel;
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment;
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryDiscrepanciesActivityComponent;
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryDiscrepanciesActivityModule;
import ru.calvotor.darkstore.featurenightlyinventory.di.NightlyInventoryProductActivityComponent;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.activity.NightlyInventoryDiscrepanciesActivity;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.NightlyInventoryDiscrepanciesAdapter;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.NightlyInventoryScanProductAdapter;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.NightlyInventorySecondPassProductsAdapter;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.NightlyInventoryTasksAdapter;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventoryDiscrepanciesFragment;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventoryNotInventoriedFragment;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventoryScanProductFragment;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventorySecondPassRecountedTabFragment;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventorySecondPassTabsFragment;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventorySecondPassToRecountTabFragment;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment.NightlyInventoryTasksListFragment;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryDiscrepanciesViewModel;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryDiscrepancyQtyEditViewModel;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryNotInventoriedViewModel;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryProductQtyEditViewModel;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryScanProductViewModel;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventorySecondPassTabsViewModel;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryTaskActivityViewModel;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel.NightlyInventoryTasksListViewModel;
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
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment;
import ru.calvotor.darkstore.featureproducts.presentation.fragment.ProductSearchFragment_MembersInjector;
import ru.calvotor.darkstore.featureproducts.presentation.viewmodel.ProductSearchViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.NotificationSettingsViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.PhoneReplacementViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.PhoneSettingsViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.RoleViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.TransportListViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.UserShiftViewModel;
import ru.calvotor.darkstore.featureshift.presentation.viewmodel.WarehouseListViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffProductViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskListViewModel;
import ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel.WriteOffTaskViewModel;

/**
 * Root component implementation for the app. Everything else in this file hangs off it as nested
 * inner classes. Each inner class can therefore reach its enclosing instance's providers through
 * the qualified this.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Child component whose bindings live as long as this instance. It shares the enclosing root's
     * providers, for example the time formatter used by the tasks adapter.
     */
    private final class UserComponentImpl implements UserComponent {

        /**
         * Nested component for the nightly inventory product screens. It adds the nightly
         * inventory use cases and view models on top of the user-level bindings it can see.
         */
        private final class NightlyInventoryProductActivityComponentImpl
                implements NightlyInventoryProductActivityComponent {
            /**
             * Providers are held as raw types, so get() returns Object. Every consumer has to
             * cast, and a binding of the wrong type only fails with ClassCastException at that
             * cast.
             */
            private Provider calculatePlannedQuantityUseCaseProvider;

            private Provider findNightInventoryProductByBarcodeUseCaseProvider;

            private Provider getNightlyInventoryProductByIdUseCaseProvider;

            private Provider getProductByBarcodeUseCaseProvider;

            private Provider weightProductToPieceUseCaseProvider;

            private Provider calibrateNightlyInventoryWeightProductUseCaseProvider;

            private Provider getNightlyInventoryNonInventoriedProductsProvider;

            private Provider getNightlyInventoryIterationProductProvider;

            private Provider getNightlyInventoryIterationProductDiscrepancyUseCaseProvider;

            private Provider createNightlyInventoryProductUseCaseProvider;

            private Provider finishNightlyInventoryIterationUseCaseProvider;

            private Provider getNightlyInventoryDiscrepanciesUseCaseProvider;

            private Provider addNightlyInventoryProductUseCaseProvider;

            private Provider editNightlyInventoryProductUseCaseProvider;

            private Provider editNightlyInventoryProductDiscrepancyUseCaseProvider;

            private Provider fetchNightlyInventoryTaskUseCaseProvider;

            private Provider getNightlyInventoryTasksUseCaseProvider;

            private Provider startNightlyInventoryTaskUseCaseProvider;

            private Provider finishNightlyInventoryTaskUseCaseProvider;

            private Provider nightlyInventoryTaskActivityViewModelProvider;

            private Provider nightlyInventoryTasksListViewModelProvider;

            private Provider nightlyInventoryScanProductViewModelProvider;

            private Provider nightlyInventorySecondPassTabsViewModelProvider;

            private Provider nightlyInventoryProductQtyEditViewModelProvider;

            private Provider nightlyInventoryNotInventoriedViewModelProvider;

            private Provider nightlyInventoryDiscrepanciesViewModelProvider;

            private Provider nightlyInventoryDiscrepancyQtyEditViewModelProvider;

            /**
             * Builds a fresh map on every call, so each ViewModelFactory gets its own map. Keys
             * are the exact view model classes. A lookup with a subclass or an interface finds
             * nothing, because matching is by Class equality.
             */
            private Map<Class<? extends ViewModel>, Provider> getMapOfClassOfAndProviderOfViewModel() {
                // The size hint of 38 is the 30 user-level view models plus the 8 nightly
                // inventory ones. Keep it in step when adding or removing entries. The user-level
                // providers come from the enclosing UserComponentImpl, while the nightly inventory
                // ones are this component's own fields, which are read at call time. The cast
                // through the raw Map only changes the static type; no element is checked at
                // runtime.
                return (Map<Class<? extends ViewModel>, Provider>) (Map) MapBuilder.newMapBuilder(38).put(PickingTaskViewModel.class, UserComponentImpl.getPickingTaskViewModelProvider(UserComponentImpl.this)).put(DeliveryTaskViewModel.class, UserComponentImpl.getDeliveryTaskViewModelProvider(UserComponentImpl.this)).put(UnpackTaskViewModel.class, UserComponentImpl.getUnpackTaskViewModelProvider(UserComponentImpl.this)).put(AdminTaskViewModel.class, UserComponentImpl.getAdminTaskViewModelProvider(UserComponentImpl.this)).put(UserShiftViewModel.class, UserComponentImpl.getUserShiftViewModelProvider(UserComponentImpl.this)).put(TransportListViewModel.class, UserComponentImpl.getTransportListViewModelProvider(UserComponentImpl.this)).put(RoleViewModel.class, UserComponentImpl.getRoleViewModelProvider(UserComponentImpl.this)).put(PhoneReplacementViewModel.class, UserComponentImpl.getPhoneReplacementViewModelProvider(UserComponentImpl.this)).put(PhoneSettingsViewModel.class, UserComponentImpl.getPhoneSettingsViewModelProvider(UserComponentImpl.this)).put(NotificationSettingsViewModel.class, UserComponentImpl.getNotificationSettingsViewModelProvider(UserComponentImpl.this)).put(WarehouseListViewModel.class, UserComponentImpl.getWarehouseListViewModelProvider(UserComponentImpl.this)).put(HubPickingViewModel.class, UserComponentImpl.getHubPickingViewModelProvider(UserComponentImpl.this)).put(PackagePickingTaskViewModel.class, UserComponentImpl.getPackagePickingTaskViewModelProvider(UserComponentImpl.this)).put(PackageUnpackTaskViewModel.class, UserComponentImpl.getPackageUnpackTaskViewModelProvider(UserComponentImpl.this)).put(ShippingTaskViewModel.class, UserComponentImpl.getShippingTaskViewModelProvider(UserComponentImpl.this)).put(WriteOffTaskListViewModel.class, UserComponentImpl.getWriteOffTaskListViewModelProvider(UserComponentImpl.this)).put(WriteOffTaskViewModel.class, UserComponentImpl.getWriteOffTaskViewModelProvider(UserComponentImpl.this)).put(WriteOffProductViewModel.class, UserComponentImpl.getWriteOffProductViewModelProvider(UserComponentImpl.this)).put(CreateAssignmentViewModel.class, UserComponentImpl.getCreateAssignmentViewModelProvider(UserComponentImpl.this)).put(AdminAssignmentViewModel.class, UserComponentImpl.getAdminAssignmentViewModelProvider(UserComponentImpl.this)).put(ResponsibleAssignmentViewModel.class, UserComponentImpl.getResponsibleAssignmentViewModelProvider(UserComponentImpl.this)).put(ProductSearchViewModel.class, UserComponentImpl.getProductSearchViewModelProvider(UserComponentImpl.this)).put(FreeCouriersViewModel.class, UserComponentImpl.getFreeCouriersViewModelProvider(UserComponentImpl.this)).put(AcceptanceTaskViewModel.class, UserComponentImpl.getAcceptanceTaskViewModelProvider(UserComponentImpl.this)).put(AlarmViewModel.class, UserComponentImpl.getAlarmViewModelProvider(UserComponentImpl.this)).put(RNAppInfoViewModel.class, UserComponentImpl.getRNAppInfoViewModelProvider(UserComponentImpl.this)).put(LoginCodeViewModel.class, UserComponentImpl.getLoginCodeViewModelProvider(UserComponentImpl.this)).put(LoginViewModel.class, UserComponentImpl.getLoginViewModelProvider(UserComponentImpl.this)).put(PickingPackingViewModel.class, UserComponentImpl.getPickingPackingViewModelProvider(UserComponentImpl.this)).put(ForcedReactUpdateViewModel.class, UserComponentImpl.getForcedReactUpdateViewModelProvider(UserComponentImpl.this)).put(NightlyInventoryTaskActivityViewModel.class, this.nightlyInventoryTaskActivityViewModelProvider).put(NightlyInventoryTasksListViewModel.class, this.nightlyInventoryTasksListViewModelProvider).put(NightlyInventoryScanProductViewModel.class, this.nightlyInventoryScanProductViewModelProvider).put(NightlyInventorySecondPassTabsViewModel.class, this.nightlyInventorySecondPassTabsViewModelProvider).put(NightlyInventoryProductQtyEditViewModel.class, this.nightlyInventoryProductQtyEditViewModelProvider).put(NightlyInventoryNotInventoriedViewModel.class, this.nightlyInventoryNotInventoriedViewModelProvider).put(NightlyInventoryDiscrepanciesViewModel.class, this.nightlyInventoryDiscrepanciesViewModelProvider).put(NightlyInventoryDiscrepancyQtyEditViewModel.class, this.nightlyInventoryDiscrepancyQtyEditViewModelProvider).build();
            }

            /**
             * Returns a new adapter on every call. Only the ImageLoader instance comes from the
             * user-level provider.
             */
            private NightlyInventoryScanProductAdapter getNightlyInventoryScanProductAdapter() {
                return new NightlyInventoryScanProductAdapter((ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
            }

            private NightlyInventorySecondPassProductsAdapter getNightlyInventorySecondPassProductsAdapter() {
                return new NightlyInventorySecondPassProductsAdapter((ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
            }

            private NightlyInventoryDiscrepanciesAdapter getNightlyInventoryDiscrepanciesAdapter() {
                return new NightlyInventoryDiscrepanciesAdapter((ImageLoader) UserComponentImpl.getProvideDefaultImageLoaderProvider(UserComponentImpl.this).get());
            }

            private NightlyInventoryTasksAdapter getNightlyInventoryTasksAdapter() {
                // SimpleDateFormat is not thread-safe. If this provider hands out one shared
                // instance, every adapter built here formats with the same object, so formatting
                // must stay on one thread, normally the main thread.
                return new NightlyInventoryTasksAdapter((SimpleDateFormat) DaggerAppComponent.getDefaultTimeFormatterProvider(DaggerAppComponent.this).get());
            }

            private ViewModelFactory getViewModelFactory() {
                // Each factory is built around its own freshly built map, so providers added to
                // the map later are not seen by factories created earlier.
                return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
            }

        }

        /**
         * Nested component for the discrepancies activity and the fragments it hosts. Every inject
         * overload delegates to a private method that sets that target's members.
         */
        private final class NightlyInventoryDiscrepanciesActivityComponentImpl
                implements NightlyInventoryDiscrepanciesActivityComponent {

            /**
             * The view model factory is created at injection time and written into the fragment.
             * The fragment must be injected before it first asks the factory for a view model, or
             * its factory field is still unset.
             */
            private ProductSearchFragment injectProductSearchFragment(ProductSearchFragment instance) {
                ProductSearchFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
                return instance;
            }

            /**
             * The overload is chosen by the argument's static type at compile time. A fragment
             * passed through a variable of a wider type calls a different overload, or does not
             * compile.
             */
            @Override
            public void inject(LoadingFailedFragment loadingFailedFragment) {
                injectLoadingFailedFragment(loadingFailedFragment);
            }

            @Override
            public void inject(NightlyInventoryScanProductFragment nightlyInventoryScanProductFragment) {
                injectNightlyInventoryScanProductFragment(nightlyInventoryScanProductFragment);
            }

            @Override
            public void inject(ProductSearchFragment productSearchFragment) {
                injectProductSearchFragment(productSearchFragment);
            }

            @Override
            public void inject(NightlyInventoryTasksListFragment nightlyInventoryTasksListFragment) {
                injectNightlyInventoryTasksListFragment(nightlyInventoryTasksListFragment);
            }

            @Override
            public void inject(NightlyInventorySecondPassTabsFragment nightlyInventorySecondPassTabsFragment) {
                injectNightlyInventorySecondPassTabsFragment(nightlyInventorySecondPassTabsFragment);
            }

            @Override
            public void inject(NightlyInventorySecondPassToRecountTabFragment nightlyInventorySecondPassToRecountTabFragment) {
                injectNightlyInventorySecondPassToRecountTabFragment(nightlyInventorySecondPassToRecountTabFragment);
            }

            @Override
            public void inject(NightlyInventorySecondPassRecountedTabFragment nightlyInventorySecondPassRecountedTabFragment) {
                injectNightlyInventorySecondPassRecountedTabFragment(nightlyInventorySecondPassRecountedTabFragment);
            }

            @Override
            public void inject(NightlyInventoryNotInventoriedFragment nightlyInventoryNotInventoriedFragment) {
                injectNightlyInventoryNotInventoriedFragment(nightlyInventoryNotInventoriedFragment);
            }

            @Override
            public void inject(NightlyInventoryDiscrepanciesFragment nightlyInventoryDiscrepanciesFragment) {
                injectNightlyInventoryDiscrepanciesFragment(nightlyInventoryDiscrepanciesFragment);
            }

            @Override
            public void inject(NightlyInventoryDiscrepanciesActivity nightlyInventoryDiscrepanciesActivity) {
                injectNightlyInventoryDiscrepanciesActivity(nightlyInventoryDiscrepanciesActivity);
            }

            /**
             * initialize(module) runs before the constructor returns, so every provider field is
             * set before any inject method can be reached. Bindings from the module are taken once
             * here, so swapping the module afterwards has no effect.
             */
            private NightlyInventoryDiscrepanciesActivityComponentImpl(
                    NightlyInventoryDiscrepanciesActivityModule module) {
                initialize(module);
            }
        }
    }
}
