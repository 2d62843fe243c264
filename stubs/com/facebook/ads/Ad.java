// Stand-in for the Facebook Audience Network SDK: no ad service here.
package com.facebook.ads;

public interface Ad {
}
