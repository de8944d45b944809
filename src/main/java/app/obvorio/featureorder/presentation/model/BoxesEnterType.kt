/*
 * Enumerates two entry modes for boxes: barcode or manual.
 */
package app.obvorio.featureorder.presentation.model

enum class BoxesEnterType {
    BARCODE, MANUAL
}
