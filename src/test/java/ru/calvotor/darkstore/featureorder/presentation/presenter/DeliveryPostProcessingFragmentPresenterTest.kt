/*
 * Defines two package-wide test helpers and a test of the self-pickup post-processing screen. fake
 * builds an interface proxy that keeps identity-based equals, hashCode and toString and answers
 * null to every other call. unused builds a Provider whose get throws, so an unexpected dependency
 * request fails the test. The test builds a SelfPickupTaskViewModel from these helpers and puts a
 * post-processing delivery task in its orderTask. A DeliveryPostProcessingFragmentPresenter
 * observes it, and the test taps the warehouse-address row's click callback. It then checks the
 * adapter still holds two rows.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter

import android.app.Application
import java.lang.reflect.Proxy
import java.util.Date
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryPostProcessingFragmentAdapter
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.DeliveryPostProcessingFragmentField.ViewType
import ru.calvotor.darkstore.featureorder.presentation.interfaces.DeliveryPostProcessingFragmentView
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.SelfPickupTaskViewModel

/** An interface whose every call answers null (or does nothing). */
internal inline fun <reified T> fake(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, m, args ->
        when (m.name) {
            "equals" -> proxy === args?.get(0)
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> T::class.java.simpleName
            else -> null
        }
    } as T

/**
 * Throws only when get is called, so passing it is harmless as long as the code under test never
 * asks for the dependency.
 */
internal fun <T> unused() = Provider<T> { error("no such request expected") }

/**
 * The post-processing screen of a self-pickup task: its warehouse row, shown through the self-pickup
 * view model, can be tapped although no delivery view model is attached.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryPostProcessingFragmentPresenterTest {

    @Test
    fun theWarehouseRowOfASelfPickupTaskIsTappedWithoutACrash() {
        // Only three dependencies are faked. Any other one the view model requests makes its
        // unused provider throw.
        val viewModel = SelfPickupTaskViewModel(
            unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(),
            unused(), unused(), fake(), unused(), fake(), fake(),
        )
        // The status is POST_PROCESSING and the type DELIVERY; every optional field is null or
        // empty.
        viewModel.orderTask.value = OrderTask(
            "task-1", Date(), emptyList(), emptyList(), null, OrderTaskStatus.POST_PROCESSING, OrderTaskType.DELIVERY,
            null, null, null, null, null,
        )
        val adapter = DeliveryPostProcessingFragmentAdapter()
        // The shift provider builds a new fake IUserShift on each get.
        val presenter = DeliveryPostProcessingFragmentPresenter(adapter, Provider { fake<IUserShift>() }, fake())
        val view = fake<DeliveryPostProcessingFragmentView>()
        presenter.linkView(view)

        // The same view model is passed in both argument positions; no delivery view model is
        // involved.
        presenter.observeTask(viewModel, viewModel)

        // single fails the test unless exactly one warehouse-address row was built from the task.
        val row = adapter.list.single { it.viewType == ViewType.VIEW_DELIVERY_WAREHOUSE_ADDRESS }
        // The !! fails if the row has no click callback; the tap must complete without throwing.
        row.clickCallback!!.onFieldClicked()
        // After the tap the adapter must still hold exactly two rows.
        assertEquals(2, adapter.list.size)
    }
}
