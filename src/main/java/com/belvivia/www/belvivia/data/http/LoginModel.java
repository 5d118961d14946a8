/*
 * Builds the account requests for login, password reset, registration and profile editing, and
 * hands each one to a helper inherited from BaseModel, which receives the lifecycle provider given
 * to the constructor. Login and reset put their fields in a string map and send it through
 * getQuery. Registration and profile editing assemble a multipart form and send it through
 * postMultipart. Each method subscribes the caller's subscriber to the result, so the reply
 * arrives there parsed into the class named in the call, and nothing is kept between calls.
 */
package com.belvivia.www.belvivia.data.http;

import android.text.TextUtils;

import com.belvivia.www.belvivia.bean.BaseBean;
import com.belvivia.www.belvivia.bean.EditBean;
import com.belvivia.www.belvivia.bean.LoginBean;
import com.belvivia.www.belvivia.common.Constant;
import com.belvivia.www.belvivia.common.rx.subscriber.DefaultSubscriber;
import com.belvivia.www.belvivia.common.rx.subscriber.ErrorHandlerSubscriber;
import com.belvivia.www.belvivia.common.util.FileUtils;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LoginModel<E> extends BaseModel<E> {

    public LoginModel(LifecycleProvider<E> rxLife) {
        super(rxLife);
    }

    /***
     * @param mAccount    手机号/身份证
     * @param mPwd        密码
     * @param subscriber
     */
    public void login(String mAccount, String mPwd, DefaultSubscriber<LoginBean> subscriber) {
        // The account goes under the key Phone whether it is a phone number or an ID number, as
        // the javadoc allows both.
        Map<String, String> map = new HashMap<>();
        map.put("Phone", mAccount);
        map.put("User_Pwd", mPwd);
        getQuery(Constant.ACTION_LOGIN, map, LoginBean.class).subscribe(subscriber);
    }

    /***
     * 重置密码
     *
     * @param mAccount  身份证/手机号
     * @param mNewPwd   新密码
     * @param subscriber
     */
    public void resetPwd(String mAccount, String mNewPwd, DefaultSubscriber<BaseBean> subscriber) {
        // Uses the same two keys as login, with the new password in User_Pwd; only the action
        // constant and the reply class differ.
        Map<String, String> map = new HashMap<>();
        map.put("Phone", mAccount);
        map.put("User_Pwd", mNewPwd);
        getQuery(Constant.ACTION_RESET_PWD, map,BaseBean.class).subscribe(subscriber);
    }

    public void register(String mPhone, String mYzm, String mPwd, String mName,
                         String mSfz, String mCompany, String mProvice, String mCity, String mArea, String age, String email, int mSex, String imgPath, final ErrorHandlerSubscriber<BaseBean> subscriber) {
        // The photo part is added with no check, so imgPath must not be null here, unlike the
        // photo in editUserInfo; its file name comes from FileUtils.getFileName and its body is
        // the file itself.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("photo", FileUtils.getFileName(imgPath), RequestBody.create(MediaType.parse("multipart/form-data"), new File(imgPath)));
        builder.addFormDataPart("User_Pwd", mPwd)
                .addFormDataPart("sms", mYzm)
                .addFormDataPart("Phone", mPhone);
        // mSfz is sent as User_Account, and the sex code goes out as decimal text, so 1 becomes
        // "1".
        builder.addFormDataPart("User_Name", mName)
                .addFormDataPart("User_Account", mSfz)
                .addFormDataPart("unitname", mCompany)
                .addFormDataPart("province", mProvice)
                .addFormDataPart("city", mCity)
                .addFormDataPart("area", mArea)
                .addFormDataPart("Age", age)
                .addFormDataPart("Email", email)
                .addFormDataPart("User_Sex", String.valueOf(mSex));
        postMultipart(Constant.ACTION_REGISTER, builder,BaseBean.class).subscribe(subscriber);
    }

    public void editUserInfo(String photo, String User_Name, String province, String city, String area, String unitname, String age, String email, int User_Sex,ErrorHandlerSubscriber<EditBean> subs) {

        // Unlike register, this form carries no password, phone or verification code, and the text
        // fields are added on every call.
        MultipartBody.Builder builder = new MultipartBody.Builder();

        builder.addFormDataPart("User_Name", User_Name)
                .addFormDataPart("province", province)
                .addFormDataPart("city", city)
                .addFormDataPart("area", area)
                .addFormDataPart("unitname", unitname)
                .addFormDataPart("Age", age)
                .addFormDataPart("Email", email)
                .addFormDataPart("User_Sex", String.valueOf(User_Sex));
        // A null or empty path skips the photo part, so the profile can be changed without
        // uploading a picture; the reply is parsed into EditBean rather than BaseBean.
        if(!TextUtils.isEmpty(photo)){
            builder.addFormDataPart("photo", FileUtils.getFileName(photo), RequestBody.create(MediaType.parse("multipart/form-data"), new File(photo)));
        }
        postMultipart(Constant.ACTION_EDIT_USER, builder,EditBean.class).subscribe(subs);
    }
}
