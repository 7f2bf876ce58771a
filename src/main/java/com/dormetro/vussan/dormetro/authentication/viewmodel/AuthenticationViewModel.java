/*
 * View model that gives screens sign-up, login, password-reset and account-detail calls backed by
 * AuthenticationRepository. Each of the five methods passes its request unchanged to the
 * repository and returns the LiveData the repository gives back, so callers observe whatever the
 * repository posts there. The view model adds no processing between the screen and the repository.
 */
package com.dormetro.vussan.dormetro.authentication.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dormetro.vussan.dormetro.Interfaces.IRepository;
import com.dormetro.vussan.dormetro.restapi.respository.remote.AuthenticationRepository;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MRequest;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;

public class AuthenticationViewModel extends AndroidViewModel implements
        IRepository.IAuthentication,
        IRepository.IForgotPassword,
        IRepository.IAccountDetails {

    /**
     * Static, so it is shared by every instance; each construction replaces it with a new
     * repository, and every method reads whichever one is current when called.
     */
    public static AuthenticationRepository authenticationRepository;
    private MutableLiveData<MResponse.SignUpResponse> signUpResponseMutableLiveData = new MutableLiveData<>();

    public AuthenticationViewModel(@NonNull Application application) {
        super(application);
        // Passing the application context rather than an activity keeps the repository from
        // referencing a screen that may be destroyed.
        this.authenticationRepository = new AuthenticationRepository(application.getApplicationContext());

    }

    @Override
    public MutableLiveData<MResponse.SignUpResponse> makeSignUp(MRequest.SignUpRequest signUpRequest) {
        return authenticationRepository.makeSignUp(signUpRequest);
    }

    @Override
    public MutableLiveData<MResponse.LoginResponse> makeLogin(MRequest.LoginRequest loginRequest) {
        return authenticationRepository.makeLogin(loginRequest);
    }

    @Override
    public  MutableLiveData<MResponse.ForgotPasswordResponse> sendForgotPassword(MRequest.ForgotPasswordRequest passwordRequest) {
        return authenticationRepository.sendForgotPassword(passwordRequest);
    }

    @Override
    public MutableLiveData<MResponse.AccountDetailsGetResponse> getAccountDetails(MRequest.AccountDetailsGetRequest detailsRequest) {
        return authenticationRepository.getAccountDetails(detailsRequest);
    }

    @Override
    public MutableLiveData<MResponse.AccountDetailsUpdateResponse> updateAccountDetails(MRequest.AccountDetailsUpdateRequest detailsRequest) {
        return  authenticationRepository.updateAccountDetails(detailsRequest);
    }
}
