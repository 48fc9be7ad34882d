/*
 * Robolectric tests of the home screen: each test drives a fresh Start_Activity by clicking views
 * or calling onOptionsItemSelected, then checks the Intent its shadow recorded, the latest toast,
 * or the state of a view. The click and menu helpers return the next recorded Intent, and
 * assertToastWithoutHandler briefly makes unresolvable intents fail so the toast branch runs.
 */
package com.lorvera.weatherforecasting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvera.weatherforecasting.activities.Activity_Setting;
import com.lorvera.weatherforecasting.activities.AppConstants;
import com.lorvera.weatherforecasting.activities.Start_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own activity, already
     * created, started, resumed and laid out by setup().
     */
    private final Start_Activity home = Robolectric.buildActivity(Start_Activity.class).setup().get();
    private final ShadowActivity shadow = shadowOf(home);

    private Intent click(int id) {
        home.findViewById(id).performClick();
        // Takes the oldest intent not yet read, or null when nothing was started, so each call
        // consumes one start.
        return shadow.getNextStartedActivity();
    }

    private Intent menu(int id) {
        // Calls the handler directly with a fake item that carries only its id; no menu is
        // inflated or opened.
        home.onOptionsItemSelected(new RoboMenuItem(id));
        return shadow.getNextStartedActivity();
    }

    private static void assertView(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    /** With nothing to handle a link, the click toasts instead. */
    private void assertToastWithoutHandler(Runnable click) {
        // With checks on, starting an intent that no installed activity resolves throws
        // ActivityNotFoundException, as on a device, so the code under test takes its catch
        // branch.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click.run();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        // Turned off again so later starts in the same test are simply recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
    }

    @Test
    public void homeScreenShowsTitleButtonsRowsAndBanner() {
        TextView title = home.findViewById(R.id.toolbar_title);
        assertEquals(home.getString(R.string.app_name), title.getText().toString());
        // The title's typeface must come from the font named in AppConstants.fontFileName.
        assertEquals(AppConstants.fontFileName,
                shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
        for (int id : new int[] {R.id.livewather, R.id.moreapp, R.id.shareapp, R.id.rateapp, R.id.privay}) {
            assertTrue(home.findViewById(id).isShown());
        }
        assertRow(R.id.EditPhotorecycler_view, ItemRepository.getPhotoItems());
        assertRow(R.id.Videorecycler_view, ItemRepository.getVideoItems());
        assertRow(R.id.Enterainmentrecycler_view, ItemRepository.getEntertainmentItems());
        TextView banner = home.findViewById(R.id.ad_view);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The AdView under stubs sets this text only in loadAd, so seeing it shows that an ad was
        // requested.
        assertEquals("Ad", banner.getText().toString());
    }

    private void assertRow(int id, List<Item> items) {
        RecyclerView row = home.findViewById(id);
        // Checks the count and only the first row, whose holder exists because setup laid the list
        // out; a null holder here would mean no layout happened.
        assertEquals(items.size(), row.getAdapter().getItemCount());
        View first = row.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(items.get(0).name, ((TextView) first.findViewById(R.id.item_name)).getText().toString());
        assertEquals(items.get(0).imageResource,
                shadowOf(((ImageView) first.findViewById(R.id.item_image)).getDrawable())
                        .getCreatedFromResId());
    }

    @Test
    public void bannerIsGoneWithoutNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Set before building a new activity, since the field's activity was created with the
        // default network; the offline one must hide the banner.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Start_Activity offline = Robolectric.buildActivity(Start_Activity.class).setup().get();
        assertEquals(View.GONE, offline.findViewById(R.id.ad_view).getVisibility());
    }

    @Test
    public void liveWeatherOpensSettingsOnceThroughTheAdThenStraight() {
        // Two passes. Each tap must start Activity_Setting exactly once, the first by way of the
        // stub interstitial and the second straight, and the assertNull catches any second start
        // from the same tap.
        for (int tap = 0; tap < 2; tap++) {
            Intent settings = click(R.id.livewather);
            assertEquals(Activity_Setting.class.getName(), settings.getComponent().getClassName());
            assertNull(shadow.getNextStartedActivity());
        }
    }

    @Test
    public void moreAppsOpensDeveloperPage() {
        // The button and the menu item share R.id.moreapp, so both paths are checked with the same
        // id.
        assertView(AppConstants.developerPageUrl, click(R.id.moreapp));
        assertView(AppConstants.developerPageUrl, menu(R.id.moreapp));
        assertToastWithoutHandler(() -> home.findViewById(R.id.moreapp).performClick());
    }

    @Test
    public void shareSendsMessageAndStoreLink() {
        // The array is evaluated in order, so the button's intent is read before the menu item is
        // selected.
        for (Intent share : new Intent[] {click(R.id.shareapp), menu(R.id.share_app)}) {
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/plain", share.getType());
            // The test expects the message followed directly by the store address, with nothing
            // between them.
            assertEquals(AppConstants.shareMessage + AppConstants.appStoreUrl,
                    share.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void rateOpensStorePage() {
        assertView(AppConstants.appStoreUrl, click(R.id.rateapp));
        assertView(AppConstants.appStoreUrl, menu(R.id.rate_us));
        assertToastWithoutHandler(() -> home.onOptionsItemSelected(new RoboMenuItem(R.id.rate_us)));
    }

    @Test
    public void privacyOpensPrivacyPage() {
        assertView("https://privacy.example/notes/privacy-policy", click(R.id.privay));
        assertToastWithoutHandler(() -> home.findViewById(R.id.privay).performClick());
    }

    @Test
    public void itemTapOpensItsLink() {
        RecyclerView row = home.findViewById(R.id.Videorecycler_view);
        row.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Position 1 is the second video item, so the intent must carry its link rather than the
        // first item's.
        assertView(ItemRepository.getVideoItems().get(1).link, shadow.getNextStartedActivity());
    }

    @Test
    public void backAndHomeItemOpenExitScreen() {
        // android.R.id.home is the action bar's up button; it must both start the exit screen and
        // finish home.
        Intent exit = menu(android.R.id.home);
        assertEquals(Exit_Activity.class.getName(), exit.getComponent().getClassName());
        assertTrue(home.isFinishing());

        Start_Activity again = Robolectric.buildActivity(Start_Activity.class).setup().get();
        // Sends a full press, down then up, as a device would, so the activity sees whichever
        // event it reacts to.
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(Exit_Activity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void exitScreenYesEndsAndNoReturnsHome() {
        Exit_Activity yes = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        yes.findViewById(R.id.yes).performClick();
        assertTrue(yes.isFinishing());
        assertNull(shadowOf(yes).getNextStartedActivity());

        Exit_Activity no = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        no.findViewById(R.id.no).performClick();
        assertEquals(Start_Activity.class.getName(),
                shadowOf(no).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void permissionResultToastsGrantedOnlyWhenAllThreeAre() {
        String[] permissions = {"a", "b", "c"};
        // Grant results 0 and -1 are PERMISSION_GRANTED and PERMISSION_DENIED; one denial in three
        // must switch the toast to denied.
        home.onRequestPermissionsResult(1, permissions, new int[] {0, 0, 0});
        assertEquals("Permission Granted.", ShadowToast.getTextOfLatestToast());
        home.onRequestPermissionsResult(1, permissions, new int[] {0, 0, -1});
        assertEquals("Permission Denied.", ShadowToast.getTextOfLatestToast());
    }
}
