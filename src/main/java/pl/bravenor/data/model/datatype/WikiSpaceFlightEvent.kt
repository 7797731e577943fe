/*
 * Models one launch entry as a data class extending DataTypeModel, with a nested payload list;
 * data class equality and hashing compare every constructor field, payloads included.
 */
package pl.bravenor.data.model.datatype

/**
 * Only thumbnailUrl and imageUrl are var and default to null, so an instance can be built without
 * images and have them set afterwards.
 */
data class WikiSpaceFlightEvent(val dateAndTime: String,
                               val rocket: Pair<String?, String>,
                               val flightNumber: String,
                               val launchSite: Pair<String?, String>,
                               val launchServiceProvider: Pair<String?, String>,
                               val payloadList: List<WikiSpaceflightPayloads>,
                               val remarks: String,
                               var thumbnailUrl: String? = null,
                               var imageUrl: String? = null): DataTypeModel() {

    data class WikiSpaceflightPayloads(val payloadFlagAndName: Pair<String?, String>,
                                       val operator: String,
                                       val orbit: String,
                                       val function: String,
                                       val decay: String,
                                       val outcome: String)
}
