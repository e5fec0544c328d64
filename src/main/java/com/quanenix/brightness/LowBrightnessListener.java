package com.quanenix.brightness;

import android.view.View;

class LowBrightnessListener implements View.OnClickListener {
	final MainActivity activity;

	LowBrightnessListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			// uncheck first so the mode listener does not override the level
			activity.autoBrightnessCheckBox.setChecked(false);
			// 51/255 gives window brightness 0.2; any exception from either call is dropped.
			activity.setBrightness(51, false);
		} catch (Exception e) {

		}

	}

}
