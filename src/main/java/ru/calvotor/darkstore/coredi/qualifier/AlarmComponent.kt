/*
 * Declares a parameterless marker annotation kept at runtime for reflection.
 */
package ru.calvotor.darkstore.coredi.qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class AlarmComponent
