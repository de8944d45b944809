/*
 * Declares the activity-scoped injection entry points for the evaluation screen:
 * RollCageEvaluationActivity, its evaluation fragment and the loading failure fragment.
 * SupplyRollCageProvider creates it from a RollCageEvaluationActivityModule.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.di

import ru.calvotor.darkstore.coredi.scope.ActivityScope
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity.RollCageEvaluationActivity
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment.RollCageEvaluationFragment

@ActivityScope
interface RollCageEvaluationActivityComponent {

    fun inject(fragment: LoadingFailedFragment)

    fun inject(activity: RollCageEvaluationActivity)

    fun inject(fragment: RollCageEvaluationFragment)

}
