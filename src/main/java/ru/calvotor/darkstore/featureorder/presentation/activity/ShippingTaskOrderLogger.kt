/*
 * Writes a fixed log line each time an order task is observed. The task itself is not read, so the
 * message is the same for every task.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity

import kotlin.jvm.functions.Function1

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTask

internal object ShippingTaskOrderLogger : Function1<OrderTask, Unit> {

    override operator fun invoke(task: OrderTask) {
        Log.dr("DeliveryTask observed")
    }
}
