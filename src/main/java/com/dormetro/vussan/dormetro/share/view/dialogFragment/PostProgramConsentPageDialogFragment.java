/*
 * Runs the post-program consent step as a Fragment inside PostProgramConsentActivity. onCreateView
 * copies program id, title, notification id and mode from the host into postConsentRequest, then
 * wires the four checkboxes. Each check stores a yes/no answer there, and once both answers are
 * set an MSnackbar shows. Confirm either starts PostProgramSurveyActivity or shows a progress
 * dialog whose onShow sends the request through ScheduleViewModel. A NO_INTERNET reply opens an
 * offline bottom sheet, and its click saves the request to Room as a pending offline task.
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
import com.dormetro.vussan.dormetro.databinding.PostProgramConsentPageBinding;
import com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.activity.PostProgramConsentActivity;
import com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.activity.PostProgramSurveyActivity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ConsentProgramPostEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.OfflineTaskEntity;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MRequest;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;
import com.dormetro.vussan.dormetro.share.view.helper.MDatabaseHelper;
import com.dormetro.vussan.dormetro.share.viewmodel.ScheduleViewModel;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

/**
 * The post-program consent page inside PostProgramConsentActivity: the same two yes/no questions
 * (participate, photo) as the pre-program page. Once both are answered a confirm bar shows;
 * confirming a "yes" goes on to the post-program survey with the photo answer, a "no" is sent to
 * the server, or saved as an offline task when there is no connection.
 */
public class PostProgramConsentPageDialogFragment extends Fragment implements IBottomSheetListener.SnackbarListener, CompoundButton.OnCheckedChangeListener, IBottomSheetListener.IBottomSheetOfflineClickListener
{
    /**
     * Data binding for post_program_consent_page; the four checkboxes are reached through it.
     */
    private PostProgramConsentPageBinding binder;
    /**
     * The bar currently shown, if any. Each time showConfirmation passes its check, it is replaced
     * by a new one.
     */
    private MSnackbar mSnackbar;
    private ScheduleViewModel scheduleViewModel;
    /**
     * Created anew for each send. sendConsent's callback dismisses it, so it must exist before the
     * request runs.
     */
    private MProgressDialogFragment sendConsentProgressDialog;
    /**
     * Carries the program data and both answers. participate and photo each hold "yes", "no" or ""
     * for unanswered. The same object is saved as JSON for offline sending.
     */
    private MRequest.PostConsentRequest postConsentRequest = new MRequest().new PostConsentRequest();
    /**
     * Null until the first offline save; onOfflineClicked builds it.
     */
    private MDatabaseHelper databaseHelper;
    //offline values
    private String program_title;
    private int notification_id,program_id;
    /**
     * Stays "normal" when there is no host activity to read the mode from.
     */
    private String mode = "normal";
    /**
     * Created once and shown again on each later NO_INTERNET reply.
     */
    private BottomSheetOfflineDialogFragment offlineDialogFragment;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        binder = DataBindingUtil.inflate(inflater,R.layout.post_program_consent_page,container,false);
        // initIntents runs first, so the request holds the program data before any answer can be
        // given.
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
        // Scoped to this fragment, so the view model lives as long as the fragment does.
        scheduleViewModel = ViewModelProviders.of(this).get(ScheduleViewModel.class);
    }

    private void initIntents()
    {
        // With no host activity, the request keeps no program data and mode stays "normal".
        if(getActivity() == null) return;

        // The host must be PostProgramConsentActivity; any other activity makes these casts throw
        // ClassCastException.
        notification_id = ((PostProgramConsentActivity) getActivity()).getNotificationId();
        program_id = ((PostProgramConsentActivity) getActivity()).getProgramId();
        program_title = ((PostProgramConsentActivity) getActivity()).getProgramTitle();
        mode = ((PostProgramConsentActivity) getActivity()).getMode();
        postConsentRequest.setProgram(program_id, program_title, notification_id, mode);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        switch (buttonView.getId())
        {
            case R.id.consent_page_q1_cb1:
            {
                // Each question's two boxes act as a radio pair: checking one unchecks its
                // partner, which clears the answer before the new one is stored.
                if(isChecked)
                {
                    binder.consentPageQ1Cb2.setChecked(false);
                    postConsentRequest.setParticipate("yes");
                    showConfirmation();
                }
                else
                {
                    // Unchecking a box by hand clears its answer, so showConfirmation will not
                    // offer the bar until that question is answered again.
                    postConsentRequest.setParticipate("");
                }
                break;
            }
            case R.id.consent_page_q1_cb2:
            {
                if(isChecked)
                {
                    binder.consentPageQ1Cb1.setChecked(false);
                    // Example: with Q1 "yes" and Q2 "no", checking this box first unchecks Q1's
                    // yes box, whose callback sets participate to "". Participate then becomes
                    // "no", and showConfirmation sees both answers and shows a fresh bar.
                    postConsentRequest.setParticipate("no");
                    showConfirmation();
                }
                else
                {
                    postConsentRequest.setParticipate("");
                }
                break;
            }
            case R.id.consent_page_q2_cb1:
            {
                if(isChecked)
                {
                    binder.consentPageQ2Cb2.setChecked(false);
                    postConsentRequest.setPhoto("yes");
                    showConfirmation();
                }
                else
                {
                    postConsentRequest.setPhoto("");
                }
                break;
            }
            case R.id.consent_page_q2_cb2:
            {
                if(isChecked)
                {
                    binder.consentPageQ2Cb1.setChecked(false);
                    postConsentRequest.setPhoto("no");
                    showConfirmation();
                }
                else
                {
                    postConsentRequest.setPhoto("");
                }
                break;
            }
            // Any other view id is ignored.
            default:
                break;
        }
    }

    private void showConfirmation()
    {
        // The prompt appears only when both questions are answered.
        if(!postConsentRequest.getParticipate().isEmpty() && !postConsentRequest.getPhoto().isEmpty())
        {
            // Dismissing the old bar first keeps only one bar on screen when an answer changes
            // after both are set.
            if(mSnackbar != null)
            {
                mSnackbar.dismiss();
                mSnackbar = null;
            }

            mSnackbar = new MSnackbar();
            mSnackbar.setSnackbarListener(this);
            // Shown through the parent fragment manager, the one that holds this fragment.
            mSnackbar.show(getParentFragmentManager(),"MSnackbar");
        }
    }

    private void sendConsent()
    {
        // A new observer is added on each send and stays active until this fragment's view is
        // destroyed.
        scheduleViewModel.makePostProgramConsent(postConsentRequest).observe(getViewLifecycleOwner(), new Observer<MResponse.ConsentResponse>()
        {
            @Override
            public void onChanged(@Nullable MResponse.ConsentResponse consentResponse)
            {
                // A null reply or null status shows no message, but the progress dialog below is
                // still closed.
                if(consentResponse != null && consentResponse.getStatus() != null)
                {
                    switch (consentResponse.getStatus())
                    {
                        case "success":
                        {
                            showSuccessSnack("Thank you for your feedback");
                            break;
                        }
                        // On "NO_INTERNET" the offline bottom sheet is offered, and its click
                        // saves the request locally.
                        case "NO_INTERNET":
                        {
                            executeOfflineDialogFragment();
                            break;
                        }
                        // Any other status asks the user to try again.
                        default:
                        {
                            Snackbar.make(getActivity().findViewById(android.R.id.content), "Please try again", Snackbar.LENGTH_LONG).show();
                            break;
                        }
                    }
                }
                // Dismissed after every reply, so the dialog does not stay up after the callback.
                sendConsentProgressDialog.dismiss();
            }
        });
    }

    private void runSendConsentProgressDialog()
    {
        sendConsentProgressDialog = new MProgressDialogFragment();
        // The request starts once the progress dialog shows, so the callback has a dialog to close.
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

        sendConsentProgressDialog.show(getParentFragmentManager(),"MProgressDialogFragment");
    }

    private void showSuccessSnack(String message)
    {
        // Attached to the activity's content view, so it shows over the whole screen.
        final Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);

        snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));

        snackbar.setAction("GO BACK", new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                snackbar.dismiss();
                // GO BACK leaves the page the same way the system back button does.
                getActivity().onBackPressed();
            }
        });

        snackbar.show();
    }

    /**
     * Undo keeps both answers and checkboxes as they are. The bar has already closed itself, and
     * changing either answer shows it again.
     */
    @Override
    public void onUndoPressed()
    {
    }

    @Override
    public void onConfirmPressed()
    {
        // The confirm callback can arrive after the fragment has left its activity; in that case
        // nothing happens.
        if(getActivity() == null) return;

        // A "yes" goes on to the survey with the photo answer; a "no" is sent.
        if(postConsentRequest.getParticipate().equals("yes"))
        {
            // The activity's own intent is retargeted, so the extras it was started with travel on
            // to the survey together with PHOTO.
            Intent intent = getActivity().getIntent();
            intent.setClass(getActivity(), PostProgramSurveyActivity.class);
            intent.putExtra("PHOTO", postConsentRequest.getPhoto());
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.android_slide_in_left, R.anim.android_slide_out_right);
        }
        else
        {
            // Any answer other than "yes" is sent to the server.
            runSendConsentProgressDialog();
        }
    }

    private void executeOfflineDialogFragment()
    {
        // Built and given its listener only once; later calls reuse it.
        if(offlineDialogFragment == null)
        {
            offlineDialogFragment = new BottomSheetOfflineDialogFragment();
            offlineDialogFragment.setOnOfflineClickListener(this);
        }
        offlineDialogFragment.show(getParentFragmentManager(),"BottomSheetOfflineDialogFragment");
    }

    private void saveOfflineDataToRoom()
    {
        // The consent row keeps the program id, title and the request as JSON, so it can be sent
        // later exactly as it would have been sent now.
        ConsentProgramPostEntity entity = new ConsentProgramPostEntity();
        entity.setPid(program_id);
        entity.setProgram_title(program_title);
        entity.setRequestBody(new Gson().toJson(postConsentRequest));

        // The value insert returns is kept as the task's rid, which ties the task to this row.
        long rid = databaseHelper.getConsentPostProgram().insert(entity);

        OfflineTaskEntity offlineTaskEntity = new OfflineTaskEntity();
        offlineTaskEntity.setRequestBody(entity.getRequestBody());
        offlineTaskEntity.setType(entity.getType());
        offlineTaskEntity.setRid(rid);
        offlineTaskEntity.setProgram_id(entity.getPid());
        offlineTaskEntity.setProgram_title(entity.getProgram_title());
        // tid 5: a post-program consent, sent later by PostProgramConsentWorker.
        offlineTaskEntity.setTid(5);
        offlineTaskEntity.setStatus("Pending");
        databaseHelper.getOfflineTaskHelper().insert(offlineTaskEntity);

        // The toast reports only the local save; nothing is sent here.
        Toast.makeText(getContext(),"Successfully saved",Toast.LENGTH_LONG).show();
    }

    @Override
    public void onOfflineClicked()
    {
        // The helper is built on the first offline click, before the save that needs it.
        if(databaseHelper == null)
        {
            databaseHelper = MDatabaseHelper.builder(getContext());
        }
        saveOfflineDataToRoom();
    }

}
