// Stand-in for the Facebook Audience Network banner, which is not rebuilt here: a plain grey area of the
// banner's height that fetches and shows no ad.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {

    private final int heightPx;

    /**
     * placementId is ignored, unlike the real AdView, which requests ads for that placement.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        heightPx = Math.round(adSize.height * context.getResources().getDisplayMetrics().density);
        setBackgroundColor(Color.LTGRAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), heightPx);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
