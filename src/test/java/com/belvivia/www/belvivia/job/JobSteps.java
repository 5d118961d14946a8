package com.belvivia.www.belvivia.job;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belvivia.www.belvivia.TestSupport;

import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** Steps the job tests share. */
final class JobSteps {

    private JobSteps() {
    }

    /** Fresh server, then logs in through the app and waits for the user's profile. */
    static void login(String phone, String password) throws Exception {
        // The server is reset before logging in, so the login runs against fresh data.
        TestSupport.server();
        TestSupport.login(phone, password);
    }

    /** Builds the activity the intent starts, checking it is the expected one. */
    static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        // Fails at once when the intent targets another activity, instead of building the wrong
        // one.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        TestSupport.settle();
        return activity;
    }

    /** Lays the list out and gives its row at that position, or null. */
    static View row(View list, int position) {
        // Forces a layout 1080 wide and up to 20000 tall so that rows beyond the visible area also
        // get view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = ((RecyclerView) list).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The TextView of that id in an activity or a view. */
    static TextView view(Object in, int id) {
        // findViewById is called on Activity or View as the argument is; any other type fails the
        // cast.
        return in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
    }

    static void type(Object in, int id, String text) {
        view(in, id).setText(text);
    }

    static String text(Object in, int id) {
        return view(in, id).getText().toString();
    }
}
