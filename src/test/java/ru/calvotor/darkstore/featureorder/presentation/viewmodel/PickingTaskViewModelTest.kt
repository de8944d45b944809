/*
 * Drives PickingTaskViewModel with real scans under Robolectric. The real
 * GetOrderTaskBarcodeUseCase first classifies a barcode against a task that holds one order, and
 * each test asserts that classification. The result then goes to postPickingTaskBarcode, and the
 * test checks the snackbar event, the scanner sound and whatever reached the recording
 * OrderDataSource proxy. The marked, weighed, consolidation and cancellation-dictionary use cases
 * are the only real ones; any other Provider fails the test if the view model asks for it.
 * viewModel() loads the task and drains the main looper before a scan, and tests that expect a
 * post wait for it with awaitPosting.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel

import android.app.Application
import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.calvotor.darkstore.common.domain.location.order.MarkedOrder
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.AudioAnalyticsMapper
import ru.calvotor.darkstore.common.utils.AudioManagerImpl
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.data.source.PickingConsolidationLocalRepository
import ru.calvotor.darkstore.featureorder.domain.model.order.AgeCategory
import ru.calvotor.darkstore.featureorder.domain.model.order.LogisticalStrategy
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderCoordinates
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderCustomer
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDeliveryDestination
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderOwnerType
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProduct
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProductItem
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProgress
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderStatus
import ru.calvotor.darkstore.featureorder.domain.model.order.ProductMeasurements
import ru.calvotor.darkstore.featureorder.domain.model.order.ProductMeasurementsUnit
import ru.calvotor.darkstore.featureorder.domain.model.order.ProductMeasurementsWeight
import ru.calvotor.darkstore.featureorder.domain.model.order.ProductNomenclatureCategory
import ru.calvotor.darkstore.featureorder.domain.model.order.TemperatureMode
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskBarcode
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskWeightingIdentifiers
import ru.calvotor.darkstore.featureorder.domain.model.task.SnackbarState
import ru.calvotor.darkstore.featureorder.domain.usecase.admin.GetOrderCancellationDictionaryUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.barcode.GetOrderTaskBarcodeUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.hubpicking.GetPickingConsolidationUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderItemWeightingPickedUseCase
import ru.calvotor.darkstore.featureorder.domain.usecase.picking.PostOrderMarkedPickedUseCase
import ru.calvotor.darkstore.corenetwork.model.Response
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.Date
import javax.inject.Provider

/**
 * The picking rules a scan rests on: a barcode that belongs to no item of the order is refused with
 * "position unknown"; a weighing-scale label is posted as a weighed item (its weight read from the
 * label); a marking code is posted as a marked item unless the order already holds that mark.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PickingTaskViewModelTest {

    /** An interface whose every call answers the default for its return type (false, 0, null, empty, a nested fake). */
    private inline fun <reified T> fake(): T = fakeOf(T::class.java) as T

    /**
     * Each fake is a java.lang.reflect.Proxy over one interface, and its handler works by method
     * name. Equality is identity, so a fake equals only itself; hashCode matches that, and
     * toString prints the interface name. For example, getInt(key, 7) gives 7; every other call
     * goes to defaultFor.
     */
    private fun fakeOf(type: Class<*>): Any = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { proxy, m, args ->
        when {
            m.name == "equals" -> proxy === args?.get(0)
            m.name == "hashCode" -> System.identityHashCode(proxy)
            m.name == "toString" -> type.simpleName
            // A default from the caller (getInt(key, def), getString(key, def)) is handed back.
            args != null && args.size == 2 && m.name.startsWith("get") && m.returnType != Void.TYPE &&
                (args[1] == null || m.returnType.isInstance(args[1]) || m.returnType.isPrimitive) -> args[1]
            else -> defaultFor(m.returnType)
        }
    }

    /**
     * Primitives get false or zero, because a Proxy handler that returns null for a primitive
     * return type makes the call throw NullPointerException. Interfaces from the ru.calvotor
     * packages get a further fake, so a chain of calls on a fake never meets null at such an
     * interface. Maps and lists come back empty, and any other type, String included, is null.
     */
    private fun defaultFor(type: Class<*>): Any? = when {
        type == java.lang.Boolean.TYPE -> false
        type == Integer.TYPE -> 0
        type == java.lang.Long.TYPE -> 0L
        type == java.lang.Float.TYPE -> 0f
        type == java.lang.Double.TYPE -> 0.0
        Map::class.java.isAssignableFrom(type) -> emptyMap<Any, Any>()
        List::class.java.isAssignableFrom(type) -> emptyList<Any>()
        type.isInterface && type.name.startsWith("ru.calvotor") -> fakeOf(type)
        else -> null
    }

    /**
     * Every get() returns the same instance that was passed in.
     */
    private fun <T> provider(value: T) = Provider { value }
    /**
     * get() throws IllegalStateException, which marks a dependency that a scan must never reach.
     */
    private fun <T> unused() = Provider<T> { error("no such request expected") }

    /**
     * Used as both delivery points of the order; only the coordinates and the address text are
     * filled.
     */
    private val destination = OrderDeliveryDestination(
        null, OrderCoordinates(59.9f, 30.3f), null, null, null, "Невский проспект, 1", false, false, null,
    )

    /**
     * The barcodes and marking kind come from the arguments. A weighed product gets a 500 g weight
     * in two measurement slots and a piece product gets none; marks are the marking codes the line
     * already holds.
     */
    private fun product(id: String, name: String, barcodes: List<String>, marking: MarkedOrder, weighed: Boolean,
                        marks: List<String> = emptyList()): OrderProductItem {
        val grams = ProductMeasurementsWeight(BigDecimal(500), ProductMeasurementsUnit.GRAMS)
        return OrderProductItem(
            marks, id,
            OrderProduct(
                barcodes, emptyList(), marking, name, null, "product-$id", TemperatureMode.REGULAR,
                ProductNomenclatureCategory.FOOD,
                if (weighed) ProductMeasurements(null, grams, grams) else ProductMeasurements(null, null, null),
                AgeCategory.NONE,
            ),
            null, 1, 0, 1, null, OrderOwnerType.DARK_STORE,
        )
    }

    /**
     * The part after "01" is the water's barcode with a leading zero, and "21" introduces the
     * serial; the water line is built holding this code.
     */
    private val attachedMark = "0104600000000024" + "21" + "ATTACHED"
    /**
     * Milk is a plain piece item, the apples are weighed and have no barcode, and the water is
     * marked and already holds attachedMark.
     */
    private val milk = product("item-milk", "Молоко", listOf("4600000000017"), MarkedOrder.NONE, weighed = false)
    private val apples = product("item-apples", "Яблоки на развес", emptyList(), MarkedOrder.NONE, weighed = true)
    private val water = product("item-water", "Вода", listOf("4600000000024"), MarkedOrder.MARKED, weighed = false,
        marks = listOf(attachedMark))

    /**
     * The task's only order, in progress with the three lines; both kinds of post carry its id
     * order-1.
     */
    private val order = OrderDetails(
        "order-1", Date(), OrderCustomer(null), destination, destination, null, null, null, "1001", null,
        emptyList(), emptyList(), listOf(milk, apples, water), OrderProgress(3, 0), emptyList(), BigDecimal.ONE,
        OrderStatus.IN_PROGRESS, emptyList(), emptyList(), LogisticalStrategy.DIRECT, 3, null, false, false, null,
        emptyList(), null, null, false, null, null,
    )
    /**
     * A running picking task with that one order; every post returns it, and its id task-1 appears
     * in the marked post.
     */
    private val task = OrderTask(
        "task-1", Date(), listOf(order), emptyList(), null, OrderTaskStatus.RUNNING, OrderTaskType.PICKING,
        null, null, null, null, null,
    )

    /** Every posting the data source receives: method name and arguments (without the continuation). Reads answer nothing. */
    private val posted = mutableListOf<Pair<String, List<Any?>>>()

    /**
     * A suspend method called through a proxy may return its value directly without suspending, so
     * answering task makes every post succeed at once; every other method gets null.
     */
    private val dataSource = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OrderDataSource::class.java)) { _, m, args ->
        if (m.name.startsWith("post")) {
            // Locked because the post may run on a worker thread while the test thread polls the
            // list in awaitPosting.
            synchronized(posted) { posted += m.name to args.orEmpty().dropLast(1) }
            task
        } else {
            null
        }
    } as OrderDataSource

    /**
     * The real recogniser, run directly by recognise so each test can assert how a barcode is
     * classified before the view model sees it.
     */
    private val barcodeUseCase = GetOrderTaskBarcodeUseCase(fake<ErrorInterceptor>(), fake<Analytics>())

    private fun viewModel() = PickingTaskViewModel(
        unused(), unused(), unused(), unused(),
        provider(PostOrderMarkedPickedUseCase(dataSource, fake(), fake())),
        provider(PostOrderItemWeightingPickedUseCase(dataSource, fake(), fake())),
        unused(), unused(), unused(), unused(), unused(), unused(),
        // Opening an order reads its box consolidation from the (here empty) local store.
        provider(GetPickingConsolidationUseCase(PickingConsolidationLocalRepository(fake()), fake(), fake())),
        unused(), unused(), unused(),
        unused(), unused(), unused(), unused(), unused(), unused(), unused(),
        // It also asks for the cancellation reasons once; the empty answer is ignored.
        provider(GetOrderCancellationDictionaryUseCase(dataSource, fake(), fake())), unused(),
        fake(), AudioAnalyticsMapper(AudioManagerImpl(RuntimeEnvironment.getApplication())), fake(), provider(fake()),
        "release", fake(), provider(fake()), fake(),
    ).apply {
        // Feeds the task in as if it had just been loaded, which opens its order and starts the
        // consolidation and cancellation-dictionary reads; the idle lets them finish before a
        // scan.
        handleOrderTaskSuccess(task)
        idle()
    }

    /**
     * Blocks on the use case; the cast to Response.Success ends the test with ClassCastException
     * on any failure response.
     */
    private fun recognise(barcode: String): OrderTaskBarcode = runBlocking {
        (barcodeUseCase.execute(GetOrderTaskBarcodeUseCase.RequestValues(order, barcode)) as Response.Success).data
    }

    /**
     * Robolectric keeps the main looper paused, so LiveData updates and other work posted to the
     * main thread run only when this drains the queue.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the background posting has come back (or two seconds passed). */
    private fun awaitPosting() {
        // About two seconds of polling; if nothing is posted by then the loop stops and the later
        // single() fails.
        val until = System.currentTimeMillis() + 2000
        while (synchronized(posted) { posted.isEmpty() } && System.currentTimeMillis() < until) {
            idle()
            Thread.sleep(10)
        }
        // One more drain after the post, so that results the view model sends back to the main
        // thread are delivered.
        idle()
    }

    /**
     * Null when no snackbar has been set.
     */
    private fun PickingTaskViewModel.lastSnackbarEvent() = snackbarContent.value?.peekContent()?.event

    @Test
    fun aBarcodeThatBelongsToNoItemIsRefusedAsAnUnknownPosition() {
        // Classified as unknown by the recogniser alone, before the view model is involved.
        val scanned = recognise("46009999")
        assertEquals(OrderTaskBarcode.Identification.BARCODE_UNKNOWN, scanned.identification)

        val viewModel = viewModel()
        viewModel.postPickingTaskBarcode(scanned)
        // A refusal makes no post, so one drain is enough.
        idle()

        assertEquals(SnackbarState.SnackbarEvent.BARCODE_POSITION_UNKNOWN, viewModel.lastSnackbarEvent())
        assertEquals(SoundManager.SoundType.FAILED_SCAN, viewModel.scannerState.value?.peekContent())
        assertTrue(posted.isEmpty())
    }

    @Test
    fun aWeighingScaleLabelIsPostedAsAWeighedItemWithTheWeightPrintedOnIt() {
        // 22 | PLU 12345 | 00150 g | check digit
        val scanned = recognise("2212345001509")
        assertEquals(OrderTaskBarcode.Identification.BARCODE_WEIGHT_PRODUCTS, scanned.identification)
        assertEquals(OrderTaskWeightingIdentifiers("2212345001509", "22", "12345", 150), scanned.weightingIdentifiers.single())

        val viewModel = viewModel()
        viewModel.postPickingTaskBarcode(scanned)
        awaitPosting()

        // single() also fails if the scan caused no post or more than one.
        val (method, args) = posted.single()
        assertEquals("postOrderTaskWeightingItemProcess", method)
        // The arguments in order are the task type, the order id, the parsed identifier and two
        // nulls; unlike the marked post, this one carries no task id.
        assertEquals(listOf(OrderTaskType.PICKING, "order-1", scanned.weightingIdentifiers.single(), null, null), args)
    }

    @Test
    fun aNewMarkingCodeIsPostedAsAMarkedItem() {
        // It has the same part before "21" as attachedMark, so it points at the water line, but
        // with a serial the water does not yet hold.
        val mark = "0104600000000024" + "21" + "NEWMARK5"
        val scanned = recognise(mark)
        assertEquals(OrderTaskBarcode.Identification.BARCODE_IDENTIFY_MARKED, scanned.identification)

        val viewModel = viewModel()
        viewModel.postPickingTaskBarcode(scanned)
        awaitPosting()

        val (method, args) = posted.single()
        assertEquals("postOrderTaskItemMarkedProcess", method)
        // The marked post carries the task id as well as the order id, plus the full scanned mark.
        assertEquals(listOf(OrderTaskType.PICKING, "task-1", "order-1", mark), args)
    }

    @Test
    fun aMarkingCodeTheOrderAlreadyHoldsIsRefusedAsExcess() {
        val viewModel = viewModel()
        // The scanned code equals the mark the water already holds, so it is refused on the main
        // thread without any post.
        viewModel.postPickingTaskBarcode(recognise(attachedMark))
        idle()

        assertEquals(SnackbarState.SnackbarEvent.BARCODE_PICKING_MARKED_EXCESS, viewModel.lastSnackbarEvent())
        assertTrue(posted.isEmpty())
    }
}
