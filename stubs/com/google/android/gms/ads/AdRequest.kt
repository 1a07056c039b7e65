// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms:play-services-ads), which the
// registry does not serve: a request carries nothing, as no ad is ever fetched.
package com.google.android.gms.ads

class AdRequest private constructor() {

    class Builder {
        fun build() = AdRequest()
    }
}
