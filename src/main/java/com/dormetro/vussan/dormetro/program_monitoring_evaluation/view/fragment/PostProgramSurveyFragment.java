/*
 * Runs a paged post-program survey: questions load from a JSON asset and are split into five pages
 * by id. A horizontal outer RecyclerView shows one page at a time and refuses swipes, so only the
 * next and previous buttons move it, through scrollToPosition and the static
 * currentQuestionPosition. Each page holds an inner vertical RecyclerView whose view holders write
 * answers straight into the shared PrePostSurveyModel objects in sections. Sending turns those
 * models into a key map and submits it through ScheduleViewModel under a spinner. A NO_INTERNET
 * reply opens a bottom sheet, and its click saves the request to Room as a pending offline task.
 */
package com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormetro.vussan.dormetro.Interfaces.IBottomSheetListener;
import com.dormetro.vussan.dormetro.Interfaces.IFragmentListener;
import com.dormetro.vussan.dormetro.R;
import com.dormetro.vussan.dormetro.about_dormetro.model.PrePostSurveyModel;
import com.dormetro.vussan.dormetro.program_monitoring_evaluation.view.activity.PostProgramSurveyActivity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.OfflineTaskEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.PostProgramSurveyEntity;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;
import com.dormetro.vussan.dormetro.share.model.CONSTANTS;
import com.dormetro.vussan.dormetro.share.view.Logger.MLog;
import com.dormetro.vussan.dormetro.share.view.dialogFragment.BottomSheetOfflineDialogFragment;
import com.dormetro.vussan.dormetro.share.view.dialogs.SnackBarMessage;
import com.dormetro.vussan.dormetro.share.view.helper.MDatabaseHelper;
import com.dormetro.vussan.dormetro.share.view.provider.MSharePreference;
import com.dormetro.vussan.dormetro.share.viewmodel.ScheduleViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Position of the visible page in the outer pager, 0 to sections.size() - 1. It is static, so it
 * is shared by every instance and outlives the view; each new view starts it again at 0.
 */
public class PostProgramSurveyFragment extends Fragment implements View.OnClickListener,
        IFragmentListener.OnPostProgramNextSectionListener, IBottomSheetListener.IBottomSheetOfflineClickListener {
    /*In RecyclerView this variable is used to use that when needed it will shown to the particular position*/
    public static int currentQuestionPosition;
    /**
     * Outer list with one item per page; its ParentLayoutManager blocks user scrolling, so only
     * scrollToPosition calls change the visible page.
     */
    private RecyclerView primaryRecyclerview;
    /**
     * The five pages built by createSections. The models inside are the only store of answers:
     * view holders mutate them, validateSections reads them, and generatePostKeysUrl serialises
     * them.
     */
    private List<List<PrePostSurveyModel>> sections;
    /**
     * Timeout that closes the spinner if no response arrives. runDialogSpinner posts it after
     * CONSTANTS.Schedule._15seconds and cancelNow removes it, so a late response does not leave
     * the dialog up.
     */
    private Runnable spinnerRunnable = new Runnable() {
        @Override
        public void run() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    };
    /**
     * Bound to the main looper in onCreateView; runDialogSpinner and cancelNow need it to be set
     * first.
     */
    private Handler spinnerHandler;
    /**
     * Created lazily by the first runDialogSpinner call and reused for every later send.
     */
    private Dialog dialog;
    private FloatingActionButton nextFab, prevFab;
    private ScheduleViewModel scheduleViewModel;
    private String programTitle;
    private String programId;
    private RelativeLayout fabRl;
    private String postSurveyUrl;
    /**
     * Rebuilt from scratch on each generatePostKeysUrl call; it is both the request body and, as
     * JSON, the stored offline body.
     */
    private Map<String, String> postSurveyMap;
    /**
     * Filled lazily by initDatabase; the offline save and the GO HOME action both call
     * initDatabase before using it.
     */
    private MDatabaseHelper databaseHelper;
    /**
     * The last offline sheet shown, kept so it can be dismissed before a new one opens.
     */
    private BottomSheetOfflineDialogFragment offlineDialogFragment;
    private TextView surveyPageNumber;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view itself.
        View view = inflater.inflate(R.layout.post_program_survey_parent_rv, container, false);
        // The ViewModel is scoped to this fragment, so it survives configuration changes only
        // while the fragment does.
        scheduleViewModel = ViewModelProviders.of(this).get(ScheduleViewModel.class);
        // Changes the soft input mode of the whole host window: the keyboard covers the pages
        // instead of resizing or panning the window, which keeps the fixed-position buttons and
        // the outer list still.
        getActivity()
                .getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        nextFab = view.findViewById(R.id.activity_post_program_surevey_fab_next);
        prevFab = view.findViewById(R.id.activity_post_program_surevey_fab_prev);
        surveyPageNumber = view.findViewById(R.id.activity_post_program_survey_page_number);
        // The survey opens on page 0, which has no previous page.
        prevFab.hide();

        nextFab.setOnClickListener(this);
        prevFab.setOnClickListener(this);
        // Must run before the adapter is set, since the adapter's getItemCount and bind read
        // sections.
        sections = createSections();
        // The field is static and shared by every instance, so each new view resets it to the
        // first page.
        currentQuestionPosition = 0;
        primaryRecyclerview = view.findViewById(R.id.parentrv);
        // The manager's overridden setOrientation forces a horizontal row of full pages.
        primaryRecyclerview.setLayoutManager(new ParentLayoutManager(getActivity()));
        primaryRecyclerview.setAdapter(new PostProgramSurveyPrimaryAdapter());

        fabRl = view.findViewById(R.id.post_program_survey_fragment_fl);
        // The handler is what lets the spinner timeout run on the UI thread.
        spinnerHandler = new Handler(Looper.getMainLooper());
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener, so the view id picks the direction.
        switch (v.getId()) {
            case R.id.activity_post_program_surevey_fab_next:
                // On the first page the arrow icon is set again, restoring it if the done icon was
                // left from an earlier pass.
                if (currentQuestionPosition == 0) {
                    nextFab.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.round_keyboard_arrow_right_white_36));
                }
                // With five pages, sections.size() - 1 is 4, so only positions 0 to 3 can advance.
                // On the last page the counter is reset to 0 without scrolling.
                if (currentQuestionPosition >= 0 && currentQuestionPosition < sections.size() - 1) {
                    // A page with any unanswered item blocks the move; the position and buttons
                    // stay as they are.
                    if (validateSections(currentQuestionPosition)) {
                        ++currentQuestionPosition;
                        if (currentQuestionPosition == 0) {
                            prevFab.hide();
                        } else {
                            prevFab.show();
                        }
                        // Moving onto page 3 shows the done icon, since the next press leads to
                        // the final page.
                        if (currentQuestionPosition == 3) {
                            nextFab.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.round_done_white_48));
                        } else {
                            nextFab.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.round_keyboard_arrow_right_white_36));

                        }
                        // The parent layout manager disallows user scrolling, but scrollToPosition
                        // still lays the outer list out at the new page.
                        primaryRecyclerview.getLayoutManager().scrollToPosition(currentQuestionPosition);
                        // The label counts only the four question pages. From page 0 a valid press
                        // gives position 1 and the text "2/4"; from page 3 the position becomes 4
                        // and the label keeps "4/4".
                        if (currentQuestionPosition < 4) {
                            surveyPageNumber.setText((currentQuestionPosition + 1) + "/" + (sections.size() - 1));
                        }
                    } else {
                        // The text is the same for every kind of missing answer.
                        Toast.makeText(getContext(), "Please select all the fields", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    currentQuestionPosition = 0;

                }
                break;

            case R.id.activity_post_program_surevey_fab_prev:
                // The same bounds as the next button; the previous button is only shown from page
                // 1 upward.
                if (currentQuestionPosition >= 0 && currentQuestionPosition < sections.size() - 1) {
                    --currentQuestionPosition;
                    // The label is set before scrolling. From page 2 the position drops to 1 and
                    // the text reads "2/4".
                    surveyPageNumber.setText((currentQuestionPosition + 1) + "/" + (sections.size() - 1));

                    // Returning to page 0 hides the button again, because there is nothing before
                    // it.
                    if (currentQuestionPosition == 0) {
                        prevFab.hide();
                    } else {
                        prevFab.show();
                    }
                    primaryRecyclerview.getLayoutManager().scrollToPosition(currentQuestionPosition);
                } else {
                    currentQuestionPosition = 0;

                }
                break;
        }
    }

    /**
     * Reads the whole asset into one buffer sized by available() and parses it with Gson. It
     * returns null when opening or reading throws IOException.
     */
    private List<PrePostSurveyModel> getQuestionFromAssetsAsObject() {
        String json = null;
        try {
            InputStream is = getActivity().getAssets().open("post_program_survey_questions.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // The bytes are decoded as UTF-8 before parsing.
            json = new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // The anonymous TypeToken subclass keeps the generic List<PrePostSurveyModel> type, which
        // Gson needs to build the model objects.
        Type listType = new TypeToken<List<PrePostSurveyModel>>() {
        }.getType();
        return new Gson().fromJson(json, listType);

    }

    /**
     * Groups questions by id range: 1-16, 17-24, 25-35 and 36-51 fill the first four pages, and
     * only id 53 goes to the fifth. Any other id, 52 included, lands on no page. The ranges are
     * disjoint, so a model joins at most one page, and JSON order is kept within each page. For
     * example, a model with id 20 goes to the second page.
     */
    private List<List<PrePostSurveyModel>> createSections() {
        List<PrePostSurveyModel> firstSection = new ArrayList<>();
        List<PrePostSurveyModel> secondSection = new ArrayList<>();
        List<PrePostSurveyModel> thirdSection = new ArrayList<>();
        List<PrePostSurveyModel> fourthSection = new ArrayList<>();
        List<PrePostSurveyModel> fifthSection = new ArrayList<>();

        List<List<PrePostSurveyModel>> sections = new ArrayList<>();
        List<PrePostSurveyModel> prePostSurveyModelList = getQuestionFromAssetsAsObject();


        for (PrePostSurveyModel m : prePostSurveyModelList) {

            if (m.getId() >= 1 && m.getId() <= 16) {
                firstSection.add(m);
            }
            if (m.getId() >= 17 && m.getId() <= 24) {
                secondSection.add(m);
            }
            if (m.getId() >= 25 && m.getId() <= 35) {
                thirdSection.add(m);
            }
            if (m.getId() >= 36 && m.getId() <= 51) {
                fourthSection.add(m);
            }
            if (m.getId() == 53) {
                fifthSection.add(m);
            }

        }
        // The order these are added sets the page indexes used by currentQuestionPosition and the
        // outer adapter.
        sections.add(firstSection);
        sections.add(secondSection);
        sections.add(thirdSection);
        sections.add(fourthSection);
        sections.add(fifthSection);
        return sections;
    }

    private boolean isValidInteger(int value) {
        String textValue = String.valueOf(value);
        String regularExpression = "-?\\d+";
        if (textValue.matches(regularExpression))
            return true;
        else
            return false;
    }

    private boolean isValidString(String value) {
        Pattern pattern = Pattern.compile("^[A-Za-z, ]++$");
        return value != null && pattern.matcher(value).matches();


    }


    /**
     * A page counts as complete when no item on it has a null or empty value. An empty page
     * passes. A checkbox item's value is its checked options.
     */
    private boolean validateSections(int index) {
        for (PrePostSurveyModel m : sections.get(index)) {
            // Values of other types pass once set: an input answered with 5 holds the Integer 5,
            // which is not equal to "", so the item counts as answered.
            if (m.getValue() == null || m.getValue().equals("")) {
                return false;
            }
        }
        return true;

    }

    /**
     * Walks every page in order and turns each answered model into a key and value, for both a
     * query string and postSurveyMap. The result is stored in postSurveyUrl, but
     * sendPostSurveyData sends only postSurveyMap.
     */
    private void generatePostKeysUrl(List<List<PrePostSurveyModel>> sections) {
        // The token comes from shared preferences at call time.
        String url = "http://203.0.113.25:8000/api/auth/user/postsurvey/submit?token=" + MSharePreference.getToken(getContext());
        // A fresh map per call, so a retry sends the current answers.
        postSurveyMap = new HashMap<>();
        for (int m = 0; m < sections.size(); m++) {
            for (int s = 0; s < sections.get(m).size(); s++) {
                PrePostSurveyModel model = sections.get(m).get(s);
                // These six ids are left out of both the URL and the map.
                if (model.getId() == 52 || model.getId() == 53 || model.getId() == 1 || model.getId() == 17 || model.getId() == 25 || model.getId() == 36) {
                    continue;
                }
                // A model with key k and value 3 appends "&k=3"; the value is appended as its
                // string form.
                url += "&" + model.getKey() + "=" + model.getValue();
                // String.valueOf turns a null value into the text "null", so an unanswered item
                // would still send a key.
                postSurveyMap.put(model.getKey(), String.valueOf(model.getValue()));
            }
        }

        // The program fields come from the host activity, which must be a
        // PostProgramSurveyActivity or the casts fail. When the fragment is detached these keys
        // are absent, and programId keeps its earlier value.
        if (getActivity() != null) {
            programTitle = ((PostProgramSurveyActivity) getActivity()).getProgramTitle();
            programId = ((PostProgramSurveyActivity) getActivity()).getProgramId();
            String nId = ((PostProgramSurveyActivity) getActivity()).getNotificationId();
            String photo = ((PostProgramSurveyActivity) getActivity()).getPhoto();
            String mode = ((PostProgramSurveyActivity) getActivity()).getMode();
            // participate is always sent as "yes".
            url += "&program_title=" + programTitle + "&program_id=" + programId + "&participate=" + "yes";
            postSurveyMap.put("program_id", programId);
            postSurveyMap.put("program_title", programTitle);
            postSurveyMap.put("notification_id", nId);
            postSurveyMap.put("participate", "yes");
            postSurveyMap.put("photo", photo);
            postSurveyMap.put("mode", mode);
        }
        postSurveyUrl = url;
        // trim only strips whitespace at the ends of the built string.
        postSurveyUrl = postSurveyUrl.trim();
    }


    /**
     * The order is map first, then spinner, then request, so the map is complete before the call
     * and the spinner covers the whole wait.
     */
    private void sendPostSurveyData() {
        generatePostKeysUrl(sections);

        runDialogSpinner();

        // Logs the exact JSON body that is sent and that an offline save would store.
        MLog.offlineNotification("sendPostSurveyData json " + new Gson().toJson(postSurveyMap));
        // The fragment is the lifecycle owner, so the observer stops once the fragment is
        // destroyed.
        scheduleViewModel.makePostSurvey(postSurveyMap).observe(this, new Observer<MResponse.PrePostSurveyResponse>() {
            @Override
            public void onChanged(@Nullable MResponse.PrePostSurveyResponse response) {
                // Runs on every emission, even a null one, so the spinner always closes when a
                // result arrives.
                cancelNow();
                // A null response or a detached fragment ends the handling here; getActivity is
                // needed by each branch below.
                if (response != null && getActivity() != null) {
                    switch (response.getStatus()) {
                        // The sheet's click comes back to onOfflineClicked, which saves the
                        // request locally.
                        case "NO_INTERNET":
                            // when there is no internet
                            executeOfflineDialogFragment();
                            break;

                        // The success snackbar offers GO HOME, which first removes the
                        // notification this survey came from.
                        case "success":
                            // if the success
                            Snackbar sn = SnackBarMessage.getInstance(getActivity().findViewById(android.R.id.content));
                            sn.setActionTextColor(getResources().getColor(R.color.colorPrimary));
                            sn.setAction("GO HOME", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String nId = ((PostProgramSurveyActivity) getActivity()).getNotificationId();
                                    initDatabase();
                                    if (nId != null) {
                                        // The notification id is stored as text; parseInt throws
                                        // NumberFormatException if it is not a whole number.
                                        int id = Integer.parseInt(nId);
                                        databaseHelper.getLocalOfflineNotification().deleteNotificationById(id);
                                    }
                                    // Back press leaves the survey through the activity's normal
                                    // back handling.
                                    getActivity().onBackPressed();
                                }
                            });
                            sn.setText("Successfully sent");
                            sn.show();
                            break;

                        // Any other status is ignored, and the spinner is already closed.
                        case "UNKNOWN_SERVER_RESPONSE":
                            retrySnack("Please try again");
                            break;
                    }
                }

            }
        });


    }

    /**
     * The snackbar stays until acted on. RETRY calls sendPostSurveyData again, which rebuilds the
     * map, reopens the spinner and resubmits.
     */
    private void retrySnack(String msg) {
        final Snackbar snack = Snackbar.make(getActivity().findViewById(android.R.id.content), msg, Snackbar.LENGTH_INDEFINITE);
        snack.setActionTextColor(getResources().getColor(R.color.redcolor));
        snack.setAction("RETRY", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendPostSurveyData();
                snack.dismiss();
            }
        });
        snack.show();
    }

    /**
     * Removes any pending timeout before posting a new one, so each send gets a full delay from
     * its own start.
     */
    private void runDialogSpinner() {
        spinnerHandler.removeCallbacks(spinnerRunnable);
        spinnerHandler.postDelayed(spinnerRunnable, CONSTANTS.Schedule._15seconds);
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.SpinnerThemeDialog);
            dialog.setContentView(R.layout.spinner_dialog_view);
            // Not cancelable, so back presses cannot close it; only cancelNow or the timeout does.
            dialog.setCancelable(false);
            dialog.show();
        } else {
            // Reusing the dialog avoids stacking several spinners across retries.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Removes the timeout along with the dialog so a stale runnable cannot fire later.
     */
    private void cancelNow() {
        spinnerHandler.removeCallbacks(spinnerRunnable);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void initDatabase() {
        // Built once per fragment instance and reused.
        if (databaseHelper == null) {
            databaseHelper = MDatabaseHelper.builder(getContext());
        }
    }

    private void executeOfflineDialogFragment() {
        // Returns without showing anything when the fragment is not attached to a fragment
        // manager.
        if (getFragmentManager() == null) {
            return;
        }
        // Dismissing the previous sheet keeps at most one offline sheet on screen.
        if (offlineDialogFragment != null) {
            offlineDialogFragment.dismiss();
        }
        offlineDialogFragment = new BottomSheetOfflineDialogFragment();
        // This fragment is the listener, so the sheet's action lands in onOfflineClicked.
        offlineDialogFragment.setOnOfflineClickListener(this);
        offlineDialogFragment.show(getFragmentManager(), "BottomSheetOfflineDialogFragment");
    }

    /**
     * Stores the request twice: as a survey row, then as a pending offline task pointing to that
     * row through its row id. It depends on postSurveyMap, programTitle and programId set by
     * generatePostKeysUrl. parseInt throws if programId is null or not numeric.
     */
    private void saveOfflineDataToRoom() {
        PostProgramSurveyEntity postProgramSurveyEntity = new PostProgramSurveyEntity();
        postProgramSurveyEntity.setRequestBody(new Gson().toJson(postSurveyMap));
        postProgramSurveyEntity.setProgram_title(this.programTitle);
        postProgramSurveyEntity.setPid(Integer.parseInt(programId));
        // insert returns the new row id, which links the task to this survey row.
        long rowId = databaseHelper.getPostSurveyProgram().insert(postProgramSurveyEntity);
        OfflineTaskEntity entity = new OfflineTaskEntity();
        entity.setRequestBody(postProgramSurveyEntity.getRequestBody());
        // The type is whatever the survey entity carries by itself; it is not set here.
        entity.setType(postProgramSurveyEntity.getType());
        entity.setRid(rowId);
        entity.setProgram_id(postProgramSurveyEntity.getPid());
        entity.setProgram_title(postProgramSurveyEntity.getProgram_title());
        entity.setTid(3);
        // Tasks start as "Pending".
        entity.setStatus("Pending");
        databaseHelper.getOfflineTaskHelper().insert(entity);
        Toast.makeText(getContext(), "Successfully saved", Toast.LENGTH_LONG).show();
    }


    @Override
    public void onOfflineClicked() {
        // databaseHelper must exist before the save, which uses it without a null check.
        initDatabase();
        saveOfflineDataToRoom();
    }

    @Override
    public void onPostProgramNextSection(List<PrePostSurveyModel> section) {

    }


    /**
     * One item per page. Each bind builds a new inner adapter over that page's list, but the list
     * holds the same model objects, so answers survive rebinding.
     */
    public class PostProgramSurveyPrimaryAdapter extends RecyclerView.Adapter<PostProgramSurveyPrimaryAdapter.ViewHolder> {

        @NonNull
        @Override
        public PostProgramSurveyPrimaryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.post_program_survey_fragment, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            holder.adapter = new PostProgramSurveyFragmentMultyAdapter(sections.get(position));
            // Each bind also gets a fresh vertical layout manager, because a RecyclerView takes a
            // new one on every bind.
            holder.recyclerView.setLayoutManager(new CustomLayoutManager(getActivity()));
            holder.recyclerView.setAdapter(holder.adapter);
        }

        @Override
        public int getItemCount() {
            return sections.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private RecyclerView recyclerView;
            private PostProgramSurveyFragmentMultyAdapter adapter;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                recyclerView = itemView.findViewById(R.id.post_program_survey_fragment_recyclerview);
            }
        }

    }

    /**
     * getItemViewType returns these codes and onCreateViewHolder switches on them to pick a
     * layout.
     */
    interface ViewTypes {
        int radioGroup = 0, inputText = 1, checkBox = 2, feedback = 3, editpost = 4, bold_header = 5;
    }

    /**
     * Holds one page and picks a view holder per item from the model's type string. Answers are
     * written back into the page's models through the listeners each holder installs.
     */
    public class PostProgramSurveyFragmentMultyAdapter extends RecyclerView.Adapter {

        private List<PrePostSurveyModel> eachSections;

        public PostProgramSurveyFragmentMultyAdapter(List<PrePostSurveyModel> sections) {
            this.eachSections = sections;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View view;
            RecyclerView.ViewHolder holder;
            switch (viewType) {
                case ViewTypes.inputText:
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.post_program_survey_fragment_input, viewGroup, false);
                    holder = new PostProgramSurveyInputViewHolder(view);
                    break;
                case ViewTypes.radioGroup:
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.post_program_survey_fragment_radiogroup_listview, viewGroup, false);
                    holder = new PostProgramSurveyRadioGroupViewholder(view);
                    break;
                case ViewTypes.checkBox:
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.post_program_survey_fragment_checkboxes_listview, viewGroup, false);
                    holder = new PostProgramSurveyCheckBoxesViewHolder(view);
                    break;
                case ViewTypes.feedback:
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.post_program_survey_fragment_feedback, viewGroup, false);
                    holder = new PostProgramSurveyFeedBackViewHolder(view);
                    break;
                case ViewTypes.editpost:
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.post_program_survey_fragment_edit_post, viewGroup, false);
                    holder = new PostProgramSurveyEditPostViewHolder(view);
                    break;
                case ViewTypes.bold_header:
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pre_post_program_bold_header, viewGroup, false);
                    holder = new PostProgramSurveyBoldHeader(view);
                    break;
                default:
                    holder = null;
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Only four types are bound here; the feedback and editpost holders set up all their
            // behaviour in their constructors.
            switch (eachSections.get(position).getType()) {
                case "inputText":
                    ((PostProgramSurveyInputViewHolder) holder).question.setText(eachSections.get(position).getInputTextModel().getQuestion());
                    ((PostProgramSurveyInputViewHolder) holder).answer.setTag(position);
                    // Restoring text fires the TextWatcher, which writes the same value back, or
                    // null when cleared.
                    if (eachSections.get(position).getValue() != null) {
                        ((PostProgramSurveyInputViewHolder) holder).answer.setText(String.valueOf(eachSections.get(position).getValue()));
                    } else {
                        ((PostProgramSurveyInputViewHolder) holder).answer.setText(null);
                    }
                    break;
                case "radioGroup":
                    ((PostProgramSurveyRadioGroupViewholder) holder).question.setText(eachSections.get(position).getRadioGroupModel().getQuestion());
                    // A new list adapter per bind reads the current checked flags from the model.
                    PostProgramSurveyRadioGroupListView adapter = new PostProgramSurveyRadioGroupListView(getContext(), position);
                    ((PostProgramSurveyRadioGroupViewholder) holder).listView.setAdapter(adapter);
                    break;

                case "checkBox":
                    ((PostProgramSurveyCheckBoxesViewHolder) holder).question.setText(eachSections.get(position).getCheckGroupModel().getQuestion());
                    PostProgramSurveyCheckBoxListView checkBoxListView = new PostProgramSurveyCheckBoxListView(getContext(), position);
                    ((PostProgramSurveyCheckBoxesViewHolder) holder).listView.setAdapter(checkBoxListView);
                    break;
                case "bold_header":
                    ((PostProgramSurveyBoldHeader) holder).header.setText(eachSections.get(position).getKey());
                    break;
            }
        }

        @Override
        public int getItemViewType(int position) {
            switch (eachSections.get(position).getType()) {
                case "inputText":
                    return ViewTypes.inputText;
                case "radioGroup":
                    return ViewTypes.radioGroup;
                case "checkBox":
                    return ViewTypes.checkBox;
                case "feedback":
                    return ViewTypes.feedback;
                case "editpost":
                    return ViewTypes.editpost;
                case "bold_header":
                    return ViewTypes.bold_header;
                default:
                    return position;
            }
        }

        @Override
        public int getItemCount() {
            return eachSections.size();
        }


        /**
         * Holds a numeric answer. The done action, a focus change and each text change all store
         * the text as an Integer, or null when it is empty. Integer.valueOf throws
         * NumberFormatException for text that is not a whole number.
         */
        public class PostProgramSurveyInputViewHolder extends RecyclerView.ViewHolder {

            private EditText answer;
            private TextView question;

            public PostProgramSurveyInputViewHolder(@NonNull View itemView) {
                super(itemView);
                question = itemView.findViewById(R.id.post_program_survey_fragment_input_question_tv);
                answer = itemView.findViewById(R.id.post_program_survey_fragment_input_question_etv);

                answer.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            String value = v.getText().toString();
                            if (!value.equals("")) {
                                // The model to update is found through the tag set in
                                // onBindViewHolder.
                                eachSections.get((int) v.getTag()).setValue(Integer.valueOf(value));
                            } else {
                                eachSections.get((int) v.getTag()).setValue(null);
                            }

                        }
                        // Returning false leaves the default handling of the done action in place.
                        return false;
                    }
                });
                answer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        String value = answer.getText().toString();

                        if (!value.equals("")) {
                            eachSections.get((int) v.getTag()).setValue(Integer.valueOf(value));
                        } else {
                            eachSections.get((int) v.getTag()).setValue(null);

                        }

                    }
                });
                answer.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The position is read at call time, so after rebinding, edits go to the
                        // model the holder now shows. Typing "1" then "12" stores 1, then 12.
                        int pos = (int) answer.getTag();
                        String value = answer.getText().toString();

                        if (!s.toString().equals("")) {
                            eachSections.get(pos).setValue(Integer.valueOf(value));
                        } else if (s.toString().equals("")) {
                            eachSections.get(pos).setValue(null);
                        }

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
            }
        }

        public class PostProgramSurveyRadioGroupViewholder extends RecyclerView.ViewHolder {

            private TextView question;
            private ListView listView;

            public PostProgramSurveyRadioGroupViewholder(@NonNull View itemView) {
                super(itemView);
                question = itemView.findViewById(R.id.post_program_survey_fragment_radiogroup_tv);
                listView = itemView.findViewById(R.id.post_program_survey_fragment_radiogroup_lv);
            }
        }


        /**
         * Rows are plain RadioButtons in a ListView, not a RadioGroup, so this adapter enforces
         * one selection through the model's checked flags. The layout passed to super is never
         * used, because getView inflates its own row layout.
         */
        public class PostProgramSurveyRadioGroupListView extends ArrayAdapter<PrePostSurveyModel.MRadioModel> {

            private PrePostSurveyModel.RadioGroupModel radioGroupModel;
            int whichPostQuestion;

            /**
             * Overwritten on each getView; the click listener works through its view argument, not
             * this field.
             */
            private AppCompatRadioButton radioButton;

            public PostProgramSurveyRadioGroupListView(@NonNull Context context, int positionOfQuestion) {
                super(context, R.layout.post_program_survey_fragment_radiogroup_listview, eachSections.get(positionOfQuestion).getRadioGroupModel().getmRadioModels());
                radioGroupModel = eachSections.get(positionOfQuestion).getRadioGroupModel();
                this.whichPostQuestion = positionOfQuestion;


            }

            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.post_program_survey_fragment_radiogroup_listview_custom, parent, false);

                }
                radioButton = convertView.findViewById(R.id.post_program_survey_fragment_radiogroup_listview_custom_radiobutton);
                // The tag is the option index within this question, used by the click listener.
                radioButton.setTag(position);
                radioButton.setText(radioGroupModel.getmRadioModels().get(position).getDisplay_option());
                // A recycled row may carry an old state, so the checked state always comes from
                // the model.
                if (radioGroupModel.getmRadioModels().get(position).isChecked()) {

                    radioButton.setChecked(true);
                } else {
                    radioButton.setChecked(false);
                }
                radioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // With three options, clicking index 1 leaves the flags as false, true,
                        // false. The model's value becomes that option's getOption, not the
                        // displayed text.
                        radioGroupModel.setAnswer(((RadioButton) v).getText());
                        radioGroupModel.getmRadioModels().get((int) v.getTag()).setChecked(true);
                        for (int t = 0; t < radioGroupModel.getmRadioModels().size(); t++) {
                            if ((int) v.getTag() != t) {
                                radioGroupModel.getmRadioModels().get(t).setChecked(false);
                            }
                        }
                        eachSections.get(whichPostQuestion).setValue(eachSections.get(whichPostQuestion).getRadioGroupModel().getmRadioModels().get((int) v.getTag()).getOption());
                        eachSections.get(whichPostQuestion).setRadioGroupModel(radioGroupModel);
                        // Redraws every row so the options that were just cleared show as
                        // unchecked.
                        notifyDataSetChanged();
                    }
                });
                return convertView;
            }
        }


        /**
         * Lets several options be ticked per question; each change stores the model's checked
         * options as the value.
         */
        public class PostProgramSurveyCheckBoxListView extends ArrayAdapter<PrePostSurveyModel.MCheckBoxModel> {
            private PrePostSurveyModel.CheckGroupModel checkGroupModel;
            private AppCompatCheckBox checkBox;
            private int whichSelected;

            public PostProgramSurveyCheckBoxListView(@NonNull Context context, int position) {
                super(context, R.layout.post_program_survey_fragment_checkboxes_listview_custom, eachSections.get(position).getCheckGroupModel().getmCheckBoxModels());
                this.whichSelected = position;
                checkGroupModel = eachSections.get(position).getCheckGroupModel();

            }

            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_program_survey_fragment_checkboxes_listview_custom, parent, false);
                }
                checkBox = convertView.findViewById(R.id.post_program_survey_fragment_checkboxes_listview_custom_checkbox);
                // The tag is set before setChecked. A listener still attached from an earlier bind
                // then writes the current row's state, which already matches the model.
                checkBox.setTag(position);
                checkBox.setText(checkGroupModel.getmCheckBoxModels().get(position).getDisplay_option());
                checkBox.setChecked(checkGroupModel.getmCheckBoxModels().get(position).isChecked());
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        // The flag in the model changes first, so getCheckedOptions includes this
                        // change.
                        checkGroupModel.getmCheckBoxModels().get((int) buttonView.getTag()).setChecked(isChecked);
                        eachSections.get(whichSelected).setValue(checkGroupModel.getCheckedOptions());

                        eachSections.get(whichSelected).setCheckGroupModel(checkGroupModel);
                    }
                });

                return convertView;
            }
        }

        public class PostProgramSurveyCheckBoxesViewHolder extends RecyclerView.ViewHolder {
            private ListView listView;
            private TextView question;

            public PostProgramSurveyCheckBoxesViewHolder(@NonNull View itemView) {
                super(itemView);
                listView = itemView.findViewById(R.id.post_program_survey_fragment_checkboxes_lv);
                question = itemView.findViewById(R.id.post_program_survey_fragment_checkboxes_tv);
            }

        }

        /**
         * Holds only a text view; its text is set in the multi adapter's bind.
         */
        private class PostProgramSurveyBoldHeader extends RecyclerView.ViewHolder {
            private TextView header;

            public PostProgramSurveyBoldHeader(@NonNull View itemView) {
                super(itemView);
                header = itemView.findViewById(R.id.pre_program_survey_fragment_bold_header);
            }
        }
    }

    /**
     * A yes/no question with optional text. It finds its model through currentQuestionPosition and
     * getAdapterPosition, so it writes to the page the buttons last moved to. The text box stays
     * disabled until yes is tapped.
     */
    private class PostProgramSurveyFeedBackViewHolder extends RecyclerView.ViewHolder {

        private TextView yes, no;
        private EditText editText;

        public PostProgramSurveyFeedBackViewHolder(@NonNull View itemView) {
            super(itemView);
            editText = itemView.findViewById(R.id.post_program_survey_fragment_feedback_etv);
            yes = itemView.findViewById(R.id.post_program_survey_fragment_feedback_yes_tv);
            no = itemView.findViewById(R.id.post_program_survey_fragment_feedback_no_tv);
            editText.setEnabled(false);
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editText.setEnabled(true);
                    // Tapping yes enables the text box and records "yes" until text is typed.
                    sections.get(currentQuestionPosition).get(getAdapterPosition()).setValue("yes");

                }
            });

            editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                    if (EditorInfo.IME_ACTION_DONE == actionId) {
                        if (v.getText().length() > 0)
                            sections.get(currentQuestionPosition).get(getAdapterPosition()).setValue(v.getText().toString());
                        // Scrolls the outer list to the last page (index 4 with five pages)
                        // without changing currentQuestionPosition.
                        primaryRecyclerview.getLayoutManager().scrollToPosition(sections.size() - 1);
                    }

                    return false;
                }
            });
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Typed text is the answer without the done key; cleared text leaves "yes".
                    sections.get(currentQuestionPosition).get(getAdapterPosition()).setValue(s.length() > 0 ? s.toString() : "yes");
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Overwrites yes or any typed text with "no".
                    sections.get(currentQuestionPosition).get(getAdapterPosition()).setValue("no");
                }
            });
        }


    }

    /**
     * Used on the final page. Creating it hides the previous button and the whole button bar, so
     * from here only its own edit and send buttons act.
     */
    private class PostProgramSurveyEditPostViewHolder extends RecyclerView.ViewHolder {
        private FloatingActionButton editFab, sendFab;

        public PostProgramSurveyEditPostViewHolder(@NonNull View itemView) {
            super(itemView);
            prevFab.hide();

            editFab = itemView.findViewById(R.id.post_program_survey_fragment_edit_post_edit_fab);
            sendFab = itemView.findViewById(R.id.post_program_survey_fragment_edit_post_send_fab);
            fabRl.setVisibility(View.GONE);
            editFab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Edit starts over at page 0 and shows the button bar again; answers already
                    // entered stay in the models.
                    currentQuestionPosition = 0;
                    primaryRecyclerview.getLayoutManager().scrollToPosition(currentQuestionPosition);
                    fabRl.setVisibility(View.VISIBLE);
                    // The label is fixed at "1/4" to match the four question pages.
                    surveyPageNumber.setText((currentQuestionPosition + 1) + "/" + "4");

                }
            });
            sendFab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Send submits the answers gathered on all pages.
                    sendPostSurveyData();
                }
            });
        }
    }

    /**
     * Fixes inner pages to vertical. LinearLayoutManager's constructor calls setOrientation, so
     * this override already applies while the object is being built.
     */
    public class CustomLayoutManager extends LinearLayoutManager {

        private boolean isScrollEnabled = true;

        public CustomLayoutManager(Context context) {
            super(context);
        }

        @Override
        @SuppressLint("WrongConstant")
        public void setOrientation(int orientation) {
            super.setOrientation(LinearLayoutManager.VERTICAL);

        }

        @Override
        public boolean canScrollHorizontally() {
            return false;
        }

        /**
         * Vertical scrolling stays on so long pages can be scrolled by the user.
         */
        public boolean canScrollVertically() {

            return true;

        }
    }

    /**
     * Lays pages out side by side and blocks user scrolling in both directions, so only
     * scrollToPosition, called from the navigation buttons, changes the page.
     */
    public class ParentLayoutManager extends LinearLayoutManager {

        private boolean isScrollEnabled = true;

        public ParentLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void setOrientation(int orientation) {
            // Any orientation passed in, including the constructor's default, is replaced with
            // horizontal.
            super.setOrientation(LinearLayoutManager.HORIZONTAL);

        }

        @Override
        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean canScrollVertically() {

            return false;

        }
    }

}
