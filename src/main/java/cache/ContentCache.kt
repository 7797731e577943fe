/*
 * Holds fetched content in memory so repeat requests for the same page, year or month skip the
 * fetch. Each kind has its own ConcurrentHashMap keyed by title or year, so coroutines on
 * different threads can read and write without locking; a put replaces any earlier entry for that
 * key and a get returns null on a miss. The random article is a single volatile slot rather than a
 * map.
 */
package cache

import pl.bravenor.data.model.datatype.FirestoreSpaceEvent
import pl.bravenor.data.model.wikicategory.WikiCategoryResult
import pl.bravenor.data.model.wikiimage.WikiImageResult
import pl.bravenor.data.model.wikisinglepage.WikiSinglePageResult
import java.util.concurrent.ConcurrentHashMap

/**
 * In-memory answers of ContentRepository for the app's lifetime, one map per kind of content.
 */
class ContentCache {

    /**
     * Keys are used exactly as given; nothing normalises titles, so "Mars" and "mars" are separate
     * entries.
     */
    private val singlePages = ConcurrentHashMap<String, WikiSinglePageResult>()
    private val comets = ConcurrentHashMap<String, WikiCategoryResult>()
    private val exoplanets = ConcurrentHashMap<String, WikiCategoryResult>()
    private val nearEarthObjects = ConcurrentHashMap<String, WikiCategoryResult>()
    private val objects = ConcurrentHashMap<String, WikiCategoryResult>()
    private val deepSpaceRendezvous = ConcurrentHashMap<String, WikiSinglePageResult>()
    private val wikiPageImages = ConcurrentHashMap<String, WikiImageResult>()
    private val spaceEvents = ConcurrentHashMap<String, List<FirestoreSpaceEvent>>()

    /**
     * Volatile so a value stored on one thread is seen by readers on another;
     * putRandomArticle(null) clears it.
     */
    @Volatile
    private var randomArticle: WikiSinglePageResult? = null

    fun getSinglePage(key: String): WikiSinglePageResult? = singlePages[key]

    fun putSinglePage(key: String, page: WikiSinglePageResult) {
        singlePages[key] = page
    }

    fun getComets(year: String): WikiCategoryResult? = comets[year]

    fun putComets(year: String, result: WikiCategoryResult) {
        comets[year] = result
    }

    fun getExoplanets(year: String): WikiCategoryResult? = exoplanets[year]

    fun putExoplanets(year: String, result: WikiCategoryResult) {
        exoplanets[year] = result
    }

    fun getNearEarthObjects(year: String): WikiCategoryResult? = nearEarthObjects[year]

    fun putNearEarthObjects(year: String, result: WikiCategoryResult) {
        nearEarthObjects[year] = result
    }

    fun getObjects(year: String): WikiCategoryResult? = objects[year]

    fun putObjects(year: String, result: WikiCategoryResult) {
        objects[year] = result
    }

    fun getDeepSpaceRendezvous(year: String): WikiSinglePageResult? = deepSpaceRendezvous[year]

    fun putDeepSpaceRendezvous(year: String, page: WikiSinglePageResult) {
        deepSpaceRendezvous[year] = page
    }

    fun getRandomArticle(): WikiSinglePageResult? = randomArticle

    fun putRandomArticle(page: WikiSinglePageResult?) {
        randomArticle = page
    }

    fun getWikiPageImage(title: String): WikiImageResult? = wikiPageImages[title]

    fun putWikiPageImage(title: String, result: WikiImageResult) {
        wikiPageImages[title] = result
    }

    /**
     * Month and year share one map under a combined key, e.g. month "May" and year "2024" give
     * "2024/May"; get and put build it in the same order, so both must get the same strings.
     */
    fun getSpaceEvents(month: String, year: String): List<FirestoreSpaceEvent>? = spaceEvents["$year/$month"]

    fun putSpaceEvents(month: String, year: String, events: List<FirestoreSpaceEvent>) {
        spaceEvents["$year/$month"] = events
    }
}
