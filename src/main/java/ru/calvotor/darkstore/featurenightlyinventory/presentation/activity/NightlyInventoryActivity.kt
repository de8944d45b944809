/*
 * Base host activity for the feature. It routes scanned barcodes and found product ids to
 * fragments, and implements the navigation contract on the support fragment manager. Each
 * fragment's simple class name serves as both its transaction tag and its back-stack name.
 * navigateTo, navigateBack and navigateBackTo all depend on that naming. Subclasses supply the
 * content and fullscreen containers, and may toggle a progress dialog.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.jakewharton.threetenabp.AndroidThreeTen
import ru.calvotor.darkstore.common.interfaces.producthandler.BarcodeHandlerContract
import ru.calvotor.darkstore.common.interfaces.producthandler.ProductIdHandlerContract
import ru.calvotor.darkstore.coreui.presentation.activity.BarcodeScannerActivity
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.featurenightlyinventory.presentation.NightlyInventoryNavigationContract
import ru.calvotor.darkstore.featureproducts.presentation.interfaces.ProductSearchFragmentContract
import kotlin.reflect.KClass

abstract class NightlyInventoryActivity : BarcodeScannerActivity(),
    NightlyInventoryNavigationContract,
    ProductSearchFragmentContract {

    private var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialises the ThreeTen backport's time-zone data; this must happen before zoned
        // date-time types are used.
        AndroidThreeTen.init(this)
    }

    override fun handleBarcode(barcode: String) {
        val fragment = getVisibleFragment()
        (fragment as? BarcodeHandlerContract)?.handleBarcode(barcode)
    }

    override fun navigateBack() {
        // With an empty back stack, back closes the activity instead of doing nothing.
        when (supportFragmentManager.backStackEntryCount > 0) {
            true -> supportFragmentManager.popBackStack()
            else -> finish()
        }
    }

    override fun <T : Any> navigateBackTo(fragment: KClass<T>) {
        val tag = fragment.java.simpleName

        val isPopped =
            supportFragmentManager.popBackStackImmediate(
                tag,
                0
            )

        // popBackStackImmediate with flag 0 pops the entries above the named one and keeps that
        // entry. It returns false when no entry has the name, and error() then throws
        // IllegalStateException. So the target must have been added with addToBackStack true.
        if (!isPopped) error("No fragment with tag '$tag' exists in navigation stack")
    }

    override fun navigateTo(
        newFragment: Fragment,
        isFullscreen: Boolean,
        addToBackStack: Boolean
    ) {
        val tag = newFragment.javaClass.simpleName

        // If a fragment of the same class is already attached, no new instance is added. The stack
        // is popped back to the entry with that name, and newFragment, along with its arguments,
        // is dropped. If no back-stack entry has that name, nothing is popped.
        val existingFragment = supportFragmentManager.findFragmentByTag(tag)
        if (existingFragment != null) {
            supportFragmentManager.popBackStack(
                tag,
                0
            )
        } else {
            // Fullscreen screens go into the fullscreen container with vertical animation. All
            // others go into the content container with horizontal animation.
            val container = when (isFullscreen) {
                true -> getFullscreenContainer()
                false -> getContentContainer()
            }

            val animationVariant = when (isFullscreen) {
                true -> HiveFragmentActivity.AnimationVariant.VERTICAL
                false -> HiveFragmentActivity.AnimationVariant.HORIZONTAL
            }

            // Throws IllegalArgumentException if the subclass has no container to give.
            requireNotNull(container)

            supportFragmentManager
                .beginTransaction()
                .also { addTransactionAnimations(it, animationVariant) }
                .replace(container.id, newFragment, tag)
                .apply {
                    if (addToBackStack) {
                        addToBackStack(tag)
                    }
                }
                .commit()

            // Runs the commit at once, so the new fragment is attached and findable by tag when
            // navigateTo returns.
            supportFragmentManager.executePendingTransactions()
        }
    }

    override fun onBackPressed() {
        // The visible fragment gets the first chance to consume back. Default handling runs only
        // when it is not a listener or returns false.
        val handled = when (val fragment = getVisibleFragment()) {
            is HiveFragmentActivity.ActivityBackPressedListener -> fragment.onBackPressedHandled()
            else -> false
        }

        if (!handled) super.onBackPressed()
    }

    /**
     * Searches every fragment the manager holds, not only the visible one, and hands the id to the
     * first that implements ProductIdHandlerContract.
     */
    override fun onProductFound(selectedProductId: String, index: Int) {
        supportFragmentManager
            .fragments
            .find { it is ProductIdHandlerContract }
            ?.let {
                val fragment = it as? ProductIdHandlerContract
                fragment?.handleProductId(selectedProductId)
            }
    }

    protected fun setProgressIsVisible(isVisible: Boolean) {
        // Each true call builds and shows a new dialog and stores it. A false call dismisses the
        // stored dialog and clears the reference.
        if (isVisible) {
            progressDialog = ProgressDialog
                .Builder(this)
                .show()
        } else {
            progressDialog?.dismiss()
            progressDialog = null
        }
    }
}
