/*
 * Stand-in for Google's ad service (no registry here serves its SDK): an ad request, made by
 * its Builder, that carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
