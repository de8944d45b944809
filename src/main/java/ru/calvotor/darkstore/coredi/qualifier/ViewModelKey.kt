/*
 * Declares a function-only annotation, kept at runtime, whose value is the KClass of a ViewModel
 * subtype.
 */
package ru.calvotor.darkstore.coredi.qualifier

import androidx.lifecycle.ViewModel
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ViewModelKey(
    val value: KClass<out ViewModel>,
)
