/*
 * Collects every ViewBinding class from three binding packages, each found through the directory
 * of one known binding. It then inflates them all in the app theme through their static inflate
 * method. Failures are gathered as name and cause, so one run lists every broken layout.
 */
package ru.calvotor.darkstore.feature_nightly_inventory.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.calvotor.darkstore.R
import ru.calvotor.darkstore.feature_inventory.databinding.FragmentInventoryTaskTabBinding
import ru.calvotor.darkstore.featureinventory.databinding.FragmentInventoryInfoBinding

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InventoryLayoutsTest {

    /** Every screen part of the inventory and nightly inventory inflates its layout in the app theme and finds all its views. */
    @Test
    fun everyInventoryBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Darkstore)
        val inflater = LayoutInflater.from(context)
        // Each known class locates its own package's directory. The names get that package's
        // prefix so that Class.forName can load them.
        val bindings = listOf(FragmentInventoryTaskTabBinding::class.java, FragmentInventoryInfoBinding::class.java, NightlyInventoryTaskListItemBinding::class.java)
            .flatMap { known ->
                File(known.getResource(known.simpleName + ".class")!!.toURI()).parentFile.list()!!
                    .filter { it.endsWith("Binding.class") }.map { known.packageName + "." + it.removeSuffix(".class") }
            }
        val failures = bindings.mapNotNull { name ->
            runCatching {
                // inflate is static, so the receiver is null. Passing false leaves the new view
                // unattached to the throwaway FrameLayout parent.
                Class.forName(name).getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                    .invoke(null, inflater, FrameLayout(context), false)
            }.exceptionOrNull()?.let { "$name: ${it.cause ?: it}" }
        }
        // The exact total across the three directories; adding or removing a binding changes it.
        assertEquals(19, bindings.size)
        assertEquals(emptyList<String>(), failures)
    }
}
