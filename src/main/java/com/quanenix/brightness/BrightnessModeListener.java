/*
 * Maps checkbox toggles to setBrightness at level 51, writing automatic mode when checked and
 * manual mode when unchecked.
 */
package com.quanenix.brightness;

import android.widget.CompoundButton;

class BrightnessModeListener implements CompoundButton.OnCheckedChangeListener {
	final MainActivity activity;

	BrightnessModeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.setBrightness(51, isChecked);
	}
}
