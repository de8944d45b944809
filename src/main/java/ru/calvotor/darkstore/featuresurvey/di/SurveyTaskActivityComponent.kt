/*
 * Dagger subcomponent, scoped with ActivityScope, that injects the survey activity and its three
 * fragments; bindings carrying that scope are shared by every class injected through the same
 * component instance.
 */
package ru.calvotor.darkstore.featuresurvey.di

import dagger.Subcomponent
import ru.calvotor.darkstore.coredi.scope.ActivityScope
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featuresurvey.presentation.activity.SurveyTaskActivity
import ru.calvotor.darkstore.featuresurvey.presentation.fragment.SurveyTaskFragment
import ru.calvotor.darkstore.featuresurvey.presentation.fragment.SurveyTaskInfoFragment

@ActivityScope
@Subcomponent
interface SurveyTaskActivityComponent {
    fun inject(activity: SurveyTaskActivity)

    fun inject(fragment: SurveyTaskFragment)
    fun inject(fragment: SurveyTaskInfoFragment)
    /**
     * LoadingFailedFragment belongs to the network feature, but injecting it here gives it this
     * subcomponent's bindings.
     */
    fun inject(fragment: LoadingFailedFragment)
}
