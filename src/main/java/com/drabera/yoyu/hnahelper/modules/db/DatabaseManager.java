/*
 * Opens the greenDAO database file hna-yoyu-db through DaoMaster.DevOpenHelper and keeps one
 * DaoSession on its writable connection. getDaoSession builds that session on its first call,
 * while a direct call to initDaoSession opens a new session and replaces the stored one.
 */
package com.drabera.yoyu.hnahelper.modules.db;

import android.content.Context;

import com.drabera.yoyu.hnahelper.modules.db.dao.DaoMaster;
import com.drabera.yoyu.hnahelper.modules.db.dao.DaoSession;

import org.greenrobot.greendao.database.Database;

public class DatabaseManager {

    private DaoSession daoSession;
    private final Context context;

    public DatabaseManager(Context context){
        this.context = context;
    }

    public void initDaoSession(){
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context,"hna-yoyu-db");
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    public DaoSession getDaoSession() {
        if(daoSession == null)
            synchronized (this){
                // The second check inside the lock stops a thread that waited on the lock from
                // replacing a session another thread has just built.
                if(daoSession == null)
                    initDaoSession();
            }
        return daoSession;
    }
}
