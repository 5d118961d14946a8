/*
 * Base for the app's HTTP models. Each instance takes a lifecycle provider, fetches the shared
 * Gson and Retrofit from the application component, and creates an ApiService. Requests run on the
 * io scheduler and deliver on the Android main thread. The typed variants first parse the body as
 * BaseBean and turn any code other than 1 into a BaseException, then parse the same JSON again
 * into the requested class. Every public call except getQueryNoLife is also bound to the
 * provider's lifecycle.
 */
package com.belvivia.www.belvivia.data.http;

import com.belvivia.www.belvivia.MyApplication;
import com.belvivia.www.belvivia.bean.BaseBean;
import com.belvivia.www.belvivia.common.Constant;
import com.belvivia.www.belvivia.common.GlobalParams;
import com.belvivia.www.belvivia.common.exception.BaseException;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public class BaseModel<E> {

    /**
     * In parse, only this server code counts as success; any other code becomes an error.
     */
    private static final int CODE_SUCCESS = 1;

    protected LifecycleProvider<E> rxLife;
    protected ApiService mApi;
    protected Gson mGson;

    public BaseModel(LifecycleProvider<E> rxLife) {
        this.rxLife = rxLife;
        mGson = MyApplication.get().getAppComponent().getGson();
        mApi = MyApplication.get().getAppComponent().getRetrofit().create(ApiService.class);
    }

    /**
     * H5页面地址：相对地址加上BASE_URL，登录后本站地址带上token参数
     */
    public static String commonParamsUrl(String url) {
        if (url == null) {
            return null;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = Constant.BASE_URL + (url.startsWith("/") ? "" : "/") + url;
        }
        // The token is added only for a logged-in user, only to links under BASE_URL, and only
        // once. For example, ".../a?x=1" becomes ".../a?x=1&token=...".
        if (GlobalParams.isLogin() && url.startsWith(Constant.BASE_URL + "/") && !url.contains("token=")) {
            url += (url.contains("?") ? "&" : "?") + "token=" + GlobalParams.sToken;
        }
        return url;
    }

    public <T> Observable<T> getQuery(String action, Map<String, String> params, Class<T> clazz) {
        return bind(getQueryNoLife(action, params, clazz));
    }

    public Observable<String> getQuery(String action, Map<String, String> params) {
        // This variant returns the body text unparsed, so no success-code check is applied.
        return bind(mApi.get(action, nonNull(params))
                .map(ResponseBody::string)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()));
    }

    /**
     * Not bound to any lifecycle, so the caller must dispose of it; getQuery is this same stream
     * wrapped in bind.
     */
    public <T> Observable<T> getQueryNoLife(String action, Map<String, String> params, Class<T> clazz) {
        return parse(mApi.get(action, nonNull(params)), clazz);
    }

    public <T> Observable<T> postField(String action, Map<String, String> params, Class<T> clazz) {
        return bind(parse(mApi.postField(action, nonNull(params)), clazz));
    }

    public <T> Observable<T> postMultipart(String action, MultipartBody.Builder builder, Class<T> clazz) {
        // Forces the multipart/form-data type on the caller's builder before building the body.
        return bind(parse(mApi.postMultipart(action, builder.setType(MultipartBody.FORM).build()), clazz));
    }

    private <T> Observable<T> bind(Observable<T> observable) {
        return observable.compose(rxLife.<T>bindToLifecycle());
    }

    private <T> Observable<T> parse(Observable<ResponseBody> response, final Class<T> clazz) {
        return response
                .map(body -> {
                    String json = body.string();
                    BaseBean bean = mGson.fromJson(json, BaseBean.class);
                    if (bean == null || bean.getCode() != CODE_SUCCESS) {
                        // A null bean, for example from an empty body, becomes code -1 with an
                        // empty message.
                        throw new BaseException(bean == null ? -1 : bean.getCode(), bean == null ? "" : bean.getMsg());
                    }
                    return mGson.fromJson(json, clazz);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static Map<String, String> nonNull(Map<String, String> params) {
        // Null params become an empty map, because Retrofit rejects a null QueryMap or FieldMap.
        return params == null ? new HashMap<>() : params;
    }
}
