/*
 * Stand-in for the app's backend server, which can't be had here: a small server on the JDK's own
 * HTTP server that answers GET /jobs/list?type=&keyword=&pageNum=&pageSize= from the jobs of a
 * data file (one "id<TAB>type<TAB>title" a line), in the JSON that the app's models read.
 * Run: java stubs/server/JobsServer.java PORT [DATA_FILE]
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

import static java.nio.charset.StandardCharsets.UTF_8;

public class JobsServer {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Path.of(args.length > 1 ? args[1] : "stubs/server/jobs.txt"));
        System.out.println("Jobs server on http://localhost:" + server.getAddress().getPort() + "/");
    }

    public static HttpServer start(int port, Path data) throws IOException {
        List<String[]> jobs = new ArrayList<>();
        for (String line : Files.readAllLines(data, UTF_8)) {
            if (!line.isBlank()) {
                jobs.add(line.split("\t", 3));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/jobs/list", exchange -> {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                String[] keyValue = pair.split("=", 2);
                query.put(URLDecoder.decode(keyValue[0], UTF_8), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], UTF_8) : "");
            }
            byte[] body = answer(jobs, query).getBytes(UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    /**
     * One page of the jobs of that type ("0" for all) whose title holds the keyword.
     */
    static String answer(List<String[]> jobs, Map<String, String> query) {
        int pageNum;
        int pageSize;
        try {
            pageNum = Integer.parseInt(query.get("pageNum"));
            pageSize = Integer.parseInt(query.get("pageSize"));
        } catch (NumberFormatException e) {
            pageNum = pageSize = 0;
        }
        if (pageNum < 1 || pageSize < 1) {
            return "{\"code\":400,\"message\":\"pageNum and pageSize must be positive numbers\"}";
        }
        String type = query.getOrDefault("type", "0");
        String keyword = query.getOrDefault("keyword", "");
        List<String[]> found = new ArrayList<>();
        for (String[] job : jobs) {
            if (("0".equals(type) || job[1].equals(type)) && job[2].contains(keyword)) {
                found.add(job);
            }
        }
        int from = (int) Math.min((long) (pageNum - 1) * pageSize, found.size());
        int to = (int) Math.min((long) from + pageSize, found.size());
        StringJoiner list = new StringJoiner(",");
        for (String[] job : found.subList(from, to)) {
            list.add("{\"id\":" + job[0] + ",\"title\":\"" + job[2].replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");
        }
        return "{\"code\":200,\"message\":\"ok\",\"data\":{\"list\":[" + list
                + "],\"pagination\":{\"hasNext\":" + (to < found.size()) + "}}}";
    }
}
