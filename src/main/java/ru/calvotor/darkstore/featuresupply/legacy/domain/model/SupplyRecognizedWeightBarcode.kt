/*
 * Pairs a supply task barcode with four plain string fields, as one SupplyRecognized result.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyTaskBarcode

/**
 * As a data class, equality, hashing and copy use all five constructor fields.
 */
data class SupplyRecognizedWeightBarcode(
  val supplyTaskBarcode: SupplyTaskBarcode,
  val pluCode: String,
  val prefix: String,
  val productCode: String,
  val weightItem: String
) : SupplyRecognized()
