/*
 * Pairs a package display identifier with a quantity in an order's history.
 */
package app.obvorio.featureorder.data.model.response

/**
 * Plain class, not data, so instances compare by reference.
 */
class OrderHistoryPackageItemResponse(
    val displayId: String,
    val quantity: Int
)
