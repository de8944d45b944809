/*
 * Checks two pieces of the order info screen. It builds OrderInfoAdapter with an ImageLoader that
 * does nothing and one HH:mm formatter provider in all three format slots. It binds a single
 * task-info row for an in-progress picking order and reads the row's subheader. Binding happens
 * without a RecyclerView, by calling createViewHolder and bindViewHolder by hand inside a context
 * wrapped with the order theme. A second check asks getUnpackInfoStatus for a cancelled order's
 * label and compares it with the cancelled-status string.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import android.app.Application
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader
import ru.calvotor.darkstore.featureorder.domain.model.order.LogisticalStrategy
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderCoordinates
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderCustomer
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDeliveryDestination
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderProgress
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType
import ru.calvotor.darkstore.featureorder.presentation.adapter.item.OrderInfoFragmentField
import ru.calvotor.darkstore.featureorder.presentation.utils.getUnpackInfoStatus
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderInfoAdapterTest {

    /** The task screen binds the row of an in-progress picking order that has no due date and shows its number. */
    @Test
    fun anInProgressPickingOrderWithoutADueDateIsShown() {
        // The order theme is applied so the row layout's theme attributes resolve when it is
        // inflated.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Darkstore_Order)
        val destination = OrderDeliveryDestination(
            null, OrderCoordinates(59.9f, 30.3f), null, null, null, "Невский проспект, 1", false, false, null,
        )
        // Most optional fields are null or empty lists; "1001" is the number the subheader is
        // expected to show.
        val order = OrderDetails(
            "order-1", Date(), OrderCustomer(null), destination, destination, null, null, null, "1001", null,
            emptyList(), emptyList(), emptyList(), OrderProgress(0, 0), emptyList(), BigDecimal.ONE,
            OrderStatus.IN_PROGRESS, emptyList(), emptyList(), LogisticalStrategy.DIRECT, 0, null, false, false, null,
            emptyList(), null, null, false, null, null,
        )
        // Each get builds a new formatter.
        val format = Provider { SimpleDateFormat("HH:mm") }
        // display ignores every argument, so binding loads no image.
        val images = object : ImageLoader {
            override fun display(url: String?, imageView: ImageView, placeholderRes: Int,
                                 callback: ImageLoader.ImageLoaderCallback?, cached: Boolean, circle: Boolean) = Unit
        }
        val adapter = OrderInfoAdapter(images, format, format, format)
        // One field of the task-info-items type, carrying a picking task type and the order; the
        // third value is null.
        adapter.replace(listOf(OrderInfoFragmentField(
            OrderInfoFragmentField.OrderInfoViewType.VIEW_ORDER_TASK_INFO_ITEMS,
            OrderInfoTaskOrderItemPayload(OrderTaskType.PICKING, order, null),
        )))

        // The parent FrameLayout and the view type of position 0 stand in for what a RecyclerView
        // would pass.
        val holder = adapter.createViewHolder(FrameLayout(context), adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)

        // The expected text is the display-number string resource filled with "1001", so a change
        // in its format string does not break the test.
        assertEquals(context.getString(R.string.order_info_display_number, "1001"),
            (holder as OrderInfoAdapter.OrderTaskInfoItemViewHolder).binding.fieldSubheader.text.toString())
    }

    /** An unpack task's cancelled order is labelled cancelled, not as still being unpacked. */
    @Test
    fun aCancelledUnpackOrderIsLabelledCancelled() {
        val context = RuntimeEnvironment.getApplication()
        // A cancelled order must get the cancelled label rather than an unpacking status.
        assertEquals(context.getString(R.string.order_info_delivery_status_cancelled),
            context.getUnpackInfoStatus(OrderStatus.CANCELLED))
    }
}
