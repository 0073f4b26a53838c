/*
 * Holds the app's shared category data in one lazily created instance. init fills the tab titles
 * and icons locally, then sends two POST requests, "category" and "hotSearch". Each success
 * callback unwraps the data field of the response envelope and rebuilds derived collections: a
 * name-to-entity map, a name-to-requirement-lines map and a list of hot keywords. The getters hand
 * out these live collections, so a reader that calls them before a response has arrived sees empty
 * ones.
 */
package com.home.garbage.bll;

import android.util.Log;

import com.home.garbage.R;
import com.home.garbage.entity.GarbageEntity;
import com.home.garbage.entity.HotSearchEntity;
import com.home.garbage.entity.ResponseEntity;
import com.home.garbage.net.JsonUtils;
import com.home.garbage.net.RestClient;
import com.home.garbage.net.callback.ISuccess;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GarbageManager {
    private static final String TAG = "GarbageManager";
    private static GarbageManager sInstance;
    private List<GarbageEntity> mGarbageList = new ArrayList<>();
    private List<HotSearchEntity> mHotSearchList = new ArrayList<>();

    private List<String> mHotStringList = new ArrayList<>();

    private List<String> mTabTitleList = new ArrayList<>();
    private List<Integer> mTabIconList = new ArrayList<>();

    private Map<String, GarbageEntity> mGarbageMap = new HashMap<>();
    private Map<String, List<String>> mRequireMap = new HashMap<>();

    /**
     * The instance is created on first call, inside a lock on the class, and every later call
     * returns that same object.
     */
    public static GarbageManager getInstance() {
        if (sInstance == null) {
            synchronized (GarbageManager.class) {
                if (sInstance == null) {
                    sInstance = new GarbageManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * The tab lists are cleared first so that calling init again does not append duplicates; the
     * title and the icon at the same index describe the same tab.
     */
    public void init() {
        mTabTitleList.clear();
        mTabIconList.clear();
        mTabTitleList.add("可回收物");
        mTabTitleList.add("有害垃圾");
        mTabTitleList.add("湿垃圾");
        mTabTitleList.add("干垃圾");
        mTabIconList.add(R.drawable.icon_khs);
        mTabIconList.add(R.drawable.icon_yhlj);
        mTabIconList.add(R.drawable.icon_slj);
        mTabIconList.add(R.drawable.icon_glj);
        RestClient.builder()
                .url("category")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e("XDD", "-------response---------" + response);
                        // The response is read as an envelope whose data field holds the payload;
                        // a parse failure yields null here, and the update is skipped.
                        ResponseEntity responseEntity = JsonUtils.parseObject(response, ResponseEntity.class);
                        if (responseEntity != null) {
                            // parseList returns null when the payload is not a valid array, and
                            // addGarbage checks for that case.
                            mGarbageList = JsonUtils.parseList(responseEntity.getData(), GarbageEntity.class);
                            addGarbage();
                        }
                    }
                })
                .build().post();

        RestClient.builder()
                .url("hotSearch")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e("XDD", "-------response---------" + response);
                        ResponseEntity responseEntity = JsonUtils.parseObject(response, ResponseEntity.class);
                        if (responseEntity != null) {
                            mHotSearchList = JsonUtils.parseList(responseEntity.getData(), HotSearchEntity.class);
                            addHotKeyword();
                        }
                    }
                })
                .build().post();
    }

    /**
     * Entities are keyed by name, so a later entity with the same name replaces an earlier one in
     * both maps.
     */
    private void addGarbage() {
        mRequireMap.clear();
        if (mGarbageList == null || mGarbageList.size() == 0) {
            return;
        }
        for (GarbageEntity entity : mGarbageList) {
            mGarbageMap.put(entity.getName(), entity);
            // The requirement text is split on the full-width semicolon. For example, "a；b；"
            // becomes ["a", "b"], because split drops trailing empty strings.
            String[] items = entity.getRequire().split("；");
            List<String> list = new ArrayList<>();
            for (int i = 0; i < items.length; i++) {
                list.add(items[i]);
            }
            mRequireMap.put(entity.getName(), list);
        }
    }

    /**
     * The keyword list is cleared first, so a null or empty result leaves it empty rather than
     * stale.
     */
    private void addHotKeyword() {
        mHotStringList.clear();
        if (mHotSearchList == null || mHotSearchList.size() == 0) {
            return;
        }
        for (HotSearchEntity entity : mHotSearchList) {
            mHotStringList.add(entity.getKeyword());
        }
    }

    /**
     * The getters return the internal collections themselves, so changes made through them alter
     * the manager's state.
     */
    public Map<String, GarbageEntity> getGarbageMap() {
        return mGarbageMap;
    }

    public List<String> getTabTitleList() {
        return mTabTitleList;
    }

    public List<Integer> getTabIconList() {
        return mTabIconList;
    }

    public List<String> getHotStringList() {
        return mHotStringList;
    }

    public Map<String, List<String>> getRequireMap() {
        return mRequireMap;
    }
}
