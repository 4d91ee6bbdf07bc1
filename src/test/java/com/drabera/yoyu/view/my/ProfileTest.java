package com.drabera.yoyu.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.TimeUtils;
import com.drabera.yoyu.common.view.ClipImageView;
import com.drabera.yoyu.db.IUser;
import com.drabera.yoyu.db.converter.SexType;
import com.drabera.yoyu.db.model.UserDBModel;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.response.UserInfoModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

/** The profile screen, opened from the "my" tab: the user's fields, and saving them. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends MyAreaTest {

    /** The latest dialog's "OK". */
    static void confirm(Dialog dialog) {
        String ok = RuntimeEnvironment.getApplication().getString(android.R.string.ok);
        TextView button = find(dialog.getWindow().getDecorView(), TextView.class);
        assertEquals(ok, button.getText().toString());
        button.performClick();
    }

    /** The device's MediaStore images as rows that a ContentResolver inserts and queries (selection not applied). */
    static final class MediaImages extends ContentProvider {
        private final MatrixCursor external = new MatrixCursor(ISelectPhotoBiz.IMAGE_PROJECTION);

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(ISelectPhotoBiz.IMAGE_PROJECTION);
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                for (external.moveToFirst(); !external.isAfterLast(); external.moveToNext()) {
                    Object[] row = new Object[external.getColumnCount()];
                    for (int i = 0; i < row.length; i++) {
                        row[i] = external.getString(i);
                    }
                    rows.addRow(row);
                }
            }
            return rows;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            Object[] row = new Object[ISelectPhotoBiz.IMAGE_PROJECTION.length];
            for (int i = 0; i < row.length; i++) {
                row[i] = values.get(ISelectPhotoBiz.IMAGE_PROJECTION[i]);
            }
            external.addRow(row);
            return Uri.withAppendedPath(uri, String.valueOf(external.getCount()));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A picture in the device's images: a PNG file, inserted into the MediaStore. */
    static File devicePicture() throws IOException {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "DCIM/Camera");
        assertTrue(dir.isDirectory() || dir.mkdirs());
        File file = new File(dir, "sea.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new MediaImages());
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, file.getPath());
        row.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        row.put(MediaStore.Images.Media.DATE_ADDED, 1700000000L);
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        row.put(MediaStore.Images.Media.SIZE, file.length());
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return file;
    }

    @Test
    public void aPictureFromTheDeviceIsCroppedUploadedAndBecomesTheHead() throws Exception {
        File picture = devicePicture();
        openMyTab();
        ProfileInfoActivity profile = openEntry(R.id.tv_edit_info, ProfileInfoActivity.class);

        Intent intent = opened(profile.findViewById(R.id.iv_header));
        ChangeAvatarActivity photos = Robolectric.buildActivity(ChangeAvatarActivity.class, intent).setup().get();
        settle();
        RecyclerView grid = photos.findViewById(R.id.rv_content);
        // the camera tile, then the device's picture
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.getChildAt(1).findViewById(R.id.sf_item).performClick();
        settle();
        intent = opened(photos.findViewById(R.id.rl_finish));
        assertEquals(picture.getPath(), intent.getStringExtra("key_url"));
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, intent).setup().get();
        ClipImageView clip = crop.findViewById(R.id.pv_head);
        await("the picture did not load", () -> clip.getDrawable() != null);
        crop.findViewById(R.id.rl_complete).performClick();
        settle();

        String head = HNAHelper.interfaces(IUser.class).getUser().getAvatar();
        assertTrue(head, head.startsWith(server.baseUrl() + "cdn/user/"));
        assertEquals(head, logIn("13800000001").data.userBaseInfo.imgUrl);
        Bitmap uploaded = BitmapFactory.decodeStream(new URL(head).openStream());
        assertTrue(uploaded.getWidth() > 0);
        // after the success toast the crop screen closes with the picker; tapping the head opens the new one
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertTrue(crop.isFinishing());
        assertTrue(photos.isFinishing());
        assertEquals(Arrays.asList(head), opened(myTab().getView().findViewById(R.id.iv_header)).getStringArrayListExtra("images"));
    }

    @Test
    public void theChangedNameGenderBirthdayAndAddressAreSavedShownAndKept() throws Exception {
        openMyTab();
        ProfileInfoActivity profile = openEntry(R.id.tv_edit_info, ProfileInfoActivity.class);
        assertEquals("小鱼", text(profile, R.id.tv_nick_name));
        assertEquals(profile.getString(R.string.no_birthday), text(profile, R.id.tv_birthday));
        assertEquals("北京", text(profile, R.id.tv_address));
        assertEquals("138****0001", text(profile, R.id.tv_phone));

        ((EditText) profile.findViewById(R.id.tv_nick_name)).setText("大鱼");
        profile.findViewById(R.id.rl_men).performClick();
        settle();
        profile.findViewById(R.id.tv_birthday).performClick();
        settle();
        Dialog dates = ShadowDialog.getLatestDialog();
        find(dates.getWindow().getDecorView(), DatePicker.class).updateDate(1990, Calendar.MAY, 20);
        confirm(dates);
        settle();
        profile.findViewById(R.id.tv_address).performClick();
        settle();
        Dialog address = ShadowDialog.getLatestDialog();
        ListView provinces = find(address.getWindow().getDecorView(), ListView.class);
        provinces.performItemClick(null, 2, 2);
        ListView cities = (ListView) ((ViewGroup) provinces.getParent()).getChildAt(1);
        cities.performItemClick(null, 7, 7);
        confirm(address);
        settle();
        Calendar birthday = Calendar.getInstance();
        birthday.clear();
        birthday.set(1990, Calendar.MAY, 20);
        assertEquals(TimeUtils.formatDate(birthday.getTimeInMillis()), text(profile, R.id.tv_birthday));
        assertEquals("上海市 浦东新区", text(profile, R.id.tv_address));

        profile.findViewById(R.id.rl_send).performClick();
        settle();
        assertTrue(profile.isFinishing());
        // the "my" tab shows the new name; the USER table keeps the fields
        assertEquals("大鱼", text(myTab().getView(), R.id.tv_name));
        UserDBModel saved = HNAHelper.interfaces(IUser.class).getUser();
        assertEquals("大鱼", saved.getNickname());
        assertEquals(SexType.man, saved.getSex());
        assertEquals(birthday.getTimeInMillis(), saved.getCreateTime());
        assertEquals("上海市 浦东新区", saved.getPhone());
        // and the server: a new login gives them back
        UserInfoModel.Data.UserInfo info = logIn("13800000001").data.userBaseInfo;
        assertEquals("大鱼", info.userName);
        assertEquals(1, info.gender);
        assertEquals("上海市 浦东新区", info.place);
    }
}
