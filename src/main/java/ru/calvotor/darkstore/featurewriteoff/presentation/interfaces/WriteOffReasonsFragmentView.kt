/*
 * Contract with a single callback that shows a failed load for a given task fragment state.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.interfaces

import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskFragmentState

interface WriteOffReasonsFragmentView {
    fun showFailedLoading(state: WriteOffTaskFragmentState)
}
