package com.belteto.testsupport;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

/**
 * The app builds image and file addresses on hosts its code fixes (https://crm.example/,
 * https://app.example/, https://portal.example/ ...), which don't exist here. Set once per JVM,
 * this sends each http(s) request for a *.example host to the server stand-in the current test
 * points the app at (system property belteto.api), leading slashes of the path merged as a web
 * server does; other addresses keep the JDK's own handlers. Glide (HttpUrlFetcher) and
 * ImageUtils.returnBitmap open their URLs through it; OkHttp's base URL is a setting of its own.
 */
public class FixedHosts implements URLStreamHandlerFactory {
    private final URL plainHttp;
    private final URL plainHttps;

    private FixedHosts() throws MalformedURLException {
        // Made before the factory is set, so they keep the JDK's handlers for their protocols.
        plainHttp = new URL("http://127.0.0.1/");
        plainHttps = new URL("https://127.0.0.1/");
    }

    /** Each Robolectric sandbox has its own TestApplication: the first one sets the factory. */
    public static synchronized void install() throws MalformedURLException {
        if (System.getProperty("belteto.hosts") == null) {
            URL.setURLStreamHandlerFactory(new FixedHosts());
            System.setProperty("belteto.hosts", "stand-in");
        }
    }

    @Override
    public URLStreamHandler createURLStreamHandler(String protocol) {
        final URL plain = "http".equals(protocol) ? plainHttp : "https".equals(protocol) ? plainHttps : null;
        if (plain == null) {
            return null;
        }
        return new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                if (url.getHost().endsWith(".example")) {
                    return new URL(plainHttp, System.getProperty("belteto.api")
                            + url.getFile().replaceFirst("^/+", "")).openConnection();
                }
                return new URL(plain, url.toString()).openConnection();
            }

            @Override
            protected int getDefaultPort() {
                return plain.getDefaultPort();
            }
        };
    }
}
