// Stand-in for the store's web API at Constant.Url, which can't be had here. It answers the two
// calls the app makes, /anroid_api/login.php and /anroid_api/analytics.php, computing every
// figure from the records in a plain data file (stubs/store.txt by default) read on each request.
// Run from the project root: java stubs/StoreServer.java PORT [DATA_FILE]  (PORT 0 picks a free one)

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StoreServer {

	public static void main(String[] args) throws IOException {
		Path data = Path.of(args.length > 1 ? args[1] : "stubs/store.txt");
		HttpServer server = HttpServer.create(
				new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
		server.createContext("/anroid_api/login.php", exchange -> {
			Map<String, String> query = query(exchange);
			String json = "{\"status\":\"failed\"}";
			for (String[] account : records(data, "account", null)) {
				if (account[2].equals(query.get("email")) && account[3].equals(query.get("password"))) {
					json = "{\"status\":\"success\",\"company_id\":\"" + account[1] + "\"}";
				}
			}
			send(exchange, 200, json);
		});
		server.createContext("/anroid_api/analytics.php", exchange -> {
			Map<String, String> query = query(exchange);
			String json = analytics(data, query.get("m_id"), query.get("analytics"));
			send(exchange, json == null ? 404 : 200, json == null ? "{}" : json);
		});
		server.start();
		System.out.println("StoreServer listening on http://127.0.0.1:" + server.getAddress().getPort());
	}

	/** The section's figures for the company, or null for an unknown section. */
	static String analytics(Path data, String company, String section) throws IOException {
		Map<String, Integer> figures = new LinkedHashMap<>();
		switch (String.valueOf(section)) {
		case "sales_summary":
			int today = 0, week = 0, month = 0;
			for (String[] order : records(data, "order", company)) {
				int hours = Integer.parseInt(order[2]), amount = Integer.parseInt(order[3]);
				boolean paid = order[4].equals("paid");
				today += paid && hours < 24 ? amount : 0;
				week += paid && hours < 168 ? amount : 0;
				month += hours < 720 ? amount : 0;
			}
			figures.put("total_paid_today", today);
			figures.put("total_paid_this_week", week);
			figures.put("total_this_month", month);
			break;
		case "view_orders":
			List<String[]> orders = records(data, "order", company);
			figures.put("cod", count(orders, 5, "cod"));
			figures.put("prepaid", count(orders, 5, "prepaid"));
			figures.put("MRI", count(orders, 6, "mri"));
			figures.put("today_orders", (int) orders.stream().filter(o -> Integer.parseInt(o[2]) < 24).count());
			break;
		case "daily_obligation":
			int[] bands = new int[4];
			int pending = 0, todayOrders = 0;
			for (String[] order : records(data, "order", company)) {
				int hours = Integer.parseInt(order[2]);
				todayOrders += hours < 24 ? 1 : 0;
				if (order[7].equals("pending")) {
					bands[Math.min(hours / 24, 3)]++;
					pending++;
				}
			}
			figures.put("today", todayOrders);
			figures.put("in_24_hr", bands[0]);
			figures.put("in_48_hr", bands[1]);
			figures.put("in_72_hr", bands[2]);
			figures.put("over_72_hr", bands[3]);
			figures.put("total", pending);
			break;
		case "product_inventory":
			List<String[]> products = records(data, "product", company);
			figures.put("total", products.size());
			figures.put("active", count(products, 3, "active"));
			figures.put("hidden", count(products, 3, "hidden"));
			int soldOut = count(products, 2, "0");
			figures.put("sold_out", soldOut);
			figures.put("instock", products.size() - soldOut);
			figures.put("free_shipping", count(products, 4, "free_shipping"));
			break;
		case "comments":
			List<String[]> questions = records(data, "question", company);
			figures.put("total_asked", questions.size());
			figures.put("replied", count(questions, 2, "replied"));
			figures.put("not_replied", count(questions, 2, "not_replied"));
			break;
		case "store_web_analytics":
			List<String[]> events = records(data, "event", company);
			int clicked = count(events, 2, "clicked"), cart = count(events, 2, "added_to_cart");
			int sold = count(events, 2, "sold");
			figures.put("clicked", clicked);
			figures.put("added_to_cart", cart);
			figures.put("deleted", count(events, 2, "deleted"));
			figures.put("sold", sold);
			figures.put("c2c", clicked == 0 ? 0 : sold * 100 / clicked);
			figures.put("c2k", clicked == 0 ? 0 : cart * 100 / clicked);
			figures.put("k2s", cart == 0 ? 0 : sold * 100 / cart);
			break;
		default:
			return null;
		}
		StringBuilder json = new StringBuilder();
		figures.forEach((key, value) -> json.append(json.length() == 0 ? "{" : ",")
				.append('"').append(key).append("\":").append(value));
		return json.append('}').toString();
	}

	/** The data file's records of one kind, of one company where company is not null. */
	static List<String[]> records(Path data, String kind, String company) throws IOException {
		List<String[]> records = new ArrayList<>();
		for (String line : Files.readAllLines(data)) {
			String[] fields = line.trim().split("\\s+");
			if (fields[0].equals(kind) && (company == null || fields[1].equals(company))) {
				records.add(fields);
			}
		}
		return records;
	}

	static int count(List<String[]> records, int field, String value) {
		return (int) records.stream().filter(r -> r[field].equals(value)).count();
	}

	static Map<String, String> query(HttpExchange exchange) {
		Map<String, String> query = new HashMap<>();
		String raw = exchange.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			String[] kv = pair.split("=", 2);
			query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
					kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		return query;
	}

	static void send(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
