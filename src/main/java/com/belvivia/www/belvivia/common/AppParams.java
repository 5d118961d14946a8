/*
 * Keeps a JSON-encoded TagBean list and a per-user search history in the AppParams preference
 * store. The history is cached in sSearchHistory, which initHistory fills lazily and which every
 * history method shares. init must run first, as GlobalParams.init does, and history keys append
 * GlobalParams.sUser's ID.
 */
package com.belvivia.www.belvivia.common;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.belvivia.www.belvivia.MyApplication;
import com.belvivia.www.belvivia.bean.TagBean;
import com.belvivia.www.belvivia.common.util.SPUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class AppParams {
    private static final String FILE_NAME = "AppParams";
    private static final String FIRST_ENTER_ANSWER = "FIRST_ENTER_ANSWER";
    private static final String USER_INPUT_INVOICE = "USER_INPUT_INVOICE";
    private static final String USER_LX = "USER_LX";
    private static final String SEARCH_HISTORY_DATA = "SEARCH_HISTORY_DATA";

    private static SPUtils sp;

    public static void init(){
        sp = SPUtils.getInstance(FILE_NAME, MyApplication.get());

    }

    public static void setUserLx(List<TagBean> tags){
        sp.put(USER_LX,MyApplication.get().getAppComponent().getGson().toJson(tags));
    }

    public static List<TagBean> getUserLx(){
        String s = sp.getString(USER_LX);
        return getTagBeans(s);
    }

    @Nullable
    private static List<TagBean> getTagBeans(String s) {
        // Empty or missing data gives null, not an empty list, so callers of getUserLx must check
        // for null.
        if(TextUtils.isEmpty(s)){
            return null;
        }
        return MyApplication.get().getAppComponent().getGson().fromJson(s, new TypeToken<List<TagBean>>() {
        }.getType());
    }
    private static List<String> sSearchHistory;
    public static void saveHistory(String item){
        if(TextUtils.isEmpty(item)){
            return;
        }
        initHistory();
        // A repeated search keeps its old position instead of moving to the newest end.
        if(!sSearchHistory.contains(item)){
            sSearchHistory.add(item);
        }
        // keep only the most recent 400 entries
        if(sSearchHistory.size()>400){
            // subList is a view of sSearchHistory, so it is copied before clear; with 401 entries,
            // indices 1 to 400 survive and the oldest is dropped.
            List<String> subList = new ArrayList<>(sSearchHistory.subList(sSearchHistory.size() -400, sSearchHistory.size()));
            sSearchHistory.clear();
            sSearchHistory.addAll(subList);
        }
        sp.put(SEARCH_HISTORY_DATA+ GlobalParams.sUser.getUser_ID(),MyApplication.get().getAppComponent().getGson().toJson(sSearchHistory));
    }

    @Nullable
    private static void initHistory() {
        // An empty cache counts as unloaded, so an empty history re-reads the store on each call.
        if (sSearchHistory ==null || sSearchHistory.size()==0) {
            String s = sp.getString(SEARCH_HISTORY_DATA + GlobalParams.sUser.getUser_ID());
            if (TextUtils.isEmpty(s)) {
                sSearchHistory = new ArrayList<>();
            } else {
                sSearchHistory = MyApplication.get().getAppComponent().getGson().fromJson(s, new TypeToken<ArrayList<String>>() {
                }.getType());
            }
        }
    }
    public static  List<String>  getSearchHistory(String content){
        initHistory();
        int N = 12;
        List<String> horizontalScrollList = new ArrayList<>();
        if(!TextUtils.isEmpty(content)){
            // Matches are collected newest first by a case-sensitive substring test.
            for (int i = sSearchHistory.size()-1; i >=0 ; i--) {
                String s1 = sSearchHistory.get(i);
                if(s1.contains(content)){
                    horizontalScrollList.add(s1);
                }
            }
        }
        // Fewer than N matches are padded with the newest remaining entries: history [a, ab, c]
        // with content "a" gives [ab, a], then c is appended.
        if(horizontalScrollList.size()<N){
            for (int i = sSearchHistory.size()-1; i >=0 ; i--) {
                String s1 = sSearchHistory.get(i);
                if(!horizontalScrollList.contains(s1)){
                    horizontalScrollList.add(s1);
                }
                if(horizontalScrollList.size()==N){
                    return horizontalScrollList;
                }
            }
            return horizontalScrollList;
        }else {
            return horizontalScrollList;
        }
    }
    public static void clearHistory(){
        sp.remove(SEARCH_HISTORY_DATA+ GlobalParams.sUser.getUser_ID());
        clearHistoryList();
    }

    public static void clearHistoryList() {
        if(sSearchHistory !=null) sSearchHistory.clear();
    }
}
