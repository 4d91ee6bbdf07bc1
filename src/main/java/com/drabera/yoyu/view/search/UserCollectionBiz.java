package com.drabera.yoyu.view.search;

/**
 * Search in my collections: the collected items that match the text, as cards.
 */
class UserCollectionBiz extends SearchBiz<IUserCollectionActivity> implements IUserCollectionBiz {

    @Override
    public void search(String keyword) {
        // searchMine gets the text as given, with no blank check here.
        searchMine(keyword, true);
    }
}
