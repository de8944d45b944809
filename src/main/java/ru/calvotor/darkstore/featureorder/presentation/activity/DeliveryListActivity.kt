/*
 * Hosts the delivery-list screen, showing the shipping or the delivery variant of
 * DeliveryListFragment according to the launch Intent's action. The DI component built in
 * inject(diApp) fills this activity's injected fields in onCreate and later injects the
 * courier-queue and loading-failed fragments hosted here. A progress dialog is opened each time
 * onCreate or hideLoadingFailed puts the list fragment in place, and callers close it through
 * hideProgress. Notification extras on the launching Intent are turned into analytics events from
 * onCreate.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity

import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import javax.inject.Inject
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.toJsonObject
import ru.calvotor.darkstore.core_ui.databinding.ActivityBlankBinding
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coreui.presentation.activity.HiveFragmentActivity
import ru.calvotor.darkstore.coreui.presentation.dialog.ActionDialog
import ru.calvotor.darkstore.coreui.presentation.dialog.ProgressDialog
import ru.calvotor.darkstore.coreui.utils.extentions.getColorByAttr
import ru.calvotor.darkstore.coreui.view.HiveInteractButtonView
import ru.calvotor.darkstore.feature_order.R
import ru.calvotor.darkstore.featureemployees.presentation.fragment.FreeCouriersQueueFragment
import ru.calvotor.darkstore.featureemployees.presentation.interfaces.FreeCouriersQueueFragmentActivity
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel
import ru.calvotor.darkstore.featurenetwork.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.featurenetwork.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featureorder.di.component.DeliveryListActivityComponent
import ru.calvotor.darkstore.featureorder.di.component.OrderProvider
import ru.calvotor.darkstore.featureorder.di.module.DeliveryListActivityModule
import ru.calvotor.darkstore.featureorder.domain.model.delivery.DeliveryListFragmentType
import ru.calvotor.darkstore.featureorder.presentation.fragment.DeliveryListFragment
import javax.inject.Provider

class DeliveryListActivity : HiveFragmentActivity(), LoadingFailedFragmentActivityContract, FreeCouriersQueueFragmentActivity {

    companion object {

        const val ACTION_DELIVERY = "delivery"
        const val ACTION_SHIPPING = "shipping"
        const val EXTRAS_NOTIFICATION_EVENT_TYPE = "extras_notification_event_type"
        const val EXTRAS_NOTIFICATION_DATA = "extras_notification_data"

        /**
         * Starts the screen with ACTION_DELIVERY; getOrdersFragment would pick DELIVERY for any
         * action other than shipping anyway.
         */
        fun startForDelivery(context: Context) {
            context.startActivity(Intent(context, DeliveryListActivity::class.java).apply { action = ACTION_DELIVERY })
        }

        fun startForShipping(context: Context) {
            context.startActivity(Intent(context, DeliveryListActivity::class.java).apply { action = ACTION_SHIPPING })
        }

    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var account: IAccount

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    @Inject
    lateinit var userShift: Provider<IUserShift>

    /**
     * Must be assigned by inject(diApp) before onCreate reaches activityComponent.inject,
     * otherwise reading this lateinit property throws.
     */
    lateinit var activityComponent: DeliveryListActivityComponent
    /**
     * Created lazily on first access with the injected factory, so it must not be read before
     * injection in onCreate; the same instance is handed to FreeCouriersQueueFragment through
     * freeCouriersViewModel.
     */
    internal val viewModel by viewModels<FreeCouriersViewModel> { viewModelFactory }

    private lateinit var binding: ActivityBlankBinding

    /**
     * Null whenever no progress dialog is open; hideProgress resets it.
     */
    private var progressDialog: ProgressDialog? = null
    private var actionDialog: ActionDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.dr("onCreate")
        binding = ActivityBlankBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.setBackgroundColor(getColorByAttr(R.attr.listBackgroundColor))

        // Injection must come before observeIntent, which reads analytics, and before anything
        // touches viewModel.
        activityComponent.inject(this)
        replaceFragment(getOrdersFragment(), animation = AnimationVariant.NONE)
        progressDialog = ProgressDialog.Builder(this).show()
        observeIntent()
    }

    /**
     * Dismisses both dialogs before the window goes away and drops the references.
     */
    override fun onDestroy() {
        Log.d("onDestroy")
        hideProgress()
        actionDialog?.dismiss()
        actionDialog = null
        super.onDestroy()
    }

    override fun inject(diApp: DiApp) {
        // The cast throws ClassCastException if the app's feature provider is not an
        // OrderProvider.
        activityComponent = (diApp.featureProvider as OrderProvider).plus(DeliveryListActivityModule())
    }

    override fun getContentContainer(): View {
        return binding.contentFrame
    }

    override fun getFullscreenContainer(): View {
        return binding.fullscreenFrame
    }

    override fun injectFreeCouriersQueueFragment(fragment: FreeCouriersQueueFragment) {
        activityComponent.inject(fragment)
    }

    override val freeCouriersViewModel: FreeCouriersViewModel
        get() = viewModel

    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        activityComponent.inject(fragment)
    }

    override fun getScreenDescription(): String {
        return getString(R.string.screen_description_delivery_list)
    }

    private fun getOrdersFragment(): Fragment {
        // Example: startForShipping sets ACTION_SHIPPING and gets SHIPPING; startForDelivery, or
        // an Intent with a null or unknown action, gets DELIVERY.
        return when (intent.action) {
            ACTION_SHIPPING -> DeliveryListFragment.create(DeliveryListFragmentType.SHIPPING)
            else -> DeliveryListFragment.create(DeliveryListFragmentType.DELIVERY)
        }
    }

    /**
     * Retry path: removes the error fragment by its simple class name, opens a new progress dialog
     * and loads a fresh list fragment in place.
     */
    override fun hideLoadingFailed() {
        removeFragmentFromStack(LoadingFailedFragment::class.java.simpleName)
        progressDialog = ProgressDialog.Builder(this).show()
        replaceFragment(getOrdersFragment(), animation = AnimationVariant.NONE)
    }

    /**
     * Reloads the list fragment for the current Intent action with the caller's back-stack and
     * animation choices.
     */
    fun replaceFragment(addToBackStack: Boolean, animation: AnimationVariant) {
        replaceFragment(getOrdersFragment(), addToBackStack = addToBackStack, animation = animation)
    }

    fun hideProgress() {
        // apply runs only on a non-null dialog, and the field is cleared after dismiss, so further
        // calls do nothing.
        progressDialog?.apply {
            dismiss()
            progressDialog = null
        }
    }

    // Reports a click on a push notification that opened this screen
    private fun observeIntent() {
        // Runs only when the event-type extra is present and readable as a String; that value is
        // sent under the key "type".
        intent.takeIf { it.hasExtra(EXTRAS_NOTIFICATION_EVENT_TYPE) }
            ?.getStringExtra(EXTRAS_NOTIFICATION_EVENT_TYPE)?.let { eventType ->
                analytics.track("hv_notification_click", mapOf("type" to eventType))

                // push_open_success is tracked only when the data extra is a Map and holds a
                // non-null providerName; the whole map, not only providerName, is converted to
                // JSON under "data".
                val additionalData = intent.getSerializableExtra(EXTRAS_NOTIFICATION_DATA) as? Map<*, *>
                val providerName = additionalData?.get("providerName") as String?
                if (additionalData != null && providerName != null) {
                    analytics.trackWithJsonObject("push_open_success", JsonObject().apply {
                        add("data", additionalData.toJsonObject())
                    })
                }
            }
    }

    fun displayAcceptDialog(clickListener: View.OnClickListener) {
        // Dismisses any earlier accept dialog so at most one is open; the given listener is
        // attached to the dialog's single action button, and the dialog also gets a close button.
        actionDialog?.dismiss()
        actionDialog = ActionDialog.Builder<Any>(this)
            .setTextHeader(R.string.delivery_list_dialog_accept_header)
            .setTextSubHeader(R.string.delivery_list_dialog_accept_body)
            .setInteractBtns(listOf(HiveInteractButtonView.InteractBtn(clickListener, R.string.delivery_list_dialog_accept_btn)))
            .setCloseBtn()
            .show()
    }

}
