/*
 * Robolectric tests drive Solar_Activity through launch, its timers, battery broadcasts and the
 * back key, then check its views, toasts, dialogs and the static level counter. Ad behaviour is
 * checked by counting the messages that the ad stubs log under the tag "Ads". Tests share the
 * static level and the JVM-wide default time zone, so level is zeroed before each test and the
 * zone is put back after it.
 */
package com.tools.prank.batterychargersolar.real;

import static java.util.concurrent.TimeUnit.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Solar_ActivityTest {
	/**
	 * This is captured when the test instance is built, before launch replaces the default zone,
	 * so restoreZone can put it back.
	 */
	private final TimeZone zone = TimeZone.getDefault();

	@Before
	public void resetLevel() {
		// level is static and outlives each activity, so a value left by an earlier test would
		// leak into the next one.
		Solar_Activity.level = 0;
	}

	@After
	public void restoreZone() {
		TimeZone.setDefault(zone);
	}

	/** Starts the activity as Android does, with the local clock reading the given hour of the day. */
	Solar_Activity launch(int hour) {
		// This is the current UTC hour taken from epoch millis, which carry no zone.
		int utcHour = (int) (System.currentTimeMillis() / 3600000 % 24);
		// The offset is chosen so the local hour equals hour. For hour 14 and utcHour 20:
		// (14-20+36)%24-12 = -6, and 20-6 = 14. Adding 36 keeps the remainder non-negative, and
		// subtracting 12 keeps the offset between -12 and +11 hours.
		TimeZone.setDefault(new SimpleTimeZone(((hour - utcHour + 36) % 24 - 12) * 3600000, "test"));
		return Robolectric.buildActivity(Solar_Activity.class).setup().get();
	}

	/**
	 * Counts log lines under "Ads" whose message matches exactly.
	 */
	static int ads(String message) {
		return (int) ShadowLog.getLogsForTag("Ads").stream().filter(l -> l.msg.equals(message)).count();
	}

	/**
	 * Calendar reads the real wall clock, not the looper's virtual time.
	 */
	static int second() {
		return Calendar.getInstance().get(Calendar.SECOND);
	}

	@Test
	public void launchShowsTheLayout() {
		Solar_Activity activity = launch(14);
		TextView info = activity.findViewById(R.id.TextViewInfo);
		assertEquals(Color.BLUE, info.getCurrentTextColor());
		// Pixel size divided by scaledDensity gives the size in sp, which is expected to be 45.
		assertEquals(45f, info.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01);
		assertNotNull(activity.findViewById(R.id.ImageViewBattery).getBackground());
		assertNotNull(activity.findViewById(R.id.top).getBackground());
		assertEquals(1, ads("startapp init"));
	}

	@Test
	public void sunlightByTheLocalHour() {
		View battery = launch(14).findViewById(R.id.ImageViewBattery);
		assertTrue(((AnimationDrawable) battery.getBackground()).isRunning());
		assertNull(ShadowToast.getLatestToast());

		Solar_Activity.level = 50;
		battery = launch(3).findViewById(R.id.ImageViewBattery);
		assertEquals(R.drawable.b3, shadowOf(battery.getBackground()).getCreatedFromResId());
		assertEquals("This light is not sufficent for charging", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void counterClimbsToOneHundredAndStops() {
		Solar_Activity.level = 98;
		TextView info = launch(14).findViewById(R.id.TextViewInfo);
		// Each idle advances virtual time, so the checks below show level rising by one only after
		// about 20 s and then holding at 100.
		ShadowLooper.idleMainLooper(1, SECONDS);
		assertEquals("98%", info.getText().toString());
		ShadowLooper.idleMainLooper(20, SECONDS);
		assertEquals("99%", info.getText().toString());
		ShadowLooper.idleMainLooper(20, SECONDS);
		assertEquals("100%", info.getText().toString());
		ShadowLooper.idleMainLooper(100, SECONDS);
		assertEquals(100, Solar_Activity.level);
	}

	void batteryBroadcast(Solar_Activity activity, int level, int scale) {
		activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("scale", scale));
		// The receiver runs only once the main looper drains the posted broadcast.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void batteryBroadcastReadsLevelOfScale() {
		Solar_Activity activity = launch(14);
		batteryBroadcast(activity, 40, 100);
		assertEquals(40, Solar_Activity.level);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// A level of 50 on a scale of 50 is full, so level is expected to become 100.
		batteryBroadcast(activity, 50, 50);
		assertEquals(100, Solar_Activity.level);
		View battery = activity.findViewById(R.id.ImageViewBattery);
		assertEquals(R.drawable.b5, shadowOf(battery.getBackground()).getCreatedFromResId());
		AlertDialog full = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Charging level", shadowOf(full).getTitle().toString());
		assertEquals("Full", shadowOf(full).getMessage().toString());
		batteryBroadcast(activity, 100, 100);
		// A second full reading must not open another dialog.
		assertSame(full, ShadowAlertDialog.getLatestAlertDialog());
		// Back must not dismiss the dialog; only its positive button does.
		full.onBackPressed();
		assertTrue(full.isShowing());
		full.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(full.isShowing());
	}

	@Test
	public void closingStopsTimersAndReceiver() {
		Solar_Activity activity = Robolectric.buildActivity(Solar_Activity.class).setup().destroy().get();
		batteryBroadcast(activity, 40, 100);
		ShadowLooper.idleMainLooper(60, SECONDS);
		assertEquals(0, Solar_Activity.level);
		// A next task time of 0 means nothing is left scheduled on the main looper.
		assertEquals(0, shadowOf(activity.getMainLooper()).getNextScheduledTaskTime().toMillis());
	}

	@Test
	public void interstitialAtLaunchAndOncePerSecondTwentyOrFifty() throws InterruptedException {
		while (second() % 30 >= 12 && second() % 30 <= 20) Thread.sleep(100);
		launch(14);
		assertEquals(1, ads("interstitial request"));
		assertEquals(1, ads("interstitial shown"));
		boolean passed = false;
		// The loop runs for at most about 31 s of real time. It stops once the second modulo 30
		// has been 20 and has since moved on, so exactly one timed interstitial request and show
		// should have happened.
		for (int i = 0; i < 310 && !(passed && second() % 30 != 20); i++) {
			passed |= second() % 30 == 20;
			// Idling delivers the stub's posted onAdLoaded callback.
			ShadowLooper.idleMainLooper(100, MILLISECONDS);
			Thread.sleep(100);
		}
		assertEquals(2, ads("interstitial request"));
		assertEquals(2, ads("interstitial shown"));
	}

	@Test
	public void bannerLoadsAtLaunch() {
		launch(14);
		assertEquals(1, ads("banner request"));
	}

	@Test
	public void startAppAdFollowsResumeAndBack() {
		Solar_Activity activity = launch(14);
		assertEquals(1, ads("startapp resume"));
		activity.onBackPressed();
		assertEquals(1, ads("startapp back"));
		assertTrue(activity.isFinishing());
	}
}
