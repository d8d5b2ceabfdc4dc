package com.ralteto.imgtopdf;

import static android.app.Activity.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.*;
import android.net.Uri;
import android.os.*;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.*;

import com.lowagie.text.pdf.PdfReader;
import com.ralteto.imgtopdf.tool.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.*;
import org.robolectric.shadows.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.*;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class AnaSayfaTest {

    final File klasor = new File(Environment.getExternalStorageDirectory(), ConstantsForApp.KLASOR_ADI);

    AnaSayfa start(String... pdfler) throws Exception {
        klasor.mkdirs();
        for (String name : pdfler)
            new File(klasor, name).createNewFile();
        return Robolectric.setupActivity(AnaSayfa.class);
    }

    static List<Object> liste(AnaSayfa activity) {
        ListView liste = (ListView) activity.findViewById(R.id.liste);
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < liste.getCount(); i++)
            items.add(liste.getItemAtPosition(i));
        return items;
    }

    static Intent menu(AnaSayfa activity, String title) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        int i = 0;
        while (!title.equals(menu.getItem(i).getTitle()))
            i++;
        assertTrue(activity.onOptionsItemSelected(menu.getItem(i)));
        return shadowOf(activity).getNextStartedActivity();
    }

    static void ok(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsThePdfFilesSorted() throws Exception {
        assertEquals(Arrays.asList("a.pdf", "b.pdf"), liste(start("b.pdf", "a.pdf", "not.txt")));
    }

    @Test
    public void longPressRenamesUnlessTheNameIsTaken() throws Exception {
        AnaSayfa activity = start("a.pdf", "b.pdf");
        for (String newName : new String[] {"b", "c"}) {
            ListView liste = (ListView) activity.findViewById(R.id.liste);
            liste.getOnItemLongClickListener().onItemLongClick(liste, null, 0, 0);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            EditText input = (EditText) shadowOf(dialog).getView();
            assertEquals("a", input.getText().toString());
            input.setText(newName);
            ok(dialog);
        }
        assertEquals("Rename failed.", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("b.pdf", "c.pdf"), liste(activity));
    }

    @Test
    public void helpShowsTheHelpTextWithItsLink() throws Exception {
        Intent intent = menu(start(), "Help");
        YardimSayfasi yardim = Robolectric.buildActivity(YardimSayfasi.class, intent).setup().get();
        TextView tv = (TextView) yardim.findViewById(R.id.yardimTv);
        assertTrue(tv.getMovementMethod() instanceof LinkMovementMethod);
        URLSpan link = ((Spanned) tv.getText()).getSpans(0, tv.length(), URLSpan.class)[0];
        assertEquals("market://details?id=com.ralteto.imgtopdfpro", link.getURL());
        yardim.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(yardim.isFinishing());
    }

    /** The device's media store: asked for a content Uri of the photo's file, it answers with the file's own. */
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

    static File jpeg(File file, int width, int height) throws Exception {
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    @Test
    public void photosBecomePdfsAndACancelledCaptureNone() throws Exception {
        Robolectric.setupContentProvider(MediaStoreScan.class, MediaStore.AUTHORITY);
        AnaSayfa activity = start();
        for (int result : new int[] {RESULT_OK, RESULT_CANCELED, RESULT_OK}) {
            Intent camera = menu(activity, "Camera");
            Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            jpeg(new File(output.getPath()), 100, 100);
            shadowOf(activity).receiveResult(camera, result, null);
        }
        assertEquals(Arrays.asList("imageToPdf1.pdf", "imageToPdf2.pdf"), liste(activity));
        for (String name : klasor.list())
            assertEquals(1, new PdfReader(new File(klasor, name).getPath()).getNumberOfPages());
    }

    @Test
    public void dosyaNamerTakesTheLowestFreeNumber() throws Exception {
        start("imageToPdf2.pdf");
        assertEquals("imageToPdf1.pdf", new DosyaNamer().produceName());
    }

    @Test
    public void onlyAnImageLargerThanThePageIsScaledToFit() throws Exception {
        for (int width : new int[] {100, 2000}) {
            File jpg = jpeg(File.createTempFile("image", ".jpg"), width, width / 2);
            ImageToPdf.tool(jpg.getPath(), jpg.getPath() + ".pdf");
            String content = new String(new PdfReader(jpg.getPath() + ".pdf").getPageContent(1), "ISO-8859-1");
            // A4 less the side margins is 523 points wide; an image is drawn by "width 0 0 height x y cm".
            assertTrue(content.contains(width == 100 ? "100 0 0 50 " : "523 0 0 261.5 "));
        }
    }
}
