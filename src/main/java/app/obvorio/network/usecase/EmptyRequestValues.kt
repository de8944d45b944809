/*
 * Field-less request values; NO_VALUES offers one shared instance.
 */
package app.obvorio.network.usecase

import kotlin.jvm.JvmField

class EmptyRequestValues : BaseCoroutinesUseCase.RequestValues {

    companion object {
        @JvmField
        val NO_VALUES = EmptyRequestValues()
    }
}
