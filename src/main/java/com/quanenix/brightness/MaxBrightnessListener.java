package com.quanenix.brightness;

import android.view.View;

class MaxBrightnessListener implements View.OnClickListener {
	final MainActivity activity;

	MaxBrightnessListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			// uncheck first so the mode listener does not override the level
			activity.autoBrightnessCheckBox.setChecked(false);
			// 255/255 gives full window brightness 1.0; any exception from either call is dropped.
			activity.setBrightness(255, false);
		} catch (Exception e) {

		}
	}
}
