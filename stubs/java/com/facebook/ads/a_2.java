// Stand-in for the Facebook Audience Network Ad interface (short name a_2): the ad handed to listeners.
package com.facebook.ads;

public interface a_2 {
}
