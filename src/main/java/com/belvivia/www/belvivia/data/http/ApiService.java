/*
 * Declares three generic Retrofit endpoints that take the request path as a string and return the
 * raw response body as an RxJava Observable. Callers choose GET with query parameters, a
 * form-encoded POST, or a multipart POST.
 */
package com.belvivia.www.belvivia.data.http;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * 接口地址 = Constant.GLOBAL_BASE_URL + action
 */
public interface ApiService {

    /**
     * encoded = true sends action without percent-escaping, so it can hold slashes and span
     * several path segments.
     */
    @GET("{action}")
    Observable<ResponseBody> get(@Path(value = "action", encoded = true) String action,
                                 @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("{action}")
    Observable<ResponseBody> postField(@Path(value = "action", encoded = true) String action,
                                       @FieldMap Map<String, String> params);

    @POST("{action}")
    Observable<ResponseBody> postMultipart(@Path(value = "action", encoded = true) String action,
                                           @Body MultipartBody body);
}
