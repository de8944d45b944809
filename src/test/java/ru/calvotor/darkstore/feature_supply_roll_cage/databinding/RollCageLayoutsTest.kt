/*
 * Inflates every binding of the roll-cage package as the other layout tests do, then checks two
 * holders. A TTN field rebound with a new payload and callback must not send the new text to the
 * earlier callback. A piece count above its allowed maximum must show the quantity-possible error.
 * All views use the app theme.
 */
package ru.calvotor.darkstore.feature_supply_roll_cage.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder.BarcodeTTNEditTextViewHolder
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.holder.PartQuantityViewHolder

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RollCageLayoutsTest {

    /** Every roll-cage screen part inflates its layout in the app theme and finds all its views. */
    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Darkstore)
        val inflater = LayoutInflater.from(context)
        val known = FragmentTabHostBinding::class.java
        // Binding names come from the directory of one known binding, prefixed with its package.
        val bindings = File(known.getResource(known.simpleName + ".class")!!.toURI()).parentFile.list()!!
            .filter { it.endsWith("Binding.class") }.map { known.`package`!!.name + "." + it.removeSuffix(".class") }
        val failures = bindings.mapNotNull { name ->
            runCatching {
                Class.forName(name).getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, inflater, FrameLayout(context), false)
            }.exceptionOrNull()?.let { "$name: ${it.cause ?: it}" }
        }
        // Exactly 23 are expected; adding or removing a roll-cage binding changes this count.
        assertEquals(23, bindings.size)
        assertEquals(emptyList<String>(), failures)
    }

    /**
     * A getter, so each read builds a new themed context.
     */
    private val themed get() = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Darkstore)

    /** A TTN field's holder bound again to another row gives that row's text to no earlier row. */
    @Test
    fun aReboundTtnFieldGivesItsNewTextToNoEarlierRow() {
        val holder = BarcodeTTNEditTextViewHolder.from(FrameLayout(themed))
        // Collects whatever reaches the first binding's callback.
        val earlier = mutableListOf<String>()
        val label = R.string.roll_cage_barcode_scan_number_ttn_title
        holder.bindAcceptedAndReturned(label, BarcodeTTNEditTextViewHolder.ProductQuantityPayload("57001234")) { earlier += it }
        // Rebinds to another number with a new callback, as when a list reuses the holder.
        holder.bindAcceptedAndReturned(label, BarcodeTTNEditTextViewHolder.ProductQuantityPayload("57009999")) {}
        // The first callback got nothing, not even the second number.
        assertEquals(emptyList<String>(), earlier)
    }

    /** A count over the most allowed shows that error, though it is within the accepted count. */
    @Test
    fun aCountOverTheMostAllowedShowsItsErrorThoughWithinTheAccepted() {
        val holder = PartQuantityViewHolder.from(FrameLayout(themed))
        // Binds 7 pieces against a maximum of 5 and an accepted count of 10. The count is within
        // the accepted count but over the allowed one.
        holder.bindContentPieceDefects(R.string.roll_cage_acceptance_piece_label_accept,
            PartQuantityViewHolder.ProductQuantityPayload(7, maxAllowedPieceQuantity = 5, acceptedQuantity = 10), isLocked = false)
        val error = holder.rootView.findViewById<TextView>(R.id.inputError)
        assertEquals(View.VISIBLE, error.visibility)
        // The error shown must be the quantity-possible message, read from the same theme's
        // resources.
        assertEquals(themed.getString(R.string.field_quantity_input_error_quantity_possible), error.text.toString())
    }
}
