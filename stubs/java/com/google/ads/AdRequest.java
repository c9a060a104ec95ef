/*
 * Stand-in for the ad network's request (ads are not rebuilt here): a plain request with no
 * targeting, as the screens build it.
 */
package com.google.ads;

public class AdRequest {
}
