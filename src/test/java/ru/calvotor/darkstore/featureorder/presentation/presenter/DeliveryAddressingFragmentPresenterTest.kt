/*
 * Checks that the customer-call buttons report a fixed event name to Analytics and pass no phone
 * number. The Analytics proxy records the arguments of every call it gets. The addressing
 * presenter is linked to a proxied view and observes a DeliveryTaskViewModel. For each of two
 * logistical strategies, the test sets an order with a phone number as the current order and
 * clicks the single interact button in the adapter's addressing row. It then calls
 * OrderInfoFragmentPresenter's private onCustomerCommunicationClicked by reflection with the last
 * order. The expected record holds three calls, each with only an event name as its argument. The
 * fake and unused helpers come from the other presenter test in this package.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter

import android.app.Application
import android.view.View
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.featureorder.domain.model.order.LogisticalStrategy
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderCoordinates
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderCustomer
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDeliveryDestination
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProgress
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderStatus
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryAddressingFragmentAdapter
import ru.calvotor.darkstore.featureorder.presentation.adapter.OrderInfoAdapter
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.DeliveryAddressingFragmentField.DeliveryAddressingViewType
import ru.calvotor.darkstore.featureorder.presentation.interfaces.DeliveryAddressingFragmentView
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.DeliveryTaskViewModel

/**
 * The addressing screen of a delivery task: a tap on the customer call button of a delivery order
 * and of a pickup order, and on the order info screen, is reported to analytics without the
 * customer's phone number.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeliveryAddressingFragmentPresenterTest {

    @Test
    fun theCustomerCallIsTrackedWithoutThePhoneNumber() {
        // One entry per Analytics call, holding that call's arguments; a phone number passed as an
        // argument would show up in the final comparison.
        val tracked = mutableListOf<List<Any?>>()
        // Every Analytics method answers null, and args.orEmpty() also records calls made without
        // arguments.
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Analytics::class.java)) { _, _, args ->
            tracked += args.orEmpty().toList()
            null
        } as Analytics
        // The unused providers make the test fail if the view model asks them for anything. fake
        // gives the dependencies this flow touches an object whose calls answer null.
        val viewModel = DeliveryTaskViewModel(
            unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(), unused(),
            unused(), unused(), unused(), unused(), unused(), unused(), unused(), fake(), unused(), unused(),
            "release", fake(), fake(), unused(),
        )
        val adapter = DeliveryAddressingFragmentAdapter(Provider { SimpleDateFormat("HH:mm") })
        val presenter = DeliveryAddressingFragmentPresenter(adapter, fake(), analytics)
        val view = fake<DeliveryAddressingFragmentView>()
        presenter.linkView(view)
        // The same view model is passed in both argument positions.
        presenter.observeTask(viewModel, viewModel)
        val destination = OrderDeliveryDestination(
            null, OrderCoordinates(59.9f, 30.3f), null, null, null, "Невский проспект, 1", false, false, null,
        )

        listOf(LogisticalStrategy.DIRECT, LogisticalStrategy.PACKAGE_PICK_UP).forEach { strategy ->
            viewModel.currentOrder.value = OrderDetails(
                "order-1", Date(), OrderCustomer("+79161234567"), destination, destination, null, null, null, "1001",
                null, emptyList(), emptyList(), emptyList(), OrderProgress(0, 0), emptyList(), BigDecimal.ONE,
                OrderStatus.IN_PROGRESS, emptyList(), emptyList(), strategy, 0, null, false, false, null,
                emptyList(), null, null, false, null, null,
            )
            // Exactly one addressing-interact row must exist, and its value must hold exactly one
            // InteractBtn; single fails the test otherwise.
            val buttons = adapter.list.single { it.viewType == DeliveryAddressingViewType.VIEW_ADDRESSING_INTERACT }.value
            (buttons as List<*>).filterIsInstance<HiveInteractButtonView.InteractBtn>().single()
                .clickListener!!.onClick(View(RuntimeEnvironment.getApplication()))
        }

        // The order info screen's call button reports the same tap.
        val orderInfo = OrderInfoFragmentPresenter(analytics, OrderInfoAdapter(fake(), unused(), unused(), unused()), fake(), unused(), fake())
        // The private click handler is called by reflection with the last order set, the pickup
        // one, since the test only builds the presenter and never shows its screen.
        OrderInfoFragmentPresenter::class.java.getDeclaredMethod("onCustomerCommunicationClicked", OrderDetails::class.java)
            .apply { isAccessible = true }.invoke(orderInfo, viewModel.currentOrder.value)

        // Two delivery-call events from the addressing screen and one customer-call event from the
        // order info screen, each carrying only its name.
        assertEquals(listOf(listOf("hv_delivery_customer_call"), listOf("hv_delivery_customer_call"), listOf("hv_customer_call")), tracked)
    }
}
