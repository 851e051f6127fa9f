// Stand-in for the Facebook Audience Network Ad interface: the ad handed to listeners.
package com.facebook.ads;

public interface Ad {
}
