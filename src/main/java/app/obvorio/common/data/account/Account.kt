package app.obvorio.common.data.account

import android.os.Parcelable
import app.obvorio.common.interfaces.account.IAccount
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * A representation of an account
 *
 * @property warehouseId id of the account's warehouse
 */
@Parcelize
class Account(override val sid: UUID?,
              override val profileId: String,
              override val name: String,
              override val address: String,
              override val warehouseId: String,
              override val mobile: String,
              override val roles: List<ProfileRole>) : IAccount, Parcelable {

    /**
     * Only DARKSTORE_ADMIN counts here; GOODS_MANAGER does not.
     */
    override fun hasAdminRole(): Boolean = roles.contains(ProfileRole.DARKSTORE_ADMIN)

    /**
     * Only DELIVERYMAN counts here; FORWARDER does not.
     */
    override fun hasDeliveryRole(): Boolean = roles.contains(ProfileRole.DELIVERYMAN)

    /**
     * Returns the profile params for analytics
     */
    override fun getAnalyticParams(): Map<String, String> {
        // Only mobile and profile id are sent; name and address stay out.
        return mapOf(
            "profile_mobile" to mobile,
            "profile_id" to profileId
        )
    }


    /**
     * Defaults give a null sid, empty strings and no roles, so hasAdminRole and hasDeliveryRole
     * both return false.
     */
    constructor() : this(null, "", "", "", "", "", listOf())

    enum class ProfilePermission {
        PICKING,       //сборщик
        DELIVERY,      //курьер
        HUB_DELIVERY,  //курьер в районе хаба
        MANAGEMENT,    //управление
        RECEIVING,     //-приемка
        GOODS_OPERATIONS,
        UNKNOWN,
    }

    enum class ProfileRole {
        GOODS_MANAGER,     //заведующий
        DELIVERYMAN,       //курьер
        FORWARDER,         //форвардер
        DARKSTORE_ADMIN,   //администратор даркстора
        PICKER,            //сборщик
        UNKNOWN,
    }

}
