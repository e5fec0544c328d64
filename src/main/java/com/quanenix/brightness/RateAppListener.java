/*
 * Shows a rating prompt when its view is clicked, and each of the dialog's three buttons gets a
 * listener built with this object.
 */
package com.quanenix.brightness;

import android.app.AlertDialog;
import android.view.View;

class RateAppListener implements View.OnClickListener {
	final MainActivity activity;

	RateAppListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Shows a dialog asking the user to rate the app
	 */
	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		try {
			// The dialog is not cancelable, so back or an outside tap cannot dismiss it; one of
			// the three buttons must be chosen.
			builder.setTitle("BRIGHTNESS APP")
					.setMessage(
							"Ready to give 5 star rating? :) Let me say... Thank you in advance!!!")
					.setCancelable(false)
					.setPositiveButton("Let's do this!", new RateNowListener(this))
					.setNeutralButton("Maybe later...",
							new MaybeLaterListener(this))
					.setNegativeButton("E-mail Me!", new EmailMeListener(this));

			AlertDialog alert = builder.create();
			alert.show();
		} catch (Exception ex) {
		}
	}
}
