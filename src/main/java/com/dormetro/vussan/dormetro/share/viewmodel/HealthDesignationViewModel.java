/*
 * Supplies health and designation lists from MunicipalityProvinceRepository as LiveData, keeping
 * the last LiveData of each kind on this ViewModel instance. Each getter hands back the held
 * LiveData only when its value carries the list and status "success". Any other state, including a
 * LiveData with no value yet, makes it ask the repository again and replace the field. A refetch
 * swaps in a new LiveData, so observers of an earlier one see no later results.
 */
package com.dormetro.vussan.dormetro.share.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dormetro.vussan.dormetro.Interfaces.IRepository;
import com.dormetro.vussan.dormetro.restapi.respository.remote.MunicipalityProvinceRepository;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;

public class HealthDesignationViewModel extends AndroidViewModel implements IRepository.IHealthDesignation {
    private MunicipalityProvinceRepository municipalityProvinceRepository;
    private MutableLiveData<MResponse.HealthResponse> healthResponseMutableLiveData;
    private MutableLiveData<MResponse.DesignationResponse> designationResponseMutableLiveData;

    public HealthDesignationViewModel(@NonNull Application application) {
        super(application);
        municipalityProvinceRepository = new MunicipalityProvinceRepository(application.getApplicationContext());
    }

    @Override
    public MutableLiveData<MResponse.HealthResponse> getHealths() {
        if (healthResponseMutableLiveData != null && healthResponseMutableLiveData.getValue() != null
                && healthResponseMutableLiveData.getValue().getHealth() != null
                && healthResponseMutableLiveData.getValue().getStatus() != null
                && healthResponseMutableLiveData.getValue().getStatus().equals("success")) {
            return healthResponseMutableLiveData;
        } else {
            // Reached when nothing successful is held, so calling getHealths twice before the
            // first reply sets a value runs this branch both times.
            healthResponseMutableLiveData = municipalityProvinceRepository.getHealths();
            return healthResponseMutableLiveData;
        }
    }

    @Override
    public MutableLiveData<MResponse.DesignationResponse> getDesignations() {
        if (designationResponseMutableLiveData != null && designationResponseMutableLiveData.getValue() != null
                && designationResponseMutableLiveData.getValue().getDesignation() != null
                && designationResponseMutableLiveData.getValue().getStatus() != null
                && designationResponseMutableLiveData.getValue().getStatus().equals("success")) {
            return designationResponseMutableLiveData;
        } else {
            // Example: a held response with status "error" fails the check above, so designations
            // are fetched again.
            designationResponseMutableLiveData = municipalityProvinceRepository.getDesignations();
            return designationResponseMutableLiveData;
        }
    }
}
