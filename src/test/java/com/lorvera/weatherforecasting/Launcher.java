/*
 * A single test used as a runner: it starts the manifest's launcher activity, renders screens with
 * native graphics into bitmaps and writes them as PNGs. The news capture follows the user's
 * clicks, then pumps the main looper for a fixed time before drawing.
 */
package com.lorvera.weatherforecasting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.lorvera.weatherforecasting.activities.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start under Robolectric, its host here: opens the manifest's launcher activity and saves
 * what it shows as target/start.png. Given -DnewsUrl, the news address points there, and the news list
 * reached through live weather and settings is saved as target/news.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        String newsUrl = System.getProperty("newsUrl");
        if (newsUrl != null) {
            // This must happen before any activity starts, so News_Activity's request goes to the
            // given address.
            AppConstants.newsUrl = newsUrl;
        }
        Context app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest's main launcher entry; with none the intent is null and open
        // fails on it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity home = open(launch);
        save(home, "start.png");
        if (newsUrl != null) {
            home.findViewById(R.id.livewather).performClick();
            Activity settings = open(shadowOf(home).getNextStartedActivity());
            settings.findViewById(R.id.news).performClick();
            Activity news = open(shadowOf(settings).getNextStartedActivity());
            // A hundred rounds of 30 ms, about three seconds of real time: the sleep lets Volley's
            // network thread work, and idleFor runs what it posted to the main looper. There is no
            // early exit, and a reply that comes later is not captured.
            for (int i = 0; i < 100; i++) {
                Thread.sleep(30);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
            }
            save(news, "news.png");
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // Loads the class the intent names and passes the intent along, so extras reach getIntent;
        // a class that is not an Activity throws ClassCastException.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Uses the size that setup's layout gave the window; a zero size would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; if target does not exist, opening the stream throws.
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }
}
