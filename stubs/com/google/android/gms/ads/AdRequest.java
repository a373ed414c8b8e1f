package com.google.android.gms.ads;

/**
 * Stand-in for the ads library's request; it carries nothing, as there is no ad network here.
 */
public class AdRequest {

    AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
