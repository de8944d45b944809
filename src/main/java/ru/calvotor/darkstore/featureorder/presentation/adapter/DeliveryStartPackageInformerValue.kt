/*
 * Carries an integer text value for a package informer row.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

data class DeliveryStartPackageInformerValue(val textValue: Int)
