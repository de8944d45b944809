/*
 * Drives ProductWeightManualEditFragmentPresenter through a real adapter row. After init with a 5
 * kg limit, the weight input row is inflated and bound, and text is typed into it. The test checks
 * the parsed weight, the error text and every add-button state the presenter sends to the
 * recording view.
 */
package ru.calvotor.darkstore.featureproducts.presentation.presenter

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.featureproducts.presentation.adapter.ProductWeightManualEditFragmentAdapter
import ru.calvotor.darkstore.featureproducts.presentation.adapter.item.ProductWeightManualEditFragmentField.FragmentViewType
import ru.calvotor.darkstore.featureproducts.presentation.interfaces.ProductWeightManualEditFragmentView

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductWeightManualEditFragmentPresenterTest {

    private val buttonStates = mutableListOf<Boolean>()

    // The presenter holds its view weakly, as it does the fragment.
    private val view = object : ProductWeightManualEditFragmentView {
        // Each call is recorded, so the list keeps the order of the button updates.
        override fun updateAddButton(isActive: Boolean) {
            buttonStates += isActive
        }
    }

    private val presenter = ProductWeightManualEditFragmentPresenter(
        ProductWeightManualEditFragmentAdapter(),
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Analytics::class.java)) { _, _, _ -> null } as Analytics,
    ).apply { linkView(view) }

    @Test
    fun aTypedWeightCanBeAddedOnlyWhenAboveZeroAndWithinTheLimit() {
        presenter.init(maxAllowedWeight = BigDecimal("5"))
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Darkstore)
        val input = FragmentViewType.VIEW_WEIGHT_INPUT
        // The view type is passed by its ordinal, and the holder is bound at the position of the
        // input row in the presenter's list.
        val holder = presenter.adapter.onCreateViewHolder(FrameLayout(context), input.ordinal)
        presenter.adapter.onBindViewHolder(holder, presenter.adapter.list.indexOfFirst { it.viewType == input })
        val weight = holder.itemView.findViewById<android.widget.EditText>(R.id.weightValue)!!
        val error = holder.itemView.findViewById<android.widget.TextView>(R.id.inputError)!!

        // A comma is accepted as the decimal separator, so 4,5 parses to 4.5, which is within the
        // limit.
        weight.setText("4,5")
        assertEquals(BigDecimal("4.5"), presenter.getWeight())
        weight.setText("5,5")
        assertEquals("Вес не может быть больше 5 кг", error.text.toString())
        // Zero fails the lower bound, so the button stays off.
        weight.setText("0")

        // There is one update per typed text: on for 4,5, off for 5,5 and off for 0.
        assertEquals(listOf(true, false, false), buttonStates)
        assertEquals(View.VISIBLE, error.visibility)
    }
}
