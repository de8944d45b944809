/*
 * Lists the kinds of order task, plus an UNKNOWN member.
 */
package app.obvorio.featureorder.domain.model.task

enum class OrderTaskType {

    PICKING,

    UNPICKING,
    DELIVERY,

    HUB_PICKING,
    SHIPPING,
    ACCEPTANCE,

    UNKNOWN

}
