/*
 * Carries the discrepancies activity into its subcomponent; with no provider methods, it adds no
 * bindings itself.
 */
package ru.calvotor.darkstore.featurenightlyinventory.di

import dagger.Module
import ru.calvotor.darkstore.featurenightlyinventory.presentation.activity.NightlyInventoryDiscrepanciesActivity

@Module
data class NightlyInventoryDiscrepanciesActivityModule(val activity: NightlyInventoryDiscrepanciesActivity)
