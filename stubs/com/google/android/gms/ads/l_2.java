// Stand-in for an internal event-listener class of the Google Mobile Ads SDK (its name, l_2, and
// its nested a_2 are kept as the app's code spells them). No ad events occur here, so a() does
// nothing.
package com.google.android.gms.ads;

public class l_2 {
    public static class a_2 {
        public a_2() {
        }

        /** An ad event callback; empty by default. */
        public void a() {
        }
    }
}
