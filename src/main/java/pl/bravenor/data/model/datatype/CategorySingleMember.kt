/*
 * A category member whose mutable title and URLs all default to null.
 */
package pl.bravenor.data.model.datatype

data class CategorySingleMember(
        var title: String? = null,
        var pageUrl: String? = null,
        var imageUrl: String? = null,
        var thumbnailUrl: String? = null
) : DataTypeModel()
