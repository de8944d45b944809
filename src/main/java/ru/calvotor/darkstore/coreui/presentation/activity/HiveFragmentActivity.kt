/*
 * Base activity that places fragments into a content container or a fullscreen container through
 * the FragmentManager. Each add or replace applies optional custom animations, adds the fragment,
 * and optionally pushes a back-stack entry named by the tag. The transaction is committed normally
 * before state is saved. After that it is committed allowing state loss only on request, and
 * otherwise it is dropped. Back presses go first to an optional listener, and dependency injection
 * runs before the framework's onCreate.
 */
package ru.calvotor.darkstore.coreui.presentation.activity

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.core_ui.R
import ru.calvotor.darkstore.coreui.presentation.interfaces.FragmentActivityView

abstract class HiveFragmentActivity : AppCompatActivity(), FragmentActivityView {

    /**
     * NONE leaves the transaction without custom animations, so the FragmentManager defaults
     * apply.
     */
    enum class AnimationVariant {
        NONE,
        VERTICAL,
        HORIZONTAL,
        BACK,
    }

    interface ActivityBackPressedListener {
        fun onBackPressedHandled(): Boolean
    }

    /**
     * Only one listener is held; setting a new one replaces the old, and passing null restores
     * plain back handling.
     */
    private var backPressedListener: ActivityBackPressedListener? = null

    fun setBackPressedListener(listener: ActivityBackPressedListener?) {
        backPressedListener = listener
    }

    /**
     * The four animators follow setCustomAnimations order: enter, exit, pop enter, pop exit. The
     * transaction is changed in place and also returned, so callers may ignore the result.
     */
    protected fun addTransactionAnimations(
        transaction: FragmentTransaction,
        animation: AnimationVariant,
    ): FragmentTransaction {
        when (animation) {
            AnimationVariant.VERTICAL -> transaction.setCustomAnimations(
                R.animator.fragment_enter_from_bottom,
                R.animator.fragment_exit_to_top,
                R.animator.fragment_enter_from_top,
                R.animator.fragment_exit_to_bottom,
            )
            AnimationVariant.HORIZONTAL -> transaction.setCustomAnimations(
                R.animator.fragment_enter_from_right,
                R.animator.fragment_exit_to_left,
                R.animator.fragment_enter_from_left,
                R.animator.fragment_exit_to_right,
            )
            // Going back: the horizontal animation in reverse.
            AnimationVariant.BACK -> transaction.setCustomAnimations(
                R.animator.fragment_enter_from_left,
                R.animator.fragment_exit_to_right,
                R.animator.fragment_enter_from_right,
                R.animator.fragment_exit_to_left,
            )
            AnimationVariant.NONE -> {}
        }

        return transaction
    }

    override fun addFragment(
        fragment: Fragment,
        tag: String?,
        addToBackStack: Boolean,
        animation: AnimationVariant,
        allowStateLoss: Boolean,
    ) {
        // Without a content container the call returns quietly and no transaction is started.
        val container = getContentContainer() ?: return
        val transaction = supportFragmentManager
            .beginTransaction()
        addTransactionAnimations(transaction, animation)
        transaction.add(
            container.id,
            fragment,
            tag,
        )
        if (addToBackStack) {
            transaction.addToBackStack(tag)
        }
        when {
            // When state is saved and allowStateLoss is false, neither branch runs, so the
            // transaction is never committed and the fragment is not added.
            !supportFragmentManager.isStateSaved -> transaction.commit()
            allowStateLoss -> transaction.commitAllowingStateLoss()
        }
    }

    override fun addFullScreenFragment(
        fragment: Fragment,
        tag: String?,
        addToBackStack: Boolean,
        animation: AnimationVariant,
        allowStateLoss: Boolean,
    ) {
        val container = getFullscreenContainer() ?: return
        val transaction = supportFragmentManager
            .beginTransaction()
        addTransactionAnimations(transaction, animation)

        transaction.add(
            container.id,
            fragment,
            tag,
        )

        if (addToBackStack) {
            transaction.addToBackStack(tag)
        }

        when {
            !supportFragmentManager.isStateSaved -> transaction.commit()
            allowStateLoss -> transaction.commitAllowingStateLoss()
        }
    }

    override fun disableTransitionAnimation() {
        // Zero resources for both sides turn off the activity's pending enter and exit animation.
        overridePendingTransition(0, 0)
    }

    override fun getVisibleFragment(): Fragment? {
        // foldRight visits the list from last to first and keeps the first visible hit, so the
        // result is the last visible fragment. For example, [A visible, B hidden, C visible] gives
        // C, and an empty list gives null.
        return supportFragmentManager.fragments.foldRight<Fragment, Fragment?>(null) { fragment, acc ->
            if (acc != null) return@foldRight acc
            if (fragment.isVisible) return@foldRight fragment

            return@foldRight null
        }
    }

    override fun hasFullscreenFragment(): Boolean {
        // Returns false when there is no fullscreen container, when it holds no fragment, or when
        // its fragment is not visible.
        val fullscreenContainer = getFullscreenContainer() ?: return false
        val fragment = supportFragmentManager
            .findFragmentById(fullscreenContainer.id)

        return fragment?.isVisible ?: false
    }

    override fun hasVisibleFragment(tag: String): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag(tag)

        return fragment?.isVisible ?: false
    }

    /**
     * Lets the back pressed listener consume the event before the default handling.
     */
    override fun onBackPressed() {
        // The property is copied to a local value so the null check and the call use the same
        // listener.
        val listener = backPressedListener

        if (listener != null) {
            if (listener.onBackPressedHandled()) {
                return
            }
        }

        super.onBackPressed()
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that injected members exist when super.onCreate
        // restores fragments. The cast throws if the application is not a DiApp.
        inject(this.application as DiApp)
        super.onCreate(savedInstanceState)
    }

    override fun removeFragmentFromStack(tag: String, allowStateLoss: Boolean): Boolean {
        // Returns false when no fragment carries this tag, and nothing changes.
        val fragment = supportFragmentManager.findFragmentByTag(tag) ?: return false

        /**
         * First, we pop the back stack if its top entry was added under this tag, at once, so that
         * a removal right after this one sees the new top (not once state is saved: popping throws then).
         * Then we remove the fragment directly with a transaction.
         */
        if (!supportFragmentManager.isStateSaved) with(supportFragmentManager) {
            if (backStackEntryCount > 0 && getBackStackEntryAt(backStackEntryCount - 1).name == tag) popBackStackImmediate()
        }
        val transaction = supportFragmentManager
            .beginTransaction()
        transaction.remove(fragment)

        when {
            !supportFragmentManager.isStateSaved -> transaction.commit()
            allowStateLoss -> transaction.commitAllowingStateLoss()
        }

        // True means the fragment was found, even when state was saved and the removal was not
        // committed.
        return true
    }

    override fun replaceFragment(
        fragment: Fragment,
        tag: String?,
        addToBackStack: Boolean,
        animation: AnimationVariant,
        allowStateLoss: Boolean,
    ) {
        // replace removes every fragment already in the content container before adding this one.
        val container = getContentContainer() ?: return
        val transaction = supportFragmentManager
            .beginTransaction()
        addTransactionAnimations(transaction, animation)

        transaction.replace(
            container.id,
            fragment,
            tag,
        )
        if (addToBackStack) {
            transaction.addToBackStack(tag)
        }
        when {
            !supportFragmentManager.isStateSaved -> transaction.commit()
            allowStateLoss -> transaction.commitAllowingStateLoss()
        }
    }

    /**
     * Subclasses use the application's DiApp to fill their dependencies, and this runs once per
     * onCreate.
     */
    abstract fun inject(diApp: DiApp)
}
