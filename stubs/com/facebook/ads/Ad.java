// Stand-in for the Audience Network SDK's Ad interface: the common type of its ad objects, which
// listeners receive with each event.
package com.facebook.ads;

public interface Ad {
    void loadAd();
}
