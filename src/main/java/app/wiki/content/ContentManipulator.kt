/*
 * Turns Wikipedia HTML into app data: article sections, a month's orbital launches with their
 * payloads, deep-space rendezvous rows, link targets and rocket titles. Jsoup parses every input.
 * The article and table parsers pass through cleanDocument, which edits the document in place: it
 * strips boxes, references and navigation, unwraps italics and makes links absolute. The public
 * functions are default interface members that forward to extension functions, so an implementer
 * gets the behaviour without overriding. Only getArticleSection suspends, moving the parse onto
 * the Default dispatcher.
 */
package app.wiki.content

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.internal.StringUtil
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import pl.bravenor.data.model.datatype.ArticleSection
import pl.bravenor.data.model.datatype.DeepSpaceRendezvousEvent
import pl.bravenor.data.model.datatype.WikiSpaceFlightEvent

interface ContentManipulator {

    fun parseOrbitalLaunches(html: String, month: String) = html.parseWikiSpaceFlightEvents(month)
    fun parseDeepSpaceRendezvous(html: String) = html.parseDeepSpaceEvents()
    fun splitDescription(description: String) = description.extractTitleAndLink()
    fun getRocketName(html: String) = html.getFirstNonNumericTitle()
    fun buildArticleHeading(line: String) = line.getDocumentText()

    /**
     * Cleans with keepMedia false, so images, h3/h4 headings and wikitables are dropped too.
     * Returns null for the listed trailing sections or when fewer than five characters of text
     * remain. A null sectionName is not in the list, so it can still produce a section.
     */
    suspend fun getArticleSection(html: String, sectionName: String? = null, imageUrl: String? = null): ArticleSection? = withContext(Dispatchers.Default) {
        val cleanedArticle = cleanDocument(Jsoup.parse(html), false)


        if (sectionName in listOf(
                "See also",
                "References",
                "Bibliography",
                "Further reading",
                "External links",
                "Member list",
                "Notes",
                "Sources",
                "Footnotes"
            )
            || cleanedArticle.text().length < 5
        ) null else {

            ArticleSection(
                sectionImageUrl = imageUrl,
                sectionTitle = sectionName,
                sectionContent = cleanedArticle.html()
            )
        }

    }

    private fun Element.makeLinksAbsolute() {
        select("a").forEach {
            val link = it.attr("href")
            // Relative links get the site; absolute and protocol-relative ones keep their own host.
            it.attr("href", StringUtil.resolve("https://en.m.wikipedia.org", link))
        }
    }

    /**
     * Mutates and returns the same Document. Unwrapping i keeps the italic text but drops the tag.
     */
    private fun cleanDocument(doc: Document, keepMedia: Boolean = true): Document {
        doc.select(
            ".infobox,.nowrap.metadata,figure,.thumb,.mw-editsection,.reference,.mw-ref,.shortdescription,.toc,.hatnote,head,.vertical-navbox,.gallery,style".let { if (keepMedia) it else "img, h3, h4, .wikitable, $it" }
        ).remove()
        doc.select("i").unwrap()
        doc.makeLinksAbsolute()
        return doc
    }

    fun String.parseWikiSpaceFlightEvents(month: String): List<WikiSpaceFlightEvent>? {
        // Non-breaking-space entities are stripped from the raw HTML before parsing.
        val document = Jsoup.parse(replace("&nbsp;", ""))
        cleanDocument(document)
        // Launch rows after this month's heading whose text opens with a date in this month; rows
        // with a style attribute are not selected here.
        val selectedMonthElements = document.select("tr:has(h3#$month) ~ tr:matches(^\\d{1,2} $month):not([style])")

        // These reference rows and navigation rows are taken out of the launch list below.
        val referencesToOtherPeriodPage = selectedMonthElements.select("tr:contains(For flights after 30 June)")
        // Every row after the month heading. Once the launch, blank and heading rows are dropped,
        // only payload rows stay, in page order.
        val forPayloads = document.select("tr:has(h3#$month) ~ tr")
        val blankTrs = forPayloads.filter { tr -> tr.text().isBlank() }
        val monthTitleTrs = forPayloads.select("tr:has(h3)")
        val upcomingLaunchTr = forPayloads.select("tr:contains(Upcoming)")
            .first()
        val monthsNavigation = forPayloads.select("tr:has(.hlist)")
        // The Upcoming row is subtracted so it stays in forPayloads.
        val trsToRemove = selectedMonthElements + blankTrs + monthTitleTrs - upcomingLaunchTr
        forPayloads.removeAll(trsToRemove.toList())
        selectedMonthElements.removeAll((referencesToOtherPeriodPage + monthsNavigation).toList())
        // Each launch row spans its payload rows; consecutive slices of forPayloads belong to consecutive launches
        var rowSpanSum = 0
        val selectedMonthPayloads = selectedMonthElements.map {
            // A missing rowspan counts as 0; a non-numeric one makes toInt throw.
            val rowSpan = it.select("td[rowspan]").first()?.attr("rowspan")?.toInt() ?: 0
            // Each launch takes the next rowspan minus 2 rows of forPayloads, e.g. rowspan 5 takes
            // rows 0..2 and the next launch starts at row 3; a rowspan under 3 takes none.
            val payloadRows = (rowSpan - 2).coerceAtLeast(0)
            // subList throws if the running sum passes the size of forPayloads.
            forPayloads.subList(rowSpanSum, rowSpanSum + payloadRows).also { rowSpanSum += payloadRows }
        }
        if (selectedMonthElements.isNotEmpty()) {
            // Launch cells are read by position 0 to 4, so a row with fewer than five td cells
            // throws.
            return selectedMonthElements.mapIndexed { i, element ->
                val launchRowCells = element.select("td")
                WikiSpaceFlightEvent(
                    dateAndTime = launchRowCells[0].text(),
                    rocket = launchRowCells[1].let { getImageUrl(it) to removeFlagIcons(it).html() },
                    flightNumber = launchRowCells[2].text(),
                    launchSite = launchRowCells[3].let { getImageUrl(it) to removeFlagIcons(it).html() },
                    launchServiceProvider = launchRowCells[4].let { getImageUrl(it) to removeFlagIcons(it).html() },
                    payloadList = selectedMonthPayloads[i].mapNotNull { tr ->
                        val payloadDetails = tr.select("tr[style^=background:] > td")
                        payloadDetails.takeIf { it.isNotEmpty() }?.let{
                            WikiSpaceFlightEvent.WikiSpaceflightPayloads(
                                payloadFlagAndName = payloadDetails[0].let { getImageUrl(it) to removeFlagIcons(it).html() },
                                operator = payloadDetails[1].html(),
                                orbit =  payloadDetails[2].html(),
                                function = payloadDetails[3].html(),
                                decay = (if (4 <= payloadDetails.lastIndex) payloadDetails[4]  else Element("-")).html(),
                                outcome = (if (5 <= payloadDetails.lastIndex) payloadDetails[5]  else Element("-")).html()
                            )
                        }
                    },
                    remarks = selectedMonthPayloads[i].firstOrNull()?.select("tr[style^=background-color:] > td")?.html().orEmpty()
                )


            }
        } else {
            // Null, not an empty list, when no launch row matched the month.
            return null
        }
    }

    private fun removeFlagIcons(element: Element): Element {
        element.select(".flagicon").remove()
        return element
    }

    fun String.getDocumentText(): String {
        return Jsoup.parse(this).text()
    }

    private fun getImageUrl(element: Element): String? = element.selectFirst("img")?.attr("src")?.let { "https:$it" }

    fun String.extractTitleAndLink(): Pair<String, String> {
        val document = Jsoup.parse(this)
            .also { it.makeLinksAbsolute() }
        // Takes the first linked href. The title is the whole document's HTML, including the
        // wrapper tags that Jsoup adds.
        val link = document.select("a[href]").attr("href")
        val title = document.html()

        return title to link.substringAfterLast("/")
    }

    // With more than two candidates a random title without digits is picked
    fun String.getFirstNonNumericTitle(): String? {
        val document = Jsoup.parse(this)

        val titles = document.select("a[href][title]").eachAttr("title")


        // Drops every title that contains a digit.
        val filteredTitles = titles.filterNot { s -> s.contains("""\d+""".toRegex()) }

        // An empty list has lastIndex -1 and yields null. One or two candidates yield the last of
        // them.
        return filteredTitles.lastIndex.let {
            when {
                it == 0 || it == 1 -> filteredTitles[it]
                it <= 1 -> null
                else -> filteredTitles[(0..it).random()]
            }
        }
    }

    fun String.parseDeepSpaceEvents(): List<DeepSpaceRendezvousEvent>? {
        val document = Jsoup.parse(replace("&nbsp;", ""))
        cleanDocument(document)
        // Skips the first row of each table, taken as its header.
        val rows = document.select("table tr:gt(0)")

        val mappedRows = rows
            .mapNotNull {
                val tds = it.select("td")
                // Rows without td cells are skipped; a row with fewer than four cells throws.
                tds.takeIf { cells -> cells.isNotEmpty() }?.let {
                    DeepSpaceRendezvousEvent(
                        date = tds[0].text(),
                        spacecraft = tds[1].html(),
                        event = tds[2].html(),
                        remarks = tds[3].html(),
                    )
                }
            }

        // Null when no row produced an event.
        return mappedRows.takeIf { it.isNotEmpty() }
    }
}
