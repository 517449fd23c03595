// Stand-in for Google Mobile Ads (no ad server is reachable here): a banner view that shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner view. No ad ever loads, so it draws nothing and takes no height. */
public class AdView extends View {

    private String adUnitId;
    private AdSize adSize;
    private int loadCount;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** Only counts the request: no ad server is reachable and there is no listener to tell. */
    public void loadAd(AdRequest request) {
        loadCount++;
    }

    /** How many times the app asked this banner for an ad; only a test calls it. */
    public int loadCountForTesting() {
        return loadCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), 0);
    }
}
