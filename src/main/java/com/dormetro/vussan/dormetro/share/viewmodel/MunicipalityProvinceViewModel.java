/*
 * Supplies municipality, province and program coverage data from one
 * MunicipalityProvinceRepository as LiveData held in public fields of this ViewModel instance.
 * Municipalities and provinces are reused only when the held value has its list and status
 * "success". Otherwise the repository is asked again and the field is replaced with the new
 * LiveData. Program coverage uses its own test, looking only at whether maps are present. Since
 * the fields are public, outside code can read or set them directly, and the getters then use
 * whatever the fields hold.
 */
package com.dormetro.vussan.dormetro.share.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dormetro.vussan.dormetro.Interfaces.IRepository;
import com.dormetro.vussan.dormetro.restapi.respository.remote.MunicipalityProvinceRepository;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;

public class MunicipalityProvinceViewModel extends AndroidViewModel implements IRepository.IMunicipalityProvince, IRepository.IProgramCoverage {
    private MunicipalityProvinceRepository municipalityProvinceRepository;
    /**
     * Replaced on every refetch, so a reference read directly from this field can go stale after
     * the next getMunicipalities call.
     */
    public MutableLiveData<MResponse.MunicipalityResponse> municipalityResponseMutableLiveData;
    public MutableLiveData<MResponse.ProvinceResponse> provinceResponseMutableLiveData;
    public MutableLiveData<MResponse.ProgramCoverageResponse> programCoverageResponseMutableLiveData;

    public MunicipalityProvinceViewModel(@NonNull Application application) {
        super(application);
        // Uses the application context, so the repository holds no Activity.
        municipalityProvinceRepository = new MunicipalityProvinceRepository(application.getApplicationContext());
    }

    @Override
    public MutableLiveData<MResponse.MunicipalityResponse> getMunicipalities() {
        // Example: a held value with status "success" but a null municipality list fails this test
        // and triggers a new fetch.
        if (municipalityResponseMutableLiveData != null && municipalityResponseMutableLiveData.getValue() != null
                && municipalityResponseMutableLiveData.getValue().getMunicipality() != null
                && municipalityResponseMutableLiveData.getValue().getStatus() != null
                && municipalityResponseMutableLiveData.getValue().getStatus().equals("success")) {
            return municipalityResponseMutableLiveData;
        } else {
            municipalityResponseMutableLiveData = municipalityProvinceRepository.getMunicipalities();
            return municipalityResponseMutableLiveData;
        }
    }

    @Override
    public MutableLiveData<MResponse.ProvinceResponse> getProvinces() {
        // Reused once the last response carries a province list and status "success".
        if (provinceResponseMutableLiveData != null && provinceResponseMutableLiveData.getValue() != null
                && provinceResponseMutableLiveData.getValue().getProvince() != null
                && provinceResponseMutableLiveData.getValue().getStatus() != null
                && provinceResponseMutableLiveData.getValue().getStatus().equals("success")) {
            return provinceResponseMutableLiveData;
        } else {
            provinceResponseMutableLiveData = municipalityProvinceRepository.getProvinces();
            return provinceResponseMutableLiveData;
        }
    }

    @Override
    public MutableLiveData<MResponse.ProgramCoverageResponse> getProgramCoverage() {
        // No status check here: a value with non-null maps is reused even if its status is not
        // "success".
        if (programCoverageResponseMutableLiveData != null && programCoverageResponseMutableLiveData.getValue()!= null
                && programCoverageResponseMutableLiveData.getValue().getMaps()!= null) {
            return programCoverageResponseMutableLiveData;
        } else {
            return municipalityProvinceRepository.getProgramCoverage();
        }
    }

}
