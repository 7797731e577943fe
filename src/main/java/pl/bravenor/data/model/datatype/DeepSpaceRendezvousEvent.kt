/*
 * A rendezvous event with fixed text fields; its image and thumbnail URLs default to null and may
 * be set later.
 */
package pl.bravenor.data.model.datatype

data class DeepSpaceRendezvousEvent(
        val date: String,
        val spacecraft: String,
        val event: String,
        val remarks: String,
        var thumbnailUrl: String? = null,
        var imageUrl: String? = null
) : DataTypeModel()
