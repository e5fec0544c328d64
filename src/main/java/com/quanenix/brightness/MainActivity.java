/*
 * Lets the user set screen brightness: six level buttons and an automatic-mode checkbox route into
 * setBrightness, which writes the system mode and level and then applies the level to this window.
 * onCreate inflates the layout, wires the listeners, and then reapplies the stored level and mode
 * with the checkbox matched to the mode. Back saves the mode shown by the checkbox and ends the
 * process, and each start loads a banner ad.
 */
package com.quanenix.brightness;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity {
	/**
	 * Holds the stored level as a percent of 255 and is recomputed by setBrightness; level 51
	 * gives 20.0.
	 */
	Double brightnessPercent = 0.0;
	/**
	 * Assigned at the end of onCreate; setBrightness reads its layout params to apply the level to
	 * this window.
	 */
	Window window = null;
	Button marketButton = null;
	Button marketBuyButton = null;
	Button lowestButton = null;
	Button lowButton = null;
	Button mediumButton = null;
	Button highButton = null;
	Button higherButton = null;
	Button maxButton = null;
	CheckBox autoBrightnessCheckBox = null;
	AdView adView = null;
	AdRequest adRequest = null;
	LinearLayout layout = null;

	/**
	 * Sets the brightness of the device
	 * @param brightness a number from 0 to 255
	 * @param auto whether automatic brightness mode is enabled
	 */
	final void setBrightness(int brightness, boolean auto) {
		// Any failure, such as being denied permission to write system settings, silently skips
		// the remaining steps, and the caller gets no signal.
		try {
			// The mode is written before the level, so a level button (auto false) also switches
			// the device to manual mode.
			if (auto) {
				Settings.System.putInt(getContentResolver(),
						Settings.System.SCREEN_BRIGHTNESS_MODE,
						Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);

			} else {
				Settings.System.putInt(getContentResolver(),
						Settings.System.SCREEN_BRIGHTNESS_MODE,
						Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
			}

			Settings.System.putInt(getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS,
					brightness);

			WindowManager.LayoutParams layoutParams = window.getAttributes();

			// Levels of 1 or less map to 0.01 rather than brightness/255; otherwise 153 gives 0.6
			// and 255 gives 1.0.
			if (brightness > 1) {
				layoutParams.screenBrightness = brightness / 255f;
			} else {
				layoutParams.screenBrightness = .01f;
			}

			window.setAttributes(layoutParams);

			// Reads the level back from settings instead of using the argument, so the percent
			// reflects what was stored.
			brightnessPercent = (Settings.System.getInt(getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS) / 255.0) * 100;
		} catch (Exception e) {

		}
	}

	/**
	 * Loads Google AD Mob
	 */
	private void loadAd() {
		// Needs the layout set in onCreate, because the ad view is looked up by id; each call
		// builds a new request.
		adView = this.findViewById(R.id.adView);
		adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	/**
	 * setup any Views here
	 */
	public void setupViews() {
		// Must run after setContentView so the ids resolve; button1 through button6 go to
		// listeners that store levels 1, 51, 102, 153, 204 and 255.
		marketButton = findViewById(R.id.marketButton);
		marketButton.setOnClickListener(new RateAppListener(MainActivity.this));

		marketBuyButton = findViewById(R.id.marketBuyButton);
		marketBuyButton.setOnClickListener(new MarketBuyListener(MainActivity.this));

		autoBrightnessCheckBox = findViewById(R.id.checkBox1);
		autoBrightnessCheckBox.setOnCheckedChangeListener(new BrightnessModeListener(
				MainActivity.this));

		lowestButton = findViewById(R.id.button1);
		lowestButton.setOnClickListener(new LowestBrightnessListener(
				MainActivity.this));

		lowButton = findViewById(R.id.button2);
		lowButton.setOnClickListener(new LowBrightnessListener(
				MainActivity.this));

		mediumButton = findViewById(R.id.button3);
		mediumButton.setOnClickListener(new MediumBrightnessListener(
				MainActivity.this));

		highButton = findViewById(R.id.button4);
		highButton.setOnClickListener(new HighBrightnessListener(
				MainActivity.this));

		higherButton = findViewById(R.id.button5);
		higherButton.setOnClickListener(new HigherBrightnessListener(
				MainActivity.this));

		maxButton = findViewById(R.id.button6);
		maxButton.setOnClickListener(new MaxBrightnessListener(
				MainActivity.this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		setupViews();

		// Falls back to automatic when the mode setting is absent, so the checkbox then starts
		// checked.
		int brightnessMode = Settings.System.getInt(getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS_MODE,
				Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);

		// Both branches reapply the stored level; only the checkbox state and the mode passed
		// differ. The mode listener is off meanwhile, so setting the box does not store level 51.
		autoBrightnessCheckBox.setOnCheckedChangeListener(null);
		if (brightnessMode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
			autoBrightnessCheckBox.setChecked(true);

			try {
				// Without a default, getInt throws SettingNotFoundException when no level is
				// stored; the trace is printed and nothing is applied.
				setBrightness(Settings.System.getInt(getContentResolver(),
						Settings.System.SCREEN_BRIGHTNESS), true);
			} catch (Settings.SettingNotFoundException e) {
				e.printStackTrace();
			}
		} else {
			autoBrightnessCheckBox.setChecked(false);

			try {
				setBrightness(Settings.System.getInt(getContentResolver(),
						Settings.System.SCREEN_BRIGHTNESS), false);
			} catch (Settings.SettingNotFoundException e) {
				e.printStackTrace();
			}
		}
		autoBrightnessCheckBox.setOnCheckedChangeListener(new BrightnessModeListener(
				MainActivity.this));

		window = this.getWindow();

	}

	/**
	 * Swallows the volume, power, home, menu and search keys; on back,
	 * stores the brightness mode and exits the process
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {

			return super.onKeyDown(-1, event);
		}

		else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {

			return super.onKeyDown(-1, event);
		}

		else if (keyCode == KeyEvent.KEYCODE_POWER) {

			return super.onKeyDown(-1, event);
		}

		else if (keyCode == KeyEvent.KEYCODE_BACK) {

			// Writes the mode that matches the checkbox, so the system mode agrees with what the
			// box showed at exit.
			if (autoBrightnessCheckBox.isChecked()) {
				Settings.System.putInt(getContentResolver(),
						Settings.System.SCREEN_BRIGHTNESS_MODE,
						Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
			} else {
				Settings.System.putInt(getContentResolver(),
						Settings.System.SCREEN_BRIGHTNESS_MODE,
						Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
			}
			// Ends the whole process; System.exit does not return, so the return below is not
			// reached.
			System.exit(0);

			return super.onKeyDown(-1, event);
		}

		else if (keyCode == KeyEvent.KEYCODE_HOME) {

			return super.onKeyDown(-1, event);
		}

		else if (keyCode == KeyEvent.KEYCODE_MENU) {

			return super.onKeyDown(-1, event);
		}

		else if (keyCode == KeyEvent.KEYCODE_SEARCH) {

			return super.onKeyDown(-1, event);
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onStart() {
		// Runs on every start, so returning to the activity requests a fresh ad before the
		// superclass start.
		loadAd();
		super.onStart();
	}

}
