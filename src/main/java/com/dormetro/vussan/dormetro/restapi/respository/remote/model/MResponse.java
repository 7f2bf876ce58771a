/*
 * Typed shapes for decoding server replies. StatusResponse holds the shared status and message,
 * and each reply type extends it, adding any payload fields, usually a list named data or after
 * its key. Several classes here share simple names with item classes in MData, such as
 * ProgramOnlyResponse, so qualified MData names mark the items and unqualified names the replies.
 */
package com.dormetro.vussan.dormetro.restapi.respository.remote.model;

import com.dormetro.vussan.dormetro.share.model.ContentsModel;
import com.dormetro.vussan.dormetro.share.model.DesignationModel;
import com.dormetro.vussan.dormetro.share.model.HealthModel;
import com.dormetro.vussan.dormetro.share.model.MunicipalityModel;
import com.dormetro.vussan.dormetro.share.model.ProvinceModel;

import java.util.List;

/**
 * Server replies, decoded by Gson: each field name is its JSON key. Every reply carries status and
 * message; the nested classes are inner classes, built with new MResponse().new X().
 */
public class MResponse {

    /**
     * status is a String, not a boolean or number, so callers compare its text; message is free
     * text.
     */
    public class StatusResponse {
        private String status;
        private String message;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * Adds token and actor_type; both stay null if the reply omits their keys, since Gson sets
     * only the fields whose keys are present.
     */
    public class LoginResponse extends StatusResponse {
        private String token;
        private String actor_type;

        public String getToken() {
            return token;
        }

        public String getActor_type() {
            return actor_type;
        }
    }

    /**
     * Status-only replies such as this and the next few add nothing to status and message.
     */
    public class SignUpResponse extends StatusResponse {}

    public class ForgotPasswordResponse extends StatusResponse {}

    /**
     * data holds a single object, not a list, and stays null when the reply has no data key.
     */
    public class AccountDetailsGetResponse extends StatusResponse {
        private MData.AccountDetailsResponse data;

        public MData.AccountDetailsResponse getData() {
            return data;
        }

        public void setData(MData.AccountDetailsResponse data) {
            this.data = data;
        }
    }

    public class AccountDetailsUpdateResponse extends StatusResponse {}

    public class ChangePasswordResponse extends StatusResponse {}

    public class ConsentResponse extends StatusResponse {}

    public class ContentsResponse extends StatusResponse {
        private List<ContentsModel> data;

        public List<ContentsModel> getData() {
            return data;
        }

        public void setData(List<ContentsModel> data) {
            this.data = data;
        }
    }

    /**
     * These lookup replies read their list from a key named after the content (municipality,
     * province, health, designation), not data, so each field is named after its key.
     */
    public class MunicipalityResponse extends StatusResponse {
        private List<MunicipalityModel> municipality;

        public List<MunicipalityModel> getMunicipality() {
            return municipality;
        }

        public void setMunicipality(List<MunicipalityModel> municipality) {
            this.municipality = municipality;
        }
    }

    public class ProvinceResponse extends StatusResponse {
        private List<ProvinceModel> province;

        public List<ProvinceModel> getProvince() {
            return province;
        }

        public void setProvince(List<ProvinceModel> province) {
            this.province = province;
        }
    }

    public class HealthResponse extends StatusResponse {
        private List<HealthModel> health;

        public List<HealthModel> getHealth() {
            return health;
        }
    }

    public class DesignationResponse extends StatusResponse {
        private List<DesignationModel> designation;

        public List<DesignationModel> getDesignation() {
            return designation;
        }
    }

    public class FirebaseTokenUpdateResponse extends StatusResponse {}

    public class PrePostSurveyResponse extends StatusResponse {}

    public class PreSurveyResponse extends StatusResponse {}

    /**
     * Each element is a program with its own nested session list.
     */
    public class ProgramContainerGetResponse extends StatusResponse {
        private List<MData.ProgramContainerDataGetResponse> data;

        public List<MData.ProgramContainerDataGetResponse> getData() {
            return data;
        }

        public void setData(List<MData.ProgramContainerDataGetResponse> data) {
            this.data = data;
        }
    }

    public class ProgramContainerDeleteResponse extends StatusResponse {}

    public class ProgramContainerOnlyResponse extends StatusResponse {}

    public class ProgramContainerSaveResponse extends StatusResponse {}

    public class ProgramContainerUpdateResponse extends StatusResponse {}

    /**
     * Decodes the maps key. Its elements have no fields, so only the count of entries survives
     * decoding.
     */
    public class ProgramCoverageResponse extends StatusResponse {
        private List<MData.ProgramCoverageResponse> maps;

        public List<MData.ProgramCoverageResponse> getMaps() {
            return maps;
        }

        public void setMaps(List<MData.ProgramCoverageResponse> maps) {
            this.maps = maps;
        }
    }

    public class ProgramLeaderMonitoringResponse extends StatusResponse {}

    public class ProgramOnlyResponse extends StatusResponse {
        private List<MData.ProgramOnlyResponse> data;

        public List<MData.ProgramOnlyResponse> getData() {
            return data;
        }
    }

    public class ProgramSessionContentsResponse extends StatusResponse {
        private List<MData.ProgramSessionContentsResponse> data;

        public List<MData.ProgramSessionContentsResponse> getData() {
            return data;
        }

        public void setData(List<MData.ProgramSessionContentsResponse> data) {
            this.data = data;
        }
    }

    public class ProgramSessionDeleteResponse extends StatusResponse {}

    public class ProgramSessionGetLeaderSessionResponse extends StatusResponse {}

    /**
     * data is typed Object, so Gson picks its Java type from the JSON: an object becomes a
     * LinkedTreeMap, an array an ArrayList and a number a Double, e.g. 7 arrives as 7.0. Callers
     * have to inspect or cast it.
     */
    public class ProgramSessionsAddResponse extends StatusResponse {
        private Object data;

        public Object getData() {
            return data;
        }
    }

    public class ProgramSessionsDeleteResponse extends StatusResponse {}

    /**
     * The same untyped data as the add reply.
     */
    public class ProgramSessionsUpdateResponse extends StatusResponse {
        private Object data;

        public Object getData() {
            return data;
        }
    }

    /**
     * Venue items carry only a name.
     */
    public class ProgramVenueResponse extends StatusResponse {
        private List<MData.ProgramVenueResponse> data;

        public List<MData.ProgramVenueResponse> getData() {
            return data;
        }
    }

    /**
     * Untyped data again, filled the way the add reply's is.
     */
    public class RemoteDeletedProgramResponse extends StatusResponse {
        private Object data;

        public Object getData() {
            return data;
        }
    }

    public class RemoteOfflineDeclineResponse extends StatusResponse {}

    /**
     * A list of MData offline notification entries; null when data is absent.
     */
    public class RemoteOfflineNotificationResponse extends StatusResponse {
        private List<MData.RemoteOfflineNotificationResponse> data;

        public List<MData.RemoteOfflineNotificationResponse> getData() {
            return data;
        }
    }

    /**
     * Uses the same session item as a program's nested list, returned here as a flat list under
     * data.
     */
    public class ScheduleGetResponse extends StatusResponse {
        private List<MData.ProgramSessionDataGetResponse> data;

        public List<MData.ProgramSessionDataGetResponse> getData() {
            return data;
        }

        public void setData(List<MData.ProgramSessionDataGetResponse> data) {
            this.data = data;
        }
    }

    /**
     * Untyped as well; see the add reply for how Gson fills an Object field.
     */
    public class ScheduleSaveResponse extends StatusResponse {
        private Object data;

        public Object getData() {
            return data;
        }
    }

    /**
     * Extends StatusResponse directly, not ScheduleSaveResponse, so it has no data field.
     */
    public class ScheduleSaveResponse2 extends StatusResponse {}

    public class SessionFeedback2Response extends StatusResponse {}

    public class UserNotificationResponse extends StatusResponse {}

    public class UserNotificationUpdateResponse extends StatusResponse {}
}
