/*
 * Fetches Wikipedia pages, category listings and page images, plus space events from Firebase,
 * putting a cache in front of every source. Each public method first asks ContentCache for the
 * entry and returns it on a hit. On a miss it calls the remote source, stores the result and
 * returns what the cache then holds. Wikipedia calls count as failed unless the status is exactly
 * 200, and most methods catch exceptions, log them and return null. The half-year spaceflight
 * lookup falls back to the yearly page when its own request is rejected.
 */
package app.repository

import android.util.Log
import api.WikipediaApi
import cache.ContentCache
import firebase.FirebaseHandling
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.Response
import pl.bravenor.data.model.datatype.FirestoreSpaceEvent
import pl.bravenor.data.model.wikicategory.WikiCategoryResult
import pl.bravenor.data.model.wikiimage.WikiImageResult
import pl.bravenor.data.model.wikisinglepage.WikiSinglePageResult
import kotlin.random.Random

class ContentRepository(
    private var contentCache: ContentCache,
    private var firebaseHandling: FirebaseHandling,
    private var wikipediaApi: WikipediaApi
) {

    private val tag = ContentRepository::class.java.simpleName

    suspend fun getSpaceflightsForSelectedYear(month: String, year: String): WikiSinglePageResult? {
        // The match is exact and case-sensitive, so only the six listed spellings map to
        // "January–June". Anything else, such as "march" or an empty string, maps to
        // "July–December". For example, "March" with "2021" gives the cache key
        // "January–June2021".
        val halfOfYear = when (month) {
            "January" -> "January–June"
            "February" -> "January–June"
            "March" -> "January–June"
            "April" -> "January–June"
            "May" -> "January–June"
            "June" -> "January–June"
            else -> "July–December"
        }
        // The half-year key always begins with a month range, so it cannot collide with the
        // bare-year key that the yearly fallback uses in the same single-page cache.
        contentCache.getSinglePage("$halfOfYear$year")?.let { return it }

        try {
            val response = wikipediaApi.getSinglePage("List_of_spaceflight_launches_in_${halfOfYear}_$year")

            if (!isResponseSuccessful(response)) {
                // Fall back to the yearly spaceflight page
                return getSpaceflightsOfTheYear(year)
            }
            // The result is read back from the cache after storing, so callers get the cached
            // copy. A null body returns null without trying the yearly fallback.
            return response.body()?.let {
                contentCache.putSinglePage("$halfOfYear$year", it)
                contentCache.getSinglePage("$halfOfYear$year")
            }
        } catch (exception: Exception) {
            // An exception skips the fallback entirely and the method returns null.
            Log.w(tag, "Exception: ${exception.message}")
        }
        return null
    }

    /**
     * Stores its result under the bare year, for example "2021". Later fallbacks for that year are
     * then served from the cache.
     */
    private suspend fun getSpaceflightsOfTheYear(year: String): WikiSinglePageResult? {
        contentCache.getSinglePage(year)?.let { return it }

        try {
            val response = wikipediaApi.getSinglePage("${year}_in_spaceflight")

            if (!isResponseSuccessful(response)) {
                return null
            }
            return response.body()?.let {
                contentCache.putSinglePage(year, it)
                contentCache.getSinglePage(year)
            }
        } catch (exception: Exception) {
            Log.w(tag, "Exception: ${exception.message}")
        }
        return null
    }

    /**
     * Any other 2xx code, such as 204, is treated as a failure.
     */
    private fun <T> isResponseSuccessful(response: Response<T>): Boolean =
        response.isSuccessful && response.code() == 200

    /**
     * Used by the four category methods, each of which keeps its own cache slot per year. A failed
     * or empty response leaves the cache untouched, so the next call tries the network again.
     */
    suspend fun getCometsOfTheYear(year: String): WikiCategoryResult? {
        contentCache.getComets(year)?.let { return it }

        try {
            val response = wikipediaApi.getCategory("Category:Comets_in_$year")

            if (!isResponseSuccessful(response)) {
                return null
            }
            return response.body()?.let {
                contentCache.putComets(year, it)
                contentCache.getComets(year)
            }
        } catch (exception: Exception) {
            Log.w(tag, "Exception: ${exception.message}")
        }
        return null
    }

    suspend fun getExoplanetsOfTheYear(year: String): WikiCategoryResult? {
        contentCache.getExoplanets(year)?.let { return it }

        try {
            val response = wikipediaApi.getCategory("Category:Exoplanets_discovered_in_$year")

            if (!isResponseSuccessful(response)) {
                return null
            }
            return response.body()?.let {
                contentCache.putExoplanets(year, it)
                contentCache.getExoplanets(year)
            }
        } catch (exception: Exception) {
            Log.w(tag, "Exception: ${exception.message}")
        }
        return null
    }

    suspend fun getNearEarthObjectsOfTheYear(year: String): WikiCategoryResult? {
        contentCache.getNearEarthObjects(year)?.let { return it }

        try {
            val response = wikipediaApi.getCategory("Category:Near-Earth_objects_in_$year")

            if (!isResponseSuccessful(response)) {
                return null
            }
            return response.body()?.let {
                contentCache.putNearEarthObjects(year, it)
                contentCache.getNearEarthObjects(year)
            }
        } catch (exception: Exception) {
            Log.w(tag, "Exception: ${exception.message}")
        }
        return null
    }

    suspend fun getObjectsOfTheYear(year: String): WikiCategoryResult? {
        contentCache.getObjects(year)?.let { return it }

        try {
            val response = wikipediaApi.getCategory("Category:Astronomical_objects_discovered_in_$year")

            if (!isResponseSuccessful(response)) {
                return null
            }
            return response.body()?.let {
                contentCache.putObjects(year, it)
                contentCache.getObjects(year)
            }
        } catch (exception: Exception) {
            Log.w(tag, "Exception: ${exception.message}")
        }
        return null
    }

    /**
     * Requests the same "<year>_in_spaceflight" page as the yearly fallback but stores it in a
     * separate slot. A fetch through one path does not fill the other's cache.
     */
    suspend fun getDeepSpaceRendezvousOfTheYear(year: String): WikiSinglePageResult? {
        contentCache.getDeepSpaceRendezvous(year)?.let { return it }

        try {
            val response = wikipediaApi.getSinglePage("${year}_in_spaceflight")

            if (!isResponseSuccessful(response)) {
                return null
            }
            return response.body()?.let {
                contentCache.putDeepSpaceRendezvous(year, it)
                contentCache.getDeepSpaceRendezvous(year)
            }
        } catch (exception: Exception) {
            Log.w(tag, "Exception: ${exception.message}")
        }
        return null
    }

    /**
     * The cache holds a single random article no matter which seed is used. Once an article is
     * stored, every later call returns it whatever the seed.
     */
    suspend fun getRandomAstroArticle(seed: Int): WikiSinglePageResult? = withContext(Dispatchers.IO) {
        contentCache.getRandomArticle()?.let { return@withContext it }

        try {
            val responseLinks = wikipediaApi.getWikiLinks("Wikipedia:Vital_articles/Level/5/Physical_sciences/Astronomy")
            if (!isResponseSuccessful(responseLinks)) {
                return@withContext null
            }
            val linksResult = responseLinks.body() ?: return@withContext null
            val links: List<String> = linksResult.parse.links.map { item -> item.link }
            // Skip the links pointing back to the vital articles lists themselves
            val articles = links.filter { item -> !item.contains("Wikipedia:Vital") }
            // nextInt excludes its upper bound, so the draw covers every index. With no articles
            // the range is empty and nextInt throws; the catch below turns that into null. The same
            // seed always picks the same title from the same list.
            val articleTitle = articles[Random(seed).nextInt(0, articles.size)]
            // If this second request fails the status check, the method falls through to null and
            // nothing is cached.
            val responsePage = wikipediaApi.getSinglePage(articleTitle)
            if (isResponseSuccessful(responsePage)) {
                contentCache.putRandomArticle(responsePage.body())
                return@withContext contentCache.getRandomArticle()
            }
        } catch (exception: Exception) {
            Log.w(tag, "Exception: ${exception.message}")
        }
        null
    }

    suspend fun getWikiPageImage(title: String, width: Int): WikiImageResult? {
        contentCache.getWikiPageImage(title)?.let { return it }

        try {
            val response = wikipediaApi.getWikiPageImage(title, width)

            if (!isResponseSuccessful(response)) {
                return null
            }
            // Unlike the methods above, this one reads the cache even when the body is null. It
            // returns whatever is stored under the title, usually null.
            response.body()?.let { contentCache.putWikiPageImage(title, it) }
            return contentCache.getWikiPageImage(title)
        } catch (exception: Exception) {
            Log.w(tag, "Exception: ${exception.message}")
        }
        return null
    }

    suspend fun getSpaceEvents(
        month: String,
        year: String
    ): List<FirestoreSpaceEvent>? = withContext(Dispatchers.IO) {
        // There is no try/catch in this method, so exceptions from the cache or Firebase reach the
        // caller.
        contentCache.getSpaceEvents(month, year)?.let { return@withContext it }

        // When Firebase returns null, nothing is stored. The final cache read then returns the
        // same miss as the first lookup.
        firebaseHandling.getSpaceEvents(month, year)?.let {
            val spaceEvents = it.toObjects(
                FirestoreSpaceEvent::class.java
            )
            contentCache.putSpaceEvents(month, year, spaceEvents)
        }
        // The returned list comes from the cache, not from the freshly converted list, so callers
        // see the stored copy.
        contentCache.getSpaceEvents(month, year)
    }
}
