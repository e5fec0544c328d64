package com.quanenix.brightness;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class RateNowListener implements DialogInterface.OnClickListener {
	final RateAppListener rateAppListener;

	RateNowListener(RateAppListener rateAppListener) {
		this.rateAppListener = rateAppListener;
	}

	/**
	 * Opens this app's page in the store
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		MainActivity activity = rateAppListener.activity;
		// getPackageName makes the link name whichever package is running.
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName())));
	}
}
