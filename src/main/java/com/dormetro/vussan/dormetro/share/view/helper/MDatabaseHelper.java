/*
 * Wraps a single local database in one shared helper and a set of per-table accessor objects.
 * builder(context) opens the database once and creates the helper; the getters then hand out
 * accessors that each wrap one DAO. Reads turn null lists into empty ones, and most insert methods
 * act as upserts: they scan every stored row for a matching key and update that row instead of
 * adding a new one. OfflineTaskHelper links a queue of pending tasks to the feature tables, so
 * removing a task also removes the record it points at. Sessions rebuilds session rows from JSON
 * kept in ProgramContainerData rows. builder must run before any accessor is used, because every
 * accessor reads the static database reference.
 */
package com.dormetro.vussan.dormetro.share.view.helper;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_database.UserDatabase;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.alarm_entity.ScheduleAlarmEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.notification_entity.LocalOfflineNotificationEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ConsentProgramPostEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ConsentProgramPreEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.OfflineTaskEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.PostProgramSurveyEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.PreProgramSurveyEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ProgramContainerDataEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ProgramContainersEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ProgramPreparationEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.SessionFeedbackEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.SessionsEntity;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MData;
import com.dormetro.vussan.dormetro.restapi.respository.remote.model.MResponse;
import com.dormetro.vussan.dormetro.share.view.converters.MEntityConverter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances are obtained only through builder. Each getter creates its accessor on first call and
 * caches it in the matching field, so repeated calls on one helper return the same accessor
 * object.
 */
public class MDatabaseHelper {


    /**
     * Shared helper returned by builder. It is replaced only when it or the database reference is
     * null, and replacing it drops the accessors cached on the old helper.
     */
    private static MDatabaseHelper databaseHelper;
    /**
     * Read by every accessor method. If builder has not run yet, calls through an accessor fail on
     * this null reference.
     */
    private static UserDatabase userDatabase;
    /**
     * Overwritten on every builder call, so ProgramContainerData.insertAll hands MEntityConverter
     * the context from the most recent builder call, not from the call that created the helper.
     */
    private static Context context;
    private SessionFeedback sessionFeedback;
    private ProgramContainers programContainers;
    private PreSurveyProgram preSurveyProgram;
    private PostSurveyProgram postSurveyProgram;
    private ProgramPreparation programPreparation;
    private ConsentPostProgram consentPostProgram;
    private ConsentPreProgram consentPreProgram;
    private ProgramContainerData programContainerData;
    private OfflineTaskHelper offlineTaskHelper;
    private Sessions sessions;
    private LocalOfflineNotification localOfflineNotification;



    /**
     * The context is stored before the null check, so even calls that reuse the existing helper
     * update the shared context.
     */
    public static MDatabaseHelper builder(Context context) {
        MDatabaseHelper.context = context;

        // A helper that exists while the database reference is null still gets replaced.
        // initDatabase only fetches a database when none is held, so an existing database is never
        // reopened here.
        if (databaseHelper == null || userDatabase == null) {
            initDatabase(context);
            databaseHelper = new MDatabaseHelper();
        }
        return databaseHelper;
    }

    /**
     * Lazy getter: the accessor holds no state of its own and reaches the shared static database
     * on each call, so creating it late changes nothing but when the object is allocated.
     */
    public SessionFeedback getSessionFeedback() {
        if (sessionFeedback == null)
            sessionFeedback = new SessionFeedback();
        return sessionFeedback;
    }

    public ProgramContainers getProgramContainers() {
        if (programContainers == null)
            programContainers = new ProgramContainers();
        return programContainers;
    }

    public PreSurveyProgram getPreSurveyProgram() {
        if (preSurveyProgram == null)
            preSurveyProgram = new PreSurveyProgram();
        return preSurveyProgram;
    }

    public PostSurveyProgram getPostSurveyProgram() {
        if (postSurveyProgram == null)
            postSurveyProgram = new PostSurveyProgram();
        return postSurveyProgram;
    }

    public ProgramPreparation getProgramPreparation() {
        if (programPreparation == null)
            programPreparation = new ProgramPreparation();
        return programPreparation;
    }

    public ConsentPostProgram getConsentPostProgram() {
        if (consentPostProgram == null)
            consentPostProgram = new ConsentPostProgram();
        return consentPostProgram;
    }

    public ConsentPreProgram getConsentPreProgram() {
        if (consentPreProgram == null)
            consentPreProgram = new ConsentPreProgram();
        return consentPreProgram;
    }

    public ProgramContainerData getProgramContainerData() {
        if (programContainerData == null)
            programContainerData = new ProgramContainerData();
        return programContainerData;
    }

    /**
     * Same lazy pattern. The returned helper's delete methods also reach into the feature tables
     * that the other accessors manage.
     */
    public  OfflineTaskHelper getOfflineTaskHelper() {
        if (offlineTaskHelper == null)
            offlineTaskHelper = new OfflineTaskHelper();
        return offlineTaskHelper;
    }

    public Sessions getSessions() {
        if(sessions==null)
            sessions=new Sessions();
        return sessions;
    }
    public LocalOfflineNotification getLocalOfflineNotification(){
        if(localOfflineNotification==null)
            localOfflineNotification=new LocalOfflineNotification();
        return localOfflineNotification;
    }

    /**
     * The null guard means repeated calls keep the first database instance for the life of the
     * process.
     */
    private static void initDatabase(Context context) {
        if (userDatabase == null) {
            userDatabase = UserDatabase.getInstance(context);
        }
    }


    /**
     * Session feedback rows, where one stored row is kept per pair of pid and sid.
     */
    public class SessionFeedback {
        public List<SessionFeedbackEntity> getAll() {
            List<SessionFeedbackEntity> feedbackEntities = userDatabase.sessionFeedbackDao().getAll();
            // Null becomes a new empty list so that insert and other callers can iterate without a
            // null check.
            return feedbackEntities != null ? feedbackEntities : new ArrayList<>();
        }

        public void delete(long id) {
            userDatabase.sessionFeedbackDao().delete(id);
        }

        public void deleteAll() {
            userDatabase.sessionFeedbackDao().deleteAll();
        }

        public void update(SessionFeedbackEntity sessionsEntity) {
            userDatabase.sessionFeedbackDao().update(sessionsEntity);
        }

        /**
         * Upsert on the pid and sid pair. For example, if the table holds a row with id 7, pid 3
         * and sid 2, inserting an entity with pid 3 and sid 2 sets its id to 7, updates that row
         * and returns 7. With no match, the DAO insert's result is returned. The whole table is
         * loaded on every call, and the passed entity is changed when a match is found.
         */
        public long insert(SessionFeedbackEntity sessionsEntity) {


            //Find already exists or not
            List<SessionFeedbackEntity> sessionsEntities = this.getAll();
            if (sessionsEntities.size() > 0) {
                for (SessionFeedbackEntity entity : sessionsEntities) {
                    // The first matching row wins. Any later rows with the same pair are left as
                    // they are.
                    if (entity.getPid() == sessionsEntity.getPid() && entity.getSid() == sessionsEntity.getSid()) {
                        sessionsEntity.setId(entity.getId());
                        this.update(sessionsEntity);
                        return entity.getId();
                    }
                }
            }
            return userDatabase.sessionFeedbackDao().insert(sessionsEntity);
        }
    }

    /**
     * Program containers, matched by program title rather than by id. A LiveData view is also
     * offered for observers.
     */
    public class ProgramContainers {
        public List<ProgramContainersEntity> getAll() {
            List<ProgramContainersEntity> programContainersEntities = userDatabase.programContainersDao().get();
            return programContainersEntities != null ? programContainersEntities : new ArrayList<>();
        }
        /**
         * Returns the DAO's LiveData as it is, with no replacement object when it is null.
         */
        public LiveData<List<ProgramContainersEntity>> getAllAsObservable() {
            return userDatabase.programContainersDao().getAllAsObservable();
        }

        public void delete(int id) {
            userDatabase.programContainersDao().delete(id);
        }

        public void deleteAll() {
            userDatabase.programContainersDao().deleteAll();
        }

        /**
         * insert uses this to rewrite the request body of the row that has the given title.
         */
        public void update(String title, String requestBody) {
            userDatabase.programContainersDao().update(title, requestBody);
        }

        /**
         * Upsert keyed on program title. On a match only the request body is rewritten by title
         * and the stored row's id is returned.
         */
        public long insert(ProgramContainersEntity programContainersEntity) {
            // Titles are matched with String.equals, which is exact and case-sensitive. The passed
            // entity's id is not set on a match.
            List<ProgramContainersEntity> entities = getAll();
            if (entities != null && entities.size() > 0) {
                for (ProgramContainersEntity entity : entities) {
                    if (entity.getProgram_title().equals(programContainersEntity.getProgram_title())) {
                        this.update(programContainersEntity.getProgram_title(),programContainersEntity.getRequestBody());
                        return entity.getId();
                    }
                }
            }
            return userDatabase.programContainersDao().insert(programContainersEntity);
        }
    }

    /**
     * Pre-program survey answers, where one stored row is kept per pid.
     */
    public class PreSurveyProgram {
        public List<PreProgramSurveyEntity> getAll() {
            List<PreProgramSurveyEntity> preProgramSurveyEntities = userDatabase.programSurveyPreDao().getAll();
            return preProgramSurveyEntities != null ? preProgramSurveyEntities : new ArrayList<>();
        }

        public void delete(int id) {
            userDatabase.programSurveyPreDao().delete(id);
        }

        public void deleteAll() {
            userDatabase.programSurveyPreDao().deleteAll();
        }

        public void update(PreProgramSurveyEntity preProgramSurveyEntity) {
            userDatabase.programSurveyPreDao().update(preProgramSurveyEntity);
        }

        /**
         * Upsert on pid alone. For example, a stored row with id 4 and pid 9 receives an incoming
         * entity with pid 9, which is given id 4 and written through update, and 4 is returned. A
         * new pid goes to the DAO insert instead.
         */
        public long insert(PreProgramSurveyEntity preProgramSurveyEntity) {


            //Find already exists or not
            List<PreProgramSurveyEntity> entities = this.getAll();
            if (entities.size() > 0) {
                for (PreProgramSurveyEntity entity : entities) {
                    if (entity.getPid() == preProgramSurveyEntity.getPid()) {
                        preProgramSurveyEntity.setId(entity.getId());
                        this.update(preProgramSurveyEntity);
                        return entity.getId();
                    }
                }
            }
            return userDatabase.programSurveyPreDao().insert(preProgramSurveyEntity);
        }
    }

    /**
     * Post-program survey rows, kept one per pid with the same upsert rule as the pre-survey
     * accessor. Unlike most accessors, its reads go through the DAO's get method.
     */
    public class PostSurveyProgram {
        public List<PostProgramSurveyEntity> getAll() {
            List<PostProgramSurveyEntity> postProgramSurveyEntities = userDatabase.programSurveyPostDao().get();
            return postProgramSurveyEntities != null ? postProgramSurveyEntities : new ArrayList<>();
        }

        public void delete(int id) {
            userDatabase.programSurveyPostDao().delete(id);
        }

        public void deleteAll() {
            userDatabase.programSurveyPostDao().deleteAll();
        }

        public void update(PostProgramSurveyEntity postProgramSurveyEntity) {
            userDatabase.programSurveyPostDao().update(postProgramSurveyEntity);
        }

        /**
         * Matches on pid only. On a match the incoming entity takes over the stored id, so update
         * replaces every field of that row.
         */
        public long insert(PostProgramSurveyEntity postProgramSurveyEntity) {


            //Find already exists or not
            List<PostProgramSurveyEntity> entities = this.getAll();
            if (entities.size() > 0) {
                for (PostProgramSurveyEntity entity : entities) {
                    if (entity.getPid() == postProgramSurveyEntity.getPid()) {
                        postProgramSurveyEntity.setId(entity.getId());
                        this.update(postProgramSurveyEntity);
                        return entity.getId();
                    }
                }
            }
            return userDatabase.programSurveyPostDao().insert(postProgramSurveyEntity);
        }
    }

    /**
     * Program preparation rows, one per pid.
     */
    public class ProgramPreparation {
        public List<ProgramPreparationEntity> getAll() {
            List<ProgramPreparationEntity> programPreparationEntities = userDatabase.programPreparationDao().getAll();
            return programPreparationEntities != null ? programPreparationEntities : new ArrayList<>();
        }

        public void delete(int id) {
            userDatabase.programPreparationDao().delete(id);
        }

        public void deleteAll() {
            userDatabase.programPreparationDao().deleteAll();
        }

        public void update(ProgramPreparationEntity programPreparationEntity) {
            userDatabase.programPreparationDao().update(programPreparationEntity);
        }

        /**
         * Pid-keyed upsert. The whole table is read on each call, so the time taken grows with the
         * number of stored rows.
         */
        public long insert(ProgramPreparationEntity programPreparationEntity) {


            //Find already exists or not
            List<ProgramPreparationEntity> entities = this.getAll();
            if (entities.size() > 0) {
                for (ProgramPreparationEntity entity : entities) {
                    if (entity.getPid() == programPreparationEntity.getPid()) {
                        programPreparationEntity.setId(entity.getId());
                        this.update(programPreparationEntity);
                        return entity.getId();
                    }
                }
            }
            return userDatabase.programPreparationDao().insert(programPreparationEntity);
        }
    }

    /**
     * Post-program consent rows, one per pid.
     */
    public class ConsentPostProgram {
        public List<ConsentProgramPostEntity> getAll() {
            List<ConsentProgramPostEntity> consentProgramPostEntities = userDatabase.consentProgramPostDao().getAll();
            return consentProgramPostEntities != null ? consentProgramPostEntities : new ArrayList<>();
        }

        public void delete(int id) {
            userDatabase.consentProgramPostDao().delete(id);
        }

        public void deleteAll() {
            userDatabase.consentProgramPostDao().deleteAll();
        }

        public void update(ConsentProgramPostEntity consentProgramSurveyEntity) {
            userDatabase.consentProgramPostDao().update(consentProgramSurveyEntity);
        }

        /**
         * On a match, the stored id is copied into the argument before update so that update
         * targets the existing row.
         */
        public long insert(ConsentProgramPostEntity consentProgramSurveyEntity) {


            //Find already exists or not
            List<ConsentProgramPostEntity> entities = this.getAll();
            if (entities.size() > 0) {
                for (ConsentProgramPostEntity entity : entities) {
                    if (entity.getPid() == consentProgramSurveyEntity.getPid()) {
                        consentProgramSurveyEntity.setId(entity.getId());
                        this.update(consentProgramSurveyEntity);
                        return entity.getId();
                    }
                }
            }
            return userDatabase.consentProgramPostDao().insert(consentProgramSurveyEntity);
        }
    }

    /**
     * Pre-program consent rows, one per pid.
     */
    public class ConsentPreProgram {
        public List<ConsentProgramPreEntity> getAll() {
            List<ConsentProgramPreEntity> consentProgramPreEntities = userDatabase.consentProgramPreDao().getAll();
            return consentProgramPreEntities != null ? consentProgramPreEntities : new ArrayList<>();
        }

        public void delete(int id) {
            userDatabase.consentProgramPreDao().delete(id);
        }

        public void deleteAll() {
            userDatabase.consentProgramPreDao().deleteAll();
        }

        public void update(ConsentProgramPreEntity consentProgramSurveyEntity) {
            userDatabase.consentProgramPreDao().update(consentProgramSurveyEntity);
        }

        /**
         * Same pid-keyed upsert as the other consent accessor, applied to the pre-program table.
         */
        public long insert(ConsentProgramPreEntity consentProgramSurveyEntity) {


            //Find already exists or not
            List<ConsentProgramPreEntity> entities = this.getAll();
            if (entities.size() > 0) {
                for (ConsentProgramPreEntity entity : entities) {
                    if (entity.getPid() == consentProgramSurveyEntity.getPid()) {
                        consentProgramSurveyEntity.setId(entity.getId());
                        this.update(consentProgramSurveyEntity);
                        return entity.getId();
                    }
                }
            }
            return userDatabase.consentProgramPreDao().insert(consentProgramSurveyEntity);
        }
    }

    /**
     * Raw program container payloads. These rows are only added in bulk or cleared; no upsert or
     * single delete is offered. Sessions later parses their data field.
     */
    public class ProgramContainerData {
        public List<ProgramContainerDataEntity> getAll() {
            List<ProgramContainerDataEntity> postProgramContainerData = userDatabase.programContainerDataDao().getAll();
            return postProgramContainerData != null ? postProgramContainerData : new ArrayList<>();
        }


        public void deleteAll() {
            userDatabase.programContainerDataDao().deleteAll();
        }


        /**
         * Passes the list straight to the DAO and returns its per-row results.
         */
        public List<Long> insertAll(List<ProgramContainerDataEntity> postProgramContainerDataEntityList) {
            return userDatabase.programContainerDataDao().insertAll(postProgramContainerDataEntityList);
        }

        /**
         * The network response is converted to entities by MEntityConverter, using the static
         * context from the latest builder call, and the result is then bulk inserted.
         */
        public List<Long> insertAll(MResponse.ProgramContainerGetResponse programContainerGetResponse) {
            MEntityConverter entityConverter=new MEntityConverter(context);
            return userDatabase.programContainerDataDao().insertAll(entityConverter.getProgramContainerDataForEntity(programContainerGetResponse));
        }

    }


    /**
     * A queue of pending offline work. Each task names a table by tid and a row in that table by
     * rid, and insert keeps at most one task per pair of tid and rid.
     */
    public class OfflineTaskHelper {
        public List<OfflineTaskEntity> getAll() {
            List<OfflineTaskEntity> offlineTaskEntities = userDatabase.offlineTaskEntityDao().getAll();
            // Both a null result and an empty result come back as a fresh empty list.
            return offlineTaskEntities != null && offlineTaskEntities.size() > 0 ? offlineTaskEntities : new ArrayList<>();
        }

        /**
         * A missing LiveData is replaced by an empty MutableLiveData, so observers can attach
         * safely. It simply never emits.
         */
        public LiveData<List<OfflineTaskEntity>> getAllAsObserver() {
            LiveData<List<OfflineTaskEntity>> offlineTask = userDatabase.offlineTaskEntityDao().getAllAsObserver();
            return offlineTask != null ? offlineTask : new MutableLiveData<>() ;
        }
        public void deleteAll() {
            userDatabase.offlineTaskEntityDao().deleteAll();
        }

        /**
         * The task row is removed first, and then the row it refers to, chosen by tid: 0 program
         * containers, 1 session feedback, 2 pre-survey, 3 post-survey, 4 preparation, 5 post
         * consent, 6 pre consent. For example, tid 3 with rid 12 removes the task and post-survey
         * row 12. Any other tid removes only the task row, so a new task type needs its own case
         * here.
         */
        public void deleteWithRid(OfflineTaskEntity offlineTaskEntity) {
            userDatabase.offlineTaskEntityDao().delete(offlineTaskEntity);
            switch (offlineTaskEntity.getTid()) {
                case 0:
                    userDatabase.programContainersDao().delete(offlineTaskEntity.getRid());
                    break;
                case 1:
                    userDatabase.sessionFeedbackDao().delete(offlineTaskEntity.getRid());
                    break;
                case 2:
                    userDatabase.programSurveyPreDao().delete(offlineTaskEntity.getRid());
                    break;
                case 3:
                    userDatabase.programSurveyPostDao().delete(offlineTaskEntity.getRid());
                    break;
                case 4:
                    userDatabase.programPreparationDao().delete(offlineTaskEntity.getRid());
                    break;
                case 5:
                    userDatabase.consentProgramPostDao().delete(offlineTaskEntity.getRid());
                    break;
                case 6:
                    userDatabase.consentProgramPreDao().delete(offlineTaskEntity.getRid());
                    break;
            }
        }

        /**
         * The rid is passed to the DAO's getById. If that returns no task, nothing is deleted.
         */
        public void deleteWithRid(long rid) {
            OfflineTaskEntity offlineTaskEntity = userDatabase.offlineTaskEntityDao().getById(rid);
            if (offlineTaskEntity == null) return;
            deleteWithRid(offlineTaskEntity);
        }

        public void update(OfflineTaskEntity offlineTaskEntity) {
            userDatabase.offlineTaskEntityDao().update(offlineTaskEntity);
        }

        /**
         * Upsert on the pair of tid and rid. For example, a stored task with id 5, tid 1 and rid 8
         * absorbs a new task with tid 1 and rid 8: the new task gets id 5, is updated, and 5 is
         * returned. The same rid under a different tid is inserted as a separate task.
         */
        public long insert(OfflineTaskEntity offlineTaskEntity) {


            //Find already exists or not
            List<OfflineTaskEntity> entities = this.getAll();
            if (entities.size() > 0) {
                for (OfflineTaskEntity entity : entities) {
                    if (entity.getTid() == offlineTaskEntity.getTid() && entity.getRid() == offlineTaskEntity.getRid()) {
                        offlineTaskEntity.setId(entity.getId());
                        this.update(offlineTaskEntity);
                        return entity.getId();
                    }
                }
            }
            return userDatabase.offlineTaskEntityDao().insert(offlineTaskEntity);
        }

        /**
         * Reads the DAO directly and returns true for either a null list or an empty list.
         */
        public boolean isEmpty() {
            List<OfflineTaskEntity> entities = userDatabase.offlineTaskEntityDao().getAll();
            return (entities == null || entities.size()<=0 )?true:false;
        }
    }

    /**
     * Session rows here are derived data, rebuilt from the JSON payloads stored in
     * ProgramContainerData rather than written directly by callers.
     */
    public class Sessions {
        public List<SessionsEntity> getAll() {
            List<SessionsEntity> sessionsEntities = userDatabase.sessionsDao().getAll();
            return sessionsEntities != null ? sessionsEntities : new ArrayList<>();
        }

        public LiveData<List<SessionsEntity>> getAllAsObservable() {
            LiveData<List<SessionsEntity>> sessionsEntities = userDatabase.sessionsDao().getAllAsObservable();
            return sessionsEntities != null ? sessionsEntities : new MutableLiveData<>();
        }
        /**
         * Flattens the sessions from every stored container payload and copies nine fields into
         * new entities, with no id set. For example, two container rows holding 3 and 2 sessions
         * give one DAO insertAll call with 5 entities. Existing session rows are not cleared here.
         */
        public long[] insertAll() {
            List<MData.ProgramSessionDataGetResponse> sessionDataGetResponses=getProgramSessions();
            List<SessionsEntity> sessionDataGetResponseList=new ArrayList<>();
            for (MData.ProgramSessionDataGetResponse getResponse : sessionDataGetResponses ) {
                SessionsEntity sessionsEntity=new SessionsEntity();
                sessionsEntity.setUser_id(getResponse.getUser_id());
                sessionsEntity.setTopic_id(getResponse.getTopic_id());
                sessionsEntity.setChapter_id(getResponse.getChapter_id());
                sessionsEntity.setDate(getResponse.getDate());
                sessionsEntity.setTime(getResponse.getTime());
                sessionsEntity.setStatus(getResponse.getStatus());
                sessionsEntity.setChapter(getResponse.getChapter());
                sessionsEntity.setProgram_id(getResponse.getProgram_id());
                sessionsEntity.setProgram_title(getResponse.getProgram_title());
                sessionDataGetResponseList.add(sessionsEntity);
            }
            return userDatabase.sessionsDao().insertAll(sessionDataGetResponseList);
        }
        public void deleteAll(){
            userDatabase.sessionsDao().deleteAll();
        }
        /**
         * Concatenates each parsed payload's data list, keeping the order of the container rows
         * and then the order within each list.
         */
        private  List<MData.ProgramSessionDataGetResponse> getProgramSessions(){
            List<MData.ProgramContainerDataGetResponse> programContainerDataGetResponseList=getProgramContainerDataFromEntity();
            List<MData.ProgramSessionDataGetResponse> sessionDataGetResponseList=new ArrayList<>();

            for (MData.ProgramContainerDataGetResponse dataGetResponse : programContainerDataGetResponseList) {
                sessionDataGetResponseList.addAll(dataGetResponse.getData());
            }
            return sessionDataGetResponseList;
        }
        /**
         * Reads the container rows through the static shared helper rather than the enclosing
         * instance. Each row's data string is parsed with Gson, and text that is not valid JSON
         * makes fromJson throw a JsonSyntaxException.
         */
        private  List<MData.ProgramContainerDataGetResponse> getProgramContainerDataFromEntity(){
            List<MData.ProgramContainerDataGetResponse> programContainerDataGetResponseList=new ArrayList<>();
            for (ProgramContainerDataEntity dataEntity : MDatabaseHelper.databaseHelper.getProgramContainerData().getAll()) {
                String requestBody=dataEntity.getData();
                programContainerDataGetResponseList.add(new Gson().fromJson(requestBody, MData.ProgramContainerDataGetResponse.class));
            }
            return programContainerDataGetResponseList;
        }
    }

    /**
     * Wraps two DAOs: the offline notification table, and the scheduled alarm table used by the
     * methods that return ScheduleAlarmEntity.
     */
    public class LocalOfflineNotification {
        public LiveData<List<LocalOfflineNotificationEntity>> getAllAsObservable() {
            LiveData<List<LocalOfflineNotificationEntity>> notificationEntities =
                    userDatabase.offlineNotificationDao().getAllAsObservable();
            // A null LiveData becomes an empty MutableLiveData that never emits, so observers need
            // no null check.
            return notificationEntities != null ? notificationEntities :
                    new MutableLiveData<List<LocalOfflineNotificationEntity>>();
        }
        public List<LocalOfflineNotificationEntity> getAll() {
            List<LocalOfflineNotificationEntity> notificationEntities =
                    userDatabase.offlineNotificationDao().getAll();
            return notificationEntities != null ? notificationEntities : new ArrayList<>();
        }

        public void updateIsViewable(long id) {
            userDatabase.offlineNotificationDao().updateIsViewable(id);
        }

        public void update(LocalOfflineNotificationEntity notificationEntity) {
             userDatabase.offlineNotificationDao().update(notificationEntity);
        }

        /**
         * Returns null both when no row exists and when the row's title is null, so callers treat
         * rows without a title as missing.
         */
        public LocalOfflineNotificationEntity getNotificationById(long id) {

             LocalOfflineNotificationEntity  localOfflineNotificationEntity=  userDatabase.offlineNotificationDao().getNotificationById(id);

            return localOfflineNotificationEntity!=null && localOfflineNotificationEntity.getTitle()!=null ? localOfflineNotificationEntity:null ;
        }
        /**
         * Looks up by request code and applies the same rule: a row with a null title is reported
         * as absent.
         */
        public LocalOfflineNotificationEntity getNotificationIntentById(int requestCode) {
           LocalOfflineNotificationEntity  localOfflineNotificationEntity=  userDatabase.offlineNotificationDao().getNotificationIntentById(requestCode);

            return localOfflineNotificationEntity!=null && localOfflineNotificationEntity.getTitle()!=null ? localOfflineNotificationEntity:null ;
        }

        public long[] insertAll(List<LocalOfflineNotificationEntity> notificationEntityList) {
            return userDatabase.offlineNotificationDao().insertAll(notificationEntityList);
        }

        /**
         * A plain insert with no duplicate check, unlike the upserting accessors.
         */
        public long insert(LocalOfflineNotificationEntity notificationEntity) {
            return userDatabase.offlineNotificationDao().insert(notificationEntity);
        }

        public void deleteAll() {
            userDatabase.offlineNotificationDao().deleteAll();
        }

        /**
         * Deletes by id through the offline notification DAO, not the scheduled alarm DAO.
         */
        public void deleteAlarm(long id) {
            userDatabase.offlineNotificationDao().delete(id);
        }
        public void deleteNotificationByProgramId(int pid) {
             userDatabase.offlineNotificationDao().deleteNotificationByProgramId(pid);
        }
        public void deleteNotificationById(int id) {
            userDatabase.offlineNotificationDao().deleteByNotificationId(id);
        }

        /**
         * Returns true when the DAO gives back null or an empty list.
         */
        public boolean isEmpty() {
            List<LocalOfflineNotificationEntity> localOfflineNotificationEntityList =
                    userDatabase.offlineNotificationDao().getAll();
            return (localOfflineNotificationEntityList != null && localOfflineNotificationEntityList.size() > 0) ?
                    false : true;
        }

        /**
         * Queries the scheduled alarm table by program id. A null result becomes an empty list.
         */
        public List<ScheduleAlarmEntity> getNotificationByProgramId(int pid) {
            List<ScheduleAlarmEntity> alarmEntityList = userDatabase.scheduleAlarmDao().getNotificationByProgramId(pid);
            return  alarmEntityList != null ? alarmEntityList : new ArrayList<>();
        }
        /**
         * Same lookup and null handling as the query by program id, but keyed on session id.
         */
        public List<ScheduleAlarmEntity> getNotificationBySessionId(int sid) {
            List<ScheduleAlarmEntity> alarmEntityList = userDatabase.scheduleAlarmDao().getNotificationBySessionId(sid);
            return  alarmEntityList != null ? alarmEntityList : new ArrayList<>();
        }
        /**
         * The DAO result is returned as it is, with no empty-list fallback, so callers may receive
         * null if the DAO returns it.
         */
        public List<ScheduleAlarmEntity> getNotifications() {
            return userDatabase.scheduleAlarmDao().getNotifications();
        }
        /**
         * This overload targets the scheduled alarm table and returns nothing, unlike the
         * notification insert, which returns the DAO's id.
         */
        public void insert(ScheduleAlarmEntity scheduleAlarmEntity) {
            userDatabase.scheduleAlarmDao().insert(scheduleAlarmEntity);
        }
        public void deleteNotification(ScheduleAlarmEntity scheduleAlarmEntity) {
            userDatabase.scheduleAlarmDao().deleteNotification(scheduleAlarmEntity);
        }
    }
}
