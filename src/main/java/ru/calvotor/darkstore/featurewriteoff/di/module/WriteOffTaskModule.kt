/*
 * Carries the task activity into the component that plus builds from it.
 */
package ru.calvotor.darkstore.featurewriteoff.di.module

import ru.calvotor.darkstore.featurewriteoff.presentation.activity.WriteOffTaskActivity

data class WriteOffTaskModule(

    val activity: WriteOffTaskActivity
)
