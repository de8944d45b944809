/*
 * Three section constants; OrderHistoryFilter uses one of them to pick which section to query.
 */
package app.obvorio.featureorder.domain.model.history

enum class OrderHistorySection {
    DELIVERY,
    CROSS_DOCKING,
    UNKNOWN
}
