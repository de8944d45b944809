package ru.calvotor.darkstore.featureshift.presentation.fragment

import androidx.compose.ui.text.AnnotatedString
import ru.calvotor.darkstore.featureshift.presentation.adapter.item.ShiftFragmentField

internal class AnnotatedLinkClickAction(
    private val annotatedString: AnnotatedString,
    private val policy: String,
    private val serviceConditions: String,
    private val item: ShiftFragmentField)
    : Function1<Int, Unit> {

    /**
     * Both tags are checked at the clicked offset. If both match, the link callback fires twice,
     * policy first. Without linkClickCallback nothing happens.
     */
    override fun invoke(index: Int) {
        annotatedString.getStringAnnotations(policy, index, index)
            .firstOrNull()
            ?.let { item.linkClickCallback?.onFieldClicked(it.item) }

        annotatedString.getStringAnnotations(serviceConditions, index, index)
            .firstOrNull()
            ?.let { item.linkClickCallback?.onFieldClicked(it.item) }
    }
}
