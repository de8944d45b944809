/*
 * Declares a runtime-retained javax.inject scope annotation.
 */
package app.obvorio.core_di.scope

import kotlin.annotation.AnnotationRetention
import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
