/*
 * Debounced submit handler for the add-bag popup. It reads the barcode field, rejects blank input
 * with a toast, and otherwise hands the text to the result callback.
 */
package app.popup;

import android.view.View;

import app.adapter.DebouncedClickListener;
import app.adapter.ResultCallback;
import app.core.AppState;
import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class AddBagSubmitListener extends DebouncedClickListener {

    public final AddBagPopup popup;

    public final ResultCallback<String> onSubmit;

    public AddBagSubmitListener(AddBagPopup addBagPopup, ResultCallback<String> resultCallback) {
        super();
        this.popup = addBagPopup;
        this.onSubmit = resultCallback;
    }

    @Override
    public void onDebouncedClick(View view) {
        String text = this.popup.barcodeInput.getText().toString();
        // length is the index of the last character. For empty text it is -1, so the loop below
        // never runs.
        int length = text.length() - 1;
        int i = 0;
        boolean startFound = false;
        // Trims whitespace from both ends to check whether anything was entered
        while (i <= length) {
            boolean isBlank;
            // Any character at or below the space code counts as blank. The front index moves
            // first until a non-blank is found, then the back index moves. For "  ab " this ends
            // with i = 2 and length = 3.
            if (Intrinsics.compare(text.charAt(!startFound ? i : length), 32) <= 0) {
                isBlank = true;
            } else {
                isBlank = false;
            }
            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                } else {
                    i++;
                }
            } else if (!isBlank) {
                break;
            } else {
                length--;
            }
        }
        // An empty trimmed range means the input was empty or all blank, so the user gets a toast
        // and the callback is never called.
        if (text.subSequence(i, length + 1).toString().length() == 0) {
            // Creates the shared AppState on first use so its strings can be read.
            if (AppState.instance == null) {
                AppState.instance = new AppState();
            }
            AppState appState = AppState.instance;
            Intrinsics.checkNotNull(appState);
            AppUtils.showToast(appState.getCommonStrings().getEnterValidBarcode());
            return;
        }
        // The untrimmed text is passed on, so surrounding spaces still reach the callback.
        this.onSubmit.onResult(this.popup.barcodeInput.getText().toString());
    }
}
