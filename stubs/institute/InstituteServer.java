/*
 * Replacement for the institute's web service (HttpConst's addresses), which can't be had here.
 * A small HTTP server on 127.0.0.1; the app reaches it unchanged through the JVM's
 * http.proxyHost/http.proxyPort. It answers from the data folder it is started with:
 * announcements.tsv (Title, image file, Marquee, Detail), questions.tsv (question, four options,
 * answer) and documents.tsv (Dname, DLink), one record a line with tab-separated fields, and the
 * announcement images themselves. Each device that registers is recorded.
 */
package institute;

import com.google.gson.Gson;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class InstituteServer {
	private final File data;
	private final List<Map<String, String>> registrations = new CopyOnWriteArrayList<Map<String, String>>();
	private HttpServer server;

	public InstituteServer(File data) {
		this.data = data;
	}

	/** Starts on a free port of 127.0.0.1 and returns that port. */
	public int start() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/Webservices/", this::answer);
		server.createContext("/GCMServerFiles/register.php", this::register);
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** Each registration's name, email, contact and regId, in the order they arrived. */
	public List<Map<String, String>> getRegistrations() {
		return registrations;
	}

	private void answer(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String name = path.substring(path.lastIndexOf('/') + 1);
		try {
			switch (name) {
			case "getHomeDilogDetails.php":
				List<Map<String, String>> details = read("announcements.tsv", "Id", "Title", "Url", "Marquee", "Detail");
				String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/Webservices/";
				for (Map<String, String> detail : details) {
					detail.put("Url", base + detail.get("Url"));
				}
				sendJson(exchange, "details", details);
				break;
			case "getQuestions.php":
				sendJson(exchange, "ques", read("questions.tsv", null, "question", "option1", "option2", "option3", "option4", "answer"));
				break;
			case "getAllDocuments.php":
				sendJson(exchange, "documents", read("documents.tsv", "DId", "Dname", "DLink"));
				break;
			default:
				File file = new File(data, name);
				if (file.isFile()) {
					send(exchange, 200, Files.probeContentType(file.toPath()), Files.readAllBytes(file.toPath()));
				} else {
					send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
				}
			}
		} catch (IOException e) {
			send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private void register(HttpExchange exchange) throws IOException {
		if (!"POST".equals(exchange.getRequestMethod())) {
			send(exchange, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
			return;
		}
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Map<String, String> device = new LinkedHashMap<String, String>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				device.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		registrations.add(device);
		send(exchange, 200, "text/plain", "success".getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Reads a table of the data folder: a record a line, its fields split by tabs and named by
	 * keys in order. With an idKey each record is numbered from 1 under that name.
	 */
	private List<Map<String, String>> read(String table, String idKey, String... keys) throws IOException {
		List<Map<String, String>> records = new ArrayList<Map<String, String>>();
		for (String line : Files.readAllLines(new File(data, table).toPath(), StandardCharsets.UTF_8)) {
			if (line.isEmpty()) {
				continue;
			}
			String[] fields = line.split("\t", -1);
			Map<String, String> record = new LinkedHashMap<String, String>();
			if (idKey != null) {
				record.put(idKey, String.valueOf(records.size() + 1));
			}
			for (int i = 0; i < keys.length; i++) {
				record.put(keys[i], i < fields.length ? fields[i] : "");
			}
			records.add(record);
		}
		return records;
	}

	private void sendJson(HttpExchange exchange, String key, List<Map<String, String>> records) throws IOException {
		byte[] json = new Gson().toJson(Collections.singletonMap(key, records)).getBytes(StandardCharsets.UTF_8);
		send(exchange, 200, "application/json", json);
	}

	private void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
