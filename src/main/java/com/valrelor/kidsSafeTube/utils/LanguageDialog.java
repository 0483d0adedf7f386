/*
 * A dialog without a title and with two radio buttons. A click dismisses it and then calls
 * TypeCallback.getId with the clicked button's label and its code, either en or bn.
 */
package com.valrelor.kidsSafeTube.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;

import com.valrelor.kidsSafeTube.R;

/**
 * Lets the parent pick English or Bangla; the current language is shown checked.
 */
public class LanguageDialog extends Dialog {

    public LanguageDialog(Context context, String currentLanguageCode, final TypeCallback callback) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_language);
        final RadioButton english = findViewById(R.id.english);
        final RadioButton bangla = findViewById(R.id.bangla);
        // Any code other than bn checks English, so exactly one button starts checked.
        // currentLanguageCode must not be null, since equals is called on it.
        english.setChecked(!currentLanguageCode.equals("bn"));
        bangla.setChecked(currentLanguageCode.equals("bn"));
        english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The name passed back is the label text from the layout, not a fixed string, so
                // it follows the app's string resources.
                callback.getId(english.getText().toString(), "en");
            }
        });
        bangla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callback.getId(bangla.getText().toString(), "bn");
            }
        });
    }

    public interface TypeCallback {
        void getId(String languageName, String languageCode);
    }
}
