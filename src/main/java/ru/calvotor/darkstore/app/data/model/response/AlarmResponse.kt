/*
 * Holds an enabled flag plus optional title and message texts.
 */
package ru.calvotor.darkstore.app.data.model.response

data class AlarmResponse(
  val enabled: Boolean,
  val title: String?,
  val message: String?,
)
