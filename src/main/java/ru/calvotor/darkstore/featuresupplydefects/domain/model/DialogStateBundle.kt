package ru.calvotor.darkstore.featuresupplydefects.domain.model

import android.os.Bundle

// DTO holding dialog state and its arguments
data class DialogStateBundle(
    val dialog: DialogState,
    val arguments: Bundle? = null
)
