package com.quanenix.brightness;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MarketBuyListener implements View.OnClickListener {
	final MainActivity activity;

	MarketBuyListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Opens the store page where the paid edition is bought
	 */
	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id="
						+ activity.getString(R.string.paid_edition_package))));
	}
}
