/*
 * Holds a name plus text and image Int resources, the image nullable.
 */
package ru.calvotor.darkstore.featureorder.presentation.model.unpack

data class UnpackParcelWizardData(
    val name: String,
    val tempModeTextRes: Int,
    val tempModeImageRes: Int?
)
