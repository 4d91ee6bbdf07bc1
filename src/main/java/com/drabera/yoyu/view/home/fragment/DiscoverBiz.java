/*
 * Builds the discover feed for one discover id. load fetches the first page for the current city
 * and turns each non-empty group of the response (banners, entries, features, sections, cards)
 * into one DiscoverModel row tagged with total 1 to 5. It hands those rows to the fragment
 * together with a load-more state. loadnext then fetches further cards starting at offset and
 * appends them as bare items. offset, hasNext and radarPath are shared between these calls: load
 * resets offset, each successful page advances it, and hasNext from the last good response decides
 * whether loadnext sends anything.
 */
package com.drabera.yoyu.view.home.fragment;

import android.os.Bundle;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.loadmore.LoadMoreEnum;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IDiscoverHttp;
import com.drabera.yoyu.http.response.DiscoverHomeModel;
import com.drabera.yoyu.view.home.model.DiscoverModel;

import java.util.ArrayList;
import java.util.List;

import jc.sky.core.SKYBiz;
import jc.sky.core.exception.SKYHttpException;

class DiscoverBiz extends SKYBiz<IDiscoverFragment> implements IDiscoverBiz {
    /**
     * Read from the "key_id" argument in initBiz; it stays null when no arguments are given and is
     * sent as is with every request.
     */
    String discoverId;
    String radarPath;
    /**
     * Holds 1 when the last successful page reported more cards; any other value makes loadnext do
     * nothing. It starts at 0, so loadnext does nothing before a load succeeds.
     */
    private int hasNext;
    /**
     * Count of card items already shown, used as the start of the next page. Example: load returns
     * 12 cards, so offset becomes 12; a loadnext that adds 15 moves it to 27.
     */
    int offset = 0;

    @Override
    protected void initBiz(final Bundle data) {
        super.initBiz(data);
        if (data != null) {
            discoverId = data.getString("key_id");
        }
    }

    @Override
    public void load() {
        offset = 0;
        final IDiscoverHttp discoverHttp = http(IDiscoverHttp.class);
        // The first page always starts at 0 with 14 as the last argument, while loadnext passes
        // offset + 14.
        final DiscoverHomeModel discoverHomeModel = httpBody(discoverHttp.getDiscoverHome(discoverId, HNAHelper.getFileManage().cityId, offset, 14));
        if (discoverHomeModel.status.code == 0 && discoverHomeModel.data != null) {
            final ArrayList<DiscoverModel> arrayList = new ArrayList<>();
            final DiscoverHomeModel.Result result = discoverHomeModel.data.result;
            // The call order here sets the row order in the list. An empty or null group adds no
            // row, so the rows after it move up and row positions are not fixed.
            addBannerItems(result.banners, arrayList);
            addEntryItems(result.entries, arrayList);
            addFeatureItems(result.features, arrayList);
            addSectionItems(result.sections, arrayList);
            addCardItems(result.cards, arrayList);

            hasNext = result.hasNext;
            // Any hasNext other than 1 marks the list as finished, so loadnext skips requests
            // until the next load.
            final LoadMoreEnum loadMoreEnum = (hasNext == 1) ? LoadMoreEnum.LOADING : LoadMoreEnum.NOT_MORE;
            ui().setData(arrayList, loadMoreEnum);
        } else {
            // A non-zero status or missing data shows the error layout and leaves the list as it
            // is.
            showHttpError();
        }
    }

    /**
     * Banner group: one row with total 1 holding every banner in order. The banner's image goes
     * into subtitle, target into author and title into imageUrl, with no header or trailing item.
     */
    private void addBannerItems(final List<DiscoverHomeModel.Banner> discoverHomeModels, final List<DiscoverModel> arrayList) {
        if (discoverHomeModels != null && discoverHomeModels.size() >= 1) {
            final DiscoverModel discoverModel = new DiscoverModel();
            discoverModel.total = 1;
            discoverModel.items = new ArrayList<>();
            final int size = discoverHomeModels.size();
            for (int i = 0; i < size; i++) {
                final DiscoverModel.Item item = new DiscoverModel.Item();
                item.itemType = discoverHomeModels.get(i).type;
                item.subtitle = discoverHomeModels.get(i).image;
                item.author = discoverHomeModels.get(i).target;
                item.imageUrl = discoverHomeModels.get(i).title;
                discoverModel.items.add(item);
            }
            arrayList.add(discoverModel);
        }
    }

    private void addEntryItems(final List<DiscoverHomeModel.Entry> discoverHomeModels, final List<DiscoverModel> arrayList) {
        if (discoverHomeModels != null && discoverHomeModels.size() >= 1) {
            final DiscoverModel discoverModel = new DiscoverModel();
            discoverModel.total = 2;
            discoverModel.items = new ArrayList<>();
            final int size = discoverHomeModels.size();
            for (int i = 0; i < size; i++) {
                final DiscoverModel.Item item = new DiscoverModel.Item();
                item.itemType = discoverHomeModels.get(i).type;
                // An entry of type 7 records its target for getRadarPath. If several entries have
                // type 7 the last one wins. load never clears the field, so a value from an
                // earlier load remains when a later response has none.
                if (item.itemType == 7) {
                    radarPath = discoverHomeModels.get(i).target;
                }
                item.imageUrl = discoverHomeModels.get(i).title;
                item.linkUrl = discoverHomeModels.get(i).desc;
                item.subtitle = discoverHomeModels.get(i).image;
                item.author = discoverHomeModels.get(i).target;
                discoverModel.items.add(item);
            }
            arrayList.add(discoverModel);
        }
    }

    private void addFeatureItems(final List<DiscoverHomeModel.Feature> discoverHomeModels, final List<DiscoverModel> arrayList) {
        if (discoverHomeModels != null && discoverHomeModels.size() >= 1) {
            final DiscoverModel discoverModel = new DiscoverModel();
            discoverModel.total = 3;
            discoverModel.items = new ArrayList<>();

            // Features start with a header item whose only set field is status 2 and end with a
            // null item, so a group of 3 features holds 5 items.
            final DiscoverModel.Item item0 = new DiscoverModel.Item();
            item0.status = 2;
            discoverModel.items.add(item0);

            final int size = discoverHomeModels.size();
            for (int i = 0; i < size; i++) {
                final DiscoverModel.Item item = new DiscoverModel.Item();
                item.itemType = discoverHomeModels.get(i).type;
                item.imageUrl = discoverHomeModels.get(i).title;
                item.subtitle = discoverHomeModels.get(i).image;
                item.author = discoverHomeModels.get(i).target;
                discoverModel.items.add(item);
            }
            discoverModel.items.add(null);
            arrayList.add(discoverModel);
        }
    }

    private void addSectionItems(final List<DiscoverHomeModel.Section> discoverHomeModels, final List<DiscoverModel> arrayList) {
        if (discoverHomeModels != null && discoverHomeModels.size() >= 1) {
            final DiscoverModel discoverModel = new DiscoverModel();
            discoverModel.total = 4;
            discoverModel.items = new ArrayList<>();

            // Sections use the same header and null framing as features, and also copy subtitle
            // into title.
            final DiscoverModel.Item item0 = new DiscoverModel.Item();
            item0.status = 2;
            discoverModel.items.add(item0);

            final int size = discoverHomeModels.size();
            for (int i = 0; i < size; i++) {
                final DiscoverModel.Item item = new DiscoverModel.Item();
                item.itemType = discoverHomeModels.get(i).type;
                item.title = discoverHomeModels.get(i).subtitle;
                item.imageUrl = discoverHomeModels.get(i).title;
                item.subtitle = discoverHomeModels.get(i).image;
                item.author = discoverHomeModels.get(i).target;
                discoverModel.items.add(item);
            }
            discoverModel.items.add(null);
            arrayList.add(discoverModel);
        }
    }

    private void addCardItems(final List<DiscoverHomeModel.Card> discoverHomeModels, final List<DiscoverModel> arrayList) {
        if (discoverHomeModels != null && discoverHomeModels.size() >= 1) {
            final DiscoverModel discoverModel = new DiscoverModel();
            discoverModel.total = 5;
            discoverModel.items = new ArrayList<>();
            // Sets offset to this page's card count. When the response has no cards this method
            // does nothing, and offset stays at the 0 that load set.
            offset = discoverHomeModels.size();
            for (int i = 0, size = offset; i < size; i++) {
                final DiscoverModel.Item item = new DiscoverModel.Item();
                item.imageUrl = discoverHomeModels.get(i).title;
                item.linkUrl = discoverHomeModels.get(i).desc;
                item.subtitle = discoverHomeModels.get(i).image;
                item.author = discoverHomeModels.get(i).target;
                item.date = discoverHomeModels.get(i).summary;
                item.label = discoverHomeModels.get(i).label;
                discoverModel.items.add(item);
            }
            // Cards end with a null item but, unlike features and sections, have no status-2
            // header.
            discoverModel.items.add(null);
            arrayList.add(discoverModel);
        }
    }

    @Override
    public void toTop() {
        ui().toTop();
    }

    @Override
    public void loadnext() {
        // Runs only when the last good page said more exist; otherwise reaching the bottom does
        // nothing.
        if (hasNext == 1) {
            final IDiscoverHttp discoverHttp = http(IDiscoverHttp.class);
            final DiscoverHomeModel discoverHomeModel = httpBody(discoverHttp
                    .getDiscoverHome(discoverId, HNAHelper.getFileManage().cityId, offset, 15 + offset - 1));
            if (discoverHomeModel.status.code != 0) {
                // A server error shows the server's message and leaves offset and hasNext
                // untouched, so the next bottom scroll sends the same request again.
                HNAHelper.toast().show(discoverHomeModel.status.message);
            } else if (discoverHomeModel.data != null && discoverHomeModel.data.result != null && discoverHomeModel.data.result.cards != null && discoverHomeModel.data.result.cards.size() >= 1) {
                final List<DiscoverHomeModel.Card> discoverCards = discoverHomeModel.data.result.cards;
                final List<DiscoverModel.Item> items = new ArrayList<>();
                final int size = discoverCards.size();
                for (int i = 0; i < size; i++) {
                    final DiscoverModel.Item item = new DiscoverModel.Item();
                    item.imageUrl = discoverCards.get(i).title;
                    item.linkUrl = discoverCards.get(i).desc;
                    item.subtitle = discoverCards.get(i).image;
                    item.author = discoverCards.get(i).target;
                    item.date = discoverCards.get(i).summary;
                    item.label = discoverCards.get(i).label;
                    items.add(item);
                }
                // offset moves by the number of cards actually received, not by the requested
                // span; for example 12 plus 9 gives 21.
                offset += size;
                hasNext = discoverHomeModel.data.result.hasNext;
                final LoadMoreEnum loadMoreEnum = (hasNext == 1) ? LoadMoreEnum.LOADING : LoadMoreEnum.NOT_MORE;
                // New cards go to the fragment as bare items, without the null tail that
                // addCardItems adds.
                ui().addNextData(items, loadMoreEnum);
            } else {
                // An empty or missing card list also leaves offset and hasNext unchanged.
                HNAHelper.toast().show(R.string.http_error);
            }
        }
    }

    @Override
    public String getRadarPath() {
        // Null until a load sees an entry of type 7.
        return radarPath;
    }

    @Override
    public void addFirstCity(final String cityName, final long id) {
        // Packs the city into an Item: the name goes in imageUrl and the id goes in author as
        // decimal text, so id 42 becomes "42".
        final DiscoverModel.Item item = new DiscoverModel.Item();
        item.imageUrl = cityName;
        item.author = String.valueOf(id);
        ui().addFirstCity(item);
    }

    @Override
    public boolean interceptHttpError(SKYHttpException exception) {
        showHttpError();
        return true;
    }
}
