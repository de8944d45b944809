/*
 * Tests WriteOffRepositoryImpl and its Room database. A reflective API proxy records each reasons
 * request and answers with one category and one reason named after the task type. The other
 * repository dependencies are proxies that throw on any call, so a test that uses them beyond the
 * reasons path fails. Two tests use in-memory databases; the schema test writes a real file, marks
 * it version 3 through plain SQLite and reopens it through Room.
 */
package ru.calvotor.darkstore.featurewriteoff.data.source

import android.app.Application
import androidx.room.Room
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response
import ru.calvotor.darkstore.corenetwork.model.ApiResponse
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository
import ru.calvotor.darkstore.featureprofiles.domain.interfaces.ProfilesRepository
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffCategoriesResponse
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffReasonsCategoriesResponse
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffReasonsResponse
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffTaskResponse
import ru.calvotor.darkstore.featurewriteoff.data.WriteOffApi
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskType

/**
 * The write-off reasons dictionary is asked once per task type, then read from Room (the written WriteOffDataBase_Impl),
 * and a file made under the declared schema version 3 keeps its rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WriteOffRepositoryImplTest {

    /**
     * Task types in the order the API proxy was called; comparing this list shows how many remote
     * requests were made for each type.
     */
    private val asked = mutableListOf<String>()

    /**
     * Answers only getWriteOffReasonsByType and fails the check with the method's name for
     * anything else. Each reply wraps one category with id c-<type>, named «Категория <type>»,
     * holding one reason r-<type> named «Брак». For example, FRUITS_AND_VEGETABLES gives the
     * category «Категория FRUITS_AND_VEGETABLES».
     */
    private val api = Proxy.newProxyInstance(WriteOffApi::class.java.classLoader, arrayOf(WriteOffApi::class.java)) { _, method, args ->
        check(method.name == "getWriteOffReasonsByType") { method.name }
        val type = args[0] as String
        asked += type
        Response.success(ApiResponse(WriteOffCategoriesResponse(listOf(
            WriteOffReasonsCategoriesResponse("c-$type", "Категория $type", listOf(WriteOffReasonsResponse("r-$type", "Брак")))
        )), null))
    } as WriteOffApi

    /**
     * Builds an interface proxy whose every method throws with the method's name, for dependencies
     * the test must not touch.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> error(method.name) } as T

    /**
     * Asks for the same type twice and then a second type, expecting one remote call per type.
     */
    @Test
    fun reasonsAreFetchedOncePerTaskTypeThenServedFromTheCache() = runBlocking {
        // allowMainThreadQueries lets the DAOs be called directly from the thread that runBlocking
        // runs on.
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), WriteOffDataBase::class.java)
            .allowMainThreadQueries().build()
        val local = WriteOffLocalDataSource(database.writeOffTaskDao(), database.writeOffReasonsDao(), database.writeOffReasonsByTypeDao())
        val repository = WriteOffRepositoryImpl(WriteOffRemoteDataSource(api), local, unused<ProductRepository>(), unused<ProfilesRepository>(), WriteOffDtoMapper())

        repository.getWriteOffReasonsByType(WriteOffTaskType.FRUITS_AND_VEGETABLES)
        val cached = repository.getWriteOffReasonsByType(WriteOffTaskType.FRUITS_AND_VEGETABLES)
        val other = repository.getWriteOffReasonsByType(WriteOffTaskType.EXPIRING_PRODUCTS)

        // The repeated FRUITS_AND_VEGETABLES request must not reach the API, so asked holds that
        // type once, followed by EXPIRING_PRODUCTS.
        assertEquals(listOf("FRUITS_AND_VEGETABLES", "EXPIRING_PRODUCTS"), asked)
        // The answer read from Room must still carry the category name from the first remote
        // reply.
        assertEquals(listOf("Категория FRUITS_AND_VEGETABLES"), cached.categories.map { it.categoryName })
        assertEquals(listOf("Брак"), other.categories.single().reasons.map { it.reasonName })
        database.close()
    }

    /**
     * Writes a row, sets the file's SQLite version to 3 outside Room and reopens the file. Because
     * open uses fallbackToDestructiveMigration, a wiped database would show up as an empty list.
     */
    @Test
    fun aFileOfSchemaVersionThreeKeepsItsRows() {
        val app = RuntimeEnvironment.getApplication()
        fun open() = Room.databaseBuilder(app, WriteOffDataBase::class.java, WriteOffDataBase.DATABASE_NAME)
            .fallbackToDestructiveMigration().allowMainThreadQueries().build()
        open().apply {
            writeOffReasonsDao().putReasonCategoriesList(listOf(WriteOffReasonsEntity("c-1", Date(), Date(), WriteOffReasonsCategoriesResponse("c-1", "Брак", listOf()))))
        }.close()
        // openOrCreateDatabase opens the same file by its name, and use closes it once the version
        // is set.
        app.openOrCreateDatabase(WriteOffDataBase.DATABASE_NAME, 0, null).use { it.version = 3 }

        val database = open()
        assertEquals(listOf("c-1"), database.writeOffReasonsDao().getReasonCategoriesList().map { it.categoryId })
        database.close()
    }

    /**
     * A task with null and empty fields is stored and read back through the DAO. assertEquals then
     * relies on the response's equals to show those fields came back as they went in.
     */
    @Test
    fun aTaskWithoutWeightProductsReadsBackFromTheCache() {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), WriteOffDataBase::class.java)
            .allowMainThreadQueries().build()
        val task = WriteOffTaskResponse("t-1", "EXPIRING_PRODUCTS", "RUNNING", "2024-01-01T10:00:00", null, null, listOf(), null, true, false)
        database.writeOffTaskDao().putWriteOffTask(task)

        assertEquals(task, database.writeOffTaskDao().getWriteOffTask("t-1"))
        database.close()
    }
}
