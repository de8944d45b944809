/*
 * Extends the feature provider with two plus operators, so a caller can write provider + module to
 * get the matching screen component.
 */
package ru.calvotor.darkstore.featurewriteoff.di.component

import ru.calvotor.darkstore.coredi.provider.FeatureProvider
import ru.calvotor.darkstore.featurewriteoff.di.module.WriteOffTaskListModule
import ru.calvotor.darkstore.featurewriteoff.di.module.WriteOffTaskModule

interface WriteOffProvider : FeatureProvider {

    operator fun plus(module: WriteOffTaskModule): WriteOffTaskActivityComponent

    operator fun plus(module: WriteOffTaskListModule): WriteOffTaskListActivityComponent
}
