package com.dravirel.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;

import com.dravirel.module.fragments.HomeFragment;
import com.dravirel.module.fragments.ProductsFragment;
import com.dravirel.module.pojos.ItemDto;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.scanner.BarcodeScannerFragment;
import app.scanner.QrScannerFragment;
import co.dravirel.merchant.R;
import stubs.printer.PrinterStandIn;

/** Issue 12: camera scanning on the picking screen and printing the receipt of a completed order. */
@Config(qualifiers = "h1200dp")
public class ScanPrintTest extends AppTest {

    /**
     * JUnit gives each test a fresh folder and deletes it afterwards; it holds the receipt file.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aDecodedCodeCountsAnItem() {
        ProductsFragment screen = openOrder("picker", "Sam Buyer");
        tap(picking(screen).scanButton);
        // Both scanner toggles are at their defaults here, which gives the camera scanner, as
        // ProfileTest shows.
        waitFor("the camera", () -> screen.getChildFragmentManager().findFragmentById(R.id.scannerLayout) instanceof BarcodeScannerFragment);
        BarcodeScannerFragment camera = (BarcodeScannerFragment) screen.getChildFragmentManager().findFragmentById(R.id.scannerLayout);
        assertTrue(picking(screen).scannerLayout.isShown());

        // handleResult is called directly, as the scanner library would call it on a decode; the
        // counted item is then found by its sku.
        camera.handleResult(new Result("0001000100034", null, null, BarcodeFormat.EAN_13));
        ItemDto bread = screen.getModel().items.stream().filter(i -> "SKU-102".equals(i.sku)).findFirst().get();
        assertEquals(1, bread.scannedQty);
        assertEquals("1", text(picking(screen).scannedText));

        // A code decoded as the camera leaves the screen is dropped.
        screen.getChildFragmentManager().beginTransaction().remove(camera).commitNow();
        camera.handleResult(new Result("0001000100034", null, null, BarcodeFormat.EAN_13));
        me.dm7.barcodescanner.zbar.Result zbar = new me.dm7.barcodescanner.zbar.Result();
        zbar.setContents("0001000100034");
        // A scanner fragment that was never attached gets the same code too, and the count must
        // still stay at one.
        new QrScannerFragment().handleResult(zbar);
        assertEquals(1, bread.scannedQty);
    }

    @Test
    public void aCompletedOrdersReceiptIsPrinted() throws Exception {
        PrinterStandIn printer = new PrinterStandIn(folder.newFile("receipt.txt"));
        Intent bound = new Intent().setPackage("woyou.aidlservice.jiuiv5").setAction("woyou.aidlservice.jiuiv5.IWoyouService");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                bound, new ComponentName("woyou.aidlservice.jiuiv5", "woyou.aidlservice.jiuiv5.PrinterService"), printer);

        tapComplete(openOrder("picker", "Sam Buyer"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton));
        // The title is checked as well as the dialog itself, because the completion dialog stays
        // the latest one until the print question replaces it.
        waitFor("the print question", () -> ShadowDialog.getLatestDialog().findViewById(R.id.title) != null
                && "Print receipt".equals(text(ShadowDialog.getLatestDialog().findViewById(R.id.title))));
        Dialog question = ShadowDialog.getLatestDialog();
        tap(question.findViewById(R.id.confirmButton));

        // The receipt file is read only after Home is back.
        waitForScreen(HomeFragment.class);
        String receipt = new String(Files.readAllBytes(printer.getFile().toPath()), StandardCharsets.UTF_8);
        for (String line : new String[]{"Order number A-1001", "2024-05-02", "Sam Buyer +10000000001",
                "Whole milk 1L x2", "Sourdough bread x1", "Bananas 1kg x2"}) {
            // The failure message carries the whole receipt, so a missing line can be seen next to
            // what was actually printed.
            assertTrue(line + " in\n" + receipt, receipt.contains(line));
        }
        // Checks that the completion reached the backend, not only the app's screens.
        assertEquals("COMPLETED", backend.order("ord-1001").currentStatus);
    }
}
