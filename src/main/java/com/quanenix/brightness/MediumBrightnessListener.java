package com.quanenix.brightness;

import android.view.View;

class MediumBrightnessListener implements View.OnClickListener {
	final MainActivity activity;

	MediumBrightnessListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			// uncheck first so the mode listener does not override the level
			activity.autoBrightnessCheckBox.setChecked(false);
			// 102/255 gives window brightness 0.4; any exception from either call is dropped.
			activity.setBrightness(102, false);
		} catch (Exception e) {

		}

	}
}
