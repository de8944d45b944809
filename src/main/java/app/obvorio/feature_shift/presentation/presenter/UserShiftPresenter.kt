/*
 * Presents a user's work shift screen as a list of rows handed to ShiftAdapter, covering shift
 * open/close, location, role, transport, phone, settings and logout. It builds those rows from the
 * current shift, the account and stored preferences, and runs the logout, open, close and
 * active-shift use cases in coroutines tied to `job`. Call linkView first, because `view` is
 * lateinit and every path reads it. observeTask then stores the view model and rebuilds the rows
 * whenever its LiveData changes. unlinkView cancels the running requests and drops the fragment
 * reference, and the next linkView starts a fresh job.
 */
package app.obvorio.feature_shift.presentation.presenter

import androidx.lifecycle.LifecycleOwner
import app.obvorio.common.data.PreferencesStorage
import app.obvorio.common.data.SettingsDataSource
import app.obvorio.common.data.account.Account.ProfileRole
import app.obvorio.common.exception.ApiException
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.interfaces.account.IUserPhoneSettings
import app.obvorio.common.interfaces.account.IUserShift
import app.obvorio.common.utils.Log
import app.obvorio.common.utils.formatMobile
import app.obvorio.common.utils.extensions.simpleName
import app.obvorio.common.utils.extensions.launchSilent
import app.obvorio.feature_shift.R
import app.obvorio.feature_shift.domain.model.TransportState
import app.obvorio.feature_shift.domain.usecase.CloseShiftUseCase
import app.obvorio.feature_shift.domain.usecase.GetActiveShiftUseCase
import app.obvorio.feature_shift.domain.usecase.LogoutUseCase
import app.obvorio.feature_shift.domain.usecase.OpenShiftUseCase
import app.obvorio.feature_shift.presentation.adapter.LocationFieldValue
import app.obvorio.feature_shift.presentation.adapter.PhoneNumberFieldValue
import app.obvorio.feature_shift.presentation.adapter.RoleFieldValue
import app.obvorio.feature_shift.presentation.adapter.ShiftAdapter
import app.obvorio.feature_shift.presentation.adapter.ShiftFieldValue
import app.obvorio.feature_shift.presentation.adapter.item.ShiftFragmentField
import app.obvorio.feature_shift.presentation.interfaces.UserShiftFragmentView
import app.obvorio.feature_shift.presentation.util.getRoleRes
import app.obvorio.feature_shift.presentation.viewmodel.UserShiftViewModel
import app.obvorio.network.model.Response
import app.obvorio.network.usecase.EmptyRequestValues
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import java.lang.ref.WeakReference
import java.util.Date
import javax.inject.Inject
import javax.inject.Provider

class UserShiftPresenter @Inject constructor(
    private val logoutUseCaseProvider: Provider<LogoutUseCase>,
    private val openShiftUseCaseProvider: Provider<OpenShiftUseCase>,
    private val closeShiftUseCaseProvider: Provider<CloseShiftUseCase>,
    private val getActiveShiftUseCaseProvider: Provider<GetActiveShiftUseCase>,
    private val shiftStatus: Provider<IUserShift>,
    private val userPhoneSettings: Provider<IUserPhoneSettings>,
    private val account: IAccount,
    private val settingsDataSource: SettingsDataSource,
    private val preference: PreferencesStorage,
    val fragmentAdapter: ShiftAdapter
) {
    /**
     * Only a weak reference to the fragment is held, so every call goes through get() and is
     * skipped once the fragment is gone. Reading it before linkView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: WeakReference<UserShiftFragmentView>
    /**
     * This job is passed to every launchSilent call here and is cancelled in unlinkView, so it
     * must be replaced before new requests can run.
     */
    var job: CompletableJob = Job()
    lateinit var viewModel: UserShiftViewModel


    init {
        Log.d("init presenter")
    }

    /**
     * The warehouse, transport and role observers refresh the view and then rebuild the rows,
     * while the phone-settings observer only rebuilds the rows. All of them stop with the
     * lifecycle of lifecycleOwner.
     */
    fun observeTask(viewModel: UserShiftViewModel, lifecycleOwner: LifecycleOwner) {
        this.viewModel = viewModel
        viewModel.currentWarehouse.observe(lifecycleOwner) {
            Log.dr("Current warehouse: observed")
            view.get()?.updateView()
            updateShiftFields()
        }
        viewModel.currentTransport.observe(lifecycleOwner) {
            Log.dr("Current transport: observed")
            view.get()?.updateView()
            updateShiftFields()
        }
        viewModel.currentRole.observe(lifecycleOwner) {
            Log.dr("Current role: observed")
            view.get()?.updateView()
            updateShiftFields()
        }
        viewModel.phoneSettings.observe(lifecycleOwner) {
            Log.dr("Phone settings: observed")
            this@UserShiftPresenter.updateShiftFields()
        }
    }

    private fun handleShiftSuccess() {
        onRequestCompleted()
        view.get()?.onShiftStatusChanged()
    }

    private fun handleOpenShiftError(e: Exception) {
        // 409: a shift is already open, so load it instead of reporting an error
        if (e is ApiException && e.errorCode == 409) {
            getActiveShift()
        } else {
            onRequestError(e)
        }
    }

    /**
     * On success this hides progress and updates the view but does not call onShiftStatusChanged,
     * unlike handleShiftSuccess.
     */
    private fun getActiveShift() = launchSilent(job = job) {
        when (val request = getActiveShiftUseCaseProvider.get().execute(EmptyRequestValues.NO_VALUES)) {
            is Response.Error -> onRequestError(request.exception)
            is Response.Success -> {
                onRequestCompleted()
                view.get()?.updateView()
            }
        }
    }

    private fun onRequestCompleted() = view.get()?.hideProgress()

    /**
     * Every caller in this class leaves isShowError at its default, so the error is always shown
     * after progress is hidden and the view is updated.
     */
    private fun onRequestError(e: Exception, isShowError: Boolean = true) {
        view.get()?.apply {
            hideProgress()
            updateView()
            if (isShowError) showError(e)
        }
    }

    /**
     * The shift state is read through the provider on each call rather than cached in the
     * presenter.
     */
    fun getShiftChangedDate(): Date {
        return shiftStatus.get().localStartedAt
    }

    fun getUserMobile(): String? {
        return formatMobile(account.mobile)
    }

    fun getUserFullName(): String {
        return account.name
    }

    fun isShiftClosed(): Boolean {
        return shiftStatus.get().isClosed
    }

    /**
     * Warehouse selection is allowed only while the shift is closed and the setting is on.
     */
    fun isWarehouseSelectEnabled(): Boolean {
        return isShiftClosed() && settingsDataSource.isWarehouseSelectEnabled
    }

    /**
     * Because && binds tighter than ||, the result is (DELIVERYMAN or (exactly one role and a
     * delivery role)) and no stored transport. For example, role UNKNOWN with a single delivery
     * role and no saved transport gives true. DELIVERYMAN with a saved transport gives false.
     */
    fun isNeedSelectTransport(role: ProfileRole): Boolean {
        val state = TransportState.createTransportState(preference)
        return (role == ProfileRole.DELIVERYMAN ||
                account.roles.size == 1 &&
                account.hasDeliveryRole()) &&
                state == null
    }

    fun closeShiftClicked() {
        launchSilent(job = job) {
            view.get()?.showProgress()
            when (val request = closeShiftUseCaseProvider.get().execute(EmptyRequestValues())) {
                is Response.Error -> onRequestError(request.exception)
                is Response.Success -> handleShiftSuccess()
            }
        }
    }

    /**
     * Both snackbars can appear together, and the open request runs only if neither flag is set.
     */
    fun openShiftClicked(isRoleNotSelected: Boolean, isTransportNotSelected: Boolean) {
        var isCanPrepareShift = true

        if (isRoleNotSelected) {
            view.get()?.showSnackbar(R.string.snackbar_event_shift_open_need_select_role)
            isCanPrepareShift = false
        }
        if (isTransportNotSelected) {
            view.get()?.showSnackbar(R.string.snackbar_event_shift_open_need_select_transport)
            isCanPrepareShift = false
        }

        if (isCanPrepareShift) launchSilent(job = job) {
            view.get()?.showProgress()
            when (val result =
                openShiftUseCaseProvider.get().execute(EmptyRequestValues.NO_VALUES)) {
                is Response.Error -> handleOpenShiftError(result.exception)
                is Response.Success -> handleShiftSuccess()
            }
        }
    }

    /**
     * Any non-error response only hides the progress indicator, with no further view callback.
     */
    fun logoutBtnClicked() {
        launchSilent(job = job) {
            view.get()?.showProgress()
            when (val request = logoutUseCaseProvider.get().execute(EmptyRequestValues.NO_VALUES)) {
                is Response.Error -> onRequestError(request.exception)
                else -> onRequestCompleted()
            }
        }
    }

    /**
     * Rows are rebuilt from scratch in a fixed order and replace the adapter contents wholesale,
     * so calling this repeatedly is expected.
     */
    fun updateShiftFields() {
        val tmpShiftFields = mutableListOf<ShiftFragmentField>()
        val currentRole = shiftStatus.get().role ?: ProfileRole.UNKNOWN
        // A role counts as known when it is set or the account has exactly one role. For example,
        // UNKNOWN with two roles gives false, so the main button uses text2Color.
        val isRoleKnown = !(currentRole == ProfileRole.UNKNOWN && account.roles.size != 1)
        // This differs from isRoleKnown for zero roles: UNKNOWN with zero roles makes isRoleKnown
        // false but this also false, so no role snackbar is shown.
        val isRoleNotSelected = currentRole == ProfileRole.UNKNOWN && account.roles.size > 1
        val isNeedSelectTransport = isNeedSelectTransport(currentRole)

        tmpShiftFields.add(
            ShiftFragmentField(
                ShiftFragmentField.ShiftViewType.VIEW_SHIFT_SHIFT,
                ShiftFieldValue(
                    electedRes = if (isShiftClosed()) R.string.shift_btn_open else R.string.shift_btn_close,
                    electedAttributeRes = if (isShiftClosed() && isRoleKnown) R.attr.primaryColor else R.attr.text2Color,
                    isEnableMainBtn = isShiftClosed() && isNeedSelectTransport
                ),
                callback = object : ShiftFragmentField.FieldClickCallback {
                    // The open or closed state is read when the row is clicked, but
                    // isRoleNotSelected and isNeedSelectTransport were captured when the rows were
                    // built. Those captured values are only current as of the last rebuild.
                    override fun onFieldClicked() {
                        if (isShiftClosed())
                            openShiftClicked(isRoleNotSelected, isNeedSelectTransport)
                        else
                            closeShiftClicked()
                    }
                })
        )

        // The shift's address takes priority, and the account address is the fallback. The row
        // turns red only while the shift is closed and both are null or empty.
        val address = shiftStatus.get().address ?: account.address
        tmpShiftFields.add(
            ShiftFragmentField(
                ShiftFragmentField.ShiftViewType.VIEW_SHIFT_LOCATION,
                LocationFieldValue(
                    address = address,
                    isRedAddressState = isShiftClosed() && address.isNullOrEmpty(),
                    isEnableMainBtn = !isWarehouseSelectEnabled()
                ),
                callback = object : ShiftFragmentField.FieldClickCallback {
                    override fun onFieldClicked() {
                        view.get()?.openWarehouseListFragment()
                    }
                })
        )

        // The role row exists only for accounts with more than one role. Clicking it while the
        // shift is open shows a snackbar instead of the role list.
        if (account.roles.size > 1) {
            tmpShiftFields.add(
                ShiftFragmentField(
                    ShiftFragmentField.ShiftViewType.VIEW_SHIFT_ROLE,
                    RoleFieldValue(
                        role = getRoleRes(currentRole),
                        isRedRoleState = isShiftClosed() && currentRole == ProfileRole.UNKNOWN,
                        isEnableMainBtn = !isShiftClosed()
                    ),
                    callback = object : ShiftFragmentField.FieldClickCallback {
                        override fun onFieldClicked() {
                            view.get()?.apply {
                                if (isShiftClosed()) openRoleListFragment()
                                else showSnackbar(R.string.snackbar_event_shift_close_for_change_role)
                            }
                        }
                    })
            )
        }

        tmpShiftFields.add(
            ShiftFragmentField(
                ShiftFragmentField.ShiftViewType.VIEW_SHIFT_TRANSPORT,
                when (TransportState.createTransportState(preference)) {
                    TransportState.BY_BIKE_ON_FOOT -> R.string.shift_transport_bike_foot
                    TransportState.BY_BIKE -> R.string.shift_transport_bike
                    TransportState.ON_FOOT -> R.string.shift_transport_foot
                    TransportState.BY_CAR -> R.string.shift_transport_car
                    else -> R.string.empty_string
                },
                callback = object : ShiftFragmentField.FieldClickCallback {
                    override fun onFieldClicked() {
                        view.get()?.openTransportListFragment()
                    }
                }
            )
        )

        // With a replacement number enabled but not set, an empty string is shown. Otherwise the
        // account mobile is shown unformatted, unlike getUserMobile.
        val settings = userPhoneSettings.get()
        tmpShiftFields.add(
            ShiftFragmentField(
                ShiftFragmentField.ShiftViewType.VIEW_SHIFT_PHONE_NUMBER,
                PhoneNumberFieldValue(
                    address = if (settings.useReplacementNumber)
                        settings.replacementNumber ?: ""
                    else
                        account.mobile,
                    notExists = settings.useReplacementNumber,
                    isEnableMainBtn = false
                ),
                callback = object : ShiftFragmentField.FieldClickCallback {
                    override fun onFieldClicked() {
                        view.get()?.openPhoneSettingsFragment()
                    }
                },
            )
        )

        // A preference that is missing reads as false. The settings row is therefore flagged
        // unless both the notification and background preferences have been stored as true.
        val notExistSettings = !preference.getBoolean(
            "pref_notification_settings",
            false
        ) || !preference.getBoolean(
            "pref_background_settings",
            false
        )
        tmpShiftFields.add(
            ShiftFragmentField(
                ShiftFragmentField.ShiftViewType.VIEW_SHIFT_SETTINGS,
                notExistSettings,
                callback = object : ShiftFragmentField.FieldClickCallback {
                    override fun onFieldClicked() {
                        view.get()?.openSettingsFragment()
                    }
                }
            ))

        tmpShiftFields.add(
            ShiftFragmentField(
                ShiftFragmentField.ShiftViewType.VIEW_SHIFT_LOGOUT,
                R.string.shift_btn_logout,
                callback = object : ShiftFragmentField.FieldClickCallback {
                    override fun onFieldClicked() = logoutBtnClicked()
                }
            )
        )
        fragmentAdapter.replace(tmpShiftFields)
    }

    /**
     * A cancelled Job cannot run new children, so each link gets a fresh job before the view
     * reference is replaced.
     */
    fun linkView(fragmentView: UserShiftFragmentView) {
        Log.d("view: ${fragmentView.simpleName}")
        job = Job()
        view = WeakReference(fragmentView)
    }

    /**
     * Cancelling first stops in-flight requests before the reference is cleared. The lateinit
     * `view` stays initialised, so later get() calls just return null.
     */
    fun unlinkView() {
        Log.d("view: ${view.get()?.simpleName}")
        job.cancel()
        view.clear()
    }
}
