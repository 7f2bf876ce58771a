/*
 * Sends sign-up, login, password-recovery and account fetch/update requests through Retrofit
 * service interfaces. Each method returns a new MutableLiveData before the request finishes, then
 * posts the server body or a locally built response to it. The locally built response carries a
 * status such as NO_INTERNET, UNAUTHORIZED, BAD_CREDENTIALS or UNKNOWN_SERVER_RESPONSE. Every
 * instance shares one static Retrofit client, created during the first construction from that
 * Context. The account fetch also reads a saved token through the stored Context, so callers must
 * observe the returned LiveData rather than expect a result from the call itself.
 */
package com.dormetro.vussan.dormetro.restapi.respository.remote;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.dormetro.vussan.dormetro.Interfaces.IRepository;
import com.dormetro.vussan.dormetro.Interfaces.IRetrofit;
import com.dormetro.vussan.dormetro.restapi.respository.APIService;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MRequest;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;
import com.dormetro.vussan.dormetro.share.view.provider.MSharePreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AuthenticationRepository implements IRepository.IAuthentication, IRepository.IForgotPassword, IRepository.IAccountDetails {

    /**
     * Static, so the client built by the first constructed repository is reused by every later
     * instance, even one created with a different Context; initRetrofit only assigns it while it
     * is still null.
     */
    private static Retrofit retrofit;
    /**
     * Kept for building the client on first construction and for reading the saved token in
     * getAccountDetails.
     */
    private Context context;

    public AuthenticationRepository(Context context) {
        this.context = context;
        // Must run before any request method, because each of them dereferences retrofit directly
        // and would throw if it were still null.
        initRetrofit();
    }

    @Override
    public MutableLiveData<MResponse.SignUpResponse> makeSignUp(MRequest.SignUpRequest signUpRequest) {

        // A fresh LiveData per call, so an observer sees only the outcome of its own request and
        // never a value left over from an earlier one.
        MutableLiveData<MResponse.SignUpResponse> signUpResponseMutableLiveData = new MutableLiveData<>();

        Call<MResponse.SignUpResponse> signUpResponseCall = retrofit.create(IRetrofit.IAuthentication.class).makeSignup(signUpRequest);

        // enqueue returns at once and the callbacks run later, which is why results are delivered
        // with postValue instead of being returned.
        signUpResponseCall.enqueue(new Callback<MResponse.SignUpResponse>() {
            @Override
            public void onResponse(Call<MResponse.SignUpResponse> call, Response<MResponse.SignUpResponse> response) {

                boolean isSuccess = false;

                // Only a non-null body on a 2xx reply counts as success; on a non-2xx reply such
                // as a 500, Retrofit leaves body() null, so the check fails and the failure path
                // runs.
                if (response.body() != null && response.isSuccessful() && response.body() instanceof MResponse.SignUpResponse) {
                    isSuccess = true;


                    signUpResponseMutableLiveData.postValue(response.body());



                }

                if(!isSuccess){

                    // Reuses onFailure with a plain Throwable, which is not the no-internet
                    // exception, so a rejected reply is posted as UNKNOWN_SERVER_RESPONSE with the
                    // retry message.
                    onFailure(call,new Throwable());
                }
            }

            @Override
            public void onFailure(Call<MResponse.SignUpResponse> call, Throwable t) {

                // Built through an MResponse instance because SignUpResponse is an inner,
                // non-static class of MResponse.
                MResponse.SignUpResponse errorResponse = new MResponse().new SignUpResponse();

                // The connectivity interceptor signals a missing connection with this exception
                // type; checking it first gives that case its own status and message.
                if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {

                    errorResponse.setStatus("NO_INTERNET");
                    errorResponse.setMessage("No internet connection, please check your internet");

                    signUpResponseMutableLiveData.postValue(errorResponse);
                    // Returning here keeps the generic error below from being posted as a second
                    // value on the same LiveData.
                    return;
                }

                errorResponse.setStatus("UNKNOWN_SERVER_RESPONSE");
                errorResponse.setMessage("Please try again couldn't complete your task");

                signUpResponseMutableLiveData.postValue(errorResponse);
            }
        });

        return signUpResponseMutableLiveData;
    }


    @Override
    public MutableLiveData<MResponse.LoginResponse> makeLogin(MRequest.LoginRequest loginRequest) {

        MutableLiveData<MResponse.LoginResponse> loginResponseMutableLiveData = new MutableLiveData<>();

        Call<MResponse.LoginResponse> loginResponseCall = retrofit.create(IRetrofit.IAuthentication.class).makeLogin(loginRequest);

        loginResponseCall.enqueue(new Callback<MResponse.LoginResponse>() {
            @Override
            public void onResponse(Call<MResponse.LoginResponse> call, Response<MResponse.LoginResponse> response) {


                // Dispatches on exact HTTP codes rather than isSuccessful, so a 2xx other than
                // 200, such as 201, reaches the final else and is reported as
                // UNKNOWN_SERVER_RESPONSE.
                if (response.code() == 200) {


                    if (response.body() != null) {

                        if (response.body() instanceof MResponse.LoginResponse) {

                            loginResponseMutableLiveData.postValue(response.body());

                        } else {

                            MResponse.LoginResponse loginErrorResponse = new MResponse().new LoginResponse();

                            loginErrorResponse.setStatus("UNKNOWN_SERVER_RESPONSE");

                            loginResponseMutableLiveData.postValue(loginErrorResponse);
                        }
                    } else {

                        // A 200 with an empty body is reported as UNKNOWN_SERVER_RESPONSE; login
                        // error objects carry only a status and no message, unlike sign-up.
                        MResponse.LoginResponse loginErrorResponse = new MResponse().new LoginResponse();

                        loginErrorResponse.setStatus("UNKNOWN_SERVER_RESPONSE");

                        loginResponseMutableLiveData.postValue(loginErrorResponse);

                        return;
                    }
                } else if (response.code() == 401) {

                    // A 401 maps to UNAUTHORIZED and a 400 below maps to BAD_CREDENTIALS, letting
                    // the observer tell rejected credentials apart from other server errors.
                    MResponse.LoginResponse loginErrorResponse = new MResponse().new LoginResponse();

                    loginErrorResponse.setStatus("UNAUTHORIZED");

                    loginResponseMutableLiveData.postValue(loginErrorResponse);

                }  else if (response.code() == 400) {

                    MResponse.LoginResponse loginErrorResponse = new MResponse().new LoginResponse();

                    loginErrorResponse.setStatus("BAD_CREDENTIALS");

                    loginResponseMutableLiveData.postValue(loginErrorResponse);

                } else {

                    MResponse.LoginResponse loginErrorResponse = new MResponse().new LoginResponse();

                    loginErrorResponse.setStatus("UNKNOWN_SERVER_RESPONSE");

                    loginResponseMutableLiveData.postValue(loginErrorResponse);

                }
            }

            @Override
            public void onFailure(Call<MResponse.LoginResponse> call, Throwable t) {

                // Transport failures split two ways: the interceptor's no-internet exception maps
                // to NO_INTERNET, and any other throwable, such as a socket timeout, maps to
                // UNKNOWN_SERVER_RESPONSE.
                if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {

                    MResponse.LoginResponse loginErrorResponse = new MResponse().new LoginResponse();

                    loginErrorResponse.setStatus("NO_INTERNET");

                    loginResponseMutableLiveData.postValue(loginErrorResponse);


                } else {

                    MResponse.LoginResponse loginErrorResponse = new MResponse().new LoginResponse();

                    loginErrorResponse.setStatus("UNKNOWN_SERVER_RESPONSE");

                    loginResponseMutableLiveData.postValue(loginErrorResponse);

                }
            }
        });
        return loginResponseMutableLiveData;
    }


    @Override
    public MutableLiveData<MResponse.ForgotPasswordResponse> sendForgotPassword(MRequest.ForgotPasswordRequest forgotPasswordRequest) {

        MutableLiveData<MResponse.ForgotPasswordResponse> forgotPasswordResponseMutableLiveData = new MutableLiveData<>();

        // The full request URL, with the email as the recover query value, is built here and
        // handed to the service method, which takes the whole URL as its argument.
        String finalUrl = "https://api.example/api/ahmapimha/recover?email=" + forgotPasswordRequest.getEmail();

        Call<MResponse.ForgotPasswordResponse> forgotPasswordResponseCall = retrofit.create(IRetrofit.IForgotPassword.class).sendForgotPassword(finalUrl);

        forgotPasswordResponseCall.enqueue(new Callback<MResponse.ForgotPasswordResponse>() {
            @Override
            public void onResponse(Call<MResponse.ForgotPasswordResponse> call, Response<MResponse.ForgotPasswordResponse> response) {

                // A null body maps to UNKNOWN_SERVER_RESPONSE; this covers any non-2xx reply,
                // because Retrofit keeps that content in the error body.
                if (response.body() != null) {

                    if (response.isSuccessful()) {

                        if (response.body() instanceof MResponse.ForgotPasswordResponse) {

                            forgotPasswordResponseMutableLiveData.postValue(response.body());

                        }
                    } else {

                        MResponse.ForgotPasswordResponse errorResponse = new MResponse().new ForgotPasswordResponse();
                        errorResponse.setStatus("UNKNOWN_SERVER_RESPONSE");

                        forgotPasswordResponseMutableLiveData.postValue(errorResponse);
                    }

                } else {

                    MResponse.ForgotPasswordResponse errorResponse = new MResponse().new ForgotPasswordResponse();
                    errorResponse.setStatus("UNKNOWN_SERVER_RESPONSE");

                    forgotPasswordResponseMutableLiveData.postValue(errorResponse);
                }
            }

            @Override
            public void onFailure(Call<MResponse.ForgotPasswordResponse> call, Throwable t) {


                // Same split as login: NO_INTERNET for the interceptor's exception,
                // UNKNOWN_SERVER_RESPONSE for anything else, each with a status only.
                if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {

                    MResponse.ForgotPasswordResponse forgotPasswordResponse = new MResponse().new ForgotPasswordResponse();
                    forgotPasswordResponse.setStatus("NO_INTERNET");

                    forgotPasswordResponseMutableLiveData.postValue(forgotPasswordResponse);


                } else {

                    MResponse.ForgotPasswordResponse forgotPasswordResponse = new MResponse().new ForgotPasswordResponse();
                    forgotPasswordResponse.setStatus("UNKNOWN_SERVER_RESPONSE");

                    forgotPasswordResponseMutableLiveData.postValue(forgotPasswordResponse);

                }
            }
        });

        return forgotPasswordResponseMutableLiveData;
    }

    @Override
    public MutableLiveData<MResponse.AccountDetailsGetResponse> getAccountDetails(MRequest.AccountDetailsGetRequest accountDetailsGetRequest) {
        MutableLiveData<MResponse.AccountDetailsGetResponse> accountDetailsGetResponseMutableLiveData = new MutableLiveData<>();

        // The auth token comes from shared preferences through the stored Context and is passed as
        // the only argument to the service method.
        Call<MResponse.AccountDetailsGetResponse> accountDetailsGetResponseCall = retrofit.create(IRetrofit.IAccountsDetails.class).getAccountsDetails(MSharePreference.getToken(context));

        accountDetailsGetResponseCall.enqueue(new Callback<MResponse.AccountDetailsGetResponse>() {
            @Override
            public void onResponse(Call<MResponse.AccountDetailsGetResponse> call, Response<MResponse.AccountDetailsGetResponse> response) {

                boolean isSuccessful = false;

                // Same success rule as sign-up: a non-null body on a 2xx reply; anything else is
                // handed to onFailure.
                if (response.body() != null && response.isSuccessful() && response.body() instanceof MResponse.AccountDetailsGetResponse) {

                    isSuccessful = true;

                    accountDetailsGetResponseMutableLiveData.postValue(response.body());
                }

                if (!isSuccessful) {

                    // A plain Throwable never matches the no-internet check, so this always
                    // produces UNKNOWN_SERVER_RESPONSE.
                    onFailure(call, new Throwable());

                }
            }

            @Override
            public void onFailure(Call<MResponse.AccountDetailsGetResponse> call, Throwable t) {

                MResponse.AccountDetailsGetResponse accountDetailsGetResponse = new MResponse().new AccountDetailsGetResponse();

                if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {

                    accountDetailsGetResponse.setStatus("NO_INTERNET");
                    // Data is set to null on both error paths, so an observer can treat a null
                    // data field as an error.
                    accountDetailsGetResponse.setData(null);

                    accountDetailsGetResponseMutableLiveData.postValue(accountDetailsGetResponse);

                } else {

                    accountDetailsGetResponse.setStatus("UNKNOWN_SERVER_RESPONSE");
                    accountDetailsGetResponse.setData(null);

                    accountDetailsGetResponseMutableLiveData.postValue(accountDetailsGetResponse);
                }

            }
        });

        return accountDetailsGetResponseMutableLiveData;
    }


    @Override
    public MutableLiveData<MResponse.AccountDetailsUpdateResponse> updateAccountDetails(MRequest.AccountDetailsUpdateRequest accountDetailsUpdateRequest) {

        MutableLiveData<MResponse.AccountDetailsUpdateResponse> accountDetailsUpdateResponseMutableLiveData = new MutableLiveData<>();

        // Every field, ids included, is concatenated into the query string of the update URL; the
        // password and the token are passed to the service method as separate arguments.
        String finalUrl = "https://api.example/api/auth/user/update?name=" + accountDetailsUpdateRequest.getName() + "&email=" + accountDetailsUpdateRequest.getEmail() + "&phone=" + accountDetailsUpdateRequest.getPhone() + "&province_id=" + accountDetailsUpdateRequest.getProvince_id() + "&municipality_id=" + accountDetailsUpdateRequest.getMunicipality_id() + "&health_id=" + accountDetailsUpdateRequest.getHealth_id() + "&leader_id=" + accountDetailsUpdateRequest.getLeader_id() + "&designation_id=" + accountDetailsUpdateRequest.getDesignation_id();

        Call<MResponse.AccountDetailsUpdateResponse> accountDetailsUpdateResponseCall = retrofit.create(IRetrofit.IAccountsDetails.class).updateAccountDetails(finalUrl, accountDetailsUpdateRequest.getPassword(), accountDetailsUpdateRequest.getToken());

        accountDetailsUpdateResponseCall.enqueue(new Callback<MResponse.AccountDetailsUpdateResponse>() {
            @Override
            public void onResponse(Call<MResponse.AccountDetailsUpdateResponse> call, Response<MResponse.AccountDetailsUpdateResponse> response) {

                // isSuccessful accepts any 2xx code, but only a 200 with a body is posted; another
                // 2xx such as 204 has no body, goes to onFailure and becomes
                // UNKNOWN_SERVER_RESPONSE.
                if (response.isSuccessful()) {

                    if (response.code() == 200 && response.body() instanceof MResponse.AccountDetailsUpdateResponse) {

                        accountDetailsUpdateResponseMutableLiveData.postValue(response.body());

                    } else {

                        onFailure(call, new Throwable());
                    }
                } else if (response.code() == 400) {

                    // A 400 maps to BAD_CREDENTIALS, as in login; every other non-2xx code maps to
                    // UNKNOWN_SERVER_RESPONSE.
                    MResponse.AccountDetailsUpdateResponse accountDetailsUpdateResponse = new MResponse().new AccountDetailsUpdateResponse();

                    accountDetailsUpdateResponse.setStatus("BAD_CREDENTIALS");

                    accountDetailsUpdateResponseMutableLiveData.postValue(accountDetailsUpdateResponse);

                } else {

                    MResponse.AccountDetailsUpdateResponse accountDetailsUpdateResponse = new MResponse().new AccountDetailsUpdateResponse();

                    accountDetailsUpdateResponse.setStatus("UNKNOWN_SERVER_RESPONSE");

                    accountDetailsUpdateResponseMutableLiveData.postValue(accountDetailsUpdateResponse);
                }
            }

            @Override
            public void onFailure(Call<MResponse.AccountDetailsUpdateResponse> call, Throwable t) {

                // NO_INTERNET for the interceptor's exception, UNKNOWN_SERVER_RESPONSE for any
                // other throwable, including the plain one passed from onResponse.
                if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {

                    MResponse.AccountDetailsUpdateResponse accountDetailsUpdateResponse = new MResponse().new AccountDetailsUpdateResponse();

                    accountDetailsUpdateResponse.setStatus("NO_INTERNET");

                    accountDetailsUpdateResponseMutableLiveData.postValue(accountDetailsUpdateResponse);

                } else {

                    MResponse.AccountDetailsUpdateResponse accountDetailsUpdateResponse = new MResponse().new AccountDetailsUpdateResponse();

                    accountDetailsUpdateResponse.setStatus("UNKNOWN_SERVER_RESPONSE");

                    accountDetailsUpdateResponseMutableLiveData.postValue(accountDetailsUpdateResponse);
                }
            }
        });

        return accountDetailsUpdateResponseMutableLiveData;
    }

    /**
     * Creates the shared client only when none exists yet, so later constructions keep the first
     * client and the Context it was built with.
     */
    private void initRetrofit() {
        if (retrofit == null) {
            retrofit = APIService.getRemoteInstance(context);
        }
    }
}
