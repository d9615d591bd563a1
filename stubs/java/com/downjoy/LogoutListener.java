/* Stand-in for the Downjoy (Dangle) SDK's logout listener (outside code that can't be had here). */
package com.downjoy;

public interface LogoutListener {
    void onLogoutError(String message);

    void onLogoutSuccess();
}
