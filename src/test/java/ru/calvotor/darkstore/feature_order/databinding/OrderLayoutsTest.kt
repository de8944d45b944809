/*
 * Finds every ViewBinding class in the order binding package through one known class's file and
 * inflates each one in the order theme. Failures are collected as name and cause.
 */
package ru.calvotor.darkstore.feature_order.databinding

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
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderLayoutsTest {

    /** Every binding of the order screens inflates its layout in the order theme and finds all its views. */
    @Test
    fun everyBindingInflatesItsLayout() {
        // The order theme is used so that its attributes resolve in these layouts.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Darkstore_Order)
        val inflater = LayoutInflater.from(context)
        val known = FragmentOrderEditBinding::class.java
        val bindings = File(known.getResource(known.simpleName + ".class")!!.toURI()).parentFile.list()!!
            .filter { it.endsWith("Binding.class") }.map { known.`package`!!.name + "." + it.removeSuffix(".class") }
        val failures = bindings.mapNotNull { name ->
            runCatching {
                // A reflective failure arrives wrapped, so its cause is reported when present.
                Class.forName(name).getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, inflater, FrameLayout(context), false)
            }.exceptionOrNull()?.let { "$name: ${it.cause ?: it}" }
        }
        // Exactly 28 bindings are expected. A lookup that found the wrong directory or too few
        // files would fail here.
        assertEquals(28, bindings.size)
        assertEquals(emptyList<String>(), failures)
    }
}
