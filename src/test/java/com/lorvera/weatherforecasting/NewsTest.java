/*
 * End-to-end tests of the news path against a real local HTTP server: before each test a JDK
 * HttpServer starts on a free loopback port, AppConstants.newsUrl is pointed at it, and the answer
 * field sets the body it returns. openNews walks from home through settings to News_Activity, and
 * loadedList waits for Volley's reply to set the adapter.
 */
package com.lorvera.weatherforecasting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvera.weatherforecasting.activities.Activity_NewsPage;
import com.lorvera.weatherforecasting.activities.Activity_Setting;
import com.lorvera.weatherforecasting.activities.AppConstants;
import com.lorvera.weatherforecasting.activities.BaseActivity;
import com.lorvera.weatherforecasting.activities.News_Activity;
import com.lorvera.weatherforecasting.activities.Start_Activity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * The first article has a null author and image address, which exercises News_Activity's null
     * handling; the tests check the second article's title and the first one's url.
     */
    private static final String TWO_ARTICLES = "{\"status\":\"ok\",\"articles\":["
            + "{\"author\":null,\"title\":\"Storm ahead\",\"description\":\"Wind and rain\","
            + "\"url\":\"https://news.test/storm\",\"urlToImage\":null,\"publishedAt\":\"2026-12-01\"},"
            + "{\"author\":\"Ann\",\"title\":\"Sunny week\",\"description\":\"Clear skies\","
            + "\"url\":\"https://news.test/sun\",\"urlToImage\":null,\"publishedAt\":\"2026-12-02\"}]}";

    private HttpServer server;
    /**
     * Read by the handler on each request, so a test can change it between two loads.
     */
    private String answer;

    @Before
    public void serveNews() throws Exception {
        // Port 0 lets the system pick a free port, and backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/news", exchange -> {
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // The length is fixed to the body's byte count, and close ends the exchange, so the
            // client sees a complete reply.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        AppConstants.newsUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/news";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Follows the app from home through settings to the news list. */
    private News_Activity openNews() {
        Start_Activity home = Robolectric.buildActivity(Start_Activity.class).setup().get();
        home.findViewById(R.id.livewather).performClick();
        Activity_Setting settings = Robolectric.buildActivity(Activity_Setting.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.news).performClick();
        Intent news = shadowOf(settings).getNextStartedActivity();
        assertEquals(News_Activity.class.getName(), news.getComponent().getClassName());
        return Robolectric.buildActivity(News_Activity.class, news).setup().get();
    }

    private ListView loadedList(News_Activity activity) throws InterruptedException {
        ListView list = activity.findViewById(R.id.news_list);
        // Up to 200 rounds of 20 ms, about four seconds. The sleep gives Volley's thread time,
        // idle runs the delivery it posted, and the loop stops as soon as an adapter is set.
        for (int i = 0; i < 200 && list.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(list.getAdapter());
        return list;
    }

    @Test
    public void newsListShowsArticlesAndEmptyAnswerShowsNone() throws Exception {
        answer = TWO_ARTICLES;
        ListView list = loadedList(openNews());
        assertEquals(2, list.getAdapter().getCount());
        TextView title = list.getAdapter().getView(1, null, list).findViewById(R.id.title);
        assertEquals("Sunny week", title.getText().toString());

        answer = "{\"status\":\"ok\",\"articles\":[]}";
        // A fresh activity sends a new request, which reads the changed answer; an empty array
        // still sets an adapter, with no rows.
        assertEquals(0, loadedList(openNews()).getAdapter().getCount());
    }

    @Test
    public void newsRowOpensItsPage() throws Exception {
        answer = TWO_ARTICLES;
        News_Activity news = openNews();
        ListView list = loadedList(news);
        // The click goes to the row view itself, not through the ListView, so the row's own
        // listener must start the page.
        list.getAdapter().getView(0, null, list).performClick();
        Intent page = shadowOf(news).getNextStartedActivity();
        // Built with the recorded intent, so the page receives the url extra the row put in it.
        Activity_NewsPage pageActivity = Robolectric.buildActivity(Activity_NewsPage.class, page).setup().get();
        assertEquals("https://news.test/storm", shadowOf(findWebView(pageActivity)).getLastLoadedUrl());
    }

    private static WebView findWebView(Activity_NewsPage page) {
        // The WebView is the content view, so it is the only child of the content frame.
        return (WebView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void backKeyFinishesTheScreenInFront() {
        Activity_Setting settings = Robolectric.buildActivity(Activity_Setting.class).setup().get();
        // BaseActivity reports the screen in front through a static getter, which must now return
        // this one.
        assertSame(settings, BaseActivity.getCurrentInstance());
        settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(settings.isFinishing());
    }
}
