/*
 * Field-less flow request values; NO_VALUES offers one shared instance.
 */
package app.obvorio.network.usecase

import kotlin.jvm.JvmField

class EmptyFlowRequestValues : BaseFlowUseCase.RequestValues {

    companion object {
        @JvmField val NO_VALUES = EmptyFlowRequestValues()
    }
}
