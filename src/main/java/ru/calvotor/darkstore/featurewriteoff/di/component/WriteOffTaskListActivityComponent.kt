/*
 * Lists the three targets the task list component can inject: the list activity, its list fragment
 * and the loading failed fragment it shares with the task component.
 */
package ru.calvotor.darkstore.featurewriteoff.di.component

import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurewriteoff.presentation.activity.WriteOffTaskListActivity
import ru.calvotor.darkstore.featurewriteoff.presentation.fragment.WriteOffTaskListFragment

interface WriteOffTaskListActivityComponent {

    fun inject(target: WriteOffTaskListActivity)

    fun inject(target: WriteOffTaskListFragment)

    fun inject(target: LoadingFailedFragment)
}
