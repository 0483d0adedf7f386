/*
 * A dialog without a title and with one button. Pressing the button dismisses the dialog first and
 * then calls the listener given to setOnClickListener.
 */
package com.valrelor.kidsSafeTube.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.valrelor.kidsSafeTube.R;

/**
 * Explains why usage access is needed; its button hands over to the caller, which opens the
 * settings screen.
 */
public class DialogPermission extends Dialog {

    private onClickListener listener;

    public DialogPermission(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_permission);
        Button allow = findViewById(R.id.allow);
        allow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // With no listener set, the button only closes the dialog.
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
    }

    public void setOnClickListener(onClickListener listener) {
        this.listener = listener;
    }

    public interface onClickListener {
        void onClick();
    }
}
