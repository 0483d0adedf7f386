/*
 * Callback for item clicks with a position and long-click flag, plus a no-argument notification.
 */
package com.valrelor.kidsSafeTube.listeners;

import android.view.View;

public interface ItemClickListener {
    public void onClick(View view, int position, boolean isLongClick);

    public void onListener();

}
