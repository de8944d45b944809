package ru.calvotor.darkstore.app.di.component;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import dagger.internal.MapBuilder;
import java.util.Map;
import javax.inject.Provider;
import ru.calvotor.darkstore.app.di.module.DataSourceModule;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideOrderDataSourceFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideOrderLocalRepositoryFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideOrderTaskDaoFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideOrderTaskDataBaseFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvidePartnerDaoFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvidePartnerDataBaseFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideProfileDaoFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideProfileDatabaseFactory;
import ru.calvotor.darkstore.app.di.module.DataSourceModule_ProvideProfilesRepositoryFactory;
import ru.calvotor.darkstore.app.presentation.viewmodel.AlarmViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.ForcedReactUpdateViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginCodeViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.LoginViewModel;
import ru.calvotor.darkstore.app.presentation.viewmodel.RNAppInfoViewModel;
import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.coredi.factory.ViewModelFactory;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.AdminAssignmentViewModel;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.CreateAssignmentViewModel;
import ru.calvotor.darkstore.featureassignment.presentation.viewmodel.ResponsibleAssignmentViewModel;
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;
import ru.calvotor.darkstore.featureorder.data.source.OrderLocalRepository;
import ru.calvotor.darkstore.featureorder.data.source.OrderTaskDao;
import ru.calvotor.darkstore.featureorder.data.source.OrderTaskDataBase;
import ru.calvotor.darkstore.featureorder.data.source.PartnerDao;
import ru.calvotor.darkstore.featureorder.data.source.PartnerDataBase;
import ru.calvotor.darkstore.featureorder.data.source.mapper.PartnerDtoAdapter;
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
import ru.calvotor.darkstore.featureprofiles.data.mapper.ProfilesDtoMapper;
import ru.calvotor.darkstore.featureprofiles.data.source.local.ProfileDao;
import ru.calvotor.darkstore.featureprofiles.data.source.local.ProfileDatabase;
import ru.calvotor.darkstore.featureprofiles.data.source.local.ProfilesLocalDataSource;
import ru.calvotor.darkstore.featureprofiles.data.source.remote.ProfilesRemoteDataSource;
import ru.calvotor.darkstore.featureprofiles.domain.interfaces.ProfilesRepository;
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
 * App-level component; its user-scoped bindings live in the inner UserComponentImpl, which reads
 * app-wide dependencies through static accessors taking this instance.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * A non-static inner class, so every method here can pass DaggerAppComponent.this to reach the
   * app context, the preferences provider and the remote APIs.
   */
  private final class UserComponentImpl implements UserComponent {
    /**
     * Each user component gets its own module instance, so anything the module keeps lives only as
     * long as this component.
     */
    private final DataSourceModule dataSourceModule = new DataSourceModule();

    /**
     * One provider per view model class; each is read only when the view model map is built or
     * through the static accessors below.
     */
    private Provider pickingTaskViewModelProvider;

    private Provider deliveryTaskViewModelProvider;

    private Provider unpackTaskViewModelProvider;

    private Provider adminTaskViewModelProvider;

    private Provider userShiftViewModelProvider;

    private Provider transportListViewModelProvider;

    private Provider roleViewModelProvider;

    private Provider phoneReplacementViewModelProvider;

    private Provider phoneSettingsViewModelProvider;

    private Provider notificationSettingsViewModelProvider;

    private Provider warehouseListViewModelProvider;

    private Provider hubPickingViewModelProvider;

    private Provider packagePickingTaskViewModelProvider;

    private Provider packageUnpackTaskViewModelProvider;

    private Provider shippingTaskViewModelProvider;

    private Provider writeOffTaskListViewModelProvider;

    private Provider writeOffTaskViewModelProvider;

    private Provider writeOffProductViewModelProvider;

    private Provider createAssignmentViewModelProvider;

    private Provider adminAssignmentViewModelProvider;

    private Provider responsibleAssignmentViewModelProvider;

    private Provider productSearchViewModelProvider;

    private Provider freeCouriersViewModelProvider;

    private Provider acceptanceTaskViewModelProvider;

    private Provider alarmViewModelProvider;

    private Provider rNAppInfoViewModelProvider;

    private Provider loginCodeViewModelProvider;

    private Provider loginViewModelProvider;

    private Provider pickingPackingViewModelProvider;

    private Provider forcedReactUpdateViewModelProvider;

    /**
     * Keys are view model classes, so a single class can have only one provider; adding a view
     * model means adding its field, its put call and raising the capacity below.
     */
    private Map<Class<? extends ViewModel>, Provider> getMapOfClassOfAndProviderOfViewModel(
        ) {
      // The capacity of 30 matches the thirty put calls below. The cast through the raw Map
      // changes only the declared type, not the entries.
      return (Map<Class<? extends ViewModel>, Provider>) (Map)
          MapBuilder.newMapBuilder(30).put(PickingTaskViewModel.class, pickingTaskViewModelProvider)
          .put(DeliveryTaskViewModel.class, deliveryTaskViewModelProvider)
          .put(UnpackTaskViewModel.class, unpackTaskViewModelProvider).put(
              AdminTaskViewModel.class, adminTaskViewModelProvider).put(UserShiftViewModel.class,
              userShiftViewModelProvider).put(TransportListViewModel.class,
              transportListViewModelProvider).put(RoleViewModel.class, roleViewModelProvider).put(
              PhoneReplacementViewModel.class, phoneReplacementViewModelProvider).put(
              PhoneSettingsViewModel.class, phoneSettingsViewModelProvider).put(
              NotificationSettingsViewModel.class, notificationSettingsViewModelProvider).put(
              WarehouseListViewModel.class, warehouseListViewModelProvider).put(
              HubPickingViewModel.class, hubPickingViewModelProvider).put(
              PackagePickingTaskViewModel.class, packagePickingTaskViewModelProvider).put(
              PackageUnpackTaskViewModel.class, packageUnpackTaskViewModelProvider).put(
              ShippingTaskViewModel.class, shippingTaskViewModelProvider).put(
              WriteOffTaskListViewModel.class, writeOffTaskListViewModelProvider).put(
              WriteOffTaskViewModel.class, writeOffTaskViewModelProvider).put(
              WriteOffProductViewModel.class, writeOffProductViewModelProvider).put(
              CreateAssignmentViewModel.class, createAssignmentViewModelProvider).put(
              AdminAssignmentViewModel.class, adminAssignmentViewModelProvider).put(
              ResponsibleAssignmentViewModel.class, responsibleAssignmentViewModelProvider).put(
              ProductSearchViewModel.class, productSearchViewModelProvider).put(
              FreeCouriersViewModel.class, freeCouriersViewModelProvider).put(
              AcceptanceTaskViewModel.class, acceptanceTaskViewModelProvider).put(
              AlarmViewModel.class, alarmViewModelProvider).put(RNAppInfoViewModel.class,
              rNAppInfoViewModelProvider).put(LoginCodeViewModel.class, loginCodeViewModelProvider).
          put(LoginViewModel.class, loginViewModelProvider).put(PickingPackingViewModel.class,
              pickingPackingViewModelProvider).put(ForcedReactUpdateViewModel.class,
              forcedReactUpdateViewModelProvider).build();
    }

    /**
     * Every call builds the whole chain again: consolidation API, local repository, assignment
     * repository and a new PartnerDtoAdapter. Nothing here keeps the result between calls.
     */
    private OrderDataSource getOrderDataSource() {
      // The assignment repository is requested here and again inside getOrderLocalRepository, so
      // one call to this method asks for it twice.
      return DataSourceModule_ProvideOrderDataSourceFactory.provideOrderDataSource(dataSourceModule, getConsolidationApiOf(DaggerAppComponent.this), getOrderLocalRepository(), getAssignmentRepository(), new PartnerDtoAdapter());
    }

    private OrderLocalRepository getOrderLocalRepository() {
      // The preferences provider's get() result is cast to PreferencesStorage, so the binding
      // behind that provider has to produce a PreferencesStorage or this throws
      // ClassCastException.
      return DataSourceModule_ProvideOrderLocalRepositoryFactory.provideOrderLocalRepository(dataSourceModule, getOrderTaskDao(), getPartnerDao(), getAssignmentRepository(), (PreferencesStorage) getPreferencesProvider(DaggerAppComponent.this).get());
    }

    private OrderTaskDao getOrderTaskDao() {
      return DataSourceModule_ProvideOrderTaskDaoFactory.provideOrderTaskDao(dataSourceModule, getOrderTaskDataBase());
    }

    private OrderTaskDataBase getOrderTaskDataBase() {
      // The order task, partner and profile databases are each built from the same app context
      // taken from the outer component.
      return DataSourceModule_ProvideOrderTaskDataBaseFactory.provideOrderTaskDataBase(dataSourceModule, (Context) getAppContextProvider(DaggerAppComponent.this).get());
    }

    private PartnerDao getPartnerDao() {
      return DataSourceModule_ProvidePartnerDaoFactory.providePartnerDao(dataSourceModule, getPartnerDataBase());
    }

    private PartnerDataBase getPartnerDataBase() {
      // Partner data is stored in its own database, separate from the order task database, though
      // both feed the order local repository.
      return DataSourceModule_ProvidePartnerDataBaseFactory.providePartnerDataBase(dataSourceModule, (Context) getAppContextProvider(DaggerAppComponent.this).get());
    }

    private ProfileDao getProfileDao() {
      return DataSourceModule_ProvideProfileDaoFactory.provideProfileDao(dataSourceModule, getProfileDatabase());
    }

    private ProfileDatabase getProfileDatabase() {
      return DataSourceModule_ProvideProfileDatabaseFactory.provideProfileDatabase(dataSourceModule, (Context) getAppContextProvider(DaggerAppComponent.this).get());
    }

    /**
     * A new local data source wraps a freshly obtained ProfileDao on every call.
     */
    private ProfilesLocalDataSource getProfilesLocalDataSource() {
      return new ProfilesLocalDataSource(getProfileDao());
    }

    private ProfilesRemoteDataSource getProfilesRemoteDataSource() {
      // The profiles API comes from the outer component, so every remote data source made here
      // uses the app-level API binding.
      return new ProfilesRemoteDataSource(getProfilesApiOf(DaggerAppComponent.this));
    }

    private ProfilesRepository getProfilesRepository() {
      // The remote source, the local source and the mapper are all built again for each
      // repository; the module decides how they are combined.
      return DataSourceModule_ProvideProfilesRepositoryFactory.provideProfilesRepository(dataSourceModule, getProfilesRemoteDataSource(), getProfilesLocalDataSource(), new ProfilesDtoMapper());
    }

    private ViewModelFactory getViewModelFactory() {
      // Each call builds the map again and wraps it in a new factory. The factory can only create
      // view model classes that appear as keys in that map.
      return new ViewModelFactory(getMapOfClassOfAndProviderOfViewModel());
    }

    // Static accessors that expose the view model providers to the outer component.
    static Provider forcedReactUpdateViewModelProviderOf(UserComponentImpl impl) {
      return impl.forcedReactUpdateViewModelProvider;
    }

    static Provider userShiftViewModelProviderOf(UserComponentImpl impl) {
      return impl.userShiftViewModelProvider;
    }

    static Provider freeCouriersViewModelProviderOf(UserComponentImpl impl) {
      return impl.freeCouriersViewModelProvider;
    }

    static Provider warehouseListViewModelProviderOf(UserComponentImpl impl) {
      return impl.warehouseListViewModelProvider;
    }
  }
}
