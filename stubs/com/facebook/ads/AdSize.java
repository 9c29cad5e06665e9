// Stand-in for the Facebook Audience Network ad SDK, which is not rebuilt here: only the banner size that
// ImageEraseActivity asks for.
package com.facebook.ads;

public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
