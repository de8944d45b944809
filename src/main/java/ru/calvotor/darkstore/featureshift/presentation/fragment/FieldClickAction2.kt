/*
 * Calling invoke forwards to the field's callback, and does nothing when callback is null.
 */
package ru.calvotor.darkstore.featureshift.presentation.fragment

import ru.calvotor.darkstore.featureshift.presentation.adapter.item.ShiftFragmentField

private class FieldClickAction2(private val item: ShiftFragmentField): (() -> Unit) {

    override fun invoke() {
        item.callback?.onFieldClicked()
    }

}
