/*
 * Shows a screen whose text view renders an HTML string resource with tappable links, a little
 * smaller than the layout's text size, and closes when the action bar's up arrow is tapped.
 */
package com.ralteto.imgtopdf;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.TextView;

public class YardimSayfasi extends ActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yardim);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView tv = (TextView) findViewById(R.id.yardimTv);
        String yardimText = getResources().getString(R.string.yardim);
        // Without this movement method, anchors in the HTML render but do nothing when tapped.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(Html.fromHtml(yardimText));
        // getTextSize is in pixels, so a 30 px size becomes 28 px.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() - 2);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean res;
        // The up arrow enabled in onCreate arrives here as android.R.id.home, and finishing
        // returns to the previous screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            res = true;
        } else {
            res = super.onOptionsItemSelected(item);
        }
        return res;
    }
}
