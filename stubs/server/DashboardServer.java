// Stand-in for the dashboard web service (.../DashBoardApps/AndroidData.asmx/...), which cannot be
// had here. Start it from the project root with `java stubs/server/DashboardServer.java PORT`; the app
// reaches it, URLs unchanged, through the JVM settings http.proxyHost=127.0.0.1 and http.proxyPort=PORT.
// Each answer is summed from the CSV files beside this one; "All" matches every value.

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DashboardServer {

    private static final String SERVICE = "/DashBoardApps/AndroidData.asmx/";
    private static final List<String> MONTHS = Arrays.asList(
            "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec");

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    /** Serves on 127.0.0.1 at the port (0 picks a free one); proxy-form requests are routed by path. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            int status = 200;
            String body;
            try {
                body = path.startsWith(SERVICE)
                        ? answer(path.substring(SERVICE.length()), readForm(exchange.getRequestBody()))
                        : null;
                if (body == null) {
                    status = 404;
                    body = "No such method: " + path;
                }
            } catch (IllegalArgumentException e) {
                status = 400;
                body = e.getMessage();
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", status == 200 ? "application/json" : "text/plain");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    private static String answer(String method, Map<String, String> form) throws IOException {
        switch (method) {
            case "GetModelSalesMonthly":
                return sum("sales.csv", form, new String[]{"MonthName", "Month", "Region", "Region"}, "ModelName", "Qty");
            case "GetAllConversionSummary":
                return sum("conversion.csv", form, new String[]{"ZONE", "Zone"}, "PID", "Qty");
            case "GetMonthTargetZonely":
                return sum("target.csv", form, new String[]{"ZONE", "Zone"}, "Month", "Target", "Collection");
            case "GetZoneTargetMonthly":
                return sum("target.csv", form, new String[]{"Month", "Month"}, "Zone", "Target", "Collection");
            default:
                return null;
        }
    }

    private static Map<String, String> readForm(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(bytes.toByteArray(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
            }
        }
        return form;
    }

    /**
     * Keeps the rows whose filter columns hold the posted values (filters: parameter, column, ...),
     * and sums the columns per value of the group column, in order of first sight, months in
     * calendar order. Gives a JSON array of objects keyed by the column names.
     */
    private static String sum(String file, Map<String, String> form, String[] filters, String group,
                              String... sums) throws IOException {
        List<String> lines = Files.readAllLines(Paths.get("stubs", "server", file), StandardCharsets.UTF_8);
        List<String> header = Arrays.asList(lines.get(0).split(","));
        Map<String, long[]> totals = new LinkedHashMap<>();
        for (String line : lines.subList(1, lines.size())) {
            String[] row = line.split(",");
            boolean kept = true;
            for (int i = 0; i < filters.length; i += 2) {
                String value = form.get(filters[i]);
                if (value == null) {
                    throw new IllegalArgumentException("Missing parameter: " + filters[i]);
                }
                kept &= value.equals("All") || value.equals(row[header.indexOf(filters[i + 1])]);
            }
            if (kept) {
                long[] total = totals.computeIfAbsent(row[header.indexOf(group)], k -> new long[sums.length]);
                for (int s = 0; s < sums.length; s++) {
                    total[s] += Long.parseLong(row[header.indexOf(sums[s])]);
                }
            }
        }
        List<String> keys = new ArrayList<>(totals.keySet());
        if (group.equals("Month")) {
            keys.sort((a, b) -> MONTHS.indexOf(a) - MONTHS.indexOf(b));
        }
        StringBuilder json = new StringBuilder("[");
        for (String key : keys) {
            json.append(json.length() > 1 ? ",{" : "{").append('"').append(group).append("\":\"").append(key).append('"');
            for (int s = 0; s < sums.length; s++) {
                json.append(",\"").append(sums[s]).append("\":").append(totals.get(key)[s]);
            }
            json.append('}');
        }
        return json.append(']').toString();
    }
}
