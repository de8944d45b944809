/*
 * Data holder that pairs a value of any type with a nullable error message.
 */
package ru.calvotor.darkstore.corenetwork.model

data class ApiResponse<T>(
    val value: T,
    val error: String?
)
