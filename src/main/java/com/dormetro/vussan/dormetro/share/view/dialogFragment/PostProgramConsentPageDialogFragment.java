package com.dormetro.vussan.dormetro.share.view.dialogFragment;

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
import androidx.lifecycle.ViewModelProviders;

import com.dormetro.vussan.dormetro.Interfaces.IBottomSheetListener;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.databinding.PostProgramConsentPageBinding;
import com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.activity.PostProgramConsentActivity;
import com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.activity.PostProgramSurveyActivity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ConsentProgramPostEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.OfflineTaskEntity;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MRequest;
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
public class PostProgramConsentPageDialogFragment extends Fragment implements IBottomSheetListener.SnackbarListener,
        CompoundButton.OnCheckedChangeListener, IBottomSheetListener.IBottomSheetOfflineClickListener {

    private PostProgramConsentPageBinding binder;
    private final MRequest.PostConsentRequest postConsentRequest = new MRequest().new PostConsentRequest();
    private PostProgramConsentActivity host;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binder = DataBindingUtil.inflate(inflater, R.layout.post_program_consent_page, container, false);
        host = (PostProgramConsentActivity) getActivity();
        postConsentRequest.setProgram(host.getProgramId(), host.getProgramTitle(), host.getNotificationId(), host.getMode());
        for (CompoundButton box : new CompoundButton[]{binder.consentPageQ1Cb1, binder.consentPageQ1Cb2,
                binder.consentPageQ2Cb1, binder.consentPageQ2Cb2}) {
            box.setOnCheckedChangeListener(this);
        }
        return binder.getRoot();
    }

    /**
     * Each question's two boxes act as a radio pair: checking one unchecks its partner (which
     * clears the answer) before the new answer is stored.
     */
    @Override
    public void onCheckedChanged(CompoundButton box, boolean isChecked) {
        boolean participate = box == binder.consentPageQ1Cb1 || box == binder.consentPageQ1Cb2;
        boolean yes = box == binder.consentPageQ1Cb1 || box == binder.consentPageQ2Cb1;
        if (isChecked) {
            CompoundButton partner = participate ? (yes ? binder.consentPageQ1Cb2 : binder.consentPageQ1Cb1)
                    : (yes ? binder.consentPageQ2Cb2 : binder.consentPageQ2Cb1);
            partner.setChecked(false);
        }
        String answer = isChecked ? (yes ? "yes" : "no") : "";
        if (participate) {
            postConsentRequest.setParticipate(answer);
        } else {
            postConsentRequest.setPhoto(answer);
        }
        if (isChecked && !postConsentRequest.getParticipate().isEmpty() && !postConsentRequest.getPhoto().isEmpty()) {
            MSnackbar snackbar = new MSnackbar();
            snackbar.setSnackbarListener(this);
            snackbar.show(getParentFragmentManager(), "MSnackbar");
        }
    }

    @Override
    public void onUndoPressed() {
    }

    @Override
    public void onConfirmPressed() {
        if (postConsentRequest.getParticipate().equals("yes")) {
            Intent intent = host.getIntent();
            intent.setClass(host, PostProgramSurveyActivity.class);
            intent.putExtra("PHOTO", postConsentRequest.getPhoto());
            startActivity(intent);
            host.overridePendingTransition(R.anim.android_slide_in_left, R.anim.android_slide_out_right);
            return;
        }
        MProgressDialogFragment progress = new MProgressDialogFragment();
        progress.show(getParentFragmentManager(), "MProgressDialogFragment");
        ViewModelProviders.of(this).get(ScheduleViewModel.class).makePostProgramConsent(postConsentRequest)
                .observe(getViewLifecycleOwner(), response -> {
                    progress.dismiss();
                    switch (response.getStatus()) {
                        case "success":
                            Snackbar snackbar = Snackbar.make(host.findViewById(android.R.id.content), "Thank you for your feedback", Snackbar.LENGTH_LONG);
                            snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
                            snackbar.setAction("GO BACK", v -> host.onBackPressed());
                            snackbar.show();
                            break;
                        case "NO_INTERNET":
                            BottomSheetOfflineDialogFragment offline = new BottomSheetOfflineDialogFragment();
                            offline.setOnOfflineClickListener(this);
                            offline.show(getParentFragmentManager(), "BottomSheetOfflineDialogFragment");
                            break;
                        default:
                            Snackbar.make(host.findViewById(android.R.id.content), "Please try again", Snackbar.LENGTH_LONG).show();
                    }
                });
    }

    /** Saves the consent and its offline task (tid 5, sent later by PostProgramConsentWorker). */
    @Override
    public void onOfflineClicked() {
        MDatabaseHelper databaseHelper = MDatabaseHelper.builder(getContext());
        ConsentProgramPostEntity entity = new ConsentProgramPostEntity();
        entity.setPid(host.getProgramId());
        entity.setProgram_title(host.getProgramTitle());
        entity.setRequestBody(new Gson().toJson(postConsentRequest));
        OfflineTaskEntity task = new OfflineTaskEntity();
        task.setRid(databaseHelper.getConsentPostProgram().insert(entity));
        task.setRequestBody(entity.getRequestBody());
        task.setType(entity.getType());
        task.setProgram_id(entity.getPid());
        task.setProgram_title(entity.getProgram_title());
        task.setTid(5);
        task.setStatus("Pending");
        databaseHelper.getOfflineTaskHelper().insert(task);
        Toast.makeText(getContext(), "Successfully saved", Toast.LENGTH_LONG).show();
    }
}
