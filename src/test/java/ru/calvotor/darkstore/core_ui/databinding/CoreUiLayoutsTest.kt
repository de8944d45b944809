/*
 * Finds every ViewBinding class of the core UI package in its class directory and inflates each
 * one through its static inflate method. Failures are collected rather than stopping the test at
 * the first one.
 */
package ru.calvotor.darkstore.core_ui.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.calvotor.darkstore.R
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoreUiLayoutsTest {

    /** Every screen part of the core inflates its layout in the app theme and finds all its views. */
    @Test
    fun everyCoreBindingInflatesItsLayout() {
        // The app theme is needed so that theme attributes used in the layouts resolve.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Darkstore)
        val inflater = LayoutInflater.from(context)
        // A known binding's class file locates the directory that holds all the others.
        val classes = File(DividerBinding::class.java.getResource("DividerBinding.class")!!.toURI()).parentFile
        val bindings = classes.list()!!.filter { it.endsWith("Binding.class") }.sorted()
        val failures = bindings.mapNotNull { file ->
            val binding = Class.forName("ru.calvotor.darkstore.core_ui.databinding." + file.removeSuffix(".class"))
            // Reflection wraps a thrown error, so the message uses its cause when there is one.
            runCatching {
                binding.getMethod("inflate", LayoutInflater::class.java, android.view.ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, inflater, FrameLayout(context), false)
            }.exceptionOrNull()?.let { "$file: ${it.cause ?: it}" }
        }
        // Guards against a lookup that finds few or no files, which would pass the empty-failures
        // check without testing anything.
        assertTrue(bindings.size > 80)
        assertEquals(emptyList<String>(), failures)
    }
}
