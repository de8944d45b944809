/*
 * Holds a partner's name and id, typed as UUID rather than String.
 */
package ru.calvotor.darkstore.featureorder.data.model.response

import java.util.UUID

data class PartnerResponse(
    val id: UUID,
    val name: String
)
