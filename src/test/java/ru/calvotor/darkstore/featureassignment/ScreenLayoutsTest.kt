/*
 * Smoke-tests the bindings of several feature packages, and one binding rule of the demo's radio
 * row with an input, under Robolectric in the app theme. The first test turns a package-to-layout
 * map into fully qualified binding class names and calls each class's static inflate through
 * reflection. A failure is recorded as a message rather than stopping the run, so one assertion
 * lists every layout that broke. The second test creates rows through RadioEditDelegate, binds a
 * model to each and reads back its checked and input-visible state.
 */
package ru.calvotor.darkstore.featureassignment

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.featuredemoui.presentation.delegates.RadioEditDelegate

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenLayoutsTest {

    /** The assignment, shift, couriers-queue and demo screens inflate their layouts and find all their views. */
    @Test
    fun everyBindingOfTheseScreensInflatesItsLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Darkstore)
        val inflater = LayoutInflater.from(context)
        val bindings = mapOf(
            "feature_assignment" to listOf("ActivityAdminAssignment", "ActivityCreateAssignment", "ActivityResponsibleAssignment",
                "FieldAssignmentRadioEdit", "FieldAssignmentResponsible", "FieldAssignmentTimeInput", "FragmentAdminAssignment",
                "FragmentAssignmentList", "FragmentChooseResponsible", "FragmentChooseTask", "FragmentResponsibleAssignment"),
            "feature_shift" to listOf("FragmentPhoneReplacement", "FragmentPhoneSettings", "FragmentUserShift"),
            "feature_employees" to listOf("FragmentFreeCourierQueue"),
            "featureemployees" to listOf("FragmentFreeCourierQueue"),
            "feature_demo_ui" to listOf("ActivityDemoUi", "FragmentDemoUi"),
        )
        // Example: feature_shift with FragmentUserShift gives
        // ru.calvotor.darkstore.feature_shift.databinding.FragmentUserShiftBinding.
        val failures = bindings.flatMap { (pkg, names) -> names.map { "ru.calvotor.darkstore.$pkg.databinding.${it}Binding" } }
            .mapNotNull { name ->
                runCatching {
                    // The cause is used when present because reflection wraps whatever inflate
                    // throws.
                    Class.forName(name).getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                        .invoke(null, inflater, FrameLayout(context), false)
                }.exceptionOrNull()?.let { "$name: ${it.cause ?: it}" }
            }
        assertEquals(emptyList<String>(), failures)
    }

    /** The demo's radio row with an input is bound checked, its input open, only when its value is its input value. */
    @Test
    fun aDemoRadioEditRowIsCheckedOnlyWhenItsValueIsItsInputValue() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Darkstore)
        val delegate = RadioEditDelegate()
        // Rows are bound with 1 and 3 while the model's next number stays 3, so only the second
        // row should match.
        val rows = listOf(1, 3).map { value ->
            delegate.onCreateViewHolder(FrameLayout(context)).also {
                delegate.onBindViewHolder(it, RadioEditDelegate.Model("$value", "Другая причина", R.string.order_cancellation_custom, value, 3, true, ""), 0, emptyList())
            }
        }
        // The pairs are compared in row order: the value-1 row is expected unchecked with its
        // input hidden, the value-3 row checked with its input shown.
        assertEquals(listOf(false to false, true to true), rows.map { it.isChecked to it.isInputContentVisible })
    }
}
