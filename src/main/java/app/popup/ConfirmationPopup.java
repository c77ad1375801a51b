/*
 * Summary dialog shown before confirming. On construction it reads the shared AppState and fills
 * labels with scanned versus total quantity, missing quantity, bag count and the elapsed time
 * between two session dates. The missing-items and scanned-items sections are shown or hidden from
 * the merchant config, while the bags section is always shown. The confirm button is exposed for
 * the caller to wire, for example with ConfirmationSubmitListener.
 */
package app.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.core.AppState;
import app.util.AppUtils;

import co.dravirel.merchant.R;

import com.dravirel.module.pojos.ItemDto;
import com.dravirel.module.pojos.MerchantAppConfig;

import java.util.Date;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmationPopup extends BaseDialog<ConfirmationPopup> {
    public final Button confirmButton;
    public final AppState session;

    @Override
    public int getLayoutResId() {
        return R.layout.confirmation_popup;
    }

    public ConfirmationPopup(Context context) {
        super(context);
        this.confirmButton = (Button) findView(R.id.confirmButton);
        // Lazily creates the shared AppState, so the popup can open even if nothing else has built
        // it yet.
        if (AppState.instance == null) {
            AppState.instance = new AppState();
        }
        AppState appState = AppState.instance;
        Intrinsics.checkNotNull(appState);
        this.session = appState;
        ((TextView) findView(R.id.cancelButton)).setOnClickListener(new ConfirmationCancelListener(this));
        TextView itemsLabel = (TextView) findView(R.id.itemsLabel);
        // Builds "scanned/total", where total is the sum of qty over all session items. Items with
        // qty 2 and 3, with 4 scanned, give "4/5".
        StringBuilder itemsText = new StringBuilder().append(this.session.getScannedQty()).append('/');
        int i = 0;
        for (ItemDto itemDto : this.session.items) {
            i += itemDto.qty;
        }
        itemsLabel.setText(itemsText.append(i).toString());
        ((TextView) findView(R.id.missingLabel)).setText(String.valueOf(this.session.getMissingQty()));
        ((TextView) findView(R.id.bagsLabel)).setText(String.valueOf(this.session.bags.size()));
        TextView textView = (TextView) findView(R.id.timeLabel);
        AppState appState2 = this.session;
        Objects.requireNonNull(appState2);
        Date date = appState2.currentStateDate;
        // Both dates must be set before the popup is built; otherwise these checks throw.
        Intrinsics.checkNotNull(date);
        Date date2 = appState2.lastSyncDate;
        Intrinsics.checkNotNull(date2);
        textView.setText(AppUtils.formatDuration(date, date2));
        View findView = findView(R.id.missingLayout);
        MerchantAppConfig merchantAppConfig = this.session.appConfig;
        // appConfig must be loaded as well. Visibility 0 shows a section and 8 removes it from the
        // layout.
        Intrinsics.checkNotNull(merchantAppConfig);
        findView.setVisibility(merchantAppConfig.getEnableMissingItems() ? 0 : 8);
        View bagsLayout = findView(R.id.bagsLayout);
        Objects.requireNonNull(this.session);
        bagsLayout.setVisibility(0);
        View findView2 = findView(R.id.scannedLayout);
        MerchantAppConfig merchantAppConfig2 = this.session.appConfig;
        Intrinsics.checkNotNull(merchantAppConfig2);
        findView2.setVisibility(!merchantAppConfig2.getEnableItemScanning() ? 8 : 0);
    }
}
