/*
 * Closes the favourite-removal confirmation dialog without changing anything, dismissing it only
 * while it is still showing.
 */
package app.chat.adapter;

import android.app.Dialog;
import android.view.View;

public class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissClickListener(CategoryAdapter categoryAdapter, Dialog dialog) {
        this.dialog= dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.isShowing())
            dialog.dismiss();
    }
}
