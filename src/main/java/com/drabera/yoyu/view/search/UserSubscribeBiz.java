package com.drabera.yoyu.view.search;

/**
 * Search in my subscriptions: the items of the labels and sources I follow that match the text, as cards.
 */
class UserSubscribeBiz extends SearchBiz<IUserSubscribeActivity> implements IUserSubscribeBiz {

    @Override
    public void search(String keyword) {
        // Every keyword goes to searchMine, always with false as its flag.
        searchMine(keyword, false);
    }
}
