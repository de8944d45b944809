/*
 * Turns partner responses into Partner objects that keep id and name and stamp each with
 * DateUtils.currentTimeMillis, read once per element; an empty list gives an empty list.
 */
package ru.calvotor.darkstore.featureorder.data.source.mapper

import java.util.Date

import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.featureorder.data.model.entity.Partner
import ru.calvotor.darkstore.featureorder.data.model.response.PartnerResponse

class PartnerDtoAdapter {

  fun getPartnerList(response: List<PartnerResponse>): List<Partner> {
    return response.map {
      Partner(it.id, it.name, Date(DateUtils.currentTimeMillis()))
    }
  }
}
