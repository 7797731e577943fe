/*
 * Declares the Wikipedia endpoints the app calls as suspending Retrofit methods and builds the
 * client for them. The companion picks a base URL from a system property, falling back to the
 * public English site, and create() binds the interface to it with Gson decoding the JSON bodies
 * into the result models.
 */
package api

import pl.bravenor.data.model.wikicategory.WikiCategoryResult
import pl.bravenor.data.model.wikiimage.WikiImageResult
import pl.bravenor.data.model.wikilinks.WikiLinksResult
import pl.bravenor.data.model.wikisinglepage.WikiSinglePageResult
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface WikipediaApi {

    /**
     * Each method returns the raw Response, so an HTTP error comes back as a non-successful
     * Response for the caller to check.
     */
    @GET("api/rest_v1/page/mobile-sections/{title}")
    suspend fun getSinglePage(@Path("title") title: String): Response<WikiSinglePageResult>

    /**
     * cmlimit=max asks for as many category members as the API allows in one reply.
     */
    @GET("w/api.php?action=query&format=json&list=categorymembers&cmlimit=max")
    suspend fun getCategory(@Query("cmtitle") title: String): Response<WikiCategoryResult>

    @GET("w/api.php?action=parse&format=json&prop=links")
    suspend fun getWikiLinks(@Query("page") page: String): Response<WikiLinksResult>

    /**
     * %7C is an encoded pipe, so piprop requests thumbnail, name and original together;
     * pithumbsize sets the thumbnail width.
     */
    @GET("w/api.php?action=query&format=json&prop=pageimages&piprop=thumbnail%7Cname%7Coriginal")
    suspend fun getWikiPageImage(
        @Query("titles") title: String,
        @Query("pithumbsize") width: Int
    ): Response<WikiImageResult>

    companion object {
        // Runs and tests point the app at the local stand-in with -Dwiki.api.url=http://127.0.0.1:<port>/
        const val BASE_URL_PROPERTY = "wiki.api.url"

        fun baseUrl(): String = System.getProperty(BASE_URL_PROPERTY, "https://en.wikipedia.org/")

        fun create(url: String = baseUrl()): WikipediaApi = Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(WikipediaApi::class.java)
    }
}
