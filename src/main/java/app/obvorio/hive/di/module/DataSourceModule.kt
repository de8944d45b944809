/*
 * Builds the data-layer graph by hand: each provider calls a constructor or a DAO accessor and
 * hands the result out under the type that feature code injects. Requests run down chains such as
 * OrderDataSource → OrderLocalRepository → OrderTaskDao → OrderTaskDataBase. ProductRepository or
 * ProfilesRepository sits under the supply, write-off, inventory, employees and assignment
 * providers. The only mutable state is the two nullable database fields, filled on first use by
 * synchronized providers; the other three Room databases are built on each request. Every database
 * uses destructive migration, so a schema version change with no Migration drops and recreates its
 * tables, losing the stored rows.
 */
package app.obvorio.hive.di.module

import android.content.Context

import androidx.room.Room

import app.obvorio.common.data.PreferencesStorage
import app.obvorio.common.utils.DateUtils
import app.obvorio.feature_shift.data.ShiftApi
import app.obvorio.feature_shift.data.repository.ShiftRemoteRepository
import app.obvorio.feature_shift.data.source.ShiftDataSource
import app.obvorio.featureorder.data.ConsolidationApi
import app.obvorio.featureorder.data.source.OrderDataSource
import app.obvorio.featureorder.data.source.OrderLocalRepository
import app.obvorio.featureorder.data.source.OrderRemoteRepository
import app.obvorio.featureorder.data.source.OrderTaskDao
import app.obvorio.featureorder.data.source.OrderTaskDataBase
import app.obvorio.featureorder.data.source.PickingConsolidationDao
import app.obvorio.featureorder.data.source.PickingConsolidationLocalRepository
import app.obvorio.featuresupply.data.SupplyApi
import app.obvorio.featuresupply.data.SupplyDataSource
import app.obvorio.featuresupply.data.SupplyRemoteRepository
import app.obvorio.hive.data.UserApi
import app.obvorio.hive.data.repository.UserRemoteRepository
import app.obvorio.hive.data.source.UserDataSource

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

import ru.calvotor.darkstore.feature_assignment.data.mapper.AssignmentDtoMapper
import ru.calvotor.darkstore.feature_assignment.data.repo.AssignmentRepositoryImpl
import ru.calvotor.darkstore.feature_assignment.data.source.local.AssignmentActionTypesDao
import ru.calvotor.darkstore.feature_assignment.data.source.local.AssignmentDataBase
import ru.calvotor.darkstore.feature_assignment.data.source.local.AssignmentLocalDataSource
import ru.calvotor.darkstore.feature_assignment.data.source.remote.AssignmentRemoteDataSource
import ru.calvotor.darkstore.feature_assignment.domain.interfaces.AssignmentRepository
import ru.calvotor.darkstore.feature_profiles.data.mapper.ProfilesDtoMapper
import ru.calvotor.darkstore.feature_profiles.data.repo.ProfilesRepositoryImpl
import ru.calvotor.darkstore.feature_profiles.data.source.local.ProfileDao
import ru.calvotor.darkstore.feature_profiles.data.source.local.ProfileDatabase
import ru.calvotor.darkstore.feature_profiles.data.source.local.ProfilesLocalDataSource
import ru.calvotor.darkstore.feature_profiles.data.source.remote.ProfilesRemoteDataSource
import ru.calvotor.darkstore.feature_profiles.domain.interfaces.ProfilesRepository
import ru.calvotor.darkstore.featureemployees.data.mapper.EmployeesDtoMapper
import ru.calvotor.darkstore.featureemployees.data.repo.EmployeesRepositoryImpl
import ru.calvotor.darkstore.featureemployees.data.source.EmployeesRemoteDataSource
import ru.calvotor.darkstore.featureemployees.domain.interfaces.EmployeesRepository
import ru.calvotor.darkstore.featureinventory.data.source.InventoryDtoMapper
import ru.calvotor.darkstore.featureinventory.data.source.InventoryRemoteDataSource
import ru.calvotor.darkstore.featureinventory.data.source.InventoryRepositoryImpl
import ru.calvotor.darkstore.featureinventory.domain.repository.InventoryRepository
import ru.calvotor.darkstore.featureproducts.data.ProductApi
import ru.calvotor.darkstore.featureproducts.data.source.ProductDao
import ru.calvotor.darkstore.featureproducts.data.source.ProductDataBase
import ru.calvotor.darkstore.featureproducts.data.source.ProductDtoMapper
import ru.calvotor.darkstore.featureproducts.data.source.ProductLocalDataSource
import ru.calvotor.darkstore.featureproducts.data.source.ProductRemoteDataSource
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepositoryImpl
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
 * Maps each data-layer interface to its implementation. No provider here has a scope; apart from the
 * Room databases, of which this module keeps one each, every injection point gets a newly built
 * object. Context, Retrofit and the API interfaces must be
 * bound elsewhere in the same component.
 */
@Module
class DataSourceModule {

    /**
     * Holds the first OrderTaskDataBase built by provideOrderTaskDataBase and stays null until
     * then. It lives on this module instance, so the cache holds only while the component keeps
     * using the same module object.
     */
    private var orderTaskDataBase: OrderTaskDataBase? = null

    /**
     * Same caching for ProductDataBase, so ProductDao and every repository above it share one
     * database object.
     */
    private var productDataBase: ProductDataBase? = null

    @Provides
    fun provideUserSource(
        api: UserApi,
        retrofit: Retrofit,
        dateUtils: DateUtils
    ): UserDataSource {
        return UserRemoteRepository(api, retrofit, dateUtils)
    }

    @Provides
    fun provideShiftSource(
        api: ShiftApi,
        retrofit: Retrofit
    ): ShiftDataSource {
        return ShiftRemoteRepository(api, retrofit)
    }

    /**
     * Needs an AssignmentRepository, so building the local order cache also builds the assignment
     * and profiles graph, including a new AssignmentDataBase and ProfileDatabase.
     */
    @Provides
    fun provideOrderLocalRepository(orderTaskDao: OrderTaskDao, assignmentsRepo: AssignmentRepository, preferences: PreferencesStorage): OrderLocalRepository {
        return OrderLocalRepository(orderTaskDao, assignmentsRepo, preferences)
    }

    /**
     * cache is a fresh OrderLocalRepository from the provider above. No other injector shares it.
     */
    @Provides
    fun provideOrderDataSource(
        api: ConsolidationApi,
        cache: OrderLocalRepository,
        retrofit: Retrofit,
        assignmentsRepo: AssignmentRepository
    ): OrderDataSource {
        // The constructor takes assignmentsRepo before retrofit, which is not the order of this
        // method's parameters; keep positions in step when editing either side.
        return OrderRemoteRepository(api, cache, assignmentsRepo, retrofit)
    }

    /**
     * Pulls in ProductRepository, so supply data shares the cached product database with write-off
     * and inventory.
     */
    @Provides
    fun provideSupplyDataSource(
        api: SupplyApi,
        retrofit: Retrofit,
        productRepository: ProductRepository
    ): SupplyDataSource {
        return SupplyRemoteRepository(api, retrofit, productRepository)
    }

    /**
     * This DAO and PickingConsolidationDao both come from the same cached OrderTaskDataBase, so
     * they work on one Room instance.
     */
    @Provides
    fun provideOrderTaskDao(dataBase: OrderTaskDataBase): OrderTaskDao {
        return dataBase.orderTaskDao()
    }

    @Provides
    fun provideOrderHubPickingDao(dataBase: OrderTaskDataBase): PickingConsolidationDao {
        return dataBase.pickingConsolidationDao()
    }

    @Provides
    fun providePickingConsolidationLocalRepository(pickingConsolidationDao: PickingConsolidationDao): PickingConsolidationLocalRepository {
        return PickingConsolidationLocalRepository(pickingConsolidationDao)
    }

    @Provides
    @Synchronized
    fun provideOrderTaskDataBase(
        appContext: Context,
    ): OrderTaskDataBase = orderTaskDataBase ?: Room.databaseBuilder(
        appContext,
        OrderTaskDataBase::class.java, "ordertask-response-db"
    ).fallbackToDestructiveMigration()
        .build().also { orderTaskDataBase = it }

    @Provides
    fun provideProductRemoteDataSource(
        api: ProductApi,
        retrofit: Retrofit,
    ): ProductRemoteDataSource {
        return ProductRemoteDataSource(api, retrofit)
    }

    /**
     * ProductDtoMapper is passed without parentheses, so it is a Kotlin object shared by every
     * call; the write-off and inventory mappers below are constructed anew each time.
     */
    @Provides
    fun provideProductRepository(
        remoteDataSource: ProductRemoteDataSource,
        localDataSource: ProductLocalDataSource,
    ): ProductRepository {
        return ProductRepositoryImpl(
            remoteDataSource = remoteDataSource,
            localDataSource = localDataSource,
            dtoMapper = ProductDtoMapper
        )
    }

    @Provides
    fun provideProductLocalDataSource(
        dao: ProductDao
    ): ProductLocalDataSource {
        return ProductLocalDataSource(dao)
    }

    @Provides
    fun provideProductDao(dataBase: ProductDataBase): ProductDao {
        return dataBase.productDao()
    }

    /**
     * Same double-checked pattern as provideOrderTaskDataBase for "product-db". The cache matters
     * here because the supply, write-off and inventory providers all request ProductRepository.
     */
    @Provides
    @Synchronized
    fun provideProductDataBase(
        appContext: Context,
    ): ProductDataBase = productDataBase ?: Room.databaseBuilder(
        appContext,
        ProductDataBase::class.java, "product-db"
    ).fallbackToDestructiveMigration()
        .build().also { productDataBase = it }

    /**
     * Unscoped, so assignment, employees, write-off and inventory each get their own
     * ProfilesRepository and, through its local source, their own ProfileDao.
     */
    @Provides
    fun provideProfilesRepository(
        remoteDataSource: ProfilesRemoteDataSource,
        localDataSource: ProfilesLocalDataSource,
        dtoMapper: ProfilesDtoMapper
    ): ProfilesRepository {
        return ProfilesRepositoryImpl(remoteDataSource, localDataSource, dtoMapper)
    }

    @Provides
    fun provideProfileDao(dataBase: ProfileDatabase): ProfileDao {
        return dataBase.profileDao()
    }

    /**
     * Not held in a field: each request for ProfileDatabase, including every ProfileDao injection,
     * runs Room.databaseBuilder again for "profiles-db".
     */
    @Provides
    fun provideProfileDatabase(
        appContext: Context,
    ): ProfileDatabase = Room.databaseBuilder(
        appContext,
        ProfileDatabase::class.java, "profiles-db"
    ).fallbackToDestructiveMigration()
        .build()

    /**
     * Like the profiles database, this one is built on every request, so each
     * AssignmentActionTypesDao comes from its own AssignmentDataBase object.
     */
    @Provides
    fun provideAssignmentDataBase(
        appContext: Context,
    ): AssignmentDataBase = Room.databaseBuilder(
        appContext,
        AssignmentDataBase::class.java, "feature-assignment-db"
    ).fallbackToDestructiveMigration()
        .build()

    /**
     * Takes ProfilesRepository, so anything that injects AssignmentRepository, such as the order
     * providers above, also builds the profiles chain.
     */
    @Provides
    fun provideAssignmentRepository(
        remoteDataSource: AssignmentRemoteDataSource,
        localDataSource: AssignmentLocalDataSource,
        dtoMapper: AssignmentDtoMapper,
        profilesRepository: ProfilesRepository,
    ): AssignmentRepository {
        return AssignmentRepositoryImpl(
            remoteDataSource, localDataSource, dtoMapper, profilesRepository
        )
    }

    @Provides
    fun provideAssignmentTaskTypesDao(dataBase: AssignmentDataBase): AssignmentActionTypesDao {
        return dataBase.assignmentTaskTypesDao()
    }

    /**
     * Takes no local data source: employees data comes from the remote source and is combined with
     * ProfilesRepository.
     */
    @Provides
    fun provideEmployeesRepository(
        remoteDataSource: EmployeesRemoteDataSource,
        dtoMapper: EmployeesDtoMapper,
        profilesRepository: ProfilesRepository
    ): EmployeesRepository {
        return EmployeesRepositoryImpl(remoteDataSource, dtoMapper, profilesRepository)
    }

    /**
     * This provider and the two write-off DAO providers below each request WriteOffDataBase on
     * their own.
     */
    @Provides
    fun provideWriteOffReasonsByTypeDao(dataBase: WriteOffDataBase): WriteOffReasonsByTypeDao {
        return dataBase.writeOffReasonsByTypeDao()
    }

    @Provides
    fun provideWriteOffReasonsDao(dataBase: WriteOffDataBase): WriteOffReasonsDao =
        dataBase.writeOffReasonsDao()

    @Provides
    fun provideWriteOffTaskDao(dataBase: WriteOffDataBase): WriteOffTaskDao {
        return dataBase.writeOffTaskDao()
    }

    /**
     * Not cached, so every WriteOffDataBase request runs the builder for
     * "write-off-task-response-db" again.
     */
    @Provides
    fun provideWriteOffDataBase(
        appContext: Context,
    ): WriteOffDataBase = Room.databaseBuilder(
        appContext,
        WriteOffDataBase::class.java, "write-off-task-response-db"
    ).fallbackToDestructiveMigration()
        .build()

    /**
     * The return type is inferred from the constructor call, so Dagger binds the concrete
     * WriteOffLocalDataSource class. Changing the expression's type changes the key that consumers
     * must inject.
     */
    @Provides
    fun provideWriteOffLocalDataSource(
        writeOffTaskDao: WriteOffTaskDao,
        writeOffReasonsDao: WriteOffReasonsDao,
        writeOffReasonsByTypeDao: WriteOffReasonsByTypeDao
    ) = WriteOffLocalDataSource(
        writeOffTaskDao = writeOffTaskDao,
        writeOffReasonsDao = writeOffReasonsDao,
        writeOffReasonsByTypeDao = writeOffReasonsByTypeDao
    )

    /**
     * Also bound by its concrete inferred type, WriteOffRemoteDataSource, with no interface in
     * between.
     */
    @Provides
    fun provideWriteOffRemoteDataSource(
        api: WriteOffApi,
        retrofit: Retrofit
    ) = WriteOffRemoteDataSource(
        api = api,
        retrofit = retrofit
    )

    /**
     * Combines remote and local write-off sources with product and profile data. It builds a new
     * WriteOffDtoMapper on each call.
     */
    @Provides
    fun provideWriteOffRepository(
        writeOffRemoteDataSource: WriteOffRemoteDataSource,
        writeOffLocalDataSource: WriteOffLocalDataSource,
        productRepository: ProductRepository,
        profilesRepository: ProfilesRepository
    ): WriteOffRepository {
        return WriteOffRepositoryImpl(
            writeOffRemoteDataSource,
            writeOffLocalDataSource,
            productRepository,
            profilesRepository,
            WriteOffDtoMapper(),
        )
    }

    /**
     * ProductRepository fills the nomenclatureRepository parameter. A new InventoryDtoMapper is
     * created on each call.
     */
    @Provides
    fun provideInventoryRepository(
        remoteDataSource: InventoryRemoteDataSource,
        productRepository: ProductRepository,
        profilesRepository: ProfilesRepository,
    ): InventoryRepository {
        return InventoryRepositoryImpl(
            remoteDataSource = remoteDataSource,
            nomenclatureRepository = productRepository,
            profilesRepository = profilesRepository,
            mapper = InventoryDtoMapper()
        )
    }
}
