// Stand-in for Wikipedia's page renderer: turns one of the stand-in's wikitext-ish sample pages
// (stubs/wiki/data/pages) into the HTML sections of a MediaWiki "mobile-sections" answer and lists
// the page's links. Not MediaWiki's parser: it knows only the markup the sample pages use.
package stubs.wiki;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The constructor cuts the text into sections at heading lines and renders each body through
 * blocks, which hands tables to table, launch blocks to LaunchTable.render and all running text to
 * inline. One instance renders the whole page, so notes and description fill up in page order as
 * the constructor works. A reflist therefore lists only refs met above it, and description is only
 * known once construction ends.
 */
final class WikiPage {

    /** One section: level 0 is the lead, 2 a "== x ==" heading, 3 a "=== x ===" heading. */
    static final class Section {
        /**
         * The first section always has level 0 and a null heading, because the constructor starts
         * with those values before any heading line is seen.
         */
        final int level;
        /**
         * Already rendered by inline, so it may hold HTML such as <b> or <a>; WikiStandIn strips
         * the tags when it builds the anchor.
         */
        final String heading;
        final String html;

        Section(int level, String heading, String html) {
            this.level = level;
            this.heading = heading;
            this.html = html;
        }
    }

    /**
     * The closing run of equals signs must repeat the opening run through the backreference. A
     * line such as "== a" with no closing run stays body text, and a single "=" is never a
     * heading.
     */
    private static final Pattern HEADING = Pattern.compile("^(={2,3})\\s*(.+?)\\s*\\1\\s*$");
    /**
     * Group 1 is the target, up to the first | or ]. Group 2 is the optional label, which may
     * itself contain |. For example, "[[Moon|the Moon]]" gives target "Moon" and label "the Moon",
     * and "[[Moon]]" leaves group 2 null.
     */
    private static final Pattern LINK = Pattern.compile("\\[\\[([^\\]|]+)(?:\\|([^\\]]*))?\\]\\]");
    /**
     * Lazy, so two refs on one line become two notes instead of one spanning both.
     */
    private static final Pattern REF = Pattern.compile("<ref>(.*?)</ref>");
    private static final Pattern FLAG = Pattern.compile("\\{\\{flag\\|([a-z]{2})\\}\\}");
    /**
     * Splits a cell such as ` colspan="2" | Total` into ` colspan="2"` and ` Total`. Only
     * lower-case names with double-quoted values count as attributes, and the lookahead keeps a
     * "||" from being taken for the attribute bar.
     */
    private static final Pattern CELL_ATTRS = Pattern.compile("^((?:\\s*[a-z]+=\"[^\"]*\")+)\\s*\\|(?!\\|)(.*)$");

    final List<Section> sections = new ArrayList<>();
    /**
     * Stays null unless a "{{short description|" line is met; blocks sets it.
     */
    String description;

    private final String imageBase;
    /**
     * Footnote texts in ref order; a note's number is its position plus one. Because one instance
     * renders every section, the numbering runs on across sections and headings.
     */
    private final List<String> notes = new ArrayList<>();

    /** imageBase: where the stand-in serves images, e.g. "//127.0.0.1:8080/images/". */
    WikiPage(String text, String imageBase) {
        // Assigned before any call to blocks below, because blocks and inline read it for figures
        // and flag icons.
        this.imageBase = imageBase;
        int level = 0;
        String heading = null;
        List<String> body = new ArrayList<>();
        // In a CRLF file a "\r" is left at each line end; HEADING's trailing \s* and the trim in
        // blocks absorb it.
        for (String line : text.split("\n", -1)) {
            Matcher m = HEADING.matcher(line);
            if (m.matches()) {
                // Each heading closes the section before it, so text above the first heading
                // becomes the level-0 lead. A page that opens with "== A ==" still gets an empty
                // lead as section 0.
                sections.add(new Section(level, heading, blocks(body)));
                level = m.group(1).length();
                // Refs inside a heading are numbered before those in the section body below it.
                heading = inline(m.group(2));
                body = new ArrayList<>();
            } else {
                body.add(line);
            }
        }
        // The final section has no heading after it to close it, so it is added here.
        sections.add(new Section(level, heading, blocks(body)));
    }

    /** The targets of the page's [[links]] (not its files and categories), first mention first. */
    static Set<String> links(String text) {
        // Keeps each target once, in the order it first appears.
        Set<String> links = new LinkedHashSet<>();
        Matcher m = LINK.matcher(text);
        while (m.find()) {
            String target = m.group(1).trim();
            if (!target.startsWith("File:") && !target.startsWith("Category:")) links.add(target);
        }
        return links;
    }

    /**
     * Non-empty lines that start with none of "{", "* " or "[[File:" are joined with single spaces
     * into one paragraph. A blank line or any block line ends that paragraph. A line starting with
     * "{" that matches none of the cases below ends the paragraph and adds nothing.
     */
    private String blocks(List<String> lines) {
        StringBuilder out = new StringBuilder();
        StringBuilder paragraph = new StringBuilder();
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i).trim();
            boolean textLine = !line.isEmpty() && !line.startsWith("{") && !line.startsWith("* ")
                    && !line.startsWith("[[File:");
            if (textLine) {
                paragraph.append(paragraph.length() > 0 ? " " : "").append(line);
                continue;
            }
            // The paragraph is flushed before the block is rendered, so the two keep their order
            // in the output.
            if (paragraph.length() > 0) {
                out.append("<p>").append(inline(paragraph.toString())).append("</p>");
                paragraph.setLength(0);
            }
            if (line.startsWith("{|")) {
                // subList(i, end) leaves out the closing "|}" line, and setting i to end lets the
                // loop's i++ step past it. If no "|}" follows, indexOf throws.
                int end = indexOf(lines, i, "|}");
                out.append(table(lines.subList(i, end)));
                i = end;
            } else if (line.equals("{{launches}}")) {
                int end = indexOf(lines, i, "{{/launches}}");
                // Both marker lines are left out. Passing this::inline means refs inside launch
                // rows join the same notes list.
                out.append(LaunchTable.render(lines.subList(i + 1, end), this::inline));
                i = end;
            } else if (line.startsWith("* ")) {
                out.append("<ul>");
                for (; i < lines.size() && lines.get(i).trim().startsWith("* "); i++) {
                    out.append("<li>").append(inline(lines.get(i).trim().substring(2))).append("</li>");
                }
                i--;
                out.append("</ul>");
            } else if (line.startsWith("{{short description|")) {
                // The argument is stored and written without inline rendering, so it stays raw
                // text.
                description = argument(line);
                out.append("<div class=\"shortdescription nomobile noexcerpt noprint searchaux\" style=\"display:none\">")
                        .append(description).append("</div>");
            } else if (line.startsWith("{{hatnote|")) {
                out.append("<div role=\"note\" class=\"hatnote navigation-not-searchable\">")
                        .append(inline(argument(line))).append("</div>");
            } else if (line.equals("{{reflist}}")) {
                // Only notes gathered so far are listed here, numbered to match their cite_ref
                // anchors.
                out.append("<div class=\"mw-references-wrap\"><ol class=\"references\">");
                for (int n = 0; n < notes.size(); n++) {
                    out.append("<li id=\"cite_note-").append(n + 1).append("\">").append(notes.get(n)).append("</li>");
                }
                out.append("</ol></div>");
            } else if (line.startsWith("[[File:")) {
                // Cuts "[[File:" and the closing "]]", then splits once so a caption may contain
                // |. For example, "[[File:Moon.png|The Moon]]" gives "Moon.png" and "The Moon".
                String[] parts = line.substring(7, line.length() - 2).split("\\|", 2);
                out.append("<figure class=\"mw-default-size\" typeof=\"mw:File/Thumb\"><a href=\"/wiki/File:")
                        .append(parts[0]).append("\"><img src=\"").append(imageBase).append(parts[0])
                        .append("\" alt=\"\"></a><figcaption>").append(parts.length > 1 ? inline(parts[1]) : "")
                        .append("</figcaption></figure>");
            }
        }
        return out.toString();
    }

    /**
     * Compares trimmed lines starting after from. The IllegalArgumentException it throws reaches
     * WikiStandIn.handle, which answers 500.
     */
    private static int indexOf(List<String> lines, int from, String end) {
        for (int i = from + 1; i < lines.size(); i++) {
            if (lines.get(i).trim().equals(end)) return i;
        }
        throw new IllegalArgumentException("no " + end + " after line " + from);
    }

    /**
     * Text between the first | and the last "}}". For example, "{{hatnote|See [[Mars]]}}" gives
     * "See [[Mars]]".
     */
    private static String argument(String template) {
        return template.substring(template.indexOf('|') + 1, template.lastIndexOf("}}"));
    }

    /** A wikitext table: "{| attrs", "|- attrs" rows, "! a !! b" header and "| a || b" data cells. */
    private String table(List<String> lines) {
        // lines.get(0) is the "{|" line; whatever follows those two characters becomes the table's
        // attributes.
        StringBuilder out = new StringBuilder("<table").append(attributes(lines.get(0).substring(2))).append("><tbody>");
        boolean rowOpen = false;
        for (String raw : lines.subList(1, lines.size())) {
            String line = raw.trim();
            if (line.startsWith("|-")) {
                if (rowOpen) out.append("</tr>");
                out.append("<tr").append(attributes(line.substring(2))).append(">");
                rowOpen = true;
                continue;
            }
            // Lines starting with neither ! nor | add nothing.
            if (!line.startsWith("!") && !line.startsWith("|")) continue;
            // A cell that comes before any "|-" opens a row without attributes.
            if (!rowOpen) out.append("<tr>");
            rowOpen = true;
            String tag = line.startsWith("!") ? "th" : "td";
            // The -1 limit keeps empty cells, so "| a ||" gives two cells, the second one empty.
            for (String cell : line.substring(1).split(tag.equals("th") ? "!!" : "\\|\\|", -1)) {
                Matcher m = CELL_ATTRS.matcher(cell);
                String attrs = m.matches() ? attributes(m.group(1)) : "";
                String content = m.matches() ? m.group(2) : cell;
                out.append('<').append(tag).append(attrs).append('>').append(inline(content.trim()))
                        .append("</").append(tag).append('>');
            }
        }
        if (rowOpen) out.append("</tr>");
        return out.append("</tbody></table>").toString();
    }

    private static String attributes(String attrs) {
        // Blank input gives no attribute text at all; anything else gets one leading space.
        return attrs.isBlank() ? "" : " " + attrs.trim();
    }

    /** Inline markup: <ref>, {{flag|xx}}, [[target|label]], '''bold''' and ''italic''. */
    String inline(String text) {
        // Refs go first, so each one is numbered and its content rendered before links and
        // emphasis touch the text around it. The nested inline call runs before notes.add, so a
        // ref inside a ref takes the lower number.
        String out = replace(REF, text, m -> {
            notes.add(inline(m.group(1)));
            int n = notes.size();
            return "<sup id=\"cite_ref-" + n + "\" class=\"mw-ref reference\"><a href=\"#cite_note-" + n
                    + "\">[" + n + "]</a></sup>";
        });
        out = replace(FLAG, out, m -> "<span class=\"flagicon\"><img alt=\"\" src=\"" + imageBase + "flag-"
                + m.group(1) + ".png\" class=\"thumbborder\">&nbsp;</span>");
        out = replace(LINK, out, m -> {
            // The target is normalized, but the label is not. For example, "[[moon landing]]"
            // links to /wiki/Moon_landing with the label "moon landing".
            String target = WikiStandIn.normalize(m.group(1));
            String label = m.group(2) != null ? m.group(2) : m.group(1).trim();
            return "<a href=\"/wiki/" + target.replace(' ', '_') + "\" title=\"" + target.replace("\"", "&quot;")
                    + "\">" + label + "</a>";
        });
        // Bold is replaced before italic; otherwise the '' pattern would match inside ''' and
        // leave a stray quote.
        return out.replaceAll("'''(.+?)'''", "<b>$1</b>").replaceAll("''(.+?)''", "<i>$1</i>");
    }

    /**
     * quoteReplacement keeps any $ or \ in the generated HTML from being read as group references
     * by appendReplacement.
     */
    private static String replace(Pattern pattern, String text, Function<Matcher, String> replacement) {
        Matcher m = pattern.matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) m.appendReplacement(out, Matcher.quoteReplacement(replacement.apply(m)));
        m.appendTail(out);
        return out.toString();
    }
}
