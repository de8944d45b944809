/*
 * Feature provider whose plus operator builds a SupplyPackageActivityComponent from a
 * SupplyPackageActivityModule.
 */
package ru.calvotor.darkstore.featuresupply.di

import ru.calvotor.darkstore.coredi.provider.FeatureProvider

interface SupplyPackageProvider : FeatureProvider {

    operator fun plus(module: SupplyPackageActivityModule): SupplyPackageActivityComponent
}
