/*
 * Dagger subcomponent built from AdminTaskActivityModule. It injects the admin task activity, the
 * order cancellation, edit, info and task-info fragments, and the loading-failed fragment.
 */
package app.obvorio.featureorder.di.component

import app.obvorio.featureorder.di.module.AdminTaskActivityModule
import app.obvorio.featureorder.presentation.activity.AdminTaskActivity
import app.obvorio.featureorder.presentation.fragment.OrderCancellationFragment
import app.obvorio.featureorder.presentation.fragment.OrderEditFragment
import app.obvorio.featureorder.presentation.fragment.OrderInfoFragment
import app.obvorio.featureorder.presentation.fragment.OrderTaskInfoFragment

import dagger.Subcomponent

import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment

/**
 * It has no scope annotation, so its module cannot declare scoped bindings.
 */
@Subcomponent(
    modules = [
        AdminTaskActivityModule::class,
    ]
)
interface AdminTaskActivityComponent {

    fun inject(activity: AdminTaskActivity)
    fun inject(fragment: OrderCancellationFragment)
    fun inject(fragment: OrderEditFragment)
    fun inject(fragment: OrderInfoFragment)
    fun inject(fragment: OrderTaskInfoFragment)
    fun inject(fragment: LoadingFailedFragment)
}
