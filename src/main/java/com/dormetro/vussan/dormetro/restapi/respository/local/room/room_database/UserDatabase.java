/*
 * Defines the single Room database, which holds thirteen entity tables covering program data,
 * surveys, consents, sessions, offline tasks, notifications and scheduled alarms, and hands out
 * one DAO per accessor. Callers obtain it through getInstance. That method builds the database
 * lazily on first use and returns the same object afterwards, so every DAO shares one connection
 * pool and one invalidation tracker. The schema version and the entity list live in the Database
 * annotation. Changing any entity's fields without raising that version makes Room throw when it
 * opens the existing file, because the stored schema identity no longer matches.
 */
package com.dormetro.vussan.dormetro.restapi.respository.local.room.room_database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.alarm_dao.ScheduleAlarmDao;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.notification_dao.LocalOfflineNotificationDao;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao.ConsentProgramPostDao;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao.ConsentProgramPreDao;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao.OfflineTaskEntityDao;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao.ProgramContainerDataDao;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao.ProgramContainersDao;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao.ProgramPreparationDao;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao.ProgramSurveyPostDao;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao.ProgramSurveyPreDao;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao.SessionFeedbackDao;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao.SessionsDao;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.alarm_entity.ScheduleAlarmEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.notification_entity.LocalOfflineNotificationEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ConsentProgramPostEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ConsentProgramPreEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ContentsEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.OfflineTaskEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.PostProgramSurveyEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.PreProgramSurveyEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ProgramContainerDataEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ProgramContainersEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ProgramPreparationEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.SessionFeedbackEntity;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.SessionsEntity;

/**
 * The app's single Room database. Callers query on the main thread, so main-thread queries are
 * allowed; there are no migrations, so an older schema is dropped and rebuilt.
 */
@Database(entities = {ConsentProgramPostEntity.class, ConsentProgramPreEntity.class, ContentsEntity.class,
        ProgramPreparationEntity.class, ProgramContainersEntity.class, PostProgramSurveyEntity.class,
        PreProgramSurveyEntity.class, SessionFeedbackEntity.class, OfflineTaskEntity.class,
        ProgramContainerDataEntity.class, LocalOfflineNotificationEntity.class, SessionsEntity.class,
        ScheduleAlarmEntity.class}, version = 5, exportSchema = false)
public abstract class UserDatabase extends RoomDatabase {
    // Name of the file on the device; changing it makes the app open a new, empty database and
    // leave the old file behind.
    private static final String DATABASE_NAME = "user_database";
    // Guarded by the class lock that the synchronized getInstance takes; null until the first
    // call.
    private static UserDatabase instance;

    // Room implements each abstract accessor, which returns a DAO bound to this database instance.
    public abstract SessionFeedbackDao sessionFeedbackDao();

    public abstract ProgramPreparationDao programPreparationDao();

    public abstract ProgramSurveyPostDao programSurveyPostDao();

    public abstract ProgramSurveyPreDao programSurveyPreDao();

    public abstract ConsentProgramPostDao consentProgramPostDao();

    public abstract ConsentProgramPreDao consentProgramPreDao();

    public abstract ProgramContainersDao programContainersDao();

    public abstract OfflineTaskEntityDao offlineTaskEntityDao();

    public abstract ProgramContainerDataDao programContainerDataDao();

    public abstract SessionsDao sessionsDao();

    public abstract LocalOfflineNotificationDao offlineNotificationDao();

    public abstract ScheduleAlarmDao scheduleAlarmDao();

    // Synchronized on the class, so two threads making the first call cannot each build a
    // database; later calls still take the lock but skip the build.
    public static synchronized UserDatabase getInstance(Context context) {
        if (instance == null) {
            // Uses the application context so the singleton does not keep a caller's Activity
            // alive. Because of the destructive fallback, raising the version without a migration
            // deletes every stored row, offline tasks included, on upgrade.
            instance = Room.databaseBuilder(context.getApplicationContext(), UserDatabase.class, DATABASE_NAME)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;
    }
}
