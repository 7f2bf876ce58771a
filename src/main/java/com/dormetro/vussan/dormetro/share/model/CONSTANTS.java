/*
 * Shared string and number constants, grouped in nested interfaces by use: server addresses,
 * result codes, user-facing messages, stored-value keys, intent extra keys and values,
 * notification extra keys, and timer lengths. Status codes in STATUS.VAL and texts in MSG.ERROR
 * share the names UNKNOWN_SERVER_RESPONSE, NO_INTERNET, BAD_CREDENTIALS and EXIST, so a result
 * code can be matched to its message by name. Most string constants hold their own name as their
 * value, which keeps keys readable in stored data and logs.
 */
package com.dormetro.vussan.dormetro.share.model;

public interface CONSTANTS {

    /**
     * Full endpoint addresses, each a complete scheme, host and path, so callers use them as is
     * without joining them to a base URL.
     */
    interface REST{
        String LOCAL_BASE_URL = "http://10.10.0.17:8000";
        String LOCAL_PRE_PROGRAM_SURVEY = "http://10.10.0.25:8000/api/auth/user/presurvey/submit";
        String LOCAL_POST_PROGRAM_SURVEY = "http://10.10.0.25:8000/api/auth/user/postsurvey/submit";
        String LOCAL_SESSION_FEEDBACK= "http://portal.example/api/auth/user/session_feedback";
        String LOCAL_ACCOUNT_DETAILS_UPDATE= "https://portal.example/api/auth/user/update";
        String REMOTE_BASE_URL = "https://portal.example";
        String REMOTE_FORGOT_PASSWORD = "https://portal.example/api/ahmapimha/recover";
    }

    /**
     * Result codes passed between layers; the lowercase SUCCESS and EXIST values differ in case
     * from the uppercase error codes, so comparisons must match exactly.
     */
    interface STATUS{
        interface VAL{

            String SUCCESS = "success";
            String EXIST = "exist";
            String NO_INTERNET = "NO_INTERNET";
            String UNAUTHORIZED = "UNAUTHORIZED";
            String BAD_CREDENTIALS = "BAD_CREDENTIALS";
            String UNKNOWN_SERVER_RESPONSE = "UNKNOWN_SERVER_RESPONSE";
            String PHOTO_UNAVAILABLE = "PHOTO_UNAVAILABLE";

        }
    }

    /**
     * Texts shown to the user, split by severity: ERROR for failed tasks, WARNING for degraded but
     * working states, DISPLAY for progress.
     */
    interface MSG{

        interface ERROR{
            String UNKNOWN_SERVER_RESPONSE = "Please try again couldn't complete your task";
            String NO_INTERNET = "No internet connection, please check your internet";
            String BAD_CREDENTIALS = "Please send valid credentials";
            String EXIST = "Session already exists for this program";
        }

        interface WARNING{
            String NO_INTERNET = "You are currently working in offline mode";
        }

        interface DISPLAY{
            String PRE_FETCHING = "Please wait for a while";
        }
    }

    /**
     * Key names for stored values; each value equals its constant's name, spelling included.
     */
    interface VALUE{

        String IS_LOGGED_IN = "IS_LOGGED_IN";
        String IS_CONNECTED = "IS_CONNECTED";
        String FIREBASE_TOKEN = "FIREBASE_TOKEN";
        String LOGIN_TOKEN_ID = "LOGIN_TOKEN_ID";
        String ACTOR_TYPE_KEY = "ACTOR_TYPE_KEY";
        String ACTOR_TYPE_LEADER = "ACTOR_TYPE_LEADER";
        String ACTOR_TYPE_FACILIATOR = "ACTOR_TYPE_FACILIATOR";
        String CURRENT_VERSION_CODE= "CURRENT_VERSION_CODE";
        String PROGRAM_CONTAINER_PRE_SURVEY= "PROGRAM_CONTAINER_PRE_SURVEY";
        String PROGRAM_CONTAINER_POST_SURVEY= "PROGRAM_CONTAINER_POST_SURVEY";
        String PROGRAM_CONTAINER_SESSION= "PROGRAM_CONTAINER_SESSION";
        String LAST_SYNC= "LAST_SYNC";
    }

    /**
     * Extra keys for passing screen and program context in intents; INTENT_VAL below holds values
     * that may be carried under them.
     */
    interface INTENT_KEY{
        String DESTINATION= "DESTINATION";
        String SOURCE= "SOURCE";
        String PROGRAM_ID= "PROGRAM_ID";
        String PROGRAM_TITLE= "PROGRAM_TITLE";
        String CHAPTER_ID= "CHAPTER_ID";
        String CHAPTER_NAME= "CHAPTER_NAME";
        String SESSION_ID= "SESSION_ID";
        String ORDER= "ORDER";
        String MODE= "MODE";
        String NOTIFICATION_ID= "NOTIFICATION_ID";
        String PHOTO= "PHOTO";
    }

    interface INTENT_VAL{
        String PREPARATION= "PREPARATION";
        String MONITORING_EVALUATION= "MONITORING_EVALUATION";
        String PRE_CONSENT= "PRE_CONSENT";
        String POST_CONSENT= "POST_CONSENT";
        String PRE_SURVEY= "PRE_SURVEY";
        String POST_SURVEY= "POST_SURVEY";
        String SESSION_FEEDBACK= "SESSION_FEEDBACK";
        String USER_NOTIFICATION= "USER_NOTIFICATION";
        String REVIEW_TOPIC= "REVIEW_TOPIC";

    }

    /**
     * Notification extra keys, each prefixed with N, apart from NOTIFICATION_MODE, to keep them
     * apart from the INTENT_KEY names.
     */
    interface NOTIFICATION{

        String NNOTIFICATION_ID= "NNOTIFICATION_ID";
        String NPROGRAM_ID= "NPROGRAM_ID";
        String NPROGRAM_NAME= "NPROGRAM_NAME";
        String NCHAPTER_NAME= "NCHAPTER_NAME";
        String NSESSION_ID= "NSESSION_ID";
        String NCHAPTER_ID= "NCHAPTER_ID";
        String NOTIFICATION_MODE= "NOTIFICATION_MODE";
        String NCHAPTER_NUMBER= "NCHAPTER_NUMBER";
    }

    /**
     * Durations in milliseconds, named by seconds; for example 180000 ms is 180 s, which is 3
     * minutes.
     */
    interface Schedule{

        long _15seconds= 15000; // 15sec

        long _20seconds= 20000; // 20sec

        long _30seconds= 30000; // 30sec

        long _60seconds= 60000; // 1min

        long _120seconds= 120000; // 2min

        long _180seconds= 180000; // 3min

    }
}
