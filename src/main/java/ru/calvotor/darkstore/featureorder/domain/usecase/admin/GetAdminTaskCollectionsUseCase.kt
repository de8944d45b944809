/*
 * Sorts the admin task groups loaded from the order data source into twenty lists by stage, status
 * and responsible user, and for acceptance also by operation mode, then returns them together as
 * one collections object. Groups whose responsible user id matches the current account's profile
 * id go to per-stage lists of the user's own work. The rest go to lists of others' running work,
 * pending work with an executor, or unassigned pending work. Each group lands in at most one list,
 * and any stage and status pair not matched below is left out.
 */
package ru.calvotor.darkstore.featureorder.domain.usecase.admin

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource
import ru.calvotor.darkstore.featureorder.domain.model.admin.OrderGroupAdmin
import ru.calvotor.darkstore.featureorder.domain.model.admin.OrderGroupAdminCollections
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderOperationMode
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskType

class GetAdminTaskCollectionsUseCase(
        private val dataSource: OrderDataSource,
        private val account: IAccount,
        override val errorInterceptor: ErrorInterceptor,
        override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<EmptyRequestValues, OrderGroupAdminCollections>() {

    /**
     * Takes no input; a single data-source call yields every group, and each call rebuilds all
     * lists from scratch.
     */
    override suspend fun run(requestValues: EmptyRequestValues): OrderGroupAdminCollections {
        Log.dr("Load Admin task collections")
        val resp = dataSource.getAdminTaskCollections()
        Log.d("Admin task collection size ${resp.groups.size}")
        // These six lists collect groups assigned to the current account; picking also receives
        // hub-picking groups, so the two cannot be told apart by list.
        val picking = mutableListOf<OrderGroupAdmin>()
        val unpicking = mutableListOf<OrderGroupAdmin>()
        val delivering = mutableListOf<OrderGroupAdmin>()
        val shipping = mutableListOf<OrderGroupAdmin>()
        val acceptance = mutableListOf<OrderGroupAdmin>()
        val acceptanceHub = mutableListOf<OrderGroupAdmin>()
        // The remaining lists hold groups of other executors or of nobody, split by stage and by
        // running versus pending.
        val shippingRunning = mutableListOf<OrderGroupAdmin>()
        val shippingExecutorsPending = mutableListOf<OrderGroupAdmin>()
        val shippingPending = mutableListOf<OrderGroupAdmin>()
        val deliveringRunning = mutableListOf<OrderGroupAdmin>()
        val deliveringExecutorsPending = mutableListOf<OrderGroupAdmin>()
        val deliveringPending = mutableListOf<OrderGroupAdmin>()
        val pickingRunning = mutableListOf<OrderGroupAdmin>()
        val pickingExecutorsPending = mutableListOf<OrderGroupAdmin>()
        val hubPickingRunning = mutableListOf<OrderGroupAdmin>()
        val hubPickingExecutorsPending = mutableListOf<OrderGroupAdmin>()
        val unpickingRunning = mutableListOf<OrderGroupAdmin>()
        val unpickingExecutorsPending = mutableListOf<OrderGroupAdmin>()
        val acceptanceRunning = mutableListOf<OrderGroupAdmin>()
        val acceptancePending = mutableListOf<OrderGroupAdmin>()
        resp.groups.forEach {
            // Matching on the stage and status pair lets one when cover both together; as a
            // statement without else, any pair not listed adds the group nowhere.
            when (it.stage to it.status) {
                OrderTaskType.DELIVERY to OrderTaskStatus.RUNNING -> {
                    // Running delivery has only two outcomes, the user's own list or
                    // deliveringRunning, with no separate case for a missing responsible.
                    if (account.profileId == it.responsible?.userId) {
                        delivering.add(it)
                    } else {
                        deliveringRunning.add(it)
                    }
                }
                // Pending delivery splits three ways. Example with profileId u1: responsible u1
                // goes to delivering, responsible u2 to deliveringExecutorsPending, no responsible
                // to deliveringPending. Shipping below follows the same pattern.
                OrderTaskType.DELIVERY to OrderTaskStatus.PENDING -> {
                    if (account.profileId == it.responsible?.userId) {
                        delivering.add(it)
                    } else if (it.responsible != null) {
                        deliveringExecutorsPending.add(it)
                    } else {
                        deliveringPending.add(it)
                    }
                }
                OrderTaskType.SHIPPING to OrderTaskStatus.RUNNING -> {
                    if (account.profileId == it.responsible?.userId) {
                        shipping.add(it)
                    } else {
                        shippingRunning.add(it)
                    }
                }
                OrderTaskType.SHIPPING to OrderTaskStatus.PENDING -> {
                    if (account.profileId == it.responsible?.userId) {
                        shipping.add(it)
                    } else if (it.responsible != null) {
                        shippingExecutorsPending.add(it)
                    } else {
                        shippingPending.add(it)
                    }
                }
                OrderTaskType.PICKING to OrderTaskStatus.RUNNING -> {
                    if (account.profileId == it.responsible?.userId) {
                        picking.add(it)
                    } else {
                        pickingRunning.add(it)
                    }
                }
                // Unlike delivery and shipping, pending picking does not separate unassigned
                // groups: every group not owned by the user, with or without a responsible, goes
                // to pickingExecutorsPending; unpicking does the same.
                OrderTaskType.PICKING to OrderTaskStatus.PENDING -> {
                    if (account.profileId == it.responsible?.userId) {
                        picking.add(it)
                    } else {
                        pickingExecutorsPending.add(it)
                    }
                }
                // Hub picking owned by the user is merged into picking, while hub picking of
                // others keeps its own running and pending lists.
                OrderTaskType.HUB_PICKING to OrderTaskStatus.RUNNING -> {
                    if (account.profileId == it.responsible?.userId) {
                        picking.add(it)
                    } else {
                        hubPickingRunning.add(it)
                    }
                }
                OrderTaskType.HUB_PICKING to OrderTaskStatus.PENDING -> {
                    if (account.profileId == it.responsible?.userId) {
                        picking.add(it)
                    } else {
                        hubPickingExecutorsPending.add(it)
                    }
                }
                OrderTaskType.UNPICKING to OrderTaskStatus.RUNNING -> {
                    if (account.profileId == it.responsible?.userId) {
                        unpicking.add(it)
                    } else {
                        unpickingRunning.add(it)
                    }
                }
                OrderTaskType.UNPICKING to OrderTaskStatus.PENDING -> {
                    if (account.profileId == it.responsible?.userId) {
                        unpicking.add(it)
                    } else {
                        unpickingExecutorsPending.add(it)
                    }
                }
                // Acceptance branches on operation mode first; only MAINTAIN groups are checked
                // for ownership, and groups in a mode other than MAINTAIN or OBSERVE are dropped.
                OrderTaskType.ACCEPTANCE to OrderTaskStatus.RUNNING -> {
                    when (it.operationMode) {
                        OrderOperationMode.MAINTAIN -> {
                            if (account.profileId == it.responsible?.userId) {
                                acceptance.add(it)
                            } else {
                                acceptanceRunning.add(it)
                            }
                        }
                        // OBSERVE groups go to acceptanceHub whether running or pending and
                        // whoever is responsible, so that list mixes both statuses.
                        OrderOperationMode.OBSERVE -> acceptanceHub.add(it)
                        else -> Unit
                    }
                }
                OrderTaskType.ACCEPTANCE to OrderTaskStatus.PENDING -> {
                    when (it.operationMode) {
                        OrderOperationMode.MAINTAIN -> {
                            // Pending MAINTAIN acceptance ignores the responsible user entirely,
                            // so even the user's own pending acceptance lands here rather than in
                            // acceptance.
                            acceptancePending.add(it)
                        }
                        OrderOperationMode.OBSERVE -> acceptanceHub.add(it)
                        else -> Unit
                    }
                }
            }
        }
        // Arguments are passed by position, so this order must match the
        // OrderGroupAdminCollections constructor parameters; swapping two lists of the same type
        // still compiles but mislabels the groups.
        return OrderGroupAdminCollections(
                picking,
                unpicking,
                delivering,
                shipping,
                acceptance,
                acceptanceHub,
                shippingRunning,
                shippingExecutorsPending,
                shippingPending,
                deliveringRunning,
                deliveringExecutorsPending,
                deliveringPending,
                pickingRunning,
                pickingExecutorsPending,
                hubPickingRunning,
                hubPickingExecutorsPending,
                unpickingRunning,
                unpickingExecutorsPending,
                acceptanceRunning,
                acceptancePending,
        )
    }
}
