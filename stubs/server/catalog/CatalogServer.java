package catalog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

// Stand-in for the app catalog's web server: serves the files of a data folder (stubs/data) by
// path, on 127.0.0.1 at a free port, and counts the catalog requests. A missing file answers 404.
// The icons (images/*.png) are not counted.
public class CatalogServer {
    public final HttpServer server;
    public final String url;
    public final AtomicInteger requests = new AtomicInteger();

    public CatalogServer(final File folder) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", (HttpExchange exchange) -> {
            if (!exchange.getRequestURI().getPath().startsWith("/images/")) requests.incrementAndGet();
            File file = new File(folder, exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : "not found".getBytes();
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Serves stubs/data of the project the build runs in. */
    public CatalogServer() throws IOException {
        this(new File("stubs/data"));
    }

    public void stop() {
        server.stop(0);
    }
}
