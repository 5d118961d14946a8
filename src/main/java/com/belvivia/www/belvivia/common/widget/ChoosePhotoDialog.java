/*
 * A bottom sheet offering camera, album and cancel. The constructor sets the layout, and onCreate
 * looks up the three rows and attaches their click handlers. Camera and album forward to the
 * listener given to setListener, while cancel only dismisses. Neither the camera nor the album row
 * closes the sheet itself.
 */
package com.belvivia.www.belvivia.common.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.TextView;

import com.belvivia.www.belvivia.R;

public class ChoosePhotoDialog extends BottomSheetDialog {
    private TextView tvCamera;
    private TextView tvAlbum;
    private onClick mOnClick;

    public ChoosePhotoDialog(@NonNull Context context) {
        this(context, R.style.alert_dialog);
    }


    public ChoosePhotoDialog(@NonNull Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_choose_photo);
    }

    /**
     * Returns this so the call can be chained after the constructor. The listener must be set
     * before a camera or album row is tapped, because the handlers call it directly.
     */
    public ChoosePhotoDialog setListener(onClick onClick) {
        this.mOnClick = onClick;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view was set in the constructor, so these lookups run against
        // dialog_choose_photo.
        tvCamera = findViewById(R.id.tv_camera);
        tvAlbum = findViewById(R.id.tv_album);
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnClick.onCamera();
            }
        });
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnClick.onAlbum();
            }
        });

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * Callback for the two picker choices. Each method runs on the row tap while the sheet stays
     * open.
     */
    public interface onClick {
        void onCamera();

        void onAlbum();
    }

}
