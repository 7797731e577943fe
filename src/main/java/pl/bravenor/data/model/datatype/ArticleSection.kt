/*
 * An article section with required content and an optional image URL and title.
 */
package pl.bravenor.data.model.datatype

data class ArticleSection(
        val sectionImageUrl: String?,
        val sectionTitle: String?,
        val sectionContent: String
) : DataTypeModel()
