/*
 * Gives the ViewModelProvider a SigninViewModel built from the stored activity and contract,
 * because that view model has no no-argument constructor.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.signin;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class SignInViewModelFactory implements ViewModelProvider.Factory {
    private SignInContract signInContract;
    private final Activity signInActivity;

    public SignInViewModelFactory(Activity signInActivity, SignInContract signInContract) {
        this.signInContract = signInContract;
        this.signInActivity = signInActivity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new SigninViewModel(signInActivity,signInContract);
    }

}
