// Stand-in for AdMob's ad request: carries nothing, as no ad network is reached.
package com.google.ads;

public class AdRequest {
}
