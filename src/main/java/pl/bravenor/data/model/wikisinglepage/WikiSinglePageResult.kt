/*
 * Gson maps a single wiki page response into a lead part and a remaining part. The lead holds the
 * display title, an optional image and its sections, and the remaining part holds further
 * sections. Properties take their JSON key from their own name unless @SerializedName gives
 * another.
 */
package pl.bravenor.data.model.wikisinglepage

import com.google.gson.annotations.SerializedName

data class WikiSinglePageResult(
    val lead: Lead,
    val remaining: Remaining
) {
    data class Lead(
        @SerializedName("displaytitle")
        val title: String,
        val image: Image?,
        val sections: List<SectionObject>
    ) {
        data class Image(
            val file: String,
            val urls: Urls
        ) {
            /**
             * Each URL is read from the numeric JSON key in its annotation, because such keys
             * cannot be Kotlin property names.
             */
            data class Urls(
                @SerializedName("320")
                val verySmall: String,
                @SerializedName("640")
                val small: String,
                @SerializedName("800")
                val medium: String,
                @SerializedName("1024")
                val large: String
            )
        }
    }

    data class Remaining(
        val sections: List<SectionObject>
    )

    /**
     * Both text and line are nullable, so a section may arrive without either.
     */
    data class SectionObject(
        val id: Int,
        val text: String?,
        val line: String?
    )
}
