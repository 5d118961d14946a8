/*
 * Exercises the login and user-info models against the server that TestSupport.server() sets up,
 * using a MainActivity built by Robolectric as their context. Each model call reports through an
 * ErrorHandlerSubscriber. Its onNext or onFail stores the result in an AtomicReference, and
 * TestSupport.waitFor polls until that reference is filled before the assertions run. The success
 * case chains the two calls, so the user-info request only runs once login has produced a token.
 */
package com.belvivia.www.belvivia.data.http;

import com.belvivia.www.belvivia.TestSupport;
import com.belvivia.www.belvivia.bean.LoginBean;
import com.belvivia.www.belvivia.bean.UserBean;
import com.belvivia.www.belvivia.common.GlobalParams;
import com.belvivia.www.belvivia.common.exception.BaseException;
import com.belvivia.www.belvivia.common.rx.subscriber.ErrorHandlerSubscriber;
import com.belvivia.www.belvivia.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class LoginModelTest {

    private MainActivity mActivity;

    @Before
    public void setUp() {
        // The server is set up before the activity is built, so requests made while building it
        // have something to reach.
        TestSupport.server();
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void rightPasswordGivesTokenAndUser() throws Exception {
        // An AtomicReference lets the anonymous subscriber hand its result back through an
        // effectively final local, which waitFor then polls.
        AtomicReference<LoginBean> login = new AtomicReference<>();
        new LoginModel<>(mActivity).login(TestSupport.PHONE, TestSupport.PASSWORD, new ErrorHandlerSubscriber<LoginBean>() {
            @Override
            public void onNext(LoginBean loginBean) {
                login.set(loginBean);
            }
        });
        TestSupport.waitFor(() -> login.get() != null);
        assertFalse(login.get().getToken().isEmpty());

        // The token is put in GlobalParams before getUserInfo is called. The phone check then
        // proves that the returned profile belongs to the account that just logged in.
        GlobalParams.setToken(login.get().getToken());
        AtomicReference<UserBean> user = new AtomicReference<>();
        new CommonModel<>(mActivity).getUserInfo(new ErrorHandlerSubscriber<UserBean>() {
            @Override
            public void onNext(UserBean userBean) {
                user.set(userBean);
            }
        });
        TestSupport.waitFor(() -> user.get() != null);
        assertEquals(TestSupport.PHONE, user.get().getUser().getPhone());
    }

    @Test
    public void wrongPasswordReachesOnFailWithServerMessage() throws Exception {
        AtomicReference<BaseException> failure = new AtomicReference<>();
        AtomicReference<LoginBean> login = new AtomicReference<>();
        new LoginModel<>(mActivity).login(TestSupport.PHONE, "wrong", new ErrorHandlerSubscriber<LoginBean>() {
            @Override
            public void onNext(LoginBean loginBean) {
                login.set(loginBean);
            }

            @Override
            protected void onFail(BaseException e) {
                failure.set(e);
            }
        });
        TestSupport.waitFor(() -> failure.get() != null);
        // A wrong password must never reach onNext. The code 0 and the server's message both
        // arrive on the BaseException passed to onFail.
        assertNull(login.get());
        assertEquals(0, failure.get().getCode());
        assertEquals("账号或密码错误", failure.get().getDisplayMessage());
    }
}
