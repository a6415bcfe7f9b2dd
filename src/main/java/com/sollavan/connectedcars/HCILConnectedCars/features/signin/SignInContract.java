package com.sollavan.connectedcars.HCILConnectedCars.features.signin;

/**
 * Navigation hook a sign-in screen hands to its SigninViewModel.
 */
public interface SignInContract {
    void navigationActivity(String str, String str2, String str3);
}
