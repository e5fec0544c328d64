/*
 * Robolectric tests that drive MainActivity through its buttons, checkbox, rate dialog and back
 * key. They check what it writes to the system brightness settings, the window brightness and the
 * intents it starts. Most tests seed Settings.System with store(), start a ready activity with
 * start(), act, then read the values back with stored(). Dialog and store tests read the started
 * intents from the activity's shadow. The back-key test turns the expected System.exit(0) into a
 * catchable exception.
 */
package com.quanenix.brightness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.CheckBox;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The Robolectric runner supplies the Android framework on the JVM, so settings writes and
 * activity starts are recorded rather than reaching a device.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * JUnit creates a new test instance for each test method, so this resolver is fetched afresh
	 * for each test.
	 */
	final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	/**
	 * The default of -1 marks a setting as absent. startWithManualModeAndNoLevelStillOpens asserts
	 * on it.
	 */
	int stored(String name) {
		return Settings.System.getInt(resolver, name, -1);
	}

	void store(String name, int value) {
		Settings.System.putInt(resolver, name, value);
	}

	void assertStored(int mode, int level) {
		assertEquals(mode, stored(Settings.System.SCREEN_BRIGHTNESS_MODE));
		assertEquals(level, stored(Settings.System.SCREEN_BRIGHTNESS));
	}

	/**
	 * setup() runs create, start and resume, so the layout is inflated and clickable before the
	 * test acts.
	 */
	MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void startTreatsUnsetModeAsAutomaticAndKeepsStoredLevel() {
		// Only the level is seeded and the mode is absent. The activity should tick the checkbox,
		// write automatic mode and leave 153 untouched.
		store(Settings.System.SCREEN_BRIGHTNESS, 153);

		MainActivity activity = start();

		assertTrue(((CheckBox) activity.findViewById(R.id.checkBox1)).isChecked());
		assertStored(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, 153);
	}

	@Test
	public void startKeepsStoredManualModeAndLevel() {
		store(Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
		store(Settings.System.SCREEN_BRIGHTNESS, 153);

		MainActivity activity = start();

		assertFalse(activity.autoBrightnessCheckBox.isChecked());
		assertStored(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, 153);
	}

	@Test
	public void startWithManualModeAndNoLevelStillOpens() {
		store(Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);

		MainActivity activity = start();

		assertFalse(activity.autoBrightnessCheckBox.isChecked());
		// Opening in manual mode with no level must not write a level, so SCREEN_BRIGHTNESS stays
		// absent.
		assertEquals(-1, stored(Settings.System.SCREEN_BRIGHTNESS));
	}

	@Test
	public void presetButtonStoresManualLevelAndSetsWindow() {
		MainActivity activity = start();

		activity.findViewById(R.id.button4).performClick();

		assertFalse(activity.autoBrightnessCheckBox.isChecked());
		// 153 of 255 is 0.6, so the same preset gives window brightness 0.6f and a percent field
		// of 60.
		assertStored(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, 153);
		assertEquals(0.6f, activity.getWindow().getAttributes().screenBrightness, 1e-6);
		assertEquals(60.0, activity.brightnessPercent, 1e-9);
	}

	@Test
	public void lowestLevelGivesWindowBrightnessOnePercent() {
		MainActivity activity = start();

		activity.findViewById(R.id.button1).performClick();

		// The scales differ here: level 1 of 255 would be about 0.004, yet the window is expected
		// at 0.01, one percent.
		assertEquals(1, stored(Settings.System.SCREEN_BRIGHTNESS));
		assertEquals(0.01f, activity.getWindow().getAttributes().screenBrightness, 1e-6);
	}

	@Test
	public void checkboxStoresModeBothWaysAtLevel51() {
		store(Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
		store(Settings.System.SCREEN_BRIGHTNESS, 204);
		MainActivity activity = start();

		activity.autoBrightnessCheckBox.performClick();
		// Either click direction writes level 51, which is 20 percent of 255, replacing the seeded
		// 204.
		assertStored(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, 51);

		// Reseeding 204 proves that the second click writes 51 itself rather than leaving the
		// first click's value.
		store(Settings.System.SCREEN_BRIGHTNESS, 204);
		activity.autoBrightnessCheckBox.performClick();
		assertStored(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, 51);
	}

	@Test
	public void rateDialogButtons() {
		MainActivity activity = start();

		activity.findViewById(R.id.marketButton).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("BRIGHTNESS APP", shadowOf(dialog).getTitle().toString());
		// A non-cancelable dialog closes only through its buttons, so each branch is reached by
		// pressing one.
		assertFalse(shadowOf(dialog).isCancelable());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Dialog button clicks are delivered through a posted message, so the looper must run
		// before the started intent exists.
		shadowOf(Looper.getMainLooper()).idle();
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.quanenix.brightness", rate.getDataString());

		activity.findViewById(R.id.marketButton).performClick();
		dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent mail = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:" + activity.getString(R.string.maker_email), mail.getDataString());
		assertEquals("BRIGHTNESS APP", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		activity.findViewById(R.id.marketButton).performClick();
		dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// The neutral button only dismisses the dialog and starts nothing.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void buyButtonOpensPaidEditionInStore() {
		MainActivity activity = start();

		activity.findViewById(R.id.marketBuyButton).performClick();

		Intent buy = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, buy.getAction());
		assertEquals("market://details?id=" + activity.getString(R.string.paid_edition_package),
				buy.getDataString());
	}

	@Test
	public void backStoresCheckboxModeAndExits() {
		MainActivity activity = start();
		activity.autoBrightnessCheckBox.setChecked(false);
		// The checkbox and the stored mode disagree, so the final assert proves that back writes
		// the mode from the checkbox.
		store(Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);

		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				// Turning exit into an exception keeps the test JVM alive and carries the status
				// for the assert.
				throw new SecurityException("exit " + status);
			}
		});
		try {
			activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN,
					KeyEvent.KEYCODE_BACK));
			fail("back did not exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Removing the manager lets later tests and the runner exit normally.
			System.setSecurityManager(null);
		}
		assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL,
				stored(Settings.System.SCREEN_BRIGHTNESS_MODE));
	}

	@Test
	public void eachStartHandsNewAdRequestToLayoutAdView() {
		ActivityController<MainActivity> controller =
				Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		Object first = activity.adRequest;

		assertSame(activity.findViewById(R.id.adView), activity.adView);
		assertNotNull(first);
		// Restarting runs the start path again, so a fresh AdRequest shows that one is built on
		// each start, not once in onCreate.
		controller.pause().stop().restart();
		assertNotSame(first, activity.adRequest);
	}
}
