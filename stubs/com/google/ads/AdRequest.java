package com.google.ads;

/**
 * Stand-in for the ad SDK's AdRequest: an empty request.
 */
public class AdRequest {
}
