package com.quanenix.brightness;

import android.view.View;

class HigherBrightnessListener implements View.OnClickListener {
	final MainActivity activity;

	HigherBrightnessListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			// uncheck first so the mode listener does not override the level
			activity.autoBrightnessCheckBox.setChecked(false);
			// 204/255 gives window brightness 0.8; any exception from either call is dropped.
			activity.setBrightness(204, false);
		} catch (Exception e) {

		}

	}
}
