/*
 * Hosts a delivery list screen whose fragment type, shipping or delivery, is picked from the
 * launch intent's action, and serves as host for the loading-failed and free-couriers-queue
 * fragments. inject builds the DI component, which onCreate then uses to fill this activity's
 * fields and which hosted fragments use through the inject callbacks. onCreate adds the list
 * fragment and opens a progress dialog that stays up until hideProgress runs; hideLoadingFailed
 * repeats that pair after removing the error fragment. Support messages combine account and shift
 * details with the screen description.
 */
package app.obvorio.featureorder.presentation.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.obvorio.common.data.SettingsDataSource
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.interfaces.account.IUserShift
import app.obvorio.common.utils.Log
import app.obvorio.core_di.provider.DiApp
import app.obvorio.coreui.databinding.ActivityBlankBinding
import app.obvorio.coreui.presentation.activity.HiveFragmentActivity
import app.obvorio.coreui.presentation.dialog.ActionDialog
import app.obvorio.coreui.presentation.dialog.ProgressDialog
import app.obvorio.coreui.presentation.interfaces.SupportChatActivityContract
import app.obvorio.coreui.utils.extentions.getColorByAttr
import app.obvorio.coreui.utils.extentions.launchSupportChatActivity
import app.obvorio.coreui.view.HiveInteractButtonView
import app.obvorio.featureorder.R
import app.obvorio.featureorder.di.component.DeliveryListActivityComponent
import app.obvorio.featureorder.di.component.OrderProvider
import app.obvorio.featureorder.di.module.DeliveryListActivityModule
import app.obvorio.featureorder.domain.model.delivery.DeliveryListFragmentType
import app.obvorio.featureorder.presentation.fragment.DeliveryListFragment
import javax.inject.Inject
import javax.inject.Provider
import ru.calvotor.darkstore.feature_network.presentation.fragment.LoadingFailedFragment
import ru.calvotor.darkstore.feature_network.presentation.interfaces.LoadingFailedFragmentActivityContract
import ru.calvotor.darkstore.featureemployees.presentation.fragment.FreeCouriersQueueFragment
import ru.calvotor.darkstore.featureemployees.presentation.interfaces.FreeCouriersQueueFragmentActivity
import ru.calvotor.darkstore.featureemployees.presentation.viewmodel.FreeCouriersViewModel

class DeliveryListActivity : HiveFragmentActivity(),
    SupportChatActivityContract,
    LoadingFailedFragmentActivityContract,
    FreeCouriersQueueFragmentActivity {

    /**
     * The two action strings select the fragment type in getOrdersFragment.
     */
    companion object {
        const val ACTION_DELIVERY = "delivery"
        const val ACTION_SHIPPING = "shipping"

        fun startForDelivery(context: Context) {
            Intent(context, DeliveryListActivity::class.java).apply {
                action = ACTION_DELIVERY
            }.also(context::startActivity)
        }

        fun startForShipping(context: Context) {
            Intent(context, DeliveryListActivity::class.java).apply {
                action = ACTION_SHIPPING
            }.also(context::startActivity)
        }
    }

    /**
     * A Provider rather than a plain instance, so createInfoMsg reads the shift from the provider
     * each time it builds a message.
     */
    @Inject
    lateinit var userShift: Provider<IUserShift>

    @Inject
    lateinit var account: IAccount

    @Inject
    lateinit var settingsDataSource: SettingsDataSource

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily on first access, so viewModelFactory must already be injected by then. The
     * same instance is handed to the queue fragment through getFreeCouriersViewModel.
     */
    internal val viewModel: FreeCouriersViewModel by viewModels { viewModelFactory }

    private lateinit var binding: ActivityBlankBinding

    /**
     * Each dialog field holds at most one open dialog so it can be dismissed later; null means
     * none is tracked.
     */
    private var progressDialog: ProgressDialog? = null
    private var actionDialog: ActionDialog? = null

    lateinit var activityComponent: DeliveryListActivityComponent

    /**
     * Any action other than ACTION_SHIPPING, including a null action, falls back to DELIVERY.
     */
    private fun getOrdersFragment(): Fragment {
        return when (intent.action) {
            ACTION_SHIPPING -> DeliveryListFragment.create(DeliveryListFragmentType.SHIPPING)
            else -> DeliveryListFragment.create(DeliveryListFragmentType.DELIVERY)
        }
    }

    override fun inject(diApp: DiApp) {
        // Throws ClassCastException if the app's feature provider does not implement
        // OrderProvider.
        activityComponent = (diApp.featureProvider as OrderProvider)
            .plus(DeliveryListActivityModule())
    }

    override fun injectLoadingFailedFragment(fragment: LoadingFailedFragment) {
        activityComponent.inject(fragment)
    }

    override fun injectFreeCouriersQueueFragment(fragment: FreeCouriersQueueFragment) {
        activityComponent.inject(fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.dr("onCreate")
        binding = ActivityBlankBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.setBackgroundColor(
            this.getColorByAttr(R.attr.listBackgroundColor)
        )

        // The injected fields stay unset until this line, and activityComponent must already be
        // assigned by inject, or the lateinit access throws.
        activityComponent.inject(this)

        // No back stack entry and no animation, so this fragment is the screen's starting content.
        replaceFragment(getOrdersFragment(), animation = AnimationVariant.NONE)
        // Dismissed only by hideProgress or onDestroy.
        progressDialog = ProgressDialog.Builder(this).show()
    }

    /**
     * Rebuilds the list fragment from the intent action, letting the caller choose back stack and
     * animation.
     */
    fun replaceFragment(backStack: Boolean, animation: AnimationVariant) {
        replaceFragment(
            fragment = getOrdersFragment(),
            backStack = backStack,
            animation = animation,
        )
    }

    override fun hideLoadingFailed() {
        // The error fragment is removed by its class simple name, which serves as its tag.
        removeFragmentFromStack(LoadingFailedFragment::class.java.simpleName)
        progressDialog = ProgressDialog.Builder(this).show()
        replaceFragment(getOrdersFragment(), animation = AnimationVariant.NONE)
    }

    fun showProgress() {
    }

    /**
     * A second call does nothing because the field is already null.
     */
    fun hideProgress() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    fun displayAcceptDialog(clickListener: View.OnClickListener) {
        // Closing any earlier dialog first keeps just one accept dialog open. The given listener
        // goes on the dialog's single interact button.
        actionDialog?.dismiss()
        actionDialog = ActionDialog.Builder(this)
            .setTextHeader(R.string.delivery_list_dialog_accept_header)
            .setTextSubHeader(R.string.delivery_list_dialog_accept_body)
            .setInteractBtns(
                listOf(
                    HiveInteractButtonView.InteractBtn(
                        btnListener = clickListener,
                        btnText = R.string.delivery_list_dialog_accept_btn,
                    )
                )
            )
            .setCloseBtn()
            .show()
    }

    override fun getScreenDescription() = getString(R.string.screen_description_delivery_list)

    override fun getFreeCouriersViewModel(): FreeCouriersViewModel {
        return viewModel
    }

    override fun getContentContainer(): View? {
        return binding.contentFrame
    }

    override fun getFullscreenContainer(): View? {
        return binding.fullscreenFrame
    }

    override fun sendMsgToSupport(errorMsg: String?) {
        val infoMsg = createInfoMsg()
        // With errorMsg null or "", only the info text is sent; with "timeout", the info text, a
        // newline and "timeout" are sent. A settings flag chooses the in-app chat.
        launchSupportChatActivity(
            context = this,
            infoMsg = if (errorMsg.isNullOrEmpty()) infoMsg else "$infoMsg\n$errorMsg",
            inAppSupport = settingsDataSource.isInAppSupportChatEnabled()
        )
    }

    override fun createInfoMsg(): String {
        // Arguments fill the format string in order: name, shift address, warehouse id, mobile,
        // screen description, then an empty last value. A null address or warehouse id becomes an
        // empty string.
        return resources.getString(
            R.string.full_user_error_msg,
            account.name,
            userShift.get().address ?: "",
            userShift.get().warehouseId ?: "",
            account.mobile,
            getScreenDescription(),
            "",
        )
    }

    override fun onDestroy() {
        Log.d("onDestroy")
        // Both dialogs are closed before super.onDestroy so no dialog window outlives the
        // activity.
        hideProgress()
        actionDialog?.dismiss()
        actionDialog = null
        super.onDestroy()
    }
}
