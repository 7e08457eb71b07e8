/*
 * Carries the explore page's four lists to and from the disk cache. Setters store the list they
 * are given and getters return that same list, so changes made through either are shared; every
 * list is null until set.
 */
package com.syledor.tapatalkpro.directory.search;

import com.syledor.tapatalkpro.bean.InterestTag;
import com.syledor.tapatalkpro.bean.UserBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The explore page: trending discussions (Topic or BlogListItem), recommended groups
 * (TapatalkForum or ChatRoomListBean), people and categories. Serializable for the disk cache.
 */
public class ExploreModel implements Serializable {
    /**
     * Holds mixed element types, so readers test each item with instanceof; serializing succeeds
     * only if every element is Serializable too.
     */
    private ArrayList<Object> trendingList;
    private ArrayList<Object> recommendedGroupList;
    private ArrayList<UserBean> kolList;
    private ArrayList<InterestTag> interestTags;

    public ArrayList<Object> getTrendingList() {
        return trendingList;
    }

    public void setTrendingList(ArrayList<Object> trendingList) {
        this.trendingList = trendingList;
    }

    public ArrayList<Object> getRecommendedGroupList() {
        return recommendedGroupList;
    }

    public void setRecommendedGroupList(ArrayList<Object> recommendedGroupList) {
        this.recommendedGroupList = recommendedGroupList;
    }

    public ArrayList<UserBean> getKolList() {
        return kolList;
    }

    public void setKolList(ArrayList<UserBean> kolList) {
        this.kolList = kolList;
    }

    public ArrayList<InterestTag> getInterestTags() {
        return interestTags;
    }

    public void setInterestTags(ArrayList<InterestTag> interestTags) {
        this.interestTags = interestTags;
    }
}
