// Stand-in for the ad network's adapter class (the ad service is not rebuilt); the app names it
// only as the key of its request's network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {}
