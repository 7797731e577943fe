/*
 * Nested data classes hold an image lookup response: the result wraps a query whose pages map,
 * keyed by Int, gives each page its title, ids and optional image data.
 */
package pl.bravenor.data.model.wikiimage

data class WikiImageResult(
    val batchcomplete: String?,
    val query: Query?
) {
    data class Query(
        val pages: Map<Int, MapValue>?
    ) {
        /**
         * Any page may lack thumbnail or original, since both are nullable; when present, each
         * holds a source string with Int height and width.
         */
        data class MapValue(
            val ns: Int,
            val pageid: Int,
            val pageimage: String?,
            val thumbnail: Thumbnail?,
            val original: Original?,
            val title: String
        ) {
            data class Thumbnail(
                val height: Int,
                val source: String,
                val width: Int
            )

            data class Original(
                val source: String,
                val height: Int,
                val width: Int
            )
        }
    }
}
