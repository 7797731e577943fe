/*
 * Data classes hold a parse response that lists one page's links with its id and title.
 */
package pl.bravenor.data.model.wikilinks

import com.google.gson.annotations.SerializedName

data class WikiLinksResult(
    val parse: Parse
) {
    data class Parse(
        val links: List<Link>,
        val pageid: Int,
        val title: String
    ) {
        /**
         * Gson fills link from the JSON key "*", a name no Kotlin property can carry.
         */
        data class Link(
            val exists: String,
            val ns: Int,
            @SerializedName("*")
            val link: String
        )
    }
}
