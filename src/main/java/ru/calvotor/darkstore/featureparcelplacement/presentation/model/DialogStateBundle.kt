package ru.calvotor.darkstore.featureparcelplacement.presentation.model

import android.os.Bundle

/**
 * Упакованное представление [DialogState]
 *
 * @property dialog состояние диалогового окна
 * @property arguments аргументы диалогового окна
 */
data class DialogStateBundle(
    val dialog: DialogState,
    val arguments: Bundle? = null
)
