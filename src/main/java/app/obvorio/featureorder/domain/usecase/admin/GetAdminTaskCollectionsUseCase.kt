/*
 * Loads all admin order groups in one call and sorts each group into one of twelve lists by its
 * stage and status, and by whether the signed-in profile is its responsible user. Groups held by
 * the current profile go to the "Me" lists. Other groups go to running ("Stage") lists, or to
 * pending lists split by whether some responsible exists ("Free") or none does ("Need"). The three
 * picking kinds share one set of lists. The lists are passed by position to
 * OrderGroupAdminCollections, so their order in that call must match its parameters.
 */
package app.obvorio.featureorder.domain.usecase.admin

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.data.source.OrderDataSource
import app.obvorio.featureorder.domain.model.admin.OrderGroupAdmin
import app.obvorio.featureorder.domain.model.admin.OrderGroupAdminCollections
import app.obvorio.featureorder.domain.model.task.OrderTaskStatus
import app.obvorio.featureorder.domain.model.task.OrderTaskType
import app.obvorio.network.usecase.EmptyRequestValues
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import javax.inject.Inject

class GetAdminTaskCollectionsUseCase @Inject constructor(
    private val dataSource: OrderDataSource,
    private val account: IAccount,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<EmptyRequestValues, OrderGroupAdminCollections>() {

    /**
     * Each group lands in at most one list. A stage and status pair not matched below, such as
     * running ACCEPTANCE, is dropped without notice.
     */
    override suspend fun run(requestValues: EmptyRequestValues): OrderGroupAdminCollections {
        Log.dr("Load Admin task collections")
        val orderTaskGroups = dataSource.getAdminTaskCollections()
        Log.d("Admin task collection size ${orderTaskGroups.groups.size}")

        val pickingMe = mutableListOf<OrderGroupAdmin>()
        val deliveryMe = mutableListOf<OrderGroupAdmin>()
        val shippingMe = mutableListOf<OrderGroupAdmin>()

        val acceptance = mutableListOf<OrderGroupAdmin>()

        val shippingStage = mutableListOf<OrderGroupAdmin>()
        val shippingFree = mutableListOf<OrderGroupAdmin>()
        val shippingNeed = mutableListOf<OrderGroupAdmin>()

        val deliveryStage = mutableListOf<OrderGroupAdmin>()
        val deliveryFree = mutableListOf<OrderGroupAdmin>()
        val deliveryNeed = mutableListOf<OrderGroupAdmin>()

        val pickingStage = mutableListOf<OrderGroupAdmin>()
        val pickingNeedFree = mutableListOf<OrderGroupAdmin>()

        orderTaskGroups.groups.forEach {
            // The match compares a Pair of two enum values by equality, and the when has no else
            // branch, so unmatched pairs simply fall through.
            when (it.stage to it.status) {
                Pair(OrderTaskType.DELIVERY, OrderTaskStatus.RUNNING) -> {
                    // Running delivery held by the current profile goes to deliveryMe. Any other
                    // running delivery goes to deliveryStage, whoever holds it.
                    if (account.profileId == it.responsible?.userId) deliveryMe.add(it)
                    else deliveryStage.add(it)
                }
                // Pending delivery splits three ways. With this profile as responsible it goes to
                // deliveryMe, with another responsible user to deliveryFree, and with no
                // responsible to deliveryNeed.
                Pair(OrderTaskType.DELIVERY, OrderTaskStatus.PENDING) -> {
                    if (account.profileId == it.responsible?.userId) deliveryMe.add(it)
                    else {if (it.responsible != null) deliveryFree.add(it) else deliveryNeed.add(it)}
                }
                Pair(OrderTaskType.SHIPPING, OrderTaskStatus.RUNNING) -> {
                    if (account.profileId == it.responsible?.userId) shippingMe.add(it)
                    else shippingStage.add(it)
                }
                Pair(OrderTaskType.SHIPPING, OrderTaskStatus.PENDING) -> {
                    if (account.profileId == it.responsible?.userId) shippingMe.add(it)
                    else {if (it.responsible != null) shippingFree.add(it) else shippingNeed.add(it)}
                }
                // Acceptance has no per-user split, and only pending acceptance groups are kept.
                Pair(OrderTaskType.ACCEPTANCE, OrderTaskStatus.PENDING) -> {
                    acceptance.add(it)
                }
                // PICKING, UNPICKING and HUB_PICKING fill the same lists, so the result cannot
                // tell these kinds apart.
                Pair(OrderTaskType.PICKING, OrderTaskStatus.RUNNING) ,
                Pair(OrderTaskType.UNPICKING, OrderTaskStatus.RUNNING),
                Pair(OrderTaskType.HUB_PICKING, OrderTaskStatus.RUNNING) -> {
                    if (account.profileId == it.responsible?.userId) pickingMe.add(it)
                    else pickingStage.add(it)
                }
                Pair(OrderTaskType.PICKING, OrderTaskStatus.PENDING) ,
                Pair(OrderTaskType.UNPICKING, OrderTaskStatus.PENDING),
                Pair(OrderTaskType.HUB_PICKING, OrderTaskStatus.PENDING) -> {
                    // Pending picking has no Free or Need split. Every pending picking group not
                    // held by this profile goes to pickingNeedFree, whether or not it has a
                    // responsible.
                    if (account.profileId == it.responsible?.userId) pickingMe.add(it)
                    else pickingNeedFree.add(it)
                }
            }
        }
        // An empty groups list from the server yields twelve empty lists.
        return OrderGroupAdminCollections(
            pickingMe,
            deliveryMe,
            shippingMe,
            acceptance,
            shippingStage,
            shippingFree,
            shippingNeed,
            deliveryStage,
            deliveryFree,
            deliveryNeed,
            pickingStage,
            pickingNeedFree
        )
    }
}
