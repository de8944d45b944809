/*
 * Maps location details between the domain LocationDetails, the stored LocationDetailsEntity and
 * the outgoing LocationDetailsRequest. Each mapping copies the fetch error and rebuilds the
 * optional location from its accuracy, latitude and longitude. Every mapping requires createdAt,
 * and error() throws IllegalStateException when it is null, so no partial object is built.
 */
package ru.calvotor.darkstore.featureorder.data.source.mapper

import ru.calvotor.darkstore.common.domain.location.Coordinates
import ru.calvotor.darkstore.common.domain.location.CoordinatesFetchDetails
import ru.calvotor.darkstore.common.domain.location.LocationDetails
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.featureorder.data.model.entity.CoordinatesFetchDetailsEntity
import ru.calvotor.darkstore.featureorder.data.model.entity.LocationDetailsEntity
import ru.calvotor.darkstore.featureorder.data.model.request.CoordinatesFetchRequest
import ru.calvotor.darkstore.featureorder.data.model.request.CoordinatesRequest
import ru.calvotor.darkstore.featureorder.data.model.request.LocationDetailsRequest

class LocationDetailsMapper {

  fun map(locationDetails: LocationDetailsEntity): LocationDetails {
    return LocationDetails(
      locationDetails.coordinatesFetchError,
      locationDetails.location?.run {
        // Copies latitude and longitude into a new Coordinates instead of reusing the source
        // object; a null location stays null.
        CoordinatesFetchDetails(
          accuracy,
          Coordinates(coordinates.latitude, coordinates.longitude)
        )
      },
      locationDetails.createdAt ?: error("Required value was null.")
    )
  }

  fun mapToEntity(locationDetails: LocationDetails): LocationDetailsEntity {
    return LocationDetailsEntity(
      locationDetails.coordinatesFetchError,
      locationDetails.location?.run {
        CoordinatesFetchDetailsEntity(
          accuracy,
          Coordinates(coordinates.latitude, coordinates.longitude)
        )
      },
      locationDetails.createdAt ?: error("Required value was null.")
    )
  }

  /**
   * The error is sent as its name, so a null error becomes null, and createdAt is formatted as
   * text through DateUtils.toDateTimeFormat with the flag set to true.
   */
  fun mapToRequest(locationDetails: LocationDetails) = LocationDetailsRequest(
    coordinatesFetchError = locationDetails.coordinatesFetchError?.name,
    location = locationDetails.location?.run {
      CoordinatesFetchRequest(
        accuracy,
        CoordinatesRequest(coordinates.latitude, coordinates.longitude)
      )
    },
    createdAt = (locationDetails.createdAt ?: error("Required value was null.")).let { date ->
      DateUtils.toDateTimeFormat(date, true)
    }
  )

  /**
   * Gives the same request shape as the domain overload, so a stored entity can go straight to a
   * request without first becoming LocationDetails.
   */
  fun mapToRequest(locationDetails: LocationDetailsEntity) = LocationDetailsRequest(
    coordinatesFetchError = locationDetails.coordinatesFetchError?.name,
    location = locationDetails.location?.run {
      CoordinatesFetchRequest(
        accuracy,
        CoordinatesRequest(coordinates.latitude, coordinates.longitude)
      )
    },
    createdAt = (locationDetails.createdAt ?: error("Required value was null.")).let { date ->
      DateUtils.toDateTimeFormat(date, true)
    }
  )
}
