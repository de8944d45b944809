/*
 * Wires the app's data layer for Dagger. It opens a separate Room database file per feature, takes
 * DAOs from those databases, and wraps DAOs, API interfaces and mappers into local and remote data
 * sources. Those sources feed repositories bound to domain interfaces, so a request goes from a
 * repository to its remote source and, where one is wired, to a DAO-backed local source. Most
 * providers are @Singleton, so one database, DAO or repository is shared by every consumer in the
 * scoped component, while unscoped providers build a new object on each injection.
 * ProfilesRepository and ProductRepository are injected into many other feature repositories, and
 * Dagger picks the call order from parameter types, not from the order of functions here.
 */
package ru.calvotor.darkstore.app.di.module

import android.content.Context

import androidx.room.Room

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.common.interfaces.location.LocationHelper
import ru.calvotor.darkstore.featureassignment.data.mapper.AssignmentDtoMapper
import ru.calvotor.darkstore.featureassignment.data.repo.AssignmentRepositoryImpl
import ru.calvotor.darkstore.featureassignment.data.source.local.AssignmentActionTypesDao
import ru.calvotor.darkstore.featureassignment.data.source.local.AssignmentDataBase
import ru.calvotor.darkstore.featureassignment.data.source.local.AssignmentLocalDataSource
import ru.calvotor.darkstore.featureassignment.data.source.remote.AssignmentRemoteDataSource
import ru.calvotor.darkstore.featureassignment.domain.interfaces.AssignmentRepository
import ru.calvotor.darkstore.featureemployees.data.mapper.EmployeesDtoMapper
import ru.calvotor.darkstore.featureemployees.data.repo.EmployeesRepositoryImpl
import ru.calvotor.darkstore.featureemployees.data.source.EmployeesRemoteDataSource
import ru.calvotor.darkstore.featureemployees.domain.interfaces.EmployeesRepository
import ru.calvotor.darkstore.featureinventory.data.source.InventoryDtoMapper
import ru.calvotor.darkstore.featureinventory.data.source.InventoryRemoteDataSource
import ru.calvotor.darkstore.featureinventory.data.source.InventoryRepositoryImpl
import ru.calvotor.darkstore.featureinventory.domain.repository.InventoryRepository
import ru.calvotor.darkstore.featurenightlyinventory.data.source.local.NightInventoryLocalDataSource
import ru.calvotor.darkstore.featurenightlyinventory.data.source.local.NightlyInventoryDatabase
import ru.calvotor.darkstore.featurenightlyinventory.data.source.local.NightlyInventoryTaskDao
import ru.calvotor.darkstore.featurenightlyinventory.data.source.remote.NightlyInventoryApi
import ru.calvotor.darkstore.featurenightlyinventory.data.source.remote.NightlyInventoryRemoteDataSource
import ru.calvotor.darkstore.featurenightlyinventory.data.source.remote.NightlyInventoryRepositoryImpl
import ru.calvotor.darkstore.featurenightlyinventory.domain.repository.NightlyInventoryRepository
import ru.calvotor.darkstore.featureorder.TaskLocalRepositoryImpl
import ru.calvotor.darkstore.featureorder.data.ConsolidationApi
import ru.calvotor.darkstore.featureorder.data.source.LocationRepositoryImpl
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.data.source.OrderLocalRepository
import ru.calvotor.darkstore.featureorder.data.source.OrderRemoteRepository
import ru.calvotor.darkstore.featureorder.data.source.OrderTaskDao
import ru.calvotor.darkstore.featureorder.data.source.OrderTaskDataBase
import ru.calvotor.darkstore.featureorder.data.source.PartnerDao
import ru.calvotor.darkstore.featureorder.data.source.PartnerDataBase
import ru.calvotor.darkstore.featureorder.data.source.PickingConsolidationDao
import ru.calvotor.darkstore.featureorder.data.source.PickingConsolidationLocalRepository
import ru.calvotor.darkstore.featureorder.data.source.db.DeliveryLocationDataBase
import ru.calvotor.darkstore.featureorder.data.source.db.dao.DeliveryLocationDao
import ru.calvotor.darkstore.featureorder.data.source.mapper.LocationDetailsMapper
import ru.calvotor.darkstore.featureorder.data.source.mapper.PartnerDtoAdapter
import ru.calvotor.darkstore.featureorder.domain.repository.LocationRepository
import ru.calvotor.darkstore.featureorder.domain.repository.TaskLocalRepository
import ru.calvotor.darkstore.featureparcelplacement.data.source.ParcelPlacementRepositoryImpl
import ru.calvotor.darkstore.featureparcelplacement.data.source.local.ParcelPlacementDatabase
import ru.calvotor.darkstore.featureparcelplacement.data.source.local.ParcelPlacementLocalDataSource
import ru.calvotor.darkstore.featureparcelplacement.data.source.local.ParcelPlacementTaskDao
import ru.calvotor.darkstore.featureparcelplacement.data.source.remote.ParcelPlacementRemoteDataSource
import ru.calvotor.darkstore.featureparcelplacement.domain.repository.ParcelPlacementRepository
import ru.calvotor.darkstore.featureproducts.data.ProductApi
import ru.calvotor.darkstore.featureproducts.data.source.ProductDao
import ru.calvotor.darkstore.featureproducts.data.source.ProductDataBase
import ru.calvotor.darkstore.featureproducts.data.source.ProductDtoMapper
import ru.calvotor.darkstore.featureproducts.data.source.ProductLocalDataSource
import ru.calvotor.darkstore.featureproducts.data.source.ProductRemoteDataSource
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepositoryImpl
import ru.calvotor.darkstore.featureprofiles.data.mapper.ProfilesDtoMapper
import ru.calvotor.darkstore.featureprofiles.data.repo.ProfilesRepositoryImpl
import ru.calvotor.darkstore.featureprofiles.data.source.local.ProfileDao
import ru.calvotor.darkstore.featureprofiles.data.source.local.ProfileDatabase
import ru.calvotor.darkstore.featureprofiles.data.source.local.ProfilesLocalDataSource
import ru.calvotor.darkstore.featureprofiles.data.source.remote.ProfilesRemoteDataSource
import ru.calvotor.darkstore.featureprofiles.domain.interfaces.ProfilesRepository
import ru.calvotor.darkstore.featuresettings.domain.DarkstoreSettingsRepository
import ru.calvotor.darkstore.featureshift.data.ShiftApi
import ru.calvotor.darkstore.featureshift.data.repository.ShiftRemoteRepository
import ru.calvotor.darkstore.featureshift.data.source.ShiftDataSource
import ru.calvotor.darkstore.featureshipment.data.source.ShipmentDtoMapper
import ru.calvotor.darkstore.featureshipment.data.source.ShipmentRemoteDataSource
import ru.calvotor.darkstore.featureshipment.data.source.ShipmentRepositoryImpl
import ru.calvotor.darkstore.featureshipment.domain.repository.ShipmentRepository
import ru.calvotor.darkstore.featuresupply.data.SupplyPackageRepositoryImpl
import ru.calvotor.darkstore.featuresupply.data.SupplyProductsRepositoryImpl
import ru.calvotor.darkstore.featuresupply.data.source.local.SupplyPackageDatabase
import ru.calvotor.darkstore.featuresupply.data.source.local.SupplyPackageLocalDataSource
import ru.calvotor.darkstore.featuresupply.data.source.local.SupplyPackageTaskEntityDao
import ru.calvotor.darkstore.featuresupply.data.source.remote.ImagesApi
import ru.calvotor.darkstore.featuresupply.data.source.remote.ImagesRemoteDataSource
import ru.calvotor.darkstore.featuresupply.data.source.remote.ImagesRepositoryImpl
import ru.calvotor.darkstore.featuresupply.data.source.remote.SupplyPackageApi
import ru.calvotor.darkstore.featuresupply.data.source.remote.SupplyPackageRemoteDataSource
import ru.calvotor.darkstore.featuresupply.data.source.remote.SupplyProductsApi
import ru.calvotor.darkstore.featuresupply.data.source.remote.SupplyProductsRemoteDataSource
import ru.calvotor.darkstore.featuresupply.domain.ImagesRepository
import ru.calvotor.darkstore.featuresupply.domain.SupplyPackageRepository
import ru.calvotor.darkstore.featuresupply.domain.SupplyProductsRepository
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyApi
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyRemoteRepository
import ru.calvotor.darkstore.featuresupplydefects.data.source.DictionariesDefectRepositoryImpl
import ru.calvotor.darkstore.featuresupplydefects.data.source.SupplyDefectRepositoryImpl
import ru.calvotor.darkstore.featuresupplydefects.data.source.local.DefectCategoriesDao
import ru.calvotor.darkstore.featuresupplydefects.data.source.local.DictionariesDatabase
import ru.calvotor.darkstore.featuresupplydefects.data.source.local.DictionariesLocalDataSource
import ru.calvotor.darkstore.featuresupplydefects.data.source.local.SupplyDefectDatabase
import ru.calvotor.darkstore.featuresupplydefects.data.source.local.SupplyDefectLocalDataSource
import ru.calvotor.darkstore.featuresupplydefects.data.source.local.SupplyDefectTaskDao
import ru.calvotor.darkstore.featuresupplydefects.data.source.remote.DictionariesApi
import ru.calvotor.darkstore.featuresupplydefects.data.source.remote.DictionariesRemoteDataSource
import ru.calvotor.darkstore.featuresupplydefects.data.source.remote.SupplyDefectApi
import ru.calvotor.darkstore.featuresupplydefects.data.source.remote.SupplyDefectRemoteDataSource
import ru.calvotor.darkstore.featuresupplydefects.domain.repository.DictionariesDefectRepository
import ru.calvotor.darkstore.featuresupplydefects.domain.repository.SupplyDefectRepository
import ru.calvotor.darkstore.featuresupplyrollcage.data.SupplyRollCageRepositoryImpl
import ru.calvotor.darkstore.featuresupplyrollcage.data.source.local.SupplyRollCageDatabase
import ru.calvotor.darkstore.featuresupplyrollcage.data.source.local.SupplyRollCageLocalDataSource
import ru.calvotor.darkstore.featuresupplyrollcage.data.source.local.SupplyRollCageTaskDao
import ru.calvotor.darkstore.featuresupplyrollcage.data.source.remote.SupplyRollCageApi
import ru.calvotor.darkstore.featuresupplyrollcage.data.source.remote.SupplyRollCageRemoteDataSource
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository
import ru.calvotor.darkstore.featuresurvey.data.SurveyRepositoryImpl
import ru.calvotor.darkstore.featuresurvey.data.mapper.CountersMapper
import ru.calvotor.darkstore.featuresurvey.data.mapper.SurveyMapper
import ru.calvotor.darkstore.featuresurvey.data.source.local.SurveyLocalDataSource
import ru.calvotor.darkstore.featuresurvey.data.source.local.SurveyTaskDao
import ru.calvotor.darkstore.featuresurvey.data.source.local.SurveyTaskDatabase
import ru.calvotor.darkstore.featuresurvey.data.source.remote.SurveyApi
import ru.calvotor.darkstore.featuresurvey.data.source.remote.SurveyRemoteDataSource
import ru.calvotor.darkstore.featuresurvey.domain.repository.SurveyRepository
import ru.calvotor.darkstore.featurewarehouses.data.source.WarehouseRepository
import ru.calvotor.darkstore.featurewriteoff.data.WriteOffApi
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffDataBase
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffDtoMapper
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffLocalDataSource
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffReasonsByTypeDao
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffReasonsDao
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRemoteDataSource
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepositoryImpl
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffTaskDao

/**
 * Dagger calls these providers itself and looks up each parameter by its type. A dependency cycle
 * fails the Dagger build unless it is broken with Provider or Lazy. So a repository taken as a
 * parameter here (ProfilesRepository, ProductRepository, AssignmentRepository,
 * WarehouseRepository) must not depend, directly or through its sources, on a repository that
 * consumes it.
 */
@Module
class DataSourceModule {

    // region FeatureProfiles

    @Provides
    @Singleton
    fun provideProfileDatabase(
        @ApplicationContext appContext: Context,
    ): ProfileDatabase {
        // Opens the profiles database in the file "profiles-db". fallbackToDestructiveMigration
        // makes Room drop and recreate all tables when the schema version changes and no Migration
        // is registered. For example, going from version 2 to 3 with no Migration(2, 3) wipes
        // stored profiles instead of throwing. The application context keeps the database tied to
        // the process rather than an Activity, and Room opens the file on the first query, not in
        // build().
        return Room.databaseBuilder(
            appContext,
            ProfileDatabase::class.java,
            "profiles-db",
        ).fallbackToDestructiveMigration().build()
    }

    /**
     * The DAO is only taken from the singleton database, so every ProfileDao consumer works on the
     * same open database instance.
     */
    @Provides
    @Singleton
    fun provideProfileDao(dataBase: ProfileDatabase): ProfileDao {
        return dataBase.profileDao()
    }

    /**
     * Binds the domain interface to ProfilesRepositoryImpl with named arguments, so renaming that
     * constructor's parameters needs matching edits here. As a singleton, this one instance is
     * what the Assignment, Employees, Shipment, SupplyPackage, SupplyRollCage, SupplyDefect,
     * Inventory, ParcelPlacement, WriteOff, NightlyInventory and Survey repositories receive.
     */
    @Provides
    @Singleton
    fun provideProfilesRepository(
        remoteDataSource: ProfilesRemoteDataSource,
        localDataSource: ProfilesLocalDataSource,
        dtoMapper: ProfilesDtoMapper,
    ): ProfilesRepository {
        return ProfilesRepositoryImpl(
            profilesRemoteDataSource = remoteDataSource,
            profilesLocalDataSource = localDataSource,
            profilesDtoMapper = dtoMapper,
        )
    }

    // endregion

    // region FeatureAssignment

    @Provides
    @Singleton
    fun provideAssignmentDataBase(
        @ApplicationContext appContext: Context,
    ): AssignmentDataBase {
        // Uses its own file, "feature-assignment-db". Each builder in this module has a distinct
        // name; two builders with one name would open the same file under two schemas. The
        // destructive fallback clears cached assignment data on any unmigrated version change.
        return Room.databaseBuilder(
            appContext,
            AssignmentDataBase::class.java,
            "feature-assignment-db",
        ).fallbackToDestructiveMigration().build()
    }

    /**
     * Dagger binds by the return type AssignmentActionTypesDao; the function name plays no part in
     * resolution and can differ from the DAO's name.
     */
    @Provides
    @Singleton
    fun provideAssignmentTaskTypesDao(dataBase: AssignmentDataBase): AssignmentActionTypesDao {
        return dataBase.assignmentTaskTypesDao()
    }

    /**
     * Besides its own sources, AssignmentRepositoryImpl receives the shared ProfilesRepository.
     * AssignmentRepository is itself injected into OrderLocalRepository and OrderRemoteRepository,
     * so the order classes reach profiles through it.
     */
    @Provides
    @Singleton
    fun provideAssignmentRepository(
        remoteDataSource: AssignmentRemoteDataSource,
        localDataSource: AssignmentLocalDataSource,
        dtoMapper: AssignmentDtoMapper,
        profilesRepository: ProfilesRepository,
    ): AssignmentRepository {
        return AssignmentRepositoryImpl(
            remoteDataSource = remoteDataSource,
            localDataSource = localDataSource,
            dtoMapper = dtoMapper,
            profilesRepository = profilesRepository,
        )
    }

    // endregion

    // region FeatureEmployees

    @Provides
    @Singleton
    fun provideEmployeesRepository(
        remoteDataSource: EmployeesRemoteDataSource,
        dtoMapper: EmployeesDtoMapper,
        profilesRepository: ProfilesRepository,
    ): EmployeesRepository {
        // The employees repository receives only a remote source, its mapper and the shared
        // ProfilesRepository; no Room database is opened for this feature in this module.
        return EmployeesRepositoryImpl(
            remoteDataSource = remoteDataSource,
            dtoMapper = dtoMapper,
            profilesRepository = profilesRepository,
        )
    }

    // endregion

    // region FeatureShift

    @Provides
    @Singleton
    fun provideShiftSource(
        api: ShiftApi,
        settingsRepository: DarkstoreSettingsRepository,
    ): ShiftDataSource {
        // ShiftDataSource is bound to ShiftRemoteRepository, built over ShiftApi and
        // DarkstoreSettingsRepository. The constructor parameter is spelled settingsRepo, so a
        // named argument must use that name.
        return ShiftRemoteRepository(
            api = api,
            settingsRepo = settingsRepository,
        )
    }

    // endregion

    // region FeatureProduct

    @Provides
    @Singleton
    fun provideProductRemoteDataSource(
        api: ProductApi,
    ): ProductRemoteDataSource {
        // Builds one ProductRemoteDataSource over ProductApi, which is then shared by
        // ProductRepositoryImpl below.
        return ProductRemoteDataSource(
            api = api,
        )
    }

    @Provides
    @Singleton
    fun provideProductDataBase(
        @ApplicationContext appContext: Context,
    ): ProductDataBase {
        // "product-db" backs ProductLocalDataSource through ProductDao. The destructive fallback
        // empties it whenever the schema version changes without a migration.
        return Room.databaseBuilder(
            appContext,
            ProductDataBase::class.java,
            "product-db",
        ).fallbackToDestructiveMigration().build()
    }

    /**
     * A singleton DAO taken from the singleton product database, so every product query shares one
     * database instance.
     */
    @Provides
    @Singleton
    fun provideProductDao(dataBase: ProductDataBase): ProductDao {
        return dataBase.productDao()
    }

    @Singleton
    @Provides
    fun provideProductLocalDataSource(
        dao: ProductDao,
    ): ProductLocalDataSource {
        // The DAO is passed by position, so its place must match ProductLocalDataSource's
        // constructor.
        return ProductLocalDataSource(dao)
    }

    @Provides
    @Singleton
    fun provideProductRepository(
        remoteDataSource: ProductRemoteDataSource,
        localDataSource: ProductLocalDataSource,
    ): ProductRepository {
        // ProductDtoMapper is passed as a value without parentheses, so one shared object is used
        // instead of a new mapper. The Shipment, Inventory and WriteOff providers instead
        // construct their mappers with (). The resulting ProductRepository is injected into the
        // Shipment, legacy Supply, SupplyPackage, SupplyRollCage, SupplyDefect, Inventory and
        // WriteOff wiring.
        return ProductRepositoryImpl(
            remoteDataSource = remoteDataSource,
            localDataSource = localDataSource,
            dtoMapper = ProductDtoMapper,
        )
    }

    // endregion

    // region FeatureOrder

    @Provides
    @Singleton
    @JvmName("providePartnerDataBase")
    internal fun providePartnerDataBase(
        @ApplicationContext appContext: Context,
    ): PartnerDataBase {
        // allowMainThreadQueries lets this database run queries on the main thread, where Room
        // otherwise throws IllegalStateException; no other builder in this module sets it. The
        // provider is internal, and Kotlin mangles internal function names in bytecode. @JvmName
        // pins the JVM name that Dagger's generated Java code calls.
        return Room.databaseBuilder(
            appContext,
            PartnerDataBase::class.java,
            "partner-db",
        ).allowMainThreadQueries().fallbackToDestructiveMigration().build()
    }

    /**
     * PartnerDao comes from the partner database above, so its queries may also run on the main
     * thread.
     */
    @Provides
    @Singleton
    @JvmName("providePartnerDao")
    internal fun providePartnerDao(dataBase: PartnerDataBase): PartnerDao {
        return dataBase.getPartnerDao()
    }

    /**
     * Order tasks live in "ordertask-response-db", apart from partners in "partner-db".
     * OrderLocalRepository therefore spans two database files, and a Room transaction on one does
     * not cover the other.
     */
    @Provides
    @Singleton
    @JvmName("provideOrderTaskDataBase")
    internal fun provideOrderTaskDataBase(
        @ApplicationContext appContext: Context,
    ): OrderTaskDataBase {
        return Room.databaseBuilder(
            appContext,
            OrderTaskDataBase::class.java,
            "ordertask-response-db",
        ).fallbackToDestructiveMigration().build()
    }

    /**
     * One of two DAOs drawn from OrderTaskDataBase; provideOrderHubPickingDao takes
     * PickingConsolidationDao from the same singleton. Both DAOs share one database instance and
     * file.
     */
    @Provides
    @Singleton
    @JvmName("provideOrderTaskDao")
    internal fun provideOrderTaskDao(dataBase: OrderTaskDataBase): OrderTaskDao {
        return dataBase.orderTaskDao()
    }

    /**
     * Unscoped: each injection builds a new OrderLocalRepository, although its DAOs and
     * AssignmentRepository are singletons. Only what passes through the DAOs or PreferencesStorage
     * is shared between instances; any in-memory fields of OrderLocalRepository are not.
     */
    @Provides
    fun provideOrderLocalRepository(
        orderTaskDao: OrderTaskDao,
        partnerDao: PartnerDao,
        assignmentsRepo: AssignmentRepository,
        preferences: PreferencesStorage,
    ): OrderLocalRepository {
        return OrderLocalRepository(orderTaskDao, partnerDao, assignmentsRepo, preferences)
    }

    /**
     * Also unscoped, and it takes OrderLocalRepository as its cache. So two injections of
     * OrderDataSource give two OrderRemoteRepository objects, each with its own
     * OrderLocalRepository, both backed by the same OrderTaskDao and PartnerDao. Arguments are
     * positional and must follow the constructor's order.
     */
    @Provides
    fun provideOrderDataSource(
        api: ConsolidationApi,
        cache: OrderLocalRepository,
        assignmentsRepo: AssignmentRepository,
        partnerDtoAdapter: PartnerDtoAdapter,
    ): OrderDataSource {
        return OrderRemoteRepository(api, cache, assignmentsRepo, partnerDtoAdapter)
    }

    /**
     * A singleton over the PickingConsolidationDao from OrderTaskDataBase, so it reads and writes
     * the same file as OrderTaskDao.
     */
    @Provides
    @Singleton
    fun providePickingConsolidationLocalRepository(
        pickingConsolidationDao: PickingConsolidationDao,
    ): PickingConsolidationLocalRepository {
        return PickingConsolidationLocalRepository(pickingConsolidationDao)
    }

    @Provides
    @Singleton
    fun provideDeliveryLocationDataBase(
        @ApplicationContext appContext: Context,
    ): DeliveryLocationDataBase {
        // Delivery locations get their own "delivery-location-db"; the same destructive fallback
        // applies.
        return Room.databaseBuilder(
            appContext,
            DeliveryLocationDataBase::class.java,
            "delivery-location-db",
        ).fallbackToDestructiveMigration().build()
    }

    /**
     * Bound by the return type DeliveryLocationDao; the accessor name is whatever the database
     * declares.
     */
    @Provides
    @Singleton
    fun provideLocationDeliveryDao(dataBase: DeliveryLocationDataBase): DeliveryLocationDao {
        return dataBase.deliveryLocationDaoDao()
    }

    @Provides
    @Singleton
    @JvmName("provideOrderHubPickingDao")
    internal fun provideOrderHubPickingDao(dataBase: OrderTaskDataBase): PickingConsolidationDao {
        return dataBase.pickingConsolidationDao()
    }

    /**
     * TaskLocalRepository is backed only by PreferencesStorage, with no Room database.
     */
    @Provides
    @Singleton
    fun provideTaskLocalRepository(prefStorage: PreferencesStorage): TaskLocalRepository {
        return TaskLocalRepositoryImpl(prefStorage)
    }

    /**
     * Unscoped no-argument provider, so each LocationRepository built below gets a fresh
     * LocationDetailsMapper.
     */
    @Provides
    fun provideLocationMapper(): LocationDetailsMapper {
        return LocationDetailsMapper()
    }

    /**
     * Unscoped, so it is rebuilt on every injection. It combines ConsolidationApi (the same API
     * type OrderRemoteRepository uses), the delivery-location DAO, the mapper and LocationHelper.
     * The arguments are positional and must follow LocationRepositoryImpl's constructor order.
     */
    @Provides
    fun provideLocationRepository(
        api: ConsolidationApi,
        dao: DeliveryLocationDao,
        mapper: LocationDetailsMapper,
        locationHelper: LocationHelper,
    ): LocationRepository {
        return LocationRepositoryImpl(api, dao, mapper, locationHelper)
    }

    // endregion

    // region FeatureShipment

    @Provides
    @Singleton
    fun provideShipmentRepository(
        remoteDataSource: ShipmentRemoteDataSource,
        warehouseRepository: WarehouseRepository,
        productRepository: ProductRepository,
        profilesRepository: ProfilesRepository,
    ): ShipmentRepository {
        // ShipmentDtoMapper is built inline rather than injected, so it cannot be swapped through
        // the graph. Because the repository is a singleton, one mapper lives as long as it does.
        // This is the only provider here that takes WarehouseRepository.
        return ShipmentRepositoryImpl(
            remoteDataSource = remoteDataSource,
            warehouseRepository = warehouseRepository,
            productRepository = productRepository,
            profilesRepository = profilesRepository,
            dtoMapper = ShipmentDtoMapper(),
        )
    }

    // endregion

    // region FeatureSupply

    @Provides
    @Singleton
    fun provideSupplyProductRepository(
        remoteDataSource: SupplyProductsRemoteDataSource,
    ): SupplyProductsRepository {
        // Declared before the remote source it needs; Dagger runs
        // provideSupplyProductRemoteDataSource first whatever the order in the class.
        return SupplyProductsRepositoryImpl(remoteDataSource)
    }

    @Provides
    @Singleton
    fun provideSupplyProductRemoteDataSource(
        api: SupplyProductsApi,
    ): SupplyProductsRemoteDataSource {
        // Builds one SupplyProductsRemoteDataSource over SupplyProductsApi, shared through the
        // singleton repository above.
        return SupplyProductsRemoteDataSource(api)
    }

    @Provides
    @Singleton
    fun provideSupplyDataSource(
        api: SupplyApi,
        productRepository: ProductRepository,
    ): SupplyDataSource {
        // The legacy supply path binds SupplyDataSource to SupplyRemoteRepository over SupplyApi
        // and the shared ProductRepository, positionally.
        return SupplyRemoteRepository(api, productRepository)
    }

    @Provides
    @Singleton
    fun provideSupplyPackageDatabase(
        @ApplicationContext appContext: Context,
    ): SupplyPackageDatabase {
        // Supply package tasks are kept in "supply-package-task-response-db"; an unmigrated
        // version change drops them.
        return Room.databaseBuilder(
            appContext,
            SupplyPackageDatabase::class.java,
            "supply-package-task-response-db",
        ).fallbackToDestructiveMigration().build()
    }

    /**
     * A singleton DAO from the singleton package database, used only by the local source below.
     */
    @Provides
    @Singleton
    fun provideSupplyPackageTaskDao(dataBase: SupplyPackageDatabase): SupplyPackageTaskEntityDao {
        return dataBase.supplyPackageTaskDao()
    }

    /**
     * A singleton local source, so every SupplyPackageRepository path writes through one object.
     */
    @Provides
    @Singleton
    fun provideSupplyPackageLocalDataSource(
        supplyPackageTaskEntityDao: SupplyPackageTaskEntityDao,
    ): SupplyPackageLocalDataSource {
        return SupplyPackageLocalDataSource(supplyPackageTaskEntityDao)
    }

    @Provides
    @Singleton
    @JvmName("provideSupplyPackageRemoteDataSource")
    internal fun provideSupplyPackageRemoteDataSource(api: SupplyPackageApi): SupplyPackageRemoteDataSource {
        return SupplyPackageRemoteDataSource(api)
    }

    /**
     * SupplyPackageRepositoryImpl combines its own remote and local sources with the shared
     * ProductRepository and ProfilesRepository.
     */
    @Provides
    @Singleton
    fun provideSupplyPackageRepository(
        remoteDataSource: SupplyPackageRemoteDataSource,
        localDataSource: SupplyPackageLocalDataSource,
        productRepository: ProductRepository,
        profilesRepository: ProfilesRepository,
    ): SupplyPackageRepository {
        return SupplyPackageRepositoryImpl(
            remoteDataSource = remoteDataSource,
            localDataSource = localDataSource,
            productRepository = productRepository,
            profilesRepository = profilesRepository,
        )
    }

    @Provides
    @Singleton
    fun provideSupplyRollCageDatabase(
        @ApplicationContext context: Context,
    ): SupplyRollCageDatabase {
        // Roll-cage tasks use "supply-roll-cage-task-database". The parameter is named context but
        // has the same @ApplicationContext qualifier as elsewhere.
        return Room.databaseBuilder(
            context,
            SupplyRollCageDatabase::class.java,
            "supply-roll-cage-task-database",
        ).fallbackToDestructiveMigration().build()
    }

    /**
     * A singleton DAO taken from the singleton roll-cage database.
     */
    @Provides
    @Singleton
    fun provideSupplyRollCageTaskDao(database: SupplyRollCageDatabase): SupplyRollCageTaskDao {
        return database.supplyRollCageTaskDao()
    }

    /**
     * One remote source over SupplyRollCageApi for the singleton repository below.
     */
    @Provides
    @Singleton
    fun provideSupplyRollCageRemoteDataSource(
        remoteApi: SupplyRollCageApi,
    ): SupplyRollCageRemoteDataSource {
        return SupplyRollCageRemoteDataSource(remoteApi)
    }

    /**
     * The constructor parameter for products is spelled productsRepository, so the named argument
     * must use that spelling.
     */
    @Provides
    @Singleton
    fun provideSupplyRollCageRepository(
        localDataSource: SupplyRollCageLocalDataSource,
        remoteDataSource: SupplyRollCageRemoteDataSource,
        profilesRepository: ProfilesRepository,
        productRepository: ProductRepository,
    ): SupplyRollCageRepository {
        return SupplyRollCageRepositoryImpl(
            localDataSource = localDataSource,
            remoteDataSource = remoteDataSource,
            profilesRepository = profilesRepository,
            productsRepository = productRepository,
        )
    }

    /**
     * Supply defect tasks and defect dictionaries live in two separate files. A destructive
     * migration of one leaves the other intact.
     */
    @Provides
    @Singleton
    @JvmName("provideSupplyDefectDatabase")
    internal fun provideSupplyDefectDatabase(
        @ApplicationContext context: Context,
    ): SupplyDefectDatabase {
        return Room.databaseBuilder(
            context,
            SupplyDefectDatabase::class.java,
            "supply-defect-task-database",
        ).fallbackToDestructiveMigration().build()
    }

    /**
     * A singleton DAO for defect tasks from SupplyDefectDatabase.
     */
    @Provides
    @Singleton
    @JvmName("provideSupplyDefectTaskDao")
    internal fun provideSupplyDefectTaskDao(database: SupplyDefectDatabase): SupplyDefectTaskDao {
        return database.supplyDefectTaskDao()
    }

    /**
     * DefectCategoriesDao comes from DictionariesDatabase, not SupplyDefectDatabase, even though
     * it sits among the supply defect providers.
     */
    @Provides
    @Singleton
    @JvmName("provideDefectCategoriesDao")
    internal fun provideDefectCategoriesDao(database: DictionariesDatabase): DefectCategoriesDao {
        return database.defectCategoriesDao()
    }

    /**
     * "dictionaries-database" holds the defect categories read through DefectCategoriesDao.
     */
    @Provides
    @Singleton
    @JvmName("provideDictionariesDatabase")
    internal fun provideDictionariesDatabase(
        @ApplicationContext context: Context,
    ): DictionariesDatabase {
        return Room.databaseBuilder(
            context,
            DictionariesDatabase::class.java,
            "dictionaries-database",
        ).fallbackToDestructiveMigration().build()
    }

    /**
     * A singleton that receives an unscoped DictionariesDefectRepository. It keeps the instance it
     * got at creation, while any other consumer of DictionariesDefectRepository gets a new one.
     */
    @Provides
    @Singleton
    fun provideSupplyDefectRepository(
        remoteDataSource: SupplyDefectRemoteDataSource,
        localDataSource: SupplyDefectLocalDataSource,
        dictionariesRepository: DictionariesDefectRepository,
        productRepository: ProductRepository,
        profilesRepository: ProfilesRepository,
    ): SupplyDefectRepository {
        return SupplyDefectRepositoryImpl(
            remoteDataSource = remoteDataSource,
            localDataSource = localDataSource,
            dictionariesRepository = dictionariesRepository,
            productRepository = productRepository,
            profilesRepository = profilesRepository,
        )
    }

    /**
     * Expression-bodied, so Dagger binds the inferred return type DictionariesLocalDataSource, and
     * changing the right-hand side changes the binding. Unscoped: each injection makes a new
     * source over the singleton DefectCategoriesDao.
     */
    @Provides
    @JvmName("provideDictionaryDefectReasonLocalDataSource")
    internal fun provideDictionaryDefectReasonLocalDataSource(
        defectCategoriesDao: DefectCategoriesDao,
    ) = DictionariesLocalDataSource(defectCategoriesDao)

    @Provides
    fun provideDictionaryDefectReasonRemoteDataSource(
        api: DictionariesApi,
    ) = DictionariesRemoteDataSource(api)

    /**
     * Unscoped: each injection builds a new DictionariesDefectRepositoryImpl with fresh local and
     * remote sources, which share only the underlying DAO.
     */
    @Provides
    @JvmName("provideDictionariesDefectReasonRepository")
    internal fun provideDictionariesDefectReasonRepository(
        remoteDataSource: DictionariesRemoteDataSource,
        localDataSource: DictionariesLocalDataSource,
    ): DictionariesDefectRepository {
        return DictionariesDefectRepositoryImpl(
            dictionariesRemoteDataSource = remoteDataSource,
            dictionariesLocalDataSource = localDataSource,
        )
    }

    /**
     * Unscoped: a new SupplyDefectLocalDataSource per injection, all over the singleton
     * SupplyDefectTaskDao.
     */
    @Provides
    fun provideSupplyDefectLocalDataSource(
        supplyDefectTaskDao: SupplyDefectTaskDao,
    ) = SupplyDefectLocalDataSource(supplyDefectTaskDao)

    /**
     * Unscoped remote source; the binding type is inferred from the constructor call.
     */
    @Provides
    fun provideSupplyDefectRemoteDataSource(
        api: SupplyDefectApi,
    ) = SupplyDefectRemoteDataSource(api)

    @Provides
    @JvmName("provideImagesRemoteDataSource")
    internal fun provideImagesRemoteDataSource(
        api: ImagesApi,
    ) = ImagesRemoteDataSource(api)

    /**
     * Unscoped: each consumer of ImagesRepository gets its own instance, each with a new remote
     * source.
     */
    @Provides
    @JvmName("provideImagesRepository")
    internal fun provideImagesRepository(
        remoteDataSource: ImagesRemoteDataSource,
    ): ImagesRepository {
        return ImagesRepositoryImpl(remoteDataSource)
    }

    // endregion

    // region FeatureInventory

    @Provides
    @Singleton
    fun provideInventoryRepository(
        remoteDataSource: InventoryRemoteDataSource,
        productRepository: ProductRepository,
        profilesRepository: ProfilesRepository,
    ): InventoryRepository {
        // InventoryDtoMapper is built inline per repository instance. Inventory receives no local
        // source, only the remote source plus the shared product and profile repositories.
        return InventoryRepositoryImpl(
            remoteDataSource = remoteDataSource,
            productRepository = productRepository,
            profilesRepository = profilesRepository,
            dtoMapper = InventoryDtoMapper(),
        )
    }

    // endregion

    // region FeatureParcelPlacement

    @Provides
    @Singleton
    @JvmName("provideParcelPlacementRepository")
    internal fun provideParcelPlacementRepository(
        localDataSource: ParcelPlacementLocalDataSource,
        remoteDataSource: ParcelPlacementRemoteDataSource,
        profilesRepository: ProfilesRepository,
    ): ParcelPlacementRepository {
        // Internal singleton with @JvmName. It joins the parcel placement local and remote sources
        // with the shared ProfilesRepository.
        return ParcelPlacementRepositoryImpl(
            localDataSource = localDataSource,
            remoteDataSource = remoteDataSource,
            profilesRepository = profilesRepository,
        )
    }

    /**
     * Declared before its database provider; Dagger resolves ParcelPlacementDatabase first
     * regardless.
     */
    @Provides
    @Singleton
    fun provideParcelPlacementTaskDao(
        database: ParcelPlacementDatabase,
    ): ParcelPlacementTaskDao {
        return database.parcelPlacementTaskDao()
    }

    @Provides
    @Singleton
    fun provideParcelPlacementDatabase(
        @ApplicationContext context: Context,
    ): ParcelPlacementDatabase {
        // Parcel placement tasks live in "parcel-placement-task-database" under the same
        // destructive fallback.
        return Room.databaseBuilder(
            context,
            ParcelPlacementDatabase::class.java,
            "parcel-placement-task-database",
        ).fallbackToDestructiveMigration().build()
    }

    // endregion

    // region FeatureWriteOff

    @Provides
    @Singleton
    fun provideWriteOffRepository(
        writeOffRemoteDataSource: WriteOffRemoteDataSource,
        writeOffLocalDataSource: WriteOffLocalDataSource,
        productRepository: ProductRepository,
        profilesRepository: ProfilesRepository,
    ): WriteOffRepository {
        // WriteOffDtoMapper is built inline. The singleton repository keeps the unscoped local and
        // remote sources it was created with.
        return WriteOffRepositoryImpl(
            remoteDataSource = writeOffRemoteDataSource,
            localDataSource = writeOffLocalDataSource,
            productRepository = productRepository,
            profilesRepository = profilesRepository,
            dtoMapper = WriteOffDtoMapper(),
        )
    }

    /**
     * Three DAOs come from one WriteOffDataBase singleton: tasks, reasons and reasons by type. A
     * destructive migration of "write-off-task-response-db" clears all three together.
     */
    @Provides
    @Singleton
    fun provideWriteOffTaskDao(dataBase: WriteOffDataBase): WriteOffTaskDao {
        return dataBase.writeOffTaskDao()
    }

    /**
     * Same singleton database as the task DAO above.
     */
    @Provides
    @Singleton
    fun provideWriteOffReasonsDao(dataBase: WriteOffDataBase): WriteOffReasonsDao {
        return dataBase.writeOffReasonsDao()
    }

    /**
     * Third DAO from the same write-off database.
     */
    @Provides
    @Singleton
    fun provideWriteOffReasonsByTypeDao(dataBase: WriteOffDataBase): WriteOffReasonsByTypeDao {
        return dataBase.writeOffReasonsByTypeDao()
    }

    /**
     * Unscoped: each new WriteOffLocalDataSource wraps the same three singleton DAOs, so stored
     * data is shared but the wrapper objects are not.
     */
    @Provides
    fun provideWriteOffLocalDataSource(
        writeOffTaskDao: WriteOffTaskDao,
        writeOffReasonsDao: WriteOffReasonsDao,
        writeOffReasonsByTypeDao: WriteOffReasonsByTypeDao,
    ): WriteOffLocalDataSource {
        return WriteOffLocalDataSource(
            writeOffTaskDao = writeOffTaskDao,
            writeOffReasonsDao = writeOffReasonsDao,
            writeOffReasonsByTypeDao = writeOffReasonsByTypeDao,
        )
    }

    /**
     * Unscoped: a new remote source over WriteOffApi per injection.
     */
    @Provides
    fun provideWriteOffRemoteDataSource(api: WriteOffApi): WriteOffRemoteDataSource {
        return WriteOffRemoteDataSource(api)
    }

    /**
     * Declared after the DAOs that depend on it; the order has no effect on Dagger.
     */
    @Provides
    @Singleton
    fun provideWriteOffDataBase(@ApplicationContext appContext: Context): WriteOffDataBase {
        return Room.databaseBuilder(
            appContext,
            WriteOffDataBase::class.java,
            "write-off-task-response-db",
        ).fallbackToDestructiveMigration().build()
    }

    // endregion

    // region FeatureNightlyInventory

    @Provides
    @Singleton
    @JvmName("provideNightlyInventoryRepository")
    internal fun provideNightlyInventoryRepository(
        profilesRepository: ProfilesRepository,
        localDataSource: NightInventoryLocalDataSource,
        remoteDataSource: NightlyInventoryRemoteDataSource,
    ): NightlyInventoryRepository {
        // Internal singleton with @JvmName, combining the shared ProfilesRepository with nightly
        // inventory local and remote sources.
        return NightlyInventoryRepositoryImpl(
            profilesRepository = profilesRepository,
            localDataSource = localDataSource,
            remoteDataSource = remoteDataSource,
        )
    }

    @Provides
    @Singleton
    @JvmName("provideNightlyInventoryTaskDatabase")
    internal fun provideNightlyInventoryTaskDatabase(
        @ApplicationContext context: Context,
    ): NightlyInventoryDatabase {
        // Nightly inventory tasks use "nightly-inventory-task-database" with the same destructive
        // fallback.
        return Room.databaseBuilder(
            context,
            NightlyInventoryDatabase::class.java,
            "nightly-inventory-task-database",
        ).fallbackToDestructiveMigration().build()
    }

    /**
     * A singleton DAO from the singleton nightly inventory database.
     */
    @Provides
    @Singleton
    @JvmName("provideNightlyInventoryTaskDao")
    internal fun provideNightlyInventoryTaskDao(database: NightlyInventoryDatabase): NightlyInventoryTaskDao {
        return database.nightlyInventoryTaskDao()
    }

    /**
     * One remote source over NightlyInventoryApi for the singleton repository.
     */
    @Provides
    @Singleton
    fun provideNightlyInventoryRemoteDataSource(
        remoteApi: NightlyInventoryApi,
    ): NightlyInventoryRemoteDataSource {
        return NightlyInventoryRemoteDataSource(remoteApi)
    }

    // endregion

    // region FeatureSurvey

    @Provides
    @Singleton
    fun provideSurveyRepository(
        profilesRepository: ProfilesRepository,
        localDataSource: SurveyLocalDataSource,
        remoteDataSource: SurveyRemoteDataSource,
        surveyMapper: SurveyMapper,
        countersMapper: CountersMapper,
    ): SurveyRepository {
        // The survey repository takes both mappers from the graph by type, along with the shared
        // ProfilesRepository and its own local and remote sources.
        return SurveyRepositoryImpl(
            profilesRepository = profilesRepository,
            localDataSource = localDataSource,
            remoteDataSource = remoteDataSource,
            surveyMapper = surveyMapper,
            countersMapper = countersMapper,
        )
    }

    /**
     * Survey tasks use "survey-task-database"; an unmigrated schema change drops them.
     */
    @Provides
    @Singleton
    fun provideSurveyTaskDatabase(@ApplicationContext context: Context): SurveyTaskDatabase {
        return Room.databaseBuilder(
            context,
            SurveyTaskDatabase::class.java,
            "survey-task-database",
        ).fallbackToDestructiveMigration().build()
    }

    /**
     * A singleton DAO from the singleton survey database.
     */
    @Provides
    @Singleton
    fun provideSurveyTaskDao(database: SurveyTaskDatabase): SurveyTaskDao {
        return database.surveyTaskDao()
    }

    /**
     * One remote source over SurveyApi, shared by the singleton SurveyRepository.
     */
    @Provides
    @Singleton
    fun provideSurveyRemoteDataSource(remoteApi: SurveyApi): SurveyRemoteDataSource {
        return SurveyRemoteDataSource(remoteApi)
    }

    // endregion
}
