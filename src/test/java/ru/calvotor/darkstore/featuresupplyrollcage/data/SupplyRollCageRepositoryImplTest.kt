/*
 * Runs SupplyRollCageRepositoryImpl end to end over an in-memory DAO whose rows are the JSON
 * strings from SupplyTaskEntityTypeConverter. Because of that, every cached read goes through
 * serialisation and back. Remote calls go to SupplyRollCageStubApi with a proxied account, and
 * profiles come from a proxy. Each test that changes a roll-cage task first loads the root task
 * with getSupplyRootRollCageTask. The task each change returns is then compared with the one
 * getSupplyRollCageTask emits, or inspected for its parts, discrepancy and lists.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.data

import android.app.Application
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featureprofiles.domain.interfaces.ProfilesRepository
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile
import ru.calvotor.darkstore.featureproducts.data.source.ProductStubRepository
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyStubRepository
import ru.calvotor.darkstore.featuresupplyrollcage.data.source.local.SupplyRollCageLocalDataSource
import ru.calvotor.darkstore.featuresupplyrollcage.data.source.local.SupplyRollCageTaskDao
import ru.calvotor.darkstore.featuresupplyrollcage.data.source.local.SupplyRollCageTaskEntity
import ru.calvotor.darkstore.featuresupplyrollcage.data.source.local.SupplyTaskEntityTypeConverter
import ru.calvotor.darkstore.featuresupplyrollcage.data.source.remote.SupplyRollCageRemoteDataSource
import ru.calvotor.darkstore.featuresupplyrollcage.data.source.remote.SupplyRollCageStubApi
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageProductPartPiece
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageProductPartWeight
import ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase.GetRollCageTaskListUseCase

/**
 * The roll-cage repository as the app wires it: local cache, remote source over the program's own
 * stub backend and the product stub catalogue. The cache keeps rows as the Room converter's JSON
 * (no SQLite here, so the test runs on any host).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SupplyRollCageRepositoryImplTest {

    /**
     * Builds a JDK dynamic proxy for interface T that answers each call by method name alone and
     * ignores the arguments. reified needs inline, and crossinline is required because answer runs
     * inside the handler lambda. A method returning a primitive cannot take a null answer; the
     * proxy throws NullPointerException instead.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    /**
     * Only getProfileId gets an answer; every other account method returns null.
     */
    private val account = fake<IAccount> { if (it == "getProfileId") "profile-1" else null }
    /**
     * Every profiles method, whatever its name, answers with the same one-profile list.
     */
    private val profiles = fake<ProfilesRepository> { listOf(UserProfile("profile-1", "Иванов Иван", "+70000000000")) }
    private val dao = object : SupplyRollCageTaskDao {
        // Rows map a task id to its JSON. Because they sit in a MutableStateFlow, flows from
        // findTask emit again after every insert or delete.
        val rows = MutableStateFlow(mapOf<String, String>())
        val converter = SupplyTaskEntityTypeConverter()
        override fun insertTask(entity: SupplyRollCageTaskEntity) {
            // Adding a pair whose id is already present replaces that row.
            rows.value += entity.taskId to converter.fromSupplyTaskResponse(entity.task)
        }
        // Emits null while the id has no row; each emission parses the JSON again, so callers get
        // a newly built entity.
        override fun findTask(taskId: String) =
            rows.map { r -> r[taskId]?.let { SupplyRollCageTaskEntity(taskId, converter.toSupplyTaskResponse(it)) } }
        override fun deleteAllTasks() { rows.value = emptyMap() }
        override fun deleteTask(taskId: String) { rows.value -= taskId }
    }
    private val repository = SupplyRollCageRepositoryImpl(
        SupplyRollCageLocalDataSource(dao),
        SupplyRollCageRemoteDataSource(SupplyRollCageStubApi(account, ProductStubRepository())),
        profiles,
        ProductStubRepository(),
    )
    private val rootId = SupplyStubRepository.STUB_CONSOLIDATED_TASK.briefSupplyInfo.taskId
    private val taskId = SupplyStubRepository.STUB_ROLL_CAGE_TASK_1_INFO.taskId
    /**
     * 86,400,000 ms is one day, so production is ten days back and best-before ten days ahead.
     */
    private val production = Date(System.currentTimeMillis() - 86_400_000L * 10)
    private val bestBefore = Date(System.currentTimeMillis() + 86_400_000L * 10)

    @Test
    fun startingARollCageMovesItFromPendingToProcessing() = runBlocking {
        val useCase = GetRollCageTaskListUseCase(repository, fake<Analytics> { null })
        val before = (useCase.execute(GetRollCageTaskListUseCase.RequestValues(rootId)) as Response.Success).data
        // Each list is turned into whether it holds taskId: before starting, the task is only in
        // the pending list, giving [false, true] for [processing, pending].
        assertEquals(listOf(false, true), listOf(before.processingTaskList, before.pendingTaskList).map { l -> l.any { it.taskId == taskId } })

        val started = repository.startSupplyRollCageTask(taskId, false)
        val after = (useCase.execute(GetRollCageTaskListUseCase.RequestValues(rootId)) as Response.Success).data

        assertTrue(started.isInProgress)
        // The responsible profile id comes from the account proxy's getProfileId.
        assertEquals("profile-1", started.responsibleUser?.profileId)
        assertEquals(listOf(true, false), listOf(after.processingTaskList, after.pendingTaskList).map { l -> l.any { it.taskId == taskId } })
        // Starting the task removes exactly one entry from the pending list.
        assertEquals(before.pendingTaskList.size - 1, after.pendingTaskList.size)
    }

    @Test
    fun aWeightPartWithTheSameDatesIsMergedIntoTheProductsPart() = runBlocking {
        repository.getSupplyRootRollCageTask(rootId)
        val productId = ProductStubRepository.WEIGHT_PRODUCT_ID
        // Each argument is one weighing in kilograms, and there are no defect weights.
        fun part(vararg kg: String) = SupplyRollCageProductPartWeight(production, bestBefore, kg.map { BigDecimal(it) }, emptyList())

        repository.acceptRollCageProduct(taskId, productId, part("1.2"))
        repository.acceptRollCageProduct(taskId, productId, part("0.8"))
        // Production equals best-before here, so the date pair differs from the first two parts.
        val task = repository.acceptRollCageProduct(taskId, productId, SupplyRollCageProductPartWeight(bestBefore, bestBefore, listOf(BigDecimal.ONE), emptyList()))

        val parts = task.products.single { it.productInfo.productId == productId }.parts
        // The two parts with equal dates merge into one, and the third part stays separate.
        assertEquals(2, parts.size)
        // The merged part keeps the weighings in the order they were accepted.
        assertEquals(listOf(BigDecimal("1.2"), BigDecimal("0.8")), (parts[0] as SupplyRollCageProductPartWeight).nonDefectiveWeights)
        // the cached task, read back from its JSON row, is the same task
        assertEquals(task, repository.getSupplyRollCageTask(taskId).first())
    }

    @Test
    fun theTaskWithAnEditedDocumentNumberIsTheCachedTask() = runBlocking {
        repository.getSupplyRootRollCageTask(rootId)
        repository.startSupplyRollCageTask(taskId, false)

        // The document number is edited only after the task has been started.
        val edited = repository.editDocumentNumber(taskId, "57001234")

        assertEquals(edited, repository.getSupplyRollCageTask(taskId).first())
    }

    @Test
    fun aPieceProductsDiscrepancyIsAcceptedMinusOrdered() = runBlocking {
        repository.getSupplyRootRollCageTask(rootId)
        val productId = ProductStubRepository.PIECE_PRODUCT_ID

        // 3 accepted against the ordered amount gives a discrepancy of -2, so 5 were ordered.
        val short = repository.acceptRollCageProduct(taskId, productId, SupplyRollCageProductPartPiece(production, bestBefore, BigDecimal(3), BigDecimal.ZERO))
            .products.single { it.productInfo.productId == productId }
        // Adding a part of 2 brings the total to 3 + 2 = 5, which matches the 5 ordered.
        val full = repository.acceptRollCageProduct(taskId, productId, SupplyRollCageProductPartPiece(production, bestBefore, BigDecimal(2), BigDecimal.ZERO))

        // stripTrailingZeros normalises the scale, since assertEquals on BigDecimal compares the
        // scale too.
        assertEquals(BigDecimal(-2), short.discrepancy.stripTrailingZeros())
        val product = full.products.single { it.productInfo.productId == productId }
        assertEquals(0, product.discrepancy.signum())
        // A zero discrepancy puts the product among the completed products and not the pending
        // ones.
        assertTrue(product in full.completedProducts)
        assertTrue(product !in full.pendingProducts)
    }
}
