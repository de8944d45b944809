/*
 * Identifies a weighed task item by its weight in whole grams and its PLU code.
 */
package app.obvorio.featureorder.data.model.request

data class OrderTaskWeightingIdentifiersRequest(val weightInGrams: Int, val pluCode: OrderPluCodeRequest)
