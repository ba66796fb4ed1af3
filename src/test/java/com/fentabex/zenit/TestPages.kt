package com.fentabex.zenit

import android.os.Looper
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress
import java.security.KeyStore
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/**
 * Serves the tests' own pages over HTTPS on 127.0.0.1:443 under the sites' host names, which
 * src/test/hosts maps to this machine. Robolectric loads this class anew in each sandbox, so the
 * pages and the request log live in the system properties, where every copy sees the same ones.
 */
object TestPages {

    @Suppress("UNCHECKED_CAST")
    private val pages = System.getProperties()
        .computeIfAbsent("zenit.test.pages") { ConcurrentHashMap<String, String>() } as MutableMap<String, String>

    @Suppress("UNCHECKED_CAST")
    val requests = System.getProperties()
        .computeIfAbsent("zenit.test.requests") { Collections.synchronizedList(ArrayList<String>()) } as MutableList<String>

    fun serve(url: String, html: String) {
        start()
        pages[url] = html
    }

    fun unserve(url: String) {
        start()
        pages.remove(url)
    }

    /** Set while the server keeps each request waiting, as a slow site would. */
    private var held: Boolean
        get() = System.getProperty("zenit.test.held") != null
        set(value) {
            if (value) System.setProperty("zenit.test.held", "yes") else System.clearProperty("zenit.test.held")
        }

    /**
     * Runs steps while the server holds its answers, so that the page at url arrives after them,
     * and returns what was thrown on other threads until that page has been answered and handled.
     */
    fun crashesAround(url: String, steps: () -> Unit): List<Throwable> {
        val crashes = Collections.synchronizedList(ArrayList<Throwable>())
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        // The count is taken first, so the wait below is for a new request.
        val answered = requests.count { it == url }
        held = true
        try {
            steps()
        } finally {
            // Clearing in finally keeps a failing step from leaving every later request held
            // forever.
            held = false
        }
        try {
            // The log grows when a request arrives, not when it is answered, so the 20 rounds of
            // 50 ms (about 1 s) give the answer time to be handled.
            idleUntil { requests.count { it == url } > answered }
            repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        return crashes
    }

    /** Runs the main looper until the condition holds, while the parsers work on their threads. */
    fun idleUntil(condition: () -> Boolean) {
        // 200 rounds of 50 ms give about 10 s before a timeout.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("Timed out")
    }

    /**
     * The lock and the property flag keep sandboxes that share the JVM from starting a second
     * server on the port.
     */
    private fun start() = synchronized(System.getProperties()) {
        if (System.getProperty("zenit.test.server") != null) return@synchronized
        // The temp file only supplies a free name; keytool must create the store itself.
        val keyStore = File.createTempFile("pages", ".p12").apply { delete() }
        val keytool = ProcessBuilder(
            "${System.getProperty("java.home")}/bin/keytool", "-genkeypair", "-keyalg", "RSA",
            "-alias", "pages", "-dname", "CN=pages", "-validity", "2", "-storepass", "secret",
            "-keystore", keyStore.path, "-storetype", "PKCS12",
            "-ext", "SAN=dns:vprognoze.ru,dns:rsport.ria.ru,dns:www.bloodandsweat.ru"
        ).inheritIO().start()
        check(keytool.waitFor() == 0) { "keytool failed" }
        val keys = KeyStore.getInstance("PKCS12").apply {
            keyStore.inputStream().use { load(it, "secret".toCharArray()) }
        }
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            .apply { init(keys, "secret".toCharArray()) }.keyManagers
        val trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(keys) }.trustManagers
        val context = SSLContext.getInstance("TLS").apply { init(keyManagers, trustManagers, null) }
        // Both defaults are set so that connections opened by the app under test use this context.
        SSLContext.setDefault(context)
        HttpsURLConnection.setDefaultSSLSocketFactory(context.socketFactory)

        val server = HttpsServer.create(InetSocketAddress("127.0.0.1", 443), 0)
        server.httpsConfigurator = HttpsConfigurator(context)
        server.createContext("/") { exchange ->
            val url = "https://${exchange.requestHeaders.getFirst("Host")}${exchange.requestURI}"
            requests += url
            while (held) Thread.sleep(10)
            val body = pages[url]?.toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
            // A length of -1 sends no body, as a 404 needs.
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        // Its threads are daemons, so the test JVM ends without stopping it.
        Thread { server.start() }.apply { isDaemon = true }.start()
        System.setProperty("zenit.test.server", "started")
    }
}
