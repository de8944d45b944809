/*
 * Turns a UserPhoneSettings value into list rows for choosing between the account number and a
 * replacement number, and sends each selection to UserShiftViewModel. Callers first call linkView
 * and then observeTask. observeTask stores the view model that the row callbacks use, subscribes
 * to the progress and phone-settings LiveData, and builds the rows once from the injected provider
 * so the list is filled before any emission. Each build replaces the adapter's whole list. A
 * number-row click sends the view model a copy of the settings with only useReplacementNumber
 * changed.
 */
package app.obvorio.feature_shift.presentation.presenter

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.obvorio.common.data.PreferencesStorage
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.interfaces.account.IUserPhoneSettings
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.extensions.getSimpleName
import app.obvorio.coreui.view.HiveInteractButtonView
import app.obvorio.feature_shift.R
import app.obvorio.feature_shift.domain.model.UserPhoneSettings
import app.obvorio.feature_shift.presentation.adapter.PhoneSettingsAdapter
import app.obvorio.feature_shift.presentation.adapter.item.PhoneSettingsField
import app.obvorio.feature_shift.presentation.interfaces.PhoneSettingsFragmentView
import app.obvorio.feature_shift.presentation.viewmodel.UserShiftViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Provider

class PhoneSettingsPresenter @Inject constructor(
    private val account: IAccount,
    private val analytics: Analytics,
    private val preferences: PreferencesStorage,
    private val phoneSettings: Provider<IUserPhoneSettings>,
    val fragmentAdapter: PhoneSettingsAdapter
) {
    init {
        Log.d("init presenter")
    }

    /**
     * Held weakly: after unlinkView, or once the screen is collected, the progress and button
     * calls become no-ops.
     */
    lateinit var view: WeakReference<PhoneSettingsFragmentView>
    /**
     * createPhoneSettingsFields needs this assigned, because its row callbacks read it when
     * clicked. observeTask assigns it before building any row.
     */
    lateinit var viewModel: UserShiftViewModel

    fun linkView(fragmentView: PhoneSettingsFragmentView) {
        Log.d("view: ${fragmentView.getSimpleName()}")
        this.view = WeakReference(fragmentView)
    }

    fun unlinkView() {
        Log.d("view: ${view.get()?.getSimpleName()}")
        view.clear()
    }

    fun observeTask(warehouseViewModel: UserShiftViewModel, lifecycleOwner: LifecycleOwner) {
        this.viewModel = warehouseViewModel

        // true shows the progress indicator and false hides it. Updates stop when lifecycleOwner
        // is destroyed, as LiveData observers do.
        warehouseViewModel.progressVisibility.observe(lifecycleOwner) {
            Log.dr("Update progress: $it")
            if (it) view.get()?.showProgress() else view.get()?.hideProgress()
        }

        warehouseViewModel.phoneSettings.observe(lifecycleOwner) {
            Log.dr("User PhoneSettings: observed")
            // The emitted value must be a UserPhoneSettings, because this cast throws for any
            // other IUserPhoneSettings implementation.
            createPhoneSettingsFields(it as UserPhoneSettings)
        }

        // The provider is read at this point, not at construction, and its value must also be a
        // UserPhoneSettings for the cast to succeed.
        createPhoneSettingsFields(phoneSettings.get() as UserPhoneSettings)
    }

    /**
     * The account row is marked selected when useReplacementNumber is false, and the replacement
     * row when it is true. Example: replacementNumber null and useReplacementNumber false give
     * three rows (subheader, account row selected, create button). A non-empty number with the
     * flag true gives four rows, with the replacement row selected.
     */
    fun createPhoneSettingsFields(phoneSettings: UserPhoneSettings) {
        val list = ArrayList<PhoneSettingsField>()

        list += PhoneSettingsField(
            PhoneSettingsField.ViewType.VIEW_PHONE_SETTINGS_SUBHEADER,
            R.string.shift_phone_settings_subheader
        )

        list += PhoneSettingsField(
            PhoneSettingsField.ViewType.VIEW_PHONE_SETTINGS_ITEM,
            PhoneSettingsAdapter.PhoneSettingsItemFieldValue(
                account.mobile,
                R.string.shift_phone_settings_account_header,
                phoneSettings.useReplacementNumber.not()
            ),
            object : PhoneSettingsField.FieldClickCallback {
                override fun onFieldClicked() {
                    // copy keeps replacementNumber and every other field and changes only the
                    // flag. The callback captures the settings this build used, so it sends a copy
                    // of those settings and not of any later value.
                    viewModel.updatePhoneSettings(
                        phoneSettings.copy(useReplacementNumber = false)
                    )
                }
            }
        )

        // null and "" both count as absent, so an empty replacement number hides its row and
        // switches the button label to create.
        fun String?.isValid(): Boolean = this.isNullOrEmpty().not()
        if (phoneSettings.replacementNumber.isValid()) {
            list += PhoneSettingsField(
                PhoneSettingsField.ViewType.VIEW_PHONE_SETTINGS_ITEM,
                PhoneSettingsAdapter.PhoneSettingsItemFieldValue(
                    phoneSettings.replacementNumber,
                    R.string.shift_phone_settings_replacement_header,
                    phoneSettings.useReplacementNumber
                ),
                object : PhoneSettingsField.FieldClickCallback {
                    override fun onFieldClicked() {
                        viewModel.updatePhoneSettings(
                            phoneSettings.copy(useReplacementNumber = true)
                        )
                    }
                }
            )
        }

        list += PhoneSettingsField(
            PhoneSettingsField.ViewType.VIEW_PHONE_SETTINGS_INTERACT,
            listOf(
                HiveInteractButtonView.InteractBtn(
                    View.OnClickListener {
                        view.get()?.onPhoneReplacementClicked()
                    },
                    if (phoneSettings.replacementNumber.isValid())
                        R.string.shift_phone_settings_edit_button
                    else R.string.shift_phone_settings_create_button
                )
            ))

        fragmentAdapter.replace(list)
    }
}
