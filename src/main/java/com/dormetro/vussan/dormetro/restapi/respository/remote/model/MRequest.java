/*
 * Payload objects for outgoing calls: a caller creates one, fills it through setters and hands it
 * on to be written as a body, form or query. Because field names are the keys, renaming a field
 * changes what the server receives. Several ids start at -1 and some strings at "" so that unset
 * values are still sent; with Gson's default settings a null String field is left out of a JSON
 * body, while an int is always written.
 */
package com.dormetro.vussan.dormetro.restapi.respository.remote.model;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * Requests sent to the server (Gson bodies, forms or URL parameters): each field name is its key.
 * The nested classes are inner classes, built with new MRequest().new X().
 */
public class MRequest {

    /**
     * Write-only: it has setters and no getters, so its values leave only through serialization.
     */
    public class LoginRequest {
        private String email;
        private String password;

        public void setEmail(String email) {
            this.email = email;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }

    /**
     * Registration form. The five location and role ids are ints, so any id that is never set is
     * sent as 0, not omitted.
     */
    public class SignUpRequest {
        private String name;
        private String email;
        private String phone;
        private int province_id;
        private int municipality_id;
        private int health_id;
        private int designation_id;
        private int leader_id;
        private String password;

        public void setName(String name) {
            this.name = name;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProvince_id(int province_id) {
            this.province_id = province_id;
        }

        public void setMunicipality_id(int municipality_id) {
            this.municipality_id = municipality_id;
        }

        public void setHealth_id(int health_id) {
            this.health_id = health_id;
        }

        public void setDesignation_id(int designation_id) {
            this.designation_id = designation_id;
        }

        public void setLeader_id(int leader_id) {
            this.leader_id = leader_id;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }

    public class ForgotPasswordRequest {
        private String email;

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }

    /**
     * Has no fields, so as a JSON body it is {}.
     */
    public class AccountDetailsGetRequest {}

    /**
     * Getter-only: nothing in the class assigns these fields, so values can arrive only through
     * reflection, as Gson decoding does.
     */
    public class AccountDetailsUpdateRequest {
        private String name;
        private String email;
        private String phone;
        private int province_id;
        private int municipality_id;
        private int health_id;
        private int leader_id;
        private int designation_id;
        private String password;
        private String token;

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public int getProvince_id() {
            return province_id;
        }

        public int getMunicipality_id() {
            return municipality_id;
        }

        public int getHealth_id() {
            return health_id;
        }

        public int getLeader_id() {
            return leader_id;
        }

        public int getDesignation_id() {
            return designation_id;
        }

        public String getPassword() {
            return password;
        }

        public String getToken() {
            return token;
        }
    }

    /**
     * The current and new password, sent under the keys password and new_password.
     */
    public class ChangePasswordRequest {
        private String password;
        private String new_password;

        public void setPassword(String password) {
            this.password = password;
        }

        public void setNew_password(String new_password) {
            this.new_password = new_password;
        }
    }

    /**
     * Getter-only like the account update request: token, chapter and topic ids, raw date and time
     * strings, numeric status and three location ids.
     */
    public class ScheduleSaveRequest {
        private String token;
        private int chapter_id;
        private int topic_id;
        private String date;
        private String time;
        private int status;
        private int province_id;
        private int municipality_id;
        private int health_id;

        public String getToken() {
            return token;
        }

        public int getChapter_id() {
            return chapter_id;
        }

        public int getTopic_id() {
            return topic_id;
        }

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public int getStatus() {
            return status;
        }

        public int getProvince_id() {
            return province_id;
        }

        public int getMunicipality_id() {
            return municipality_id;
        }

        public int getHealth_id() {
            return health_id;
        }
    }

    /**
     * Field-less types like this one and the next serialize to {}.
     */
    public class ScheduleSaveRequest3 {}

    public class ScheduleGetRequest {}

    /**
     * Adds nothing: it inherits every field of ProgramSessionUpdateRequest, and Gson also writes
     * superclass fields, so its body has the same keys.
     */
    public class ScheduleUpdateRequest extends ProgramSessionUpdateRequest {}

    /**
     * chapter_id and program_id start at -1, so a request never given one reads -1 through its
     * getter and is sent as -1 rather than 0. date and time have no default, and when left null
     * they are dropped from a Gson body.
     */
    public class ProgramSessionAddRequest {
        private int chapter_id = -1;
        private int program_id = -1;
        private String date;
        private String time;

        public int getChapter_id() {
            return chapter_id;
        }

        public void setChapter_id(int chapter_id) {
            this.chapter_id = chapter_id;
        }

        public int getProgram_id() {
            return program_id;
        }

        public void setProgram_id(int program_id) {
            this.program_id = program_id;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * Names the session by id and carries its status, chapter, program, date and time. Setters
     * only; its ints have no -1 default, so any that are never set go out as 0.
     */
    public class ProgramSessionUpdateRequest {
        private int id;
        private int status;
        private int chapter_id;
        private int program_id;
        private String date;
        private String time;

        public void setId(int id) {
            this.id = id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setChapter_id(int chapter_id) {
            this.chapter_id = chapter_id;
        }

        public void setProgram_id(int program_id) {
            this.program_id = program_id;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * Carries its own token next to the session id; only the id can be read back.
     */
    public class ProgramSessionDeleteRequest {
        private String token;
        private int id;

        public void setToken(String token) {
            this.token = token;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    public class ProgramContainerUpdateRequest {
        private int id;
        private String title;

        public void setId(int id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * program_id is a String here, unlike the int program ids elsewhere, so it is passed already
     * converted, e.g. String.valueOf(12) gives "12".
     */
    public class ProgramSessionContentsRequest {
        private String token;
        private String program_id;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getProgram_id() {
            return program_id;
        }

        public void setProgram_id(String program_id) {
            this.program_id = program_id;
        }
    }

    public class ProgramSessionGetLeaderSessionRequest {}

    /**
     * A leader's program plan: owner uid, title and one MData.ProgramSessionRequest per chapter
     * slot. Because those slots compare by chapter_id, removing duplicates from the list by equals
     * leaves one slot per chapter. setSessions stores the caller's list by reference, so later
     * changes to that list show up in this request.
     */
    public class ProgramSessionSaveLeaderSessionRequest {
        private int uid;
        private String title;
        private List<MData.ProgramSessionRequest> sessions;

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSessions(List<MData.ProgramSessionRequest> sessions) {
            this.sessions = sessions;
        }
    }

    /**
     * Survey answers, each one a String even for counts and times, e.g. attend_no "12" rather than
     * 12. There are only getters, so values can enter only by reflection.
     */
    public class PreSurveyRequest {
        private String token;
        private String chapter_id;
        private String session;
        private String start_time;
        private String end_time;
        private String attend_no;
        private String snack;
        private String amount;
        private String engage_session;
        private String understood_session;
        private String ideas;

        public String getToken() {
            return token;
        }

        public String getChapter_id() {
            return chapter_id;
        }

        public String getSession() {
            return session;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getAttend_no() {
            return attend_no;
        }

        public String getSnack() {
            return snack;
        }

        public String getAmount() {
            return amount;
        }

        public String getEngage_session() {
            return engage_session;
        }

        public String getUnderstood_session() {
            return understood_session;
        }

        public String getIdeas() {
            return ideas;
        }
    }

    /**
     * participate and photo start as "", so an unanswered item is sent as an empty string instead
     * of being dropped; program_id and notification_id stay -1 until setProgram runs. mode and
     * program_title stay null until then, so a Gson body omits them.
     */
    public class PreConsentRequest {
        private String participate = "";
        private String photo = "";
        private int program_id = -1;
        private String program_title;
        private int notification_id = -1;
        private String mode;

        public String getParticipate() {
            return participate;
        }

        public void setParticipate(String participate) {
            this.participate = participate;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        /** The programme (and notification) the consent is given for. */
        public void setProgram(int program_id, String program_title, int notification_id, String mode) {
            this.program_id = program_id;
            this.program_title = program_title;
            this.notification_id = notification_id;
            this.mode = mode;
        }
    }

    /**
     * Same fields and setProgram as the pre-consent form; only the type differs.
     */
    public class PostConsentRequest extends PreConsentRequest {}

    /**
     * Feedback for one facilitated session, with numeric ids and every answer as a string. The
     * upload appears twice: uploadingFilePath is a string written with the other fields, while
     * uploadingFile is a multipart part marked transient.
     */
    public class SessionFeedback2Request {
        private int id;
        private int session_id;
        private int program_id;
        private int notification_id;
        private String session_no;
        /**
         * Sent under exactly this key, date_faciliated, so the field has to keep this spelling.
         */
        private String date_faciliated;
        private String session_duration;
        private String attend_no;
        private String engagement_feedback;
        private String content_feedback;
        private String comments;
        private String complete_participants;
        private String parental_consent;
        private String graduated;
        private String topic;
        private String chapter;
        private String mode;
        private String uploadingFilePath;
        /**
         * Gson skips transient fields by default, so the part never appears in this object's JSON.
         * Rebuilding the object from JSON restores the path but leaves this null.
         */
        private transient MultipartBody.Part uploadingFile;

        public int getId() {
            return id;
        }

        public int getSession_id() {
            return session_id;
        }

        public int getProgram_id() {
            return program_id;
        }

        public int getNotification_id() {
            return notification_id;
        }

        public String getSession_no() {
            return session_no;
        }

        public String getDate_faciliated() {
            return date_faciliated;
        }

        public String getSession_duration() {
            return session_duration;
        }

        public String getAttend_no() {
            return attend_no;
        }

        public String getEngagement_feedback() {
            return engagement_feedback;
        }

        public String getContent_feedback() {
            return content_feedback;
        }

        public String getComments() {
            return comments;
        }

        public String getComplete_participants() {
            return complete_participants;
        }

        public String getParental_consent() {
            return parental_consent;
        }

        public String getGraduated() {
            return graduated;
        }

        public String getTopic() {
            return topic;
        }

        public String getChapter() {
            return chapter;
        }

        public String getMode() {
            return mode;
        }

        public String getUploadingFilePath() {
            return uploadingFilePath;
        }

        public MultipartBody.Part getUploadingFile() {
            return uploadingFile;
        }

        public void setUploadingFile(MultipartBody.Part uploadingFile) {
            this.uploadingFile = uploadingFile;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSession_id(int session_id) {
            this.session_id = session_id;
        }

        public void setProgram_id(int program_id) {
            this.program_id = program_id;
        }

        public void setNotification_id(int notification_id) {
            this.notification_id = notification_id;
        }

        public void setSession_no(String session_no) {
            this.session_no = session_no;
        }

        public void setDate_faciliated(String date_faciliated) {
            this.date_faciliated = date_faciliated;
        }

        public void setSession_duration(String session_duration) {
            this.session_duration = session_duration;
        }

        public void setAttend_no(String attend_no) {
            this.attend_no = attend_no;
        }

        public void setEngagement_feedback(String engagement_feedback) {
            this.engagement_feedback = engagement_feedback;
        }

        public void setContent_feedback(String content_feedback) {
            this.content_feedback = content_feedback;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public void setComplete_participants(String complete_participants) {
            this.complete_participants = complete_participants;
        }

        public void setParental_consent(String parental_consent) {
            this.parental_consent = parental_consent;
        }

        public void setGraduated(String graduated) {
            this.graduated = graduated;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public void setChapter(String chapter) {
            this.chapter = chapter;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        /**
         * Only the path string is set here; the part is set through setUploadingFile, and nothing
         * keeps the two in step.
         */
        public void setUploadingFilePath(String uploadingFilePath) {
            this.uploadingFilePath = uploadingFilePath;
        }
    }

    /**
     * program_id and notification_id default to -1 and mode to "normal", so a request with only a
     * date set still sends all four keys.
     */
    public class ProgramLeaderMonitoringRequest {
        private int program_id = -1;
        private String date;
        private int notification_id = -1;
        private String mode = "normal";

        public int getProgram_id() {
            return program_id;
        }

        public void setProgram_id(int program_id) {
            this.program_id = program_id;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getNotification_id() {
            return notification_id;
        }

        public void setNotification_id(int notification_id) {
            this.notification_id = notification_id;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }
    }

    /**
     * Field-less like the other empty requests: {} as a body.
     */
    public class OfflineOnlineNotificationUpdateRequest {}
}
