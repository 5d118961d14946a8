// Stand-in for PlayerBase 3.3.x (not served for android.support): written from the app's calls.
package com.kk.taurus.playerbase.entity;

import java.io.Serializable;

/**
 * Only the title and start position can be read back here; the library's class also has getters
 * for data, sid, tag and id.
 */
public class DataSource implements Serializable {
    private String data;
    private String sid;
    private String tag;
    private String title;
    private long id;
    private int startPos;

    public DataSource() {
    }

    public DataSource(String data) {
        this.data = data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getStartPos() {
        return startPos;
    }

    public void setStartPos(int startPos) {
        this.startPos = startPos;
    }
}
