/*
 * Tests Helper's sharing calls under Robolectric on one set-up Activity, reading back each started
 * intent through the activity's shadow. Image sharing is expected as a titled chooser wrapping an
 * ACTION_SEND. Video sharing is expected as a direct send to a package picked by key, or to the
 * Facebook activity once the package manager can resolve it. A key whose app cannot be resolved
 * should start nothing and leave a toast naming the key.
 */
package com.galmetra.mylibrary;

import static android.content.Intent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelperTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * Path, title and description are fixed so tests vary only the key; the result is null when
	 * nothing was started.
	 */
	private Intent shareVideo(String key) {
		Helper.instance().shareVideo(activity, "/sdcard/play.mp4", key, "Six", "Last ball");
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void shareImageStartsChooser() {
		Helper.instance().shareImage(activity, "/sdcard/score.jpg");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share Score", chooser.getStringExtra(EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(EXTRA_INTENT);
		assertEquals(ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		// The image stream is Uri.parse of the bare path, with no file scheme, unlike the video's
		// Uri.fromFile.
		assertEquals(Uri.parse("/sdcard/score.jpg"), send.getParcelableExtra(EXTRA_STREAM));
		assertEquals("Download Tic Tok Cricket https://share.example/Cricket", send.getStringExtra(EXTRA_TEXT));
	}

	@Test
	public void shareVideoSendsScannedFileToKeysApp() {
		Intent share = shareVideo("whatsapp");
		assertEquals(ACTION_SEND, share.getAction());
		assertEquals("video/*", share.getType());
		assertEquals("com.whatsapp", share.getPackage());
		assertEquals(Uri.fromFile(new File("/sdcard/play.mp4")), share.getParcelableExtra(EXTRA_STREAM));
		assertEquals("Six", share.getStringExtra(EXTRA_TITLE));
		assertEquals("Last ball", share.getStringExtra(EXTRA_SUBJECT));
		// A second call with key "tiktok" is still expected to target the YouTube package.
		assertEquals("com.google.android.youtube", shareVideo("tiktok").getPackage());
	}

	@Test
	public void shareVideoToFacebookAimsAtItsActivity() throws Exception {
		ComponentName katana = new ComponentName("com.facebook.katana", "com.facebook.Share");
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(katana);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(katana, new IntentFilter(ACTION_SEND, "video/*"));
		assertEquals(katana, shareVideo("facebook").getComponent());
	}

	@Test
	public void shareVideoToMissingAppToastsKey() {
		// With this on, starting an intent that no activity resolves throws instead of being
		// recorded, so the null below means Helper caught that failure.
		shadowOf(activity.getApplication()).checkActivities(true);
		assertNull(shareVideo("twitter"));
		// Runs anything posted to the main looper, so a posted toast exists before it is read.
		shadowOf(activity.getMainLooper()).idle();
		assertEquals("twitter have not been installed.", ShadowToast.getTextOfLatestToast());
	}
}
