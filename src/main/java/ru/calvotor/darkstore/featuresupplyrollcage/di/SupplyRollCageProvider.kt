/*
 * Lets the feature provider build each roll cage screen's component with the + operator, with the
 * module type selecting the overload. For example, provider + RollCageTaskActivityModule(activity)
 * yields a RollCageTaskActivityComponent.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.di

import ru.calvotor.darkstore.coredi.provider.FeatureProvider

interface SupplyRollCageProvider : FeatureProvider {

    operator fun plus(
        module: RollCageActivityListModule,
    ): RollCageActivityListComponent

    operator fun plus(
        module: RollCageEvaluationActivityModule,
    ): RollCageEvaluationActivityComponent

    operator fun plus(
        module: RollCageTaskActivityModule,
    ): RollCageTaskActivityComponent
}
