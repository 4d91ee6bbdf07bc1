// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner.holder): makes a page holder for each page
// of a banner.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {

    Holder createHolder();
}
