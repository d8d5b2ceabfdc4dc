package com.ralteto.imgtopdf;

import static android.app.Activity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.*;
import android.net.Uri;
import android.os.*;
import android.provider.MediaStore;
import android.text.method.LinkMovementMethod;
import android.widget.*;

import com.lowagie.text.pdf.PdfReader;
import com.ralteto.imgtopdf.tool.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.*;
import org.robolectric.shadows.*;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class AnaSayfaTest {

    File klasor = new File(Environment.getExternalStorageDirectory(), ConstantsForApp.KLASOR_ADI);

    AnaSayfa start(String... pdfler) throws Exception {
        klasor.mkdirs();
        for (String name : pdfler)
            new File(klasor, name).createNewFile();
        return Robolectric.setupActivity(AnaSayfa.class);
    }

    String liste(AnaSayfa activity) {
        ListView liste = (ListView) activity.findViewById(R.id.liste);
        String items = "";
        for (int i = 0; i < liste.getCount(); i++)
            items += liste.getItemAtPosition(i) + " ";
        return items;
    }

    Intent menu(AnaSayfa activity, String title) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        int i = 0;
        while (!title.equals(menu.getItem(i).getTitle()))
            i++;
        assertTrue(activity.onOptionsItemSelected(menu.getItem(i)));
        return shadowOf(activity).getNextStartedActivity();
    }

    void ok(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsThePdfFilesSorted() throws Exception {
        assertEquals("a.pdf b.pdf ", liste(start("b.pdf", "a.pdf", "not.txt")));
    }

    @Test
    public void longPressRenamesUnlessTheNameIsTaken() throws Exception {
        AnaSayfa activity = start("a.pdf", "b.pdf");
        ListView liste = (ListView) activity.findViewById(R.id.liste);
        for (String newName : new String[] {"b", "c"}) {
            liste.getOnItemLongClickListener().onItemLongClick(liste, null, 0, 0);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            EditText input = (EditText) shadowOf(dialog).getView();
            assertEquals("a", input.getText().toString());
            input.setText(newName);
            ok(dialog);
        }
        assertEquals("Rename failed.", ShadowToast.getTextOfLatestToast());
        assertEquals("b.pdf c.pdf ", liste(activity));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void helpShowsTheHelpTextWithItsLink() throws Exception {
        Intent help = menu(start(), "Help");
        assertEquals(YardimSayfasi.class.getName(), help.getComponent().getClassName());
        YardimSayfasi yardim = Robolectric.buildActivity(YardimSayfasi.class, help).setup().get();
        TextView tv = (TextView) yardim.findViewById(R.id.yardimTv);
        assertTrue(tv.getMovementMethod() instanceof LinkMovementMethod);
        assertEquals("market://details?id=com.ralteto.imgtopdfpro", tv.getUrls()[0].getURL());
        assertEquals(new TextView(yardim).getTextSize() - 2, tv.getTextSize(), 0);
        yardim.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(yardim.isFinishing());
    }

    // The device's media store, asked for a content Uri of the photo's file, answers with the file's own.
    public static class MediaStoreScan extends SearchRecentSuggestionsProvider {
        public MediaStoreScan() {
            setupSuggestions(MediaStore.AUTHORITY, DATABASE_MODE_QUERIES);
        }

        @Override
        public Bundle call(String method, String path, Bundle extras) {
            Bundle uri = new Bundle();
            uri.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return uri;
        }
    }

    File jpeg(File file, int width, int height) throws Exception {
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    @Test
    public void photosBecomePdfsAndACancelledCaptureNone() throws Exception {
        Robolectric.setupContentProvider(MediaStoreScan.class, MediaStore.AUTHORITY);
        AnaSayfa activity = start();
        for (int result : new int[] {RESULT_OK, RESULT_CANCELED, RESULT_OK}) {
            Intent camera = menu(activity, "Camera");
            jpeg(new File(camera.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath()), 100, 50);
            shadowOf(activity).receiveResult(camera, result, null);
        }
        Intent camera = menu(activity, "Camera");
        new File(camera.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath()).delete();
        shadowOf(activity).receiveResult(camera, RESULT_OK, null);
        assertEquals("Conversion failed.", ShadowToast.getTextOfLatestToast());
        assertEquals("imageToPdf1.pdf imageToPdf2.pdf ", liste(activity));
        for (File pdf : klasor.listFiles())
            assertEquals(1, new PdfReader(pdf.getPath()).getNumberOfPages());
    }

    @Test
    public void dosyaNamerTakesTheLowestFreeNumber() throws Exception {
        start("imageToPdf2.pdf");
        assertEquals("imageToPdf1.pdf", new DosyaNamer().produceName());
    }

    @Test
    public void onlyAnImageLargerThanThePageIsScaledToFitInsideTheMargins() throws Exception {
        // "width 0 0 height x y cm" places the image; A4 less its margins is 523 x 770 points.
        int[][] sizes = {{100, 50}, {2000, 1000}, {1000, 2000}};
        String[] placed = {"100 0 0 50 ", "523 0 0 261.5 ", "385 0 0 770 "};
        for (int i = 0; i < sizes.length; i++) {
            String jpg = jpeg(File.createTempFile("image", ".jpg"), sizes[i][0], sizes[i][1]).getPath();
            ImageToPdf.convert(jpg, jpg + ".pdf");
            String content = new String(new PdfReader(jpg + ".pdf").getPageContent(1), "ISO-8859-1");
            assertTrue(content, content.contains(placed[i]));
        }
    }

    @Test
    public void everySecondStartOffersTheUpgrade() throws Exception {
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        AnaSayfa activity = start();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("UPGRADE", shadowOf(dialog).getTitle());
        ok(dialog);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.intent.action.VIEW market://details?id=com.ralteto.imgtopdfpro", store.getAction() + " " + store.getData());
    }

    @Test
    public void shareAndOtherApps() throws Exception {
        AnaSayfa activity = start();
        Intent share = menu(activity, "Share").getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("android.intent.action.SEND text/plain " + ConstantsForApp.SHARE_MESSAGE,
                share.getAction() + " " + share.getType() + " " + share.getStringExtra(Intent.EXTRA_TEXT));
        Intent other = menu(activity, "Other apps");
        assertEquals("android.intent.action.VIEW " + ConstantsForApp.DIGER_UYGULAMALAR, other.getAction() + " " + other.getData());
    }
}
