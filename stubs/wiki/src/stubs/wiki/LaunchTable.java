// Stand-in for the launch tables of Wikipedia's launch list pages: renders a "{{launches}}" block of a
// sample page into an "Orbital launches" table, the rowspans counted from the rows each launch has.
//
// Block lines: "# Month" a month heading; "date || rocket || flight || site || provider" a launch;
// then for that launch ": remarks", "+ payload || operator || orbit || function [|| decay [|| outcome]]"
// and "- note" rows; "> text" a full-width row outside any launch.
package stubs.wiki;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

final class LaunchTable {

    private LaunchTable() {
    }

    static String render(List<String> lines, UnaryOperator<String> inline) {
        StringBuilder out = new StringBuilder("<table class=\"wikitable collapsible\" style=\"width:100%\"><tbody>")
                .append("<tr><th rowspan=\"2\">Date and time (UTC)</th><th>Rocket</th><th>Flight number</th>")
                .append("<th>Launch site</th><th colspan=\"2\">LSP</th></tr>")
                .append("<tr><th>Payload</th><th>Operator</th><th>Orbit</th><th>Function</th>")
                .append("<th>Decay (UTC)</th><th>Outcome</th></tr>");
        List<String> months = new ArrayList<>();
        String[] launch = null;
        List<String> rows = new ArrayList<>();
        for (String raw : lines) {
            String line = raw.trim();
            if (line.isEmpty()) continue;
            char kind = line.charAt(0);
            String rest = line.substring(1).trim();
            if (kind == ':' || kind == '+' || kind == '-') {
                if (launch == null) throw new IllegalArgumentException("row before any launch: " + line);
                if (kind == ':') {
                    rows.add(0, "<tr style=\"background-color:#F2F2F2\"><td colspan=\"6\">" + inline.apply(rest) + "</td></tr>");
                } else if (kind == '+') {
                    StringBuilder row = new StringBuilder("<tr style=\"background:#EAF3FF\">");
                    for (String cell : rest.split("\\s*\\|\\|\\s*", -1)) {
                        row.append("<td>").append(inline.apply(cell)).append("</td>");
                    }
                    rows.add(row.append("</tr>").toString());
                } else {
                    rows.add("<tr><td colspan=\"6\">" + inline.apply(rest) + "</td></tr>");
                }
                continue;
            }
            launch(out, launch, rows, inline);
            launch = null;
            rows.clear();
            if (kind == '#') {
                if (!rest.equals("Upcoming")) months.add(rest);
                out.append("<tr><th colspan=\"6\"><h3 id=\"").append(rest).append("\">").append(rest).append("</h3></th></tr>");
            } else if (kind == '>') {
                out.append("<tr><td colspan=\"6\">").append(inline.apply(rest)).append("</td></tr>");
            } else {
                launch = line.split("\\s*\\|\\|\\s*", -1);
                if (launch.length != 5) throw new IllegalArgumentException("a launch has 5 cells: " + line);
            }
        }
        launch(out, launch, rows, inline);
        out.append("<tr><td colspan=\"6\"><div class=\"hlist\"><ul>");
        for (String month : months) out.append("<li><a href=\"#").append(month).append("\">").append(month).append("</a></li>");
        return out.append("</ul></div></td></tr></tbody></table>").toString();
    }

    /** A launch row whose date cell spans its remarks, payload and note rows and the blank row closing it. */
    private static void launch(StringBuilder out, String[] cells, List<String> rows, UnaryOperator<String> inline) {
        if (cells == null) return;
        out.append("<tr><td rowspan=\"").append(rows.size() + 2).append("\">").append(inline.apply(cells[0])).append("</td>");
        for (int i = 1; i < 5; i++) {
            out.append(i == 4 ? "<td colspan=\"2\">" : "<td>").append(inline.apply(cells[i])).append("</td>");
        }
        out.append("</tr>");
        rows.forEach(out::append);
        out.append("<tr><td colspan=\"6\">&nbsp;</td></tr>");
    }
}
