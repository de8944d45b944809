/*
 * Binds a quantity row first as a read-only weight list and then as an editable piece count. It
 * then checks that the value field can take focus for typing.
 */
package ru.calvotor.darkstore.coreui.holder

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.core_ui.databinding.FieldProductPartQuantityBinding
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoodsPartQuantityViewHolderTest {

    /** A row that showed weights, bound again as an editable piece count, takes typed input. */
    @Test
    fun editablePieceRowAfterWeightRowCanBeTypedInto() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Darkstore)
        val binding = FieldProductPartQuantityBinding.inflate(LayoutInflater.from(context))
        val holder = GoodsPartQuantityViewHolder(binding)

        // The weight binding runs first, so the piece binding that follows decides the field's
        // final state.
        holder.setQuantityKilogramValue(listOf(BigDecimal("0.5")), false)
        holder.setQuantityPieceValue("шт", "3", editable = true)

        // Both flags are checked, since a view that is focusable only outside touch mode cannot be
        // tapped into.
        assertTrue(binding.partQuantityValue.isFocusable)
        assertTrue(binding.partQuantityValue.isFocusableInTouchMode)
    }
}
