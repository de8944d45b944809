/*
 * Dagger qualifier that separates the application ID binding from other bindings of the same type.
 */
package app.obvorio.core_di.qualifier

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationId
