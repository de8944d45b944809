/*
 * The two ways box counts can be entered: by barcode scan or by hand.
 */
package ru.calvotor.darkstore.featureorder.presentation.model

enum class BoxesEnterType { BARCODE, MANUAL }
