/*
 * Every field is mutable and has a default, so Kotlin also generates a no-argument constructor.
 */
package pl.bravenor.data.model.datatype

data class FirestoreSpaceEvent(
        var day: String = "",
        var description: String = "",
        var thumbnailUrl: String? = null,
        var imageUrl: String? = null
) : DataTypeModel()
