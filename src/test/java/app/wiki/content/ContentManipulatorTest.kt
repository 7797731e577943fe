/*
 * Tests ContentManipulator's default methods on small HTML built here. parseOrbitalLaunches is run
 * on a wikitable of month header rows and launch rows, getArticleSection on link rewriting and on
 * the section titles it drops, and both are checked for null on input without rows. The helpers
 * build each launch as a launch row whose date cell's rowspan covers an optional remarks row, one
 * row per payload and a closing blank row.
 */
package app.wiki.content

import kotlinx.coroutines.runBlocking
import org.jsoup.Jsoup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The parser's rules on launch tables shaped like the launch list pages'. */
class ContentManipulatorTest {

    /**
     * An empty anonymous object compiles, so every member called here has a default body in the
     * interface.
     */
    private val parser = object : ContentManipulator {}

    /**
     * A full-width header row whose h3 carries the month name as both its id and its text.
     */
    private fun month(name: String) = "<tr><th colspan=\"6\"><h3 id=\"$name\">$name</h3></th></tr>"

    // A launch row whose date cell spans its remarks and payload rows and the blank row closing it.
    private fun launch(date: String, rocket: String, remarks: String?, vararg payloads: String): String {
        val rows = listOfNotNull(remarks?.let { "<tr style=\"background-color:#F2F2F2\"><td colspan=\"6\">$it</td></tr>" }) +
            payloads.map { "<tr style=\"background:#EAF3FF\"><td>$it</td><td>Operator</td><td>Low Earth</td><td>Test</td><td>In orbit</td><td>Successful</td></tr>" }
        // Worked example: Soyuz with remarks and two payloads has three extra rows, so its date
        // cell gets rowspan 5, counting the launch row and the blank row.
        return "<tr><td rowspan=\"${rows.size + 2}\">$date</td><td>$rocket</td><td>F1</td><td>Site</td><td colspan=\"2\">LSP</td></tr>" +
            rows.joinToString("") + "<tr><td colspan=\"6\">&nbsp;</td></tr>"
    }

    private fun table(vararg rows: String) = "<table class=\"wikitable\"><tbody>${rows.joinToString("")}</tbody></table>"

    /**
     * Two March launches, the first with remarks and two payloads, then one April launch; the
     * tests below read it month by month.
     */
    private val page = table(
        month("March"),
        launch("9 March 14:40", "Soyuz", "Cargo flight.", "Progress A", "Cubesat B"),
        launch("20 March 01:00", "Electron", null, "Imager C"),
        month("April"),
        launch("2 April 03:00", "Long March 2C", null, "Navigation D")
    )

    @Test
    fun monthFilterKeepsOnlyThatMonthsLaunches() {
        assertEquals(listOf("9 March 14:40", "20 March 01:00"), parser.parseOrbitalLaunches(page, "March")!!.map { it.dateAndTime })
        assertEquals(listOf("2 April 03:00"), parser.parseOrbitalLaunches(page, "April")!!.map { it.dateAndTime })
    }

    @Test
    fun rowspanSlicesGiveEachLaunchItsPayloads() {
        val launches = parser.parseOrbitalLaunches(page, "March")!!
        assertEquals(listOf(listOf("Progress A", "Cubesat B"), listOf("Imager C")),
            launches.map { launch -> launch.payloadList.map { it.payloadFlagAndName.second } })
        // Electron has no remarks row, so its remarks come back as the empty string, not null.
        assertEquals(listOf("Cargo flight.", ""), launches.map { it.remarks })
    }

    @Test
    fun launchesWithoutPayloadRowsKeepTheMonth() {
        // A launch row with no rowspan, so no rows belong to it; it must still count as a March
        // launch with no payloads.
        val bare = "<tr><td>12 March 08:00</td><td>Vega</td><td>F2</td><td>Site</td><td colspan=\"2\">LSP</td></tr>"
        // Ariane has neither remarks nor payloads, so its rowspan is 2: the launch row and its
        // blank row.
        val launches = parser.parseOrbitalLaunches(table(month("March"), launch("9 March 14:40", "Soyuz", null, "Progress A"),
            bare, launch("15 March 10:00", "Ariane", null), launch("20 March 01:00", "Electron", "Imaging flight.", "Imager C")), "March")!!
        // No payload may leak into a neighbour: Soyuz keeps one, the bare Vega row and Ariane
        // none, and Electron its own.
        assertEquals(listOf(listOf("Progress A"), emptyList(), emptyList(), listOf("Imager C")),
            launches.map { launch -> launch.payloadList.map { it.payloadFlagAndName.second } })
        assertEquals(listOf("", "", "", "Imaging flight."), launches.map { it.remarks })
    }

    @Test
    fun onlyRelativeLinksGetTheSite() = runBlocking {
        // A site-relative link, an absolute https link and a protocol-relative link.
        val html = "<p>Seen by <a href=\"/wiki/Hubble\">Hubble</a>, <a href=\"https://www.nasa.gov/webb\">Webb</a> and " +
            "<a href=\"//commons.wikimedia.org/wiki/Sky\">Commons</a>.</p>"
        // Only the relative link gains the mobile Wikipedia host, the protocol-relative one gains
        // only https, and the absolute one is unchanged.
        assertEquals(listOf("https://en.m.wikipedia.org/wiki/Hubble", "https://www.nasa.gov/webb", "https://commons.wikimedia.org/wiki/Sky"),
            Jsoup.parse(parser.getArticleSection(html, "Observation")!!.sectionContent).select("a").eachAttr("href"))
    }

    @Test
    fun referenceSectionsAreDropped() = runBlocking {
        for (name in listOf("See also", "References", "Notes", "External links")) {
            // The same paragraph is kept under Formation below, so the null comes from the title
            // alone.
            assertNull(name, parser.getArticleSection("<p>Long enough text for a section.</p>", name))
        }
        assertEquals("Formation", parser.getArticleSection("<p>Long enough text for a section.</p>", "Formation")!!.sectionTitle)
    }

    @Test
    fun noRowsGiveNull() {
        // A month absent from the page, a month header with no launch rows and a rendezvous table
        // with only a header row all give null rather than an empty list.
        assertNull(parser.parseOrbitalLaunches(page, "May"))
        assertNull(parser.parseOrbitalLaunches(table(month("June")), "June"))
        assertNull(parser.parseDeepSpaceRendezvous(table("<tr><th>Date</th><th>Spacecraft</th></tr>")))
    }
}
