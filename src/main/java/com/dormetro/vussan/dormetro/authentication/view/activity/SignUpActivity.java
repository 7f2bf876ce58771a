/*
 * Runs the sign-up form. Six tappable fields each fetch a list from a ViewModel, show it in a
 * bottom sheet, and get the choice back through one of the listener callbacks this activity
 * implements. The province, municipality, health, designation and leader callbacks write the
 * picked id into one SignUpRequest held for the screen's lifetime, and every callback puts the
 * picked name in its field. makeSignUp adds the typed name, email, phone and password at submit
 * time and sends the request. Each list observer removes itself after its first result, so one tap
 * opens at most one sheet.
 */
package com.dormetro.vussan.dormetro.authentication.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dormetro.vussan.dormetro.Interfaces.IActivity;
import com.dormetro.vussan.dormetro.Interfaces.IBottomSheetListener;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.authentication.view.dialogfragment.BottomSheetVenueDialogFragment;
import com.dormetro.vussan.dormetro.authentication.viewmodel.AuthenticationViewModel;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MData;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MRequest;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;
import com.dormetro.vussan.dormetro.share.model.CONSTANTS;
import com.dormetro.vussan.dormetro.share.model.DesignationModel;
import com.dormetro.vussan.dormetro.share.model.HealthModel;
import com.dormetro.vussan.dormetro.share.model.MunicipalityModel;
import com.dormetro.vussan.dormetro.share.model.ProgramLeaderModel;
import com.dormetro.vussan.dormetro.share.model.ProvinceModel;
import com.dormetro.vussan.dormetro.share.view.dialogFragment.BottomSheetDesignationDialogFragment;
import com.dormetro.vussan.dormetro.share.view.dialogFragment.BottomSheetHealthDialogFragment;
import com.dormetro.vussan.dormetro.share.view.dialogFragment.BottomSheetMunicipalityDialogFragment;
import com.dormetro.vussan.dormetro.share.view.dialogFragment.BottomSheetProgramLeaderDialogFragment;
import com.dormetro.vussan.dormetro.share.view.dialogFragment.BottomSheetProvinceDialogFragment;
import com.dormetro.vussan.dormetro.share.viewmodel.HealthDesignationViewModel;
import com.dormetro.vussan.dormetro.share.viewmodel.MunicipalityProvinceViewModel;
import com.dormetro.vussan.dormetro.share.viewmodel.ScheduleViewModel;

/**
 * Sign-up screen. The venue, province, municipality, barangay, designation and program leader are
 * picked from the server's lists in the selection sheets; the ids picked go with the form.
 */
public class SignUpActivity extends AppCompatActivity implements IActivity.IViewBinder, View.OnClickListener,
        IBottomSheetListener.ISignupVenueItemClickListener,
        IBottomSheetListener.ProvinceSelectedListener,
        IBottomSheetListener.MunicipalitySelectedListener,
        IBottomSheetListener.HealthSelectedListener,
        IBottomSheetListener.DesignationSelectedListener,
        IBottomSheetListener.ProgramLeaderSelectedListener {

    /**
     * Typed inputs, read only when the sign-up button is pressed.
     */
    private EditText activity_sign_up_et_name;
    private EditText activity_sign_up_et_email;
    private EditText activity_sign_up_et_phone;
    private EditText activity_sign_up_et_password;
    /**
     * Tappable fields that open the selection sheets and then show the name picked.
     */
    private TextView activity_sign_up_tv_venue;
    private TextView activity_sign_up_tv_province;
    private TextView activity_sign_up_tv_municipality;
    private TextView activity_sign_up_tv_barangay;
    private TextView activity_sign_up_tv_designation;
    private TextView activity_sign_up_tv_leader;

    private AuthenticationViewModel authenticationViewModel;
    /**
     * Supplies the province and municipality lists.
     */
    private MunicipalityProvinceViewModel municipalityProvinceViewModel;
    /**
     * Supplies the lists for the barangay and designation fields.
     */
    private HealthDesignationViewModel healthDesignationViewModel;
    /**
     * Supplies both the venue list and the program-leader list.
     */
    private ScheduleViewModel scheduleViewModel;

    /**
     * A single request, created with the activity, collects each picked id as it arrives. A later
     * pick overwrites the earlier one, and the values stay in place for a repeated submit.
     */
    private MRequest.SignUpRequest signUpRequest = new MRequest().new SignUpRequest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        initViewReferences();
    }

    @Override
    public void initViewReferences() {
        // Each ViewModel is scoped to this activity, so repeated taps reuse the same instances.
        authenticationViewModel = ViewModelProviders.of(this).get(AuthenticationViewModel.class);
        municipalityProvinceViewModel = ViewModelProviders.of(this).get(MunicipalityProvinceViewModel.class);
        healthDesignationViewModel = ViewModelProviders.of(this).get(HealthDesignationViewModel.class);
        scheduleViewModel = ViewModelProviders.of(this).get(ScheduleViewModel.class);

        activity_sign_up_et_name = findViewById(R.id.activity_sign_up_et_name);
        activity_sign_up_et_email = findViewById(R.id.activity_sign_up_et_email);
        activity_sign_up_et_phone = findViewById(R.id.activity_sign_up_et_phone);
        activity_sign_up_et_password = findViewById(R.id.activity_sign_up_et_password);
        activity_sign_up_tv_venue = findViewById(R.id.activity_sign_up_tv_venue);
        activity_sign_up_tv_province = findViewById(R.id.activity_sign_up_tv_province);
        activity_sign_up_tv_municipality = findViewById(R.id.activity_sign_up_tv_municipality);
        activity_sign_up_tv_barangay = findViewById(R.id.activity_sign_up_tv_barangay);
        activity_sign_up_tv_designation = findViewById(R.id.activity_sign_up_tv_designation);
        activity_sign_up_tv_leader = findViewById(R.id.activity_sign_up_tv_leader);

        activity_sign_up_tv_venue.setOnClickListener(this);
        activity_sign_up_tv_province.setOnClickListener(this);
        activity_sign_up_tv_municipality.setOnClickListener(this);
        activity_sign_up_tv_barangay.setOnClickListener(this);
        activity_sign_up_tv_designation.setOnClickListener(this);
        activity_sign_up_tv_leader.setOnClickListener(this);
        // All six fields and the button share onClick, which switches on the view id.
        findViewById(R.id.activity_sign_up_btn_signup).setOnClickListener(this);
    }

    @Override
    public void navigateScreen(Intent intent) {
        // With CLEAR_TOP, an existing Login_activity in the task has the activities above it
        // cleared; finish also removes this form, so back does not return to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_left_without_animation, R.anim.slide_right_with_animation);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_sign_up_tv_venue:
                // A new request goes out on each tap; the LiveData is held in a final local so the
                // observer can remove itself from it.
                final LiveData<MResponse.ProgramVenueResponse> venues = scheduleViewModel.getProgramVenues();
                venues.observe(this, new Observer<MResponse.ProgramVenueResponse>() {
                    @Override
                    public void onChanged(MResponse.ProgramVenueResponse response) {
                        // Null data means no sheet is shown, and the response message is shown
                        // instead.
                        if (response.getData() != null) {
                            BottomSheetVenueDialogFragment sheet = BottomSheetVenueDialogFragment.newInstance(response.getData());
                            // The listener is set before show, so the pick comes back to this
                            // activity.
                            sheet.setOnVenueItemClickListener(SignUpActivity.this);
                            sheet.show(getSupportFragmentManager(), "venue");
                        } else {
                            showMessage(response.getMessage());
                        }
                        // Removing the observer after its first result keeps a later emission from
                        // reopening the sheet; inside the anonymous class, this refers to the
                        // observer, not the activity.
                        venues.removeObserver(this);
                    }
                });
                break;
            case R.id.activity_sign_up_tv_province:
                // Same one-shot pattern as the venue case, reading the list from getProvince.
                final LiveData<MResponse.ProvinceResponse> provinces = municipalityProvinceViewModel.getProvinces();
                provinces.observe(this, new Observer<MResponse.ProvinceResponse>() {
                    @Override
                    public void onChanged(MResponse.ProvinceResponse response) {
                        // A null province list skips the sheet and shows the message instead.
                        if (response.getProvince() != null) {
                            BottomSheetProvinceDialogFragment sheet = BottomSheetProvinceDialogFragment.newInstance(response.getProvince());
                            sheet.setProvinceSelectedListener(SignUpActivity.this);
                            sheet.show(getSupportFragmentManager(), "province");
                        } else {
                            showMessage(response.getMessage());
                        }
                        provinces.removeObserver(this);
                    }
                });
                break;
            case R.id.activity_sign_up_tv_municipality:
                // Same one-shot pattern, reading the list from getMunicipality.
                final LiveData<MResponse.MunicipalityResponse> municipalities = municipalityProvinceViewModel.getMunicipalities();
                municipalities.observe(this, new Observer<MResponse.MunicipalityResponse>() {
                    @Override
                    public void onChanged(MResponse.MunicipalityResponse response) {
                        if (response.getMunicipality() != null) {
                            BottomSheetMunicipalityDialogFragment sheet = BottomSheetMunicipalityDialogFragment.newInstance(response.getMunicipality());
                            sheet.setMunicipalitySelectedListener(SignUpActivity.this);
                            sheet.show(getSupportFragmentManager(), "municipality");
                        } else {
                            showMessage(response.getMessage());
                        }
                        municipalities.removeObserver(this);
                    }
                });
                break;
            case R.id.activity_sign_up_tv_barangay:
                // The barangay field is filled from the health list, and its pick sets health_id.
                final LiveData<MResponse.HealthResponse> healths = healthDesignationViewModel.getHealths();
                healths.observe(this, new Observer<MResponse.HealthResponse>() {
                    @Override
                    public void onChanged(MResponse.HealthResponse response) {
                        if (response.getHealth() != null) {
                            BottomSheetHealthDialogFragment sheet = BottomSheetHealthDialogFragment.newInstance(response.getHealth());
                            sheet.setHealthSelectedListener(SignUpActivity.this);
                            sheet.show(getSupportFragmentManager(), "health");
                        } else {
                            showMessage(response.getMessage());
                        }
                        healths.removeObserver(this);
                    }
                });
                break;
            case R.id.activity_sign_up_tv_designation:
                // Same one-shot pattern, reading the list from getDesignation.
                final LiveData<MResponse.DesignationResponse> designations = healthDesignationViewModel.getDesignations();
                designations.observe(this, new Observer<MResponse.DesignationResponse>() {
                    @Override
                    public void onChanged(MResponse.DesignationResponse response) {
                        if (response.getDesignation() != null) {
                            BottomSheetDesignationDialogFragment sheet = BottomSheetDesignationDialogFragment.newInstance(response.getDesignation());
                            sheet.setDesignationSelectedListener(SignUpActivity.this);
                            sheet.show(getSupportFragmentManager(), "designation");
                        } else {
                            showMessage(response.getMessage());
                        }
                        designations.removeObserver(this);
                    }
                });
                break;
            case R.id.activity_sign_up_tv_leader:
                // The leader list comes as a ProgramLeaderModel rather than an MResponse type,
                // with its own getLeader and getMessage.
                final LiveData<ProgramLeaderModel> leaders = scheduleViewModel.getProgramLeader();
                leaders.observe(this, new Observer<ProgramLeaderModel>() {
                    @Override
                    public void onChanged(ProgramLeaderModel programLeaderModel) {
                        // A null leader list shows the model's message instead of a sheet.
                        if (programLeaderModel.getLeader() != null) {
                            BottomSheetProgramLeaderDialogFragment sheet = BottomSheetProgramLeaderDialogFragment.newInstance(programLeaderModel.getLeader());
                            sheet.setProgramLeaderSelectedListener(SignUpActivity.this);
                            sheet.show(getSupportFragmentManager(), "leader");
                        } else {
                            showMessage(programLeaderModel.getMessage());
                        }
                        leaders.removeObserver(this);
                    }
                });
                break;
            case R.id.activity_sign_up_btn_signup:
                makeSignUp();
                break;
        }
    }

    private void makeSignUp() {
        // Typed values are read only now, at submit time, while picked ids were set earlier by the
        // sheet callbacks. A field that was never picked leaves its id at whatever SignUpRequest
        // holds by default.
        signUpRequest.setName(activity_sign_up_et_name.getText().toString().trim());
        signUpRequest.setEmail(activity_sign_up_et_email.getText().toString().trim());
        signUpRequest.setPhone(activity_sign_up_et_phone.getText().toString().trim());
        // The password is sent untrimmed.
        signUpRequest.setPassword(activity_sign_up_et_password.getText().toString());

        // Each press adds an observer to the returned LiveData, bound to this activity's
        // lifecycle.
        authenticationViewModel.makeSignUp(signUpRequest).observe(this, new Observer<MResponse.SignUpResponse>() {
            @Override
            public void onChanged(MResponse.SignUpResponse signUpResponse) {
                // As with sign-in, a null status would make this String switch throw.
                switch (signUpResponse.getStatus()) {
                    case CONSTANTS.STATUS.VAL.SUCCESS:
                        showMessage(getString(R.string.signup_success));
                        // Success shows a toast, then returns to sign-in and closes this form
                        // through navigateScreen.
                        navigateScreen(new Intent(SignUpActivity.this, Login_activity.class));
                        break;
                    // EXIST shows the signup_exist string resource rather than the server's
                    // message.
                    case CONSTANTS.STATUS.VAL.EXIST:
                        showMessage(getString(R.string.signup_exist));
                        break;
                    default:
                        // Any other status shows the message the server sent.
                        showMessage(signUpResponse.getMessage());
                        break;
                }
            }
        });
    }

    /**
     * Shared by the sheet errors and the submit results.
     */
    private void showMessage(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSignupVenueItemClicked(MData.ProgramVenueResponse response) {
        activity_sign_up_tv_venue.setText(response.getName());
    }

    @Override
    public void onProvinceSelected(ProvinceModel province) {
        // The id goes into the request and the name into the field; picking again overwrites both.
        signUpRequest.setProvince_id(province.getId());
        activity_sign_up_tv_province.setText(province.getName());
    }

    @Override
    public void onMunicipalitySelected(MunicipalityModel municipality) {
        // Same pattern, for municipality_id.
        signUpRequest.setMunicipality_id(municipality.getId());
        activity_sign_up_tv_municipality.setText(municipality.getName());
    }

    @Override
    public void onHealthSelected(HealthModel health) {
        // The health pick fills the barangay field.
        signUpRequest.setHealth_id(health.getId());
        activity_sign_up_tv_barangay.setText(health.getName());
    }

    @Override
    public void onDesignationSelected(DesignationModel designation) {
        // Same pattern, for designation_id.
        signUpRequest.setDesignation_id(designation.getId());
        activity_sign_up_tv_designation.setText(designation.getName());
    }

    @Override
    public void onProgramLeaderSelected(MData.ProgramLeaderResponse leaderResponse) {
        // The leader id comes from the MData.ProgramLeaderResponse that the sheet returns.
        signUpRequest.setLeader_id(leaderResponse.getId());
        activity_sign_up_tv_leader.setText(leaderResponse.getName());
    }
}
