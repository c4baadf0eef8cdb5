// Stand-in for the app's own backend (the service behind ApiUrls' hosts), which can't be had here.
// A small HTTP server on the JDK's com.sun.net.httpserver: every endpoint is a handler registered
// by path in one table (ROUTES); answers use the app's envelope {"status":{"code","msg"},"result"}.
// State (users, captchas, sessions, what users change) lives in a Store seeded from seed.json.
// Run: mvn -B -q compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt, then
//      java -cp target/classes:$(cat target/cp.txt) backend.Server 8080
// The app reaches it through the JVM's proxy setting (http.proxyHost/http.proxyPort), see useAsProxy;
// its https calls through a CONNECT tunnel (https.proxyHost/https.proxyPort) to the same endpoints
// served over TLS with a certificate made for the run by the JDK's keytool, which the JVM is set to trust.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Server {

    /** The codes the app's NetworkManager, BaseObserver and callbacks act on. */
    public static final int OK = 1001;
    public static final int RELOGIN = 1002;
    public static final int NOT_LOGGED_IN = 4000;
    public static final int UNSUPPORTED = 503;
    public static final int FAILED = 1003;
    public static final int WRONG_IMAGE_CAPTCHA = 40046;

    /** One endpoint: reads the call, returns the "result" object or throws Refusal. */
    public interface Handler {
        Object handle(Call call) throws Refusal;
    }

    /** A refused request, answered with the status code and message the app shows. */
    public static class Refusal extends Exception {
        final int code;

        public Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its method, path, host and the query and form parameters merged. */
    public static class Call {
        public final String method;
        public final String path;
        public final String host;
        public final Map<String, String> params;
        public final Store store;
        byte[] rawBody = new byte[0];
        String contentType = "application/json; charset=utf-8";
        /** The request body as sent (an upload's multipart form is read from it). */
        public byte[] body = new byte[0];

        Call(String method, String path, String host, Map<String, String> params, Store store) {
            this.method = method;
            this.path = path;
            this.host = host;
            this.params = params;
            this.store = store;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }

        /** A parameter the endpoint can't do without. */
        public String require(String name) throws Refusal {
            String value = param(name);
            if (value.isEmpty()) {
                throw new Refusal(FAILED, "缺少参数 " + name);
            }
            return value;
        }

        /** The user whose session token ("sign", set by NetworkManager.setSign) the call carries. */
        public Store.User user() throws Refusal {
            String sign = param("sign");
            if (sign.isEmpty()) {
                throw new Refusal(NOT_LOGGED_IN, "请先登录");
            }
            Store.User user = store.userBySession(sign);
            if (user == null) {
                throw new Refusal(RELOGIN, "登录已失效，请重新登录");
            }
            return user;
        }

        /** The session's user, or null when the call carries none. */
        public Store.User userOrNull() {
            Store.User user = store.userBySession(param("sign"));
            return user;
        }

        /** The scheme and host the call came in on, for links the app should follow back here. */
        public String base() {
            return "http://" + host;
        }

        /** Answers with raw bytes (an image) instead of the JSON envelope. */
        public Object raw(String type, byte[] body) {
            contentType = type;
            rawBody = body;
            return this;
        }
    }

    static final Map<String, Handler> ROUTES = new HashMap<>();

    static {
        AppApi.register(ROUTES);
        UserApi.register(ROUTES);
        CouponApi.register(ROUTES);
        AppModuleApi.register(ROUTES);
        ZyApi.register(ROUTES);
        CollegeApi.register(ROUTES);
        StartApi.register(ROUTES);
        FxApi.register(ROUTES);
        CloudWinApi.register(ROUTES);
        ZoneApi.register(ROUTES);
        WebApi.register(ROUTES);
        AgentApi.register(ROUTES);
    }

    /** The hosts the app calls over https (its fixed upload URL, the https API hosts, WeChat's token service). */
    static final String[] HTTPS_HOSTS = {"www.shop.example", "direct.mallsite.example", "order.direct.mallsite.example",
            "share.direct.mallsite.example", "pay.direct.mallsite.example", "app.storefront.example", "api.weixin.qq.com"};
    static final String KEY_PASSWORD = "backend";
    private static File keyStore;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Store store;
    private HttpServer http;
    private HttpsServer https;
    private ServerSocket tunnel;

    public Server(Store store) {
        this.store = store;
    }

    public Store store() {
        return store;
    }

    /** Starts on the given port (0: a free one) on the loopback address; returns the port. */
    public int listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        ExecutorService threads = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(threads);
        http.start();
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        https.createContext("/", this::serve);
        https.setExecutor(threads);
        https.start();
        tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        threads.execute(() -> {
            while (!tunnel.isClosed()) {
                try {
                    Socket client = tunnel.accept();
                    threads.execute(() -> connect(client, threads));
                } catch (IOException closed) {
                    return;
                }
            }
        });
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            https.stop(0);
            try {
                tunnel.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    /** The certificate made for the run (once per class loader): a PKCS12 key store made by the JDK's keytool. */
    static synchronized File keyStore() throws IOException {
        if (keyStore == null) {
            File file = File.createTempFile("backend", ".p12");
            file.delete();
            file.deleteOnExit();
            StringBuilder names = new StringBuilder("SAN=dns:localhost");
            for (String host : HTTPS_HOSTS) {
                names.append(",dns:").append(host);
            }
            Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "7",
                    "-dname", "CN=backend stand-in", "-ext", names.toString(), "-storetype", "PKCS12",
                    "-keystore", file.getPath(), "-storepass", KEY_PASSWORD, "-keypass", KEY_PASSWORD)
                    .redirectErrorStream(true).start();
            byte[] said = readAll(keytool.getInputStream());
            try {
                if (keytool.waitFor() != 0) {
                    throw new IOException("keytool: " + new String(said, StandardCharsets.UTF_8));
                }
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            keyStore = file;
        }
        return keyStore;
    }

    static SSLContext tls() throws IOException {
        try (InputStream in = new FileInputStream(keyStore())) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, KEY_PASSWORD.toCharArray());
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, KEY_PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            return context;
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** One https proxy call: reads the CONNECT request, then passes the bytes both ways to the https server. */
    private void connect(Socket client, ExecutorService threads) {
        try {
            InputStream in = client.getInputStream();
            for (int last = 0; last != 0x0d0a0d0a; ) { // up to the blank line that ends the request
                int b = in.read();
                if (b < 0) {
                    throw new IOException("closed");
                }
                last = last << 8 | b;
            }
            Socket server = new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort());
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            threads.execute(() -> pipe(server, client));
            pipe(client, server);
        } catch (IOException e) {
            close(client);
        }
    }

    private static void pipe(Socket from, Socket to) {
        byte[] chunk = new byte[8192];
        try {
            for (int n; (n = from.getInputStream().read(chunk)) > 0; ) {
                to.getOutputStream().write(chunk, 0, n);
            }
        } catch (IOException ignored) {
            // one side closed
        }
        close(from);
        close(to);
    }

    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    /** Starts a server with fresh seeded state on a free port, in this process. */
    public static Server start() throws IOException {
        Server server = new Server(Store.seeded());
        server.listen(0);
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /**
     * Points every http and https host the app names at this server: the JVM's own proxy setting,
     * which OkHttp follows through ProxySelector.getDefault(), and the JVM's trust store set to the
     * run's certificate.
     */
    public Server useAsProxy() throws IOException {
        System.setProperty("http.proxyHost", http.getAddress().getHostString());
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.setProperty("https.proxyHost", http.getAddress().getHostString());
        System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
        System.setProperty("javax.net.ssl.trustStore", keyStore().getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", KEY_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        return this;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Server server = new Server(Store.seeded());
        server.listen(port);
        System.out.println("backend stand-in on " + server.http.getAddress().getHostString() + ":" + server.port()
                + " (use it as the app's http proxy), https proxy on port " + server.tunnel.getLocalPort()
                + " (trust " + keyStore() + ", password " + KEY_PASSWORD + ")");
        Thread.currentThread().join();
    }

    private void serve(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
        if (uri.getPort() > 0) {
            host = host + ":" + uri.getPort();
        }
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(uri.getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        String path = uri.getPath().replaceAll("^/+", "");
        Call call = new Call(exchange.getRequestMethod(), path, host, params, store);
        call.body = body;

        Handler handler = ROUTES.get(path);
        if (handler == null && isPicture(path)) {
            handler = PICTURE;
        }
        int httpCode = 200;
        JsonObject status = new JsonObject();
        Object result = null;
        if (handler == null) {
            httpCode = 404;
            status.addProperty("code", UNSUPPORTED);
            status.addProperty("msg", "暂时不支持调用该接口");
        } else {
            try {
                synchronized (store) {
                    result = handler.handle(call);
                }
                status.addProperty("code", OK);
                status.addProperty("msg", "");
            } catch (Refusal refusal) {
                status.addProperty("code", refusal.code);
                status.addProperty("msg", refusal.getMessage());
            } catch (RuntimeException e) {
                httpCode = 500;
                status.addProperty("code", FAILED);
                status.addProperty("msg", String.valueOf(e));
            }
        }
        byte[] out;
        if (result == call) {
            out = call.rawBody;
        } else {
            JsonObject envelope = new JsonObject();
            envelope.add("status", status);
            envelope.add("result", gson.toJsonTree(result == null ? new JsonObject() : result));
            out = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", call.contentType);
        exchange.sendResponseHeaders(httpCode, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** Every picture the stand-in hands out (posters, covers, QR codes): the one plain placeholder PNG. */
    static final Handler PICTURE = call -> call.raw("image/png", ZyApi.placeholder());

    static boolean isPicture(String path) {
        return path.startsWith("img/") || path.startsWith("qrcode/") || path.endsWith(".png");
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            if (name.isEmpty()) {
                continue;
            }
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(name), decode(value));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }
}
