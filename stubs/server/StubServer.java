/*
 * Stand-in for the outside servers that the app talks to, which can't be reached from here: the
 * fifteen news sites (their feeds and the pictures the feeds name) and the report servers. Each
 * of their host names points at this machine in stubs/hosts, and this one server answers them
 * all, telling them apart by the Host header:
 *   GET a path ending in .png or .jpg   that picture from stubs/feeds/, else 404
 *   GET any other path                  stubs/feeds/<host>.xml, that host's sample feed, else 404
 *   POST /andtest/insert-report.php     keeps the report form and answers with text made from it,
 *                                       or 503 while reports are refused, or hangs up while they
 *                                       are dropped
 * While a latch is held, a GET waits for it (5 s at most), as a slow host would.
 * Start it alone from the project root (port 80 needs root): java stubs/server/StubServer.java
 * The tests start their own on port 80 in their JVM.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class StubServer {

	/** Feed bodies by host name, loaded from stubs/feeds/<host>.xml. */
	public final Map<String, byte[]> feeds = new ConcurrentHashMap<>();
	/** The report forms received, in order. */
	public final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();
	/** While true the report servers answer 503, as a server that is down for upkeep would. */
	public volatile boolean refuseReports;
	/** While true the report servers hang up without an answer, as an unreachable one would. */
	public volatile boolean dropReports;
	/** While set, each GET is answered only once it is counted down, or after 5 s. */
	public volatile CountDownLatch held;

	private final File dir;

	public StubServer(File dir, int port) throws IOException {
		this.dir = dir;
		for (File file : dir.listFiles()) {
			String name = file.getName();
			if (name.endsWith(".xml")) {
				feeds.put(name.substring(0, name.length() - 4), Files.readAllBytes(file.toPath()));
			}
		}
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
	}

	private void handle(HttpExchange exchange) throws IOException {
		String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
		String path = exchange.getRequestURI().getPath();
		String method = exchange.getRequestMethod();
		CountDownLatch latch = held;
		if (latch != null && method.equals("GET")) {
			try {
				latch.await(5, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		if (method.equals("POST") && path.equals("/andtest/insert-report.php")) {
			report(exchange);
		} else if (!method.equals("GET")) {
			answer(exchange, 405, "text/plain", "GET or a report POST only".getBytes(StandardCharsets.UTF_8));
		} else if (path.endsWith(".png") || path.endsWith(".jpg")) {
			// Pictures are looked up by file name alone in the feeds folder, so any host and any
			// folder in the path give the same file, unlike a news site, which serves each picture
			// at its own path.
			File picture = new File(dir, new File(path).getName());
			if (picture.isFile()) {
				answer(exchange, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", Files.readAllBytes(picture.toPath()));
			} else {
				answer(exchange, 404, "text/plain", ("no picture " + path).getBytes(StandardCharsets.UTF_8));
			}
		} else if (feeds.containsKey(host)) {
			answer(exchange, 200, "application/rss+xml", feeds.get(host));
		} else {
			answer(exchange, 404, "text/plain", ("no feed at " + host).getBytes(StandardCharsets.UTF_8));
		}
	}

	private void report(HttpExchange exchange) throws IOException {
		if (dropReports) {
			// Closing the exchange without sending headers leaves the client with a dropped
			// connection instead of an HTTP error status.
			exchange.close();
			return;
		}
		if (refuseReports) {
			answer(exchange, 503, "text/plain", "Reports are not taken now".getBytes(StandardCharsets.UTF_8));
			return;
		}
		// the form comes URL-encoded, in ISO-8859-1 unless its content type names a charset
		String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
		String charset = type.contains("charset=") ? type.substring(type.indexOf("charset=") + 8).trim() : "ISO-8859-1";
		Map<String, String> form = new LinkedHashMap<>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
		for (String pair : body.split("&")) {
			if (!pair.isEmpty()) {
				String[] parts = pair.split("=", 2);
				form.put(URLDecoder.decode(parts[0], charset), parts.length > 1 ? URLDecoder.decode(parts[1], charset) : "");
			}
		}
		reports.add(form);
		String text = "Report " + reports.size() + " received: " + form.get("problem") + " in " + form.get("problem_in")
				+ " (" + form.get("appname") + " on " + form.get("phone_model") + ", Android " + form.get("os_version") + ")";
		answer(exchange, 200, "text/plain; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
	}

	private static void answer(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
		StubServer server = new StubServer(new File("stubs/feeds"), port);
		System.out.println("Serving " + server.feeds.keySet() + " and the report hosts on port " + port);
	}
}
