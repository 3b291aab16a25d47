// Stand-in for the Facebook Audience Network SDK (no ad service here): an ad as its listener sees it.
package com.facebook.ads;

public interface Ad {
}
