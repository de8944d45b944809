/*
 * Exposes a NightlyInventoryFragmentsInjector without revealing which activity component supplies
 * it.
 */
package ru.calvotor.darkstore.featurenightlyinventory.di

interface NightlyInventoryFragmentsInjectorProvider {

    fun getNightlyInventoryFragmentsInjector(): NightlyInventoryFragmentsInjector
}
