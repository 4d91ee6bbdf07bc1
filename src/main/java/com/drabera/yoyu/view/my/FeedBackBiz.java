/*
 * Sends the feedback text, with a fixed second argument of 1, while a loading dialog is shown. On
 * code 0 it toasts success and closes the screen; otherwise it toasts the server message and
 * leaves the screen open, so the text can be sent again.
 */
package com.drabera.yoyu.view.my;

import com.drabera.yoyu.R;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IUserHttp;
import com.drabera.yoyu.http.response.BaseModel;

import jc.sky.core.SKYBiz;

class FeedBackBiz extends SKYBiz<IFeedBackActivity> implements IFeedBackBiz {
    @Override
    public void send(String feedText) {
        display(IDialogDisplay.class).loading(R.string.loading_handle);

        BaseModel model = httpBody(http(IUserHttp.class).feedback(feedText, 1));
        // The dialog is closed before either outcome is toasted.
        display(IDialogDisplay.class).close();

        if (model.status.code != 0) {
            HNAHelper.getToast().show(model.status.message);
        } else {
            HNAHelper.getToast().show(R.string.feed_success);
            ui().close();
        }
    }
}
