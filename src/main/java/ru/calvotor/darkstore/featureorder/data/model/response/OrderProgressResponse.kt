/*
 * Reports order progress as a processed count against a total count.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

data class OrderProgressResponse(
	val processed: Int,
	val total: Int,
)
