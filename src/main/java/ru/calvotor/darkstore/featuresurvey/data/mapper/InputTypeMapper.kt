/*
 * Maps the server's optional answer input type onto the domain enum, with UNKNOWN as the fallback.
 */
package ru.calvotor.darkstore.featuresurvey.data.mapper

import ru.calvotor.darkstore.featuresurvey.data.model.response.InputTypeResponse
import ru.calvotor.darkstore.featuresurvey.domain.model.InputType

class InputTypeMapper :
    ToDomainMapper<InputTypeResponse?, InputType> {

    /**
     * Null and any constant other than PROPER or BROKEN both fall into the else branch.
     */
    override fun mapToDomainObject(response: InputTypeResponse?): InputType = when (response) {
        InputTypeResponse.PROPER -> InputType.PROPER
        InputTypeResponse.BROKEN -> InputType.BROKEN
        else -> InputType.UNKNOWN
    }
}
