/*
 * Lets callers write provider + module to get the survey activity subcomponent.
 */
package ru.calvotor.darkstore.featuresurvey.di

import ru.calvotor.darkstore.coredi.provider.FeatureProvider

interface SurveyProvider : FeatureProvider {
    operator fun plus(module: SurveyTaskActivityModule): SurveyTaskActivityComponent
}
