/*
 * Loads the stored picking consolidation for an order, or builds one from the order's boxes when
 * none is stored, then makes its partner-owned boxes match the order details and saves it back.
 * run drives this flow: fetch, create if missing, compare partner box numbers, replace partner
 * boxes when they differ, persist, then return the boxes, a copy of the oversized products and a
 * change flag.
 */
package app.obvorio.featureorder.domain.usecase.hub_picking

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.data.model.entity.PickingConsolidationEntity
import app.obvorio.featureorder.data.source.PickingConsolidationLocalRepository
import app.obvorio.featureorder.domain.model.hub_picking.BoxConsolidationItem
import app.obvorio.featureorder.domain.model.hub_picking.PickingConsolidation
import app.obvorio.featureorder.domain.model.order.OrderBoxOwner
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import javax.inject.Inject

class GetPickingConsolidationUseCase @Inject constructor(
    private val dataSource: PickingConsolidationLocalRepository,
    errorInterceptor: ErrorInterceptor,
    analytics: Analytics
) : InterceptableCoroutinesUseCase<GetPickingConsolidationUseCase.RequestValues, PickingConsolidation>() {


    /**
     * CREATE BOX ENTITIES
     */

    private fun createPickingConsolidationEntity(orderDetails: OrderDetails): PickingConsolidationEntity {
        // Copies every box, whatever its owner, into a new ArrayList, so the list can later be
        // edited in place.
        val boxesEntity = orderDetails.boxesInfo.mapTo(ArrayList()) { box ->
            BoxConsolidationItem(
                number = box.number,
                temperatureMode = box.temperatureMode,
                owner = box.owner
            )
        }

        return PickingConsolidationEntity(orderDetails.orderId, boxesEntity)
    }

    private fun fillPartnerBoxesEntity(
        boxEntity: PickingConsolidationEntity,
        orderDetails: OrderDetails
    ) {
        // take partner boxes from order details
        val partnerBoxes = orderDetails.boxesInfo.filter { box ->
            box.owner == OrderBoxOwner.PARTNER
        }

        // Stored partner boxes go first, then any box of another owner whose number the order now
        // lists as partner. For example, a stored own box 3 that the order marks as partner is
        // removed, and only the partner 3 added below remains.
        boxEntity.boxes.removeAll { box -> box.owner == OrderBoxOwner.PARTNER }
        partnerBoxes.forEach { box ->
            boxEntity.boxes.removeAll { boxWithOwner ->
                boxWithOwner.number == box.number
            }
        }

        partnerBoxes.forEach { box ->
            boxEntity.boxes.add(
                BoxConsolidationItem(
                    number = box.number,
                    temperatureMode = box.temperatureMode,
                    owner = box.owner
                )
            )
        }
    }

    private fun isPartnerBoxesChanged(
        boxEntity: PickingConsolidationEntity,
        orderDetails: OrderDetails
    ): Boolean {
        val localPartners = boxEntity.boxes.filter { it.owner == OrderBoxOwner.PARTNER }.map { it.number }
        val remotePartners = orderDetails.boxesInfo.filter { it.owner == OrderBoxOwner.PARTNER }.map { it.number }

        // Compares the numbers as sets, so order and repeats are ignored: local [1, 2] against
        // remote [2, 1] gives false, and [1, 1] against [1] also gives false.
        return localPartners.any { it !in remotePartners } || remotePartners.any { it !in localPartners }
    }


    data class RequestValues(
        val orderDetails: OrderDetails,
        val currentPackage: PickingConsolidation?
    ) : BaseCoroutinesUseCase.RequestValues

    override val analytics: Analytics = analytics

    override val errorInterceptor: ErrorInterceptor = errorInterceptor

    override suspend fun run(requestValues: RequestValues): PickingConsolidation {
        Log.dr("Order: ${requestValues.orderDetails.orderId}")

        // A null result means nothing is stored for this order id yet.
        var boxEntity = dataSource.getPickingConsolidation(requestValues.orderDetails.orderId)
        if (boxEntity == null)
            boxEntity = createPickingConsolidationEntity(requestValues.orderDetails)

        val changed = isPartnerBoxesChanged(boxEntity, requestValues.orderDetails)
        if (changed)
            fillPartnerBoxesEntity(boxEntity, requestValues.orderDetails)

        // Written back on every call, including when nothing changed or the entity was just
        // created.
        dataSource.putPickingConsolidation(boxEntity)

        // isChanged is true when the caller passes no current package, when its oversized products
        // differ from the order, or when the partner boxes were replaced.
        return PickingConsolidation(
            boxes = boxEntity.boxes,
            oversizedProducts = ArrayList(requestValues.orderDetails.oversizedProducts),
            isChanged = (
                requestValues.currentPackage == null
                || requestValues.currentPackage.isOversizedChanged(requestValues.orderDetails)
                || changed
            )
        )
    }
}
