/*
 * Implements the Room database for thirteen entity tables: the schema SQL, the schema check after
 * migration, the change tracker's table list, a bulk clear, and DAO instances built on first use.
 * Room's builder calls createOpenHelper to get a helper. On first open, its RoomOpenHelper
 * callback either runs createAllTables for a new file, or runs migrations followed by
 * validateMigration for an older schema version. createInvalidationTracker names the same tables
 * so DAO queries can be observed, and clearAllTables empties them in one transaction. Each DAO
 * getter caches one instance in a volatile field behind a double-checked lock on the database
 * object.
 */
package com.dormetro.vussan.dormetro.restapi.respository.local.room.room_database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.alarm_dao.ScheduleAlarmDao;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.alarm_dao.ScheduleAlarmDao_Impl;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.notification_dao.LocalOfflineNotificationDao;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.notification_dao.LocalOfflineNotificationDao_Impl;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao.ConsentProgramPostDao;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao.ConsentProgramPostDao_Impl;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao.ConsentProgramPreDao;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao.ConsentProgramPreDao_Impl;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao.OfflineTaskEntityDao;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao.OfflineTaskEntityDao_Impl;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao.ProgramContainerDataDao;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao.ProgramContainerDataDao_Impl;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao.ProgramContainersDao;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao.ProgramContainersDao_Impl;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao.ProgramPreparationDao;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao.ProgramPreparationDao_Impl;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao.ProgramSurveyPostDao;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao.ProgramSurveyPostDao_Impl;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao.ProgramSurveyPreDao;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao.ProgramSurveyPreDao_Impl;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao.SessionFeedbackDao;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao.SessionFeedbackDao_Impl;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao.SessionsDao;
import com.dormetro.vussan.dormetro.restapi.respository.local.room.room_dao.offline_feature_dao.SessionsDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete subclass of UserDatabase. The table names in createAllTables, dropAllTables,
 * validateMigration, createInvalidationTracker and clearAllTables must stay in step, because each
 * list is written out separately and none is derived from another.
 */
public final class UserDatabase_Impl extends UserDatabase {
  /**
   * Cached DAO, null until sessionFeedbackDao first runs. Being volatile lets the unlocked null
   * check in the getter see a fully constructed instance published by another thread; without it,
   * a reader could skip the lock and use a half-built object.
   */
  private volatile SessionFeedbackDao _sessionFeedbackDao;

  /**
   * Same lazy cache as the other DAO fields. It is written only inside synchronized(this) and
   * never reset, so once set it lasts as long as this database object.
   */
  private volatile ProgramPreparationDao _programPreparationDao;

  private volatile ProgramSurveyPostDao _programSurveyPostDao;

  private volatile ProgramSurveyPreDao _programSurveyPreDao;

  private volatile ConsentProgramPostDao _consentProgramPostDao;

  private volatile ConsentProgramPreDao _consentProgramPreDao;

  private volatile ProgramContainersDao _programContainersDao;

  private volatile OfflineTaskEntityDao _offlineTaskEntityDao;

  private volatile ProgramContainerDataDao _programContainerDataDao;

  private volatile SessionsDao _sessionsDao;

  private volatile LocalOfflineNotificationDao _localOfflineNotificationDao;

  private volatile ScheduleAlarmDao _scheduleAlarmDao;

  /**
   * Builds the SQLite open helper Room uses for every connection. A RoomOpenHelper callback
   * carrying the schema delegate is wrapped in a helper configuration, which takes context and
   * file name from the builder's DatabaseConfiguration, and is handed to the configured factory.
   * Creation and migration do not happen here; they run later inside the callback, when the helper
   * first opens the database.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 5 passed to the delegate is the schema version RoomOpenHelper records on create and
    // compares with the file's version to choose creation or migration. The two strings after the
    // delegate are the identity hash and legacy hash checked against room_master_table on open.
    // The stored value must match one of them or RoomOpenHelper throws, so the first must equal
    // the value inserted in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // pid is NOT NULL, and the unique index on the next line allows one row per pid. For
        // example, a second row for pid 7 conflicts with the first; how that conflict resolves
        // depends on the DAO's insert statement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ConsentProgramPostEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pid` INTEGER NOT NULL, `requestBody` TEXT, `program_title` TEXT, `type` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX `index_ConsentProgramPostEntity_pid` ON `ConsentProgramPostEntity` (`pid`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ConsentProgramPreEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pid` INTEGER NOT NULL, `requestBody` TEXT, `program_title` TEXT, `type` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX `index_ConsentProgramPreEntity_pid` ON `ConsentProgramPreEntity` (`pid`)");
        // Holds only an id and a JSON text column, with no index, so any number of rows may be
        // stored, including ones with identical contents_json.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContentsEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contents_json` TEXT)");
        // Has the same columns and pid uniqueness as the consent tables but is a separate table,
        // so one pid may hold a row here and another in each consent table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProgramPreparationEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pid` INTEGER NOT NULL, `requestBody` TEXT, `program_title` TEXT, `type` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX `index_ProgramPreparationEntity_pid` ON `ProgramPreparationEntity` (`pid`)");
        // Keyed by program_title rather than pid. The column is nullable, and SQLite treats NULLs
        // as distinct in a unique index, so several rows with a NULL title can coexist while two
        // rows with the same title cannot.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProgramContainersEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `program_title` TEXT, `requestBody` TEXT, `type` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX `index_ProgramContainersEntity_program_title` ON `ProgramContainersEntity` (`program_title`)");
        // PostProgramSurveyEntity and PreProgramSurveyEntity share a shape but are separate
        // tables, so pid 5 may appear once in each without conflict.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PostProgramSurveyEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pid` INTEGER NOT NULL, `requestBody` TEXT, `program_title` TEXT, `type` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX `index_PostProgramSurveyEntity_pid` ON `PostProgramSurveyEntity` (`pid`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PreProgramSurveyEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pid` INTEGER NOT NULL, `requestBody` TEXT, `program_title` TEXT, `type` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX `index_PreProgramSurveyEntity_pid` ON `PreProgramSurveyEntity` (`pid`)");
        // Uniqueness is on sid, not pid. Rows (pid 3, sid 10) and (pid 3, sid 11) can both exist,
        // but a second row with sid 10 conflicts whatever its pid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SessionFeedbackEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pid` INTEGER NOT NULL, `sid` INTEGER NOT NULL, `requestBody` TEXT, `program_title` TEXT, `type` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX `index_SessionFeedbackEntity_sid` ON `SessionFeedbackEntity` (`sid`)");
        // The unique index on the next line covers the pair (tid, rid): rows (1, 2) and (1, 3)
        // coexist, while a second (1, 2) conflicts. program_id and session_id are NOT NULL
        // integers, unlike the nullable text columns beside them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineTaskEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tid` INTEGER NOT NULL, `rid` INTEGER NOT NULL, `status` TEXT, `program_title` TEXT, `session_name` TEXT, `requestBody` TEXT, `type` TEXT, `program_id` INTEGER NOT NULL, `session_id` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX `index_OfflineTaskEntity_tid_rid` ON `OfflineTaskEntity` (`tid`, `rid`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProgramContainerDataEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pid` INTEGER NOT NULL, `program_title` TEXT, `program_date` TEXT, `data` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX `index_ProgramContainerDataEntity_pid` ON `ProgramContainerDataEntity` (`pid`)");
        // Has no index besides the primary key, so duplicate notification_id values are accepted.
        // Here type is INTEGER NOT NULL, whereas the other tables store type as nullable TEXT;
        // n_type is a separate TEXT column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalOfflineNotificationEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `notification_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `title` TEXT, `body` TEXT, `type` INTEGER NOT NULL, `program_id` INTEGER NOT NULL, `session_id` INTEGER NOT NULL, `chapter_name` TEXT, `chapter_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `program_title` TEXT, `expected_time` INTEGER NOT NULL, `is_viewable` INTEGER NOT NULL, `mode` TEXT, `n_type` TEXT)");
        // No unique index: sessionId is NOT NULL but may repeat across rows, and date and time are
        // kept as free text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SessionsEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionId` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `topic_id` INTEGER NOT NULL, `chapter_id` INTEGER NOT NULL, `date` TEXT, `time` TEXT, `status` INTEGER NOT NULL, `chapter` TEXT, `program_id` INTEGER NOT NULL, `program_title` TEXT)");
        // notificationId carries this table's only unique index, giving one row per
        // notificationId; programId and sessionId may repeat.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScheduleAlarmEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `notificationId` INTEGER NOT NULL, `programId` INTEGER NOT NULL, `sessionId` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX `index_ScheduleAlarmEntity_notificationId` ON `ScheduleAlarmEntity` (`notificationId`)");
        // room_master_table is Room's own bookkeeping table, not an entity. It uses IF NOT EXISTS,
        // so a rerun after a destructive drop keeps it in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one row. It overwrites any hash left by
        // an earlier schema, so the identity check passes on the next open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a9f76103da9cfca0da0c26992a3aa47a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ConsentProgramPostEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ConsentProgramPreEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ContentsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ProgramPreparationEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ProgramContainersEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PostProgramSurveyEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PreProgramSurveyEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `SessionFeedbackEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `OfflineTaskEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ProgramContainerDataEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalOfflineNotificationEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `SessionsEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ScheduleAlarmEntity`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection and sets up the invalidation tracker on it before user
        // callbacks run. A callback that queries through this RoomDatabase therefore finds an open
        // database with change tracking already in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before any migration step and removes Room's FTS content-sync triggers so
        // migrations can alter tables. No table declared here is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsConsentProgramPostEntity = new HashMap<String, TableInfo.Column>(5);
        // Column arguments are name, SQL type, NOT NULL flag and primary-key position. id is
        // (INTEGER, true, 1), the first and only key column, while every other column has position
        // 0; a nullable text column appears as (TEXT, false, 0).
        _columnsConsentProgramPostEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsConsentProgramPostEntity.put("pid", new TableInfo.Column("pid", "INTEGER", true, 0));
        _columnsConsentProgramPostEntity.put("requestBody", new TableInfo.Column("requestBody", "TEXT", false, 0));
        _columnsConsentProgramPostEntity.put("program_title", new TableInfo.Column("program_title", "TEXT", false, 0));
        _columnsConsentProgramPostEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        // Empty because no table declares foreign keys; a migration that adds one makes the read
        // table differ, and the check fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysConsentProgramPostEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConsentProgramPostEntity = new HashSet<TableInfo.Index>(1);
        // Uniqueness and the ordered column list of the index are compared, so a migration that
        // makes this index non-unique or points it at another column fails validation.
        _indicesConsentProgramPostEntity.add(new TableInfo.Index("index_ConsentProgramPostEntity_pid", true, Arrays.asList("pid")));
        final TableInfo _infoConsentProgramPostEntity = new TableInfo("ConsentProgramPostEntity", _columnsConsentProgramPostEntity, _foreignKeysConsentProgramPostEntity, _indicesConsentProgramPostEntity);
        final TableInfo _existingConsentProgramPostEntity = TableInfo.read(_db, "ConsentProgramPostEntity");
        if (!_infoConsentProgramPostEntity.equals(_existingConsentProgramPostEntity)) {
          throw new IllegalStateException("Migration didn't properly handle ConsentProgramPostEntity(com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ConsentProgramPostEntity).\n"
                  + " Expected:\n" + _infoConsentProgramPostEntity + "\n"
                  + " Found:\n" + _existingConsentProgramPostEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsConsentProgramPreEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsConsentProgramPreEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsConsentProgramPreEntity.put("pid", new TableInfo.Column("pid", "INTEGER", true, 0));
        _columnsConsentProgramPreEntity.put("requestBody", new TableInfo.Column("requestBody", "TEXT", false, 0));
        _columnsConsentProgramPreEntity.put("program_title", new TableInfo.Column("program_title", "TEXT", false, 0));
        _columnsConsentProgramPreEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConsentProgramPreEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConsentProgramPreEntity = new HashSet<TableInfo.Index>(1);
        _indicesConsentProgramPreEntity.add(new TableInfo.Index("index_ConsentProgramPreEntity_pid", true, Arrays.asList("pid")));
        final TableInfo _infoConsentProgramPreEntity = new TableInfo("ConsentProgramPreEntity", _columnsConsentProgramPreEntity, _foreignKeysConsentProgramPreEntity, _indicesConsentProgramPreEntity);
        final TableInfo _existingConsentProgramPreEntity = TableInfo.read(_db, "ConsentProgramPreEntity");
        if (!_infoConsentProgramPreEntity.equals(_existingConsentProgramPreEntity)) {
          throw new IllegalStateException("Migration didn't properly handle ConsentProgramPreEntity(com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ConsentProgramPreEntity).\n"
                  + " Expected:\n" + _infoConsentProgramPreEntity + "\n"
                  + " Found:\n" + _existingConsentProgramPreEntity);
        }
        // No indices are expected, so the set is empty; an extra index added by a migration makes
        // the check fail.
        final HashMap<String, TableInfo.Column> _columnsContentsEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsContentsEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsContentsEntity.put("contents_json", new TableInfo.Column("contents_json", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContentsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContentsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContentsEntity = new TableInfo("ContentsEntity", _columnsContentsEntity, _foreignKeysContentsEntity, _indicesContentsEntity);
        final TableInfo _existingContentsEntity = TableInfo.read(_db, "ContentsEntity");
        if (!_infoContentsEntity.equals(_existingContentsEntity)) {
          throw new IllegalStateException("Migration didn't properly handle ContentsEntity(com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ContentsEntity).\n"
                  + " Expected:\n" + _infoContentsEntity + "\n"
                  + " Found:\n" + _existingContentsEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsProgramPreparationEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsProgramPreparationEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsProgramPreparationEntity.put("pid", new TableInfo.Column("pid", "INTEGER", true, 0));
        _columnsProgramPreparationEntity.put("requestBody", new TableInfo.Column("requestBody", "TEXT", false, 0));
        _columnsProgramPreparationEntity.put("program_title", new TableInfo.Column("program_title", "TEXT", false, 0));
        _columnsProgramPreparationEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProgramPreparationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProgramPreparationEntity = new HashSet<TableInfo.Index>(1);
        _indicesProgramPreparationEntity.add(new TableInfo.Index("index_ProgramPreparationEntity_pid", true, Arrays.asList("pid")));
        final TableInfo _infoProgramPreparationEntity = new TableInfo("ProgramPreparationEntity", _columnsProgramPreparationEntity, _foreignKeysProgramPreparationEntity, _indicesProgramPreparationEntity);
        final TableInfo _existingProgramPreparationEntity = TableInfo.read(_db, "ProgramPreparationEntity");
        if (!_infoProgramPreparationEntity.equals(_existingProgramPreparationEntity)) {
          throw new IllegalStateException("Migration didn't properly handle ProgramPreparationEntity(com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ProgramPreparationEntity).\n"
                  + " Expected:\n" + _infoProgramPreparationEntity + "\n"
                  + " Found:\n" + _existingProgramPreparationEntity);
        }
        // Only four columns: this table has no pid, and its one expected index is the unique one
        // on program_title.
        final HashMap<String, TableInfo.Column> _columnsProgramContainersEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsProgramContainersEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsProgramContainersEntity.put("program_title", new TableInfo.Column("program_title", "TEXT", false, 0));
        _columnsProgramContainersEntity.put("requestBody", new TableInfo.Column("requestBody", "TEXT", false, 0));
        _columnsProgramContainersEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProgramContainersEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProgramContainersEntity = new HashSet<TableInfo.Index>(1);
        _indicesProgramContainersEntity.add(new TableInfo.Index("index_ProgramContainersEntity_program_title", true, Arrays.asList("program_title")));
        final TableInfo _infoProgramContainersEntity = new TableInfo("ProgramContainersEntity", _columnsProgramContainersEntity, _foreignKeysProgramContainersEntity, _indicesProgramContainersEntity);
        final TableInfo _existingProgramContainersEntity = TableInfo.read(_db, "ProgramContainersEntity");
        if (!_infoProgramContainersEntity.equals(_existingProgramContainersEntity)) {
          throw new IllegalStateException("Migration didn't properly handle ProgramContainersEntity(com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ProgramContainersEntity).\n"
                  + " Expected:\n" + _infoProgramContainersEntity + "\n"
                  + " Found:\n" + _existingProgramContainersEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsPostProgramSurveyEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsPostProgramSurveyEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPostProgramSurveyEntity.put("pid", new TableInfo.Column("pid", "INTEGER", true, 0));
        _columnsPostProgramSurveyEntity.put("requestBody", new TableInfo.Column("requestBody", "TEXT", false, 0));
        _columnsPostProgramSurveyEntity.put("program_title", new TableInfo.Column("program_title", "TEXT", false, 0));
        _columnsPostProgramSurveyEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostProgramSurveyEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPostProgramSurveyEntity = new HashSet<TableInfo.Index>(1);
        _indicesPostProgramSurveyEntity.add(new TableInfo.Index("index_PostProgramSurveyEntity_pid", true, Arrays.asList("pid")));
        final TableInfo _infoPostProgramSurveyEntity = new TableInfo("PostProgramSurveyEntity", _columnsPostProgramSurveyEntity, _foreignKeysPostProgramSurveyEntity, _indicesPostProgramSurveyEntity);
        final TableInfo _existingPostProgramSurveyEntity = TableInfo.read(_db, "PostProgramSurveyEntity");
        if (!_infoPostProgramSurveyEntity.equals(_existingPostProgramSurveyEntity)) {
          throw new IllegalStateException("Migration didn't properly handle PostProgramSurveyEntity(com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.PostProgramSurveyEntity).\n"
                  + " Expected:\n" + _infoPostProgramSurveyEntity + "\n"
                  + " Found:\n" + _existingPostProgramSurveyEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsPreProgramSurveyEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsPreProgramSurveyEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPreProgramSurveyEntity.put("pid", new TableInfo.Column("pid", "INTEGER", true, 0));
        _columnsPreProgramSurveyEntity.put("requestBody", new TableInfo.Column("requestBody", "TEXT", false, 0));
        _columnsPreProgramSurveyEntity.put("program_title", new TableInfo.Column("program_title", "TEXT", false, 0));
        _columnsPreProgramSurveyEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPreProgramSurveyEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPreProgramSurveyEntity = new HashSet<TableInfo.Index>(1);
        _indicesPreProgramSurveyEntity.add(new TableInfo.Index("index_PreProgramSurveyEntity_pid", true, Arrays.asList("pid")));
        final TableInfo _infoPreProgramSurveyEntity = new TableInfo("PreProgramSurveyEntity", _columnsPreProgramSurveyEntity, _foreignKeysPreProgramSurveyEntity, _indicesPreProgramSurveyEntity);
        final TableInfo _existingPreProgramSurveyEntity = TableInfo.read(_db, "PreProgramSurveyEntity");
        if (!_infoPreProgramSurveyEntity.equals(_existingPreProgramSurveyEntity)) {
          throw new IllegalStateException("Migration didn't properly handle PreProgramSurveyEntity(com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.PreProgramSurveyEntity).\n"
                  + " Expected:\n" + _infoPreProgramSurveyEntity + "\n"
                  + " Found:\n" + _existingPreProgramSurveyEntity);
        }
        // Six columns, with sid as a second NOT NULL integer beside pid; the expected index is on
        // sid alone.
        final HashMap<String, TableInfo.Column> _columnsSessionFeedbackEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsSessionFeedbackEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSessionFeedbackEntity.put("pid", new TableInfo.Column("pid", "INTEGER", true, 0));
        _columnsSessionFeedbackEntity.put("sid", new TableInfo.Column("sid", "INTEGER", true, 0));
        _columnsSessionFeedbackEntity.put("requestBody", new TableInfo.Column("requestBody", "TEXT", false, 0));
        _columnsSessionFeedbackEntity.put("program_title", new TableInfo.Column("program_title", "TEXT", false, 0));
        _columnsSessionFeedbackEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionFeedbackEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSessionFeedbackEntity = new HashSet<TableInfo.Index>(1);
        _indicesSessionFeedbackEntity.add(new TableInfo.Index("index_SessionFeedbackEntity_sid", true, Arrays.asList("sid")));
        final TableInfo _infoSessionFeedbackEntity = new TableInfo("SessionFeedbackEntity", _columnsSessionFeedbackEntity, _foreignKeysSessionFeedbackEntity, _indicesSessionFeedbackEntity);
        final TableInfo _existingSessionFeedbackEntity = TableInfo.read(_db, "SessionFeedbackEntity");
        if (!_infoSessionFeedbackEntity.equals(_existingSessionFeedbackEntity)) {
          throw new IllegalStateException("Migration didn't properly handle SessionFeedbackEntity(com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.SessionFeedbackEntity).\n"
                  + " Expected:\n" + _infoSessionFeedbackEntity + "\n"
                  + " Found:\n" + _existingSessionFeedbackEntity);
        }
        // Capacity 10 matches the column count. The expected index lists tid then rid, and list
        // order counts, so an index created on (rid, tid) fails validation even though it enforces
        // the same uniqueness.
        final HashMap<String, TableInfo.Column> _columnsOfflineTaskEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsOfflineTaskEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsOfflineTaskEntity.put("tid", new TableInfo.Column("tid", "INTEGER", true, 0));
        _columnsOfflineTaskEntity.put("rid", new TableInfo.Column("rid", "INTEGER", true, 0));
        _columnsOfflineTaskEntity.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsOfflineTaskEntity.put("program_title", new TableInfo.Column("program_title", "TEXT", false, 0));
        _columnsOfflineTaskEntity.put("session_name", new TableInfo.Column("session_name", "TEXT", false, 0));
        _columnsOfflineTaskEntity.put("requestBody", new TableInfo.Column("requestBody", "TEXT", false, 0));
        _columnsOfflineTaskEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsOfflineTaskEntity.put("program_id", new TableInfo.Column("program_id", "INTEGER", true, 0));
        _columnsOfflineTaskEntity.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineTaskEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineTaskEntity = new HashSet<TableInfo.Index>(1);
        _indicesOfflineTaskEntity.add(new TableInfo.Index("index_OfflineTaskEntity_tid_rid", true, Arrays.asList("tid", "rid")));
        final TableInfo _infoOfflineTaskEntity = new TableInfo("OfflineTaskEntity", _columnsOfflineTaskEntity, _foreignKeysOfflineTaskEntity, _indicesOfflineTaskEntity);
        final TableInfo _existingOfflineTaskEntity = TableInfo.read(_db, "OfflineTaskEntity");
        if (!_infoOfflineTaskEntity.equals(_existingOfflineTaskEntity)) {
          throw new IllegalStateException("Migration didn't properly handle OfflineTaskEntity(com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.OfflineTaskEntity).\n"
                  + " Expected:\n" + _infoOfflineTaskEntity + "\n"
                  + " Found:\n" + _existingOfflineTaskEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsProgramContainerDataEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsProgramContainerDataEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsProgramContainerDataEntity.put("pid", new TableInfo.Column("pid", "INTEGER", true, 0));
        _columnsProgramContainerDataEntity.put("program_title", new TableInfo.Column("program_title", "TEXT", false, 0));
        _columnsProgramContainerDataEntity.put("program_date", new TableInfo.Column("program_date", "TEXT", false, 0));
        _columnsProgramContainerDataEntity.put("data", new TableInfo.Column("data", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProgramContainerDataEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProgramContainerDataEntity = new HashSet<TableInfo.Index>(1);
        _indicesProgramContainerDataEntity.add(new TableInfo.Index("index_ProgramContainerDataEntity_pid", true, Arrays.asList("pid")));
        final TableInfo _infoProgramContainerDataEntity = new TableInfo("ProgramContainerDataEntity", _columnsProgramContainerDataEntity, _foreignKeysProgramContainerDataEntity, _indicesProgramContainerDataEntity);
        final TableInfo _existingProgramContainerDataEntity = TableInfo.read(_db, "ProgramContainerDataEntity");
        if (!_infoProgramContainerDataEntity.equals(_existingProgramContainerDataEntity)) {
          throw new IllegalStateException("Migration didn't properly handle ProgramContainerDataEntity(com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.ProgramContainerDataEntity).\n"
                  + " Expected:\n" + _infoProgramContainerDataEntity + "\n"
                  + " Found:\n" + _existingProgramContainerDataEntity);
        }
        // Sixteen columns. type, status, expected_time and is_viewable are INTEGER NOT NULL here,
        // so a migration that leaves any of them nullable or TEXT fails validation.
        final HashMap<String, TableInfo.Column> _columnsLocalOfflineNotificationEntity = new HashMap<String, TableInfo.Column>(16);
        _columnsLocalOfflineNotificationEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLocalOfflineNotificationEntity.put("notification_id", new TableInfo.Column("notification_id", "INTEGER", true, 0));
        _columnsLocalOfflineNotificationEntity.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0));
        _columnsLocalOfflineNotificationEntity.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsLocalOfflineNotificationEntity.put("body", new TableInfo.Column("body", "TEXT", false, 0));
        _columnsLocalOfflineNotificationEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsLocalOfflineNotificationEntity.put("program_id", new TableInfo.Column("program_id", "INTEGER", true, 0));
        _columnsLocalOfflineNotificationEntity.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0));
        _columnsLocalOfflineNotificationEntity.put("chapter_name", new TableInfo.Column("chapter_name", "TEXT", false, 0));
        _columnsLocalOfflineNotificationEntity.put("chapter_id", new TableInfo.Column("chapter_id", "INTEGER", true, 0));
        _columnsLocalOfflineNotificationEntity.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsLocalOfflineNotificationEntity.put("program_title", new TableInfo.Column("program_title", "TEXT", false, 0));
        _columnsLocalOfflineNotificationEntity.put("expected_time", new TableInfo.Column("expected_time", "INTEGER", true, 0));
        _columnsLocalOfflineNotificationEntity.put("is_viewable", new TableInfo.Column("is_viewable", "INTEGER", true, 0));
        _columnsLocalOfflineNotificationEntity.put("mode", new TableInfo.Column("mode", "TEXT", false, 0));
        _columnsLocalOfflineNotificationEntity.put("n_type", new TableInfo.Column("n_type", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalOfflineNotificationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalOfflineNotificationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalOfflineNotificationEntity = new TableInfo("LocalOfflineNotificationEntity", _columnsLocalOfflineNotificationEntity, _foreignKeysLocalOfflineNotificationEntity, _indicesLocalOfflineNotificationEntity);
        final TableInfo _existingLocalOfflineNotificationEntity = TableInfo.read(_db, "LocalOfflineNotificationEntity");
        if (!_infoLocalOfflineNotificationEntity.equals(_existingLocalOfflineNotificationEntity)) {
          throw new IllegalStateException("Migration didn't properly handle LocalOfflineNotificationEntity(com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.notification_entity.LocalOfflineNotificationEntity).\n"
                  + " Expected:\n" + _infoLocalOfflineNotificationEntity + "\n"
                  + " Found:\n" + _existingLocalOfflineNotificationEntity);
        }
        // Eleven columns and no expected index, matching the CREATE statement above, which
        // declares none.
        final HashMap<String, TableInfo.Column> _columnsSessionsEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsSessionsEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSessionsEntity.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 0));
        _columnsSessionsEntity.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0));
        _columnsSessionsEntity.put("topic_id", new TableInfo.Column("topic_id", "INTEGER", true, 0));
        _columnsSessionsEntity.put("chapter_id", new TableInfo.Column("chapter_id", "INTEGER", true, 0));
        _columnsSessionsEntity.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsSessionsEntity.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        _columnsSessionsEntity.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsSessionsEntity.put("chapter", new TableInfo.Column("chapter", "TEXT", false, 0));
        _columnsSessionsEntity.put("program_id", new TableInfo.Column("program_id", "INTEGER", true, 0));
        _columnsSessionsEntity.put("program_title", new TableInfo.Column("program_title", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSessionsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionsEntity = new TableInfo("SessionsEntity", _columnsSessionsEntity, _foreignKeysSessionsEntity, _indicesSessionsEntity);
        final TableInfo _existingSessionsEntity = TableInfo.read(_db, "SessionsEntity");
        if (!_infoSessionsEntity.equals(_existingSessionsEntity)) {
          throw new IllegalStateException("Migration didn't properly handle SessionsEntity(com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.offline_feature_entity.SessionsEntity).\n"
                  + " Expected:\n" + _infoSessionsEntity + "\n"
                  + " Found:\n" + _existingSessionsEntity);
        }
        // Four NOT NULL integer columns; the unique index on notificationId is the only index
        // expected.
        final HashMap<String, TableInfo.Column> _columnsScheduleAlarmEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsScheduleAlarmEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsScheduleAlarmEntity.put("notificationId", new TableInfo.Column("notificationId", "INTEGER", true, 0));
        _columnsScheduleAlarmEntity.put("programId", new TableInfo.Column("programId", "INTEGER", true, 0));
        _columnsScheduleAlarmEntity.put("sessionId", new TableInfo.Column("sessionId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScheduleAlarmEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScheduleAlarmEntity = new HashSet<TableInfo.Index>(1);
        _indicesScheduleAlarmEntity.add(new TableInfo.Index("index_ScheduleAlarmEntity_notificationId", true, Arrays.asList("notificationId")));
        final TableInfo _infoScheduleAlarmEntity = new TableInfo("ScheduleAlarmEntity", _columnsScheduleAlarmEntity, _foreignKeysScheduleAlarmEntity, _indicesScheduleAlarmEntity);
        final TableInfo _existingScheduleAlarmEntity = TableInfo.read(_db, "ScheduleAlarmEntity");
        if (!_infoScheduleAlarmEntity.equals(_existingScheduleAlarmEntity)) {
          throw new IllegalStateException("Migration didn't properly handle ScheduleAlarmEntity(com.dormetro.vussan.dormetro.restapi.respository.local.room.room_entity.alarm_entity.ScheduleAlarmEntity).\n"
                  + " Expected:\n" + _infoScheduleAlarmEntity + "\n"
                  + " Found:\n" + _existingScheduleAlarmEntity);
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "a9f76103da9cfca0da0c26992a3aa47a", "1a1b1d928691d91e89bc5fb4862f0bc9");
    // The file name comes from the builder, which passes null for an in-memory database. The
    // callback attached here is what drives creation, migration and validation when the helper
    // first opens.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory is whatever the builder configured. The returned helper becomes the one
    // getOpenHelper returns, which clearAllTables below relies on.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table is an FTS shadow table and no database views are
    // declared. The varargs names are the tables whose writes notify observers and must match the
    // tables created above.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ConsentProgramPostEntity","ConsentProgramPreEntity","ContentsEntity","ProgramPreparationEntity","ProgramContainersEntity","PostProgramSurveyEntity","PreProgramSurveyEntity","SessionFeedbackEntity","OfflineTaskEntity","ProgramContainerDataEntity","LocalOfflineNotificationEntity","SessionsEntity","ScheduleAlarmEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries; the deletes,
    // checkpoint and VACUUM below can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Begun through RoomDatabase rather than on _db directly, so Room's invalidation bookkeeping
      // follows the transaction. All deletes then commit or roll back together.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ConsentProgramPostEntity`");
      _db.execSQL("DELETE FROM `ConsentProgramPreEntity`");
      _db.execSQL("DELETE FROM `ContentsEntity`");
      _db.execSQL("DELETE FROM `ProgramPreparationEntity`");
      _db.execSQL("DELETE FROM `ProgramContainersEntity`");
      _db.execSQL("DELETE FROM `PostProgramSurveyEntity`");
      _db.execSQL("DELETE FROM `PreProgramSurveyEntity`");
      _db.execSQL("DELETE FROM `SessionFeedbackEntity`");
      _db.execSQL("DELETE FROM `OfflineTaskEntity`");
      _db.execSQL("DELETE FROM `ProgramContainerDataEntity`");
      _db.execSQL("DELETE FROM `LocalOfflineNotificationEntity`");
      _db.execSQL("DELETE FROM `SessionsEntity`");
      _db.execSQL("DELETE FROM `ScheduleAlarmEntity`");
      // Reached only when every DELETE succeeded. If any throws, this is skipped and
      // endTransaction rolls all of them back, leaving the tables as they were.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not a delete threw, so the transaction is closed before the maintenance
      // steps that follow.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When the caller had an outer transaction open,
      // endTransaction above closed only the nested one, so the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SessionFeedbackDao sessionFeedbackDao() {
    if (_sessionFeedbackDao != null) {
      return _sessionFeedbackDao;
    } else {
      synchronized(this) {
        if(_sessionFeedbackDao == null) {
          _sessionFeedbackDao = new SessionFeedbackDao_Impl(this);
        }
        return _sessionFeedbackDao;
      }
    }
  }

  @Override
  public ProgramPreparationDao programPreparationDao() {
    if (_programPreparationDao != null) {
      return _programPreparationDao;
    } else {
      synchronized(this) {
        if(_programPreparationDao == null) {
          _programPreparationDao = new ProgramPreparationDao_Impl(this);
        }
        return _programPreparationDao;
      }
    }
  }

  @Override
  public ProgramSurveyPostDao programSurveyPostDao() {
    if (_programSurveyPostDao != null) {
      return _programSurveyPostDao;
    } else {
      synchronized(this) {
        if(_programSurveyPostDao == null) {
          _programSurveyPostDao = new ProgramSurveyPostDao_Impl(this);
        }
        return _programSurveyPostDao;
      }
    }
  }

  @Override
  public ProgramSurveyPreDao programSurveyPreDao() {
    if (_programSurveyPreDao != null) {
      return _programSurveyPreDao;
    } else {
      synchronized(this) {
        if(_programSurveyPreDao == null) {
          _programSurveyPreDao = new ProgramSurveyPreDao_Impl(this);
        }
        return _programSurveyPreDao;
      }
    }
  }

  @Override
  public ConsentProgramPostDao consentProgramPostDao() {
    if (_consentProgramPostDao != null) {
      return _consentProgramPostDao;
    } else {
      synchronized(this) {
        if(_consentProgramPostDao == null) {
          _consentProgramPostDao = new ConsentProgramPostDao_Impl(this);
        }
        return _consentProgramPostDao;
      }
    }
  }

  @Override
  public ConsentProgramPreDao consentProgramPreDao() {
    if (_consentProgramPreDao != null) {
      return _consentProgramPreDao;
    } else {
      synchronized(this) {
        if(_consentProgramPreDao == null) {
          _consentProgramPreDao = new ConsentProgramPreDao_Impl(this);
        }
        return _consentProgramPreDao;
      }
    }
  }

  @Override
  public ProgramContainersDao programContainersDao() {
    if (_programContainersDao != null) {
      return _programContainersDao;
    } else {
      synchronized(this) {
        if(_programContainersDao == null) {
          _programContainersDao = new ProgramContainersDao_Impl(this);
        }
        return _programContainersDao;
      }
    }
  }

  @Override
  public OfflineTaskEntityDao offlineTaskEntityDao() {
    if (_offlineTaskEntityDao != null) {
      return _offlineTaskEntityDao;
    } else {
      synchronized(this) {
        if(_offlineTaskEntityDao == null) {
          _offlineTaskEntityDao = new OfflineTaskEntityDao_Impl(this);
        }
        return _offlineTaskEntityDao;
      }
    }
  }

  @Override
  public ProgramContainerDataDao programContainerDataDao() {
    if (_programContainerDataDao != null) {
      return _programContainerDataDao;
    } else {
      synchronized(this) {
        if(_programContainerDataDao == null) {
          _programContainerDataDao = new ProgramContainerDataDao_Impl(this);
        }
        return _programContainerDataDao;
      }
    }
  }

  @Override
  public SessionsDao sessionsDao() {
    if (_sessionsDao != null) {
      return _sessionsDao;
    } else {
      synchronized(this) {
        if(_sessionsDao == null) {
          _sessionsDao = new SessionsDao_Impl(this);
        }
        return _sessionsDao;
      }
    }
  }

  @Override
  public LocalOfflineNotificationDao offlineNotificationDao() {
    if (_localOfflineNotificationDao != null) {
      return _localOfflineNotificationDao;
    } else {
      synchronized(this) {
        if(_localOfflineNotificationDao == null) {
          _localOfflineNotificationDao = new LocalOfflineNotificationDao_Impl(this);
        }
        return _localOfflineNotificationDao;
      }
    }
  }

  @Override
  public ScheduleAlarmDao scheduleAlarmDao() {
    if (_scheduleAlarmDao != null) {
      return _scheduleAlarmDao;
    } else {
      synchronized(this) {
        if(_scheduleAlarmDao == null) {
          _scheduleAlarmDao = new ScheduleAlarmDao_Impl(this);
        }
        return _scheduleAlarmDao;
      }
    }
  }
}
