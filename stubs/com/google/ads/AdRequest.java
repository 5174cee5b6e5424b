// Stand-in for the ad SDK's request: it carries nothing.
package com.google.ads;

/**
 * Has no setters, unlike the SDK's request, which offers addTestDevice.
 */
public class AdRequest {
}
