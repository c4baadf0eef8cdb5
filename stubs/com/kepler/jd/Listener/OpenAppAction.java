// Stand-in for the JD Kepler SDK's OpenAppAction (the JD app and JD login can't be had here): told how
// opening a JD page went; status 3 means the JD app could not open it, so the caller opens it itself.
package com.kepler.jd.Listener;

public interface OpenAppAction {
    int OpenAppAction_result_NoJDAPP = 3;

    void onStatus(int status, String url);
}
