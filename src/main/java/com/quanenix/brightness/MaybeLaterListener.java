/*
 * Handles the rating dialog's neutral button with an empty callback; the dialog still closes,
 * since button clicks dismiss it.
 */
package com.quanenix.brightness;

import android.content.DialogInterface;

class MaybeLaterListener implements DialogInterface.OnClickListener {
	final RateAppListener rateAppListener;

	MaybeLaterListener(RateAppListener rateAppListener) {
		this.rateAppListener = rateAppListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
