/*
 * Fetches the municipality, province, health and designation lists from the remote API. Each fetch
 * returns a MutableLiveData before the request completes and later posts either the server body or
 * a locally built error response to it. A remote Retrofit instance is requested from APIService on
 * every call, and only the Context is kept between calls. Any reply that fails a method's checks
 * is passed to that method's onFailure with a plain Throwable. onFailure maps the interceptor's
 * no-internet exception to NO_INTERNET and everything else to UNKNOWN_SERVER_RESPONSE.
 */
package com.dormetro.vussan.dormetro.restapi.respository.remote;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.dormetro.vussan.dormetro.Interfaces.IRepository;
import com.dormetro.vussan.dormetro.Interfaces.IRetrofit;
import com.dormetro.vussan.dormetro.restapi.respository.APIService;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MunicipalityProvinceRepository implements IRepository.IMunicipalityProvince, IRepository.IHealthDesignation, IRepository.IProgramCoverage {

    /**
     * Used on every request to obtain the Retrofit instance from APIService.
     */
    private Context context;

    public MunicipalityProvinceRepository(Context context) {
        this.context = context;
    }

    @Override
    public MutableLiveData<MResponse.MunicipalityResponse> getMunicipalities() {


        MutableLiveData<MResponse.MunicipalityResponse> municipalityResponseMutableLiveData = new MutableLiveData<>();

        // The instance is requested per call; whether APIService builds a new client or returns a
        // cached one is decided in that class.
        Call<MResponse.MunicipalityResponse> municipalityResponseCall = APIService.getRemoteInstance(context).create(IRetrofit.IMunicipalityProvince.class).getPostMunicipalities();

        municipalityResponseCall.enqueue(new Callback<MResponse.MunicipalityResponse>() {
            @Override
            public void onResponse(Call<MResponse.MunicipalityResponse> call, Response<MResponse.MunicipalityResponse> response) {

                // Success needs a non-null body, a 2xx status and exactly code 200; anything else,
                // such as a 204 or a 404, falls through to onFailure and is reported as
                // UNKNOWN_SERVER_RESPONSE.
                if (response.body() != null && response.isSuccessful()) {

                    if (response.code() == 200 && response.body() instanceof MResponse.MunicipalityResponse) {

                        municipalityResponseMutableLiveData.postValue(response.body());
                        // The return prevents the onFailure call below from running, which would
                        // otherwise post an error right after the data.
                        return;
                    }
                }

                onFailure(call, new Throwable());
            }

            @Override
            public void onFailure(Call<MResponse.MunicipalityResponse> call, Throwable t) {

                // Checked first so a missing connection gets NO_INTERNET with its own message; the
                // plain Throwable from onResponse never matches and gets the unknown status.
                if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {

                    MResponse.MunicipalityResponse municipalityResponse = new MResponse().new MunicipalityResponse();
                    municipalityResponse.setMessage("Network failure");
                    municipalityResponse.setStatus("NO_INTERNET");
                    // The list is set to null on both error paths, so an observer can detect
                    // failure by a null municipality list.
                    municipalityResponse.setMunicipality(null);

                    municipalityResponseMutableLiveData.postValue(municipalityResponse);
                    return;
                }

                MResponse.MunicipalityResponse municipalityResponse = new MResponse().new MunicipalityResponse();
                municipalityResponse.setMessage("UNKNOWN_SERVER_RESPONSE");
                municipalityResponse.setStatus("UNKNOWN_SERVER_RESPONSE");
                municipalityResponse.setMunicipality(null);

                municipalityResponseMutableLiveData.postValue(municipalityResponse);

            }
        });

        return municipalityResponseMutableLiveData;
    }


    @Override
    public MutableLiveData<MResponse.ProvinceResponse> getProvinces() {

        MutableLiveData<MResponse.ProvinceResponse> provinceResponseMutableLiveData = new MutableLiveData<>();

        Call<MResponse.ProvinceResponse> provinceResponseCall = APIService.getRemoteInstance(context).create(IRetrofit.IMunicipalityProvince.class).getPostProvinces();

        provinceResponseCall.enqueue(new Callback<MResponse.ProvinceResponse>() {
            @Override
            public void onResponse(Call<MResponse.ProvinceResponse> call, Response<MResponse.ProvinceResponse> response) {

                if (response.body() != null && response.isSuccessful()) {

                    // Provinces also require a non-null province list, so a 200 reply whose list
                    // is missing is treated as an error rather than posted.
                    if (response.code() == 200 && response.body().getProvince() != null && response.body() instanceof MResponse.ProvinceResponse) {

                        provinceResponseMutableLiveData.postValue(response.body());
                        return;
                    }
                }

                onFailure(call, new Throwable());
            }

            @Override
            public void onFailure(Call<MResponse.ProvinceResponse> call, Throwable t) {

                if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {

                    MResponse.ProvinceResponse provinceResponse = new MResponse().new ProvinceResponse();
                    provinceResponse.setMessage("Network failure");
                    provinceResponse.setStatus("NO_INTERNET");
                    provinceResponse.setProvince(null);

                    provinceResponseMutableLiveData.postValue(provinceResponse);
                    return;
                }

                MResponse.ProvinceResponse provinceResponse = new MResponse().new ProvinceResponse();
                // This path reuses the network-failure message, so only the status tells it apart
                // from the NO_INTERNET case.
                provinceResponse.setMessage("Network failure");
                provinceResponse.setStatus("UNKNOWN_SERVER_RESPONSE");
                provinceResponse.setProvince(null);

                provinceResponseMutableLiveData.postValue(provinceResponse);


            }
        });

        return provinceResponseMutableLiveData;
    }

    @Override
    public MutableLiveData<MResponse.HealthResponse> getHealths() {
        MutableLiveData<MResponse.HealthResponse> healthResponseMutableLiveData = new MutableLiveData<>();


        Call<MResponse.HealthResponse> healthResponseCall = APIService.getRemoteInstance(context).create(IRetrofit.IHealthDesignation.class).getPostHealths();

        healthResponseCall.enqueue(new Callback<MResponse.HealthResponse>() {
            @Override
            public void onResponse(Call<MResponse.HealthResponse> call, Response<MResponse.HealthResponse> response) {

                if (response.body() != null && response.isSuccessful()) {

                    // Health requires a non-null list and any 2xx code; unlike municipalities and
                    // provinces, it has no separate check for exactly 200.
                    if (response.body().getHealth() != null && response.body() instanceof MResponse.HealthResponse) {

                        healthResponseMutableLiveData.postValue(response.body());
                        return;
                    }
                }

                onFailure(call, new Throwable());
            }

            @Override
            public void onFailure(Call<MResponse.HealthResponse> call, Throwable t) {

                // Health and designation errors set a status and a user-facing message but do not
                // set the list field.
                if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {

                    MResponse.HealthResponse healthResponse = new MResponse().new HealthResponse();
                    healthResponse.setMessage("No internet connection, please check your internet");
                    healthResponse.setStatus("NO_INTERNET");

                    healthResponseMutableLiveData.postValue(healthResponse);


                } else {

                    MResponse.HealthResponse healthResponse = new MResponse().new HealthResponse();
                    healthResponse.setMessage("Please try again couldn't complete your task");
                    healthResponse.setStatus("UNKNOWN_SERVER_RESPONSE");

                    healthResponseMutableLiveData.postValue(healthResponse);
                }
            }
        });

        return healthResponseMutableLiveData;
    }

    @Override
    public MutableLiveData<MResponse.DesignationResponse> getDesignations() {
        MutableLiveData<MResponse.DesignationResponse> designationResponseMutableLiveData = new MutableLiveData<>();

        Call<MResponse.DesignationResponse> designationResponseCall = APIService.getRemoteInstance(context).create(IRetrofit.IHealthDesignation.class).getPostDesignations();

        designationResponseCall.enqueue(new Callback<MResponse.DesignationResponse>() {
            @Override
            public void onResponse(Call<MResponse.DesignationResponse> call, Response<MResponse.DesignationResponse> response) {

                // Since 200 is itself a 2xx code, this accepts any successful status; designations
                // need only a non-null body, not a non-null list.
                if (response.body() != null && (response.code() == 200 || response.isSuccessful()) && response.body() instanceof MResponse.DesignationResponse) {

                    designationResponseMutableLiveData.postValue(response.body());
                    return;
                }

                onFailure(call, new Throwable());
            }

            @Override
            public void onFailure(Call<MResponse.DesignationResponse> call, Throwable t) {

                // Same mapping as health: NO_INTERNET with the connection message, otherwise
                // UNKNOWN_SERVER_RESPONSE with the retry message.
                if (t instanceof APIService.NetworkConnectionInterceptor.NoInternetConnectivityException) {

                    MResponse.DesignationResponse designationResponse = new MResponse().new DesignationResponse();
                    designationResponse.setMessage("No internet connection, please check your internet");
                    designationResponse.setStatus("NO_INTERNET");

                    designationResponseMutableLiveData.postValue(designationResponse);

                } else {

                    MResponse.DesignationResponse designationResponse = new MResponse().new DesignationResponse();
                    designationResponse.setMessage("Please try again couldn't complete your task");
                    designationResponse.setStatus("UNKNOWN_SERVER_RESPONSE");

                    designationResponseMutableLiveData.postValue(designationResponse);
                }
            }
        });

        return designationResponseMutableLiveData;
    }

    @Override
    public MutableLiveData<MResponse.ProgramCoverageResponse> getProgramCoverage() {

        APIService.getLocalInstance(context);

        return null;
    }
}
