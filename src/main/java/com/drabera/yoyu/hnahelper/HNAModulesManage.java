/*
 * Holds one lazily created instance of each app module and builds it on first request. Each getter
 * checks its field, then locks on the module's class object and checks again before constructing,
 * so concurrent first calls create a single instance; the Typeface getter locks on Typeface.class.
 * init runs the framework's base setup and then configures FileDownloader. HNAHelper's static
 * getters are thin wrappers over these methods.
 */
package com.drabera.yoyu.hnahelper;

import android.graphics.Typeface;

import com.drabera.yoyu.hnahelper.modules.pulldown.PullManage;
import com.drabera.yoyu.hnahelper.modules.cache.MapManage;
import com.drabera.yoyu.hnahelper.modules.emoji.EmojiManage;
import com.drabera.yoyu.hnahelper.modules.cache.UserManage;
import com.drabera.yoyu.hnahelper.modules.channel.SessionManage;
import com.drabera.yoyu.hnahelper.modules.db.DatabaseManager;
import com.drabera.yoyu.hnahelper.modules.file.AttachmentManage;
import com.drabera.yoyu.hnahelper.modules.file.FileManage;
import com.drabera.yoyu.hnahelper.modules.hotfix.HNAHotFixManage;
import com.drabera.yoyu.hnahelper.modules.thirdpart.ThirdPartManage;
import com.drabera.yoyu.hnahelper.modules.toast.HNAToast;
import com.drabera.yoyu.hnahelper.permission.HNAPermissionManage;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import jc.sky.ISKYBind;
import jc.sky.modules.SKYModulesManage;
import jc.sky.view.common.SKYIViewCommon;

import okhttp3.OkHttpClient;

/**
 * define modules manage class
 */

class HNAModulesManage extends SKYModulesManage {
    /**
     * Each field stays null until its getter first runs, so code in this class should read it
     * through the getter.
     */
    private FileManage fileManage;

    private AttachmentManage attachmentManage;
    private SessionManage sessionManage;
    private HNAHotFixManage hotFixManage;
    private DatabaseManager databaseManage;
    private UserManage userManage;
    private ThirdPartManage thirdPartManage;
    private HNAPermissionManage permissionManage;
    private PullManage pullManage;
    private HNAToast toast;
    private MapManage mapManage;
    private Typeface typeface;
    private EmojiManage emojiManage;

    @Override
    public void init(ISKYBind bind, SKYIViewCommon common) {
        // Runs the framework's base setup first, then configures FileDownloader once; the other
        // modules wait until their getters are first called.
        super.init(bind, common);
        // init download
        initDownloader();

    }

    /**
     * 初始化文件下载工具
     */
    private void initDownloader() {
        // The client factory gives downloads a 15-second connect timeout and Proxy.NO_PROXY, so
        // connections go direct; the final argument 1 is passed to FileDownloader as is.
        FileDownloader.init(HNAHelper.getInstance(), new FileDownloadHelper.OkHttpClientCustomMaker() {
            @Override
            public OkHttpClient customMake() {

                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.connectTimeout(15 * 1000L, TimeUnit.MILLISECONDS);
                builder.proxy(Proxy.NO_PROXY);
                return builder.build();
            }
        },1);
    }

    public FileDownloader getDownloader() {

        // Not cached here; FileDownloader keeps its own shared instance.
        return FileDownloader.getImpl();
    }


    public FileManage getFileManage() {
        // The unlocked first check lets calls skip the lock once the field is set.
        if (fileManage == null) {
            // The lock is FileManage.class itself, shared with any other code that synchronizes on
            // that class.
            synchronized (FileManage.class) {
                if (fileManage == null) {
                    // application is the inherited field; UserManage, PullManage, HNAHotFixManage,
                    // HNAPermissionManage, HNAToast and MapManage are built without it.
                    fileManage = new FileManage(application);
                }
            }
        }
        return fileManage;
    }

    public AttachmentManage getAttachmentManage() {
        if (attachmentManage == null) {
            synchronized (AttachmentManage.class) {
                if (attachmentManage == null) {
                    attachmentManage = new AttachmentManage(application);
                }
            }
        }
        return attachmentManage;
    }

    public UserManage getUserManage() {
        if (userManage == null) {
            synchronized (UserManage.class) {
                if (userManage == null) {
                    userManage = new UserManage();
                }
            }
        }
        return userManage;
    }

    public SessionManage getSessionManage() {
        if (sessionManage == null) {
            synchronized (SessionManage.class) {
                if (sessionManage == null) {
                    sessionManage = new SessionManage(application);
                }
            }
        }
        return sessionManage;
    }

    public HNAHotFixManage getHotFixManage() {
        if (hotFixManage == null) {
            synchronized (HNAHotFixManage.class) {
                if (hotFixManage == null) {
                    hotFixManage = new HNAHotFixManage();
                }
            }
        }
        return hotFixManage;
    }

    public DatabaseManager getDatabaseManage() {
        if (databaseManage == null) {
            synchronized (DatabaseManager.class) {
                if (databaseManage == null) {
                    databaseManage = new DatabaseManager(application);
                }
            }
        }
        return databaseManage;
    }

    public PullManage getPullManage() {
        if (pullManage == null) {
            synchronized (PullManage.class) {
                if (pullManage == null) {
                    pullManage = new PullManage();
                }
            }
        }
        return pullManage;
    }

    public ThirdPartManage getThirdPartManage() {
        if (thirdPartManage == null) {
            synchronized (ThirdPartManage.class) {
                if (thirdPartManage == null) {
                    // init is called once, right after construction and while the lock is held;
                    // later calls return the instance without calling it again.
                    thirdPartManage = new ThirdPartManage(application);
                    thirdPartManage.init();
                }
            }
        }
        return thirdPartManage;
    }

    public HNAPermissionManage getPermissionManage() {
        if (permissionManage == null) {
            synchronized (HNAPermissionManage.class) {
                if (permissionManage == null) {
                    permissionManage = new HNAPermissionManage();
                }
            }
        }
        return permissionManage;
    }

    public HNAToast getToast() {
        if (toast == null) {
            synchronized (HNAToast.class) {
                if (toast == null) {
                    toast = new HNAToast();
                }
            }
        }
        return toast;
    }

    public MapManage getMapManage() {
        if (mapManage == null) {
            synchronized (MapManage.class) {
                if (mapManage == null) {
                    mapManage = new MapManage();
                   }
            }
        }
        return mapManage;
    }

    public Typeface getTypeface() {
        if (typeface == null) {
            synchronized (Typeface.class) {
                if (typeface == null) {
                    // The font is read from the assets of HNAHelper's instance; if the file is
                    // missing, createFromAsset throws, the field stays null, and the next call
                    // tries again.
                    typeface = Typeface.createFromAsset(HNAHelper.getInstance().getAssets(), "iconfont/default_blue_font.ttf");
                }
            }
        }
        return typeface;
    }

    public EmojiManage getEmojiManage() {
        if (emojiManage == null) {
            synchronized (EmojiManage.class) {
                if (emojiManage == null) {
                    emojiManage = new EmojiManage(application);
                }
            }
        }
        return emojiManage;
    }
}
