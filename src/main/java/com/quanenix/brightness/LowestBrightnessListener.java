package com.quanenix.brightness;

import android.view.View;

class LowestBrightnessListener implements View.OnClickListener {
	final MainActivity activity;

	LowestBrightnessListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			// uncheck first so the mode listener does not override the level
			activity.autoBrightnessCheckBox.setChecked(false);
			// Level 1 is not above 1, so the window gets 0.01 rather than 1/255.
			activity.setBrightness(1, false);
		} catch (Exception e) {

		}

	}
}
