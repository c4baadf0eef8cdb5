// Stand-in for the JD Kepler SDK's KeplerAttachParameter (the JD app can't be had here): extra
// parameters sent with a JD page; the app sends none.
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
