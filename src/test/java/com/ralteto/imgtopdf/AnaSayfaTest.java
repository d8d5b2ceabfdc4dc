package com.ralteto.imgtopdf;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralteto.imgtopdf.tool.ConstantsForApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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

    /** Selects the options menu item with this title. */
    static void menu(AnaSayfa activity, String title) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        int i = 0;
        while (!title.equals(menu.getItem(i).getTitle()))
            i++;
        assertTrue(activity.onOptionsItemSelected(menu.getItem(i)));
    }

    static void ok(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsThePdfFilesSorted() throws Exception {
        assertEquals(Arrays.asList("a.pdf", "b.pdf"), liste(start("b.pdf", "a.pdf", "not.txt")));
    }

    void renameFirst(AnaSayfa activity, String newName) {
        ListView liste = (ListView) activity.findViewById(R.id.liste);
        liste.getOnItemLongClickListener().onItemLongClick(liste, null, 0, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = (EditText) shadowOf(dialog).getView();
        assertEquals("a", input.getText().toString());
        input.setText(newName);
        ok(dialog);
    }

    @Test
    public void longPressRenames() throws Exception {
        AnaSayfa activity = start("a.pdf");
        renameFirst(activity, "c");
        assertFalse(new File(klasor, "a.pdf").exists());
        assertEquals(Arrays.asList("c.pdf"), liste(activity));
    }

    @Test
    public void renameToATakenNameFails() throws Exception {
        AnaSayfa activity = start("a.pdf", "b.pdf");
        renameFirst(activity, "b");
        assertEquals("Rename failed.", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("a.pdf", "b.pdf"), Arrays.asList(klasor.list()).stream().sorted().toList());
    }

    @Test
    public void helpShowsTheHelpTextWithItsLink() throws Exception {
        AnaSayfa activity = start();
        menu(activity, "Help");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(YardimSayfasi.class.getName(), intent.getComponent().getClassName());
        YardimSayfasi yardim = Robolectric.buildActivity(YardimSayfasi.class, intent).setup().get();
        TextView tv = (TextView) yardim.findViewById(R.id.yardimTv);
        assertTrue(tv.getText().toString().contains("image_to_Pdf"));
        assertTrue(tv.getMovementMethod() instanceof LinkMovementMethod);
        URLSpan link = ((Spanned) tv.getText()).getSpans(0, tv.length(), URLSpan.class)[0];
        assertEquals("market://details?id=com.ralteto.imgtopdfpro", link.getURL());
        yardim.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(yardim.isFinishing());
    }
}
