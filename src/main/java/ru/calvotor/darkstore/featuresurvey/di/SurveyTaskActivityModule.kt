/*
 * Dagger module holding the SurveyTaskActivity instance; it declares no provider methods.
 */
package ru.calvotor.darkstore.featuresurvey.di

import dagger.Module
import ru.calvotor.darkstore.featuresurvey.presentation.activity.SurveyTaskActivity

@Module
data class SurveyTaskActivityModule(val activity: SurveyTaskActivity)
