// Stand-in for the MaterialLoadingIndicator library, which no registry serves: a small working
// replacement, a dialog that holds a material CircularProgressIndicator while a call runs.
package ph.talrenor.materialloadingindicator;

import android.app.Dialog;
import android.content.Context;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public class MaterialCircularIndicator {

    private final Dialog dialog;

    public MaterialCircularIndicator(Context context) {
        CircularProgressIndicator indicator = new CircularProgressIndicator(context);
        indicator.setIndeterminate(true);
        dialog = new Dialog(context);
        dialog.setContentView(indicator);
        dialog.setCancelable(false);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
