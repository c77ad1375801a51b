/*
 * Stand-in for the receipt printer device's print service (the AIDL service bound as
 * "woyou.aidlservice.jiuiv5.IWoyouService", the app's printer.aidl.PrinterService). Not part of the app:
 * it appends what it is asked to print to a file, so a test can read the receipt. Text is written as
 * given, a row of columns as its texts joined by spaces plus a newline, raw bytes as UTF-8 text (leaving
 * out the 3-byte ESC commands, such as bold and underline, that PrinterHelper sends), and a line wrap
 * of n as n newlines. Hand it to the app as the bound service's binder (Stub.asInterface
 * returns it as it is) or set it as PrinterHelper.instance.printerService.
 */
package stubs.printer;

import android.os.IBinder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import printer.aidl.PrinterService;

public class PrinterStandIn extends PrinterService.Stub {

    private final File file;

    public PrinterStandIn(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    private synchronized void append(String text) {
        try {
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void sendRAWData(byte[] data, IBinder callback) {
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i++) {
            if (data[i] == 0x1B) i += 2;
            else text.write(data[i]);
        }
        append(new String(text.toByteArray(), StandardCharsets.UTF_8));
    }

    @Override
    public void printTextWithFont(String text, String typeface, float fontsize, IBinder callback) {
        append(text);
    }

    @Override
    public void printColumnsText(String[] texts, int[] widths, int[] aligns, IBinder callback) {
        // The widths, aligns and callback are ignored here, so columns come out unpadded and
        // unaligned, unlike the device's print service, which lays each column out to its given
        // width and alignment.
        append(String.join(" ", texts) + "\n");
    }

    @Override
    public void lineWrap(int n, IBinder callback) {
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < n; i++) lines.append('\n');
        append(lines.toString());
    }
}
