/*
 * Types two texts into a labels field and checks that each text change reports the comma-separated
 * labels and their validity through the holder's callback.
 */
package ru.calvotor.darkstore.coreui.holder

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.core_ui.databinding.FieldEdittextInputBinding

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PickingLabelsViewHolderTest {

    /** The picker types the labels of an order as numbers; each edit reports them, and a dangling separator is invalid. */
    @Test
    fun everyEditReportsTheTypedLabelsAndWhetherTheyAreValid() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Darkstore)
        val binding = FieldEdittextInputBinding.inflate(LayoutInflater.from(context))
        val holder = PickingLabelsViewHolder(binding)
        val reported = mutableListOf<PickingLabelsViewHolder.LabelsFieldValue>()
        holder.fieldCallback = object : PickingLabelsViewHolder.LabelsHolderCallback {
            override fun onLabelsFieldChanged(value: PickingLabelsViewHolder.LabelsFieldValue) {
                reported += value
            }
        }

        // The text splits at the comma and the space is dropped, giving labels 12 and 34, which
        // are valid.
        binding.editFieldText.setText("12, 34")
        // The trailing comma leaves an empty last label, which makes the value invalid.
        binding.editFieldText.setText("12,")

        // There is one report per setText, in order, because each text change triggers the
        // callback.
        assertEquals(listOf(listOf("12", "34") to true, listOf("12", "") to false), reported.map { it.labels to it.valid })
        // The holder's own flag follows the last edit.
        assertFalse(holder.isFieldValid)
    }
}
