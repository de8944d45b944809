package app.obvorio.feature_shift

import androidx.fragment.app.Fragment
import app.obvorio.core_di.mediator.ShiftMediator
import app.obvorio.feature_shift.presentation.fragment.UserShiftFragment
import javax.inject.Inject

/**
 * Реализация медиатора для работы с фичей смены в приложении.
 * Предоставляет методы для получения общих ссылок на фичу смены в приложении.
 */
class ShiftMediatorImpl @Inject constructor(

) : ShiftMediator {

    /**
     * Delegates to the fragment's own factory, so callers outside this feature never reference
     * UserShiftFragment directly.
     */
    override fun getUserShiftFragment(): Fragment = UserShiftFragment.create()

}
