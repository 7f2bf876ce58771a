/*
 * Collects two yes/no answers, on participation and on photos, through four checkboxes that act as
 * two exclusive pairs. The answers are stored in one shared consent request, which is seeded with
 * program details read from the host PreProgramConsentActivity. Once both answers are set, a
 * confirmation snackbar dialog calls back into onConfirmPressed. That method either opens the
 * survey screen directly or shows a progress dialog whose onShow triggers the server call. The
 * response status picks a snackbar message or, when there is no connection, a bottom sheet whose
 * click saves the serialized request locally as a consent row plus a linked pending offline task.
 */
package com.dormetro.vussan.dormetro.share.view.dialogFragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dormetro.vussan.dormetro.Interfaces.IBottomSheetListener;
import com.dormetro.vussan.dormetro.Interfaces.IDialogFragmentListener;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.databinding.PreProgramConsentPageBinding;
import com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.activity.PreProgramConsentActivity;
import com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.activity.PreProgramSurveyActivity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ConsentProgramPreEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.OfflineTaskEntity;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MRequest;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;
import com.dormetro.vussan.dormetro.share.view.helper.MDatabaseHelper;
import com.dormetro.vussan.dormetro.share.viewmodel.ScheduleViewModel;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

public class PreProgramConsentDialogFragment extends Fragment implements IBottomSheetListener.SnackbarListener, CompoundButton.OnCheckedChangeListener, IBottomSheetListener.IBottomSheetOfflineClickListener
{
    private PreProgramConsentPageBinding binder;
    private MSnackbar mSnackbar;
    private ScheduleViewModel scheduleViewModel;
    private MProgressDialogFragment sendConsentProgressDialog;
    /**
     * Single request object that every checkbox handler, the validation and both the online and
     * offline paths read and change; it is created through an MRequest instance because
     * PreConsentRequest is an inner class.
     */
    private MRequest.PreConsentRequest preConsentRequest = new MRequest().new PreConsentRequest();
    private MDatabaseHelper databaseHelper;
    //offline values
    private String program_title;
    private int notification_id,program_id;
    /**
     * Starts as normal and is replaced by the host activity's mode in initIntents when an activity
     * is attached.
     */
    private String mode = "normal";
    /**
     * Kept across calls so that repeated NO_INTERNET responses reuse one bottom sheet instance.
     */
    private BottomSheetOfflineDialogFragment offlineDialogFragment;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        binder = DataBindingUtil.inflate(inflater,R.layout.pre_program_consent_page,container,false);
        // Program details are copied into the request here, before the checkboxes are wired in
        // initViews, so they are in place before any answer is recorded.
        initIntents();
        initViews();
        return binder.getRoot();
    }

    private void initViews()
    {
        binder.consentPageQ1Cb1.setOnCheckedChangeListener(this);
        binder.consentPageQ1Cb2.setOnCheckedChangeListener(this);
        binder.consentPageQ2Cb1.setOnCheckedChangeListener(this);
        binder.consentPageQ2Cb2.setOnCheckedChangeListener(this);
        scheduleViewModel = ViewModelProviders.of(this).get(ScheduleViewModel.class);
    }

    private void initIntents()
    {
        if(getActivity() == null) return;

        // The cast requires the host to be a PreProgramConsentActivity; any other host throws
        // ClassCastException here.
        notification_id = ((PreProgramConsentActivity) getActivity()).getNotificationId();
        program_id = ((PreProgramConsentActivity) getActivity()).getProgramId();
        program_title = ((PreProgramConsentActivity) getActivity()).getProgramTitle();
        mode = ((PreProgramConsentActivity) getActivity()).getMode();
        preConsentRequest.setProgram(program_id, program_title, notification_id, mode);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        switch (buttonView.getId())
        {
            case R.id.consent_page_q1_cb1:
            {
                if(isChecked)
                {
                    // Unchecking the partner first matters, because if it was checked its own
                    // callback runs synchronously and clears participate to empty. Example: with
                    // No checked, ticking Yes fires No's callback, which sets participate to
                    // empty, and then this case sets it to yes; the reverse order would leave it
                    // empty.
                    binder.consentPageQ1Cb2.setChecked(false);
                    preConsentRequest.setParticipate("yes");
                    showConfirmation();
                }
                else
                {
                    // Unticking leaves the answer empty, which keeps showConfirmation from
                    // prompting until a box in this pair is ticked again.
                    preConsentRequest.setParticipate("");
                }
                break;
            }
            case R.id.consent_page_q1_cb2:
            {
                if(isChecked)
                {
                    binder.consentPageQ1Cb1.setChecked(false);
                    preConsentRequest.setParticipate("no");
                    showConfirmation();
                }
                else
                {
                    preConsentRequest.setParticipate("");
                }
                break;
            }
            case R.id.consent_page_q2_cb1:
            {
                if(isChecked)
                {
                    // Same ordering as the participation pair: the partner is cleared before the
                    // photo answer is written.
                    binder.consentPageQ2Cb2.setChecked(false);
                    preConsentRequest.setPhoto("yes");
                    showConfirmation();
                }
                else
                {
                    preConsentRequest.setPhoto("");
                }
                break;
            }
            case R.id.consent_page_q2_cb2:
            {
                if(isChecked)
                {
                    binder.consentPageQ2Cb1.setChecked(false);
                    preConsentRequest.setPhoto("no");
                    showConfirmation();
                }
                else
                {
                    preConsentRequest.setPhoto("");
                }
                break;
            }
            default:
                break;
        }
    }

    private void showConfirmation()
    {

        // The prompt appears only when both questions hold "yes" or "no"; both start as "".
        if((preConsentRequest.getParticipate().equals("yes") || preConsentRequest.getParticipate().equals("no"))

            && (preConsentRequest.getPhoto().equals("yes") || preConsentRequest.getPhoto().equals("no")))
        {
            // An earlier confirmation dialog is dismissed so that changing an answer after both
            // are set shows one fresh prompt.
            if(mSnackbar != null)
            {
                mSnackbar.dismiss();
                mSnackbar = null;
            }

            mSnackbar = new MSnackbar();
            mSnackbar.setSnackbarListener(this);
            mSnackbar.show(getFragmentManager(),"MSnackbar");

        }
    }

    private void sendConsent()
    {
        // The observer is bound to this fragment's lifecycle, so callbacks stop once the fragment
        // is destroyed.
        scheduleViewModel.makePreProgramConsent(preConsentRequest).observe(this, new Observer<MResponse.ConsentResponse>()
        {
            @Override
            public void onChanged(@Nullable MResponse.ConsentResponse consentResponse)
            {
                if(consentResponse != null && consentResponse.getStatus() != null)
                {
                    // Statuses other than the three handled here show no message; the progress
                    // dialog is still dismissed below.
                    switch (consentResponse.getStatus())
                    {
                        case "UNKNOWN_SERVER_RESPONSE":
                        {
                            showGeneralInfo("Please try again");
                            break;
                        }

                        case "success":
                        {
                            showSuccessSnack("Thank you for your feedback");
                            // Both answers are reset to empty, so a later checkbox change cannot
                            // reopen the confirmation until both pairs hold an answer again.
                            clearConsents();
                            break;
                        }
                        case "NO_INTERNET":
                        {
                            executeOfflineDialogFragment();
                            break;
                        }

                    }
                }
                // Runs for every emitted value, including a null response, so the spinner closes
                // whatever the outcome.
                sendConsentProgressDialog.dismiss();
            }
        });
    }

    private void runSendConsentProgressDialog()
    {
        if(sendConsentProgressDialog != null)
        {
            sendConsentProgressDialog.dismiss();
            sendConsentProgressDialog = null;
        }
        sendConsentProgressDialog = new MProgressDialogFragment();
        // The request starts from onShow rather than right after show(), so the spinner is on
        // screen before the network call begins, and sendConsent can dismiss it when the response
        // arrives.
        sendConsentProgressDialog.setOnProgressDialogFragment(new IDialogFragmentListener.IMProgressDialogFragment()
        {
            @Override
            public void onShow(DialogInterface dialog)
            {
                sendConsent();
            }

            @Override
            public void onDismiss(DialogInterface dialog) {}
        });

        sendConsentProgressDialog.show(getFragmentManager(),"MProgressDialogFragment");
    }

    private boolean isValid()
    {
        // Only a null answer fails these checks; an empty string passes.
        if(preConsentRequest.getPhoto() == null)
        {
            showError("Please select photo field");
            return false;
        }

        if(preConsentRequest.getParticipate() == null)
        {
            showError("Please select participation field");
            return false;
        }

        return true;
    }

    private void showSuccessSnack(String message)
    {
        final Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);

        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));

        // The action returns to the previous screen through the host activity's back handling.
        snackbar.setAction("GO BACK", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                snackbar.dismiss();
                getActivity().onBackPressed();
            }
        });

        snackbar.show();
    }
    private void showGeneralInfo(String message)
    {
        final Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);

        snackbar.show();
    }
    private void showError(String message)
    {
        final Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);

        snackbar.show();
    }

    private void clearConsents()
    {
        preConsentRequest.setPhoto("");
        preConsentRequest.setParticipate("");
    }

    @Override
    public void onUndoPressed()
    {
    }

    @Override
    public void onConfirmPressed()
    {
        if(getActivity() == null) return;


        Intent intent = getActivity().getIntent(); //have to use it for next intent expects photo yes or no
        if(intent == null) return;

        // The host's own intent is reused with a new target class, so its existing extras reach
        // the survey screen along with PHOTO.
        intent.setClass(getActivity(), PreProgramSurveyActivity.class);

        // Answering "yes" to participate skips the server call entirely and goes to the survey
        // with PHOTO set to the photo answer. Only "no" sends the consent.
        if(preConsentRequest.getParticipate().equals("yes"))
        {
            intent.putExtra("PHOTO",preConsentRequest.getPhoto());
            clearConsents();
            navigateScreen(intent);
        }
        else
        {
            if(isValid())
            {
                runSendConsentProgressDialog();
            }
        }

    }

    private void navigateScreen(Intent intent)
    {
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.android_slide_in_left, R.anim.android_slide_out_right);
    }

    private void initDatabase() {
        // Built lazily on the first offline save and kept for later saves.
        if(databaseHelper == null){
            databaseHelper = MDatabaseHelper.builder(getContext());
        }
    }

    private void executeOfflineDialogFragment() {
        if(getFragmentManager() == null) return;

        if(offlineDialogFragment == null) {
            offlineDialogFragment = new BottomSheetOfflineDialogFragment();
            offlineDialogFragment.setOnOfflineClickListener(this);
        }

        // Because the same instance is reused, a bottom sheet still on screen is dismissed before
        // it is shown again.
        if(offlineDialogFragment.isVisible()) {
            offlineDialogFragment.dismiss();
        }

        offlineDialogFragment.show(getFragmentManager(),"BottomSheetOfflineDialogFragment");
    }

    private void saveOfflineDataToRoom() {

        // Nothing is saved when no program title was read or the program id equals -1.
        if( program_title == null || program_id == -1) return;

        ConsentProgramPreEntity entity = new ConsentProgramPreEntity();
        entity.setPid(program_id);
        entity.setProgram_title(program_title);
        // The whole request, including program fields and both answers, is stored as JSON, so the
        // row holds the exact request body.
        entity.setRequestBody(new Gson().toJson(preConsentRequest));

        // The returned row id is stored on the task row below, linking it to this consent row.
        long rid = databaseHelper.getConsentPreProgram().insert(entity);

        // Add for offline data view also
        OfflineTaskEntity offlineTaskEntity = new OfflineTaskEntity();
        // The task row copies the body, type and program details from the consent entity so it can
        // be listed on its own.
        offlineTaskEntity.setRequestBody(entity.getRequestBody());
        offlineTaskEntity.setType(entity.getType());
        offlineTaskEntity.setRid(rid);
        offlineTaskEntity.setProgram_id(entity.getPid());
        offlineTaskEntity.setProgram_title(entity.getProgram_title());
        offlineTaskEntity.setTid(6);
        offlineTaskEntity.setStatus("Pending");
        databaseHelper.getOfflineTaskHelper().insert(offlineTaskEntity);

        Toast.makeText(getContext(),"Successfully saved",Toast.LENGTH_LONG).show();
    }

    @Override
    public void onOfflineClicked() {
        // The helper must exist before saveOfflineDataToRoom dereferences it, so this order is
        // required.
        initDatabase();
        saveOfflineDataToRoom();
    }

}
