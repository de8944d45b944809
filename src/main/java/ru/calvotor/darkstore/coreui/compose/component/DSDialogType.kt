/*
 * Pairs each kind of speed result with its dialog content: each subtype passes a fixed title
 * string, a fixed image and its own speed into a DialogData, which callers read through data, so
 * choosing the subtype chooses what the dialog shows.
 */
package ru.calvotor.darkstore.coreui.compose.component

import ru.calvotor.darkstore.core_ui.R

/**
 * Sealed, so a when over these subtypes can be exhaustive; equality of a subtype comes from its
 * own constructor properties, not from data.
 */
sealed class DSDialogType(val data: DialogData) {
    /**
     * fastestSpeed is kept as a property and takes part in equals, but is not passed into
     * DialogData.
     */
    data class WorseResultDialog(
        val speed: Float,
        val fastestSpeed: Float,
    ) : DSDialogType(
        DialogData(
            titleRes = R.string.icon_dialog_not_so_bad_title,
            image = R.drawable.ic_cool,
            speed = speed
        )
    )

    data class FastestResultDialog(
        val speed: Float,
    ) : DSDialogType(
        DialogData(
            titleRes = R.string.icon_dialog_fastest_title,
            image = R.drawable.ic_cup,
            speed = speed
        )
    )

    data class StormResultDialog(
        val speed: Float,
    ) : DSDialogType(
        DialogData(
            titleRes = R.string.icon_dialog_faster_than_60_title,
            image = R.drawable.ic_storm,
            speed = speed
        )
    )

    data class StarResultDialog(
        val speed: Float,
    ) :
        DSDialogType(
            DialogData(
                titleRes = R.string.icon_dialog_faster_than_70_title,
                image = R.drawable.ic_star,
                speed = speed
            )
        )

    data class RocketResultDialog(
        val speed: Float,
    ) :
        DSDialogType(
            DialogData(
                titleRes = R.string.icon_dialog_faster_than_80_title,
                image = R.drawable.ic_rocket,
                speed = speed
            )
        )
}
