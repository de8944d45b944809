/*
 * Lists the states an order task can be in, plus an UNKNOWN member.
 */
package app.obvorio.featureorder.domain.model.task

enum class OrderTaskStatus {

    PENDING,
    RUNNING,

    POST_PROCESSING,

    FINISHED,

    UNKNOWN

}
