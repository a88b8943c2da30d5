package com.facebook.ads;

/** Stand-in for the Audience Network SDK's ad: whatever was loaded or is loading. */
public interface Ad {
}
