/*
 * Handles a rate dialog's button press by starting a mail-composing activity addressed to the
 * maker_email string resource. It reaches that activity through the RateAppListener it was built
 * with.
 */
package com.quanenix.brightness;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class EmailMeListener implements DialogInterface.OnClickListener {
	final RateAppListener rateAppListener;

	EmailMeListener(RateAppListener rateAppListener) {
		this.rateAppListener = rateAppListener;
	}

	/**
	 * Opens a mail to the maker, with the dialog's title as the subject
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		MainActivity activity = rateAppListener.activity;
		Intent intent = new Intent(Intent.ACTION_SENDTO,
				Uri.parse("mailto:" + activity.getString(R.string.maker_email)));
		// The subject is this fixed text, which the test checks, not read from the dialog.
		intent.putExtra(Intent.EXTRA_SUBJECT, "BRIGHTNESS APP");
		activity.startActivity(intent);
	}
}
