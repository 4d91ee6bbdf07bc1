/*
 * Calls the start-up and home endpoints through the app's Retrofit interfaces from HNAHelper.http,
 * against the ApiServer that the base class starts afresh for each test, so each test begins on
 * the server's seeded data. The first test follows a guest device through init, start page, update
 * check and interest guide, then shows how merging subscriptions changes the subscribed and hot
 * labels and the recommend pages. The second covers logins: calls refused before one, a new and a
 * seeded user, merging, follows and search paging, and a broken saved token. onDevice and signIn
 * change the saved device id or user, which changes what later calls send.
 */
package com.drabera.yoyu.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.drabera.yoyu.ServerTest;
import com.drabera.yoyu.db.model.UserDBModel;
import com.drabera.yoyu.hnahelper.HNABind;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.file.AppInitModel;
import com.drabera.yoyu.http.response.AttentionModelHttp;
import com.drabera.yoyu.http.response.DeviceStartPageModel;
import com.drabera.yoyu.http.response.RecommendModel;
import com.drabera.yoyu.http.response.SearchModel;
import com.drabera.yoyu.http.response.SubscribeModel;
import com.drabera.yoyu.http.response.TagModel;
import com.drabera.yoyu.http.response.UpdateAppModel;
import com.drabera.yoyu.http.response.UserInfoModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import jc.sky.SKYHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;

/**
 * The start and home tabs' endpoints, through the app's Retrofit interfaces as HNABind builds them at
 * the framework's start-up, against the API server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndHomeApiTest extends ServerTest {

    /** The app started again as another device: the framework's start-up with HNABind, another device id. */
    private static void onDevice(String id) {
        // The id is committed to the file store before the framework starts again, so that the
        // start-up reads the new id.
        HNAHelper.getFileManage().deviceId = id;
        HNAHelper.getFileManage().commit();
        // Starting again with HNABind, as at app start, makes the later calls go out as the new
        // device.
        SKYHelper.init(RuntimeEnvironment.getApplication(), new HNABind());
    }

    /** Signs the user in as the app does after a login: the user, with its token, saved. */
    private static void signIn(UserInfoModel.Data.UserInfo info) {
        // The stored user is where the token later requests carry comes from; the second test
        // breaks it through the same stored model.
        HNAHelper.getUserManage().saveUser(HNAHelper.getUserManage().convertUserInfo(info));
    }

    private static <T> T http(Class<T> service) {
        return HNAHelper.http(service);
    }

    /**
     * Only the HTTP code is asserted here; app-level failures come back as 200 with a status code,
     * which the tests check themselves.
     */
    private static <T> T body(Call<T> call) throws IOException {
        retrofit2.Response<T> response = call.execute();
        assertEquals(200, response.code());
        return response.body();
    }

    /**
     * Ids in response order, so a comparison with list(...) checks order too.
     */
    private static List<Long> ids(List<RecommendModel.Item> items) {
        List<Long> ids = new ArrayList<>();
        for (RecommendModel.Item item : items) {
            ids.add(item.id);
        }
        return ids;
    }

    private static List<Long> subscribed(SubscribeModel model) {
        List<Long> ids = new ArrayList<>();
        for (SubscribeModel.SubscribeLabel label : model.data.subscribeLabelList) {
            ids.add(label.subscribeLabelId);
        }
        return ids;
    }

    private static List<Long> hot(SubscribeModel model) {
        List<Long> ids = new ArrayList<>();
        for (SubscribeModel.HotLabel label : model.data.hotLabelList) {
            ids.add(label.labelId);
        }
        return ids;
    }

    /**
     * Boxes the values as Long so assertEquals compares equal lists; list(101) gives [101L], which
     * equals an id list holding 101.
     */
    private static List<Long> list(long... values) {
        List<Long> list = new ArrayList<>();
        for (long v : values) {
            list.add(v);
        }
        return list;
    }

    @Test
    public void startReadsAndAGuestsSubscriptionsChangeTheHomeLists() throws IOException {
        AppInitModel init = body(http(IAppHttp.class).init(0));
        assertEquals(0, (int) init.status.code);
        assertEquals(3, init.data.version);
        assertEquals("北京", init.data.vcitys.get(0).name);
        assertEquals(1001, init.data.vcitys.get(0).cityId);
        assertEquals(1, init.data.vcitys.get(0).selected);
        assertEquals(3, init.data.topNavigateChannelVoList.size());
        assertEquals(2, init.data.topNavigateChannelVoList.get(1).channelId);
        assertTrue(init.data.recommendLabels.contains("海岛"));

        // the expired version 4 is left out; the picture nearest the resolution, served as a PNG
        DeviceStartPageModel start = body(http(IAppHttp.class).deviceStartPage("720x1280"));
        assertEquals(3, start.data.commonStartPage.startPageVersion);
        // The path names the 720 picture for the 720x1280 request; the fetch below checks the
        // server serves that file as image/png.
        assertTrue(start.data.commonStartPage.imgPath.endsWith("/img/start-3-720.png"));
        try (Response png = new OkHttpClient().newCall(new Request.Builder().url(start.data.commonStartPage.imgPath).build()).execute()) {
            assertEquals("image/png", png.header("Content-Type"));
        }

        // The seeded latest version, 2.1.0, is reported as new and compatible.
        UpdateAppModel update = body(http(IAppHttp.class).updateApp());
        assertEquals(1, update.data.isNew);
        assertEquals(1, update.data.isCompatible);
        assertEquals("2.1.0", update.data.version.no);

        TagModel guide = body(http(IAppHttp.class).getInterestGuideLabel());
        assertEquals(2, guide.data.interestGuides.size());
        assertEquals(106, guide.data.interestGuides.get(0).details.get(2).labelId);
        assertEquals("海岛", guide.data.interestGuides.get(0).details.get(2).labelName);

        IHomeHttp home = http(IHomeHttp.class);
        SubscribeModel before = body(home.getSubscribeData());
        assertTrue(before.data.subscribeLabelList.isEmpty());
        // Before any subscription the hot list holds 101, 102, 103 and 105.
        assertEquals(list(101, 102, 103, 105), hot(before));
        RecommendModel first = body(home.getRecommend(0, 0, 1));
        assertEquals(list(301, 302, 303, 304, 305), ids(first.data.details));
        assertEquals(1, first.data.isHasNext);

        // the guide's choice: the device subscribes, and the lists follow
        assertEquals(0, (int) body(home.mergeSubscribe("105,106", "博物馆,海岛", 0)).status.code);
        SubscribeModel after = body(home.getSubscribeData());
        assertTrue(subscribed(after).containsAll(list(105, 106)));
        assertEquals(2, subscribed(after).size());
        // 105 leaves the hot list once it is subscribed, so three of the four remain.
        assertEquals(list(101, 102, 103), hot(after));
        RecommendModel liked = body(home.getRecommend(0, 0, 1));
        // Once the device has subscriptions the first page changes from 301–305 to 301, 306, 307,
        // 309, 310; of 301's labels, the one at index 1 is marked subscribed and the one at index
        // 0 is not.
        assertEquals(list(301, 306, 307, 309, 310), ids(liked.data.details));
        assertEquals(1, liked.data.details.get(0).labels.get(1).isSubscribe);
        assertEquals(0, liked.data.details.get(0).labels.get(0).isSubscribe);
        // Starting at 2 gives the rest, 302, 303, 304, 305, 308, with isHasNext 0: the two pages
        // together cover the ten items 301 to 310.
        RecommendModel next = body(home.getRecommend(2, 0, 1));
        assertEquals(list(302, 303, 304, 305, 308), ids(next.data.details));
        assertEquals(0, next.data.isHasNext);
        assertEquals(list(302, 305), ids(body(home.getRecommend(0, 0, 2)).data.details));

        // start and end both included
        RecommendModel vr = body(home.vr(0, 1));
        // vr(0, 1) gives two items and vr(2, 3) gives only 310 with isHasNext 0, so the VR list
        // holds three items.
        assertEquals(list(308, 309), ids(vr.data.details));
        assertEquals(1, vr.data.isHasNext);
        RecommendModel vrNext = body(home.vr(2, 3));
        assertEquals(list(310), ids(vrNext.data.details));
        assertEquals(0, vrNext.data.isHasNext);

        // A new device id has no subscriptions: a guest's subscriptions are kept per device.
        onDevice("device-2");
        assertTrue(body(http(IHomeHttp.class).getSubscribeData()).data.subscribeLabelList.isEmpty());
    }

    @Test
    public void loginGivesTheTokenThatFollowsAndMergedSubscriptionsNeed() throws IOException {
        // Before any login the attention list and search both answer status 10002, while a guest's
        // mergeSubscribe still succeeds and subscribes 101 on this device.
        assertEquals(10002, (int) body(http(IAppHttp.class).getAttentionList(1)).status.code);
        assertEquals(10002, (int) body(http(ISearchHttp.class).searchSource(0, 30)).status.code);
        assertEquals(0, (int) body(http(IHomeHttp.class).mergeSubscribe("101", "旅行", 0)).status.code);

        IUserHttp user = http(IUserHttp.class);
        assertEquals(0, (int) body(user.sendMessage("13900000009")).status.code);
        String code = server.sentCode("13900000009");
        // The wrong code always differs from the one sent: "111111" if the server sent "000000",
        // otherwise "000000", so this login must fail.
        assertNotEquals(0, (int) body(user.login("13900000009", code.equals("000000") ? "111111" : "000000")).status.code);
        UserInfoModel login = body(user.login("13900000009", code));
        assertEquals(0, (int) login.status.code);
        assertEquals(1, login.data.userBaseInfo.isNewUser);
        assertEquals(0, login.data.isMerge); // the device has a label the user lacks
        signIn(login.data.userBaseInfo);

        // Once the new user is signed in, search answers 10007 rather than the 10002 it gave
        // before the login.
        assertEquals(10007, (int) body(http(ISearchHttp.class).searchSource(0, 30)).status.code);
        assertEquals(0, (int) body(http(IHomeHttp.class).mergeSubscribe("", "", 1)).status.code);
        onDevice("device-2"); // the user's own list, on any device
        // 101 is the label subscribed as a guest at the start of this test, on the first device.
        assertEquals(list(101), subscribed(body(http(IHomeHttp.class).getSubscribeData())));

        assertEquals(0, (int) body(user.sendMessage("13800000001")).status.code);
        UserInfoModel seeded = body(http(IUserHttp.class).login("13800000001", server.sentCode("13800000001")));
        assertEquals(0, seeded.data.userBaseInfo.isNewUser);
        assertEquals("小鱼", seeded.data.userBaseInfo.userName);
        assertEquals(1, seeded.data.isMerge); // nothing subscribed on device-2 before
        signIn(seeded.data.userBaseInfo);

        // top first, then the latest followed; what came out since each follow
        AttentionModelHttp follows = body(http(IAppHttp.class).getAttentionList(1));
        assertEquals(3, follows.data.sourceFocusList.size());
        AttentionModelHttp.Attention top = follows.data.sourceFocusList.get(0);
        assertEquals(204, top.sourceId);
        assertEquals(1, top.isTop);
        assertEquals(1, top.contentUpdatedQuantity);
        assertEquals("VR：漫步布达拉宫", top.latestContentTitle);
        assertEquals(201, follows.data.sourceFocusList.get(1).sourceId);
        assertEquals(0, follows.data.sourceFocusList.get(1).contentUpdatedQuantity);
        // A follow with no new content since it was followed has a quantity of 0 and no latest
        // title.
        assertNull(follows.data.sourceFocusList.get(1).latestContentTitle);
        assertEquals(0, follows.data.isHasNext);

        SearchModel page = body(http(ISearchHttp.class).searchSource(0, 3));
        // From 0 to 3 gives four items, so both ends count; from 4 to 30 the remaining four
        // follow, eight results in all, without 302 and 305.
        assertEquals(list(301, 303, 304, 306), ids(page.data.searchResult.details));
        SearchModel rest = body(http(ISearchHttp.class).searchSource(4, 30));
        assertEquals(list(307, 308, 309, 310), ids(rest.data.searchResult.details));

        UserDBModel signedIn = HNAHelper.getUserManage().getUser();
        // After updateUser stores the changed value, the attention list answers 10002 again, as
        // before any login.
        signedIn.setCity("not-a-token"); // the field that keeps the token
        HNAHelper.getUserManage().updateUser(signedIn);
        assertEquals(10002, (int) body(http(IAppHttp.class).getAttentionList(1)).status.code);
    }
}
