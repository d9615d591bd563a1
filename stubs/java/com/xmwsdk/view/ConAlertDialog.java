/* Stand-in for the XMW SDK's two-button dialog (com.xmwsdk.view): title, text and buttons come from the subclass. */
package com.xmwsdk.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public abstract class ConAlertDialog extends AlertDialog {

    public ConAlertDialog(Context context) {
        super(context);
    }

    protected abstract String Title();

    protected abstract String content();

    protected abstract String Positivetext();

    protected abstract String Negativetext();

    protected abstract void onPositiveButton();

    protected abstract void NegativeButton();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTitle(Title());
        setMessage(content());
        setButton(BUTTON_POSITIVE, Positivetext(), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onPositiveButton();
            }
        });
        setButton(BUTTON_NEGATIVE, Negativetext(), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                NegativeButton();
            }
        });
        super.onCreate(savedInstanceState);
    }
}
