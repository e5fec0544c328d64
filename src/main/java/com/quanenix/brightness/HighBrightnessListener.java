package com.quanenix.brightness;

import android.view.View;

class HighBrightnessListener implements View.OnClickListener {
	final MainActivity activity;

	HighBrightnessListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			// uncheck first so the mode listener does not override the level
			activity.autoBrightnessCheckBox.setChecked(false);
			// 153/255 gives window brightness 0.6; any exception from either call is dropped.
			activity.setBrightness(153, false);
		} catch (Exception e) {

		}

	}

}
