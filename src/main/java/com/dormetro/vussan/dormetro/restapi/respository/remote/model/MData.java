/*
 * Plain holders for the items nested in server replies, plus the per-chapter rows a client builds
 * for a program-leader save. Each type is a non-static inner class, so an instance made in code
 * needs an MData, as in new MData().new ProgramSessionRequest(), and holds a reference to it; Java
 * serialization writes that MData along with the item. Most types expose only getters;
 * ProgramSessionRequest and expected_time are the only writable parts.
 */
package com.dormetro.vussan.dormetro.restapi.respository.remote.model;

import java.io.Serializable;
import java.util.List;

/**
 * Items carried inside server replies (and the session rows of a program-leader request). Field
 * names are the JSON keys. Serializable, since several of them travel in Intents and Bundles.
 */
public class MData implements Serializable {

    public class AccountDetailsResponse implements Serializable {
        private String name;
        private String email;

        public String getName() {
            return name;
        }

        public String getEmail() {
            return email;
        }
    }

    /**
     * A program with its sessions nested under data; program_date is a raw string. A reply without
     * a data key leaves the list null rather than empty.
     */
    public class ProgramContainerDataGetResponse implements Serializable {
        private int program_id;
        private String program_title;
        private String program_date;
        private List<ProgramSessionDataGetResponse> data;

        public int getProgram_id() {
            return program_id;
        }

        public String getProgram_title() {
            return program_title;
        }

        public String getProgram_date() {
            return program_date;
        }

        public List<ProgramSessionDataGetResponse> getData() {
            return data;
        }
    }

    /**
     * Its fields match the local sessions row one for one, with id corresponding to sessionId
     * there.
     */
    public class ProgramSessionDataGetResponse implements Serializable {
        private int id;
        private int user_id;
        private int topic_id;
        private int chapter_id;
        private String date;
        private String time;
        private int status;
        private String chapter;
        private int program_id;
        private String program_title;

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getTopic_id() {
            return topic_id;
        }

        public int getChapter_id() {
            return chapter_id;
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

        public String getChapter() {
            return chapter;
        }

        public int getProgram_id() {
            return program_id;
        }

        public String getProgram_title() {
            return program_title;
        }
    }

    /**
     * One chapter slot in a leader's program plan. date and time start as empty strings, so an
     * unset slot is sent as "" rather than dropped; chapter_name has no default and stays null
     * until set.
     */
    public class ProgramSessionRequest implements Serializable {
        private int chapter_id;
        private String chapter_name;
        private String date = "";
        private String time = "";

        public void setChapter_id(int chapter_id) {
            this.chapter_id = chapter_id;
        }

        public String getChapter_name() {
            return chapter_name;
        }

        public void setChapter_name(String chapter_name) {
            this.chapter_name = chapter_name;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * Equality looks only at chapter_id: a slot for chapter 5 on one date equals a slot for
         * chapter 5 on another, so List.contains, indexOf, remove and HashSet treat them as the
         * same entry.
         */
        @Override
        public boolean equals(Object o) {
            return o instanceof ProgramSessionRequest && ((ProgramSessionRequest) o).chapter_id == chapter_id;
        }

        /**
         * Returning chapter_id itself keeps hashCode consistent with equals, because equal slots
         * share chapter_id and therefore share a hash.
         */
        @Override
        public int hashCode() {
            return chapter_id;
        }
    }

    /**
     * One chapter and topic pair of a program's content list, both as text next to their ids.
     */
    public class ProgramSessionContentsResponse implements Serializable {
        private int id;
        private int program_id;
        private int chapter_id;
        private String chapter;
        private String topic;

        public int getId() {
            return id;
        }

        public int getProgram_id() {
            return program_id;
        }

        public int getChapter_id() {
            return chapter_id;
        }

        public String getChapter() {
            return chapter;
        }

        public String getTopic() {
            return topic;
        }
    }

    public class ProgramOnlyResponse implements Serializable {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    public class ProgramVenueResponse implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }

    public class ProgramLeaderResponse implements Serializable {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Declares no fields, so decoding keeps nothing from each element; a list of these conveys
     * only its length.
     */
    public class ProgramCoverageResponse implements Serializable {}

    /**
     * An offline notification entry. It carries both an int type and a String n_type, read
     * separately. expected_time is the only field with a setter, so it alone can be changed after
     * decoding.
     */
    public class RemoteOfflineNotificationResponse implements Serializable {
        private int id;
        private String title;
        private String body;
        private int type;
        private int program_id;
        private int session_id;
        private String chapter_name;
        private int chapter_id;
        private int status;
        private String program_title;
        private String date;
        private String time;
        private String n_type;
        private String mode;
        private String expected_time;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public int getType() {
            return type;
        }

        public int getProgram_id() {
            return program_id;
        }

        public int getSession_id() {
            return session_id;
        }

        public String getChapter_name() {
            return chapter_name;
        }

        public int getChapter_id() {
            return chapter_id;
        }

        public int getStatus() {
            return status;
        }

        public String getProgram_title() {
            return program_title;
        }

        public String getDate() {
            return date;
        }

        public String getTime() {
            return time;
        }

        public String getN_type() {
            return n_type;
        }

        public String getMode() {
            return mode;
        }

        public String getExpected_time() {
            return expected_time;
        }

        public void setExpected_time(String expected_time) {
            this.expected_time = expected_time;
        }
    }

    public class UserNotificationResponse implements Serializable {}
}
