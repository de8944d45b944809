/*
 * Holds a partner's UUID identifier, its name and an associated date.
 */
package ru.calvotor.darkstore.featureorder.data.model.entity

import java.util.Date
import java.util.UUID

data class Partner(
    val id: UUID,
    val name: String,
    val date: Date
)
