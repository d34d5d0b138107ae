/*
 * Stand-in for the app's servers (api.loanapp.example, mdata.loanapp.example, data.service.example,
 * mdata.example and rating.example, all over https), which cannot be reached from here. It is a small
 * proxy: the JVM's standard proxy settings (http.proxyHost/http.proxyPort, https.proxyHost/https.proxyPort)
 * point the app at it, the app keeps its own URLs, and the server answers each host's requests itself
 * from the data files in stubs/data (version, app list, news, files) and records what the app sends
 * (device registration, feedback, loan applications). The hosts are reached through CONNECT and served
 * with a certificate made by keytool (use the same keystore as the client's trust store); a plain http
 * request to them is not served.
 *
 * Run alone: java loanstub.StubServer PORT [DATA_DIR]
 */
package loanstub;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StubServer implements Runnable
{
	public static final String STORE_PASSWORD = "changeit";
	private static final String[] HTTPS_HOSTS = {"rating.example", "api.loanapp.example", "mdata.loanapp.example",
			"data.service.example", "mdata.example"};

	private final ServerSocket serverSocket;
	private final File dataDir;
	private final Map<String, List<Map<String, String>>> records = new LinkedHashMap<>();
	private SSLContext sslContext;

	private StubServer(File dataDir, int port) throws IOException
	{
		this.dataDir = dataDir;
		this.serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
	}

	/** Starts the server on a free loopback port, serving the data files of dataDir. */
	public static StubServer start(File dataDir) throws IOException
	{
		StubServer server = new StubServer(dataDir, 0);
		Thread thread = new Thread(server, "stub-server");
		thread.setDaemon(true);
		thread.start();
		return server;
	}

	public static void main(String[] args) throws Exception
	{
		File dir = new File(args.length > 1 ? args[1] : "stubs/data");
		StubServer server = new StubServer(dir, Integer.parseInt(args[0]));
		System.out.println("stub server on 127.0.0.1:" + server.port());
		server.run();
	}

	public int port()
	{
		return serverSocket.getLocalPort();
	}

	/** Points this JVM's proxy settings at the server (and its keystore as trust store for https). */
	public void useAsProxy(File keystore) throws Exception
	{
		String port = String.valueOf(port());
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", port);
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", port);
		enableHttps(keystore);
		System.setProperty("javax.net.ssl.trustStore", keystore.getAbsolutePath());
		System.setProperty("javax.net.ssl.trustStorePassword", STORE_PASSWORD);
	}

	/** Makes (once, with keytool) and loads the certificate served for the https hosts. */
	public synchronized void enableHttps(File keystore) throws Exception
	{
		if (!keystore.exists())
		{
			keystore.getParentFile().mkdirs();
			StringBuilder san = new StringBuilder("SAN=");
			for (String host : HTTPS_HOSTS)
			{
				san.append(san.length() > 4 ? "," : "").append("dns:").append(host);
			}
			Process p = new ProcessBuilder("keytool", "-genkeypair", "-alias", "stub", "-keyalg", "RSA",
					"-validity", "3650", "-dname", "CN=" + HTTPS_HOSTS[0], "-ext", san.toString(),
					"-keystore", keystore.getPath(), "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD)
					.inheritIO().start();
			if (p.waitFor() != 0)
			{
				throw new IOException("keytool failed");
			}
		}
		KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
		try (InputStream in = new FileInputStream(keystore))
		{
			ks.load(in, STORE_PASSWORD.toCharArray());
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, STORE_PASSWORD.toCharArray());
		SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
		context.init(kmf.getKeyManagers(), null, null);
		sslContext = context;
	}

	/** What the app sent of one kind ("register", "feedback", "apply", "grade"), oldest first. */
	public synchronized List<Map<String, String>> records(String kind)
	{
		List<Map<String, String>> list = records.get(kind);
		return list == null ? Collections.emptyList() : new ArrayList<>(list);
	}

	private synchronized void record(String kind, Map<String, String> fields)
	{
		records.computeIfAbsent(kind, k -> new ArrayList<>()).add(fields);
		System.out.println("stub server recorded " + kind + " " + fields);
	}

	@Override
	public void run()
	{
		while (!serverSocket.isClosed())
		{
			try
			{
				Socket socket = serverSocket.accept();
				Thread t = new Thread(() -> serve(socket), "stub-connection");
				t.setDaemon(true);
				t.start();
			}
			catch (IOException e)
			{
				return;
			}
		}
	}

	private void serve(Socket socket)
	{
		try (Socket s = socket)
		{
			InputStream in = new BufferedInputStream(s.getInputStream());
			String[] request = readLine(in).split(" ");
			Map<String, String> headers = readHeaders(in);
			if (request.length < 2)
			{
				return;
			}
			if ("CONNECT".equals(request[0]))
			{
				String host = request[1].split(":")[0];
				OutputStream out = s.getOutputStream();
				// This answers success for any host without connecting anywhere, unlike a real
				// proxy, which replies only once the target is reached. The port asked for is
				// dropped.
				out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
				out.flush();
				SSLSocket tls = (SSLSocket) sslContext.getSocketFactory().createSocket(s, host, s.getPort(), true);
				tls.setUseClientMode(false);
				InputStream tin = new BufferedInputStream(tls.getInputStream());
				String[] inner = readLine(tin).split(" ");
				Map<String, String> innerHeaders = readHeaders(tin);
				// Only one request is served per tunnel, and then the tunnel is closed. A real
				// tunnel carries bytes until either side closes, so clients here need a new
				// CONNECT for each request.
				answer(inner[0], "https://" + host + inner[1], innerHeaders, tin, tls.getOutputStream());
				tls.close();
				return;
			}
			String url = request[1];
			if (url.startsWith("/"))
			{
				url = "http://" + headers.getOrDefault("host", "localhost") + url;
			}
			answer(request[0], url, headers, in, s.getOutputStream());
		}
		catch (Exception e)
		{
			System.out.println("stub server: " + e);
		}
	}

	private void answer(String method, String url, Map<String, String> headers, InputStream in, OutputStream out)
			throws Exception
	{
		int schemeEnd = url.indexOf("://") + 3;
		int pathStart = url.indexOf('/', schemeEnd);
		String host = url.substring(schemeEnd, pathStart < 0 ? url.length() : pathStart).split(":")[0];
		String pathAndQuery = pathStart < 0 ? "/" : url.substring(pathStart);
		int q = pathAndQuery.indexOf('?');
		String path = q < 0 ? pathAndQuery : pathAndQuery.substring(0, q);
		Map<String, String> query = queryPairs(q < 0 ? "" : pathAndQuery.substring(q + 1));
		byte[] body = new byte[0];
		if (headers.containsKey("content-length"))
		{
			body = in.readNBytes(Integer.parseInt(headers.get("content-length").trim()));
		}
		Object result = url.startsWith("http://") && Arrays.asList(HTTPS_HOSTS).contains(host) ? null
				: route(method, host, path, query, body);
		if (result == null)
		{
			send(out, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
		}
		else if (result instanceof byte[])
		{
			send(out, 200, "application/octet-stream", (byte[]) result);
		}
		else
		{
			send(out, 200, "application/json;charset=UTF-8", result.toString().getBytes(StandardCharsets.UTF_8));
		}
	}

	private Object route(String method, String host, String path, Map<String, String> query, byte[] body)
			throws Exception
	{
		if (host.equals("api.loanapp.example") && path.equals("/credit/vsion"))
		{
			return new JSONObject(read("version.json")).toString();
		}
		if (host.equals("mdata.loanapp.example") && path.startsWith("/credit/register/"))
		{
			Map<String, String> fields = new LinkedHashMap<>();
			fields.put("deviceId", URLDecoder.decode(path.substring("/credit/register/".length()), StandardCharsets.UTF_8));
			record("register", fields);
			return "{\"success\":0}";
		}
		if (host.equals("mdata.loanapp.example") && path.equals("/credit/feedback") && method.equals("POST"))
		{
			return recordForm("feedback", body, "clientId", "content", "qq");
		}
		if (host.equals("mdata.example") && path.equals("/credit/apply") && method.equals("POST"))
		{
			return recordForm("apply", body, "macAddress", "name", "city", "phone");
		}
		if (host.equals("data.service.example") && path.equals("/credit/apps"))
		{
			return appPage(query);
		}
		if (host.equals("mdata.example") && path.equals("/credit/news"))
		{
			return new JSONArray(read("news.json")).toString();
		}
		if (host.equals("rating.example") && path.equals("/credit/grade"))
		{
			return grade(query);
		}
		File file = new File(new File(dataDir, "files"), path);
		if (method.equals("GET") && file.isFile() && file.getCanonicalPath().startsWith(dataDir.getCanonicalPath()))
		{
			return Files.readAllBytes(file.toPath());
		}
		return null;
	}

	private String recordForm(String kind, byte[] body, String... names) throws Exception
	{
		Map<String, String> form = new LinkedHashMap<>();
		for (String pair : new String(body, StandardCharsets.ISO_8859_1).split("&"))
		{
			int eq = pair.indexOf('=');
			if (eq > 0)
			{
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
						URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		Map<String, String> fields = new LinkedHashMap<>();
		boolean complete = true;
		for (String name : names)
		{
			String value = form.get(name);
			fields.put(name, value);
			complete &= value != null && !value.trim().isEmpty();
		}
		if (!complete)
		{
			return "{\"success\":1}";
		}
		record(kind, fields);
		return "{\"success\":0}";
	}

	private String appPage(Map<String, String> query) throws Exception
	{
		JSONArray all = new JSONArray(read("apps.json"));
		int page = Math.max(1, Integer.parseInt(query.getOrDefault("thisPage", "1")));
		int rows = Math.max(1, Integer.parseInt(query.getOrDefault("elerow", "10")));
		JSONArray slice = new JSONArray();
		for (int i = (page - 1) * rows; i < Math.min(all.length(), page * rows); i++)
		{
			slice.put(all.get(i));
		}
		return new JSONObject().put("appCount", all.length()).put("appArray", slice).toString();
	}

	/**
	 * The stand-in's own grading rule: the answers' score strings (Base64) are summed into the total,
	 * the grade follows the total, and each sub-score maps its answers' share of their best value to 1..6.
	 */
	private String grade(Map<String, String> query) throws Exception
	{
		Map<String, String> fields = new LinkedHashMap<>();
		Map<String, Integer> v = new LinkedHashMap<>();
		for (Map.Entry<String, String> e : query.entrySet())
		{
			String decoded = new String(Base64.getDecoder().decode(e.getValue()), StandardCharsets.UTF_8);
			fields.put(e.getKey(), decoded);
			if (!e.getKey().equals("macAddress") && !e.getKey().equals("sex"))
			{
				if (!decoded.trim().matches("-?\\d+"))
				{
					return "unreadable answer: " + e.getKey(); // a plain-text reply, not the JSON
				}
				v.put(e.getKey(), Integer.parseInt(decoded.trim()));
			}
		}
		record("grade", fields);
		int total = 0;
		for (int x : v.values())
		{
			total += x;
		}
		String[] grades = {"HR", "D", "C", "B", "A", "AA"};
		int[] floors = {Integer.MIN_VALUE, 10, 20, 30, 40, 50};
		String grade = "HR";
		for (int i = 0; i < grades.length; i++)
		{
			if (total >= floors[i])
			{
				grade = grades[i];
			}
		}
		return new JSONObject()
				.put("scores", total)
				.put("gradeResult", grade)
				.put("retIncome", String.valueOf(sub(v.get("income"), 8)))
				.put("home", String.valueOf(sub(v.get("houseStatus"), 11)))
				.put("assets", String.valueOf(sub(v.get("carStatus") + v.get("cardLimit"), 13)))
				.put("retVocation", String.valueOf(sub(v.get("vocation"), 9)))
				.put("qe", String.valueOf(sub(v.get("age") + v.get("marryStatus") + v.get("accountInfo"), 17)))
				.put("degree", String.valueOf(sub(v.get("highestDegree"), 9)))
				.put("sex", fields.get("sex"))
				.toString();
	}

	private static int sub(int value, int best)
	{
		return Math.max(1, Math.min(6, 1 + Math.round(5f * value / best)));
	}

	private String read(String name) throws IOException
	{
		return new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8);
	}

	private static Map<String, String> queryPairs(String query)
	{
		Map<String, String> map = new LinkedHashMap<>();
		for (String pair : query.split("&"))
		{
			int eq = pair.indexOf('=');
			if (eq > 0)
			{
				map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return map;
	}

	private static String readLine(InputStream in) throws IOException
	{
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		int c;
		while ((c = in.read()) != -1 && c != '\n')
		{
			if (c != '\r')
			{
				line.write(c);
			}
		}
		return line.toString(StandardCharsets.ISO_8859_1);
	}

	private static Map<String, String> readHeaders(InputStream in) throws IOException
	{
		Map<String, String> headers = new LinkedHashMap<>();
		String line;
		while (!(line = readLine(in)).isEmpty())
		{
			int colon = line.indexOf(':');
			if (colon > 0)
			{
				headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
			}
		}
		return headers;
	}

	private static void send(OutputStream out, int status, String type, byte[] body) throws IOException
	{
		String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\nContent-Type: " + type
				+ "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
		out.write(head.getBytes(StandardCharsets.ISO_8859_1));
		out.write(body);
		out.flush();
	}
}
